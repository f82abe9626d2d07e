/*
 * Checks the Mongo-backed HopService finders and the HopQueryTemplate aggregations on hops placed
 * whole hours after the fixed instant T. Every Hop document is removed before each test, so
 * results hold only the hops that test saved. hop() gives a hop one hour for its start-hub in and
 * out times and a later hour for its end-hub times, with the home hub set to the start hub.
 * driven() adds a driver, vehicle type, distance, fuel and TAT adherence for the performance and
 * indices aggregations. Each window is written as hour offsets from T, so the hours in a test show
 * which hops fall inside it.
 */
package com.dortavik.hop;

import static com.dortavik.common.enums.VehiclePlanningStatus.CLOSED;
import static com.dortavik.common.enums.VehiclePlanningStatus.IN_TRANSIT;
import static com.dortavik.common.enums.VehicleType.CONTAINER;
import static com.dortavik.common.enums.VehicleType.TRAILER;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.dortavik.common.model.AggregatedVehicleWiseMileageOutput;
import com.dortavik.common.model.Hop;
import com.dortavik.driver.common.model.pojo.AggregatedDriverIndicesOutput;
import com.dortavik.driver.common.model.pojo.AggregatedDriverPerformanceOutput;
import com.dortavik.driver.common.model.pojo.AggregatedHopOutput;
import com.dortavik.driver.common.repository.mongo.querytemplate.HopQueryTemplate;
import com.dortavik.driver.common.service.HopService;
import com.dortavik.support.BackEndTest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;

public class HopServiceTest extends BackEndTest {

  private static final DateTime T = new DateTime(2024, 3, 1, 0, 0);

  @Autowired HopService hops;
  @Autowired HopQueryTemplate template;
  @Autowired MongoTemplate mongo;

  /**
   * Clearing the whole collection lets containsOnly and containsExactly ignore leftovers from
   * earlier tests.
   */
  @Before
  public void clean() {
    mongo.remove(new Query(), Hop.class);
  }

  /** A hop from hub {@code from} to {@code to}, in the start hub at hour {@code in}, out of the end hub at {@code out}. */
  private Hop hop(String trip, String from, String to, int in, int out) {
    Hop h = new Hop();
    h.setTripCode(trip);
    h.setStartHub(from);
    h.setEndHub(to);
    // The home hub defaults to the start hub; the pilot-totals test clears it on one hop.
    h.setHomeHub(from);
    // The in and out times at each hub are the same hour, so a hop spans in to out whichever time
    // field a query filters on.
    h.setStartHubInTime(T.plusHours(in));
    h.setStartHubOutTime(T.plusHours(in));
    h.setEndHubInTime(T.plusHours(out));
    h.setEndHubOutTime(T.plusHours(out));
    return h;
  }

  private Hop driven(String driver, String from, String to, int out, double km, double fuel) {
    // A one-hour hop arriving at hour out. Its trip code depends only on the driver, and it counts
    // as TAT-adhered.
    Hop h = hop("T-" + driver, from, to, out - 1, out);
    h.setDriverCode(driver);
    h.setDriverName("Name " + driver);
    h.setVehicleType(TRAILER);
    h.setKmCovered(km);
    h.setFuelConsumed(fuel);
    h.setTatAdherance(1);
    return h;
  }

  private void save(Hop... all) {
    for (Hop h : all) {
      hops.save(h);
    }
  }

  @Test
  public void hopsByTimeWindowAndOnlyClosedTripsByTripEnd() {
    // TA arrives at hour 2 and is closed with its trip ending at hour 3. TB arrives at 5 and is in
    // transit. TC, at hour 30, is outside the 0–10 window by every field.
    Hop a = hop("TA", "PNQ", "BOM", 1, 2);
    a.setAddedTime(T.plusHours(1));
    a.setTripStatus(CLOSED);
    a.setTripEndTime(T.plusHours(3));
    Hop b = hop("TB", "PNQ", "BOM", 4, 5);
    b.setAddedTime(T.plusHours(4));
    b.setTripStatus(IN_TRANSIT);
    b.setTripEndTime(T.plusHours(5));
    Hop c = hop("TC", "PNQ", "BOM", 29, 30);
    c.setAddedTime(T.plusHours(30));
    c.setTripStatus(CLOSED);
    c.setTripEndTime(T.plusHours(30));
    save(a, b, c);
    DateTime end = T.plusHours(10);

    assertThat(hops.getByEndHubInTimeDateRange(T, end)).extracting("tripCode").containsOnly("TA", "TB");
    assertThat(hops.getByAddedTimeDateRange(T, end)).extracting("tripCode").containsOnly("TA", "TB");
    assertThat(hops.getByTripStatusAndEndHubInTimeDateRange(IN_TRANSIT, T, end)).extracting("tripCode").containsExactly("TB");
    // The trip-end lookup returns only closed trips: TB's trip end at hour 5 is in the window, but
    // TB is in transit.
    assertThat(hops.getByTripEndTimeRange(T, end)).extracting("tripCode").containsExactly("TA");
    assertThat(hops.getByEndHubInTimeDateRange(T.plusHours(11), T.plusHours(20))).isEmpty();
  }

  @Test
  public void hopsOfATripByHubsBySequenceAndSorted() {
    Hop second = hop("TR1", "BOM", "DEL", 5, 9);
    second.setSequence(2);
    Hop first = hop("TR1", "PNQ", "BOM", 1, 4);
    first.setSequence(1);
    Hop other = hop("TR2", "PNQ", "BOM", 1, 4);
    other.setSequence(1);
    // They are saved out of sequence order, so the sorted lookup must order them itself.
    save(second, first, other);

    // TR2 has the same hubs, so the trip code is what picks first.
    assertThat(hops.getByTripCodeAndHop("TR1", "PNQ", "BOM").getId()).isEqualTo(first.getId());
    assertThat(hops.getByTripCodeAndHop("NO-SUCH", "PNQ", "BOM")).isNull();
    assertThat(hops.getByTripCodeAndSequence("TR1", 2).getStartHub()).isEqualTo("BOM");
    assertThat(hops.getByTripCodeAndSequenceSorted("TR1")).extracting("sequence").containsExactly(1, 2);
  }

  @Test
  public void vehicleTypeTakesHopsInsideTheWindowAndVehicleNumberTheHopCoveringIt() {
    Hop inside = hop("IN", "PNQ", "BOM", 1, 5);
    inside.setVehicleType(TRAILER);
    Hop overhanging = hop("OVER", "PNQ", "BOM", 8, 12);
    overhanging.setVehicleType(TRAILER);
    Hop otherType = hop("CONT", "PNQ", "BOM", 2, 3);
    otherType.setVehicleType(CONTAINER);
    inside.setVehicleNumber("MH12");
    overhanging.setVehicleNumber("MH12");
    save(inside, overhanging, otherType);

    // A hop must lie wholly inside the window. OVER starts at 8 but reaches BOM at 12, after the
    // window closes at 10, and CONT is another vehicle type.
    assertThat(hops.getByVehicleTypeAndDateRange(TRAILER, T, T.plusHours(10))).extracting("tripCode").containsExactly("IN");
    // The single hop returned is the one whose span, hours 1–5, covers the window 2–3.
    assertThat(hops.getByVehicleNumberAndDateRange("MH12", T.plusHours(2), T.plusHours(3)).getTripCode()).isEqualTo("IN");
  }

  @Test
  public void mileageIsListedPerVehicleNumberAndType() {
    // LATE arrives at hour 30, past the window, so its 9.0 mileage is missing from the result.
    Hop[] all = {hop("A", "PNQ", "BOM", 1, 3), hop("B", "PNQ", "BOM", 4, 6), hop("C", "PNQ", "BOM", 2, 5),
        hop("LATE", "PNQ", "BOM", 4, 30)};
    double[] mileage = {3.5, 4.0, 5.0, 9.0};
    for (int i = 0; i < all.length; i++) {
      all[i].setVehicleNumber(i == 2 ? "V2" : "V1");
      all[i].setVehicleType(i == 2 ? CONTAINER : TRAILER);
      all[i].setMileage(mileage[i]);
    }
    save(all);

    List<AggregatedVehicleWiseMileageOutput> rows = hops.getMileageDistributionForDateRange(T, T.plusHours(10));
    // Rows group by vehicle number and type, with vehicleType as the enum name. V1's list holds
    // A's 3.5 then B's 4.0.
    assertThat(rows).extracting("vehicleNumber", "vehicleType", "mileage").containsOnly(
        tuple("V1", "TRAILER", Arrays.asList(3.5, 4.0)), tuple("V2", "CONTAINER", Collections.singletonList(5.0)));
  }

  @Test
  public void pilotTotalsPerPilotAndRouteDropHopsWithoutHomeHub() {
    Hop[] all = {hop("A", "PNQ", "BOM", 1, 3), hop("B", "PNQ", "BOM", 4, 6), hop("C", "PNQ", "DEL", 2, 5),
        hop("D", "PNQ", "BOM", 2, 5)};
    for (int i = 0; i < all.length; i++) {
      // P1 has hops A, B and D, and P2 has C. By index, km is 100–400 and fuel 10–40, and TAT
      // adherence alternates 0, 1, 0, 1.
      all[i].setPilotCode(i == 2 ? "P2" : "P1");
      all[i].setPilotName(i == 2 ? "Bala" : "Anil");
      all[i].setVehicleType(TRAILER);
      all[i].setKmCovered(100.0 * (i + 1));
      all[i].setFuelConsumed(10.0 * (i + 1));
      all[i].setTatAdherance(i % 2);
    }
    // D, with no home hub, is absent from the results, so P1's PNQ–BOM row holds only A and B.
    all[3].setHomeHub(null);
    save(all);

    List<AggregatedHopOutput> rows = hops.getPilotLevelInfoForDateRange(T.toDate(), T.plusHours(10).toDate());
    // P1 is A+B: 2 trips, 100+200=300 km, TAT 0+1=1 and fuel 10+20=30. P2 is C alone: 300 km, TAT
    // 0 and fuel 30. Fuel totals come back as floats.
    assertThat(rows).extracting("pilotCode", "pilotName", "homeHub", "startHub", "endHub", "vehicleType",
        "totalTrips", "totalKm", "totalTATAdheredTrips", "totalFuelConsumed").containsOnly(
        tuple("P1", "Anil", "PNQ", "PNQ", "BOM", "TRAILER", 2, 300.0, 1, 30f),
        tuple("P2", "Bala", "PNQ", "PNQ", "DEL", "TRAILER", 1, 300.0, 0, 30f));
  }

  @Test
  public void driverPerformanceCountsFuelledHopsEndingInTheHalfOpenWindow() {
    // D1's hops arrive at hours 2, 4, 5 and 10, and the hour-5 hop burned no fuel.
    save(driven("D1", "PNQ", "BOM", 2, 100, 20), driven("D1", "PNQ", "BOM", 4, 50, 10),
        driven("D1", "PNQ", "BOM", 5, 70, 0), driven("D1", "PNQ", "BOM", 10, 80, 8),
        driven("D2", "PNQ", "DEL", 3, 40, 5));

    List<AggregatedDriverPerformanceOutput> rows = template.getDriverPerformanceForDateRange(T, T.plusHours(10));
    // D1 keeps only the hour-2 and hour-4 hops: 100+50=150 km, 20+10=30 fuel and 2 TAT. The
    // zero-fuel hop is dropped, and the hour-10 arrival falls on the window's exclusive end.
    assertThat(rows).extracting("driverCode", "driverName", "startHub", "endHub", "vehicleType", "totalTrips",
        "totalKM", "totalFuelConsumed", "totalTATAdheranceCount").containsOnly(
        tuple("D1", "Name D1", "PNQ", "BOM", "TRAILER", 2, 150.0, 30f, 2f),
        tuple("D2", "Name D2", "PNQ", "DEL", "TRAILER", 1, 40.0, 5f, 1f));
  }

  @Test
  public void driverIndicesTakeOnlyHopsWithTelemetryAcrossRoutes() {
    Hop[] all = {driven("D1", "PNQ", "BOM", 2, 100, 20), driven("D1", "PNQ", "DEL", 4, 50, 10),
        driven("D1", "PNQ", "BOM", 6, 70, 7)};
    // Only the first two hops, one on PNQ–BOM and one on PNQ–DEL, get telemetry; pressure driving
    // is 0 on one and 1 on the other.
    for (int i = 0; i < 2; i++) {
      Hop.SpeedDistribution speeds = new Hop.SpeedDistribution();
      speeds.setSpeedBetween0To5(1);
      speeds.setSpeedBetween81To85(2);
      speeds.setSpeedBetween86To90(3);
      speeds.setSpeedBetween91To95(4);
      speeds.setSpeedBetween96To100(5);
      speeds.setSpeedGreaterThan100(6);
      all[i].setSpeedDistributionMap(speeds);
      all[i].setSpeedVolatality(0.25);
      all[i].setTotalDataPoints(100);
      all[i].setHighAccelerationCount(2);
      all[i].setHighDecelerationCount(1);
      all[i].setPressureDriving(i);
    }
    save(all);

    List<AggregatedDriverIndicesOutput> rows = template.getDriverIndicesForDateRange(T, T.plusHours(10));
    // Both routes merge into one row for D1, and the hour-6 hop without telemetry is left out.
    // That gives 2 trips, 150 km, 30.0 fuel (a double here), 200 data points, 4 accelerations, 2
    // decelerations and 1 pressure event.
    assertThat(rows).extracting("driverCode", "driverName", "homeHub", "vehicleType", "totalTrips", "totalKM",
        "totalFuelConsumed", "totalDataPoints", "totalHighAccelerationCount", "totalHighDecelerationCount",
        "totalPressureDrivingCount").containsExactly(
        tuple("D1", "Name D1", "PNQ", "TRAILER", 2, 150.0, 30.0, 200, 4, 2, 1));
    // Volatility and the speed buckets are summed across hops: 0.25+0.25=0.5, and buckets 1–6
    // double to 2–12.
    assertThat(rows).extracting("speedVolatility", "speedBetween0To5", "speedBetween81To85", "speedBetween86To90",
        "speedBetween91To95", "speedBetween96To100", "speedGreaterThan100").containsExactly(
        tuple(0.5, 2, 4, 6, 8, 10, 12));
  }
}
