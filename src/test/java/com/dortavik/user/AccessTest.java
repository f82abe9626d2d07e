/*
 * Checks the user activation, token, role, permission, action and notification repositories
 * against the database of BackEndTest. Names get a random suffix and user ids start from a high
 * random base x, and each helper saves or persists one entity. Actions and notifications get their
 * permission type through a native UPDATE in link, after the entity has been flushed. Each test
 * clears the EntityManager before querying, so results are read from the database.
 */
package com.dortavik.user;

import static com.dortavik.driver.common.enums.ActionTypeEnumeration.ACTION_GROUPS.EXIT;
import static com.dortavik.driver.common.enums.ActionTypeEnumeration.ACTION_GROUPS.ONBOARDING;
import static java.util.Arrays.asList;
import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.Assert.assertEquals;

import com.dortavik.common.model.pojo.AbstractEntity;
import com.dortavik.driver.common.enums.ActionTypeEnumeration.ACTION_GROUPS;
import com.dortavik.driver.common.model.ActionType;
import com.dortavik.driver.common.model.NotificationType;
import com.dortavik.driver.common.model.Permission;
import com.dortavik.driver.common.model.PermissionType;
import com.dortavik.driver.common.model.Role;
import com.dortavik.driver.common.model.UserActivation;
import com.dortavik.driver.common.model.UserRole;
import com.dortavik.driver.common.model.UserToken;
import com.dortavik.driver.common.repository.mysql.ActionMYSQLRepository;
import com.dortavik.driver.common.repository.mysql.NotificationMYSQLRepository;
import com.dortavik.driver.common.repository.mysql.PermissionMySQLRepository;
import com.dortavik.driver.common.repository.mysql.RoleMySQLRepository;
import com.dortavik.driver.common.repository.mysql.UserActivationMySQLRepository;
import com.dortavik.driver.common.repository.mysql.UserRoleMySQLRepository;
import com.dortavik.driver.common.repository.mysql.UserTokenMySQLRepository;
import com.dortavik.support.BackEndTest;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.joda.time.DateTime;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.authority.AuthorityUtils;

public class AccessTest extends BackEndTest {

  @Autowired UserActivationMySQLRepository activations;
  @Autowired UserTokenMySQLRepository tokens;
  @Autowired UserRoleMySQLRepository userRoles;
  @Autowired RoleMySQLRepository roles;
  @Autowired PermissionMySQLRepository permissions;
  @Autowired ActionMYSQLRepository actions;
  @Autowired NotificationMYSQLRepository notifications;
  @Autowired EntityManager em;

  final String s = UUID.randomUUID().toString().substring(0, 8);
  /**
   * User ids from 900,000,000 up to just under 901,000,000; the tests also use x + 1 and x + 2.
   */
  final int x = 900_000_000 + (int) (Math.random() * 1_000_000);
  final DateTime now = DateTime.now().withMillisOfSecond(0);

  /**
   * Expiry offsets of 1, 3 and 2 days and token ages of 1, 2 and 3 hours fix the expected orders:
   * activations latest expiry first, across users when looked up by code, and all tokens from
   * oldest access to newest.
   */
  @Test
  public void activationsTokensAndRolesOfAUser() {
    UserActivation day1 = activation(x, "C" + s, 1);
    UserActivation day3 = activation(x, "C" + s, 3);
    UserActivation day2 = activation(x + 1, "C" + s, 2);
    UserToken t1 = token("t1" + s, x, 1);
    UserToken t2 = token("t2" + s, x, 2);
    UserToken t3 = token("t3" + s, x + 1, 3);
    userRole(x);
    userRole(x);
    userRole(x + 1);
    Role role = new Role();
    role.setRoleName("r" + s);
    roles.save(role);
    em.flush();
    em.clear();

    assertThat(activations.findAllByUserId(x)).extracting("id").containsExactly(day3.getId(), day1.getId());
    assertThat(activations.findAllByActivationCode("C" + s)).extracting("id")
        .containsExactly(day3.getId(), day2.getId(), day1.getId());
    assertThat(tokens.getAllUserTokens("t2" + s)).extracting("id").containsExactly(t2.getId());
    // Only the two tokens of user x; their order is not checked.
    assertThat(tokens.getAllUserTokens(x)).extracting("id").containsOnly(t1.getId(), t2.getId());
    List<Integer> mine = asList(t1.getId(), t2.getId(), t3.getId());
    assertThat(tokens.getAllUserTokens().stream().map(UserToken::getId).filter(mine::contains)
        .collect(Collectors.toList())).containsExactly(t3.getId(), t2.getId(), t1.getId());
    // Two role rows for the same user both come back; user x + 2 has none.
    assertThat(userRoles.findByUserId(x)).hasSize(2);
    assertThat(userRoles.findByUserId(x + 2)).isEmpty();
    assertEquals(role.getId(), roles.findByRoleName("r" + s).getId());
  }

  /**
   * PermissionType is passed to AuthorityUtils as a granted authority whose authority is the
   * permission name.
   */
  @Test
  public void permissionsOfARoleAreAuthoritiesNamedByTheirType() {
    Role admin = role("admin" + s);
    Role guest = role("guest" + s);
    PermissionType view = type("VIEW" + s);
    PermissionType edit = type("EDIT" + s);
    permission(admin, view);
    permission(admin, edit);
    permission(guest, view);
    em.flush();
    em.clear();

    List<PermissionType> found = permissions.findByRole(admin.getId()).stream().map(Permission::getPermissionType)
        .collect(Collectors.toList());
    assertThat(AuthorityUtils.authorityListToSet(found)).containsOnly("VIEW" + s, "EDIT" + s);
    // The size check catches duplicates that the set would hide.
    assertThat(found).hasSize(2);
  }

  /**
   * Only onboarding actions whose permission is named in the list match, so the exit action, the
   * one with another permission and the one with none are left out. Notifications must also match
   * type T.
   */
  @Test
  public void actionsAndNotificationsByGroupPermissionAndType() {
    PermissionType view = type("VIEW" + s);
    PermissionType edit = type("EDIT" + s);
    PermissionType other = type("OTHER" + s);
    ActionType a1 = action(ONBOARDING, view);
    ActionType a2 = action(ONBOARDING, edit);
    action(EXIT, view);
    action(ONBOARDING, other);
    action(ONBOARDING, null);
    NotificationType n1 = notification(ONBOARDING, view, "T" + s);
    notification(ONBOARDING, view, "U" + s);
    notification(EXIT, edit, "T" + s);
    // No flush is needed: link flushed each entity and ran its update directly on the database.
    em.clear();

    List<String> names = asList("VIEW" + s, "EDIT" + s);
    assertThat(actions.findByActionGroupAndPermission(ONBOARDING, names)).extracting("id")
        .containsOnly(a1.getId(), a2.getId());
    List<NotificationType> found = notifications.findByActionGroupAndPermission(ONBOARDING, names, "T" + s);
    assertThat(found).extracting("id").containsExactly(n1.getId());
    // The permission comes back attached to the notification even though it was set only by native
    // SQL.
    assertEquals("VIEW" + s, found.get(0).getPermission().getAuthority());
  }

  private ActionType action(ACTION_GROUPS group, PermissionType type) {
    ActionType a = new ActionType();
    a.setActionGroup(group);
    return link(a, "action_type", type);
  }

  private NotificationType notification(ACTION_GROUPS group, PermissionType type, String kind) {
    NotificationType n = new NotificationType();
    n.setActionGroup(group);
    n.setType(kind);
    return link(n, "notification_type", type);
  }

  /**
   * Persists and flushes the entity so its row exists, then sets the permission column through
   * native SQL on the given table. The managed entity does not see that change, which is why the
   * tests clear before reading; a null type leaves the column as inserted.
   */
  private <T extends AbstractEntity> T link(T entity, String table, PermissionType type) {
    em.persist(entity);
    em.flush();
    if (type != null) {
      em.createNativeQuery("UPDATE " + table + " SET permission_type_id = ?1 WHERE id = ?2")
          .setParameter(1, type.getId()).setParameter(2, entity.getId()).executeUpdate();
    }
    return entity;
  }

  private UserActivation activation(int userId, String code, int days) {
    UserActivation a = new UserActivation();
    a.setUserId(userId);
    a.setActivationCode(code);
    a.setExpiryDate(now.plusDays(days));
    return activations.save(a);
  }

  private UserToken token(String value, int userId, int hoursAgo) {
    UserToken t = new UserToken();
    t.setToken(value);
    t.setUserId(userId);
    // Accessed the given number of hours before now, so a larger value means an older token.
    t.setAccessedDate(now.minusHours(hoursAgo));
    return tokens.save(t);
  }

  private void userRole(int userId) {
    UserRole r = new UserRole();
    r.setUserId(userId);
    userRoles.save(r);
  }

  private Role role(String name) {
    Role r = new Role();
    r.setRoleName(name);
    return roles.save(r);
  }

  private PermissionType type(String name) {
    PermissionType t = new PermissionType();
    t.setPermissionName(name);
    em.persist(t);
    return t;
  }

  private void permission(Role role, PermissionType type) {
    Permission p = new Permission();
    p.setRole(role);
    p.setPermissionType(type);
    permissions.save(p);
  }
}
