/*
 * Reads monthly performance report cards through Spring Data JPQL queries. Each query filters by
 * month and year, and two of them also filter by the driver's current hub or by pilot id; the
 * inherited string-keyed CRUD operations are available as well.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.PerformanceReportCard;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

public interface PerformanceReportCardMySQLRepository extends CrudRepository<PerformanceReportCard, String> {
    
    /**
     * Only hub links with a null end date count, so a card matches the hub its driver is assigned
     * to now, not past hubs.
     */
    @Query("select p from PerformanceReportCard p join p.driver d join d.driverHubs dh join dh.hub h " +
            "where p.month = :month and p.year = :year and h.hubCode = :hubCode and dh.endDate is null")
    List<PerformanceReportCard> findByMonthYearHubCode(@Param("month") Integer month,
            @Param("year") Integer year, @Param("hubCode") String hubCode);

    /**
     * The hub joins add no filter here, but they still drop cards whose driver has no hub link.
     */
    @Query("select p from PerformanceReportCard p join p.driver d join d.driverHubs dh join dh.hub h " +
            "where p.month = :month and p.year = :year and p.pilotId = :pilotId")
    List<PerformanceReportCard> findByMonthYearPilotId(@Param("month") Integer month,
            @Param("year") Integer year, @Param("pilotId") Long pilotId);

    @Query("select p from PerformanceReportCard p join p.driver d join d.driverHubs dh join dh.hub h " +
            "where p.month = :month and p.year = :year")
    List<PerformanceReportCard> findByMonthYear(@Param("month") Integer month,
            @Param("year") Integer year);

}
