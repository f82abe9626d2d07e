/*
 * Queries trainings and their driver assignments. The JPQL methods return Training entities that
 * are not archived, and the ForSelection variants keep only rows whose recurringTrainingId is
 * null. The native queries join driver_training, driver, training_type and Hub and return raw
 * rows, where each element holds one row's columns in select order. The InHub variants add a hub
 * code filter to the same query. The date windows use MySQL datediff against now(), which counts
 * calendar days.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.Training;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface TrainingMySQLRepository extends JpaRepository<Training, Long> {

  @Query("SELECT t FROM Training t WHERE t.archived = false ORDER BY t.updatedDate desc, t.startDate, t.trainingName")
  List<Training> findAllActive();

  @Query("SELECT t FROM Training t WHERE t.archived = false AND t.hub.hubCode = :hubCode ORDER BY "
      + "t.updatedDate desc, t.startDate, t.trainingName")
  List<Training> findAllActiveInHub(@Param("hubCode") String hubCode);

  /**
   * Rows that carry a recurringTrainingId are left out, so only trainings that are not a
   * recurrence of another training are offered.
   */
  @Query("SELECT t FROM Training t WHERE t.archived = false AND t.recurringTrainingId IS null ORDER BY "
      + "t.trainingName, t.startDate")
  List<Training> findAllActiveForSelection();

  @Query("SELECT t FROM Training t WHERE t.archived = false AND t.hub.hubCode = :hubCode AND "
      + "t.recurringTrainingId IS null ORDER BY t.trainingName, t.startDate")
  List<Training> findAllActiveInHubForSelection(@Param("hubCode") String hubCode);

  /**
   * Matches an active training by name, trainer id and exact start date-time, and the
   * single-result call fails if more than one row matches.
   */
  @Query("SELECT t FROM Training t WHERE t.archived = false AND t.trainingName = :trainingName "
      + "AND t.trainer.id = :trainerId AND t.startDate = :trainingDate")
  Training findOne(@Param("trainingName") String trainingName,
                   @Param("trainerId") Integer trainerId,
                   @Param("trainingDate") DateTime trainingDate);

  @Query("SELECT t FROM Training t WHERE t.archived = false AND t.recurringTrainingId = :recurringTrainingId")
  List<Training> findAllActiveRecurrences(@Param("recurringTrainingId") Long recurringTrainingId);

  /**
   * Although the return type is a list, a COUNT without GROUP BY always yields exactly one row,
   * which holds the number of non-archived drivers in the training.
   */
  @Query(value = "SELECT COUNT(dt.driver_id) AS assignedCount FROM driver_training dt JOIN driver d ON "
      + "dt.driver_id = d.driver_id WHERE dt.training_id = :trainingId AND d.archived = 0",
      nativeQuery = true)
  List<Object> findDriverDetailsInTraining(@Param("trainingId") Long trainingId);

  /**
   * The LEFT JOINs keep onboarded drivers who have no hub, and their location is null. A driver
   * with several driver_hub rows appears once for each row.
   */
  @Query(value = "SELECT d.driver_id AS driverId, d.generated_pilot_id AS generatedPilotId, "
      + "d.full_name AS fullName, h.city AS location, d.current_status_date AS joiningDate FROM driver d "
      + "LEFT JOIN driver_hub dh ON d.driver_id = dh.driver_id LEFT JOIN Hub h ON dh.hub_id = h.id WHERE "
      + "d.current_status = 'On-boarded' AND d.archived = 0 ORDER BY d.full_name",
      nativeQuery = true)
  List<Object> findAllOnboardedDrivers();

  /**
   * The hub_code test in WHERE discards the null-hub rows the LEFT JOINs would keep, so drivers
   * without a hub are excluded here.
   */
  @Query(value = "SELECT d.driver_id AS driverId, d.generated_pilot_id AS generatedPilotId, "
      + "d.full_name AS fullName, h.city AS location, d.current_status_date AS joiningDate FROM driver d "
      + "LEFT JOIN driver_hub dh ON d.driver_id = dh.driver_id LEFT JOIN Hub h ON dh.hub_id = h.id WHERE "
      + "d.current_status = 'On-boarded' AND d.archived = 0 AND h.hub_code = :hubCode ORDER BY d.full_name",
      nativeQuery = true)
  List<Object> findAllOnboardedDriversInHub(@Param("hubCode") String hubCode);

  /**
   * Rows are ordered by driver id so each driver's trainings are adjacent, and drivers with no
   * assignment produce no rows.
   */
  @Query(value = "SELECT dt.training_id AS trainingId, dt.driver_id AS driverId, dt.attended AS attended,"
      + " t.training_name as trainingName FROM driver_training dt JOIN training t ON dt.training_id = t.training_id"
      + " WHERE dt.driver_id IN (:driverIds) ORDER BY dt.driver_id",
      nativeQuery = true)
  List<Object> findAllOnboardedDriversTrainings(@Param("driverIds") List<Long> driverIds);

  /**
   * hubId is null for an assigned driver who has no driver_hub row.
   */
  @Query(value = "SELECT dt.training_id AS trainingId, dt.driver_id AS driverId, dt.attended AS attended, "
      + "d.generated_pilot_id AS generatedPilotId, d.full_name AS fullName, h.id AS hubId FROM driver_training "
      + "dt JOIN driver d ON dt.driver_id = d.driver_id LEFT JOIN driver_hub dh ON d.driver_id = dh.driver_id "
      + "LEFT JOIN Hub h ON dh.hub_id = h.id WHERE dt.training_id = :trainingId AND d.archived = 0 ORDER BY "
      + "d.full_name", nativeQuery = true)
  List<Object> findAllOnboardedDriversOfTrainings(@Param("trainingId") Long trainingId);

  /**
   * Picks original recurring trainings whose start date falls 1 to 3 calendar days before today. A
   * training that started two days ago gives a datediff of 2 and is included, while one starting
   * today gives 0 and is not. Only trainingId is selected, so each element is the id value itself.
   */
  @Query(value = "SELECT t.training_id AS trainingId FROM training t WHERE t.recurring = 1 AND "
      + "t.recurring_training_id IS null AND datediff(now(), t.start_date) BETWEEN 1 AND 3 AND "
      + "t.archived = 0 ORDER BY t.start_date",
      nativeQuery = true)
  List<Object> findAllElapsedRecurrentTrainings();

  /**
   * Active trainings starting today or later, including earlier today.
   */
  @Query(value = "select dt.training_id as trainingId, dt.driver_id as driverId, d.generated_pilot_id as "
      + "generatedPilotId, d.full_name as fullName, t.training_name as trainingName, t.start_date as "
      + "trainingDate, tt.training_type_name as trainingType, h.hub_code as trainingLocationHubCode from "
      + "driver_training dt join driver d on dt.driver_id = d.driver_id join training t on dt.training_id = "
      + "t.training_id join training_type tt on t.training_type_id = tt.training_type_id left join Hub h on "
      + "t.hub_id = h.id WHERE datediff(t.start_date, now()) >= 0 AND t.archived = 0 AND d.archived = 0 "
      + "ORDER BY t.start_date, t.training_name, d.full_name",
      nativeQuery = true)
  List<Object> findAllTrainingNotifications();

  /**
   * Matches the unfiltered notification query, except that the hub_code test drops trainings
   * without a hub that the LEFT JOIN would otherwise keep.
   */
  @Query(value = "select dt.training_id as trainingId, dt.driver_id as driverId, d.generated_pilot_id as "
      + "generatedPilotId, d.full_name as fullName, t.training_name as trainingName, t.start_date as "
      + "trainingDate, tt.training_type_name as trainingType, h.hub_code as trainingLocationHubCode from "
      + "driver_training dt join driver d on dt.driver_id = d.driver_id join training t on dt.training_id = "
      + "t.training_id join training_type tt on t.training_type_id = tt.training_type_id left join Hub h on "
      + "t.hub_id = h.id WHERE datediff(t.start_date, now()) >= 0 AND t.archived = 0 AND d.archived = 0 AND "
      + "h.hub_code = :hubCode "
      + "ORDER BY t.start_date, t.training_name, d.full_name",
      nativeQuery = true)
  List<Object> findAllTrainingNotificationsInHub(@Param("hubCode") String hubCode);

  /**
   * A datediff of 0 or 1 keeps trainings starting today or tomorrow, and tomorrow at any hour
   * gives 1. Sorting by hub code first groups each hub's rows together.
   */
  @Query(value = "select dt.training_id as trainingId, dt.driver_id as driverId, d.generated_pilot_id as "
      + "generatedPilotId, d.full_name as fullName, t.training_name as trainingName, t.start_date as "
      + "trainingDate, tt.training_type_name as trainingType, h.hub_code as trainingLocationHubCode from "
      + "driver_training dt join driver d on dt.driver_id = d.driver_id join training t on dt.training_id = "
      + "t.training_id join training_type tt on t.training_type_id = tt.training_type_id left join Hub h on "
      + "t.hub_id = h.id WHERE datediff(t.start_date, now()) BETWEEN 0 AND 1 AND t.archived = 0 AND "
      + "d.archived = 0 ORDER BY h.hub_code, t.start_date, t.training_name, d.full_name",
      nativeQuery = true)
  List<Object> findAllUpcomingTrainingNotifications();
}
