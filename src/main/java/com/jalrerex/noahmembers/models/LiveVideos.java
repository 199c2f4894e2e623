/*
 * Describes one live video entry: ids, title, videoId, description, start date and time, type
 * values and text, audit fields for creation and archiving, a thumbnail, minimum donation amounts
 * in two strings, and like and comment counts. Each field is read and written by a matching getter
 * and setter that store the value as given, with no validation.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java object serialization; every field
 * is an int or a String, both serializable, so no field blocks it.
 */
public class LiveVideos implements Serializable {
    /**
     * id and ministryId start at 0 and videoId starts as null; every other String field defaults
     * to the empty string.
     */
    int id;
    int ministryId;
    String title = "";
    String videoId;
    String description = "";
    String startDate = "";
    String startTime = "";
    String videoTypeText = "";
    String createdOn = "";
    String archivedOn = "";
    String thumbUrl = "";
    /**
     * videoType and type are separate int fields with separate setters; nothing here ties either
     * one to videoTypeText.
     */
    int videoType = 0;

    int type = 0;
    /**
     * Minimum donation amounts are held as text in two fields, one named for USD; no parsing or
     * currency conversion happens in this class, so the two are not kept in step.
     */
    String minDonationAmt = "";
    String minDonationAmtUSD = "";
    int archivedBy = 0;
    /**
     * archived and isPublished are ints rather than booleans, so their setters accept any int
     * value, not just 0 or 1.
     */
    int archived = 0;
    int isPublished = 0;
    int createdBy = 0;
    /**
     * likes and comments are stored counts that are not recomputed from any list, so they change
     * only when their setters are called.
     */
    int likes = 0;
    int comments = 0;
    int isLikeByMe = 0;

    public int getArchived() {
        return archived;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public int getComments() {
        return comments;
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

    public int getIsLikeByMe() {
        return isLikeByMe;
    }

    public int getIsPublished() {
        return isPublished;
    }

    public int getLikes() {
        return likes;
    }

    public String getMinDonationAmt() {
        return minDonationAmt;
    }

    public String getMinDonationAmtUSD() {
        return minDonationAmtUSD;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getVideoTypeText() {
        return videoTypeText;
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

    public void setComments(int comments) {
        this.comments = comments;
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

    public void setIsLikeByMe(int isLikeByMe) {
        this.isLikeByMe = isLikeByMe;
    }

    public void setIsPublished(int isPublished) {
        this.isPublished = isPublished;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setMinDonationAmt(String minDonationAmt) {
        this.minDonationAmt = minDonationAmt;
    }

    public void setMinDonationAmtUSD(String minDonationAmtUSD) {
        this.minDonationAmtUSD = minDonationAmtUSD;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setVideoTypeText(String videoTypeText) {
        this.videoTypeText = videoTypeText;
    }
}
