/*
 * JPA repository for AssetAllocation records with Long ids, queried by user and asset type or by
 * asset.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.enums.AssetType;
import com.dortavik.driver.common.model.AssetAllocation;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AssetAllocationLogMySQLRepository extends JpaRepository<AssetAllocation, Long> {

    List<AssetAllocation> findByUserIdAndAssetType(Long userId, AssetType assetType);

    /**
     * Returns only the allocation with the latest createdDate for that asset and type, or null
     * when there is none.
     */
    AssetAllocation findTopByAssetIdAndAssetTypeOrderByCreatedDateDesc(Long assetId, AssetType assetType);

}
