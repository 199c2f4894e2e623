/*
 * Keeps prayer-warrior records in the SQLite table prayerWarrior and reads back the latest one.
 * addPrayerWarrior upserts a list of PrayerRequestModel objects inside one transaction with a
 * single compiled statement. getPrayerWarrior returns the unarchived row with the highest id, or
 * null when there is none. The INSERT and the SELECT list columns in different orders (memberName
 * is 13th in one and 4th in the other), so bind positions and cursor indexes must each be kept in
 * step with their own statement.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalrerex.noahmembers.models.PrayerRequestModel;

import java.util.List;

public class DBPrayerWarriors {

    DBPrayerWarriors() {}

    /**
     * Each model is bound to all seventeen positions. A null string field makes bindString throw,
     * and the finally block then rolls back every row from this call before the exception reaches
     * the caller.
     */
    public static void addPrayerWarrior(SQLiteDatabase db, List<PrayerRequestModel> warrior) {
        String INSERT = "INSERT OR REPLACE INTO prayerWarrior" +
                " (id, ministryId, memberId, content, prayerCount, urgentCount, reportedCount," +
                " createdBy, createdOn, updatedBy, updatedOn, isArchived, memberName," +
                " backgroundImageId, backgroundImagePath, backgroundImageContent, seconds)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
        // One compiled statement serves every row, and clearBindings drops the previous row's
        // values before the next row is bound.
        SQLiteStatement praisesStmt = db.compileStatement(INSERT);
        db.beginTransaction();
        try {
        for (int i = 0; i < warrior.size(); i++){
            praisesStmt.clearBindings();
            praisesStmt.bindLong(1, warrior.get(i).getId());
            praisesStmt.bindLong(2, warrior.get(i).getMinistryId());
            praisesStmt.bindLong(3, warrior.get(i).getMemberId());
            praisesStmt.bindString(4, warrior.get(i).getContent());
            praisesStmt.bindLong(5, warrior.get(i).getPrayerCount());
            praisesStmt.bindLong(6, warrior.get(i).getUrgentCount());
            praisesStmt.bindLong(7, warrior.get(i).getReportedCount());
            praisesStmt.bindLong(8, warrior.get(i).getCreatedBy());
            praisesStmt.bindString(9, warrior.get(i).getCreatedOn());
            praisesStmt.bindLong(10, warrior.get(i).getUpdatedBy());
            praisesStmt.bindString(11, warrior.get(i).getUpdatedOn());
            praisesStmt.bindLong(12, warrior.get(i).getIsArchived());
            praisesStmt.bindString(13, warrior.get(i).getMemberName());
            praisesStmt.bindLong(14, warrior.get(i).getBackgroundImageId());
            praisesStmt.bindString(15, warrior.get(i).getBackgroundImagePath());
            praisesStmt.bindString(16, warrior.get(i).getBackgroundImageContent());
            praisesStmt.bindLong(17, warrior.get(i).getSeconds());
            praisesStmt.execute();
        }
        // This is the commit point and is reached only once every row has executed.
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            praisesStmt.close();
        }
    }


    /**
     * Returns null rather than an empty model when no unarchived row exists, so callers must check
     * for null.
     */
    public static PrayerRequestModel getPrayerWarrior(SQLiteDatabase db) {
        PrayerRequestModel Temp = null;
        // With ORDER BY id DESC LIMIT 1 the result has at most one row, the highest unarchived id.
        // For example, ids 3, 7 and 9 with 9 archived yield 7. The filter admits any isArchived
        // value other than 1, including NULL.
        String SELECT_COMMANDS = " SELECT id, ministryId, memberId, memberName, content, prayerCount, urgentCount, reportedCount," +
                " createdBy, createdOn, updatedBy, updatedOn, isArchived, backgroundImageId, backgroundImagePath," +
                " backgroundImageContent, seconds" +
                " FROM prayerWarrior" +
                " WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0) " +
                "" +
                " ORDER BY id DESC LIMIT 1";

        Cursor cursorCommands = db.rawQuery(SELECT_COMMANDS, null);
        if (cursorCommands.getCount() > 0){
            if (cursorCommands.moveToFirst()) {
                do {
                    Temp = new PrayerRequestModel();
                    Temp.setId(cursorCommands.getInt(0));
                    Temp.setMinistryId(cursorCommands.getInt(1));
                    Temp.setMemberId(cursorCommands.getInt(2));
                    Temp.setMemberName(cursorCommands.getString(3));
                    Temp.setContent(cursorCommands.getString(4));
                    Temp.setPrayerCount(cursorCommands.getInt(5));
                    Temp.setUrgentCount(cursorCommands.getInt(6));
                    Temp.setReportedCount(cursorCommands.getInt(7));
                    Temp.setCreatedBy(cursorCommands.getInt(8));
                    Temp.setCreatedOn(cursorCommands.getString(9));
                    Temp.setUpdatedBy(cursorCommands.getInt(10));
                    Temp.setUpdatedOn(cursorCommands.getString(11));
                    Temp.setIsArchived(cursorCommands.getInt(12));
                    Temp.setBackgroundImageId(cursorCommands.getInt(13));
                    Temp.setBackgroundImagePath(cursorCommands.getString(14));
                    Temp.setBackgroundImageContent(cursorCommands.getString(15));
                    // seconds is read as a long, which matches the bindLong used when it is
                    // written.
                    Temp.setSeconds(cursorCommands.getLong(16));
                } while (cursorCommands.moveToNext());
            }
        }
        try {
            cursorCommands.close();
        } catch (Exception e) {

        }
        try {
            db.endTransaction();
        } catch (Exception e){

        }

        return Temp;
    }


}
