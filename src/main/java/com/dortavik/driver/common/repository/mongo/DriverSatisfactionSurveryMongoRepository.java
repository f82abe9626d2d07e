/*
 * CRUD repository for DriverSatisfactionSurvey documents, adding a lookup by month and a findAll
 * that takes a Sort.
 */
package com.dortavik.driver.common.repository.mongo;

import com.dortavik.driver.common.model.DriverSatisfactionSurvey;

import java.util.List;

import org.springframework.data.domain.Sort;
import org.springframework.data.repository.CrudRepository;

public interface DriverSatisfactionSurveryMongoRepository
    extends CrudRepository<DriverSatisfactionSurvey, String> {

  /**
   * Exact match on the month field; no year is involved in the filter.
   */
  List<DriverSatisfactionSurvey> findByMonth(Integer month);

  List<DriverSatisfactionSurvey> findAll(Sort sort);
}
