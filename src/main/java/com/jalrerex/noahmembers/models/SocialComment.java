/*
 * Holds one comment or reply on a social item as mutable fields: the item it belongs to through
 * component and componentId, author and member info, text, a like count, int state flags,
 * attachment data, and audit and archive stamps. Getters return the stored value, and setters
 * overwrite it with no checks, so the flag ranges given beside the fields are not enforced. Fields
 * are package-private and start at 0 or an empty string.
 */
package com.jalrerex.noahmembers.models;

public class SocialComment {

    int id= 0;
    int ministryId= 0;
    /**
     * memberId and createdBy are both ints with no link between them; setting one leaves the other
     * as it was.
     */
    int memberId = 0;
    /**
     * component and componentId are stored separately and both default to 0. Nothing here checks
     * that the pair refers to an existing item.
     */
    int component= 0;
    int componentId= 0;
    String content= "";
    /**
     * setLikes replaces likes wholesale. isLikedByMe below is a separate flag and does not change
     * this count.
     */
    int likes= 0;

    int createdBy= 0;
    String createdOn= "";
    int updatedBy= 0;
    String updatedOn= "";

    int archivedBy= 0;
    String archivedOn= "";
    int isArchived= 0;
    /**
     * memberInfo and attachmentData are opaque strings, empty by default, and no parsing is done
     * on them here.
     */
    String memberInfo= "";

    int isLikedByMe = 0;
    int hasReply = 0; // 1 if the comment has a reply, else 0
    int isFromMinistry = 0; // 1 if the ministry wrote the message, else 0
    /**
     * setType accepts any int, so values other than 0 and 1 can be stored. Storing type 1 on a
     * reply does not set hasReply on any other comment.
     */
    int type   =0; // Comment = 0, Reply = 1
    String attachmentData ="";
    /**
     * profileVerified is another int flag defaulting to 0. It changes only through
     * setProfileVerified or direct package access.
     */
    int profileVerified = 0;

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public String getAttachmentData() {
        return attachmentData;
    }

    public int getComponent() {
        return component;
    }

    public int getComponentId() {
        return componentId;
    }

    public String getContent() {
        return content;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getHasReply() {
        return hasReply;
    }

    public int getId() {
        return id;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public int getIsFromMinistry() {
        return isFromMinistry;
    }

    public int getIsLikedByMe() {
        return isLikedByMe;
    }

    public int getLikes() {
        return likes;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberInfo() {
        return memberInfo;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public int getProfileVerified() {
        return profileVerified;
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

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setAttachmentData(String attachmentData) {
        this.attachmentData = attachmentData;
    }

    public void setComponent(int component) {
        this.component = component;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setHasReply(int hasReply) {
        this.hasReply = hasReply;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setIsFromMinistry(int isFromMinistry) {
        this.isFromMinistry = isFromMinistry;
    }

    public void setIsLikedByMe(int isLikedByMe) {
        this.isLikedByMe = isLikedByMe;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberInfo(String memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setProfileVerified(int profileVerified) {
        this.profileVerified = profileVerified;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
