/*
 * Reads monthly performance report cards, mostly through native SQL that joins each card to its
 * driver, that driver's driver_hub rows and the Hub table so results can be filtered by hub code.
 * Month and year are Integer, pilot ids are Long and the entity key is a String. The native
 * queries use only inner joins, so a card whose pilot has no driver_hub row with a matching Hub is
 * never returned by them.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.PerformanceReportCard;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

public interface PerformanceReportCardMySQLRepository extends CrudRepository<PerformanceReportCard, String> {

  /**
   * Only driver_hub rows with a null end_date take part, so a pilot whose only hub rows have an
   * end date is left out of the hub filter.
   */
  @Query(value = "SELECT p.* FROM performance_report_card p JOIN driver d ON p.pilot_id=d.driver_id "
      + "JOIN driver_hub dh ON d.driver_id=dh.driver_id JOIN Hub h ON h.id=dh.hub_id WHERE p.month = :month AND "
      + "p.year = :year AND h.hub_code = :hubCode AND dh.end_date IS null",
      nativeQuery = true)
  List<PerformanceReportCard> findByMonthYearHubCode(@Param("month") Integer month,
                                                     @Param("year") Integer year,
                                                     @Param("hubCode") String hubCode);

  @Query(value = "SELECT p.* FROM performance_report_card p JOIN driver d ON p.pilot_id=d.driver_id "
      + "JOIN driver_hub dh ON d.driver_id=dh.driver_id JOIN Hub h ON h.id=dh.hub_id WHERE p.month = :month AND "
      + "p.year = :year AND p.pilot_id = :pilotId",
      nativeQuery = true)
  List<PerformanceReportCard> findByMonthYearPilotId(@Param("month") Integer month,
                                                     @Param("year") Integer year,
                                                     @Param("pilotId") Long pilotId);

  /**
   * There is no hub condition here, yet the inner joins still drop cards whose pilot has no
   * driver_hub row.
   */
  @Query(value = "SELECT p.* FROM performance_report_card p JOIN driver d ON p.pilot_id=d.driver_id "
      + "JOIN driver_hub dh ON d.driver_id=dh.driver_id JOIN Hub h ON h.id=dh.hub_id WHERE p.month = :month AND "
      + "p.year = :year",
      nativeQuery = true)
  List<PerformanceReportCard> findByMonthYear(@Param("month") Integer month, @Param("year") Integer year);

  /**
   * Counts the month's cards whose review_status is 0, limited to pilots with an open driver_hub
   * row in any of the given hub codes.
   */
  @Query(value = "SELECT COUNT(*) FROM performance_report_card p JOIN driver d ON p.pilot_id=d.driver_id "
      + "JOIN driver_hub dh ON d.driver_id=dh.driver_id JOIN Hub h ON h.id=dh.hub_id WHERE p.month = :month AND "
      + "p.year = :year AND p.review_status = 0 AND  h.hub_code IN (:hubs) AND dh.end_date IS NULL",
          nativeQuery = true)
  Integer getCountByMonthYear(@Param("month") Integer month,
                              @Param("year") Integer year,
                              @Param("hubs") List<String> hubs);

  /**
   * JPQL over entity fields with no hub join, so it returns every card of one pilot, newest
   * createdDate first.
   */
  @Query(value = "SELECT p FROM PerformanceReportCard p WHERE p.pilotId = :pilotId ORDER BY p.createdDate DESC")
  List<PerformanceReportCard> findByPilotId(@Param("pilotId") Long pilotId);
}
