/*
 * JPA entity for driver_feedback that records an interview assessment of a driver: who
 * interviewed, whether selected, numeric scores, language literacy, a free-text stage and yes/no
 * flags for identity and bank documents. The driver is linked only by a plain id.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractVersionedEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "driver_feedback")
@AttributeOverrides({
    @AttributeOverride(name = "id", column = @Column(name = "driver_feedback_id")),
})
@Getter
@Setter
public class DriverFeedback extends AbstractVersionedEntity {

  private static final long serialVersionUID = 1728757698732335662L;

  @Column(name = "driver_id")
  private Long driverId;

  // Primitive booleans and ints default to false and 0 on a new object, and a NULL in these
  // columns cannot be held by a primitive field.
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

  // The column name is given explicitly, so renaming the field does not change the mapped column.
  @Column(name = "hindi_read_write")
  private boolean hindiReadAndWrite;

  @Column(name = "english_read_write")
  private boolean englishReadAndWrite;

  // A plain string, so no set of allowed values is enforced here.
  @Column(name = "stage")
  private String stage;

  @Column(name = "pan_card_status")
  private boolean panCardStatus;

  @Column(name = "adhar_card_status")
  private boolean adharCardStatus;

  @Column(name = "driving_licence_status")
  private boolean drivingLicenceStatus;

  @Column(name = "bank_account_status")
  private boolean bankAccountStatus;
}
