/*
 * JPA entity for the common_parameter table: a name keyed by a string id. No generator is
 * declared, so the caller must set the id before saving.
 */
package com.dortavik.driver.common.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A named parameter, keyed by a string id.
 */
@Entity
@Table(name = "common_parameter")
@Getter
@Setter
public class CommonParameter implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "id")
  private String id;

  @Column(name = "name")
  private String name;
}
