/*
 * Reads drivers that are not archived, filtered by status and optionally by hub, as fully loaded
 * DriverMin entities sorted by full name. Each query fetch-joins hub assignments with their hubs,
 * phones, documents and assets in one statement. The interface also inherits the standard CRUD and
 * specification queries.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.DriverMin;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DriverMinMySqlRepository extends JpaRepository<DriverMin, Long>,
    JpaSpecificationExecutor<DriverMin> {

  /**
   * DISTINCT is needed because joining several collections repeats the driver once per row
   * combination. A driver with 2 hub assignments and 3 phones yields 6 rows but is returned once.
   */
  @Query("SELECT Distinct d FROM DriverMin d LEFT JOIN FETCH d.driverHubs dh "
      + "LEFT JOIN FETCH dh.hub h "
      + "LEFT JOIN FETCH d.phones "
      + "LEFT JOIN FETCH d.documents "
      + "LEFT JOIN FETCH d.driverAssets "
      + "WHERE d.archived = false"
      + " AND d.currentStatus IN (:currentStatuses)"
      + " ORDER BY d.fullName")
  List<DriverMin> findAllActiveByStatus(@Param("currentStatuses") List<String> currentStatuses);

  /**
   * Only hub assignments with no end date count. A driver whose assignment to the hub has ended is
   * therefore left out, even though still linked to it.
   */
  @Query("SELECT Distinct d FROM DriverMin d LEFT JOIN FETCH d.driverHubs dh "
      + "LEFT JOIN FETCH dh.hub h "
      + "LEFT JOIN FETCH d.phones "
      + "LEFT JOIN FETCH d.documents "
      + "LEFT JOIN FETCH d.driverAssets "
      + "WHERE d.archived = false"
      + " AND dh.endDate IS null"
      + " AND h.hubCode = :hubCode and d.currentStatus in (:currentStatuses) order by d.fullName")
  List<DriverMin> findAllActiveOnboardedInHub(@Param("hubCode") String hubCode,
      @Param("currentStatuses") List<String> currentStatuses);

  /**
   * Works like the single-hub query but matches any of the given hub codes.
   */
  @Query("SELECT Distinct d FROM DriverMin d LEFT JOIN FETCH d.driverHubs dh "
      + "LEFT JOIN FETCH dh.hub h "
      + "LEFT JOIN FETCH d.phones "
      + "LEFT JOIN FETCH d.documents "
      + "LEFT JOIN FETCH d.driverAssets "
      + "WHERE d.archived = false"
      + " AND dh.endDate IS null"
      + " AND h.hubCode IN (:hubs)"
      + " AND d.currentStatus IN (:currentStatuses)"
      + " ORDER BY d.fullName")
  List<DriverMin> findAllActiveOnboardedInHubs(@Param("hubs") List<String> hubs,
      @Param("currentStatuses") List<String> currentStatuses);
}
