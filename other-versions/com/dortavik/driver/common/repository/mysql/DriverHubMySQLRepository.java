package com.dortavik.driver.common.repository.mysql;

import com.dortavik.common.model.Hub;
import com.dortavik.driver.common.model.DriverHub;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DriverHubMySQLRepository extends JpaRepository<DriverHub, Long> {
    /**
     * Single-result query over the open row (no endDate), the pilot's current hub. None yields
     * null.
     */
    @Query("select dh.hub from DriverHub dh where dh.driver.id = :pilotId and dh.endDate is null")
    Hub getHubByPilot(@Param("pilotId") Long pilotId);
}
