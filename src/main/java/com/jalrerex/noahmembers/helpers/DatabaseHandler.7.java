package com.jalrerex.noahmembers.helpers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.jalrerex.noahmembers.DBHandlers.DBBibleStudy;
import com.jalrerex.noahmembers.DBHandlers.DBEvent;
import com.jalrerex.noahmembers.models.Events;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Ministry;
import com.jalrerex.noahmembers.models.ModuleNotications;
import com.jalrerex.noahmembers.models.Receipts;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper subclass whose read methods each run the same steps: check the table, create it
 * if the check fails, then open the database and map a raw query onto model objects by column
 * index.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {
    private static final String TAG = DatabaseHandler.class.getSimpleName();


    /**
     * Get Members details based on memberId
     *
     * @param MemId passing memberid to get details of particulr member
     * @return the member, or null if none is found
     */
    public Members getMembersData(int MemId) {

        // This check runs before the database is opened for reading. createTable is called only
        // when checkTableExists reports the table missing.
        if (!checkTableExists("members")) {
            createTable("members");
        }

        Log.d("MemberDetails", "MEM ID -> " + MemId);
        Members members = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Each getter below reads by position in this select list, so inserting, removing or
        // reordering a column shifts every later index. The list has 83 entries, indices 0 to 82.
        // corrAddress and occupation each appear twice, at 21 and 51 and at 46 and 56.
        String selectQuery = "SELECT localId, id, salutation, firstName, middleName, lastName, gender, bloodGroup, dateOfBirth, maritalStatus, anniversaryDate, specialGroup, address, country, pincode, memberTypeStr, alert, dateOfJoining, mobileNumber, secondaryNumber, localImageUrl, corrAddress, memberRfidNo, countryCode, emailId1, emailId2, motherTongue, commLanguage, status, deceasedDate, panNo, aadharNo, religion, height, weight, diet, smoking, drink, age, annualIncome, complexion, referBy, educationDetail, employedIn, sync, picture, occupation, referenceId , memberId, locationId, locationInfo, corrAddress, corrPincode , corrLocationId , corrLocationInfo, landlineNumber, occupation, groupName, sameAddAsResidence, secCountryCode, landlineCountryCode, partnershipExpireOn, isLeader, isPrayerWarrior,memberRelationId, memberRelationInfo, isPassScanner, isBusCoordinator, profileVerified , passportNumber , voterId , drivingLicense, currentAddress, currentName, currentArea , currentCity , currentLocationId , currentState , currentCountry , currentLat , currentLng, whatsAppBirthdayWish, whatsAppAnniversaryWish  FROM members where id = "
                + MemId
                + " LIMIT 1";

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(selectQuery, null);

            // An empty result skips both branches, so members stays null and null is returned.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    // The object is created before any setter runs. If a getter throws partway
                    // through, the outer catch logs the error and this partly filled member is
                    // still returned.
                    members = new Members();
                    members.setLocalId(cursor.getInt(0));
                    members.setId(cursor.getInt(1));
                    members.setSalutation(cursor.getString(2));
                    members.setFirstName(cursor.getString(3));
                    members.setMiddleName(cursor.getString(4));
                    members.setLastName(cursor.getString(5));
                    members.setGender(cursor.getString(6));
                    members.setBloodGroup(cursor.getString(7));
                    members.setDateofBirth(cursor.getString(8));
                    members.setMaritalStatus(cursor.getString(9));
                    members.setAnniversaryDate(cursor.getString(10));
                    members.setSpecialGroup(cursor.getString(11));
                    members.setAddress(cursor.getString(12));
                    members.setCountry(cursor.getString(13));
                    members.setPincode(cursor.getString(14));
                    members.setMemberType(cursor.getString(15));
                    members.setAlert(cursor.getString(16));
                    members.setDateOfJoining(cursor.getString(17));
                    members.setMemberMobileNumber(cursor.getString(18));
                    members.setMemberSecondaryNumber(cursor.getString(19));
                    members.setLocalImageUrl(cursor.getString(20));
                    members.setCorrAddress(cursor.getString(21));
                    members.setMemberRfidNo(cursor.getString(22));
                    members.setCountryCode(cursor.getString(23));
                    members.setMemberEmail(cursor.getString(24));
                    members.setMemSecondaryEmail(cursor.getString(25));
                    members.setMotherTongue(cursor.getString(26));
                    members.setCommLang(cursor.getString(27));
                    members.setStatus(cursor.getString(28));
                    members.setDeceasedDate(cursor.getString(29));
                    members.setPannumber(cursor.getString(30));
                    members.setAdharnumber(cursor.getString(31));
                    members.setReligon(cursor.getString(32));
                    members.setHeight(cursor.getString(33));
                    members.setWeight(cursor.getString(34));
                    members.setDiet(cursor.getString(35));
                    members.setSmoking(cursor.getString(36));
                    members.setDrink(cursor.getString(37));
                    members.setAge(cursor.getString(38));
                    members.setAnnualIncome(cursor.getString(39));
                    members.setComplexion(cursor.getString(40));
                    members.setReferby(cursor.getString(41));
                    members.setEducationdtls(cursor.getString(42));
                    members.setEmployedIn(cursor.getString(43));
                    members.setSync(cursor.getInt(44));
                    members.setPicture(cursor.getString(45));
                    members.setOccupation(cursor.getString(46));
                    members.setReferenceId(cursor.getString(47));
                    members.setMemberId(cursor.getString(48));
                    members.setLocationId(cursor.getInt(49));
                    members.setLocationInfo(cursor.getString(50));
                    // Index 51 repeats the corrAddress column already read at 21. This later call
                    // is the value that remains set.
                    members.setCorrAddress(cursor.getString(51));
                    members.setCorrPincode(cursor.getString(52));
                    members.setCorrLocationId(cursor.getInt(53));
                    members.setCorrLocationInfo(cursor.getString(54));
                    members.setLandlineNumber(cursor.getString(55));
                    // Index 56 repeats occupation from 46. This later call is the value that
                    // remains set.
                    members.setOccupation(cursor.getString(56));
                    members.setGroupName(cursor.getString(57));
                    members.setSameAddAsResidence(cursor.getInt(58));
                    members.setCountryCodeMobile(cursor.getString(59));
                    Log.d(TAG, "setCountryCodeLandline" + cursor.getString(60));
                    members.setCountryCodeLandline(cursor.getString(60));
                    members.setPartnershipExpireOn(cursor.getString(61));
                    members.setIsLeader(cursor.getInt(62));
                    members.setIsPrayerWarrior(cursor.getInt(63));
                    members.setMemberRelationId(cursor.getInt(64));
                    members.setMemberRelationInfo(cursor.getString(65));
                    members.setIsPassScanner(cursor.getInt(66));
                    members.setIsBusCoordinator(cursor.getInt(67));
                    members.setProfileVerified(cursor.getInt(68));
                    members.setPassportNumber(cursor.getString(69));
                    members.setVoterId(cursor.getString(70));
                    members.setDrivingLicenseNumber(cursor.getString(71));
                    members.setCurrentAddress(cursor.getString(72));
                    members.setCurrentName(cursor.getString(73));
                    members.setCurrentArea(cursor.getString(74));
                    members.setCurrentCity(cursor.getString(75));
                    // currentLocationId is read as a string, unlike locationId (49) and
                    // corrLocationId (53), which are read as ints.
                    members.setCurrentLocationId(cursor.getString(76));
                    members.setCurrentState(cursor.getString(77));
                    members.setCurrentCountry(cursor.getString(78));
                    members.setCurrentLat(cursor.getString(79));
                    members.setCurrentLng(cursor.getString(80));
                    members.setWhatsAppBirthdayWish(cursor.getString(81));
                    members.setWhatsAppAnniversaryWish(cursor.getString(82));

                    Log.d(TAG, "setCountryCodeLandline setDrivingLicenseNumber" + cursor.getString(69));
                    Log.d(TAG, "setCountryCodeLandline setVoterId" + cursor.getString(68));
                    Log.d(TAG, "setCountryCodeLandline setPassportNumber" + cursor.getString(67));
                }
            }

            // The cursor is closed here on the success path. The catch below closes it on the
            // failure path.
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("MemberDetails", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MemberDetails", "ERROR 1" + e.toString());

            // If rawQuery itself threw, cursor is still null here. The NullPointerException from
            // close is caught and logged as "ERROR 2", and the method still returns normally.
            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("MemberDetails", "ERROR 2" + ex.toString());
            }
        }
        return members;
    }



    /**
     * Get Members details based on memberId
     *
     * @param MemId passing memberid to get details of particulr member
     * @return the member, or null if none is found
     */
    public Members getMembersDataByLiveId(int MemId) {

        if (!checkTableExists("members")) {
            createTable("members");
        }

        Log.d("MemberDetails", "MEM ID -> " + MemId);
        Members members = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // This list leaves out memberRelationId, memberRelationInfo and all current* columns. It
        // has 72 entries, indices 0 to 71, so every index from 64 on differs from getMembersData.
        String selectQuery = "SELECT localId, id, salutation, firstName, middleName, lastName, gender, bloodGroup, dateOfBirth, maritalStatus, anniversaryDate, specialGroup, address, country, pincode, memberTypeStr, alert, dateOfJoining, mobileNumber, secondaryNumber, localImageUrl, corrAddress, memberRfidNo, countryCode, emailId1, emailId2, motherTongue, commLanguage, status, deceasedDate, panNo, aadharNo, religion, height, weight, diet, smoking, drink, age, annualIncome, complexion, referBy, educationDetail, employedIn, sync, picture, occupation, referenceId , memberId, locationId, locationInfo, corrAddress, corrPincode , corrLocationId , corrLocationInfo, landlineNumber, occupation, groupName, sameAddAsResidence, secCountryCode, landlineCountryCode, partnershipExpireOn, isLeader, isPrayerWarrior, isPassScanner, isBusCoordinator,profileVerified, passportNumber , voterId , drivingLicense, whatsAppBirthdayWish, whatsAppAnniversaryWish  FROM members where id = "
                + MemId
                + " LIMIT 1";

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    members = new Members();
                    members.setLocalId(cursor.getInt(0));
                    members.setId(cursor.getInt(1));
                    members.setSalutation(cursor.getString(2));
                    members.setFirstName(cursor.getString(3));
                    members.setMiddleName(cursor.getString(4));
                    members.setLastName(cursor.getString(5));
                    members.setGender(cursor.getString(6));
                    members.setBloodGroup(cursor.getString(7));
                    members.setDateofBirth(cursor.getString(8));
                    members.setMaritalStatus(cursor.getString(9));
                    members.setAnniversaryDate(cursor.getString(10));
                    members.setSpecialGroup(cursor.getString(11));
                    members.setAddress(cursor.getString(12));
                    members.setCountry(cursor.getString(13));
                    members.setPincode(cursor.getString(14));
                    members.setMemberType(cursor.getString(15));
                    members.setAlert(cursor.getString(16));
                    members.setDateOfJoining(cursor.getString(17));
                    members.setMemberMobileNumber(cursor.getString(18));
                    members.setMemberSecondaryNumber(cursor.getString(19));
                    members.setLocalImageUrl(cursor.getString(20));
                    members.setCorrAddress(cursor.getString(21));
                    members.setMemberRfidNo(cursor.getString(22));
                    members.setCountryCode(cursor.getString(23));
                    members.setMemberEmail(cursor.getString(24));
                    members.setMemSecondaryEmail(cursor.getString(25));
                    members.setMotherTongue(cursor.getString(26));
                    members.setCommLang(cursor.getString(27));
                    members.setStatus(cursor.getString(28));
                    members.setDeceasedDate(cursor.getString(29));
                    members.setPannumber(cursor.getString(30));
                    members.setAdharnumber(cursor.getString(31));
                    members.setReligon(cursor.getString(32));
                    members.setHeight(cursor.getString(33));
                    members.setWeight(cursor.getString(34));
                    members.setDiet(cursor.getString(35));
                    members.setSmoking(cursor.getString(36));
                    members.setDrink(cursor.getString(37));
                    members.setAge(cursor.getString(38));
                    members.setAnnualIncome(cursor.getString(39));
                    members.setComplexion(cursor.getString(40));
                    members.setReferby(cursor.getString(41));
                    members.setEducationdtls(cursor.getString(42));
                    members.setEmployedIn(cursor.getString(43));
                    members.setSync(cursor.getInt(44));
                    members.setPicture(cursor.getString(45));
                    members.setOccupation(cursor.getString(46));
                    members.setReferenceId(cursor.getString(47));
                    members.setMemberId(cursor.getString(48));
                    members.setLocationId(cursor.getInt(49));
                    members.setLocationInfo(cursor.getString(50));
                    members.setCorrAddress(cursor.getString(51));
                    members.setCorrPincode(cursor.getString(52));
                    members.setCorrLocationId(cursor.getInt(53));
                    members.setCorrLocationInfo(cursor.getString(54));
                    members.setLandlineNumber(cursor.getString(55));
                    members.setOccupation(cursor.getString(56));
                    members.setGroupName(cursor.getString(57));
                    members.setSameAddAsResidence(cursor.getInt(58));
                    members.setCountryCodeMobile(cursor.getString(59));
                    Log.d(TAG, "setCountryCodeLandline" + cursor.getString(60));
                    members.setCountryCodeLandline(cursor.getString(60));
                    members.setPartnershipExpireOn(cursor.getString(61));
                    members.setIsLeader(cursor.getInt(62));
                    members.setIsPrayerWarrior(cursor.getInt(63));
                    // Index 64 is isPassScanner here but memberRelationId in getMembersData. Lines
                    // copied between the two methods must be renumbered against their own select
                    // list.
                    members.setIsPassScanner(cursor.getInt(64));
                    members.setIsBusCoordinator(cursor.getInt(65));
                    members.setProfileVerified(cursor.getInt(66));
                    members.setPassportNumber(cursor.getString(67));
                    members.setVoterId(cursor.getString(68));
                    members.setDrivingLicenseNumber(cursor.getString(69));
                    members.setWhatsAppBirthdayWish(cursor.getString(70));
                    members.setWhatsAppAnniversaryWish(cursor.getString(71));
                }
            }

            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("MemberDetails", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MemberDetails", "ERROR 1" + e.toString());

            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("MemberDetails", "ERROR 2" + ex.toString());
            }
        }
        return members;
    }



    /**
     * Get Members Donations based on memberId
     *
     * @param MemId passing memberid to get details of particulr member
     * @return the member's receipts
     */
    public List<Receipts> getMembersDonations(int MemId) {

        if (!checkTableExists("receipts")) {
            createTable("receipts");
        }

        List<Receipts> listOfReceipts = new ArrayList<Receipts>();
        SQLiteDatabase db = this.getReadableDatabase();
        // With the INNER JOIN, a receipt whose memberId has no matching members row is not
        // returned. There is no ORDER BY, so rows come back in whatever order SQLite produces.
        String selectQuery = " SELECT  receipts.id as id, receipts.memberId as memberId, paymentType, receipts.status as status,  amount, members.firstName as firstName, members.middleName as middleName, members.lastName as lastName, receipts.isHiddenByMember as isHiddenByMember FROM receipts INNER JOIN members ON  receipts.memberId = members.id  WHERE receipts.memberId= "
                + MemId;

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {

                        Receipts rec = new Receipts();
                        rec.setId(cursor.getInt(0));
                        rec.setMemberId(cursor.getInt(1));
                        rec.setPaymentType(cursor.getInt(2));
                        rec.setStatus(cursor.getInt(3));
                        rec.setAmount(cursor.getDouble(4));

                        // The name is built as first, then middle only when non-null and
                        // non-empty, then last. For example, "Ann", "", "Lee" gives "Ann Lee" and
                        // "Ann", "B", "Lee" gives "Ann B Lee".
                        String memberName = cursor.getString(5);
                        if (cursor.getString(6) != null && !cursor.getString(6).equals("")) {
                            memberName = memberName + " " + cursor.getString(6);
                        }
                        // The last name is always appended after a single space, whatever the
                        // middle name was.
                        memberName = memberName + " " + cursor.getString(7);
                        rec.setMemberName(memberName);

                        rec.setIsHiddenByMember(cursor.getInt(8));
                        listOfReceipts.add(rec);
                    } while (cursor.moveToNext());
                }
            }

            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("receiptsDetails", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("receiptsDetails", "ERROR 1" + e.toString());

            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("receiptsDetails", "ERROR 2" + ex.toString());
            }
        }
        // The result is never null. It is empty when no rows match, and it holds the receipts
        // added before the failure when the query throws partway.
        return listOfReceipts;
    }



    /**
     * List Of Ministries
     *
     * @param ministryId not used
     * @return all ministries, newest id first
     */
    public List<Ministry> getMinistry(String ministryId) {

        // ministryId is never read. The query here is not inside a try block, so a failing
        // rawQuery propagates to the caller instead of being logged.
        if (!checkTableExists("ministry")) {
            createTable("ministry");
        }

        SQLiteDatabase db;
        List<Ministry> liveMinistriesList = new ArrayList<Ministry>();

        db = this.getReadableDatabase();

        // Highest id comes first.
        String selectQuery = "SELECT id, name FROM ministry ORDER BY id DESC";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    Ministry ministry = new Ministry();
                    ministry.setId(cursor.getInt(0));
                    ministry.setName(cursor.getString(1));
                    liveMinistriesList.add(ministry);
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception e) {
        }

        try {
            db.endTransaction();
        } catch (Exception e) {
        }

        return liveMinistriesList;
    }



    /**
     * Ministry Details
     *
     * @param ministryId
     * @return the ministry, or null if none is found
     */
    public Ministry getMinistryData(int ministryId) {

        if (!checkTableExists("ministry")) {
            createTable("ministry");
        }

        Ministry ministry = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // There is no LIMIT. If several rows shared an id, only the first one would be mapped.
        String selectQuery = "SELECT  id, name, country, email, phoneNumber, countryCode, address, color, picture, plivoKey, mailgunKey, razorpayKey, localImageUrl FROM ministry where id = "
                + ministryId;

        Cursor cursor = null;
        try {

            cursor = db.rawQuery(selectQuery, null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {

                    ministry = new Ministry();
                    ministry.setId(cursor.getInt(0));
                    ministry.setName(cursor.getString(1));
                    ministry.setCountry(cursor.getString(2));
                    ministry.setEmail(cursor.getString(3));
                    ministry.setPhone(cursor.getString(4));
                    ministry.setCountryCode(cursor.getString(5));
                    ministry.setAddress(cursor.getString(6));
                    // Here color is at index 7. getMinistryInfo selects it at index 5, so the two
                    // mappings are not interchangeable.
                    ministry.setColor(cursor.getString(7));
                    ministry.setPicture(cursor.getString(8));
                    ministry.setPlivoKey(cursor.getString(9));
                    ministry.setMailgunKey(cursor.getString(10));
                    ministry.setRazorpayKey(cursor.getString(11));
                    ministry.setLocalImageUrl(cursor.getString(12));
                }
            }

            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("ministryDetails", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ministryDetails", "ERROR 1" + e.toString());


            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("ministryDetails", "ERROR 2" + ex.toString());
            }
        }

        // Null is returned when no row matches, or when the query failed before the object was
        // created.
        return ministry;
    }

    /**
     * get Ministry Info
     *
     * @param ministryId
     * @return the ministry, empty if none is found
     */
    public Ministry getMinistryInfo(int ministryId) {

        // SQLite matches table names without regard to case, so "Ministry" in the query names the
        // same table as "ministry" in getMinistryData.
        if (!checkTableExists("Ministry")) {
            createTable("Ministry");
        }

        // The object is created up front, so this method never returns null. When no row matches,
        // the caller gets a Ministry with no fields set.
        Ministry ministry = new Ministry();
        SQLiteDatabase db;
        db = this.getReadableDatabase();

        // The order differs from getMinistryData: color comes before countryCode, and
        // localImageUrl is not selected, so it is never set here.
        String selectQuery = "SELECT id, name, country, email, phoneNumber, color, countryCode, address, picture, plivoKey, mailgunKey, razorpayKey FROM Ministry WHERE id = "
                + ministryId + " LIMIT 1";

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                // Because of LIMIT 1, the loop body runs at most once.
                do {

                    ministry.setId(cursor.getInt(0));
                    ministry.setName(cursor.getString(1));
                    ministry.setCountry(cursor.getString(2));
                    ministry.setEmail(cursor.getString(3));
                    ministry.setPhone(cursor.getString(4));
                    ministry.setColor(cursor.getString(5));
                    ministry.setCountryCode(cursor.getString(6));
                    ministry.setAddress(cursor.getString(7));
                    ministry.setPicture(cursor.getString(8));
                    ministry.setPlivoKey(cursor.getString(9));
                    ministry.setMailgunKey(cursor.getString(10));
                    ministry.setRazorpayKey(cursor.getString(11));
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception e) {
        }

        try {
            db.endTransaction();
        } catch (Exception e) {
        }

        return ministry;
    }

    /**
     * get Next Month Events
     *
     * @param memberId, currentDate, status
     * @return List<Events>
     */
    public List<Events> getNextMonthEvents(String memberId, String currentDate, String status) {

        if (!checkTableExists("events")) {
            createTable("events");
        }
        List<Events> detailsList = new ArrayList<Events>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The empty list created above is replaced by whatever DBEvent returns for these three
        // string arguments.
        detailsList = DBEvent.getNextMonthEvents(db, memberId, currentDate, status);
        return detailsList;
    }

    /**
     * getNextStep
     *
     * @param stepsId
     * @return Integer
     */
    public int getNextStep(int stepsId) {
        // Both bibleStudySteps and bibleStudyStats are checked here, while getNextStepOrder checks
        // only bibleStudySteps.
        if (!checkTableExists("bibleStudySteps")) {
            createTable("bibleStudySteps");
        }
        if (!checkTableExists("bibleStudyStats")) {
            createTable("bibleStudyStats");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBBibleStudy.getNextStep(db, stepsId);
    }

    /**
     * getNextStepOrder
     *
     * @param memberId
     * @return Integer
     */
    public int getNextStepOrder(int memberId) {
        if (!checkTableExists("bibleStudySteps")) {
            createTable("bibleStudySteps");
        }
        // Unlike the other readers in this class, this one opens the writable database before
        // delegating.
        SQLiteDatabase db = this.getWritableDatabase();
        return DBBibleStudy.getNextStepOrder(db, memberId);
    }

    /**
     * getNotifications
     *
     * @return List<ModuleNotications>
     */
    public List<ModuleNotications> getNotifications() {

        if (!checkTableExists("moduleNotifications")) {
            createTable("moduleNotifications");
        }

        List<ModuleNotications> notificationsList = new ArrayList<ModuleNotications>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Rows are ordered by componentId ascending. The getters below depend on this column
        // order: title 0, message 1, component 2, componentId 3, createdOn 4, id 5, bookId 6,
        // notificationId 7.
        String selectQuery = " SELECT  title,  message,  component, componentId, createdOn, id, bookId,notificationId FROM moduleNotifications ORDER BY componentId ASC";

        // This query is not inside a try block, so a failing rawQuery propagates to the caller.
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    ModuleNotications notications = new ModuleNotications();
                    notications.setTitle(cursor.getString(0));
                    notications.setMessage(cursor.getString(1));
                    notications.setCompoenent(cursor.getInt(2));
                    notications.setComponentId(cursor.getInt(3));
                    notications.setCreatedOn(cursor.getString(4));
                    notications.setId(cursor.getInt(5));
                    notications.setBookId(cursor.getInt(6));
                    notications.setNotificationId(cursor.getInt(7));
                    notificationsList.add(notications);
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception e) {
        }

        try {
            db.endTransaction();
        } catch (Exception e) {
        }
        // The list is empty, never null, when the table has no rows.
        return notificationsList;
    }
}
