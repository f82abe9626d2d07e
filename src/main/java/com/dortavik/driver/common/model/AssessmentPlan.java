/*
 * JPA entity for a row of de_assessment_plan: a named plan with an assessment type and an active
 * flag, exposed through plain getters and setters and printed field by field in toString.
 */
package com.dortavik.driver.common.model;

import com.dortavik.driver.common.enums.AssessmentType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "de_assessment_plan")
public class AssessmentPlan implements Serializable {

  private static final long serialVersionUID = 1000L;
  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  @Column(name = "de_assessment_plan_id")
  private int deAssessmentPlanId;

  @Column(name = "name")
  private String name;

  /**
   * Stored as the enum constant's name, so renaming an AssessmentType constant leaves existing
   * rows with a value that no longer maps to any constant.
   */
  @Enumerated(EnumType.STRING)
  @Column(name = "assessment_type")
  private AssessmentType assessmentType;

  /**
   * Mapped to the column isActive; the field is package-private, and callers reach it through
   * isActive and setActive.
   */
  @Column(name = "isActive")
  boolean isActive;

  public int getDeAssessmentPlanId() {
    return deAssessmentPlanId;
  }

  public String getName() {
    return name;
  }

  public AssessmentType getAssessmentType() {
    return assessmentType;
  }

  public boolean isActive() {
    return isActive;
  }

  public void setDeAssessmentPlanId(int deAssessmentPlanId) {
    this.deAssessmentPlanId = deAssessmentPlanId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setAssessmentType(AssessmentType assessmentType) {
    this.assessmentType = assessmentType;
  }

  public void setActive(boolean active) {
    isActive = active;
  }

  @Override
  public String toString() {
    return "AssessmentPlan(deAssessmentPlanId=" + this.getDeAssessmentPlanId() + ", name=" + this
        .getName() + ", assessmentType=" + this.getAssessmentType() + ", isActive=" + this
        .isActive() + ")";
  }
}
