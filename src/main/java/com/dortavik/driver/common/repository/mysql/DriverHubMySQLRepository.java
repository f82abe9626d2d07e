package com.dortavik.driver.common.repository.mysql;

import com.dortavik.common.model.Hub;
import com.dortavik.driver.common.model.DriverHub;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DriverHubMySQLRepository extends JpaRepository<DriverHub, Long> {

    /**
     * The hub of the open assignment, with no end date. More than one open row raises an error.
     */
    @Query("SELECT dh.hub FROM DriverHub dh WHERE dh.driverId = :pilotId AND dh.endDate IS NULL")
    Hub getHubByPilot(@Param("pilotId") Long pilotId);

    /**
     * The open assignment, with no end date, is the driver's current hub. More than one open row
     * raises an error.
     */
    DriverHub findByDriverIdAndEndDateIsNull(Long driverId);

    List<DriverHub> findByDriverIdInAndEndDateIsNull(List<Long> driverId);

    List<DriverHub> findByDriverId(Long driverId);

    /**
     * Every open hub assignment across all drivers.
     */
    List<DriverHub> findByEndDateIsNull();
}
