/*
 * Mutable Lombok bean bundling one pilot's identity, contact and training fields; its all-args
 * constructor takes all seven values in declaration order, so reordering fields changes every
 * caller.
 */
package com.dortavik.driver.common.model.custom;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
@Setter
public class DriverAssetIntermediateData {
  private Long pilotId;
  private String fullName;
  private String pilotCode;
  private String pmjbyNumber;
  /**
   * A Boolean wrapper, so it may be null as well as true or false.
   */
  private Boolean preJoiningTrainingCompleted;
  private String pilotPitStop;
  private String phoneNumber;
}
