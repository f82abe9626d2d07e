/*
 * JPA entity for user_role that refers to a user through a plain Integer user_id. The row's own
 * inherited Long id is stored in user_role_id.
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
 * A role held by a user.
 */
@Entity
@Table(name = "user_role")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "user_role_id"))})
@Getter
@Setter
public class UserRole extends AbstractEntity {

  private static final long serialVersionUID = 1L;

  @Column(name = "user_id")
  private Integer userId;
}
