/*
 * JPA entity for user_token: a token string issued to a user id, with the time it was last
 * accessed. It declares its own generated Integer id and stores accessedDate through the Jadira
 * PersistentDateTime type. Nothing here sets accessedDate, so it stays null until a caller writes
 * it.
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

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

/**
 * A token issued to a user, with the time it was last used.
 */
@Entity
@Table(name = "user_token")
@Getter
@Setter
public class UserToken implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  @Column(name = "id")
  private Integer id;

  @Column(name = "token")
  private String token;

  @Column(name = "user_id")
  private Integer userId;

  @Column(name = "accessed_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime accessedDate;
}
