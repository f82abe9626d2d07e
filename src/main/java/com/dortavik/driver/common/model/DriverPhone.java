/*
 * JPA entity for driver_phone that stores one phone number for a driver, keyed by a plain driver
 * id, so a driver can have several rows.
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
@Table(name = "driver_phone")
@AttributeOverrides({
    @AttributeOverride(name = "id", column = @Column(name = "driver_phone_id")),
})
@Getter
@Setter
public class DriverPhone extends AbstractVersionedEntity {
  private static final long serialVersionUID = 990136858494427544L;

  @Column(name = "driver_id")
  private Long driverId;

  // Held as a string, so leading zeros and a plus sign are kept and the format is not checked
  // here.
  @Column(name = "phone_number")
  private String phoneNumber;
}
