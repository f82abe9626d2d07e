/*
 * Maps a row of the training table: a named session with a start time, a recurring flag, a type, a
 * trainer, a hub and an optional recurrence pattern. The identifier is inherited from
 * AbstractVersionedEntity and stored in training_id. Type, trainer and hub are foreign keys that
 * JPA resolves to full entities. recurringTrainingId is kept as a bare number with no association.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.Hub;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

@Entity
@Table(name = "training")
@AttributeOverrides({
        // Points the inherited id attribute at the training_id column for this entity.
        @AttributeOverride(name = "id",
                column = @Column(name = "training_id")) })
public class Training extends AbstractVersionedEntity {

	private static final long serialVersionUID = 8506760209750801035L;

	@Column(name = "training_name")
    private String trainingName;

    // Persisted through the Jadira Joda user type, so that library converts between the Joda
    // DateTime and the column value.
    @Column(name = "start_date")
    @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
    private DateTime startDate;

    @Column(name = "recurring")
    private boolean recurring;

    @ManyToOne
    @JoinColumn(name="training_type_id")
    private TrainingType trainingType;

    // Joins trainer_id to User's id column. Any User row can be the trainer; nothing here checks
    // its trainerStatus.
    @ManyToOne
    @JoinColumn(name="trainer_id", referencedColumnName = "id")
    private User trainer;

    @ManyToOne
    @JoinColumn(name="hub_id", referencedColumnName = "id")
    private Hub hub;

    @Column(name = "recurring_training_id")
    private Long recurringTrainingId;

    // This is the inverse side, because the pattern's own training field owns the foreign key. A
    // pattern must point back at this training before saving, or its key is not written. Cascade
    // ALL saves and deletes the pattern together with the training. orphanRemoval deletes the
    // pattern when this field is cleared or replaced.
    @OneToOne(mappedBy = "training",cascade = CascadeType.ALL, orphanRemoval = true)
    private TrainingRecurPattern trainingRecurPattern;

    public String getTrainingName() {
        return trainingName;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public TrainingType getTrainingType() {
        return trainingType;
    }

    public User getTrainer() {
        return trainer;
    }

    public Hub getHub() {
        return hub;
    }

    public Long getRecurringTrainingId() {
        return recurringTrainingId;
    }

    public TrainingRecurPattern getTrainingRecurPattern() {
        return trainingRecurPattern;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    public void setTrainingType(TrainingType trainingType) {
        this.trainingType = trainingType;
    }

    public void setTrainer(User trainer) {
        this.trainer = trainer;
    }

    public void setHub(Hub hub) {
        this.hub = hub;
    }

    public void setRecurringTrainingId(Long recurringTrainingId) {
        this.recurringTrainingId = recurringTrainingId;
    }

    public void setTrainingRecurPattern(TrainingRecurPattern trainingRecurPattern) {
        this.trainingRecurPattern = trainingRecurPattern;
    }
}
