/*
 * Runs two MongoDB aggregation pipelines over Hop documents for a time window and maps the grouped
 * rows onto output POJOs. Each method builds the same three-stage chain: a match that keeps hops
 * whose endHubInTime falls in [startDate, endDate) and that carry the required fields, a group
 * that counts trips and sums per-hop metrics under output names, and a project that keeps
 * totalTrips plus the listed sums. Both run through the injected MongoTemplate, and any exception
 * is logged and turned into a null return, so callers must check for null as well as an empty
 * list.
 */
package com.dortavik.driver.common.repository.mongo.querytemplate;

import static org.springframework.data.mongodb.core.aggregation.Aggregation.group;
import static org.springframework.data.mongodb.core.aggregation.Aggregation.newAggregation;

import com.dortavik.common.model.Hop;
import com.dortavik.driver.common.model.pojo.AggregatedDriverIndicesOutput;
import com.dortavik.driver.common.model.pojo.AggregatedDriverPerformanceOutput;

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
import org.springframework.stereotype.Repository;

@Repository
public class HopQueryTemplate {
  private static final Logger log = LoggerFactory.getLogger(HopQueryTemplate.class);

  /**
   * Injected by Spring; both methods use it to run the aggregation against the collection mapped
   * from Hop.
   */
  @Autowired
  MongoTemplate mongoTemplate;

  /**
   * Groups by driver plus home, start and end hub and vehicle type, so one driver with hops on two
   * routes yields two rows.
   */
  public List<AggregatedDriverPerformanceOutput> getDriverPerformanceForDateRange(DateTime startDate, DateTime endDate)
  {
    try{
    log.info("inside driver performance finding for hub");
      // Only endHubInTime decides the window, with gte and lt: for a window from 00:00 to the next
      // day's 00:00, a hop ending at 23:59 is kept and one ending at the next 00:00 is not.
      // fuelConsumed must also be above zero, so zero-fuel hops drop out.
      AggregationOperation match =
              Aggregation.match(Criteria.where("endHubInTime").gte(startDate).lt(endDate).and("driverCode").exists(true)
                      .and("homeHub").exists(true)
                      .and("startHub").exists(true)
                      .and("endHub").exists(true)
                      .and("kmCovered").exists(true)
                      .and("fuelConsumed").exists(true).gt(0)
                      .and("tatAdherance").exists(true));
    System.out.println("Match operator is "+match);
      // count() gives totalTrips per group; the stoppage and accident fields are summed but not
      // required by the match, and $sum over a missing field adds nothing, so a group whose hops
      // lack them reports 0.
      AggregationOperation group = group("driverCode","driverName","homeHub","startHub","endHub","vehicleType")
              .count().as("totalTrips")
              .sum("kmCovered").as("totalKM")
              .sum("tatAdherance").as("totalTATAdheranceCount")
              .sum("fuelConsumed").as("totalFuelConsumed")
              .sum("totalUnscheduledStoppagesMins").as("totalUnscheduledStoppagesMins")
              .sum("totalMajorAccidents").as("majorAccidents")
              .sum("totalMinorAccidents").as("minorAccidents");

      // Spring Data resolves the group-key names listed here to their sub-fields under _id; each
      // included name must match a field on AggregatedDriverPerformanceOutput or that field stays
      // unset.
      AggregationOperation project = Aggregation.project("totalTrips")
              .andInclude("startHub","driverName","endHub","homeHub", "totalKM", "vehicleType",
                          "totalTATAdheranceCount",
                          "totalFuelConsumed",
                          "totalUnscheduledStoppagesMins",
                          "majorAccidents", "minorAccidents");

    // Stage order matters: match trims the input before grouping, and project can only name fields
    // that the group stage produces.
    Aggregation agg = newAggregation(match, group, project);
      log.info("found aggregation object "+agg.toString());
    // The third argument sets the class each result row is mapped into.
    AggregationResults<AggregatedDriverPerformanceOutput> groupResults
        = mongoTemplate.aggregate(agg, Hop.class, AggregatedDriverPerformanceOutput.class);
      log.info("size of group results are "+groupResults.toString());
      // getMappedResults gives the converted rows; a window with no matching hops yields an empty
      // list, not null.
      List<AggregatedDriverPerformanceOutput> result = groupResults.getMappedResults();
      log.info("Hop performance output list size is " + result.size());
      return result;}
    catch(Exception e){
      log.info("Exception in driver performance aggregation query is "+e.getMessage());
      return null;
    }
  }

  /**
   * Like the performance query, but grouped only by driver, home hub and vehicle type, so routes
   * merge into one row per driver and vehicle type, with a wider set of required fields and sums.
   */
  public List<AggregatedDriverIndicesOutput> getDriverIndicesForDateRange(DateTime startDate, DateTime endDate) {
    try{
      log.info("inside driver indices finding for hub");
    // Adds five required fields on top of the performance match; a hop missing any of them, such
    // as one with no speedDistributionMap, is not counted at all.
    AggregationOperation match =
        Aggregation.match(Criteria.where("endHubInTime").gte(startDate).lt(endDate).and("driverCode").exists(true)
            .and("homeHub").exists(true)
            .and("startHub").exists(true)
            .and("endHub").exists(true)
            .and("kmCovered").exists(true)
            .and("fuelConsumed").exists(true).gt(0)
            .and("tatAdherance").exists(true)
            .and("speedDistributionMap").exists(true)
            .and("totalDataPoints").exists(true)
            .and("highAccelerationCount").exists(true)
            .and("highDecelerationCount").exists(true)
            .and("pressureDriving").exists(true));

    // Speed bucket sums reach into the embedded speedDistributionMap with dotted paths. actualTat,
    // the wait times, the stoppage bands and speedVolatality are summed but not required by the
    // match, so missing values add 0.
    AggregationOperation group = group("driverCode","driverName","homeHub", "vehicleType")
            .count().as("totalTrips")
            .sum("kmCovered").as("totalKM")
            .sum("actualTat").as("totalTravelledTime")
            .sum("tatAdherance").as("totalTATAdheranceCount")
            .sum("fuelConsumed").as("totalFuelConsumed")
            .sum("lessThanFiveMinsUnscheduledStoppages").as("totalLessThanFiveMinsUnscheduledStoppages")
            .sum("fiveToTenMinsUnscheduledStoppages").as("totalFiveToTenMinsUnscheduledStoppages")
            .sum("greaterThanTenMinsUnscheduledStoppages").as("totalGreaterThanTenMinsUnscheduledStoppages")
            .sum("homeWaitTime").as("totalHomeWaitTime")
            .sum("clientWarehouseWaitTime").as("totalCWHWaitTime")
            .sum("remoteWaitTime").as("totalRemoteWaitTime")
            .sum("totalMajorAccidents").as("majorAccidents")
            .sum("totalMinorAccidents").as("minorAccidents")
            .sum("pressureDriving").as("totalPressureDrivingCount")
            .sum("speedVolatality").as("speedVolatility")
            .sum("speedDistributionMap.speedBetween81To85").as("speedBetween81To85")
            .sum("speedDistributionMap.speedBetween86To90").as("speedBetween86To90")
            .sum("speedDistributionMap.speedBetween91To95").as("speedBetween91To95")
            .sum("speedDistributionMap.speedBetween96To100").as("speedBetween96To100")
            .sum("speedDistributionMap.speedGreaterThan100").as("speedGreaterThan100")
            .sum("speedDistributionMap.speedBetween0To5").as("speedBetween0To5")
            .sum("totalDataPoints").as("totalDataPoints")
            .sum("highAccelerationCount").as("totalHighAccelerationCount")
            .sum("highDecelerationCount").as("totalHighDecelerationCount");


    // Unlike the performance projection, driverCode is listed here, so it comes through alongside
    // the other group-key fields.
    AggregationOperation project = Aggregation.project("totalTrips")
            .andInclude("driverName","driverCode","homeHub", "totalKM", "vehicleType",
                          "totalTATAdheranceCount",
                          "totalFuelConsumed",
                          "totalTravelledTime",
                          "totalLessThanFiveMinsUnscheduledStoppages",
                          "totalFiveToTenMinsUnscheduledStoppages",
                          "totalGreaterThanTenMinsUnscheduledStoppages",
                          "totalHomeWaitTime",
                          "totalCWHWaitTime",
                          "totalRemoteWaitTime",
                          "majorAccidents", "minorAccidents",
                          "totalPressureDrivingCount",
                          "speedVolatility",
                          "speedBetween81To85",
                          "speedBetween86To90",
                          "speedBetween91To95",
                          "speedBetween96To100",
                          "speedBetween0To5",
                          "speedGreaterThan100",
                          "totalDataPoints",
                          "totalHighAccelerationCount",
                          "totalHighDecelerationCount");

    Aggregation agg = newAggregation(match, group, project);
      log.info("found indices aggregation object "+agg.toString());
    AggregationResults<AggregatedDriverIndicesOutput> groupResults
        = mongoTemplate.aggregate(agg, Hop.class, AggregatedDriverIndicesOutput.class);
      log.info("size of  indices group results are "+groupResults.toString());
      List<AggregatedDriverIndicesOutput> result = groupResults.getMappedResults();
      log.info("Indices output list size is " + result.size());
      return result;}
    catch(Exception e){
      log.info("Error while calculating indices aggregation "+e.getMessage());
      e.printStackTrace();
      return null;
    }
  }
}
