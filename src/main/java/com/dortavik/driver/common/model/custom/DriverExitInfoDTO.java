/*
 * Mutable Lombok bean describing a pilot's exit: reason, status, comment, identity and three
 * BigInteger-valued dates, with constructors, accessors and toString generated.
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
public class DriverExitInfoDTO {
  
  private Integer pilotId;
  private String reason;
  private String exitStatus;
  private String comment;
  private BigInteger lastWorkingDay;
  private String pilotName;
  /**
   * Lombok derives getPistop and setPistop from this name, so renaming it renames the accessors.
   */
  private String pistop;
  private String pilotCode;
  private BigInteger lastUpdatedDate;
  private BigInteger fnfApprovalDate;
  
}
