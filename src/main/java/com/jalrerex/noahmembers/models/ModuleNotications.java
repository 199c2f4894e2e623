/*
 * Holds one notification record as a plain mutable bean. It carries identifiers (id, ministryId,
 * componentId, notificationId and its string form), the title, message and photo URL, recipient
 * and per-platform sent and clicked counts, and created, updated and archived audit values. Every
 * getter returns its field directly and every setter overwrites it with no validation, so values
 * go in and come out unchanged. Only the implicit no-argument constructor exists, and every field
 * starts as 0 or an empty string rather than null.
 */
package com.jalrerex.noahmembers.models;

public class ModuleNotications {
    /**
     * The fields are package-private, so code in the same package can read and write them directly
     * and skip any logic later added to a setter.
     */
    int id=0;
    int ministryId=0;
    int componentId=0;
    int compoenent=0;
    String title="";
    String message="";
    String photoUrl="";
    /**
     * The counts are plain ints with no link to one another: nothing checks that androidCount plus
     * iosCount equals recipientCount, or that a clicked count stays at or under its matching
     * count.
     */
    int recipientCount=0;
    int androidCount=0;
    int androidClicked=0;
    int iosCount=0;
    int iosClicked=0;
    int createdBy=0;
    /**
     * createdOn is held as text, not as a date type, so whatever format the caller supplies is
     * stored and returned as is.
     */
    String createdOn="";
    int updatedBy=0;





    public int getAndroidClicked() {
        return androidClicked;
    }

    public int getAndroidCount() {
        return androidCount;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public int getBookId() {
        return bookId;
    }

    public int getCompoenent() {
        return compoenent;
    }

    public int getComponentId() {
        return componentId;
    }

    public String getComponentName() {
        return componentName;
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

    public int getIosClicked() {
        return iosClicked;
    }

    public int getIosCount() {
        return iosCount;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public String getMessage() {
        return message;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getRecipientCount() {
        return recipientCount;
    }

    /**
     * strNotificationId and notificationId are separate fields, and setting one leaves the other
     * unchanged, so callers must keep the two consistent themselves.
     */
    public String getStrNotificationId() {
        return strNotificationId;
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

    public void setAndroidClicked(int androidClicked) {
        this.androidClicked = androidClicked;
    }

    public void setAndroidCount(int androidCount) {
        this.androidCount = androidCount;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setCompoenent(int compoenent) {
        this.compoenent = compoenent;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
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

    public void setIosClicked(int iosClicked) {
        this.iosClicked = iosClicked;
    }

    public void setIosCount(int iosCount) {
        this.iosCount = iosCount;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRecipientCount(int recipientCount) {
        this.recipientCount = recipientCount;
    }

    public void setStrNotificationId(String strNotificationId) {
        this.strNotificationId = strNotificationId;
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
     * These fields sit after the methods but still get their initial values at construction,
     * because Java runs all field initializers in textual order before the constructor body. On a
     * fresh object getUpdatedOn returns an empty string, not null, and getIsArchived returns 0.
     */
    String updatedOn="";
    int isArchived=0;
    int archivedBy=0;
    String archivedOn="";
    String componentName="";
    int bookId=0;
    String strNotificationId="";
    int notificationId=0;
}
