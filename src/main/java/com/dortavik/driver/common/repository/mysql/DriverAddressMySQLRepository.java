/*
 * CRUD repository for DriverAddress rows, fetching addresses for one driver or, in a single query,
 * for a list of drivers.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.DriverAddress;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface DriverAddressMySQLRepository extends CrudRepository<DriverAddress, Long> {

    List<DriverAddress> findByDriverId(Long driverId);

    List<DriverAddress> findByDriverIdIn(List<Long> driverIds);
}
