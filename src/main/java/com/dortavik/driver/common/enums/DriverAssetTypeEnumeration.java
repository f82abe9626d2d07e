package com.dortavik.driver.common.enums;

/**
 * Assets handed to a driver, each acknowledged by the driver.
 */
public enum DriverAssetTypeEnumeration {
  UNIFORM,
  TOOLKIT
}
