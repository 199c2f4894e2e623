/*
 * Holds one donation receipt as a mutable record: amount and payment details, cheque fields, the
 * donating member with display name and number, an optional event, visibility flags and a status.
 * It also keeps audit columns that pair each actor id with an actor type for create, update and
 * archive. The getters and setters read or write one field each, with no validation. Fields that
 * describe the same fact, such as memberId and memberName or eventId and eventName, agree only if
 * the caller sets both.
 */
package com.jalrerex.noahmembers.models;

public class Receipts {
    /**
     * id, amount, memberId, paymentType, status, createdBy, createdByType and ministryId have no
     * initializer and start at 0. createdAt starts as null, while updatedAt and archivedAt start
     * as empty strings.
     */
    int id;
    String comment = "";
    /**
     * amount is a binary double, so decimal sums are not exact; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    double amount;
    String paymentInfo = "";
    String paymentId = "";
    String photoUrl = "";
    int memberId;
    /**
     * isHidden and isHiddenByMember are separate int flags, both 0 by default; setting one leaves
     * the other unchanged.
     */
    int isHidden = 0;
    String donationDate = "";
    int paymentType;
    /**
     * chequeNumber is an int, so it holds values only up to 2,147,483,647. The cheque date, bank
     * and branch are plain strings with no format checks.
     */
    int chequeNumber = 0;
    String chequeDate = "";
    String bank = "";
    String branch = "";
    int status;
    String createdAt;
    int createdBy;
    /**
     * Each actor id has a matching type field: createdBy with createdByType, updatedBy with
     * updatedByType, and archivedBy with archivedByType. Each setter writes only one of the pair,
     * so both must be set.
     */
    int createdByType;
    int updatedBy = 0;
    String updatedAt = "";
    int updatedByType = 0;
    int archived = 0;
    String archivedAt = "";
    int archivedBy = 0;
    int archivedByType = 0;
    int ministryId;
    /**
     * memberName and memberNumber are stored beside memberId and are not looked up from it here.
     */
    String memberName = "";
    String memberNumber = "";
    int isHiddenByMember = 0;
    /**
     * eventId 0 with an empty eventName is the starting state; eventName is not looked up from
     * eventId here.
     */
    int eventId = 0;
    String eventName = "";

    public double getAmount() {
        return amount;
    }

    public int getArchived() {
        return archived;
    }

    public String getArchivedAt() {
        return archivedAt;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public int getArchivedByType() {
        return archivedByType;
    }

    public String getBank() {
        return bank;
    }

    public String getBranch() {
        return branch;
    }

    public String getChequeDate() {
        return chequeDate;
    }

    public int getChequeNumber() {
        return chequeNumber;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public int getCreatedByType() {
        return createdByType;
    }

    public String getDonationDate() {
        return donationDate;
    }

    public int getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public int getId() {
        return id;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public int getIsHiddenByMember() {
        return isHiddenByMember;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public int getUpdatedByType() {
        return updatedByType;
    }

    /**
     * Stores the double as given, with no rounding and no check for a negative or NaN value.
     */
    public void setAmount(double amount) {
        this.amount = amount;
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

    public void setArchivedByType(int archivedByType) {
        this.archivedByType = archivedByType;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setChequeDate(String chequeDate) {
        this.chequeDate = chequeDate;
    }

    public void setChequeNumber(int chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedByType(int createdByType) {
        this.createdByType = createdByType;
    }

    public void setDonationDate(String donationDate) {
        this.donationDate = donationDate;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public void setIsHiddenByMember(int isHiddenByMember) {
        this.isHiddenByMember = isHiddenByMember;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentInfo(String paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedByType(int updatedByType) {
        this.updatedByType = updatedByType;
    }
}
