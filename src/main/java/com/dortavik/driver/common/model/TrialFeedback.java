/*
 * Holds one driver trial assessment as a MongoDB document in the driver_trial_feedback collection,
 * linked to a driver only through the numeric driverId. It stores integer readings and
 * ratings-style fields, yes/no checks held as Booleans, free-text comments and a selected flag. No
 * value is validated or derived here; each field is saved exactly as set and read back the same
 * way.
 */
package com.dortavik.driver.common.model;

import javax.persistence.Id;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "driver_trial_feedback")
public class TrialFeedback {

    /**
     * A field named id maps to MongoDB's _id key by Spring Data convention. A null String id on
     * insert gets a generated ObjectId, stored here as its hex string.
     */
    @Id
    private String id;

    /**
     * A bare number: nothing here checks that a matching driver exists, and several feedback
     * documents may carry the same driverId.
     */
    @Field
    private Long driverId;

    @Field
    private Integer maximumSpeed;

    @Field
    private Integer speedVolatility;

    /**
     * These two are separate readings. Any distance must be worked out by the caller: for example,
     * endingKM 1250 minus startingKM 1200 gives 50. Either value may be null, since the wrapper
     * type allows it, so check before subtracting.
     */
    @Field
    private Integer startingKM;

    @Field
    private Integer endingKM;

    @Field
    private Integer timeTaken;

    @Field
    private Integer gearShiftingAndBrakingStyle;

    /**
     * These boxed Booleans keep three states: true, false, and null for a check never recorded.
     * Callers that unbox them must handle null or risk a NullPointerException.
     */
    @Field
    private Boolean seatBelt;

    @Field
    private Boolean useOfHandbrake;

    @Field
    private Boolean indicators;

    @Field
    private Boolean laneChanging;

    @Field
    private Boolean roadSignsFollowed;

    @Field
    private Integer overtaking;

    @Field
    private Integer otherVehicleOvertaking;

    @Field
    private String distanceWithVehicle;

    @Field
    private String CommentsTrafficRules;

    @Field
    private String commentsReadingDocuments;

    @Field
    private Integer overallOpinion;

    /**
     * This is a primitive, so unlike the boxed fields it is never null. Both new documents and
     * stored documents lacking the key read as false.
     */
    @Field
    private boolean selected;

    public String getId() {
        return id;
    }

    public Long getDriverId() {
        return driverId;
    }

    public Integer getMaximumSpeed() {
        return maximumSpeed;
    }

    public Integer getSpeedVolatility() {
        return speedVolatility;
    }

    public Integer getStartingKM() {
        return startingKM;
    }

    public Integer getEndingKM() {
        return endingKM;
    }

    public Integer getTimeTaken() {
        return timeTaken;
    }

    public Integer getGearShiftingAndBrakingStyle() {
        return gearShiftingAndBrakingStyle;
    }

    public Boolean getSeatBelt() {
        return seatBelt;
    }

    public Boolean getUseOfHandbrake() {
        return useOfHandbrake;
    }

    public Boolean getIndicators() {
        return indicators;
    }

    public Boolean getLaneChanging() {
        return laneChanging;
    }

    public Boolean getRoadSignsFollowed() {
        return roadSignsFollowed;
    }

    public Integer getOvertaking() {
        return overtaking;
    }

    public Integer getOtherVehicleOvertaking() {
        return otherVehicleOvertaking;
    }

    public String getDistanceWithVehicle() {
        return distanceWithVehicle;
    }

    public String getCommentsTrafficRules() {
        return CommentsTrafficRules;
    }

    public String getCommentsReadingDocuments() {
        return commentsReadingDocuments;
    }

    public Integer getOverallOpinion() {
        return overallOpinion;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setMaximumSpeed(Integer maximumSpeed) {
        this.maximumSpeed = maximumSpeed;
    }

    public void setSpeedVolatility(Integer speedVolatility) {
        this.speedVolatility = speedVolatility;
    }

    public void setStartingKM(Integer startingKM) {
        this.startingKM = startingKM;
    }

    public void setEndingKM(Integer endingKM) {
        this.endingKM = endingKM;
    }

    public void setTimeTaken(Integer timeTaken) {
        this.timeTaken = timeTaken;
    }

    public void setGearShiftingAndBrakingStyle(Integer gearShiftingAndBrakingStyle) {
        this.gearShiftingAndBrakingStyle = gearShiftingAndBrakingStyle;
    }

    public void setSeatBelt(Boolean seatBelt) {
        this.seatBelt = seatBelt;
    }

    public void setUseOfHandbrake(Boolean useOfHandbrake) {
        this.useOfHandbrake = useOfHandbrake;
    }

    public void setIndicators(Boolean indicators) {
        this.indicators = indicators;
    }

    public void setLaneChanging(Boolean laneChanging) {
        this.laneChanging = laneChanging;
    }

    public void setRoadSignsFollowed(Boolean roadSignsFollowed) {
        this.roadSignsFollowed = roadSignsFollowed;
    }

    public void setOvertaking(Integer overtaking) {
        this.overtaking = overtaking;
    }

    public void setOtherVehicleOvertaking(Integer otherVehicleOvertaking) {
        this.otherVehicleOvertaking = otherVehicleOvertaking;
    }

    public void setDistanceWithVehicle(String distanceWithVehicle) {
        this.distanceWithVehicle = distanceWithVehicle;
    }

    public void setCommentsTrafficRules(String CommentsTrafficRules) {
        this.CommentsTrafficRules = CommentsTrafficRules;
    }

    public void setCommentsReadingDocuments(String commentsReadingDocuments) {
        this.commentsReadingDocuments = commentsReadingDocuments;
    }

    public void setOverallOpinion(Integer overallOpinion) {
        this.overallOpinion = overallOpinion;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Prints every field in declaration order, including the free-text comments. The capitalised
     * CommentsTrafficRules label matches the stored key.
     */
    @Override
    public String toString() {
        return "TrialFeedback(id=" + this.getId() + ", driverId=" + this.getDriverId() + ", maximumSpeed="
                + this.getMaximumSpeed() + ", speedVolatility=" + this.getSpeedVolatility() + ", startingKM="
                + this.getStartingKM() + ", endingKM=" + this.getEndingKM() + ", timeTaken=" + this.getTimeTaken()
                + ", gearShiftingAndBrakingStyle=" + this.getGearShiftingAndBrakingStyle() + ", seatBelt="
                + this.getSeatBelt() + ", useOfHandbrake=" + this.getUseOfHandbrake() + ", indicators="
                + this.getIndicators() + ", laneChanging=" + this.getLaneChanging() + ", roadSignsFollowed="
                + this.getRoadSignsFollowed() + ", overtaking=" + this.getOvertaking() + ", otherVehicleOvertaking="
                + this.getOtherVehicleOvertaking() + ", distanceWithVehicle=" + this.getDistanceWithVehicle()
                + ", CommentsTrafficRules=" + this.getCommentsTrafficRules() + ", commentsReadingDocuments="
                + this.getCommentsReadingDocuments() + ", overallOpinion=" + this.getOverallOpinion() + ", selected="
                + this.isSelected() + ")"; }

}
