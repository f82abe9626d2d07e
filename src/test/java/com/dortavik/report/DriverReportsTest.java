/*
 * Checks the custom report repositories and the asset and exit repositories against drivers, hubs,
 * phones, assets, status rows, exits and users built through the entity manager and native SQL.
 * Codes, statuses and names are suffixed with a per-instance key, and two hubs with such codes are
 * made before each test, so report queries can be narrowed to this test's rows. The helper sql
 * flushes pending entities before each native statement and clears the persistence context after
 * it, so native updates act on rows already written and later reads see their effect. Report rows
 * are expected to carry ids as ints and dates as epoch milliseconds in BigInteger, which is what
 * id() and ms() build for comparison.
 */
package com.dortavik.report;

import static java.util.Arrays.asList;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.in;
import static org.assertj.core.api.Assertions.tuple;

import com.dortavik.common.model.Hub;
import com.dortavik.driver.common.enums.DriverAssetTypeEnumeration;
import com.dortavik.driver.common.enums.ExitStatus;
import com.dortavik.driver.common.model.Driver;
import com.dortavik.driver.common.model.DriverAsset;
import com.dortavik.driver.common.model.DriverExit;
import com.dortavik.driver.common.model.DriverHub;
import com.dortavik.driver.common.model.DriverPhone;
import com.dortavik.driver.common.model.DriverStatus;
import com.dortavik.driver.common.repository.mysql.DriverAssetMYSQLRepository;
import com.dortavik.driver.common.repository.mysql.ExitdriverMySQLRepository;
import com.dortavik.driver.common.repository.mysql.custom.AutomatedDriverMysqlCustomRepository;
import com.dortavik.driver.common.repository.mysql.custom.DriverAssetsMysqlCustomRepository;
import com.dortavik.driver.common.repository.mysql.custom.DriverBasicInfoCustomRepository;
import com.dortavik.driver.common.repository.mysql.custom.DriverExitMysqlCustomRepository;
import com.dortavik.driver.common.repository.mysql.custom.DriverStatusCustomRepository;
import com.dortavik.support.BackEndTest;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class DriverReportsTest extends BackEndTest {

  /**
   * Fixed UTC instant used as every current-status date, closed hub end date, forced exit date and
   * previous joining date.
   */
  private static final DateTime T = new DateTime(2024, 3, 1, 10, 0, DateTimeZone.UTC);
  /**
   * Truncated to whole seconds. Every driver's joining date is set from it and later compared
   * exactly, either as epoch milliseconds or as a Timestamp.
   */
  private static final DateTime NOW = DateTime.now().withMillisOfSecond(0);
  private static final DriverAssetTypeEnumeration UNIFORM = DriverAssetTypeEnumeration.UNIFORM;

  @Autowired EntityManager em;
  @Autowired DriverBasicInfoCustomRepository basicInfo;
  @Autowired AutomatedDriverMysqlCustomRepository automated;
  @Autowired DriverAssetsMysqlCustomRepository driverAssets;
  @Autowired DriverAssetMYSQLRepository assets;
  @Autowired DriverStatusCustomRepository statuses;
  @Autowired DriverExitMysqlCustomRepository exitReports;
  @Autowired ExitdriverMySQLRepository exits;

  /**
   * System time in nanoseconds written in base 36. It is appended to status, hub and pilot codes
   * so queries by those values match only this instance's rows.
   */
  private final String k = Long.toString(System.nanoTime(), 36);
  private final String s = "S" + k;
  private final String ha = "A" + k;
  private final String hb = "B" + k;
  private Hub a;
  private Hub b;

  @Before
  public void hubs() {
    a = hub(ha);
    b = hub(hb);
  }

  @Test
  public void basicInfoListsDriversWithAnOpenHubAndDatesAsEpochMillis() throws Exception {
    // The last driver's hub link is closed, so the report expects it to be absent everywhere. The
    // first driver gets the only phone number. The exit statuses are settled, none and pending,
    // one per driver.
    Driver amit = driver("Amit", s, a, true, "9000");
    Driver bala = driver("Bala", s, b, true);
    Driver chand = driver("Chand", s, a, true);
    Driver dev = driver("Dev", s, a, false);
    exit(amit, a, ExitStatus.SETTLED);
    exit(bala, b, null);
    exit(chand, a, ExitStatus.APPROVAL_PENDING);
    BigInteger user = user(amit.getGeneratedPilotId());

    // Results keep the order of the ids passed, and the closed-hub driver is dropped. Drivers with
    // no phone get a null contact number.
    assertThat(basicInfo.findDriversByDriverIds(asList(amit.getId(), bala.getId(), chand.getId(), dev.getId())))
        .extracting("pilotName", "pilotId", "pilotCode", "currentHub", "pilotContactNumber", "doj", "currentStatusDate")
        .containsExactly(tuple("Amit", id(amit), "Amit" + k, ha, "9000", ms(NOW), ms(T)),
            tuple("Bala", id(bala), "Bala" + k, hb, null, ms(NOW), ms(T)),
            tuple("Chand", id(chand), "Chand" + k, ha, null, ms(NOW), ms(T)));
    assertThat(basicInfo.findDriverByDriverId(chand.getId()).getCurrentHub()).isEqualTo(ha);
    assertThat(basicInfo.findDriverByDriverId(dev.getId())).isNull();
    assertThat(basicInfo.findDriversByStatus(s)).hasSize(3);
    assertThat(basicInfo.findDriversByStatusAndHubCode(s, ha)).extracting("pilotName").containsExactly("Amit", "Chand");
    assertThat(basicInfo.findDriversByStatusAndHubCodes(s, asList(hb, "none"))).extracting("pilotName")
        .containsExactly("Bala");

    // The settled report is expected to include the driver whose exit has no status as well as the
    // settled one, and to leave out the pending one.
    assertThat(basicInfo.findSettledDriversByStatus(s)).extracting("pilotName").containsExactly("Amit", "Bala");
    assertThat(basicInfo.findSettledDriversByStatusAndHubCode(s, ha)).extracting("pilotName").containsExactly("Amit");
    assertThat(basicInfo.findSettledDriversByStatusAndHubCodes(s, asList(ha, hb))).extracting("pilotName")
        .containsExactly("Amit", "Bala");
    // user() inserted a User whose emp code equals the first driver's generated pilot id, and that
    // user's id is expected as the match for this driver.
    assertThat(basicInfo.getUserIdsForDriver()).filteredOn("driverId", id(amit)).extracting("userId")
        .containsExactly(user);
  }

  @Test
  public void automatedListsActiveDriversByStatusAndHub() throws Exception {
    Driver amit = driver("Amit", s, a, true);
    Driver bala = driver("Bala", "Q" + k, b, true);
    driver("Chand", s, a, false);

    // The driver with a closed hub link is excluded even though its status is in the list.
    assertThat(automated.findAllActiveByStatus(asList(s, "Q" + k)))
        .extracting("fullName", "driverId", "generatedPilotId", "hubCode")
        .containsExactly(tuple("Amit", id(amit), "Amit" + k, ha), tuple("Bala", id(bala), "Bala" + k, hb));
    assertThat(automated.findAllActiveInHubByStatus(ha, asList(s, "Q" + k))).extracting("fullName")
        .containsExactly("Amit");
    assertThat(automated.findAllActiveInHubsByStatus(asList(ha, hb), asList("Q" + k))).extracting("fullName")
        .containsExactly("Bala");
  }

  @Test
  public void assetReportsTakeOnboardedDriversWithOnePhoneAndCountByEnumName() throws Exception {
    // The first driver has two phones but must still appear once, with the first number. The third
    // driver is Exited, which keeps it out of the onboarded reports.
    Driver amit = driver("Amit", "On-boarded", a, true, "1", "2");
    Driver bala = driver("Bala", "On-boarded", b, true);
    Driver chand = driver("Chand", "Exited", a, true);
    DriverAsset amitUniform = asset(amit, UNIFORM, "ACK");
    asset(amit, DriverAssetTypeEnumeration.TOOLKIT, "ACK");
    DriverAsset balaUniform = asset(bala, UNIFORM, "PENDING");
    asset(chand, UNIFORM, "ACK");
    List<Long> ids = asList(amit.getId(), bala.getId());

    assertThat(driverAssets.findAllActiveByStatus()).filteredOn("pilotId", in(ids.toArray()))
        .extracting("pilotId", "pilotCode", "pilotPitStop", "phoneNumber")
        .containsExactly(tuple(amit.getId(), "Amit" + k, ha, "1"), tuple(bala.getId(), "Bala" + k, hb, null));
    assertThat(driverAssets.findAllActiveOnboardedInHub(ha)).extracting("fullName").containsExactly("Amit");
    assertThat(driverAssets.findAllActiveOnboardedInHubs(asList(ha, hb))).extracting("fullName")
        .containsExactly("Amit", "Bala");

    assertThat(assets.findByPilotIdAssetType(amit.getId(), UNIFORM)).containsExactly(amitUniform);
    // Only one UNIFORM asset is ACK for an On-boarded driver in these hubs. The second driver's is
    // PENDING, and the third driver is Exited.
    assertThat(assets.getAssetAcknowledgementCount(UNIFORM, "ACK", asList(ha, hb), "On-boarded")).isEqualTo(1);
    // TOOLKIT is excluded, and the later-saved uniform has the larger id, so it comes first in
    // descending order.
    assertThat(assets.findByPilotIdInAndAssetTypeNotInOrderByIdDesc(ids, asList(DriverAssetTypeEnumeration.TOOLKIT)))
        .containsExactly(balaUniform, amitUniform);
    assertThat(assets.findByPilotIdIn(ids)).hasSize(3);
  }

  @Test
  public void statusReportsFindInactiveSpellsAndJoiningDatesOfUsers() throws Exception {
    Driver rej = driver("Rej", "Rejoined", a, true);
    Driver ina = driver("Ina", "Inactive", a, true);
    // Two Inactive rows for the rejoined driver, then a Rejoined row at T that records an old
    // pilot code and T as the previous joining date.
    status(rej, "Inactive", T.minusDays(10), null);
    status(rej, "Inactive", T.minusDays(5), null);
    status(rej, "Rejoined", T, "OLD" + k);
    // The arguments are evaluated first, so exit() persists the pending exit. sql() flushes it
    // before the native update sets it to REJECTED with last update T.
    sql("UPDATE driver_exit SET exit_status = ?1, last_updated_date = ?2 WHERE driver_exit_id = ?3",
        "REJECTED", T, exit(rej, a, ExitStatus.APPROVAL_PENDING).getId());
    exit(rej, a, ExitStatus.SETTLED);
    BigInteger u1 = user("Rej" + k);
    BigInteger u2 = user("Ina" + k);
    BigInteger old = user("OLD" + k);
    Timestamp doj = new Timestamp(NOW.getMillis());

    // The rejoined driver's spell runs from its later Inactive row at T minus 5 days to the
    // Rejoined row at T. The other driver has no status rows, so its spell starts at its current
    // status date T and has no end.
    assertThat(statuses.getDriversInactiveBetween(T.minusHours(1), T.plusHours(1))).filteredOn("userId", in(u1, u2))
        .extracting("userId", "startTimestamp", "endTimestamp", "status")
        .containsOnly(tuple(u1, ms(T.minusDays(5)), ms(T), "Inactive"), tuple(u2, ms(T), null, "Inactive"));
    // One hour after T the first spell has closed, so only the open spell still overlaps the
    // window.
    assertThat(statuses.getDriversInactiveBetween(T.plusHours(1), T.plusHours(2))).filteredOn("userId", in(u1, u2))
        .extracting("userId").containsExactly(u2);

    assertThat(statuses.getDojForDrivers(asList(u1.longValue(), u2.longValue())))
        .extracting("driverId", "userId", "empCode", "doj")
        .containsOnly(tuple(id(rej), u1, "Rej" + k, doj), tuple(id(ina), u2, "Ina" + k, doj));
    // The window spans NOW, the joining date set by driver(). The row is matched to the user whose
    // emp code is the old pilot code, and it carries T from the Rejoined status row as the earlier
    // joining date.
    assertThat(statuses.getPreviousDojForRejoinDriversBetween(NOW.minusHours(1), NOW.plusHours(1)))
        .filteredOn("userId", old).extracting("driverId", "empCode", "doj")
        .containsExactly(tuple(id(rej), "OLD" + k, new Timestamp(T.getMillis())));
  }

  @Test
  public void exitReportsFilterByHubAndStatusAndLeaveOutRejoinedAndRejected() throws Exception {
    // Counts are taken before any inserts so the REJOINED check below can subtract rows that
    // already existed.
    Map<String, Long> before = counts(exits.findExitCount());
    Driver amit = driver("Amit", s, a, true);
    Driver bala = driver("Bala", s, a, true);
    Driver chand = driver("Chand", s, b, true);
    Driver dev = driver("Dev", s, a, true);
    DriverExit settled = exit(amit, a, ExitStatus.SETTLED);
    DriverExit pending = exit(bala, a, ExitStatus.APPROVAL_PENDING);
    exit(chand, b, ExitStatus.SETTLED);

    assertThat(exits.findByHubCode(ha)).containsOnly(settled, pending);
    assertThat(exits.findByStatus(asList(ExitStatus.SETTLED))).filteredOn("hub.id", a.getId()).containsExactly(settled);
    assertThat(exits.findByHubAndStatus(hb, asList(ExitStatus.SETTLED))).extracting("driverId")
        .containsExactly(chand.getId());
    em.flush();
    em.clear();
    // After clear, the loaded exit is a new instance, so the ids are compared rather than the
    // objects.
    assertThat(exits.findByDriver(bala).getId()).isEqualTo(pending.getId());

    Long rejected = exit(dev, a, ExitStatus.APPROVAL_PENDING).getId();
    Long rejoined = exit(driver("Eve", s, a, true), a, ExitStatus.APPROVAL_PENDING).getId();
    // The last two exits are moved to REJECTED and REJOINED with native SQL. The settled exit gets
    // T as both its last update and its last working day.
    sql("UPDATE driver_exit SET exit_status = ?1 WHERE driver_exit_id = ?2", "REJECTED", rejected);
    sql("UPDATE driver_exit SET exit_status = ?1 WHERE driver_exit_id = ?2", "REJOINED", rejoined);
    sql("UPDATE driver_exit SET last_updated_date = ?1, last_working_day = ?1 WHERE driver_exit_id = ?2",
        T, settled.getId());

    assertThat(counts(exits.findExitCount()).get("REJOINED") - before.getOrDefault("REJOINED", 0L)).isEqualTo(1);
    // Hub a ends up with one exit in each of four statuses: settled, pending, rejected and
    // rejoined. The other hub's exit is not counted.
    assertThat(counts(exits.findExitCount(a.getId()))).hasSize(4).containsEntry("SETTLED", 1L)
        .containsEntry("APPROVAL_PENDING", 1L);

    assertThat(exitReports.findAll()).filteredOn("pilotId", id(amit))
        .extracting("pistop", "pilotCode", "exitStatus", "lastWorkingDay", "lastUpdatedDate", "fnfApprovalDate")
        .containsExactly(tuple(ha, "Amit" + k, "SETTLED", ms(T), ms(T), ms(T)));
    assertThat(exitReports.findByHubCode(ha)).extracting("pilotName").containsOnly("Amit", "Bala");
    // Hub and status filters pick the settled and rejected exits. Without a status filter,
    // findByHubCode returns neither the rejected nor the rejoined one.
    assertThat(exitReports.findByHubAndStatuses(ha, asList("SETTLED", "REJECTED"))).extracting("pilotName")
        .containsOnly("Amit", "Dev");
    assertThat(exitReports.findByStatuses(asList("REJOINED", "SETTLED"))).filteredOn("pistop", in(ha, hb))
        .extracting("pilotName").containsOnly("Amit", "Chand", "Eve");
    // The settled exit's last update is exactly T, so a window from one second before to one
    // second after finds it.
    assertThat(exitReports.findByStatusAndUpdatedDateBetween("SETTLED", T.minusSeconds(1), T.plusSeconds(1)))
        .filteredOn("pistop", in(ha, hb)).extracting("pilotName").containsExactly("Amit");
    // A window starting exactly at T finds nothing, so the query is expected to exclude its lower
    // bound.
    assertThat(exitReports.findByStatusAndUpdatedDateBetween("SETTLED", T, T.plusSeconds(1)))
        .filteredOn("pistop", in(ha, hb)).isEmpty();
  }

  private static int id(Driver driver) {
    return driver.getId().intValue();
  }

  /**
   * Report rows hold dates as epoch milliseconds in a BigInteger, so expected values are built the
   * same way.
   */
  private static BigInteger ms(DateTime time) {
    return BigInteger.valueOf(time.getMillis());
  }

  private Hub hub(String code) {
    Hub hub = new Hub();
    hub.setHubCode(code);
    em.persist(hub);
    return hub;
  }

  /**
   * Persists the driver, then one hub link that is open or closed at T, then one row per phone
   * number given, in that order.
   */
  private Driver driver(String name, String status, Hub hub, boolean open, String... phones) throws Exception {
    Driver d = new Driver();
    d.setFullName(name);
    d.setGeneratedPilotId(name + k);
    d.setCurrentStatus(status);
    d.setCurrentStatusDate(T);
    d.setDateOfJoining(NOW);
    em.persist(d);
    DriverHub link = new DriverHub();
    link.setDriverId(d.getId());
    link.setHub(hub);
    link.setEndDate(open ? null : T);
    em.persist(link);
    for (String number : phones) {
      DriverPhone phone = new DriverPhone();
      phone.setDriverId(d.getId());
      phone.setPhoneNumber(number);
      em.persist(phone);
    }
    return d;
  }
  private DriverExit exit(Driver driver, Hub hub, ExitStatus status) {
    DriverExit exit = new DriverExit();
    exit.setDriverId(driver.getId());
    exit.setHub(hub);
    exit.setStatus(status);
    em.persist(exit);
    return exit;
  }

  private DriverAsset asset(Driver driver, DriverAssetTypeEnumeration type, String status) {
    DriverAsset asset = new DriverAsset();
    asset.setPilotId(driver.getId());
    asset.setAssetType(type);
    asset.setAssetStatus(status);
    return assets.save(asset);
  }

  private void status(Driver driver, String status, DateTime date, String previousCode) {
    DriverStatus row = new DriverStatus();
    row.setDriverId(driver.getId());
    row.setDriverStatus(status);
    row.setStatusDate(date);
    row.setPreviousPilotCode(previousCode);
    // The previous joining date is filled in only when a previous pilot code is given.
    row.setPreviousDateOfJoining(previousCode == null ? null : T);
    em.persist(row);
  }

  private BigInteger user(String empCode) {
    // The row is inserted with native SQL, and MySQL's LAST_INSERT_ID returns the id generated by
    // that insert on the same connection.
    sql("INSERT INTO User (emp_code) VALUES (?1)", empCode);
    return (BigInteger) em.createNativeQuery("SELECT LAST_INSERT_ID()").getSingleResult();
  }

  private void sql(String sql, Object... values) {
    // Pending persists must reach the database before the native statement, or it could not see or
    // update them.
    em.flush();
    Query query = em.createNativeQuery(sql);
    for (int i = 0; i < values.length; i++) {
      query.setParameter(i + 1, values[i]);
    }
    query.executeUpdate();
    // The native statement bypasses the persistence context, so clearing it keeps later reads from
    // returning stale entities.
    em.clear();
  }

  private static Map<String, Long> counts(List<Object> rows) {
    // Each row is a status name and a count. toMap throws on a repeated status, so each status is
    // expected at most once.
    return rows.stream().map(Object[].class::cast)
        .collect(Collectors.toMap(row -> (String) row[0], row -> ((Number) row[1]).longValue()));
  }
}
