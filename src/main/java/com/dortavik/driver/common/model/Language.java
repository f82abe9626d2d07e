/*
 * JPA entity for the language lookup: a generated id kept in language_id, and a name. It declares
 * its own id instead of extending AbstractEntity, so that id is an Integer rather than a Long.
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
 * Lookup of languages; DriverLanguage refers to it by language_id.
 */
@Entity
@Table(name = "language")
@Getter
@Setter
public class Language implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  @Column(name = "language_id")
  private Integer id;

  @Column(name = "name")
  private String name;
}
