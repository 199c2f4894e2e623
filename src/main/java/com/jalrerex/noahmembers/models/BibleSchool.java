/*
 * Holds one record as plain mutable state: identifiers, text, counts, audit stamps, archive
 * stamps, two donation amounts and a plan start date. Each field is exposed through a getter and a
 * setter that assigns it directly. No method validates, converts or cross-checks values, so any
 * relation between fields, such as between archived and archivedAt, is left to the callers that
 * fill the object. Timestamps and the plan start date are kept as raw strings and never parsed
 * here.
 */
package com.jalrerex.noahmembers.models;

public class BibleSchool {
    /**
     * None of these five has an initializer, so a fresh object holds 0 in each. The fields are
     * package-private, so classes in the same package can read and write them without going
     * through the accessors.
     */
    int id, ministryId, archived, type, maxStepsPerDay;
    /**
     * The = "" applies only to description. name starts as null, so callers that concatenate or
     * compare name must handle a value that was never set.
     */
    String name, description = "";
    int stepsCount = 0;
    String imageUrl = "";
    int createdBy = 0;
    String createdAt = "";
    int updatedBy = 0;
    String updatedAt = "";
    int archivedBy = 0;
    String archivedAt = "";
    /**
     * Neither amount has an initializer, so both start at 0.0. The class keeps them independent
     * and never derives one from the other.
     */
    double donationAmount, donationAmountUSD;
    String planStartDate = "";

    public int getArchived() {
        return archived;
    }

    public String getArchivedAt() {
        return archivedAt;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getDescription() {
        return description;
    }

    public double getDonationAmount() {
        return donationAmount;
    }

    public double getDonationAmountUSD() {
        return donationAmountUSD;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMaxStepsPerDay() {
        return maxStepsPerDay;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getName() {
        return name;
    }

    public String getPlanStartDate() {
        return planStartDate;
    }

    public int getStepsCount() {
        return stepsCount;
    }

    public int getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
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

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDonationAmount(double donationAmount) {
        this.donationAmount = donationAmount;
    }

    public void setDonationAmountUSD(double donationAmountUSD) {
        this.donationAmountUSD = donationAmountUSD;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaxStepsPerDay(int maxStepsPerDay) {
        this.maxStepsPerDay = maxStepsPerDay;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanStartDate(String planStartDate) {
        this.planStartDate = planStartDate;
    }

    public void setStepsCount(int stepsCount) {
        this.stepsCount = stepsCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }
}
