/*
 * JPA entity for pilot_unavailability: a span from startDate to endDate in which the linked Driver
 * is not available. The driver is a many-to-one reference joined on driver_id. Both dates are
 * stored as timestamps through the Jadira PersistentDateTime type, and the id and audit columns
 * come from AbstractVersionedEntity.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractVersionedEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

/**
 * A period in which a driver is not available.
 */
@Entity
@Table(name = "pilot_unavailability")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "pilot_unavailability_id"))})
@Getter
@Setter
public class PilotUnavailability extends AbstractVersionedEntity {

  private static final long serialVersionUID = 1L;

  @ManyToOne
  @JoinColumn(name = "driver_id")
  private Driver driver;

  @Column(name = "start_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime startDate;

  // Nothing in the entity requires endDate to be set or orders it after startDate.
  @Column(name = "end_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime endDate;
}
