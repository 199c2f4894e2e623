/*
 * Holds one competition record, with title, picture, date range, comment and like values, and the
 * usual archive and audit fields, each behind a getter and setter with no checks. Every String
 * starts empty and every int starts at 0, so a new instance holds no nulls.
 */
package com.jalrerex.noahmembers.models;

public class CompetitionModel {
    int id=0,ministryId=0,isArchived=0;
    /**
     * Dates, the picture and the comment and like values are all kept as text; no parsing, and no
     * check that startDate comes before endDate, happens here.
     */
    String title="",picture="",startDate="",endDate="",commentValue="",LikeValue="";
    String createdOn="",updatedOn="",archivedOn="";
    /**
     * createdBy, updatedBy and archivedBy hold ids as ints; an unset one reads as 0.
     */
    int createdBy=0,updatedBy=0,archivedBy=0;

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public String getCommentValue() {
        return commentValue;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public int getIsArchived() {
        return isArchived;
    }

    /**
     * Returns the value exactly as stored, as a string; it is not converted to a number here.
     */
    public String getLikeValue() {
        return LikeValue;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getPicture() {
        return picture;
    }

    public String getStartDate() {
        return startDate;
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

    public void setCommentValue(String commentValue) {
        this.commentValue = commentValue;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setLikeValue(String likeValue) {
        // The parameter name differs in case from the field LikeValue, so the assignment reaches
        // the field without a this qualifier.
        LikeValue = likeValue;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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
