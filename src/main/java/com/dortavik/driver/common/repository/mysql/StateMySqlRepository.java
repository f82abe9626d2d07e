/*
 * Stores states under integer keys and finds one by exact name through a derived query.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.State;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface StateMySqlRepository extends CrudRepository<State, Integer> {

	State findByName(String name);
}
