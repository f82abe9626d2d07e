/*
 * Serves Hop queries by handing each lookup and save to HopMongoRepository derived query methods.
 * The two report methods instead build MongoDB aggregation pipelines through MongoTemplate: they
 * filter hops by a time window and required fields, then group them per vehicle or per pilot and
 * route.
 */
package com.dortavik.driver.common.service.impl;

import com.dortavik.common.enums.VehiclePlanningStatus;
import com.dortavik.common.enums.VehicleType;
import com.dortavik.common.model.AggregatedVehicleWiseMileageOutput;
import com.dortavik.common.model.Hop;
import com.dortavik.common.repository.mongo.HopMongoRepository;
import com.dortavik.driver.common.model.pojo.AggregatedHopOutput;
import com.dortavik.driver.common.service.HopService;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.aggregation.AggregationOperation;
import org.springframework.data.mongodb.core.aggregation.AggregationResults;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.stereotype.Service;

@Service
public class HopServiceImpl implements HopService {

  private static final Logger log = LoggerFactory.getLogger(HopServiceImpl.class);

  @Autowired
  HopMongoRepository hopMongoRepository;

  @Autowired
  MongoTemplate mongoTemplate;

  @Override
  public List<Hop> getByEndHubInTimeDateRange(DateTime startDate, DateTime endDate) {
    return hopMongoRepository.findByEndHubInTimeBetween(startDate, endDate);
  }

  @Override
  public List<Hop> getByAddedTimeDateRange(DateTime startDate, DateTime endDate) {
    return hopMongoRepository.findByAddedTimeBetween(startDate, endDate);
  }

  @Override
  public List<Hop> getByTripEndTimeRange(DateTime startDate, DateTime endDate) {
    // The status is fixed to CLOSED, so hops in any other status are excluded whatever their end
    // time.
    return hopMongoRepository
        .findByTripStatusAndTripEndTimeBetween(VehiclePlanningStatus.CLOSED, startDate, endDate);
  }

  @Override
  public List<Hop> getByTripStatusAndEndHubInTimeDateRange(VehiclePlanningStatus status, DateTime startDate, DateTime endDate) {
    return hopMongoRepository.findByTripStatusAndEndHubInTimeBetween(status, startDate, endDate);
  }

  @Override
  public Hop getByTripCodeAndHop(String code, String startHub, String endHub) {
    return hopMongoRepository.findByTripCodeAndStartHubAndEndHub(code, startHub, endHub);
  }

  @Override
  public List<Hop> getByTripCodeAndSequenceSorted(String tripCode) {
    return hopMongoRepository.findByTripCodeOrderBySequenceAsc(tripCode);
  }

  @Override
  public List<Hop> getByVehicleTypeAndDateRange(VehicleType vehicleType, DateTime startdate, DateTime endDate) {
    // Keeps only hops wholly inside the window: for a window of 08:00–18:00, a 09:00–17:00 hop is
    // kept and a 07:30–12:00 hop is dropped.
    return hopMongoRepository.findByVehicleTypeAndStartHubInTimeGreaterThanEqualAndEndHubOutTimeLessThanEqual(vehicleType, startdate, endDate);
  }

  @Override
  public Hop getByVehicleNumberAndDateRange(String vehicleNumber, DateTime startTime, DateTime endTime) {
    // Uses reverse containment, so the hop must cover the whole window; a 06:00–20:00 hop matches
    // a window of 08:00–18:00. Spring Data returns null on no match and fails if several match.
    return hopMongoRepository.findByVehicleNumberAndStartHubInTimeLessThanEqualAndEndHubOutTimeGreaterThanEqual(vehicleNumber, startTime, endTime);
  }

  @Override
  public Hop getByTripCodeAndSequence(String tripCode, Integer seq) {
    return hopMongoRepository.findByTripCodeAndSequence(tripCode, seq);
  }

  @Override
  public void save(Hop hop) {
    hopMongoRepository.save(hop);
  }

  @Override
  public List<AggregatedVehicleWiseMileageOutput> getMileageDistributionForDateRange(DateTime startDateTime, DateTime endDateTime) {
    log.info("inside mileage category calcuation");
    // Bounds startHubOutTime and endHubInTime, unlike the pilot report. Hops lacking a vehicle
    // number or mileage are dropped before grouping.
    AggregationOperation match = Aggregation.match(Criteria.where("startHubOutTime").gte(startDateTime).and("endHubInTime").lte(endDateTime)
      .and("vehicleNumber").exists(true).and("mileage").exists(true));
    // Collects each hop's mileage into an array instead of summing it, so three hops of one
    // vehicle with mileages 10, 12 and 9 give one row holding all three values.
    AggregationOperation group = Aggregation
      .group("vehicleNumber", "vehicleType")
      .push("mileage").as("mileage");
    Aggregation agg = Aggregation.newAggregation(match, group);
    return mongoTemplate.aggregate(agg, Hop.class, AggregatedVehicleWiseMileageOutput.class).getMappedResults();
  }

  @Override
  public List<AggregatedHopOutput> getPilotLevelInfoForDateRange(Date startDate, Date endDate) {
    log.info("inside pilot performance finding for hub");
    // pilotName and vehicleType aren't required here, so a hop missing either is grouped under a
    // null key.
    AggregationOperation match = Aggregation.match(Criteria.where("startHubInTime").gte(startDate).and("endHubOutTime").lte(endDate)
      .and("pilotCode").exists(true)
      .and("homeHub").exists(true)
      .and("startHub").exists(true)
      .and("endHub").exists(true));
    // Count gives hops per group, and the sums add up the raw field values: two hops of 40 and 60
    // km give totalTrips 2 and totalKm 100.
    AggregationOperation group = Aggregation
      .group("pilotCode", "pilotName", "homeHub", "startHub", "endHub", "vehicleType")
      .count().as("totalTrips")
      .sum("kmCovered").as("totalKm")
      .sum("tatAdherance").as("totalTATAdheredTrips")
      .sum("fuelConsumed").as("totalFuelConsumed");
    // The listed group keys sit inside _id, and Spring lifts them to top-level fields so they bind
    // to AggregatedHopOutput.
    AggregationOperation project = Aggregation.project("totalTrips")
      .andInclude("startHub", "pilotName", "endHub", "homeHub", "totalKm", "vehicleType", "totalTATAdheredTrips", "totalFuelConsumed");
    Aggregation agg = Aggregation.newAggregation(match, group, project);
    log.info("found aggregation object " + agg.toString());
    AggregationResults<AggregatedHopOutput> groupResults = mongoTemplate.aggregate(agg, Hop.class, AggregatedHopOutput.class);
    log.info("size of group results are " + groupResults.toString());
    List<AggregatedHopOutput> result = groupResults.getMappedResults();
    log.info("Hop performance output list size is " + result.size());
    return result;
  }
}
