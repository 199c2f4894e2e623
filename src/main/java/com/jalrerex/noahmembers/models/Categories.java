/*
 * Holds one category record as a mutable bean: package-private fields, each with a public getter
 * and setter, no constructor beyond the default one, and no checks on any value. Every String
 * field starts as an empty string rather than null, and every int field starts at 0, either
 * explicitly or by Java's default, so a new instance can be read without null checks. Each getter
 * or setter touches only its own field, so callers may set fields in any order.
 */
package com.jalrerex.noahmembers.models;

public class Categories {
    /**
     * These ints have no initializer, so Java sets them to 0 until a setter runs; an unset id,
     * parentId or status therefore reads as 0.
     */
    int type,id,localId,ministryId,parentId,status,sync,archived;
    /**
     * Amounts and times are kept as text, not as numbers or dates, so no parsing or range check
     * happens here; whatever string a caller passes in is returned unchanged.
     */
    String title="",description="",language="",
        publishStartTime="",publishEndTime="",
        minDonationAmt="",minAmountUSD="",
        createdAt="",updatedAt="",archivedAt="";
    int createdBy=0,updatedBy=0,archivedBy=0,failed=0;
    String failureMessage ="";

    public int getArchived() {
        return archived;
    }

    public String getArchivedAt() {
        return archivedAt;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    /**
     * Returns contentLanguage, which is declared near the end of the class; Java fields are
     * visible to every method wherever they are declared.
     */
    public int getContentLanguage() {
        return contentLanguage;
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

    public int getFailed() {
        return failed;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public int getLocalId() {
        return localId;
    }

    public String getMinAmountUSD() {
        return minAmountUSD;
    }

    public String getMinDonationAmt() {
        return minDonationAmt;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * photo starts as an empty string, so this returns empty rather than null until setPhoto is
     * called.
     */
    public String getPhoto() {
        return photo;
    }

    public String getPublishEndTime() {
        return publishEndTime;
    }

    public String getPublishStartTime() {
        return publishStartTime;
    }

    public int getStatus() {
        return status;
    }

    public int getSync() {
        return sync;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setArchivedAt(String archivedAt) {
        this.archivedAt = archivedAt;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setContentLanguage(int contentLanguage) {
        this.contentLanguage = contentLanguage;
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

    public void setFailed(int failed) {
        this.failed = failed;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setMinAmountUSD(String minAmountUSD) {
        this.minAmountUSD = minAmountUSD;
    }

    public void setMinDonationAmt(String minDonationAmt) {
        this.minDonationAmt = minDonationAmt;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPublishEndTime(String publishEndTime) {
        this.publishEndTime = publishEndTime;
    }

    public void setPublishStartTime(String publishStartTime) {
        this.publishStartTime = publishStartTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * Declared after the methods but initialized when the object is built, before any getter can
     * run, so getVideoCount and getContentLanguage read 0 on a new instance.
     */
    int videoCount=0,contentLanguage=0;
    String photo ="";
}
