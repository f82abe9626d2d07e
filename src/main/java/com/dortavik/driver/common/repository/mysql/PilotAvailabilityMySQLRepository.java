/*
 * Loads a pilot's availability entity directly from the pilot_state table in the dortavik schema
 * by pilot id.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.PilotAvailability;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;

public interface PilotAvailabilityMySQLRepository extends CrudRepository<PilotAvailability, String> {

  /**
   * The single-entity return expects at most one pilot_state row per pilot, and none gives null.
   */
  @Query(value = "SELECT * FROM dortavik.pilot_state WHERE pilot_id = ?1", nativeQuery = true)
  PilotAvailability findByUser(Integer pilotId);
}
