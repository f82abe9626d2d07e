/*
 * JPA entity for interview feedback on a driver, in the driver_feedback table. A driver can have
 * several rows.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "driver_feedback")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "driver_feedback_id"))})
public class DriverFeedback extends AbstractVersionedEntity {

  private static final long serialVersionUID = 1728757698732335662L;

  @ManyToOne
  @JsonBackReference
  @JoinColumn(name = "driver_id")
  private Driver driver;

  // The flags and scores are primitives. A new instance starts at false and 0, so an unscored
  // field cannot be told apart from a score of 0.
  @Column(name = "interviewed")
  private boolean interviewed;

  @Column(name = "interviewed_by")
  private String interviewedBy;

  @Column(name = "selected")
  private boolean selected;

  @Column(name = "driving_experience")
  private int drivingExperience;

  @Column(name = "driving_knowledge")
  private int drivingKnowledge;

  @Column(name = "responsible")
  private int responsible;

  @Column(name = "overall_behaviour")
  private int overallBehaviour;

  // The field name differs from its column, hindi_read_write, and the English flag follows the
  // same pattern.
  @Column(name = "hindi_read_write")
  private boolean hindiReadAndWrite;

  @Column(name = "english_read_write")
  private boolean englishReadAndWrite;

  // Free text, with no set of allowed values enforced here.
  @Column(name = "stage")
  private String stage;

}
