/*
 * Spring Data derives the query from the method name, listing a driver's language records, empty
 * when none match.
 */
package com.dortavik.driver.common.repository.mysql.custom;

import com.dortavik.driver.common.model.DriverLanguage;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface DriverLanguageMysqlRepository extends CrudRepository<DriverLanguage, Long> {
  List<DriverLanguage> findByDriverId(Long driverId);
}
