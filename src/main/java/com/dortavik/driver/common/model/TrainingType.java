/*
 * Names one kind of training in the training_type table, keyed by training_type_id. It extends
 * AbstractEntity rather than the versioned base used by Training and its pattern.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "training_type")
@AttributeOverrides(
    {
      // Training's join column on training_type_id resolves to this key by default.
      @AttributeOverride(name = "id", column = @Column(name = "training_type_id"))
    })
public class TrainingType extends AbstractEntity {

  private static final long serialVersionUID = 8372488808205939364L;

  @Column(name = "training_type_name")
  private String trainingTypeName;

  public String getTrainingTypeName() {
    return trainingTypeName;
  }

  public void setTrainingTypeName(String trainingTypeName) {
    this.trainingTypeName = trainingTypeName;
  }
}
