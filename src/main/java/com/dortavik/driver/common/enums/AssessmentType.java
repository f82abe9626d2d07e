/*
 * Plain constants for assessment kinds: one screening and six index variants.
 */
package com.dortavik.driver.common.enums;

public enum AssessmentType {
  DRIVER_SCREENING,
  DRIVER_INDICES,
  DRIVER_INDICES_SAFTY,
  DRIVER_INDICES_PERFORMANCE,
  DRIVER_INDICES_QUALITY_OF_LIFE,
  DRIVER_INDICES_SATISFACTION,
  DRIVER_INDICES_DISCIPLINE
}
