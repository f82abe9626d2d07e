/*
 * Holds maximum values for driver index scores as a MongoDB-mapped value object, with Lombok
 * generating getters, setters and toString. Most fields mirror a DriverIndices field plus a MAX
 * suffix, so the two classes do not line up by property name.
 */
package com.dortavik.driver.common.model.pojo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.springframework.data.mongodb.core.mapping.Field;

@Setter
@Getter
@ToString
public class DriverIndicesMax {
    @Field
    private Float majorAccidentsIndexMAX;
    @Field
    private Float
            minorAccidentsIndexMAX;
    @Field
    private Float speedIndexMAX;
    @Field
    private Float totalKmIndexMAX;
    @Field
    private Float twentyTwoFeettotalMileageIndexMAX;
    @Field
    private Float thirtyTwoFeettotalMileageIndexMAX;
    @Field
    private Float totalTimeBetweenDutiesIndexMAX;
    @Field
    private Float totalRestTimeAtHomeIndexMAX;
    @Field
    private Float tatAdherenceCountIndexMAX;
    @Field
    private Float totalNoOfUnscheduledStoppageIndexMAX;
    @Field
    private Float noOfTimesDrunkAtDutyIndexMAX;
    /**
     * This name lacks the Index part its neighbours have and matches no DriverIndices field, so it
     * maps to a key separate from noOfTimesDrunkAtDutyIndexMAX.
     */
    @Field
    private Float noOfTimesDrunkAtDutyMAX;
    @Field
    private Float onTimeSalaryIndexMAX;
    @Field
    private Float hubSupervisorBehaviourIndexMAX;
    @Field
    private Float hubEnvironmentIndexMAX;
    @Field
    private Float maintainenceSupportIndexMAX;
    @Field
    private Float timeForFamilyIndexMAX;
    @Field
    private Float overallSatisfactionIndexMAX;
    @Field
    private Float penaltyIndexMAX;
    @Field
    private Float speedVolatilityIndexMAX;
    @Field
    private Float saftyIndexMAX;
    @Field
    private Float performanceIndexMAX;
    @Field
    private Float qualityOfLifeIndexMAX;
    @Field
    private Float satisfactionIndexMAX;
    @Field
    private Float disciplineIndexMAX;
    @Field
    private Float pressureDrivingIndexMAX;
    @Field
    private Float overSpeedIndexMAX;
    @Field
    private Float rashDrivingIndexMAX;

}
