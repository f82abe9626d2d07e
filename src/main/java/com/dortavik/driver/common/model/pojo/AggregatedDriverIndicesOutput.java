/*
 * Carries per-driver totals as a flat bean: identity and hub labels, accident counts, distance,
 * time, trip and fuel totals, wait-time totals, stoppage-length buckets and speed and acceleration
 * counts. It only stores values through plain getters and setters. Lombok generates toString over
 * every field. No equals or hashCode is declared, so two instances with the same values still
 * compare by identity.
 */
package com.dortavik.driver.common.model.pojo;

import lombok.ToString;

@ToString
public class AggregatedDriverIndicesOutput {
  /**
   * The string fields are labels and are stored as given, without trimming or checks.
   */
  private String driverCode;
  private String driverName;
  private String homeHub;
  /**
   * All counters are boxed, so a field that was never set stays null, and callers unboxing it get
   * a NullPointerException.
   */
  private Integer majorAccidents;
  private Integer minorAccidents;
  /**
   * Distance, travel time and fuel use Double while the wait times and counts use Integer; copying
   * between them needs explicit conversion.
   */
  private Double totalKM;
  private Double totalTravelledTime;
  private Integer totalTrips;
  /**
   * Wait times are whole numbers, so any fractional value must be rounded before it is set.
   */
  private Integer totalHomeWaitTime;
  private Integer totalCWHWaitTime;
  private Integer totalRemoteWaitTime;
  private Integer totalTATAdheranceCount;
  private Double totalFuelConsumed;
  /**
   * The three stoppage fields split stoppages by length at five and ten minutes; this class does
   * not keep them consistent with any overall total.
   */
  private Integer totalLessThanFiveMinsUnscheduledStoppages;
  private Integer totalFiveToTenMinsUnscheduledStoppages;
  private Integer totalGreaterThanTenMinsUnscheduledStoppages;
  private String vehicleType;
  private Integer totalPressureDrivingCount;
  /**
   * The only fractional value among the speed fields; the bucket counts that follow are whole
   * numbers.
   */
  private Double speedVolatility;
  /**
   * Each bucket counts samples within the range in its name; this class does not check that the
   * buckets add up to totalDataPoints.
   */
  private Integer speedBetween81To85;
  private Integer speedBetween86To90;
  private Integer speedBetween91To95;
  private Integer speedBetween96To100;
  /**
   * Covers the lowest speeds and sits apart from the high-speed buckets around it.
   */
  private Integer speedBetween0To5;
  private Integer speedGreaterThan100;
  /**
   * Nothing here ties this total to the sum of the speed buckets.
   */
  private Integer totalDataPoints;
  /**
   * Acceleration and deceleration are counted separately, and neither is derived from the speed
   * fields.
   */
  private Integer totalHighAccelerationCount;
  private Integer totalHighDecelerationCount;

  /**
   * Getters hand back the stored reference, so a missing value comes back as null rather than
   * zero.
   */
  public String getDriverCode() {
    return this.driverCode;
  }

  public String getDriverName() {
    return this.driverName;
  }

  public String getHomeHub() {
    return this.homeHub;
  }

  public Integer getMajorAccidents() {
    return this.majorAccidents;
  }

  public Integer getMinorAccidents() {
    return this.minorAccidents;
  }

  public Double getTotalKM() {
    return this.totalKM;
  }

  public Double getTotalTravelledTime() {
    return this.totalTravelledTime;
  }

  public Integer getTotalTrips() {
    return this.totalTrips;
  }

  public Integer getTotalHomeWaitTime() {
    return this.totalHomeWaitTime;
  }

  public Integer getTotalCWHWaitTime() {
    return this.totalCWHWaitTime;
  }

  public Integer getTotalRemoteWaitTime() {
    return this.totalRemoteWaitTime;
  }

  public Integer getTotalTATAdheranceCount() {
    return this.totalTATAdheranceCount;
  }

  public Double getTotalFuelConsumed() {
    return this.totalFuelConsumed;
  }

  public Integer getTotalLessThanFiveMinsUnscheduledStoppages() {
    return this.totalLessThanFiveMinsUnscheduledStoppages;
  }

  public Integer getTotalFiveToTenMinsUnscheduledStoppages() {
    return this.totalFiveToTenMinsUnscheduledStoppages;
  }

  public Integer getTotalGreaterThanTenMinsUnscheduledStoppages() {
    return this.totalGreaterThanTenMinsUnscheduledStoppages;
  }

  public String getVehicleType() {
    return this.vehicleType;
  }

  public Integer getTotalPressureDrivingCount() {
    return this.totalPressureDrivingCount;
  }

  public Double getSpeedVolatility() {
    return this.speedVolatility;
  }

  public Integer getSpeedBetween81To85() {
    return this.speedBetween81To85;
  }

  public Integer getSpeedBetween86To90() {
    return this.speedBetween86To90;
  }

  public Integer getSpeedBetween91To95() {
    return this.speedBetween91To95;
  }

  public Integer getSpeedBetween96To100() {
    return this.speedBetween96To100;
  }

  public Integer getSpeedBetween0To5() {
    return this.speedBetween0To5;
  }

  public Integer getSpeedGreaterThan100() {
    return this.speedGreaterThan100;
  }

  public Integer getTotalDataPoints() {
    return this.totalDataPoints;
  }

  public Integer getTotalHighAccelerationCount() {
    return this.totalHighAccelerationCount;
  }

  public Integer getTotalHighDecelerationCount() {
    return this.totalHighDecelerationCount;
  }

  /**
   * Setters store their argument unchanged, null included, and nothing checks ranges or signs.
   */
  public void setDriverCode(String driverCode) {
    this.driverCode = driverCode;
  }

  public void setDriverName(String driverName) {
    this.driverName = driverName;
  }

  public void setHomeHub(String homeHub) {
    this.homeHub = homeHub;
  }

  public void setMajorAccidents(Integer majorAccidents) {
    this.majorAccidents = majorAccidents;
  }

  public void setMinorAccidents(Integer minorAccidents) {
    this.minorAccidents = minorAccidents;
  }

  public void setTotalKM(Double totalKM) {
    this.totalKM = totalKM;
  }

  public void setTotalTravelledTime(Double totalTravelledTime) {
    this.totalTravelledTime = totalTravelledTime;
  }

  public void setTotalTrips(Integer totalTrips) {
    this.totalTrips = totalTrips;
  }

  public void setTotalHomeWaitTime(Integer totalHomeWaitTime) {
    this.totalHomeWaitTime = totalHomeWaitTime;
  }

  public void setTotalCWHWaitTime(Integer totalCWHWaitTime) {
    this.totalCWHWaitTime = totalCWHWaitTime;
  }

  public void setTotalRemoteWaitTime(Integer totalRemoteWaitTime) {
    this.totalRemoteWaitTime = totalRemoteWaitTime;
  }

  public void setTotalTATAdheranceCount(Integer totalTATAdheranceCount) {
    this.totalTATAdheranceCount = totalTATAdheranceCount;
  }

  public void setTotalFuelConsumed(Double totalFuelConsumed) {
    this.totalFuelConsumed = totalFuelConsumed;
  }

  /**
   * The long parameter names wrap over two lines, but the setters behave the same as the rest.
   */
  public void setTotalLessThanFiveMinsUnscheduledStoppages(
      Integer totalLessThanFiveMinsUnscheduledStoppages) {
    this.totalLessThanFiveMinsUnscheduledStoppages = totalLessThanFiveMinsUnscheduledStoppages;
  }

  public void setTotalFiveToTenMinsUnscheduledStoppages(
      Integer totalFiveToTenMinsUnscheduledStoppages) {
    this.totalFiveToTenMinsUnscheduledStoppages = totalFiveToTenMinsUnscheduledStoppages;
  }

  public void setTotalGreaterThanTenMinsUnscheduledStoppages(
      Integer totalGreaterThanTenMinsUnscheduledStoppages) {
    this.totalGreaterThanTenMinsUnscheduledStoppages = totalGreaterThanTenMinsUnscheduledStoppages;
  }

  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }

  public void setTotalPressureDrivingCount(Integer totalPressureDrivingCount) {
    this.totalPressureDrivingCount = totalPressureDrivingCount;
  }

  /**
   * Accepts any Double, including NaN or a negative value.
   */
  public void setSpeedVolatility(Double speedVolatility) {
    this.speedVolatility = speedVolatility;
  }

  public void setSpeedBetween81To85(Integer speedBetween81To85) {
    this.speedBetween81To85 = speedBetween81To85;
  }

  public void setSpeedBetween86To90(Integer speedBetween86To90) {
    this.speedBetween86To90 = speedBetween86To90;
  }

  public void setSpeedBetween91To95(Integer speedBetween91To95) {
    this.speedBetween91To95 = speedBetween91To95;
  }

  public void setSpeedBetween96To100(Integer speedBetween96To100) {
    this.speedBetween96To100 = speedBetween96To100;
  }

  public void setSpeedBetween0To5(Integer speedBetween0To5) {
    this.speedBetween0To5 = speedBetween0To5;
  }

  public void setSpeedGreaterThan100(Integer speedGreaterThan100) {
    this.speedGreaterThan100 = speedGreaterThan100;
  }

  public void setTotalDataPoints(Integer totalDataPoints) {
    this.totalDataPoints = totalDataPoints;
  }

  public void setTotalHighAccelerationCount(Integer totalHighAccelerationCount) {
    this.totalHighAccelerationCount = totalHighAccelerationCount;
  }

  /**
   * This is the last setter; together with its getter it only passes the count through.
   */
  public void setTotalHighDecelerationCount(Integer totalHighDecelerationCount) {
    this.totalHighDecelerationCount = totalHighDecelerationCount;
  }
}
