/*
 * Pairs an on/off duty flag with the moment the object was created, taken from Joda-Time's current
 * clock. Instances compare by that timestamp, so sorting puts the oldest first.
 */
package com.dortavik.driver.common.util;

import java.util.Date;

import org.joda.time.DateTime;

public class PilotDutyTimestamp implements Comparable<PilotDutyTimestamp> {
  private boolean duty;
  private Date timestamp;

  public PilotDutyTimestamp(boolean duty) {
    this.duty = duty;
    this.timestamp = DateTime.now().toDate();
  }

  public boolean isDuty() {
    return duty;
  }

  public void setDuty(boolean duty) {
    this.duty = duty;
  }

  public Date getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  public int compareTo(PilotDutyTimestamp o) {
    // A timestamp set to null makes this comparison throw NullPointerException.
    return this.timestamp.compareTo(o.getTimestamp());
  }
}
