/*
 * Holds the profile values of a member who wrote a NoahGram post or comment: first, middle and
 * last name, photo, about-me text, mobile number with country code, a salutation code, and int
 * flags for following and profile verification. Strings start as "" and ints as 0, so an instance
 * that is only partly filled still returns non-null values unless a setter was given null.
 * Serializable lets it be passed through Java serialization.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * The author of a NoahGram post or comment (member_info).
 */
public class NoahGramMember implements Serializable {
    String aboutMe = "";
    String countryCode = "";
    String firstName = "";
    int id = 0;
    /**
     * isFollowing and profileVerified are ints rather than booleans, so callers compare them with
     * a number; 0 is what an unset instance reports.
     */
    int isFollowing = 0;
    String lastName = "";
    String middleName = "";
    /**
     * countryCode, mobileNo and salutation have public setters but no public getters, so code
     * outside the package can write them but not read them back.
     */
    String mobileNo = "";
    String photo = "";
    int profileVerified = 0;
    int salutation = 0;

    public String getAboutMe() {
        return aboutMe;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getPhoto() {
        return photo;
    }

    public int getProfileVerified() {
        return profileVerified;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public void setSalutation(int salutation) {
        this.salutation = salutation;
    }
}
