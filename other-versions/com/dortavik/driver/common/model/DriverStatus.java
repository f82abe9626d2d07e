/*
 * Records one status value and the time it applied for a Driver, as a row of driver_status joined
 * by driver_id; many rows can point at the same Driver.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

/**
 * 
 * The {@link DriverStatus} class for Driver entity.
 * 
 */
@Entity
@Table(name = "driver_status")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "driver_status_id"))})
public class DriverStatus extends AbstractVersionedEntity {

	private static final long serialVersionUID = 3654635615924315201L;

	// Owns the driver_id foreign key and is left out of JSON output, which keeps serialization of
	// a Driver and its statuses from recursing.
	@ManyToOne
	@JsonBackReference
	@JoinColumn(name = "driver_id")
	private Driver driver;

	@Column(name = "status")
	private String driverStatus;
	
	// The Type annotation names the Jadira user type that converts the Joda DateTime to and from
	// the status_date column.
	@Column(name = "status_date")
	@Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
	private DateTime statusDate;
	
	
	public Driver getDriver() {
		return driver;
	}

	public String getDriverStatus() {
		return driverStatus;
	}

	public DateTime getStatusDate() {
		return statusDate;
	}

	public void setDriver(Driver driver) {
		this.driver = driver;
	}

	public void setDriverStatus(String driverStatus) {
		this.driverStatus = driverStatus;
	}

	public void setStatusDate(DateTime statusDate) {
		this.statusDate = statusDate;
	}


	
}
