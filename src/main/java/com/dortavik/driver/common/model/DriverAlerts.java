package com.dortavik.driver.common.model;

import com.dortavik.driver.common.model.pojo.AbstractEntityWithDelete;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

@Entity
@Table(name = "driver_pending_alerts")
@Getter
@Setter
public class DriverAlerts extends AbstractEntityWithDelete {

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  private Long id;

  @Column(name = "type")
  private String type;

  @Column(name = "pilot_id")
  private Long pilotId;

  /**
   * The named Hibernate user type converts the Joda value for the column, and null is allowed.
   */
  @Type(type = "com.dortavik.common.hibernate.usertype.JodaDateTimeAsMillis")
  @Temporal(TemporalType.TIMESTAMP)
  @Column(nullable = true, name = "document_expire_date")
  private DateTime documentExpireDate;

  @Override
  public String toString() {
    return "DriverAlerts(id="
        + this.getId()
        + ", type="
        + this.getType()
        + ", pilotId="
        + this.getPilotId()
        + ", documentExpireDate="
        + this.getDocumentExpireDate()
        + ")";
  }
}
