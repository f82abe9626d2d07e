/*
 * Declares reads and updates of pilot ERP properties keyed by PilotErpPropertyName, including
 * boolean and typed reads that take a caller-supplied default value.
 */
package com.dortavik.driver.common.service;

import com.dortavik.driver.common.enums.PilotErpPropertyName;
import com.dortavik.driver.common.model.PilotErpProperty;

public interface PilotErpPropertyService {
  PilotErpProperty getProperty(PilotErpPropertyName propertyName);

  boolean getBoolean(PilotErpPropertyName propertyName, boolean defaultValue);

  void updatePropertyValue(PilotErpPropertyName propertyName, String value);

  <T> T getValueOrDefault(PilotErpPropertyName propertyName, T defaultValue, Class<T> tClass);
}
