/*
 * Records one asset held by a pilot, referenced by a bare pilot id. The type is stored as the enum
 * constant's name, and the free-text status is what getCurrentStatus returns to satisfy Stateable.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.enums.DriverAssetTypeEnumeration;
import com.dortavik.driver.common.state.Stateable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "driver_asset")
@Getter
@Setter
public class DriverAsset extends AbstractVersionedEntity implements Stateable {

  @Column(name = "pilot_id")
  private Long pilotId;

  /**
   * Stored by name, so renaming a constant strands existing rows.
   */
  @Enumerated(EnumType.STRING)
  @Column(name = "asset_type")
  private DriverAssetTypeEnumeration assetType;

  @Column(name = "asset_status")
  private String assetStatus;

  @Override
  public String getCurrentStatus() {
    return this.assetStatus;
  }
}
