/*
 * JPA entity for the device_info table: a device assigned to a user id, with a flag for whether it
 * works. It uses hand-written accessors instead of Lombok; the id has only a getter, because the
 * generator fills it on save.
 */
package com.dortavik.driver.common.model;

import com.dortavik.driver.common.model.pojo.AbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A device handed to a user, kept like a SIM.
 */
@Entity
@Table(name = "device_info")
public class Device extends AbstractEntity {

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    @Column(name = "user_id")
    private Long userId;

    /**
     * New devices start as working.
     */
    @Column(name = "is_working")
    private boolean isWorking = true;

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * The getter and setter drop the "is" prefix, so the bean property is named working while the
     * field stays isWorking and the column stays is_working.
     */
    public boolean isWorking() {
        return isWorking;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWorking(boolean working) {
        isWorking = working;
    }
}
