/*
 * Checks the MongoDB repositories for driver index data, satisfaction surveys, pilot attendance
 * and trial feedback. Before each test every document of those four mapped types is removed, so
 * counts and full listings only see what the test saves. Dates are built as offsets from one fixed
 * instant, and the helpers raw, survey and attendance save documents whose differing fields drive
 * each finder's filter and sort. The assertions fix which documents each derived finder returns,
 * in what order when a Sort is passed, and whether a missing match comes back as null or an empty
 * list.
 */
package com.dortavik.mongo;

import static com.dortavik.driver.common.enums.AggregationLevel.DRIVER;
import static com.dortavik.driver.common.enums.AggregationLevel.HUB;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;
import static org.springframework.data.domain.Sort.Direction.ASC;
import static org.springframework.data.domain.Sort.Direction.DESC;

import com.dortavik.driver.common.enums.AggregationLevel;
import com.dortavik.driver.common.enums.AnswerType;
import com.dortavik.driver.common.model.DriverIndicesRawData;
import com.dortavik.driver.common.model.DriverSatisfactionSurvery;
import com.dortavik.driver.common.model.DriverSatisfactionSurvey;
import com.dortavik.driver.common.model.PilotAttendance;
import com.dortavik.driver.common.model.TrialFeedback;
import com.dortavik.driver.common.model.pojo.DriverIndices;
import com.dortavik.driver.common.model.pojo.DriverIndicesMax;
import com.dortavik.driver.common.model.pojo.DriverIndicesValue;
import com.dortavik.driver.common.repository.mongo.DriverIndicesRawRepository;
import com.dortavik.driver.common.repository.mongo.DriverSatisfactionSurveryMongoRepository;
import com.dortavik.driver.common.repository.mongo.PilotAttendanceRepository;
import com.dortavik.driver.common.repository.mongo.TrialFeedbackMongoRepository;
import com.dortavik.driver.common.util.PilotDutyTimestamp;
import com.dortavik.support.BackEndTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;

public class MongoStoresTest extends BackEndTest {

  private static final DateTime S = new DateTime(2024, 3, 1, 0, 0);
  /**
   * Ascending sort on driver name, used wherever a finder result must come back in a fixed order.
   */
  private static final Sort BY_NAME = new Sort(ASC, "driverName");

  @Autowired DriverIndicesRawRepository indices;
  @Autowired DriverSatisfactionSurveryMongoRepository surveys;
  @Autowired PilotAttendanceRepository attendance;
  @Autowired TrialFeedbackMongoRepository feedback;
  @Autowired MongoTemplate mongo;

  @Before
  public void clean() {
    // Removing with an empty Query deletes all documents of each type. The hasSize and findAll
    // checks depend on this.
    for (Class<?> type : new Class<?>[] {DriverIndicesRawData.class, DriverSatisfactionSurvey.class,
        PilotAttendance.class, TrialFeedback.class}) {
      mongo.remove(new Query(), type);
    }
  }

  private DriverIndicesRawData raw(String name, String hub, AggregationLevel level, int startDay) {
    DriverIndicesRawData d = new DriverIndicesRawData();
    d.setDriverName(name);
    d.setHomeHub(hub);
    d.setAggregationLevelType(level);
    d.setStartDate(S.plusDays(startDay));
    // Each document spans seven days. For example, startDay 7 gives a start at S plus 7 days and
    // an end at S plus 14 days.
    d.setEndDate(S.plusDays(startDay + 7));
    return indices.save(d);
  }

  @Test
  public void indicesRawDataKeepsItsNestedIndicesAndIsFoundByDatesLevelAndHub() {
    // The first document is saved by raw() and then saved again with its three nested objects set.
    // The second save stores them on the same document.
    DriverIndicesRawData first = raw("Dev", "PNQ", DRIVER, 0);
    first.setDriverIndices(new DriverIndices());
    first.getDriverIndices().setSpeedIndex(0.8f);
    first.setDriverIndicesMax(new DriverIndicesMax());
    first.getDriverIndicesMax().setSpeedIndexMAX(1.5f);
    first.setDriverIndicesValue(new DriverIndicesValue());
    first.getDriverIndicesValue().setTotalKM(420.5);
    first.getDriverIndicesValue().setOnTimeSalary(AnswerType.YES);
    indices.save(first);
    raw("Anil", "BLR", DRIVER, 0);
    raw("Chetan", "PNQ", DRIVER, 7);
    raw("Bala", "PNQ", HUB, 0);

    // Three documents start at S. The one starting at day 7 is left out.
    List<DriverIndicesRawData> found = indices.findByStartDate(S);
    assertThat(found).extracting("driverName").containsOnly("Dev", "Anil", "Bala");
    DriverIndicesRawData read = indices.findOne(first.getId());
    assertThat(read.getDriverIndices().getSpeedIndex()).isEqualTo(0.8f);
    assertThat(read.getDriverIndicesMax().getSpeedIndexMAX()).isEqualTo(1.5f);
    assertThat(read.getDriverIndicesValue().getTotalKM()).isEqualTo(420.5);
    assertThat(read.getDriverIndicesValue().getOnTimeSalary()).isEqualTo(AnswerType.YES);

    // Start S, end S plus 7 and level DRIVER match two documents; the HUB-level one and the later
    // one drop out. The name sort fixes their order.
    assertThat(indices.findByStartDateAndEndDateAndAggregationLevelType(S, S.plusDays(7), DRIVER, BY_NAME))
        .extracting("driverName").containsExactly("Anil", "Dev");
    assertThat(indices.findByAggregationLevelType(DRIVER, new Sort(DESC, "driverName")))
        .extracting("driverName").containsExactly("Dev", "Chetan", "Anil");
    // Ends at day 7 fall inside days 1 to 10, but the end at day 14 does not.
    assertThat(indices.findByEndDateBetweenAndAggregationLevelType(S.plusDays(1), S.plusDays(10), DRIVER, BY_NAME))
        .extracting("driverName").containsExactly("Anil", "Dev");
    // Widening the range to day 20 takes in the day-14 document. The hub filter then drops the
    // other hub, and the level filter drops the HUB document.
    assertThat(indices.findByEndDateBetweenAndHomeHubAndAggregationLevelType(S.plusDays(1), S.plusDays(20), "PNQ",
        DRIVER, BY_NAME)).extracting("driverName").containsExactly("Chetan", "Dev");
    assertThat(indices.findByStartDate(S.plusDays(30))).isEmpty();
  }

  private DriverSatisfactionSurvey survey(String driver, String hub, Integer month) {
    DriverSatisfactionSurvey s = new DriverSatisfactionSurvey();
    s.setDriverCode(driver);
    s.setHomeHub(hub);
    s.setMonth(month);
    s.setOverallSatisfaction(AnswerType.YES);
    return surveys.save(s);
  }

  @Test
  public void surveysOfAMonthAllInSortOrderAndOneWithoutDriverCode() {
    survey("D1", "PNQ", 3);
    survey("D2", "BLR", 3);
    survey("D3", "AMD", 4);
    // This document is built from the class spelled DriverSatisfactionSurvery and has no driver
    // code. It is saved through the template, and the test expects the survey repository to read
    // it back.
    DriverSatisfactionSurvery anonymous = new DriverSatisfactionSurvery();
    anonymous.setHomeHub("CCU");
    anonymous.setMonth(3);
    anonymous.setOverallSatisfaction(AnswerType.NO);
    mongo.save(anonymous);

    List<DriverSatisfactionSurvey> march = surveys.findByMonth(3);
    // Three of the four surveys have month 3, including the one saved through the template.
    assertThat(march).extracting("homeHub").containsOnly("PNQ", "BLR", "CCU");
    DriverSatisfactionSurvey read = surveys.findOne(anonymous.getId());
    assertThat(read.getDriverCode()).isNull();
    assertThat(read.getOverallSatisfaction()).isEqualTo(AnswerType.NO);
    assertThat(surveys.findAll(new Sort(ASC, "homeHub"))).extracting("homeHub")
        .containsExactly("AMD", "BLR", "CCU", "PNQ");
  }

  private PilotAttendance attendance(int pilotId, String hub, int... dutyHours) {
    PilotAttendance a = new PilotAttendance();
    a.setPilotId(pilotId);
    a.setHubCode(hub);
    // Stamps alternate on, off, on starting with on, so an odd count means the last stamp is on
    // duty. The duty flag is set to match. For example, three stamps give true and none give
    // false.
    a.setDuty(dutyHours.length % 2 == 1);
    a.setDutyTimes(new ArrayList<>());
    for (int i = 0; i < dutyHours.length; i++) {
      // Even indexes are on-duty stamps. Each stamp's time is S plus the given hour.
      PilotDutyTimestamp t = new PilotDutyTimestamp(i % 2 == 0);
      t.setTimestamp(S.plusHours(dutyHours[i]).toDate());
      a.getDutyTimes().add(t);
    }
    return attendance.save(a);
  }

  @Test
  public void attendanceByHubByPilotAndAllKeepsDutyTimesThatSortByTime() {
    attendance(101, "PNQ", 9, 1, 5);
    attendance(102, "PNQ");
    attendance(103, "BLR", 2);

    assertThat(attendance.findByHubCode("PNQ")).extracting("pilotId").containsOnly(101, 102);
    assertThat(attendance.findAll()).hasSize(3);
    // A pilot id with no document yields null from this finder.
    assertThat(attendance.findByPilotId(999)).isNull();

    PilotAttendance read = attendance.findByPilotId(101);
    assertThat(read.isDuty()).isTrue();
    List<PilotDutyTimestamp> times = read.getDutyTimes();
    // Before sorting, the stamps keep the order they were added: hours 9, 1 and 5 with flags on,
    // off, on.
    assertThat(times).extracting("duty").containsExactly(true, false, true);
    // The stamps sort by timestamp. Hours 1, 5 and 9 keep their flags, giving off, on, on.
    Collections.sort(times);
    assertThat(times).extracting("timestamp").containsExactly(S.plusHours(1).toDate(), S.plusHours(5).toDate(),
        S.plusHours(9).toDate());
    assertThat(times).extracting("duty").containsExactly(false, true, true);
  }

  @Test
  public void trialFeedbackOfADriver() {
    for (long driver : new long[] {7L, 7L, 8L}) {
      TrialFeedback f = new TrialFeedback();
      f.setDriverId(driver);
      // The speed is 60 plus the driver id: 67 for both driver-7 rows and 68 for driver 8. Only
      // driver 7 is selected.
      f.setMaximumSpeed(60 + (int) driver);
      f.setSelected(driver == 7L);
      feedback.save(f);
    }

    assertThat(feedback.findByDriverId(7L)).extracting("maximumSpeed", "selected")
        .containsExactly(tuple(67, true), tuple(67, true));
    // Unlike the attendance finder, this list finder returns an empty list when nothing matches.
    assertThat(feedback.findByDriverId(99L)).isEmpty();
  }
}
