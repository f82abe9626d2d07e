/*
 * Exercises PilotErpPropertyService against its repository under the BackEndTest setup, where the
 * rows used depend on the spring.profiles.active system property. Each test saves rows under a
 * random profile name, switches the property, and restores its earlier value in a finally block.
 * The tests cover which row getProperty picks, how getBoolean and getValueOrDefault convert the
 * stored text, and how updatePropertyValue creates or replaces rows.
 */
package com.dortavik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortavik.driver.common.enums.PilotErpPropertyName;
import com.dortavik.driver.common.model.PilotErpProperty;
import com.dortavik.driver.common.repository.mysql.PilotErpPropertyRepository;
import com.dortavik.driver.common.service.PilotErpPropertyService;
import com.dortavik.support.BackEndTest;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.joda.time.DateTime;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class PilotErpPropertyServiceTest extends BackEndTest {

  private static final String ACTIVE = "spring.profiles.active";
  private static final PilotErpPropertyName DAYS = PilotErpPropertyName.DRIVING_LICENCE_EXPIRY_ALERT_DAYS;

  @Autowired PilotErpPropertyService service;
  @Autowired PilotErpPropertyRepository repository;
  @Autowired EntityManager entityManager;

  /**
   * JUnit builds a new instance for each test method, so each test gets its own random profile and
   * its rows don't match another profile. Rows saved with a null profile are still shared.
   */
  private final String profile = "k-" + UUID.randomUUID();

  /**
   * Saves one DAYS row under the given profile, where null means no profile, with the given active
   * flag. It returns the saved entity so a test can change its value later.
   */
  private PilotErpProperty row(String profile, String value, boolean active) {
    PilotErpProperty property = new PilotErpProperty(profile, DAYS, value);
    property.setIsActive(active);
    return repository.save(property);
  }

  /**
   * Null clears the property instead of setting it, because System.setProperty rejects a null
   * value. The finally blocks rely on this to restore an absent profile.
   */
  private static void setProfile(String value) {
    if (value == null) System.clearProperty(ACTIVE); else System.setProperty(ACTIVE, value);
  }

  @Test
  public void getPropertyPicksTheActiveRowOfTheProfileElseTheRowWithoutOne() {
    String old = System.getProperty(ACTIVE);
    try {
      setProfile(profile);
      assertNull(service.getProperty(DAYS));
      row(profile, "11", false);
      row(null, "5", true);
      row(profile, "7", true);
      row("other-" + profile, "9", true);
      // Flush writes the saved rows and clear empties the persistence context, so the following
      // lookups read the database and not cached entities.
      entityManager.flush();
      entityManager.clear();
      // The inactive "11" and the other profile's "9" are passed over, and this profile's active
      // "7" wins over the no-profile "5".
      assertEquals("7", service.getProperty(DAYS).getVariableValue());
      // A profile with no rows, and then no profile at all, both fall back to the active
      // no-profile row "5".
      setProfile("none-" + profile);
      assertEquals("5", service.getProperty(DAYS).getVariableValue());
      setProfile(null);
      assertEquals("5", service.getProperty(DAYS).getVariableValue());
    } finally {
      setProfile(old);
    }
  }

  @Test
  public void getBooleanAndGetValueOrDefaultConvertTheValueElseGiveTheDefault() {
    String old = System.getProperty(ACTIVE);
    try {
      setProfile(profile);
      // No row exists yet for this profile, so both calls are expected to return the defaults
      // passed in.
      assertTrue(service.getBoolean(DAYS, true));
      assertEquals(Integer.valueOf(3), service.getValueOrDefault(DAYS, 3, Integer.class));
      PilotErpProperty property = row(profile, "1", true);
      row(null, "0", true);
      // Expected readings: "1" and "TRUE" give true, "0" and "False" give false. "yes" gives true
      // here only because true is the default passed in.
      String[] texts = {"1", "TRUE", "0", "False", "yes"};
      boolean[] read = {true, true, false, false, true};
      for (int i = 0; i < texts.length; i++) {
        property.setVariableValue(texts[i]);
        assertEquals(texts[i], read[i], service.getBoolean(DAYS, true));
      }
      // The value is still "yes", and with a false default the result is false, so unrecognised
      // text falls back to the default.
      assertFalse(service.getBoolean(DAYS, false));

      property.setVariableValue("42");
      assertEquals("42", service.getValueOrDefault(DAYS, "d", String.class));
      assertEquals(Integer.valueOf(42), service.getValueOrDefault(DAYS, 3, Integer.class));
      assertEquals(Long.valueOf(42), service.getValueOrDefault(DAYS, 3L, Long.class));
      assertEquals(Double.valueOf(42), service.getValueOrDefault(DAYS, 3.0, Double.class));
      // For DateTime the text is read as epoch milliseconds, so "42" gives an instant 42 ms after
      // the epoch.
      assertEquals(42L, service.getValueOrDefault(DAYS, null, DateTime.class).getMillis());
      property.setVariableValue("TRUE");
      assertEquals(Boolean.TRUE, service.getValueOrDefault(DAYS, false, Boolean.class));
      property.setVariableValue("4x");
      // Text that doesn't parse as a number, such as "4x", gives the default, and so does the
      // empty value below.
      assertEquals(Long.valueOf(3), service.getValueOrDefault(DAYS, 3L, Long.class));
      property.setVariableValue("");
      assertEquals("d", service.getValueOrDefault(DAYS, "d", String.class));
    } finally {
      setProfile(old);
    }
  }

  @Test
  public void updatePropertyValueCreatesARowWithoutProfileElseReplacesTheActiveRow() {
    String old = System.getProperty(ACTIVE);
    try {
      setProfile(null);
      // With no profile set, the update is expected to create a row whose profile is null.
      service.updatePropertyValue(DAYS, "15");
      PilotErpProperty created = service.getProperty(DAYS);
      assertNull(created.getSpringProfile());
      assertEquals("15", created.getVariableValue());

      setProfile(profile);
      PilotErpProperty first = row(profile, "7", true);
      // With this profile set, the update deactivates the existing active row "7" and leaves
      // exactly one active row for the profile, holding "8".
      service.updatePropertyValue(DAYS, "8");
      entityManager.flush();
      entityManager.clear();
      assertFalse(repository.findOne(first.getId()).getIsActive());
      List<String> active = repository.findByVariableNameAndIsActive(DAYS, true)
          .stream().filter(p -> profile.equals(p.getSpringProfile()))
          .map(PilotErpProperty::getVariableValue).collect(Collectors.toList());
      assertEquals(1, active.size());
      assertEquals("8", active.get(0));
    } finally {
      setProfile(old);
    }
  }
}
