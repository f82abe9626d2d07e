/*
 * Maps a document_type row describing a kind of driver document, its category and whether
 * onboarding requires it.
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

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
@Table(name = "document_type")
@AttributeOverrides(value = {
    @AttributeOverride(
        column = @Column(name = "document_type_id"),
        name = "id")})
public class DocumentType extends AbstractEntity {

  private static final long serialVersionUID = 5930673375461378311L;

  // Both enums are stored by constant name rather than ordinal, so reordering constants is
  // harmless but renaming one leaves existing rows that no longer match.
  @Enumerated(EnumType.STRING)
  @Column(name = "document_type_name")
  private DriverDocumentType documentTypeName;

  @Enumerated(EnumType.STRING)
  @Column(name = "document_type_category")
  private DriverDocumentCategory driverDocumentCategory;

  // A primitive, so a new type in code starts as not required.
  @Column(name = "required_for_onboarding")
  private boolean requiredForOnboarding;


}
