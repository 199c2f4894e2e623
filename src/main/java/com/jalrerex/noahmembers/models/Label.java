/*
 * Holds a label's id, title and colour plus archive and audit fields. Every field can be set, but
 * only color, id and title can be read back through getters.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A task label (taskLabels / labelInfo[]).
 */
public class Label implements Serializable {
    int archivedBy = 0;
    String archivedOn = "";
    /**
     * A String with no format enforced here; getColor returns whatever the setter received,
     * unchanged.
     */
    String color = "";
    int createdBy = 0;
    String createdOn = "";
    int id = 0;
    /**
     * Has a setter but no getter; as a non-transient field it is still written by Java
     * serialization.
     */
    int isArchived = 0;
    String title = "";
    int updatedBy = 0;
    String updatedOn = "";

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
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
