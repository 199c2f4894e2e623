/*
 * Carries one TV listing as mutable fields with paired getters and setters that store and return
 * values unchanged. It keeps two identifiers, id and localId, alongside image URLs held in remote
 * and local variants, audit fields, and sync and failure state. Defaults are uneven: most Strings
 * start empty but name starts null, and ints with no initializer (id, localId, ministryId, sync,
 * archived) start at Java's default 0.
 */
package com.jalrerex.noahmembers.models;

public class TVListing {
    /**
     * Both ids have no initializer and start at 0, so a listing whose id was never set reads the
     * same as one with id 0.
     */
    int id,localId;

    /**
     * Each image URL has its own local counterpart, and the two are stored and updated
     * independently, so setting one never changes the other.
     */
    String logoImageUrl="",logoLocalImageUrl="",languages="", day="", timing="",
    bannerImageUrl="",bannerLocalImageUrl="",liveUrl="",description="",calendarSourceCode="",
    reach="",createdAt="";

    /**
     * In a multi-variable declaration an initializer binds only to the variable it follows, so
     * ministryId and sync get the default 0 and only the later three are set explicitly.
     */
    int ministryId,sync, createdBy=0,updatedBy=0,archivedBy=0;

    String updatedAt="",archivedAt="";
    /**
     * archived has no initializer and gets the default 0, and only failed is initialized here.
     */
    int archived,failed=0;
    /**
     * name has no initializer, so it is null on a new listing and getName can return null, unlike
     * failureMessage, which starts empty.
     */
    String name,failureMessage="";
    /**
     * Applies only the field initializers, which leaves name null until setName is called.
     */
    public TVListing() {
    }

    public int getArchived() {
        return archived;
    }

    public String getArchivedAt() {
        return archivedAt;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getBannerLocalImageUrl() {
        return bannerLocalImageUrl;
    }

    public String getCalendarSourceCode() {
        return calendarSourceCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getDay() {
        return day;
    }

    public String getDescription() {
        return description;
    }

    public int getFailed() {
        return failed;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public int getId() {
        return id;
    }

    public String getLanguages() {
        return languages;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public int getLocalId() {
        return localId;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public String getLogoLocalImageUrl() {
        return logoLocalImageUrl;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getName() {
        return name;
    }

    public String getReach() {
        return reach;
    }

    public int getSync() {
        return sync;
    }

    public String getTiming() {
        return timing;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    /**
     * Setters store the argument exactly as given, with no checks or conversions.
     */
    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setArchivedAt(String archivedAt) {
        this.archivedAt = archivedAt;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setBannerLocalImageUrl(String bannerLocalImageUrl) {
        this.bannerLocalImageUrl = bannerLocalImageUrl;
    }

    public void setCalendarSourceCode(String calendarSourceCode) {
        this.calendarSourceCode = calendarSourceCode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFailed(int failed) {
        this.failed = failed;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public void setLogoLocalImageUrl(String logoLocalImageUrl) {
        this.logoLocalImageUrl = logoLocalImageUrl;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReach(String reach) {
        this.reach = reach;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }
}
