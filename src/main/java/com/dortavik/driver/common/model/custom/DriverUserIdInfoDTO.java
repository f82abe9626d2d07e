/*
 * Lombok bean pairing an Integer driver id with a BigInteger user id; both fields are
 * package-private, so same-package code may read them directly.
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
public class DriverUserIdInfoDTO {
  Integer driverId;
  BigInteger userId;
}
