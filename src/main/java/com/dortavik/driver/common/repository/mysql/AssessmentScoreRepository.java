/*
 * CRUD repository for AssessmentScore rows keyed by String, with a derived lookup of all scores
 * that belong to one assessment plan.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.AssessmentScore;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface AssessmentScoreRepository extends CrudRepository<AssessmentScore, String> {

    List<AssessmentScore> findByDeAssessmentPlanId(int deAssessmentPlanId);

}
