/*
 * Looks up pilot unavailability records that are not archived, either for one driver or for all
 * drivers, optionally limited by windows on the start and end dates.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.Driver;
import com.dortavik.driver.common.model.PilotUnavailability;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PilotUnavailabilityMySQLRepository extends CrudRepository<PilotUnavailability, Long> {

  /**
   * Both Between conditions are inclusive and must hold together: with start and end windows of 1
   * to 31 May, a record running from 30 May to 2 June is not returned.
   */
  List<PilotUnavailability> findByDriverAndStartDateBetweenAndEndDateBetweenAndArchivedFalse(
      Driver driver, DateTime startDateFrom, DateTime startDateTo, DateTime endDateFrom, DateTime endDateTo);

  List<PilotUnavailability> findByStartDateBetweenAndEndDateBetweenAndArchivedFalse(
      DateTime startDateFrom, DateTime startDateTo, DateTime endDateFrom, DateTime endDateTo);

  List<PilotUnavailability> findByDriverAndArchivedFalse(Driver driver);

  List<PilotUnavailability> findByArchivedFalse();
}
