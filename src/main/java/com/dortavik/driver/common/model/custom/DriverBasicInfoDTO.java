/*
 * Mutable Lombok bean carrying a pilot's name, code, contact, hub, status and who updated it; the
 * generated all-args constructor expects its ten values in field order.
 */
package com.dortavik.driver.common.model.custom;

import java.math.BigInteger;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@ToString
@Getter
@Setter
public class DriverBasicInfoDTO {
  private String pilotName;
  private String pilotCode;
  private String pilotContactNumber;
  private String currentHub;
  /**
   * Held as a BigInteger rather than a date type, like currentStatusDate; nothing here converts or
   * checks it.
   */
  private BigInteger doj;
  private String currentStatus;
  private BigInteger currentStatusDate;
  private Integer pilotId;
  private String fit;
  private String updatedBy;
}
