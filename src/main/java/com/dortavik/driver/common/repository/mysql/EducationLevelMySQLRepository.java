/*
 * Plain Spring Data CRUD access to EducationLevel entities by Long id.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.EducationLevel;

import org.springframework.data.repository.CrudRepository;

public interface EducationLevelMySQLRepository extends CrudRepository<EducationLevel, Long>{

}
