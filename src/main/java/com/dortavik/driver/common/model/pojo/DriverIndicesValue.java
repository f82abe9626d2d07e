/*
 * Holds one driver's index values as a MongoDB-mapped object: accident, distance, trip, fuel, time
 * and driving-behaviour figures plus survey answers typed by AnswerType and QualityType. Lombok
 * generates the getters, setters and toString, so the class carries data only.
 */
package com.dortavik.driver.common.model.pojo;

import com.dortavik.driver.common.enums.AnswerType;
import com.dortavik.driver.common.enums.QualityType;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.springframework.data.mongodb.core.mapping.Field;

@Getter
@Setter
@ToString
public class DriverIndicesValue {

  @Field
  private Integer majorAccidents;

  @Field
  private Integer minorAccidents;

  /**
   * These names differ only by letter case from twentyTwoFeetTotalKM and thirtyTwoFeetTotalKM, so
   * they are separate document keys with independent values.
   */
  @Field
  private Double twentyTwoFeettotalKM;

  @Field
  private Double thirtyTwoFeettotalKM;

  @Field
  private Double totalKM;

  @Field
  private Double speed;

  @Field
  private Double twentyTwoFeettotalMileage;

  @Field
  private Double thirtyTwoFeettotalMileage;

  @Field
  private Double  totalTimeBetweenDuties;

  @Field
  private Double totalRestTimeAtHome;

  @Field
  private Double tatAdherenceCount;

  @Field
  private Integer twentyTwoFeetTotalTrips;

  @Field
  private Integer thirtyTwoFeetTotalTrips;

  @Field
  private Integer totalTrips;

  @Field
  private Double totalNoOfUnscheduledStoppage;

  @Field
  private Double twentyTwoFeetTotalFuelConsumed;

  @Field
  private Double thirtyTwoFeetTotalFuelConsumed;

  @Field
  private Double thirtyTwoFeetTotalKM;

  @Field
  private Double twentyTwoFeetTotalKM;

  @Field
  private Integer noOfTimesDrunkAtDuty;

  /**
   * Spring Data stores enum fields by their constant names by default.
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
  private Integer penalty;

  @Field
  private Double twentyTwoFeetTotalTime;

  @Field
  private Double thirtyTwoFeetTotalTime;

  @Field
  private Double speedVolatility;

  /**
   * The Boolean wrapper keeps three states: true, false and unset.
   */
  @Field
  private Boolean  pressureDriving;

  @Field
  private Integer overSpeedCount;

  @Field
  private Double totalPressureDrivingCount;

  @Field
  private Integer totalDataPoints;

  @Field
  private Integer rashDrivingCount;
}
