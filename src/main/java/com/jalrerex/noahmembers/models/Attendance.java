/*
 * Holds one attendance record as plain fields, with a getter and a setter for each, and does no
 * parsing, validation or computation.
 */
package com.jalrerex.noahmembers.models;

public class Attendance {
    /**
     * Fields have package access, so other classes in the same package can read or write them
     * without the accessors. Every field starts at 0 or an empty string, so a new record returns
     * no nulls until a setter stores one.
     */
    int id =0;
    int ministryId =0;
    int staffId =0;
    int scannedByIn =0;
    int scannedByOut =0;
    int createdBy =0;
    /**
     * Dates and times are kept as strings exactly as given, and nothing here parses them or checks
     * their format.
     */
    String createdAt ="";
    String expectedInTime ="";
    String actualInTime ="";
    String expectedOutTime ="";
    String actualOutTime ="";
    String date ="";
    String inReason ="";
    String outReason ="";
    /**
     * The is-prefixed values are ints, and their setters accept any int, not only 0 and 1.
     */
    int isLate =0;
    int isGoingEarly =0;
    String inUDID ="";
    String outUDID ="";
    int isLeave =0;
    int isAbsent =0;
    int weeklyOff =0;
    /**
     * This value is a string, unlike amount, and nothing here converts it to a number.
     */
    String perDaysalary ="";
    String inModel ="";
    String outModel ="";
    int maualScanning =0;
    int isProcesses =0;
    String archinvedOn ="";
    int archivedBy =0;
    int isArchived =0;
    int amountType =0;
    /**
     * amount is a double, so sums and comparisons of it can show binary rounding.
     */
    double amount =0;
    String comment ="";
    int isHalfDay =0;
    String halfDayReason="";
    int shift =0;

    /**
     * Getters return the stored value directly; a String getter hands back the same reference that
     * the setter received.
     */
    public String getActualInTime() {
        return actualInTime;
    }

    public String getActualOutTime() {
        return actualOutTime;
    }

    public double getAmount() {
        return amount;
    }

    public int getAmountType() {
        return amountType;
    }

    public String getArchinvedOn() {
        return archinvedOn;
    }

    public int getArchivedBy() {
        return archivedBy;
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

    public String getDate() {
        return date;
    }

    public String getExpectedInTime() {
        return expectedInTime;
    }

    public String getExpectedOutTime() {
        return expectedOutTime;
    }

    public String getHalfDayReason() {
        return halfDayReason;
    }

    public int getId() {
        return id;
    }

    public String getInModel() {
        return inModel;
    }

    public String getInReason() {
        return inReason;
    }

    public String getInUDID() {
        return inUDID;
    }

    public int getIsAbsent() {
        return isAbsent;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public int getIsGoingEarly() {
        return isGoingEarly;
    }

    public int getIsHalfDay() {
        return isHalfDay;
    }

    public int getIsLate() {
        return isLate;
    }

    public int getIsLeave() {
        return isLeave;
    }

    public int getIsProcesses() {
        return isProcesses;
    }

    public int getMaualScanning() {
        return maualScanning;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getOutModel() {
        return outModel;
    }

    public String getOutReason() {
        return outReason;
    }

    public String getOutUDID() {
        return outUDID;
    }

    public String getPerDaysalary() {
        return perDaysalary;
    }

    public int getScannedByIn() {
        return scannedByIn;
    }

    public int getScannedByOut() {
        return scannedByOut;
    }

    public int getShift() {
        return shift;
    }

    public int getStaffId() {
        return staffId;
    }

    public int getWeeklyOff() {
        return weeklyOff;
    }

    /**
     * Setters overwrite the field without any check, so null, empty or out-of-range values are
     * stored as given.
     */
    public void setActualInTime(String actualInTime) {
        this.actualInTime = actualInTime;
    }

    public void setActualOutTime(String actualOutTime) {
        this.actualOutTime = actualOutTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountType(int amountType) {
        this.amountType = amountType;
    }

    public void setArchinvedOn(String archinvedOn) {
        this.archinvedOn = archinvedOn;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpectedInTime(String expectedInTime) {
        this.expectedInTime = expectedInTime;
    }

    public void setExpectedOutTime(String expectedOutTime) {
        this.expectedOutTime = expectedOutTime;
    }

    public void setHalfDayReason(String halfDayReason) {
        this.halfDayReason = halfDayReason;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInModel(String inModel) {
        this.inModel = inModel;
    }

    public void setInReason(String inReason) {
        this.inReason = inReason;
    }

    public void setInUDID(String inUDID) {
        this.inUDID = inUDID;
    }

    public void setIsAbsent(int isAbsent) {
        this.isAbsent = isAbsent;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setIsGoingEarly(int isGoingEarly) {
        this.isGoingEarly = isGoingEarly;
    }

    public void setIsHalfDay(int isHalfDay) {
        this.isHalfDay = isHalfDay;
    }

    public void setIsLate(int isLate) {
        this.isLate = isLate;
    }

    public void setIsLeave(int isLeave) {
        this.isLeave = isLeave;
    }

    public void setIsProcesses(int isProcesses) {
        this.isProcesses = isProcesses;
    }

    public void setMaualScanning(int maualScanning) {
        this.maualScanning = maualScanning;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setOutModel(String outModel) {
        this.outModel = outModel;
    }

    public void setOutReason(String outReason) {
        this.outReason = outReason;
    }

    public void setOutUDID(String outUDID) {
        this.outUDID = outUDID;
    }

    public void setPerDaysalary(String perDaysalary) {
        this.perDaysalary = perDaysalary;
    }

    public void setScannedByIn(int scannedByIn) {
        this.scannedByIn = scannedByIn;
    }

    public void setScannedByOut(int scannedByOut) {
        this.scannedByOut = scannedByOut;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    /**
     * Like the other setters, this one replaces only its own field and leaves the rest of the
     * record unchanged.
     */
    public void setWeeklyOff(int weeklyOff) {
        this.weeklyOff = weeklyOff;
    }
}
