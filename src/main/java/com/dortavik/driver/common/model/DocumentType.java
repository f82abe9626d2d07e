/*
 * JPA entity for the document_type table describing one kind of driver document: its type name and
 * category, both stored as enum names, plus the required_for_onboarding and
 * submit_application_form flags. It extends AbstractEntity for its identifier and adds only plain
 * getters and setters.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractEntity;
import com.dortavik.driver.common.enums.DriverDocumentCategory;
import com.dortavik.driver.common.enums.DriverDocumentType;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

@Entity
@Table(name = "document_type")
@AttributeOverrides(@AttributeOverride(name = "id", column = @Column(name = "document_type_id")))
public class DocumentType extends AbstractEntity {
  private static final long serialVersionUID = 5930673375461378311L;

  // EnumType.STRING stores each constant's name, so renaming a DriverDocumentType or
  // DriverDocumentCategory constant would stop it matching rows already stored.
  @Enumerated(EnumType.STRING)
  @Column(name = "document_type_name")
  private DriverDocumentType documentTypeName;

  @Enumerated(EnumType.STRING)
  @Column(name = "document_type_category")
  private DriverDocumentCategory driverDocumentCategory;

  @Column(name = "required_for_onboarding")
  private boolean requiredForOnboarding;

  @Column(name = "submit_application_form")
  private boolean submitApplicationForm;

  public DriverDocumentType getDocumentTypeName() {
    return documentTypeName;
  }

  public DriverDocumentCategory getDriverDocumentCategory() {
    return driverDocumentCategory;
  }

  public boolean isRequiredForOnboarding() {
    return requiredForOnboarding;
  }

  public boolean isSubmitApplicationForm() {
    return submitApplicationForm;
  }

  public void setDocumentTypeName(DriverDocumentType documentTypeName) {
    this.documentTypeName = documentTypeName;
  }

  public void setDriverDocumentCategory(DriverDocumentCategory driverDocumentCategory) {
    this.driverDocumentCategory = driverDocumentCategory;
  }

  public void setRequiredForOnboarding(boolean requiredForOnboarding) {
    this.requiredForOnboarding = requiredForOnboarding;
  }

  public void setSubmitApplicationForm(boolean submitApplicationForm) {
    this.submitApplicationForm = submitApplicationForm;
  }
}
