/*
 * Spring Data CRUD access to Criteria entities by String key; it declares no queries of its own.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.Criteria;

import org.springframework.data.repository.CrudRepository;

public interface CriteriaRepository extends CrudRepository<Criteria, String>{

}
