package com.dortavik.common.model.pojo;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

import org.hibernate.annotations.Type;
import org.joda.time.DateTime;

/**
 * An entity that records when it was created and last updated, by whom, and whether it is
 * archived. New rows are not archived.
 */
@MappedSuperclass
public abstract class AbstractVersionedEntity extends AbstractEntity {

  private static final long serialVersionUID = 1L;

  @Column(name = "created_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  protected DateTime createdDate;

  @Column(name = "last_updated_date")
  @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentDateTime")
  protected DateTime updatedDate;

  @Column(name = "updated_by")
  protected String updatedBy;

  @Column(name = "archived")
  protected Boolean archived = false;

  /** Both stamps get the same instant on the first save. */
  @PrePersist
  protected void onCreate() {
    createdDate = updatedDate = DateTime.now();
  }

  /** Only the update stamp moves on later saves. */
  @PreUpdate
  protected void onUpdate() {
    updatedDate = DateTime.now();
  }

  public DateTime getCreatedDate() {
    return createdDate;
  }

  public Boolean getArchived() {
    return archived;
  }

  public void setCreatedDate(DateTime createdDate) {
    this.createdDate = createdDate;
  }

  public void setArchived(Boolean archived) {
    this.archived = archived;
  }
}
