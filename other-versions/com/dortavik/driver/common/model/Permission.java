/*
 * Grants or denies one PermissionType to one Role. Each row of permission joins a role_id and a
 * permission_type_id and carries a permitted flag, so a Role can hold several such rows.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.Role;
import com.dortavik.common.model.pojo.AbstractEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "permission")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "permission_id"))})
public class Permission extends AbstractEntity {

  private static final long serialVersionUID = 5503249634540368520L;

  // role_id points at the column named id in Role's table.
  @ManyToOne
  @JoinColumn(name = "role_id", referencedColumnName = "id")
  private Role role;

  @ManyToOne
  @JoinColumn(name = "permission_type_id")
  private PermissionType permissionType;


  // A primitive boolean, so a new Permission starts as not permitted until setPermitted(true) is
  // called.
  @Column(name = "permitted")
  private boolean permitted;

  public Role getRole() {
    return role;
  }

  public PermissionType getPermissionType() {
    return permissionType;
  }

  public boolean isPermitted() {
    return permitted;
  }

  public void setRole(Role role) {
    this.role = role;
  }

  public void setPermissionType(PermissionType permissionType) {
    this.permissionType = permissionType;
  }

  public void setPermitted(boolean permitted) {
    this.permitted = permitted;
  }



}
