/*
 * JPA entity for the state lookup: a generated Integer id kept in state_id, and a name. It
 * declares its own id instead of extending AbstractEntity.
 */
package com.dortavik.driver.common.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * Lookup of states.
 */
@Entity
@Table(name = "state")
@Getter
@Setter
public class State implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  @Column(name = "state_id")
  private Integer id;

  @Column(name = "name")
  private String name;
}
