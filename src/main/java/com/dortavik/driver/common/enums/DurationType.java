/*
 * Five period lengths, declared from HOURLY to YEARLY, shortest first.
 */
package com.dortavik.driver.common.enums;

public enum DurationType {
  HOURLY, DAILY, WEEKLY, MONTHLY, YEARLY
}
