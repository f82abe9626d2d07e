/*
 * Checks the property descriptor lookup of BeanUtils and the conversions it applies when writing
 * JDBC-style values into a small bean.
 */
package com.dortavik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.util.BeanUtils;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Date;

import org.junit.Test;

public class BeanUtilsTest {

  /**
   * Bean with a Long, a java.util.Date and a String property, used as the write target.
   */
  public static class Row {
    private Long id;
    private Date when;
    private String name;
    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Date getWhen() { return when; }
    public void setWhen(Date when) { this.when = when; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
  }

  private static void set(Row row, String property, Object value) {
    BeanUtils.setBeanPropertyValue(row, BeanUtils.getPropertyDescriptor(Row.class, property), value);
  }

  /**
   * The same descriptor comes back after the JDK Introspector cache is flushed, so BeanUtils keeps
   * its own per-class cache; lookup by name is case-sensitive.
   */
  @Test
  public void descriptorsAreCachedPerClassAndUnknownNamesGiveNull() {
    PropertyDescriptor id = BeanUtils.getPropertyDescriptor(Row.class, "id");
    Introspector.flushFromCaches(Row.class);
    assertSame(id, BeanUtils.getPropertyDescriptor(Row.class, "id"));
    assertNull(BeanUtils.getPropertyDescriptor(Row.class, "ID"));
  }

  @Test
  public void writesConvertJdbcValuesAndReadsGiveThemBack() {
    Row row = BeanUtils.createBeanInstance(Row.class);
    set(row, "id", BigInteger.valueOf(7));
    // A BigInteger, and below it an Integer, are converted to the Long property type.
    assertEquals(Long.valueOf(7), row.getId());
    set(row, "id", 8);
    assertEquals(Long.valueOf(8), BeanUtils.getBeanPropertyValue(row, BeanUtils.getPropertyDescriptor(Row.class, "id")));
    set(row, "when", new java.sql.Date(1000L));
    // SQL Date and Timestamp values are stored as plain java.util.Date with the same millisecond
    // time.
    assertEquals(Date.class, row.getWhen().getClass());
    assertEquals(1000L, row.getWhen().getTime());
    set(row, "when", new Timestamp(2000L));
    assertEquals(Date.class, row.getWhen().getClass());
    assertEquals(2000L, row.getWhen().getTime());
    set(row, "name", "Ravi");
    assertEquals("Ravi", row.getName());
    // Yields null for AbstractVersionedEntity instead of throwing.
    assertNull(BeanUtils.createBeanInstance(AbstractVersionedEntity.class));
  }
}
