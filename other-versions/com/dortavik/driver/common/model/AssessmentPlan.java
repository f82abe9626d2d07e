/*
 * Maps a de_assessment_plan row to a named, typed plan that owns its criteria and its score bands.
 * Both child lists are one-way: the de_assessment_plan_id foreign key sits in the child tables and
 * Hibernate fills it from this side, so the children hold no reference back to the plan. Only
 * persist cascades, so saving a new plan inserts its new children, while merges and deletes leave
 * them alone.
 */
package com.dortavik.driver.common.model;

import com.dortavik.driver.common.enums.AssessmentType;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Getter
@Setter
@ToString
@Entity
@Table(name="de_assessment_plan")
public class AssessmentPlan implements Serializable {

    private static final long serialVersionUID = 1000L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int de_assessment_plan_id;

    @Column(name = "name")
    private String name;

    @Enumerated(EnumType.STRING)
    @Column(name = "assessment_type")
    private AssessmentType assessmentType;

    @Column(name = "isActive")
    boolean isActive;

    /**
     * Eager with subselect fetch: when several plans load together, all their criteria come in one
     * extra query keyed on the parent query, not one query per plan.
     */
    @OneToMany(cascade = CascadeType.PERSIST, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    @JoinColumn(name = "de_assessment_plan_id")
    List<Criteria> criteriaList;

    @OneToMany(cascade = CascadeType.PERSIST, fetch = FetchType.EAGER)
    @Fetch(FetchMode.SUBSELECT)
    @JoinColumn(name = "de_assessment_plan_id")
    List<AssessmentScore> assessmentScoreList;
}
