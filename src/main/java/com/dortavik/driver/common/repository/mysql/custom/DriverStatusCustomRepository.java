/*
 * Runs native SQL reports on driver inactivity and dates of joining, mapping each row into a DTO
 * by column alias. Each method builds the SQL text with String.format, inserting epoch seconds or
 * a comma-joined id list directly into the string. It then runs the query through the Hibernate
 * Session unwrapped from the EntityManager. Driver rows are linked to User rows by matching
 * generated_pilot_id, or a previous pilot code, against emp_code.
 */
package com.dortavik.driver.common.repository.mysql.custom;

import com.dortavik.driver.common.model.custom.DriverDojDTO;
import com.dortavik.driver.common.model.custom.DriverStatusDto;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

import org.apache.commons.lang.StringUtils;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/** All the custom driver status repo methods */
@Repository
public class DriverStatusCustomRepository {

  private static final Logger log = LoggerFactory.getLogger(DriverStatusCustomRepository.class);

  @Autowired EntityManager entityManager;

  @Transactional
  public List<DriverStatusDto> getDriversInactiveBetween(DateTime start, DateTime end) {
    log.info("Fetching all inactive driver between {} and {}", start, end);
    // The first branch covers drivers whose exit was REJECTED inside the window. For each of them
    // it takes the latest Inactive row (highest driver_status_id) as the start and the last update
    // of that rejected exit as the end. The second branch adds drivers currently Inactive, with a
    // null end. UNION removes duplicate rows. Aliases must match DriverStatusDto properties.
    String queryString =
        "(select u.id as userId, unix_timestamp(ds.status_date)*1000 as startTimestamp, unix_timestamp(de.last_updated_date)*1000  as endTimestamp, status from (select * from driver_status where driver_status_id in ( select max(driver_status_id) from driver_status where driver_id in (select driver_id  from driver_exit where exit_status = 'REJECTED' and (last_updated_date > from_unixtime(%s) and last_updated_date < from_unixtime(%s)) order by driver_id desc) and status = 'Inactive' GROUP BY driver_id)) as ds join driver d on ds.driver_id = d.driver_id join User u on u.emp_code = d.generated_pilot_id join driver_exit de on de.driver_id = d.driver_id and de.exit_status = 'REJECTED' and de.last_updated_date > from_unixtime(%1$s) and de.last_updated_date < from_unixtime(%2$s)) union (select u.id as userId, unix_timestamp(d.current_status_date)*1000 as startTimestamp , null endTimestamp, d.current_status as status from driver d join User u on d.generated_pilot_id = u.emp_code where  d.current_status = 'Inactive');";

    // The placeholders take epoch seconds, start first, then end; %1$s and %2$s repeat them.
    queryString = String.format(queryString, start.getMillis() / 1000, end.getMillis() / 1000);
    log.info("Query string {}", queryString);
    // The query text already contains the formatted epoch seconds, so no parameters are bound
    // here.
    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(queryString);
    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverStatusDto.class));
    // aliasToBean sets userId, startTimestamp, endTimestamp and status on each DriverStatusDto; in
    // the second UNION branch, endTimestamp is null.
    List<DriverStatusDto> data = sqlQuery.list();

    log.info("Data size {}", data.size());

    return data;
  }

  @Transactional
  public List<DriverDojDTO> getDojForDrivers(List<Long> pilotIds) {
    // The %s placeholder receives a comma-separated list of User ids, and the query returns each
    // matching driver's id, employee code and doj.
    String queryString =
        "select d.driver_id as driverId, u.id as userId, u.emp_code as empCode, d.doj as doj "
            + "from driver d join User u on d.generated_pilot_id = u.emp_code where u.id in (%s);";
    // An empty list returns early with a new list, because an IN () clause with nothing inside is
    // invalid SQL.
    if (pilotIds.isEmpty()) return new ArrayList<>();
    // Joins the ids with commas, so [3, 7, 9] becomes 3,7,9 inside the IN clause.
    String pilotIdsCSV = StringUtils.join(pilotIds, ',');
    queryString = String.format(queryString, pilotIdsCSV);
    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(queryString);
    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverDojDTO.class));
    List<DriverDojDTO> data = sqlQuery.list();
    log.info("Data size {}", data.size());
    return data;
  }

  @Transactional
  public List<DriverDojDTO> getPreviousDojForRejoinDriversBetween(
      DateTime startTime, DateTime endTime) {
    // Selects Rejoined status rows created in the window, which includes the start time and
    // excludes the end time. It reports the driver's previous pilot code as empCode and the
    // previous date of joining as doj, and matches the User through that previous code.
    String queryString =
        "select ds.driver_id as driverId, u.id as userId, ds.previous_pilot_code as empCode, "
            + "ds.previous_date_of_joining as doj from driver_status ds join User u on ds.previous_pilot_code=u.emp_code where ds.status = 'Rejoined' "
            + "and ds.created_date >= from_unixtime(%s) and ds.created_date < from_unixtime(%s);";

    // Milliseconds are converted to seconds for from_unixtime, so a startTime of 1700000 ms is
    // written as 1700.
    queryString =
        String.format(queryString, startTime.getMillis() / 1000, endTime.getMillis() / 1000);
    log.info("Query string {}", queryString);
    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(queryString);
    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverDojDTO.class));
    List<DriverDojDTO> data = sqlQuery.list();
    log.info("Data size {}", data.size());
    return data;
  }
}
