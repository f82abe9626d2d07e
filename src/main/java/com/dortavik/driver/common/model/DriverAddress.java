/*
 * JPA entity for driver_address that ties an address row to a driver through a plain driver_id
 * column. It inherits the generated Long id, stored in driver_address_id, and the created, updated
 * and archived columns with their save hooks.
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

/**
 * An address of a driver.
 */
@Entity
@Table(name = "driver_address")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "driver_address_id"))})
@Getter
@Setter
public class DriverAddress extends AbstractVersionedEntity {

  private static final long serialVersionUID = 1L;

  @Column(name = "driver_id")
  private Long driverId;
}
