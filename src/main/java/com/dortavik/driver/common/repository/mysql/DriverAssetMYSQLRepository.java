/*
 * JPA repository for DriverAsset rows. It lists assets by pilot and type, and counts assets in a
 * given state for drivers whose hub assignment is still open in a set of hubs.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.enums.DriverAssetTypeEnumeration;
import com.dortavik.driver.common.model.DriverAsset;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DriverAssetMYSQLRepository extends JpaRepository<DriverAsset, Long> {

    /**
     * Returns every asset of that type held by the pilot, so the result is a list.
     */
    @Query("SELECT d FROM DriverAsset d WHERE d.pilotId = :pilotId AND d.assetType = :assetType")
    List<DriverAsset> findByPilotIdAssetType(@Param("pilotId") Long pilotId,
        @Param("assetType") DriverAssetTypeEnumeration assetType);

    /**
     * Counts assets of one type and status held by drivers with the given current status and an
     * open hub row (end_date NULL) at any listed hub code. COUNT(*) counts joined rows, so a
     * driver with two such open hub rows is counted twice.
     */
    @Query(nativeQuery = true, value = "SELECT COUNT(*) FROM driver_asset da "
        + "JOIN driver d ON da.pilot_id = d.driver_id "
        + "JOIN driver_hub dh ON dh.driver_id = da.pilot_id "
        + "JOIN Hub h ON h.id=dh.hub_id "
        + "WHERE da.asset_type = :assetType "
        + "AND da.asset_status = :assetStatus "
        + "AND h.hub_code IN (:hubs)"
        + "AND d.current_status = :currentStatus "
        + "AND dh.end_date IS NULL")
    Integer getAssetAcknowledgementCount(@Param("assetType") DriverAssetTypeEnumeration assetType,
        @Param("assetStatus") String assetStatus, @Param("hubs") List<String> hub,
        @Param("currentStatus") String currentStatus);

    /**
     * Assets of the listed pilots, excluding the listed types, with the highest id first.
     */
    List<DriverAsset> findByPilotIdInAndAssetTypeNotInOrderByIdDesc(List<Long> pilotIds,
        List<DriverAssetTypeEnumeration> assetTypes);

    List<DriverAsset> findByPilotIdIn(List<Long> pilotIds);
}
