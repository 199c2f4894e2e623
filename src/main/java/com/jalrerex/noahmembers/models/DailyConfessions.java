/*
 * Carries one daily confession entry, with its text, writer, publication state, visibility,
 * counters and audit fields, as a mutable bean with a getter and setter for each. Most Strings
 * start empty, but title starts null because it has no initializer, and contentLanguage starts at
 * 1 while the other ints start at 0. Publication is stored twice, as publishedDate text and as the
 * publishedTimestamp long, and the class never derives one from the other.
 */
package com.jalrerex.noahmembers.models;

public class DailyConfessions {
    /**
     * These four ints have no initializer and read 0 until set; published is an int, not a
     * boolean.
     */
    int id,writerId,published,ministryId;
    /**
     * title is the only String here with no initializer, so getTitle returns null on a new
     * instance while getContent, getWriter and the rest return empty strings.
     */
    String title,publishedDate="",content="",writer="",confession="",imageUrl="",localImageUrl="";
    int visibleTo=0,createdBy=0,updatedBy=0,archivedBy =0,archived=0;
    /**
     * A long, so values past 2147483647, the int maximum, fit without overflow; it starts at 0.
     */
    long publishedTimestamp;
    String createdAt="",updatedAt="";
    /**
     * counter and isFavorite are plain stored ints; nothing here increments counter or limits
     * isFavorite to 0 or 1.
     */
    int counter=0;
    int isFavorite=0;
    /**
     * Starts at 1 rather than 0, so an entry whose language is never set returns 1 from
     * getContentLanguage.
     */
    int contentLanguage=1;

    public int getArchived() {
        return archived;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getConfession() {
        return confession;
    }

    public String getContent() {
        return content;
    }

    public int getContentLanguage() {
        return contentLanguage;
    }

    public int getCounter() {
        return counter;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    /**
     * localImageUrl is stored apart from imageUrl; setting one leaves the other unchanged.
     */
    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public int getMinistryId() {
        return ministryId;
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

    public String getWriter() {
        return writer;
    }

    public int getWriterId() {
        return writerId;
    }

    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setConfession(String confession) {
        this.confession = confession;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentLanguage(int contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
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

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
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

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public void setWriterId(int writerId) {
        this.writerId = writerId;
    }


}
