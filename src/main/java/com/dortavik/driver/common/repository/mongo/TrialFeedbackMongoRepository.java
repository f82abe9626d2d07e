/*
 * Repository for TrialFeedback entities with Long ids, adding a derived query that lists every
 * feedback entry for one driver.
 */
package com.dortavik.driver.common.repository.mongo;

import com.dortavik.driver.common.model.TrialFeedback;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface TrialFeedbackMongoRepository extends CrudRepository<TrialFeedback, Long> {

    List<TrialFeedback> findByDriverId(Long driverId);
}
