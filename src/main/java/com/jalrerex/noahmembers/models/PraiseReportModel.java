/*
 * Holds one praise report: the text, an optional video link, up to five photo strings, the
 * member's name, email, phone number and location, the creation time, the owning ministry id, and
 * int flags for closed and featured. Only getters are public. The package-private fields start as
 * "" or 0 and can be set only from within this package. Serializable lets an instance be passed
 * through Java serialization.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A praise report (testimonial).
 */
public class PraiseReportModel implements Serializable {
    String created = "";
    String email = "";
    /**
     * isClosed and isFeatured are ints rather than booleans, so callers compare them with a
     * number; an unset instance reports 0 for both.
     */
    int isClosed = 0;
    int isFeatured = 0;
    String location = "";
    String memberName = "";
    int ministryId = 0;
    String phoneNumber = "";
    /**
     * The photos are five fixed slots, not a list, so a report with fewer photos leaves the later
     * slots at "", and callers have to skip empty slots themselves.
     */
    String photo1 = "";
    String photo2 = "";
    String photo3 = "";
    String photo4 = "";
    String photo5 = "";
    String text = "";
    String videoLink = "";

    public String getCreated() {
        return created;
    }

    public String getEmail() {
        return email;
    }

    public int getIsClosed() {
        return isClosed;
    }

    public int getIsFeatured() {
        return isFeatured;
    }

    public String getLocation() {
        return location;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoto1() {
        return photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public String getPhoto4() {
        return photo4;
    }

    public String getPhoto5() {
        return photo5;
    }

    public String getText() {
        return text;
    }

    public String getVideoLink() {
        return videoLink;
    }
}
