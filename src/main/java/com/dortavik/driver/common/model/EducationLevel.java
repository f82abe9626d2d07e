/*
 * JPA entity for the education_level lookup. It adds no columns of its own; its only field is the
 * inherited generated Long id, which the override stores in education_level_id.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Lookup of education levels; Driver refers to it by education_level_id.
 */
@Entity
@Table(name = "education_level")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "education_level_id"))})
public class EducationLevel extends AbstractEntity {

  private static final long serialVersionUID = 1L;
}
