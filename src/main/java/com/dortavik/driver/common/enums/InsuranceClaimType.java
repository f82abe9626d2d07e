/*
 * Insurance claim kinds with display labels. getAllClaimTypes lists the labels, and getFromStatus
 * maps a label back to its constant.
 */
package com.dortavik.driver.common.enums;

import java.util.ArrayList;
import java.util.List;

public enum InsuranceClaimType {
  GHI_SWASTHYA("GHI \u2013 Swasthya"),
  GPA_SURAKSHA("GPA \u2013 Surkasha"),
  GTL_JEEVAN("GTL \u2013 Jeevan");

  private final String status;

  InsuranceClaimType(String name) {
    this.status = name;
  }

  public static InsuranceClaimType getFromStatus(String status) {
    for (final InsuranceClaimType das : InsuranceClaimType.values()) {
      if (das.status.equalsIgnoreCase(status)) {
        return das;
      }
    }
    return null;
  }
  
  /**
   * Fresh list of the three labels, in declaration order.
   */
  public static List<String>  getAllClaimTypes(){
    List<String> claimTypes = new ArrayList<>();
    for (final InsuranceClaimType das : InsuranceClaimType.values()) {
      claimTypes.add(das.status);
    }
    return claimTypes;
  }

  public String getStatus() {
    return status;
  }
}
