/*
 * JPA entity for the Role table, with a generated id and a role name. It declares its own Integer
 * id in column id, so its id type differs from the Long ids of AbstractEntity subclasses.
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
 * A user role; User's role column and Permission's role_id hold its id.
 */
@Entity
@Table(name = "Role")
@Getter
@Setter
public class Role implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  @Column(name = "id")
  private Integer id;

  @Column(name = "role_name")
  private String roleName;
}
