/*
 * Fit ratings whose toString returns a display label rather than the constant name.
 */
package com.dortavik.driver.common.enums;

public enum AssesmentStatus {

  STRONG_FIT("Strong"), POTENTIAL_FIT("Potential"), NO("No"), CANNOT_RECOMMEND("Cannot Recommended");

  private final String text;

  AssesmentStatus(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    // So concatenation shows "Cannot Recommended", while name() still gives CANNOT_RECOMMEND.
    return this.text;
  }
}
