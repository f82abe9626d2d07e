/*
 * Derives a query listing ERP property rows whose variable name equals the given enum value and
 * whose active flag equals the given Boolean.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.enums.PilotErpPropertyName;
import com.dortavik.driver.common.model.PilotErpProperty;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface PilotErpPropertyRepository extends CrudRepository<PilotErpProperty, Long> {
  List<PilotErpProperty> findByVariableNameAndIsActive(PilotErpPropertyName variableName, Boolean isActive);
}
