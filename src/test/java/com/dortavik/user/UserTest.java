/*
 * Checks UserService and the user and user authentication repositories against the database of
 * BackEndTest. Users are saved through the user helper, often changed afterwards, and then written
 * by flushClear, which flushes and clears the EntityManager so later reads come from the database.
 * Names, hubs and codes carry a random suffix, and results from the shared tables are filtered to
 * this test's ids where a finder is not already narrowed by a suffixed value.
 */
package com.dortavik.user;

import static java.util.Arrays.asList;
import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortavik.driver.common.model.Role;
import com.dortavik.driver.common.model.User;
import com.dortavik.driver.common.repository.mysql.UserAuthenticationMySQLRepository;
import com.dortavik.driver.common.repository.mysql.UserMySQLRepository;
import com.dortavik.driver.common.service.UserService;
import com.dortavik.support.BackEndTest;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class UserTest extends BackEndTest {

  @Autowired UserService userService;
  @Autowired UserMySQLRepository users;
  @Autowired UserAuthenticationMySQLRepository auth;
  @Autowired EntityManager em;

  final String s = UUID.randomUUID().toString().substring(0, 8);

  /**
   * Unknown ids and codes are skipped rather than causing a failure; getUserIdsByEmpCodes keeps
   * the order of the codes given, so B, X, A yields b then a.
   */
  @Test
  public void serviceFindsUsersByIdsAndByEmployeeCodesInTheOrderGiven() {
    User a = user("Asha", "Rao", "H" + s, false, null);
    User b = user("Bina", "Das", "H" + s, false, null);
    // Set after saving; the change reaches the rows at the flush in flushClear.
    a.setEmpCode("A" + s);
    b.setEmpCode("B" + s);
    flushClear();

    assertThat(userService.findAll()).extracting("id").contains(a.getId(), b.getId());
    assertEquals("Asha", userService.getByUserId(a.getId()).getFirstName());
    assertNull(userService.getByUserId(-1));
    assertThat(userService.getByUserIds(asList(b.getId(), -1))).extracting("id").containsExactly(b.getId());
    assertEquals(asList(b.getId(), a.getId()), userService.getUserIdsByEmpCodes(asList("B" + s, "X" + s, "A" + s)));
    assertThat(userService.getUsersByEmpCodes(asList("A" + s, "B" + s))).extracting("id")
        .containsOnly(a.getId(), b.getId());
  }

  /**
   * Trainers are the users with trainer status, ordered by first name and then last name, which
   * puts anilBose before anilZed. Supervisors are the hub's users whose role is named exactly
   * supervisor, trainers or not; the one in the other hub is left out.
   */
  @Test
  public void trainersAreSortedByFirstThenLastNameAndSupervisorsNeedThatRoleName() {
    // Unsuffixed, because the supervisor finder matches this exact role name.
    Role supervisor = role("supervisor");
    Role trainer = role("trainer" + s);
    String hub = "H" + s;
    User aaron = user("Aaron", "Nag", hub, false, supervisor);
    User bala = user("Bala", "Arora", hub, true, supervisor);
    User anilZed = user("Anil", "Zed", hub, true, trainer);
    User anilBose = user("Anil", "Bose", hub, true, null);
    User chetan = user("Chetan", "Iyer", "O" + s, true, supervisor);
    anilBose.setUserName("u" + s);
    anilBose.setEmpCode("E" + s);
    flushClear();

    List<Integer> mine = asList(aaron.getId(), bala.getId(), anilZed.getId(), anilBose.getId(), chetan.getId());
    assertThat(users.findAllTrainers().stream().map(User::getId).filter(mine::contains).collect(Collectors.toList()))
        .containsExactly(anilBose.getId(), anilZed.getId(), bala.getId(), chetan.getId());
    assertThat(users.findAllTrainersInHub(hub)).extracting("id")
        .containsExactly(anilBose.getId(), anilZed.getId(), bala.getId());
    assertThat(users.findAllHubSupervisors(hub)).extracting("id").containsExactly(aaron.getId(), bala.getId());

    assertEquals("Chetan", users.findById(chetan.getId()).getFirstName());
    assertThat(users.findByIdIn(asList(aaron.getId(), chetan.getId()))).extracting("firstName")
        .containsOnly("Aaron", "Chetan");
    assertThat(users.findByUserName("u" + s)).extracting("id").containsExactly(anilBose.getId());
    assertThat(users.findByEmpCode("E" + s)).extracting("id").containsExactly(anilBose.getId());
  }

  @Test
  public void authenticationFindsUsersByNameDesignationHubLoginRolesAndEmail() {
    Role r1 = role("r1" + s);
    Role r2 = role("r2" + s);
    String hub = "H" + s;
    User active = login("u" + s, true, true, hub, r1);
    User inactive = login("u" + s, false, false, hub, r2);
    User other = login("v" + s, true, true, "O" + s, r1);
    // The authentication repository saves User entities too, and returns an object equal to the
    // one passed in.
    assertEquals(active, auth.save(active));
    flushClear();

    assertThat(auth.findByUserUserName("u" + s)).extracting("id").containsOnly(active.getId(), inactive.getId());
    assertThat(auth.findByUserNameAndIsActiveTrue("u" + s)).extracting("id").containsExactly(active.getId());
    assertEquals(other.getId(), auth.findByUserName("v" + s).getId());
    assertEquals("v" + s, auth.findById(other.getId()).getUserName());
    assertThat(auth.findByDesignationAndHubName("TL", hub)).extracting("id")
        .containsOnly(active.getId(), inactive.getId());
    assertThat(auth.findByDesignationAndHubNameAndLoginStatus("TL", hub, true)).extracting("id")
        .containsExactly(active.getId());
    assertThat(auth.getUsersByRoles(asList(r1.getId(), r2.getId()))).extracting("id")
        .containsOnly(active.getId(), inactive.getId(), other.getId());
    assertThat(auth.getUsersByRoles(asList(r2.getId()))).extracting("id").containsExactly(inactive.getId());
    // The email comes first: it is the address login built for the inactive user, and the second
    // argument is the user name.
    assertEquals(inactive.getId(), auth.findByUsernameAndEmail("u" + s + "false@x.in", "u" + s).getId());
  }

  private User login(String userName, boolean active, boolean loggedIn, String hub, Role role) {
    User u = user("F", "L", hub, false, role);
    u.setUserName(userName);
    u.setIsActive(active);
    u.setLoginStatus(loggedIn);
    u.setDesignation("TL");
    // Adding the active flag keeps apart the emails of the two users who share a name.
    u.setEmail(userName + active + "@x.in");
    return u;
  }

  private User user(String first, String last, String hub, boolean trainer, Role role) {
    User u = new User();
    u.setFirstName(first);
    u.setLastname(last);
    u.setHubName(hub);
    u.setTrainerStatus(trainer);
    u.setRoleObj(role);
    return users.save(u);
  }

  private Role role(String name) {
    Role r = new Role();
    r.setRoleName(name);
    em.persist(r);
    return r;
  }

  private void flushClear() {
    em.flush();
    em.clear();
  }
}
