/*
 * Maps a row of driver_exit that records a driver's departure: the driver and hub, a reason
 * string, an exit status stored by constant name, a comment and an optional last working day. The
 * driverId column and the read-only driver association share one column. REASONS is a fixed list
 * of reason texts, filled once in the static block. Nothing in this class checks reason against
 * that list.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.joda.ser.DateTimeSerializer;
import com.dortavik.common.model.Hub;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.enums.ExitStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

@Entity
@Table(name = "driver_exit")
@AttributeOverrides({
  @AttributeOverride(name = "id", column = @Column(name = "driver_exit_id"))
})
@Getter
@Setter
public class DriverExit extends AbstractVersionedEntity {

  private static final long serialVersionUID = 5450276342532022363L;

  // Assigned in the static block below. Because the list is unmodifiable, calls such as add throw
  // UnsupportedOperationException.
  public static final List<String> REASONS;

  @Column(name = "driver_id")
  Long driverId;

  // Read-only: driverId writes the driver_id column.
  @OneToOne
  @JoinColumn(name = "driver_id", insertable = false, updatable = false)
  Driver driver;

  @ManyToOne
  @JoinColumn(name = "hub_id")
  Hub hub;

  @Column(name = "reason")
  String reason;

  @Enumerated(EnumType.STRING)
  @Column(name = "exit_status")
  ExitStatus status;

  @Column(name = "comment")
  String comment;

  // Nullable. Jackson writes it through the Joda DateTimeSerializer when the entity is serialised
  // to JSON.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "last_working_day", nullable = true)
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  @JsonSerialize(using = DateTimeSerializer.class)
  private DateTime lastWorkingDay;

  static {
    // The order of these additions is the list's order. Once assigned, the mutable list is
    // reachable only through the unmodifiable wrapper.
    List<String> reasons = new ArrayList<>();
    reasons.add("Diesel Pilferage - immediate");
    reasons.add("Driving under influence of alcohol - immediate");
    reasons.add("Reporting drunk on duty - immediate");
    reasons.add("Carrying passengers on vehicle - immediate");
    reasons.add("Absent without leave");
    reasons.add("Cash Mismatch");
    reasons.add("Dishonesty/Theft");
    reasons.add("Irresponsibility");
    reasons.add("Indiscipline");
    reasons.add("Misbehaviour");
    reasons.add("Poor Performance");
    reasons.add("Causing accident due to negligence");
    reasons.add("Death");
    reasons.add("Medical issue");
    reasons.add("Personal issue");
    reasons.add("Pitstop closure");
    REASONS = Collections.unmodifiableList(reasons);
  }
}
