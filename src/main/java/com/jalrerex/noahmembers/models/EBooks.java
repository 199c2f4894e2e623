/*
 * Holds one e-book record as a mutable bean in which each getter and setter only reads or assigns
 * its own field, with no validation, conversion or link between fields. Most String fields start
 * as "" and each int field starts at 0, so a new instance returns empty values rather than null
 * until a setter stores null. The fields have package access, so code in the same package can read
 * or write them directly without the accessors.
 */
package com.jalrerex.noahmembers.models;

/**
 * Only the implicit no-argument constructor exists, and equals and hashCode come from Object, so
 * two instances with identical field values still compare as different.
 */
public class EBooks {

    /**
     * id, ministryId and categoryId have no initializer, but as int fields they still start at 0,
     * the same as the fields initialized explicitly.
     */
    int id;
    int ministryId;
    String name = "";
    int type = 0;
    String description = "";
    String author = "";
    String photo = "";
    /**
     * Stored as an int rather than a boolean, so the setter accepts any value; nothing here limits
     * it to 0 and 1.
     */
    int isPublished = 0;
    int totalViews = 0;
    int totalLikes = 0;
    String source = "";
    /**
     * Kept separately from the String categoryIds below; setting one never changes the other, so a
     * caller that needs both to agree must set each.
     */
    int categoryId;
    int downloads = 0;
    String size = "";
    String language = "";
    int createdBy = 0;
    String createdOn = "";
    int updatedBy = 0;
    String updatedOn = "";
    int archived = 0;
    /**
     * The publication window is kept as raw strings; nothing parses them or checks that
     * publishStart comes before publishEnd.
     */
    String publishStart = "";
    String publishEnd = "";
    String localPath = "";
    /**
     * Both amounts are text, so a caller that needs arithmetic must parse them and handle an empty
     * or malformed value itself.
     */
    String minDonationAmt = "";
    String minAmountUSD = "";
    String categoryIds = "";
    int contentLanguage = 0;


    public int getArchived() {
        return archived;
    }

    public String getAuthor() {
        return author;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryIds() {
        return categoryIds;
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

    public int getDownloads() {
        return downloads;
    }

    public int getId() {
        return id;
    }

    public int getIsPublished() {
        return isPublished;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMinAmountUSD() {
        return minAmountUSD;
    }

    public String getMinDonationAmt() {
        return minDonationAmt;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPublishEnd() {
        return publishEnd;
    }

    public String getPublishStart() {
        return publishStart;
    }

    public String getSize() {
        return size;
    }

    public String getSource() {
        return source;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public int getTotalViews() {
        return totalViews;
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

    /**
     * Each setter assigns its argument as given, so passing null replaces the "" default and the
     * matching getter then returns null.
     */
    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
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

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPublished(int isPublished) {
        this.isPublished = isPublished;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMinAmountUSD(String minAmountUSD) {
        this.minAmountUSD = minAmountUSD;
    }

    public void setMinDonationAmt(String minDonationAmt) {
        this.minDonationAmt = minDonationAmt;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPublishEnd(String publishEnd) {
        this.publishEnd = publishEnd;
    }

    public void setPublishStart(String publishStart) {
        this.publishStart = publishStart;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public void setTotalViews(int totalViews) {
        this.totalViews = totalViews;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Setting updatedOn leaves updatedBy unchanged, and setting updatedBy leaves updatedOn
     * unchanged; the two are written independently.
     */
    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
