/*
 * CRUD repository for DriverAlerts, with a lookup filtered by the integer is-active value passed
 * in.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.DriverAlerts;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface DriverAlertsMysqlRepository extends CrudRepository<DriverAlerts, Long> {

    List<DriverAlerts> findByIsActive(int active);
}
