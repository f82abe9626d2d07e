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
     * Single-result query with no endDate filter. A pilot with several DriverHub rows makes it
     * fail, and none yields null.
     */
    @Query("select dh.hub from DriverHub dh where dh.driver.id = :pilotId")
    Hub getHubByPilot(@Param("pilotId") Long pilotId);
}
