/*
 * JPA entity for notification_type that describes a kind of notification by name, action group,
 * description and type string, and points to the PermissionType that governs it.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.enums.ActionTypeEnumeration;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Entity
@Table(name = "notification_type")
@ToString
public class NotificationType extends AbstractVersionedEntity {

  @Column(name = "name")
  private String name;

  /**
   * Stored as the name of the nested ACTION_GROUPS constant, so renaming a constant breaks
   * existing rows.
   */
  @Enumerated(EnumType.STRING)
  @Column(name = "action_group")
  private ActionTypeEnumeration.ACTION_GROUPS actionGroup;

  @Column(name = "description")
  private String description;

  @Column(name = "type")
  private String type;

  /**
   * insertable and updatable are false, so this field is read-only for JPA and setting it never
   * writes permission_type_id. Jackson also skips it when serializing.
   */
  @ManyToOne
  @JsonBackReference
  @JoinColumn(name = "permission_type_id", referencedColumnName = "permission_type_id",
      insertable = false, updatable = false)
  private PermissionType permission;

}
