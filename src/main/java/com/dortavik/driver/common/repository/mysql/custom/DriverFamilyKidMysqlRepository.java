/*
 * Spring Data derives both queries from the method names, matching kid records on driver id.
 */
package com.dortavik.driver.common.repository.mysql.custom;

import com.dortavik.driver.common.model.DriverFamilyKid;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface DriverFamilyKidMysqlRepository extends CrudRepository<DriverFamilyKid, Long> {
  /**
   * Expects at most one matching row per driver.
   */
  DriverFamilyKid findByDriverId(Long driverId);

  List<DriverFamilyKid> findByDriverIdIn(List<Long> driverIds);
}
