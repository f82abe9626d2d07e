/*
 * JPA entity for driver_hub that assigns a driver to a hub over a period bounded by an effective
 * date and an end date. Several rows per driver can therefore describe successive hub assignments.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.Hub;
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

@Entity
@Table(name = "driver_hub")
@AttributeOverrides({
    @AttributeOverride(name = "id", column = @Column(name = "driver_hub_id")),
})
@Getter
@Setter
public class DriverHub extends AbstractVersionedEntity {

  private static final long serialVersionUID = -1931465634110999528L;

  @Column(name = "driver_id")
  private Long driverId;

  // JPA loads a many-to-one eagerly by default, so the Hub row comes with each DriverHub and is
  // joined through hub_id.
  @ManyToOne
  @JoinColumn(name = "hub_id")
  private Hub hub;

  // The Jadira user type maps a Joda DateTime to a database timestamp, since JPA has no built-in
  // mapping for Joda types.
  @Column(name = "effective_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime effectiveDate;

  @Column(name = "end_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime endDate;
}
