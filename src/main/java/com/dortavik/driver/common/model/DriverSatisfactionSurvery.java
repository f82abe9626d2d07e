/*
 * Maps one set of driver satisfaction survey answers to a MongoDB document in the
 * satisfaction_survey collection through Spring Data's mapping annotations. Answers are held as
 * AnswerType and QualityType enums, alongside the home hub, a month number, start and end dates
 * and the time the entry was added. DriverSatisfactionSurvey maps the same collection and carries
 * an extra driverCode field, so both classes read and write documents in one collection.
 */
package com.dortavik.driver.common.model;

import com.dortavik.driver.common.enums.AnswerType;
import com.dortavik.driver.common.enums.QualityType;

import javax.persistence.Id;

import org.joda.time.DateTime;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "satisfaction_survey")
public class DriverSatisfactionSurvery {

  /**
   * Spring Data stores a property named id as the document's _id. If it is left null on insert,
   * the database assigns one, and a String id receives its hex form.
   */
  @Id
  private String id;

  @Field
  private String homeHub;

  /**
   * Enum values are written as their constant names, so renaming a constant makes existing
   * documents fail to map for this field.
   */
  @Field
  private AnswerType onTimeSalary;

  @Field
  private QualityType hubSupervisorBehaviour;

  @Field
  private AnswerType hubEnvironment;

  @Field
  private QualityType maintainenceSupport;

  @Field
  private AnswerType timeForFamily;

  @Field
  private AnswerType overallSatisfaction;

  @Field
  private Integer month;

  @Field
  private DateTime startDate;

  @Field
  private DateTime endDate;

  @Field
  private DateTime addedDate;

  public String getId() {
    return id;
  }

  public String getHomeHub() {
    return homeHub;
  }

  public AnswerType getOnTimeSalary() {
    return onTimeSalary;
  }

  public QualityType getHubSupervisorBehaviour() {
    return hubSupervisorBehaviour;
  }

  public AnswerType getHubEnvironment() {
    return hubEnvironment;
  }

  public QualityType getMaintainenceSupport() {
    return maintainenceSupport;
  }

  public AnswerType getTimeForFamily() {
    return timeForFamily;
  }

  public AnswerType getOverallSatisfaction() {
    return overallSatisfaction;
  }

  public Integer getMonth() {
    return month;
  }

  public DateTime getStartDate() {
    return startDate;
  }

  public DateTime getEndDate() {
    return endDate;
  }

  public DateTime getAddedDate() {
    return addedDate;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setHomeHub(String homeHub) {
    this.homeHub = homeHub;
  }

  public void setOnTimeSalary(AnswerType onTimeSalary) {
    this.onTimeSalary = onTimeSalary;
  }

  public void setHubSupervisorBehaviour(QualityType hubSupervisorBehaviour) {
    this.hubSupervisorBehaviour = hubSupervisorBehaviour;
  }

  public void setHubEnvironment(AnswerType hubEnvironment) {
    this.hubEnvironment = hubEnvironment;
  }

  public void setMaintainenceSupport(QualityType maintainenceSupport) {
    this.maintainenceSupport = maintainenceSupport;
  }

  public void setTimeForFamily(AnswerType timeForFamily) {
    this.timeForFamily = timeForFamily;
  }

  public void setOverallSatisfaction(AnswerType overallSatisfaction) {
    this.overallSatisfaction = overallSatisfaction;
  }

  public void setMonth(Integer month) {
    this.month = month;
  }

  public void setStartDate(DateTime startDate) {
    this.startDate = startDate;
  }

  public void setEndDate(DateTime endDate) {
    this.endDate = endDate;
  }

  public void setAddedDate(DateTime addedDate) {
    this.addedDate = addedDate;
  }

  /**
   * Builds the text through the getters and prints null for any field that is unset.
   */
  @Override
  public String toString() {
    return "DriverSatisfactionSurvery(id=" + this.getId() + ", homeHub=" + this.getHomeHub()
        + ", onTimeSalary=" + this.getOnTimeSalary() + ", hubSupervisorBehaviour="
        + this.getHubSupervisorBehaviour() + ", hubEnvironment=" + this.getHubEnvironment()
        + ", maintainenceSupport=" + this.getMaintainenceSupport() + ", timeForFamily="
        + this.getTimeForFamily() + ", overallSatisfaction=" + this.getOverallSatisfaction()
        + ", month=" + this.getMonth() + ", startDate=" + this.getStartDate() + ", endDate="
        + this.getEndDate() + ", addedDate=" + this.getAddedDate() + ")";
  }
}
