/*
 * Holds one dictionary category as a mutable record with title, description, remote and local
 * image URLs, audit fields, an archived flag and a content language. No constructor is declared,
 * so the default one leaves each field at its initializer or the Java default, and each getter and
 * setter reads or writes one field without checks.
 */
package com.jalrerex.noahmembers.models;

public class DictionaryCategory {

    /**
     * id, title and description have no initializer, so a new instance has id 0 and null title and
     * description until they are set.
     */
    int id;
    String title;
    String description;
    String imageUrl="";
    /**
     * Kept apart from imageUrl; nothing copies or derives one from the other.
     */
    String localImageUrl="";
    int createdBy = 0;
    String createdOn="";
    int updatedBy=0;
    String updatedOn="";
    int archivedBy=0;
    String archivedOn="";
    /**
     * An int flag starting at 0, held separately from archivedBy and archivedOn, which are not
     * updated when it changes.
     */
    int archived=0;
    int contentLanguage=0;

    public int getArchived() {
        return archived;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public int getContentLanguage() {
        return contentLanguage;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public String getTitle() {
        return title;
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

    public void setContentLanguage(int contentLanguage) {
        this.contentLanguage = contentLanguage;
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
