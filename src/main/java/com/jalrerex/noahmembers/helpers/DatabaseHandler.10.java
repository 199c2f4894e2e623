package com.jalrerex.noahmembers.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.jalrerex.noahmembers.DBHandlers.DBDailyPrayers;
import com.jalrerex.noahmembers.DBHandlers.DBServiceRequest;
import com.jalrerex.noahmembers.DBHandlers.DBThreads;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Prayers;
import com.jalrerex.noahmembers.models.ServiceRequest;
import com.jalrerex.noahmembers.models.ThreadMessage;
import java.util.List;

/**
 * Android SQLiteOpenHelper for the app's local tables. Each public method first creates its table
 * if it is absent, so callers can write before any schema step has run. Prayers, service requests
 * and messages are handed to the DB* helpers with an open writable database.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {
    private static final String TAG = DatabaseHandler.class.getSimpleName();

    /**
     * Updates the member row matching the member's local id.
     */
    public long updateMember(Members member) {
        // Creates the table on first use so the update below has a table to target.
        if(! checkTableExists("members")){
            createTable("members");
        }

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("mobileNumber", member.getMemberMobileNumber());
        values.put("countryCode", member.getCountryCode());
        values.put("salutation", member.getSalutation());
        values.put("firstName", member.getFirstName());
        values.put("middleName", member.getMiddleName());
        values.put("lastName", member.getLastName());
        values.put("gender", member.getGender());
        values.put("bloodGroup", member.getBloodGroup());
        values.put("dateOfBirth", member.getDateofBirth());
        values.put("maritalStatus", member.getMaritalStatus());
        values.put("anniversaryDate", member.getAnniversaryDate());
        values.put("specialGroup", member.getSpecialGroup());
        values.put("emailId1", member.getMemberEmail());
        values.put("emailId2", member.getMemSecondaryEmail());
        values.put("secondaryNumber", member.getMemberSecondaryNumber());
        values.put("landlineNumber", member.getLandlineNumber());
        values.put("dateOfJoining", member.getDateOfJoining());
        values.put("occupation", member.getOccupation());
        values.put("referenceId", member.getMemberRfidNo());
        values.put("memberId", member.getMemberId());
        values.put("address", member.getAddress());
        values.put("country", member.getCountry());
        values.put("locationId", member.getLocationId());
        values.put("locationInfo", member.getLocationInfo());
        values.put("pincode", member.getPincode());
        values.put("memberType", member.getMemberType());
        values.put("alert", member.getAlert());
        values.put("sameAddAsResidence", member.getSameAddAsResidence());
        values.put("corrAddress", member.getCorrAddress());
        values.put("corrPincode", member.getCorrPincode());
        values.put("corrLocationId", member.getCorrLocationId());
        values.put("corrLocationInfo", member.getCorrLocationInfo());
        values.put("motherTongue", member.getMotherTongue());
        values.put("commLanguage", member.getCommLang());
        values.put("groupId", member.getGroupId());
        values.put("groupName", member.getGroupName());
        values.put("panNo", member.getPannumber());
        values.put("aadharNo", member.getAdharnumber());
        values.put("status", member.getStatus());
        values.put("deceasedDate", member.getDeceasedDate());
        values.put("religion", member.getReligion());
        values.put("height", member.getHeight());
        values.put("weight", member.getWeight());
        values.put("diet", member.getDiet());
        values.put("smoking", member.getSmoking());
        values.put("drink", member.getDrink());
        values.put("age", member.getAge());
        values.put("annualIncome", member.getAnnualIncome());
        values.put("complexion", member.getComplexion());
        values.put("referBy", member.getReferby());
        values.put("educationDetail", member.getEducationdtls());
        values.put("employedIn", member.getEmployedIn());
        values.put("createdBy", member.getCreatedBy());
        values.put("createdAt", member.getCreatedAt());
        values.put("updatedBy", member.getUpdatedBy());
        values.put("updatedAt", member.getUpdatedAt());
        values.put("sync", member.getSync());
        values.put("localImageUrl", member.getLocalImageUrl());
        values.put("picture", member.getPicture());
        Log.d(TAG, "+members.getCountryCodeMobile()" + member.getCountryCodeMobile());
        Log.d(TAG, "+members.getCountryCodeLandline()" + member.getCountryCodeLandline());
        // secCountryCode holds the mobile-number country code, the same mapping updateMembers
        // uses. Keep the two in step.
        values.put("secCountryCode", member.getCountryCodeMobile());
        values.put("landlineCountryCode", member.getCountryCodeLandline());
        values.put("memberRelationId", member.getMemberRelationId());
        values.put("memberRelationInfo", member.getMemberRelationInfo());
        values.put("isPassScanner", member.getIsPassScanner());
        values.put("isBusCoordinator", member.getIsBusCoordinator());
        values.put("profileVerified", member.getProfileVerified());


        // The return value is the number of rows the update changed, not a row id. It is 0 when no
        // row has this localId, and the member is not inserted in that case. The local id is a
        // number joined straight into the WHERE clause, so no bind arguments are passed.
        long id = db.update("members",
                values,
                "localId=" + member.getLocalId(),
                null);

        Log.d(TAG, "INSERTED member ID -> " + id);

        return id;
    }

    /**
     * Writes the whole list in one transaction through a single compiled statement. An empty list
     * commits nothing.
     */
    public void updateMembers(List<Members> members1) {
        try {
            if (!checkTableExists("members")) {
                createTable("members");
            }

            SQLiteDatabase db = this.getWritableDatabase();
            String sql;

            // With INSERT OR REPLACE, a row that clashes with an existing row on a unique key is
            // deleted and inserted again, not updated in place. Any column missing from this list
            // falls back to its default in the new row.
            sql = "INSERT OR REPLACE INTO " + "members" +
                    " ";
            sql += "( salutation, firstName, middleName, lastName, gender, bloodGroup, dateOfJoining, " +
                    " mobileNumber, secondaryNumber, emailId1,  maritalStatus, dateOfBirth, anniversaryDate, " +
                    " address, label, area, createdBy, createdAt, updatedBy, updatedAt, sync, id, localImageUrl, status, " +
                    " deceasedDate, panNo,aadharNo,religion, height, weight, diet, smoking, drink, age, annualIncome, complexion, referBy, " +
                    " educationDetail, employedIn, localId, countryCode, userId, specialGroup,  emailId2,  groupId,  " +
                    " occupation,  referenceId,  memberId, localId, locationInfo,  sameAddAsResidence,  corrPincode, " +
                    " corrLocationId,  corrLocationInfo,  motherTongue,  commLanguage,  memberTypeStr,  alert, locationId, " +
                    " locationInfo, pincode, groupName, alertType, picture, landlineNumber, memberRfidNo, corrAddress, archived, archivedAt, " +
                    " archivedBy, secCountryCode, landlineCountryCode, partnershipExpireOn, isLeader, isPrayerWarrior, isPassScanner, isBusCoordinator," +
                    "profileVerified, voterId ,passportNumber , drivingLicense, currentAddress, currentName, currentArea , " +
                    "currentCity , currentLocationId , currentState , currentCountry , currentLat , currentLng, " +
                    "whatsAppBirthdayWish, whatsAppAnniversaryWish ";
            // 92 placeholders, one per column above
            sql += ") VALUES (?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?);";

            // The statement is compiled once and reused for every member. Only the bound values
            // change per row.
            SQLiteStatement statement = db.compileStatement(sql);
            // All rows are committed together at setTransactionSuccessful and endTransaction.
            // Without the transaction each execute would be its own commit.
            db.beginTransaction();

            for (int i = 0; i < members1.size(); i++) {
                // Resets every parameter so no value from the previous member is carried into this
                // one.
                statement.clearBindings();

                // Each bind index is the 1-based position of its column in the list above.
                // Inserting a column anywhere but the end shifts every later index and the
                // placeholder count. bindString rejects null, so every string getter must return a
                // value. A single null ends the loop at the catch below, and the rows after it are
                // not written.
                statement.bindString(1, members1.get(i).getSalutation());
                statement.bindString(2, members1.get(i).getFirstName());
                statement.bindString(3, members1.get(i).getMiddleName());
                statement.bindString(4, members1.get(i).getLastName());
                statement.bindString(5, members1.get(i).getGender());
                statement.bindString(6, members1.get(i).getBloodGroup());
                statement.bindString(7, members1.get(i).getDateOfJoining());

                statement.bindString(8, members1.get(i).getMemberMobileNumber());
                statement.bindString(9, members1.get(i).getMemberSecondaryNumber());
                statement.bindString(10, members1.get(i).getMemberEmail());

                statement.bindString(11, members1.get(i).getMaritalStatus());
                statement.bindString(12, members1.get(i).getDateofBirth());
                statement.bindString(13, members1.get(i).getAnniversaryDate());

                statement.bindString(14, members1.get(i).getAddress());
                statement.bindString(15, members1.get(i).getLabel());
                statement.bindString(16, members1.get(i).getArea());

                statement.bindLong(17, members1.get(i).getCreatedBy());
                statement.bindString(18, members1.get(i).getCreatedAt());
                statement.bindLong(19, members1.get(i).getUpdatedBy());
                statement.bindString(20, members1.get(i).getUpdatedAt());
                // The sync flag is stored as an integer column, bound with bindLong.
                statement.bindLong(21, members1.get(i).isSync());
                statement.bindLong(22, members1.get(i).getId());
                statement.bindString(23, members1.get(i).getLocalImageUrl());
                statement.bindString(24, members1.get(i).getStatus());
                statement.bindString(25, members1.get(i).getDeceasedDate());
                statement.bindString(26, members1.get(i).getPannumber());
                statement.bindString(27, members1.get(i).getAdharnumber());
                statement.bindString(28, members1.get(i).getReligon());
                statement.bindString(29, members1.get(i).getHeight());
                statement.bindString(30, members1.get(i).getWeight());
                statement.bindString(31, members1.get(i).getDiet());
                statement.bindString(32, members1.get(i).getSmoking());
                statement.bindString(33, members1.get(i).getDrink());
                statement.bindString(34, members1.get(i).getAge());
                statement.bindString(35, members1.get(i).getAnnualIncome());
                statement.bindString(36, members1.get(i).getComplexion());
                statement.bindString(37, members1.get(i).getReferby());
                statement.bindString(38, members1.get(i).getEducationdtls());
                statement.bindString(39, members1.get(i).getEmployedIn());
                statement.bindLong(40, members1.get(i).getLocalId());
                statement.bindString(41, members1.get(i).getCountryCode());
                statement.bindLong(42, members1.get(i).getUserId());
                statement.bindString(43, members1.get(i).getSpecialGroup());
                statement.bindString(44, members1.get(i).getMemSecondaryEmail());
                statement.bindLong(45, members1.get(i).getGroupId());
                statement.bindString(46, members1.get(i).getOccupation());
                statement.bindString(47, members1.get(i).getReferenceId());
                statement.bindString(48, members1.get(i).getMemberId());
                statement.bindLong(49, members1.get(i).getLocalId());
                statement.bindString(50, members1.get(i).getLocationInfo());
                statement.bindLong(51, members1.get(i).getSameAddAsResidence());
                statement.bindString(52, members1.get(i).getCorrPincode());
                statement.bindLong(53, members1.get(i).getCorrLocationId());
                statement.bindString(54, members1.get(i).getCorrLocationInfo());
                statement.bindString(55, members1.get(i).getMotherTongue());
                statement.bindString(56, members1.get(i).getCommLang());
                statement.bindString(57, members1.get(i).getMemberType());
                statement.bindString(58, members1.get(i).getAlert());
                statement.bindLong(59, members1.get(i).getLocationId());
                statement.bindString(60, members1.get(i).getLocationInfo());
                statement.bindString(61, members1.get(i).getPincode());
                statement.bindString(62, members1.get(i).getGroupName());
                statement.bindString(63, members1.get(i).getAlert());
                statement.bindString(64, members1.get(i).getPicture());
                statement.bindString(65, members1.get(i).getLandlineNumber());
                statement.bindString(66, members1.get(i).getMemberRfidNo());
                statement.bindString(67, members1.get(i).getCorrAddress());
                statement.bindLong(68, members1.get(i).getArchived());
                statement.bindString(69, members1.get(i).getArchivedAt());
                statement.bindLong(70, members1.get(i).getArchivedBy());
                statement.bindString(71, members1.get(i).getCountryCodeMobile());
                statement.bindString(72, members1.get(i).getCountryCodeLandline());
                statement.bindString(73, members1.get(i).getPartnershipExpireOn());
                statement.bindLong(74, members1.get(i).getIsLeader());
                statement.bindLong(75, members1.get(i).getIsPrayerWarrior());
                statement.bindLong(76, members1.get(i).getIsPassScanner());
                statement.bindLong(77, members1.get(i).getIsBusCoordinator());
                statement.bindLong(78, members1.get(i).getProfileVerified());
                statement.bindString(79,  members1.get(i).getVoterId());
                statement.bindString(80, members1.get(i).getPassportNumber());

                statement.bindString(81, members1.get(i).getDrivingLicenseNumber());
                statement.bindString(82, members1.get(i).getCurrentAddress());
                statement.bindString(83, members1.get(i).getCurrentName());
                statement.bindString(84, members1.get(i).getCurrentArea());
                statement.bindString(85, members1.get(i).getCurrentCity());
                statement.bindString(86, members1.get(i).getCurrentLocationId());
                statement.bindString(87, members1.get(i).getCurrentState());
                statement.bindString(88, members1.get(i).getCurrentCountry());
                statement.bindString(89, members1.get(i).getCurrentLat());
                statement.bindString(90, members1.get(i).getCurrentLng());

                statement.bindString(91, members1.get(i).getWhatsAppBirthdayWish());
                statement.bindString(92, members1.get(i).getWhatsAppAnniversaryWish());

                statement.execute();
            }

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void updatePrayers(List<Prayers> prayers){
        if(! checkTableExists("prayers")){
            createTable("prayers");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        DBDailyPrayers.updatePrayers(db, prayers);
    }

    public void updateServiceRequestList(List<ServiceRequest> serviceRequests) {
        if (!checkTableExists("serviceRequest")) {
            createTable("serviceRequest");
        }

        Log.d(TAG + ":ServiceRequest", "Update Response Size -> " + serviceRequests.size());

        SQLiteDatabase db = this.getWritableDatabase();
        DBServiceRequest.updateServiceRequestList(db, serviceRequests);
    }

    /**
     * Returns whatever DBThreads.updateThreadMessage returns for the single message.
     */
    public long updateThreadMessage(ThreadMessage msg) {
        if(! checkTableExists("messages")){
            createTable("messages");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        return DBThreads.updateThreadMessage(db, msg);
    }

    /**
     * Uses the same messages table as updateThreadMessage, with the whole list handed to
     * DBThreads.
     */
    public void updateThreadMessages(List<ThreadMessage> msgList) {
        if(! checkTableExists("messages")){
            createTable("messages");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        DBThreads.updateThreadMessages(db, msgList);
    }

    /**
     * Returns the local id of a non-archived member whose mobile number and
     * country code match, ignoring the given local id; 0 if none is found.
     */
    public int validateMember(String mobileNumber, String countryCode, int localId){
        if(!checkTableExists("members")){
            createTable("members");
        }

        String localIdCondition = "";
        // A localId of 0 or less adds no exclusion, so every matching member counts. A positive
        // localId leaves that member out, so a member's own record does not match itself.
        if(localId > 0){
            localIdCondition = " AND localId != " + localId;
        }

        // A row counts as not archived when archived is NULL or anything other than 1. Without
        // ORDER BY, LIMIT 1 returns whichever matching row SQLite yields first.
        String selectQuery =
                "SELECT " +
                    "localId FROM " + "members" + " " +
                "where " +
                        "(" + "archived" + " != 1 " +
                        "OR " + "archived" + " IS NULL " +
                        "OR " + "archived" + " = 0) " +
                        "AND " + "mobileNumber" + " LIKE ? " +
                        "AND " + "countryCode" + " LIKE ? " +
                        localIdCondition + " " +
                    "LIMIT 1";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;
        int result = 0;
        try{
            // Both values are wrapped in %, so LIKE matches substrings. For example, "98765"
            // matches a stored "919876543210". The country code is matched the same way. Any % or
            // _ in the input also acts as a wildcard, and SQLite's LIKE ignores ASCII case.
            cursor = db.rawQuery(selectQuery, new String[]{"%" + mobileNumber + "%", "%" + countryCode + "%"});
            // An empty cursor leaves result at 0.
            if(cursor.getCount() > 0 && cursor.moveToFirst()){
                result = cursor.getInt(0);
            }
        } catch (Exception ex){

        }

        // The cursor is still null if rawQuery threw. The resulting exception is swallowed.
        try {
            cursor.close();
        } catch (Exception ex){

        }

        try {
            db.endTransaction();
        } catch (Exception ex){

        }

        // The result is the matched localId, or 0 when nothing matched or the query failed.
        return result;
    }
}
