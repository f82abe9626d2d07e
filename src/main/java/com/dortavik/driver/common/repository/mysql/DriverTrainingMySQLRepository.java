/*
 * Lists non-archived DriverTraining rows for one training or for one driver, newest update first.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.DriverTraining;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DriverTrainingMySQLRepository extends JpaRepository<DriverTraining, Long> {
    @Query("select dt from DriverTraining dt where dt.archived = false and dt.trainingId = :trainingId order by dt.updatedDate desc")
    public List<DriverTraining> findByTrainingId(@Param("trainingId") Long trainingId);

    /**
     * Same filter and order, keyed on driverId instead of trainingId.
     */
    @Query("select dt from DriverTraining dt where dt.archived = false and dt.driverId = :driverId order by dt.updatedDate desc")
    public List<DriverTraining> findByDriverId(@Param("driverId") Long driverId);
}
