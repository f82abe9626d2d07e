/*
 * Maps document kinds to readable labels and back. Each constant carries one label, getStatus
 * returns it, and getFromStatus scans all constants for the one whose label matches a given
 * string, ignoring case.
 */
package com.dortavik.driver.common.enums;

public enum DriverDocumentType {
  DRIVING_LICENCE("Driving licence"),
  AADHAR_CARD("Aadhar card"),
  PAN_CARD("PAN card"),
  VOTER_ID("Voter ID"),
  RTO_VERIFICATION("RTO verification"),
  EDUCATION_CERTIFICATE("Education certificate"),
  EXPERIENCE_LETTER("Experience letter"),
  RATION_CARD("Ration card"),
  HOSPITAL_BILLS("Hospital bills"),
  FIR("FIR"),
  POST_MORTEM_REPORT("Post-Mortem report"),
  BANK_ACCOUNT("Bank passbook scan / cancelled cheque"),

  /**
   * These labels use underscores and lack the word "form", so a lookup must spell them this way to
   * reach these constants rather than the *_FORM ones.
   */
  UNIFORM_ACKNOWLEDGEMENT("Uniform_acknowledgement"),
  TOOLKIT_ACKNOWLEDGEMENT("Toolkit_acknowledgement"),

  UNIFORM_ACKNOWLEDGEMENT_FORM("Uniform acknowledgement form"),
  TOOLKIT_ACKNOWLEDGEMENT_FORM("Toolkit acknowledgement form"),
  INSURANCE_ACKNOWLEDGEMENT_FORM("Insurance acknowledgement form"),
  CODE_OF_CONDUCT("Code of conduct"),
  PENALTIES_APPLICABLE("Penalties applicable"),
  INSURANCE_POLICY_DETAILS("Insurance policy details"),
  CLEARANCE_FORM("Clearance form"),
  UNDERTAKING_FORM("Undertaking form"),
  CLEARANCE("Clearance"),
  UNDERTAKING("Undertaking"),
  SETTLEMENT("Settlement"),
  POLICIES_EXPECTATIONS("Pilot policies and expectations"),
  TRANSFER_FORM("Pilot transfer form"),
  SOP_DRIVING_DUTY_INSTRUCTIONS("SOP on driving duty instructions"),
  SOP_PERFORMANCE_DIALOGUE("SOP on performance dialogues"),
  SOP_PILOT_CHANGEOVER("SOP on pilot changeover"),
  SPOC_PITSTOP_OWNERS("Pit stop owners from pilot team");
  

  /**
   * Holds the label text; the constructor's parameter is called name but is stored here.
   */
  private final String status;

  DriverDocumentType(String name) {
    this.status = name;
  }

  /**
   * Linear scan in declaration order that returns null, not an exception, when no label matches. A
   * null argument also gives null, since equalsIgnoreCase returns false for null. Example: "pan
   * CARD" yields PAN_CARD.
   */
  public static DriverDocumentType getFromStatus(String status) {
    for (final DriverDocumentType ddt : DriverDocumentType.values()) {
      if (ddt.status.equalsIgnoreCase(status)) {
        return ddt;
      }
    }
    return null;
  }

  public String getStatus() {
    return status;
  }
}
