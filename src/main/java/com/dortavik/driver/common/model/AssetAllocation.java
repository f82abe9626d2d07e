/*
 * JPA entity for the asset_allocation_log table, where each row ties one asset id of a given
 * AssetType to a user id. The type is stored by enum name, so renaming an AssetType constant
 * breaks rows already saved. User and asset are plain Long columns, not entity references.
 */
package com.dortavik.driver.common.model;

import com.dortavik.driver.common.enums.AssetType;
import com.dortavik.driver.common.model.pojo.AbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * One allocation of an asset (a device or a SIM) to a user; createdDate orders them.
 */
@Entity
@Table(name = "asset_allocation_log")
@Getter
@Setter
public class AssetAllocation extends AbstractEntity {

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    @Column(name = "user_id")
    private Long userId;

    @Column(name = "asset_id")
    private Long assetId;

    @Enumerated(EnumType.STRING)
    @Column(name = "asset_type")
    private AssetType assetType;
}
