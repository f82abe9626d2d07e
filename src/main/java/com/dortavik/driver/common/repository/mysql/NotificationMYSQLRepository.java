/*
 * Spring Data repository for NotificationType entities keyed by Long, adding one JPQL lookup by
 * action group, type and permission names.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.enums.ActionTypeEnumeration;
import com.dortavik.driver.common.model.NotificationType;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

public interface NotificationMYSQLRepository extends CrudRepository<NotificationType, Long> {

    /**
     * The inner join drops notification types that have no permission. A row matches when any one
     * of its joined permission names is in the list and both the action group and type are equal.
     */
    @Query("SELECT a FROM NotificationType a "
        + "JOIN a.permission p "
        + "WHERE a.actionGroup = :actionGroup "
        + "AND p.permissionName IN (:permissions) "
        + "AND a.type = :type")
    List<NotificationType> findByActionGroupAndPermission(
        @Param("actionGroup") ActionTypeEnumeration.ACTION_GROUPS actionGroup,
        @Param("permissions") final List<String> permissions,
        @Param("type") String type
    );
}
