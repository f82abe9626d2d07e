/*
 * Exposes only the inherited CRUD operations for tyre count records, which are keyed by Long ids.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.TyreCount;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TyreCountMySQLRepository extends CrudRepository<TyreCount, Long> {
}
