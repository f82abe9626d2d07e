/*
 * Maps one row of driver_document: a single document belonging to a driver. It holds category and
 * type enums, primary and secondary numbers, a URL, issue and expiry dates, the place of issue,
 * and flags and audit fields for upload and verification. The driverId property is what Driver's
 * documents set maps by, so it attaches a document to its driver and lets the driver cascade saves
 * to it. The inherited id is stored in driver_document_id.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.enums.DriverDocumentCategory;
import com.dortavik.driver.common.enums.DriverDocumentType;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

@Entity
@Table(name = "driver_document")
@AttributeOverrides({
  @AttributeOverride(name = "id", column = @Column(name = "driver_document_id"))
})
@Getter
@Setter
public class DriverDocument extends AbstractVersionedEntity {

  private static final long serialVersionUID = 5092918576535941724L;

  @Column(name = "driver_id")
  private Long driverId;

  // Plain id column with no relationship mapping, so nothing here loads the referenced row.
  @Column(name = "insurance_id")
  private Long insuranceId;

  // Both enums are stored by constant name, so renaming a constant makes rows that carry the old
  // name fail to load.
  @Enumerated(EnumType.STRING)
  @Column(name = "document_category")
  private DriverDocumentCategory documentCategory;

  @Enumerated(EnumType.STRING)
  @Column(name = "document_type")
  private DriverDocumentType documentType;

  @Column(name = "document_number")
  private String documentNumber;

  @Column(name = "document_secondary_number")
  private String documentSecondaryNumber;

  @Column(name = "document_url")
  private String documentURL;

  // All four dates name the Jadira PersistentDateTime type by class, rather than through a TypeDef
  // alias as Driver does.
  @Column(name = "issue_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime issueDate;

  @Column(name = "expiry_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime expiryDate;

  @Column(name = "issued_place")
  private String issuedPlace;

  // A new document starts with verifiedByAuthority true but uploadedDocVerified false.
  // applicationForm also starts false, as an unset primitive.
  @Column(name = "verified_by_authority")
  private boolean verifiedByAuthority = true;

  @Column(name = "uploaded_doc_verified")
  private boolean uploadedDocVerified = false;

  @Column(name = "uploaded_by")
  private String uploadedBy;

  @Column(name = "uploaded_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime uploadedDate;

  @Column(name = "verified_by")
  private String verifiedBy;

  @Column(name = "verified_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  private DateTime verifiedDate;

  @Column(name = "comment")
  private String comment;

  @Column(name = "application_form")
  private boolean applicationForm;

  @Override
  public String toString() {
    // Prints every field declared here and leaves out inherited ones such as the id.
    return "DriverDocument(driverId="
        + this.getDriverId()
        + ", insuranceId="
        + this.getInsuranceId()
        + ", documentCategory="
        + this.getDocumentCategory()
        + ", documentType="
        + this.getDocumentType()
        + ", documentNumber="
        + this.getDocumentNumber()
        + ", documentSecondaryNumber="
        + this.getDocumentSecondaryNumber()
        + ", documentURL="
        + this.getDocumentURL()
        + ", issueDate="
        + this.getIssueDate()
        + ", expiryDate="
        + this.getExpiryDate()
        + ", issuedPlace="
        + this.getIssuedPlace()
        + ", verifiedByAuthority="
        + this.isVerifiedByAuthority()
        + ", uploadedDocVerified="
        + this.isUploadedDocVerified()
        + ", uploadedBy="
        + this.getUploadedBy()
        + ", uploadedDate="
        + this.getUploadedDate()
        + ", verifiedBy="
        + this.getVerifiedBy()
        + ", verifiedDate="
        + this.getVerifiedDate()
        + ", comment="
        + this.getComment()
        + ", applicationForm="
        + this.isApplicationForm()
        + ")";
  }
}
