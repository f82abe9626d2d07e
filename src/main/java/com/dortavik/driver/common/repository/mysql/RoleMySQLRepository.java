/*
 * Finds a role by its name, and the derived query returns null when none matches.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.Role;

import org.springframework.data.repository.CrudRepository;

public interface RoleMySQLRepository extends CrudRepository<Role, String> {

  Role findByRoleName(String roleName);

}
