package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.enums.ActionTypeEnumeration;
import com.dortavik.driver.common.model.ActionType;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

/**
 * Spring Data repository giving CRUD access to ActionType rows keyed by Long.
 */
public interface ActionMYSQLRepository extends CrudRepository<ActionType, Long> {

  /**
   * Inner join on permission, so action types without a permission never match. Each result has
   * the given group and a permission name found in the list.
   */
  @Query("SELECT a FROM ActionType a JOIN a.permission p WHERE a.actionGroup = :actionGroup " +
    "AND p.permissionName IN (:permissions)")
    List<ActionType> findByActionGroupAndPermission(@Param("actionGroup") ActionTypeEnumeration.ACTION_GROUPS actionGroup,
      @Param("permissions") List<String> permissions);
}
