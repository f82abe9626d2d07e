/*
 * Spring Data repository over DriverIndicesRawData keyed by String, whose derived finders filter
 * by exact start or end dates, an end-date range, home hub and aggregation level, most with a
 * caller-supplied Sort.
 */
package com.dortavik.driver.common.repository.mongo;

import com.dortavik.driver.common.enums.AggregationLevel;
import com.dortavik.driver.common.model.DriverIndicesRawData;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.domain.Sort;
import org.springframework.data.repository.CrudRepository;

public interface DriverIndicesRawRepository extends CrudRepository<DriverIndicesRawData, String>{

  /**
   * Both dates must equal the stored values exactly; they do not bound a range.
   */
  List<DriverIndicesRawData> findByStartDateAndEndDateAndAggregationLevelType(DateTime startDate, DateTime endDate, AggregationLevel aggregationLevelType, Sort sort);

  List<DriverIndicesRawData> findByAggregationLevelType(AggregationLevel aggregationLevelType, Sort sort);

  List<DriverIndicesRawData> findByStartDate(DateTime startDate);

  /**
   * Between applies to endDate only and takes the two dates as its bounds; the parameter named
   * startDate does not refer to the startDate field.
   */
  List<DriverIndicesRawData> findByEndDateBetweenAndAggregationLevelType(DateTime startDate, DateTime endDate, AggregationLevel aggregationLevelType, Sort sort);

  List<DriverIndicesRawData> findByEndDateBetweenAndHomeHubAndAggregationLevelType(DateTime startDate, DateTime endDate, String homeHub,
      AggregationLevel aggregationLevelType, Sort sort);
}
