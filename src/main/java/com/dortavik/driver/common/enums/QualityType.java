/*
 * Four quality grades declared from VERY_GOOD down to VERY_BAD.
 */
package com.dortavik.driver.common.enums;

public enum QualityType {
  VERY_GOOD, GOOD, BAD, VERY_BAD
}
