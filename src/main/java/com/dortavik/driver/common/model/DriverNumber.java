/*
 * Stores a row in driver_number that pairs a number type string with the last number used and an
 * associated id. The entity only holds these values; any increment of lastNumberUsed happens in
 * the code that loads and saves it.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "driver_number")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "driver_number_id"))})
public class DriverNumber extends AbstractEntity {

    private static final long serialVersionUID = 4287537308973183846L;

    @Column(name = "driver_number_type")
    private String            driverNumberType;

    // Integer rather than int, so an unset column reads as null, and code that derives the next
    // number must handle null before adding 1. Values top out at 2147483647.
    @Column(name = "last_number_used")
    private Integer           lastNumberUsed;

    @Column(name = "associated_id")
    private Long              associatedId;

    public String getDriverNumberType() {
        return driverNumberType;
    }

    public Integer getLastNumberUsed() {
        return lastNumberUsed;
    }

    public Long getAssociatedId() {
        return associatedId;
    }

    public void setDriverNumberType(String driverNumberType) {
        this.driverNumberType = driverNumberType;
    }

    public void setLastNumberUsed(Integer lastNumberUsed) {
        this.lastNumberUsed = lastNumberUsed;
    }

    public void setAssociatedId(Long associatedId) {
        this.associatedId = associatedId;
    }
}
