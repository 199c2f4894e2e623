/*
 * Holds one bus service record for an event as mutable fields: vehicle and coordinator ids, a
 * contact number, start time, seat count and type, audit stamps, status values, an onboard flag,
 * sponsor media, and display strings such as the event and coordinator names. It is Serializable,
 * so instances can be written with Java object serialization. It has two constructors, one of
 * which only presets the event date. Apart from that constructor and toString, every method reads
 * or assigns a single field without checks.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the shape of the class. Adding,
 * removing or retyping fields changes it, and instances serialized earlier would then fail to
 * deserialize.
 */
public class BusService implements Serializable {
    int id = 0;
    int ministryId = 0;
    int eventId = 0;
    String registrationNumber = "";
    /**
     * The coordinator is kept as an int here and its display name separately in
     * busCoordinatorName; neither setter updates the other.
     */
    int busCordinator = 0;
    String mobileNumber = "";
    String startTime = "";
    int totalSeats = 0;
    /**
     * busType (an int) and busTypeValue (a String) are stored independently, as are status and
     * statusTypeValue; the class does not map codes to labels.
     */
    int busType = 0;
    int createdBy = 0;
    String createdOn = "";
    int updatedBy = 0;
    String updatedOn = "";
    String statusTypeValue = "";
    String eventDate = "";
    /**
     * An int flag defaulting to 0; the setter accepts any int.
     */
    int isOnboard = 0;
    String sponsorImage = "";
    String sponsorVideo = "";
    String videoThumbnail = "";
    String videoId = "";
    /**
     * mediaType is stored alongside sponsorImage, sponsorVideo, videoThumbnail and videoId, but
     * this class never consults it to choose between them.
     */
    int mediaType = 0;
    String eventInfo = "";
    String busCoordinatorName = "";
    String coordinatorPhoto = "";
    String eventName = "";

    int archived = 0;
    String busTypeValue = "";
    String archivedOn = "";
    int status = 0;
    String name = "";

    /**
     * Leaves every field at its declared default, 0 for ints and the empty string for strings, so
     * no field is null after this constructor.
     */
    public BusService() {

    }

    /**
     * Sets eventDate alone; id, eventId and every other field stay 0 or empty until their setters
     * are called.
     */
    public BusService(String eventDate) {
        this.eventDate = eventDate;
    }

    public int getArchived() {
        return archived;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public String getBusCoordinatorName() {
        return busCoordinatorName;
    }

    public int getBusCordinator() {
        return busCordinator;
    }

    public int getBusType() {
        return busType;
    }

    public String getBusTypeValue() {
        return busTypeValue;
    }

    public String getCoordinatorPhoto() {
        return coordinatorPhoto;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getEventDate() {
        return eventDate;
    }

    public int getEventId() {
        return eventId;
    }

    public String getEventInfo() {
        return eventInfo;
    }

    public String getEventName() {
        return eventName;
    }

    public int getId() {
        return id;
    }

    public int getIsOnboard() {
        return isOnboard;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getSponsorImage() {
        return sponsorImage;
    }

    public String getSponsorVideo() {
        return sponsorVideo;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTypeValue() {
        return statusTypeValue;
    }

    public int getTotalSeats() {
        return totalSeats;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setBusCoordinatorName(String busCoordinatorName) {
        this.busCoordinatorName = busCoordinatorName;
    }

    public void setBusCordinator(int busCordinator) {
        this.busCordinator = busCordinator;
    }

    public void setBusType(int busType) {
        this.busType = busType;
    }

    public void setBusTypeValue(String busTypeValue) {
        this.busTypeValue = busTypeValue;
    }

    public void setCoordinatorPhoto(String coordinatorPhoto) {
        this.coordinatorPhoto = coordinatorPhoto;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventInfo(String eventInfo) {
        this.eventInfo = eventInfo;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOnboard(int isOnboard) {
        this.isOnboard = isOnboard;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setSponsorImage(String sponsorImage) {
        this.sponsorImage = sponsorImage;
    }

    public void setSponsorVideo(String sponsorVideo) {
        this.sponsorVideo = sponsorVideo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusTypeValue(String statusTypeValue) {
        this.statusTypeValue = statusTypeValue;
    }

    public void setTotalSeats(int totalSeats) {
        this.totalSeats = totalSeats;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    /**
     * Prints 20 fields in declaration order, skipping isOnboard, the sponsor and video fields,
     * mediaType, eventInfo, busCoordinatorName, coordinatorPhoto and eventName. A new field
     * appears here only if it is added explicitly. Strings are wrapped in single quotes and
     * numbers are printed bare. For example, with id 3, eventId 7 and name "A", the output begins
     * BusService{id=3, ministryId=0, eventId=7, and ends with name='A'}. A string field set to
     * null prints as 'null'.
     */
    @Override
    public String toString() {
        return "BusService{" +
                "id=" + id +
                ", ministryId=" + ministryId +
                ", eventId=" + eventId +
                ", registrationNumber='" + registrationNumber + '\'' +
                ", busCordinator=" + busCordinator +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", startTime='" + startTime + '\'' +
                ", totalSeats=" + totalSeats +
                ", busType=" + busType +
                ", createdBy=" + createdBy +
                ", createdOn='" + createdOn + '\'' +
                ", updatedBy=" + updatedBy +
                ", updatedOn='" + updatedOn + '\'' +
                ", statusTypeValue='" + statusTypeValue + '\'' +
                ", eventDate='" + eventDate + '\'' +
                ", archived=" + archived +
                ", busTypeValue='" + busTypeValue + '\'' +
                ", archivedOn='" + archivedOn + '\'' +
                ", status=" + status +
                ", name='" + name + '\'' +
                '}';
    }
}
