/*
 * Holds one prayer request as a mutable record: the request text, the posting member and ministry,
 * counters for prayers, urgent marks and reports, closing and approval state, and background image
 * details. There is no declared constructor, so objects come from the implicit no-argument one and
 * are filled through setters. Each setter stores its value unchanged, without checks.
 */
package com.jalrerex.noahmembers.models;

public class PrayerRequestModel {
    /**
     * id, seconds, content, memberId and ministryId have no initializer, so they start as 0, 0L,
     * null, 0 and 0. getContent returns null until setContent is called.
     */
    int id;
    /**
     * seconds is a long, unlike the int fields, so it can hold values above the int limit of
     * 2,147,483,647.
     */
    long seconds;
    String content;
    int memberId;
    String memberName = "";
    int ministryId;
    /**
     * The three counters start at 0 and are only replaced whole by their setters. There is no
     * increment here, so adding one means calling the getter, adding, and calling the setter.
     */
    int prayerCount = 0;
    int urgentCount = 0;
    int reportedCount = 0;
    int createdBy = 0;
    String createdOn = "";
    int updatedBy = 0;
    String updatedOn = "";
    int isArchived = 0;
    /**
     * closed, isApproved and isArchived are int flags that accept any integer. setClosed does not
     * touch closedBy or closedOn, so closing a request needs all three setters.
     */
    int closed = 0;
    int closedBy = 0;
    String closedOn = "";
    int isApproved = 0;
    int type = 0;
    /**
     * The background image id, path and content are set independently; changing the id does not
     * refresh the path or content.
     */
    int backgroundImageId = 0;
    String backgroundImagePath = "";
    String backgroundImageContent = "";

    public String getBackgroundImageContent() {
        return backgroundImageContent;
    }

    public int getBackgroundImageId() {
        return backgroundImageId;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public int getClosed() {
        return closed;
    }

    public int getClosedBy() {
        return closedBy;
    }

    public String getClosedOn() {
        return closedOn;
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

    public int getId() {
        return id;
    }

    public int getIsApproved() {
        return isApproved;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public int getPrayerCount() {
        return prayerCount;
    }

    public int getReportedCount() {
        return reportedCount;
    }

    public long getSeconds() {
        return seconds;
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

    public int getUrgentCount() {
        return urgentCount;
    }

    public void setBackgroundImageContent(String backgroundImageContent) {
        this.backgroundImageContent = backgroundImageContent;
    }

    public void setBackgroundImageId(int backgroundImageId) {
        this.backgroundImageId = backgroundImageId;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    /**
     * Writes only the flag; the closing user and time keep whatever they held before.
     */
    public void setClosed(int closed) {
        this.closed = closed;
    }

    public void setClosedBy(int closedBy) {
        this.closedBy = closedBy;
    }

    public void setClosedOn(String closedOn) {
        this.closedOn = closedOn;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIsApproved(int isApproved) {
        this.isApproved = isApproved;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPrayerCount(int prayerCount) {
        this.prayerCount = prayerCount;
    }

    public void setReportedCount(int reportedCount) {
        this.reportedCount = reportedCount;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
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

    public void setUrgentCount(int urgentCount) {
        this.urgentCount = urgentCount;
    }
}
