/*
 * Looks up DriverAsset rows for one pilot and asset type, on top of standard CRUD by Long id.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.DriverAsset;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DriverAssetMYSQLRepository extends CrudRepository<DriverAsset,Long> {
  /**
   * Both parameters are compared with '=', so under SQL null semantics a null pilotId or assetType
   * matches no row and the list comes back empty.
   */
  @Query("select d from DriverAsset d where d.pilotId = :pilotId and d.assetType = :assetType")
  List<DriverAsset> findByPilotIdAssetType(@Param("pilotId") Long pilotId,
      @Param("assetType") String assetType);
}
