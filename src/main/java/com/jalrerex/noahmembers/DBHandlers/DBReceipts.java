/*
 * Stores receipt records in the local SQLite receipts table and reads them back joined with member
 * names and phone numbers. addReceipts upserts a whole list inside one transaction, using a single
 * compiled statement. getReceipts runs a fixed join query that leaves out hidden rows, then maps
 * each cursor row to a Receipts object by column position. The caller supplies the open database
 * handle.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Receipts;

import java.util.ArrayList;
import java.util.List;

public class DBReceipts {
    /**
     * Package-private constructor; both methods are static, so no instance state is kept.
     */
    DBReceipts() {

    }

    /**
     * Upserts every non-null receipt in one transaction, so either all rows are written or none
     * are if any bind or execute throws. Android's bindString rejects null, so a receipt with a
     * null text field aborts and rolls back the whole batch.
     */
    public static void addReceipts(SQLiteDatabase db, List<Receipts> receipts) {
        // The 25 placeholders follow the column list order, and the bind indexes below must match
        // it one-for-one. Adding a column means changing the list, adding a placeholder and adding
        // a bind.
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO receipts (id, ministryId, memberId, paymentType, amount, paymentInfo, status, paymentId, photoUrl, comment, createdBy, createdByType, createdAt, updatedBy, updatedByType, updatedAt, archived, archivedBy, archivedByType, archivedAt, donationDate, isHidden,eventId, eventName,isHiddenByMember) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
        db.beginTransaction();
        try {
        for (int i = 0; i < receipts.size(); i++) {
            // Null list entries are skipped rather than inserted.
            if(receipts.get(i) != null){
                // The compiled statement is reused for each row, so the previous receipt's
                // bindings are cleared first.
                stmt.clearBindings();
                stmt.bindLong(1, receipts.get(i).getId());
                stmt.bindLong(2, receipts.get(i).getMinistryId());
                stmt.bindLong(3, receipts.get(i).getMemberId());
                stmt.bindLong(4, receipts.get(i).getPaymentType());
                stmt.bindDouble(5, receipts.get(i).getAmount());
                stmt.bindString(6, receipts.get(i).getPaymentInfo());
                stmt.bindLong(7, receipts.get(i).getStatus());
                stmt.bindString(8, receipts.get(i).getPaymentId());
                stmt.bindString(9, receipts.get(i).getPhotoUrl());
                stmt.bindString(10, receipts.get(i).getComment());
                stmt.bindLong(11, receipts.get(i).getCreatedBy());
                stmt.bindLong(12, receipts.get(i).getCreatedByType());
                stmt.bindString(13, receipts.get(i).getCreatedAt());
                stmt.bindLong(14, receipts.get(i).getUpdatedBy());
                stmt.bindLong(15, receipts.get(i).getUpdatedByType());
                stmt.bindString(16, receipts.get(i).getUpdatedAt());
                stmt.bindLong(17, receipts.get(i).getArchived());
                stmt.bindLong(18, receipts.get(i).getArchivedBy());
                stmt.bindLong(19, receipts.get(i).getArchivedByType());
                stmt.bindString(20, receipts.get(i).getArchivedAt());
                stmt.bindString(21, receipts.get(i).getDonationDate());
                stmt.bindLong(22, receipts.get(i).getIsHidden());
                stmt.bindLong(23, receipts.get(i).getEventId());
                stmt.bindString(24, receipts.get(i).getEventName());
                stmt.bindLong(25, receipts.get(i).getIsHiddenByMember());
                stmt.execute();
            }
        }
        // Marks the batch for commit; this is reached only when the loop finishes without
        // throwing.
        db.setTransactionSuccessful();
        } finally {
            // Commits if the batch was marked successful, otherwise rolls back; the statement is
            // closed either way.
            db.endTransaction();
            stmt.close();
        }

    }

    /**
     * Returns visible receipts, largest id first, each with a display name and formatted phone
     * number taken from the joined member row. Returns an empty list when nothing matches.
     */
    public static List<Receipts> getReceipts(SQLiteDatabase db) {
        List<Receipts> receiptsList = new ArrayList<>();

        // SELECT ALL
        String SELECT_ALL_QUERY =  "SELECT receipts.id as id, receipts.ministryId as ministryId, receipts.memberId as memberId, paymentType, amount, paymentInfo, receipts.status as status, paymentId, photoUrl, comment, receipts.createdBy as createdBy, receipts.createdByType as createdByType, receipts.createdAt as createdAt, receipts.updatedBy as updatedBy, receipts.updatedByType as updatedByType, receipts.updatedAt as updatedAt, receipts.archived as archived, receipts.archivedBy as archivedBy, receipts.archivedByType as archivedByType, receipts.archivedAt as archivedAt, members.firstName as firstName, members.middleName as middleName, members.lastName as lastName, members.mobileNumber as mobileNumber, members.countryCode as countryCode, receipts.donationDate as donationDate, receipts.isHiddenByMember as isHiddenByMember "
                + "FROM receipts, members "
                + "WHERE receipts.memberId = members.id "
                + "AND (isHiddenByMember != 1 OR isHiddenByMember IS NULL OR isHiddenByMember = 0) "
                + "AND (isHidden != 1 OR isHidden IS NULL OR isHidden = 0) ";

        // The query joins on receipts.memberId = members.id, so a receipt with no matching member
        // row is left out. Each hidden flag passes when it is NULL or any value other than 1: 0,
        // NULL and 2 are kept, and 1 is dropped. IS NULL is tested separately because NULL != 1 is
        // not true in SQL.
        String filter = "";

        // id here is the receipts.id alias from the select list, so rows are ordered by receipt id
        // rather than by members.id.
        String orderBy = " ORDER BY id DESC";

        // Select all  query
        String selectQuery = SELECT_ALL_QUERY + filter + orderBy;

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("Donations:FAILING", selectQuery);
        // Looping through all rows and adding to list
        if (cursor.getCount()>0 && cursor.moveToFirst())  {
            do {
                Receipts newReceipts = new Receipts();
                // Column indexes follow the SELECT order, so reordering the query's columns
                // requires renumbering every getter here.
                newReceipts.setId(cursor.getInt(0));
                newReceipts.setMinistryId(cursor.getInt(1));
                newReceipts.setMemberId(cursor.getInt(2));
                newReceipts.setPaymentType(cursor.getInt(3));
                newReceipts.setAmount(cursor.getDouble(4));
                newReceipts.setPaymentInfo(cursor.getString(5));
                newReceipts.setStatus(cursor.getInt(6));
                newReceipts.setPaymentId(cursor.getString(7));
                newReceipts.setPhotoUrl(cursor.getString(8));
                newReceipts.setComment(cursor.getString(9));
                newReceipts.setCreatedBy(cursor.getInt(10));
                newReceipts.setCreatedByType(cursor.getInt(11));
                newReceipts.setCreatedAt(cursor.getString(12));
                newReceipts.setUpdatedBy(cursor.getInt(13));
                newReceipts.setUpdatedByType(cursor.getInt(14));
                newReceipts.setUpdatedAt(cursor.getString(15));
                newReceipts.setArchived(cursor.getInt(16));
                newReceipts.setArchivedBy(cursor.getInt(17));
                newReceipts.setArchivedByType(cursor.getInt(18));
                newReceipts.setArchivedAt(cursor.getString(19));
                String fName = cursor.getString(20);
                // The middle name is inserted only when it is non-null and non-empty. Ana, B,
                // Lopez gives "Ana B Lopez", while Ana, empty, Lopez gives "Ana Lopez". A null
                // first or last name is concatenated as the text null.
                if(cursor.getString(21) != null && !cursor.getString(21).equals("")){
                   fName = fName + " " + cursor.getString(21);
                }
                String memberName = fName + " " + cursor.getString(22);
                newReceipts.setMemberName(memberName);
                // Mobile number and country code are combined by CommonHelper.formatPhoneNumber
                // into the number shown for the member.
                String numb =  CommonHelper.formatPhoneNumber(cursor.getString(23), cursor.getString(24));
                newReceipts.setDonationDate(cursor.getString(25));
                newReceipts.setIsHiddenByMember(cursor.getInt(26));

                newReceipts.setMemberName(memberName);
                newReceipts.setMemberNumber(numb);


                receiptsList.add(newReceipts);
            } while (cursor.moveToNext());
        }
        // Cleanup exceptions are swallowed so they cannot stop the collected list from being
        // returned.
        try { cursor.close(); } catch (Exception ignore) {}
        try { db.endTransaction(); } catch (Exception ignore) {}

        return receiptsList;
    }

}
