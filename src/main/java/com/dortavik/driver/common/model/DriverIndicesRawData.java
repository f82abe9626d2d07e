/*
 * Spring Data MongoDB document in the indices_raw_data collection. It holds one driver's indices,
 * their maximums and their values for a given aggregation level and duration.
 */
package com.dortavik.driver.common.model;

import com.dortavik.driver.common.enums.AggregationLevel;
import com.dortavik.driver.common.enums.DurationType;
import com.dortavik.driver.common.model.pojo.DriverIndices;
import com.dortavik.driver.common.model.pojo.DriverIndicesMax;
import com.dortavik.driver.common.model.pojo.DriverIndicesValue;

import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.joda.time.DateTime;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@ToString
@Getter
@Setter
@Document(collection = "indices_raw_data")
public class DriverIndicesRawData {
  /**
   * A field named id maps to the document's _id.
   */
  @Id
  private String id;

  /**
   * Enums are stored by their constant names.
   */
  @Field
  private AggregationLevel aggregationLevelType;

  @Field
  private String aggregationLevelValue;

  @Field
  private DurationType durationType;

  @Field
  private String durationValue;

  @Field
  private String driverName;

  @Indexed
  private String homeHub;

  @Field
  private DateTime startDate;

  @Field
  private DateTime endDate;

  @Field
  private DateTime addedDate;

  @Field
  private DriverIndices driverIndices ;

  @Field
  private DriverIndicesMax driverIndicesMax ;

  @Field
  private DriverIndicesValue driverIndicesValue ;

}
