/*
 * Holds one dictionary entry as a mutable record: title, content and image, audit fields, sync and
 * failure markers, a category id, publishing data, a count and a favorite flag. No constructor is
 * declared, so the default no-argument one leaves each field at its initializer or the Java
 * default, and every accessor touches exactly one field with no checks.
 */
package com.jalrerex.noahmembers.models;

public class Dictionary {

    /**
     * id, title, content, createdBy, createdAt, updatedBy and updatedAt have no initializer, so on
     * a new instance the ints are 0 and the strings are null; a getTitle call before setTitle
     * returns null.
     */
    int id;
    String title;
    String content;
    String imageUrl= "";
    int visibleTo=0;
    int createdBy;
    String createdAt;
    int updatedBy;
    String updatedAt;
    int archivedBy=0;
    String archivedAt="";
    int sync=0;
    int failed=0;
    /**
     * Starts as a single space rather than empty, so isEmpty() on a new instance returns false.
     */
    String failureMessage=" ";
    int archived=0;
    /**
     * isFeatured, categoryId and published are ints starting at 0; none is limited to a range.
     */
    int isFeatured =0;
    int categoryId=0;
    int published=0;
    String publishedDate="";
    /**
     * Kept as a long apart from the text publishedDate; the two are set independently and never
     * compared.
     */
    long publishedTimestamp =0;
    /**
     * Stored as given; nothing here counts entries to produce it.
     */
    int dictionaryCount=0;
    /**
     * An int flag starting at 0; any int is accepted.
     */
    int isFavorite=0;

    public int getArchived() {
        return archived;
    }

    public String getArchivedAt() {
        return archivedAt;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public int getDictionaryCount() {
        return dictionaryCount;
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

    public int getIsFeatured() {
        return isFeatured;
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

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setDictionaryCount(int dictionaryCount) {
        this.dictionaryCount = dictionaryCount;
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

    public void setIsFeatured(int isFeatured) {
        this.isFeatured = isFeatured;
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
