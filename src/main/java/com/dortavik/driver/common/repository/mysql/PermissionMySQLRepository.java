/*
 * Fetches the permissions granted to one role by matching the role association's id, on top of the
 * standard Long-keyed CRUD operations.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.Permission;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

public interface PermissionMySQLRepository extends CrudRepository<Permission, Long> {

    @Query("select p from Permission p where p.role.id = :roleId")
    List<Permission> findByRole(@Param("roleId") final Integer roleId);
}
