/*
 * Income bands with display labels. toString, getCategory and getAllTypes expose the labels, and
 * getFromCategory maps a label back to its band.
 */
package com.dortavik.driver.common.enums;

import java.util.ArrayList;
import java.util.List;

public enum MonthlyIncome {

  LESS_THAN_5K("Less than 5k"),
  BETWEEN_5_AND_10K("5-10k"),
  BETWEEN_10_AND_15K("10-15k"),
  BETWEEN_15_AND_20K("15-20k"),
  GREATER_THAN_20K("Greater than 20k");
  
  private final String category;
  
  MonthlyIncome(String category) {
    this.category = category;
  }
  
  @Override
  public String toString() {
    return this.category;
  }
  
  /**
   * Case-insensitive label match: "5-10K" gives BETWEEN_5_AND_10K; an unmatched or null text gives
   * null.
   */
  public static MonthlyIncome  getFromCategory(String category) {
    for (MonthlyIncome mi : MonthlyIncome.values()) {
      if(mi.category.equalsIgnoreCase(category)) {
        return mi;
      }
    }
    return null;
  }
  
  /**
   * Fresh list of labels ordered from lowest band to highest, following declaration order.
   */
  public static List<String> getAllTypes() {
    List<String> monthlyIncomeCategory = new ArrayList<>();
    for (MonthlyIncome mi : MonthlyIncome.values()) {
      monthlyIncomeCategory.add(mi.category);
    }
    return monthlyIncomeCategory;
  }

  public String getCategory() {
    return category;
  }
}
