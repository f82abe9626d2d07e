/*
 * Holds a pay breakdown row in payout for a pilot id and a register month and year: three earnings
 * amounts and three deduction amounts, with no totals computed here. The pilot_id column is mapped
 * twice, as the writable pilotId and as a read-only join to Driver.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "payout")
public class Payout extends AbstractVersionedEntity {


  /**
   * Only this field writes pilot_id, so setting driver alone leaves the stored pilot id unchanged.
   */
  @Column(name = "pilot_id")
  private Long pilotId;

  /**
   * Kept as a separate string column; nothing here derives it from pilotId.
   */
  @Column(name = "generated_pilot_id")
  private String generatedPilotId;

  /**
   * Joins pilot_id to Driver's driver_id column. insertable and updatable set to false keep this
   * mapping from writing the shared column, and Jackson leaves it out of JSON.
   */
  @ManyToOne
  @JoinColumn(name = "pilot_id", referencedColumnName = "driver_id", insertable = false,
      updatable = false)
  @JsonBackReference
  private Driver driver;

  /**
   * A primitive int, so an unset month or year is stored as 0 rather than null.
   */
  @Column(name = "register_month")
  private int registerMonth;

  @Column(name = "register_year")
  private int registerYear;

  /**
   * The amounts are Double wrappers and may be null. Code that sums earnings or subtracts
   * deductions must deal with null first, because unboxing a null throws NullPointerException.
   */
  @Column(name = "earnings_fixed")
  private Double earningsFixed;

  @Column(name = "earnings_incentives")
  private Double earningsIncentives;

  @Column(name = "earnings_uniform_allowance")
  private Double earningsUniformAllowance;

  @Column(name = "deductions_penalties")
  private Double deductionsPenalties;

  @Column(name = "deductions_uniform")
  private Double deductionsUniform;

  @Column(name = "deductions_toolkit")
  private Double deductionsToolkit;



  public Long getPilotId() {
    return pilotId;
  }

  public String getGeneratedPilotId() {
    return generatedPilotId;
  }

  public Driver getDriver() {
    return driver;
  }

  public int getRegisterMonth() {
    return registerMonth;
  }

  public int getRegisterYear() {
    return registerYear;
  }

  public Double getEarningsFixed() {
    return earningsFixed;
  }

  public Double getEarningsIncentives() {
    return earningsIncentives;
  }

  public Double getEarningsUniformAllowance() {
    return earningsUniformAllowance;
  }

  public Double getDeductionsPenalties() {
    return deductionsPenalties;
  }

  public Double getDeductionsUniform() {
    return deductionsUniform;
  }

  public Double getDeductionsToolkit() {
    return deductionsToolkit;
  }

  public void setPilotId(Long pilotId) {
    this.pilotId = pilotId;
  }

  public void setGeneratedPilotId(String generatedPilotId) {
    this.generatedPilotId = generatedPilotId;
  }

  public void setDriver(Driver driver) {
    this.driver = driver;
  }

  public void setRegisterMonth(int registerMonth) {
    this.registerMonth = registerMonth;
  }

  public void setRegisterYear(int registerYear) {
    this.registerYear = registerYear;
  }

  public void setEarningsFixed(Double earningsFixed) {
    this.earningsFixed = earningsFixed;
  }

  public void setEarningsIncentives(Double earningsIncentives) {
    this.earningsIncentives = earningsIncentives;
  }

  public void setEarningsUniformAllowance(Double earningsUniformAllowance) {
    this.earningsUniformAllowance = earningsUniformAllowance;
  }

  public void setDeductionsPenalties(Double deductionsPenalties) {
    this.deductionsPenalties = deductionsPenalties;
  }

  public void setDeductionsUniform(Double deductionsUniform) {
    this.deductionsUniform = deductionsUniform;
  }

  public void setDeductionsToolkit(Double deductionsToolkit) {
    this.deductionsToolkit = deductionsToolkit;
  }


}
