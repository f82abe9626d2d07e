/*
 * JPA entity for driver_language that records whether a driver can read and can write one
 * language. It links to the Language entity and holds the driver only as a plain id.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.dortavik.common.model.pojo.AbstractEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "driver_language")
@AttributeOverrides({
    @AttributeOverride(name = "id", column = @Column(name = "driver_language_id")),
})
public class DriverLanguage extends AbstractEntity {

  private static final long serialVersionUID = 4664374938783392227L;

  @Column(name = "driver_id")
  private Long driverId;

  // The backticks make Hibernate quote the column names, because READ and WRITE are reserved words
  // in some SQL dialects.
  @Column(name = "`read`")
  private Boolean read;

  @Column(name = "`write`")
  private Boolean write;

  // Jackson skips this property when serializing, so the Language is not written out as part of a
  // DriverLanguage.
  @ManyToOne
  @JsonBackReference
  @JoinColumn(name = "language_id", referencedColumnName = "language_id")
  private Language language;
}
