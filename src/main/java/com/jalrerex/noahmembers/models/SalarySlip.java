/*
 * Carries one salary slip as plain mutable fields: attendance counts for a period, money amounts,
 * processing and archive flags, and audit stamps. Every getter returns its field as stored, and
 * every setter overwrites it with no validation or cross-field update, so the object reflects only
 * what a caller writes. Fields are package-private, so other classes in this package can change
 * them without going through the setters.
 */
package com.jalrerex.noahmembers.models;

public class SalarySlip {
    int id = 0;
    int ministryId = 0;
    int  staffId = 0;

    /**
     * The attendance counts are independent ints. Nothing here checks that they are non-negative
     * or that they add up to the days between startDate and endDate.
     */
    int  presentCount = 0;
    int  leaveCount = 0;
    int  absentCount = 0;

    int weekOffCount = 0;
    int lateCount = 0;
    int earlyCount = 0;

    /**
     * The amounts are doubles, so sums over them can carry binary rounding error; for example, 0.1
     * plus 0.2 gives 0.30000000000000004.
     */
    double memo = 0;
    double bonus = 0;
    double salary = 0;
    /**
     * grandTotal is stored as given. No method here derives it from salary, bonus or memo, so
     * changing one of those leaves grandTotal as it was.
     */
    double grandTotal = 0;

    /**
     * Dates are kept as unparsed text and start as empty strings rather than null.
     */
    String startDate = "";
    String endDate = "";
    /**
     * isProcessed is an int flag, not a boolean, and setIsProcessed accepts any int. processedOn
     * is not updated along with it.
     */
    int  isProcessed = 0;

    String createdOn = "";
    /**
     * createdBy, updatedBy and archivedBy hold numeric ids that stay 0 until a setter runs.
     */
    int createdBy = 0;

    String updatedOn = "";
    int updatedBy  = 0;

    /**
     * Setting isArchived does not touch archivedOn or archivedBy, so those must be set separately.
     */
    int  isArchived = 0;
    String archivedOn = "";
    int archivedBy  = 0;
    String processedOn = "";

    public int getAbsentCount() {
        return absentCount;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public double getBonus() {
        return bonus;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getEarlyCount() {
        return earlyCount;
    }

    public String getEndDate() {
        return endDate;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public int getId() {
        return id;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public int getIsProcessed() {
        return isProcessed;
    }

    public int getLateCount() {
        return lateCount;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public double getMemo() {
        return memo;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public int getPresentCount() {
        return presentCount;
    }

    public String getProcessedOn() {
        return processedOn;
    }

    public double getSalary() {
        return salary;
    }

    public int getStaffId() {
        return staffId;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public int getWeekOffCount() {
        return weekOffCount;
    }

    public void setAbsentCount(int absentCount) {
        this.absentCount = absentCount;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setEarlyCount(int earlyCount) {
        this.earlyCount = earlyCount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setIsProcessed(int isProcessed) {
        this.isProcessed = isProcessed;
    }

    public void setLateCount(int lateCount) {
        this.lateCount = lateCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setMemo(double memo) {
        this.memo = memo;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPresentCount(int presentCount) {
        this.presentCount = presentCount;
    }

    public void setProcessedOn(String processedOn) {
        this.processedOn = processedOn;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setWeekOffCount(int weekOffCount) {
        this.weekOffCount = weekOffCount;
    }
}
