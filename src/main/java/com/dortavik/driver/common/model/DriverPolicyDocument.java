/*
 * JPA entity for driver_policy_document that stores the URL of a policy document per document type
 * and language. It has no driver id, so each row applies to drivers in general rather than to one
 * driver.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractVersionedEntity;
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
import lombok.ToString;

@Entity
@Table(name = "driver_policy_document")
@AttributeOverrides({
    @AttributeOverride(name = "id", column = @Column(name = "driver_policy_document_id")),
})
@Getter
@Setter
@ToString
public class DriverPolicyDocument extends AbstractVersionedEntity {

  private static final long serialVersionUID = 5092918576535941724L;

  // STRING stores the constant's name, so reordering DriverDocumentType is harmless but renaming a
  // constant leaves existing rows unreadable.
  @Enumerated(value = EnumType.STRING)
  @Column(name = "document_type")
  private DriverDocumentType documentType;

  @Column(name = "document_url")
  private String documentURL;

  // A free string with no enum or length check in this mapping.
  @Column(name = "language")
  private String language;
}
