/*
 * Holds one daily manna category as a mutable record with package-private fields, each starting at
 * 0 or an empty string, plus one getter and setter per stored value and a toString. No constructor
 * is declared, so the Java default no-argument one builds it with those starting values, and the
 * setters accept any value without checks.
 */
package com.jalrerex.noahmembers.models;

public class DailyMannaCategories {

    int id = 0;
    int ministryId = 0;
    int contentLanguage = 0;
    String title = "";
    String description = "";
    String photo = "";
    /**
     * A stored number that the caller sets; this class does not count anything to produce it.
     */
    int count = 0;
    /**
     * publishStart and publishEnd are plain strings that are never parsed or compared, so nothing
     * here ensures that the start comes before the end.
     */
    String publishStart = "";
    String publishEnd = "";
    int status = 0;
    int createdBy = 0;
    String createdOn = "";
    String updatedOn = "";
    String archivedOn = "";
    /**
     * Kept as a String rather than an int flag, so any text is accepted and nothing here
     * interprets it.
     */
    String isArchived = "";
    /**
     * Held apart from photo; neither is derived from the other.
     */
    String photoUrl = "";
    String color = "";
    /**
     * This language text is separate from the int contentLanguage; setting one leaves the other
     * unchanged.
     */
    String language = "";

    public String getArchivedOn() {
        return archivedOn;
    }

    public String getColor() {
        return color;
    }

    public int getContentLanguage() {
        return contentLanguage;
    }

    public int getCount() {
        return count;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getIsArchived() {
        return isArchived;
    }

    public String getLanguage() {
        return language;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPublishEnd() {
        return publishEnd;
    }

    public String getPublishStart() {
        return publishStart;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContentLanguage(int contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArchived(String isArchived) {
        this.isArchived = isArchived;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPublishEnd(String publishEnd) {
        this.publishEnd = publishEnd;
    }

    public void setPublishStart(String publishStart) {
        this.publishStart = publishStart;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    @Override
    public String toString() {
        // Quotes each text value and prints numbers bare; for example, status 1 and title Hope
        // give status=1 and title='Hope'.
        return "DailyMannaCategories{" +
                "id=" + id +
                ", ministryId=" + ministryId +
                ", contentLanguage=" + contentLanguage +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", photo='" + photo + '\'' +
                ", count=" + count +
                ", publishStart='" + publishStart + '\'' +
                ", publishEnd='" + publishEnd + '\'' +
                ", status=" + status +
                ", createdBy=" + createdBy +
                ", createdOn='" + createdOn + '\'' +
                ", updatedOn='" + updatedOn + '\'' +
                ", archivedOn='" + archivedOn + '\'' +
                ", isArchived='" + isArchived + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                '}';
    }
}
