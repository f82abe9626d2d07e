package com.dortavik.driver.common.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A driver with the code of its open hub; filled by alias from native queries.
 */
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Getter
@Setter
public class AutomatedDriverDTO {
  private String fullName;
  private Integer driverId;
  private String generatedPilotId;
  private String hubCode;
}
