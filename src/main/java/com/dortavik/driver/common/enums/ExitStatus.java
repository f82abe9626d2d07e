/*
 * Four exit-process states; nothing here enforces moving between them in order.
 */
package com.dortavik.driver.common.enums;

public enum ExitStatus {
  APPROVAL_PENDING, DOCUMENT_PENDING, SETTLEMENT_PENDING, SETTLED
}
