/*
 * Maps a row of the User table: contact and employee details, login name and password, one role,
 * hub names, a client code and several status flags. The role is the only association; every other
 * value is a plain column. Jackson skips the password in both directions, and toString leaves it
 * out as well.
 */
package com.dortavik.driver.common.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * The persistent class for the User database table.
 *
 */
@Entity
@NamedQuery(name = "User.findAll", query = "SELECT u FROM User u")
@Table(name = "User")
public class User implements Serializable{
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Integer id;

    @Column(name = "contact_no")
    private BigInteger contactNo;

    private String email;

    private String designation;

    @Column(name = "education_qual")
    private String educationQual;

    @Column(name = "emp_code")
    private String empCode;

    @Column(name = "first_name")
    private String firstName;

    /**
     * The field and its accessors spell it lastname, so the bean and JSON property name is
     * lastname rather than lastName.
     */
    @Column(name = "last_name")
    private String lastname;

    /**
     * A primitive byte, so a new User starts at 0 and the value is never null in Java.
     */
    @Column(name = "marital_status")
    private byte maritalStatus;

    @Column(name = "login_status")
    private Boolean loginStatus;

    /**
     * This table holds the foreign key in its role column, pointing at Role's identifier. The Role
     * is loaded with the user and also appears in toString.
     */
    @OneToOne
    @JoinColumn(name = "role")
    private Role roleObj;

    @Column(name = "user_name")
    private String userName;

    /**
     * Jackson ignores this property when reading and when writing JSON, so a request body cannot
     * set it and a response never carries it. JPA still loads and saves it like any other column.
     */
    @JsonIgnore
    private String password;

    /**
     * The property is hubName but the column is current_location. JPQL queries must use hubName,
     * while native SQL must use current_location.
     */
    @Column(name = "current_location")
    private String hubName;

    @Column(name = "client_code")
    private String clientCode;

    /**
     * A single string column, returned as stored with no parsing.
     */
    @Column(name = "access_hubs")
    private String accessHubs;

    @Column(name = "trainer_status")
    private Boolean trainerStatus;

    @Column(name = "updated_by")
    private String updatedBy;

    @Column(name = "last_updated_on")
    private Timestamp lastUpdatedOn;

    @Column(name = "is_active")
    private Boolean isActive;

    /**
     * The no-argument constructor is the one JPA uses to create loaded instances. Keep it if any
     * other constructor is added.
     */
    public User(){
    };


	public Integer getId() {
		return id;
	}


	public BigInteger getContactNo() {
		return contactNo;
	}


	public String getEmail() {
		return email;
	}


	public String getDesignation() {
		return designation;
	}


	public String getEducationQual() {
		return educationQual;
	}


	public String getEmpCode() {
		return empCode;
	}


	public String getFirstName() {
		return firstName;
	}


	public String getLastname() {
		return lastname;
	}


	public byte getMaritalStatus() {
		return maritalStatus;
	}


	public Boolean getLoginStatus() {
		return loginStatus;
	}


	public Role getRoleObj() {
		return roleObj;
	}


	public String getUserName() {
		return userName;
	}


	public String getPassword() {
		return password;
	}


	public String getHubName() {
		return hubName;
	}


	public String getClientCode() {
		return clientCode;
	}


	public String getAccessHubs() {
		return accessHubs;
	}


	public Boolean getTrainerStatus() {
		return trainerStatus;
	}


	public String getUpdatedBy() {
		return updatedBy;
	}


	public Timestamp getLastUpdatedOn() {
		return lastUpdatedOn;
	}


	/**
	 * The getIsActive/setIsActive pair gives the bean property the name isActive.
	 */
	public Boolean getIsActive() {
		return isActive;
	}


	public void setId(Integer id) {
		this.id = id;
	}


	public void setContactNo(BigInteger contactNo) {
		this.contactNo = contactNo;
	}


	public void setEmail(String email) {
		this.email = email;
	}


	public void setDesignation(String designation) {
		this.designation = designation;
	}


	public void setEducationQual(String educationQual) {
		this.educationQual = educationQual;
	}


	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}


	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}


	public void setLastname(String lastname) {
		this.lastname = lastname;
	}


	public void setMaritalStatus(byte maritalStatus) {
		this.maritalStatus = maritalStatus;
	}


	public void setLoginStatus(Boolean loginStatus) {
		this.loginStatus = loginStatus;
	}


	public void setRoleObj(Role roleObj) {
		this.roleObj = roleObj;
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}


	public void setPassword(String password) {
		this.password = password;
	}


	public void setHubName(String hubName) {
		this.hubName = hubName;
	}


	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}


	public void setAccessHubs(String accessHubs) {
		this.accessHubs = accessHubs;
	}


	public void setTrainerStatus(Boolean trainerStatus) {
		this.trainerStatus = trainerStatus;
	}


	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}


	public void setLastUpdatedOn(Timestamp lastUpdatedOn) {
		this.lastUpdatedOn = lastUpdatedOn;
	}


	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}


	/**
	 * Prints every field except password. roleObj is printed through Role's own toString.
	 */
	@Override
	public String toString() {
		return "User(id=" + this.getId() + ", contactNo=" + this.getContactNo() + ", email=" + this.getEmail()
				+ ", designation=" + this.getDesignation() + ", educationQual=" + this.getEducationQual()
				+ ", empCode=" + this.getEmpCode() + ", firstName=" + this.getFirstName() + ", lastname="
				+ this.getLastname() + ", maritalStatus=" + this.getMaritalStatus() + ", loginStatus="
				+ this.getLoginStatus() + ", roleObj=" + this.getRoleObj() + ", userName=" + this.getUserName()
				+ ", hubName=" + this.getHubName() + ", clientCode="
				+ this.getClientCode() + ", accessHubs=" + this.getAccessHubs() + ", trainerStatus="
				+ this.getTrainerStatus() + ", updatedBy=" + this.getUpdatedBy() + ", lastUpdatedOn="
				+ this.getLastUpdatedOn() + ", isActive=" + this.getIsActive() + ")";
	}


}
