package com.dortavik.driver.common.enums;

/**
 * Names of the settings kept in the piloterp_property table.
 */
public enum PilotErpPropertyName {
  DRIVING_LICENCE_EXPIRY_ALERT_DAYS
}
