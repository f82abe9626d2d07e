package com.dortavik.common.model;

import com.dortavik.common.enums.VehiclePlanningStatus;
import com.dortavik.common.enums.VehicleType;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.joda.time.DateTime;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * One leg of a trip, from a start hub to an end hub, with the driver, vehicle and the figures
 * recorded on the way. Aggregations over hops resolve their field names against this class.
 */
@Getter
@Setter
@ToString
@Document(collection = "hop")
public class Hop {

  @Id
  private String id;

  private String tripCode;
  private Integer sequence;
  private VehiclePlanningStatus tripStatus;
  private DateTime tripEndTime;
  private DateTime addedTime;

  private String vehicleNumber;
  private VehicleType vehicleType;

  private String homeHub;
  private String startHub;
  private String endHub;
  private DateTime startHubInTime;
  private DateTime startHubOutTime;
  private DateTime endHubInTime;
  private DateTime endHubOutTime;

  private String pilotCode;
  private String pilotName;
  private String driverCode;
  private String driverName;

  private Double kmCovered;
  private Double fuelConsumed;
  private Double mileage;
  private Integer tatAdherance;
  private Double actualTat;

  private Integer totalUnscheduledStoppagesMins;
  private Integer lessThanFiveMinsUnscheduledStoppages;
  private Integer fiveToTenMinsUnscheduledStoppages;
  private Integer greaterThanTenMinsUnscheduledStoppages;
  private Integer homeWaitTime;
  private Integer clientWarehouseWaitTime;
  private Integer remoteWaitTime;
  private Integer totalMajorAccidents;
  private Integer totalMinorAccidents;

  private SpeedDistribution speedDistributionMap;
  private Double speedVolatality;
  private Integer totalDataPoints;
  private Integer highAccelerationCount;
  private Integer highDecelerationCount;
  private Integer pressureDriving;

  /**
   * How many of the hop's speed readings fell in each speed range.
   */
  @Getter
  @Setter
  public static class SpeedDistribution {
    private Integer speedBetween0To5;
    private Integer speedBetween81To85;
    private Integer speedBetween86To90;
    private Integer speedBetween91To95;
    private Integer speedBetween96To100;
    private Integer speedGreaterThan100;
  }
}
