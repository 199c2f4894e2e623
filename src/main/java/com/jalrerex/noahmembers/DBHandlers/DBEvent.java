/*
 * Stores and reads event rows in a local SQLite table named events. addEventList writes a whole
 * list through one compiled INSERT OR REPLACE inside a single transaction. The read methods each
 * run one SELECT, walk the cursor and copy columns by position into new Events objects. Most
 * listing methods keep only rows with visibleTo 0 and archived not equal to 1; they differ in how
 * they filter eventValue: no filter, equality with one string, or an inclusive range. Every list
 * reader closes its cursor and then calls endTransaction on the database, discarding any exception
 * from either step; getEventData instead returns one fully mapped event or null.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.Events;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static helpers except getHideEvents, which is an instance method and so needs a
 * DBEvent object; the package-private constructor lets only classes in this package create one.
 */
public class DBEvent {
    /**
     * Tag used when logging the date queries below.
     */
    private final static String TAG = DBEvent.class.getSimpleName();

    DBEvent() {
    }

    /**
     * Writes every event in one transaction, so the batch is all-or-nothing. Each list element
     * must be non-null, and each string getter must return non-null, because bindString rejects
     * null with IllegalArgumentException. When any bind or execute throws,
     * setTransactionSuccessful is skipped, and the finally block rolls back every row of the batch
     * before the exception leaves this method.
     */
    public static void addEventList(SQLiteDatabase db, List<Events> events) {
        Log.d("EventSync", "addEventList");

        // The column order fixes the bind positions below: 36 columns and 36 placeholders, so a
        // new column needs a placeholder and a bind at the matching index. With OR REPLACE, a row
        // that conflicts with an existing row on a unique or primary key replaces that row instead
        // of failing the insert.
        String query = "INSERT OR REPLACE INTO events (id, name, description, imageUrl, eventType, eventValue, locationId, locationName, locationAddress, locationLat, locationLon, startTime, endTime, createdBy, createdAt, updatedBy, updatedAt, archived, eventGroupId, eventGroupDetails, terms, translation, passRequired, availableFor, passFeeType, feesForPartners, feesForNonPartners, feesInUSDForPartners, feesInUSDForNonPartners, passAvailable, hallId, hallInfo,visibleTo, partnershipExpiryDate, eventCount, meetingLink) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

        // Compiled once and reused for every row; the finally block closes it only after the
        // transaction has ended.
        SQLiteStatement statement = db.compileStatement(query);

        // One transaction around all inserts gives a single commit for the whole list instead of
        // one per row.
        db.beginTransaction();
        try {
        for (int i = 0; i < events.size(); i++) {
            // Resets values left from the previous row, so a position that is not rebound cannot
            // carry over another event's data.
            statement.clearBindings();
            statement.bindLong(1, events.get(i).getId());
            statement.bindString(2, events.get(i).getName());
            statement.bindString(3, events.get(i).getDescription());
            statement.bindString(4, events.get(i).getImageUrl());
            statement.bindString(5, events.get(i).getEventType());
            statement.bindString(6, events.get(i).getEventValue());
            statement.bindString(7, events.get(i).getLocationId());
            statement.bindString(8, events.get(i).getLocationName());
            // The getter spelled getLocationAdress feeds the locationAddress column; the readers
            // use the matching setter spelled the same way.
            statement.bindString(9, events.get(i).getLocationAdress());
            statement.bindString(10, events.get(i).getLocationLat());
            statement.bindString(11, events.get(i).getLocationLon());
            statement.bindString(12, events.get(i).getEventStartTime());
            statement.bindString(13, events.get(i).getEventEndTime());
            statement.bindLong(14, events.get(i).getCreatedBy());
            statement.bindString(15, events.get(i).getCreatedAt());
            statement.bindLong(16, events.get(i).getUpdatedBy());
            statement.bindString(17, events.get(i).getUpdatedAt());
            // Stored as an integer; the readers treat exactly 1 as archived.
            statement.bindLong(18, events.get(i).getArchived());
            statement.bindLong(19, events.get(i).getEventGroupId());
            statement.bindString(20, events.get(i).getEventGroupDetails());
            statement.bindString(21, events.get(i).getTerms());
            statement.bindString(22, events.get(i).getTranslation());
            statement.bindLong(23, events.get(i).getPassRequired());
            statement.bindLong(24, events.get(i).getAvailableFor());
            statement.bindLong(25, events.get(i).getPassFeeType());
            statement.bindString(26, events.get(i).getFeesForPartners());
            statement.bindString(27, events.get(i).getFeesForNonPartners());
            statement.bindString(28, events.get(i).getFeesInUSDForPartners());
            statement.bindString(29, events.get(i).getFeesInUSDForNonPartners());
            // getTotalPassAvailable fills the passAvailable column; getEventData reads it back
            // through setTotalPassAvailable.
            statement.bindLong(30, events.get(i).getTotalPassAvailable());
            statement.bindLong(31, events.get(i).getHallId());
            statement.bindString(32, events.get(i).getHallInfo());
            statement.bindLong(33, events.get(i).getVisibleTo());
            statement.bindString(34, events.get(i).getPartnershipExpiryDate());
            statement.bindLong(35, events.get(i).getEventCount());
            statement.bindString(36, events.get(i).getMeetingLink());
            statement.execute();

        }
        // Reached only when every row has executed; this mark is what makes endTransaction commit
        // instead of roll back.
        db.setTransactionSuccessful();
        } finally {
            // Commits if the transaction was marked successful and rolls back otherwise; the
            // statement is closed after that on both paths.
            db.endTransaction();
            statement.close();
        }

    }

    /**
     * Returns all visible, non-archived events in ascending id order. Only the 13 selected columns
     * are mapped, so other Events fields keep their defaults.
     */
    public static List<Events> getEvents(SQLiteDatabase db, String mLocationId) {

        List<Events> events = new ArrayList<>();
        // The archived test drops only rows where archived is 1. Rows with 0, NULL or another
        // value such as 2 are kept. The IS NULL branch is needed because archived != 1 yields
        // NULL, not true, for a NULL column.
        String query = "SELECT id, name, description,eventType, eventValue, locationAddress, startTime, endTime, imageUrl,visibleTo,partnershipExpiryDate, eventCount, meetingLink  FROM events WHERE (visibleTo = 0) AND (archived != 1 OR archived IS NULL OR archived = 0)   ";

        String locationquery = " ORDER BY id ASC ";

        Cursor cursor = db.rawQuery(query + locationquery, null);
        // An empty result skips the loop, so callers get an empty list, never null.
        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {

            do {
                Events event = new Events();
                // Indexes follow this method's SELECT, which has no archived column: visibleTo is
                // 9 and partnershipExpiryDate is 10, one lower than in the date-filtered readers.
                // A change to the column list must shift these indexes to match.
                event.setId(cursor.getInt(0));
                event.setName(cursor.getString(1));
                event.setDescription(cursor.getString(2));
                event.setEventType(cursor.getString(3));
                event.setEventValue(cursor.getString(4));
                event.setLocationAdress(cursor.getString(5));
                event.setEventStartTime(cursor.getString(6));
                event.setEventEndTime(cursor.getString(7));
                event.setImageUrl(cursor.getString(8));
                event.setVisibleTo(cursor.getInt(9));
                event.setPartnershipExpiryDate(cursor.getString(10));
                event.setEventCount(cursor.getInt(11));
                event.setMeetingLink(cursor.getString(12));

                events.add(event);
            } while (cursor.moveToNext());
        }
        // Any close failure is swallowed so the collected list is still returned.
        try {
            cursor.close();
        } catch (Exception ignored) {

        }
        // Calls endTransaction on the shared handle and discards any exception it throws, such as
        // when no transaction is open on this thread, so the method returns the list either way.
        try {
            db.endTransaction();
        } catch (Exception ignored) {

        }
        return events;
    }


    /**
     * Returns visible, non-archived events whose eventValue equals the given string exactly,
     * newest id first; archived is also mapped here.
     */
    public static List<Events> getCurrentEvents(SQLiteDatabase db, String mLocationId, String todayDate) {

        List<Events> events = new ArrayList<>();
        // Unlike getEvents, this list includes archived, so every column from visibleTo onward
        // sits one position later.
        String query = "SELECT id, name, description,eventType, eventValue, locationAddress, startTime, endTime, imageUrl,visibleTo, archived, partnershipExpiryDate,eventCount, meetingLink  FROM events WHERE (visibleTo = 0) AND (archived != 1 OR archived IS NULL OR archived = 0) AND eventValue = ? ORDER BY id DESC ";

        Log.d(TAG, "value:" + query);
        // String.valueOf on a null reference yields the text "null", so a null date matches only
        // rows whose eventValue is that literal text.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(todayDate)});


        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {

            do {
                Events event = new Events();

                event.setId(cursor.getInt(0));
                event.setName(cursor.getString(1));
                event.setDescription(cursor.getString(2));
                event.setEventType(cursor.getString(3));
                event.setEventValue(cursor.getString(4));
                event.setLocationAdress(cursor.getString(5));
                event.setEventStartTime(cursor.getString(6));
                event.setEventEndTime(cursor.getString(7));
                event.setImageUrl(cursor.getString(8));
                event.setVisibleTo(cursor.getInt(9));
                // The archived value read here is never 1, because the WHERE clause has already
                // removed those rows.
                event.setArchived(cursor.getInt(10));
                event.setPartnershipExpiryDate(cursor.getString(11));
                event.setEventCount(cursor.getInt(12));
                event.setMeetingLink(cursor.getString(13));

                events.add(event);
            } while (cursor.moveToNext());

        }
        try {
            cursor.close();
        } catch (Exception ignored) {

        }
        try {
            db.endTransaction();
        } catch (Exception ignored) {

        }
        return events;

    }

    /**
     * Runs the same query and mapping as getCurrentEvents; only the bound date argument differs.
     */
    public static List<Events> getTomorrowEvents(SQLiteDatabase db, String mLocationId, String tomorrowDate) {

        List<Events> events = new ArrayList<>();

        String query = "SELECT id, name, description,eventType, eventValue, locationAddress, startTime, endTime, imageUrl,visibleTo, archived, partnershipExpiryDate, eventCount, meetingLink  FROM events WHERE (visibleTo = 0) AND (archived != 1 OR archived IS NULL OR archived = 0) AND eventValue = ? ORDER BY id DESC ";
        //Log for query
        Log.d(TAG, "value:" + query);
        // A null argument binds the text "null" here too, as in getCurrentEvents.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(tomorrowDate)});
        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {

            do {
                Events event = new Events();

                event.setId(cursor.getInt(0));
                event.setName(cursor.getString(1));
                event.setDescription(cursor.getString(2));
                event.setEventType(cursor.getString(3));
                event.setEventValue(cursor.getString(4));
                event.setLocationAdress(cursor.getString(5));
                event.setEventStartTime(cursor.getString(6));
                event.setEventEndTime(cursor.getString(7));
                event.setImageUrl(cursor.getString(8));
                event.setVisibleTo(cursor.getInt(9));
                event.setArchived(cursor.getInt(10));
                event.setPartnershipExpiryDate(cursor.getString(11));
                event.setEventCount(cursor.getInt(12));
                event.setMeetingLink(cursor.getString(13));

                events.add(event);
            } while (cursor.moveToNext());

        }
        // The same cleanup as the other list readers: close the cursor, then end any transaction,
        // ignoring failures from each.
        try {
            cursor.close();
        } catch (Exception ignored) {

        }
        try {
            db.endTransaction();
        } catch (Exception ignored) {

        }
        return events;
    }

    //Next month events
    public static List<Events> getNextMonthEvents(SQLiteDatabase db, String mLocationId, String startDateForMonth, String endDateForMonth) {


        List<Events> events = new ArrayList<>();

        // BETWEEN includes both bounds, so a row whose eventValue equals either argument is
        // returned. If the first argument sorts after the second, no row matches.
        // getThisMonthEvents and getWeekEvents run this same query, so only the bounds the caller
        // passes set the range.
        String query = "SELECT id, name, description,eventType, eventValue, locationAddress, startTime, endTime, imageUrl,visibleTo, archived, partnershipExpiryDate, eventCount, meetingLink  FROM events WHERE (visibleTo = 0) AND (archived != 1 OR archived IS NULL OR archived = 0) AND eventValue BETWEEN ? AND ? ORDER BY id DESC ";
        // The two arguments bind in order to the lower and upper placeholders; swapping them turns
        // a valid range into an empty result.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(startDateForMonth), String.valueOf(endDateForMonth)});

        // Mapping matches getCurrentEvents column for column, indexes 0 to 13.
        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {

            do {
                Events event = new Events();

                event.setId(cursor.getInt(0));
                event.setName(cursor.getString(1));
                event.setDescription(cursor.getString(2));
                event.setEventType(cursor.getString(3));
                event.setEventValue(cursor.getString(4));
                event.setLocationAdress(cursor.getString(5));
                event.setEventStartTime(cursor.getString(6));
                event.setEventEndTime(cursor.getString(7));
                event.setImageUrl(cursor.getString(8));
                event.setVisibleTo(cursor.getInt(9));
                event.setArchived(cursor.getInt(10));
                event.setPartnershipExpiryDate(cursor.getString(11));
                event.setEventCount(cursor.getInt(12));
                event.setMeetingLink(cursor.getString(13));

                events.add(event);
            } while (cursor.moveToNext());

        }
        try {
            cursor.close();
        } catch (Exception ignored) {

        }

        try {
            db.endTransaction();
        } catch (Exception ignored) {

        }
        return events;
    }

    //current_month  events
    public static List<Events> getThisMonthEvents(SQLiteDatabase db, String mLocationId, String startDateForMonth, String endDateForMonth) {

        List<Events> events = new ArrayList<>();

        // Identical to the getNextMonthEvents query, newest id first.
        String query = "SELECT id, name, description,eventType, eventValue, locationAddress, startTime, endTime, imageUrl,visibleTo, archived, partnershipExpiryDate, eventCount, meetingLink  FROM events WHERE (visibleTo = 0) AND (archived != 1 OR archived IS NULL OR archived = 0) AND eventValue BETWEEN ? AND ? ORDER BY id DESC ";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(startDateForMonth), String.valueOf(endDateForMonth)});
        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {

            do {
                Events event = new Events();

                event.setId(cursor.getInt(0));
                event.setName(cursor.getString(1));
                event.setDescription(cursor.getString(2));
                event.setEventType(cursor.getString(3));
                event.setEventValue(cursor.getString(4));
                event.setLocationAdress(cursor.getString(5));
                event.setEventStartTime(cursor.getString(6));
                event.setEventEndTime(cursor.getString(7));
                event.setImageUrl(cursor.getString(8));
                event.setVisibleTo(cursor.getInt(9));
                event.setArchived(cursor.getInt(10));
                event.setPartnershipExpiryDate(cursor.getString(11));
                event.setEventCount(cursor.getInt(12));
                event.setMeetingLink(cursor.getString(13));
                events.add(event);
            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Exception ignored) {

        }

        try {
            // Runs after the cursor is closed, as in every list reader.
            db.endTransaction();
        } catch (Exception ignored) {

        }
        return events;
    }

    // week events
    public static List<Events> getWeekEvents(SQLiteDatabase db, String mLocationId, String startDateForWeek, String endDateForWeek) {

        List<Events> events = new ArrayList<>();

        // The same inclusive range query as the month readers, logged before it runs.
        String query = "SELECT id, name, description,eventType, eventValue, locationAddress, startTime, endTime, imageUrl,visibleTo, archived, partnershipExpiryDate,eventCount, meetingLink  FROM events WHERE (visibleTo = 0) AND (archived != 1 OR archived IS NULL OR archived = 0) AND eventValue BETWEEN ? AND ? ORDER BY id DESC ";

        Log.d(TAG, "value:" + query);

        // Start and end bind in that order to the BETWEEN placeholders.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(startDateForWeek), String.valueOf(endDateForWeek)});


        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {

            do {
                Events event = new Events();

                event.setId(cursor.getInt(0));
                event.setName(cursor.getString(1));
                event.setDescription(cursor.getString(2));
                event.setEventType(cursor.getString(3));
                event.setEventValue(cursor.getString(4));
                event.setLocationAdress(cursor.getString(5));
                event.setEventStartTime(cursor.getString(6));
                event.setEventEndTime(cursor.getString(7));
                event.setImageUrl(cursor.getString(8));
                event.setVisibleTo(cursor.getInt(9));
                event.setArchived(cursor.getInt(10));
                event.setPartnershipExpiryDate(cursor.getString(11));
                event.setEventCount(cursor.getInt(12));
                event.setMeetingLink(cursor.getString(13));
                events.add(event);
            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Exception ignored) {

        }

        try {
            db.endTransaction();
        } catch (Exception ignored) {

        }
        return events;
    }

    /**
     * Loads one event with 32 columns mapped, including location, group, fee and hall fields that
     * the list readers skip. Returns null when no row has the id or when any step throws. Unlike
     * the list readers, it does not call endTransaction.
     */
    public static Events getEventData(SQLiteDatabase database, int id) {


        // Because id is an int, only digits and an optional minus sign reach the concatenated SQL.
        String query = "SELECT id, name, description, eventType, eventValue, locationAddress, startTime, endTime, imageUrl, createdAt, locationId, locationName, locationLat, locationLon, eventGroupId, eventGroupDetails, terms, translation, passRequired, availableFor, passFeeType, feesForPartners, feesForNonPartners, feesInUSDForPartners, feesInUSDForNonPartners, passAvailable, hallId, hallInfo,visibleTo, partnershipExpiryDate,eventCount, meetingLink FROM events where id = " + id;

        Cursor cursor = null;
        Events event = null;
        try {
            cursor = database.rawQuery(query, null);
            // Only the first matching row is read, even if several rows share the id.
            if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
                event = new Events();

                event.setId(cursor.getInt(0));
                event.setName(cursor.getString(1));
                event.setDescription(cursor.getString(2));
                event.setEventType(cursor.getString(3));
                event.setEventValue(cursor.getString(4));

                event.setLocationAdress(cursor.getString(5));

                event.setEventStartTime(cursor.getString(6));

                event.setEventEndTime(cursor.getString(7));

                event.setImageUrl(cursor.getString(8));
                // This SELECT orders its columns differently from the insert: createdAt is index 9
                // and locationId index 10, so these positions must track this query's column list,
                // not addEventList's.
                event.setCreatedAt(cursor.getString(9));
                event.setLocationId(cursor.getString(10));
                event.setLocationName(cursor.getString(11));
                event.setLocationLat(cursor.getString(12));
                event.setLocationLon(cursor.getString(13));
                event.setEventGroupId(cursor.getInt(14));

                event.setEventGroupDetails(cursor.getString(15));
                event.setTerms(cursor.getString(16));
                event.setTranslation(cursor.getString(17));
                event.setPassRequired(cursor.getInt(18));
                event.setAvailableFor(cursor.getInt(19));
                event.setPassFeeType(cursor.getInt(20));
                event.setFeesForPartners(cursor.getString(21));
                event.setFeesForNonPartners(cursor.getString(22));
                event.setFeesInUSDForPartners(cursor.getString(23));
                event.setFeesInUSDForNonPartners(cursor.getString(24));
                // passAvailable is read back into the total-pass field written by addEventList.
                event.setTotalPassAvailable(cursor.getInt(25));
                event.setHallId(cursor.getInt(26));
                event.setHallInfo(cursor.getString(27));
                event.setVisibleTo(cursor.getInt(28));
                event.setPartnershipExpiryDate(cursor.getString(29));
                event.setEventCount(cursor.getInt(30));
                event.setMeetingLink(cursor.getString(31));

            }
            // A close failure is only logged, and the event built above is still returned.
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Event", "ERROR " + e.toString());
            }

        } catch (Exception e) {

            e.printStackTrace();
            Log.d("EventDetails", "ERROR 1" + e.toString());
            try {
                cursor.close();
            } catch (Exception e1) {
                e1.printStackTrace();
                Log.d("EventDetails", "ERROR 2" + e1.toString());
            }
        }
        return event;
    }

    /**
     * Returns non-archived events whose eventValue is at or after the given string, newest id
     * first, with no visibleTo filter, so rows of any visibility appear. It also reads the sync
     * and localId columns, which addEventList does not write, and it leaves meetingLink unset.
     */
    public List<Events> getHideEvents(SQLiteDatabase db, String mLocationId, String hideEvents) {

        List<Events> events = new ArrayList<>();

        // The >= comparison includes rows whose eventValue equals the argument.
        String query = "SELECT id, name, description,eventType, eventValue, locationAddress, startTime, endTime, imageUrl,visibleTo, archived, sync, localId, partnershipExpiryDate,eventCount  FROM events WHERE (archived != 1 OR archived IS NULL OR archived = 0) AND eventValue >= ? ORDER BY id DESC ";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(hideEvents)});
        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {

            do {
                Events event = new Events();
                event.setId(cursor.getInt(0));
                event.setName(cursor.getString(1));
                event.setDescription(cursor.getString(2));
                event.setEventType(cursor.getString(3));
                event.setEventValue(cursor.getString(4));
                event.setLocationAdress(cursor.getString(5));
                event.setEventStartTime(cursor.getString(6));
                event.setEventEndTime(cursor.getString(7));
                event.setImageUrl(cursor.getString(8));
                event.setVisibleTo(cursor.getInt(9));
                event.setArchived(cursor.getInt(10));
                // sync and localId take positions 11 and 12, which pushes partnershipExpiryDate to
                // 13 and eventCount to 14.
                event.setSync(cursor.getInt(11));
                event.setLocalId(cursor.getInt(12));
                event.setPartnershipExpiryDate(cursor.getString(13));
                event.setEventCount(cursor.getInt(14));
                events.add(event);
            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Exception ignored) {

        }
        // Ends any open transaction as the other list readers do, discarding failures.
        try {
            db.endTransaction();
        } catch (Exception ignored) {

        }
        return events;
    }
}
