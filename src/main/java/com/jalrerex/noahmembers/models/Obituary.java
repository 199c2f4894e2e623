/*
 * Carries one obituary record as plain mutable fields, each with a getter and setter; nothing is
 * computed or checked, so every value read back is exactly what the last setter stored, or the
 * field's initial value. The class is Serializable, so an instance with all its fields, including
 * the photo list, can be written with Java object serialization. Strings start as empty text and
 * numbers as zero, except funeralType, which starts at 1.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;
import java.util.List;

public class Obituary implements Serializable {
    int id = 0;
    int memberId = 0;
    String memberName = "";
    String memberNo = "";
    int commentcount = 0;
    String dateOfBirth = "";
    /**
     * Capitalised unlike the other fields; its setter can assign it without this because the
     * parameter name differs in case.
     */
    String NameOfDeacesed = "";
    String familyMember = "";
    String familyId = "";
    String place = "";
    int age = 0;
    String dateOfPassing = "";
    String funeralAddress = "";
    String funeralDate = "";
    String funeralTime = "";
    String funeralYoutubeLink = "";
    /**
     * createdBy, updatedBy and archivedBy are ints while the matching At fields are strings; no
     * code here ties them together or formats the strings.
     */
    int createdBy = 0;
    String createdAt = "";
    int updatedBy = 0;
    String updatedAt = "";
    int archivedBy = 0;
    String archivedAt = "";
    /**
     * An int rather than a boolean, so callers compare it against numbers; it starts at 0.
     */
    int isApproved = 0;
    String locationData = "";
    /**
     * lat and lng start at 0.0, and there is no separate flag for an unset location, so 0.0 is
     * both the initial value and a valid coordinate.
     */
    double lat = 0;
    double lng = 0;
    /**
     * Starts at 1, not 0 like the other int fields, so a newly built Obituary reports funeral type
     * 1 until setFuneralType changes it.
     */
    int funeralType = 1;
    /**
     * Null until setObituaryPhotoList is called, so a new object gives null rather than an empty
     * list; because the class is Serializable, elements stored here are serialized with it.
     */
    List<ObituaryPhoto> obituaryPhotoList = null;
    /**
     * No initializer, so Java sets it to 0 like the other int fields.
     */
    int archived;
    /**
     * Set by the one-argument constructor; otherwise empty until setYear is called.
     */
    String year = "";
    String photoUrl = "";
    String dateCertificateUrl = "";
    String content = "";
    /**
     * embed1 through embed20 are twenty separate string fields, each with its own getter and
     * setter; there is no list or indexed access, so code that walks them must name each accessor.
     */
    String embed1 = "";
    String embed2 = "";
    String embed3 = "";
    String embed4 = "";
    String embed5 = "";
    String embed6 = "";
    String embed7 = "";
    String embed8 = "";
    String embed9 = "";
    String embed10 = "";
    String embed11 = "";
    String embed12 = "";
    String embed13 = "";
    String embed14 = "";
    String embed15 = "";
    String embed16 = "";
    String embed17 = "";
    String embed18 = "";
    String embed19 = "";
    String embed20 = "";

    /**
     * Stores only the given year, and every other field keeps its initial value. For example,
     * after new Obituary(y), getYear returns y, while getId returns 0, getFuneralType returns 1
     * and getObituaryPhotoList returns null.
     */
    public Obituary(String y) {
        this.year = y;
    }

    /**
     * Leaves every field at its initial value, including an empty year; callers then fill the
     * record through the setters.
     */
    public Obituary() {
    }

    public int getAge() {
        return age;
    }

    /**
     * Returns 0 unless setArchived has been called, since the field has no initializer.
     */
    public int getArchived() {
        return archived;
    }

    public String getArchivedAt() {
        return archivedAt;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getDateCertificateUrl() {
        return dateCertificateUrl;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfPassing() {
        return dateOfPassing;
    }

    public String getEmbed1() {
        return embed1;
    }

    public String getEmbed10() {
        return embed10;
    }

    public String getEmbed11() {
        return embed11;
    }

    public String getEmbed12() {
        return embed12;
    }

    public String getEmbed13() {
        return embed13;
    }

    public String getEmbed14() {
        return embed14;
    }

    public String getEmbed15() {
        return embed15;
    }

    public String getEmbed16() {
        return embed16;
    }

    public String getEmbed17() {
        return embed17;
    }

    public String getEmbed18() {
        return embed18;
    }

    public String getEmbed19() {
        return embed19;
    }

    public String getEmbed2() {
        return embed2;
    }

    public String getEmbed20() {
        return embed20;
    }

    public String getEmbed3() {
        return embed3;
    }

    public String getEmbed4() {
        return embed4;
    }

    public String getEmbed5() {
        return embed5;
    }

    public String getEmbed6() {
        return embed6;
    }

    public String getEmbed7() {
        return embed7;
    }

    public String getEmbed8() {
        return embed8;
    }

    public String getEmbed9() {
        return embed9;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFamilyMember() {
        return familyMember;
    }

    public String getFuneralAddress() {
        return funeralAddress;
    }

    public String getFuneralDate() {
        return funeralDate;
    }

    public String getFuneralTime() {
        return funeralTime;
    }

    /**
     * Returns 1 on a new object until setFuneralType stores another number; no range is checked.
     */
    public int getFuneralType() {
        return funeralType;
    }

    public String getFuneralYoutubeLink() {
        return funeralYoutubeLink;
    }

    public int getId() {
        return id;
    }

    public int getIsApproved() {
        return isApproved;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLocationData() {
        return locationData;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getNameOfDeacesed() {
        return NameOfDeacesed;
    }

    /**
     * Returns the stored list reference itself, or null if none was set, so callers must check for
     * null before iterating.
     */
    public List<ObituaryPhoto> getObituaryPhotoList() {
        return obituaryPhotoList;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPlace() {
        return place;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getYear() {
        return year;
    }

    /**
     * Stores any int, including a negative one; no range check is made.
     */
    public void setAge(int age) {
        this.age = age;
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

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setDateCertificateUrl(String dateCertificateUrl) {
        this.dateCertificateUrl = dateCertificateUrl;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfPassing(String dateOfPassing) {
        this.dateOfPassing = dateOfPassing;
    }

    /**
     * Like every setter here, stores the argument as given, so passing null replaces the
     * empty-string default with null.
     */
    public void setEmbed1(String embed1) {
        this.embed1 = embed1;
    }

    public void setEmbed10(String embed10) {
        this.embed10 = embed10;
    }

    public void setEmbed11(String embed11) {
        this.embed11 = embed11;
    }

    public void setEmbed12(String embed12) {
        this.embed12 = embed12;
    }

    public void setEmbed13(String embed13) {
        this.embed13 = embed13;
    }

    public void setEmbed14(String embed14) {
        this.embed14 = embed14;
    }

    public void setEmbed15(String embed15) {
        this.embed15 = embed15;
    }

    public void setEmbed16(String embed16) {
        this.embed16 = embed16;
    }

    public void setEmbed17(String embed17) {
        this.embed17 = embed17;
    }

    public void setEmbed18(String embed18) {
        this.embed18 = embed18;
    }

    public void setEmbed19(String embed19) {
        this.embed19 = embed19;
    }

    public void setEmbed2(String embed2) {
        this.embed2 = embed2;
    }

    public void setEmbed20(String embed20) {
        this.embed20 = embed20;
    }

    public void setEmbed3(String embed3) {
        this.embed3 = embed3;
    }

    public void setEmbed4(String embed4) {
        this.embed4 = embed4;
    }

    public void setEmbed5(String embed5) {
        this.embed5 = embed5;
    }

    public void setEmbed6(String embed6) {
        this.embed6 = embed6;
    }

    public void setEmbed7(String embed7) {
        this.embed7 = embed7;
    }

    public void setEmbed8(String embed8) {
        this.embed8 = embed8;
    }

    public void setEmbed9(String embed9) {
        this.embed9 = embed9;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyMember(String familyMember) {
        this.familyMember = familyMember;
    }

    public void setFuneralAddress(String funeralAddress) {
        this.funeralAddress = funeralAddress;
    }

    public void setFuneralDate(String funeralDate) {
        this.funeralDate = funeralDate;
    }

    public void setFuneralTime(String funeralTime) {
        this.funeralTime = funeralTime;
    }

    public void setFuneralType(int funeralType) {
        this.funeralType = funeralType;
    }

    public void setFuneralYoutubeLink(String funeralYoutubeLink) {
        this.funeralYoutubeLink = funeralYoutubeLink;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsApproved(int isApproved) {
        this.isApproved = isApproved;
    }

    /**
     * Stores any double; latitude bounds are not enforced here.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocationData(String locationData) {
        this.locationData = locationData;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    /**
     * Writes the field NameOfDeacesed directly; the lowercase parameter name keeps the two
     * distinct, so no this is needed.
     */
    public void setNameOfDeacesed(String nameOfDeacesed) {
        NameOfDeacesed = nameOfDeacesed;
    }

    /**
     * Keeps the caller's list object, not a copy, so later changes to that list show through
     * getObituaryPhotoList.
     */
    public void setObituaryPhotoList(List<ObituaryPhoto> obituaryPhotoList) {
        this.obituaryPhotoList = obituaryPhotoList;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
