/*
 * Queries users, covering trainers and hub supervisors as well as lookups by id, user name or
 * employee code.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.User;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

public interface UserMySQLRepository extends CrudRepository<User, Integer> {

  User findById(Integer id);

  @Query("SELECT u FROM User u WHERE u.trainerStatus = true ORDER BY first_name, last_name")
  List<User> findAllTrainers();

  @Query("SELECT u FROM User u WHERE u.trainerStatus = true AND u.hubName = :hubCode ORDER BY first_name, last_name")
  List<User> findAllTrainersInHub(@Param("hubCode") String hubCode);

  /**
   * hubName is compared with the hub code argument, and the role name reached through roleObj must
   * equal 'supervisor' exactly.
   */
  @Query("SELECT u FROM User u WHERE u.hubName = :hubCode AND u.roleObj.roleName = 'supervisor' ORDER BY first_name, "
      + "last_name")
  List<User> findAllHubSupervisors(@Param("hubCode") String hubCode);

  List<User> findByIdIn(List<Integer> ids);

  List<User> findByUserName(String userName);

  List<User> findByEmpCode(String empCode);

  /**
   * field() returns ids in the order of the given employee codes. A code with no user leaves no
   * entry, so positions stop lining up with the input after the first missing code.
   */
  @Query("SELECT u.id FROM User u WHERE emp_code IN (:empCodes) ORDER BY field(emp_code,:empCodes)")
  List<Integer> findIdsByEmpCodeIn(@Param("empCodes") List<String> empCodes);

  /**
   * No ordering is applied here, unlike findIdsByEmpCodeIn.
   */
  List<User> findByEmpCodeIn(List<String> empCodes);
}
