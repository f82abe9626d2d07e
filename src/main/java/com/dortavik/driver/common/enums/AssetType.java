package com.dortavik.driver.common.enums;

/**
 * Assets allocated to a user.
 */
public enum AssetType {
  DEVICE,
  SIM
}
