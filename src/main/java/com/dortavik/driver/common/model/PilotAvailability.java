/*
 * Maps one row of the pilot_state table, holding a pilot's current hub, parent hub and duty
 * status, and links it to the User row that the pilot id points at. The pilot_id column is mapped
 * twice: pilotId is the field JPA writes, and user is a read-only view of the same column. So to
 * change which pilot a row belongs to, set pilotId. The findAll named query loads every row with
 * no filter.
 */
package com.dortavik.driver.common.model;

import com.dortavik.driver.common.enums.PilotDutyAvailabilityStatus;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/***
 * The persistent class for the Pilot State database table.
 */
@Entity
@Table(name = "pilot_state")
@NamedQuery(name="PilotAvailability.findAll", query="SELECT p FROM PilotAvailability p")
public class PilotAvailability implements Serializable{

	private static final long serialVersionUID = 1L;

	@Id
    @GeneratedValue(strategy= GenerationType.AUTO)
	private Integer id;

    @Column(name = "current_hub")
	private String currentHub;

    @Column(name = "pilot_id")
    private Integer pilotId;

    @Column(name = "parent_hub")
    private String parentHub;

    /**
     * Stored as the enum constant's name. Renaming or removing a constant leaves existing rows
     * holding a name that no longer matches, and those rows cannot be loaded. Reordering the
     * constants has no effect on stored rows.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "pilot_status")
    private PilotDutyAvailabilityStatus dutyAvailabilityStatus;

    /**
     * This is the read-only side of pilot_id, so setUser alone changes no column on insert or
     * update. Because of the MERGE cascade, merging this entity also merges whatever User is
     * attached here.
     */
    @ManyToOne(cascade = CascadeType.MERGE)
    @JoinColumn(name = "pilot_id",insertable = false, updatable = false)
    private User user;


	public Integer getId() {
		return id;
	}

	public String getCurrentHub() {
		return currentHub;
	}

	public Integer getPilotId() {
		return pilotId;
	}

	public String getParentHub() {
		return parentHub;
	}

	public PilotDutyAvailabilityStatus getDutyAvailabilityStatus() {
		return dutyAvailabilityStatus;
	}

	public User getUser() {
		return user;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setCurrentHub(String currentHub) {
		this.currentHub = currentHub;
	}

	public void setPilotId(Integer pilotId) {
		this.pilotId = pilotId;
	}

	public void setParentHub(String parentHub) {
		this.parentHub = parentHub;
	}

	public void setDutyAvailabilityStatus(PilotDutyAvailabilityStatus dutyAvailabilityStatus) {
		this.dutyAvailabilityStatus = dutyAvailabilityStatus;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Prints the linked user through User's own toString, which in turn prints its role. The
	 * output therefore grows with those associated objects.
	 */
	@Override
	public String toString() {
		return "PilotAvailability(id=" + this.getId() + ", currentHub=" + this.getCurrentHub() + ", pilotId="
				+ this.getPilotId() + ", parentHub=" + this.getParentHub() + ", dutyAvailabilityStatus="
				+ this.getDutyAvailabilityStatus() + ", user=" + this.getUser() + ")";
	}

}
