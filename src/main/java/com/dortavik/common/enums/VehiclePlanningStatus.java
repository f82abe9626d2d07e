package com.dortavik.common.enums;

/**
 * Status of a planned trip.
 */
public enum VehiclePlanningStatus {
  IN_TRANSIT,
  CLOSED
}
