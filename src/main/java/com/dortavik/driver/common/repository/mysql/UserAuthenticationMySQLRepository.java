/*
 * Reads and saves User rows for authentication, through native SQL on the dortavik.User table,
 * JPQL and derived queries.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.User;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UserAuthenticationMySQLRepository extends CrudRepository<User, Integer> {

  @Query(value = "SELECT * FROM dortavik.User WHERE user_name=?1", nativeQuery = true)
  List<User> findByUserUserName(String userName);

  /**
   * This redeclares the inherited save with the same generic signature, so the call returns the
   * saved entity typed as the argument's subtype.
   */
  @Override
  <S extends User> S save(S entity);

  List<User> findByDesignationAndHubName(String designation, String hubName);

  /**
   * loginStatus is a primitive boolean, so it can never be null and is always applied as a filter.
   */
  List<User> findByDesignationAndHubNameAndLoginStatus(String designation, String hubName, boolean loginStatus);

  User findById(Integer id);

  User findByUserName(String userName);

  @Query(value = "SELECT * FROM dortavik.User where role in ?1", nativeQuery = true)
  List<User> getUsersByRoles(List<Integer> roles);

  /**
   * The parameter order is email first, then user name, and the single-result call fails if
   * several users match.
   */
  @Query(value = "select u from User u where u.email = :email and u.userName = :userName")
  User findByUsernameAndEmail(@Param("email") String email, @Param("userName") String userName);

  List<User> findByUserNameAndIsActiveTrue(String userName);
}
