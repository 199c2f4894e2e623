/*
 * Records a relationship between two members, A and B, in a ministry, holding one relationship
 * code for each direction, a relation name, text about member B, a profileVerified flag, phone
 * country code and number, and an archived flag, all set and read through plain accessors.
 */
package com.jalrerex.noahmembers.models;

public class MemberRelation {
    int id;
    int ministryId;
    /**
     * memberIdA and memberIdB default to 0; id and ministryId have no initializer but, as int
     * fields, also start at 0.
     */
    int memberIdA = 0;
    int memberIdB = 0;
    /**
     * relationshipA2B and relationshipB2A are set separately and neither setter updates the other,
     * so the two directions agree only if callers set both.
     */
    int relationshipA2B = 0;
    String relationName = "";
    String memberIdBInfo = "";
    int profileVerified = 0;
    int relationshipB2A = 0;
    int archived = 0;
    /**
     * countryCode is an int here, unlike the String mobileNumber, so any leading zeros or plus
     * sign are lost, e.g. Integer.parseInt("044") stores 44.
     */
    int countryCode = 0;
    String mobileNumber = "";

    public int getArchived() {
        return archived;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public int getId() {
        return id;
    }

    public int getMemberIdA() {
        return memberIdA;
    }

    public int getMemberIdB() {
        return memberIdB;
    }

    public String getMemberIdBInfo() {
        return memberIdBInfo;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getProfileVerified() {
        return profileVerified;
    }

    public String getRelationName() {
        return relationName;
    }

    public int getRelationshipA2B() {
        return relationshipA2B;
    }

    public int getRelationshipB2A() {
        return relationshipB2A;
    }

    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberIdA(int memberIdA) {
        this.memberIdA = memberIdA;
    }

    public void setMemberIdB(int memberIdB) {
        this.memberIdB = memberIdB;
    }

    public void setMemberIdBInfo(String memberIdBInfo) {
        this.memberIdBInfo = memberIdBInfo;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setProfileVerified(int profileVerified) {
        this.profileVerified = profileVerified;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public void setRelationshipA2B(int relationshipA2B) {
        this.relationshipA2B = relationshipA2B;
    }

    public void setRelationshipB2A(int relationshipB2A) {
        this.relationshipB2A = relationshipB2A;
    }
}
