/*
 * Holds one thread message as a mutable bean. Each getter and setter stores or returns its field
 * unchanged, with no validation or conversion. Number fields start at 0 and text fields start as
 * the empty string, so a new instance never yields null unless a setter is given null. The only
 * logic is toString, which writes out every field for logging. equals is not overridden, so two
 * instances holding the same values are still unequal under equals.
 */
package com.jalrerex.noahmembers.models;

public class ThreadMessage {
    /**
     * The fields are package-private, so other classes in this package can read or change them
     * directly without going through the accessors below.
     */
    int id = 0;
    int ministryId = 0;
    int appId = 0;
    /**
     * threadId, replyTo, creator and the other id fields are plain ints. Nothing here checks that
     * they refer to an existing thread, message or user, and 0 is accepted like any other value.
     */
    int threadId = 0;
    int sourceType = 0;
    String sourceTypeText = "";
    String message = "";
    int replyTo = 0;
    String replyInfo = "";
    int isFromMinistry = 0;
    int creator = 0;
    /**
     * This is the only field with a non-zero default. A new message starts with it at 1 until
     * setIsInQueue stores something else.
     */
    int isInQueue = 1;
    String created = "";
    /**
     * archived and archivedOn are set independently, so setArchived does not fill in archivedOn
     * and the two can disagree.
     */
    int archived = 0;
    /**
     * No method here increments this count. It changes only when setFailedCount stores a new
     * value.
     */
    int failedCount = 0;
    String archivedOn = "";
    String creatorInfo = "";
    /**
     * attachments and the singular attachment below are separate fields. Setting one leaves the
     * other untouched, and toString prints both.
     */
    String attachments = "";
    int broadcastId = 0;
    String broadcastInfo ="";
    /**
     * localUrl and localId are kept apart from id. toString prints localId first, ahead of id.
     */
    String localUrl = "";
    int localId = 0;

    int  attachmentType = 0;
    String attachment = "";


    public int getAppId() {
        return appId;
    }

    public int getArchived() {
        return archived;
    }

    public String getArchivedOn() {
        return archivedOn;
    }
    public String getAttachment() {
        return attachment;
    }
    public int getAttachmentType() {
        return attachmentType;
    }

    public String getAttachments() {
        return attachments;
    }

    public int getBroadcastId() {
        return broadcastId;
    }

    public String getBroadcastInfo() {
        return broadcastInfo;
    }

    public String getCreated() {
        return created;
    }

    public int getCreator() {
        return creator;
    }

    public String getCreatorInfo() {
        return creatorInfo;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public int getId() {
        return id;
    }

    public int getIsFromMinistry() {
        return isFromMinistry;
    }

    public int getIsInQueue() {
        return isInQueue;
    }

    public int getLocalId() {
        return localId;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getMessage() {
        return message;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getReplyInfo() {
        return replyInfo;
    }

    public int getReplyTo() {
        return replyTo;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getSourceTypeText() {
        return sourceTypeText;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setAttachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public void setBroadcastId(int broadcastId) {
        this.broadcastId = broadcastId;
    }

    public void setBroadcastInfo(String broadcastInfo) {
        this.broadcastInfo = broadcastInfo;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setCreatorInfo(String creatorInfo) {
        this.creatorInfo = creatorInfo;
    }
    public void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFromMinistry(int isFromMinistry) {
        this.isFromMinistry = isFromMinistry;
    }

    /**
     * Any int is accepted, so nothing limits this flag to 0 or 1.
     */
    public void setIsInQueue(int isInQueue) {
        this.isInQueue = isInQueue;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    /**
     * The text is stored exactly as given, null included. With null here, toString prints
     * message='null', because string concatenation turns null into that text.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setReplyInfo(String replyInfo) {
        this.replyInfo = replyInfo;
    }

    public void setReplyTo(int replyTo) {
        this.replyTo = replyTo;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceTypeText(String sourceTypeText) {
        this.sourceTypeText = sourceTypeText;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, except localId, which comes first. Text values
        // sit inside single quotes with no escaping, so a message that contains a quote is copied
        // into the output as it is.
        return "ThreadMessage{" +
                "localId=" + localId +
                ", id=" + id +
                ", ministryId=" + ministryId +
                ", appId=" + appId +
                ", threadId=" + threadId +
                ", sourceType=" + sourceType +
                ", sourceTypeText='" + sourceTypeText + '\'' +
                ", message='" + message + '\'' +
                ", replyTo=" + replyTo +
                ", replyInfo='" + replyInfo + '\'' +
                ", isFromMinistry=" + isFromMinistry +
                ", creator=" + creator +
                ", isInQueue=" + isInQueue +
                ", created='" + created + '\'' +
                ", archived=" + archived +
                ", failedCount=" + failedCount +
                ", archivedOn='" + archivedOn + '\'' +
                ", creatorInfo='" + creatorInfo + '\'' +
                ", attachments='" + attachments + '\'' +
                ", broadcastId=" + broadcastId +
                ", broadcastInfo='" + broadcastInfo + '\'' +
                ", localUrl='" + localUrl + '\'' +
                ", attachmentType=" + attachmentType +
                ", attachment='" + attachment + '\'' +
                '}';
    }
}
