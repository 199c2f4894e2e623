/*
 * Stores dashboard image records in the SQLite table "dashboardImage" and reads them back.
 * addDashboardImages upserts a list of Dashboard objects in one transaction using a single
 * compiled statement. getDashboard returns the unarchived rows for one language, highest id first,
 * copying columns into Dashboard objects by position. Both methods use the database they are given
 * and keep no state.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.Dashboard;

import java.util.ArrayList;
import java.util.List;

public class DBDashboard {

    /**
     * Package-private and empty; the methods are static.
     */
    DBDashboard() {}

    /**
     * Any exception, including bindString rejecting a null string, is caught and printed by the
     * outer catch, so the caller gets no signal of failure. Rows already executed in this call are
     * rolled back, because setTransactionSuccessful was not reached.
     */
    public static void addDashboardImages(SQLiteDatabase db, List<Dashboard> dashboardItems) {

        try {
            // Seventeen columns match seventeen placeholders, and bind index n fills the n-th
            // listed column. Unlisted columns such as failed and failureMessage take table
            // defaults whenever a row is inserted or replaced.
            String insertQuery = "INSERT OR REPLACE INTO "
                    + "dashboardImage" + " ( "
                    + "id" + ", "
                    + "caption" + ", "
                    + "url" + ", "
                    + "path" + ", "
                    + "localPath" + ", "
                    + "createdBy" + ", "
                    + "createdAt" + ", "
                    + "updatedBy" + ",  "
                    + "updatedAt" + ", "
                    + "archived" + ", "
                    + "archivedBy" + ", "
                    + "archivedAt" + ", "
                    + "sync" + ", "
                    + "landscapePath" + ", "
                    + "landscapeLocalPath" + ", "
                    + "orderValue" + ", "
                    + "contentLanguage" + ") "
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";


            SQLiteStatement query = db.compileStatement(insertQuery);

            db.beginTransaction();
            try {

                for (int i = 0; i < dashboardItems.size(); i++) {
                    // Resets all parameters to NULL before this item is bound.
                    query.clearBindings();

                    query.bindLong(1, dashboardItems.get(i).getId());
                    query.bindString(2, dashboardItems.get(i).getCaption());
                    query.bindString(3, dashboardItems.get(i).getUrl());
                    query.bindString(4, dashboardItems.get(i).getPath());
                    query.bindString(5, dashboardItems.get(i).getLocalPath());
                    query.bindLong(6, dashboardItems.get(i).getCreatedBy());
                    query.bindString(7, dashboardItems.get(i).getCreatedAt());
                    query.bindLong(8, dashboardItems.get(i).getUpdatedBy());
                    query.bindString(9, dashboardItems.get(i).getUpdatedAt());
                    query.bindLong(10, dashboardItems.get(i).getArchived());
                    query.bindLong(11, dashboardItems.get(i).getArchivedBy());
                    query.bindString(12, dashboardItems.get(i).getArchivedAt());
                    query.bindLong(13, dashboardItems.get(i).getSync());
                    query.bindString(14,dashboardItems.get(i).getLandscapePath());
                    query.bindString(15,dashboardItems.get(i).getLandscapeLocalPath());
                    query.bindLong(16,dashboardItems.get(i).getOrderValue());
                    query.bindLong(17,dashboardItems.get(i).getContentLanguage());
                    query.execute();
                }

                // Marks the batch for commit; the endTransaction in the finally block then commits
                // it, or rolls it back if the loop threw.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                query.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns an empty list, never null, when no row passes the filters.
     */
    public static List<Dashboard> getDashboard(SQLiteDatabase db, String selection, int language) {
        List<Dashboard> dashboardItems = new ArrayList<>();

        // Uses the same filters as the prayers list. A row passes when archived is NULL, 0 or
        // anything but 1. Language 2 to 5 matches exactly, while any other value, such as 1 or 8,
        // selects rows whose contentLanguage is 1, 0 or NULL. There is no published test, and rows
        // are ordered by id alone, so orderValue is read but does not affect order.
        String selectQuery = " SELECT "
                + "id" + ", "
                + "caption" + ", "
                + "url" + ", "
                + "path" + ", "
                + "localPath" + ", "
                + "createdAt" + ", "
                + "sync" + ", "
                + "landscapePath" + ", "
                + "landscapeLocalPath" + ", "
                + "failed" + ", "
                + "failureMessage" + ", "
                + "orderValue" + ", "
                + "contentLanguage"
                + " FROM " + "dashboardImage" + " "
                + " WHERE ("+"archived" + " != 1"
                + " OR " + "archived" + " IS NULL"
                + " OR " + "archived" + " = 0"
                + ") "
                + ((language==2)?(" AND ("+"contentLanguage" +" = 2) "):
                (language==3)?(" AND ("+"contentLanguage" +" = 3) "):
                  (language==4)?(" AND ("+"contentLanguage" +" = 4) "):
                    (language==5)?(" AND ("+"contentLanguage" +" = 5) "):
                (" AND ("+"contentLanguage" +" = 1 OR "+ "contentLanguage" +" IS NULL OR "+ "contentLanguage" +" = 0) ")
        )
                + " ORDER BY " + "id" + " DESC";

        Log.d("A:", "getDashboard: "+selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Column indexes 0 to 12 follow the order of the SELECT list, so changing that list means
        // renumbering these reads.
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            do {
                Dashboard dashboard = new Dashboard();

                dashboard.setId(cursor.getInt(0));
                dashboard.setCaption(cursor.getString(1));
                dashboard.setUrl(cursor.getString(2));
                dashboard.setPath(cursor.getString(3));
                dashboard.setLocalPath(cursor.getString(4));
                dashboard.setCreatedAt(cursor.getString(5));
                dashboard.setSync(cursor.getInt(6));

                dashboard.setLandscapePath(cursor.getString(7));
                dashboard.setLandscapeLocalPath(cursor.getString(8));
                dashboard.setFailed(cursor.getInt(9));
                dashboard.setFailureMessage(cursor.getString(10));
                dashboard.setOrderValue(cursor.getInt(11));
                dashboard.setContentLanguage(cursor.getInt(12));

                dashboardItems.add(dashboard);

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

        return dashboardItems;

    }

}
