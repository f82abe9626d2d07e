/*
 * JPA entity for the vehicle_type lookup: a name plus the inherited generated Long id, stored in
 * vehicle_type_id. It shares its simple name with the VehicleType enum that Hop uses, so an import
 * must name the right package.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * Lookup of vehicle types; Driver refers to it by vehicle_type_id.
 */
@Entity
@Table(name = "vehicle_type")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "vehicle_type_id"))})
@Getter
@Setter
public class VehicleType extends AbstractEntity {

  private static final long serialVersionUID = 1L;

  @Column(name = "name")
  private String name;
}
