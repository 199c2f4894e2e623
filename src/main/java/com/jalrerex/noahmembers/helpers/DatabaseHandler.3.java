package com.jalrerex.noahmembers.helpers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.jalrerex.noahmembers.DBHandlers.DBLiveVideos;
import com.jalrerex.noahmembers.models.Kids;
import com.jalrerex.noahmembers.models.KidsConnect;
import com.jalrerex.noahmembers.models.LiveVideoCountry;
import com.jalrerex.noahmembers.models.LiveVideos;
import com.jalrerex.noahmembers.models.Location;
import com.jalrerex.noahmembers.models.MemberDocument;
import com.jalrerex.noahmembers.models.MemberRelation;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;
import java.util.List;

/**
 * Local SQLite store for kids, members, relations, locations, documents and live videos. Every
 * write method first makes sure its table exists, so callers never have to create the schema
 * before the first insert.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {

    private static final String TAG = DatabaseHandler.class.getSimpleName();
    /**
     * One Gson instance is shared by all methods. It is used only to dump incoming objects to the
     * debug log.
     */
    Gson gson = new Gson();

    /**
     * Inserts one kid with a plain insert, not INSERT OR REPLACE. If the row hits a constraint
     * conflict, SQLiteDatabase.insert returns -1 instead of overwriting the stored row.
     */
    public long addKid(Kids kid) {
        Log.d(TAG + ":KIDS", "addKid");
        Log.d(TAG + ":KIDS", gson.toJson(kid));

        //VERIFY IF TABLE EXISTS
        boolean kExists = checkTableExists("kids");
        // The table is created on first use. Without this the insert below would fail on a fresh
        // database.
        if (!kExists) {
            //CREATE TABLE
            createTable("kids");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // The id is taken from the model rather than assigned by SQLite. The returned row id is
        // therefore only a success marker: -1 means the insert failed.
        values.put("id", kid.getId());
        values.put("salutation", kid.getSalutation()); // Kid Salutation
        values.put("firstName", kid.getFirstName());
        values.put("middleName", kid.getMiddleName());
        values.put("lastName", kid.getLastName()); // Kid LastName
        values.put("gender", kid.getGender());
        values.put("bloodGroup", kid.getBloodGroup()); // Kid BloodGroup
        values.put("dateOfBirth", kid.getDateofBirth());

        values.put("createdBy", kid.getCreatedBy()); // Kid Created By
        values.put("createdAt", kid.getCreatedAt());
        // ContentValues.put accepts null, so a missing image path or picture is stored as NULL
        // rather than throwing.
        values.put("localImageUrl", kid.getLocalImageUrl());
        values.put("picture", kid.getPicture());

        // Returns the new row id, or -1 on error, which is what SQLiteDatabase.insert reports.
        Long id = db.insert("kids", null, values);
        Log.d(TAG, "INSERTED member ID -> " + id);
        return id;
    }

    /**
     * Inserts one kid-to-member link with a plain insert, so a conflicting row makes insert return
     * -1.
     */
    public long addKidConnect(KidsConnect kidConnect) {
        Log.d(TAG + ":KIDS", "addKidConnect");
        Log.d(TAG + ":KIDS", gson.toJson(kidConnect));

        //VERIFY IF TABLE EXISTS
        boolean kExists = checkTableExists("kidsConnect");
        if (!kExists) {
            //CREATE TABLE
            createTable("kidsConnect");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("id", kidConnect.getId());
        values.put("kidId", kidConnect.getKidId());
        values.put("memberId", kidConnect.getMemberId());
        values.put("relationship", kidConnect.getRelationship());
        values.put("createdBy", kidConnect.getCreatedBy()); // Kid Created By
        values.put("createdAt", kidConnect.getCreatedAt());

        // kidLocalId is stored next to the server kidId, so a link can point at a kid row by
        // either id.
        values.put("kidLocalId", kidConnect.getKidLocalId());
        Long id = db.insert("kidsConnect", null, values);
        Log.d(TAG, "INSERTED member ID -> " + id);
        return id;
    }



    /**
     * Bulk upsert of kids in one transaction. A key conflict replaces the stored row instead of
     * failing. Every field bound with bindString must be non-null, because
     * SQLiteStatement.bindString throws on null. Any such failure is printed and swallowed, and
     * the caller gets no result to check.
     */
    public void addKids(List<Kids> kidsList){
        try {
            boolean kExists = checkTableExists("kids");
            if (!kExists) {
                createTable("kids");
            }

            SQLiteDatabase db = this.getWritableDatabase();
            // The statement is compiled once and reused for every row. The n-th "?" takes the n-th
            // listed column, so bind index 12 is id and 13 is sync.
            SQLiteStatement stmt = db.compileStatement(" INSERT OR REPLACE INTO kids ( salutation, firstName, middleName, lastName, gender, bloodGroup, dateOfBirth, picture, localImageUrl,  createdBy ,createdAt, id,   sync) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?);");
            // One transaction for the whole list means one commit instead of one per row. An empty
            // list just commits nothing.
            db.beginTransaction();

            for (int i = 0; i < kidsList.size(); i++) {
                // Bindings are cleared first so no value from the previous row can remain in a
                // slot.
                stmt.clearBindings();
                stmt.bindString(1, kidsList.get(i).getSalutation());
                stmt.bindString(2, kidsList.get(i).getFirstName());
                stmt.bindString(3, kidsList.get(i).getMiddleName());
                stmt.bindString(4, kidsList.get(i).getLastName());
                stmt.bindString(5, kidsList.get(i).getGender());
                stmt.bindString(6, kidsList.get(i).getBloodGroup());
                stmt.bindString(7, kidsList.get(i).getDateofBirth());
                stmt.bindString(8, kidsList.get(i).getPicture());
                stmt.bindString(9, kidsList.get(i).getLocalImageUrl());
                stmt.bindLong(10, kidsList.get(i).getCreatedBy());
                stmt.bindString(11, kidsList.get(i).getCreatedAt());
                stmt.bindLong(12, kidsList.get(i).getId());
                stmt.bindLong(13, kidsList.get(i).isSync());
                stmt.execute();
            }

            // endTransaction commits only when setTransactionSuccessful was called first. Without
            // it every row of the batch is rolled back.
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Bulk upsert of per-country counts for live videos, in one transaction. A null list element
     * would throw, because elements are not checked here.
     */
    public void addLiveVideoCountry(List<LiveVideoCountry> liveVideoCountryList) {
        //***************************************************
        //ADD LIVE VIDEO COUNTRY TO LOCAL SQLLITE DATABASE
        //***************************************************

        boolean kExists = checkTableExists("liveVideoCountry");
        if (!kExists) {
            createTable("liveVideoCountry");
        }
        // The table is ensured to exist before the statement is compiled, since compiling against
        // a missing table fails.
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO liveVideoCountry (id,liveVideoId, countryName , count )  VALUES (?,?,?,?);");
        db.beginTransaction();
        for (int i = 0; i < liveVideoCountryList.size(); i++) {
            stmt.clearBindings();
            stmt.bindLong(1, liveVideoCountryList.get(i).getId());
            stmt.bindString(2, liveVideoCountryList.get(i).getCountryName());
            stmt.bindLong(3, liveVideoCountryList.get(i).getCount());
            stmt.execute();
        }
        db.setTransactionSuccessful();
        db.endTransaction();

    }

    /**
     * Ensures the liveVideos table exists and then hands the writable database to
     * DBLiveVideos.addLiveVideos, which does the actual writing.
     */
    public void addLiveVideos(List<LiveVideos> liveVideosList) {
        //***************************************************
        //ADD LIVE VIDEO TO LOCAL SQLLITE DATABASE
        //***************************************************
        //CHECK IF TABLE EXISTS
        boolean kExists = checkTableExists("liveVideos");
        if (!kExists) {
            Log.d(TAG + ":VIDEO", "TABLE NOT PRESENT");
            //CREATE TABLE
            createTable("liveVideos");
        }

        SQLiteDatabase db = this.getWritableDatabase();
        DBLiveVideos.addLiveVideos(db,liveVideosList);

    }

    /**
     * Bulk upsert of locations in one transaction. Null elements in the list are skipped, unlike
     * in addKids or addMembers.
     */
    public void addLocations(List<Location> locationList) {
        //VERIFY IF TABLE EXISTS
        boolean kExists = checkTableExists("locations");
        if (!kExists) {
            //CREATE TABLE
            createTable("locations");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO locations (id, ministryId, locationId, name, area, city, state, country, archived) VALUES (?,?,?,?,?,?,?,?,?);");

        db.beginTransaction();
        for (int i = 0; i < locationList.size(); i++) {
            // This null check keeps one missing entry from aborting the whole batch.
            if (locationList.get(i) != null) {
                stmt.clearBindings();
                stmt.bindLong(1, locationList.get(i).getId());
                stmt.bindLong(2, locationList.get(i).getMinistryId());
                // bindString throws on null, so locationId, name, area, city, state and country
                // must all be non-null for every non-null location.
                stmt.bindString(3, locationList.get(i).getLocationId());
                stmt.bindString(4, locationList.get(i).getName());
                stmt.bindString(5, locationList.get(i).getArea());
                stmt.bindString(6, locationList.get(i).getCity());
                stmt.bindString(7, locationList.get(i).getState());
                stmt.bindString(8, locationList.get(i).getCountry());
                stmt.bindLong(9, locationList.get(i).getArchived());
                stmt.execute();
            }
        }

        // This commits every location bound above in a single step.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Inserts one member with a plain insert. If the row conflicts, -1 is returned and the stored
     * member stays unchanged. ContentValues keys must match the members column names exactly. Any
     * column not put here keeps its default value.
     */
    public long addMember(Members memberInfo) {
        boolean kExists = checkTableExists("members");
        if (!kExists){
            createTable("members");
        }
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("mobileNumber", memberInfo.getMemberMobileNumber());
        values.put("countryCode", memberInfo.getCountryCode());

        // The server id is written explicitly, so this row can later be replaced by addMembers
        // when that id comes back in a batch.
        values.put("id", memberInfo.getId());

        values.put("salutation", memberInfo.getSalutation()); // Contact Salutation
        values.put("firstName", memberInfo.getFirstName()); // Contact FirstName
        values.put("middleName", memberInfo.getMiddleName());
        values.put("lastName", memberInfo.getLastName()); // Contact LastName
        values.put("gender", memberInfo.getGender());
        values.put("bloodGroup", memberInfo.getBloodGroup()); // Contact BloodGroup
        values.put("dateOfBirth", memberInfo.getDateofBirth());
        values.put("maritalStatus", memberInfo.getMaritalStatus()); // Contact MaritalStatus
        values.put("anniversaryDate",memberInfo.getAnniversaryDate());
        values.put("specialGroup",memberInfo.getSpecialGroup()); // Contact Special Group
        values.put("emailId1", memberInfo.getMemberEmail());
        values.put("emailId2",memberInfo.getMemSecondaryEmail()); // Contact Secondary Email
        values.put("secondaryNumber", memberInfo.getMemberSecondaryNumber());
        values.put("landlineNumber", memberInfo.getLandlineNumber());
        values.put("dateOfJoining", memberInfo.getDateOfJoining());
        values.put("occupation",memberInfo.getOccupation()); // Contact Occupation
        values.put("referenceId",memberInfo.getMemberRfidNo());
        values.put("memberId",memberInfo.getMemberId());

        values.put("address", memberInfo.getAddress()); // Contact Address
        values.put("country", memberInfo.getCountry()); //country
        values.put("locationId", memberInfo.getLocationId()); //location_id
        values.put("locationInfo", memberInfo.getLocationInfo()); //location_info
        values.put("pincode", memberInfo.getPincode());
        values.put("memberTypeStr", memberInfo.getMemberType());
        values.put("alert", memberInfo.getAlert());
        values.put("sameAddAsResidence",memberInfo.getSameAddAsResidence());
        values.put("corrAddress",memberInfo.getCorrAddress());
        values.put("corrPincode",memberInfo.getCorrPincode());
        values.put("corrLocationId",memberInfo.getCorrLocationId());
        values.put("corrLocationInfo",memberInfo.getCorrLocationInfo());
        values.put("motherTongue",memberInfo.getMotherTongue());
        values.put("commLanguage",memberInfo.getCommLang());
        values.put("groupId",memberInfo.getGroupId());
        values.put("groupName",memberInfo.getGroupName());
        values.put("panNo", memberInfo.getPannumber());
        values.put("aadharNo", memberInfo.getAdharnumber());
        values.put("status",memberInfo.getStatus());
        values.put("deceasedDate", memberInfo.getDeceasedDate());

        values.put("religion",memberInfo.getReligon());
        values.put("height",memberInfo.getHeight());
        values.put("weight",memberInfo.getWeight());
        values.put("diet",memberInfo.getDiet());
        values.put("smoking",memberInfo.getSmoking());
        values.put("drink",memberInfo.getDrink());
        values.put("age",memberInfo.getAge());
        values.put("annualIncome",memberInfo.getAnnualIncome());
        values.put("complexion",memberInfo.getComplexion());
        values.put("referBy",memberInfo.getReferby());
        values.put("educationDetail",memberInfo.getEducationdtls());
        values.put("employedIn",memberInfo.getEmployedIn());
        values.put("createdBy", memberInfo.getCreatedBy());
        values.put("createdAt", memberInfo.getCreatedAt());
        values.put("updatedBy", memberInfo.getUpdatedBy());
        values.put("updatedAt", memberInfo.getUpdatedAt());
        // The sync flag is stored as the model reports it. This method does not change it.
        values.put("sync", memberInfo.getSync());

        values.put("secCountryCode", memberInfo.getCountryCodeMobile());
        values.put("landlineCountryCode", memberInfo.getCountryCodeLandline());

        values.put("localImageUrl", memberInfo.getLocalImageUrl());
        values.put("picture", memberInfo.getPicture());

        values.put("memberRelationId", memberInfo.getMemberRelationId());
        values.put("memberRelationInfo", memberInfo.getMemberRelationInfo());

        values.put("isPassScanner", memberInfo.getIsPassScanner());
        values.put("isBusCoordinator", memberInfo.getIsBusCoordinator());
        values.put("profileVerified",memberInfo.getProfileVerified());


        // Inserting Row
        Long id = db.insert("members", null, values);
        Log.d(TAG, "INSERTED member ID -> " + id);
        return id;
    }

    /**
     * Bulk upsert of member documents in one transaction. Null entries are skipped. Any exception,
     * including a null string field, is printed and swallowed.
     */
    public void addMemberDocuments(List<MemberDocument> documentList) {
        //VERIFY IF TABLE EXISTS
        try {


                boolean kExists = checkTableExists("memberDocuments");
                if (!kExists) {
                    //CREATE TABLE
                    createTable("memberDocuments");
                }
                SQLiteDatabase db = this.getWritableDatabase();

                // The seven placeholders follow the listed column order, so bind index 2 is
                // memberId and 7 is title.
                SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO memberDocuments (id, memberId, attachmentName, url, attachmentType, path,title) VALUES (?,?,?,?,?,?,?);");
                db.beginTransaction();
                for (int i = 0; i < documentList.size(); i++) {
                    // This skip lets one null entry pass without breaking the batch.
                    if (documentList.get(i) != null) {
                        stmt.clearBindings();
                        stmt.bindLong(1, documentList.get(i).getId());
                        stmt.bindLong(2, documentList.get(i).getMemberId());
                        stmt.bindString(3, documentList.get(i).getAttachmentName());
                        stmt.bindString(4, documentList.get(i).getUrl());
                        stmt.bindLong(5, documentList.get(i).getAttachmentType());
                        stmt.bindString(6, documentList.get(i).getPath());
                        stmt.bindString(7, documentList.get(i).getTitle());
                        stmt.execute();
                    }
                }

                db.setTransactionSuccessful();
                db.endTransaction();

        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Bulk upsert of member-to-member relations in one transaction. Each row holds both
     * directions, relationshipA2B and relationshipB2A, for the pair memberIdA and memberIdB. A
     * null element, or a null memberIdBInfo, relationName or mobileNumber, throws, and nothing
     * here catches it.
     */
    public void addMemberRelation(List<MemberRelation> memberRelationList) {
        //CHECK IF TABLE EXISTS TABLE -> PRESENT
        boolean kExists = checkTableExists("memberRelation");
        if (!kExists) {
            //CREATE TABLES
            createTable("memberRelation");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO memberRelation ( id, ministryId, memberIdA, memberIdB, relationshipA2B, relationshipB2A, isArchived, memberIdBInfo, relationName, countryCode, mobileNumber ) VALUES (?,?,?,?,?,?,?,?,?,?,?);");
        db.beginTransaction();


        for (int i = 0; i < memberRelationList.size(); i++) {
            // Clearing the bindings resets every slot before the next relation is bound.
            stmt.clearBindings();
            stmt.bindLong(1, memberRelationList.get(i).getId());
            stmt.bindLong(2, memberRelationList.get(i).getMinistryId());
            stmt.bindLong(3, memberRelationList.get(i).getMemberIdA());
            stmt.bindLong(4, memberRelationList.get(i).getMemberIdB());
            stmt.bindLong(5, memberRelationList.get(i).getRelationshipA2B());
            stmt.bindLong(6, memberRelationList.get(i).getRelationshipB2A());
            stmt.bindLong(7, memberRelationList.get(i).getArchived());
            stmt.bindString(8, memberRelationList.get(i).getMemberIdBInfo());
            stmt.bindString(9, memberRelationList.get(i).getRelationName());
            stmt.bindLong(10, memberRelationList.get(i).getCountryCode());
            stmt.bindString(11, memberRelationList.get(i).getMobileNumber());
            stmt.execute();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Bulk upsert of members in one transaction. Rows whose key collides with a stored row replace
     * it, so re-syncing the same list is idempotent. Any exception is printed and swallowed.
     */
    public void addMembers(List<Members> membersList) {
        try {


            boolean exists = checkTableExists("members");
            if (!exists) {
                createTable("members");
            }
            SQLiteDatabase db = this.getWritableDatabase();
            // Bind indexes depend on this column order. Inserting or removing a column here shifts
            // every later index. For example, index 21 is sync and 22 is id.
            SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO members ( salutation, firstName, middleName, lastName, gender, bloodGroup, dateOfJoining, mobileNumber, secondaryNumber, emailId1, maritalStatus, dateOfBirth, anniversaryDate, address, label, area, createdBy, createdAt, updatedBy, updatedAt, sync, id, localImageUrl, status, deceasedDate, panNo, aadharNo,religion, height, weight, diet, smoking, drink, age, annualIncome, complexion, referBy, educationDetail, employedIn, countryCode, userId, specialGroup, emailId2, groupId, occupation, referenceId, memberId, locationInfo, sameAddAsResidence, corrPincode, corrLocationId, corrLocationInfo, motherTongue, commLanguage, memberTypeStr, alert, locationId, locationInfo, pincode, groupName, alertType, picture, landlineNumber, memberRfidNo, corrAddress, archived, archivedAt, archivedBy, secCountryCode, landlineCountryCode, partnershipExpireOn, isLeader, isPrayerWarrior,memberRelationId, memberRelationInfo, isPassScanner,isBusCoordinator,profileVerified , voterId ,passportNumber , drivingLicense, currentAddress, currentName, currentArea , currentCity , currentLocationId , currentState , currentCountry , currentLat , currentLng, whatsAppBirthdayWish, whatsAppAnniversaryWish ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");

            // Starting the transaction after compiling means a compile failure leaves no
            // transaction open.
            db.beginTransaction();

            for (int i = 0; i < membersList.size(); i++) {
                stmt.clearBindings();
                // Every getter bound with bindString must return non-null. One null value stops
                // the loop at that member.
                stmt.bindString(1, membersList.get(i).getSalutation());
                stmt.bindString(2, membersList.get(i).getFirstName());
                stmt.bindString(3, membersList.get(i).getMiddleName());
                stmt.bindString(4, membersList.get(i).getLastName());
                stmt.bindString(5, membersList.get(i).getGender());
                stmt.bindString(6, membersList.get(i).getBloodGroup());
                stmt.bindString(7, membersList.get(i).getDateOfJoining());
                stmt.bindString(8, membersList.get(i).getMemberMobileNumber());
                stmt.bindString(9, membersList.get(i).getMemberSecondaryNumber());
                stmt.bindString(10, membersList.get(i).getMemberEmail());
                stmt.bindString(11, membersList.get(i).getMaritalStatus());
                stmt.bindString(12, membersList.get(i).getDateofBirth());
                stmt.bindString(13, membersList.get(i).getAnniversaryDate());
                stmt.bindString(14, membersList.get(i).getAddress());
                stmt.bindString(15, membersList.get(i).getLabel());
                stmt.bindString(16, membersList.get(i).getArea());
                stmt.bindLong(17, membersList.get(i).getCreatedBy());
                stmt.bindString(18, membersList.get(i).getCreatedAt());
                stmt.bindLong(19, membersList.get(i).getUpdatedBy());
                stmt.bindString(20, membersList.get(i).getUpdatedAt());
                // isSync is bound as a number, so the sync column holds an integer flag rather
                // than a string.
                stmt.bindLong(21, membersList.get(i).isSync());
                stmt.bindLong(22, membersList.get(i).getId());
                stmt.bindString(23, membersList.get(i).getLocalImageUrl());


                stmt.bindString(24, membersList.get(i).getStatus());
                stmt.bindString(25, membersList.get(i).getDeceasedDate());
                stmt.bindString(26, membersList.get(i).getPannumber());
                stmt.bindString(27, membersList.get(i).getAdharnumber());

                stmt.bindString(28, membersList.get(i).getReligon());
                stmt.bindString(29, membersList.get(i).getHeight());
                stmt.bindString(30, membersList.get(i).getWeight());
                stmt.bindString(31, membersList.get(i).getDiet());
                stmt.bindString(32, membersList.get(i).getSmoking());
                stmt.bindString(33, membersList.get(i).getDrink());
                stmt.bindString(34, membersList.get(i).getAge());
                stmt.bindString(35, membersList.get(i).getAnnualIncome());
                stmt.bindString(36, membersList.get(i).getComplexion());
                stmt.bindString(37, membersList.get(i).getReferby());
                stmt.bindString(38, membersList.get(i).getEducationdtls());
                stmt.bindString(39, membersList.get(i).getEmployedIn());
                stmt.bindString(40, membersList.get(i).getCountryCode());
                // userId, groupId, corrLocationId, locationId, archived and archivedBy are bound
                // with bindLong. Their getters must return numbers and never null.
                stmt.bindLong(41, membersList.get(i).getUserId());
                stmt.bindString(42, membersList.get(i).getSpecialGroup());
                stmt.bindString(43, membersList.get(i).getMemSecondaryEmail());
                stmt.bindLong(44, membersList.get(i).getGroupId());
                stmt.bindString(45, membersList.get(i).getOccupation());
                stmt.bindString(46, membersList.get(i).getReferenceId());
                stmt.bindString(47, membersList.get(i).getMemberId());
                stmt.bindString(48, membersList.get(i).getLocationInfo());
                stmt.bindLong(49, membersList.get(i).getSameAddAsResidence());
                stmt.bindString(50, membersList.get(i).getCorrPincode());
                stmt.bindLong(51, membersList.get(i).getCorrLocationId());
                stmt.bindString(52, membersList.get(i).getCorrLocationInfo());
                stmt.bindString(53, membersList.get(i).getMotherTongue());
                stmt.bindString(54, membersList.get(i).getCommLang());
                stmt.bindString(55, membersList.get(i).getMemberType());
                stmt.bindString(56, membersList.get(i).getAlert());
                stmt.bindLong(57, membersList.get(i).getLocationId());
                stmt.bindString(58, membersList.get(i).getLocationInfo());
                stmt.bindString(59, membersList.get(i).getPincode());
                stmt.bindString(60, membersList.get(i).getGroupName());
                stmt.bindString(61, membersList.get(i).getAlert());
                stmt.bindString(62, membersList.get(i).getPicture());
                stmt.bindString(63, membersList.get(i).getLandlineNumber());
                stmt.bindString(64, membersList.get(i).getMemberRfidNo());
                stmt.bindString(65, membersList.get(i).getCorrAddress());
                stmt.bindLong(66, membersList.get(i).getArchived());
                stmt.bindString(67, membersList.get(i).getArchivedAt());
                stmt.bindLong(68, membersList.get(i).getArchivedBy());

                stmt.bindString(69, membersList.get(i).getCountryCodeMobile());
                stmt.bindString(70, membersList.get(i).getCountryCodeLandline());

                stmt.bindString(71, membersList.get(i).getPartnershipExpireOn());
                stmt.bindLong(72, membersList.get(i).getIsLeader());
                stmt.bindLong(73, membersList.get(i).getIsPrayerWarrior());
                stmt.bindLong(74, membersList.get(i).getIsPassScanner());
                stmt.bindLong(75, membersList.get(i).getIsBusCoordinator());
                stmt.bindLong(76, membersList.get(i).getProfileVerified());
                stmt.bindString(77, membersList.get(i).getVoterId());
                stmt.bindString(78, membersList.get(i).getPassportNumber());
                stmt.bindString(79, membersList.get(i).getDrivingLicenseNumber());
                stmt.bindString(80, membersList.get(i).getCurrentAddress());
                stmt.bindString(81, membersList.get(i).getCurrentName());
                stmt.bindString(82, membersList.get(i).getCurrentArea());
                stmt.bindString(83, membersList.get(i).getCurrentCity());
                stmt.bindString(84, membersList.get(i).getCurrentLocationId());
                stmt.bindString(85, membersList.get(i).getCurrentState());
                stmt.bindString(86, membersList.get(i).getCurrentCountry());
                stmt.bindString(87, membersList.get(i).getCurrentLat());
                stmt.bindString(88, membersList.get(i).getCurrentLng());
                stmt.bindString(89, membersList.get(i).getWhatsAppBirthdayWish());
                stmt.bindString(90, membersList.get(i).getWhatsAppAnniversaryWish());

                stmt.execute();
            }

            // All members bound in the loop become visible together at this commit. If anything
            // threw earlier, this line is not reached and the rows are not committed.
            db.setTransactionSuccessful();
            db.endTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
