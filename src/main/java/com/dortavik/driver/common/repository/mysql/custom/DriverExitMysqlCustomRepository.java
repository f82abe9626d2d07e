/*
 * Reads driver exit records as native SQL by joining the driver_exit, driver and Hub tables. Each
 * finder adds a where clause to BASE_QUERY, binds named parameters, and maps every row into
 * DriverExitInfoDTO with Hibernate's aliasToBean transformer. Date columns come back as epoch
 * milliseconds computed in SQL, so the DTO receives numbers rather than dates.
 */
package com.dortavik.driver.common.repository.mysql.custom;

import com.dortavik.driver.common.model.custom.DriverExitInfoDTO;

import java.util.List;

import javax.persistence.EntityManager;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/** All the custom DriverExit Repo methods */
@Repository
public class DriverExitMysqlCustomRepository {

  private static final Logger log = LoggerFactory.getLogger(DriverExitMysqlCustomRepository.class);

  @Autowired
  private EntityManager entityManager;

  /**
   * Column aliases must match DriverExitInfoDTO property names, because aliasToBean maps columns
   * to properties by alias. unix_timestamp(...)*1000 turns seconds into milliseconds, so a stored
   * time of 86400 seconds comes back as 86400000.
   */
  private static final String BASE_QUERY =
      "select de.driver_id as pilotId, de.reason as reason, de.exit_status as exitStatus,"
          + " de.comment as comment,"
          + " unix_timestamp(de.last_working_day)*1000 as lastWorkingDay, d.full_name as pilotName,"
          + " h.hub_code as pistop, d.generated_pilot_id as pilotCode,"
          + " unix_timestamp(de.last_updated_date)*1000 as lastUpdatedDate,"
          + " unix_timestamp(d.current_status_date)*1000 as fnfApprovalDate"
          + " from driver_exit de join driver d ON de.driver_id=d.driver_id join Hub h ON h.id=de.hub_id";

  @Transactional
  public List<DriverExitInfoDTO> findAll() {
    // Unwraps the JPA EntityManager to its Hibernate Session so the native SQLQuery API and result
    // transformers can be used.
    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(BASE_QUERY);
    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverExitInfoDTO.class));
    return sqlQuery.list();
  }

  @Transactional
  public List<DriverExitInfoDTO> findByHubCode(String hubCode) {
    // Keeps only the given hub's exits whose status is neither REJOINED nor REJECTED.
    String query = BASE_QUERY +
                   " where h.hub_code = :hubCode " +
                   "AND de.exit_status <> 'REJOINED' AND de.exit_status <> 'REJECTED'";
    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);
    sqlQuery.setParameter("hubCode", hubCode);
    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverExitInfoDTO.class));
    return sqlQuery.list();
  }

  @Transactional
  public List<DriverExitInfoDTO> findByStatuses(List<String> statuses) {
    String query = BASE_QUERY + " where de.exit_status in (:statuses)";
    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);
    // setParameterList expands the list into one bound value per element inside the IN clause.
    sqlQuery.setParameterList("statuses", statuses);
    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverExitInfoDTO.class));
    return sqlQuery.list();
  }

  @Transactional
  public List<DriverExitInfoDTO> findByHubAndStatuses(String hubCode, List<String> statuses) {
    String query = BASE_QUERY +
                   " where h.hub_code = :hubCode " +
                   "and de.exit_status in (:statuses)";
    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);
    sqlQuery.setParameter("hubCode", hubCode);
    sqlQuery.setParameterList("statuses", statuses);
    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverExitInfoDTO.class));
    return sqlQuery.list();
  }

  @Transactional
  public List<DriverExitInfoDTO> findByStatusAndUpdatedDateBetween(String status, DateTime startDate,
      DateTime endDate) {
    // Both date bounds are strict, so a row whose last_updated_date equals startDate or endDate
    // exactly is not returned.
    String query = BASE_QUERY +
                   " where de.exit_status = :status " +
                   "and de.last_updated_date > from_unixtime(:startDate) and de.last_updated_date < from_unixtime(:endDate)";
    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);
    // from_unixtime expects seconds, so the milliseconds are divided by 1000 with integer
    // division, which drops the sub-second part (1999 ms becomes 1).
    sqlQuery.setParameter("startDate", startDate.getMillis() / 1000);
    sqlQuery.setParameter("endDate", endDate.getMillis() / 1000);
    sqlQuery.setParameter("status", status);
    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverExitInfoDTO.class));
    return sqlQuery.list();
  }
}
