/*
 * Finds a vehicle type by its exact name, and the derived query returns null when none matches.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.VehicleType;

import org.springframework.data.repository.CrudRepository;

public interface VehicleTypeMySQLRepository extends CrudRepository<VehicleType, Long> {

  VehicleType findByName(String name);

}
