/*
 * Saves praise entries to the SQLite table praises and reads them back filtered by language and a
 * condition supplied by the caller. addPraiseList upserts the list inside one transaction with a
 * reused compiled statement. getPraises builds its SELECT from the archived filter, a language
 * clause and the category text, and returns rows ordered by id. The reader selects only eleven of
 * the seventeen stored columns, so ministryId, category, archivedBy, archivedOn, isArchived and
 * contentLanguage are not filled from the row.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.Praises;

import java.util.ArrayList;
import java.util.List;

public class DBPraises {

    DBPraises() {}

    /**
     * A failed bind, such as a null string field rejected by Android's bindString, propagates to
     * the caller. Before that, the finally block rolls back the whole batch.
     */
    public static void addPraiseList(SQLiteDatabase db, List<Praises> praisesList) {
        String INSERT = "INSERT OR REPLACE INTO praises" +
                "(id,ministryId,praise,bibleVerse,verse,category,counter,counterUpdatedOn," +
                "createdBy,createdOn,updatedBy,updatedOn,archivedBy,archivedOn,isArchived,categoryName,contentLanguage)" +
                "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

        SQLiteStatement praisesStmt = db.compileStatement(INSERT);
        db.beginTransaction();
        try {
        for (int i = 0; i < praisesList.size(); i++){
            praisesStmt.clearBindings();
            praisesStmt.bindLong(1,praisesList.get(i).getId());
            praisesStmt.bindLong(2,praisesList.get(i).getMinistryId());
            praisesStmt.bindString(3,praisesList.get(i).getPraise());
            praisesStmt.bindString(4,praisesList.get(i).getBibleVerse());
            praisesStmt.bindString(5,praisesList.get(i).getVerse());
            praisesStmt.bindLong(6,praisesList.get(i).getCategory());
            praisesStmt.bindLong(7,praisesList.get(i).getCounter());
            praisesStmt.bindString(8,praisesList.get(i).getCounterUpdatedOn());
            praisesStmt.bindLong(9,praisesList.get(i).getCreatedBy());
            praisesStmt.bindString(10,praisesList.get(i).getCreatedOn());
            praisesStmt.bindLong(11,praisesList.get(i).getUpdatedBy());
            praisesStmt.bindString(12,praisesList.get(i).getUpdatedOn());
            praisesStmt.bindLong(13,praisesList.get(i).getArchivedBy());
            praisesStmt.bindString(14,praisesList.get(i).getArchivedOn());
            praisesStmt.bindLong(15,praisesList.get(i).getIsArchived());
            praisesStmt.bindString(16,praisesList.get(i).getCategoryName());
            praisesStmt.bindLong(17, praisesList.get(i).getContentLanguage());
            praisesStmt.execute();
        }
        // This marks the batch for commit, so an exception before this point leaves every praise
        // from this call unsaved.
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            praisesStmt.close();
        }
    }

    /**
     * language_f picks the content language. Values 2 and 3 match exactly that contentLanguage,
     * and any other value (for example 1, 0 or 5) matches contentLanguage 1, 0 or NULL. category
     * is appended verbatim right after that clause, so it must be empty or a SQL fragment that
     * starts with its own AND, such as " AND category = 4".
     */
    public static List<Praises> getPraises(SQLiteDatabase db, String category, int language_f) {
        List<Praises> PraisesList = new ArrayList<>();
        // The cursor indexes below follow this column list, not the INSERT order: for example,
        // index 1 is praise and index 10 is categoryName.
        String SELECT_COMMANDS = "SELECT id,praise,bibleVerse,verse,counter,counterUpdatedOn," +
                "createdBy,createdOn,updatedBy,updatedOn,categoryName " +
                "FROM praises " +
                "WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0) " + (language_f == 2 ? " AND (contentLanguage = 2) " : language_f == 3 ? " AND (contentLanguage = 3) " : " AND (contentLanguage = 1 OR contentLanguage IS NULL OR contentLanguage = 0) ") + category +
                " ORDER BY id ASC";

        Cursor cursorCommands = db.rawQuery(SELECT_COMMANDS, null);
        // An empty result skips the loop and returns an empty list.
        if (cursorCommands.getCount() > 0){
            if (cursorCommands.moveToFirst()) {
                do {
                    Praises TempPraise = new Praises();
                    TempPraise.setId(cursorCommands.getInt(0));
                    TempPraise.setPraise(cursorCommands.getString(1));
                    TempPraise.setBibleVerse(cursorCommands.getString(2));
                    TempPraise.setVerse(cursorCommands.getString(3));
                    TempPraise.setCounter(cursorCommands.getInt(4));
                    TempPraise.setCounterUpdatedOn(cursorCommands.getString(5));
                    TempPraise.setCreatedBy(cursorCommands.getInt(6));
                    TempPraise.setCreatedOn(cursorCommands.getString(7));
                    TempPraise.setUpdatedBy(cursorCommands.getInt(8));
                    TempPraise.setUpdatedOn(cursorCommands.getString(9));
                    TempPraise.setCategoryName(cursorCommands.getString(10));
                    PraisesList.add(TempPraise);
                } while (cursorCommands.moveToNext());
            }
        }
        try {
            cursorCommands.close();
        } catch (Exception e) {

        }
        try {
            db.endTransaction();
        } catch (Exception e){

        }

        Log.d("PRAISE+++++++SIZE" , " D B " + PraisesList.size());

        return PraisesList;

    }

}
