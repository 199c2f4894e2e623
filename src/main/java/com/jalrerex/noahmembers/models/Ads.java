/*
 * Plain Serializable holder with one getter and one setter per field, which store and return
 * values unchecked. Every field starts at 0 or an empty string, so nothing reads as null unless a
 * setter is passed null.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * An ad from GET member/add/list (AdsSync); image is kept as picture and link as links.
 */
public class Ads implements Serializable {
    /**
     * Stored as an int rather than a boolean; nothing here limits it to particular values.
     */
    int archived = 0;
    int archivedBy = 0;
    /**
     * archivedOn, createdOn and updatedOn are kept as strings; this class does not parse them or
     * check their format.
     */
    String archivedOn = "";
    int createdBy = 0;
    String createdOn = "";
    String description = "";
    /**
     * 0 is both the default and a possible value, so an unset id cannot be told apart from an id
     * of 0 here.
     */
    int id = 0;
    /**
     * Kept as one string; nothing here splits it into several links.
     */
    String links = "";
    int ministryId = 0;
    String picture = "";
    String title = "";
    /**
     * A plain int with no enum or range check.
     */
    int type = 0;
    int updatedBy = 0;
    String updatedOn = "";

    public int getArchived() {
        return archived;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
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

    public String getLinks() {
        return links;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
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

    public void setLinks(String links) {
        this.links = links;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
