package com.dortavik.driver.common.enums;

/**
 * Whether a pilot is on duty.
 */
public enum PilotDutyAvailabilityStatus {
  ON_DUTY,
  OFF_DUTY
}
