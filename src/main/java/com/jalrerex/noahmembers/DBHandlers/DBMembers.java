/*
 * Stores gallery items in the local SQLite table gallery and reads back the ones not marked
 * archived. addGalleryItems writes a list of GalleryItem objects in one transaction through a
 * reused compiled INSERT OR REPLACE statement. getGalleryItems reads the unarchived rows, ordered
 * by id, into new GalleryItem objects. Both statements list the seventeen columns in the same
 * order, and the bind positions and cursor indexes follow that order. Both methods catch and print
 * exceptions instead of passing them to the caller.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalrerex.noahmembers.models.GalleryItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DBMembers {
    public static final String TAG = "DBMembers";

    static Gson gson = new Gson();

    /**
     * Upserts each item, so a row whose key matches an existing row is replaced. Any failure ends
     * the transaction without marking it successful, so no item from this call is kept, and the
     * exception is only printed. One such failure is a null caption, path, localPath or date
     * field, because Android's bindString rejects null.
     */
    public static void addGalleryItems(SQLiteDatabase db, List<GalleryItem> galleryItemList){
        try {
            String INSERT = "INSERT OR REPLACE INTO gallery " +
                    "( id, ministryId, component, elementId, elementLocalId, albumId, filesConnectId, caption, path, localPath, " +
                    "createdBy, createdAt, updatedBy, updatedAt, archived, archivedBy, archivedAt ) " +
                    "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

            SQLiteStatement stmt = db.compileStatement(INSERT);
            db.beginTransaction();
            try {
            for (int i = 0; i < galleryItemList.size(); i++) {
                // The compiled statement is reused for every item, so this resets the previous
                // item's values before the next item is bound.
                stmt.clearBindings();
                stmt.bindLong(1, galleryItemList.get(i).getId());
                stmt.bindLong(2, galleryItemList.get(i).getMinistryId());
                stmt.bindLong(3, galleryItemList.get(i).getComponent());
                stmt.bindLong(4, galleryItemList.get(i).getElementId());
                stmt.bindLong(5, galleryItemList.get(i).getElementLocalId());
                stmt.bindLong(6, galleryItemList.get(i).getAlbumId());
                stmt.bindLong(7, galleryItemList.get(i).getFilesConnectId());
                stmt.bindString(8, galleryItemList.get(i).getCaption());
                stmt.bindString(9, galleryItemList.get(i).getPath());
                stmt.bindString(10, galleryItemList.get(i).getLocalPath());
                stmt.bindLong(11, galleryItemList.get(i).getCreatedBy());
                stmt.bindString(12, galleryItemList.get(i).getCreatedAt());
                stmt.bindLong(13, galleryItemList.get(i).getUpdatedBy());
                stmt.bindString(14, galleryItemList.get(i).getUpdatedAt());
                stmt.bindLong(15, galleryItemList.get(i).getArchived());
                stmt.bindLong(16, galleryItemList.get(i).getArchivedBy());
                stmt.bindString(17, galleryItemList.get(i).getArchivedAt());
                stmt.execute();
            }
            // This is reached only after every item has executed; without it, endTransaction rolls
            // back the whole batch.
            db.setTransactionSuccessful();
            } finally {
                // This runs on success and on failure, so the statement is released and the
                // transaction is always ended.
                stmt.close();
                db.endTransaction();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list when no unarchived rows exist and also when the query throws, because
     * that exception is caught and printed.
     */
    public static List<GalleryItem> getGalleryItems(SQLiteDatabase db){
        List<GalleryItem> galleryItemList = new ArrayList<>();
        try {
            // The filter keeps any row whose archived value is not 1, including NULL: archived 0,
            // NULL or 2 are returned and 1 is not. The cursor indexes below follow the column
            // order of this SELECT.
            Cursor c = db.rawQuery("SELECT id, ministryId, component, elementId, elementLocalId, albumId, filesConnectId, caption, path, localPath, " +
                    "createdBy, createdAt, updatedBy, updatedAt, archived, archivedBy, archivedAt  FROM gallery " +
                    "WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                    "ORDER BY id ASC ", null);

            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        GalleryItem Temp = new GalleryItem();
                        Temp.setId(c.getInt(0));
                        Temp.setMinistryId(c.getInt(1));
                        Temp.setComponent(c.getInt(2));
                        Temp.setElementId(c.getInt(3));
                        Temp.setElementLocalId(c.getInt(4));
                        Temp.setAlbumId(c.getInt(5));
                        Temp.setFilesConnectId(c.getInt(6));
                        Temp.setCaption(c.getString(7));
                        Temp.setPath(c.getString(8));
                        Temp.setLocalPath(c.getString(9));
                        Temp.setCreatedBy(c.getInt(10));
                        Temp.setCreatedAt(c.getString(11));
                        Temp.setUpdatedBy(c.getInt(12));
                        Temp.setUpdatedAt(c.getString(13));
                        Temp.setArchived(c.getInt(14));
                        Temp.setArchivedBy(c.getInt(15));
                        Temp.setArchivedAt(c.getString(16));
                        galleryItemList.add(Temp);
                    } while (c.moveToNext());
                }
            }

            // A failure while closing is printed, and the rows collected so far are still
            // returned.
            try {
                c.close();
            } catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e){
            e.printStackTrace();
        }
        return galleryItemList;
    }
}
