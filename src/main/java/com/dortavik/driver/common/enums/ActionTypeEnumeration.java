package com.dortavik.driver.common.enums;

/**
 * Holds the groups that actions and notification types are filed under.
 */
public enum ActionTypeEnumeration {
  ;

  public enum ACTION_GROUPS {
    ONBOARDING,
    EXIT
  }
}
