/*
 * Lists the user-role link rows of one user through a derived query on userId.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.UserRole;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface UserRoleMySQLRepository extends CrudRepository<UserRole, Long> {

  List<UserRole> findByUserId(Integer userId);
}
