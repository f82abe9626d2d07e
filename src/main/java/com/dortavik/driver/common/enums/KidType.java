/*
 * Two constants, GIRL and BOY, with no attached data or methods.
 */
package com.dortavik.driver.common.enums;

public enum KidType {
  GIRL, BOY
}
