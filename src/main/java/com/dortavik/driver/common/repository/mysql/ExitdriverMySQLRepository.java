/*
 * Queries DriverExit records by hub code, by status list or by driver, and counts exits per
 * status, either overall or for one hub. JpaSpecificationExecutor allows criteria queries beyond
 * these.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.enums.ExitStatus;
import com.dortavik.driver.common.model.Driver;
import com.dortavik.driver.common.model.DriverExit;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ExitdriverMySQLRepository
        extends JpaRepository<DriverExit, Long>, JpaSpecificationExecutor<DriverExit> {
    /**
     * Navigates de.hub to its hubCode, so exits with no hub are never returned here.
     */
    @Query("select de from DriverExit de where de.hub.hubCode = :hubCode")
    public List<DriverExit> findByHubCode(@Param("hubCode") String hubCode);

    /**
     * The whole list binds into IN, so an exit matches if its status is any one of those given.
     */
    @Query("select de from DriverExit de where de.status in (:statuses)")
    public List<DriverExit> findByStatus(@Param("statuses") List<ExitStatus> statuses);

    /**
     * Both conditions must hold: the hub code matches and the status is in the list.
     */
    @Query("select de from DriverExit de where de.hub.hubCode = :hubCode and de.status in (:statuses)")
    public List<DriverExit> findByHubAndStatus(@Param("hubCode") String hubCode,
                                                                @Param("statuses") List<ExitStatus> statuses);

    /**
     * Single-result derived query; if a driver has two exit rows it throws rather than returning
     * one, and null means no exit.
     */
    public DriverExit findByDriver(Driver driver);

    /**
     * Native SQL rows of [exit_status, count]; count(*) counts every row, so rows with a null
     * exit_status form one group with a real count.
     */
    @Query(nativeQuery = true, value = "select de.exit_status, count(*) as count from driver_exit de group by de.exit_status")
    List<Object> findExitCount();

    /**
     * Filters on the hub_id column with an Integer, unlike the JPQL finders that take a hub code.
     */
    @Query(nativeQuery = true, value = "select de.exit_status, count(*) as count from driver_exit de where de.hub_id = :hubId group by de.exit_status")
    List<Object> findExitCount(@Param("hubId") Integer hubId);
}
