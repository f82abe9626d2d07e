/*
 * Holds a driver's totals for one home hub, start hub and end hub in a flat bean filled through
 * setters and printed by Lombok's generated toString. Unscheduled stoppages are a single minutes
 * total instead of length buckets, and accidents are split into major and minor. Every numeric
 * field is boxed, so unset values stay null.
 */
package com.dortavik.driver.common.model.pojo;

import lombok.ToString;

@ToString
public class AggregatedDriverPerformanceOutput {
  private String homeHub;
  private String driverCode;
  private String startHub;
  private String endHub;
  /**
   * Fuel and the TAT adherence count are Float here, where the driver indices bean uses Double and
   * Integer, so values moved between them are narrowed or widened.
   */
  private Float totalFuelConsumed;
  private Double totalKM;
  /**
   * Although named a count, it is a Float and can hold fractions.
   */
  private Float totalTATAdheranceCount;
  private String driverName;
  /**
   * One combined minutes total; it does not keep the three stoppage buckets of the indices bean.
   */
  private Integer totalUnscheduledStoppagesMins;
  private Integer totalTrips;
  private Integer majorAccidents;
  private Integer minorAccidents;
  private String vehicleType;

  public String getHomeHub() {
    return this.homeHub;
  }

  public String getDriverCode() {
    return this.driverCode;
  }

  public String getStartHub() {
    return this.startHub;
  }

  public String getEndHub() {
    return this.endHub;
  }

  /**
   * Returns null when nothing was set, so callers must check before unboxing.
   */
  public Float getTotalFuelConsumed() {
    return this.totalFuelConsumed;
  }

  public Double getTotalKM() {
    return this.totalKM;
  }

  public Float getTotalTATAdheranceCount() {
    return this.totalTATAdheranceCount;
  }

  public String getDriverName() {
    return this.driverName;
  }

  public Integer getTotalUnscheduledStoppagesMins() {
    return this.totalUnscheduledStoppagesMins;
  }

  public Integer getTotalTrips() {
    return this.totalTrips;
  }

  public Integer getMajorAccidents() {
    return this.majorAccidents;
  }

  public Integer getMinorAccidents() {
    return this.minorAccidents;
  }

  public String getVehicleType() {
    return this.vehicleType;
  }

  public void setHomeHub(String homeHub) {
    this.homeHub = homeHub;
  }

  public void setDriverCode(String driverCode) {
    this.driverCode = driverCode;
  }

  public void setStartHub(String startHub) {
    this.startHub = startHub;
  }

  public void setEndHub(String endHub) {
    this.endHub = endHub;
  }

  /**
   * Stores the Float unchanged, null included.
   */
  public void setTotalFuelConsumed(Float totalFuelConsumed) {
    this.totalFuelConsumed = totalFuelConsumed;
  }

  public void setTotalKM(Double totalKM) {
    this.totalKM = totalKM;
  }

  public void setTotalTATAdheranceCount(Float totalTATAdheranceCount) {
    this.totalTATAdheranceCount = totalTATAdheranceCount;
  }

  public void setDriverName(String driverName) {
    this.driverName = driverName;
  }

  /**
   * Accepts null; nothing checks that the minutes are non-negative.
   */
  public void setTotalUnscheduledStoppagesMins(Integer totalUnscheduledStoppagesMins) {
    this.totalUnscheduledStoppagesMins = totalUnscheduledStoppagesMins;
  }

  public void setTotalTrips(Integer totalTrips) {
    this.totalTrips = totalTrips;
  }

  public void setMajorAccidents(Integer majorAccidents) {
    this.majorAccidents = majorAccidents;
  }

  public void setMinorAccidents(Integer minorAccidents) {
    this.minorAccidents = minorAccidents;
  }

  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }
}
