/*
 * JPA entity that stores one row per record in driver_family_kid, holding a driver's counts of
 * sons and daughters and how many of each are in school, keyed to the driver by a plain id.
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
@Table(name = "driver_family_kid")
@AttributeOverrides({
    // The inherited id property is mapped to this table's own primary-key column name instead of
    // the superclass default.
    @AttributeOverride(name = "id", column = @Column(name = "driver_family_kid_id")),
})
@Getter
@Setter
public class DriverFamilyKid extends AbstractVersionedEntity {
  private static final long serialVersionUID = -1407299142276380488L;

  // A bare id rather than a relationship, so loading this entity never loads the driver.
  @Column(name = "driver_id")
  private Long driverId;

  // Wrapper types let each count be null, meaning not recorded, which is different from zero.
  @Column(name = "boy_count")
  private Integer boyCount;

  @Column(name = "girl_count")
  private Integer girlCount;

  @Column(name = "boy_count_school")
  private Integer boyCountSchool;

  @Column(name = "girl_count_school")
  private Integer girlCountSchool;
}
