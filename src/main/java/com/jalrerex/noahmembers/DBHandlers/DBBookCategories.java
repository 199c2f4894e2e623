/*
 * Stores book categories in SQLite and reads them back for display. addBookCategories upserts a
 * list in one transaction. getBookCategories returns the top-level categories (parentId 0), and
 * getBooksSubCategories returns the direct children of one category; both filter by content
 * language, keep only status 1 and unarchived rows, and sort by title. getBookCategoryData reads a
 * single row from the categories table instead.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.BooksCategory;
import com.jalrerex.noahmembers.models.Categories;

import java.util.ArrayList;
import java.util.List;

public class DBBookCategories {

    public static final String TAG = DBBookCategories.class.getSimpleName();

    /**
     * Upserts the given categories, skipping null entries; a conflicting row is replaced, and any
     * exception rolls back the whole list because setTransactionSuccessful is never reached.
     */
    public static void addBookCategories(SQLiteDatabase db, List<BooksCategory> categories) {
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO bookCategories (id, ministryId, title, parentId," +
                "contentLanguages,description,publishStart,publishEnd,status,createdBy, createdOn, updatedBy, updatedOn, isArchived, photo," +
                "bookCount" +
                ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
        db.beginTransaction();
        try {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i) != null) {
                stmt.clearBindings();
                stmt.bindLong(1, categories.get(i).getId());
                stmt.bindLong(2, categories.get(i).getMinistryId());
                // Title, description, publishStart, publishEnd, createdOn, updatedOn and photo go
                // through bindString, which throws on null, so each must be non-null.
                stmt.bindString(3, categories.get(i).getTitle());
                // A parent id of 0 marks a top-level category, which getBookCategories selects; a
                // child stores its parent's id, which getBooksSubCategories matches.
                stmt.bindLong(4, categories.get(i).getParentId() != 0 ? categories.get(i).getParentId() : 0);
                // The content language is stored as one integer in contentLanguages, and both
                // readers compare it by equality.
                stmt.bindLong(5, categories.get(i).getContentLanguage());
                stmt.bindString(6, categories.get(i).getDescription());
                stmt.bindString(7, categories.get(i).getPublishStart());
                stmt.bindString(8, categories.get(i).getPublishEnd());
                stmt.bindLong(9, categories.get(i).getStatus());
                stmt.bindLong(10, categories.get(i).getCreatedBy());
                stmt.bindString(11, categories.get(i).getCreatedOn());
                stmt.bindLong(12, categories.get(i).getUpdatedBy());
                stmt.bindString(13, categories.get(i).getUpdatedOn());
                stmt.bindLong(14, categories.get(i).getIsArchived());
                stmt.bindString(15, categories.get(i).getPhoto());
                stmt.bindLong(16, categories.get(i).getBookCount());
                stmt.execute();
            }
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
        }
    }

    /**
     * Returns the published (status 1), unarchived top-level categories in one language, sorted by
     * title. condition is placed between the archive test and AND status, so it must be empty or a
     * full clause that begins with AND, such as " AND bookCount > 0".
     */
    public static List<BooksCategory> getBookCategories(SQLiteDatabase db, int contentLang, String condition) {
        List<BooksCategory> categoriesList = new ArrayList<>();
        String getCategories = "SELECT id, title, parentId, contentLanguages, description, publishStart, publishEnd, status, photo, " +
                "bookCount FROM bookCategories  WHERE parentId = 0 AND contentLanguages="+contentLang+" AND (isArchived != 1 OR isArchived IS NULL OR isArchived = 0) " + condition + " AND status = 1 ORDER BY title ASC";
        // Logs the finished SQL, including the caller's condition.
        Log.d("DBBookCategories", "getBookCategories: " + getCategories);
        Cursor cursor = db.rawQuery(getCategories, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                BooksCategory queryCategories = new BooksCategory();
                queryCategories.setId(cursor.getInt(0));
                queryCategories.setTitle(cursor.getString(1));
                queryCategories.setParentId(cursor.getInt(2));
                queryCategories.setContentLanguage(cursor.getInt(3));
                queryCategories.setDescription(cursor.getString(4));
                queryCategories.setPublishStart(cursor.getString(5));
                queryCategories.setPublishEnd(cursor.getString(6));
                queryCategories.setStatus(cursor.getInt(7));
                queryCategories.setPhoto(cursor.getString(8));
                // bookCount is read only here; the sub-category query does not select it, so
                // children keep the model default.
                queryCategories.setBookCount(cursor.getInt(9));
                categoriesList.add(queryCategories);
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
        return categoriesList;
    }

    /**
     * Reads one row from the categories table, not bookCategories, into a Categories object, with
     * no archive or status check. It returns null when no row matches, and a partly filled object
     * if mapping fails partway. Both donation amounts are read as strings.
     */
    public static Categories getBookCategoryData(SQLiteDatabase db, int categoryId) {
        Cursor cursor = null;
        Categories category = null;
        String selectQuery = "SELECT " +
                "id, title, parentId, languages, type, description, publishStartTime, publishEndTime, " +
                "status, minDonationAmt, photo, videoCount, minAmountUSD "
                + "FROM categories where id = " + categoryId;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
                category = new Categories();
                category.setId(cursor.getInt(0));
                category.setTitle(cursor.getString(1));
                category.setParentId(cursor.getInt(2));
                category.setLanguage(cursor.getString(3));
                category.setType(cursor.getInt(4));
                category.setDescription(cursor.getString(5));
                category.setPublishStartTime(cursor.getString(6));
                category.setPublishEndTime(cursor.getString(7));
                category.setStatus(cursor.getInt(8));
                category.setMinDonationAmt(cursor.getString(9));
                category.setPhoto(cursor.getString(10));
                category.setVideoCount(cursor.getInt(11));
                category.setMinAmountUSD(cursor.getString(12));
            }
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("categories", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("categories", "ERROR 1" + e.toString());
            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("categories", "ERROR 2" + ex.toString());
            }
        }
        return category;
    }

    /**
     * Returns the published, unarchived direct children of categoryBookId in the selected
     * language, sorted by title; only one level is read. Passing 0 gives the top-level categories
     * without getBookCategories' extra condition.
     */
    public static List<BooksCategory> getBooksSubCategories(SQLiteDatabase db, int categoryBookId, int mSelectedLangId) {
        List<BooksCategory> categoriesList = new ArrayList<>();
        String getCategories = "SELECT id, title, parentId, contentLanguages, description, publishStart, publishEnd, status, photo FROM bookCategories  WHERE parentId = " + categoryBookId + " AND (isArchived != 1 OR isArchived IS NULL OR isArchived = 0) AND status = 1 AND contentLanguages =" + mSelectedLangId + " ORDER BY title ASC";
        Log.d(TAG, "getBooksSubCategories: " + getCategories);
        Cursor cursor = db.rawQuery(getCategories, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                BooksCategory queryCategories = new BooksCategory();
                queryCategories.setId(cursor.getInt(0));
                queryCategories.setTitle(cursor.getString(1));
                queryCategories.setParentId(cursor.getInt(2));
                queryCategories.setContentLanguage(cursor.getInt(3));
                queryCategories.setDescription(cursor.getString(4));
                queryCategories.setPublishStart(cursor.getString(5));
                queryCategories.setPublishEnd(cursor.getString(6));
                queryCategories.setStatus(cursor.getInt(7));
                queryCategories.setPhoto(cursor.getString(8));
                categoriesList.add(queryCategories);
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
        return categoriesList;
    }
}
