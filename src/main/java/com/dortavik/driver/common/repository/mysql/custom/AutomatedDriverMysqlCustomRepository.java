/*
 * Reads drivers who have an open hub assignment and returns each one's name, id, generated pilot
 * id and hub code as AutomatedDriverDTO rows, sorted by full name. Each of the three finders adds
 * its own status and hub filters to the shared BASE_QUERY. It then runs the text as native SQL
 * through the Hibernate Session behind the injected EntityManager, binding collections with
 * setParameterList. aliasToBean fills each DTO by matching the SQL column aliases to property
 * names, so the two must stay in step.
 */
package com.dortavik.driver.common.repository.mysql.custom;

import com.dortavik.driver.common.dto.AutomatedDriverDTO;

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
public class AutomatedDriverMysqlCustomRepository {

  private static final Logger log = LoggerFactory.getLogger(AutomatedDriverMysqlCustomRepository.class);

  @Autowired
  private EntityManager entityManager;


  /**
   * An open assignment is a driver_hub row whose end_date is null, and a driver with several open
   * rows comes back once per row. The string already contains "where" and ends with a space, so
   * callers can append "and ..." clauses directly.
   */
  private static final String BASE_QUERY = "select d.full_name as fullName, d.driver_id as driverId, d.generated_pilot_id as generatedPilotId, h.hub_code as hubCode from driver d join driver_hub dh on d.driver_id = dh.driver_id join Hub h on dh.hub_id = h.id where dh.end_date is null ";

  @Transactional
  public List<AutomatedDriverDTO> findAllActiveByStatus(List<String> statuses) {
    String query =
      new StringBuilder()
        .append(
          BASE_QUERY)
        .append("and d.current_status in (:statuses)")
        .append(" order by d.full_name")
        .toString();

    // getDelegate exposes the Hibernate Session, so the Hibernate SQLQuery API and its result
    // transformer can be used instead of a JPA native query.
    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);

    sqlQuery.setParameterList("statuses", statuses);

    sqlQuery.setResultTransformer(Transformers.aliasToBean(AutomatedDriverDTO.class));

    return sqlQuery.list();
  }

  @Transactional
  public List<AutomatedDriverDTO> findAllActiveInHubByStatus(String hubCode, List<String> statuses) {
    String query =
      new StringBuilder()
        .append(
          BASE_QUERY)
        .append("and h.hub_code = :hubCode and d.current_status in (:statuses)")
        .append(" order by d.full_name")
        .toString();

    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);

    sqlQuery.setParameter("hubCode", hubCode);

    sqlQuery.setParameterList("statuses", statuses);

    sqlQuery.setResultTransformer(Transformers.aliasToBean(AutomatedDriverDTO.class));

    return sqlQuery.list();
  }

  @Transactional
  public List<AutomatedDriverDTO> findAllActiveInHubsByStatus(List<String> hubs, List<String> statuses) {
    String query =
      new StringBuilder()
        .append(
          BASE_QUERY)
        .append("and h.hub_code IN (:hubs) and d.current_status in (:statuses)")
        .append(" order by d.full_name")
        .toString();

    SQLQuery sqlQuery = ((Session) entityManager.getDelegate()).createSQLQuery(query);

    sqlQuery.setParameterList("hubs", hubs);

    sqlQuery.setParameterList("statuses", statuses);

    sqlQuery.setResultTransformer(Transformers.aliasToBean(AutomatedDriverDTO.class));

    return sqlQuery.list();
  }
}
