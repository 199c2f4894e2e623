/*
 * Holds one podcast entry, with its title, date, description, link and image URL plus ministry and
 * audit fields, each reached through a plain getter and setter with no checks or derived values.
 */
package com.jalrerex.noahmembers.models;

public class Podcast {
    /**
     * id and ministryId have no initializer, so Java starts them at 0.
     */
    int id;
    int ministryId;
    int createdBy = 0;
    /**
     * Both created and createdOn exist, as do updated and updatedOn; each pair is stored
     * separately and no code here copies one to the other, so callers must read the one they
     * filled.
     */
    String created = "";
    int updatedBy = 0;
    String updated = "";
    /**
     * archived starts at 0 and is an int, not a boolean; setArchived does not change archivedBy or
     * archivedOn.
     */
    int archived = 0;
    int archivedBy = 0;
    String archivedOn = "";
    String title = "";
    /**
     * The date is plain text; no parsing or ordering is done here.
     */
    String date = "";
    String description = "";
    String updatedOn = "";
    String createdOn = "";
    /**
     * link and imageUrl are strings stored as given, with no format check; they start empty.
     */
    String link = "";
    String imageUrl = "";

    public int getArchived() {
        return archived;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public String getCreated() {
        return created;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    /**
     * Returns the string last set, or empty text on a new object.
     */
    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated() {
        return updated;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
