/*
 * Queries on Driver rows that all skip archived drivers: single lookups by identity document
 * number or phone, counts grouped by fit, and lists filtered by status and current hub. A driver's
 * current hub is the DriverHub row whose endDate is null, reached through driverHubs to the hub
 * code. JpaSpecificationExecutor adds dynamic criteria queries on top.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.Driver;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DriverMySQLRepository extends JpaRepository<Driver, Long>, JpaSpecificationExecutor<Driver>{

    /**
     * Single-result query joining documents with the literal type 'Driving License'. No match
     * gives null, while two non-archived drivers with the same number make Spring Data throw
     * instead of picking one.
     */
    @Query("select d from Driver d join d.documents ds where d.archived = false and ds.documentType = 'Driving License' and ds.documentNumber = :drivingLicense")
    Driver findByDrivingLicense(@Param("drivingLicense") String drivingLicense);

    /**
     * Same pattern keyed on another document type literal, which must equal the stored
     * documentType exactly.
     */
    @Query("select d from Driver d join d.documents ds where d.archived = false and ds.documentType = 'Aadhar Card' and ds.documentNumber = :aadharCardNumber")
    Driver findByAadharCard(@Param("aadharCardNumber") String aadharCardNumber);

    /**
     * Joins phones, so a driver with two rows holding the same number appears twice and the
     * single-result call fails.
     */
    @Query("select d from Driver d join d.phones dp where d.archived = false and dp.phoneNumber = :phoneNumber")
    Driver findByPhoneNumber(@Param("phoneNumber") String phoneNumber);

    /**
     * Native SQL rows come back as Object arrays of [fit, count]. count(d.fit) skips null values,
     * so a group of drivers with null fit reports 0.
     */
    @Query(nativeQuery = true, value = "select d.fit, count(d.fit) as number from driver d where d.archived = false group by d.fit")
    List<Object> findDriverFitCount();

    /**
     * Same grouping, limited to one value of the current_status column.
     */
    @Query(nativeQuery = true, value = "select d.fit, count(d.fit) as number from driver d where d.archived = false and d.current_status = :currentStatus group by d.fit")
    List<Object> findDriverFitCount(@Param("currentStatus") String currentStatus);

    /**
     * JPQL form limited to drivers whose open hub assignment is at the given hub code.
     */
    @Query("select d.fit,count(d.fit) from Driver d join d.driverHubs dh join dh.hub h where d.archived = false and dh.endDate is null and h.hubCode = :hubCode group by d.fit")
    List<Object> findDriverFitCountInHub(@Param("hubCode") String hubCode);

    @Query("select d.fit,count(d.fit) from Driver d join d.driverHubs dh join dh.hub h where d.archived = false and dh.endDate is null and h.hubCode = :hubCode and d.currentStatus = :currentStatus group by d.fit")
    List<Object> findDriverFitCountInHub(@Param("hubCode") String hubCode, @Param("currentStatus") String currentStatus);

    /**
     * Joins hubs only to require an open assignment: drivers with no open DriverHub row are left
     * out even though no hub filter applies.
     */
    @Query("select d from Driver d join d.driverHubs dh join dh.hub h where d.archived = false and d.currentStatus = :currentStatus and dh.endDate is null")
    List<Driver> findAllEmployessDrivers(@Param("currentStatus") String currentStatus);

    @Query("select d from Driver d join d.driverHubs dh join dh.hub h where d.archived = false" +
      " and d.currentStatus = :currentStatus and h.hubCode = :hubCode  and dh.endDate is null")
    List<Driver> findAllEmployessDriversByHubCode(@Param("hubCode") String hubCode, @Param("currentStatus") String currentStatus);

    /**
     * Returns full names only, with no declared order.
     */
    @Query("select d.fullName from Driver d join d.driverHubs dh join dh.hub h where d.archived = false" +
            " and d.currentStatus = :currentStatus and h.hubCode = :hubCode  and dh.endDate is null")
    List<String> findAllEmployeesNamesByHubCode(@Param("hubCode") String hubCode, @Param("currentStatus") String currentStatus);


    /**
     * IN over the given statuses without a hub join, so drivers with no hub are included; results
     * are sorted by fullName.
     */
    @Query("select d from Driver d where d.archived = false and d.currentStatus in (:currentStatuses) order by d.fullName")
    List<Driver> findAllActiveByStatus(@Param("currentStatuses") List<String> currentStatuses);

    /**
     * Same status list and ordering, restricted to drivers whose open assignment is at the given
     * hub code.
     */
    @Query("select d from Driver d join d.driverHubs dh join dh.hub h where d.archived = false" +
            " and dh.endDate is null and h.hubCode = :hubCode and d.currentStatus in (:currentStatuses) order by d.fullName")
    List<Driver> findAllActiveOnboardedInHub(@Param("hubCode") String hubCode,
                                                                @Param("currentStatuses") List<String> currentStatuses);

    /**
     * Derived single-result lookup on generatedPilotId; gives null when no driver has it.
     */
    public Driver findByGeneratedPilotId(String generatedPilotId);
}
