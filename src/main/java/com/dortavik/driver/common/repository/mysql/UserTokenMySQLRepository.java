/*
 * Reads user tokens by token value, by user id, or all of them, and the three getAllUserTokens
 * overloads are told apart only by parameter type.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.UserToken;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UserTokenMySQLRepository extends CrudRepository<UserToken, Integer> {

  @Query("SELECT ut FROM UserToken ut WHERE ut.token = :token")
  List<UserToken> getAllUserTokens(@Param("token") String token);

  @Query("SELECT ut FROM UserToken ut WHERE ut.userId = :userId")
  List<UserToken> getAllUserTokens(@Param("userId") Integer userId);

  /**
   * Sorting by accessedDate ascending puts the least recently accessed token first.
   */
  @Query("SELECT ut FROM UserToken ut ORDER BY accessedDate asc")
  List<UserToken> getAllUserTokens();
}
