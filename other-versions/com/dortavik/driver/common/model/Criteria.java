/*
 * Maps one weighted criterion of de_criteria, with a name, a float weight, a calculation type kept
 * as free text, and the tiers that apply to it.
 */
package com.dortavik.driver.common.model;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Entity;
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

@Getter
@Setter
@ToString
@Entity
@Embeddable
@Table(name = "de_criteria")
public class Criteria implements Serializable {

    private static final long serialVersionUID = 1003L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int de_criteria_id;

    @Column(name = "name")
    String name;

    @Column(name = "weight")
    float weight;

    @Column(name = "calculation_type")
    String calculationType;

    /**
     * Tiers link through de_criteria_id in de_criteria_tiers and load eagerly with every
     * criterion; only persist cascades, so new tiers are inserted when a new criterion is saved.
     */
    @OneToMany(cascade = CascadeType.PERSIST, fetch = FetchType.EAGER)
    @JoinColumn(name = "de_criteria_id")
    List<CriteriaTiers> criteriaTiersList;
}
