/*
 * Integration tests for the MySQL repositories of driver documents, document types, insurances,
 * driver details, report cards and alerts. Each test builds its own rows through the EntityManager
 * or the repositories, then checks which ids each query returns. Tests that read rows back flush
 * and clear the session first. Hub codes and names get a random suffix from uid, so rows from
 * other tests cannot match. Queries that span the whole table are checked with contains and
 * doesNotContain rather than exact lists. The private helpers at the end create the entities and
 * return their ids.
 */
package com.dortavik.document;

import static com.dortavik.driver.common.enums.DriverDocumentCategory.*;
import static com.dortavik.driver.common.enums.DriverDocumentType.*;
import static com.dortavik.driver.common.enums.DriverInsuranceStatusTypes.*;
import static java.util.Arrays.asList;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;
import static org.junit.Assert.*;

import com.dortavik.common.model.Hub;
import com.dortavik.common.model.pojo.AbstractEntity;
import com.dortavik.driver.common.enums.DriverDocumentCategory;
import com.dortavik.driver.common.enums.DriverDocumentType;
import com.dortavik.driver.common.enums.DriverInsuranceStatusTypes;
import com.dortavik.driver.common.model.*;
import com.dortavik.driver.common.repository.mysql.*;
import com.dortavik.driver.common.repository.mysql.custom.DriverReferenceMysqlRepository;
import com.dortavik.support.BackEndTest;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.joda.time.DateTime;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class DriverDocumentRepositoriesTest extends BackEndTest {

  @Autowired EntityManager em;
  @Autowired DriverDocumentMySQLRepository docs;
  @Autowired DocumentTypeMySQLRepository types;
  @Autowired InsuranceMySQLRepository insurances;
  @Autowired DriverFamilyKidMysqlRepository kids;
  @Autowired DriverFeedbackMySQLRepository feedbacks;
  @Autowired DriverLanguageMysqlRepository languages;
  @Autowired DriverAddressMySQLRepository addresses;
  @Autowired DriverReferenceMysqlRepository references;
  @Autowired PerformanceReportCardMySQLRepository cards;
  @Autowired DriverAlertsMysqlRepository alerts;

  @Test
  public void documentsAreFoundByDriverCategoryTypeInsuranceAndUserEmpCode() {
    String empCode = "E" + uid();
    Long d1 = driver(null, null, false), d2 = driver(null, null, false);
    // em.find returns the managed driver, so the pilot id set here is written at the flush without
    // a separate save.
    em.find(Driver.class, d1).setGeneratedPilotId(empCode);
    Insurance ins = new Insurance();
    em.persist(ins);
    Long pan = doc(d1, ONBOARDING, PAN_CARD).getId(), dl = doc(d2, ONBOARDING, DRIVING_LICENCE).getId();
    DriverDocument billDoc = doc(d1, INSURANCE, HOSPITAL_BILLS);
    // This relies on the saved document staying managed, so the insurance id reaches the database
    // at the flush below.
    billDoc.setInsuranceId(ins.getId());
    Long bill = billDoc.getId();
    // The user's empCode matches d1's generated pilot id, and getPilotProfileEntityDetails is
    // expected to reach d1's documents through that shared code.
    User user = new User();
    user.setEmpCode(empCode);
    em.persist(user);
    em.flush();
    em.clear();

    assertThat(ids(docs.findByDriverId(d1))).containsOnly(pan, bill);
    assertThat(ids(docs.findByDriverIdAndDocumentCategory(d1, INSURANCE))).containsOnly(bill);
    assertThat(ids(docs.findByInsuranceId(ins.getId()))).containsOnly(bill);
    assertThat(ids(docs.findByDriverIdInAndDocumentTypeIn(asList(d1, d2), asList(PAN_CARD, DRIVING_LICENCE))))
        .containsOnly(pan, dl);
    assertEquals(pan, docs.findByDriverDocumentTypeAndDriver(PAN_CARD, d1).getId());
    // d2 has only a driving licence, so the PAN lookup for it returns null, not an empty result.
    assertNull(docs.findByDriverDocumentTypeAndDriver(PAN_CARD, d2));
    assertThat(ids(docs.findByDocumentCategory(ONBOARDING))).contains(pan, dl).doesNotContain(bill);
    assertThat(ids(docs.findByDocumentTypeIn(asList(HOSPITAL_BILLS)))).contains(bill).doesNotContain(pan, dl);
    assertThat(ids(docs.findByDocumentCategoryAndDocumentType(ONBOARDING, PAN_CARD)))
        .contains(pan).doesNotContain(dl, bill);
    assertThat(ids(docs.getPilotProfileEntityDetails(user.getId().longValue(), asList("PAN_CARD", "HOSPITAL_BILLS"))))
        .containsOnly(pan, bill);
  }

  @Test
  public void licencesExpiringAndPanCardsCountOnlyOpenHubLinks() {
    String code = "L" + uid();
    Hub hub = hub(code);
    // Zeroing the milliseconds keeps the boundary case exact: old expires at now minus 3 days to
    // the second, the same instant as the start of the window queried below.
    DateTime now = DateTime.now().withMillisOfSecond(0);
    Long on = driver("On-boarded", hub, false), ended = driver("On-boarded", hub, true), fresh = driver("Created", hub, false);
    Long old = licence(on, now.minusDays(3)), soon = licence(on, now.plusDays(3));
    Long endedOld = licence(ended, now.minusDays(3)), freshOld = licence(fresh, now.minusDays(2));
    pan(on, "pan/1", true, false);
    pan(fresh, "pan/2", false, false);
    pan(on, "pan/3", false, true);
    pan(ended, "pan/4", false, false);
    pan(fresh, null, false, false);

    // endedOld hangs on a closed link and soon expires after now; from the rest, the test expects
    // a count of 1 for this hub code, and 0 for a code no hub has.
    assertEquals(1, (int) docs.getDrivingLicenceExpiring(now, asList(code, "X" + uid())));
    assertEquals(0, (int) docs.getDrivingLicenceExpiring(now, asList("X" + uid())));
    // The one-argument form returns licences that expired before now: old at minus 3 days and
    // freshOld at minus 2, but not soon at plus 3. endedOld is left out because its driver's only
    // hub link is closed.
    assertThat(ids(docs.findDrivingLicenceExpiring(now))).contains(old, freshOld).doesNotContain(soon, endedOld);
    // With the window from minus 3 to plus 4 days, soon and freshOld match. old sits exactly on
    // the window's start and is expected to drop out, so the start bound is exclusive.
    assertThat(ids(docs.findDrivingLicenceExpiring(now.minusDays(3), now.plusDays(4))))
        .contains(soon, freshOld).doesNotContain(old, endedOld);
    // pan/4 hangs on a closed link and the last PAN has no URL. For this hub the test expects 2
    // uploaded and 1 still waiting for verification.
    assertEquals(2, (int) docs.getPancardUploadedCount(asList(code)));
    assertEquals(1, (int) docs.getPancardVerificationPendingCount(asList(code)));
  }

  @Test
  public void documentTypesAreListedAndFilteredByCategory() {
    Long exit = type(EXIT, CLEARANCE), onboarding = type(ONBOARDING, PAN_CARD);
    assertThat(ids(types.getAllDocumentTypes())).contains(exit, onboarding);
    List<DocumentType> exits = types.findByDriverDocumentCategory(EXIT);
    assertThat(ids(exits)).contains(exit).doesNotContain(onboarding);
    // extracting reads the category from each DocumentType returned, so every row of the EXIT
    // query must carry EXIT.
    assertThat(exits).extracting("driverDocumentCategory").containsOnly(EXIT);
  }

  @Test
  public void insurancesAreFoundByHubAndStatusAndKeepTheirStatusHistory() {
    Integer hub = hub("I" + uid()).getId(), other = hub("J" + uid()).getId();
    Long approved = insurance(hub, APPROVED, CREATED, APPROVED), created = insurance(hub, CREATED);
    Long elsewhere = insurance(other, CREATED);
    em.flush();
    em.clear();

    assertThat(ids(insurances.findByHubId(hub))).containsOnly(approved, created);
    assertThat(ids(insurances.findByHubIdAndStatus(hub, CREATED))).containsOnly(created);
    // other holds only a CREATED insurance, so asking it for PROCESSED gives an empty list rather
    // than null.
    assertThat(insurances.findByHubIdAndStatus(other, PROCESSED)).isEmpty();
    assertThat(ids(insurances.findByStatus(CREATED))).contains(created, elsewhere).doesNotContain(approved);
    Insurance read = insurances.findOne(approved);
    // The history rows were only added to the insurance's collection, so this check relies on
    // saving the insurance also saving them, in the order CREATED then APPROVED.
    assertThat(read.getInsuranceStatus()).extracting("insuranceStatus").containsOnly(CREATED, APPROVED);
    assertEquals("Pending insurance payment", read.getCurrentStatus());
  }

  @Test
  public void driverDetailsAreReadByDriverIds() {
    Long d1 = driver(null, null, false), d2 = driver(null, null, false);
    Language language = new Language();
    language.setName("Marathi " + uid());
    em.persist(language);
    // d1 appears twice in the list, so it gets two feedback rows and d2 gets one; that is why the
    // checks below expect 2 for d1 and 3 for both drivers together.
    for (Long d : asList(d1, d1, d2)) {
      DriverFeedback feedback = new DriverFeedback();
      feedback.setDriverId(d);
      feedbacks.save(feedback);
    }
    for (Long d : asList(d1, d2)) {
      DriverFamilyKid kid = new DriverFamilyKid();
      kid.setDriverId(d);
      kid.setBoyCount(d.equals(d1) ? 2 : 1);
      kids.save(kid);
      DriverAddress address = new DriverAddress();
      address.setDriverId(d);
      addresses.save(address);
      DriverReference reference = new DriverReference();
      reference.setDriverId(d);
      references.save(reference);
    }
    DriverLanguage spoken = new DriverLanguage();
    spoken.setDriverId(d1);
    spoken.setLanguage(language);
    languages.save(spoken);
    em.flush();
    em.clear();

    // findByDriverId on kids returns a single row, which holds here because each driver has
    // exactly one kid row.
    assertEquals(2, (int) kids.findByDriverId(d1).getBoyCount());
    assertThat(kids.findByDriverIdIn(asList(d1, d2))).extracting("boyCount").containsOnly(2, 1);
    assertThat(feedbacks.findByDriverId(d1)).hasSize(2);
    assertThat(feedbacks.findByDriverIdIn(asList(d1, d2))).hasSize(3);
    assertEquals(language.getName(), languages.findByDriverId(d1).get(0).getLanguage().getName());
    assertThat(addresses.findByDriverId(d1)).extracting("driverId").containsExactly(d1);
    assertThat(addresses.findByDriverIdIn(asList(d1, d2))).extracting("driverId").containsOnly(d1, d2);
    assertThat(references.findByDriverId(d2)).extracting("driverId").containsExactly(d2);
    assertThat(references.findByDriverIdIn(asList(d1, d2))).hasSize(2);
  }

  @Test
  public void reportCardsAreFoundByMonthHubAndPilotAndUnreviewedOnesCounted() {
    String h1 = "P" + uid(), h2 = "Q" + uid();
    Hub hub1 = hub(h1), hub2 = hub(h2);
    Long p1 = driver(null, hub1, false), p2 = driver(null, hub2, false), p3 = driver(null, hub1, true);
    // p3 now has a closed link to hub1 and an open one to hub2, so its month-5 card, moved, counts
    // under h2 only.
    link(p3, hub2, false);
    PerformanceReportCard april = card(p1, 4, 0);
    Long may = card(p1, 5, 0).getId(), reviewed = card(p2, 5, 1).getId(), moved = card(p3, 5, 0).getId();
    // The change is written at the flush as an update, and onUpdate moves only updatedDate, so the
    // backdated createdDate is kept. That is what puts may ahead of april in the newest-first
    // findByPilotId result below.
    april.setCreatedDate(DateTime.now().minusDays(30));
    em.flush();
    em.clear();

    // moved is left out even though p3 was once linked to hub1, because that link is closed.
    assertThat(ids(cards.findByMonthYearHubCode(5, 2031, h1))).containsExactly(may);
    assertThat(ids(cards.findByMonthYearPilotId(5, 2031, p1))).containsExactly(may);
    assertThat(ids(cards.findByMonthYear(5, 2031))).contains(may, reviewed, moved).doesNotContain(april.getId());
    // Of the month-5 cards under h1 and h2, reviewed has review status 1 and drops out, which
    // leaves may and moved; h1 alone leaves only may.
    assertEquals(2, (int) cards.getCountByMonthYear(5, 2031, asList(h1, h2)));
    assertEquals(1, (int) cards.getCountByMonthYear(5, 2031, asList(h1)));
    assertThat(ids(cards.findByPilotId(p1))).containsExactly(may, april.getId());
  }

  @Test
  public void alertsAreFoundByActiveFlagWithTheirExpiryAsEpochMillis() {
    // nanoTime serves as a pilot id that no other row is likely to share, so filtering on it keeps
    // this test's alerts apart from others in the table.
    long pilot = System.nanoTime();
    DateTime expiry = new DateTime(1900000000123L);
    Long active = alert(pilot, 1, expiry), inactive = alert(pilot, 0, null);
    em.flush();
    em.clear();

    // A native query reads the raw column, to check that the expiry is stored as the
    // epoch-millisecond number itself, with its 123 millisecond part kept.
    assertEquals(1900000000123L, ((Number) em.createNativeQuery(
        "SELECT document_expire_date FROM driver_pending_alerts WHERE id = :id")
        .setParameter("id", active).getSingleResult()).longValue());
    assertThat(alerts.findByIsActive(1)).filteredOn("pilotId", pilot)
        .extracting("id", "documentExpireDate.millis").containsExactly(tuple(active, expiry.getMillis()));
    // An alert saved without an expiry reads back with a null date, so a NULL column maps back to
    // null rather than to the epoch.
    assertThat(alerts.findByIsActive(0)).filteredOn("pilotId", pilot)
        .extracting("id", "documentExpireDate").containsExactly(tuple(inactive, null));
  }

  /**
   * First eight characters of a random UUID, which is enough to keep codes and names from matching
   * rows left by other tests or runs.
   */
  private static String uid() {
    return UUID.randomUUID().toString().substring(0, 8);
  }

  /**
   * Maps entities to their ids, so assertions compare numbers rather than entity objects.
   */
  private static List<Long> ids(List<? extends AbstractEntity> entities) {
    return entities.stream().map(AbstractEntity::getId).collect(Collectors.toList());
  }

  private Hub hub(String code) {
    Hub hub = new Hub();
    hub.setHubCode(code);
    em.persist(hub);
    return hub;
  }

  /**
   * Persists a driver with the given status and, when a hub is given, a link to it that is closed
   * if ended is true. It returns the id that persist has already filled.
   */
  private Long driver(String status, Hub hub, boolean ended) {
    Driver driver = new Driver();
    driver.setCurrentStatus(status);
    em.persist(driver);
    if (hub != null) {
      link(driver.getId(), hub, ended);
    }
    return driver.getId();
  }

  private void link(Long driverId, Hub hub, boolean ended) {
    DriverHub link = new DriverHub();
    link.setDriverId(driverId);
    link.setHub(hub);
    // A closed link gets yesterday as its end date, while an open one keeps null, which is what
    // the open-hub queries select on.
    link.setEndDate(ended ? DateTime.now().minusDays(1) : null);
    em.persist(link);
  }

  private DriverDocument doc(Long driverId, DriverDocumentCategory category, DriverDocumentType type) {
    DriverDocument doc = new DriverDocument();
    doc.setDriverId(driverId);
    doc.setDocumentCategory(category);
    doc.setDocumentType(type);
    return docs.save(doc);
  }

  /**
   * The expiry is set after save, so it reaches the database through the managed entity at the
   * next flush rather than through a second save.
   */
  private Long licence(Long driverId, DateTime expiry) {
    DriverDocument doc = doc(driverId, ONBOARDING, DRIVING_LICENCE);
    doc.setExpiryDate(expiry);
    return doc.getId();
  }

  private void pan(Long driverId, String url, boolean verified, boolean applicationForm) {
    DriverDocument doc = doc(driverId, ONBOARDING, PAN_CARD);
    doc.setDocumentURL(url);
    doc.setUploadedDocVerified(verified);
    doc.setApplicationForm(applicationForm);
  }

  private Long type(DriverDocumentCategory category, DriverDocumentType name) {
    DocumentType type = new DocumentType();
    type.setDriverDocumentCategory(category);
    type.setDocumentTypeName(name);
    return types.save(type).getId();
  }

  /**
   * Builds the status history in the order given and sets each row's insurance link as well as
   * adding it to the collection, so both sides agree before the single save.
   */
  private Long insurance(Integer hubId, DriverInsuranceStatusTypes status, DriverInsuranceStatusTypes... history) {
    Insurance insurance = new Insurance();
    insurance.setHubId(hubId);
    insurance.setStatus(status);
    for (DriverInsuranceStatusTypes step : history) {
      DriverInsuranceStatus row = new DriverInsuranceStatus();
      row.setInsurance(insurance);
      row.setInsuranceStatus(step);
      insurance.getInsuranceStatus().add(row);
    }
    return insurances.save(insurance).getId();
  }

  /**
   * Every card is dated to year 2031, the year the report-card queries above ask for.
   */
  private PerformanceReportCard card(Long pilotId, int month, int reviewStatus) {
    PerformanceReportCard card = new PerformanceReportCard();
    card.setPilotId(pilotId);
    card.setMonth(month);
    card.setYear(2031);
    card.setReviewStatus(reviewStatus);
    return cards.save(card);
  }

  private Long alert(long pilotId, int active, DateTime expiry) {
    DriverAlerts alert = new DriverAlerts();
    alert.setPilotId(pilotId);
    alert.setIsActive(active);
    alert.setDocumentExpireDate(expiry);
    return alerts.save(alert).getId();
  }
}
