package com.jalrerex.noahmembers.helpers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jalrerex.noahmembers.DBHandlers.DBBibleStudy;
import com.jalrerex.noahmembers.DBHandlers.DBCategories;
import com.jalrerex.noahmembers.DBHandlers.DBDailyPrayers;
import com.jalrerex.noahmembers.DBHandlers.DBDreamDictionary;
import com.jalrerex.noahmembers.DBHandlers.DBEBooks;
import com.jalrerex.noahmembers.DBHandlers.DBNoahPhotos;
import com.jalrerex.noahmembers.DBHandlers.DBPraises;
import com.jalrerex.noahmembers.DBHandlers.DBPrayerWarriors;
import com.jalrerex.noahmembers.DBHandlers.DBReceipts;
import com.jalrerex.noahmembers.DBHandlers.DBServiceRequest;
import com.jalrerex.noahmembers.DBHandlers.DBThreads;
import com.jalrerex.noahmembers.DBHandlers.DBVideos;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.Dictionary;
import com.jalrerex.noahmembers.models.EBooks;
import com.jalrerex.noahmembers.models.MemberRelation;
import com.jalrerex.noahmembers.models.ModuleNotications;
import com.jalrerex.noahmembers.models.NoahPhoto;
import com.jalrerex.noahmembers.models.OtpHistory;
import com.jalrerex.noahmembers.models.Pass;
import com.jalrerex.noahmembers.models.Praises;
import com.jalrerex.noahmembers.models.PrayerRequestModel;
import com.jalrerex.noahmembers.models.Prayers;
import com.jalrerex.noahmembers.models.Queue;
import com.jalrerex.noahmembers.models.Receipts;
import com.jalrerex.noahmembers.models.ServiceRequest;
import com.jalrerex.noahmembers.models.ThreadMessage;
import com.jalrerex.noahmembers.models.Videos;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Entry point for the app's local SQLite tables. Every getter first checks that its table exists
 * and creates it if missing, so a read on a fresh install finds an empty table instead of failing.
 * Most getters then hand the query to a class in DBHandlers.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {
    private static final String TAG = DatabaseHandler.class.getSimpleName();

    public List<ModuleNotications> getNotificationsById(int id) {
        if (!checkTableExists("moduleNotifications")) {
            createTable("moduleNotifications");
        }

        List<ModuleNotications> modules = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // An id of 0 or below drops the WHERE clause and returns every notification. A positive id
        // keeps only rows with that componentId. The spaces at the edges of each fragment keep the
        // joined SQL valid.
        String notificationQuery =  " SELECT  "
                + " title, "
                + " message, "
                + " component, "
                + " componentId, "
                + " createdOn, "
                + " id, "
                + " bookId, "
                + " notificationId "
                + " FROM moduleNotifications "
                + (id > 0 ? "where componentId = "+ id : "")
                + "  ORDER BY componentId ASC";


        // The column indexes below follow the SELECT list order. Adding or moving a column means
        // shifting every index after it.
        Cursor cursor = db.rawQuery(notificationQuery, null);
        // With no rows the list stays empty, so this method never returns null.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    ModuleNotications moduleNotifications = new ModuleNotications();
                    moduleNotifications.setTitle(cursor.getString(0));
                    moduleNotifications.setMessage(cursor.getString(1));
                    moduleNotifications.setCompoenent(cursor.getInt(2));
                    moduleNotifications.setComponentId(cursor.getInt(3));

                    moduleNotifications.setCreatedOn(cursor.getString(4));
                    moduleNotifications.setId(cursor.getInt(5));
                    moduleNotifications.setBookId(cursor.getInt(6));
                    moduleNotifications.setNotificationId(cursor.getInt(7));
                    modules.add(moduleNotifications);

                } while (cursor.moveToNext());
            }
        }
        // Errors while closing are swallowed so the list already built is still returned.
        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}

        return modules;
    }

    public EBooks getOldBookData (int oldId) {
        if (!checkTableExists("oldEBooks")) {
            createTable("oldEBooks");
        }

        SQLiteDatabase db = this.getReadableDatabase();
        return DBEBooks.getOldBookData(db, oldId);
    }

    public List<OtpHistory> getOtpHistory() {
        if (!checkTableExists("otpHistory")) {
            createTable("otpHistory");
        }


        SQLiteDatabase db = this.getWritableDatabase();
        List<OtpHistory> otpHistories = new ArrayList<>();

        // The fixed-width yyyy-MM-dd HH:mm:ss pattern makes text order match time order, so
        // createdOn can be compared as a plain string. Rows must be stored in this same pattern
        // and in device local time for the cutoff to hold. HH is the 24-hour field; a 12-hour
        // pattern would break the ordering.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        // This moves the cutoff back 24 hours from now. Called at 09:30, it keeps entries from
        // 09:30 the previous day onward, and the boundary row itself is kept because the query
        // uses >=.
        c.add(Calendar.HOUR_OF_DAY, -24);
        Log.d(TAG, "dateTime::" + dateFormat.format(c.getTime()));


        // include only entries created within the last 24 hours
        String query = "SELECT id, ministryId, memberId, firstName, middleName, lastName, " +
                "profilePicture, otpValue, eventId, createdOn, phoneNumber, memberName FROM otpHistory " +
                "WHERE createdOn >= '" + dateFormat.format(c.getTime()) + "'";

        Log.d(TAG, "query::" + query);

        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    OtpHistory otpHistory = new OtpHistory();
                    otpHistory.setId(cursor.getInt(0));
                    otpHistory.setMinistryId(cursor.getInt(1));
                    otpHistory.setMemberId(cursor.getInt(2));
                    otpHistory.setFirstName(cursor.getString(3));
                    otpHistory.setMiddleName(cursor.getString(4));
                    otpHistory.setLastName(cursor.getString(5));
                    otpHistory.setProfilePicture(cursor.getString(6));
                    otpHistory.setOtpValue(cursor.getString(7));
                    otpHistory.setEventId(cursor.getInt(8));
                    otpHistory.setCreatedOn(cursor.getString(9));
                    otpHistory.setPhoneNumber(cursor.getString(10));
                    otpHistory.setMemberName(cursor.getString(11));

                    otpHistories.add(otpHistory);

                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}
        return otpHistories;

    }

    public List<Pass> getPasses() {
        if (!checkTableExists("passes")) {
            createTable("passes");
        }

        List<Pass> passes = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // This reads every pass, with no filter on the inactive, archived or used flags.
        String passesQuery =  " SELECT "
                + " id, "
                + " ministryId, "
                + " memberId, "
                + " memberPartnershipExpiry, "
                + " eventId, "
                + " eventPlanId, "
                + " eventSeatId, "
                + " type, "
                + " passCost, "
                + " passCurrency, "
                + " inactive, "
                + " seatLabel, "
                + " createdBy, "
                + " created, "
                + " updated, "
                + " archived, "
                + " passIsUsed, "
                + " passIsUsedTime, "
                + " passIsUsedEmployeeId, "
                + " receiptId, "
                + " updatedBy, "
                + " archivedBy, "
                + " archivedOn, "
                + " eventInfo "
                + " FROM passes ";


        Cursor cursor = db.rawQuery(passesQuery, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Pass pass = new Pass();

                    // Setter order is free, but each index must match its SELECT position.
                    // memberId comes from index 2 even though it is set later.
                    pass.setId(cursor.getInt(0));
                    pass.setMinistryId(cursor.getInt(1));
                    pass.setMemberPartnershipExpiry(cursor.getString(3));
                    pass.setEventId(cursor.getInt(4));
                    pass.setEventPlanId(cursor.getInt(5));
                    pass.setEventSeatId(cursor.getInt(6));
                    pass.setType(cursor.getInt(7));
                    pass.setMemberId(cursor.getInt(2));
                    pass.setPassCost(cursor.getString(8));
                    pass.setPassCurrency(cursor.getString(9));
                    pass.setInactive(cursor.getInt(10));
                    pass.setSeatLabel(cursor.getString(11));
                    pass.setCreatedBy(cursor.getInt(12));
                    pass.setCreated(cursor.getString(13));
                    pass.setUpdated(cursor.getString(14));
                    pass.setArchived(cursor.getInt(15));
                    pass.setPassIsUsed(cursor.getInt(16));
                    pass.setPassIsUsedTime(cursor.getString(17));
                    pass.setPassIsUsedEmployeeId(cursor.getInt(18));
                    pass.setReceiptId(cursor.getInt(19));
                    pass.setUpdatedBy(cursor.getInt(20));
                    pass.setArchivedBy(cursor.getInt(21));
                    pass.setArchivedOn(cursor.getString(22));
                    pass.setEventInfo(cursor.getString(23));


                    passes.add(pass);

                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}
        return passes;
    }

    public List<Pass> getPassesForMember(int memberId) {
        if (!checkTableExists("passes")) {
            createTable("passes");
        }

        List<Pass> passes = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Same columns and index mapping as getPasses, narrowed to one member. memberId is an int,
        // so it is spliced in without quotes.
        String passesQuery =  " SELECT "
                + " id, "
                + " ministryId, "
                + " memberId, "
                + " memberPartnershipExpiry, "
                + " eventId, "
                + " eventPlanId, "
                + " eventSeatId, "
                + " type, "
                + " passCost, "
                + " passCurrency, "
                + " inactive, "
                + " seatLabel, "
                + " createdBy, "
                + " created, "
                + " updated, "
                + " archived, "
                + " passIsUsed, "
                + " passIsUsedTime, "
                + " passIsUsedEmployeeId, "
                + " receiptId, "
                + " updatedBy, "
                + " archivedBy, "
                + " archivedOn, "
                + " eventInfo "
                + " FROM passes "
                + "WHERE memberId = "
                + memberId;

        Log.d("PassesFragment", passesQuery);


        Cursor cursor = db.rawQuery(passesQuery, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Pass pass = new Pass();

                    pass.setId(cursor.getInt(0));
                    pass.setMinistryId(cursor.getInt(1));
                    pass.setMemberPartnershipExpiry(cursor.getString(3));
                    pass.setEventId(cursor.getInt(4));
                    pass.setEventPlanId(cursor.getInt(5));
                    pass.setEventSeatId(cursor.getInt(6));
                    pass.setType(cursor.getInt(7));
                    pass.setMemberId(cursor.getInt(2));
                    pass.setPassCost(cursor.getString(8));
                    pass.setPassCurrency(cursor.getString(9));
                    pass.setInactive(cursor.getInt(10));
                    pass.setSeatLabel(cursor.getString(11));
                    pass.setCreatedBy(cursor.getInt(12));
                    pass.setCreated(cursor.getString(13));
                    pass.setUpdated(cursor.getString(14));
                    pass.setArchived(cursor.getInt(15));
                    pass.setPassIsUsed(cursor.getInt(16));
                    pass.setPassIsUsedTime(cursor.getString(17));
                    pass.setPassIsUsedEmployeeId(cursor.getInt(18));
                    pass.setReceiptId(cursor.getInt(19));
                    pass.setUpdatedBy(cursor.getInt(20));
                    pass.setArchivedBy(cursor.getInt(21));
                    pass.setArchivedOn(cursor.getString(22));
                    pass.setEventInfo(cursor.getString(23));


                    passes.add(pass);

                } while (cursor.moveToNext());
            }
        }

        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}
        return passes;
    }

    public List<NoahPhoto> getPhotos (int limit, int offset) {
        if (!checkTableExists("noahPhotos")) {
            Log.d(TAG+":"+"VIDEO", "TABLE NOT PRESENT");

            createTable("noahPhotos");
        }

        SQLiteDatabase db = this.getReadableDatabase();
        String condition = "";

        // An empty condition means no filter. limit and offset page through the photos.
        return DBNoahPhotos.getNoahPhotos(db, condition, limit, offset);
    }

    public List<Dictionary> getPopularDictionary(String extraSql, int limit) {
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        List<Dictionary> dicts = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDreamDictionary.getPopularDictionary(db, extraSql, limit);
    }

    public List<Videos> getPopularVideos(String extraSql, int limit) {
        // Both categories and videos are ensured before DBVideos runs.
        if (!checkTableExists("categories")) {
            createTable("categories");
        }
        if (!checkTableExists("videos")) {
            createTable("videos");
        }

        List<Videos> videos = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBVideos.getPopularVideos(db, extraSql, limit);
    }

    public List<Praises> getPraises(String extraSql, int limit){

        if (!checkTableExists("praises")) {
            createTable("praises");
        }


        List<Praises> praises = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        praises = DBPraises.getPraises(db,extraSql, limit);

        Log.d("PRAISE+++++++SIZE","DH"+ praises.size());
        return praises;
    }

    public List<PrayerRequestModel> getPrayerRequests() {
        if (!checkTableExists("prayerRequests")) {
            createTable("prayerRequests");
        }

        List<PrayerRequestModel> prayerRequests = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Any isArchived value other than 1 counts as live. IS NULL is needed because NULL != 1 is
        // not true in SQL, so rows never archived would otherwise drop out.
        String donationsQuery =  " SELECT "
                + " id, "
                + " ministryId, "
                + " memberId, "
                + " memberName, "
                + " content, "
                + " prayerCount, "
                + " urgentCount, "
                + " reportedCount, "
                + " createdBy, "
                + " createdOn, "
                + " updatedBy, "
                + " updatedOn, "
                + " isArchived, "
                + " closed, "
                + " closedBy, "
                + " closedOn, "
                + " isApproved, "
                + " type "
                + " FROM prayerRequests WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0) "
                + "";

        // Highest id comes first.
        donationsQuery += " ORDER BY id DESC";

        Cursor cursor = db.rawQuery(donationsQuery, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    PrayerRequestModel pr = new PrayerRequestModel();

                    pr.setId(cursor.getInt(0));
                    pr.setMinistryId(cursor.getInt(1));
                    pr.setMemberId(cursor.getInt(2));
                    pr.setMemberName(cursor.getString(3));
                    pr.setContent(cursor.getString(4));
                    pr.setPrayerCount(cursor.getInt(5));
                    pr.setUrgentCount(cursor.getInt(6));
                    pr.setReportedCount(cursor.getInt(7));
                    pr.setCreatedBy(cursor.getInt(8));
                    pr.setCreatedOn(cursor.getString(9));
                    pr.setUpdatedBy(cursor.getInt(10));
                    pr.setUpdatedOn(cursor.getString(11));
                    pr.setIsArchived(cursor.getInt(12));
                    pr.setClosed(cursor.getInt(13));
                    pr.setClosedBy(cursor.getInt(14));
                    pr.setClosedOn(cursor.getString(15));
                    pr.setIsApproved(cursor.getInt(16));
                    pr.setType(cursor.getInt(17));
                    prayerRequests.add(pr);

                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}
        return prayerRequests;

    }

    public PrayerRequestModel getPrayerWarrior() {


        if (!checkTableExists("prayerWarrior")) {
            createTable("prayerWarrior");
        }

        SQLiteDatabase db = this.getReadableDatabase();

        return DBPrayerWarriors.getPrayerWarrior(db);
    }

    public List<Prayers> getPrayers(String extraSql, int limit) {
        if (!checkTableExists("prayers")) {
            createTable("prayers");
        }

        List<Prayers> prayers= new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        return DBDailyPrayers.getPrayers(db, extraSql, limit);
    }

    public Prayers getPrayersData(int prayerId) {
        if (!checkTableExists("prayers")) {
            createTable("prayers");
        }

        SQLiteDatabase db =  this.getReadableDatabase();
        return DBDailyPrayers.getPrayersData(db, prayerId);
    }

    public Prayers getPrayersDataDigest(int prayerId) {
        if (!checkTableExists("prayers")) {
            createTable("prayers");
        }

        SQLiteDatabase db =  this.getReadableDatabase();
        return DBDailyPrayers.getPrayersDataDigest(db, prayerId);
    }

    /**
     * This returns 0 when no row has this id or the stored failedCount is not positive. Otherwise
     * it returns the stored count.
     */
    public int getQueueFailedCount(int id) {
        if (!checkTableExists("queue")) {
            createTable("queue");
        }

        SQLiteDatabase db =  this.getWritableDatabase();
        int failedCount = 0;
        String query = "SELECT failedCount FROM queue WHERE id = "+id;
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // If several rows share the id, the last positive count read wins.
                    if(cursor.getInt(0) > 0){
                        failedCount = cursor.getInt(0);
                    }

                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}
        return failedCount;
    }

    public Queue[] getQueueItems(int limit, int failedCount) {
        if (!checkTableExists("queue")) {
            createTable("queue");
        }

        SQLiteDatabase db =  this.getReadableDatabase();
        // skip items that have already failed three or more times
        String query = "SELECT id, endpoint, method, params, source, sourceId, isFileUpload, isPaused, created FROM queue WHERE (failedCount < 3 OR failedCount IS null OR failedCount = 0) LIMIT "+limit;
        // The query above needs the failedCount IS null clause because NULL < 3 is not true in
        // SQL. Without it, rows whose count was never set would be skipped. A negative limit means
        // no limit in SQLite, and a limit of 0 returns no rows. There is no ORDER BY, so the rows
        // come back in whatever order SQLite returns them.
        Cursor cursor = db.rawQuery(query, null);
        // This stays null when no row matches, so callers get null rather than an empty array and
        // must check for it.
        Queue[] queueItems = null;

        if (cursor.getCount() > 0) {
            // The array is sized from getCount, so counter ends on the last slot and never runs
            // past it.
            queueItems = new Queue[cursor.getCount()];
            int counter = 0;

            if (cursor.moveToFirst()) {
                do {
                    Queue queue = new Queue();
                    // id, sourceId and isFileUpload are read as text and parsed. A NULL or
                    // non-numeric value in any of them throws NumberFormatException and ends the
                    // whole read.
                    queue.setId(Integer.parseInt(cursor.getString(0)));
                    queue.setEndpoint(cursor.getString(1));
                    queue.setMethod(cursor.getString(2));
                    queue.setParams(cursor.getString(3));
                    queue.setSource(cursor.getString(4));
                    queue.setSourceId(Integer.parseInt(cursor.getString(5)));
                    queue.setIsFileUpload(Integer.parseInt(cursor.getString(6)));
                    queue.setIsPaused(cursor.getInt(7));
                    queue.setCreated(cursor.getLong(8));

                    queueItems[counter] = queue;
                    counter++;

                } while (cursor.moveToNext());
            }
        }

        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}

        return queueItems;
    }

    public ThreadMessage getQueuedMessage(int tId, int mId) {
        if (!checkTableExists("messages")) {
            createTable("messages");
        }

        SQLiteDatabase db = this.getReadableDatabase();

        return DBThreads.getQueuedMessage(db, tId, mId);
    }

    public List<Receipts> getReceipts() {
        // members is ensured as well as receipts before DBReceipts runs.
        if (!checkTableExists("receipts")) {
            createTable("receipts");
        }
        if (!checkTableExists("members")) {
            createTable("members");
        }

        List<Receipts> receiptsList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        return DBReceipts.getReceipts(db);
    }

    public List<MemberRelation> getRelationData(String relationName){
        if (!checkTableExists("memberRelation")) {
            createTable("memberRelation");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        List<MemberRelation> memberRelations = new ArrayList<>();
        // This returns every non-archived relation for every member. The NULL check keeps rows
        // whose isArchived was never set.
        String query = "SELECT id, ministryId, memberIdA, memberIdB, relationshipA2B, relationshipB2A, " +
                "memberIdBInfo,relationName, isArchived, countryCode, mobileNumber FROM memberRelation " +
                "WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0)";


        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    MemberRelation memberRelation = new MemberRelation();
                    memberRelation.setId(cursor.getInt(0));
                    memberRelation.setMinistryId(cursor.getInt(1));
                    memberRelation.setMemberIdA(cursor.getInt(2));
                    memberRelation.setMemberIdB(cursor.getInt(3));
                    memberRelation.setRelationshipA2B(cursor.getInt(4));
                    memberRelation.setRelationshipB2A(cursor.getInt(5));
                    memberRelation.setMemberIdBInfo(cursor.getString(6));
                    memberRelation.setRelationName(cursor.getString(7));
                    memberRelation.setArchived(cursor.getInt(8));
                    memberRelation.setCountryCode(cursor.getInt(9));
                    memberRelation.setMobileNumber(cursor.getString(10));
                    memberRelations.add(memberRelation);


                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}
        return memberRelations;
    }

    public List<MemberRelation> getRelations(int currentMemberId){
        if (!checkTableExists("memberRelation")) {
            createTable("memberRelation");
        }


        SQLiteDatabase db = this.getWritableDatabase();
        List<MemberRelation> memberRelations = new ArrayList<>();
        // This matches the member on either side of a relation, so a link is returned whether they
        // are memberIdA or memberIdB. Archived rows are dropped by the same NULL-aware test as
        // prayer requests. currentMemberId is an int, so it is spliced in without quotes.
        String query = "SELECT id, ministryId, memberIdA, memberIdB, relationshipA2B, relationshipB2A, " +
                "memberIdBInfo,relationName,  isArchived, countryCode, mobileNumber FROM memberRelation " +
                "WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0 ) AND (memberIdA = "+currentMemberId+" OR memberIdB = "+currentMemberId+")";
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    MemberRelation memberRelation = new MemberRelation();
                    memberRelation.setId(cursor.getInt(0));
                    memberRelation.setMinistryId(cursor.getInt(1));
                    memberRelation.setMemberIdA(cursor.getInt(2));
                    memberRelation.setMemberIdB(cursor.getInt(3));
                    memberRelation.setRelationshipA2B(cursor.getInt(4));
                    memberRelation.setRelationshipB2A(cursor.getInt(5));
                    memberRelation.setMemberIdBInfo(cursor.getString(6));
                    memberRelation.setRelationName(cursor.getString(7));
                    memberRelation.setArchived(cursor.getInt(8));
                    memberRelation.setCountryCode(cursor.getInt(9));
                    memberRelation.setMobileNumber(cursor.getString(10));
                    memberRelations.add(memberRelation);


                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}
        return memberRelations;
    }

    public List<ServiceRequest> getServiceRequest(String condition) {
        if (!checkTableExists("serviceRequest")) {
            createTable("serviceRequest");
        }

        List<ServiceRequest> serviceRequests = new ArrayList<>();
        SQLiteDatabase db =  this.getReadableDatabase();

        // condition is passed through unchanged to DBServiceRequest.
        return DBServiceRequest.getServiceRequest(db, condition);
    }

    public int getStepsForPlan(int plan) {
        // bibleStudyStats is ensured here too, while getStepsPerPlan ensures only bibleStudySteps.
        if (!checkTableExists("bibleStudySteps")) {
            createTable("bibleStudySteps");
        }
        if(!checkTableExists("bibleStudyStats")) {
            createTable("bibleStudyStats");
        }

        SQLiteDatabase db = this.getReadableDatabase();
        return DBBibleStudy.getStepsForPlan(db, plan);
    }

    public Map<Integer, Integer> getStepsPerPlan(){

        if (!checkTableExists("bibleStudySteps")) {
            createTable("bibleStudySteps");
        }

        SQLiteDatabase db =  this.getReadableDatabase();

        return DBBibleStudy.getStepsPerPlan(db);
    }

    public List<Categories> getSubCategories(int parent) {
        if (!checkTableExists("categories")) {
            createTable("categories");
        }

        List<Categories> categories = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
       // parent selects which category's children are returned.
       return DBCategories.getSubCategories(db,parent);
    }

}
