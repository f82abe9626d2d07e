/*
 * Spring Data repository for driver reference records, with queries derived from method names and
 * keyed by driver id.
 */
package com.dortavik.driver.common.repository.mysql.custom;

import com.dortavik.driver.common.model.DriverReference;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface DriverReferenceMysqlRepository extends CrudRepository<DriverReference, Long> {
  List<DriverReference> findByDriverId(Long driverId);

  /**
   * Fetches references for many drivers in one query.
   */
  List<DriverReference> findByDriverIdIn(List<Long> driverIds);
}
