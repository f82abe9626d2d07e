package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.dortavik.common.model.pojo.AbstractEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "driver_language")
@AttributeOverrides({@AttributeOverride(name = "id", column = @Column(name = "driver_language_id"))})
public class DriverLanguage extends AbstractEntity {

    private static final long serialVersionUID = 4664374938783392227L;

    @ManyToOne
    @JsonBackReference
    @JoinColumn(name = "driver_id")
    private Driver driver;

    // Backticks make Hibernate quote read and write, which are reserved words in dialects such as
    // MySQL.
    @Column(name = "`read`")
    private Boolean read;

    @Column(name = "`write`")
    private Boolean write;

    // Joins to the language table's language_id column and, as a back reference, is left out of
    // JSON. Its own reference name keeps it apart from the driver back reference.
    @ManyToOne
    @JsonBackReference("language")
    @JoinColumn(name = "language_id", referencedColumnName = "language_id")
    private Language language;

}
