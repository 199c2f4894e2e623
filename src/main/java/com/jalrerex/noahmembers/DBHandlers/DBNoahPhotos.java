/*
 * Caches photo records in the SQLite table noahPhotos and reads them back a page at a time.
 * addNoahPhotos upserts a list inside one transaction using one compiled statement and skips null
 * entries. getNoahPhotos returns pages ordered by year and then month, newest first. The sixteen
 * columns appear in the same order in the INSERT and the SELECT, and the bind positions and cursor
 * indexes rely on that order.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalrerex.noahmembers.models.NoahPhoto;

import java.util.ArrayList;
import java.util.List;

public class DBNoahPhotos {

    DBNoahPhotos() {}

    /**
     * Exceptions are not caught here. If any bind or execute fails, the finally block ends the
     * transaction without marking it successful, which rolls back every photo from this call, and
     * the exception then reaches the caller.
     */
    public static void addNoahPhotos(SQLiteDatabase db, ArrayList<NoahPhoto> photosList) {

        String INSERT = "INSERT OR REPLACE INTO noahPhotos (id, ministryId, name, url, size, extension, fullUrl, thumbUrl," +
                " createdOn, isArchived, month, year, downloadUrl, geoLocationId, locationName, photoUrl)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
        SQLiteStatement stmt = db.compileStatement(INSERT);
        db.beginTransaction();
        try {
        for (int i = 0; i < photosList.size(); i++) {
            NoahPhoto action = photosList.get(i);
            // Null entries are skipped instead of bound, so a list of [a, null, b] writes two
            // rows.
            if (action != null){
                stmt.clearBindings();
                stmt.bindLong(1, photosList.get(i).getId());
                stmt.bindLong(2, photosList.get(i).getMinistryId());
                stmt.bindString(3, photosList.get(i).getName());
                stmt.bindString(4, photosList.get(i).getUrl());
                stmt.bindLong(5, photosList.get(i).getSize());
                stmt.bindString(6, photosList.get(i).getExtension());
                stmt.bindString(7, photosList.get(i).getFullUrl());
                stmt.bindString(8, photosList.get(i).getThumbUrl());
                stmt.bindString(9, photosList.get(i).getCreatedOn());
                stmt.bindLong(10, photosList.get(i).getIsArchived());
                stmt.bindLong(11, photosList.get(i).getMonth());
                stmt.bindLong(12, photosList.get(i).getYear());
                stmt.bindString(13, photosList.get(i).getDownloadUrl());
                stmt.bindLong(14, photosList.get(i).getGeoLocationId());
                stmt.bindString(15, photosList.get(i).getLocationName());
                stmt.bindString(16, photosList.get(i).getPhotoUrl());
                stmt.execute();
            }
        }
        // This is reached only once the whole list is written, and it is what lets endTransaction
        // commit.
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
        }


    }


    /**
     * limit and offset are joined into the SQL text as numbers. For example, limit 20 with offset
     * 40 returns the 41st to 60th rows of the year-then-month ordering. SQL gives rows within the
     * same year and month no defined order.
     */
    public static List<NoahPhoto> getNoahPhotos (SQLiteDatabase db, String keyword, int offset, int limit) {

        List<NoahPhoto> photosList = new ArrayList<>();

        String SELECT_COMMANDS = "SELECT id, ministryId, name, url, size, extension, fullUrl, thumbUrl, createdOn, isArchived" +
                ", month, year, downloadUrl, geoLocationId, locationName, photoUrl" +
                " FROM noahPhotos " +
                " ORDER BY year DESC, month DESC" +
                " LIMIT "+limit+" OFFSET "+offset;

        Cursor cursorCommands = db.rawQuery(SELECT_COMMANDS, null);
        // An empty page skips the loop and leaves the list empty.
        if (cursorCommands.getCount() > 0){
            if (cursorCommands.moveToFirst()) {
                do {
                    NoahPhoto temp = new NoahPhoto();
                    temp.setId(cursorCommands.getInt(0));
                    temp.setMinistryId(cursorCommands.getInt(1));
                    temp.setName(cursorCommands.getString(2));
                    temp.setUrl(cursorCommands.getString(3));
                    temp.setSize(cursorCommands.getInt(4));
                    temp.setExtension(cursorCommands.getString(5));
                    temp.setFullUrl(cursorCommands.getString(6));
                    temp.setThumbUrl(cursorCommands.getString(7));
                    temp.setCreatedOn(cursorCommands.getString(8));
                    temp.setIsArchived(cursorCommands.getInt(9));
                    temp.setMonth(cursorCommands.getInt(10));
                    temp.setYear(cursorCommands.getInt(11));
                    temp.setDownloadUrl(cursorCommands.getString(12));
                    temp.setGeoLocationId(cursorCommands.getInt(13));
                    temp.setLocationName(cursorCommands.getString(14));
                    temp.setPhotoUrl(cursorCommands.getString(15));
                    photosList.add(temp);
                } while (cursorCommands.moveToNext());
            }
        }
        try {
            cursorCommands.close();
        } catch (Exception e){}
        try {
            db.endTransaction();
        } catch (Exception e){}

        return photosList;
    }

}
