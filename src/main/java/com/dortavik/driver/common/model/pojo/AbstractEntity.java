package com.dortavik.driver.common.model.pojo;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

/**
 * The Class AbstractEntity.
 */
@MappedSuperclass
public abstract class AbstractEntity {

    /**
     * Instantiates a new abstract entity.
     */
    public AbstractEntity() {
    }

    /**
     * The created date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = false, name = "created_date")
    @Type(type = "com.dortavik.common.hibernate.usertype.JodaDateTimeAsMillis")
    protected DateTime createdDate;

    /**
     * The last updated date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = false, name = "last_updated_date")
    @Type(type = "com.dortavik.common.hibernate.usertype.JodaDateTimeAsMillis")
    protected DateTime lastUpdatedDate;

    /**
     * On create.
     */
    @PrePersist
    protected void onCreate() {
        // Both stamps get the same instant, so a new row starts with createdDate equal to
        // lastUpdatedDate. Any value set through the setters before the first save is overwritten
        // here.
        createdDate = lastUpdatedDate = DateTime.now();
    }

    /**
     * On update.
     */
    @PreUpdate
    protected void onUpdate() {
        // Only the update stamp moves; createdDate keeps its insert value. A lastUpdatedDate set
        // by hand is replaced on every update.
        lastUpdatedDate = DateTime.now();
    }

    /**
     * Gets the created date.
     *
     * @return the created date
     */
    public DateTime getCreatedDate() {
        return createdDate;
    }

    /**
     * Gets the last updated date.
     *
     * @return the last updated date
     */
    public DateTime getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    /**
     * Sets the created date.
     *
     * @param createdDate the new created date
     */
    public void setCreatedDate(DateTime createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Sets the last updated date.
     *
     * @param lastUpdatedDate the new last updated date
     */
    public void setLastUpdatedDate(DateTime lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

}
