/*
 * Holds one service request as mutable fields: the date as text and as a long timestamp, a type
 * code with its display text, up to three member id/name pairs, a target employee, location and
 * vehicle text, audit and archive stamps, online meeting details and a sync value. Getters return
 * fields as stored, and setters overwrite them without checks or links between fields. For
 * example, changing serviceDate leaves serviceDateTimestamp as it was.
 */
package com.jalrerex.noahmembers.models;

public class ServiceRequest {
    private int id;
    private int ministryId;
    /**
     * serviceDate has no initializer, so it is null until set, unlike the other text fields, which
     * start empty. serviceDateTimestamp starts at 0.
     */
    private String serviceDate;
    private long serviceDateTimestamp = 0;
    /**
     * serviceType and serviceTypeText are separate fields, and setting one does not change the
     * other. A caller that updates the code must also update the text to keep them matching.
     */
    private int serviceType;

    /**
     * The three member slots are plain numbered pairs with no array behind them. A slot left unset
     * reads as id 0 with an empty name, and nothing keeps an id and its name in step.
     */
    private int memberId1= 0;
    private String memberName1= "";

    private int memberId2= 0;
    private String memberName2= "";

    private int memberId3= 0;
    private String memberName3= "";

    /**
     * targetEmployeeId defaults to 0. employeeInfo further down is stored separately and is not
     * filled from this id.
     */
    private int targetEmployeeId= 0;
    /**
     * locationData and googleLocationId are independent strings, both empty by default, and no
     * parsing is done on them here.
     */
    private String locationData= "";

    private String googleLocationId= "";
    private String vehicle= "";

    private int createdBy= 0;
    private String createdOn= "";

    private int updatedBy= 0;
    private String updatedOn= "";

    /**
     * archived is an int flag, and setting it leaves archivedBy and archivedOn untouched.
     */
    private int archived=0;
    private int archivedBy= 0;
    private String archivedOn = "";

    private String employeeInfo= "";
    private String serviceTypeText= "";

    /**
     * These three meeting fields are package-private while the rest are private, so same-package
     * classes can write them without the setters.
     */
    String zoomLink = "";
    String zoomMeetingPswd = "";
    /**
     * The field name starts with get, so its accessors are getGetZoomMeetingId and
     * setGetZoomMeetingId. JavaBeans-style mapping will see the property under that doubled name.
     */
    String getZoomMeetingId = "";

    /**
     * sync has no initializer and so starts at 0; setSync accepts any int.
     */
    private int sync;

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

    public String getEmployeeInfo() {
        return employeeInfo;
    }

    public String getGetZoomMeetingId() {
        return getZoomMeetingId;
    }

    public String getGoogleLocationId() {
        return googleLocationId;
    }

    public int getId() {
        return id;
    }

    public String getLocationData() {
        return locationData;
    }

    public int getMemberId1() {
        return memberId1;
    }

    public int getMemberId2() {
        return memberId2;
    }

    public int getMemberId3() {
        return memberId3;
    }

    public String getMemberName1() {
        return memberName1;
    }

    public String getMemberName2() {
        return memberName2;
    }

    public String getMemberName3() {
        return memberName3;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public long getServiceDateTimestamp() {
        return serviceDateTimestamp;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getServiceTypeText() {
        return serviceTypeText;
    }

    public int getSync() {
        return sync;
    }

    public int getTargetEmployeeId() {
        return targetEmployeeId;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getZoomLink() {
        return zoomLink;
    }

    public String getZoomMeetingPswd() {
        return zoomMeetingPswd;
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

    public void setEmployeeInfo(String employeeInfo) {
        this.employeeInfo = employeeInfo;
    }

    public void setGetZoomMeetingId(String getZoomMeetingId) {
        this.getZoomMeetingId = getZoomMeetingId;
    }

    public void setGoogleLocationId(String googleLocationId) {
        this.googleLocationId = googleLocationId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocationData(String locationData) {
        this.locationData = locationData;
    }

    public void setMemberId1(int memberId1) {
        this.memberId1 = memberId1;
    }

    public void setMemberId2(int memberId2) {
        this.memberId2 = memberId2;
    }

    public void setMemberId3(int memberId3) {
        this.memberId3 = memberId3;
    }

    public void setMemberName1(String memberName1) {
        this.memberName1 = memberName1;
    }

    public void setMemberName2(String memberName2) {
        this.memberName2 = memberName2;
    }

    public void setMemberName3(String memberName3) {
        this.memberName3 = memberName3;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setServiceDateTimestamp(long serviceDateTimestamp) {
        this.serviceDateTimestamp = serviceDateTimestamp;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeText(String serviceTypeText) {
        this.serviceTypeText = serviceTypeText;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTargetEmployeeId(int targetEmployeeId) {
        this.targetEmployeeId = targetEmployeeId;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public void setZoomLink(String zoomLink) {
        this.zoomLink = zoomLink;
    }

    public void setZoomMeetingPswd(String zoomMeetingPswd) {
        this.zoomMeetingPswd = zoomMeetingPswd;
    }
}
