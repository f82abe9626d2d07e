/*
 * Spring Data CRUD repository for AssessmentScore entities keyed by String ids, with no queries of
 * its own.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.AssessmentScore;

import org.springframework.data.repository.CrudRepository;

public interface AssessmentScoreRepository extends CrudRepository<AssessmentScore,String> {

}
