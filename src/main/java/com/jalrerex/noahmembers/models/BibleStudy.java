/*
 * Holds one study record as mutable package-private fields with direct getters and setters: ids,
 * name and description, a step count and per-day step limit, an image, audit and archive stamps,
 * and two donation amounts. The field set matches the school record except that there is no plan
 * start date, and nothing is shared or converted between the two types. Setters store what they
 * receive without checks.
 */
package com.jalrerex.noahmembers.models;

public class BibleStudy {
    /**
     * All five start at 0 because none has an initializer. A maxStepsPerDay of 0 is simply the
     * unset value, and no method here treats it as a limit.
     */
    int id, ministryId, archived, type, maxStepsPerDay;
    /**
     * Only description gets the empty string; name remains null until setName is called.
     */
    String name, description = "";
    /**
     * Kept apart from any step list, and nothing here recounts it, so it stays whatever the caller
     * last set, or 0 by default.
     */
    int stepsCount = 0;
    String imageUrl = "";
    int createdBy = 0;
    String createdAt = "";
    int updatedBy = 0;
    String updatedAt = "";
    int archivedBy = 0;
    String archivedAt = "";
    /**
     * Both start at 0.0 and are stored independently; no rate or conversion links them in this
     * class.
     */
    double donationAmount, donationAmountUSD;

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
