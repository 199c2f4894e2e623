/*
 * Holds one loan record for a ministry and a staff member: total amount, per-day installment,
 * amount paid so far, a paid flag, a description and created, updated and archived audit fields.
 * Each value is stored and returned unchanged by its getter and setter, and the class performs no
 * arithmetic between the amounts.
 */
package com.jalrerex.noahmembers.models;

public class Loan {
    int id = 0;
    int ministryId = 0;
    /**
     * Amounts are binary doubles, so sums of decimal values can be inexact: 0.1 + 0.2 gives
     * 0.30000000000000004 rather than 0.3.
     */
    double loanAmount = 0;
    double perDayInstallment = 0;
    double loanPaidAmount = 0;
    /**
     * isPaid is an independent int; setting loanPaidAmount equal to loanAmount does not change it,
     * and no setter compares the two.
     */
    int isPaid = 0;
    String description = "";
    int createdBy = 0;
    /**
     * Timestamps here are plain strings defaulting to empty, with no parsing or format check.
     */
    String createdOn = "";
    int updatedBy = 0;
    String updatedOn = "";
    int archived = 0;
    String archivedOn = "";
    int archivedBy = 0;
    /**
     * staffId defaults to 0 like every other numeric field, so 0 cannot be told apart from a value
     * that was never set.
     */
    int staffId = 0;

    public int getArchived() {
        return archived;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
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

    public int getIsPaid() {
        return isPaid;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public double getLoanPaidAmount() {
        return loanPaidAmount;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public double getPerDayInstallment() {
        return perDayInstallment;
    }

    public int getStaffId() {
        return staffId;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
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

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanPaidAmount(double loanPaidAmount) {
        this.loanPaidAmount = loanPaidAmount;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPerDayInstallment(double perDayInstallment) {
        this.perDayInstallment = perDayInstallment;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
