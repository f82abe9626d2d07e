/*
 * Carries one driver's identity, pitstop contact, uniform and toolkit status, and PAN card, photo
 * ID and licence details as one flat record; Lombok generates its accessors and toString.
 */
package com.dortavik.driver.common.model.custom;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.joda.time.DateTime;

/**
 * The generated constructor takes every field in declaration order, so moving or adding a field
 * shifts the argument positions for all callers.
 */
@Getter
@Setter
@AllArgsConstructor
@ToString
public class DriverAssetData {

  // Driver Details
  private Long pilotId;
  private String fullName;
  private String pilotCode;
  private String pmjbyNumber;
  private Boolean preJoiningTrainingCompleted;

  // Pilot Pitstop
  private String pilotPitStop;
  private String phoneNumber;

  // Uniform
  private String uniformStatus;
  private String uniformUrl;

  // Toolkit
  private String toolkitStatus;
  private String toolkitUrl;

  // PAN Card
  private Long panCardId;
  private String panCardUrl;
  private Boolean panCardVerified;
  private String panCardNumber;

  // Photo Id
  private Long photoId;
  private String photoIdUrl;
  private Boolean photoIdVerified;
  private String photoIdNumber;

  // Driver License
  private Long drivingLicenceId;
  private String drivingLicenceUrl;
  private String drivingLicenceNumber;
  private DateTime drivingLicenceExpiryDate;
}
