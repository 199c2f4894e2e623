/*
 * Static helpers that save and load chat threads and their messages in a local SQLite database
 * with two tables, threads and messages. Bulk writes compile one INSERT OR REPLACE statement,
 * rebind it for each list item and commit everything in a single transaction. Single-message
 * writes go through ContentValues and are matched on localId. Reads map cursor columns by position
 * onto ThreadModel or ThreadMessage and skip archived rows. getQueuedMessage picks one queued
 * message that has fewer than three failures.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalrerex.noahmembers.models.ThreadMessage;
import com.jalrerex.noahmembers.models.ThreadModel;

import java.util.ArrayList;
import java.util.List;

public class DBThreads {
    /**
     * All members are static, so no instance is needed to use them.
     */
    DBThreads(){}

    /**
     * Upserts every thread in the list; an empty list commits an empty transaction and writes
     * nothing.
     */
    public static void addThreadsList(SQLiteDatabase db, List<ThreadModel> list){
        // The statement is compiled once and reused for every row, so each item only needs to be
        // rebound. A row that conflicts on a unique key is replaced whole.
        SQLiteStatement stmt = db.compileStatement(" INSERT OR REPLACE INTO threads (id, ministryId, users, lastMessage, lastMessageUserId, creator, name, isOpen, created, updated, archived, archivedOn, connectedUsers) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?);");
        // Wrapping the loop in one transaction makes the batch all-or-nothing: if any execute
        // throws, the finally block ends the transaction without marking it successful, and every
        // row is rolled back.
        db.beginTransaction();
        try {
        for( int i= 0; i< list.size(); i++){
            // Clears the previous item's values so none carry over to the next row.
            stmt.clearBindings();
            stmt.bindLong(1, list.get(i).getId());
            stmt.bindLong(2, list.get(i).getMinistryId());
            // SQLiteStatement.bindString rejects null, so every string getter bound in this loop
            // must return a non-null value. One null aborts the whole batch.
            stmt.bindString(3, list.get(i).getUsers());
            stmt.bindString(4, list.get(i).getLastMessage());
            stmt.bindLong(5, list.get(i).getLastMessageUserId());
            stmt.bindLong(6, list.get(i).getCreator());
            stmt.bindString(7, list.get(i).getName());
            stmt.bindLong(8, list.get(i).getIsOpen());
            stmt.bindString(9, list.get(i).getCreated());
            stmt.bindString(10, list.get(i).getUpdated());
            stmt.bindLong(11, list.get(i).getArchived());
            stmt.bindString(12, list.get(i).getArchivedOn());
            stmt.bindString(13, list.get(i).getConnectedUsers());
            stmt.execute();
        }
        // Marks the transaction for commit only after every row has executed; endTransaction in
        // the finally block then commits it.
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
        }
    }

    /**
     * Returns the non-archived threads, most recently updated first, or an empty list when none
     * match.
     */
    public static List<ThreadModel> getThreadsList(SQLiteDatabase db){
        // The archived filter keeps NULL rows through the IS NULL clause, because NULL != 1 is not
        // true in SQL. For example, archived 0 and NULL are kept and archived 1 is dropped. The
        // ORDER BY sorts on the stored updated values, so the order follows how those values
        // compare as stored.
        String selectQuery = "SELECT  id, ministryId, users, lastMessage, lastMessageUserId, creator, name, isOpen, created, updated, archived, archivedOn, connectedUsers FROM threads " +
                " WHERE ( archived != 1 OR archived IS NULL OR archived = 0)" +
                " ORDER BY updated DESC";

        List<ThreadModel> list = new ArrayList<>();
        Cursor c = db.rawQuery(selectQuery, null);
        // An empty result skips the loop and returns the empty list.
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    ThreadModel item = new ThreadModel();
                    // Column indexes follow the SELECT list above, so any change to that list must
                    // be matched here.
                    item.setId(c.getInt(0));
                    item.setMinistryId(c.getInt(1));
                    item.setUsers(c.getString(2));
                    item.setLastMessage(c.getString(3));
                    item.setLastMessageUserId(c.getInt(4));
                    item.setCreator(c.getInt(5));
                    item.setName(c.getString(6));
                    item.setIsOpen(c.getInt(7));
                    item.setCreated(c.getString(8));
                    item.setUpdated(c.getString(9));
                    item.setArchived(c.getInt(10));
                    item.setArchivedOn(c.getString(11));
                    item.setConnectedUsers(c.getString(12));
                    list.add(item);
                } while (c.moveToNext());
            }
        }
        try {
            c.close();
        } catch (Exception ex){}
        try{
            db.endTransaction();
        }catch (Exception ex ){}
        return list;
    }

    /**
     * Looks up one thread by id. Returns null when the id does not exist or the thread is
     * archived.
     */
    public static ThreadModel getThreadInfo(SQLiteDatabase db, int _threadId){
        // The id is concatenated into the SQL as an int. LIMIT 1 means the loop below runs at most
        // once.
        String selectQuery = "SELECT  id, ministryId, users, lastMessage, lastMessageUserId, creator, name, isOpen, created, updated, archived, archivedOn, connectedUsers FROM threads " +
                " WHERE ( archived != 1 OR archived IS NULL OR archived = 0)" +
                " AND id = " + _threadId + " LIMIT 1";


        // Stays null unless a row is found, and callers receive that null.
        ThreadModel item = null;
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    item = new ThreadModel();
                    item.setId(c.getInt(0));
                    item.setMinistryId(c.getInt(1));
                    item.setUsers(c.getString(2));
                    item.setLastMessage(c.getString(3));
                    item.setLastMessageUserId(c.getInt(4));
                    item.setCreator(c.getInt(5));
                    item.setName(c.getString(6));
                    item.setIsOpen(c.getInt(7));
                    item.setCreated(c.getString(8));
                    item.setUpdated(c.getString(9));
                    item.setArchived(c.getInt(10));
                    item.setArchivedOn(c.getString(11));
                    item.setConnectedUsers(c.getString(12));
                } while (c.moveToNext());
            }
        }
        try {
            c.close();
        } catch (Exception ex){}
        try{
            db.endTransaction();
        }catch (Exception ex ){}
        return item;
    }

    /**
     * Returns one message still waiting to be sent, or null when there is none. The _appId and
     * _threadId arguments are not used in the query, so the match spans all threads.
     */
    public static ThreadMessage getQueuedMessage(SQLiteDatabase db, int _appId, int _threadId){

        // Rows qualify when they are not archived, isInQueue is 1 and failedCount is below 3. For
        // example, a queued message with failedCount 3 is no longer returned. With no ORDER BY,
        // which qualifying row comes back is left to SQLite.
        String selectQuery = "SELECT localId, id, ministryId, appId, threadId, sourceType, message, replyTo, creator, created, archived, archivedOn, sourceTypeText, isInQueue, failedCount, isFromMinistry," +
                "creatorInfo, broadcastId, broadcastInfo, replyInfo, attachments,localUrl " +
                "FROM messages " +
                " WHERE ( archived != 1" +
                " OR archived IS NULL OR archived = 0)" +
                " AND isInQueue = 1" +
                " AND failedCount < 3" +
                " LIMIT 1";

        // Unlike the list readers, this one also reads localId first and localUrl last, so the
        // column indexes below differ from getThreadMessages.
        ThreadMessage item = null;
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    item = new ThreadMessage();
                    item.setLocalId(c.getInt(0));
                    item.setId(c.getInt(1));
                    item.setMinistryId(c.getInt(2));
                    item.setAppId(c.getInt(3));
                    item.setThreadId(c.getInt(4));
                    item.setSourceType(c.getInt(5));
                    item.setMessage(c.getString(6));
                    item.setReplyTo(c.getInt(7));
                    item.setCreator(c.getInt(8));
                    item.setCreated(c.getString(9));
                    item.setArchived(c.getInt(10));
                    item.setArchivedOn(c.getString(11));
                    item.setSourceTypeText(c.getString(12));
                    item.setIsInQueue(c.getInt(13));
                    item.setFailedCount(c.getInt(14));
                    item.setIsFromMinistry(c.getInt(15));
                    item.setCreatorInfo(c.getString(16));
                    item.setBroadcastId(c.getInt(17));
                    item.setBroadcastInfo(c.getString(18));
                    item.setReplyInfo(c.getString(19));
                    item.setAttachment(c.getString(20));
                    item.setLocalUrl(c.getString(21));
                } while (c.moveToNext());
            }
        }
        try{
            c.close();
        } catch (Exception ex){

        }

        return item;
    }

    /**
     * Inserts a single message and lets the table assign localId, which is not put. Columns not
     * put, such as creatorInfo, archived and archivedOn, take their column defaults.
     */
    public static long addThreadMessage(SQLiteDatabase db, ThreadMessage item){
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("ministryId", item.getMinistryId());
        values.put("appId", item.getAppId());
        values.put("threadId", item.getThreadId());
        values.put("sourceType", item.getSourceType());
        values.put("message", item.getMessage());
        values.put("replyTo", item.getReplyTo());
        values.put("replyInfo", item.getReplyInfo());
        values.put("creator", item.getCreator());
        values.put("created", item.getCreated());
        values.put("sourceTypeText", item.getSourceTypeText());
        values.put("isInQueue", item.getIsInQueue());
        values.put("isFromMinistry", item.getIsFromMinistry());
        values.put("failedCount", item.getFailedCount());
        values.put("broadcastId", item.getBroadcastId());
        values.put("broadcastInfo", item.getBroadcastInfo());

        values.put("attachments", item.getAttachment());
        values.put("localUrl", item.getLocalUrl());

        //insert the values in DB
        Long local_id = db.insert("messages", null, values);
        try{
            db.endTransaction();
        }catch (Exception ex ){}
        // Returns the new row id from SQLiteDatabase.insert, which is -1 when the insert fails.
        return  (int)local_id.longValue();
    }

    /**
     * Overwrites the row whose localId matches the item. Columns not put, such as localUrl,
     * creatorInfo, archived and archivedOn, keep their stored values.
     */
    public static long updateThreadMessage(SQLiteDatabase db, ThreadMessage item){
        ContentValues values = new ContentValues();
        values.put("localId", item.getLocalId());
        values.put("id", item.getId());
        values.put("ministryId", item.getMinistryId());
        values.put("appId", item.getAppId());
        values.put("threadId", item.getThreadId());
        values.put("sourceType", item.getSourceType());
        values.put("message", item.getMessage());
        values.put("replyTo", item.getReplyTo());
        values.put("replyInfo", item.getReplyInfo());
        values.put("creator", item.getCreator());
        values.put("created", item.getCreated());
        values.put("sourceTypeText", item.getSourceTypeText());
        values.put("isInQueue", item.getIsInQueue());
        values.put("isFromMinistry", item.getIsFromMinistry());
        values.put("failedCount", item.getFailedCount());
        values.put("broadcastId", item.getBroadcastId());
        values.put("broadcastInfo", item.getBroadcastInfo());
        values.put("attachments", item.getAttachment());

        //updating row
        db.update("messages", values, "localId = " + item.getLocalId(), null);
        try{
            db.endTransaction();
        }catch (Exception ex ){}
        // Returns the item's localId whether or not any row matched the update.
        return item.getLocalId();
    }

    /**
     * Maps a message id to its localId and returns 0 when no row matches or the query throws.
     */
    public static int getLocalMessageId(SQLiteDatabase db, int messageId) {

        // LIMIT 1 keeps only the first match if several rows share the same id.
        String selectQuery = "SELECT localId FROM messages where id = " + messageId + " LIMIT 1";
        // 0 is the result whenever no row is read.
        int localId = 0;
        Cursor c = null;
        try {
            // If rawQuery throws, c stays null; the close call below then fails inside its own
            // catch, and 0 is returned.
            c = db.rawQuery(selectQuery, null);
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    localId = c.getInt(0);
                }
            }
        } catch (Exception exception) {

        }
        try {
            c.close();
        } catch (Exception ex) {
        }
        try {
            db.endTransaction();
        } catch (Exception ex) {
        }
        return localId;
    }

    /**
     * Returns one thread's non-archived messages ordered by id from highest to lowest, or an empty
     * list. localUrl is not selected, so it stays unset on these items.
     */
    public static List<ThreadMessage> getThreadMessages(SQLiteDatabase db, int _threadId){
        // In this SELECT, localId sits at index 12, so the indexes below do not match those used
        // in getQueuedMessage.
        String selectQuery = "SELECT id, ministryId, appId, threadId, sourceType, message, replyTo, creator, created, archived, archivedOn, sourceTypeText, localId, isInQueue, failedCount, isFromMinistry, creatorInfo, broadcastId, broadcastInfo, replyInfo, attachments FROM messages " +
                " WHERE ( archived != 1 OR archived IS NULL OR archived = 0)" +
                " AND threadId = " + _threadId +
                " ORDER BY id DESC";

        List<ThreadMessage> list = new ArrayList<>();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    ThreadMessage item = new ThreadMessage();
                    item.setId(c.getInt(0));
                    item.setMinistryId(c.getInt(1));
                    item.setAppId(c.getInt(2));
                    item.setThreadId(c.getInt(3));
                    item.setSourceType(c.getInt(4));
                    item.setMessage(c.getString(5));
                    item.setReplyTo(c.getInt(6));
                    item.setCreator(c.getInt(7));
                    item.setCreated(c.getString(8));
                    item.setArchived(c.getInt(9));
                    item.setArchivedOn(c.getString(10));
                    item.setSourceTypeText(c.getString(11));
                    // Copies localId onto the item so that a later updateThreadMessage or
                    // updateThreadMessages call can target this exact row.
                    item.setLocalId(c.getInt(12));
                    item.setIsInQueue(c.getInt(13));
                    item.setFailedCount(c.getInt(14));
                    item.setIsFromMinistry(c.getInt(15));
                    item.setCreatorInfo(c.getString(16));
                    item.setBroadcastId(c.getInt(17));
                    item.setBroadcastInfo(c.getString(18));
                    item.setReplyInfo(c.getString(19));
                    item.setAttachment(c.getString(20));
                    list.add(item);
                } while (c.moveToNext());
            }
        }
        try {
            c.close();
        } catch (Exception ex){

        }
        try{
            db.endTransaction();
        }catch (Exception ex ){}
        return list;
    }

    /**
     * Upserts messages in one all-or-nothing transaction, following the same pattern as
     * addThreadsList.
     */
    public static void addThreadMessages(SQLiteDatabase db, List<ThreadMessage> list){
        // localId and localUrl are not in the column list, so each inserted or replacing row takes
        // whatever localId the table assigns and the default localUrl.
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO messages (id, ministryId, appId, threadId, sourceType, message, replyTo, creator, created, archived, archivedOn, sourceTypeText, isInQueue, failedCount, isFromMinistry, creatorInfo, broadcastId, broadcastInfo, replyInfo, attachments) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
        db.beginTransaction();
        try {
        for( int i= 0; i< list.size(); i++){
            // Prevents values from the previous message from leaking into this row.
            stmt.clearBindings();
            stmt.bindLong(1, list.get(i).getId());
            stmt.bindLong(2, list.get(i).getMinistryId());
            stmt.bindLong(3, list.get(i).getAppId());
            stmt.bindLong(4, list.get(i).getThreadId());
            stmt.bindLong(5, list.get(i).getSourceType());
            stmt.bindString(6, list.get(i).getMessage());
            stmt.bindLong(7, list.get(i).getReplyTo());
            stmt.bindLong(8, list.get(i).getCreator());
            stmt.bindString(9, list.get(i).getCreated());
            stmt.bindLong(10, list.get(i).getArchived());
            stmt.bindString(11, list.get(i).getArchivedOn());
            stmt.bindString(12, list.get(i).getSourceTypeText());
            stmt.bindLong(13, list.get(i).getIsInQueue());
            stmt.bindLong(14, list.get(i).getFailedCount());
            stmt.bindLong(15, list.get(i).getIsFromMinistry());
            stmt.bindString(16, list.get(i).getCreatorInfo());
            stmt.bindLong(17, list.get(i).getBroadcastId());
            stmt.bindString(18, list.get(i).getBroadcastInfo());
            stmt.bindString(19, list.get(i).getReplyInfo());
            stmt.bindString(20, list.get(i).getAttachment());
            stmt.execute();
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
        }
    }

    /**
     * Bulk rewrite of messages that already carry a localId, done in one transaction that rolls
     * back entirely if any row throws.
     */
    public static void updateThreadMessages(SQLiteDatabase db, List<ThreadMessage> list){
        // localId is bound first, so a message that already has a local row replaces that exact
        // row. localUrl is read back from the stored row, so replacing a row keeps its localUrl.
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO messages (" +
                "localId, id, ministryId, appId, threadId, sourceType, message, replyTo, creator, created, " +
                "archived, archivedOn, sourceTypeText, isInQueue, failedCount, isFromMinistry, creatorInfo, broadcastId" +
                ", broadcastInfo, replyInfo, attachments, localUrl) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,(SELECT localUrl FROM messages WHERE localId = ?));");
        db.beginTransaction();
        try {
        for( int i= 0; i< list.size(); i++){
            stmt.clearBindings();
            // Parameter 1 sets the row key, and parameter 22 feeds the localUrl subquery; both
            // take the same localId.
            stmt.bindLong(1, list.get(i).getLocalId());
            stmt.bindLong(2, list.get(i).getId());
            stmt.bindLong(3, list.get(i).getMinistryId());
            stmt.bindLong(4, list.get(i).getAppId());
            stmt.bindLong(5, list.get(i).getThreadId());
            stmt.bindLong(6, list.get(i).getSourceType());
            stmt.bindString(7, list.get(i).getMessage());
            stmt.bindLong(8, list.get(i).getReplyTo());
            stmt.bindLong(9, list.get(i).getCreator());
            stmt.bindString(10, list.get(i).getCreated());
            stmt.bindLong(11, list.get(i).getArchived());
            stmt.bindString(12, list.get(i).getArchivedOn());
            stmt.bindString(13, list.get(i).getSourceTypeText());
            stmt.bindLong(14, list.get(i).getIsInQueue());
            stmt.bindLong(15, list.get(i).getFailedCount());
            stmt.bindLong(16, list.get(i).getIsFromMinistry());
            stmt.bindString(17, list.get(i).getCreatorInfo());
            stmt.bindLong(18, list.get(i).getBroadcastId());
            stmt.bindString(19, list.get(i).getBroadcastInfo());
            stmt.bindString(20, list.get(i).getReplyInfo());
            stmt.bindString(21, list.get(i).getAttachment());
            // A localId with no stored row makes the subquery return NULL, so such a message is
            // inserted with a NULL localUrl.
            stmt.bindLong(22, list.get(i).getLocalId());
            stmt.execute();
        }
        // Commits only after every message has executed, so a failure part-way leaves the table as
        // it was before the call.
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
        }
    }

}
