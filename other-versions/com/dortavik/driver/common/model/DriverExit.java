/*
 * JPA entity recording a driver's exit, mapped to the driver_exit table with its id in the
 * driver_exit_id column. It links the driver and a hub, and holds a free-text reason, an
 * ExitStatus stored by name, and a comment. REASONS is a fixed list of reason strings, though
 * nothing here limits the reason field to it.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.Hub;
import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.enums.ExitStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "driver_exit")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "driver_exit_id"))})
public class DriverExit extends AbstractVersionedEntity {

    private static final long serialVersionUID = 5450276342532022363L;

    // An immutable list of 16 reasons, in the order they are added below. Calling add or remove on
    // it throws UnsupportedOperationException.
    public static final List<String> REASONS;

    static {
        List<String> reasons = new ArrayList<>();

        reasons.add("Diesel Pilferage - immediate");
        reasons.add("Driving under influence of alcohol - immediate");
        reasons.add("Reporting drunk on duty - immediate");
        reasons.add("Carrying passengers on vehicle - immediate");
        reasons.add("Absent without leave");
        reasons.add("Cash Mismatch");
        reasons.add("Dishonesty/Theft");
        reasons.add("Irresponsibility");
        reasons.add("Indiscipline");
        reasons.add("Misbehaviour");
        reasons.add("Poor Performance");
        reasons.add("Causing accident due to negligence");
        reasons.add("Death");
        reasons.add("Medical issue");
        reasons.add("Personal issue");
        reasons.add("Pitstop closure");

        // The list is wrapped only after it is filled, so callers never see it partly built.
        REASONS = Collections.unmodifiableList(reasons);
    }

    // The fields have no access modifier. Lombok still generates public getters and setters for
    // them.
    @OneToOne
    @JoinColumn(name = "driver_id")
    Driver driver;

    @ManyToOne
    @JoinColumn(name = "hub_id")
    Hub hub;

    @Column(name = "reason")
    String reason;

    @Enumerated(EnumType.STRING)
    @Column(name = "exit_status")
    ExitStatus status;

    @Column(name = "comment")
    String comment;
}
