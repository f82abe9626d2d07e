/*
 * CRUD repository for DriverFeedback rows, listing all feedback for one driver or for a list of
 * drivers in one query.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.DriverFeedback;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface DriverFeedbackMySQLRepository extends CrudRepository<DriverFeedback, Long> {

    List<DriverFeedback> findByDriverIdIn(List<Long> driverIds);

    List<DriverFeedback> findByDriverId(Long driverId);
}
