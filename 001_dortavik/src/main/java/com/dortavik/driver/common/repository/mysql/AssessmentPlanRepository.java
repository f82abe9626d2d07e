package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.enums.AssessmentType;
import com.dortavik.driver.common.model.AssessmentPlan;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

public interface AssessmentPlanRepository extends CrudRepository<AssessmentPlan, String> {

  /**
   * Matches the exact name among active plans only. Several plans may share a name.
   */
  List<AssessmentPlan> findByNameAndIsActiveTrue(String assessmentPlanName);

  /**
   * Expects at most one active plan per assessment type. A second active match makes the
   * single-result query fail.
   */
  AssessmentPlan findOneByIsActiveTrueAndAssessmentType(AssessmentType assessmentType);

  @Query("SELECT new map (a.assessmentType, a) FROM AssessmentPlan a WHERE a.name = :name")
  Map<String, AssessmentPlan> findAllBySomeIdAsMap(@Param("name") String assessmentPlanName);
}
