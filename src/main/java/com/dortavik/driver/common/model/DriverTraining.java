/*
 * Links a driver to a training session in driver_training with an attended flag. Both ids are held
 * as plain Long columns, and the referenced Training is also exposed as a loaded object.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractVersionedEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "driver_training")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "driver_training_id"))})
public class DriverTraining extends AbstractVersionedEntity {

  private static final long serialVersionUID = -2397263239609235933L;

  @Column(name = "training_id")
  private Long trainingId;

  // A bare id with no association, so no Driver is loaded and the column is written directly.
  @Column(name = "driver_id")
  private Long driverId;

  @Column(name = "attended")
  private boolean attended;

  // Read-only view of the training referenced by trainingId
  @ManyToOne
  @JoinColumn(name = "training_id", insertable = false, updatable = false)
  private Training training;

  public Long getTrainingId() {
    return trainingId;
  }

  public Long getDriverId() {
    return driverId;
  }

  public boolean isAttended() {
    return attended;
  }

  public Training getTraining() {
    return training;
  }

  // Writes go through this id. Changing it updates training_id on save, but the training field
  // keeps its old object until the entity is loaded again.
  public void setTrainingId(Long trainingId) {
    this.trainingId = trainingId;
  }

  public void setDriverId(Long driverId) {
    this.driverId = driverId;
  }

  public void setAttended(boolean attended) {
    this.attended = attended;
  }

  public void setTraining(Training training) {
    this.training = training;
  }

}
