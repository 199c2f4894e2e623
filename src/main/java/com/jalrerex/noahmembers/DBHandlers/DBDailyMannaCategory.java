/*
 * Static helpers that write daily manna categories into the local dailyMannaCategory table and
 * read them back. The batch write uses one compiled INSERT OR REPLACE inside a transaction that
 * commits only after every row executes. The reads build raw SQL, skip archived categories and
 * copy Cursor columns into DailyMannaCategories by position. The list read applies the same
 * language filter as the daily manna queries.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalrerex.noahmembers.models.DailyMannaCategories;

import java.util.ArrayList;
import java.util.List;

public class DBDailyMannaCategory {

    /**
     * Package-private and empty, since every method is static and receives the database handle.
     */
    DBDailyMannaCategory(){}

    /**
     * Upserts every category in one transaction; an exception on any row rolls back the whole
     * list. Each String getter must return non-null, because bindString rejects null.
     */
    public static void addDailyMannaCategoryList(SQLiteDatabase db, List<DailyMannaCategories> dailyMannaLis){
        String INSERT_ROW = "INSERT OR REPLACE INTO dailyMannaCategory " +
                "(id, ministryId, contentLanguage, language, title, description, photo, count, publishStart, publishEnd, status ,createdBy,createdOn,updatedOn,archivedOn,isArchived,photoUrl, color )" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

        SQLiteStatement statement = db.compileStatement(INSERT_ROW);
        db.beginTransaction();
        try {
        for (int i=0;i<dailyMannaLis.size();i++){
            statement.clearBindings();
            statement.bindLong(1, dailyMannaLis.get(i).getId());
            statement.bindLong(2, dailyMannaLis.get(i).getMinistryId());
            statement.bindLong(3, dailyMannaLis.get(i).getContentLanguage());
            statement.bindString(4, dailyMannaLis.get(i).getLanguage());
            statement.bindString(5, dailyMannaLis.get(i).getTitle());
            statement.bindString(6, dailyMannaLis.get(i).getDescription());
            statement.bindString(7, dailyMannaLis.get(i).getPhoto());
            statement.bindLong(8, dailyMannaLis.get(i).getCount());
            statement.bindString(9, dailyMannaLis.get(i).getPublishStart());
            statement.bindString(10, dailyMannaLis.get(i).getPublishEnd());
            statement.bindLong(11, dailyMannaLis.get(i).getStatus());
            statement.bindLong(12, dailyMannaLis.get(i).getCreatedBy());
            statement.bindString(13, dailyMannaLis.get(i).getCreatedOn());
            statement.bindString(14, dailyMannaLis.get(i).getUpdatedOn());
            statement.bindString(15, dailyMannaLis.get(i).getArchivedOn());
            // isArchived is bound as a string, while the reads below compare it with the number 1.
            statement.bindString(16, dailyMannaLis.get(i).getIsArchived());
            statement.bindString(17, dailyMannaLis.get(i).getPhotoUrl());
            statement.bindString(18, dailyMannaLis.get(i).getColor());
            statement.execute();
        }
        // Reached only after every row has executed, so endTransaction commits the batch instead
        // of rolling it back.
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
        }
    }


    /**
     * Returns non-archived categories that have a positive count in the requested language, sorted
     * by title. The result is an empty list when none match.
     */
    public static List<DailyMannaCategories> getDailyMannaCategories(SQLiteDatabase db, String filter, int contentLanguage){
        List<DailyMannaCategories> Details = new ArrayList<>();

        // Values 2 to 5 match that language exactly. Any other value accepts languages 1, 0 or
        // NULL.
        String contentLang = " AND (contentLanguage = 1 OR contentLanguage IS NULL OR contentLanguage = 0) ";
        if(contentLanguage==2){
            contentLang = " AND (contentLanguage = 2) ";
        }else if(contentLanguage==3){
            contentLang = " AND (contentLanguage = 3) ";
        }else if(contentLanguage==4){
            contentLang = " AND (contentLanguage = 4) ";
        }else if(contentLanguage==5){
            contentLang = " AND (contentLanguage = 5) ";
        }

        String query = "SELECT id, ministryId, contentLanguage, language, title, description, photo, count, publishStart, publishEnd, status ,createdBy,createdOn,updatedOn,archivedOn,isArchived,photoUrl, color " +
                " FROM dailyMannaCategory WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0) AND " +
                "count > 0  "+contentLang+" ORDER BY title COLLATE NOCASE ASC ";
        Cursor cursor;
        cursor = db.rawQuery(query,null);
        if(cursor.getCount() > 0) {
            if(cursor.moveToFirst()){
                do {
                    DailyMannaCategories dailyDataModel = new DailyMannaCategories();
                    // Indexes 0 to 17 follow the SELECT list above one for one.
                    dailyDataModel.setId(cursor.getInt(0));
                    dailyDataModel.setMinistryId(cursor.getInt(1));
                    dailyDataModel.setContentLanguage(cursor.getInt(2));
                    dailyDataModel.setLanguage(cursor.getString(3));
                    dailyDataModel.setTitle(cursor.getString(4));
                    dailyDataModel.setDescription(cursor.getString(5));
                    dailyDataModel.setPhoto(cursor.getString(6));
                    dailyDataModel.setCount(cursor.getInt(7));
                    dailyDataModel.setPublishStart(cursor.getString(8));
                    dailyDataModel.setPublishEnd(cursor.getString(9));
                    dailyDataModel.setStatus(cursor.getInt(10));
                    dailyDataModel.setCreatedBy(cursor.getInt(11));
                    dailyDataModel.setCreatedOn(cursor.getString(12));
                    dailyDataModel.setUpdatedOn(cursor.getString(13));
                    dailyDataModel.setArchivedOn(cursor.getString(14));
                    dailyDataModel.setIsArchived(cursor.getString(15));
                    dailyDataModel.setPhotoUrl(cursor.getString(16));
                    dailyDataModel.setColor(cursor.getString(17));
                    Details.add(dailyDataModel);
                }while(cursor.moveToNext());
            }
        }
        try { cursor.close(); }catch (Exception ignored){}
        // Ends a transaction the caller may have begun on this handle. When none is active, the
        // exception that results is ignored.
        try { db.endTransaction(); }catch (Exception ignored){}
        return Details;
    }



    /**
     * Looks up one non-archived category by server id. Only the nine selected fields are set;
     * photo, count, status and the rest keep their defaults. It returns null when the id is
     * missing, archived or the query throws.
     */
    public static DailyMannaCategories getDailyMannaCategoryById(SQLiteDatabase db, int id){
        String query = "SELECT id, ministryId, contentLanguage, language, title, description, publishStart, publishEnd, isArchived" +
                " FROM dailyMannaCategory " +
                "WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0) AND " +
                "id = "+id+" LIMIT 1";

        Cursor cursor = null;
        DailyMannaCategories dailyDataModel = null;
        try{
            cursor = db.rawQuery(query,null);

            if(cursor.getCount() > 0 && cursor.moveToFirst()){
                dailyDataModel = new DailyMannaCategories();
                dailyDataModel.setId(cursor.getInt(0));
                dailyDataModel.setMinistryId(cursor.getInt(1));
                dailyDataModel.setContentLanguage(cursor.getInt(2));
                dailyDataModel.setLanguage(cursor.getString(3));
                dailyDataModel.setTitle(cursor.getString(4));
                dailyDataModel.setDescription(cursor.getString(5));
                dailyDataModel.setPublishStart(cursor.getString(6));
                dailyDataModel.setPublishEnd(cursor.getString(7));
                dailyDataModel.setIsArchived(cursor.getString(8));
            }
            try{
                cursor.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
            try{
                cursor.close();
            }catch (Exception f){
                f.printStackTrace();
            }
        }
        return dailyDataModel;
    }



}
