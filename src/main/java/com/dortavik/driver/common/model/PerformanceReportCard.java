/*
 * JPA entity for performance_report_card: one card for a pilot id, month and year, with a review
 * status. It also carries the inherited id, stored in performance_report_card_id, and the created,
 * updated and archived columns.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractVersionedEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A driver's report card for one month; review_status 0 means not yet reviewed.
 */
@Entity
@Table(name = "performance_report_card")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "performance_report_card_id"))})
@Getter
@Setter
public class PerformanceReportCard extends AbstractVersionedEntity {

  private static final long serialVersionUID = 1L;

  @Column(name = "pilot_id")
  private Long pilotId;

  @Column(name = "month")
  private Integer month;

  @Column(name = "year")
  private Integer year;

  // The tests store 0 for an unreviewed card and 1 for a reviewed one, and the unreviewed count
  // leaves out the 1 rows.
  @Column(name = "review_status")
  private Integer reviewStatus;
}
