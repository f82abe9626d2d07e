/*
 * Queries training sessions and their driver assignments in MySQL. The JPQL methods return managed
 * Training entities filtered on the archived flag, hub code and recurrence parent. The native
 * methods return raw rows that callers read by column position. A recurring training is one parent
 * row with recurring_training_id null plus child rows that point to it, and several queries rely
 * on this to tell parents apart from generated occurrences.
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
    
    /**
     * The most recently edited trainings come first; ties fall back to start date, then name.
     */
    @Query("select t from Training t where t.archived = false order by t.updatedDate desc, t.startDate, t.trainingName")
    public List<Training> findAllActive();

    @Query("select t from Training t where t.archived = false and t.hub.hubCode = :hubCode order by t.updatedDate desc, t.startDate, t.trainingName")
    public List<Training> findAllActiveInHub(@Param("hubCode") String hubCode);

    /**
     * Rows with a recurringTrainingId are occurrences of a recurring parent. Excluding them leaves
     * one entry per standalone or parent training for pick lists.
     */
    @Query("select t from Training t where t.archived = false and t.recurringTrainingId is null order by t.trainingName, t.startDate")
    public List<Training> findAllActiveForSelection();

    @Query("select t from Training t where t.archived = false and t.hub.hubCode = :hubCode and t.recurringTrainingId is null order by t.trainingName, t.startDate")
    public List<Training> findAllActiveInHubForSelection(@Param("hubCode") String hubCode);

    /**
     * Spring Data returns null when no active training matches this name, trainer and exact start
     * time, and fails if more than one matches.
     */
    @Query("select t from Training t where t.archived = false and t.trainingName = :trainingName and t.trainer.id = :trainerId and t.startDate = :trainingDate")
    public Training findOne(@Param("trainingName") String trainingName,
                            @Param("trainerId") Integer trainerId,
                            @Param("trainingDate") DateTime trainingDate);

    /**
     * Lists the active occurrences generated from the given parent training.
     */
    @Query("select t from Training t where t.archived = false and t.recurringTrainingId = :recurringTrainingId")
    public List<Training> findAllActiveRecurrences(@Param("recurringTrainingId") Long recurringTrainingId);

    /**
     * Despite the name, this returns a single row holding the number of non-archived drivers
     * assigned to the training.
     */
    @Query(nativeQuery = true, 
            value="select count(dt.driver_id) as assignedCount from driver_training dt join driver d " +
                    "on dt.driver_id = d.driver_id where dt.training_id = :trainingId and d.archived = 0")
    public List<Object> findDriverDetailsInTraining(@Param("trainingId") Long trainingId);
    
    /**
     * Each element is an Object[] in select order. The left joins keep drivers with no hub, whose
     * location is null. A driver linked to several hubs appears once per driver_hub row, because
     * the query puts no condition on end dates.
     */
    @Query(nativeQuery = true, 
            value="select d.driver_id as driverId, d.generated_pilot_id as generatedPilotId, " + 
                     "d.full_name as fullName, h.city as location, d.current_status_date as joiningDate " +
    		      "from driver d left join driver_hub dh on d.driver_id = dh.driver_id " + 
                    "left join Hub h on dh.hub_id = h.id " + 
    		      "where d.current_status = 'On-boarded' and d.archived = 0 " +  
    			  "order by d.full_name")
    public List<Object> findAllOnboardedDrivers();
    
    /**
     * Filtering on h.hub_code in the where clause removes the null rows the left joins would
     * produce, so drivers without a hub are excluded.
     */
    @Query(nativeQuery = true, 
            value="select d.driver_id as driverId, d.generated_pilot_id as generatedPilotId, " + 
                     "d.full_name as fullName, h.city as location, d.current_status_date as joiningDate " +
                   "from driver d left join driver_hub dh on d.driver_id = dh.driver_id " + 
                     "left join Hub h on dh.hub_id = h.id " + 
                   "where d.current_status = 'On-boarded' and d.archived = 0 and h.hub_code = :hubCode " + 
                   "order by d.full_name")
    public List<Object> findAllOnboardedDriversInHub(@Param("hubCode") String hubCode);
    
    /**
     * Ordering by driver id keeps each driver's rows together, so callers can group them in one
     * pass. The query applies no archived filter on trainings.
     */
    @Query(nativeQuery = true, 
            value="select dt.training_id as trainingId, dt.driver_id as driverId, dt.attended as attended, " + 
                          "t.training_name as trainingName " + 
                   "from driver_training dt " + 
	                   "join training t on dt.training_id = t.training_id " + 
                   "where dt.driver_id in (:driverIds) " + 
                   "order by dt.driver_id")     
    public List<Object> findAllOnboardedDriversTrainings(@Param("driverIds") List<Long> driverIds);

    /**
     * Includes every non-archived driver assigned to the training, whether attended or not; hubId
     * is null for drivers without a hub link.
     */
    @Query(nativeQuery = true, 
            value="select dt.training_id as trainingId, dt.driver_id as driverId, dt.attended as attended, " + 
                          "d.generated_pilot_id as generatedPilotId, " + 
                          "d.full_name as fullName, " + 
                          "h.id as hubId " + 
                   "from driver_training dt " + 
                     "join driver d on dt.driver_id = d.driver_id " + 
                     "left join driver_hub dh on d.driver_id = dh.driver_id " + 
                     "left join Hub h on dh.hub_id = h.id " + 
                   "where dt.training_id = :trainingId and d.archived = 0 " + 
                   "order by d.full_name")
    public List<Object> findAllOnboardedDriversOfTrainings(@Param("trainingId") Long trainingId);
    
    /**
     * datediff counts calendar days from the start date to now. A parent recurring training that
     * started two days ago yields 2 and is picked; one starting today (0) or four days ago (4) is
     * not.
     */
    @Query(nativeQuery = true,
            value="select t.training_id as trainingId from training t where t.recurring = 1 and t.recurring_training_id is null " +
                      "and datediff(now(), t.start_date) between 1 and 3 and t.archived = 0 order by t.start_date")
    public List<Object> findAllElapsedRecurrentTrainings();
    
    /**
     * datediff(start_date, now()) >= 0 keeps trainings starting today or later by calendar date,
     * so a session earlier today still counts. The inner join to training_type drops trainings
     * that have no type.
     */
    @Query(nativeQuery = true,
            value="select dt.training_id as trainingId, dt.driver_id as driverId, " +
                     "d.generated_pilot_id as generatedPilotId, " +
                     "d.full_name as fullName, " +
                     "t.training_name as trainingName, " +
                     "t.start_date as trainingDate, " +
                     "tt.training_type_name as trainingType, " +
                     "h.hub_code as trainingLocationHubCode " +
                   "from driver_training dt " + 
                     "join driver d on dt.driver_id = d.driver_id " +
                     "join training t on dt.training_id = t.training_id " + 
                     "join training_type tt on t.training_type_id = tt.training_type_id " +
                     "left join Hub h on t.hub_id = h.id " +
                   "where datediff(t.start_date, now()) >= 0 and d.archived = 0 " +
                   "order by t.start_date, t.training_name, d.full_name")
    public List<Object> findAllTrainingNotifications();
    
    /**
     * Returns the same columns as the previous query, but the hub_code condition also removes
     * trainings with no hub, since their left-joined columns are null.
     */
    @Query(nativeQuery = true,
            value="select dt.training_id as trainingId, dt.driver_id as driverId, " +
                     "d.generated_pilot_id as generatedPilotId, " +
                     "d.full_name as fullName, " +
                     "t.training_name as trainingName, " +
                     "t.start_date as trainingDate, " +
                     "tt.training_type_name as trainingType, " +
                     "h.hub_code as trainingLocationHubCode " +
                   "from driver_training dt " + 
                     "join driver d on dt.driver_id = d.driver_id " +
                     "join training t on dt.training_id = t.training_id " + 
                     "join training_type tt on t.training_type_id = tt.training_type_id " +
                     "left join Hub h on t.hub_id = h.id " +
                   "where datediff(t.start_date, now()) >= 0 and d.archived = 0 and h.hub_code = :hubCode " +
                   "order by t.start_date, t.training_name, d.full_name")
    public List<Object> findAllTrainingNotificationsInHub(@Param("hubCode") String hubCode);

    /**
     * A window of 0 to 1 days means today or tomorrow, and archived trainings are skipped. Sorting
     * by hub code first groups the reminder rows per location.
     */
    @Query(nativeQuery = true,
            value="select dt.training_id as trainingId, dt.driver_id as driverId, " +
                     "d.generated_pilot_id as generatedPilotId, " +
                     "d.full_name as fullName, " +
                     "t.training_name as trainingName, " +
                     "t.start_date as trainingDate, " +
                     "tt.training_type_name as trainingType, " +
                     "h.hub_code as trainingLocationHubCode " +
                   "from driver_training dt " + 
                     "join driver d on dt.driver_id = d.driver_id " +
                     "join training t on dt.training_id = t.training_id " + 
                     "join training_type tt on t.training_type_id = tt.training_type_id " +
                     "left join Hub h on t.hub_id = h.id " +
                   "where datediff(t.start_date, now()) between 0 and 1 and t.archived = 0 and d.archived = 0 " +
                   "order by h.hub_code, t.start_date, t.training_name, d.full_name")
    public List<Object> findAllUpcomingTrainingNotifications();

}
