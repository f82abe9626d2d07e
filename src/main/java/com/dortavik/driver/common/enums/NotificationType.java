/*
 * Defines the fixed set of notification kinds, each constant carrying a human-readable label
 * passed through its constructor and kept in a final field. Callers read the label with getType(),
 * while name() still gives the constant identifier, such as FnF_APPROVAL.
 */
package com.dortavik.driver.common.enums;

public enum NotificationType {
  INTERVIEW_PENDING_LEVEL1("Interviews pending for Level1"),
  INTERVIEW_PENDING_LEVEL2("Interviews Pending for Level2"),
  UPLOAD_DOCUMENTS("Upload documents"),
  VERIFY_DOCUMENTS("Verify documents"),
  SELECTED_PILOTS("Selected pilots"),
  ENTER_DOJ("Enter doj"),
  COMPLETE_ONBOARDING("Complete onboarding"),
  UNIFORM_ACKNOWLEDGEMENT_UPLOAD("Uniform acknowledgement upload"),
  UNIFORM_ACKNOWLEDGEMENT_VERIFICATION("Uniform acknowledgement verification"),
  TOOLKIT_ACKNOWLEDGEMENT_UPLOAD("Toolkit acknowledgement upload"),
  TOOLKIT_ACKNOWLEDGEMENT_VERIFICATION("Toolkit acknowledgement verification"),
  PANCARD_UPLOAD("Pancard upload"),
  PANCARD_VERIFICATION("Pancard Verification"),
  PMJBY_ACKNOWLEDGEMENT("Pmjby acknowledgement"),
  P2P_ACKNOWLEDGEMENT("P2p acknowledgement"),
  PERFORMANCE_DISCUSSION_PENDING("Performance Discussion pending"),
  INSURANCE_DOCUMENT_VERIFICATION("Insurance document verification"),
  FnF_APPROVAL("Fnf approval"),
  FULL_N_FINAL_SETTLEMENT_DOCUMENT_UPLOAD("Full and final settlement document upload"),
  FULL_N_FINAL_SETTLEMENT_PAYMENT_PROCESS("Full and final settlement payment process"),
  DRIVING_LICENCE_EXPIRY("Driving licence expiry"),
  PAYOUT_UPLOAD("Payout upload"),
  PERFORMANCE_REPORT_CARD_UPLOAD("Performance report card upload");

  /**
   * Display label; it can differ from the constant name in wording and case, such as "Fnf
   * approval" for FnF_APPROVAL.
   */
  private final String type;

  NotificationType(String type) {
    this.type = type;
  }

  /**
   * Returns the label, not the constant name, so it cannot be fed back into valueOf.
   */
  public String getType() {
    return type;
  }
}
