/*
 * Holds per-pilot totals for one start and end hub, printed by Lombok's generated toString. Unlike
 * the other aggregate beans, every numeric field is a primitive, so an unset total reads as 0 and
 * cannot be told apart from a real zero.
 */
package com.dortavik.driver.common.model.pojo;

import lombok.ToString;

@ToString
public class AggregatedHopOutput {
  private String homeHub;
  private String pilotCode;
  private String startHub;
  private String endHub;
  /**
   * Fuel is float and distance double; the remaining totals are int.
   */
  private float totalFuelConsumed;
  private double totalKm;
  private int totalTATAdheredTrips;
  private String pilotName;
  /**
   * A single count of stoppages, with no split by length.
   */
  private int totalUnscheduleStoppages;
  private int totalTrips;
  /**
   * One accident count, with no major and minor split.
   */
  private int totalAccidents;
  private String vehicleType;

  public String getHomeHub() {
    return this.homeHub;
  }

  public String getPilotCode() {
    return this.pilotCode;
  }

  public String getStartHub() {
    return this.startHub;
  }

  public String getEndHub() {
    return this.endHub;
  }

  /**
   * Never returns null; an unset value reads as 0.0.
   */
  public float getTotalFuelConsumed() {
    return this.totalFuelConsumed;
  }

  public double getTotalKm() {
    return this.totalKm;
  }

  public int getTotalTATAdheredTrips() {
    return this.totalTATAdheredTrips;
  }

  public String getPilotName() {
    return this.pilotName;
  }

  public int getTotalUnscheduleStoppages() {
    return this.totalUnscheduleStoppages;
  }

  public int getTotalTrips() {
    return this.totalTrips;
  }

  public int getTotalAccidents() {
    return this.totalAccidents;
  }

  public String getVehicleType() {
    return this.vehicleType;
  }

  public void setHomeHub(String homeHub) {
    this.homeHub = homeHub;
  }

  public void setPilotCode(String pilotCode) {
    this.pilotCode = pilotCode;
  }

  public void setStartHub(String startHub) {
    this.startHub = startHub;
  }

  public void setEndHub(String endHub) {
    this.endHub = endHub;
  }

  /**
   * Passing a null Float auto-unboxes and throws a NullPointerException before the field is
   * touched.
   */
  public void setTotalFuelConsumed(float totalFuelConsumed) {
    this.totalFuelConsumed = totalFuelConsumed;
  }

  public void setTotalKm(double totalKm) {
    this.totalKm = totalKm;
  }

  public void setTotalTATAdheredTrips(int totalTATAdheredTrips) {
    this.totalTATAdheredTrips = totalTATAdheredTrips;
  }

  public void setPilotName(String pilotName) {
    this.pilotName = pilotName;
  }

  /**
   * Passing a null Integer throws the same way, so boxed sources must be checked first.
   */
  public void setTotalUnscheduleStoppages(int totalUnscheduleStoppages) {
    this.totalUnscheduleStoppages = totalUnscheduleStoppages;
  }

  public void setTotalTrips(int totalTrips) {
    this.totalTrips = totalTrips;
  }

  /**
   * Any caller holding separate major and minor counts must add them before setting this total.
   */
  public void setTotalAccidents(int totalAccidents) {
    this.totalAccidents = totalAccidents;
  }

  public void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }
}
