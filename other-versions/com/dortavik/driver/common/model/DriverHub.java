/*
 * JPA entity linking a driver to a hub over a period given by an effective date and an end date,
 * in the driver_hub table. The many-to-one driver mapping lets one driver have several hub rows.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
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

@Getter
@Setter
@Entity
@Table(name = "driver_hub")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "driver_hub_id"))})
public class DriverHub extends AbstractVersionedEntity {

	private static final long serialVersionUID = -1931465634110999528L;

	@ManyToOne
	@JsonBackReference
	@JoinColumn(name = "driver_id")
	private Driver driver;

	// The join targets the hub table's id column directly instead of relying on the default
	// referenced key.
	@ManyToOne
	@JoinColumn(name = "hub_id", referencedColumnName = "id")
	private Hub hub;

	// Both dates map through the Jadira type, which persists Joda DateTime values.
	@Column(name = "effective_date")
	@Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
	private DateTime effectiveDate;

	@Column(name = "end_date")
	@Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
	private DateTime endDate;

}
