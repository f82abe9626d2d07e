/*
 * Maps one row of the driver table, keyed by the driver_id column, together with the driver's hub
 * assignments, phones, documents and assets as four child collections. Each collection is loaded
 * eagerly through a join. Each one also cascades every persistence operation from the driver to
 * its children, so saving or deleting a driver also acts on the attached rows. The status string
 * is exposed through the Stateable contract, so status-aware code can read it without depending on
 * this class.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.state.Stateable;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * The inherited id property is remapped here to the driver_id column.
 */
@Entity
@Table(name = "driver")
@AttributeOverrides(value = @AttributeOverride(name = "id", column = @Column(name = "driver_id")))
public class DriverMin extends AbstractVersionedEntity implements Stateable {

  @Column(name = "full_name")
  private String fullName;

  @Column(name = "current_status")
  private String currentStatus;

  @Column(name = "generated_pilot_id")
  private String generatedPilotId;

  @Column(name = "pmjby_number")
  private String PmjbyNumber;

  @Column(name = "pre_joining_training_completed")
  private Boolean preJoiningTrainingCompleted;

  // Owned by the driverId property of each DriverHub. The set starts empty rather than null, so
  // callers can add to it on a new driver before it is saved.
  @OneToMany(mappedBy = "driverId", targetEntity = DriverHub.class, fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(FetchMode.JOIN)
  private Set<DriverHub> driverHubs = new HashSet<>();

  @OneToMany(mappedBy = "driverId", targetEntity = DriverPhone.class, fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(FetchMode.JOIN)
  private Set<DriverPhone> phones = new HashSet<>();

  @OneToMany(mappedBy = "driverId", targetEntity = DriverDocument.class, fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(FetchMode.JOIN)
  private Set<DriverDocument> documents = new HashSet<>();

  // Unlike the other three collections, the owning side here is the pilotId property of
  // DriverAsset.
  @OneToMany(mappedBy = "pilotId", targetEntity = DriverAsset.class, fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(FetchMode.JOIN)
  private Set<DriverAsset> driverAssets = new HashSet<>();

  // Satisfies Stateable by returning the stored status string unchanged, including null when none
  // has been set.
  @Override
  public String getCurrentStatus() {
    return this.currentStatus;
  }

  public String getFullName() {
    return fullName;
  }

  public String getGeneratedPilotId() {
    return generatedPilotId;
  }

  public String getPmjbyNumber() {
    return PmjbyNumber;
  }

  public Boolean getPreJoiningTrainingCompleted() {
    return preJoiningTrainingCompleted;
  }

  // Returns the field itself rather than a copy, so changes made through it are seen by the
  // entity.
  public Set<DriverHub> getDriverHubs() {
    return driverHubs;
  }

  public Set<DriverPhone> getPhones() {
    return phones;
  }

  public Set<DriverDocument> getDocuments() {
    return documents;
  }

  public Set<DriverAsset> getDriverAssets() {
    return driverAssets;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  public void setCurrentStatus(String currentStatus) {
    this.currentStatus = currentStatus;
  }

  public void setGeneratedPilotId(String generatedPilotId) {
    this.generatedPilotId = generatedPilotId;
  }

  public void setPmjbyNumber(String pmjbyNumber) {
    PmjbyNumber = pmjbyNumber;
  }

  public void setPreJoiningTrainingCompleted(Boolean preJoiningTrainingCompleted) {
    this.preJoiningTrainingCompleted = preJoiningTrainingCompleted;
  }

  // Replaces the whole set reference. Passing null leaves no set to add to, unlike the empty
  // default.
  public void setDriverHubs(Set<DriverHub> driverHubs) {
    this.driverHubs = driverHubs;
  }

  public void setPhones(Set<DriverPhone> phones) {
    this.phones = phones;
  }

  public void setDocuments(Set<DriverDocument> documents) {
    this.documents = documents;
  }

  public void setDriverAssets(Set<DriverAsset> driverAssets) {
    this.driverAssets = driverAssets;
  }
}
