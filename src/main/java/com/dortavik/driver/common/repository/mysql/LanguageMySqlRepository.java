/*
 * CRUD access to Language entities keyed by Integer, with an exact-name lookup.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.Language;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface LanguageMySqlRepository extends CrudRepository<Language, Integer> {
    /**
     * Single-result lookup; gives null when no language has that name.
     */
    Language findByName(String name);
}
