/*
 * Records one OTP issued for an event entry: the code, when it was created, the event and ministry
 * it belongs to, and the member it went to, with names, phone number and profile picture. Strings
 * default to "" and ints to 0, so a partly filled instance still returns non-null values unless a
 * setter was given null. Serializable lets a whole record be passed through Java serialization.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * An OTP issued for an event entry, as the otpHistory table holds it.
 */
public class OtpHistory implements Serializable {
    String createdOn = "";
    /**
     * eventId, memberId and ministryId link the OTP to other records by id; 0 is what an instance
     * reports when a link was never set. ministryId has a setter but no getter.
     */
    int eventId = 0;
    String firstName = "";
    int id = 0;
    String lastName = "";
    int memberId = 0;
    /**
     * memberName sits beside firstName, middleName and lastName. Nothing here derives one from the
     * others, so whatever fills the record has to set each of them.
     */
    String memberName = "";
    String middleName = "";
    int ministryId = 0;
    /**
     * otpValue is held as a String, so a code with leading zeros keeps them.
     */
    String otpValue = "";
    String phoneNumber = "";
    String profilePicture = "";

    public String getCreatedOn() {
        return createdOn;
    }

    public int getEventId() {
        return eventId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getOtpValue() {
        return otpValue;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }
}
