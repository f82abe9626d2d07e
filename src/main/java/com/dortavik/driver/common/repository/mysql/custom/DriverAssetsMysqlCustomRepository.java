/*
 * Lists on-boarded drivers who have an open hub assignment as DriverAssetIntermediateData rows,
 * sorted by full name, either for all hubs, for one hub or for a set of hubs. Each finder appends
 * its filters to BASE_QUERY and runs the text as a JPA native query. The rows are mapped by the
 * result-set mapping named "DriverAssetIntermediateData", so the column aliases here must match
 * that mapping.
 */
package com.dortavik.driver.common.repository.mysql.custom;

import com.dortavik.driver.common.model.custom.DriverAssetIntermediateData;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DriverAssetsMysqlCustomRepository {

  private static final Logger log = LoggerFactory.getLogger(DriverAssetsMysqlCustomRepository.class);

  @Autowired
  private EntityManager entityManager;


  /**
   * The status is fixed to 'On-boarded' inside this string, which is why none of the finders takes
   * a status argument. The phone subquery picks any one number per driver and yields null when the
   * driver has none.
   */
  private static final String BASE_QUERY = "select d.driver_id as pilotId, d.full_name as fullName, d"
      + ".generated_pilot_id as pilotCode, d.pmjby_number as pmjbyNumber, d.pre_joining_training_completed as "
      + "preJoiningTrainingCompleted, h.hub_code as pilotPitStop, (select dp.phone_number from driver_phone " +
                "dp where dp.driver_id = d.driver_id LIMIT 1) as phoneNumber from driver d join driver_hub" +
                " dh on d.driver_id = dh.driver_id join Hub h on dh.hub_id = h.id where dh.end_date is null " +
                "and d.current_status = 'On-boarded' ";


  public List<DriverAssetIntermediateData> findAllActiveByStatus() {
    Query query =
      entityManager.createNativeQuery(new StringBuilder()
          .append(BASE_QUERY)
          .append("order by d.full_name").toString(),
        "DriverAssetIntermediateData");



    return query.getResultList();
  }


  public List<DriverAssetIntermediateData> findAllActiveOnboardedInHub(String hubCode) {
    Query query =
      entityManager.createNativeQuery(new StringBuilder()
          .append(BASE_QUERY)
          .append("and h.hub_code = :hubCode ")
          .append("order by d.full_name").toString(),
        "DriverAssetIntermediateData");


    query.setParameter("hubCode", hubCode);

    return query.getResultList();
  }


  public List<DriverAssetIntermediateData> findAllActiveOnboardedInHubs(List<String> hubs) {
    Query query =
      entityManager.createNativeQuery(new StringBuilder()
          .append(BASE_QUERY)
          .append("and h.hub_code in (:hubs) ")
          .append("order by d.full_name ").toString(),
        "DriverAssetIntermediateData");


    // A collection bound with setParameter is expanded by the JPA provider into the placeholders
    // of the in-list.
    query.setParameter("hubs", hubs);

    return query.getResultList();
  }
}
