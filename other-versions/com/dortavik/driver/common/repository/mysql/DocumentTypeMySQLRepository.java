/*
 * Reads DocumentType entities through Spring Data, either all at once or filtered by document
 * category.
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
     * JPQL with no filter: returns every DocumentType row, like findAll but typed as a List.
     */
    @Query("select d from DocumentType d")
    public List<DocumentType> getAllDocumentTypes();

    /**
     * Derived query matching the driverDocumentCategory property exactly; gives an empty list when
     * none match.
     */
    public List<DocumentType> findByDriverDocumentCategory(DriverDocumentCategory driverDocumentCategory);
}
