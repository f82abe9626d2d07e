/*
 * Two driving experience kinds with display labels. toString, getName and getAllTypes expose the
 * labels, and getFromName maps a label back to its constant.
 */
package com.dortavik.driver.common.enums;

import java.util.ArrayList;
import java.util.List;

public enum DrivingExperienceType {

  HIGHWAY("Highway"),
  OFF_HIGHWAY("Off Highway");
  
  private final String name;
  
  DrivingExperienceType(String name) {
    this.name = name;
  }
  
  @Override
  public String toString() {
    return this.name;
  }
  
  /**
   * Compares against labels ignoring case, so "off highway" gives OFF_HIGHWAY, while "OFF_HIGHWAY"
   * itself gives null.
   */
  public static DrivingExperienceType  getFromName(String name) {
    for (DrivingExperienceType det : DrivingExperienceType.values()) {
      if(det.name.equalsIgnoreCase(name)) {
        return det;
      }
    }
    return null;
  }
  
  /**
   * Builds a new list on each call, in declaration order: [Highway, Off Highway].
   */
  public static List<String> getAllTypes() {
    List<String> drivingExperienceType = new ArrayList<>();
    for (DrivingExperienceType det : DrivingExperienceType.values()) {
      drivingExperienceType.add(det.name);
    }
    return drivingExperienceType;
  }

  public String getName() {
    return name;
  }
}
