/*
 * Repository for DocumentType rows with Long ids, offering an explicit JPQL query for every type
 * and a derived filter by driver document category.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.enums.DriverDocumentCategory;
import com.dortavik.driver.common.model.DocumentType;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface DocumentTypeMySQLRepository extends CrudRepository<DocumentType, Long> {

    /**
     * Selects every row with no filter or ORDER BY, so the order is left to the database.
     */
    @Query("SELECT d FROM DocumentType d")
    List<DocumentType> getAllDocumentTypes();

    List<DocumentType> findByDriverDocumentCategory(DriverDocumentCategory driverDocumentCategory);
}
