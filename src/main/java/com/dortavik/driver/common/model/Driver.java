/*
 * Maps one row of the driver table: personal and experience details, verification flags, income
 * category, status fields and joining date, with many-to-one links to vehicle type, licence type,
 * education level and marital status rows. Hubs, phones and documents are child sets that are
 * loaded eagerly with joins and that cascade every operation from the driver. The class also
 * declares a native-query result mapping that builds DriverAssetIntermediateData objects. It
 * guards dateOfJoining so the date cannot fall before the driver's creation day in Asia/Kolkata
 * time.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.enums.DrivingExperienceType;
import com.dortavik.driver.common.enums.MonthlyIncome;
import com.dortavik.driver.common.exception.PilotErpException;
import com.dortavik.driver.common.model.custom.DriverAssetIntermediateData;
import com.dortavik.driver.common.state.Stateable;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.ColumnResult;
import javax.persistence.ConstructorResult;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SqlResultSetMapping;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.Type;
import org.hibernate.annotations.TypeDef;
import org.jadira.usertype.dateandtime.joda.PersistentDateTime;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * A native query that uses this mapping must alias its columns with these seven names. JPA passes
 * them to the DriverAssetIntermediateData constructor in this order and with these types, so
 * changing only one side breaks the query at runtime.
 */
@Entity
@Table(name = "driver")
@SqlResultSetMapping(
  name = "DriverAssetIntermediateData",
  classes =
      @ConstructorResult(
          targetClass = DriverAssetIntermediateData.class,
          columns = {
            @ColumnResult(name = "pilotId", type = Long.class),
            @ColumnResult(name = "fullName", type = String.class),
            @ColumnResult(name = "pilotCode", type = String.class),
            @ColumnResult(name = "pmjbyNumber", type = String.class),
            @ColumnResult(name = "preJoiningTrainingCompleted", type = Boolean.class),
            @ColumnResult(name = "pilotPitStop", type = String.class),
            @ColumnResult(name = "phoneNumber", type = String.class)
          }))
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "driver_id"))})
@TypeDef(name = "PersistentDateTime", typeClass = PersistentDateTime.class)
@Getter
@Setter
public class Driver extends AbstractVersionedEntity implements Stateable {

  private static final long serialVersionUID = 7136877504824774392L;

  @Column(name = "full_name")
  private String fullName;

  @Column(name = "father_name")
  private String fatherName;

  @Column(name = "date_of_birth")
  @Type(type = "PersistentDateTime")
  private DateTime dateOfBirth;

  @Column(name = "truck_driving_experience")
  private Float truckDrivingExperience;

  @Column(name = "years_in_company")
  private Float yearsInCompany;

  @Enumerated(EnumType.STRING)
  @Column(name = "monthly_income_category")
  private MonthlyIncome monthlyIncome;

  // A newly built Driver starts with this flag, homeVisit and medicalCertificate all true, so
  // callers must set them false explicitly.
  @Column(name = "police_verification")
  private boolean policeVerification = true;

  @Column(name = "home_visit")
  private boolean homeVisit = true;

  @Column(name = "bank_account_number")
  private String bankAccountNumber;

  @Column(name = "medical_certificate")
  private boolean medicalCertificate = true;

  @Column(name = "current_status")
  private String currentStatus;

  @Column(name = "current_status_date")
  @Type(type = "PersistentDateTime")
  private DateTime currentStatusDate;

  // Primitive, so it reads as 0.0 rather than null. The column definition only shapes generated
  // schema, which holds values up to 999.99 with two decimals.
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
  @Type(type = "PersistentDateTime")
  private DateTime dateOfJoining;

  // Package-private unlike its neighbours, but the class-level Lombok annotations still give it a
  // getter and setter.
  @Column(name = "driving_experience_type")
  @Enumerated(EnumType.STRING)
  DrivingExperienceType drivingExperienceType;

  @Column(name = "pre_joining_training_completed")
  private Boolean preJoiningTrainingCompleted;

  // Lombok derives getPmjbyNumber and setPmjbyNumber from this capitalised name, and toString
  // relies on that getter.
  @Column(name = "pmjby_number")
  private String PmjbyNumber;

  @ManyToOne
  @JoinColumn(name = "vehicle_type_id")
  private VehicleType vehicleType;

  @ManyToOne
  @JoinColumn(name = "licence_type_id")
  private LicenseType licenceType;

  @ManyToOne
  @JoinColumn(name = "education_level_id")
  private EducationLevel educationLevel;

  @ManyToOne
  @JoinColumn(name = "marital_status_id")
  private MaritalStatus maritalStatus;

  // The children link back through their driverId column, as in DriverMin.
  @OneToMany(mappedBy = "driverId", targetEntity = DriverHub.class, fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(FetchMode.JOIN)
  private Set<DriverHub> driverHubs = new HashSet<>();

  // Sets rather than lists let all three collections be join-fetched together. The joined result
  // carries one row per hub-phone-document combination, so a driver with 3 hubs, 2 phones and 4
  // documents loads 24 rows.
  @OneToMany(mappedBy = "driverId", targetEntity = DriverPhone.class, fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(FetchMode.JOIN)
  private Set<DriverPhone> phones = new HashSet<>();

  // With CascadeType.ALL, persisting, merging or removing a driver applies the same to every
  // document in this set, as it does for hubs and phones.
  @OneToMany(mappedBy = "driverId", targetEntity = DriverDocument.class, fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @Fetch(FetchMode.JOIN)
  private Set<DriverDocument> documents = new HashSet<>();

  // Fulfils Stateable by exposing currentStatus as the driver's state.
  @Override
  public String getCurrentStatus() {
    return currentStatus;
  }

  /** Accepts only joining dates on or after the driver's creation day (Asia/Kolkata). */
  public void setDateOfJoining(DateTime doj) throws PilotErpException {
    // Lower bound for the joining date. With a created date, the bound is midnight of that day in
    // Asia/Kolkata, so a driver created at 15:30 IST gives 00:00 IST the same day. Without a
    // created date, the bound is exactly one day before now and keeps the time of day. At 10:00
    // IST, a joining date of yesterday 09:00 is then rejected and yesterday 11:00 passes.
    DateTime driverCreationTime =
        getCreatedDate() != null
            ? getCreatedDate().withZone(DateTimeZone.forID("Asia/Kolkata")).withTimeAtStartOfDay()
            : DateTime.now().withZone(DateTimeZone.forID("Asia/Kolkata")).minusDays(1);
    // Converting the zone keeps the instant but matters for the equals check below, because Joda's
    // equals also compares the zone. A null doj throws NullPointerException here.
    doj = doj.withZone(DateTimeZone.forID("Asia/Kolkata"));
    if (doj.isAfter(driverCreationTime) || doj.equals(driverCreationTime)) {
      this.dateOfJoining = doj;
    } else {
      // The stored date stays unchanged when the check fails.
      throw new PilotErpException("Invalid Date Of Joining Entered");
    }
  }

  @Override
  public String toString() {
    // Child sets are left out, so printing a driver does not walk its hubs, phones or documents.
    // Lookup references print through their own toString.
    return "Driver(fullName="
        + this.getFullName()
        + ", fatherName="
        + this.getFatherName()
        + ", dateOfBirth="
        + this.getDateOfBirth()
        + ", truckDrivingExperience="
        + this.getTruckDrivingExperience()
        + ", yearsInCompany="
        + this.getYearsInCompany()
        + ", monthlyIncome="
        + this.getMonthlyIncome()
        + ", policeVerification="
        + this.isPoliceVerification()
        + ", homeVisit="
        + this.isHomeVisit()
        + ", bankAccountNumber="
        + this.getBankAccountNumber()
        + ", medicalCertificate="
        + this.isMedicalCertificate()
        + ", currentStatus="
        + this.getCurrentStatus()
        + ", currentStatusDate="
        + this.getCurrentStatusDate()
        + ", score="
        + this.getScore()
        + ", fit="
        + this.getFit()
        + ", companyType="
        + this.getCompanyType()
        + ", route="
        + this.getRoute()
        + ", generatedPilotId="
        + this.getGeneratedPilotId()
        + ", dateOfJoining="
        + this.getDateOfJoining()
        + ", drivingExperienceType="
        + this.getDrivingExperienceType()
        + ", preJoiningTrainingCompleted="
        + this.getPreJoiningTrainingCompleted()
        + ", PmjbyNumber="
        + this.getPmjbyNumber()
        + ", vehicleType="
        + this.getVehicleType()
        + ", licenceType="
        + this.getLicenceType()
        + ", educationLevel="
        + this.getEducationLevel()
        + ", maritalStatus="
        + this.getMaritalStatus()
        + ")";
  }
}
