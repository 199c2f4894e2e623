/*
 * Holds one group's ids, name, and archive and audit fields. Only id, ministryId, name and
 * parentId have setters; the archive and audit fields can only be read through this class.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A member group (data.groups[] of GET member/details).
 */
public class Groups implements Serializable {
    int id = 0;
    int ministryId = 0;
    String name = "";
    /**
     * Defaults to 0, so a group with no parent looks the same as one whose parent was never set.
     */
    int parentId = 0;
    /**
     * From here down the fields have getters but no setters, so they keep these defaults unless
     * same-package code or reflection assigns them.
     */
    int archived = 0;
    String archivedAt = "";
    int archivedBy = 0;
    String createdAt = "";
    int createdBy = 0;
    String updatedAt = "";
    int updatedBy = 0;

    public int getArchived() {
        return archived;
    }

    public String getArchivedAt() {
        return archivedAt;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public int getId() {
        return id;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
