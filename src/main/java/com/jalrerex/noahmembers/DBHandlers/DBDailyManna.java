/*
 * Static helpers that store and read daily manna rows in the local SQLite table dailyManna. Writes
 * compile one INSERT OR REPLACE statement, run it once per list item inside a single transaction,
 * and commit only after every row has executed. Reads build raw SQL strings, step through a Cursor
 * and copy each column into a DailyManna by position. The SELECT column order and the getter
 * indexes must therefore change together. The list queries share the same language and
 * publish-date filters. Single-row lookups go by either localId or the server id and return null
 * when nothing matches.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.DailyManna;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBDailyManna {

    /**
     * Package-private and empty, since every method is static and takes the open database handle
     * from its caller.
     */
    DBDailyManna(){}

    /**
     * Inserts each item, or replaces a conflicting row, as one batch. Position i of the
     * placeholder list must match column i of the column list; localId is not written here, unlike
     * in updateDailyMannaList.
     */
    public static void addDailyMannaList(SQLiteDatabase db, List<DailyManna> dailyMannaLis){
        String INSERT_ROW = "INSERT OR REPLACE INTO dailyManna " +
                "(id, title, publishedDate, prayer, writerId, " +
                "published, content, imageUrl, localImageUrl, createdBy, " +
                "createdAt, updatedBy, updatedAt, sync, archived," +
                " publishedTimestamp, writer, counter, visibleTo, isConfession,comments,likes,likedByMe, video, youtubeUrl, youtubeId, youtubeThumbnail, mediaType,categoryIds,contentLanguage) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

        // Compiled once and reused for every row, so SQL parsing happens a single time per batch.
        SQLiteStatement statement = db.compileStatement(INSERT_ROW);
        // Wrapping all rows in one transaction makes the batch atomic: if any bind or execute
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back every row of
        // this call.
        db.beginTransaction();
        try {
        for (int i=0;i<dailyMannaLis.size();i++){
            // Resets all 30 slots before the next row is bound, so no value from the previous item
            // can remain in a slot.
            statement.clearBindings();
            statement.bindLong(1, dailyMannaLis.get(i).getId());
            // Android's bindString rejects null, so every String getter used here must return a
            // non-null value, or the whole batch fails and rolls back.
            statement.bindString(2, dailyMannaLis.get(i).getTitle());
            statement.bindString(3, dailyMannaLis.get(i).getPublishedDate());
            statement.bindString(4, dailyMannaLis.get(i).getPrayer());
            statement.bindLong(5, dailyMannaLis.get(i).getWriterId());
            statement.bindLong(6, dailyMannaLis.get(i).getPublished());
            statement.bindString(7, dailyMannaLis.get(i).getContent());
            statement.bindString(8, dailyMannaLis.get(i).getImageUrl());
            statement.bindString(9, dailyMannaLis.get(i).getLocalImageUrl());
            statement.bindLong(10, dailyMannaLis.get(i).getCreatedBy());
            statement.bindString(11, dailyMannaLis.get(i).getCreatedAt());
            statement.bindLong(12, dailyMannaLis.get(i).getUpdatedBy());
            statement.bindString(13, dailyMannaLis.get(i).getUpdatedAt());
            statement.bindLong(14, dailyMannaLis.get(i).getSync());
            statement.bindLong(15, dailyMannaLis.get(i).getArchived());
            statement.bindLong(16, dailyMannaLis.get(i).getPublishedTimestamp());
            statement.bindString(17, dailyMannaLis.get(i).getWriter());
            statement.bindLong(18, dailyMannaLis.get(i).getCounter());
            statement.bindLong(19, dailyMannaLis.get(i).getVisibleTo());
            statement.bindLong(20, dailyMannaLis.get(i).getIsConfession());
            statement.bindLong(21, dailyMannaLis.get(i).getComments());
            statement.bindLong(22, dailyMannaLis.get(i).getLikes());
            statement.bindLong(23, dailyMannaLis.get(i).getLikedByMe());
            statement.bindString(24, dailyMannaLis.get(i).getVideo());
            statement.bindString(25, dailyMannaLis.get(i).getYoutubeUrl());
            statement.bindString(26, dailyMannaLis.get(i).getYoutubeId());
            statement.bindString(27, dailyMannaLis.get(i).getYoutubeThumbnail());
            statement.bindLong(28, dailyMannaLis.get(i).getMediaType());
            statement.bindString(29, dailyMannaLis.get(i).getCategoryIds());
            statement.bindLong(30, dailyMannaLis.get(i).getContentLanguage());
            Log.d("TAGTAG", "addDailyMannaList: "+dailyMannaLis.get(i).getCategoryIds());
            statement.execute();
        }
        // Reached only after every row has executed without throwing; this is what makes
        // endTransaction commit instead of roll back.
        db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, so the transaction is always closed and the compiled
            // statement released even when a bind throws.
            db.endTransaction();
            statement.close();
        }
    }


    /**
     * Returns published, non-archived items for one language whose publish timestamp is not later
     * than the start of today, newest first. An empty list is returned when nothing matches.
     */
    public static List<DailyManna> getDailyManna(SQLiteDatabase db,String filter,String userMinistryId,int contentLanguage){
        List<DailyManna> Details = new ArrayList<>();
        // Values 2 to 5 select that exact language. Any other value, for example 1, 0 or 7, falls
        // back to this clause, which also accepts rows whose language is 0 or NULL.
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

        String quary2 = "";
        try {
            // The date string has no time part, so parsing it with the same pattern gives midnight
            // of today in the device's default time zone.
            String todayDate = new AgeCalculation().getCurrentDate();// dd:MM:yyyy
            SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
            Date d = sdf.parse(todayDate);
            // getTime is in milliseconds and the comparison uses seconds, so dividing by 1000
            // turns, for example, 1700000000000 into 1700000000.
            long unixtime = d.getTime()/1000;
            // Because the cutoff is midnight, an item whose publishedTimestamp is even one second
            // later that same day is left out until the next day.
            quary2 = "AND publishedTimestamp <= "+unixtime;
            // userMinistryId is appended as raw SQL, so it must be an empty string or a fragment
            // that starts with a separator, such as a leading space and AND.
            quary2 = quary2 + userMinistryId;
        } catch (Exception ex){
            ex.printStackTrace();
        }

        // The archived test lets a row through unless archived equals 1, so both 0 and NULL count
        // as not archived.
        String query = "SELECT localId, id, ministryId, title, publishedDate, prayer, writerId, writer, published, content, " +
                "imageUrl, localImageUrl, counter, visibleTo, isConfession, comments,likes,likedByMe, video, youtubeUrl, youtubeId, youtubeThumbnail," +
                " mediaType,categoryIds,contentLanguage FROM dailyManna WHERE (archived = 0 OR archived != 1 OR archived IS NULL) AND" +
                " published = 1 "+contentLang+" "+quary2+" ORDER BY publishedTimestamp DESC;";
        Log.d("q:", "query:"+query);
        Cursor cursor;
        cursor = db.rawQuery(query,null);
        // When the query matches no rows, the loop is skipped and the empty list is returned.
        if(cursor.getCount() > 0) {
            if(cursor.moveToFirst()){
                do {
                    DailyManna dailyDataModel = new DailyManna();
                    // Getter indexes follow this method's SELECT order, with ministryId at 2 and
                    // writer at 7. This differs from the single-row lookups below.
                    dailyDataModel.setLocalId(cursor.getInt(0));
                    dailyDataModel.setId(cursor.getInt(1));
                    dailyDataModel.setMinistryId(cursor.getInt(2));
                    dailyDataModel.setTitle(cursor.getString(3));
                    dailyDataModel.setPublishedDate(cursor.getString(4));
                    dailyDataModel.setPrayer(cursor.getString(5));
                    dailyDataModel.setWriterId(cursor.getInt(6));
                    dailyDataModel.setWriter(cursor.getString(7));
                    dailyDataModel.setPublished(cursor.getInt(8));
                    dailyDataModel.setContent(cursor.getString(9));
                    dailyDataModel.setImageUrl(cursor.getString(10));
                    dailyDataModel.setLocalImageUrl(cursor.getString(11));
                    dailyDataModel.setCounter(cursor.getInt(12));
                    dailyDataModel.setVisibleTo(cursor.getInt(13));
                    dailyDataModel.setIsConfession(cursor.getInt(14));
                    dailyDataModel.setComments(cursor.getInt(15));
                    dailyDataModel.setLikes(cursor.getInt(16));
                    dailyDataModel.setLikedByMe(cursor.getInt(17));
                    dailyDataModel.setVideo(cursor.getString(18));
                    dailyDataModel.setYoutubeUrl(cursor.getString(19));
                    dailyDataModel.setYoutubeId(cursor.getString(20));
                    dailyDataModel.setYoutubeThumbnail(cursor.getString(21));
                    dailyDataModel.setMediaType(cursor.getInt(22));
                    dailyDataModel.setCategoryIds(cursor.getString(23));
                    dailyDataModel.setContentLanguage(cursor.getInt(24));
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
     * Looks up one row by its local row key localId. It returns null when no row matches or when
     * the query throws.
     */
    public static  DailyManna getDailyMannaData(SQLiteDatabase db, int dailyId){
        Log.d("DailyDetails", "dailyId -> "+dailyId);
        // This SELECT has no ministryId, so every index from title onward is one lower than in
        // getDailyManna, and writer sits at 9.
        String query = "SELECT localId, id, title, publishedDate, prayer, writerId, published, content, imageUrl, writer, localImageUrl, counter, visibleTo, isConfession," +
                " comments,likes, likedByMe, video, youtubeUrl, youtubeId, youtubeThumbnail, mediaType,categoryIds, contentLanguage FROM dailyManna  where localId = "+dailyId+" LIMIT 1";
        Cursor cursor = null;
        DailyManna dailyDataModel = null;
        try{
            cursor = db.rawQuery(query,null);
            // LIMIT 1 together with moveToFirst means at most one model is built.
            if(cursor.getCount() > 0 && cursor.moveToFirst()){
                dailyDataModel = new DailyManna();
                dailyDataModel.setLocalId(cursor.getInt(0));
                dailyDataModel.setId(cursor.getInt(1));
                dailyDataModel.setTitle(cursor.getString(2));
                dailyDataModel.setPublishedDate(cursor.getString(3));
                dailyDataModel.setPrayer(cursor.getString(4));
                dailyDataModel.setWriterId(cursor.getInt(5));
                dailyDataModel.setPublished(cursor.getInt(6));
                dailyDataModel.setContent(cursor.getString(7));
                dailyDataModel.setImageUrl(cursor.getString(8));
                dailyDataModel.setWriter(cursor.getString(9));
                dailyDataModel.setLocalImageUrl(cursor.getString(10));
                dailyDataModel.setCounter(cursor.getInt(11));
                dailyDataModel.setVisibleTo(cursor.getInt(12));
                dailyDataModel.setIsConfession(cursor.getInt(13));
                dailyDataModel.setComments(cursor.getInt(14));
                dailyDataModel.setLikes(cursor.getInt(15));
                dailyDataModel.setLikedByMe(cursor.getInt(16));
                dailyDataModel.setVideo(cursor.getString(17));
                dailyDataModel.setYoutubeUrl(cursor.getString(18));
                dailyDataModel.setYoutubeId(cursor.getString(19));
                dailyDataModel.setYoutubeThumbnail(cursor.getString(20));
                dailyDataModel.setMediaType(cursor.getInt(21));
                dailyDataModel.setCategoryIds(cursor.getString(22));
                dailyDataModel.setContentLanguage(cursor.getInt(23));
            }

            try{
                cursor.close();
            }catch (Exception e){
                e.printStackTrace();
                Log.d("MemberDetails", "ERROR "+ e.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.d("MemberDetails", "ERROR 1"+ e.toString());

            try{
                cursor.close();
            }catch (Exception f){
                f.printStackTrace();
                Log.d("MemberDetails", "ERROR 2"+ f.toString());
            }
        }
        return dailyDataModel;
    }

    /**
     * Same mapping as getDailyMannaData, but the lookup key is the server id column, not localId.
     */
    public static  DailyManna getDailyMannaDataDigest(SQLiteDatabase db, int dailyId){
        Log.d("DailyDetails", "dailyId -> "+dailyId);
        String query = "SELECT localId, id, title, publishedDate, prayer, writerId, published, content, imageUrl, writer, localImageUrl," +
                " counter, visibleTo, isConfession, comments,likes, likedByMe, video, youtubeUrl, youtubeId, youtubeThumbnail," +
                " mediaType,categoryIds,contentLanguage FROM dailyManna  where id = "+dailyId+" LIMIT 1";

        Log.d("", "getDailyMannaDataNew: "+query);
        Cursor cursor = null;
        DailyManna dailyDataModel = null;
        try{
            cursor = db.rawQuery(query,null);
            if(cursor.getCount() > 0 && cursor.moveToFirst()){
                dailyDataModel = new DailyManna();
                dailyDataModel.setLocalId(cursor.getInt(0));
                dailyDataModel.setId(cursor.getInt(1));
                dailyDataModel.setTitle(cursor.getString(2));
                dailyDataModel.setPublishedDate(cursor.getString(3));
                dailyDataModel.setPrayer(cursor.getString(4));
                dailyDataModel.setWriterId(cursor.getInt(5));
                dailyDataModel.setPublished(cursor.getInt(6));
                dailyDataModel.setContent(cursor.getString(7));
                dailyDataModel.setImageUrl(cursor.getString(8));
                dailyDataModel.setWriter(cursor.getString(9));
                dailyDataModel.setLocalImageUrl(cursor.getString(10));
                dailyDataModel.setCounter(cursor.getInt(11));
                dailyDataModel.setVisibleTo(cursor.getInt(12));
                dailyDataModel.setIsConfession(cursor.getInt(13));
                dailyDataModel.setComments(cursor.getInt(14));
                dailyDataModel.setLikes(cursor.getInt(15));
                dailyDataModel.setLikedByMe(cursor.getInt(16));
                dailyDataModel.setVideo(cursor.getString(17));
                dailyDataModel.setYoutubeUrl(cursor.getString(18));
                dailyDataModel.setYoutubeId(cursor.getString(19));
                dailyDataModel.setYoutubeThumbnail(cursor.getString(20));
                dailyDataModel.setMediaType(cursor.getInt(21));
                dailyDataModel.setCategoryIds(cursor.getString(22));
                dailyDataModel.setContentLanguage(cursor.getInt(23));
            }
            try{
                cursor.close();
            }catch (Exception e){
                e.printStackTrace();
                Log.d("MemberDetails", "ERROR "+ e.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.d("MemberDetails", "ERROR 1"+ e.toString());

            try{
                cursor.close();
            }catch (Exception f){
                f.printStackTrace();
                Log.d("MemberDetails", "ERROR 2"+ f.toString());
            }
        }
        return dailyDataModel;
    }

    /**
     * Like getDailyManna, but with a caller-supplied condition and no ministry fragment.
     * publishedTimestamp and createdAt are also read back.
     */
    public static List<DailyManna> getFilteredDailyManna(SQLiteDatabase db, String filterQuery, int contentLanguage){
        List<DailyManna> dailyMannaLis = new ArrayList<>();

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

        String quary2="";
        try {
            String todayDate = new AgeCalculation().getCurrentDate();// dd:MM:yyyy
            SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
            Date d = sdf.parse(todayDate);
            long unixtime = d.getTime()/1000;
            quary2 = "AND publishedTimestamp <= "+unixtime;
        } catch (Exception ex){
            ex.printStackTrace();
        }

        String query = "SELECT localId, id, ministryId, title, publishedDate, prayer, writerId, writer, " +
                "published, content, imageUrl, localImageUrl, counter, visibleTo, isConfession, " +
                "comments,likes,likedByMe, video, youtubeUrl, youtubeId, youtubeThumbnail, mediaType,categoryIds,publishedTimestamp,createdAt, contentLanguage " +
                "FROM dailyManna WHERE " + filterQuery + " AND (archived = 0 OR archived != 1 OR " +
                "archived IS NULL) "+contentLang+" AND published = 1 "+quary2+" ORDER BY publishedTimestamp DESC;";
        Log.d("TAGTAG", "getFilteredDailyManna: "+query);

        Cursor cursor;
        cursor = db.rawQuery(query,null);
        if (cursor.getCount() > 0)
        {
            if (cursor.moveToFirst())
            {
                do {
                    DailyManna dailyManna = new DailyManna();
                    dailyManna.setLocalId(cursor.getInt(0));
                    dailyManna.setId(cursor.getInt(1));
                    dailyManna.setMinistryId(cursor.getInt(2));
                    dailyManna.setTitle(cursor.getString(3));
                    dailyManna.setPublishedDate(cursor.getString(4));
                    dailyManna.setPrayer(cursor.getString(5));
                    dailyManna.setWriterId(cursor.getInt(6));
                    dailyManna.setWriter(cursor.getString(7));
                    dailyManna.setPublished(cursor.getInt(8));
                    dailyManna.setContent(cursor.getString(9));
                    dailyManna.setImageUrl(cursor.getString(10));
                    dailyManna.setLocalImageUrl(cursor.getString(11));
                    dailyManna.setCounter(cursor.getInt(12));
                    dailyManna.setVisibleTo(cursor.getInt(13));
                    dailyManna.setIsConfession(cursor.getInt(14));
                    dailyManna.setComments(cursor.getInt(15));
                    dailyManna.setLikes(cursor.getInt(16));
                    dailyManna.setLikedByMe(cursor.getInt(17));
                    dailyManna.setVideo(cursor.getString(18));
                    dailyManna.setYoutubeUrl(cursor.getString(19));
                    dailyManna.setYoutubeId(cursor.getString(20));
                    dailyManna.setYoutubeThumbnail(cursor.getString(21));
                    dailyManna.setMediaType(cursor.getInt(22));
                    dailyManna.setCategoryIds(cursor.getString(23));
                    // Index 24 is publishedTimestamp and 25 is createdAt; both appear only in this
                    // method's SELECT, and contentLanguage moves to 26.
                    dailyManna.setPublishedTimestamp(cursor.getInt(24));
                    dailyManna.setCreatedAt(cursor.getString(25));
                    dailyManna.setContentLanguage(cursor.getInt(26));
                    dailyMannaLis.add(dailyManna);
                }while(cursor.moveToNext());
            }
        }
        try { cursor.close(); }catch (Exception ignored){}
        try { db.endTransaction(); }catch (Exception ignored){}

        return dailyMannaLis;
    }

    /**
     * Resolves a server id to just the local row key and the stored local image path. It returns
     * null when the id has no row.
     */
    public static DailyManna getLocalDailyId(SQLiteDatabase db, int dailyId){
        String query = "SELECT localId, localImageUrl FROM dailyManna  where id = "+dailyId+" LIMIT 1";
        Cursor cursor = null;
        DailyManna dailyDataModel = null;
        try{
            cursor = db.rawQuery(query,null);

            if(cursor.getCount() > 0 && cursor.moveToFirst()){
                dailyDataModel = new DailyManna();
                dailyDataModel.setLocalId(cursor.getInt(0));
                dailyDataModel.setLocalImageUrl(cursor.getString(1));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try { cursor.close(); }catch (Exception ignored){}
        try { db.endTransaction(); }catch (Exception ignored){}
        if(dailyDataModel!=null)
            Log.d("BackgroundProcessThread", "Local daily id for "+dailyId+" ===> "+dailyDataModel.getLocalId()+" || URL ===> "+dailyDataModel.getLocalImageUrl());
        return dailyDataModel;
    }

    /**
     * Same batch upsert as addDailyMannaList, but it also writes localId, so an incoming item
     * keeps or targets a specific local row.
     */
    public static void updateDailyMannaList(SQLiteDatabase db, List<DailyManna> dailyMannaLis){
        // The column order differs from addDailyMannaList: localId is at 16, writer at 17 and
        // publishedTimestamp at 18, and there are 31 placeholders. The bind indexes below follow
        // this order.
        String INSERT_ROW = "INSERT OR REPLACE INTO dailyManna " +
                "(id, title, publishedDate, prayer, writerId, " +
                " published, content, imageUrl, localImageUrl, createdBy, " +
                "createdAt, updatedBy, updatedAt, sync, archived," +
                " localId, writer, publishedTimestamp, counter, visibleTo, isConfession,comments,likes,likedByMe, video, youtubeUrl, youtubeId, youtubeThumbnail, mediaType,categoryIds,contentLanguage) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

        SQLiteStatement statement = db.compileStatement(INSERT_ROW);
        db.beginTransaction();
        try {
        for (int i=0;i<dailyMannaLis.size();i++){
            statement.clearBindings();
            statement.bindLong(1, dailyMannaLis.get(i).getId());
            statement.bindString(2, dailyMannaLis.get(i).getTitle());
            statement.bindString(3, dailyMannaLis.get(i).getPublishedDate());
            statement.bindString(4, dailyMannaLis.get(i).getPrayer());
            statement.bindLong(5, dailyMannaLis.get(i).getWriterId());
            statement.bindLong(6, dailyMannaLis.get(i).getPublished());
            statement.bindString(7, dailyMannaLis.get(i).getContent());
            statement.bindString(8, dailyMannaLis.get(i).getImageUrl());
            statement.bindString(9, dailyMannaLis.get(i).getLocalImageUrl());
            statement.bindLong(10, dailyMannaLis.get(i).getCreatedBy());
            statement.bindString(11, dailyMannaLis.get(i).getCreatedAt());
            statement.bindLong(12, dailyMannaLis.get(i).getUpdatedBy());
            statement.bindString(13, dailyMannaLis.get(i).getUpdatedAt());
            statement.bindLong(14, dailyMannaLis.get(i).getSync());
            statement.bindLong(15, dailyMannaLis.get(i).getArchived());
            // Binding localId lets the replace go through the local key; getLocalDailyId can
            // supply it from a server id.
            statement.bindLong(16, dailyMannaLis.get(i).getLocalId());
            statement.bindString(17, dailyMannaLis.get(i).getWriter());
            statement.bindLong(18, dailyMannaLis.get(i).getPublishedTimestamp());
            statement.bindLong(19, dailyMannaLis.get(i).getCounter());
            statement.bindLong(20, dailyMannaLis.get(i).getVisibleTo());
            statement.bindLong(21, dailyMannaLis.get(i).getIsConfession());
            statement.bindLong(22, dailyMannaLis.get(i).getComments());
            statement.bindLong(23, dailyMannaLis.get(i).getLikes());
            statement.bindLong(24, dailyMannaLis.get(i).getLikedByMe());
            statement.bindString(25, dailyMannaLis.get(i).getVideo());
            statement.bindString(26, dailyMannaLis.get(i).getYoutubeUrl());
            statement.bindString(27, dailyMannaLis.get(i).getYoutubeId());
            statement.bindString(28, dailyMannaLis.get(i).getYoutubeThumbnail());
            statement.bindLong(29, dailyMannaLis.get(i).getMediaType());
            statement.bindString(30, dailyMannaLis.get(i).getCategoryIds());
            statement.bindLong(31, dailyMannaLis.get(i).getContentLanguage());
            // Each execute writes one row; any exception skips setTransactionSuccessful, so the
            // whole list is rolled back in the finally block.
            statement.execute();
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
        }
    }
}
