/*
 * Holds one checklist entry, with completion, archive and audit fields and an optional Members
 * reference, as a mutable bean. Unlike models that start Strings as empty, its Strings and its
 * members field start as null, so callers must check them before use; the ints read 0 until set.
 */
package com.jalrerex.noahmembers.models;

public class CheckListItem {
    /**
     * isCompleted and isArchived are ints, not booleans, and nothing here restricts them to 0 or
     * 1.
     */
    int id, checklistId, createdBy, archivedBy, updatedBy,
            completedBy, ministryId, isCompleted, isArchived;
    /**
     * completedOn and completedBy are stored apart from isCompleted, so marking an item done means
     * setting each of them.
     */
    String title, createdOn, archivedOn, updatedOn, completedOn;
    /**
     * order is the only field given an explicit initializer, and its 0 matches Java's default for
     * an int.
     */
    int order = 0;

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public int getChecklistId() {
        return checklistId;
    }

    public int getCompletedBy() {
        return completedBy;
    }

    public String getCompletedOn() {
        return completedOn;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getId() {
        return id;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    /**
     * Returns null until setMembers is called.
     */
    public Members getMembers() {
        return members;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public int getOrder() {
        return order;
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

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setChecklistId(int checklistId) {
        this.checklistId = checklistId;
    }

    public void setCompletedBy(int completedBy) {
        this.completedBy = completedBy;
    }

    public void setCompletedOn(String completedOn) {
        this.completedOn = completedOn;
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

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setMembers(Members members) {
        this.members = members;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setOrder(int order) {
        this.order = order;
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

    /**
     * Declared after the methods, which does not change when it is initialized; it holds whatever
     * reference setMembers last gave it.
     */
    Members members;
}
