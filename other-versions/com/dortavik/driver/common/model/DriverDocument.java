/*
 * JPA entity for one document on file for a driver or an insurance record, mapped to the
 * driver_document table. The id inherited from AbstractVersionedEntity is stored in the
 * driver_document_id column. Category and type are kept as enum names, and each date goes through
 * the Jadira Joda type.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.enums.DriverDocumentCategory;
import com.dortavik.driver.common.enums.DriverDocumentType;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

@Getter
@Setter
@Entity
@ToString
@Table(name = "driver_document")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "driver_document_id"))})
public class DriverDocument extends AbstractVersionedEntity {

    private static final long serialVersionUID = 5092918576535941724L;

    // Jackson leaves this back reference out when serializing. It uses the default reference name,
    // so it must not share a name with the insurance reference below.
    @ManyToOne
    @JsonBackReference
    @JoinColumn(name = "driver_id")
    private Driver driver;

    // The named reference "insurance" keeps it separate from the driver back reference, since
    // Jackson allows only one unnamed back reference per class.
    @ManyToOne
    @JsonBackReference("insurance")
    @JoinColumn(name = "insurance_id")
    private Insurance insurance;

    // The enum constant's name is stored, so renaming a constant would stop existing rows from
    // loading.
    @Enumerated(EnumType.STRING)
    @Column(name = "document_category")
    private DriverDocumentCategory documentCategory;

    @Enumerated(EnumType.STRING)
    @Column(name = "document_type")
    private DriverDocumentType documentType;

    @Column(name = "document_number")
    private String documentNumber;

    @Column(name = "document_url")
    private String documentURL;

    @Column(name = "issue_date")
    @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
    private DateTime issueDate;

    @Column(name = "expiry_date")
    @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
    private DateTime expiryDate;

    @Column(name = "issued_place")
    private String issuedPlace;

    // New instances start as true and the upload flag as false. Rows loaded from the table take
    // the stored column values instead.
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
}
