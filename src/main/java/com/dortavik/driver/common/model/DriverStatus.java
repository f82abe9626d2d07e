/*
 * JPA entity for driver_status that records one status for a driver at a status date, plus the
 * driver's earlier joining date and pilot code and the id of a user. Each status change can be
 * stored as its own row keyed by the plain driver id.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractVersionedEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

@Entity
@Table(name = "driver_status")
@AttributeOverrides({
    @AttributeOverride(name = "id", column = @Column(name = "driver_status_id")),
})
@Getter
@Setter
public class DriverStatus extends AbstractVersionedEntity {
  private static final long serialVersionUID = 3654635615924315201L;

  @Column(name = "driver_id")
  private Long driverId;

  // The status column is mapped to a field named driverStatus, so accessors are getDriverStatus
  // and setDriverStatus.
  @Column(name = "status")
  private String driverStatus;

  @Column(name = "status_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime statusDate;

  // Joda DateTime values need the Jadira user type to persist as timestamps.
  @Column(name = "previous_date_of_joining")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime previousDateOfJoining;

  @Column(name = "previous_pilot_code")
  private String previousPilotCode;

  // An Integer while driverId is a Long, so the two ids are not interchangeable without
  // conversion.
  @Column(name = "user_id")
  private Integer userId;
}
