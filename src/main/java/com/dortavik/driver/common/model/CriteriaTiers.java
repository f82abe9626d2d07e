/*
 * Maps one tier of de_criteria_tiers: a from–to float range with its own weight, linked to its
 * criterion only through the criterion's join column.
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
@Table(name="de_criteria_tiers")
public class CriteriaTiers implements Serializable{

    private static final long serialVersionUID = 1004L;

    /**
     * Backticks make Hibernate quote these names, needed because from and to are SQL reserved
     * words.
     */
    @Column(name = "`from`")
    float from;

    @Column(name = "`to`")
    float to;

    @Column(name = "`weight`")
    float weight;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int de_criteria_tiers_id;

}
