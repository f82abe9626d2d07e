/*
 * JPA entity for the tyre_count lookup, with no columns of its own. Its only field is the
 * inherited generated Long id, stored in tyre_count_id.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Lookup of tyre counts.
 */
@Entity
@Table(name = "tyre_count")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "tyre_count_id"))})
public class TyreCount extends AbstractEntity {

  private static final long serialVersionUID = 1L;
}
