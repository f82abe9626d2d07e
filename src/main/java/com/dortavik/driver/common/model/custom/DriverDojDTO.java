/*
 * Lombok bean linking a driver id, user id and employee code to a Date; @Builder also lets callers
 * set fields by name.
 */
package com.dortavik.driver.common.model.custom;

import java.math.BigInteger;
import java.util.Date;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
@Setter
@Builder
public class DriverDojDTO {

  /**
   * No access modifier, so code in the same package can read these fields directly.
   */
  Integer driverId;
  BigInteger userId;
  String empCode;
  Date doj;
}
