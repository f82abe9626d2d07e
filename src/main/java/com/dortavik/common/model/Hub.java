/*
 * JPA entity for the Hub table, with a generated Integer id, a hub code and a city. Driver-hub
 * link rows point at it, and the tests give each driver its hub that way.
 */
package com.dortavik.common.model;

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
 * A hub (pit stop) that drivers, trainings and exits belong to.
 */
@Entity
@Table(name = "Hub")
@Getter
@Setter
public class Hub implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  @Column(name = "id")
  private Integer id;

  @Column(name = "hub_code")
  private String hubCode;

  @Column(name = "city")
  private String city;
}
