/*
 * Persists one phone number row in driver_phone, linked back to its owning Driver through the
 * driver_id foreign key. Jackson skips the driver link when writing JSON, so a Driver's phones
 * serialize without looping back to it.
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

/**
 * 
 * The {@link DriverPhone} class for Driver entity.
 * 
 */
@Entity
@Table(name = "driver_phone")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "driver_phone_id"))})
public class DriverPhone extends AbstractVersionedEntity {

	private static final long serialVersionUID = 990136858494427544L;


	// This side owns the driver_id column, so the Driver passed to setDriver is the one the row
	// belongs to once saved.
	@ManyToOne
	@JsonBackReference
	@JoinColumn(name = "driver_id")
	private Driver driver;

	@Column(name = "phone_number")
	private String phoneNumber;

	public Driver getDriver() {
		return driver;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setDriver(Driver driver) {
		this.driver = driver;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}


}
