/*
 * Reads DriverNumber rows of one number type, highest lastNumberUsed first.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.DriverNumber;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface DriverNumberMySQLRepository extends JpaRepository<DriverNumber, Long> {
    /**
     * The first element carries the largest lastNumberUsed for the type; an unknown type gives an
     * empty list.
     */
    List<DriverNumber> findByDriverNumberTypeOrderByLastNumberUsedDesc(String driverNumberType);
}
