/*
 * JPA entity for a de_assessment_score row: a score band with from and to bounds, labelled with a
 * fit value and tied to an assessment plan by that plan's numeric id. No method here relates bands
 * to one another or tests whether a value falls inside a band.
 */
package com.dortavik.driver.common.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Embeddable
@Table(name = "de_assessment_score")
public class AssessmentScore implements Serializable {

  private static final long serialVersionUID = 1001L;

  /**
   * The backticks make Hibernate quote these column names, because from and to are SQL reserved
   * words.
   */
  @Column(name = "`from`")
  float from;

  @Column(name = "`to`")
  float to;

  @Column(name = "fit")
  String fit;

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  @Column(name = "de_assessment_score_id")
  private int deAssessmentScoreId;

  /**
   * Holds the plan's id as a plain int column, not a JPA relationship, so loading a score never
   * loads its AssessmentPlan.
   */
  @Column(name = "de_assessment_plan_id")
  private int deAssessmentPlanId;

  public float getFrom() {
    return from;
  }

  public float getTo() {
    return to;
  }

  public String getFit() {
    return fit;
  }

  public int getDeAssessmentScoreId() {
    return deAssessmentScoreId;
  }

  public int getDeAssessmentPlanId() {
    return deAssessmentPlanId;
  }

  public void setFrom(float from) {
    this.from = from;
  }

  public void setTo(float to) {
    this.to = to;
  }

  public void setFit(String fit) {
    this.fit = fit;
  }

  public void setDeAssessmentScoreId(int deAssessmentScoreId) {
    this.deAssessmentScoreId = deAssessmentScoreId;
  }

  public void setDeAssessmentPlanId(int deAssessmentPlanId) {
    this.deAssessmentPlanId = deAssessmentPlanId;
  }

  @Override
  public String toString() {
    return "AssessmentScore(from=" + this.getFrom() + ", to=" + this.getTo() + ", fit=" + this
        .getFit() + ", deAssessmentScoreId=" + this.getDeAssessmentScoreId() + ", deAssessmentPlanId=" + this.getDeAssessmentPlanId()
        + ")";
  }
}
