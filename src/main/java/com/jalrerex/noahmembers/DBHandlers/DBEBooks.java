/*
 * Static helpers over an Android SQLiteDatabase that keep a local EBooks table in step with a
 * fresh list, save single records into a separate oldEBooks table, and read ebook and video rows
 * back into EBooks and Videos objects. A sync goes in two steps: getBookIds collects the ids
 * already stored, then addEBooks upserts the new list and deletes every stored id that the list
 * did not contain. Every reader builds its SQL by string concatenation, walks the cursor from the
 * first row, copies columns by position into model setters, and closes the cursor before
 * returning. Column positions in each SELECT must stay in step with the getInt/getString indexes
 * that follow it.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.EBooks;
import com.jalrerex.noahmembers.models.Videos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder: every method is static and takes the open database from its caller, so the
 * class keeps no connection or cache of its own.
 */
public class DBEBooks {
    /**
     * Log tag used by the ebook methods; the error paths of the single-row readers log under
     * "videos" instead.
     */
    private static final String TAG="DBEBooks";


    /**
     * Package-private, so only classes in DBHandlers can create an instance; nothing here needs
     * one.
     */
    DBEBooks(){
    }

    /**
     * Upserts every non-null book in eBooksList by primary key, then deletes each stored row whose
     * id is left in idList, all in one transaction. idList is expected to hold the ids already in
     * the table (as getBookIds returns them) and is changed in place, so the caller's list no
     * longer holds the matched ids afterward. Example: idList [3,5,8] and books with ids 5 and 8
     * leave idList [3], so row 3 is deleted and rows 5 and 8 are replaced.
     */
    public static void addEBooks(SQLiteDatabase database, List<EBooks> eBooksList, List<Integer> idList){
        // The 24 placeholders match the 24 listed columns, and the bind indexes below follow this
        // exact order.
        String sql="INSERT OR REPLACE INTO EBooks (id, ministryId, name, description,createdBy, createdon, updatedBy, updatedOn, archived, categoryId,type,photo,isPublished,source,download,size,language,minDonationAmt,minAmountUSD, author, totalLikes, totalviewed,categoryIds , contentLanguage) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

        // Compiled once before the loop and reused for every row; bindings are cleared per row so
        // no value carries over from the previous book.
        SQLiteStatement statement = database.compileStatement(sql);
        database.beginTransaction();
        try {
        Log.d(TAG, "addEBooks: "+eBooksList.size());
        // An empty incoming list wipes the whole table rather than leaving stale rows behind.
        if(eBooksList.size()==0){
            sql="delete from EBooks";
            database.execSQL(sql);
        }
        int i;
        for (i = 0; i < eBooksList.size(); i++) {
            if (eBooksList.get(i) != null) {
                statement.clearBindings();
                // List<Integer>.remove(int) removes by position, not by value, so idCount here is
                // an index into idList.
                for(int idCount=0;idCount<idList.size();idCount++){
                    if(eBooksList.get(i).getId()==idList.get(idCount)){
                        Log.d(TAG, "addEBooks:IDS "+eBooksList.get(i).getId()+" "+idList.get(idCount));
                        idList.remove(idCount);
                        Log.d(TAG, "addEBooks:SIZE "+idList.size());
                    }
                }
                statement.bindLong(1, eBooksList.get(i).getId());
                statement.bindLong(2, eBooksList.get(i).getMinistryId());
                // bindString throws IllegalArgumentException on a null string, which skips
                // setTransactionSuccessful and rolls back every row written so far in this call.
                statement.bindString(3, eBooksList.get(i).getName());
                statement.bindString(4, eBooksList.get(i).getDescription());
                statement.bindLong(5, eBooksList.get(i).getCreatedBy());
                statement.bindString(6, eBooksList.get(i).getCreatedOn());
                statement.bindLong(7, eBooksList.get(i).getUpdatedBy());
                statement.bindString(8, eBooksList.get(i).getUpdatedOn());
                statement.bindLong(9, eBooksList.get(i).getArchived());
                statement.bindLong(10, eBooksList.get(i).getCategoryId());
                statement.bindLong(11, eBooksList.get(i).getType());
                statement.bindString(12, eBooksList.get(i).getPhoto());
                statement.bindLong(13, eBooksList.get(i).getIsPublished());
                statement.bindString(14, eBooksList.get(i).getSource());
                statement.bindLong(15, eBooksList.get(i).getDownloads());
                statement.bindString(16, eBooksList.get(i).getSize());
                statement.bindString(17, eBooksList.get(i).getLanguage());
                statement.bindString(18, eBooksList.get(i).getMinDonationAmt());
                statement.bindString(19, eBooksList.get(i).getMinAmountUSD());
                statement.bindString(20, eBooksList.get(i).getAuthor());
                statement.bindLong(21, eBooksList.get(i).getTotalLikes());
                statement.bindLong(22, eBooksList.get(i).getTotalViews());
                statement.bindString(23, eBooksList.get(i).getCategoryIds());
                statement.bindLong(24, eBooksList.get(i).getContentLanguage());




                statement.execute();
            }
        }
        // Only ids that never matched a book reach this point; each is concatenated as a number
        // into its own DELETE.
        for(int count=0;count<idList.size();count++){
            sql="delete from EBooks where id="+idList.get(count);
            database.execSQL(sql);
        }

        // Marks the transaction for commit; an exception thrown earlier skips this line, so
        // endTransaction in the finally block rolls everything back.
        database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is closed only after the transaction has ended, so it stays valid for
            // every execute above.
            statement.close();
        }
    }


    /**
     * Writes or replaces one row in oldEBooks, keyed by id, inside its own transaction. Of the
     * book's fields, only the 14 listed columns are stored; description, photo, ministry and
     * donation values are not.
     */
    public static void addOldEBooks(SQLiteDatabase database, EBooks eBooks){
        String sql="INSERT OR REPLACE INTO oldEBooks (id, name,createdBy, createdon, updatedBy, updatedOn, archived, categoryId,type,source,download,size,language,localPath) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

        SQLiteStatement statement = database.compileStatement(sql);
        database.beginTransaction();
        try {
        // A null book still commits an empty transaction, so the call leaves the table unchanged
        // without raising an error.
        if (eBooks!= null) {
            statement.clearBindings();
            statement.bindLong(1, eBooks.getId());
            statement.bindString(2, eBooks.getName());
            statement.bindLong(3, eBooks.getCreatedBy());
            statement.bindString(4, eBooks.getCreatedOn());
            statement.bindLong(5, eBooks.getUpdatedBy());
            statement.bindString(6, eBooks.getUpdatedOn());
            statement.bindLong(7, eBooks.getArchived());
            statement.bindLong(8, eBooks.getCategoryId());
            statement.bindLong(9, eBooks.getType());
            statement.bindString(10, eBooks.getSource());
            statement.bindLong(11, eBooks.getDownloads());
            statement.bindString(12, eBooks.getSize());
            statement.bindString(13, eBooks.getLanguage());
            // localPath is stored here and read back by getOldBookData; a null path would make
            // bindString throw, and the row would not be written.
            statement.bindString(14, eBooks.getLocalPath());

            statement.execute();
        }

        database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.close();
        }
    }

    /**
     * Loads the single EBooks row with the given id into a new EBooks, or returns null when no row
     * matches or the query fails. Only the 16 selected columns are copied; fields such as
     * createdOn, type or categoryIds keep whatever default EBooks gives them.
     */
    public static EBooks getBookData(SQLiteDatabase database,int id){
        // id is an int, so concatenating it always yields a plain numeric literal in the WHERE
        // clause.
        String sql="SELECT id, name, description, categoryId, photo,minDonationAmt,minAmountUSD,source,localPath,ministryId,language,download, author, totalLikes, totalviewed, contentLanguage FROM EBooks where id = "+id;
        EBooks video=null;
        Cursor result=null;
        try {
            result = database.rawQuery(sql, null);
            // moveToFirst positions the cursor on the only expected row; with a primary-key match
            // at most one row comes back.
            if ((result.getCount() > 0) && result.moveToFirst()) {
                video=new EBooks();
                // Each index matches the column's position in the SELECT above, for example index
                // 8 is localPath and index 15 is contentLanguage.
                video.setId(result.getInt(0));
                video.setName(result.getString(1));
                video.setDescription(result.getString(2));
                video.setCategoryId(result.getInt(3));
                video.setPhoto(result.getString(4));
                video.setMinDonationAmt(result.getString(5));
                video.setMinAmountUSD(result.getString(6));
                video.setSource(result.getString(7));
                video.setLocalPath(result.getString(8));
                video.setMinistryId(result.getInt(9));
                video.setLanguage(result.getString(10));
                video.setDownloads(result.getInt(11));
                video.setAuthor(result.getString(12));
                video.setTotalLikes(result.getInt(13));
                video.setTotalViews(result.getInt(14));
                video.setContentLanguage(result.getInt(15));


            }

            // Closed in its own try so a failure while closing is logged without discarding the
            // book already built.
            try {
                result.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("videos", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("videos", "ERROR 1" + e.toString());
            // If rawQuery itself threw, result is still null here; the NullPointerException from
            // close is caught and logged by the inner catch, and null is returned.
            try {
                result.close();
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.d("videos", "ERROR 2" + e2.toString());
            }

        }
        return video;
    }

    /**
     * Reads a row saved by addOldEBooks, returning an EBooks with only id and localPath set, or
     * null when no row has that id or the query fails.
     */
    public static EBooks getOldBookData(SQLiteDatabase database,int id){
        String sql="SELECT id,localPath FROM oldEBooks where id = "+id;
        EBooks video=null;
        Cursor result=null;
        try {
            result = database.rawQuery(sql, null);
            if ((result.getCount() > 0) && result.moveToFirst()) {
                video=new EBooks();
                video.setId(result.getInt(0));

                video.setLocalPath(result.getString(1));


            }

            try {
                result.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("videos", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("videos", "ERROR 1" + e.toString());
            try {
                result.close();
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.d("videos", "ERROR 2" + e2.toString());
            }

        }
        return video;
    }

    /**
     * Returns every id stored in the EBooks table in ascending order; addEBooks uses such a list
     * to find rows to delete.
     */
    public static List<Integer> getBookIds(SQLiteDatabase database){
        List<Integer> eBooksList=new ArrayList<>();

        Cursor result;
        // SQLite matches table names without regard to case, so Ebooks here refers to the same
        // table that addEBooks writes.
        String selectQuery = "SELECT id FROM Ebooks ORDER BY id ASC ";

        Log.d(TAG, "getBooks:SELECTQUERY "+selectQuery);
        result = database.rawQuery(selectQuery, null);
        // An empty table skips the loop and returns an empty list rather than null.
        if(result.getCount()>0){
            Log.d(TAG, "getBookIds:COMING ");
            //Move to First row
            if (result.moveToFirst()) {
                // loop through all rows and adding to list

                do {
                    int id=(result.getInt(0));
                    Log.d(TAG, "getBookIds:IDS "+id);
                    eBooksList.add(id);

                }while (result.moveToNext());

            }

        }
        try{
            result.close();
        }catch (Exception e){}

        try{
            database.endTransaction();
        }catch (Exception e){
        }
        Log.d(TAG, "getBooks: "+eBooksList.size());
        return eBooksList;
    }

    /**
     * Returns published, non-archived books whose rows also pass the caller's filter fragment,
     * sorted by name.
     */
    public static List<EBooks> getBooks(SQLiteDatabase database,String authorIds,String filter,int filterType){
        List<EBooks> eBooksList=new ArrayList<>();

        Cursor result;
        String selectQuery ;
        Log.d(TAG, "getBooks: Flag "+filterType);

        // Both branches select the same 17 columns in the same order, so the index-based reads
        // below fit either one.
        if( filterType == 2){
            // A row passes when archived is anything other than 1; the IS NULL test is needed
            // because in SQL NULL != 1 is not true, which would drop rows whose archived value was
            // never set.
            selectQuery = "SELECT id,ministryId, name, categoryId, description,createdOn,type,photo,download,size,language,source,minDonationAmt,minAmountUSD, author,categoryIds , contentLanguage FROM Ebooks  WHERE (archived != 1 OR archived IS NULL OR archived = 0) ";
        }else{

            selectQuery = "SELECT id,ministryId, name, categoryId, description,createdOn,type,photo,download,size,language,source,minDonationAmt,minAmountUSD, author,categoryIds, contentLanguage FROM Ebooks  WHERE (archived != 1 OR archived IS NULL OR archived = 0) ";
        }
        // filter is pasted in directly after the archived condition, so it must be empty or begin
        // with a connector. Example: " AND categoryId = 4" gives "... archived = 0)  AND
        // categoryId = 4 AND isPublished = 1  ORDER BY name ASC".
        selectQuery += filter + " AND isPublished = 1  ORDER BY name ASC";

        Log.d(TAG, "search::"+selectQuery);
        result = database.rawQuery(selectQuery, null);
        Log.d(TAG, "getBooks: curser" +result.getCount());
        if(result.getCount()>0){
            //Move to First row
            if (result.moveToFirst()) {
                // loop through all rows and adding to list

                do {
                    // A fresh EBooks for each row, so list entries never share state.
                    EBooks eBooks=new EBooks();
                    eBooks.setId(result.getInt(0));
                    eBooks.setMinistryId(result.getInt(1));
                    eBooks.setName(result.getString(2));
                    eBooks.setCategoryId(result.getInt(3));
                    eBooks.setDescription(result.getString(4));
                    eBooks.setCreatedOn(result.getString(5));
                    eBooks.setType(result.getInt(6));
                    eBooks.setPhoto(result.getString(7));
                    eBooks.setDownloads(result.getInt(8));
                    eBooks.setSize(result.getString(9));
                    eBooks.setLanguage(result.getString(10));
                    eBooks.setSource(result.getString(11));
                    eBooks.setMinDonationAmt(result.getString(12));
                    eBooks.setMinAmountUSD(result.getString(13));
                    eBooks.setAuthor(result.getString(14));
                    eBooks.setCategoryIds(result.getString(15));
                    // Index 16 is contentLanguage, the last selected column; fields outside these
                    // 17 columns are not set.
                    eBooks.setContentLanguage(result.getInt(16));

                    eBooksList.add(eBooks);

                }while (result.moveToNext());

            }

        }
        try{
            result.close();
        }catch (Exception e){}

        try{
            database.endTransaction();
        }catch (Exception e){
        }
        Log.d(TAG, "getBooks: "+eBooksList.size());
        return eBooksList;
    }


    /**
     * Returns published, non-archived books that list categoryId among their categories, sorted by
     * name, with only the first 14 columns filled in (no author, categoryIds or contentLanguage).
     */
    public static List<EBooks> getBookOfCategory(SQLiteDatabase database,  int categoryId){
        List<EBooks> eBooksList=new ArrayList<>();

        Cursor result;
        // categoryIds holds ids wrapped in pipe characters, so matching "|id|" avoids partial
        // hits. Example: categoryId 4 builds '%|4|%', which matches "|2|4|" but not "|14|".
        String selectQuery = "SELECT id,ministryId, name, categoryId, description,createdOn,type,photo,download,size,language,source,minDonationAmt,minAmountUSD FROM Ebooks  WHERE categoryIds like '%|"+categoryId+"|%' AND (archived != 1 OR archived IS NULL OR archived = 0) AND isPublished=1  ORDER BY name ASC";

        Log.d(TAG, "getBookOfCategory:QUERY "+selectQuery);
        result = database.rawQuery(selectQuery, null);
        if(result.getCount()>0){
            //Move to First row
            if (result.moveToFirst()) {
                // loop through all rows and adding to list

                do {
                    EBooks eBooks=new EBooks();
                    eBooks.setId(result.getInt(0));
                    eBooks.setMinistryId(result.getInt(1));
                    eBooks.setName(result.getString(2));
                    eBooks.setCategoryId(result.getInt(3));
                    eBooks.setDescription(result.getString(4));
                    eBooks.setCreatedOn(result.getString(5));
                    eBooks.setType(result.getInt(6));
                    eBooks.setPhoto(result.getString(7));
                    eBooks.setDownloads(result.getInt(8));
                    eBooks.setSize(result.getString(9));
                    eBooks.setLanguage(result.getString(10));
                    eBooks.setSource(result.getString(11));
                    eBooks.setMinDonationAmt(result.getString(12));
                    eBooks.setMinAmountUSD(result.getString(13));

                    eBooksList.add(eBooks);
                }while (result.moveToNext());

            }

        }
        try{
            result.close();
        }catch (Exception e){}

        try{
            database.endTransaction();
        }catch (Exception e){
        }
        Log.d(TAG, "getBooks: "+eBooksList.size());
        return eBooksList;
    }





    /**
     * Returns all non-archived videos with the highest id first, mapping each row into a Videos
     * object.
     */
    public static List<Videos> getLatestVideos(SQLiteDatabase database, String filter) {
        List<Videos> videosList=new ArrayList<>();


        Cursor result;
        // title appears at both index 1 and index 3, so every column index below is shifted by
        // that repeat; description is index 4, not 3.
        String selectQuery = "SELECT id, title, categoryId, title, description, featured, showInExternal, startMin, startSec, endMin, endSec, videoLength, videoId, videoUrl, thumb, videoSourceType, views, createdAt , comments,likes,likedByMe FROM videos  WHERE (archived != 1 OR archived IS NULL OR archived = 0) ORDER BY id DESC";

        result = database.rawQuery(selectQuery, null);
        if((result.getCount()>0)){
            //Move to First row
            if (result.moveToFirst()) {
                // loop through all rows and adding to list

                do {
                    Videos video=new Videos();
                    video.setId(result.getInt(0));
                    video.setTitle(result.getString(1));
                    video.setCategoryId(result.getInt(2));
                    // Index 3 is the repeated title column, so this stores the same value as the
                    // setTitle call above.
                    video.setTitle(result.getString(3));
                    video.setDescription(result.getString(4));
                    video.setFeatured(result.getInt(5));
                    video.setShowInExternal(result.getInt(6));
                    video.setStartMin(result.getInt(7));
                    video.setStartSec(result.getInt(8));
                    video.setEndMin(result.getInt(9));
                    video.setEndSec(result.getInt(10));
                    video.setVideoLength(result.getInt(11));
                    video.setVideoId(result.getString(12));
                    video.setVideoUrl(result.getString(13));
                    video.setThumb(result.getString(14));
                    video.setVideoSourceType(result.getInt(15));
                    video.setViews(result.getInt(16));
                    video.setCreatedAt(result.getString(17));
                    video.setComments(result.getInt(18));
                    video.setLikes(result.getInt(19));
                    video.setLikedByMe(result.getInt(20));


                    videosList.add(video);
                }while (result.moveToNext());

            }

        }
        try{
            result.close();
        }catch (Exception e){}

        try{
            database.endTransaction();
        }catch (Exception e){
        }
        return videosList;
    }

    /**
     * Same columns and mapping as getLatestVideos, but ordered by views so the most-viewed
     * non-archived videos come first.
     */
    public static List<Videos> getPopularVideos(SQLiteDatabase database, String filter) {
        List<Videos> videosList=new ArrayList<>();


        Cursor result;
        String selectQuery = "SELECT id, title, categoryId, title, description, featured, showInExternal, startMin, startSec, endMin, endSec, videoLength, videoId, videoUrl, thumb, videoSourceType, views, createdAt , comments,likes,likedByMe FROM videos  WHERE (archived != 1 OR archived IS NULL OR archived = 0) ORDER BY views DESC";

        result = database.rawQuery(selectQuery, null);
        if((result.getCount()>0)){
            //Move to First row
            if (result.moveToFirst()) {
                // loop through all rows and adding to list

                do {
                    Videos video=new Videos();
                    video.setId(result.getInt(0));
                    video.setTitle(result.getString(1));
                    video.setCategoryId(result.getInt(2));
                    video.setTitle(result.getString(3));
                    video.setDescription(result.getString(4));
                    video.setFeatured(result.getInt(5));
                    video.setShowInExternal(result.getInt(6));
                    video.setStartMin(result.getInt(7));
                    video.setStartSec(result.getInt(8));
                    video.setEndMin(result.getInt(9));
                    video.setEndSec(result.getInt(10));
                    video.setVideoLength(result.getInt(11));
                    video.setVideoId(result.getString(12));
                    video.setVideoUrl(result.getString(13));
                    video.setThumb(result.getString(14));
                    video.setVideoSourceType(result.getInt(15));
                    video.setViews(result.getInt(16));
                    video.setCreatedAt(result.getString(17));
                    video.setComments(result.getInt(18));
                    video.setLikes(result.getInt(19));
                    video.setLikedByMe(result.getInt(20));

                    videosList.add(video);
                }while (result.moveToNext());

            }

        }
        try{
            result.close();
        }catch (Exception e){}

        try{
            database.endTransaction();
        }catch (Exception e){
        }
        return videosList;
    }

    /**
     * Returns only videos flagged featured = 1 that are not archived, sorted alphabetically by
     * title, with the same column mapping as the other video readers.
     */
    public static List<Videos> getFeaturedVideos(SQLiteDatabase database, String filter) {
        List<Videos> videosList=new ArrayList<>();


        Cursor result;
        String selectQuery = "SELECT id, title, categoryId, title, description, featured, showInExternal, startMin, startSec, endMin, endSec, videoLength, videoId, videoUrl, thumb, videoSourceType, views, createdAt ,comments,likes,likedByMe FROM videos  WHERE featured = 1 AND (archived != 1 OR archived IS NULL OR archived = 0) ORDER BY title ASC";

        result = database.rawQuery(selectQuery, null);
        if((result.getCount()>0)){
            //Move to First row
            if (result.moveToFirst()) {
                // loop through all rows and adding to list

                do {
                    Videos video=new Videos();
                    video.setId(result.getInt(0));
                    video.setTitle(result.getString(1));
                    video.setCategoryId(result.getInt(2));
                    video.setTitle(result.getString(3));
                    video.setDescription(result.getString(4));
                    video.setFeatured(result.getInt(5));
                    video.setShowInExternal(result.getInt(6));
                    video.setStartMin(result.getInt(7));
                    video.setStartSec(result.getInt(8));
                    video.setEndMin(result.getInt(9));
                    video.setEndSec(result.getInt(10));
                    video.setVideoLength(result.getInt(11));
                    video.setVideoId(result.getString(12));
                    video.setVideoUrl(result.getString(13));
                    video.setThumb(result.getString(14));
                    video.setVideoSourceType(result.getInt(15));
                    video.setViews(result.getInt(16));
                    video.setCreatedAt(result.getString(17));
                    video.setComments(result.getInt(18));
                    video.setLikes(result.getInt(19));
                    video.setLikedByMe(result.getInt(20));
                    // Logs the likedByMe value (index 20) for each featured row under an empty
                    // tag.
                    Log.d("", "gettingvaluesofthis"+result.getInt(20));

                    videosList.add(video);
                }while (result.moveToNext());

            }

        }
        try{
            result.close();
        }catch (Exception e){}

        try{
            database.endTransaction();
        }catch (Exception e){
        }

        return videosList;

    }

    /**
     * Counts non-archived videos in each category and returns a map from categoryId to that count.
     * Example: three active videos in category 2 and one in category 5 give {2=3, 5=1}; a category
     * with only archived videos is absent, not mapped to zero.
     */
    public static Map<Integer,Integer> getVideosPerCategory(SQLiteDatabase database) {
        Map<Integer,Integer> categoryWiseCount=new HashMap<>();

        Cursor result;
        // count(id) comes first and categoryId second, so the put below reads index 1 as the key
        // and index 0 as the value.
        String selectQuery = "SELECT count(id), categoryId FROM videos  WHERE (archived != 1 OR archived IS NULL OR archived = 0) GROUP BY categoryId" ;

        result = database.rawQuery(selectQuery, null);
        if((result.getCount()>0)){
            //Move to First row
            if (result.moveToFirst()) {
                // loop through all rows, mapping categoryId to its video count

                do {
                    // GROUP BY yields one row per categoryId, so each key is put once and no count
                    // is overwritten.
                    categoryWiseCount.put(result.getInt(1),result.getInt(0));

                }while (result.moveToNext());

            }

        }
        try{
            result.close();
        }catch (Exception e){}

        try{
            database.endTransaction();
        }catch (Exception e){
        }
        return categoryWiseCount;
    }

}
