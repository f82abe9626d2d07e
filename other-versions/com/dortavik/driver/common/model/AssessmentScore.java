/*
 * Maps one score band of de_assessment_score: a from–to float range paired with a fit label,
 * linked to its plan only through the plan's join column.
 */
package com.dortavik.driver.common.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Entity
@Embeddable
@Table(name="de_assessment_score")
public class AssessmentScore implements Serializable {

    private static final long serialVersionUID = 1001L;

    /**
     * from and to are SQL reserved words, so the backticks make Hibernate quote the column names.
     */
    @Column(name = "`from`")
    float from;

    @Column(name = "`to`")
    float to;

    @Column(name = "fit")
    String fit;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int de_assessment_score_id;

}
