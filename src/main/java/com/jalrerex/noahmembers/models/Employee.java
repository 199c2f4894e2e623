/*
 * Holds one employee record as a mutable, Serializable bean, with a getter and setter per field
 * that only read or assign it. No method validates, formats or derives anything: dates, phone
 * numbers, identifiers and bank details are stored as plain strings exactly as given. The fields
 * have package access, so same-package code can bypass the accessors. Several name, date and
 * contact fields have no initializer and stay null until set, while most others start as "" or 0.
 * isArchived and isSync return the same int fields as getArchived and getSync.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java object streams write an instance, and every field is a
 * primitive or String, so each one is included. No serialVersionUID is declared, so the runtime
 * derives one from the class structure; adding, removing or retyping a field changes it, and
 * streams written before the change can then no longer be read into this class.
 */
public class Employee implements Serializable {

    /**
     * id and localId are separate ints that both start at 0; nothing here assigns either one or
     * links them to each other.
     */
    int id;
    int localId;
    int userType;
    int ministryId;
    int locationId;
    /**
     * userId is initialized to 0, the same value that uninitialized int fields such as userType
     * and locationId already start with.
     */
    int userId = 0;
    /**
     * firstName has no initializer, so getFirstName returns null until it is set; the same holds
     * for gender, bloodGroup, maritalStatus, dateofBirth, lastName, salutation, mobileNumber,
     * dateOfJoining, createdAt and number.
     */
    String firstName;
    String gender;
    String bloodGroup;
    String maritalStatus;
    String dateofBirth;
    String lastName;
    String middleName = "";
    String salutation;
    String picture = "";
    String mobileNumber;
    String localImageUrl = "";
    /**
     * countryCode starts as "+91" rather than "", as does landlineCountryCode below, so an
     * instance whose codes are never set still returns "+91" for both.
     */
    String countryCode = "+91";
    String landlineNumber = "";
    String emailId = "";
    String designation = "";
    String anniversaryDate = "";
    String address = "";
    String label = "";
    String country = "";
    String dateOfJoining;
    String locationName = "";
    String locationInfo = "";
    String dateOfResignation = "";
    String panNumber = "";
    String remark = "";
    String aadharNumber = "";
    String bankName = "";
    String bankAccountNumber = "";
    String mircCode = "";
    String branchName = "";
    String ifscCode = "";
    String createdAt;
    /**
     * permissions is a single String; no method here splits or interprets it.
     */
    String permissions = "";
    String number;
    int updatedBy = 0;
    String updatedAt = "";
    int archived = 0;
    String archivedAt = "";
    int archivedBy = 0;
    int createdBy;
    /**
     * sync and failed are ints, not booleans, so any value can be stored.
     */
    int sync = 0;
    int failed = 0;
    String failureMessage = "";
    String landlineCountryCode = "+91";
    /**
     * Kept as an int; the class does not define which values mean true.
     */
    int isPastor = 0;
    /**
     * fullName is stored on its own and is not built from firstName, middleName and lastName, so
     * changing those leaves fullName as it was.
     */
    String fullName = "";
    String taskColor = "";


    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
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

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getDateOfJoining() {
        return dateOfJoining;
    }

    public String getDateOfResignation() {
        return dateOfResignation;
    }

    /**
     * Spelled with a lowercase "of" to match the dateofBirth field, unlike getDateOfJoining and
     * getDateOfResignation.
     */
    public String getDateofBirth() {
        return dateofBirth;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmailId() {
        return emailId;
    }

    public int getFailed() {
        return failed;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public int getIsPastor() {
        return isPastor;
    }

    public String getLabel() {
        return label;
    }

    public String getLandlineCountryCode() {
        return landlineCountryCode;
    }

    public String getLandlineNumber() {
        return landlineNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public int getLocalId() {
        return localId;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMiddleName() {
        return middleName;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getMircCode() {
        return mircCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNumber() {
        return number;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getPermissions() {
        return permissions;
    }

    public String getPicture() {
        return picture;
    }

    public String getRemark() {
        return remark;
    }

    public String getSalutation() {
        return salutation;
    }

    public int getSync() {
        return sync;
    }

    public String getTaskColor() {
        return taskColor;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Despite the "is" prefix, this returns the int archived field, the same value as getArchived,
     * so callers compare it with a number rather than testing a boolean.
     */
    public int isArchived() {
        return archived;
    }

    /**
     * Reads the same sync field as getSync, so the two always return the same value.
     */
    public int isSync() {
        return sync;
    }

    /**
     * Setters store their argument unchanged, including null, which replaces any "" or "+91"
     * default.
     */
    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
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

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public void setDateOfResignation(String dateOfResignation) {
        this.dateOfResignation = dateOfResignation;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * Setting failed does not touch failureMessage, so callers that need the two to agree must set
     * both.
     */
    public void setFailed(int failed) {
        this.failed = failed;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setIsPastor(int isPastor) {
        this.isPastor = isPastor;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLandlineCountryCode(String landlineCountryCode) {
        this.landlineCountryCode = landlineCountryCode;
    }

    public void setLandlineNumber(String landlineNumber) {
        this.landlineNumber = landlineNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setMircCode(String mircCode) {
        this.mircCode = mircCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTaskColor(String taskColor) {
        this.taskColor = taskColor;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * userType is stored as a raw int, and no constant or check here limits its range.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }
}
