/*
 * Reads and stores prayer requests in the SQLite table prayerRequests. getPrayerRequests returns
 * every unarchived request, newest id first. addPrayerRequests upserts a list in one transaction
 * through a single compiled INSERT OR REPLACE statement. The same PrayerRequestModel type also
 * carries prayer-warrior rows, but this table holds closed, closedBy and closedOn instead, so the
 * background-image and seconds fields are not set here.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalrerex.noahmembers.models.PrayerRequestModel;

import java.util.ArrayList;
import java.util.List;

public class DBPrayersRequest {

    DBPrayersRequest() {}

    /**
     * This returns all matching rows, unlike the prayer-warrior reader, which returns only the
     * newest. When none match, the list is empty. The filter keeps any isArchived value other than
     * 1, including NULL.
     */
    public static List<PrayerRequestModel> getPrayerRequests(SQLiteDatabase db) {
        List<PrayerRequestModel> prayerRequests = new ArrayList<>();
        // The cursor indexes follow this SELECT, where memberName sits at index 3. The INSERT puts
        // memberName at position 13, so each side must be changed against its own statement.
        String SELECT_COMMANDS = " SELECT id, ministryId, memberId, memberName, content, prayerCount, urgentCount, reportedCount," +
                " createdBy, createdOn, updatedBy, updatedOn, isArchived, closed, closedBy, closedOn" +
                " FROM prayerRequests" +
                " WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0) " +
                "" +
                " ORDER BY id DESC";

        Cursor cursorCommands = db.rawQuery(SELECT_COMMANDS, null);
        if (cursorCommands.getCount() > 0){
            if (cursorCommands.moveToFirst()) {
                do {
                    PrayerRequestModel Temp = new PrayerRequestModel();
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
                    Temp.setClosed(cursorCommands.getInt(13));
                    Temp.setClosedBy(cursorCommands.getInt(14));
                    Temp.setClosedOn(cursorCommands.getString(15));
                    prayerRequests.add(Temp);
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

        return prayerRequests;
    }


    /**
     * Unlike the static reader, this is an instance method, so callers need a DBPrayersRequest
     * object, whose constructor is package-private. A row whose key matches an existing row is
     * replaced, including its closed state.
     */
    public void addPrayerRequests(SQLiteDatabase db, List<PrayerRequestModel> praisesList) {
        String INSERT = "INSERT OR REPLACE INTO prayerRequests " +
                "(id, ministryId, memberId, content, prayerCount, urgentCount, reportedCount," +
                " createdBy, createdOn, updatedBy, updatedOn, isArchived, memberName, closed, closedBy, closedOn " +
                ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
        SQLiteStatement prayerRequestStmt = db.compileStatement(INSERT);
        db.beginTransaction();
        try {
        // Each request fills all sixteen positions. A null string field such as closedOn makes
        // bindString throw, and the finally block then rolls back the whole list before the
        // exception propagates.
        for (int i = 0; i < praisesList.size(); i++){
            prayerRequestStmt.clearBindings();
            prayerRequestStmt.bindLong(1, praisesList.get(i).getId());
            prayerRequestStmt.bindLong(2, praisesList.get(i).getMinistryId());
            prayerRequestStmt.bindLong(3, praisesList.get(i).getMemberId());
            prayerRequestStmt.bindString(4,praisesList.get(i).getContent());
            prayerRequestStmt.bindLong(5, praisesList.get(i).getPrayerCount());
            prayerRequestStmt.bindLong(6,praisesList.get(i).getUrgentCount());
            prayerRequestStmt.bindLong(7,praisesList.get(i).getReportedCount());
            prayerRequestStmt.bindLong(8,praisesList.get(i).getCreatedBy());
            prayerRequestStmt.bindString(9,praisesList.get(i).getCreatedOn());
            prayerRequestStmt.bindLong(10,praisesList.get(i).getUpdatedBy());
            prayerRequestStmt.bindString(11,praisesList.get(i).getUpdatedOn());
            prayerRequestStmt.bindLong(12,praisesList.get(i).getIsArchived());
            prayerRequestStmt.bindString(13,praisesList.get(i).getMemberName());
            prayerRequestStmt.bindLong(14, praisesList.get(i).getClosed());
            prayerRequestStmt.bindLong(15, praisesList.get(i).getClosedBy());
            prayerRequestStmt.bindString(16, praisesList.get(i).getClosedOn());
            prayerRequestStmt.execute();
        }
        // This is reached only after every request has executed, and it makes endTransaction
        // commit instead of roll back.
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            prayerRequestStmt.close();
        }
    }

}
