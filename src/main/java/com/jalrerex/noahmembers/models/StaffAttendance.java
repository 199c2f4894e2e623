/*
 * Holds one staff attendance record as plain mutable state: identifiers, expected and actual in
 * and out times, status flags and a pay amount. Each field is read and written through a matching
 * getter and setter that does no checks or conversions. Every field starts at 0, 0.0 or the empty
 * string, so a new record returns no null from any getter until a caller passes null to a setter.
 * Fields are package-private, so other classes in this package can also read or assign them
 * directly and skip the accessors.
 */
package com.jalrerex.noahmembers.models;

public class StaffAttendance {
    /**
     * The numeric identifiers default to 0, and this class gives no way to tell that default apart
     * from a real value of 0.
     */
    int id=0;
    int ministryId=0;
    int shift=0;
    int staffId=0;
    int scannedByIn=0;
    int scannedByOut=0;
    int createdBy=0;
    String created="";
    /**
     * Times and the date are kept as raw strings that nothing here parses or validates, so their
     * format is whatever the filling code stores, and an unset value reads as the empty string.
     */
    String expectedInTime="";
    String actualInTime="";
    String expectedOutTime="";
    String actualOutTime="";
    String date="";
    String inReason="";
    String outReason="";
    /**
     * Status markers such as isLate and isGoingEarly are ints, not booleans, and nothing here
     * limits their range, so any int stored comes back unchanged.
     */
    int isLate=0;
    int isGoingEarly=0;
    String inUDID="";
    String outUDID="";
    int isLeave=0;
    int isAbsent=0;
    int isWeeklyOff=0;
    /**
     * perDaysalary is a String while amount is a double, so any arithmetic that combines them
     * needs a parse step outside this class.
     */
    String perDaysalary="";
    String inModel="";
    String outModel="";
    int maualScanning=0;
    int isProcessed=0;
    String archinvedOn="";
    int archivedBy=0;
    int isArchived=0;
    int amountType=0;
    /**
     * amount starts at 0.0 and, as a double, cannot hold every decimal exactly, for example 0.1 +
     * 0.2 evaluates to 0.30000000000000004.
     */
    double amount=0;
    String comment="";
    int isHalfDay=0;
    String halfDayReason="";

    /**
     * Applies only the field initializers, and the record is filled afterwards through the
     * setters.
     */
    public StaffAttendance() {
    }

    /**
     * Getters return the stored value as it is, and because String is immutable a caller cannot
     * change the record through a returned string.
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

    public String getCreated() {
        return created;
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

    public int getIsProcessed() {
        return isProcessed;
    }

    public int getIsWeeklyOff() {
        return isWeeklyOff;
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

    /**
     * Setters assign without null checks, so passing null replaces the empty default and the
     * matching getter then returns null.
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

    public void setCreated(String created) {
        this.created = created;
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

    public void setIsProcessed(int isProcessed) {
        this.isProcessed = isProcessed;
    }

    public void setIsWeeklyOff(int isWeeklyOff) {
        this.isWeeklyOff = isWeeklyOff;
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
}
