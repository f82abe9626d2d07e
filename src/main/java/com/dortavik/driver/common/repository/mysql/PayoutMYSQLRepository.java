/*
 * Looks up driver payouts by pilot id, register year and month, and hub code. Most filters use
 * JPQL, and the year-only lookup uses a name-derived query. Hub filtering walks from payout to
 * driver to driver hub to hub with no condition on the link's end date, so a payout matches any
 * hub its driver is linked to.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.Payout;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;

public interface PayoutMYSQLRepository extends CrudRepository<Payout, Integer> {

    @Query("select p from Payout p join p.driver d join d.driverHubs dh join dh.hub h where h.hubCode = :hubCode")
    List<Payout> findAllByHubCode(@Param("hubCode") String hubCode);

    /**
     * There is no hub join here, so payouts whose driver has no hub link are still returned.
     */
    @Query("select p from Payout p where p.pilotId = :pilotId")
    List<Payout> findByPilotId(@Param("pilotId") Long pilotId);

    @Query("select p from Payout p join p.driver d join d.driverHubs dh join dh.hub h where p.pilotId = :pilotId and h.hubCode = :hubCode")
    List<Payout> findByPilotIdAndHubCode(@Param("pilotId") Long pilotId,  @Param("hubCode") String hubCode);

    List<Payout> findByRegisterYear(@Param("registerYear") int registerYear);

    @Query("select p from Payout p where p.pilotId = :pilotId and p.registerYear = :registerYear")
    List<Payout> findByPilotIdInYear(@Param("pilotId") Long pilotId,  @Param("registerYear") int registerYear);

    /**
     * Combines the hub filter with a whole year, across all months.
     */
    @Query("select p from Payout p join p.driver d join d.driverHubs dh join dh.hub h where h.hubCode = :hubCode and p.registerYear = :registerYear")
    List<Payout> findByHubCodeInYear(@Param("hubCode") String hubCode,  @Param("registerYear") int registerYear);

    @Query("select p from Payout p join p.driver d join d.driverHubs dh join dh.hub h where p.registerYear = :registerYear and p.pilotId = :pilotId and h.hubCode = :hubCode")
    List<Payout> findByPilotIdandHubCodeInYear(@Param("pilotId") Long pilotId, @Param("hubCode") String hubCode, @Param("registerYear") int registerYear);

    /**
     * A year or month with no stored payouts yields an empty list, not an error.
     */
    @Query("select p from Payout p where p.registerYear = :registerYear and p.registerMonth = :registerMonth")
    List<Payout> findByRegisterYearAndMonth( @Param("registerYear") int registerYear,  @Param("registerMonth") int registerMonth);

    @Query("select p from Payout p where p.registerYear = :registerYear and p.registerMonth = :registerMonth and p.pilotId = :pilotId")
    List<Payout> findByRegisterYearAndMonthAndPilotId( @Param("registerYear") int registerYear,  @Param("registerMonth") int registerMonth,  @Param("pilotId") Long pilotId);

    /**
     * Every hub-filtered query here needs the driver to have a hub link, so payouts of drivers
     * without one never match.
     */
    @Query("select p from Payout p join p.driver d join d.driverHubs dh join dh.hub h where p.registerYear = :registerYear and p.registerMonth = :registerMonth and h.hubCode = :hubCode")
    List<Payout> findByRegisterYearAndMonthAndHubCode(@Param("registerYear") int registerYear,  @Param("registerMonth") int registerMonth,  @Param("hubCode") String hubCode);

    @Query("select p from Payout p join p.driver d join d.driverHubs dh join dh.hub h where p.registerYear = :registerYear and p.registerMonth = :registerMonth and p.pilotId = :pilotId and h.hubCode = :hubCode")
    List<Payout> findByRegisterYearAndMonthAndPilotIdAndHubCode( @Param("registerYear") int registerYear,  @Param("registerMonth") int registerMonth,  @Param("pilotId") Long pilotId,  @Param("hubCode") String hubCode);
}
