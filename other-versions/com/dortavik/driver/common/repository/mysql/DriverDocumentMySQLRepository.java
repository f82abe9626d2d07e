/*
 * Derived Spring Data queries that filter DriverDocument rows by driver, category, document type
 * string or linked insurance.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.enums.DriverDocumentCategory;
import com.dortavik.driver.common.model.Driver;
import com.dortavik.driver.common.model.DriverDocument;
import com.dortavik.driver.common.model.Insurance;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface DriverDocumentMySQLRepository extends CrudRepository<DriverDocument, Long> {
    /**
     * Matches the driver entity and the category together; a document must satisfy both.
     */
    public List<DriverDocument> findByDriverAndDocumentCategory(Driver driver, DriverDocumentCategory category);

    /**
     * documentType is a plain String here and is compared for exact equality, unlike the enum
     * category.
     */
    public List<DriverDocument> findByDocumentCategoryAndDocumentType(DriverDocumentCategory category,
            String documentType);

    /**
     * Returns every document tied to the given Insurance entity.
     */
    public List<DriverDocument> findByInsurance(Insurance insurance);

    public List<DriverDocument> findByDocumentCategory(DriverDocumentCategory category);
}
