/*
 * Spring Data Mongo repository over the hop collection; each query is derived from the method name
 * against Hop's fields. The range finders take a start and an end DateTime, and a single-Hop
 * finder raises an error if more than one document matches.
 */
package com.dortavik.common.repository.mongo;

import com.dortavik.common.enums.VehiclePlanningStatus;
import com.dortavik.common.enums.VehicleType;
import com.dortavik.common.model.Hop;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.mongodb.repository.MongoRepository;

public interface HopMongoRepository extends MongoRepository<Hop, String> {

  List<Hop> findByEndHubInTimeBetween(DateTime startDate, DateTime endDate);

  List<Hop> findByAddedTimeBetween(DateTime startDate, DateTime endDate);

  List<Hop> findByTripStatusAndTripEndTimeBetween(VehiclePlanningStatus status, DateTime startDate, DateTime endDate);

  List<Hop> findByTripStatusAndEndHubInTimeBetween(VehiclePlanningStatus status, DateTime startDate, DateTime endDate);

  Hop findByTripCodeAndStartHubAndEndHub(String tripCode, String startHub, String endHub);

  /**
   * Returns a trip's hops in leg order, lowest sequence first.
   */
  List<Hop> findByTripCodeOrderBySequenceAsc(String tripCode);

  /**
   * Hops of one vehicle type that lie wholly inside the window: they entered the start hub at or
   * after startDate and left the end hub at or before endDate.
   */
  List<Hop> findByVehicleTypeAndStartHubInTimeGreaterThanEqualAndEndHubOutTimeLessThanEqual(VehicleType vehicleType,
      DateTime startDate, DateTime endDate);

  /**
   * The vehicle's hop that covers the whole given span: it entered its start hub at or before
   * startTime and left its end hub at or after endTime.
   */
  Hop findByVehicleNumberAndStartHubInTimeLessThanEqualAndEndHubOutTimeGreaterThanEqual(String vehicleNumber,
      DateTime startTime, DateTime endTime);

  Hop findByTripCodeAndSequence(String tripCode, Integer sequence);
}
