/*
 * Holds one kid record as flat fields: names, salutation, gender, birth date, blood group, picture
 * links, owner and audit ids, and local sync fields. Every field has a setter and most also have a
 * getter. Every String starts empty and every int starts at 0, so an unset field never reads as
 * null.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A kid from the top-level kids object of GET member/details.
 */
public class Kids implements Serializable {
    /**
     * Stored as text and not derived from dateofBirth, so the two agree only if callers set both
     * consistently.
     */
    String age = "";
    String bloodGroup = "";
    String createdAt = "";
    int createdBy = 0;
    String dateofBirth = "";
    /**
     * Set through setFailed and setFailureMessage; neither has a getter here, though Java
     * serialization still writes both as non-transient fields.
     */
    int failed = 0;
    String failureMessage = "";
    String firstName = "";
    String gender = "";
    /**
     * Defaults to 0, and this class cannot tell that default apart from a real id of 0.
     */
    int id = 0;
    String lastName = "";
    /**
     * A second id beside id; the two are separate fields, so a record can carry one while the
     * other is still 0.
     */
    int localId = 0;
    /**
     * Separate from picture, so both links can be held and read independently.
     */
    String localImageUrl = "";
    String middleName = "";
    int ministryId = 0;
    String picture = "";
    String salutation = "";
    /**
     * An int, not a boolean; isSync returns it unchanged, so callers must compare it with a
     * number.
     */
    int sync = 0;
    int userId = 0;

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getDateofBirth() {
        return dateofBirth;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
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

    public String getMiddleName() {
        return middleName;
    }

    public String getPicture() {
        return picture;
    }

    public String getSalutation() {
        return salutation;
    }

    public int isSync() {
        return sync;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public void setFailed(int failed) {
        this.failed = failed;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
