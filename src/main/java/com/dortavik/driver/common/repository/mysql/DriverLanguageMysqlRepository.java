/*
 * CRUD repository for DriverLanguage rows with Long ids, returning every language entry recorded
 * for one driver.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.DriverLanguage;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface DriverLanguageMysqlRepository extends CrudRepository<DriverLanguage, Long> {

    List<DriverLanguage> findByDriverId(Long driverId);
}
