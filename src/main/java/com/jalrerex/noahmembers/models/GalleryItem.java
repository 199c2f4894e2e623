/*
 * Plain Serializable holder of 17 fields, each with a getter and a setter that pass the value
 * through unchecked. Ints start at 0 and strings start empty, so unset fields never read as null.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A gallery photo from GET member/gallery.
 */
public class GalleryItem implements Serializable {
    /**
     * albumId, ministryId, filesConnectId and the other int ids default to 0, so 0 means either
     * unset or a real 0; nothing here tells the two apart.
     */
    int albumId = 0;
    /**
     * Int field with no range check.
     */
    int archived = 0;
    /**
     * archivedAt, createdAt and updatedAt are strings; this class does not parse them.
     */
    String archivedAt = "";
    int archivedBy = 0;
    /**
     * Defaults to an empty string, not null.
     */
    String caption = "";
    /**
     * A plain int; no enum or allowed values are defined here.
     */
    int component = 0;
    String createdAt = "";
    int createdBy = 0;
    /**
     * elementId and elementLocalId are set separately; neither is filled from the other.
     */
    int elementId = 0;
    int elementLocalId = 0;
    int filesConnectId = 0;
    int id = 0;
    /**
     * localPath and path are independent strings; changing one leaves the other as it was.
     */
    String localPath = "";
    int ministryId = 0;
    String path = "";
    String updatedAt = "";
    int updatedBy = 0;

    public int getAlbumId() {
        return albumId;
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

    public String getCaption() {
        return caption;
    }

    public int getComponent() {
        return component;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public int getElementId() {
        return elementId;
    }

    public int getElementLocalId() {
        return elementLocalId;
    }

    public int getFilesConnectId() {
        return filesConnectId;
    }

    public int getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getPath() {
        return path;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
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

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setComponent(int component) {
        this.component = component;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
    }

    public void setElementLocalId(int elementLocalId) {
        this.elementLocalId = elementLocalId;
    }

    public void setFilesConnectId(int filesConnectId) {
        this.filesConnectId = filesConnectId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }
}
