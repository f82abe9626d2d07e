/*
 * Finds AssessmentPlan rows by name, active flag and assessment type, and offers a default method
 * that turns the plans of one name into a map keyed by type.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.enums.AssessmentType;
import com.dortavik.driver.common.model.AssessmentPlan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

public interface AssessmentPlanRepository extends CrudRepository<AssessmentPlan, String> {

  /**
   * Returns only plans whose isActive is true and whose name matches exactly.
   */
  List<AssessmentPlan> findByNameAndIsActiveTrue(String assessmentPlanName);

  /**
   * Expects at most one active plan per type; if there are more, Spring Data's single-result query
   * throws instead of choosing one.
   */
  AssessmentPlan findOneByIsActiveTrueAndAssessmentType(AssessmentType assessmentType);

  /**
   * Ignores isActive, so inactive plans of that name are returned too.
   */
  @Query("SELECT a FROM AssessmentPlan a WHERE a.name = :name")
  List<AssessmentPlan> findAllByName(@Param("name") String assessmentPlanName);

  /**
   * The plans of one name keyed by assessment type; of two plans of one type, the later row stands.
   */
  default Map<String, AssessmentPlan> findAllByNameAsMap(String assessmentPlanName) {
    Map<String, AssessmentPlan> plansByType = new HashMap<>();
    for (AssessmentPlan plan : findAllByName(assessmentPlanName)) {
      // String.valueOf turns a null assessment type into the key "null" rather than failing.
      plansByType.put(String.valueOf(plan.getAssessmentType()), plan);
    }
    return plansByType;
  }
}
