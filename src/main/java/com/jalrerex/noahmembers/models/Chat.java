/*
 * Carries one chat message and its metadata as a mutable bean whose fields are split between the
 * top and the bottom of the class. Each getter returns its field and each setter overwrites it
 * with no validation. Strings start empty and ints start at 0; id and isFromMinistry have no
 * initializer and take Java's default of 0, so no getter on a new instance returns null.
 */
package com.jalrerex.noahmembers.models;

public class Chat {
    /**
     * isFromMinistry is an int, not a boolean, so callers compare it against numbers; nothing here
     * limits it to 0 or 1.
     */
    int id,isFromMinistry;
    String message="";
    /**
     * The ids linking a message to a broadcast, a component and a member are plain ints; 0 is both
     * the default and what an unlinked reference reads as, since no other marker is kept.
     */
    int broadcastId=0,component=0,componentId=0,memberId=0,createdBy=0;
    String createdOn="";
    /**
     * updatedByType is stored beside updatedBy with no rule tying the two; setting one leaves the
     * other unchanged.
     */
    int updatedBy=0,updatedByType=0;

    String updatedOn="";

    public int getArchived() {
        return archived;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public int getBroadcastId() {
        return broadcastId;
    }

    /**
     * broadcastInfo, creatorInfo and updatorInfo are kept as strings and never parsed here, so
     * reading any structure inside them is up to the caller.
     */
    public String getBroadcastInfo() {
        return broadcastInfo;
    }

    public int getComponent() {
        return component;
    }

    public int getComponentId() {
        return componentId;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getCreatorInfo() {
        return creatorInfo;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public int getId() {
        return id;
    }

    /**
     * inReplyToMessage is an int reference to another message; it starts at 0, and nothing here
     * checks that the referenced message exists.
     */
    public int getInReplyToMessage() {
        return inReplyToMessage;
    }

    public int getIsFromMinistry() {
        return isFromMinistry;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMessage() {
        return message;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public int getUpdatedByType() {
        return updatedByType;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getUpdatorInfo() {
        return updatorInfo;
    }

    public String getUpdatorName() {
        return updatorName;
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

    public void setBroadcastId(int broadcastId) {
        this.broadcastId = broadcastId;
    }

    public void setBroadcastInfo(String broadcastInfo) {
        this.broadcastInfo = broadcastInfo;
    }

    public void setComponent(int component) {
        this.component = component;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setCreatorInfo(String creatorInfo) {
        this.creatorInfo = creatorInfo;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInReplyToMessage(int inReplyToMessage) {
        this.inReplyToMessage = inReplyToMessage;
    }

    public void setIsFromMinistry(int isFromMinistry) {
        this.isFromMinistry = isFromMinistry;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedByType(int updatedByType) {
        this.updatedByType = updatedByType;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setUpdatorInfo(String updatorInfo) {
        this.updatorInfo = updatorInfo;
    }

    public void setUpdatorName(String updatorName) {
        this.updatorName = updatorName;
    }

    /**
     * These fields sit after the methods but are initialized at construction, so every getter
     * above returns an empty string or 0, not null, on a new Chat.
     */
    String broadcastInfo="", creatorInfo="",updatorInfo="";
    String creatorName="",updatorName="";
    int inReplyToMessage=0,archived=0,archivedBy=0;
    String archivedOn="";
    int isRead=0;

}
