/*
 * Looks up SIM records, mostly working ones, either by assigned user or by id.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.Sim;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface SimInfoMySQLRepository extends JpaRepository<Sim, Long> {

  List<Sim> findByUserIdIsNullAndIsWorkingTrue();

  Sim findByUserIdAndIsWorkingTrue(Long userId);

  /**
   * field() sorts rows by the position of their user_id in the given list, so results follow the
   * caller's order, and a user with no working SIM simply has no entry.
   */
  @Query("SELECT s FROM Sim s WHERE user_id IN (:userIds) AND is_working=true ORDER BY field(user_id,:userIds)")
  List<Sim> findByUserIdInAndIsWorkingTrue(@Param("userIds") List<Integer> userIds);

  @Query("SELECT s FROM Sim s WHERE id IN (:ids) ORDER BY field(id,:ids)")
  List<Sim> findByIdIn(@Param("ids") List<Long> ids);

  Sim findById(Long id);
}
