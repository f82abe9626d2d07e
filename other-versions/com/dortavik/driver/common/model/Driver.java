/*
 * Maps a driver row with its lookups and every per-driver child record, and exposes the hub the
 * driver is currently in. Many-to-one links point at shared reference rows, while the one-to-one
 * and one-to-many links are owned by the child side through its driver field, so a child needs its
 * driver set before a cascaded save writes the foreign key. Every child set is fetched eagerly, so
 * loading one driver loads all of them, and getCurrentHub works on that loaded set without another
 * query.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.VehicleType;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.enums.DrivingExperienceType;
import com.dortavik.driver.common.enums.MonthlyIncome;
import com.dortavik.driver.common.state.Stateable;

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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

@Entity
@Getter
@Setter
@Table(name = "driver")
@AttributeOverrides(value = {
    @AttributeOverride(
        column = @Column(name = "driver_id"),
        name = "id")})
public class Driver extends AbstractVersionedEntity implements Stateable {

  private static final long serialVersionUID = 7136877504824774392L;

  @Column(name = "full_name")
  private String fullName;

  @Column(name = "date_of_birth")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime dateOfBirth;

  @Column(name = "age")
  private Integer age;

  @Column(name = "truck_driving_experience")
  private Float truckDrivingExperience;

  @Column(name = "years_in_company")
  private Float yearsInCompany;

  @Enumerated(EnumType.STRING)
  @Column(name = "monthly_income_category")
  private MonthlyIncome monthlyIncome;

  // These three checks start true on a driver built in code; a loaded driver takes the stored
  // value.
  @Column(name = "police_verification")
  private boolean policeVerification = true;

  @Column(name = "home_visit")
  private boolean homeVisit = true;

  @Column(name = "bank_account_number")
  private String bankAccountNumber;

  @Column(name = "medical_certificate")
  private boolean medicalCertificate = true;

  @Column(name = "company_name")
  private String companyName;

  @Column(name = "current_status")
  private String currentStatus;

  @Column(name = "current_status_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime currentStatusDate;

  // The column definition only shapes generated schema: two decimals and at most three digits
  // before the point, so 999.99 is the largest value that fits.
  @Column(name = "score", columnDefinition = "Decimal(5,2) default '0.00'")
  private float score;

  @Column(name = "fit")
  private String fit;

  @Column(name = "company_type")
  private String companyType;

  @Column(name = "route")
  private String route;

  @Column(name = "generated_pilot_id")
  private String generatedPilotId;

  @Column(name = "doj")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime dateOfJoining;

  @Column(name = "driving_experience_type")
  @Enumerated(EnumType.STRING)
  DrivingExperienceType drivingExperienceType;

  /*
    FK
  */

  @ManyToOne
  @JoinColumn(name = "vehicle_type_id")
  private VehicleType vehicleType;

  @ManyToOne
  @JoinColumn(name = "licence_type_id")
  private LicenseType licenceType;

  @ManyToOne
  @JoinColumn(name = "tyre_count_id")
  private com.dortavik.common.model.TyreCount tyreCount;

  @ManyToOne
  @JoinColumn(name = "education_level_id")
  private EducationLevel educationLevel;

  @ManyToOne
  @JoinColumn(name = "marital_status_id")
  private MaritalStatus maritalStatus;

  // The guarantor's driver field owns this link; cascade ALL saves and deletes the guarantor along
  // with the driver.
  @OneToOne(mappedBy = "driver",
      cascade = CascadeType.ALL)
  private DriverGuarantor guarantor;

  @OneToOne(mappedBy = "driver",
      cascade = CascadeType.ALL)
  private DriverFamilyKid driverFamilyKid;

  /*
    1-to-m
  */
  @OneToMany(mappedBy = "driver",
      targetEntity = DriverFeedback.class,
      fetch = FetchType.EAGER,
      cascade = {CascadeType.ALL})
  private Set<DriverFeedback> driverFeedback = new HashSet<>();

  // Like the other sets here, it starts empty, is filled from rows whose driver points to this
  // driver, and is saved and deleted along with the driver.
  @OneToMany(mappedBy = "driver",
      targetEntity = DriverPhone.class,
      fetch = FetchType.EAGER,
      cascade = {CascadeType.ALL})
  private Set<DriverPhone> phones = new HashSet<>();

  @OneToMany(mappedBy = "driver",
      targetEntity = DriverAddress.class,
      fetch = FetchType.EAGER,
      cascade = {CascadeType.ALL})
  private Set<DriverAddress> addresses = new HashSet<>();

  @OneToMany(mappedBy = "driver",
      targetEntity = DriverDocument.class,
      fetch = FetchType.EAGER,
      cascade = {CascadeType.ALL})
  private Set<DriverDocument> documents = new HashSet<>();

  @OneToMany(mappedBy = "driver",
      targetEntity = DriverReference.class,
      fetch = FetchType.EAGER,
      cascade = {CascadeType.ALL})
  private Set<DriverReference> references = new HashSet<>();

  @OneToMany(mappedBy = "driver",
      targetEntity = DriverStatus.class,
      fetch = FetchType.EAGER,
      cascade = {CascadeType.ALL})
  private Set<DriverStatus> driverStatuses = new HashSet<>();

  @OneToMany(mappedBy = "driver",
      targetEntity = DriverHub.class,
      fetch = FetchType.EAGER,
      cascade = {CascadeType.ALL})
  private Set<DriverHub> driverHubs = new HashSet<>();

  @OneToMany(mappedBy = "driver",
      targetEntity = Insurance.class,
      fetch = FetchType.EAGER,
      cascade = {CascadeType.ALL})
  private Set<Insurance> Insurances = new HashSet<>();

  // Only this set removes orphans: dropping a language from it deletes the row at flush, whereas
  // dropping an item from the other sets leaves its row in place.
  @OneToMany(mappedBy = "driver",
      targetEntity = DriverLanguage.class,
      fetch = FetchType.EAGER,
      cascade = {CascadeType.ALL},
      orphanRemoval = true)
  private Set<DriverLanguage> driverLanguage = new HashSet<>();

  @OneToMany(mappedBy = "driver",
      targetEntity = DriverAsset.class,
      fetch = FetchType.EAGER,
      cascade = {CascadeType.ALL})
  private Set<DriverAsset> driverAssets = new HashSet<>();

  // Returns the first hub with no end date, or null when the set is null or every hub has ended;
  // @Transient keeps the getter out of the mapping, and with several open hubs the HashSet order
  // picks one.
  @Transient
  public DriverHub getCurrentHub() {
    // Needed because the setter can replace the initial empty set with null.
    if (getDriverHubs() != null) {
      for (DriverHub driverHub : getDriverHubs()) {
        if (driverHub.getEndDate() == null) {
          return driverHub;
        }
      }
    }
    return null;
  }

}
