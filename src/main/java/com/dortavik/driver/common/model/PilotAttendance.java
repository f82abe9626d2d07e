/*
 * Spring Data MongoDB document in the pilot_attendance collection, holding a pilot's current duty
 * flag and the list of duty timestamps for a hub.
 */
package com.dortavik.driver.common.model;

import com.dortavik.driver.common.util.PilotDutyTimestamp;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Getter
@Setter
@ToString
@Document(collection = "pilot_attendance")
public class PilotAttendance {

  /**
   * Spring Data's Id, not JPA's, as this class maps to MongoDB.
   */
  @Id
  private String id;

  /**
   * Marked for indexing because attendance is looked up by pilot and by hub code.
   */
  @Indexed private Integer pilotId;

  @Indexed private String hubCode;

  @Field private boolean duty;

  @Field private ArrayList<PilotDutyTimestamp> dutyTimes;
}
