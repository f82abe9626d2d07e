/*
 * JPA entity for driver_insurance that records one insurance claim for a driver at a hub, with a
 * claim type, a current status and the date of that status. A history of DriverInsuranceStatus
 * rows hangs off it and is loaded and saved together with it. It implements Stateable by reporting
 * the status enum's string through getCurrentStatus.
 */
package com.dortavik.driver.common.model;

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
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

@Getter
@Setter
@Entity
@AttributeOverrides({
    @AttributeOverride(name = "id", column = @Column(name = "insurance_id")),
})
@Table(name = "driver_insurance")
public class Insurance extends AbstractVersionedEntity implements Serializable, Stateable {

  // Package-private rather than private, yet Lombok still generates its getter and setter.
  @Column(name = "driver_id")
  Long driverId;

  @Column(name = "hub_id")
  private Integer hubId;

  @Column(name = "description")
  private String description;

  @Enumerated(EnumType.STRING)
  @Column(name = "claim_type")
  private InsuranceClaimType claimType;

  @Enumerated(EnumType.STRING)
  @Column(name = "status")
  private DriverInsuranceStatusTypes status;

  // mappedBy means DriverInsuranceStatus owns the foreign key through its insurance field, so rows
  // are linked by setting that field, not only by adding them here. EAGER fetch loads the whole
  // history with each Insurance, and CascadeType.ALL persists, merges and removes history rows
  // with their parent.
  @OneToMany(
      mappedBy = "insurance",
      targetEntity = DriverInsuranceStatus.class,
      fetch = FetchType.EAGER,
      cascade = CascadeType.ALL)
  private Set<DriverInsuranceStatus> insuranceStatus = new HashSet<>();


  @Column(name = "current_status_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime currentStatusDate;

  // Delegates to the enum's getStatus(), so status must be set before this is called or it throws
  // a NullPointerException.
  @Override
  public String getCurrentStatus() {
    return status.getStatus();
  }
}
