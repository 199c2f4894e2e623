/*
 * Plain Serializable holder with 40 fields, each with a setter and all but sync with a getter;
 * values pass through unchecked. Every field starts at 0 or an empty string, so an unset value
 * reads as that default rather than null. No serialVersionUID is declared, so the JVM derives one
 * from the class's members. Adding, removing or retyping a member changes it, and older serialized
 * instances no longer read back.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * An event from GET events (EventSync), stored in the events table.
 */
public class Events implements Serializable {
    /**
     * Int field; this class places no limit on its values.
     */
    int archived = 0;
    /**
     * availableFor and visibleTo are separate ints with no meaning or range set here.
     */
    int availableFor = 0;
    /**
     * createdAt and updatedAt are strings; nothing here parses or orders them.
     */
    String createdAt = "";
    int createdBy = 0;
    String description = "";
    int eventCount = 0;
    /**
     * The start and end times are strings while evetOccuringTimestamp is a long. The class keeps
     * no link between them, so setting one leaves the others as they were.
     */
    String eventEndTime = "";
    /**
     * Kept apart from eventGroupId; neither is filled from the other.
     */
    String eventGroupDetails = "";
    int eventGroupId = 0;
    String eventStartTime = "";
    String eventType = "";
    String eventValue = "";
    long evetOccuringTimestamp = 0;
    /**
     * All four fee fields are strings, not numbers, so callers must parse them; an unset fee reads
     * as an empty string.
     */
    String feesForNonPartners = "";
    String feesForPartners = "";
    String feesInUSDForNonPartners = "";
    String feesInUSDForPartners = "";
    /**
     * hallId and hallInfo are set separately and are not checked against each other.
     */
    int hallId = 0;
    String hallInfo = "";
    /**
     * id and localId are independent ints, both 0 until set, so a 0 cannot be told from a real id
     * of 0.
     */
    int id = 0;
    /**
     * imageUrl and localImageUrl are separate strings; setting one does not change the other.
     */
    String imageUrl = "";
    int localId = 0;
    String localImageUrl = "";
    /**
     * locationAdress, locationId and locationName are free strings; locationId is a string here,
     * unlike the int ids.
     */
    String locationAdress = "";
    String locationId = "";
    /**
     * locationLat and locationLon are strings, so any numeric use needs parsing and must cope with
     * the empty default.
     */
    String locationLat = "";
    String locationLon = "";
    String locationName = "";
    /**
     * meetingLink, terms and translation are plain strings with no format check.
     */
    String meetingLink = "";
    String name = "";
    /**
     * partnershipExpiryDate is a string; nothing here compares it to a date.
     */
    String partnershipExpiryDate = "";
    /**
     * passFeeType and passRequired are ints with no enum or range defined here.
     */
    int passFeeType = 0;
    int passRequired = 0;
    /**
     * Has a setter but no getter; being package-private, it can still be read directly by classes
     * in this package.
     */
    int sync = 0;
    String terms = "";
    /**
     * An int count starting at 0; nothing here stops it from going negative.
     */
    int totalPassAvailable = 0;
    String translation = "";
    String updatedAt = "";
    int updatedBy = 0;
    int visibleTo = 0;

    public int getArchived() {
        return archived;
    }

    public int getAvailableFor() {
        return availableFor;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getDescription() {
        return description;
    }

    public int getEventCount() {
        return eventCount;
    }

    public String getEventEndTime() {
        return eventEndTime;
    }

    public String getEventGroupDetails() {
        return eventGroupDetails;
    }

    public int getEventGroupId() {
        return eventGroupId;
    }

    public String getEventStartTime() {
        return eventStartTime;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventValue() {
        return eventValue;
    }

    public long getEvetOccuringTimestamp() {
        return evetOccuringTimestamp;
    }

    public String getFeesForNonPartners() {
        return feesForNonPartners;
    }

    public String getFeesForPartners() {
        return feesForPartners;
    }

    public String getFeesInUSDForNonPartners() {
        return feesInUSDForNonPartners;
    }

    public String getFeesInUSDForPartners() {
        return feesInUSDForPartners;
    }

    public int getHallId() {
        return hallId;
    }

    public String getHallInfo() {
        return hallInfo;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLocalId() {
        return localId;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public String getLocationAdress() {
        return locationAdress;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public String getLocationLon() {
        return locationLon;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getMeetingLink() {
        return meetingLink;
    }

    public String getName() {
        return name;
    }

    public String getPartnershipExpiryDate() {
        return partnershipExpiryDate;
    }

    public int getPassFeeType() {
        return passFeeType;
    }

    public int getPassRequired() {
        return passRequired;
    }

    public String getTerms() {
        return terms;
    }

    public int getTotalPassAvailable() {
        return totalPassAvailable;
    }

    public String getTranslation() {
        return translation;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public int getVisibleTo() {
        return visibleTo;
    }

    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setAvailableFor(int availableFor) {
        this.availableFor = availableFor;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public void setEventEndTime(String eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    public void setEventGroupDetails(String eventGroupDetails) {
        this.eventGroupDetails = eventGroupDetails;
    }

    public void setEventGroupId(int eventGroupId) {
        this.eventGroupId = eventGroupId;
    }

    public void setEventStartTime(String eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public void setEvetOccuringTimestamp(long evetOccuringTimestamp) {
        this.evetOccuringTimestamp = evetOccuringTimestamp;
    }

    public void setFeesForNonPartners(String feesForNonPartners) {
        this.feesForNonPartners = feesForNonPartners;
    }

    public void setFeesForPartners(String feesForPartners) {
        this.feesForPartners = feesForPartners;
    }

    public void setFeesInUSDForNonPartners(String feesInUSDForNonPartners) {
        this.feesInUSDForNonPartners = feesInUSDForNonPartners;
    }

    public void setFeesInUSDForPartners(String feesInUSDForPartners) {
        this.feesInUSDForPartners = feesInUSDForPartners;
    }

    public void setHallId(int hallId) {
        this.hallId = hallId;
    }

    public void setHallInfo(String hallInfo) {
        this.hallInfo = hallInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setLocationAdress(String locationAdress) {
        this.locationAdress = locationAdress;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public void setLocationLon(String locationLon) {
        this.locationLon = locationLon;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMeetingLink(String meetingLink) {
        this.meetingLink = meetingLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnershipExpiryDate(String partnershipExpiryDate) {
        this.partnershipExpiryDate = partnershipExpiryDate;
    }

    public void setPassFeeType(int passFeeType) {
        this.passFeeType = passFeeType;
    }

    public void setPassRequired(int passRequired) {
        this.passRequired = passRequired;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTotalPassAvailable(int totalPassAvailable) {
        this.totalPassAvailable = totalPassAvailable;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setVisibleTo(int visibleTo) {
        this.visibleTo = visibleTo;
    }
}
