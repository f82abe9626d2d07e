/*
 * Three possible answers; declaration order fixes each constant's ordinal value.
 */
package com.dortavik.driver.common.enums;

public enum AnswerType {
  YES, NO, MAYBE
}
