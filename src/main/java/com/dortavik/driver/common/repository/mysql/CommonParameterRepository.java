/*
 * CRUD repository for CommonParameter rows keyed by String, read all at once or filtered by name.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.CommonParameter;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface CommonParameterRepository extends CrudRepository<CommonParameter, String> {

    /**
     * Narrows the inherited findAll so that it returns a List rather than an Iterable.
     */
    @Override
    List<CommonParameter> findAll();

    List<CommonParameter> findByName(String name);
}
