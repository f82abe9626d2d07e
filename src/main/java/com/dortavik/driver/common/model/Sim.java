/*
 * Maps a row of sim_info holding a SIM's operator, msn and phone number, the numeric id of the
 * user it is assigned to, and a working flag. userId is a bare column rather than a JPA
 * association. No user row is loaded through it, and nothing checks that such a user exists.
 */
package com.dortavik.driver.common.model;

import com.dortavik.driver.common.model.pojo.AbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "sim_info")
public class Sim extends AbstractEntity {

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    @Column(name = "sim_operator")
    private String operator;

    @Column(name = "sim_msn")
    private String msn;

    @Column(name = "sim_phone_number")
    private String simPhoneNumber;

    @Column(name = "user_id")
    private Long userId;

    /**
     * New instances start as working, while loaded rows take the column's value. The accessors use
     * the bean name "working" (isWorking/setWorking). JPA reads this field directly, because the
     * mapping annotations sit on the fields.
     */
    @Column(name = "is_working")
    private boolean isWorking = true;

    public Long getId() {
        return id;
    }

    public String getOperator() {
        return operator;
    }

    public String getMsn() {
        return msn;
    }

    public String getSimPhoneNumber() {
        return simPhoneNumber;
    }

    public Long getUserId() {
        return userId;
    }

    public boolean isWorking() {
        return isWorking;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setMsn(String msn) {
        this.msn = msn;
    }

    public void setSimPhoneNumber(String simPhoneNumber) {
        this.simPhoneNumber = simPhoneNumber;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWorking(boolean working) {
        isWorking = working;
    }
}
