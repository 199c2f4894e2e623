package com.jalrerex.noahmembers.helpers;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.jalrerex.noahmembers.DBHandlers.DBDailyManna;
import com.jalrerex.noahmembers.DBHandlers.DBDailyPrayers;
import com.jalrerex.noahmembers.DBHandlers.DBLiveVideos;
import com.jalrerex.noahmembers.DBHandlers.DBThreads;
import com.jalrerex.noahmembers.DBHandlers.DBVideos;
import com.jalrerex.noahmembers.models.DailyManna;
import com.jalrerex.noahmembers.models.Events;
import com.jalrerex.noahmembers.models.Kids;
import com.jalrerex.noahmembers.models.KidsConnect;
import com.jalrerex.noahmembers.models.LiveVideoCountry;
import com.jalrerex.noahmembers.models.LiveVideos;
import com.jalrerex.noahmembers.models.Location;
import com.jalrerex.noahmembers.models.MemberDocument;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Prayers;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * Read helper over the app's local SQLite tables. Each public method first creates its table if it
 * is missing, so a query on a fresh database returns an empty or default result instead of failing
 * on a missing table. Rows carry two ids, id and localId, and several methods translate one into
 * the other.
 */
public final class DatabaseHandler extends SQLiteOpenHelper  {

    private static final String TAG = DatabaseHandler.class.getSimpleName();
    /**
     * Used only to write query results to the log.
     */
    Gson gson = new Gson();

    /**
     * Returns all kidsConnect rows whose kidId matches. If reading fails part way, the error is
     * logged and the rows read so far are returned. The result is never null, though it may be
     * empty.
     */
    public List<KidsConnect> getKidConnectData(int kidId) {
        Log.d(TAG + ":KIDS", "KID -> " + kidId);
        if (!checkTableExists("kidsConnect")) {
            createTable("kidsConnect");
        }
        KidsConnect kidsConnect;
        List<KidsConnect> kidsConnectsArray = new ArrayList<>();

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        String query = "SELECT localId, id, memberId, relationship FROM kidsConnect where kidId = " + kidId;

        try {
            cursor = database.rawQuery(query, null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // Getter indexes follow the column order of the SELECT. Adding or moving a
                        // column there means renumbering them.
                        kidsConnect = new KidsConnect();
                        kidsConnect.setLocalId(cursor.getInt(0));
                        kidsConnect.setId(cursor.getInt(1));
                        kidsConnect.setMemberId(cursor.getInt(2));
                        kidsConnect.setRelationship(cursor.getInt(3));

                        kidsConnectsArray.add(kidsConnect);
                    } while (cursor.moveToNext());
                }
            }

            // The cursor is closed here on success and again in the catch below on failure, so it
            // is released on both paths. If rawQuery itself threw, cursor is still null, and the
            // exception from that close attempt is caught and logged.
            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("KidsDetails", "ERROR " + ex.toString());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("KidsDetails", "ERROR 1" + ex.toString());
            try {
                cursor.close();
            } catch (Exception ex1) {
                ex1.printStackTrace();
                Log.d("KidsDetails", "ERROR 2" + ex1.toString());
            }
        }

        // Logging is wrapped so that a serialization failure cannot change the returned list.
        try {
            Log.d(TAG + ":KIDS", gson.toJson(kidsConnectsArray));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return kidsConnectsArray;
    }

    /**
     * Lists every kid not marked archived, ordered by first name. An empty table gives an empty
     * list.
     */
    public List<Kids> getKids(String keyword) {
        if (!checkTableExists("kids")) {
            createTable("kids");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        Kids locations;
        List<Kids> locationsArray = new ArrayList<>();


        String mainQuery = " SELECT localId, id, firstName,  lastName, picture, localImageUrl, sync, failed, failureMessage ";
        // `archived != 1` alone is NULL, not true, for rows where archived is NULL, so the IS NULL
        // test is what keeps never-archived kids. Only rows with archived = 1 are left out.
        String perspective = " FROM kids WHERE (archived != 1 OR archived IS NULL OR archived = 0) ";

        String filter = "";
        String selectQuery = mainQuery + perspective + filter;
        String orderBy = " ORDER BY  firstName ASC ";
        selectQuery += orderBy;
        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    locations = new Kids();
                    locations.setLocalId(cursor.getInt(0));
                    locations.setId(cursor.getInt(1));
                    locations.setFirstName(cursor.getString(2));
                    locations.setLastName(cursor.getString(3));
                    locations.setPicture(cursor.getString(4));
                    locations.setLocalImageUrl(cursor.getString(5));
                    locations.setSync(cursor.getInt(6));
                    locations.setFailed(cursor.getInt(7));
                    locations.setFailureMessage(cursor.getString(8));

                    locationsArray.add(locations);
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception ex) {
        }
        try {
            db.endTransaction();
        } catch (Exception ex) {
        }

        return locationsArray;
    }

    /**
     * Returns the first kids row whose id equals the argument. Returns null when no row matches or
     * the query throws.
     */
    public Kids getKidsData(int id) {
        if (!checkTableExists("kids")) {
            createTable("kids");
        }
        Kids kids = null;

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;


        String query = "SELECT  localId, id, salutation, firstName, middleName, "
                + "lastName, gender, bloodGroup, dateOfBirth, "
                + "picture, localImageUrl FROM kids where id = " + id;

        try {
            cursor = database.rawQuery(query, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    kids = new Kids();
                    kids.setLocalId(cursor.getInt(0));
                    kids.setId(cursor.getInt(1));
                    kids.setSalutation(cursor.getString(2));
                    kids.setFirstName(cursor.getString(3));
                    kids.setMiddleName(cursor.getString(4));
                    kids.setLastName(cursor.getString(5));
                    kids.setGender(cursor.getString(6));
                    kids.setBloodGroup(cursor.getString(7));
                    kids.setDateofBirth(cursor.getString(8));
                    kids.setPicture(cursor.getString(9));
                    kids.setLocalImageUrl(cursor.getString(10));
                }
            }
            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("KidsDetails", "ERROR " + ex.toString());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("KidsDetails", "ERROR 1" + ex.toString());
            try {
                cursor.close();
            } catch (Exception ex1) {
                ex1.printStackTrace();
                Log.d("KidsDetails", "ERROR 2" + ex1.toString());
            }
        }

        return kids;
    }

    /**
     * Lists the kids linked to memberId through kidsConnect. The link compares kidsConnect.kidId
     * with kids.localId, so kidId holds a kid's localId, not its id.
     */
    public List<Kids> getKidsInfo(int memberId) {
        if (!checkTableExists("kidsConnect")) {
            createTable("kidsConnect");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        Kids locations;
        List<Kids> locationsArray = new ArrayList<>();


        String mainQuery = "SELECT localId, id, firstName,  lastName, picture, localImageUrl, sync, failed, failureMessage ";
        String perspective = " FROM kids WHERE localId" +
                " in (SELECT kidId FROM kidsConnect" +
                " where memberId = " + memberId + ")";

        String filter = "";
        String selectQuery = mainQuery + perspective + filter;
        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    locations = new Kids();
                    locations.setLocalId(cursor.getInt(0));
                    locations.setId(cursor.getInt(1));
                    locations.setFirstName(cursor.getString(2));
                    locations.setLastName(cursor.getString(3));
                    locations.setPicture(cursor.getString(4));
                    locations.setLocalImageUrl(cursor.getString(5));
                    locations.setSync(cursor.getInt(6));
                    locations.setFailed(cursor.getInt(7));
                    locations.setFailureMessage(cursor.getString(8));

                    locationsArray.add(locations);
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception ex) {
        }
        try {
            db.endTransaction();
        } catch (Exception ex) {
        }

        return locationsArray;
    }



    public List<Videos> getLatestVideos(String searchText, int option) {
        if (!checkTableExists("categories")) {
            createTable("categories");
        }
        if (!checkTableExists("videos")) {
            createTable("videos");
        }
        new ArrayList<>();
        return DBVideos.getLatestVideos(getReadableDatabase(), searchText, option);

    }

    /**
     * Maps a member id to that row's localId and localImageUrl. Returns null when no row matches
     * or anything along the way throws.
     */
    public Members getLocalMemId(int memberId) {
        Members eventUser = null;
        try {
            if (!checkTableExists("members")) {
                createTable("members");
            }
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT localId, localImageUrl FROM members where id = " + memberId + " LIMIT 1";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, null);
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        eventUser = new Members();
                        eventUser.setLocalId(cursor.getInt(0));
                        eventUser.setLocalImageUrl(cursor.getString(1));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Runs whether or not the query succeeded. A failed query can leave cursor null, and
            // the resulting exception is swallowed here.
            try {
                cursor.close();
            } catch (Exception ex) {
            }

            try {
                if (eventUser != null) {
                    Log.d("BackgroundProcessThread", "Local EMP id for " + memberId + " ===> " + eventUser.getLocalId() + " || URL ===> " + eventUser.getLocalImageUrl());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return eventUser;
    }


    public int getLocalMessageId(int messageId) {
        if (!checkTableExists("messages")) {
            createTable("messages");
        }
        return DBThreads.getLocalMessageId(getReadableDatabase(), messageId);
    }

    public DailyManna getLocalDailyId(int dailyId) {
        if (!checkTableExists("dailyManna")) {
            createTable("dailyManna");
        }
        return DBDailyManna.getLocalDailyId(getReadableDatabase(), dailyId);
    }

    public Prayers getLocalPrayerId(int prayerId) {
        if (!checkTableExists("prayers")) {
            createTable("prayers");
        }
        return DBDailyPrayers.getLocalPrayerId(getReadableDatabase(), prayerId);
    }

    /**
     * Looks up one event by id. Returns null when none exists or the query throws.
     */
    public Events getLocalEventId(int eventId) {
        if (!checkTableExists("events")) {
            createTable("events");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT id, localImageUrl FROM events where id = " + eventId + " LIMIT 1";
        Events events = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    events = new Events();
                    events.setLocalId(cursor.getInt(0));
                    events.setLocalImageUrl(cursor.getString(1));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            cursor.close();
        } catch (Exception ex) {
        }
        try {
            db.endTransaction();
        } catch (Exception ex) {
        }

        if (events != null) {
            Log.d("EventSync", "Local daily id for " + eventId + " ===> " + events.getLocalId() + " || URL ===> " + events.getLocalImageUrl());
        }

        return events;
    }

    /**
     * The argument is matched against kids.id, and the result carries only localId and
     * localImageUrl. Returns null when no row matches or anything throws.
     */
    public Kids getLocalKidId(int memberId) {
        Kids eventUser = null;
        try {
            if (!checkTableExists("kids")) {
                createTable("kids");
            }
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT localId, localImageUrl FROM kids where id = " + memberId + " LIMIT 1";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, null);
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        eventUser = new Kids();
                        eventUser.setLocalId(cursor.getInt(0));
                        eventUser.setLocalImageUrl(cursor.getString(1));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                cursor.close();
            } catch (Exception ex) {
            }

            if (eventUser != null) {
                Log.d("BackgroundProcessThread", "Local EMP id for " + memberId + " ===> " + eventUser.getLocalId() + " || URL ===> " + eventUser.getLocalImageUrl());
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return eventUser;
    }


    /**
     * Reverse lookup: takes a kid's localId and returns that row's id. 0 doubles as the result for
     * "no row" and for "query failed", so callers cannot tell those cases apart from a stored id
     * of 0.
     */
    public int getLiveKidId(int localMemberid) {
        if (!checkTableExists("kids")) {
            createTable("kids");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT id FROM kids where localId = " + localMemberid + " LIMIT 1";
        Cursor cursor = null;
        int memberId = 0;
        try {
            Log.d("ProcessQueue:KIDS", "Step 1");
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) {
                Log.d("ProcessQueue:KIDS", "Step 2");
                if (cursor.moveToFirst()) {
                    Log.d("ProcessQueue:KIDS", "Step 3");
                    memberId = cursor.getInt(0);
                }
            }
        } catch (Exception ignored) {
        }
        try {
            cursor.close();
        } catch (Exception ignored) {
        }
        try {
            db.endTransaction();
        } catch (Exception ignored) {
        }
        Log.d("ProcessQueue:KIDS", "Local Kid id for " + localMemberid + " ===> " + memberId);
        return memberId;
    }

    /**
     * Reverse lookup for members: takes a localId and returns that row's id. It follows the same
     * rule that 0 means not found or failed.
     */
    public int getLiveMemberId(int localIdActivity) {
        if (!checkTableExists("members")) {
            createTable("members");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT id FROM members where localId = " + localIdActivity + " LIMIT 1";
        Cursor cursor = null;
        int eventUserId = 0;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    eventUserId = cursor.getInt(0);
                }
            }
        } catch (Exception ignored) {
        }
        try {
            cursor.close();
        } catch (Exception ignored) {
        }
        try {
            db.endTransaction();
        } catch (Exception ignored) {
        }
        Log.d("BackgroundProcessThread", "Local Task id for " + localIdActivity + " ===> " + eventUserId);
        return eventUserId;
    }

    /**
     * Returns every liveVideoCountry row in no guaranteed order. An empty table gives an empty
     * list.
     */
    public List<LiveVideoCountry> getLiveVideoCountry(){
        if (!checkTableExists("liveVideoCountry")){
            createTable("liveVideoCountry");
        }
        List<LiveVideoCountry> countries = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = " SELECT id, liveVideoId, countryName , count  FROM liveVideoCountry ";

        Cursor cursor = db.rawQuery(selectQuery,null);
        LiveVideoCountry liveVideoCountry;
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    liveVideoCountry = new LiveVideoCountry();
                    liveVideoCountry.setId(cursor.getInt(0));
                    liveVideoCountry.setCountryName(cursor.getString(2));
                    liveVideoCountry.setCount(cursor.getInt(3));
                    countries.add(liveVideoCountry);
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        }catch (Exception ex){
        }

        try {
            db.endTransaction();
        }catch (Exception ex){
        }

        return countries;

    }

    public LiveVideos getLiveVideos() {
        if (!checkTableExists("liveVideos")) {
            createTable("liveVideos");
        }
        return DBLiveVideos.getLiveVideos(getReadableDatabase());
    }

    /**
     * Lists locations with the newest id first. The result is filtered by the archived flag and,
     * if keyword is non-empty, by a text match.
     */
    public List<Location> getLocations(String keyword, int archived) {
        if (!checkTableExists("locations")) {
            createTable("locations");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        Location locations;
        List<Location> locationsArray = new ArrayList<>();


        String mainQuery = "SELECT id, ministryId, locationId, name, area, city, state, country FROM locations ";
        String perspective;

        // Any value other than 1 hides archived rows. Passing 1 drops the WHERE clause entirely
        // and returns every location, archived or not.
        if (archived != 1) {
            perspective = " WHERE (archived != 1 OR archived IS NULL OR archived = 0)";
        } else {
            perspective = "";
        }

        String filter = "";
        String[] selectionArgs = null;
        // keyword must not be null; an empty string skips the text filter. The filter opens with
        // WHERE when no archived clause precedes it, and with AND otherwise, so the two pieces
        // always join into valid SQL.
        if (!keyword.equals("")) {
            if (perspective.equals("")) {
                filter += " WHERE ";
            } else {
                filter += " AND ";
            }
            filter += "  (name LIKE ? OR area LIKE ? OR city LIKE ? OR state LIKE ? OR country LIKE ?)";
            // The keyword goes in as a bound argument, but % and _ typed inside it still act as
            // LIKE wildcards. For example "har" becomes "%har%" and matches "Harare" in any of the
            // five columns, since SQLite LIKE ignores case for ASCII letters.
            String pattern = "%" + keyword + "%";
            // There is one pattern per ? in the filter, in the same order. The array length must
            // match the number of placeholders, or rawQuery rejects the query.
            selectionArgs = new String[]{pattern, pattern, pattern, pattern, pattern};
        }


        String selectQuery = mainQuery + perspective + filter;
        String orderBy = " ORDER BY id DESC";
        selectQuery += orderBy;

        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    locations = new Location();
                    locations.setId(cursor.getInt(0));
                    locations.setMinistryId(cursor.getInt(1));
                    locations.setLocationId(cursor.getString(2));
                    locations.setName(cursor.getString(3));
                    locations.setArea(cursor.getString(4));
                    locations.setCity(cursor.getString(5));
                    locations.setState(cursor.getString(6));
                    locations.setCountry(cursor.getString(7));

                    locationsArray.add(locations);
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception ex) {
        }
        try {
            db.endTransaction();
        } catch (Exception ex) {
        }

        return locationsArray;
    }

    /**
     * Returns the location with this id. See the note below for what happens when none exists.
     */
    public Location getLocationInfo(int locationId) {
        if (!checkTableExists("locations")) {
            createTable("locations");
        }
        // This is created before the query, so a non-null Location is returned even when no row
        // matches. Its fields then keep their defaults, and callers cannot test for null to detect
        // a missing location.
        Location locations = new Location();

        SQLiteDatabase db = this.getReadableDatabase();

        String mainQuery = "SELECT id, ministryId, locationId, name, area, city, state, country";
        String perspective = " FROM locations";

        String selectQuery = mainQuery + perspective + " WHERE id = " + locationId + " LIMIT 1";

        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                // The query has LIMIT 1, so this loop runs at most once.
                do {
                    locations.setId(cursor.getInt(0));
                    locations.setMinistryId(cursor.getInt(1));
                    locations.setLocationId(cursor.getString(2));
                    locations.setName(cursor.getString(3));
                    locations.setArea(cursor.getString(4));
                    locations.setCity(cursor.getString(5));
                    locations.setState(cursor.getString(6));
                    locations.setCountry(cursor.getString(7));

                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception ex) {
        }
        try {
            db.endTransaction();
        } catch (Exception ex) {
        }

        return locations;
    }

    /**
     * Returns all member documents, newest id first, across every member.
     */
    public List<MemberDocument> getMemberDocuments(){
        if (!checkTableExists("memberDocuments")){
            createTable("memberDocuments");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        List<MemberDocument> vCategoryArray = new ArrayList<>();
        MemberDocument vCategoryItems;
        String mainQuery = "SELECT id, memberId, attachmentName, "
                + "attachmentType , "
                + "url, path "
                + ", title"
                + " FROM memberDocuments ";

        String perspective = "";
        String orderBy = " ORDER BY id DESC";

        String filter = "";
        String selectQuery = mainQuery + perspective + filter;
        selectQuery += orderBy;


        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    vCategoryItems = new MemberDocument();

                    vCategoryItems.setId(cursor.getInt(0));
                    vCategoryItems.setMemberId(cursor.getInt(1));
                    vCategoryItems.setAttachmentName(cursor.getString(2));
                    vCategoryItems.setAttachmentType(cursor.getInt(3));
                    vCategoryItems.setUrl(cursor.getString(4));
                    vCategoryItems.setPath(cursor.getString(5));
                    vCategoryItems.setTitle(cursor.getString(6));


                    vCategoryArray.add(vCategoryItems);
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception ignored) {
        }

        try {
            db.endTransaction();
        }catch (Exception ex){
        }

        return vCategoryArray;
    }

    /**
     * Lists members not marked archived, using the same NULL-aware archived test as the kids
     * queries.
     */
    public List<Members> getMembers(String keyword){
        if (!checkTableExists("members")){
            createTable("members");
        }
        List<Members> eventUserArray = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        String mainQuery = "SELECT id, firstName, "
                + "middleName, lastName, mobileNumber, "
                + "localImageUrl, localId, sync, picture, " +
                "countryCode, failed, failureMessage, isPassScanner,profileVerified";
        String perspective = " FROM members WHERE (archived != 1 OR archived IS NULL OR "
                + "archived = 0) ";
        // Rows with the lowest sync value come first. Within each sync value, members sort by
        // first name.
        String orderStmt = " ORDER BY sync ASC, firstName ASC ";
        Cursor cursor = db.rawQuery(mainQuery + perspective + orderStmt, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Members eventUser = new Members();
                    eventUser.setId(cursor.getInt(0));
                    eventUser.setFirstName(cursor.getString(1));
                    eventUser.setMiddleName(cursor.getString(2));
                    eventUser.setLastName(cursor.getString(3));
                    eventUser.setMemberMobileNumber(cursor.getString(4));
                    eventUser.setLocalImageUrl(cursor.getString(5));
                    eventUser.setLocalId(cursor.getInt(6));
                    eventUser.setSync(cursor.getInt(7));
                    eventUser.setPicture(cursor.getString(8));
                    eventUser.setCountryCode(cursor.getString(9));
                    eventUser.setFailed(cursor.getInt(10));
                    eventUser.setFailureMessage(cursor.getString(11));
                    eventUser.setIsPassScanner(cursor.getInt(12));
                    eventUser.setProfileVerified(cursor.getInt(13));
                    eventUserArray.add(eventUser);
                } while (cursor.moveToNext());
            }
        }
        try {
            cursor.close();
        } catch (Exception ignored) {
        }

        try {
            db.endTransaction();
        }catch (Exception ex){
        }
        return eventUserArray;
    }

}
