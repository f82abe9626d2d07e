/*
 * Holds how often a training repeats, as an interval and a unit, in the training_recur_pattern
 * table. It owns the one-to-one foreign key back to Training, so this side decides what goes into
 * the join column.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "training_recur_pattern")
@AttributeOverrides(
    {
      @AttributeOverride(name = "id", column = @Column(name = "training_recur_pattern_id"))
    })
public class TrainingRecurPattern extends AbstractVersionedEntity {

  private static final long serialVersionUID = 3648875408506673831L;

  // The owning side: whatever training is set here is written to training_id.
  @OneToOne
  @JsonBackReference
  @JoinColumn(name = "training_id")
  private Training training;

  // Boxed, so it may be null, and nothing here checks that it is positive.
  @Column(name = "recur_interval")
  private Integer recurInterval;

  // Free text with no check against a fixed set of units.
  @Column(name = "recur_unit")
  private String recurUnit;

  public Training getTraining() {
    return training;
  }

  public Integer getRecurInterval() {
    return recurInterval;
  }

  public String getRecurUnit() {
    return recurUnit;
  }

  public void setTraining(Training training) {
    this.training = training;
  }

  public void setRecurInterval(Integer recurInterval) {
    this.recurInterval = recurInterval;
  }

  public void setRecurUnit(String recurUnit) {
    this.recurUnit = recurUnit;
  }
}
