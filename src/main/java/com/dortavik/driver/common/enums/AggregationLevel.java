/*
 * Six grouping levels; their ordinals follow declaration order, so reordering changes them.
 */
package com.dortavik.driver.common.enums;

public enum AggregationLevel {

  DRIVER,
  HUB,
  TERRITORY,
  REGION,
  ZONE,
  DORTAVIK;

}
