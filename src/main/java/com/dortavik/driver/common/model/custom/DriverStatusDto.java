/*
 * Lombok bean pairing a user id with a status string and BigInteger start and end values; nothing
 * here checks that start precedes end.
 */
package com.dortavik.driver.common.model.custom;

import java.math.BigInteger;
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
public class DriverStatusDto {
  BigInteger userId;
  BigInteger startTimestamp;
  BigInteger endTimestamp;
  String status;

}
