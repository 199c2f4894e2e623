/*
 * Stores live video rows in a SQLite table named liveVideos and reads back the one with the
 * highest id. addLiveVideos writes a list through one reused INSERT OR REPLACE statement inside a
 * single transaction, skipping null entries. getLiveVideos builds one LiveVideos object from 13
 * selected columns, or returns null when the table is empty or the query throws.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.LiveVideos;

import java.util.List;

/**
 * Only static helpers; the package-private constructor limits instantiation to this package.
 */
public class DBLiveVideos {

    DBLiveVideos() {
    }

    /**
     * The batch is all-or-nothing: if a bind or execute throws, for example because a string
     * getter returned null and bindString rejects null, the finally block rolls back every row.
     */
    public static void addLiveVideos(SQLiteDatabase db, List<LiveVideos> liveVideos) {

        // There are 21 columns and 21 placeholders, and the bind positions below follow this
        // order. A row that conflicts on a unique or primary key replaces the stored row.
        String query = "INSERT OR REPLACE INTO liveVideos (id, ministryId, videoId, title, description, startDate, startTime, videoTypeText,  createdOn, archivedOn, archivedBy, archived, isPublished, videoType, createdBy, type, minDonationAmount, minDonationAmountUSD, comments, likes, likedByMe) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

        SQLiteStatement statement = db.compileStatement(query);

        db.beginTransaction();
        try {
        for (int i = 0; i < liveVideos.size(); i++) {
            // Null list entries are skipped without binding or executing, so they add no row.
            if (liveVideos.get(i) != null) {
                statement.clearBindings();
                statement.bindLong(1, liveVideos.get(i).getId());
                statement.bindLong(2, liveVideos.get(i).getMinistryId());
                statement.bindString(3, liveVideos.get(i).getVideoId());
                statement.bindString(4, liveVideos.get(i).getTitle());
                statement.bindString(5, liveVideos.get(i).getDescription());
                statement.bindString(6, liveVideos.get(i).getStartDate());
                statement.bindString(7, liveVideos.get(i).getStartTime());
                statement.bindString(8, liveVideos.get(i).getVideoTypeText());
                statement.bindString(9, liveVideos.get(i).getCreatedOn());
                statement.bindString(10, liveVideos.get(i).getArchivedOn());
                statement.bindLong(11, liveVideos.get(i).getArchivedBy());
                statement.bindLong(12, liveVideos.get(i).getArchived());
                statement.bindLong(13, liveVideos.get(i).getIsPublished());
                statement.bindLong(14, liveVideos.get(i).getVideoType());
                statement.bindLong(15, liveVideos.get(i).getCreatedBy());
                statement.bindLong(16, liveVideos.get(i).getType());
                statement.bindString(17, liveVideos.get(i).getMinDonationAmt());
                statement.bindString(18, liveVideos.get(i).getMinDonationAmtUSD());
                statement.bindLong(19, liveVideos.get(i).getComments());
                statement.bindLong(20, liveVideos.get(i).getLikes());
                statement.bindLong(21, liveVideos.get(i).getIsLikeByMe());
                statement.execute();
            }
        }
        // Reached only after every non-null entry has executed, which lets endTransaction commit.
        db.setTransactionSuccessful();
        } finally {
            // Ends the transaction first, committing or rolling back, then closes the compiled
            // statement.
            db.endTransaction();
            statement.close();
        }
    }

    /**
     * The descending id order plus reading only the first row means the row with the largest id
     * wins; for ids 3, 7 and 5, the object for 7 is returned. Fields not selected, such as
     * ministryId and createdBy, keep their defaults.
     */
    public static LiveVideos getLiveVideos(SQLiteDatabase database) {
        LiveVideos liveVideos = null;
        String query = " SELECT  id, videoId, title, description ,startTime, startDate, isPublished, type, minDonationAmount, minDonationAmountUSD, likes, comments, likedByMe FROM liveVideos ORDER BY id DESC ";

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
                liveVideos = new LiveVideos();

                liveVideos.setId(cursor.getInt(0));
                liveVideos.setVideoId(cursor.getString(1));
                liveVideos.setTitle(cursor.getString(2));
                liveVideos.setDescription(cursor.getString(3));
                liveVideos.setStartTime(cursor.getString(4));
                liveVideos.setStartDate(cursor.getString(5));
                liveVideos.setIsPublished(cursor.getInt(6));
                liveVideos.setType(cursor.getInt(7));
                liveVideos.setMinDonationAmt(cursor.getString(8));
                liveVideos.setMinDonationAmtUSD(cursor.getString(9));
                liveVideos.setLikes(cursor.getInt(10));
                liveVideos.setComments(cursor.getInt(11));
                liveVideos.setIsLikeByMe(cursor.getInt(12));
            }
            // A close failure is only logged, and the built object is still returned.
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("PrayersDetails", "ERROR " + e.toString());
            }

        } catch (Exception e) {

            e.printStackTrace();
            Log.d("PrayersDetails", "ERROR 1" + e.toString());
            try {
                cursor.close();
            } catch (Exception e1) {
                e1.printStackTrace();
                Log.d("PrayersDetails", "ERROR 2" + e1.toString());
            }
        }
        return liveVideos;
    }
}
