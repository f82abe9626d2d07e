/*
 * CRUD repository for DriverFamilyKid rows, read for one driver as a single result, which raises
 * an error on several matches, or in bulk for a list of drivers.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.DriverFamilyKid;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface DriverFamilyKidMysqlRepository extends CrudRepository<DriverFamilyKid, Long> {

    DriverFamilyKid findByDriverId(Long driverId);

    List<DriverFamilyKid> findByDriverIdIn(List<Long> driverIds);
}
