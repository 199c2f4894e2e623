/*
 * Holds one prayer wall post as a mutable record: its text and language, the posting member both
 * as an id and as an optional Members object, counters, approval and closing state, display
 * strings, background image details and archive columns. Each getter and setter touches only its
 * own field. Related fields, such as memberId and members or contentLanguage and
 * contentLanguageText, agree only if the caller sets both.
 */
package com.jalrerex.noahmembers.models;

public class PrayerWall {
    /**
     * id, content, createdBy, seconds and updatedBy have no initializer and start as 0, null, 0,
     * 0L and 0.
     */
    int id;
    /**
     * Starts at 1, while contentLanguageText starts empty; the numeric language and its text form
     * are stored separately and never derived from each other.
     */
    int contentLanguage = 1;
    int memberId = 0;
    String content;
    int createdBy;
    long seconds;
    int isApproved = 0;
    int type = 0;
    /**
     * Counters start at 0 and change only through their setters, which replace the whole value.
     */
    int prayerCount = 0;
    int urgentCount = 0;
    int reportedCount = 0;
    int closed = 0;
    int closedBy = 0;
    int updatedBy;
    String closedOn = "";
    /**
     * memberInfo and prayerConnectInfo are free strings stored as given; no code here builds them
     * from other fields.
     */
    String memberInfo = "";
    String createdOn = "";
    String prayerConnectInfo = "";
    String contentLanguageText = "";
    String updatedOn = "";
    int archivedBy = 0;
    int backgroundImageId = 0;
    String backgroundImagePath = "";
    String backgroundImageContent = "";
    String archivedOn = "";

    /**
     * Stays null until setMembers is called, so getMembers returns null on any object made with
     * the implicit constructor that was never given one.
     */
    Members members;

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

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

    public int getContentLanguage() {
        return contentLanguage;
    }

    public String getContentLanguageText() {
        return contentLanguageText;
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

    public int getMemberId() {
        return memberId;
    }

    public String getMemberInfo() {
        return memberInfo;
    }

    public Members getMembers() {
        return members;
    }

    public String getPrayerConnectInfo() {
        return prayerConnectInfo;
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

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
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
     * Writes only the flag; closedBy and closedOn keep their values, so closing a post needs all
     * three setters.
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

    public void setContentLanguage(int contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public void setContentLanguageText(String contentLanguageText) {
        this.contentLanguageText = contentLanguageText;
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

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberInfo(String memberInfo) {
        this.memberInfo = memberInfo;
    }

    /**
     * Stores the given reference by plain assignment, so later changes to that Members object show
     * through getMembers. memberId is left as it was.
     */
    public void setMembers(Members members) {
        this.members = members;
    }

    public void setPrayerConnectInfo(String prayerConnectInfo) {
        this.prayerConnectInfo = prayerConnectInfo;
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
