/*
 * Spring Data MongoDB repository for PilotAttendance documents with String ids, adding lookups by
 * hub code and by pilot id.
 */
package com.dortavik.driver.common.repository.mongo;

import com.dortavik.driver.common.model.PilotAttendance;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface PilotAttendanceRepository extends MongoRepository<PilotAttendance, String> {

    List<PilotAttendance> findByHubCode(String hubCode);

    /**
     * Returns a single document, so more than one match for the pilot raises an error.
     */
    PilotAttendance findByPilotId(Integer pilotId);

    @Override
    List<PilotAttendance> findAll();

}
