/*
 * Moves prayer records between Prayers model objects and the SQLite table "prayers". The two
 * writers, addPrayers and updatePrayers, compile one INSERT OR REPLACE statement and run it for
 * each list element inside a single transaction, so a batch is stored whole or not at all. They
 * differ only in whether localId is written. The readers build SQL text, run rawQuery and copy
 * columns by position into new Prayers objects: getPrayers returns a filtered list, while
 * getLocalPrayerId, getPrayersData and getPrayersDataDigest each return one row or null. Each
 * method works on the database its caller passes in and keeps no state between calls.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.Prayers;

import java.util.ArrayList;
import java.util.List;

public class DBDailyPrayers {

    /**
     * Package-private and empty; the methods are static and are called on the class itself.
     */
    DBDailyPrayers() {}

    /**
     * When INSERT OR REPLACE meets a row that clashes on a unique key, SQLite deletes that row and
     * inserts a new one. Columns not named here, such as localId, failed and failureMessage,
     * therefore take the table's defaults and do not keep their old values.
     */
    public static void addPrayers(SQLiteDatabase db, List<Prayers> prayers) {

        // The twenty question marks match the twenty listed columns, and bind index n fills the
        // n-th column. Adding a column means changing the list, the placeholder count and every
        // later bind index together.
        String insertQuery = "INSERT OR REPLACE INTO "
                + "prayers" + " ("
                + "id" + ", "
                + "title" + ", "
                + "imageUrl" + ","
                + "localImageUrl" + ","
                + "content" + ", "
                + "createdBy" + ", "
                + "createdAt" + ", "
                + "updatedBy" + ", "
                + "updatedAt" + ","
                + "archivedBy" + ",   "
                + "archivedAt" + ", "
                + "sync" + ", "
                + "archived" + ", "
                + "prayCount" + ", "
                + "visibleTo" + ", "
                + "isFavorite" + " , "
                + "contentLanguage" + ","
                + "published" + ","
                + "publishedDate" + ","
                + "publishedTimestamp" + ") "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";


        SQLiteStatement query = db.compileStatement(insertQuery);

        // Running every execute inside one transaction makes the batch atomic, and it avoids a
        // separate commit for each row.
        db.beginTransaction();
        try {

            // An empty list still opens and commits an empty transaction.
            for (int i = 0; i < prayers.size(); i++) {
                // Resets every parameter to NULL before this row's values are bound.
                query.clearBindings();

                query.bindLong(1, prayers.get(i).getId());
                // Android's bindString rejects null with IllegalArgumentException, so each string
                // getter must return non-null. If one returns null, the loop stops,
                // setTransactionSuccessful is skipped, and the finally block rolls back the whole
                // batch.
                query.bindString(2, prayers.get(i).getTitle());
                query.bindString(3, prayers.get(i).getImageUrl());
                query.bindString(4, prayers.get(i).getLocalImageUrl());
                query.bindString(5, prayers.get(i).getContent());
                query.bindLong(6, prayers.get(i).getCreatedBy());
                query.bindString(7, prayers.get(i).getCreatedAt());
                query.bindLong(8, prayers.get(i).getUpdatedBy());
                query.bindString(9, prayers.get(i).getUpdatedAt());
                query.bindLong(10, prayers.get(i).getArchivedBy());
                query.bindString(11, prayers.get(i).getArchivedAt());
                query.bindLong(12, prayers.get(i).getSync());
                query.bindLong(13, prayers.get(i).getArchived());
                query.bindLong(14, prayers.get(i).getPrayCount());
                query.bindLong(15, prayers.get(i).getVisibleTo()); //Visibility
                query.bindLong(16, prayers.get(i).getIsFavorite());
                query.bindLong(17, prayers.get(i).getContentLanguage());
                query.bindLong(18, prayers.get(i).getPublished());
                query.bindString(19, prayers.get(i).getPublishedDate());
                query.bindLong(20, prayers.get(i).getPublishedTimestamp());

                query.execute();
            }

        // Reached only after every row has executed; without this call endTransaction would roll
        // back.
        db.setTransactionSuccessful();
        } finally {
            // endTransaction commits or rolls back, depending on whether setTransactionSuccessful
            // ran. The compiled statement is released in both cases.
            db.endTransaction();
            query.close();
        }
    }

    /**
     * Looks up a prayer by its id column, passed as found. It returns a Prayers object with only
     * localId and localImageUrl set, or null when no row matches or the query throws.
     */
    public static Prayers getLocalPrayerId(SQLiteDatabase db, int found) {
        // found is an int, so it is written into the SQL as plain digits. LIMIT 1 keeps a single
        // row even if several rows share the id.
        String selectQuery = "SELECT "
                + "localId" + ", "
                + "localImageUrl"
                + " FROM " + "prayers"
                + " where " + "id" +
                " = " + found + " LIMIT 1";

        Prayers prayers = null;

        Cursor cursor=null;
        try {

            cursor = db.rawQuery(selectQuery, null);

            // With no row, both checks fail and prayers stays null.
            if (cursor.getCount()>0 && cursor.moveToFirst()) {

                prayers = new Prayers();

                prayers.setLocalId(cursor.getInt(0));
                prayers.setLocalImageUrl(cursor.getString(1));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If rawQuery threw, cursor is still null. The close then fails inside its own try, and
        // the null result is left as it is.
        try {
            cursor.close();
        } catch (Exception e) {

        }
        try {
            db.endTransaction();
        } catch (Exception e) {

        }
        if (prayers!=null) Log.d("BackgroundProcessThread", "Local PRAYER id for " + found + " ===> " + prayers.getLocalId() + " || URL ===> " + prayers.getLocalImageUrl());
        return prayers;
    }

    /**
     * Returns prayers that are published and not archived in one language, with favorites first
     * and then highest id first. When nothing matches, it returns an empty list, never null.
     */
    public static List<Prayers> getPrayers(SQLiteDatabase db, String selection, int language) {
        List<Prayers> prayers = new ArrayList<>();

        // NULL is tested separately because archived != 1 is not true for NULL in SQL; rows pass
        // when archived is NULL, 0 or any value other than 1. Language codes 2 to 5 match exactly.
        // For example, language 4 adds AND (contentLanguage = 4), while 1, 0 or 7 all fall through
        // to the default clause, which matches contentLanguage 1, 0 or NULL. ORDER BY isFavorite
        // DESC puts a row with isFavorite 1 ahead of one with 0 before ids are compared.
        String selectQuery = " SELECT "
                + "localId" + ", "
                + "id" + ", "
                + "title" + ",  "
                + "imageUrl" + ", "
                + "localImageUrl" + ", "
                + "content" + ", "
                + "sync" + ", "
                + "failed" + ", "
                + "failureMessage" + ", "
                + "prayCount" + ", "
                + "visibleTo" + ", "
                + "isFavorite" + " , "
                + "contentLanguage" + ","
                + "published" + ","
                + "publishedDate" + ","
                + "publishedTimestamp"
                + " FROM " + "prayers"
                + " WHERE ("+"archived" + " != 1"
                + " OR " + "archived" + " IS NULL"
                + " OR " + "archived" + " = 0"
                + ") AND "+"published"+" = 1 "
                + ((language == 2) ? (" AND (" + "contentLanguage" + " = 2) ") :
                (language == 3) ? (" AND (" + "contentLanguage" + " = 3) ") :
                (language == 4) ? (" AND (" + "contentLanguage" + " = 4) ") :
                (language == 5) ? (" AND (" + "contentLanguage" + " = 5) ") :
                        (" AND (" + "contentLanguage" + " = 1 OR " + "contentLanguage" + " IS NULL OR " + "contentLanguage" + " = 0) ")
        )
                + " ORDER BY " + "isFavorite" + " DESC, " + "id" + " DESC";



        Cursor cursor = db.rawQuery(selectQuery, null);

        // Column indexes 0 to 15 follow the order of the SELECT list, so reordering that list
        // means renumbering these reads.
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            do {
                Prayers prayers1 = new Prayers();
                prayers1.setLocalId(cursor.getInt(0));
                prayers1.setId(cursor.getInt(1));
                prayers1.setTitle(cursor.getString(2));
                prayers1.setImageUrl(cursor.getString(3));
                prayers1.setLocalImageUrl(cursor.getString(4));
                prayers1.setContent(cursor.getString(5));
                prayers1.setSync(cursor.getInt(6));
                prayers1.setFailed(cursor.getInt(7));
                prayers1.setFailureMessage(cursor.getString(8));
                prayers1.setPrayCount(cursor.getInt(9));
                prayers1.setVisibleTo(cursor.getInt(10));
                prayers1.setIsFavorite(cursor.getInt(11));
                prayers1.setContentLanguage(cursor.getInt(12));
                prayers1.setPublished(cursor.getInt(13));
                prayers1.setPublishedDate(cursor.getString(14));
                prayers1.setPublishedTimestamp(cursor.getInt(15));

                prayers.add(prayers1);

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

        return prayers;

    }

    /**
     * Loads one prayer by its localId using eleven columns. Fields not selected, such as sync,
     * published and the audit fields other than createdAt, are left unset on the result. It
     * returns null if no row has that localId or if rawQuery throws.
     */
    public static Prayers getPrayersData(SQLiteDatabase db, int localId) {
        String selectQuery = "SELECT  "
                + "localId" + ", "
                + "id" + ", "
                + "title" + ", "
                + "content" + ", "
                + "imageUrl" + ", "
                + "localImageUrl" + ", "
                + "createdAt" + ", "
                + "prayCount" + ", "
                + "visibleTo" + ", "
                + "isFavorite" + " , "
                + "contentLanguage"
                + " FROM " + "prayers"
                + " where " + "localId" +
                " = " + localId;


        Prayers prayers = null;

        Cursor cursor=null;
        try {

            cursor = db.rawQuery(selectQuery, null);

            // Only the first row is read.
            if (cursor.getCount()>0 && cursor.moveToFirst()) {

                prayers = new Prayers();

                prayers.setLocalId(cursor.getInt(0));
                prayers.setId(cursor.getInt(1));
                prayers.setTitle(cursor.getString(2));
                prayers.setContent(cursor.getString(3));

                prayers.setImageUrl(cursor.getString(4));
                prayers.setLocalImageUrl(cursor.getString(5));
                prayers.setCreatedAt(cursor.getString(6));
                prayers.setPrayCount(cursor.getInt(7));
                prayers.setVisibleTo(cursor.getInt(8));
                prayers.setIsFavorite(cursor.getInt(9));
                prayers.setContentLanguage(cursor.getInt(10));

            }
            // The close sits inside the main try, so a failure while reading still reaches the
            // outer catch, which tries the close again.
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("PrayersDetails", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("PrayersDetails", "ERROR 1" + e.toString());


            // cursor can still be null here if rawQuery itself threw; that error is caught and
            // logged. prayers is returned as it stands, so a read that fails midway can return a
            // partly filled object.
            try {
                cursor.close();

            } catch (Exception e1) {
                e1.printStackTrace();
                Log.d("PrayersDetails", "ERROR 2" + e1.toString());
            }
        }
        Log.d("dictioaryData", "" + prayers);
        return prayers;

    }

    /**
     * Uses the same columns and mapping as getPrayersData, but matches on the id column instead of
     * localId. It also returns null when nothing matches or the query throws.
     */
    public static Prayers getPrayersDataDigest(SQLiteDatabase db, int id) {
        String selectQuery = "SELECT  "
                + "localId" + ", "
                + "id" + ", "
                + "title" + ", "
                + "content" + ", "
                + "imageUrl" + ", "
                + "localImageUrl" + ", "
                + "createdAt" + ", "
                + "prayCount" + ", "
                + "visibleTo" + ", "
                + "isFavorite" + " , "
                + "contentLanguage"
                + " FROM " + "prayers"
                + " where " + "id" +
                " = " + id;


        Prayers prayers = null;
        Cursor cursor=null;
        try {

            cursor = db.rawQuery(selectQuery, null);

            if (cursor.getCount()>0 && cursor.moveToFirst()) {

                prayers = new Prayers();

                prayers.setLocalId(cursor.getInt(0));
                prayers.setId(cursor.getInt(1));
                prayers.setTitle(cursor.getString(2));
                prayers.setContent(cursor.getString(3));

                prayers.setImageUrl(cursor.getString(4));
                prayers.setLocalImageUrl(cursor.getString(5));
                prayers.setCreatedAt(cursor.getString(6));
                prayers.setPrayCount(cursor.getInt(7));
                prayers.setVisibleTo(cursor.getInt(8));
                prayers.setIsFavorite(cursor.getInt(9));
                prayers.setContentLanguage(cursor.getInt(10));

            }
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
        Log.d("dictioaryData", "" + prayers);
        return prayers;

    }


    /**
     * Works like addPrayers but also binds localId, so a replaced row keeps the local id given in
     * the model. There are twenty-one placeholders, and every bind index after id moves up by one;
     * for example, title goes from 2 to 3.
     */
    public static void updatePrayers(SQLiteDatabase db, List<Prayers> prayers) {
        String insertQuery = "INSERT OR REPLACE INTO "
                + "prayers" + " ("
                + "id" + ", "
                + "localId" + ", "
                + "title" + ", "
                + "imageUrl" + ","
                + "localImageUrl" + ","
                + "content" + ", "
                + "createdBy" + ", "
                + "createdAt" + ", "
                + "updatedBy" + ", "
                + "updatedAt" + ","
                + "archivedBy" + ",   "
                + "archivedAt" + ", "
                + "sync" + ", "
                + "archived" + ", "
                + "prayCount" + ", "
                + "visibleTo" + ", "
                + "isFavorite" + ","
                + "contentLanguage" + ","
                + "published" + ","
                + "publishedDate" + ","
                + "publishedTimestamp" + ") "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";


        SQLiteStatement query = db.compileStatement(insertQuery);

        db.beginTransaction();
        try {

            for (int i = 0; i < prayers.size(); i++) {
                query.clearBindings();

                query.bindLong(1, prayers.get(i).getId());
                query.bindLong(2, prayers.get(i).getLocalId());
                query.bindString(3, prayers.get(i).getTitle());
                query.bindString(4, prayers.get(i).getImageUrl());
                query.bindString(5, prayers.get(i).getLocalImageUrl());
                query.bindString(6, prayers.get(i).getContent());
                query.bindLong(7, prayers.get(i).getCreatedBy());
                query.bindString(8, prayers.get(i).getCreatedAt());
                query.bindLong(9, prayers.get(i).getUpdatedBy());
                query.bindString(10, prayers.get(i).getUpdatedAt());
                query.bindLong(11, prayers.get(i).getArchivedBy());
                query.bindString(12, prayers.get(i).getArchivedAt());
                query.bindLong(13, prayers.get(i).getSync());
                query.bindLong(14, prayers.get(i).getArchived());
                query.bindLong(15, prayers.get(i).getPrayCount());
                query.bindLong(16, prayers.get(i).getVisibleTo());
                query.bindLong(17, prayers.get(i).getIsFavorite());
                query.bindLong(18, prayers.get(i).getContentLanguage());
                query.bindLong(19, prayers.get(i).getPublished());
                query.bindString(20, prayers.get(i).getPublishedDate());
                query.bindLong(21, prayers.get(i).getPublishedTimestamp());


                query.execute();
            }


        db.setTransactionSuccessful();
        } finally {
            // As in addPrayers, the batch commits only if every row executed, and the statement is
            // closed either way.
            db.endTransaction();
            query.close();
        }
    }
}
