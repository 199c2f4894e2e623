/*
 * Stores video records in the local SQLite `videos` table and reads them back as `Videos` model
 * objects, always through a database handle the caller opens and owns. One bulk writer upserts a
 * whole list inside a single transaction. Each list reader builds a SQL string, adds filters and
 * an ORDER BY, runs it without bound arguments, copies every row into a new `Videos` by column
 * position, and closes the cursor. Most readers join `categories` to filter on its content
 * language and leave out archived videos. A lookup by id and a per-category count round out the
 * set.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.Videos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields or state, so the static methods can be called in any order; all coordination
 * happens through the tables in the database passed in.
 */
public class DBVideos {

    /**
     * Package-private, so only code in this package can create an instance; every method below is
     * static and needs none.
     */
    DBVideos() {

    }

    /**
     * Upserts every non-null element of the list in one transaction, so readers see either the
     * whole batch or none of it. An empty list begins and commits a transaction with no rows.
     */
    public static void addVideos(SQLiteDatabase db, List<Videos> videos) {
        // The 28 placeholders are bound by position below, so a column added here needs a matching
        // bind with the same index. INSERT OR REPLACE replaces any existing row that conflicts on
        // a unique or primary key instead of failing.
        String INSERT_ITEM = "INSERT OR REPLACE INTO videos (id, ministryId, title, description, featured, showInExternal, startMin, startSec, endMin, endSec, createdBy, createdAt, updatedBy, updatedAt, archived, categoryId, videoLength, videoId, videoUrl, thumb, videoSourceType, views , comments,likes,likedByMe,landscapeImage,portraitImage, orderValue ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
        // The statement is compiled once and reused for every row; only its bindings change
        // between executions.
        SQLiteStatement stmt = db.compileStatement(INSERT_ITEM);
        // The transaction starts after compiling, so a compile failure leaves no open transaction
        // behind.
        db.beginTransaction();
        try {

        for (int i = 0; i < videos.size(); i++) {
            // A null element is skipped silently and the loop moves to the next index.
            if (videos.get(i) != null) {
                // Clears the previous row's values so no binding carries over to this row.
                stmt.clearBindings();
                stmt.bindLong(1, videos.get(i).getId());
                stmt.bindLong(2, videos.get(i).getMinistryId());
                // On Android, `bindString` rejects a null value with an IllegalArgumentException,
                // so a video with a null title, description, date, id string, url, thumb or image
                // ends the loop early and the batch is rolled back.
                stmt.bindString(3, videos.get(i).getTitle());
                stmt.bindString(4, videos.get(i).getDescription());
                stmt.bindLong(5, videos.get(i).getFeatured());
                stmt.bindLong(6, videos.get(i).getShowInExternal());
                stmt.bindLong(7, videos.get(i).getStartMin());
                stmt.bindLong(8, videos.get(i).getStartSec());
                stmt.bindLong(9, videos.get(i).getEndMin());
                stmt.bindLong(10, videos.get(i).getEndSec());
                stmt.bindLong(11, videos.get(i).getCreatedBy());
                stmt.bindString(12, videos.get(i).getCreatedAt());
                stmt.bindLong(13, videos.get(i).getUpdatedBy());
                stmt.bindString(14, videos.get(i).getUpdatedAt());
                stmt.bindLong(15, videos.get(i).getArchived());
                stmt.bindLong(16, videos.get(i).getCategoryId());
                stmt.bindLong(17, videos.get(i).getVideoLength());
                stmt.bindString(18, videos.get(i).getVideoId());
                stmt.bindString(19, videos.get(i).getVideoUrl());
                stmt.bindString(20, videos.get(i).getThumb());
                stmt.bindLong(21, videos.get(i).getVideoSourceType());
                stmt.bindLong(22, videos.get(i).getViews());
                stmt.bindLong(23, videos.get(i).getComments());
                stmt.bindLong(24, videos.get(i).getLikes());
                stmt.bindLong(25, videos.get(i).getLikedByMe());
                stmt.bindString(26, videos.get(i).getLandscapeImage());
                stmt.bindString(27, videos.get(i).getPortraitImage());
                stmt.bindLong(28, videos.get(i).getOrderValue());


                // Runs the insert for this one row; the changes stay pending until the transaction
                // is marked successful and ended.
                stmt.execute();
            }
        }
        // Reached only after every row has run; if any bind or execute throws first, this is
        // skipped and `endTransaction` rolls back all rows of the call.
        db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, committing or rolling back, and the statement is
            // then closed so its compiled resources are released.
            db.endTransaction();
            stmt.close();
        }

    }

    /**
     * Returns non-archived videos whose category matches the content-language filter, sorted by
     * title A to Z, or an empty list if none match. The `searchKey` argument is not read.
     */
    public static List<Videos> getAllVideos(SQLiteDatabase db, String searchKey, int contentLanguage) {
        List<Videos> videos = new ArrayList<>();

        // The archived test keeps rows where archived is 0 or NULL. The `IS NULL` branch is needed
        // because `NULL != 1` is not true in SQL, so unset rows would otherwise drop out. The
        // inner join also drops videos whose categoryId matches no category.
        String sql = "SELECT videos.id, videos.title, videos.categoryId, videos.title, videos.description, videos.featured, videos.showInExternal, videos.startMin, videos.startSec, videos.endMin, videos.endSec, videos.videoLength, videos.videoId, videos.videoUrl, videos.thumb, videos.videoSourceType, videos.views, videos.createdAt , videos.comments,videos.likes,videos.likedByMe,videos.landscapeImage,videos.portraitImage, videos.orderValue FROM videos INNER JOIN categories ON videos.categoryId = categories.id  WHERE  (videos.archived != 1 OR videos.archived IS NULL OR videos.archived = 0) ";

        // Values 2 to 5 each match exactly one language code. For example, contentLanguage = 3
        // adds `categories.contentLanguage = 3`.
        if(contentLanguage == 2){
            sql += " AND (categories.contentLanguage = 2) ";
        }
        else if(contentLanguage == 3){
            sql += " AND (categories.contentLanguage = 3) ";
        } else if(contentLanguage == 4){
            sql += " AND (categories.contentLanguage = 4) ";
        } else if(contentLanguage == 5){
            sql += " AND (categories.contentLanguage = 5) ";
        } else{
            // Any other value, such as 1, 0, -1 or 9, lands here and matches categories with
            // language 1, 0 or NULL, so unset categories count as the default language.
            sql += " AND (categories.contentLanguage = 1 OR categories.contentLanguage IS NULL OR categories.contentLanguage = 0) ";
        }


        sql += " ORDER BY videos.title ASC";

        // The query has no `?` placeholders, so null is passed as the argument array.
        Cursor cursor = db.rawQuery(sql, null);


        // An empty result skips the loop and returns the empty list built above.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Videos item = new Videos();
                    // The getters use positions in the SELECT list. Here `videos.title` appears at
                    // positions 1 and 3, so both title reads get the same value and every later
                    // index is one higher than in `getVideoData`.
                    item.setId(cursor.getInt(0));
                    item.setTitle(cursor.getString(1));
                    item.setCategoryId(cursor.getInt(2));
                    item.setTitle(cursor.getString(3));
                    item.setDescription(cursor.getString(4));
                    item.setFeatured(cursor.getInt(5));
                    item.setShowInExternal(cursor.getInt(6));
                    item.setStartMin(cursor.getInt(7));
                    item.setStartSec(cursor.getInt(8));
                    item.setEndMin(cursor.getInt(9));
                    item.setEndSec(cursor.getInt(10));
                    item.setVideoLength(cursor.getInt(11));
                    item.setVideoId(cursor.getString(12));
                    item.setVideoUrl(cursor.getString(13));
                    item.setThumb(cursor.getString(14));
                    item.setVideoSourceType(cursor.getInt(15));
                    item.setViews(cursor.getInt(16));
                    item.setCreatedAt(cursor.getString(17));
                    item.setComments(cursor.getInt(18));
                    item.setLikes(cursor.getInt(19));
                    item.setLikedByMe(cursor.getInt(20));
                    item.setLandscapeImage(cursor.getString(21));
                    item.setPortraitImage(cursor.getString(22));
                    item.setOrderValue(cursor.getInt(23));

                    videos.add(item);
                } while (cursor.moveToNext());
            }
        }
        // A failure while closing is swallowed, so the rows already read are still returned.
        try {
            cursor.close();
        } catch (Exception e) {
        }
        return videos;

    }

    /**
     * Returns videos with featured = 1 in the selected content language, newest id first. Unlike
     * `getLatestVideos`, it applies no showInExternal filter.
     */
    public static List<Videos> getFeaturedVideos(SQLiteDatabase db, String searchKey, int contentLanguage) {
        List<Videos> videos = new ArrayList<>();

        String sql = "SELECT videos.id, videos.title, videos.categoryId, videos.title, videos.description, videos.featured, " +
                "videos.showInExternal, videos.startMin, videos.startSec, videos.endMin, videos.endSec, videos.videoLength, videos.videoId, " +
                "videos.videoUrl, videos.thumb, videos.videoSourceType, videos.views, videos.createdAt ," +
                "videos.comments,videos.likes,videos.likedByMe, videos.landscapeImage, videos.portraitImage, videos.orderValue FROM videos INNER JOIN categories ON videos.categoryId = categories.id " +
                "WHERE videos.featured = 1 ";
        // Same language mapping as `getAllVideos`: 2 to 5 match exactly, and anything else matches
        // 1, 0 or NULL.
        if(contentLanguage == 2){
            sql += " AND (categories.contentLanguage = 2) ";
        }
        else if(contentLanguage == 3){
            sql += " AND (categories.contentLanguage = 3) ";
        } else if(contentLanguage == 4){
            sql += " AND (categories.contentLanguage = 4) ";
        } else if(contentLanguage == 5){
            sql += " AND (categories.contentLanguage = 5) ";
        } else{
            sql += " AND (categories.contentLanguage = 1 OR categories.contentLanguage IS NULL OR categories.contentLanguage = 0) ";
        }

        // Here the archived condition comes after the language clause; each part is joined with
        // AND, so the order of the clauses does not change the result.
        sql += " AND (videos.archived != 1 OR videos.archived IS NULL OR videos.archived = 0) " +
                "ORDER BY videos.id DESC";
        // Logs the full SQL text at debug level under the tag `ABC`.
        Log.d("ABC", "getFeaturedVideos: "+sql);
        Cursor cursor = db.rawQuery(sql, null);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Videos item = new Videos();
                    item.setId(cursor.getInt(0));
                    item.setTitle(cursor.getString(1));
                    item.setCategoryId(cursor.getInt(2));
                    item.setTitle(cursor.getString(3));
                    item.setDescription(cursor.getString(4));
                    item.setFeatured(cursor.getInt(5));
                    item.setShowInExternal(cursor.getInt(6));
                    item.setStartMin(cursor.getInt(7));
                    item.setStartSec(cursor.getInt(8));
                    item.setEndMin(cursor.getInt(9));
                    item.setEndSec(cursor.getInt(10));
                    item.setVideoLength(cursor.getInt(11));
                    item.setVideoId(cursor.getString(12));
                    item.setVideoUrl(cursor.getString(13));
                    item.setThumb(cursor.getString(14));
                    item.setVideoSourceType(cursor.getInt(15));
                    item.setViews(cursor.getInt(16));
                    item.setCreatedAt(cursor.getString(17));
                    item.setComments(cursor.getInt(18));
                    item.setLikes(cursor.getInt(19));
                    item.setLikedByMe(cursor.getInt(20));
                    item.setLandscapeImage(cursor.getString(21));
                    item.setPortraitImage(cursor.getString(22));
                    item.setOrderValue(cursor.getInt(23));

                    // Column 20 is likedByMe in this SELECT list, so this logs the same value just
                    // stored with `setLikedByMe`.
                    Log.d("", "gettingvaluesofthis"+cursor.getInt(20));
                    videos.add(item);
                } while (cursor.moveToNext());
            }
        }
        // Close errors are ignored, as in the other list readers.
        try {
            cursor.close();
        } catch (Exception e) {
        }
        return videos;

    }

    /**
     * Returns non-archived videos in the selected language that also have showInExternal = 1,
     * sorted by descending id, so the highest id comes first.
     */
    public static List<Videos> getLatestVideos(SQLiteDatabase db, String searchKey, int contentLanguage) {
        List<Videos> videos = new ArrayList<>();

        String sql = "SELECT videos.id, videos.title, videos.categoryId, videos.title, videos.description, videos.featured, " +
                "videos.showInExternal, videos.startMin, videos.startSec, videos.endMin, videos.endSec, videos.videoLength, " +
                "videos.videoId, videos.videoUrl, videos.thumb, videos.videoSourceType, videos.views, videos.createdAt ," +
                " videos.comments,videos.likes,videos.likedByMe, videos.landscapeImage, videos.portraitImage, videos.orderValue  FROM videos " +
                "INNER JOIN categories ON videos.categoryId = categories.id WHERE  (videos.archived != 1 OR videos.archived IS NULL OR videos.archived = 0) ";

        // The language branch works as in `getAllVideos`; for example, contentLanguage = 5 keeps
        // only categories with language 5.
        if(contentLanguage == 2){
            sql += " AND (categories.contentLanguage = 2) ";
        }
        else if(contentLanguage == 3){
            sql += " AND (categories.contentLanguage = 3) ";
        } else if(contentLanguage == 4){
            sql += " AND (categories.contentLanguage = 4) ";
        } else if(contentLanguage == 5){
            sql += " AND (categories.contentLanguage = 5) ";
        } else{
            sql += " AND (categories.contentLanguage = 1 OR categories.contentLanguage IS NULL OR categories.contentLanguage = 0) ";
        }

        // showInExternal must equal exactly 1, so rows where it is 0 or NULL are excluded.
        sql += " AND  videos.showInExternal=1 ORDER BY videos.id DESC";

        // The same 24-column layout as `getAllVideos` is read below, so index 23 is orderValue.
        Cursor cursor = db.rawQuery(sql, null);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Videos item = new Videos();
                    item.setId(cursor.getInt(0));
                    item.setTitle(cursor.getString(1));
                    item.setCategoryId(cursor.getInt(2));
                    item.setTitle(cursor.getString(3));
                    item.setDescription(cursor.getString(4));
                    item.setFeatured(cursor.getInt(5));
                    item.setShowInExternal(cursor.getInt(6));
                    item.setStartMin(cursor.getInt(7));
                    item.setStartSec(cursor.getInt(8));
                    item.setEndMin(cursor.getInt(9));
                    item.setEndSec(cursor.getInt(10));
                    item.setVideoLength(cursor.getInt(11));
                    item.setVideoId(cursor.getString(12));
                    item.setVideoUrl(cursor.getString(13));
                    item.setThumb(cursor.getString(14));
                    item.setVideoSourceType(cursor.getInt(15));
                    item.setViews(cursor.getInt(16));
                    item.setCreatedAt(cursor.getString(17));
                    item.setComments(cursor.getInt(18));
                    item.setLikes(cursor.getInt(19));
                    item.setLikedByMe(cursor.getInt(20));
                    item.setLandscapeImage(cursor.getString(21));
                    item.setPortraitImage(cursor.getString(22));
                    item.setOrderValue(cursor.getInt(23));
                    videos.add(item);
                } while (cursor.moveToNext());
            }
        }
        // The cursor is closed whether or not any rows were found.
        try {
            cursor.close();
        } catch (Exception e) {
        }
        return videos;

    }

    /**
     * Returns the same rows as `getLatestVideos`, the non-archived, showInExternal = 1 videos in
     * the selected language, but ordered by view count, highest first.
     */
    public static List<Videos> getPopularVideos(SQLiteDatabase db, String searchKey, int contentLanguage) {
        List<Videos> videos = new ArrayList<>();

        String sql = "SELECT videos.id, videos.title, videos.categoryId, videos.title, videos.description, videos.featured, " +
                "videos.showInExternal, videos.startMin, videos.startSec, videos.endMin, videos.endSec, videos.videoLength, " +
                "videos.videoId, videos.videoUrl, videos.thumb, videos.videoSourceType, videos.views, videos.createdAt , " +
                "videos.comments,videos.likes,videos.likedByMe, videos.landscapeImage, videos.portraitImage, videos.orderValue  " +
                "FROM videos INNER JOIN categories ON videos.categoryId = categories.id  WHERE (videos.archived != 1 OR videos.archived IS NULL OR videos.archived = 0) ";

        if(contentLanguage == 2){
            sql += " AND (categories.contentLanguage = 2) ";
        }
        else if(contentLanguage == 3){
            sql += " AND (categories.contentLanguage = 3) ";
        } else if(contentLanguage == 4){
            sql += " AND (categories.contentLanguage = 4) ";
        } else if(contentLanguage == 5){
            sql += " AND (categories.contentLanguage = 5) ";
        } else{
            sql += " AND (categories.contentLanguage = 1 OR categories.contentLanguage IS NULL OR categories.contentLanguage = 0) ";
        }

        // Rows with equal views have no secondary sort key, so their relative order is left to
        // SQLite.
        sql += " AND videos.showInExternal=1 ORDER BY videos.views DESC";

        // Logs the built SQL at debug level before running it.
        Log.d("TAG", "getPopularVideos: "+sql);

        // The cursor layout is the 24-column one with title repeated at index 3.
        Cursor cursor = db.rawQuery(sql, null);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Videos item = new Videos();
                    item.setId(cursor.getInt(0));
                    item.setTitle(cursor.getString(1));
                    item.setCategoryId(cursor.getInt(2));
                    item.setTitle(cursor.getString(3));
                    item.setDescription(cursor.getString(4));
                    item.setFeatured(cursor.getInt(5));
                    item.setShowInExternal(cursor.getInt(6));
                    item.setStartMin(cursor.getInt(7));
                    item.setStartSec(cursor.getInt(8));
                    item.setEndMin(cursor.getInt(9));
                    item.setEndSec(cursor.getInt(10));
                    item.setVideoLength(cursor.getInt(11));
                    item.setVideoId(cursor.getString(12));
                    item.setVideoUrl(cursor.getString(13));
                    item.setThumb(cursor.getString(14));
                    item.setVideoSourceType(cursor.getInt(15));
                    item.setViews(cursor.getInt(16));
                    item.setCreatedAt(cursor.getString(17));
                    item.setComments(cursor.getInt(18));
                    item.setLikes(cursor.getInt(19));
                    item.setLikedByMe(cursor.getInt(20));
                    item.setLandscapeImage(cursor.getString(21));
                    item.setPortraitImage(cursor.getString(22));
                    item.setOrderValue(cursor.getInt(23));
                    videos.add(item);
                } while (cursor.moveToNext());
            }
        }
        // Close failures are discarded and the collected list is returned.
        try {
            cursor.close();
        } catch (Exception e) {
        }
        return videos;

    }


    /**
     * Looks up one video by id with no archived, join or language filter, so archived videos and
     * those in any language are still found. It returns null if no row matches or if the query
     * fails before the model object is created.
     */
    public static Videos getVideoData(SQLiteDatabase db, int id) {
        Videos item = null;


        // This SELECT lists title once and puts description before categoryId, so its indices
        // differ from the list readers: description is 2, categoryId is 3 and orderValue is 22.
        String sql = "SELECT id, title, description, categoryId, featured, showInExternal, startMin, startSec,endMin,endSec, videoLength, " +
                "videoId, videoUrl, thumb, videoSourceType, views, createdAt , comments, likes, likedByMe, landscapeImage, portraitImage, orderValue FROM videos where id = " + id;


        // Declared outside the try so the outer catch can try to close it.
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, null);


            if (cursor.getCount() > 0) {
                // Only the first row is read; if several rows shared the id, the rest would be
                // ignored.
                if (cursor.moveToFirst()) {
                    // `item` is assigned before the setters run, so an exception in a later getter
                    // returns a partly filled object rather than null.
                    item = new Videos();
                    item.setId(cursor.getInt(0));
                    item.setTitle(cursor.getString(1));
                    item.setDescription(cursor.getString(2));
                    item.setCategoryId(cursor.getInt(3));
                    item.setFeatured(cursor.getInt(4));
                    item.setShowInExternal(cursor.getInt(5));


                    item.setStartMin(cursor.getInt(6));
                    item.setStartSec(cursor.getInt(7));
                    item.setEndMin(cursor.getInt(8));
                    item.setEndSec(cursor.getInt(9));


                    item.setVideoLength(cursor.getInt(10));
                    item.setVideoId(cursor.getString(11));
                    item.setVideoUrl(cursor.getString(12));
                    item.setThumb(cursor.getString(13));
                    item.setVideoSourceType(cursor.getInt(14));
                    item.setViews(cursor.getInt(15));
                    item.setCreatedAt(cursor.getString(16));
                    item.setComments(cursor.getInt(17));
                    item.setLikes(cursor.getInt(18));
                    item.setLikedByMe(cursor.getInt(19));
                    item.setLandscapeImage(cursor.getString(20));
                    item.setPortraitImage(cursor.getString(21));
                    item.setOrderValue(cursor.getInt(22));

                }
            }

            // A close failure here is logged and does not change the returned item.
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("videos", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            // Any failure in the query or reads is logged and not rethrown, so callers only see a
            // null or partial result.
            e.printStackTrace();
            Log.d("videos", "ERROR 1" + e.toString());

            // If `rawQuery` itself threw, `cursor` is still null; the resulting
            // NullPointerException is caught and logged by the inner catch.
            try {
                cursor.close();

            } catch (Exception e1) {
                e1.printStackTrace();
                Log.d("videos", "ERROR 2" + e1.toString());
            }
        }
        return item;


    }

    /**
     * Returns the non-archived videos of one category in the selected language, ordered by
     * orderValue from low to high.
     */
    public static List<Videos> getVideoOfCategory(SQLiteDatabase db, int catId, int contentLanguage) {
        List<Videos> videos = new ArrayList<>();


        // The id is appended as an integer literal. Its column order matches `getVideoData`, with
        // description at 2 and categoryId at 3, not the layout of the other list readers.
        String sql = "SELECT videos.id, videos.title, videos.description, videos.categoryId, videos.featured, videos.showInExternal, videos.startMin, videos.startSec, videos.endMin, videos.endSec, videos.videoLength, " +
                "videos.videoId, videos.videoUrl, videos.thumb, videos.videoSourceType, videos.views, videos.createdAt , " +
                "videos.comments,videos.likes,videos.likedByMe,videos.landscapeImage,videos.portraitImage, videos.orderValue " +
                "FROM videos INNER JOIN categories ON videos.categoryId = categories.id where videos.categoryId = " + catId + " AND (videos.archived != 1 OR videos.archived IS NULL OR videos.archived = 0) ";
        // Same language mapping: 2 to 5 match exactly, and anything else matches 1, 0 or NULL.
        if(contentLanguage == 2){
            sql += " AND (categories.contentLanguage = 2) ";
        }
        else if(contentLanguage == 3){
            sql += " AND (categories.contentLanguage = 3) ";
        } else if(contentLanguage == 4){
            sql += " AND (categories.contentLanguage = 4) ";
        } else if(contentLanguage == 5){
            sql += " AND (categories.contentLanguage = 5) ";
        } else{
            sql += " AND (categories.contentLanguage = 1 OR categories.contentLanguage IS NULL OR categories.contentLanguage = 0) ";
        }

        // Ties in orderValue have no secondary sort key.
        sql += " ORDER BY videos.orderValue ASC";

        Cursor cursor = db.rawQuery(sql, null);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Videos item = new Videos();
                    // Indices follow the 23-column SELECT above; for example, index 20 is
                    // landscapeImage and 22 is orderValue.
                    item.setId(cursor.getInt(0));
                    item.setTitle(cursor.getString(1));
                    item.setDescription(cursor.getString(2));
                    item.setCategoryId(cursor.getInt(3));
                    item.setFeatured(cursor.getInt(4));
                    item.setShowInExternal(cursor.getInt(5));
                    item.setStartMin(cursor.getInt(6));
                    item.setStartSec(cursor.getInt(7));
                    item.setEndMin(cursor.getInt(8));
                    item.setEndSec(cursor.getInt(9));
                    item.setVideoLength(cursor.getInt(10));
                    item.setVideoId(cursor.getString(11));
                    item.setVideoUrl(cursor.getString(12));
                    item.setThumb(cursor.getString(13));
                    item.setVideoSourceType(cursor.getInt(14));
                    item.setViews(cursor.getInt(15));
                    item.setCreatedAt(cursor.getString(16));
                    item.setComments(cursor.getInt(17));
                    item.setLikes(cursor.getInt(18));
                    item.setLikedByMe(cursor.getInt(19));
                    item.setLandscapeImage(cursor.getString(20));
                    item.setPortraitImage(cursor.getString(21));
                    item.setOrderValue(cursor.getInt(22));
                    videos.add(item);
                } while (cursor.moveToNext());
            }
        }
        // Close errors are swallowed, as in the other readers.
        try {
            cursor.close();
        } catch (Exception e) {
        }
        return videos;

    }

    /**
     * Returns non-archived videos whose categoryId is 0, sorted by title. It queries `videos`
     * alone, so no language filter or category join applies, and the `catId` argument is not read.
     */
    public static List<Videos> getVideos(SQLiteDatabase db, String catId) {
        List<Videos> videos = new ArrayList<>();

        // This uses the same 24-column layout as `getAllVideos`, with title at 1 and 3, but the
        // columns are unqualified because no join is made.
        String sql = "SELECT id, title, categoryId, title, description, featured, showInExternal, startMin, startSec, endMin, endSec, videoLength, videoId, videoUrl, thumb, videoSourceType, views, createdAt , comments,likes,likedByMe,landscapeImage, portraitImage, orderValue FROM videos ";

        // A categoryId of NULL does not equal 0, so such rows are not returned.
        sql += " WHERE categoryId = 0";
        sql += " AND (archived != 1 OR archived IS NULL OR archived = 0)";
        sql += " ORDER BY title ASC";

        // The query text is fixed apart from the clauses above, so no arguments are bound.
        Cursor cursor = db.rawQuery(sql, null);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Videos item = new Videos();
                    item.setId(cursor.getInt(0));
                    item.setTitle(cursor.getString(1));
                    item.setCategoryId(cursor.getInt(2));
                    item.setTitle(cursor.getString(3));
                    item.setDescription(cursor.getString(4));
                    item.setFeatured(cursor.getInt(5));
                    item.setShowInExternal(cursor.getInt(6));
                    item.setStartMin(cursor.getInt(7));
                    item.setStartSec(cursor.getInt(8));
                    item.setEndMin(cursor.getInt(9));
                    item.setEndSec(cursor.getInt(10));
                    item.setVideoLength(cursor.getInt(11));
                    item.setVideoId(cursor.getString(12));
                    item.setVideoUrl(cursor.getString(13));
                    item.setThumb(cursor.getString(14));
                    item.setVideoSourceType(cursor.getInt(15));
                    item.setViews(cursor.getInt(16));
                    item.setCreatedAt(cursor.getString(17));
                    item.setComments(cursor.getInt(18));
                    item.setLikes(cursor.getInt(19));
                    item.setLikedByMe(cursor.getInt(20));
                    item.setLandscapeImage(cursor.getString(21));
                    item.setPortraitImage(cursor.getString(22));
                    item.setOrderValue(cursor.getInt(23));

                    videos.add(item);
                } while (cursor.moveToNext());
            }
        }
        // The list is returned even if closing the cursor fails.
        try {
            cursor.close();
        } catch (Exception e) {
        }
        return videos;

    }

    /**
     * Builds a map from category id to the number of non-archived videos in it. Categories with no
     * such videos are absent from the map, and there is no join, so categories missing from
     * `categories` are still counted.
     */
    public static Map<Integer, Integer> getVideosPerCategory(SQLiteDatabase db) {
        Map<Integer, Integer> categoriesVideosCount = new HashMap<>();
        // video count keyed by category id
        Cursor cursor = db.rawQuery("SELECT count(id), categoryId FROM videos  WHERE (archived != 1 OR archived IS NULL OR archived = 0) GROUP BY categoryId", null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // GROUP BY yields one row per categoryId, so each key is put once. For
                    // example, three unarchived videos in category 7 give the entry 7 → 3.
                    categoriesVideosCount.put(cursor.getInt(1), cursor.getInt(0));
                } while (cursor.moveToNext());
            }
        }
        // Close errors are ignored and the counts are still returned.
        try {
            cursor.close();
        } catch (Exception e) {
        }
        return categoriesVideosCount;
    }
}
