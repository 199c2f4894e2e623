/*
 * Describes one dashboard item: a caption and url, portrait and landscape image paths each in a
 * remote and a local form, audit fields, sync and failure markers, an ordering value and a content
 * language. It is a plain mutable record with no logic: the empty constructor leaves each field at
 * its initializer, and each setter stores its argument unchecked.
 */
package com.jalrerex.noahmembers.models;

public class Dashboard {

    /**
     * No initializer, but as an int field it still starts at 0.
     */
    int id;
    String caption="";
    String url="";
    /**
     * The four path fields are independent strings; no path is derived from another or checked.
     */
    String path="";
    String localPath="";
    String landscapePath="";
    String landscapeLocalPath="";
    int createdBy=0;
    String createdAt="";
    int updatedBy=0;
    String updatedAt="";
    int archivedBy=0;
    String archivedAt="";
    int archived=0;
    /**
     * sync and failed are stored as ints starting at 0, and any value is accepted.
     */
    int sync=0;
    int failed=0;
    /**
     * Starts as a single space rather than empty, so isEmpty() on a new instance returns false.
     */
    String failureMessage=" ";
    /**
     * Only stored here; this class does no sorting by it.
     */
    int orderValue=0;
    int contentLanguage=0;

    /**
     * Adds nothing to the field initializers; it keeps a public no-argument way to build the
     * object.
     */
    public Dashboard(){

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

    public int getContentLanguage() {
        return contentLanguage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public int getFailed() {
        return failed;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public int getId() {
        return id;
    }

    public String getLandscapeLocalPath() {
        return landscapeLocalPath;
    }

    public String getLandscapePath() {
        return landscapePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public String getPath() {
        return path;
    }

    public int getSync() {
        return sync;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUrl() {
        return url;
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

    public void setContentLanguage(int contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setFailed(int failed) {
        this.failed = failed;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLandscapeLocalPath(String landscapeLocalPath) {
        this.landscapeLocalPath = landscapeLocalPath;
    }

    public void setLandscapePath(String landscapePath) {
        this.landscapePath = landscapePath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
