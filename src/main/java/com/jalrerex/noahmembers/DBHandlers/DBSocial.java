/*
 * Stores social feed posts in the local SQLite social table and lists the ones not archived.
 * addSocial upserts a list of Social objects in one transaction with a reused compiled statement.
 * getSocialData reads back a subset of the columns, largest id first.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalrerex.noahmembers.models.Social;

import java.util.ArrayList;
import java.util.List;

public class DBSocial {
    DBSocial() {

    }

    /**
     * All-or-nothing upsert: an exception from any bind or execute leaves the transaction
     * unmarked, so endTransaction rolls back every row. Each element and each String field must be
     * non-null, because a null element throws and bindString rejects null.
     */
    public static void addSocial(SQLiteDatabase db, List<Social> socialList) {
        // The 18 placeholders match the 18 listed columns, and the bind indexes below follow that
        // order.
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO social ( id, ministryId, title, photo, video, youtubeUrl ,youtubeId,youtubeThumbnail, content,comments,likes,   createdBy, createdOn, updatedBy,updatedOn, isArchived, archivedBy, archivedOn) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
        db.beginTransaction();
        try {
        for (int i = 0; i < socialList.size(); i++) {
            // Clears the prior post's values from the reused statement.
            stmt.clearBindings();
            stmt.bindLong(1, socialList.get(i).getId());
            stmt.bindLong(2, socialList.get(i).getMinistryId());
            stmt.bindString(3, socialList.get(i).getTitle());
            stmt.bindString(4, socialList.get(i).getPhoto());
            stmt.bindString(5, socialList.get(i).getVideo());
            stmt.bindString(6, socialList.get(i).getYoutubeUrl());
            stmt.bindString(7, socialList.get(i).getYoutubeId());
            stmt.bindString(8, socialList.get(i).getYoutubeThumbnail());
            stmt.bindString(9, socialList.get(i).getContent());
            stmt.bindLong(10, socialList.get(i).getComments());
            stmt.bindLong(11, socialList.get(i).getLikes());
            stmt.bindLong(12, socialList.get(i).getCreatedBy());
            stmt.bindString(13, socialList.get(i).getCreatedOn());
            stmt.bindLong(14, socialList.get(i).getUpdatedBy());
            stmt.bindString(15, socialList.get(i).getUpdatedOn());
            stmt.bindLong(16, socialList.get(i).getIsArchived());
            stmt.bindLong(17, socialList.get(i).getArchivedBy());
            stmt.bindString(18, socialList.get(i).getArchivedOn());
            stmt.execute();

        }
        // Reached only after every row has executed; otherwise endTransaction rolls back.
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
        }

    }

   
    /**
     * Returns posts whose isArchived is NULL or any value other than 1, ordered by id descending.
     * Only id through likes are selected, so the audit and archive fields of each returned Social
     * keep whatever the Social constructor leaves in them.
     */
    public static List<Social> getSocialData(SQLiteDatabase db, String searchstring) {
        List<Social> socialList = new ArrayList<>();


        // SELECT ALL
        String SELECT_ALL_QUERY = " SELECT id, ministryId, title, photo, video, youtubeUrl ,youtubeId,youtubeThumbnail, content,comments,likes FROM social " + " WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0) ";
        // Empty, so the isArchived condition is the only filter applied.
        String filter = "";
        String orderBy = " ORDER BY id DESC";

        // Select all  query
        String selectQuery = SELECT_ALL_QUERY + filter + orderBy;
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.getCount()>0 && cursor.moveToFirst()) {
            do {
                Social newSocial = new Social();
                // Indexes 0 to 10 follow the SELECT column order, so the query and these getters
                // must change together.
                newSocial.setId(cursor.getInt(0));
                newSocial.setMinistryId(cursor.getInt(1));
                newSocial.setTitle(cursor.getString(2));
                newSocial.setPhoto(cursor.getString(3));
                newSocial.setVideo(cursor.getString(4));
                newSocial.setYoutubeUrl(cursor.getString(5));
                newSocial.setYoutubeId(cursor.getString(6));
                newSocial.setYoutubeThumbnail(cursor.getString(7));
                newSocial.setContent(cursor.getString(8));
                newSocial.setComments(cursor.getInt(9));
                newSocial.setLikes(cursor.getInt(10));
                socialList.add(newSocial);
            } while (cursor.moveToNext());
        }
        // Cleanup exceptions are ignored so they cannot stop the list from being returned.
        try { cursor.close(); } catch (Exception ignore) {}
        try { db.endTransaction(); } catch (Exception ignore) {}

        return socialList;
    }
}
