package com.dortavik.common.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One row per vehicle number and type, holding the mileage of each of its hops.
 */
@Getter
@Setter
@ToString
public class AggregatedVehicleWiseMileageOutput {
  private String vehicleNumber;
  private String vehicleType;
  private List<Double> mileage;
}
