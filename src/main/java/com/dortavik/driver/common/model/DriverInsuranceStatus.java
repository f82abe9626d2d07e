/*
 * JPA entity recording one status of an insurance record with its date, in the
 * driver_insurance_status table. The id is stored in the insurance_status_id column.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.enums.DriverInsuranceStatusTypes;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

@Getter
@Setter
@Entity
@Table(name = "driver_insurance_status")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "insurance_status_id"))})
public class DriverInsuranceStatus extends AbstractVersionedEntity {

    private static final long serialVersionUID = 3654635615924315201L;

    // Many-to-one, so an insurance can build up a series of status rows. The reference is left out
    // of Jackson output.
    @ManyToOne
    @JsonBackReference
    @JoinColumn(name = "insurance_id")
    private Insurance insurance;

    // Stored as the enum constant's name, so renaming a constant would break reading existing
    // rows.
    @Enumerated(EnumType.STRING)
    @Column(name = "status")
    private DriverInsuranceStatusTypes insuranceStatus;

    @Column(name = "status_date")
    @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
    private DateTime statusDate;
}
