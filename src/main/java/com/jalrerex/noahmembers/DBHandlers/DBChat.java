/*
 * Persists chat messages in the SQLite chats table and reads them back as Chat models.
 * addChatMessages upserts a list inside one transaction using a single compiled statement.
 * getChatMessage fetches one message by id, and getChats loads every non-archived message into a
 * map keyed by message id. The methods share no state and each works on the database handle it is
 * given. Columns are mapped by position, so the INSERT column list, the SELECT lists and the
 * setter indexes must stay aligned.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalrerex.noahmembers.models.Chat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBChat {

    /**
     * The package-private constructor keeps code outside this package from creating instances; all
     * behaviour is in static methods.
     */
    DBChat() {}

    /**
     * Writes every non-null message. A row that clashes on a unique key is replaced, so syncing a
     * message again overwrites its stored copy, including its isRead value.
     */
    public static void addChatMessages(SQLiteDatabase m_db, List<Chat> chatList){
        SQLiteStatement statement = m_db.compileStatement
                ("INSERT OR REPLACE INTO chats" +
                        " (id, message, isFromMinistry, broadcastId, component, componentId, memberId, createdBy, createdOn, updatedBy, " +
                        "updatedByType, updatedOn, broadcastInfo, creatorInfo, updatorInfo, inReplyToMessage, archived, archivedBy, archivedAt, isRead)" +
                        " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");

        // A failure in any row leaves the transaction unmarked, so endTransaction in the finally
        // block rolls back every row of the list.
        m_db.beginTransaction();
        try {

        for(int i=0;i<chatList.size();i++){
            if(chatList.get(i)!=null){
                statement.clearBindings();
                statement.bindLong(1, chatList.get(i).getId());
                // bindString rejects null with IllegalArgumentException, so the message, the two
                // date strings and the three info strings must be non-null for the batch to
                // commit.
                statement.bindString(2, chatList.get(i).getMessage());
                statement.bindLong(3, chatList.get(i).getIsFromMinistry());
                statement.bindLong(4, chatList.get(i).getBroadcastId());
                statement.bindLong(5, chatList.get(i).getComponent());
                statement.bindLong(6, chatList.get(i).getComponentId());
                statement.bindLong(7, chatList.get(i).getMemberId());
                statement.bindLong(8, chatList.get(i).getCreatedBy());
                statement.bindString(9, chatList.get(i).getCreatedOn());
                statement.bindLong(10, chatList.get(i).getUpdatedBy());
                statement.bindLong(11, chatList.get(i).getUpdatedByType());
                statement.bindString(12, chatList.get(i).getUpdatedOn());
                statement.bindString(13, chatList.get(i).getBroadcastInfo());
                statement.bindString(14, chatList.get(i).getCreatorInfo());
                statement.bindString(15, chatList.get(i).getUpdatorInfo());
                statement.bindLong(16, chatList.get(i).getInReplyToMessage());
                statement.bindLong(17, chatList.get(i).getArchived());
                statement.bindLong(18, chatList.get(i).getArchivedBy());
                // The model's archivedOn value is stored in the archivedAt column.
                statement.bindString(19, chatList.get(i).getArchivedOn());
                statement.bindLong(20, chatList.get(i).getIsRead());

                statement.execute();
            }
        }

            m_db.setTransactionSuccessful();
        } finally {
            m_db.endTransaction();
            statement.close();
        }
    }

    /**
     * Returns the message with the given id, or null when none exists. Because of LIMIT 1, the
     * do-while body runs at most once.
     */
    public static Chat getChatMessage(SQLiteDatabase m_db, int messageId){
        Chat chat = null;
        Cursor cur = m_db.rawQuery("SELECT id, message, isFromMinistry, broadcastId, component, componentId, memberId, createdBy, createdOn, updatedBy," +
                " updatedByType, updatedOn, broadcastInfo, creatorInfo, updatorInfo, inReplyToMessage, archived, archivedBy, archivedAt," +
                " isRead FROM chats WHERE id = " + messageId + " " +
                "LIMIT 1",null);
        if(cur.getCount()>0&&cur.moveToFirst()) {
            do {
                chat = new Chat();
                chat.setId(cur.getInt(0));
                chat.setMessage(cur.getString(1));
                chat.setIsFromMinistry(cur.getInt(2));
                chat.setBroadcastId(cur.getInt(3));
                chat.setComponent(cur.getInt(4));
                chat.setComponentId(cur.getInt(5));
                chat.setMemberId(cur.getInt(6));
                chat.setCreatedBy(cur.getInt(7));
                chat.setCreatedOn(cur.getString(8));
                chat.setUpdatedBy(cur.getInt(9));
                chat.setUpdatedByType(cur.getInt(10));
                chat.setUpdatedOn(cur.getString(11));
                chat.setBroadcastInfo(cur.getString(12));
                chat.setCreatorInfo(cur.getString(13));
                chat.setUpdatorInfo(cur.getString(14));
                chat.setInReplyToMessage(cur.getInt(15));
                chat.setArchived(cur.getInt(16));
                chat.setArchivedBy(cur.getInt(17));
                chat.setArchivedOn(cur.getString(18));
                chat.setIsRead(cur.getInt(19));
            } while (cur.moveToNext());
        }
        try{
            cur.close();
        }catch (Exception e){}
        try{
            m_db.endTransaction();
        }catch (Exception e){}
        return chat;
    }

    /**
     * Loads non-archived messages (archived not 1, including NULL) into a HashMap keyed by id, so
     * each id appears once. HashMap iteration order does not follow the query's ORDER BY id DESC.
     */
    public static Map<Integer,Chat> getChats(SQLiteDatabase m_db){
        Map<Integer, Chat> mapOfChats = new HashMap<>();
        String query = "SELECT id, message, isFromMinistry, broadcastId, component, componentId, memberId, createdBy, createdOn, updatedBy," +
                " updatedByType, updatedOn, broadcastInfo, creatorInfo, updatorInfo, inReplyToMessage, archived, archivedBy, archivedAt, isRead FROM chats  WHERE (archived != 1 OR archived IS NULL OR archived = 0) ORDER BY id DESC";

        Cursor cur = m_db.rawQuery(query,null);
        if(cur.getCount()>0&&cur.moveToFirst()) {
            do {
                Chat chat = new Chat();
                chat.setId(cur.getInt(0));
                chat.setMessage(cur.getString(1));
                chat.setIsFromMinistry(cur.getInt(2));
                chat.setBroadcastId(cur.getInt(3));
                chat.setComponent(cur.getInt(4));
                chat.setComponentId(cur.getInt(5));
                chat.setMemberId(cur.getInt(6));
                chat.setCreatedBy(cur.getInt(7));
                chat.setCreatedOn(cur.getString(8));
                chat.setUpdatedBy(cur.getInt(9));
                chat.setUpdatedByType(cur.getInt(10));
                chat.setUpdatedOn(cur.getString(11));
                chat.setBroadcastInfo(cur.getString(12));
                chat.setCreatorInfo(cur.getString(13));
                chat.setUpdatorInfo(cur.getString(14));
                chat.setInReplyToMessage(cur.getInt(15));
                chat.setArchived(cur.getInt(16));
                chat.setArchivedBy(cur.getInt(17));
                chat.setArchivedOn(cur.getString(18));
                chat.setIsRead(cur.getInt(19));
                // The key is read again from column 0, the same value passed to setId.
                mapOfChats.put(cur.getInt(0), chat);
            } while (cur.moveToNext());
        }
        try{
            cur.close();
        }catch (Exception e){}
        try{
            m_db.endTransaction();
        }catch (Exception e){}
        return mapOfChats;
    }


}
