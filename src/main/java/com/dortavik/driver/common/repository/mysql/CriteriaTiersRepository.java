/*
 * Plain Spring Data CRUD access to CriteriaTiers entities by String id, with no added queries.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.CriteriaTiers;

import org.springframework.data.repository.CrudRepository;

public interface CriteriaTiersRepository extends CrudRepository<CriteriaTiers, String>{

}
