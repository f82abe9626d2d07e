/*
 * JPA entity for the marital_status lookup. It adds no columns of its own; its only field is the
 * inherited generated Long id, which the override stores in marital_status_id.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Lookup of marital statuses; Driver refers to it by marital_status_id.
 */
@Entity
@Table(name = "marital_status")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "marital_status_id"))})
public class MaritalStatus extends AbstractEntity {

  private static final long serialVersionUID = 1L;
}
