/*
 * Insurance request states, each paired with a display label; getFromStatus maps a label back to
 * its state.
 */
package com.dortavik.driver.common.enums;

public enum DriverInsuranceStatusTypes {
  CREATED("Pending verification"),
  APPROVED("Pending insurance payment"),
  PROCESSED("Payment processed");

  private final String status;

  DriverInsuranceStatusTypes(String name) {
    this.status = name;
  }

  /**
   * Matches labels, not constant names, ignoring case: "payment processed" gives PROCESSED, while
   * "PROCESSED" gives null.
   */
  public static DriverInsuranceStatusTypes getFromStatus(String status) {
    for (final DriverInsuranceStatusTypes dis : DriverInsuranceStatusTypes.values()) {
      if (dis.status.equalsIgnoreCase(status)) {
        return dis;
      }
    }
    return null;
  }

  public String getStatus() {
    return status;
  }
}
