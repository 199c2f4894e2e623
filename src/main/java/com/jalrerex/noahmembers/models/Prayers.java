/*
 * Holds one prayer item as a mutable record: title and text, a remote and a local image location,
 * visibility and language, audit and archive columns, sync and failure state, a pray count, a
 * favorite flag and publish details. The getters and setters read or write one field each, with no
 * checks. Keeping paired fields consistent, such as id with localId or publishedDate with
 * publishedTimestamp, is left to the caller.
 */
package com.jalrerex.noahmembers.models;

public class Prayers {
    /**
     * id, localId, title, content, createdAt, createdBy, updatedAt and updatedBy have no
     * initializer. Until set, the strings read back as null and the ints as 0.
     */
    int id;
    int localId;
    String title;
    String content;
    /**
     * imageUrl and localImageUrl are independent; setting one leaves the other at its previous
     * value.
     */
    String imageUrl = "";
    String localImageUrl = "";
    int visibleTo = 0;
    /**
     * Starts at 1 while visibleTo starts at 0; both accept any integer through their setters.
     */
    int contentLanguage = 1;
    String createdAt;
    int createdBy;
    String updatedAt;
    int updatedBy;
    int archivedBy = 0;
    String archivedAt = "";
    /**
     * sync and failed are int flags starting at 0. setFailed does not touch failureMessage, which
     * must be set on its own.
     */
    int sync = 0;
    int failed = 0;
    /**
     * Starts as a single space rather than empty, so an emptiness test on a fresh object is false.
     */
    String failureMessage = " ";
    int archived = 0;
    /**
     * prayCount is only replaced whole by setPrayCount; adding one means get, add, set.
     */
    int prayCount = 0;
    int isFavorite = 0;
    int published = 0;
    String publishedDate = "";
    /**
     * Starts at 0 and is not derived from publishedDate; published, publishedDate and
     * publishedTimestamp each change only through their own setter.
     */
    long publishedTimestamp = 0;

    public int getArchived() {
        return archived;
    }

    public String getArchivedAt() {
        return archivedAt;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getContent() {
        return content;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getLocalId() {
        return localId;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public int getPrayCount() {
        return prayCount;
    }

    public int getPublished() {
        return published;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public long getPublishedTimestamp() {
        return publishedTimestamp;
    }

    public int getSync() {
        return sync;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public int getVisibleTo() {
        return visibleTo;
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

    public void setContent(String content) {
        this.content = content;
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setPrayCount(int prayCount) {
        this.prayCount = prayCount;
    }

    public void setPublished(int published) {
        this.published = published;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setPublishedTimestamp(long publishedTimestamp) {
        this.publishedTimestamp = publishedTimestamp;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setVisibleTo(int visibleTo) {
        this.visibleTo = visibleTo;
    }
}
