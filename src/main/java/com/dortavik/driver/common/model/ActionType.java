/*
 * Maps one row of the action_type table to a JPA entity with a name, a description, an action
 * group and the permission type it belongs to.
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

@Entity
@Table(name = "action_type")
public class ActionType extends AbstractVersionedEntity {
  @Column(name = "name")
  private String name;

  /**
   * Stored as the constant's name string, so renaming an ACTION_GROUPS constant leaves existing
   * rows unreadable.
   */
  @Enumerated(EnumType.STRING)
  @Column(name = "action_group")
  private ActionTypeEnumeration.ACTION_GROUPS actionGroup;

  @Column(name = "description")
  private String description;

  /**
   * The join column is read-only here (insertable and updatable are false), so setPermission
   * changes only the loaded object and never the stored permission_type_id. Jackson leaves this
   * property out when serializing.
   */
  @ManyToOne
  @JsonBackReference
  @JoinColumn(name = "permission_type_id", referencedColumnName = "permission_type_id", insertable = false, updatable = false)
  private PermissionType permission;

  public String getName() {
    return name;
  }

  public ActionTypeEnumeration.ACTION_GROUPS getActionGroup() {
    return actionGroup;
  }

  public String getDescription() {
    return description;
  }

  public PermissionType getPermission() {
    return permission;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setActionGroup(ActionTypeEnumeration.ACTION_GROUPS actionGroup) {
    this.actionGroup = actionGroup;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setPermission(PermissionType permission) {
    this.permission = permission;
  }
}
