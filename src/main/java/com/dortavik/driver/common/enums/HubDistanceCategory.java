/*
 * Distance bands with display labels. toString, getCategory and getAllTypes expose the labels, and
 * getFromCategory maps a label back to its constant.
 */
package com.dortavik.driver.common.enums;

import java.util.ArrayList;
import java.util.List;

public enum HubDistanceCategory {

  LESS_THAN_10_KM("Less than 10 kms"),
  /**
   * Lookups and toString use the label "10-20 kms", not the constant name.
   */
  BETWEEN_10_AND_10_km("10-20 kms"),
  GREATER_THAN_20_KM("Greater than 20 kms");
  
  private final String category;
  
  HubDistanceCategory(String category) {
    this.category = category;
  }
  
  @Override
  public String toString() {
    return this.category;
  }
  
  /**
   * Matches labels ignoring case: "less than 10 KMS" gives LESS_THAN_10_KM; an unknown or null
   * text gives null.
   */
  public static HubDistanceCategory  getFromCategory(String category) {
    for (HubDistanceCategory hdc : HubDistanceCategory.values()) {
      if(hdc.category.equalsIgnoreCase(category)) {
        return hdc;
      }
    }
    return null;
  }
  
  /**
   * Returns a fresh list of the three labels in declaration order.
   */
  public static List<String> getAllTypes() {
    List<String> hubDistanceCategory = new ArrayList<>();
    for (HubDistanceCategory hdc : HubDistanceCategory.values()) {
      hubDistanceCategory.add(hdc.category);
    }
    return hubDistanceCategory;
  }

  public String getCategory() {
    return category;
  }
}
