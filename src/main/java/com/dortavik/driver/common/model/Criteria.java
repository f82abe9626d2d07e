/*
 * JPA entity for a de_criteria row: a named, weighted criterion with a calculation type. It
 * belongs to an assessment plan through a plain int id and owns a list of CriteriaTiers that is
 * loaded together with it. Its toString prints the tier list as well, so the output relies on each
 * tier's own toString.
 */
package com.dortavik.driver.common.model;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Embeddable
@Table(name ="de_criteria")
public class Criteria implements Serializable {

  private static final long serialVersionUID = 1003L;

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  private int de_criteria_id;

  @Column(name = "name")
  String name;

  @Column(name = "weight")
  float weight;

  @Column(name = "calculation_type")
  String calculationType;

  @Column(name = "de_assessment_plan_id")
  private int deAssessmentPlanId;

  /**
   * Unidirectional one-to-many: the de_criteria_id foreign key lives on the tier table, and eager
   * fetch loads every tier whenever a Criteria is loaded. Only persist cascades, so merging or
   * removing a Criteria does not do the same to its tiers.
   */
  @OneToMany(cascade = CascadeType.PERSIST, fetch = FetchType.EAGER)
  @JoinColumn(name="de_criteria_id")
  List<CriteriaTiers> criteriaTiersList;

  public int getDe_criteria_id() {
    return de_criteria_id;
  }

  public String getName() {
    return name;
  }

  public float getWeight() {
    return weight;
  }

  public String getCalculationType() {
    return calculationType;
  }

  public int getDeAssessmentPlanId() {
    return deAssessmentPlanId;
  }

  public List<CriteriaTiers> getCriteriaTiersList() {
    return criteriaTiersList;
  }

  public void setDe_criteria_id(int de_criteria_id) {
    this.de_criteria_id = de_criteria_id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setWeight(float weight) {
    this.weight = weight;
  }

  public void setCalculationType(String calculationType) {
    this.calculationType = calculationType;
  }

  public void setDeAssessmentPlanId(int deAssessmentPlanId) {
    this.deAssessmentPlanId = deAssessmentPlanId;
  }

  /**
   * Replaces the whole list reference; because persist cascades, new tiers in the list are saved
   * when the Criteria is first persisted.
   */
  public void setCriteriaTiersList(List<CriteriaTiers> criteriaTiersList) {
    this.criteriaTiersList = criteriaTiersList;
  }

  @Override
  public String toString() {
    return "Criteria(de_criteria_id=" + this.getDe_criteria_id() + ", name=" + this.getName()
        + ", weight=" + this.getWeight() + ", calculationType=" + this.getCalculationType()
        + ", deAssessmentPlanId=" + this.getDeAssessmentPlanId() + ", criteriaTiersList=" + this
        .getCriteriaTiersList() + ")";
  }
}
