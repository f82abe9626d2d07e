/*
 * Declares lookups, a save and two grouped reports over Hop records, filtered by trip code, hubs,
 * vehicle, status or a time window. Most bounds are Joda DateTime values, but the pilot report
 * takes java.util.Date.
 */
package com.dortavik.driver.common.service;

import com.dortavik.common.enums.VehiclePlanningStatus;
import com.dortavik.common.enums.VehicleType;
import com.dortavik.common.model.AggregatedVehicleWiseMileageOutput;
import com.dortavik.common.model.Hop;
import com.dortavik.driver.common.model.pojo.AggregatedHopOutput;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public interface HopService {

  List<Hop> getByEndHubInTimeDateRange(DateTime startDate, DateTime endDate);

  List<Hop> getByAddedTimeDateRange(DateTime startDate, DateTime endDate);

  List<Hop> getByTripStatusAndEndHubInTimeDateRange(VehiclePlanningStatus status, DateTime startDate, DateTime endDate);

  Hop getByTripCodeAndHop(String code, String startHub, String endHub);

  List<Hop> getByVehicleTypeAndDateRange(VehicleType vehicleType, DateTime startDate, DateTime endDate);

  /**
   * Returns one Hop rather than a list, so the vehicle number and window are expected to pick out
   * a single hop.
   */
  Hop getByVehicleNumberAndDateRange(String vehicleNumber, DateTime startTime, DateTime endTime);

  Hop getByTripCodeAndSequence(String tripCode, Integer sequence);

  void save(Hop hop);

  List<AggregatedVehicleWiseMileageOutput> getMileageDistributionForDateRange(DateTime startdate, DateTime enddate);

  List<AggregatedHopOutput> getPilotLevelInfoForDateRange(Date startDate, Date endDate);

  List<Hop> getByTripEndTimeRange(DateTime startDate, DateTime endDate);

  /**
   * Returns every hop of one trip; it takes no sequence argument, and the sequence only orders the
   * result.
   */
  List<Hop> getByTripCodeAndSequenceSorted(String tripCode);
}
