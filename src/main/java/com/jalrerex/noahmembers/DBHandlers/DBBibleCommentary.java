/*
 * Moves bible commentary, study step and study stat records between model objects and the local
 * SQLite database, through static helpers that take an already open SQLiteDatabase from the
 * caller. The three add methods each write a list in one transaction, reusing one compiled INSERT
 * OR REPLACE statement. The getters map query columns back onto models by fixed position, so each
 * SELECT list and its setter indexes must stay in step with the insert column order. Step queries
 * treat a row as live unless archived is 1, and getNextStep combines the steps and stats tables to
 * find the first step of a plan with no recorded stat.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.BibleCommentary;
import com.jalrerex.noahmembers.models.BibleStudyStat;
import com.jalrerex.noahmembers.models.BibleStudyStep;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBBibleCommentary {

    /**
     * Log tag used by getNextStep's trace output; getBibleCommentary and getBibleStudyStep log
     * under their own literal tag, and the remaining methods do not log.
     */
    public static final String TAG = "DBBibleCommentary";

    /**
     * Shared Gson instance; in this class it only turns id lists into JSON for the getNextStep log
     * lines.
     */
    static Gson gson = new Gson();

    /**
     * Upserts each commentary in one transaction: the statement is compiled once, rebound per
     * record and executed, and the transaction is committed only if every record went through. If
     * any bind or execute throws, setTransactionSuccessful is skipped, so endTransaction rolls
     * back every row written so far and the exception reaches the caller.
     */
    public static void addBibleCommentary(SQLiteDatabase db, List<BibleCommentary> BibleCommentaryList)
    {
        // Placeholder positions 1 to 15 follow this column list, so the bind indexes below must be
        // renumbered if a column is added or moved. On a uniqueness conflict SQLite deletes the
        // old row and inserts the new one instead of failing.
        SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO bibleCommentary (id, ministryId," +
                "bibleBookId, startChapter, endChapter, title, photo, video," +
                "youtubeUrl, youtubeId,youtubeThumbnail,content,tags,comments,likes" +
                ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");

        db.beginTransaction();
        try
        {

        // A null list throws here, inside the try, so the finally block still ends the transaction
        // and closes the statement; an empty list commits an empty transaction.
        for(int i = 0; i<BibleCommentaryList.size(); i++)
        {
            // Null entries are skipped rather than failing the whole batch.
            if(BibleCommentaryList.get(i)!=null)
            {
                // Drops the values bound for the previous record before rebinding, so nothing
                // carries over from one row to the next.
                insertStmt.clearBindings();

                insertStmt.bindLong(1, BibleCommentaryList.get(i).getId());
                insertStmt.bindLong(2, BibleCommentaryList.get(i).getMinistryId());
                insertStmt.bindLong(3, BibleCommentaryList.get(i).getBibleBookId());
                insertStmt.bindLong(4, BibleCommentaryList.get(i).getStartChapter());
                insertStmt.bindLong(5, BibleCommentaryList.get(i).getEndChapter());
                // bindString rejects null with IllegalArgumentException, so the title and every
                // other string field bound here must be non-null, or the whole batch rolls back.
                insertStmt.bindString(6, BibleCommentaryList.get(i).getTitle());
                insertStmt.bindString(7, BibleCommentaryList.get(i).getPhoto());
                insertStmt.bindString(8, BibleCommentaryList.get(i).getVideo());
                insertStmt.bindString(9, BibleCommentaryList.get(i).getYoutubeUrl());
                insertStmt.bindString(10, BibleCommentaryList.get(i).getYoutubeId());
                insertStmt.bindString(11, BibleCommentaryList.get(i).getYoutubeThumbnail());
                insertStmt.bindString(12, BibleCommentaryList.get(i).getContent());
                insertStmt.bindString(13, BibleCommentaryList.get(i).getTags());
                insertStmt.bindLong(14, BibleCommentaryList.get(i).getComments());
                insertStmt.bindLong(15, BibleCommentaryList.get(i).getLikes());
                insertStmt.execute();

            }
        }
        // Reached only when every record executed; without it endTransaction would discard the
        // batch.
        db.setTransactionSuccessful();
        }
        finally
        {
            // Ends the transaction before closing the statement that ran inside it, on success and
            // failure alike.
            db.endTransaction();
            insertStmt.close();
        }

    }//END addBibleCommentary

    /**
     * Same batch pattern as addBibleCommentary, applied to study steps: one transaction, one
     * compiled statement reused per non-null step, and a commit only if none of them throws.
     */
    public static void addBibleStudySteps(SQLiteDatabase db, List<BibleStudyStep> BibleStudyStepList)
    {
        // Fifteen placeholders in this column order; stepOrder at position 10 is what the step
        // readers sort by and what getNextStepOrder takes the maximum of.
        SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO bibleStudySteps (id, ministryId, " +
                "bibleStudyId, name, description, photo, youtubeId, youtubeThumbnail, " +
                "verses, stepOrder, createdBy, createdAt, updatedBy, updatedAt, archived" +
                ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");

        db.beginTransaction();
        try
        {

        for(int i = 0; i<BibleStudyStepList.size(); i++)
        {
            if(BibleStudyStepList.get(i)!=null)
            {
                insertStmt.clearBindings();

                insertStmt.bindLong(1, BibleStudyStepList.get(i).getId());
                insertStmt.bindLong(2, BibleStudyStepList.get(i).getMinistryId());
                insertStmt.bindLong(3, BibleStudyStepList.get(i).getBibleStudyId());
                insertStmt.bindString(4, BibleStudyStepList.get(i).getName());
                insertStmt.bindString(5, BibleStudyStepList.get(i).getDescription());
                insertStmt.bindString(6, BibleStudyStepList.get(i).getPhoto());
                insertStmt.bindString(7, BibleStudyStepList.get(i).getYoutubeId());
                insertStmt.bindString(8, BibleStudyStepList.get(i).getYoutubeThumbnail());
                insertStmt.bindString(9, BibleStudyStepList.get(i).getVerses());
                insertStmt.bindLong(10, BibleStudyStepList.get(i).getStepOrder());
                insertStmt.bindLong(11, BibleStudyStepList.get(i).getCreatedBy());
                // createdAt and updatedAt are bound as text and, like the other string fields
                // here, must be non-null for bindString.
                insertStmt.bindString(12, BibleStudyStepList.get(i).getCreatedAt());
                insertStmt.bindLong(13, BibleStudyStepList.get(i).getUpdatedBy());
                insertStmt.bindString(14, BibleStudyStepList.get(i).getUpdatedAt());
                // archived is stored as an integer; the readers in this class treat only the value
                // 1 as archived.
                insertStmt.bindLong(15, BibleStudyStepList.get(i).getArchived());

                insertStmt.execute();

            }
        }
        db.setTransactionSuccessful();
        }
        finally
        {
            db.endTransaction();
            insertStmt.close();
        }

    }//END addBibleStudySteps

    /**
     * Same batch pattern for study stats. Each row links a memberId to a biblePlanId and a
     * biblePlanStepId, and getNextStep reads biblePlanStepId back to decide which steps are done.
     */
    public static void addBibleStudyStats(SQLiteDatabase db, List<BibleStudyStat> BibleStudyStatList)
    {
        // Eleven placeholders; the bind indexes below must follow this column order.
        SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO bibleStudyStats (id, ministryId, " +
                "memberId, biblePlanId, biblePlanStepId, gender, isPartner, timeDiff, " +
                "created, archived, updated" +
                ") VALUES (?,?,?,?,?,?,?,?,?,?,?);");

        db.beginTransaction();
        try
        {

        for(int i = 0; i<BibleStudyStatList.size(); i++)
        {
            if(BibleStudyStatList.get(i)!=null)
            {
                insertStmt.clearBindings();

                insertStmt.bindLong(1, BibleStudyStatList.get(i).getId());
                insertStmt.bindLong(2, BibleStudyStatList.get(i).getMinistryId());
                insertStmt.bindLong(3, BibleStudyStatList.get(i).getMemberId());
                insertStmt.bindLong(4, BibleStudyStatList.get(i).getBiblePlanId());
                insertStmt.bindLong(5, BibleStudyStatList.get(i).getBiblePlanStepId());
                insertStmt.bindLong(6, BibleStudyStatList.get(i).getGender());
                insertStmt.bindLong(7, BibleStudyStatList.get(i).getIsPartner());
                insertStmt.bindLong(8, BibleStudyStatList.get(i).getTimeDiff());
                // created and updated are bound as text and must be non-null, while archived
                // between them is bound as an integer.
                insertStmt.bindString(9, BibleStudyStatList.get(i).getCreated());
                insertStmt.bindLong(10, BibleStudyStatList.get(i).getArchived());
                insertStmt.bindString(11, BibleStudyStatList.get(i).getUpdated());

                insertStmt.execute();

            }
        }
        db.setTransactionSuccessful();
        }
        finally
        {
            db.endTransaction();
            insertStmt.close();
        }

    }//END addBibleStudyStats


    /**
     * Returns the first commentary row with the given id, or null when none matches or the query
     * fails before the object is built. Columns are read by position, so indexes 0 to 14 must
     * track the SELECT list. The id is an int concatenated into the SQL, so no quoting is
     * involved.
     */
    public static BibleCommentary getBibleCommentary(SQLiteDatabase db, int id)
    {
        BibleCommentary bibleCommentary = null;

        String query = "SELECT id, ministryId," +
                "bibleBookId, startChapter, endChapter, title, photo, video,"+
                "youtubeUrl, youtubeId,youtubeThumbnail,content,tags,comments,likes"+
                " FROM bibleCommentary where id = " + id;

        Cursor cursor = null;
        try
        {
            cursor = db.rawQuery(query, null);

            // A zero row count leaves the result null; moveToFirst is also checked before any
            // column is read.
            if (cursor != null && cursor.getCount() > 0)
            {
                if ( cursor.moveToFirst() )
                {

                    bibleCommentary = new BibleCommentary();
                    bibleCommentary.setId(cursor.getInt(0));
                    bibleCommentary.setMinistryId(cursor.getInt(1));
                    bibleCommentary.setBibleBookId(cursor.getInt(2));
                    bibleCommentary.setStartChapter(cursor.getInt(3));
                    bibleCommentary.setEndChapter(cursor.getInt(4));
                    bibleCommentary.setTitle(cursor.getString(5));
                    bibleCommentary.setPhoto(cursor.getString(6));
                    bibleCommentary.setVideo(cursor.getString(7));
                    bibleCommentary.setYoutubeUrl(cursor.getString(8));
                    bibleCommentary.setYoutubeId(cursor.getString(9));
                    bibleCommentary.setYoutubeThumbnail(cursor.getString(10));
                    bibleCommentary.setContent(cursor.getString(11));
                    bibleCommentary.setTags(cursor.getString(12));
                    bibleCommentary.setComments(cursor.getInt(13));
                    bibleCommentary.setLikes(cursor.getInt(14));

                }
            }
            // Closes the cursor on the normal path; a failure here is only logged, and the object
            // already built is still returned.
            try
            {
                cursor.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.d("bibleStudy", "ERROR "+e.toString());
            }
        }
        catch (Exception e)
        {
            // Any failure while querying or mapping lands here, and the method then returns what
            // was built: null if the failure came before the object was created, otherwise a
            // partly filled object.
            e.printStackTrace();
            Log.d("bibleStudy", "ERROR 1"+e.toString());
            try
            {
                // If rawQuery itself threw, cursor is still null and this close throws as well;
                // the nested catch logs it.
                cursor.close();
            }
            catch (Exception e2)
            {
                e2.printStackTrace();
                Log.d("bibleStudy", "ERROR 2"+e2.toString());
            }
        }

        return bibleCommentary;
    }//END getBibleCommentary


    /**
     * Loads one study step by id with the same null-on-miss and log-on-failure handling as
     * getBibleCommentary.
     */
    public static BibleStudyStep getBibleStudyStep(SQLiteDatabase db, int id)
    {
        BibleStudyStep bibleStudyStep = null;

        String query = "SELECT id, ministryId, " +
                "bibleStudyId, name, description, photo, youtubeId, youtubeThumbnail, "+
                "verses, stepOrder, createdBy, createdAt, updatedBy, updatedAt, archived"+
                " FROM bibleStudySteps WHERE id = " + id;

        Cursor cursor = null;
        try
        {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.getCount() > 0)
            {
                if ( cursor.moveToFirst() )
                {

                    bibleStudyStep = new BibleStudyStep();

                    // Column indexes mirror the SELECT list above, for example 9 is stepOrder and
                    // 14 is archived.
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
            }
            try
            {
                cursor.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.d("bibleStudy", "ERROR "+e.toString());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.d("bibleStudy", "ERROR 1"+e.toString());
            try
            {
                cursor.close();
            }
            catch (Exception e2)
            {
                e2.printStackTrace();
                Log.d("bibleStudy", "ERROR 2"+e2.toString());
            }
        }

        return bibleStudyStep;
    }//END getBibleStudyStep

    /**
     * Returns every live step of the plan ordered by stepOrder, or an empty list when there are
     * none. The plan is matched on the bibleStudyId column. Unlike the single-row getters, a query
     * failure is not caught and reaches the caller.
     */
    public static List<BibleStudyStep> getAllStepsForPlan(SQLiteDatabase db, int biblePlanId)
    {
        List<BibleStudyStep> bibleStudyStepList = new ArrayList<>();
        // Select all non-archived steps of the plan
        String query = "SELECT id, ministryId, " +
                "bibleStudyId, name, description, photo, youtubeId, youtubeThumbnail, " +
                "verses, stepOrder, createdBy, createdAt, updatedBy, updatedAt, archived" +
                " FROM bibleStudySteps WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                "AND bibleStudyId = "+ biblePlanId+" " +
                "ORDER BY stepOrder ASC";

        // The WHERE clause keeps every row whose archived is not 1. The IS NULL test is needed
        // because NULL != 1 is not true in SQL, so rows with no archived value would otherwise
        // drop out. ORDER BY makes list position follow step order, so orders 3, 1, 2 come back as
        // 1, 2, 3.
        Cursor cursor = db.rawQuery(query, null);
        // looping through all rows and adding to list
        if (cursor.getCount() > 0)
        {
            if (cursor.moveToFirst()) {
                // The do-while reads the first row before advancing, so each row is added exactly
                // once.
                do {

                    BibleStudyStep bibleStudyStep = new BibleStudyStep();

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

                    bibleStudyStepList.add(bibleStudyStep);

                } while (cursor.moveToNext());
            }
        }
        try
        {
            // Close failures are swallowed; the list is already complete at this point.
            cursor.close();
        }
        catch (Exception e)
        {

        }

        try
        {
            db.endTransaction();
        }
        catch (Exception e)
        {

        }
        return bibleStudyStepList;

    }//end get all steps

    /**
     * Runs the same query and mapping as getAllStepsForPlan, so both return equal lists for the
     * same plan and database state.
     */
    public static List<BibleStudyStep> getBibleStudySteps(SQLiteDatabase db, int biblePlanId)
    {
        List<BibleStudyStep> bibleStudyStepList = new ArrayList<>();
        // Select all non-archived steps of the plan
        String query = "SELECT id, ministryId, " +
                "bibleStudyId, name, description, photo, youtubeId, youtubeThumbnail, " +
                "verses, stepOrder, createdBy, createdAt, updatedBy, updatedAt, archived" +
                " FROM bibleStudySteps WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                "AND bibleStudyId = "+ biblePlanId+" " +
                "ORDER BY stepOrder ASC";

        Cursor cursor = db.rawQuery(query, null);
        // looping through all rows and adding to list
        if (cursor.getCount() > 0)
        {
            if (cursor.moveToFirst()) {
                do {

                    BibleStudyStep bibleStudyStep = new BibleStudyStep();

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

                    bibleStudyStepList.add(bibleStudyStep);

                } while (cursor.moveToNext());
            }
        }
        try
        {
            cursor.close();
        }
        catch (Exception e)
        {

        }

        try
        {
            db.endTransaction();
        }
        catch (Exception e)
        {

        }
        return bibleStudyStepList;

    }//end getBibleStudySteps

    /**
     * Counts the live steps of one plan with the same archived rule as the step readers; returns 0
     * when the query yields no row.
     */
    public static int getStepsForPlan(SQLiteDatabase db, int biblePlanId)
    {
        int trainingLessonList = 0;
        // Count the non-archived steps of the plan
        String query = "SELECT count(id) FROM bibleStudySteps " +
                "WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                "AND bibleStudyId = "+ biblePlanId;

        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0)
        {
            if (cursor.moveToFirst()) {
                // count without GROUP BY produces a single row, so this loop body runs once and
                // stores that count.
                do {

                    trainingLessonList = cursor.getInt(0);

                } while (cursor.moveToNext());
            }
        }
        try
        {
            cursor.close();
        }
        catch (Exception e)
        {

        }

        try
        {
            db.endTransaction();
        }
        catch (Exception e)
        {

        }
        return trainingLessonList;

    }//end get steps For plan

    /**
     * Maps each plan id (bibleStudyId) to its count of live steps in one grouped query. Plans with
     * no live steps get no entry, so callers must read a missing key as zero. For example, plan 7
     * with three steps archived 0, 0 and 1 gives {7=2}.
     */
    public static Map<Integer,Integer> getStepsPerPlan(SQLiteDatabase db)
    {
        Map<Integer,Integer> trainingLessonList = new HashMap<>();
        // Count the non-archived steps per plan
        String query = "SELECT count(id), bibleStudyId FROM bibleStudySteps " +
                "WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                "GROUP BY bibleStudyId";

        Cursor cursor = db.rawQuery(query, null);
        // looping through all rows and adding to map
        if (cursor.getCount() > 0)
        {
            if (cursor.moveToFirst()) {
                do {

                    // Column 1 is bibleStudyId and column 0 is the count, so the key and value are
                    // read in the reverse of the SELECT order; GROUP BY returns one row per
                    // distinct bibleStudyId.
                    trainingLessonList.put(cursor.getInt(1), cursor.getInt(0));

                } while (cursor.moveToNext());
            }
        }
        try
        {
            cursor.close();
        }
        catch (Exception e)
        {

        }

        try
        {
            db.endTransaction();
        }
        catch (Exception e)
        {

        }
        return trainingLessonList;

    }//end get steps Per plan

    /**
     * Returns every commentary ordered by id ascending, with no archived filter, unlike the step
     * queries; an empty table gives an empty list. A query failure is not caught.
     */
    public static List<BibleCommentary> getBibleCommentryData(SQLiteDatabase db)
    {
        List<BibleCommentary> trainingLessonList = new ArrayList<>();
        // Select All Query
        String query = "SELECT "
                + " id, ministryId," +
                "bibleBookId, startChapter, endChapter, title, photo, video,"+
                "youtubeUrl, youtubeId,youtubeThumbnail,content,tags,comments,likes"+
                " FROM bibleCommentary "
                + "" + " ORDER BY id ASC";

        Cursor cursor = db.rawQuery(query, null);
        // looping through all rows and adding to list
        if (cursor.getCount() > 0)
        {
            if (cursor.moveToFirst()) {
                do {

                    // Mapped by the same positions as getBibleCommentary, so both readers must
                    // change together with the SELECT list.
                    BibleCommentary trainingLesson = new BibleCommentary();

                    trainingLesson.setId(cursor.getInt(0));
                    trainingLesson.setMinistryId(cursor.getInt(1));
                    trainingLesson.setBibleBookId(cursor.getInt(2));
                    trainingLesson.setStartChapter(cursor.getInt(3));
                    trainingLesson.setEndChapter(cursor.getInt(4));
                    trainingLesson.setTitle(cursor.getString(5));
                    trainingLesson.setPhoto(cursor.getString(6));
                    trainingLesson.setVideo(cursor.getString(7));
                    trainingLesson.setYoutubeUrl(cursor.getString(8));
                    trainingLesson.setYoutubeId(cursor.getString(9));
                    trainingLesson.setYoutubeThumbnail(cursor.getString(10));
                    trainingLesson.setContent(cursor.getString(11));
                    trainingLesson.setTags(cursor.getString(12));
                    trainingLesson.setComments(cursor.getInt(13));
                    trainingLesson.setLikes(cursor.getInt(14));

                    trainingLessonList.add(trainingLesson);

                } while (cursor.moveToNext());
            }
        }
        try
        {
            cursor.close();
        }
        catch (Exception e)
        {

        }

        try
        {
            db.endTransaction();
        }
        catch (Exception e)
        {

        }
        return trainingLessonList;

    }//END getBibleCommentryData

    /**
     * Returns the id of the first live step of the plan, in stepOrder order, that has no live stat
     * row pointing at it. It returns 0 when the plan has no live steps or every step has a stat.
     * Stats are matched by plan only, not by member, so any stat for the plan counts for its step.
     * For steps 5, 3, 9 in stepOrder and a stat for step 5, the result is 3.
     */
    public static int getNextStep (SQLiteDatabase db, int biblePlanId)
    {
        Log.d(TAG,"biblePlanId => "+ biblePlanId);
        int nextStepId = 0;
        List<Integer> bibleStudyStepsList = new ArrayList<>();
        List<Integer> bibleStudyStatsList = new ArrayList<>();

        // Only ids are needed; the ORDER BY is what makes the first remaining entry the next step.
        String query = "SELECT id " +
                "FROM bibleStudySteps " +
                "WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                "AND bibleStudyId = "+ biblePlanId+" " +
                "ORDER BY stepOrder ASC";

        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0)
        {
            if (cursor.moveToFirst()) {
                do {

                    bibleStudyStepsList.add(cursor.getInt(0));

                } while (cursor.moveToNext());
            }
        }

        try
        {
            cursor.close();
        }
        catch (Exception e)
        {

        }

        //Now get stats

        if( bibleStudyStepsList.size() > 0 )
        {
            // Stats are read only when the plan has live steps; otherwise nextStepId stays 0.
            Log.d(TAG,"bibleStudyStepsList");
            Log.d(TAG,gson.toJson(bibleStudyStepsList));

            // Stats use the same archived rule, so a stat archived as 1 no longer marks its step
            // as done.
            String query2 = "SELECT biblePlanStepId " +
                    "FROM bibleStudyStats " +
                    "WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                    "AND biblePlanId = "+ biblePlanId;

            Cursor cursor2 = db.rawQuery(query2, null);

            if (cursor2.getCount() > 0)
            {
                if (cursor2.moveToFirst()) {
                    do {

                        // Duplicate stats for one step just repeat its id, which does not change
                        // the contains test below.
                        bibleStudyStatsList.add(cursor2.getInt(0));

                    } while (cursor2.moveToNext());
                }
            }

            try
            {
                cursor2.close();
            }
            catch (Exception e)
            {

            }

            List<Integer> bibleStudyStepsList2 = new ArrayList<>();
            //NOw exclude already completed steps
            if(bibleStudyStatsList.size() > 0 )
            {
                Log.d(TAG,"bibleStudyStatsList");
                Log.d(TAG,gson.toJson(bibleStudyStatsList));

                // Keeps step order while dropping completed ids; contains is a linear scan, so the
                // cost grows with steps times stats.
                for(int b = 0; b < bibleStudyStepsList.size(); b++)
                {
                    if( !bibleStudyStatsList.contains(bibleStudyStepsList.get(b)))
                    {
                        bibleStudyStepsList2.add(bibleStudyStepsList.get(b));
                    }
                }

                bibleStudyStepsList = bibleStudyStepsList2;
            }else{

                // With no stats every step is still open, so the full ordered list is used as it
                // is.
                bibleStudyStepsList2 = bibleStudyStepsList;

            }


            Log.d(TAG,"bibleStudyStepsList incomplete");
            Log.d(TAG,gson.toJson(bibleStudyStepsList2));

            if(bibleStudyStepsList2.size() > 0 )
            {
                // First open step in stepOrder order; an empty list here means every step has a
                // stat, and the result stays 0.
                nextStepId = bibleStudyStepsList2.get(0);
            }

        }
        Log.d(TAG,"NEXT ID -> "+nextStepId);
        return nextStepId;

    }//END getNextStep

    /**
     * Returns one more than the highest stepOrder among the plan's live steps, so a new step can
     * be placed last; for example, live orders 1, 2 and 4 give 5. Archived steps are ignored, so
     * their order values can come back.
     */
    public static int getNextStepOrder(SQLiteDatabase db, int biblePlanId)
    {
        int stepOrder = 0;

        String query = "SELECT MAX(stepOrder) FROM bibleStudySteps " +
                "where bibleStudyId = " + biblePlanId + " AND "+
                "(archived != 1 OR archived IS NULL OR archived = 0)";

        Cursor cursor = null;
        try
        {
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.getCount() > 0)
            {
                if ( cursor.moveToFirst() )
                {

                    // An aggregate without GROUP BY returns one row even when no step matches.
                    int stat = cursor.getInt(0);

                    stepOrder = stat;

                }
            }
        }
        catch (Exception e)
        {

        }
        try
        {
            // If rawQuery threw, cursor is still null and this close fails inside its own empty
            // catch.
            cursor.close();
        }
        catch (Exception e)
        {

        }
        // If the query failed, stepOrder is still 0 here, so the result is 1.
        stepOrder = stepOrder+1;
        return stepOrder;

    }//END getNextStepOrder

}
