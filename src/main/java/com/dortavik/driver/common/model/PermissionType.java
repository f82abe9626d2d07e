/*
 * Names a permission in permission_type and presents it to Spring Security as a GrantedAuthority
 * whose authority string is the permission name.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.springframework.security.core.GrantedAuthority;

@Entity
@Table(name = "permission_type")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "permission_type_id"))})
public class PermissionType extends AbstractEntity implements GrantedAuthority {


  private static final long serialVersionUID = 8306014527487738677L;

  @Column(name = "permission_name")
  private String permissionName;

  // Authority checks compare against permission_name as stored, so changing a row's name changes
  // which checks it satisfies; a null name gives a null authority.
  @Override
  public String getAuthority() {
    return getPermissionName();
  }

  public String getPermissionName() {
    return permissionName;
  }

  public void setPermissionName(String permissionName) {
    this.permissionName = permissionName;
  }



}
