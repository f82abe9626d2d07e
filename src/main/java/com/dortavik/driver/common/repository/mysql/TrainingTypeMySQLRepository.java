/*
 * Provides only the inherited CRUD operations for training types keyed by Long, with no custom
 * queries.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.TrainingType;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TrainingTypeMySQLRepository extends CrudRepository<TrainingType, Long> {
}
