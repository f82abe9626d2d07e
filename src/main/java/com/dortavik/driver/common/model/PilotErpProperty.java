/*
 * JPA entity for the piloterp_property table: each row holds one value for a variable named by a
 * PilotErpPropertyName constant, scoped to a Spring profile string and carrying an active flag.
 * The database assigns the id on insert, and the getters and setters read and write the mapped
 * fields directly.
 */
package com.dortavik.driver.common.model;

import com.dortavik.driver.common.enums.PilotErpPropertyName;
import com.dortavik.driver.common.model.pojo.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One named variable value for one Spring profile, with an active flag.
 */
@Entity
@Table(name = "piloterp_property")
public class PilotErpProperty extends AbstractEntity implements Serializable{

	private static final long serialVersionUID = 1L;

    /**
     * IDENTITY hands id generation to the database column, so id stays null on a new object until
     * the row is inserted.
     */
    @Id
    @GeneratedValue( strategy = GenerationType.IDENTITY )
    private Long id;

    @Column(name = "spring_profile")
    private String springProfile;

    /**
     * Stored by constant name, so renaming a PilotErpPropertyName constant stops existing rows
     * from loading.
     */
    @Column(name = "variable_name")
    @Enumerated(EnumType.STRING)
    private PilotErpPropertyName variableName;

    @Column(name = "variable_value")
    private String variableValue;

    /**
     * A Boolean wrapper, so it is null for objects built with the no-argument constructor and for
     * rows whose is_active is null; unboxing getIsActive() in those cases throws a
     * NullPointerException.
     */
    @Column(name = "is_active")
    private Boolean isActive;

    /**
     * JPA needs a no-argument constructor to build the entity when loading.
     */
    public PilotErpProperty(){
    };

    /**
     * The id is left unset so the database can supply it on insert.
     */
    public PilotErpProperty(String springProfile, PilotErpPropertyName variableName, String variableValue) {
        this.springProfile = springProfile;
        this.variableName = variableName;
        this.variableValue = variableValue;
        // Every row made through this constructor starts active.
        this.isActive = true;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setSpringProfile(final String springProfile) {
        this.springProfile = springProfile;
    }

    public void setVariableName(final PilotErpPropertyName variableName) {
        this.variableName = variableName;
    }

    public void setVariableValue(final String variableValue) {
        this.variableValue = variableValue;
    }

    public void setIsActive(final Boolean isActive) {
        this.isActive = isActive;
    }

    public Long getId() {
        return this.id;
    }

    public String getSpringProfile() {
        return this.springProfile;
    }

    public PilotErpPropertyName getVariableName() {
        return this.variableName;
    }

    public String getVariableValue() {
        return this.variableValue;
    }

    public Boolean getIsActive() {
        return this.isActive;
    }

}
