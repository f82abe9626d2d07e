/*
 * Maps a driver_asset row holding an asset type and status for a driver, and reports that status
 * through Stateable.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.state.Stateable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
@Table(name = "driver_asset")
public class DriverAsset extends AbstractVersionedEntity implements Stateable {

  @Column(name = "pilot_id")
  private Long pilotId;

  @Column(name = "asset_type")
  private String assetType;

  @Column(name = "asset_status")
  private String assetStatus;

  @ManyToOne
  @JsonBackReference
  @JoinColumn(name = "pilot_id",
      referencedColumnName = "driver_id",
      insertable = false,
      updatable = false)
  private Driver driver;

  /**
   * Stateable's current status is the asset status, so it is null until a status is set.
   */
  @Override
  public String getCurrentStatus() {
    return this.assetStatus;
  }

}
