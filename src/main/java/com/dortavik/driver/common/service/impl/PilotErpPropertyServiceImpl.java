/*
 * Looks up configuration rows by a property-name enum and picks, among the active ones, the row
 * whose Spring profile matches the JVM's active profile, falling back to a row with no profile.
 * getProperty is the lookup shared by every other method: getBoolean and getValueOrDefault turn
 * the chosen row's text into a typed value and return the caller's default when it is absent or
 * unreadable. updatePropertyValue either inserts a first row with no profile or deactivates the
 * current row and saves a new one in its place.
 */
package com.dortavik.driver.common.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dortavik.driver.common.enums.PilotErpPropertyName;
import com.dortavik.driver.common.model.PilotErpProperty;
import com.dortavik.driver.common.repository.mysql.PilotErpPropertyRepository;
import com.dortavik.driver.common.service.PilotErpPropertyService;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service

public class PilotErpPropertyServiceImpl implements PilotErpPropertyService {

  private static final Logger log = LoggerFactory.getLogger(PilotErpPropertyServiceImpl.class);

  @Autowired private PilotErpPropertyRepository pilotErpPropertyRepository;

  @Autowired private ObjectMapper objectMapper;

  @Override
  public PilotErpProperty getProperty(final PilotErpPropertyName propertyName) {
    List<PilotErpProperty> propertyList =
        pilotErpPropertyRepository.findByVariableNameAndIsActive(propertyName, Boolean.TRUE);
    if (propertyList == null || propertyList.isEmpty()) return null;
    // System.getProperty sees only the JVM system property, so a profile activated through any
    // other source reads as null here and only profile-less rows can match exactly.
    String profile = System.getProperty("spring.profiles.active");
    PilotErpProperty propertyForEveryProfile = null;
    for (PilotErpProperty property : propertyList) {
      // Profile-less rows are kept as the fallback, and the last one seen wins if there are
      // several. For example, with profile "prod", rows [null, "dev"] give the null row, while
      // [null, "prod"] give the "prod" row.
      if (property.getSpringProfile() == null) propertyForEveryProfile = property;
      if (profile == null && property.getSpringProfile() == null) return property;
      if (null != profile && profile.equals(property.getSpringProfile())) return property;
    }
    return propertyForEveryProfile;
  }

  @Override
  public boolean getBoolean(PilotErpPropertyName propertyName, boolean defaultVal) {
    PilotErpProperty property = getProperty(propertyName);
    if (property == null) return defaultVal;
    if (property.getVariableValue() == null) return defaultVal;
    String value = property.getVariableValue();
    // "1" and "true" in any case mean true, and "0" and "false" mean false. Other text such as
    // "yes" or " true" with a space gives the default.
    if (value.equals("1") || value.equalsIgnoreCase("true")) return true;
    if (value.equals("0") || value.equalsIgnoreCase("false")) return false;
    return defaultVal;
  }

  @Override
  public void updatePropertyValue(PilotErpPropertyName name, String value) {
    PilotErpProperty property = getProperty(name);
    // A first-time value is stored with no Spring profile, so it serves every profile.
    if (property == null) {
      property = new PilotErpProperty();
      property.setVariableName(name);
      property.setVariableValue(value);
      property.setIsActive(true);
      property.setLastUpdatedDate(new DateTime());
      pilotErpPropertyRepository.save(property);
      return;
    }
    // The old row is deactivated and saved before the replacement is saved, which keeps only one
    // active row per name and profile.
    property.setIsActive(false);
    pilotErpPropertyRepository.save(property);
    PilotErpProperty updatedProperty =
        new PilotErpProperty(
            property.getSpringProfile(), property.getVariableName(), value);
    pilotErpPropertyRepository.save(updatedProperty);
  }

  @Override
  public <T> T getValueOrDefault(
      PilotErpPropertyName propertyName, T defaultValue, Class<T> tClass) {
    PilotErpProperty property = getProperty(propertyName);
    // An empty string counts as unset, the same as a missing row or a null value.
    if (null == property
        || null == property.getVariableValue()
        || property.getVariableValue().isEmpty()) return defaultValue;
    try {
      return valueMapper(property.getVariableValue(), tClass);
    } catch (Exception ex) {
      log.error(
          "Exception while converting. variableName {} variableValue {} to {} {}",
          property.getVariableName(),
          property.getVariableValue(),
          tClass,
          ex);
    }
    return defaultValue;
  }

  // Returns null for unsupported types; unrecognised boolean text throws, as unparsable numbers do
  private <T> T valueMapper(String input, Class<T> clazz) {
    // isAssignableFrom tests whether clazz is a supertype of each candidate, so Object.class or
    // CharSequence.class take this first branch and get the raw string back. Reordering the
    // branches changes which type such wide classes receive.
    if (clazz.isAssignableFrom(String.class)) {
      return (T) input;
    } else if (clazz.isAssignableFrom(Integer.class)) {
      return (T) Integer.valueOf(input);
    } else if (clazz.isAssignableFrom(Long.class)) {
      return (T) Long.valueOf(input);
    } else if (clazz.isAssignableFrom(Boolean.class)) {
      if (input.equalsIgnoreCase("true") || input.equals("1")) return (T) Boolean.TRUE;
      if (input.equalsIgnoreCase("false") || input.equals("0")) return (T) Boolean.FALSE;
      throw new IllegalArgumentException(input);
    } else if (clazz.isAssignableFrom(Double.class)) {
      return (T) Double.valueOf(input);
    } else if (clazz.isAssignableFrom(DateTime.class)) {
      // The text is read as epoch milliseconds, so "0" gives the epoch instant in the default time
      // zone, and non-numeric text throws NumberFormatException.
      return (T) new DateTime(Long.valueOf(input));
    }
    return null;
  }
}
