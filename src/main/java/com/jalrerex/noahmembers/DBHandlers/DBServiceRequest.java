/*
 * Caches service requests in the local SQLite serviceRequest table and reads the unarchived ones
 * back. addServiceRequestList and updateServiceRequestList run the same INSERT OR REPLACE over the
 * same 28 columns inside one transaction. Both insert new rows and overwrite existing ones that
 * collide on a unique constraint. getServiceRequest selects those 28 columns in the same order and
 * maps them back by position into ServiceRequest objects, latest serviceDate first.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalrerex.noahmembers.models.ServiceRequest;

import java.util.ArrayList;
import java.util.List;

public class DBServiceRequest {
    /**
     * Writes the whole list atomically by binding and executing the compiled statement once per
     * element. Any exception skips setTransactionSuccessful, so endTransaction rolls every row
     * back. Elements are not null-checked, so a null entry throws and discards the batch. Every
     * String getter must return non-null, because bindString rejects null.
     */
    public static void addServiceRequestList(SQLiteDatabase db,List<ServiceRequest> eventDetails) {
        // The placeholder count and bind indexes must track this column list exactly. The getter
        // getZoomMeetingPswd feeds zoomMeetingPassword, and getGetZoomMeetingId feeds
        // zoomMeetingId.
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO serviceRequest (id, ministryId, serviceType, serviceDate, serviceDateTimestamp, memberId1, memberName1, memberId2, memberName2, memberId3, memberName3, targetEmployeeId, locationData, googleLocationId, vehicle, createdBy, createdOn, updatedBy, updatedOn, archived, archivedBy, archivedOn, sync, employeeInfo, serviceTypeText, zoomLink, zoomMeetingPassword, zoomMeetingId) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
        db.beginTransaction();
        try {
        for (int i = 0; i < eventDetails.size(); i++) {
            // Clears the previous element's values before the reused statement is rebound.
            stmt.clearBindings();
            stmt.bindLong(1, eventDetails.get(i).getId());
            stmt.bindLong(2, eventDetails.get(i).getMinistryId());
            stmt.bindLong(3, eventDetails.get(i).getServiceType());
            stmt.bindString(4, eventDetails.get(i).getServiceDate());
            stmt.bindLong(5, eventDetails.get(i).getServiceDateTimestamp());
            stmt.bindLong(6, eventDetails.get(i).getMemberId1());
            stmt.bindString(7, eventDetails.get(i).getMemberName1());
            stmt.bindLong(8, eventDetails.get(i).getMemberId2());
            stmt.bindString(9, eventDetails.get(i).getMemberName2());
            stmt.bindLong(10, eventDetails.get(i).getMemberId3());
            stmt.bindString(11, eventDetails.get(i).getMemberName3());
            stmt.bindLong(12, eventDetails.get(i).getTargetEmployeeId());
            stmt.bindString(13, eventDetails.get(i).getLocationData());
            stmt.bindString(14, eventDetails.get(i).getGoogleLocationId());
            stmt.bindString(15, eventDetails.get(i).getVehicle());
            stmt.bindLong(16, eventDetails.get(i).getCreatedBy());
            stmt.bindString(17, eventDetails.get(i).getCreatedOn());
            stmt.bindLong(18, eventDetails.get(i).getUpdatedBy());
            stmt.bindString(19, eventDetails.get(i).getUpdatedOn());
            stmt.bindLong(20, eventDetails.get(i).getArchived());
            stmt.bindLong(21, eventDetails.get(i).getArchivedBy());
            stmt.bindString(22, eventDetails.get(i).getArchivedOn());
            stmt.bindLong(23, eventDetails.get(i).getSync());
            stmt.bindString(24, eventDetails.get(i).getEmployeeInfo());
            stmt.bindString(25, eventDetails.get(i).getServiceTypeText());
            stmt.bindString(26, eventDetails.get(i).getZoomLink());
            stmt.bindString(27, eventDetails.get(i).getZoomMeetingPswd());
            stmt.bindString(28, eventDetails.get(i).getGetZoomMeetingId());
            stmt.execute();

        }
        // Reached only when every element has executed; without it, endTransaction discards the
        // batch.
        db.setTransactionSuccessful();
        } finally {
            // Runs even after an exception: it commits or rolls back, then releases the compiled
            // statement.
            db.endTransaction();
            stmt.close();
        }

    }

 
    /**
     * Returns service requests whose archived flag is not 1, sorted by serviceDate descending.
     * Returns an empty list when none match.
     */
    public static List<ServiceRequest> getServiceRequest(SQLiteDatabase db, String filter) {
        List<ServiceRequest> eventsDetails = new ArrayList<>();

        Cursor cursor = null;
        // The archived test keeps rows whose flag is NULL or any value other than 1: 0 and NULL
        // are kept, and 1 is dropped. NULL needs its own test because comparing NULL with = or !=
        // is never true.
        String SELECT_ALL_QUERY = "SELECT id, ministryId, serviceType, serviceDate, serviceDateTimestamp, memberId1, memberName1, memberId2, memberName2, memberId3, memberName3, targetEmployeeId, locationData, googleLocationId, vehicle, createdBy, createdOn, updatedBy, updatedOn, archived, archivedBy, archivedOn, sync, employeeInfo, serviceTypeText, zoomLink, zoomMeetingPassword, zoomMeetingId FROM serviceRequest WHERE (archived = 0 OR archived != 1 OR archived IS NULL)";
        String orderBy = " ORDER BY serviceDate DESC";
        // Select all  query
        String selectQuery = SELECT_ALL_QUERY + orderBy + ";";

         cursor = db.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.getCount()>0 && cursor.moveToFirst()) {
            do {
                ServiceRequest eventObj = new ServiceRequest();
                // Indexes 0 to 27 mirror the SELECT column order, which also matches the insert
                // column order. A new column must go at the same position in the query, both
                // insert statements and these getters.
                eventObj.setId(cursor.getInt(0));
                eventObj.setMinistryId(cursor.getInt(1));
                eventObj.setServiceType(cursor.getInt(2));
                eventObj.setServiceDate(cursor.getString(3));
                eventObj.setServiceDateTimestamp(cursor.getInt(4));
                eventObj.setMemberId1(cursor.getInt(5));
                eventObj.setMemberName1(cursor.getString(6));
                eventObj.setMemberId2(cursor.getInt(7));
                eventObj.setMemberName2(cursor.getString(8));
                eventObj.setMemberId3(cursor.getInt(9));
                eventObj.setMemberName3(cursor.getString(10));
                eventObj.setTargetEmployeeId(cursor.getInt(11));
                eventObj.setLocationData(cursor.getString(12));
                eventObj.setGoogleLocationId(cursor.getString(13));
                eventObj.setVehicle(cursor.getString(14));
                eventObj.setCreatedBy(cursor.getInt(15));
                eventObj.setCreatedOn(cursor.getString(16));
                eventObj.setUpdatedBy(cursor.getInt(17));
                eventObj.setUpdatedOn(cursor.getString(18));
                eventObj.setArchived(cursor.getInt(19));
                eventObj.setArchivedBy(cursor.getInt(20));
                eventObj.setArchivedOn(cursor.getString(21));
                eventObj.setSync(cursor.getInt(22));
                eventObj.setEmployeeInfo(cursor.getString(23));
                eventObj.setServiceTypeText(cursor.getString(24));
                eventObj.setZoomLink(cursor.getString(25));
                eventObj.setZoomMeetingPswd(cursor.getString(26));
                eventObj.setGetZoomMeetingId(cursor.getString(27));
                eventsDetails.add(eventObj);
            } while (cursor.moveToNext());
        }
        // Cleanup exceptions are ignored so they cannot stop the built list from being returned.
        try { cursor.close(); } catch (Exception ignore) {}
        try { db.endTransaction(); } catch (Exception ignore) {}

        return eventsDetails;
    }

    /**
     * Runs the same statement with the same bindings in a single transaction as
     * addServiceRequestList, so an update is an upsert. Rows that conflict on a unique constraint
     * are replaced and the rest are inserted. Because SQLite's REPLACE deletes the old row before
     * inserting, any table column outside this list would fall back to its default.
     */
    public static void updateServiceRequestList(SQLiteDatabase db, List<ServiceRequest> eventDetails) {
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO serviceRequest (id, ministryId, serviceType, serviceDate, serviceDateTimestamp, memberId1, memberName1, memberId2, memberName2, memberId3, memberName3, targetEmployeeId, locationData, googleLocationId, vehicle, createdBy, createdOn, updatedBy, updatedOn, archived, archivedBy, archivedOn, sync, employeeInfo, serviceTypeText, zoomLink, zoomMeetingPassword, zoomMeetingId) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
        db.beginTransaction();
        try {
        for (int i = 0; i < eventDetails.size(); i++) {
            // Cleared for each element because the one compiled statement is reused across the
            // loop.
            stmt.clearBindings();
            stmt.bindLong(1, eventDetails.get(i).getId());
            stmt.bindLong(2, eventDetails.get(i).getMinistryId());
            stmt.bindLong(3, eventDetails.get(i).getServiceType());
            stmt.bindString(4, eventDetails.get(i).getServiceDate());
            stmt.bindLong(5, eventDetails.get(i).getServiceDateTimestamp());
            stmt.bindLong(6, eventDetails.get(i).getMemberId1());
            stmt.bindString(7, eventDetails.get(i).getMemberName1());
            stmt.bindLong(8, eventDetails.get(i).getMemberId2());
            stmt.bindString(9, eventDetails.get(i).getMemberName2());
            stmt.bindLong(10, eventDetails.get(i).getMemberId3());
            stmt.bindString(11, eventDetails.get(i).getMemberName3());
            stmt.bindLong(12, eventDetails.get(i).getTargetEmployeeId());
            stmt.bindString(13, eventDetails.get(i).getLocationData());
            stmt.bindString(14, eventDetails.get(i).getGoogleLocationId());
            stmt.bindString(15, eventDetails.get(i).getVehicle());
            stmt.bindLong(16, eventDetails.get(i).getCreatedBy());
            stmt.bindString(17, eventDetails.get(i).getCreatedOn());
            stmt.bindLong(18, eventDetails.get(i).getUpdatedBy());
            stmt.bindString(19, eventDetails.get(i).getUpdatedOn());
            stmt.bindLong(20, eventDetails.get(i).getArchived());
            stmt.bindLong(21, eventDetails.get(i).getArchivedBy());
            stmt.bindString(22, eventDetails.get(i).getArchivedOn());
            stmt.bindLong(23, eventDetails.get(i).getSync());
            stmt.bindString(24, eventDetails.get(i).getEmployeeInfo());
            stmt.bindString(25, eventDetails.get(i).getServiceTypeText());
            stmt.bindString(26, eventDetails.get(i).getZoomLink());
            stmt.bindString(27, eventDetails.get(i).getZoomMeetingPswd());
            stmt.bindString(28, eventDetails.get(i).getGetZoomMeetingId());
            stmt.execute();

        }
        // Commit marker, skipped if any execute throws.
        db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back according to the marker, then closes the statement.
            db.endTransaction();
            stmt.close();
        }

    }

}
