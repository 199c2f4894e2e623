/*
 * Saves and reads daily confessions in the SQLite dailyConfessions table, converting rows to
 * DailyConfessions models. addDailyConfessionsList upserts a list in one transaction.
 * getDailyConfessionData loads one entry by id. getDailyConfessions lists published entries for a
 * content-language group, limited to those whose publish time is not after the start of today;
 * that limit comes from AgeCalculation's current date string. Each reader maps columns by position
 * in its own SELECT order, so the indexes differ between the two readers.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.DailyConfessions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBConfession {

    /**
     * The package-private constructor keeps code outside this package from creating instances;
     * every method is static.
     */
    DBConfession() {}

    /**
     * Upserts each entry. The loop has no null check, so a null element throws
     * NullPointerException, which rolls back every row already written in this call.
     */
    public static void addDailyConfessionsList(SQLiteDatabase m_db, List<DailyConfessions> dailyConfessions) {
        SQLiteStatement statement = m_db.compileStatement
                ("INSERT OR REPLACE INTO dailyConfessions " +
                        " (id, title, publishedDate, confession, writerId, published, content, imageUrl," +
                        " localImageUrl, createdBy, createdAt, updatedBy, updatedAt, archived, publishedTimestamp, writer, counter, " +
                        "visibleTo, isFavorite , contentLanguage) " +
                        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");

        // One transaction covers the whole list, so the rows are stored together. Any exception
        // skips setTransactionSuccessful, and endTransaction then discards them all.
        m_db.beginTransaction();
        try {

        for(int i = 0;i<dailyConfessions.size();i++){
            statement.clearBindings();
            statement.bindLong(1, dailyConfessions.get(i).getId());
            // bindString throws on null, so the title, dates, texts, URLs and writer must all be
            // non-null.
            statement.bindString(2,dailyConfessions.get(i).getTitle());
            statement.bindString(3,dailyConfessions.get(i).getPublishedDate());
            statement.bindString(4, dailyConfessions.get(i).getConfession());
            statement.bindLong(5,dailyConfessions.get(i).getWriterId());
            statement.bindLong(6,dailyConfessions.get(i).getPublished());
            statement.bindString(7,dailyConfessions.get(i).getContent());
            statement.bindString(8, dailyConfessions.get(i).getImageUrl());
            statement.bindString(9,dailyConfessions.get(i).getLocalImageUrl());
            statement.bindLong(10, dailyConfessions.get(i).getCreatedBy());
            statement.bindString(11, dailyConfessions.get(i).getCreatedAt());
            statement.bindLong(12, dailyConfessions.get(i).getUpdatedBy());
            statement.bindString(13,dailyConfessions.get(i).getUpdatedAt());
            statement.bindLong(14, dailyConfessions.get(i).getArchived());
            // Bound as an integer. getDailyConfessions compares this column with a value in
            // seconds, so values stored here are read as seconds.
            statement.bindLong(15, dailyConfessions.get(i).getPublishedTimestamp());
            statement.bindString(16, dailyConfessions.get(i).getWriter());
            statement.bindLong(17, dailyConfessions.get(i).getCounter());
            statement.bindLong(18, dailyConfessions.get(i).getVisibleTo());
            statement.bindLong(19, dailyConfessions.get(i).getIsFavorite());
            statement.bindLong(20, dailyConfessions.get(i).getContentLanguage());

            statement.execute();
        }

        m_db.setTransactionSuccessful();
        } finally {
        m_db.endTransaction();
        statement.close();
        }
    }

    /**
     * Returns the entry whose id is dailyId, or null when no row matches or reading fails. Errors
     * are printed and logged instead of thrown.
     */
    public static DailyConfessions getDailyConfessionData(SQLiteDatabase m_db, int dailyId){
        DailyConfessions dailyConfessions = null;
        Log.d("DailyDetails", "dailyId -> " + dailyId);
        // This SELECT puts writer at index 8 and localImageUrl at 9, an order different from the
        // INSERT, and the setters below follow this query's positions. ministryId is not read
        // here.
        String query = "SELECT id, title, publishedDate, confession, writerId, published, content, " +
                "imageUrl, writer, localImageUrl, counter, visibleTo, isFavorite , contentLanguage FROM dailyConfessions  where id = " + dailyId + " LIMIT 1";
        Cursor cur = null;
        try{
            cur = m_db.rawQuery(query,null);
            if(cur.getCount()>0&&cur.moveToFirst()) {
                dailyConfessions = new DailyConfessions();
                dailyConfessions.setId(cur.getInt(0));
                dailyConfessions.setTitle(cur.getString(1));
                dailyConfessions.setPublishedDate(cur.getString(2));
                dailyConfessions.setConfession(cur.getString(3));
                dailyConfessions.setWriterId(cur.getInt(4));
                dailyConfessions.setPublished(cur.getInt(5));
                dailyConfessions.setContent(cur.getString(6));
                dailyConfessions.setImageUrl(cur.getString(7));
                dailyConfessions.setWriter(cur.getString(8));
                dailyConfessions.setLocalImageUrl(cur.getString(9));
                dailyConfessions.setCounter(cur.getInt(10));
                dailyConfessions.setVisibleTo(cur.getInt(11));
                dailyConfessions.setIsFavorite(cur.getInt(12));
                dailyConfessions.setContentLanguage(cur.getInt(13));
            }
            try{
                cur.close();
            }
            catch (Exception e){
                e.printStackTrace();
                Log.d("MemberDetails", "ERROR " + e.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.d("MemberDetails", "ERROR 1" + e.toString());
            // If rawQuery threw, cur is null and this close throws too; that second error is
            // caught and logged.
            try{
                cur.close();
            }
            catch (Exception ex){
                ex.printStackTrace();
                Log.d("MemberDetails", "ERROR 2" + ex.toString());
            }

        }
        return dailyConfessions;
    }

    /**
     * Returns published entries (published 1) that match the content-language filter and are
     * timestamped no later than today's local midnight. Favourites come first, and the newest come
     * first within each group.
     */
    public static List<DailyConfessions> getDailyConfessions(SQLiteDatabase m_db, String searchString, int contentLanguageFilter){
        List<DailyConfessions> dailyConfessionsList = new ArrayList<>();
        String timeFilter = "";
        try{
            AgeCalculation ageCalculation = new AgeCalculation();
            // getCurrentDate must return a string in dd:MM:yyyy form. If parsing fails, the
            // exception is caught and timeFilter stays empty, so the list is not limited by time.
            String currentDate= ageCalculation.getCurrentDate();

            DateFormat df = new SimpleDateFormat("dd:MM:yyyy");
            Date date = df.parse(currentDate);
            // Parsing a date with no time part gives local midnight. getTime is in milliseconds,
            // so dividing by 1000 gives seconds; for example, 86,400,000 ms becomes 86400. Entries
            // published later on the current day are therefore excluded.
            timeFilter ="AND publishedTimestamp <= " + date.getTime()/1000 + "";
        }catch(Exception e){
            e.printStackTrace();
        }
        // Filter values 2 to 5 match contentLanguage exactly, and any other value selects language
        // 1, 0 or NULL. isFavorite DESC puts rows with higher isFavorite values first, then
        // publishedTimestamp DESC orders the newest first.
        String query = "SELECT id, ministryId, title, publishedDate, confession, writerId, writer, published, content, imageUrl, localImageUrl, counter, visibleTo, isFavorite , contentLanguage  FROM dailyConfessions" +
                " WHERE published= 1 " + (contentLanguageFilter == 2 ? " AND (contentLanguage = 2) " : (contentLanguageFilter == 3 ? " AND (contentLanguage = 3) " : (contentLanguageFilter == 4 ? " AND (contentLanguage = 4) " : ( contentLanguageFilter == 5 ? " AND (contentLanguage = 5) " : " AND (contentLanguage = 1 OR contentLanguage IS NULL OR contentLanguage = 0) ") ))) + "  " + timeFilter + " ORDER BY isFavorite DESC, publishedTimestamp DESC;";


        Cursor cur = m_db.rawQuery(query,null);
        // This SELECT has ministryId at index 1, so every later index is one higher than it would
        // be without that column.
        if(cur.getCount()>0&&cur.moveToFirst()) {
            do {
                DailyConfessions dailyConfessions = new DailyConfessions();
                dailyConfessions.setId(cur.getInt(0));
                dailyConfessions.setMinistryId(cur.getInt(1));
                dailyConfessions.setTitle(cur.getString(2));
                dailyConfessions.setPublishedDate(cur.getString(3));
                dailyConfessions.setConfession(cur.getString(4));
                dailyConfessions.setWriterId(cur.getInt(5));
                dailyConfessions.setWriter(cur.getString(6));
                dailyConfessions.setPublished(cur.getInt(7));
                dailyConfessions.setContent(cur.getString(8));
                dailyConfessions.setImageUrl(cur.getString(9));
                dailyConfessions.setLocalImageUrl(cur.getString(10));
                dailyConfessions.setCounter(cur.getInt(11));
                dailyConfessions.setVisibleTo(cur.getInt(12));
                dailyConfessions.setIsFavorite(cur.getInt(13));
                dailyConfessions.setContentLanguage(cur.getInt(14));
                dailyConfessionsList.add(dailyConfessions);
            } while (cur.moveToNext());
        }
        try{
            cur.close();
        }catch (Exception e){}
        try{
            m_db.endTransaction();
        }catch (Exception e){}
        return dailyConfessionsList;
    }

}
