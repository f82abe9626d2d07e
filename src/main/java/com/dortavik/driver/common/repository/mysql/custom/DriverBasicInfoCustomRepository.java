/*
 * Loads driver summaries as DriverBasicInfoDTO rows filtered by driver ids or by status, with
 * optional limits to one hub or several hubs, and also lists driver-to-user id pairs as
 * DriverUserIdInfoDTO. Every finder except getUserIdsForDriver builds its SQL by appending a where
 * clause to BASE_QUERY; the settled variants also add the driver_exit join. Each query runs as
 * native SQL on the Hibernate Session behind the injected EntityManager. aliasToBean fills each
 * DTO by matching the SQL column aliases to property names, so a renamed alias or DTO property
 * must change on both sides.
 */
package com.dortavik.driver.common.repository.mysql.custom;

import com.dortavik.driver.common.model.custom.DriverBasicInfoDTO;
import com.dortavik.driver.common.model.custom.DriverUserIdInfoDTO;

import java.util.List;

import javax.persistence.EntityManager;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class DriverBasicInfoCustomRepository {

  private static final Logger log = LoggerFactory.getLogger(DriverBasicInfoCustomRepository.class);

  @Autowired
  private EntityManager entityManager;

  /**
   * Only drivers with an open hub assignment (end_date NULL) are returned, once per open
   * assignment. Dates become epoch milliseconds: unix_timestamp gives seconds in the session time
   * zone, so 1970-01-02 00:00:00 UTC becomes 86400 and then 86400000. The phone subquery takes any
   * one number and gives null when the driver has none. The string ends without a space, so every
   * appended clause must start with one.
   */
  private static final String BASE_QUERY =
      "select d.driver_id as pilotId, d.full_name as pilotName, d.generated_pilot_id as pilotCode, "
          + "unix_timestamp(d.current_status_date)*1000 as currentStatusDate, "
          + "d.current_status as currentStatus, "
          + " unix_timestamp(d.doj)*1000 as doj, d.fit as fit, "
          + "h.hub_code as currentHub, d.updated_by as updatedBy, "
          + "(select dp.phone_number from driver_phone dp where d.driver_id=dp.driver_id limit 1) "
          + "as pilotContactNumber from driver d join (select *  from driver_hub where end_date is NULL) as"
          + " dh on d.driver_id=dh.driver_id "
          + "join Hub h on dh.hub_id=h.id";

  /**
   * This is an inner join, so drivers with no driver_exit row drop out of the settled queries. The
   * IS NULL test in those queries therefore matches only exit rows whose exit_status is null.
   */
  private static final String DRIVER_EXIT_SETTLED = " join driver_exit de on d.driver_id=de.driver_id ";

  @Transactional
  public List<DriverBasicInfoDTO> findDriversByDriverIds(List<Long> driverIds) {
    String query =
        new StringBuilder()
            .append(BASE_QUERY)
            .append(" where d.driver_id in (:driverIds) ")
            .append("order by d.full_name")
            .toString();

    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);

    // Each id becomes its own bound placeholder in the in-list.
    sqlQuery.setParameterList("driverIds", driverIds);

    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverBasicInfoDTO.class));

    return sqlQuery.list();
  }

  @Transactional
  public DriverBasicInfoDTO findDriverByDriverId(Long driverId) {
    String query =
        new StringBuilder()
            .append(BASE_QUERY)
            .append(" where d.driver_id = :driverId ")
            .toString();

    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);

    sqlQuery.setParameter("driverId", driverId);

    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverBasicInfoDTO.class));

    // uniqueResult returns null when no row matches and throws when more than one does, which
    // happens if the driver has several open hub assignments.
    return (DriverBasicInfoDTO) sqlQuery.uniqueResult();
  }

  @Transactional
  public List<DriverBasicInfoDTO> findDriversByStatus(final String status) {
    String query =
        new StringBuilder()
            .append(BASE_QUERY)
            .append(" where d.current_status = :status ")
            .append("order by d.full_name")
            .toString();

    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);

    sqlQuery.setParameter("status", status);

    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverBasicInfoDTO.class));

    return sqlQuery.list();
  }

  @Transactional
  public List<DriverBasicInfoDTO> findDriversByStatusAndHubCode(final String status, final String hubCode) {
    // Status and hub are both bound parameters, so neither value is pasted into the SQL text.
    String query =
        new StringBuilder()
            .append(BASE_QUERY)
            .append(" where d.current_status = :status ")
            .append("and h.hub_code = :hubCode ")
            .append("order by d.full_name")
            .toString();

    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);

    sqlQuery.setParameter("status", status);

    sqlQuery.setParameter("hubCode", hubCode);


    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverBasicInfoDTO.class));

    return sqlQuery.list();
  }

  @Transactional
  public List<DriverBasicInfoDTO> findDriversByStatusAndHubCodes(final String status,
      final List<String> hubCodes) {
    String query =
        new StringBuilder()
            .append(BASE_QUERY)
            .append(" where d.current_status = :status ")
            .append("and h.hub_code in (:hubCodes) ")
            .append("order by d.full_name")
            .toString();

    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);

    sqlQuery.setParameter("status", status);

    sqlQuery.setParameterList("hubCodes", hubCodes);


    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverBasicInfoDTO.class));

    return sqlQuery.list();
  }

  @Transactional
  public List<DriverBasicInfoDTO> findSettledDriversByStatus(final String status) {
    // Keeps drivers in the given status whose exit record is SETTLED or has a null exit status.
    // The parentheses stop the OR from bypassing the status condition.
    String query =
        new StringBuilder()
            .append(BASE_QUERY)
            .append(DRIVER_EXIT_SETTLED)
            .append(" where d.current_status = :status ")
            .append("AND (de.exit_status = 'SETTLED' OR  de.exit_status IS NULL)")
            .append("order by d.full_name")
            .toString();

    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);

    sqlQuery.setParameter("status", status);

    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverBasicInfoDTO.class));

    return sqlQuery.list();
  }

  @Transactional
  public List<DriverBasicInfoDTO> findSettledDriversByStatusAndHubCode(final String status,
      final String hubCode) {
    // Adds a single-hub filter to the settled-status query, so all three conditions must hold.
    String query =
        new StringBuilder()
            .append(BASE_QUERY)
            .append(DRIVER_EXIT_SETTLED)
            .append(" where d.current_status = :status ")
            .append("AND (de.exit_status = 'SETTLED' OR  de.exit_status IS NULL)")
            .append("and h.hub_code = :hubCode ")
            .append("order by d.full_name")
            .toString();

    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);

    sqlQuery.setParameter("status", status);

    sqlQuery.setParameter("hubCode", hubCode);


    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverBasicInfoDTO.class));

    return sqlQuery.list();
  }

  @Transactional
  public List<DriverBasicInfoDTO> findSettledDriversByStatusAndHubCodes(final String status,
      final List<String> hubCodes) {
    String query =
        new StringBuilder()
            .append(BASE_QUERY)
            .append(DRIVER_EXIT_SETTLED)
            .append(" where d.current_status = :status ")
            .append("AND (de.exit_status = 'SETTLED' OR  de.exit_status IS NULL)")
            .append("and h.hub_code in (:hubCodes) ")
            .append("order by d.full_name")
            .toString();

    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);

    sqlQuery.setParameter("status", status);

    sqlQuery.setParameterList("hubCodes", hubCodes);


    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverBasicInfoDTO.class));

    return sqlQuery.list();
  }

  @Transactional
  public List<DriverUserIdInfoDTO> getUserIdsForDriver() {
    // Pairs drivers with users whose employee code equals the driver's generated pilot id. Drivers
    // with no matching user are left out, and a driver matching several users appears once per
    // user.
    String query =
        "select d.driver_id as driverId, u.id as userId from driver d join User u on d.generated_pilot_id = u.emp_code";

    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);

    sqlQuery.setResultTransformer(Transformers.aliasToBean(DriverUserIdInfoDTO.class));

    return sqlQuery.list();
  }
}
