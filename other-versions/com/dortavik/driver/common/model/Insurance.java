/*
 * Models an insurance claim for a Driver in driver_insurance. The claim type and status are enums
 * stored by name, and the entity owns two eagerly loaded child sets, status records and documents,
 * that are saved and deleted along with it. getCurrentStatus exposes the status enum's text
 * through the Stateable contract. currentStatusDate sits beside status, but no method here updates
 * the two together, so callers that change status set the date themselves.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.enums.DriverInsuranceStatusTypes;
import com.dortavik.driver.common.enums.InsuranceClaimType;
import com.dortavik.driver.common.state.Stateable;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

@Entity
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "insurance_id"))})
@Table(name = "driver_insurance")
public class Insurance extends AbstractVersionedEntity implements Serializable, Stateable {

  @ManyToOne
  @JsonBackReference
  @JoinColumn(name = "driver_id")
  private Driver driver;

  @Column(name = "hub_id")
  private Integer hubId;

  @Column(name = "description")
  private String description;

  // Stored as the constant's name, so renaming a constant orphans existing rows, while reordering
  // constants is harmless.
  @Enumerated(EnumType.STRING)
  @Column(name = "claim_type")
  private InsuranceClaimType claimType;

  @Enumerated(EnumType.STRING)
  @Column(name = "status")
  private DriverInsuranceStatusTypes status;

  // mappedBy makes the child's insurance field the owner of the foreign key, so adding a
  // DriverInsuranceStatus to this set without setting its insurance leaves the link unsaved.
  // CascadeType.ALL persists, merges and removes the children together with this Insurance.
  @OneToMany(mappedBy = "insurance", targetEntity = DriverInsuranceStatus.class,
      fetch = FetchType.EAGER, cascade = {CascadeType.ALL})
  private Set<DriverInsuranceStatus> insuranceStatus = new HashSet<>();

  @OneToMany(mappedBy = "insurance", targetEntity = DriverDocument.class, fetch = FetchType.EAGER,
      cascade = {CascadeType.ALL})
  private Set<DriverDocument> documents = new HashSet<>();

  @Column(name = "current_status_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime currentStatusDate;

  // Throws NullPointerException when status has not been set, because the enum is dereferenced
  // directly.
  @Override
  public String getCurrentStatus() {
    return status.getStatus();
  }

  public Driver getDriver() {
    return driver;
  }

  public Integer getHubId() {
    return hubId;
  }

  public String getDescription() {
    return description;
  }

  public InsuranceClaimType getClaimType() {
    return claimType;
  }

  public DriverInsuranceStatusTypes getStatus() {
    return status;
  }

  public Set<DriverInsuranceStatus> getInsuranceStatus() {
    return insuranceStatus;
  }

  public Set<DriverDocument> getDocuments() {
    return documents;
  }

  public DateTime getCurrentStatusDate() {
    return currentStatusDate;
  }

  public void setDriver(Driver driver) {
    this.driver = driver;
  }

  public void setHubId(Integer hubId) {
    this.hubId = hubId;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setClaimType(InsuranceClaimType claimType) {
    this.claimType = claimType;
  }

  public void setStatus(DriverInsuranceStatusTypes status) {
    this.status = status;
  }

  // Replaces the collection reference itself rather than its contents; cascading then applies to
  // whichever set is attached when the entity is flushed.
  public void setInsuranceStatus(Set<DriverInsuranceStatus> insuranceStatus) {
    this.insuranceStatus = insuranceStatus;
  }

  public void setDocuments(Set<DriverDocument> documents) {
    this.documents = documents;
  }

  public void setCurrentStatusDate(DateTime currentStatusDate) {
    this.currentStatusDate = currentStatusDate;
  }

}
