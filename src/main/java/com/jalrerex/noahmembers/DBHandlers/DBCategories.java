/*
 * Stores and reads category rows in the SQLite categories table of an Android app, mapping each
 * row to and from a Categories model. addCategories writes a whole list inside one transaction
 * with a single compiled INSERT OR REPLACE statement. The three readers build SELECT text, walk a
 * Cursor and copy columns by position into new Categories objects. getCategories returns top-level
 * entries for one content-language group, getSubCategories returns the children of a given parent,
 * and getCategoryData fetches one row by id. Each method works on the open database handle the
 * caller passes in and keeps no state of its own.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.Categories;

import java.util.ArrayList;
import java.util.List;

public class DBCategories {
    /**
     * Upserts every non-null entry of categories. On a unique-key conflict SQLite deletes the old
     * row and inserts the new one, so sending the same category again refreshes it instead of
     * duplicating it. An empty list commits an empty transaction.
     */
    public static void addCategories(SQLiteDatabase m_db, List<Categories> categories){
        SQLiteStatement statement = m_db.compileStatement
                ("INSERT OR REPLACE INTO categories" +
                        " (id, ministryId, title, parentId,languages,type,description,publishStartTime,publishEndTime,status,minDonationAmt," +
                        "createdBy, createdAt, updatedBy, updatedAt, archived, archivedAt, archivedBy, photo,videoCount,minAmountUSD, contentLanguage)" +
                        " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");

        // All inserts share one transaction. If any bind or execute throws,
        // setTransactionSuccessful is skipped and the finally block ends the transaction, so none
        // of the list's rows are kept.
        m_db.beginTransaction();
        try {

        for(int i = 0;i<categories.size();i++){
            // Null entries are skipped instead of failing the batch.
            if(categories.get(i)!=null){
                // clearBindings drops the values left from the previous row, so the reused
                // statement starts empty for each entry.
                statement.clearBindings();
                statement.bindLong(1, categories.get(i).getId());
                statement.bindLong(2, categories.get(i).getMinistryId());
                // bindString throws IllegalArgumentException on null, so every string getter bound
                // in this loop must return a non-null value or the whole batch is rolled back.
                statement.bindString(3,categories.get(i).getTitle());
                statement.bindLong(4,categories.get(i).getParentId()!=0?categories.get(i).getParentId():0);
                statement.bindString(5,categories.get(i).getLanguage());
                statement.bindLong(6, categories.get(i).getType());
                statement.bindString(7,categories.get(i).getDescription());
                statement.bindString(8,categories.get(i).getPublishStartTime());
                statement.bindString(9,categories.get(i).getPublishEndTime());
                statement.bindLong(10,categories.get(i).getStatus());
                statement.bindString(11,categories.get(i).getMinDonationAmt());
                statement.bindLong(12,categories.get(i).getCreatedBy());
                statement.bindString(13,categories.get(i).getCreatedAt());
                statement.bindLong(14,categories.get(i).getUpdatedBy());
                statement.bindString(15,categories.get(i).getUpdatedAt());
                statement.bindLong(16,categories.get(i).getArchived());
                statement.bindString(17,categories.get(i).getArchivedAt());
                statement.bindLong(18,categories.get(i).getArchivedBy());
                statement.bindString(19,categories.get(i).getPhoto());
                statement.bindLong(20,categories.get(i).getVideoCount());
                statement.bindString(21,categories.get(i).getMinAmountUSD());
                // The 22 bind indexes match the INSERT column list one for one, so adding a column
                // means changing the column list, the placeholders and these calls together.
                statement.bindLong(22,categories.get(i).getContentLanguage());

                statement.execute();
            }
        }

        m_db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before the statement is closed, and both run even when an insert
            // fails.
            m_db.endTransaction();
            statement.close();
        }
    }

    /**
     * Returns only top-level categories (parentId 0) that are active (status 1) and not archived,
     * sorted by title descending.
     */
    public static List<Categories> getCategories(SQLiteDatabase m_db, String search, int contentLanguageFilter){
        List<Categories> categories = new ArrayList<>();

        // Filter values 2 to 5 select an exact contentLanguage match. Any other value, for example
        // 1, 0 or 7, falls through to the default group, which also takes rows whose
        // contentLanguage is 0 or NULL. The archived test keeps any row whose archived value is
        // not 1, including NULL.
        String query = "SELECT id, title, parentId,languages,type,description,publishStartTime,publishEndTime,status,minDonationAmt,photo,videoCount,minAmountUSD, contentLanguage FROM categories  WHERE parentId = 0 "
                + (contentLanguageFilter == 2 ? " AND (contentLanguage = 2) " : (contentLanguageFilter == 3 ? " AND (contentLanguage = 3) " : (contentLanguageFilter == 4 ? " AND (contentLanguage = 4) " : ( contentLanguageFilter == 5 ? " AND (contentLanguage = 5) " : " AND (contentLanguage = 1 OR contentLanguage IS NULL OR contentLanguage = 0) ") )))  + (" AND (archived != 1 OR archived IS NULL OR archived = 0) AND status = 1 ORDER BY title DESC");
        Cursor cur = m_db.rawQuery(query,null);
        // An empty result leaves the list empty rather than null. Columns are read by position, so
        // indexes 0 to 13 must follow the SELECT list order. ministryId is not selected, so it
        // stays unset on the returned objects.
        if(cur.getCount()>0&&cur.moveToFirst()) {
            do {
                Categories category = new Categories();
                category.setId(cur.getInt(0));
                category.setTitle(cur.getString(1));
                category.setParentId(cur.getInt(2));
                category.setLanguage(cur.getString(3));
                category.setType(cur.getInt(4));
                category.setDescription(cur.getString(5));
                category.setPublishStartTime(cur.getString(6));
                category.setPublishEndTime(cur.getString(7));
                category.setStatus(cur.getInt(8));
                category.setMinDonationAmt(cur.getString(9));
                category.setPhoto(cur.getString(10));
                category.setVideoCount(cur.getInt(11));
                category.setMinAmountUSD(cur.getString(12));
                category.setContentLanguage(cur.getInt(13));
                categories.add(category);
            } while (cur.moveToNext());
        }
        // Errors from closing are swallowed, so the list built so far is still returned.
        try {
            cur.close();
        }catch (Exception e){

        }
        try {
            m_db.endTransaction();
        }catch (Exception e){

        }
        return categories;
    }


    /**
     * Looks up one category by id and returns it, or null when no row matches or the query throws.
     * Errors are logged under the tag categories instead of being passed to the caller.
     */
    public static Categories getCategoryData(SQLiteDatabase m_db, int categoryId){
        Categories category = null;
        String query = "SELECT id, title, parentId,languages,type,description,publishStartTime,publishEndTime,status,minDonationAmt,photo,videoCount,minAmountUSD, contentLanguage FROM categories where id = " + categoryId;
        Cursor cur = null;
        try{
            cur = m_db.rawQuery(query,null);
            // Only the first matching row is read, even if more than one row carries the id.
            if(cur.getCount()>0&&cur.moveToFirst()) {
                category = new Categories();
                category.setId(cur.getInt(0));
                category.setTitle(cur.getString(1));
                category.setParentId(cur.getInt(2));
                category.setLanguage(cur.getString(3));
                category.setType(cur.getInt(4));
                category.setDescription(cur.getString(5));
                category.setPublishStartTime(cur.getString(6));
                category.setPublishEndTime(cur.getString(7));
                category.setStatus(cur.getInt(8));
                category.setMinDonationAmt(cur.getString(9));
                category.setPhoto(cur.getString(10));
                category.setVideoCount(cur.getInt(11));
                category.setMinAmountUSD(cur.getString(12));
                category.setContentLanguage(cur.getInt(13));
            }
            try{
                cur.close();
            }
            catch (Exception e){
                e.printStackTrace();
                Log.d("categories", "ERROR " + e.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.d("categories", "ERROR 1" + e.toString());
            // When rawQuery itself threw, cur is still null here, so this close throws as well,
            // and that second error is caught and logged.
            try{
                cur.close();
            }
            catch (Exception ex){
                ex.printStackTrace();
                Log.d("categories", "ERROR 2" + ex.toString());
            }

        }
        return category;
    }


    /**
     * Returns the direct children of parentId that are active and not archived, in ascending title
     * order. Unlike getCategories, no content-language filter is applied.
     */
    public static List<Categories> getSubCategories(SQLiteDatabase m_db, int parentId){
        List<Categories> categories = new ArrayList<>();
        String query = "SELECT id, title, parentId,languages,type,description,publishStartTime,publishEndTime,status,minDonationAmt,photo,videoCount,minAmountUSD, contentLanguage FROM categories WHERE (parentId = " + parentId  + " AND (archived != 1 OR archived IS NULL OR archived = 0) AND status = 1 ) ORDER BY title ASC";
        Cursor cur = m_db.rawQuery(query,null);
        if(cur.getCount()>0&&cur.moveToFirst()) {
            do {
                Categories category = new Categories();
                category.setId(cur.getInt(0));
                category.setTitle(cur.getString(1));
                category.setParentId(cur.getInt(2));
                category.setLanguage(cur.getString(3));
                category.setType(cur.getInt(4));
                category.setDescription(cur.getString(5));
                category.setPublishStartTime(cur.getString(6));
                category.setPublishEndTime(cur.getString(7));
                category.setStatus(cur.getInt(8));
                category.setMinDonationAmt(cur.getString(9));
                category.setPhoto(cur.getString(10));
                category.setVideoCount(cur.getInt(11));
                category.setMinAmountUSD(cur.getString(12));
                category.setContentLanguage(cur.getInt(13));
                categories.add(category);
            } while (cur.moveToNext());
        }
        try{
            cur.close();
        }catch (Exception e){}
        try{
            m_db.endTransaction();
        }catch (Exception e){}
        return categories;
    }


}
