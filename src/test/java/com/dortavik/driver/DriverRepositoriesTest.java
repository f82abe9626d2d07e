/*
 * Exercises the driver repositories (Driver, DriverMin, hub links and unavailability) and the
 * date-of-joining rule on Driver. Helpers add the instance suffix to names, hub codes, fitness
 * values and the on/off statuses, so filters reach only this test's rows. The suffix is stripped
 * again before comparing. A DriverHub with a null end date is a driver's open link; moved() gives
 * a driver one closed link and one open link. Each test flushes before querying and clears the
 * context where results must be reloaded from the database.
 */
package com.dortavik.driver;

import static com.dortavik.driver.common.jpa.specification.DriverSpecifications.candidateSpecification;
import static com.dortavik.driver.common.jpa.specification.DriverSpecifications.searchSpecification;
import static com.dortavik.driver.common.jpa.specification.DriverSpecifications.statusInSpecification;
import static java.util.Arrays.asList;
import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.Assert.*;

import com.dortavik.common.model.Hub;
import com.dortavik.driver.common.enums.DriverAssetTypeEnumeration;
import com.dortavik.driver.common.exception.PilotErpException;
import com.dortavik.driver.common.model.*;
import com.dortavik.driver.common.repository.mysql.*;
import com.dortavik.support.BackEndTest;

import java.util.*;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class DriverRepositoriesTest extends BackEndTest {

  @Autowired DriverMySQLRepository drivers;
  @Autowired DriverMinMySqlRepository driverMins;
  @Autowired DriverHubMySQLRepository driverHubs;
  @Autowired PilotUnavailabilityMySQLRepository unavailability;
  @Autowired EntityManager em;
  /**
   * JUnit 4 makes one instance per test method, so each test gets its own eight-character suffix
   * taken from a random UUID.
   */
  final String sfx = "q" + UUID.randomUUID().toString().substring(0, 8);
  /**
   * The statuses carry the suffix, so a status filter on or off matches only this test's drivers;
   * Cid's "NEW"+sfx status matches neither.
   */
  final String on = "ON" + sfx, off = "OFF" + sfx;

  /**
   * The hub code is the letter plus the suffix, e.g. "A"+sfx, which is the code the hub-code
   * finders are later given.
   */
  private Hub hub(String code) {
    Hub h = new Hub();
    h.setHubCode(code + sfx);
    em.persist(h);
    return h;
  }

  /**
   * Name, fit and generated pilot id ("PC-"+name+sfx) get the suffix, but status is stored as
   * passed. A null hub leaves the driver with no hub link at all, as for Gus, Ravi and Joe.
   */
  private Driver driver(String name, String status, String fit, Hub hub, boolean archived) {
    Driver d = new Driver();
    d.setFullName(name + sfx);
    d.setCurrentStatus(status);
    d.setFit(fit + sfx);
    d.setGeneratedPilotId("PC-" + name + sfx);
    d.setArchived(archived);
    // The driver must be saved first, since link() copies its generated id into the DriverHub.
    drivers.save(d);
    if (hub != null) {
      link(d, hub, false);
    }
    return d;
  }

  private DriverHub link(Driver d, Hub h, boolean ended) {
    DriverHub l = new DriverHub();
    l.setDriverId(d.getId());
    l.setHub(h);
    // An ended link gets the current time as its end date; an open one keeps null, which the
    // open-link finders look for.
    l.setEndDate(ended ? DateTime.now() : null);
    return driverHubs.save(l);
  }

  /**
   * "Dan" is active, on and FIT, with a closed link to from and an open link to to. Hub queries
   * can then be checked to ignore the closed link.
   */
  private Driver moved(Hub from, Hub to) {
    Driver d = driver("Dan", on, "FIT", null, false);
    link(d, from, true);
    link(d, to, false);
    return d;
  }

  /**
   * Keeps list order, so equality assertions also check the finder's sort order; elements other
   * than Driver or DriverMin fail the cast.
   */
  private List<String> names(Collection<?> list) {
    return list.stream().map(d -> (d instanceof Driver ? ((Driver) d).getFullName() : ((DriverMin) d).getFullName())
        .replace(sfx, "")).collect(Collectors.toList());
  }

  /**
   * Turns [fit, count] rows into a map keyed by the unsuffixed fit, dropping rows with a null fit
   * or another suffix. The TreeMap sorts the keys, so toString is stable, e.g. {FIT=4, UNFIT=1}.
   */
  private Map<String, Long> fits(List<Object> rows) {
    Map<String, Long> map = new TreeMap<>();
    for (Object row : rows) {
      Object[] r = (Object[]) row;
      if (r[0] != null && r[0].toString().endsWith(sfx)) {
        // The count is read through Number, so the result does not depend on which numeric type
        // the query returns.
        map.put(r[0].toString().replace(sfx, ""), ((Number) r[1]).longValue());
      }
    }
    return map;
  }

  @Test
  public void candidateSearchAndStatusInSpecificationsFilterAndOrderDrivers() {
    // In hub A: Zed and Amy (on, FIT), Bob (off, UNFIT) and the archived Eve. Cid is in B with
    // another status, and Dan moved from A to B.
    Hub a = hub("A"), b = hub("B");
    Driver zed = driver("Zed", on, "FIT", a, false), amy = driver("Amy", on, "FIT", a, false);
    Driver bob = driver("Bob", off, "UNFIT", a, false);
    driver("Cid", "NEW" + sfx, "FIT", b, false);
    driver("Eve", on, "FIT", a, true);
    moved(a, b);
    em.flush();
    // The earlier flush puts the rows in the table before this native update. Zed gets the later
    // last_updated_date, so he heads each hub-A list, while Amy and Bob share a date.
    for (Driver d : asList(zed, amy, bob)) {
      em.createNativeQuery("update driver set last_updated_date = ? where driver_id = ?")
          .setParameter(1, d == zed ? "2031-01-02" : "2031-01-01").setParameter(2, d.getId()).executeUpdate();
    }

    // A null fit and an empty status apply no filter, so Bob (off) is kept. Archived Eve is left
    // out, and so is Dan, whose A link is closed.
    assertEquals(asList("Zed", "Amy", "Bob"), names(drivers.findAll(candidateSpecification("A" + sfx, null, ""))));
    assertEquals(asList("Zed", "Amy"), names(drivers.findAll(candidateSpecification("A" + sfx, "FIT" + sfx, on))));
    assertEquals(asList("Bob"), names(drivers.findAll(candidateSpecification(null, "UNFIT" + sfx, null))));
    assertEquals(asList(), drivers.findAll(candidateSpecification("X" + sfx, null, null)));

    // The name is matched case-insensitively on a substring: upper-cased "MY"+sfx finds Amy.
    assertEquals(asList("Amy"), names(drivers.findAll(searchSpecification(("my" + sfx).toUpperCase(), "A" + sfx))));
    // The search also matches the generated pilot id ignoring case, and a null hub leaves the hub
    // unrestricted.
    assertEquals(asList("Cid"), names(drivers.findAll(searchSpecification("pc-cid" + sfx, null))));
    assertEquals(asList("Zed", "Amy", "Bob"), names(drivers.findAll(searchSpecification(sfx, "A" + sfx))));

    // This filter ignores the archive flag and the hub: archived Eve and Dan appear, and only Cid
    // is excluded, by his status.
    assertThat(names(drivers.findAll(statusInSpecification(asList(on, off)))))
        .containsOnly("Zed", "Amy", "Bob", "Eve", "Dan").hasSize(5);
  }

  @Test
  public void driversAreFoundByPhoneAndGeneratedPilotId() {
    Driver ravi = driver("Ravi", on, "FIT", null, false), sam = driver("Sam", on, "FIT", null, false);
    Driver gone = driver("Gone", on, "FIT", null, true);
    // Ravi has two phones, Sam one, and the archived Gone one.
    for (Object[] p : new Object[][] {{ravi, "91"}, {ravi, "92"}, {sam, "93"}, {gone, "94"}}) {
      DriverPhone phone = new DriverPhone();
      phone.setDriverId(((Driver) p[0]).getId());
      phone.setPhoneNumber(p[1] + sfx);
      em.persist(phone);
    }
    em.flush();
    // After the clear, the finders load drivers from the database instead of returning instances
    // cached since the save.
    em.clear();

    assertEquals(ravi.getId(), drivers.findByPhoneNumber("92" + sfx).getId());
    assertEquals(sam.getId(), drivers.findByPhoneNumber("93" + sfx).getId());
    // The phone of an archived driver finds no driver.
    assertNull(drivers.findByPhoneNumber("94" + sfx));
    assertEquals(sam.getId(), drivers.findByGeneratedPilotId("PC-Sam" + sfx).getId());
    assertNull(drivers.findByGeneratedPilotId("PC-Nobody" + sfx));
  }

  @Test
  public void fitCountsAndListsCountOnlyLiveDriversWithAnOpenHubLink() {
    Hub a = hub("A"), b = hub("B");
    driver("Gus", on, "FIT", null, false);
    driver("Bob", on, "FIT", a, false);
    driver("Cal", off, "UNFIT", a, false);
    driver("Amy", on, "FIT", a, false);
    driver("Eve", on, "FIT", a, true);
    moved(a, b);
    em.flush();

    // Gus has no hub link but is counted: FIT=4 is Gus, Bob, Amy and Dan, with archived Eve left
    // out; UNFIT=1 is Cal.
    assertEquals("{FIT=4, UNFIT=1}", fits(drivers.findDriverFitCount()).toString());
    assertEquals("{FIT=4}", fits(drivers.findDriverFitCount(on)).toString());
    // Within hub A only open links count: Bob and Amy make FIT=2 and Cal UNFIT=1, while Dan's
    // closed link and archived Eve are excluded.
    assertEquals("{FIT=2, UNFIT=1}", fits(drivers.findDriverFitCountInHub("A" + sfx)).toString());
    assertEquals("{FIT=2}", fits(drivers.findDriverFitCountInHub("A" + sfx, on)).toString());
    // Unlike the fit counts, this list needs a hub link, so Gus is missing; Dan is included
    // through his open B link.
    assertThat(names(drivers.findAllEmployessDrivers(on))).containsOnly("Amy", "Bob", "Dan").hasSize(3);
    assertThat(names(drivers.findAllEmployessDriversByHubCode("A" + sfx, on))).containsOnly("Amy", "Bob").hasSize(2);
    // This finder returns raw names that still carry the suffix.
    assertThat(drivers.findAllEmployeesNamesByHubCode("A" + sfx, on)).containsOnly("Amy" + sfx, "Bob" + sfx).hasSize(2);
    // Sorted by name, with Gus included and archived Eve excluded.
    assertEquals(asList("Amy", "Bob", "Cal", "Dan", "Gus"), names(drivers.findAllActiveByStatus(asList(on, off))));
    assertEquals(asList("Amy", "Bob", "Cal"), names(drivers.findAllActiveOnboardedInHub("A" + sfx, asList(on, off))));
  }

  @Test
  public void driverMinListsGiveEachDriverOnceWithItsChildren() {
    Hub a = hub("A"), b = hub("B");
    Driver amy = driver("Amy", on, "FIT", a, false);
    driver("Bob", on, "FIT", b, false);
    driver("Cal", off, "FIT", a, false);
    driver("Eve", on, "FIT", a, true);
    moved(a, b);
    // Amy gets two phones, two documents and two assets. The asset types are the first two enum
    // constants, so the enumeration needs at least two.
    for (int i = 0; i < 2; i++) {
      DriverPhone phone = new DriverPhone();
      phone.setDriverId(amy.getId());
      phone.setPhoneNumber(i + sfx);
      em.persist(phone);
      DriverDocument doc = new DriverDocument();
      doc.setDriverId(amy.getId());
      doc.setDocumentNumber(i + sfx);
      em.persist(doc);
      DriverAsset asset = new DriverAsset();
      asset.setPilotId(amy.getId());
      asset.setAssetType(DriverAssetTypeEnumeration.values()[i]);
      em.persist(asset);
    }
    em.flush();
    em.clear();

    List<DriverMin> active = driverMins.findAllActiveByStatus(asList(on));
    // Amy has several child rows, yet each driver appears only once, sorted by name.
    assertEquals(asList("Amy", "Bob", "Dan"), names(active));
    DriverMin first = active.get(0);
    // Amy's collections hold one hub link and two of each other child, not counts multiplied
    // across collections.
    assertEquals(asList(1, 2, 2, 2), asList(first.getDriverHubs().size(), first.getPhones().size(),
        first.getDocuments().size(), first.getDriverAssets().size()));
    // Dan's DriverMin carries both his closed and his open hub link.
    assertEquals(2, active.get(2).getDriverHubs().size());
    // Hub membership uses open links only, so Dan is not in A.
    assertEquals(asList("Amy", "Cal"), names(driverMins.findAllActiveOnboardedInHub("A" + sfx, asList(on, off))));
    // A driver in any of the given hubs appears once, sorted by name.
    assertEquals(asList("Amy", "Bob", "Cal", "Dan"),
        names(driverMins.findAllActiveOnboardedInHubs(asList("A" + sfx, "B" + sfx), asList(on, off))));
  }

  @Test
  public void hubLinksAreReadByDriverAndOpenness() {
    Hub a = hub("A"), b = hub("B");
    Driver stay = driver("Stay", on, "FIT", null, false), none = driver("None", on, "FIT", null, false);
    link(stay, a, false);
    Driver dan = moved(a, b);
    em.flush();
    em.clear();

    // getHubByPilot gives the hub of the open link, or null when the driver has none.
    assertEquals("A" + sfx, driverHubs.getHubByPilot(stay.getId()).getHubCode());
    assertNull(driverHubs.getHubByPilot(none.getId()));
    assertEquals("B" + sfx, driverHubs.getHubByPilot(dan.getId()).getHubCode());
    assertEquals("B" + sfx, driverHubs.findByDriverIdAndEndDateIsNull(dan.getId()).getHub().getHubCode());
    // findByDriverId returns closed links as well.
    assertEquals(2, driverHubs.findByDriverId(dan.getId()).size());
    List<Long> ids = asList(stay.getId(), none.getId(), dan.getId());
    // Each link becomes a driver-id-plus-hub-code string, so the set comparison ignores order and
    // entity identity; None adds nothing.
    Set<String> open = driverHubs.findByDriverIdInAndEndDateIsNull(ids).stream()
        .map(l -> l.getDriverId() + l.getHub().getHubCode()).collect(Collectors.toSet());
    assertEquals(new HashSet<>(asList(stay.getId() + "A" + sfx, dan.getId() + "B" + sfx)), open);
    // findByEndDateIsNull covers every driver, so it is narrowed to this test's ids first.
    assertEquals(open, driverHubs.findByEndDateIsNull().stream().filter(l -> ids.contains(l.getDriverId()))
        .map(l -> l.getDriverId() + l.getHub().getHubCode()).collect(Collectors.toSet()));
  }

  @Test
  public void dateOfJoiningIsNotBeforeTheCreationDay() throws PilotErpException {
    DateTimeZone ist = DateTimeZone.forID("Asia/Kolkata");
    Long id = driver("Joe", on, "FIT", null, false).getId();
    em.flush();
    em.clear();
    Driver saved = drivers.findOne(id);
    // The creation time is taken to the start of its day in IST. For example, a creation at 20:00
    // UTC (01:30 IST the next day) gives 00:00 IST of that next day.
    DateTime midnight = saved.getCreatedDate().withZone(ist).withTimeAtStartOfDay();
    saved.setDateOfJoining(midnight.withZone(DateTimeZone.UTC));
    // Joda's equals compares the zone as well as the instant. A value set in UTC that equals IST
    // midnight therefore shows the getter returns IST.
    assertEquals(midnight, saved.getDateOfJoining());
    try {
      // One second before IST midnight of the creation day is rejected, and the earlier value
      // stays, as checked after the catch.
      saved.setDateOfJoining(midnight.minusSeconds(1));
      fail();
    } catch (PilotErpException e) {
      assertEquals("Invalid Date Of Joining Entered", e.getMessage());
    }
    assertEquals(midnight, saved.getDateOfJoining());

    // An unsaved driver has no created date. For it, 23 hours back is accepted and returned in
    // IST, while 25 hours back is rejected.
    Driver unsaved = new Driver();
    unsaved.setDateOfJoining(DateTime.now().minusHours(23));
    assertEquals(ist, unsaved.getDateOfJoining().getZone());
    try {
      unsaved.setDateOfJoining(DateTime.now().minusHours(25));
      fail();
    } catch (PilotErpException e) {
      assertEquals("Invalid Date Of Joining Entered", e.getMessage());
    }
  }

  private PilotUnavailability away(Driver d, int from, int to, boolean archived) {
    PilotUnavailability u = new PilotUnavailability();
    u.setDriver(d);
    u.setStartDate(day(from));
    u.setEndDate(day(to));
    u.setArchived(archived);
    return unavailability.save(u);
  }

  private DateTime day(int d) {
    // Midnight in the default zone on day d of March 2031; the same helper builds both stored
    // dates and query bounds.
    return new DateTime(2031, 3, d, 0, 0);
  }

  @Test
  public void unavailabilityIsReadByDriverAndBothDateRangesLeavingArchivedOut() {
    Driver p = driver("P", on, "FIT", null, false), q = driver("Q", on, "FIT", null, false);
    // For P: p1 covers days 1–3, p2 days 10–12, and gone days 2–4 but archived. For Q: q1 covers
    // days 2–5.
    PilotUnavailability p1 = away(p, 1, 3, false), p2 = away(p, 10, 12, false);
    PilotUnavailability q1 = away(q, 2, 5, false), gone = away(p, 2, 4, true);
    em.flush();
    em.clear();

    // Start and end must each fall in their range: p2 is outside, and gone is archived.
    assertThat(unavailability.findByDriverAndStartDateBetweenAndEndDateBetweenAndArchivedFalse(p, day(1), day(5), day(1), day(5)))
        .extracting("id").containsExactly(p1.getId());
    // A start range given high to low (5 then 1) matches nothing.
    assertThat(unavailability.findByDriverAndStartDateBetweenAndEndDateBetweenAndArchivedFalse(p, day(5), day(1), day(1), day(5))).isEmpty();
    assertThat(mine(unavailability.findByStartDateBetweenAndEndDateBetweenAndArchivedFalse(day(1), day(5), day(1), day(5)), p, q))
        .containsOnly(p1.getId(), q1.getId()).hasSize(2);
    // An end range of days 1–3 drops q1, which ends on day 5.
    assertThat(mine(unavailability.findByStartDateBetweenAndEndDateBetweenAndArchivedFalse(day(1), day(5), day(1), day(3)), p, q))
        .containsExactly(p1.getId());
    assertThat(unavailability.findByDriverAndArchivedFalse(p)).extracting("id").containsOnly(p1.getId(), p2.getId()).hasSize(2);
    assertThat(mine(unavailability.findByArchivedFalse(), p, q)).containsOnly(p1.getId(), p2.getId(), q1.getId())
        .hasSize(3).doesNotContain(gone.getId());
  }

  /**
   * Keeps ids of rows whose driver is among those given, in row order, so other tests' rows drop
   * out.
   */
  private List<Long> mine(Iterable<PilotUnavailability> rows, Driver... ds) {
    List<Long> ids = new ArrayList<>();
    for (PilotUnavailability u : rows) {
      for (Driver d : ds) {
        if (d.getId().equals(u.getDriver().getId())) {
          ids.add(u.getId());
        }
      }
    }
    return ids;
  }
}
