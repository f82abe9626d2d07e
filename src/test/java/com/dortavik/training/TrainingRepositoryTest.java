/*
 * Checks the training, driver training, training type and payout repositories against the database
 * of BackEndTest, whose tables may also hold other rows. Helpers create hubs, trainings and
 * drivers whose names carry a random tag, and record the ids of trainings in made and of drivers
 * in mine. The ids, rows and of helpers keep only those recorded ids before comparing, so the
 * tests can assert exact results. Native finders return Object arrays, which rows reads by column
 * position.
 */
package com.dortavik.training;

import static java.util.stream.Collectors.*;
import static org.junit.Assert.*;

import com.dortavik.common.model.Hub;
import com.dortavik.common.model.pojo.AbstractEntity;
import com.dortavik.driver.common.model.*;
import com.dortavik.driver.common.repository.mysql.*;
import com.dortavik.support.BackEndTest;
import java.util.*;
import javax.persistence.EntityManager;
import org.joda.time.DateTime;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class TrainingRepositoryTest extends BackEndTest {
  @Autowired TrainingMySQLRepository trainings;
  @Autowired DriverTrainingMySQLRepository driverTrainings;
  @Autowired TrainingTypeMySQLRepository types;
  @Autowired PayoutMYSQLRepository payouts;
  @Autowired EntityManager em;

  final String tag = "T" + UUID.randomUUID().toString().substring(0, 8);
  /**
   * Noon of the current day, so adding or subtracting whole days lands on noon of the neighbouring
   * days.
   */
  final DateTime today = DateTime.now().withTimeAtStartOfDay().plusHours(12);
  final Set<Long> mine = new HashSet<>(), made = new HashSet<>();
  /**
   * Created by the first training call and shared by every training in the test.
   */
  TrainingType type;

  /**
   * Builds one archived training, one in the other hub, a parent with a trainer and a seven-day
   * recur pattern, and its recurrence a week later. The active lists drop the archived training;
   * the selection lists also drop the recurrence.
   */
  @Test
  public void listsActiveTrainingsByHubAndForSelectionAndFindsOneByNameTrainerAndStart() throws Exception {
    Hub pnq = hub("PNQ"), blr = hub("BLR");
    User trainer = new User();
    em.persist(trainer);
    Training b = training("B", blr, today.plusDays(2)), gone = training("C", pnq, today);
    gone.setArchived(true);
    Training a = training("A", pnq, today.plusDays(1));
    a.setTrainer(trainer);
    TrainingRecurPattern pattern = new TrainingRecurPattern();
    pattern.setTraining(a);
    pattern.setRecurInterval(7);
    a.setTrainingRecurPattern(pattern);
    trainings.save(a);
    em.flush();
    // Leaves more than a second between the parent's flush and the recurrence, so
    // second-resolution timestamps of the two differ.
    Thread.sleep(1100);
    Training rec = training("A", pnq, today.plusDays(8));
    rec.setRecurringTrainingId(a.getId());
    em.flush();
    em.clear();

    assertEquals(ids(rec, a), ids(trainings.findAllActiveInHub(pnq.getHubCode())));
    assertEquals(ids(rec, a, b), ids(trainings.findAllActive()));
    assertEquals(ids(a, b), ids(trainings.findAllActiveForSelection()));
    assertEquals(ids(a), ids(trainings.findAllActiveInHubForSelection(pnq.getHubCode())));
    assertTrue(trainings.findAllActiveInHubForSelection(tag + "XXX").isEmpty());
    assertEquals(ids(rec), ids(trainings.findAllActiveRecurrences(a.getId())));
    Training found = trainings.findOne(tag + "A", trainer.getId(), today.plusDays(1));
    assertEquals(a.getId(), found.getId());
    assertEquals(7, (int) found.getTrainingRecurPattern().getRecurInterval());
    assertEquals(tag, types.findOne(found.getTrainingType().getId()).getTrainingTypeName());
    // One second past the stored start finds nothing, so findOne matches the start time exactly.
    assertNull(trainings.findOne(tag + "A", trainer.getId(), today.plusDays(1).plusSeconds(1)));
  }

  /**
   * Of four drivers, two are onboarded and linked to the hub-bound training, one of them without a
   * hub; a third is archived and a fourth has status Applied. Only the two onboarded, unarchived
   * drivers appear.
   */
  @Test
  public void readsDriverRowsOfTrainingsLeavingOutArchivedAndNotOnboardedDrivers() {
    Hub pnq = hub("PNQ");
    Training t = training("A", pnq, today), u = training("B", null, today);
    Driver amit = driver("Amit", pnq), bala = driver("Bala"), old = driver("Ajay", pnq);
    old.setArchived(true);
    driver("Aman", pnq).setCurrentStatus("Applied");
    assign(amit, t);
    assign(bala, t);
    assign(old, t);
    assign(bala, u).setAttended(true);
    em.flush();

    // Three drivers are assigned to this training, and the first value read back is 2 because the
    // archived one is left out.
    assertEquals(2, ((Number) trainings.findDriverDetailsInTraining(t.getId()).get(0)).intValue());
    // Columns 2 and 3 hold the name and hub code; the driver without a hub prints null through
    // String.valueOf.
    assertEquals("Amit PNQ|Bala null", rows(trainings.findAllOnboardedDrivers(), 0, 2, 3));
    assertEquals("Amit PNQ", rows(trainings.findAllOnboardedDriversInHub(pnq.getHubCode()), 0, 2, 3));
    // Sorted here because the row order is not asserted: training name and attended flag for each
    // assignment of the two drivers.
    assertEquals("A false|A false|B true", Arrays.stream(rows(trainings.findAllOnboardedDriversTrainings(
        Arrays.asList(amit.getId(), bala.getId())), 1, 3, 2).split("\\|")).sorted().collect(joining("|")));
    // This query puts the driver id in column 1 and gives the hub id, not its code, in column 5.
    assertEquals("Amit " + pnq.getId() + "|Bala null", rows(trainings.findAllOnboardedDriversOfTrainings(t.getId()), 1, 4, 5));
  }

  @Test
  public void picksElapsedSeriesAndNotificationWindowsByStartDate() {
    Hub pnq = hub("PNQ");
    List<Long> series = new ArrayList<>();
    // Start dates lie 0, 2, 2 and 5 days back; the third training, at index 2, points at the
    // second as its parent.
    for (int days : new int[] {0, 2, 2, 5}) {
      Training s = training("S" + days, null, today.minusDays(days));
      s.setRecurring(true);
      s.setRecurringTrainingId(series.size() == 2 ? series.get(1) : null);
      series.add(s.getId());
    }
    Driver amit = driver("Amit");
    assign(amit, training("P", pnq, today.minusDays(1)));
    assign(amit, training("N", pnq, today));
    assign(amit, training("X", null, today.plusDays(1)));
    Training off = training("O", pnq, today.plusDays(1));
    off.setArchived(true);
    assign(amit, off);
    assign(amit, training("L", pnq, today.plusDays(3)));
    em.flush();

    // Only the second series training has a recurrence pointing at it, and it alone is expected;
    // today's, the one five days back and the recurrence itself are not.
    assertEquals(series.subList(1, 2), trainings.findAllElapsedRecurrentTrainings().stream()
        .map(id -> ((Number) id).longValue()).filter(series::contains).collect(toList()));
    // Of the assigned trainings, yesterday's and the archived one drop out; the rest come in start
    // order: today, tomorrow, three days ahead.
    assertEquals("N|X|L", rows(trainings.findAllTrainingNotifications(), 1, 4));
    assertEquals("N|L", rows(trainings.findAllTrainingNotificationsInHub(pnq.getHubCode()), 1, 4));
    // The upcoming list keeps today's and tomorrow's trainings but not the one three days ahead,
    // and expects tomorrow's first.
    assertEquals("X|N", rows(trainings.findAllUpcomingTrainingNotifications(), 1, 4));
  }

  /**
   * The archived assignment is missing from every list, and for a driver with two assignments the
   * newer one comes first.
   */
  @Test
  public void listsDriverTrainingsNewestFirstWithoutArchivedRows() throws Exception {
    Training t = training("A", null, today), u = training("B", null, today);
    Driver amit = driver("Amit"), bala = driver("Bala");
    DriverTraining first = assign(amit, t);
    assign(bala, t).setArchived(true);
    em.flush();
    Thread.sleep(1100);
    DriverTraining second = assign(bala, u), third = assign(amit, u);
    em.flush();
    em.clear();

    assertEquals(ids(first), ids(driverTrainings.findByTrainingId(t.getId())));
    assertEquals(ids(third, first), ids(driverTrainings.findByDriverId(amit.getId())));
    assertEquals(ids(second), ids(driverTrainings.findByDriverId(bala.getId())));
  }

  /**
   * Payouts reach hubs through driver-hub links: one driver is linked to both hubs, one to the
   * first only, one to none. One payout falls in month 12 of 1986, the rest in 1987.
   */
  @Test
  public void findsPayoutsByHubPilotYearAndMonthThroughHubLinks() {
    Hub pnq = hub("PNQ"), blr = hub("BLR");
    Long a = driver("a", pnq, blr).getId(), b = driver("b", pnq).getId(), c = driver("c").getId();
    int y = 1987;
    pay(a, y, 1, "a1");
    pay(a, y, 2, "a2");
    pay(a, y - 1, 12, "a0");
    pay(b, y, 1, "b1");
    pay(c, y, 1, "c1");
    em.flush();
    em.clear();
    String p = pnq.getHubCode(), q = blr.getHubCode();

    assertEquals("a0 a1 a2 b1", of(payouts.findAllByHubCode(p)));
    assertEquals("a0 a1 a2", of(payouts.findAllByHubCode(q)));
    assertEquals("c1", of(payouts.findByPilotId(c)));
    assertEquals("a0 a1 a2", of(payouts.findByPilotIdAndHubCode(a, q)));
    // The second driver has no link to the other hub, so nothing matches and of returns an empty
    // string.
    assertEquals("", of(payouts.findByPilotIdAndHubCode(b, q)));
    assertEquals("a1 a2 b1 c1", of(payouts.findByRegisterYear(y)));
    assertEquals("a1 a2", of(payouts.findByPilotIdInYear(a, y)));
    assertEquals("a1 a2 b1", of(payouts.findByHubCodeInYear(p, y)));
    assertEquals("a0", of(payouts.findByPilotIdandHubCodeInYear(a, p, y - 1)));
    assertEquals("a1 b1 c1", of(payouts.findByRegisterYearAndMonth(y, 1)));
    assertEquals("a2", of(payouts.findByRegisterYearAndMonthAndPilotId(y, 2, a)));
    assertEquals("a1 b1", of(payouts.findByRegisterYearAndMonthAndHubCode(y, 1, p)));
    assertEquals("b1", of(payouts.findByRegisterYearAndMonthAndPilotIdAndHubCode(y, 1, b, p)));
  }

  Hub hub(String code) {
    Hub h = new Hub();
    h.setHubCode(tag + code);
    h.setCity(h.getHubCode());
    em.persist(h);
    return h;
  }

  /**
   * The saved id goes into made, and the entity itself is returned so callers can still change it
   * before the next flush.
   */
  Training training(String name, Hub hub, DateTime start) {
    if (type == null) {
      type = new TrainingType();
      type.setTrainingTypeName(tag);
      types.save(type);
    }
    Training t = new Training();
    t.setTrainingName(tag + name);
    t.setHub(hub);
    t.setStartDate(start);
    t.setTrainingType(type);
    made.add(trainings.save(t).getId());
    return t;
  }

  Driver driver(String name, Hub... hubs) {
    Driver d = new Driver();
    d.setFullName(name);
    // The onboarded-driver queries in these tests select on this status; setting Applied
    // afterwards drops a driver from them.
    d.setCurrentStatus("On-boarded");
    em.persist(d);
    for (Hub h : hubs) {
      DriverHub link = new DriverHub();
      link.setDriverId(d.getId());
      link.setHub(h);
      em.persist(link);
    }
    mine.add(d.getId());
    return d;
  }

  DriverTraining assign(Driver d, Training t) {
    DriverTraining dt = new DriverTraining();
    dt.setDriverId(d.getId());
    dt.setTrainingId(t.getId());
    return driverTrainings.save(dt);
  }

  void pay(Long pilotId, int year, int month, String label) {
    Payout p = new Payout();
    p.setPilotId(pilotId);
    p.setRegisterYear(year);
    p.setRegisterMonth(month);
    p.setGeneratedPilotId(label);
    payouts.save(p);
  }

  String of(List<Payout> list) {
    // Sorting makes the result independent of query order; payouts of drivers from outside this
    // test are filtered out.
    return list.stream().filter(p -> mine.contains(p.getPilotId())).map(Payout::getGeneratedPilotId)
        .sorted().collect(joining(" "));
  }

  List<Long> ids(AbstractEntity... es) {
    return ids(Arrays.asList(es));
  }

  List<Long> ids(List<? extends AbstractEntity> list) {
    // Entities other than trainings pass through; trainings this test did not make are dropped,
    // and the list order is kept.
    return list.stream().filter(e -> !(e instanceof Training) || made.contains(e.getId()))
        .map(AbstractEntity::getId).collect(toList());
  }

  /** Rows of this test's drivers (driver id in column key), as the given columns. */
  String rows(List<Object> rows, int key, int... cols) {
    // The tag is removed from each value, so codes and names read as PNQ or A, and rows keep the
    // order the query gave.
    return rows.stream().map(r -> (Object[]) r).filter(r -> mine.contains(((Number) r[key]).longValue()))
        .map(r -> Arrays.stream(cols).mapToObj(c -> String.valueOf(r[c]).replace(tag, ""))
            .collect(joining(" "))).collect(joining("|"));
  }
}
