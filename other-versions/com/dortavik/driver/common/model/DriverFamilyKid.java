/*
 * JPA entity holding a driver's children counts in the driver_family_kid table. It is mapped
 * one-to-one to the driver and left out of JSON through a back reference.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "driver_family_kid")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "driver_family_kid_id"))})
public class DriverFamilyKid extends AbstractVersionedEntity {

    private static final long serialVersionUID = -1407299142276380488L;

    @OneToOne
    @JsonBackReference
    @JoinColumn(name = "driver_id")
    private Driver driver;

    // The counts are boxed Integers, so null (not recorded) stays distinct from zero.
    @Column(name = "boy_count")
    private Integer boyCount;

    @Column(name = "girl_count")
    private Integer girlCount;

    @Column(name = "boy_count_school")
    private Integer boyCountSchool;

    @Column(name = "girl_count_school")
    private Integer girlCountSchool;

}
