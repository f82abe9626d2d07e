/*
 * Derived finders for Insurance rows by status, by hub id, or by both.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.enums.DriverInsuranceStatusTypes;
import com.dortavik.driver.common.model.Insurance;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface InsuranceMySQLRepository extends CrudRepository<Insurance, Long> {
    List<Insurance> findByStatus(DriverInsuranceStatusTypes status);

    /**
     * hubId is an Integer compared exactly with the entity's hubId property.
     */
    public List<Insurance> findByHubId(Integer hubId);

    public List<Insurance> findByHubIdAndStatus(Integer hubId, DriverInsuranceStatusTypes status);
}
