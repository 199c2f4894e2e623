/*
 * Holds one ministry record as plain values: contact details, a display color and picture, three
 * key strings, and archive and audit fields, each reached through its own accessor. Every String
 * starts as "" and every int as 0, so an instance that was never filled reads as empty rather than
 * null. Implementing Serializable lets a whole instance pass through Java serialization, for
 * example as an Intent or Bundle extra.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A ministry as the ministries table holds it.
 */
public class Ministry implements Serializable {
    /**
     * The fields are package-private, so code in the same package can set them directly; through
     * the public accessors, a string getter returns "" and an int getter 0 until a setter stores
     * something else.
     */
    String address = "";
    String color = "";
    String country = "";
    String countryCode = "";
    String email = "";
    int id = 0;
    String localImageUrl = "";
    String mailgunKey = "";
    String name = "";
    String phone = "";
    String picture = "";
    String plivoKey = "";
    String razorpayKey = "";
    /**
     * archived is an int flag, not a boolean. archivedAt, archivedBy, createdAt, createdBy and
     * updatedAt have public getters but no public setters, so outside this package they keep their
     * defaults.
     */
    int archived = 0;
    String archivedAt = "";
    int archivedBy = 0;
    String createdAt = "";
    int createdBy = 0;
    String updatedAt = "";
    /**
     * selected is the one boolean here and starts false; isSelected and setSelected read and write
     * it independently of the other values.
     */
    boolean selected = false;

    public String getAddress() {
        return address;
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

    public String getColor() {
        return color;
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

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getMailgunKey() {
        return mailgunKey;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    public String getPlivoKey() {
        return plivoKey;
    }

    public String getRazorpayKey() {
        return razorpayKey;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setMailgunKey(String mailgunKey) {
        this.mailgunKey = mailgunKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPlivoKey(String plivoKey) {
        this.plivoKey = plivoKey;
    }

    public void setRazorpayKey(String razorpayKey) {
        this.razorpayKey = razorpayKey;
    }
}
