package com.dortavik.driver.common.model.pojo;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

/**
 * The Class AbstractEntityWithDelete.
 */
@MappedSuperclass
public abstract class AbstractEntityWithDelete extends AbstractEntity {

    /**
     * Instantiates a new abstract entity with delete.
     */
    public AbstractEntityWithDelete() {
    }

    /** The is active. */
    @Column(name = "is_active", columnDefinition = " tinyint(1) NOT NULL DEFAULT 1")
    protected int isActive;

    /**
     * The delete date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = true, name = "delete_date")
    @Type(type = "com.dortavik.common.hibernate.usertype.JodaDateTimeAsMillis")
    protected DateTime deleteDate;

    /**
     * Gets the checks if is active.
     *
     * @return the checks if is active
     */
    public int getIsActive() {
        return isActive;
    }

    /**
     * Gets the delete date.
     *
     * @return the delete date
     */
    public DateTime getDeleteDate() {
        return deleteDate;
    }

    /**
     * Sets the checks if is active.
     *
     * @param isActive the new checks if is active
     */
    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * Sets the delete date.
     *
     * @param deleteDate the new delete date
     */
    public void setDeleteDate(DateTime deleteDate) {
        this.deleteDate = deleteDate;
    }

}
