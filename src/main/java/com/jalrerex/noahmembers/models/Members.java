/*
 * Holds one member profile as flat, mutable fields: names and personal details, several phone,
 * email and address sets, location ids, role flags, audit fields, sync fields and an Events
 * reference. Most fields have a getter and a setter that read or write them directly, and a few
 * have only one of the two. Every String starts empty and every int starts at 0; only events
 * starts null. Dates, ages, measurements and coordinates are all kept as raw Strings, so nothing
 * here parses or validates them.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A member: the signed-in member from GET member/details (MembersSync) and family members, stored in the members table.
 */
public class Members implements Serializable {
    /**
     * Like every field below, this one is non-transient, so Java serialization writes it. With no
     * serialVersionUID declared, adding or removing a field changes the computed id, and copies
     * serialized earlier no longer read back.
     */
    String aadharImage = "";
    /**
     * One of three address strings, with corrAddress and currentAddress; they are independent, and
     * nothing here copies one into another.
     */
    String address = "";
    String adharnumber = "";
    /**
     * Stored as text and not computed from dateofBirth, so the two can disagree if only one is
     * set.
     */
    String age = "";
    String alert = "";
    /**
     * This date and dateOfJoining, dateofBirth, deceasedDate and partnershipExpireOn are plain
     * Strings; no format is checked here.
     */
    String anniversaryDate = "";
    String annualIncome = "";
    /**
     * An int flag paired with archivedAt and archivedBy; the three are set separately, so setting
     * archived does not fill in the other two.
     */
    int archived = 0;
    String archivedAt = "";
    int archivedBy = 0;
    String bloodGroup = "";
    String commLang = "";
    String complexion = "";
    String corrAddress = "";
    /**
     * An int, as is locationId, while currentLocationId is a String, so comparing them needs a
     * conversion.
     */
    int corrLocationId = 0;
    String corrLocationInfo = "";
    String corrPincode = "";
    String country = "";
    /**
     * Three country-code fields sit side by side; countryCodeMobile and countryCodeLandline are
     * stored apart from countryCode, and none is derived from another.
     */
    String countryCode = "";
    String countryCodeLandline = "";
    String countryCodeMobile = "";
    String createdAt = "";
    int createdBy = 0;
    String currentAddress = "";
    String currentArea = "";
    String currentCity = "";
    String currentCountry = "";
    /**
     * Coordinates are Strings, so callers must parse currentLat and currentLng before doing
     * arithmetic, and the empty default throws NumberFormatException if passed to
     * Double.parseDouble.
     */
    String currentLat = "";
    String currentLng = "";
    String currentLocationId = "";
    String currentName = "";
    String currentState = "";
    /**
     * dateOfJoining and dateofBirth differ in capitalisation, and each accessor name follows its
     * own field's spelling.
     */
    String dateOfJoining = "";
    String dateofBirth = "";
    String deceasedDate = "";
    String diet = "";
    String drink = "";
    String drivingLicenseNumber = "";
    String educationdtls = "";
    String employedIn = "";
    /**
     * The only field with no initializer, so it stays null until setEvents runs.
     */
    Events events;
    /**
     * failed and failureMessage can only be set here, yet Java serialization still writes them as
     * non-transient fields.
     */
    int failed = 0;
    String failureMessage = "";
    String firstName = "";
    String gender = "";
    /**
     * groupName is text kept apart from the int groupId; neither is derived from the other.
     */
    String groupName = "";
    String height = "";
    /**
     * An int id kept beside the String memberId, the int userId and localId; each is set on its
     * own and none is derived from another.
     */
    int id = 0;
    /**
     * These role flags are ints, not booleans, so any value can be stored; the class reads nothing
     * into particular values.
     */
    int isBusCoordinator = 0;
    int isLeader = 0;
    int isPassScanner = 0;
    int isPrayerWarrior = 0;
    /**
     * A plain String here, with no link in this class to the Label model type.
     */
    String label = "";
    String landlineNumber = "";
    String lastName = "";
    int localId = 0;
    String localImageUrl = "";
    int locationId = 0;
    String locationInfo = "";
    String maritalStatus = "";
    /**
     * Held apart from memberEmail; the prefixes differ, so each getter and setter follows its own
     * field's spelling.
     */
    String memSecondaryEmail = "";
    String memberEmail = "";
    /**
     * A String, unlike the int id and userId, so leading zeros or letters are kept.
     */
    String memberId = "";
    /**
     * Phone numbers are Strings, so leading zeros and plus signs are kept; memberMobileNumber,
     * memberSecondaryNumber and landlineNumber are separate fields.
     */
    String memberMobileNumber = "";
    /**
     * An int id paired with the text in memberRelationInfo; setting one does not update the other.
     */
    int memberRelationId = 0;
    String memberRelationInfo = "";
    String memberRfidNo = "";
    String memberSecondaryNumber = "";
    String memberType = "";
    String middleName = "";
    /**
     * Has a setter but no getter here; as a non-transient field it is still written by Java
     * serialization.
     */
    int ministryId = 0;
    String motherTongue = "";
    String occupation = "";
    String pannumber = "";
    String partnershipExpireOn = "";
    String passportNumber = "";
    String picture = "";
    String pincode = "";
    int profileVerified = 0;
    String referby = "";
    /**
     * Setter only, like ministryId; it sits beside the String referby and is not derived from it.
     */
    int referbyLiveId = 0;
    String referenceId = "";
    /**
     * Spelled religon; setReligon writes it, and both getReligion and getReligon return it.
     */
    String religon = "";
    String salutation = "";
    /**
     * An int flag only; nothing in this class copies address fields when it is set, so any copying
     * happens outside this class.
     */
    int sameAddAsResidence = 0;
    String smoking = "";
    String specialGroup = "";
    /**
     * Free text; this class does not tie it to archived or deceasedDate.
     */
    String status = "";
    /**
     * Read through both getSync and isSync, which return the same int.
     */
    int sync = 0;
    String updatedAt = "";
    int updatedBy = 0;
    int userId = 0;
    String voterId = "";
    String weight = "";
    String whatsAppAnniversaryWish = "";
    String whatsAppBirthdayWish = "";
    /**
     * area and groupId have getters but no setters, so they change only through same-package code
     * or reflection.
     */
    String area = "";
    int groupId = 0;

    public String getAadharImage() {
        return aadharImage;
    }

    public String getAddress() {
        return address;
    }

    public String getAdharnumber() {
        return adharnumber;
    }

    public String getAge() {
        return age;
    }

    public String getAlert() {
        return alert;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
    }

    public String getAnnualIncome() {
        return annualIncome;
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

    public String getArea() {
        return area;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getCommLang() {
        return commLang;
    }

    public String getComplexion() {
        return complexion;
    }

    public String getCorrAddress() {
        return corrAddress;
    }

    public int getCorrLocationId() {
        return corrLocationId;
    }

    public String getCorrLocationInfo() {
        return corrLocationInfo;
    }

    public String getCorrPincode() {
        return corrPincode;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryCodeLandline() {
        return countryCodeLandline;
    }

    public String getCountryCodeMobile() {
        return countryCodeMobile;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public String getCurrentArea() {
        return currentArea;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getCurrentCountry() {
        return currentCountry;
    }

    public String getCurrentLat() {
        return currentLat;
    }

    public String getCurrentLng() {
        return currentLng;
    }

    /**
     * Returns a String, unlike getLocationId and getCorrLocationId, which return ints.
     */
    public String getCurrentLocationId() {
        return currentLocationId;
    }

    public String getCurrentName() {
        return currentName;
    }

    public String getCurrentState() {
        return currentState;
    }

    public String getDateOfJoining() {
        return dateOfJoining;
    }

    /**
     * Returns the raw String; an empty result is the default.
     */
    public String getDateofBirth() {
        return dateofBirth;
    }

    public String getDeceasedDate() {
        return deceasedDate;
    }

    public String getDiet() {
        return diet;
    }

    public String getDrink() {
        return drink;
    }

    public String getDrivingLicenseNumber() {
        return drivingLicenseNumber;
    }

    public String getEducationdtls() {
        return educationdtls;
    }

    public String getEmployedIn() {
        return employedIn;
    }

    /**
     * Returns the stored reference, or null if setEvents was never called, so callers must check
     * before use.
     */
    public Events getEvents() {
        return events;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public int getIsBusCoordinator() {
        return isBusCoordinator;
    }

    public int getIsLeader() {
        return isLeader;
    }

    public int getIsPassScanner() {
        return isPassScanner;
    }

    public int getIsPrayerWarrior() {
        return isPrayerWarrior;
    }

    public String getLabel() {
        return label;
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

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMemSecondaryEmail() {
        return memSecondaryEmail;
    }

    public String getMemberEmail() {
        return memberEmail;
    }

    /**
     * Returns the String memberId, not the int from getId.
     */
    public String getMemberId() {
        return memberId;
    }

    public String getMemberMobileNumber() {
        return memberMobileNumber;
    }

    public int getMemberRelationId() {
        return memberRelationId;
    }

    public String getMemberRelationInfo() {
        return memberRelationInfo;
    }

    public String getMemberRfidNo() {
        return memberRfidNo;
    }

    public String getMemberSecondaryNumber() {
        return memberSecondaryNumber;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMotherTongue() {
        return motherTongue;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPannumber() {
        return pannumber;
    }

    public String getPartnershipExpireOn() {
        return partnershipExpireOn;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getPicture() {
        return picture;
    }

    public String getPincode() {
        return pincode;
    }

    /**
     * Returns the stored int; the class defines no verified or unverified values.
     */
    public int getProfileVerified() {
        return profileVerified;
    }

    public String getReferby() {
        return referby;
    }

    public String getReferenceId() {
        return referenceId;
    }

    /**
     * Returns the same field as getReligon below, so both names always agree.
     */
    public String getReligion() {
        return religon;
    }

    public String getReligon() {
        return religon;
    }

    public String getSalutation() {
        return salutation;
    }

    public int getSameAddAsResidence() {
        return sameAddAsResidence;
    }

    public String getSmoking() {
        return smoking;
    }

    public String getSpecialGroup() {
        return specialGroup;
    }

    public String getStatus() {
        return status;
    }

    public int getSync() {
        return sync;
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

    public String getVoterId() {
        return voterId;
    }

    public String getWeight() {
        return weight;
    }

    public String getWhatsAppAnniversaryWish() {
        return whatsAppAnniversaryWish;
    }

    public String getWhatsAppBirthdayWish() {
        return whatsAppBirthdayWish;
    }

    /**
     * Returns the raw int, identical to getSync, so callers compare it with a number; Java will
     * not accept it as a boolean condition.
     */
    public int isSync() {
        return sync;
    }

    public void setAadharImage(String aadharImage) {
        this.aadharImage = aadharImage;
    }

    /**
     * Sets only the main address; currentAddress and corrAddress keep their own values.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdharnumber(String adharnumber) {
        this.adharnumber = adharnumber;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    /**
     * Income is kept as text, so no currency or number format is imposed here.
     */
    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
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

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setCommLang(String commLang) {
        this.commLang = commLang;
    }

    public void setComplexion(String complexion) {
        this.complexion = complexion;
    }

    public void setCorrAddress(String corrAddress) {
        this.corrAddress = corrAddress;
    }

    public void setCorrLocationId(int corrLocationId) {
        this.corrLocationId = corrLocationId;
    }

    public void setCorrLocationInfo(String corrLocationInfo) {
        this.corrLocationInfo = corrLocationInfo;
    }

    public void setCorrPincode(String corrPincode) {
        this.corrPincode = corrPincode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryCodeLandline(String countryCodeLandline) {
        this.countryCodeLandline = countryCodeLandline;
    }

    public void setCountryCodeMobile(String countryCodeMobile) {
        this.countryCodeMobile = countryCodeMobile;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public void setCurrentArea(String currentArea) {
        this.currentArea = currentArea;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public void setCurrentCountry(String currentCountry) {
        this.currentCountry = currentCountry;
    }

    /**
     * Stores the text unchanged, with no range or number check.
     */
    public void setCurrentLat(String currentLat) {
        this.currentLat = currentLat;
    }

    public void setCurrentLng(String currentLng) {
        this.currentLng = currentLng;
    }

    public void setCurrentLocationId(String currentLocationId) {
        this.currentLocationId = currentLocationId;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    /**
     * Stores the text only; no other field, such as status or archived, changes with it.
     */
    public void setDeceasedDate(String deceasedDate) {
        this.deceasedDate = deceasedDate;
    }

    public void setDiet(String diet) {
        this.diet = diet;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public void setDrivingLicenseNumber(String drivingLicenseNumber) {
        this.drivingLicenseNumber = drivingLicenseNumber;
    }

    public void setEducationdtls(String educationdtls) {
        this.educationdtls = educationdtls;
    }

    public void setEmployedIn(String employedIn) {
        this.employedIn = employedIn;
    }

    /**
     * Keeps the passed reference itself, so later changes to that Events object show through
     * getEvents; passing null returns the field to its default.
     */
    public void setEvents(Events events) {
        this.events = events;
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

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * height and weight are Strings, so any unit or format given is kept as is.
     */
    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Changes only id; memberId, userId and localId keep their values.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIsBusCoordinator(int isBusCoordinator) {
        this.isBusCoordinator = isBusCoordinator;
    }

    public void setIsLeader(int isLeader) {
        this.isLeader = isLeader;
    }

    public void setIsPassScanner(int isPassScanner) {
        this.isPassScanner = isPassScanner;
    }

    public void setIsPrayerWarrior(int isPrayerWarrior) {
        this.isPrayerWarrior = isPrayerWarrior;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLandlineNumber(String landlineNumber) {
        this.landlineNumber = landlineNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Sets localId alone; id is untouched, so the two can differ.
     */
    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    /**
     * locationInfo is text kept beside the int locationId; setting one leaves the other as it was.
     */
    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMemSecondaryEmail(String memSecondaryEmail) {
        this.memSecondaryEmail = memSecondaryEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    /**
     * Takes a String, unlike setId and setUserId, which take ints.
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberMobileNumber(String memberMobileNumber) {
        this.memberMobileNumber = memberMobileNumber;
    }

    public void setMemberRelationId(int memberRelationId) {
        this.memberRelationId = memberRelationId;
    }

    public void setMemberRelationInfo(String memberRelationInfo) {
        this.memberRelationInfo = memberRelationInfo;
    }

    public void setMemberRfidNo(String memberRfidNo) {
        this.memberRfidNo = memberRfidNo;
    }

    public void setMemberSecondaryNumber(String memberSecondaryNumber) {
        this.memberSecondaryNumber = memberSecondaryNumber;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setMotherTongue(String motherTongue) {
        this.motherTongue = motherTongue;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPannumber(String pannumber) {
        this.pannumber = pannumber;
    }

    public void setPartnershipExpireOn(String partnershipExpireOn) {
        this.partnershipExpireOn = partnershipExpireOn;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setProfileVerified(int profileVerified) {
        this.profileVerified = profileVerified;
    }

    /**
     * Sets referby only; referbyLiveId changes only through setReferbyLiveId.
     */
    public void setReferby(String referby) {
        this.referby = referby;
    }

    public void setReferbyLiveId(int referbyLiveId) {
        this.referbyLiveId = referbyLiveId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * The only writer of religon; there is no setReligion to match getReligion.
     */
    public void setReligon(String religon) {
        this.religon = religon;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setSameAddAsResidence(int sameAddAsResidence) {
        this.sameAddAsResidence = sameAddAsResidence;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public void setSpecialGroup(String specialGroup) {
        this.specialGroup = specialGroup;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Overwrites sync outright; getSync and isSync then both return the new value.
     */
    public void setSync(int sync) {
        this.sync = sync;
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

    public void setVoterId(String voterId) {
        this.voterId = voterId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWhatsAppAnniversaryWish(String whatsAppAnniversaryWish) {
        this.whatsAppAnniversaryWish = whatsAppAnniversaryWish;
    }

    /**
     * Stores the text as given; this and whatsAppAnniversaryWish are set independently.
     */
    public void setWhatsAppBirthdayWish(String whatsAppBirthdayWish) {
        this.whatsAppBirthdayWish = whatsAppBirthdayWish;
    }
}
