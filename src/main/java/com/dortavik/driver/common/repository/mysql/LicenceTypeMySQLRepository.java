/*
 * CRUD access to LicenseType entities keyed by Long, with an exact lookup by type string.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.LicenseType;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface LicenceTypeMySQLRepository extends CrudRepository<LicenseType, Long> {
    /**
     * Single-result lookup; gives null when no license type matches.
     */
    LicenseType findByType(String type);
}
