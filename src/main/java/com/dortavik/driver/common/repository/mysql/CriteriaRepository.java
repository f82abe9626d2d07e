/*
 * CRUD repository for Criteria rows keyed by String, with a lookup of every criterion in one
 * assessment plan.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.Criteria;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface CriteriaRepository extends CrudRepository<Criteria, String> {

    List<Criteria> findByDeAssessmentPlanId(int deAssessmentPlanId);

}
