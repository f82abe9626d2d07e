/*
 * JPA entity for the licence_type lookup: a type string plus the inherited generated Long id. The
 * override stores that id in licence_type_id instead of a column named id.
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
 * Lookup of driving licence types; Driver refers to it by licence_type_id.
 */
@Entity
@Table(name = "licence_type")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "licence_type_id"))})
@Getter
@Setter
public class LicenseType extends AbstractEntity {

  private static final long serialVersionUID = 1L;

  @Column(name = "type")
  private String type;
}
