/*
 * JPA entity for permission that grants or denies one PermissionType to one Role through the
 * permitted flag, so each row is a role and permission-type pair.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "permission")
@AttributeOverrides({
    @AttributeOverride(name = "id", column = @Column(name = "permission_id")),
})
@Getter
@Setter
public class Permission extends AbstractEntity {

  private static final long serialVersionUID = 5503249634540368520L;

  // Joins on the role table's id column explicitly, while permissionType uses the default
  // primary-key join.
  @ManyToOne
  @JoinColumn(name = "role_id", referencedColumnName = "id")
  private Role role;

  @ManyToOne
  @JoinColumn(name = "permission_type_id")
  private PermissionType permissionType;

  // A primitive, so a new Permission is not permitted until the flag is set true.
  @Column(name = "permitted")
  private boolean permitted;
}
