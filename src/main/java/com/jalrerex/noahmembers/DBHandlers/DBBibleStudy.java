/*
 * Static helpers that keep bible studies, their steps and their stats in three SQLite tables. The
 * add methods upsert whole lists inside one transaction using a compiled statement. The read
 * methods map cursor rows into model objects and skip rows whose archived flag is 1. getNextStep
 * combines the step and stat tables to pick the next step of a plan that has no stat yet. The only
 * shared state is a Gson instance used for logging, so every call depends only on the database
 * passed in.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.BibleStudy;
import com.jalrerex.noahmembers.models.BibleStudyStat;
import com.jalrerex.noahmembers.models.BibleStudyStep;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBBibleStudy {
    public static final String TAG = DBBibleStudy.class.getSimpleName();

    /**
     * Used only by getNextStep, to write id lists as JSON into debug logs.
     */
    static Gson gson = new Gson();


    //BIBLE STUDY - START
    public static void addBibleStudies(SQLiteDatabase db, List<BibleStudy> enoteBookmarkList) {
        int i = 0;
        // The statement is compiled once and reused for every row, with bindings reset before each
        // one.
        SQLiteStatement stmt = db.compileStatement(
                "INSERT OR REPLACE INTO bibleStudy (id, ministryId,name, description, type, donationAmount, " +
                        "maxStepsPerDay, imageUrl,createdBy, createdAt,donationAmountUSD) " +
                        "VALUES (?,?,?,?,?,?,?,?,?,?,?);");
        // One transaction covers the whole list: if any bind or execute throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back every row of the
        // batch.
        db.beginTransaction();
        try {
        for (i = 0; i < enoteBookmarkList.size(); i++) {
            if (enoteBookmarkList.get(i) != null) {
                stmt.clearBindings();
                stmt.bindLong(1, enoteBookmarkList.get(i).getId());
                stmt.bindLong(2, enoteBookmarkList.get(i).getMinistryId());
                // bindString throws IllegalArgumentException on null, so name, description,
                // imageUrl and createdAt must all be non-null or the whole batch is rolled back.
                stmt.bindString(3, enoteBookmarkList.get(i).getName());
                stmt.bindString(4, enoteBookmarkList.get(i).getDescription());
                stmt.bindLong(5, enoteBookmarkList.get(i).getType());
                // Both donation amounts are stored as REAL, in slots 6 and 11.
                stmt.bindDouble(6, enoteBookmarkList.get(i).getDonationAmount());
                stmt.bindLong(7, enoteBookmarkList.get(i).getMaxStepsPerDay());
                stmt.bindString(8, enoteBookmarkList.get(i).getImageUrl());
                stmt.bindLong(9, enoteBookmarkList.get(i).getCreatedBy());
                stmt.bindString(10, enoteBookmarkList.get(i).getCreatedAt());
                stmt.bindDouble(11, enoteBookmarkList.get(i).getDonationAmountUSD());
                stmt.execute();
            }
        }
        db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike, so the transaction is always ended and the
            // compiled statement freed.
            db.endTransaction();
            stmt.close();
        }

    }

    /**
     * Upserts stat rows with the same single-transaction pattern; these rows are what getNextStep
     * reads to tell which steps of a plan already have a stat.
     */
    public static void addBibleStudyStats(SQLiteDatabase db, List<BibleStudyStat> enoteBookmarkList) {
        int i = 0;
        SQLiteStatement stmt = db.compileStatement(
                "INSERT OR REPLACE INTO bibleStudyStats (id, ministryId, memberId, biblePlanId, biblePlanStepId, gender, " +
                        "isPartner, timeDiff, created, archived, updated) " +
                        "VALUES (?,?,?,?,?,?,?,?,?,?,?);");
        db.beginTransaction();
        try {
        for (i = 0; i < enoteBookmarkList.size(); i++) {
            if (enoteBookmarkList.get(i) != null) {
                stmt.clearBindings();
                stmt.bindLong(1, enoteBookmarkList.get(i).getId());
                stmt.bindLong(2, enoteBookmarkList.get(i).getMinistryId());
                stmt.bindLong(3, enoteBookmarkList.get(i).getMemberId());
                stmt.bindLong(4, enoteBookmarkList.get(i).getBiblePlanId());
                stmt.bindLong(5, enoteBookmarkList.get(i).getBiblePlanStepId());
                stmt.bindLong(6, enoteBookmarkList.get(i).getGender());
                stmt.bindLong(7, enoteBookmarkList.get(i).getIsPartner());
                stmt.bindLong(8, enoteBookmarkList.get(i).getTimeDiff());
                // created and updated go through bindString, so a null in either one aborts the
                // batch.
                stmt.bindString(9, enoteBookmarkList.get(i).getCreated());
                stmt.bindLong(10, enoteBookmarkList.get(i).getArchived());
                stmt.bindString(11, enoteBookmarkList.get(i).getUpdated());
                stmt.execute();
            }
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
        }

    }

    /**
     * Upserts steps with the same single-transaction pattern, binding all 15 columns per row.
     */
    public static void addBibleStudySteps(SQLiteDatabase db, List<BibleStudyStep> enoteBookmarkList) {
        int i = 0;
        SQLiteStatement stmt = db.compileStatement(
                "INSERT OR REPLACE INTO bibleStudySteps (id, ministryId, bibleStudyId, name, description, photo, " +
                        "youtubeId, youtubeThumbnail, verses, stepOrder, createdBy, createdAt, updatedBy, updatedAt, archived) " +
                        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
        db.beginTransaction();
        try {
        for (i = 0; i < enoteBookmarkList.size(); i++) {
            if (enoteBookmarkList.get(i) != null) {
                stmt.clearBindings();
                stmt.bindLong(1, enoteBookmarkList.get(i).getId());
                stmt.bindLong(2, enoteBookmarkList.get(i).getMinistryId());
                stmt.bindLong(3, enoteBookmarkList.get(i).getBibleStudyId());
                // Every string field here, including photo and the YouTube fields, must be
                // non-null, because bindString rejects null.
                stmt.bindString(4, enoteBookmarkList.get(i).getName());
                stmt.bindString(5, enoteBookmarkList.get(i).getDescription());
                stmt.bindString(6, enoteBookmarkList.get(i).getPhoto());
                stmt.bindString(7, enoteBookmarkList.get(i).getYoutubeId());
                stmt.bindString(8, enoteBookmarkList.get(i).getYoutubeThumbnail());
                stmt.bindString(9, enoteBookmarkList.get(i).getVerses());
                // stepOrder is the sort key used by the step readers and by getNextStep.
                stmt.bindLong(10, enoteBookmarkList.get(i).getStepOrder());
                stmt.bindLong(11, enoteBookmarkList.get(i).getCreatedBy());
                stmt.bindString(12, enoteBookmarkList.get(i).getCreatedAt());
                stmt.bindLong(13, enoteBookmarkList.get(i).getUpdatedBy());
                stmt.bindString(14, enoteBookmarkList.get(i).getUpdatedAt());
                stmt.bindLong(15, enoteBookmarkList.get(i).getArchived());
                stmt.execute();
            }
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
        }
    }

    /**
     * Returns the unarchived steps of one study in ascending stepOrder, or an empty list if there
     * are none; its query and mapping match getBibleStudySteps.
     */
    public static List<BibleStudyStep> getAllStepsForPlan(SQLiteDatabase db, int bibleStudyId) {

        List<BibleStudyStep> bibleStudyStepList = new ArrayList<>();
        // The archive test keeps any row whose archived is not 1; the IS NULL branch is needed
        // because NULL != 1 evaluates to NULL in SQL, which would otherwise drop rows where
        // archived was never set.
        Cursor cursor = db.rawQuery("SELECT " +
                "id, ministryId, bibleStudyId, name, description, photo, youtubeId, youtubeThumbnail, " +
                "verses, stepOrder, createdBy, createdAt, updatedBy, updatedAt, archived "
                + "FROM bibleStudySteps WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                "AND bibleStudyId = " + bibleStudyId
                + " ORDER BY stepOrder ASC", null);
        // With zero rows the do-while is skipped and the empty list is returned.
        if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
            do {
                BibleStudyStep studyStep = new BibleStudyStep();
                // Column indexes follow the order of the SELECT list, so adding or moving a column
                // means renumbering every getter below.
                studyStep.setId(cursor.getInt(0));
                studyStep.setMinistryId(cursor.getInt(1));
                studyStep.setBibleStudyId(cursor.getInt(2));
                studyStep.setName(cursor.getString(3));
                studyStep.setDescription(cursor.getString(4));
                studyStep.setPhoto(cursor.getString(5));
                studyStep.setYoutubeId(cursor.getString(6));
                studyStep.setYoutubeThumbnail(cursor.getString(7));
                studyStep.setVerses(cursor.getString(8));
                studyStep.setStepOrder(cursor.getInt(9));
                studyStep.setCreatedBy(cursor.getInt(10));
                studyStep.setCreatedAt(cursor.getString(11));
                studyStep.setUpdatedBy(cursor.getInt(12));
                studyStep.setUpdatedAt(cursor.getString(13));
                studyStep.setArchived(cursor.getInt(14));

                bibleStudyStepList.add(studyStep);
            } while (cursor.moveToNext());
        }
        // The close is guarded so that a failure while closing cannot discard the list already
        // built.
        try {
            cursor.close();
        } catch (Exception e) {

        }
        try {
            db.endTransaction();
        } catch (Exception e) {

        }
        return bibleStudyStepList;
    }

    /**
     * Loads one study by id, whether or not it is archived; returns null when no row matches.
     * ministryId, createdBy and createdAt are not selected, so they keep the model's defaults.
     */
    public static BibleStudy getBibleData(SQLiteDatabase db, int id) {
        BibleStudy bibleStudy = null;
        Cursor cursor = null;
        String selectQuery = "SELECT " +
                "id, name, description, type, donationAmount, maxStepsPerDay,imageUrl,donationAmountUSD " +
                "FROM bibleStudy where id = " + id;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
                bibleStudy = new BibleStudy();
                bibleStudy.setId(cursor.getInt(0));
                bibleStudy.setName(cursor.getString(1));
                bibleStudy.setDescription(cursor.getString(2));
                bibleStudy.setType(cursor.getInt(3));
                bibleStudy.setDonationAmount(cursor.getDouble(4));
                bibleStudy.setMaxStepsPerDay(cursor.getInt(5));
                bibleStudy.setImageUrl(cursor.getString(6));
                bibleStudy.setDonationAmountUSD(cursor.getDouble(7));
            }
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("bibleStudy", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            // If rawQuery itself threw, cursor is still null, and the close below throws an
            // exception that the inner catch logs. If the failure came mid-mapping, the partly
            // filled object is returned.
            e.printStackTrace();
            Log.d("bibleStudy", "ERROR 1" + e.toString());
            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("bibleStudy", "ERROR 2" + ex.toString());
            }
        }
        return bibleStudy;
    }

    /**
     * Returns all unarchived studies, highest id first, each given its step count from
     * Database.getStepsPerPlan().
     */
    public static List<BibleStudy> getBibleStudy(SQLiteDatabase db) {
        List<BibleStudy> bibleStudyList = new ArrayList<>();
        // The map from plan id to step count is fetched once, before the query, and looked up per
        // row.
        Map<Integer, Integer> bibleplanStepsMap = Database.getStepsPerPlan();
        // Empty, so the query has no filter beyond the archive test; any text put here must begin
        // with AND to fit between that test and ORDER BY.
        String condition = "";
        Cursor cursor = db.rawQuery("SELECT " +
                "id, name, description, type, donationAmount, maxStepsPerDay, imageUrl,donationAmountUSD "
                + "FROM bibleStudy WHERE (archived != 1 OR archived IS NULL OR archived = 0) "
                + condition
                + " ORDER BY id DESC", null);
        if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
            do {
                BibleStudy bibleStudy = new BibleStudy();
                bibleStudy.setId(cursor.getInt(0));
                bibleStudy.setName(cursor.getString(1));
                bibleStudy.setDescription(cursor.getString(2));
                bibleStudy.setType(cursor.getInt(3));
                bibleStudy.setDonationAmount(cursor.getDouble(4));
                bibleStudy.setMaxStepsPerDay(cursor.getInt(5));
                bibleStudy.setImageUrl(cursor.getString(6));
                bibleStudy.setDonationAmountUSD(cursor.getDouble(7));

                // The object is added before its step count is set; the list holds the same
                // reference, so the later setStepsCount still shows in the result.
                bibleStudyList.add(bibleStudy);

                // Plans missing from the map, or mapped to 0, keep the model's default step count;
                // with a map of {3=2}, study 3 gets 2 and study 5 is left unchanged.
                if (bibleplanStepsMap.containsKey(cursor.getInt(0))) {
                    if (bibleplanStepsMap.get(cursor.getInt(0)) > 0) {
                        bibleStudy.setStepsCount(bibleplanStepsMap.get(cursor.getInt(0)));
                    }
                }
            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Exception e) {

        }
        try {
            db.endTransaction();
        } catch (Exception e) {

        }
        return bibleStudyList;
    }

    /**
     * Loads one step by id without any archive test; returns null when no row matches, and uses
     * the same error handling as getBibleData.
     */
    public static BibleStudyStep getBibleStudyStep(SQLiteDatabase db, int id) {

        Cursor cursor = null;
        BibleStudyStep bibleStudyStep = null;
        String selectQuery = ("SELECT " +
                "id, ministryId, bibleStudyId, name, description, photo, youtubeId, youtubeThumbnail, " +
                "verses, stepOrder, createdBy, createdAt, updatedBy, updatedAt, archived "
                + "FROM bibleStudySteps WHERE id = " + id);
        try {
            cursor = db.rawQuery(selectQuery, null);
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
                bibleStudyStep = new BibleStudyStep();
                bibleStudyStep.setId(cursor.getInt(0));
                bibleStudyStep.setMinistryId(cursor.getInt(1));
                bibleStudyStep.setBibleStudyId(cursor.getInt(2));
                bibleStudyStep.setName(cursor.getString(3));
                bibleStudyStep.setDescription(cursor.getString(4));
                bibleStudyStep.setPhoto(cursor.getString(5));
                bibleStudyStep.setYoutubeId(cursor.getString(6));
                bibleStudyStep.setYoutubeThumbnail(cursor.getString(7));
                bibleStudyStep.setVerses(cursor.getString(8));
                bibleStudyStep.setStepOrder(cursor.getInt(9));
                bibleStudyStep.setCreatedBy(cursor.getInt(10));
                bibleStudyStep.setCreatedAt(cursor.getString(11));
                bibleStudyStep.setUpdatedBy(cursor.getInt(12));
                bibleStudyStep.setUpdatedAt(cursor.getString(13));
                bibleStudyStep.setArchived(cursor.getInt(14));

            }
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("bibleStudy", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("bibleStudy", "ERROR 1" + e.toString());
            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("bibleStudy", "ERROR 2" + ex.toString());
            }
        }
        return bibleStudyStep;
    }

    /**
     * Returns the unarchived steps of a study ordered by stepOrder, or an empty list.
     */
    public static List<BibleStudyStep> getBibleStudySteps(SQLiteDatabase db, int bibleStudyId) {

        List<BibleStudyStep> bibleStudyStepList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT " +
                "id, ministryId, bibleStudyId, name, description, photo, youtubeId, youtubeThumbnail, " +
                "verses, stepOrder, createdBy, createdAt, updatedBy, updatedAt, archived "
                + "FROM bibleStudySteps WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                "AND bibleStudyId = " + bibleStudyId
                + " ORDER BY stepOrder ASC", null);
        if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
            do {
                BibleStudyStep studyStep = new BibleStudyStep();
                studyStep.setId(cursor.getInt(0));
                studyStep.setMinistryId(cursor.getInt(1));
                studyStep.setBibleStudyId(cursor.getInt(2));
                studyStep.setName(cursor.getString(3));
                studyStep.setDescription(cursor.getString(4));
                studyStep.setPhoto(cursor.getString(5));
                studyStep.setYoutubeId(cursor.getString(6));
                studyStep.setYoutubeThumbnail(cursor.getString(7));
                studyStep.setVerses(cursor.getString(8));
                studyStep.setStepOrder(cursor.getInt(9));
                studyStep.setCreatedBy(cursor.getInt(10));
                studyStep.setCreatedAt(cursor.getString(11));
                studyStep.setUpdatedBy(cursor.getInt(12));
                studyStep.setUpdatedAt(cursor.getString(13));
                studyStep.setArchived(cursor.getInt(14));

                bibleStudyStepList.add(studyStep);
            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Exception e) {

        }
        try {
            db.endTransaction();
        } catch (Exception e) {

        }
        return bibleStudyStepList;
    }

    /**
     * Returns the id of the first unarchived step, in stepOrder, that has no unarchived stat row
     * in this plan. It returns 0 when the plan has no steps or every step has a stat. Stats are
     * matched only on plan id and step id, with no member filter.
     */
    public static int getNextStep(SQLiteDatabase db, int biblePlanId) {
        int nextId = 0;
        Log.d(TAG, "biblePlanId => " + biblePlanId);
        List<Integer> bibleStudyStepsList = new ArrayList<>();
        List<Integer> bibleStudyStatsList = new ArrayList<>();

        // Sorting by stepOrder is what makes the first remaining id the earliest step not yet
        // done.
        Cursor stepsCursor = db.rawQuery(
                "SELECT id FROM bibleStudySteps WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                        "AND bibleStudyId = " + biblePlanId
                        + " ORDER BY stepOrder ASC", null);
        if ((stepsCursor.getCount() > 0) && (stepsCursor.moveToFirst())) {
            do {
                bibleStudyStepsList.add(stepsCursor.getInt(0));
            } while (stepsCursor.moveToNext());
        }
        try {
            stepsCursor.close();
        } catch (Exception e) {

        }
        // The stats are queried only when the plan has at least one step; otherwise the method
        // returns 0 at once.
        if (bibleStudyStepsList.size() > 0) {
            Log.d(TAG, "bibleStudyStepsList");
            Log.d(TAG, gson.toJson(bibleStudyStepsList));
            // Get stats for the bible plan now
            Cursor statsCursor = db.rawQuery(
                    "SELECT biblePlanStepId FROM bibleStudyStats WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                            "AND biblePlanId = " + biblePlanId, null);
            if ((statsCursor.getCount() > 0) && (statsCursor.moveToFirst())) {
                do {
                    bibleStudyStatsList.add(statsCursor.getInt(0));
                } while (statsCursor.moveToNext());
            }
            try {
                statsCursor.close();
            } catch (Exception e) {

            }

            List<Integer> leftStepList = new ArrayList<>();
            // With no stats the full step list is kept, so the plan's first step is returned.
            if (bibleStudyStatsList.size() > 0) {
                Log.d(TAG, "bibleStudyStatsList");
                Log.d(TAG, gson.toJson(bibleStudyStatsList));
                // Example: steps [5, 7, 9] with stats [5, 5] leave [7, 9], so the result is 7; a
                // repeated stat id changes nothing.
                for (int i = 0; i < bibleStudyStepsList.size(); i++) {
                    // contains compares Integer values with equals, so ids match by value and not
                    // by identity.
                    if (!bibleStudyStatsList.contains(bibleStudyStepsList.get(i))) {
                        leftStepList.add(bibleStudyStepsList.get(i));
                    }
                }
                bibleStudyStepsList = leftStepList;
            }

            Log.d(TAG, "bibleStudyStepsList incomplete");
            Log.d(TAG, gson.toJson(bibleStudyStepsList));
            // Stays 0 when every step id appeared in the stats.
            if (bibleStudyStepsList.size() > 0) {
                nextId = bibleStudyStepsList.get(0);
            }
        }

        Log.d(TAG, "NEXT ID -> " + nextId);
        return nextId;
    }

    /**
     * Returns one more than the highest unarchived stepOrder in a study, for example 6 when the
     * orders are 1, 2 and 5. If the query throws, nextOrder stays 0 and the result is 1.
     */
    public static int getNextStepOrder(SQLiteDatabase db, int bibleStudyId) {

        Cursor cursor = null;
        int nextOrder = 0;
        String selectQuery = ("SELECT MAX(stepOrder) FROM bibleStudySteps where bibleStudyId = " + bibleStudyId
                + " AND (archived != 1 OR archived IS NULL OR archived = 0)");
        try {
            cursor = db.rawQuery(selectQuery, null);
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
                nextOrder = cursor.getInt(0);
            }
        } catch (Exception e) {

        } finally {
            // cursor is null when rawQuery threw; the exception from closing it is swallowed here.
            try {
                cursor.close();
            } catch (Exception e) {
            }
        }
        nextOrder++;
        return nextOrder;
    }

    /**
     * Counts the unarchived steps of one study; count() always returns exactly one row, so the
     * loop body runs once.
     */
    public static int getStepsForPlan(SQLiteDatabase db, int bibleStudyId) {
        int stepsCount = 0;

        Cursor cursor = db.rawQuery("SELECT count(id) " +
                "FROM bibleStudySteps WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                "AND bibleStudyId = " + bibleStudyId, null);
        if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
            do {
                stepsCount = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Exception e) {

        }
        try {
            db.endTransaction();
        } catch (Exception e) {

        }
        return stepsCount;
    }

    /**
     * Maps each study id to its number of unarchived steps; a study with no such steps has no key.
     * For example, two steps in study 3 and one in study 8 give {3=2, 8=1}.
     */
    public static Map<Integer, Integer> getStepsPerPlan(SQLiteDatabase db) {
        Map<Integer, Integer> bibleStudySteps = new HashMap<>();
        Cursor cursor = db.rawQuery("SELECT count(id), bibleStudyId " +
                "FROM bibleStudySteps WHERE (archived != 1 OR archived IS NULL OR archived = 0) GROUP BY bibleStudyId", null);
        if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
            do {
                // The key is column 1 (bibleStudyId) and the value is column 0 (the count), the
                // reverse of the SELECT order.
                bibleStudySteps.put(cursor.getInt(1), cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Exception e) {

        }
        try {
            db.endTransaction();
        } catch (Exception e) {

        }
        return bibleStudySteps;
    }
    //BIBLE STUDY - END
}
