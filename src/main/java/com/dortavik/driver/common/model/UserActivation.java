/*
 * Maps a row of user_activation: an activation code for a user identified only by the numeric
 * userId, with the times it was sent and when it expires. The id comes from AbstractEntity and is
 * stored in user_activation_id. Both times pass through the Jadira Joda user type.
 */
package com.dortavik.driver.common.model;

import com.dortavik.common.model.pojo.AbstractEntity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

@Entity
@Table(name = "user_activation")
@AttributeOverrides({ @AttributeOverride(name = "id", column = @Column(name = "user_activation_id")) })
public class UserActivation extends AbstractEntity {

	private static final long serialVersionUID = 2294984521727941450L;


	@Column(name="user_id")
    private Integer userId;

	@Column(name="activation_code")
    private String activationCode;

	// The sent and expiry times are independent fields. Nothing here keeps expiryDate after
	// sentDate, and nothing compares either one with the current time.
	@Column(name="sent_date")
    @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
    private DateTime sentDate;

	@Column(name="expiry_date")
    @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
    private DateTime expiryDate;

	public Integer getUserId() {
		return userId;
	}

	public String getActivationCode() {
		return activationCode;
	}

	public DateTime getSentDate() {
		return sentDate;
	}

	public DateTime getExpiryDate() {
		return expiryDate;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public void setSentDate(DateTime sentDate) {
		this.sentDate = sentDate;
	}

	public void setExpiryDate(DateTime expiryDate) {
		this.expiryDate = expiryDate;
	}

}
