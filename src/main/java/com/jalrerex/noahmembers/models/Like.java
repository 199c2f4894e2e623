/*
 * Holds one person's entry in a like listing: an id, name parts, phone country code and number,
 * photo, location, a reaction id and a verification flag, each read and written through a plain
 * getter and setter with no checks or conversion.
 */
package com.jalrerex.noahmembers.models;

public class Like {
    /**
     * Fields are package-private, so code in the same package can read or assign them directly
     * without going through the setters.
     */
    int id;
    String firdtName;
    String middleName;
    String lastname;
    String countryCode;
    String mobileNo;
    String photo;
    String location;
    /**
     * The two int fields start at 0, while every String field starts as null until its setter
     * runs.
     */
    int reactionId = 0;
    int profileVerified = 0;

    public String getCountryCode() {
        return countryCode;
    }

    public String getFirdtName() {
        return firdtName;
    }

    public int getId() {
        return id;
    }

    public String getLastname() {
        return lastname;
    }

    public String getLocation() {
        return location;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPhoto() {
        return photo;
    }

    public int getProfileVerified() {
        return profileVerified;
    }

    public int getReactionId() {
        return reactionId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFirdtName(String firdtName) {
        this.firdtName = firdtName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProfileVerified(int profileVerified) {
        this.profileVerified = profileVerified;
    }

    public void setReactionId(int reactionId) {
        this.reactionId = reactionId;
    }

    @Override
    public String toString() {
        return "Like{" +
                "id=" + id +
                ", firdtName='" + firdtName + '\'' +
                ", middleName='" + middleName + '\'' +
                ", lastname='" + lastname + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", photo='" + photo + '\'' +
                '}';
    }
}
