/*
 * Repository for DriverDocument rows with Long ids. Derived queries find documents by driver,
 * category, type or insurance id. Native SQL queries count or list driving licences that expire
 * before a date, and count PAN cards that are uploaded or awaiting verification. These native
 * queries consider only drivers whose hub row has no end date.
 */
package com.dortavik.driver.common.repository.mysql;

import com.dortavik.driver.common.enums.DriverDocumentCategory;
import com.dortavik.driver.common.enums.DriverDocumentType;
import com.dortavik.driver.common.model.DriverDocument;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DriverDocumentMySQLRepository extends CrudRepository<DriverDocument, Long> {

    /**
     * The first parameter is named pilotId, but it binds to the driverId property because derived
     * queries match parameters by position.
     */
    List<DriverDocument> findByDriverIdAndDocumentCategory(Long pilotId,
        DriverDocumentCategory driverDocumentCategory);

    List<DriverDocument> findByDocumentCategoryAndDocumentType(
        DriverDocumentCategory driverDocumentCategory, DriverDocumentType documentType);

    List<DriverDocument> findByInsuranceId(Long id);

    List<DriverDocument> findByDocumentCategory(DriverDocumentCategory driverDocumentCategory);

    /**
     * Returns a single document, or null when there is none, so two documents of one type for a
     * driver raise an error.
     */
    @Query("SELECT dd FROM DriverDocument dd WHERE dd.driverId = :driverId AND dd.documentType = :documentType")
    DriverDocument findByDriverDocumentTypeAndDriver(
        @Param("documentType") DriverDocumentType documentType, @Param("driverId") Long driverId);

    /**
     * Counts licences expiring strictly before the date for on-boarded drivers with an open hub
     * row in the listed hubs. The current_status test drops rows that have no matching driver.
     */
    @Query(nativeQuery = true, value = "SELECT COUNT(*) FROM driver_document dd LEFT JOIN "
        + "driver d ON dd.driver_id=d.driver_id "
        + "JOIN driver_hub dh ON dd.driver_id=dh.driver_id "
        + "JOIN Hub h ON dh.hub_id=h.id "
        + "WHERE dd.document_type = 'DRIVING_LICENCE' AND dd.expiry_Date < :expiryDate AND h.hub_code IN (:hubs) "
        + "AND dh.end_date IS NULL AND d.current_status = 'On-boarded'")
    Integer getDrivingLicenceExpiring(@Param("expiryDate") DateTime expiryDate,
        @Param("hubs") List<String> hubs);

    /**
     * Lists licences expiring before the date for drivers in any hub. A driver with two open hub
     * rows appears twice.
     */
    @Query(nativeQuery = true, value = "SELECT dd.* FROM driver_document dd "
        + "JOIN driver_hub dh ON dh.driver_id=dd.driver_id "
        + "WHERE dd.document_type = 'DRIVING_LICENCE' AND dd.expiry_date < :expiryDate AND dh.end_date IS NULL")
    List<DriverDocument> findDrivingLicenceExpiring(
        @Param("expiryDate") DateTime expiryDate);

    /**
     * Both bounds are exclusive, so a licence expiring exactly on fromDate or toDate is left out.
     */
    @Query(nativeQuery = true, value = "SELECT dd.* FROM driver_document dd JOIN "
        + "driver_hub dh ON dd.driver_id=dh.driver_id "
        + "WHERE dd.document_type = 'DRIVING_LICENCE' AND dd.expiry_date < :toDate AND dd.expiry_date > :fromDate "
        + "AND dh.end_date IS NULL")
    List<DriverDocument> findDrivingLicenceExpiring(
        @Param("fromDate") DateTime fromDate, @Param("toDate") DateTime toDate);

    /**
     * Counts PAN cards that have a document URL and application_form false, among drivers with an
     * open hub row in the listed hubs.
     */
    @Query(nativeQuery = true, value = "SELECT COUNT(*) FROM driver_document dd "
        + "JOIN driver_hub dh ON dh.driver_id=dd.driver_id "
        + "JOIN Hub h ON dh.hub_id=h.id "
        + "WHERE dd.document_type = 'PAN_CARD' AND dd.document_url IS NOT NULL AND h.hub_code IN (:hubs) "
        + "AND dh.end_date IS NULL AND dd.application_form = false")
    Integer getPancardUploadedCount(@Param("hubs") List<String> hubs);

    /**
     * Uses the uploaded-count filter plus uploaded_doc_verified false, so on the same data it is
     * at most getPancardUploadedCount.
     */
    @Query(nativeQuery = true, value = "SELECT COUNT(*) FROM driver_document dd "
        + "JOIN driver_hub dh ON dh.driver_id=dd.driver_id "
        + "JOIN Hub h ON dh.hub_id=h.id "
        + "WHERE dd.document_type = 'PAN_CARD' AND dd.document_url IS NOT NULL AND dd.uploaded_doc_verified = false AND h.hub_code IN (:hubs) "
        + "AND dh.end_date IS NULL AND dd.application_form = false")
    Integer getPancardVerificationPendingCount(@Param("hubs") List<String> hubs);

    List<DriverDocument> findByDriverIdInAndDocumentTypeIn(@Param("pilotIds") List<Long> pilotIds,
        @Param("documentTypes") List<DriverDocumentType> documentTypes);

    List<DriverDocument> findByDriverId(Long driverId);

    List<DriverDocument> findByDocumentTypeIn(List<DriverDocumentType> documentTypes);

    /**
     * Reaches the driver through User.emp_code matched to driver.generated_pilot_id, so pilotId is
     * a User id. Types are passed as strings because the query is native.
     */
    @Query(nativeQuery = true, value = "SELECT dd.* FROM driver_document dd "
        + "JOIN driver d ON dd.driver_id = d.driver_id "
        + "JOIN User u ON u.emp_code = d.generated_pilot_id "
        + "where u.id = :pilotId and document_type in (:documentTypes)")
    List<DriverDocument> getPilotProfileEntityDetails(@Param("pilotId") Long pilotId,
        @Param("documentTypes") List<String> documentTypeList);

}
