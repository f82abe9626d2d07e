/*
 * Holds per-driver index scores as a MongoDB-mapped value object, with Lombok generating getters,
 * setters and toString for each field. It has no logic of its own, so all reads and writes go
 * through those generated accessors.
 */
package com.dortavik.driver.common.model.pojo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.springframework.data.mongodb.core.mapping.Field;

@Getter
@Setter
@ToString
public class DriverIndices {

    @Field
    private Float majorAccidentsIndex;
    @Field
    private Float minorAccidentsIndex;
    @Field
    private Float speedIndex;
    @Field
    private Float totalKmIndex;
    @Field
    private Float twentyTwoFeettotalMileageIndex;
    @Field
    private Float thirtyTwoFeettotalMileageIndex;
    @Field
    private Float totalTimeBetweenDutiesIndex;
    @Field
    private Float totalRestTimeAtHomeIndex;
    @Field
    private Float tatAdherenceCountIndex;
    @Field
    private Float totalNoOfUnscheduledStoppageIndex;
    @Field
    private Float noOfTimesDrunkAtDutyIndex;
    @Field
    private Float onTimeSalaryIndex;
    @Field
    private Float hubSupervisorBehaviourIndex;
    @Field
    private Float hubEnvironmentIndex;
    @Field
    private Float maintainenceSupportIndex;
    @Field
    private Float timeForFamilyIndex;
    @Field
    private Float overallSatisfactionIndex;
    @Field
    private Float penaltyIndex;
    @Field
    private Float speedVolatilityIndex;
    @Field
    private Float saftyIndex;
    @Field
    private Float performanceIndex;
    @Field
    private Float qualityOfLifeIndex;
    @Field
    private Float satisfactionIndex;
    @Field
    private Float disciplineIndex;
    @Field
    private Float pressureDrivingIndex;
    @Field
    private Float overSpeedIndex;
    @Field
    private Float rashDrivingIndex;

}
