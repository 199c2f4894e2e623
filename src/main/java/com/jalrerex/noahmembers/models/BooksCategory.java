/*
 * Holds one book category record as mutable fields with a no-arg constructor and direct getters
 * and setters. It stores ids, a parent link, a book count, title, description, photo, two language
 * fields, a publish window, a status and audit stamps. Every setter stores its argument as given.
 * No method compares the publish dates, checks the parent link or recomputes the count, and the
 * publish window and audit times are plain strings.
 */
package com.jalrerex.noahmembers.models;

public class BooksCategory {
    /**
     * These four have no initializer and start at 0; bookCount is stored as given, not counted
     * from any list.
     */
    int id, ministryId, categoryId, bookCount;
    /**
     * contentLanguage (an int) and language (a String) are separate fields, and the class never
     * keeps them in step with each other.
     */
    int contentLanguage = 0;
    String title = "";
    /**
     * parentId is a plain int, separate from categoryId and id, and the class does not resolve or
     * check it.
     */
    int parentId = 0;
    String description = "";
    String photo = "";
    String language = "";
    /**
     * Start and end are independent strings, and nothing checks that start comes before end.
     */
    String publishStart = "";
    String publishEnd = "";
    int status = 0;
    int createdBy = 0;
    String createdOn = "";
    int updatedBy = 0;
    String updatedOn = "";
    /**
     * Archive state is an int flag defaulting to 0, and this class has no archive timestamp field.
     */
    int isArchived = 0;

    public BooksCategory() {

    }

    public int getBookCount() {
        return bookCount;
    }

    public int getCategoryId() {
        return categoryId;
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

    public int getId() {
        return id;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public String getLanguage() {
        return language;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public int getParentId() {
        return parentId;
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

    public int getStatus() {
        return status;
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

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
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

    public void setStatus(int status) {
        this.status = status;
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
