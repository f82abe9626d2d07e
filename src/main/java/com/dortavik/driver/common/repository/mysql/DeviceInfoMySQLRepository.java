/*
 * JPA repository for Device rows that mixes derived queries with JPQL queries returning results in
 * the order of the id list passed in.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.model.Device;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface DeviceInfoMySQLRepository extends JpaRepository<Device, Long> {

    /**
     * Devices that are still working and not assigned to any user.
     */
    List<Device> findByUserIdIsNullAndIsWorkingTrue();

    Device findByUserIdAndIsWorkingTrue(Long userId);

    Device findById(Long id);

    /**
     * MySQL field() gives each user_id's position in the list, so for userIds 7,3 the device of
     * user 7 comes first and the device of user 3 second.
     */
    @Query("SELECT d FROM Device d WHERE user_id IN (:userIds) AND is_working=true ORDER BY field(user_id,:userIds)")
    List<Device> findByUserIdInAndIsWorkingTrue(@Param("userIds") List<Integer> userIds);

    @Query("SELECT d FROM Device d WHERE id IN (:ids) ORDER BY field(id,:ids)")
    List<Device> findByIdIn(@Param("ids") List<Long> ids);
}
