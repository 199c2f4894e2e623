/*
 * Holds one episode record as a mutable bean whose getters and setters only read or assign a
 * single field. Each String field starts as "" and each int as 0, so unset values read back as
 * empty rather than null until a setter stores null. The fields have package access, so
 * same-package code can set them without the setters.
 */
package com.jalrerex.noahmembers.models;

/**
 * Unlike Employee, this class does not implement Serializable, and equals and hashCode come from
 * Object, so instances compare by identity.
 */
public class Episode {

    int id;
    int ministryId;
    int createdBy = 0;
    /**
     * created and createdOn, and likewise updated and updatedOn, are separate fields with separate
     * accessors; nothing copies one into the other, so a caller must set whichever one its reader
     * uses.
     */
    String created = "";
    int updatedBy = 0;
    String updated = "";
    int archived = 0;
    int archivedBy = 0;
    String archivedOn = "";
    String enclosure = "";
    String image = "";
    String title = "";
    /**
     * date and publishDate are also independent strings, and neither one is parsed or checked.
     */
    String date = "";
    /**
     * duration is kept as text, so this class enforces no unit or format.
     */
    String duration = "";
    String description = "";
    String updatedOn = "";
    String createdOn = "";
    /**
     * link and url are separate fields; setting one leaves the other at "".
     */
    String link = "";
    String url = "";
    String publishDate = "";
    String author = "";


    public int getArchived() {
        return archived;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public String getAuthor() {
        return author;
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

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getPublishDate() {
        return publishDate;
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

    public String getUrl() {
        return url;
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

    public void setAuthor(String author) {
        this.author = author;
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

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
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

    /**
     * Like each setter here, this assigns without checks, so an empty or null url is stored as
     * given.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
