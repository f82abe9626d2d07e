/*
 * Fetches user activation records by user id or by activation code.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.UserActivation;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UserActivationMySQLRepository extends JpaRepository<UserActivation, Long> {

  /**
   * Both queries sort by expiryDate descending, so the first element is the activation that
   * expires last, and an unknown key gives an empty list.
   */
  @Query("SELECT ua FROM UserActivation ua WHERE ua.userId = :userId ORDER BY ua.expiryDate DESC")
  List<UserActivation> findAllByUserId(@Param("userId") Integer userId);

  @Query("SELECT ua FROM UserActivation ua WHERE ua.activationCode = :activationCode ORDER BY ua.expiryDate DESC")
  List<UserActivation> findAllByActivationCode(@Param("activationCode") String activationCode);
}
