package com.dortavik.common.enums;

/**
 * Kind of vehicle that runs a hop.
 */
public enum VehicleType {
  TRAILER,
  CONTAINER
}
