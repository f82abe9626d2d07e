/*
 * Plain Spring Data CRUD access to MaritalStatus entities by Long id.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.MaritalStatus;

import org.springframework.data.repository.CrudRepository;

public interface MaritalStatusMySQLRepository extends CrudRepository<MaritalStatus, Long>{

}
