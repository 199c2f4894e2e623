package com.jalrerex.noahmembers.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.jalrerex.noahmembers.DBHandlers.DBDailyPrayers;
import com.jalrerex.noahmembers.DBHandlers.DBEBooks;
import com.jalrerex.noahmembers.DBHandlers.DBNoahPhotos;
import com.jalrerex.noahmembers.DBHandlers.DBPraises;
import com.jalrerex.noahmembers.DBHandlers.DBPrayerWarriors;
import com.jalrerex.noahmembers.DBHandlers.DBReceipts;
import com.jalrerex.noahmembers.DBHandlers.DBServiceRequest;
import com.jalrerex.noahmembers.DBHandlers.DBThreads;
import com.jalrerex.noahmembers.DBHandlers.DBVideos;
import com.jalrerex.noahmembers.models.EBooks;
import com.jalrerex.noahmembers.models.Ministry;
import com.jalrerex.noahmembers.models.ModuleNotications;
import com.jalrerex.noahmembers.models.NoahPhoto;
import com.jalrerex.noahmembers.models.OtpHistory;
import com.jalrerex.noahmembers.models.Pass;
import com.jalrerex.noahmembers.models.Praises;
import com.jalrerex.noahmembers.models.PrayerRequestModel;
import com.jalrerex.noahmembers.models.Prayers;
import com.jalrerex.noahmembers.models.Queue;
import com.jalrerex.noahmembers.models.Receipts;
import com.jalrerex.noahmembers.models.ServiceRequest;
import com.jalrerex.noahmembers.models.ThreadMessage;
import com.jalrerex.noahmembers.models.ThreadModel;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Tables are created on first use: each public write method checks for its table before touching
 * it.
 */
public final class DatabaseHandler extends SQLiteOpenHelper{
	private static final String TAG = DatabaseHandler.class.getSimpleName();
	/**
	 * Used only to log the content values of updates to the kids table.
	 */
	Gson gson = new Gson();

	public void addMinistry(List<Ministry> listMinistry){
		if(!checkTableExists("ministry")){
			createTable("ministry");
		}

		SQLiteDatabase db = this.getWritableDatabase();
		// There are twenty placeholders but only eighteen bindings below, so after clearBindings
		// minPartnershipKey and perdayParnership are written as NULL for every row. INSERT OR
		// REPLACE replaces any row that clashes on a unique key instead of failing.
		String sql = "INSERT OR REPLACE INTO ministry ( id, name, country, email, phoneNumber, createdBy, createdAt, updatedAt, archived, archivedAt, archivedBy, color, countryCode, address, plivoKey, mailgunKey, razorpayKey, picture, minPartnershipKey,perdayParnership) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
		SQLiteStatement statement = db.compileStatement(sql);
		db.beginTransaction();
		for (int i = 0; i < listMinistry.size(); i++){
			if(listMinistry.get(i) != null){
				statement.clearBindings();
				statement.bindLong(1, listMinistry.get(i).getId());
				// bindString rejects null with IllegalArgumentException, so every string getter
				// bound in this loop must return a non-null value.
				statement.bindString(2, listMinistry.get(i).getName());
				statement.bindString(3, listMinistry.get(i).getCountry());
				statement.bindString(4, listMinistry.get(i).getEmail());
				statement.bindString(5, listMinistry.get(i).getPhone());
				statement.bindLong(6, listMinistry.get(i).getCreatedBy());
				statement.bindString(7, listMinistry.get(i).getCreatedAt());
				statement.bindString(8, listMinistry.get(i).getUpdatedAt());
				statement.bindLong(9, listMinistry.get(i).getArchived());
				statement.bindString(10, listMinistry.get(i).getArchivedAt());
				statement.bindLong(11, listMinistry.get(i).getArchivedBy());
				statement.bindString(12, listMinistry.get(i).getColor());
				statement.bindString(13, listMinistry.get(i).getCountryCode());
				statement.bindString(14, listMinistry.get(i).getAddress());
				statement.bindString(15, listMinistry.get(i).getPlivoKey());
				statement.bindString(16, listMinistry.get(i).getMailgunKey());
				statement.bindString(17, listMinistry.get(i).getRazorpayKey());
				statement.bindString(18, listMinistry.get(i).getPicture());
				statement.execute();
			}
		}
		// Marking the transaction successful before endTransaction commits the whole batch at
		// once. Without it, endTransaction rolls every row back.
		db.setTransactionSuccessful();
		db.endTransaction();
	}


	public void addNoahPhotos(ArrayList<NoahPhoto> organisations) {
		if(!checkTableExists("noahPhotos")){
			Log.d(TAG+":VIDEO", "TABLE NOT PRESENT");
			createTable("noahPhotos");
		}
		DBNoahPhotos.addNoahPhotos(this.getWritableDatabase(), organisations);
	}


	public long addNotification(ModuleNotications moduleNotications){

		Log.d("Notificationn", "in a databaseHelper");
		if(!checkTableExists("moduleNotifications")){
			createTable("moduleNotifications");
		}

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("title", moduleNotications.getTitle());
		values.put("message", moduleNotications.getMessage());
		values.put("componentId", moduleNotications.getComponentId());
		values.put("component", moduleNotications.getCompoenent());
		values.put("createdOn", moduleNotications.getCreatedOn());
		values.put("bookId", moduleNotications.getBookId());
		values.put("notificationId", moduleNotications.getNotificationId());

		// insert returns -1 when the row could not be written, and callers receive that value
		// unchanged.
		Long id = db.insert("moduleNotifications", null, values);
		Log.d(TAG, "INSERTED notificationQueue ID -> "+id);

		return id;

	}

	public void addOldEBooks(final EBooks ebooks){
		if(!checkTableExists("oldEBooks")){
			Log.d(TAG+":VIDEO", "TABLE NOT PRESENT");
			createTable("oldEBooks");
		}

		DBEBooks.addOldEBooks(this.getWritableDatabase(), ebooks);
	}

	public long addOtpHistory(OtpHistory otpHistory){

		if(!checkTableExists("otpHistory")){
			createTable("otpHistory");
		}

		// The OTP value itself is kept out of the log
		Log.d(TAG, "otpHistory:: memberId -> "+otpHistory.getMemberId());

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("memberId",otpHistory.getMemberId());
		values.put("firstName",otpHistory.getFirstName());
		values.put("middleName",otpHistory.getMiddleName());
		values.put("lastName",otpHistory.getLastName());
		values.put("profilePicture",otpHistory.getProfilePicture());
		values.put("otpValue",otpHistory.getOtpValue());
		values.put("eventId", otpHistory.getEventId());
		values.put("phoneNumber", otpHistory.getPhoneNumber());
		values.put("memberName", otpHistory.getMemberName());
		values.put("createdOn", otpHistory.getCreatedOn());

		Long id = db.insert("otpHistory", null, values);
		Log.d(TAG, "INSERTED member ID -> "+id);


		return id;
	}

	public void addPasses(List<Pass> listPasses){
		if(!checkTableExists("passes")){
			createTable("passes");
		}

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = "INSERT OR REPLACE INTO passes (id, ministryId, memberId, memberPartnershipExpiry, eventId, eventPlanId, eventSeatId, type, passCost, passCurrency, inactive, seatLabel, createdBy, created, updated, archived, passIsUsed, passIsUsedTime, passIsUsedEmployeeId, receiptId, updatedBy, archivedBy, archivedOn, eventInfo ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
		SQLiteStatement statement = db.compileStatement(sql);
		db.beginTransaction();
		for (int i = 0; i < listPasses.size(); i++){
			if(listPasses.get(i) != null){
				statement.clearBindings();
				statement.bindLong(1, listPasses.get(i).getId());
				statement.bindLong(2, listPasses.get(i).getMinistryId());
				statement.bindLong(3, listPasses.get(i).getMemberId());
				statement.bindString(4, listPasses.get(i).getMemberPartnershipExpiry());
				statement.bindLong(5, listPasses.get(i).getEventId());
				statement.bindLong(6, listPasses.get(i).getEventPlanId());
				statement.bindLong(7, listPasses.get(i).getEventSeatId());
				statement.bindLong(8, listPasses.get(i).getType());
				statement.bindString(9, listPasses.get(i).getPassCost());
				statement.bindString(10, listPasses.get(i).getPassCurrency());
				statement.bindLong(11, listPasses.get(i).getInactive());
				statement.bindString(12, listPasses.get(i).getSeatLabel());
				statement.bindLong(13, listPasses.get(i).getCreatedBy());
				statement.bindString(14, listPasses.get(i).getCreated());
				statement.bindString(15, listPasses.get(i).getUpdated());
				statement.bindLong(16, listPasses.get(i).getArchived());
				statement.bindLong(17, listPasses.get(i).getPassIsUsed());
				statement.bindString(18, listPasses.get(i).getPassIsUsedTime());
				statement.bindLong(19, listPasses.get(i).getPassIsUsedEmployeeId());
				statement.bindLong(20, listPasses.get(i).getReceiptId());
				statement.bindLong(21, listPasses.get(i).getUpdatedBy());
				statement.bindLong(22, listPasses.get(i).getArchivedBy());
				statement.bindString(23, listPasses.get(i).getArchivedOn());
				statement.bindString(24, listPasses.get(i).getEventInfo());
				statement.execute();
			}
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}


	public void addPraiseList(final  List<Praises> praisesList){
		if(!checkTableExists("praises")){
			createTable("praises");
		}

		DBPraises.addPraiseList(this.getWritableDatabase(), praisesList);
	}


	public void addPrayerRequests(final List<PrayerRequestModel> requests){
		if(!checkTableExists("prayerRequests")){
			createTable("prayerRequests");
		}

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "INSERT OR REPLACE INTO prayerRequests (id, ministryId, memberId, content, prayerCount, urgentCount, reportedCount, createdBy, createdOn, updatedBy, updatedOn, isArchived, memberName, closed, closedBy, closedOn, isApproved, type) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
		SQLiteStatement statement = db.compileStatement(sql);
		db.beginTransaction();
		// Each element must be non-null. A null entry throws on its first getter call.
		for (int i = 0; i < requests.size(); i++){
			statement.clearBindings();
			statement.bindLong(1,requests.get(i).getId());
			statement.bindLong(2,requests.get(i).getMinistryId());
			statement.bindLong(3,requests.get(i).getMemberId());
			statement.bindString(4,requests.get(i).getContent());
			statement.bindLong(5,requests.get(i).getPrayerCount());
			statement.bindLong(6,requests.get(i).getUrgentCount());
			statement.bindLong(7,requests.get(i).getReportedCount());
			statement.bindLong(8,requests.get(i).getCreatedBy());
			statement.bindString(9,requests.get(i).getCreatedOn());
			statement.bindLong(10, requests.get(i).getUpdatedBy());
			statement.bindString(11, requests.get(i).getUpdatedOn());
			statement.bindLong(12, requests.get(i).getIsArchived());
			statement.bindString(13, requests.get(i).getMemberName());
			statement.bindLong(14, requests.get(i).getClosed());
			statement.bindLong(15, requests.get(i).getClosedBy());
			statement.bindString(16, requests.get(i).getClosedOn());
			statement.bindLong(17, requests.get(i).getIsApproved());
			statement.bindLong(18, requests.get(i).getType());
			statement.execute();
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}


	public void addPrayerWarrior(final List<PrayerRequestModel> list){
		if(!checkTableExists("prayerWarrior")){
			createTable("prayerWarrior");
		}

		DBPrayerWarriors.addPrayerWarrior(this.getWritableDatabase(), list);
	}


	public void addPrayers(final List<Prayers> prayerList){
		if(!checkTableExists("prayers")){
			createTable("prayers");
		}
		DBDailyPrayers.addPrayers(this.getWritableDatabase(), prayerList);
	}

	public void addReceipts(List<Receipts> listReceipts){
		// Any failure, including table creation, is printed and swallowed, so callers get no
		// signal.
		try{
			if(!checkTableExists("receipts")){
				createTable("receipts");
			}
			DBReceipts.addReceipts(this.getWritableDatabase(), listReceipts);

		}catch (Exception e){
			e.printStackTrace();
		}

	}

	public void addServiceRequestList(final List<ServiceRequest> requestList){
		if(!checkTableExists("serviceRequest")){
			createTable("serviceRequest");
		}

		Log.d(TAG+":ServiceRequest", "Add Response Size -> "+requestList.size());
		DBServiceRequest.addServiceRequestList(this.getWritableDatabase(), requestList);
	}



	public long addThreadMessage(final ThreadMessage message){
		if(!checkTableExists("messages")){
			createTable("messages");
		}

		return DBThreads.addThreadMessage(this.getWritableDatabase(), message);
	}

	public void addThreadMessages(final List<ThreadMessage> messages){
		if(!checkTableExists("messages")){
			createTable("messages");
		}
		DBThreads.addThreadMessages(this.getWritableDatabase(), messages);
	}

	public void addThreadsList(final List<ThreadModel> threadModels){

		if(!checkTableExists("threads")){
			createTable("threads");
		}

		DBThreads.addThreadsList(this.getWritableDatabase(), threadModels);
	}

	public void addToPostQueue(List<Queue> queues) {
		if (!checkTableExists("queue"))
			createTable("queue");

		SQLiteDatabase db = getWritableDatabase();

		String sql = "INSERT OR REPLACE INTO queue (method,endpoint,params,source,sourceId,isFileUpload,isPaused,created) VALUES (?,?,?,?,?,?,?,?);";
		SQLiteStatement statement = db.compileStatement(sql);

		db.beginTransaction();

		for (int i = 0; i < queues.size(); i++) {
			if (queues.get(i) != null) {
				statement.clearBindings();

				// This is taken per row in epoch milliseconds, so rows of one batch can carry
				// created values a few milliseconds apart. id is not in the column list, so its
				// value comes from the table definition.
				long nowMili = (new Date()).getTime();

				statement.bindString(1, queues.get(i)
						.getMethod());
				statement.bindString(2, queues.get(i)
						.getEndpoint());
				statement.bindString(3, queues.get(i)
						.getParams());
				statement.bindString(4, queues.get(i)
						.getSource());
				statement.bindLong(5, queues.get(i)
						.getSourceId());
				statement.bindLong(6, queues.get(i)
						.getIsFileUpload());
				statement.bindLong(7, queues.get(i)
						.getIsPaused());
				statement.bindLong(8, nowMili);

				statement.execute();
			}
		}

		db.setTransactionSuccessful();

		db.endTransaction();

	}

	public void addVideos(final List<Videos> videosList){
		if(!checkTableExists("videos")){
			Log.d(TAG+":VIDEO", "TABLE NOT PRESENT");
			createTable("videos");
		}

		DBVideos.addVideos(this.getWritableDatabase(), videosList);
	}

	/**
	 * Returns true only when sqlite_master already lists the table. When it is missing, the table
	 * is created here and false is still returned, so callers that create on false call
	 * createTable a second time for the same name. Any exception during the check also yields
	 * false.
	 */
	public boolean checkTableExists(String table) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db
				.rawQuery(
						"SELECT name FROM sqlite_master WHERE type='table' AND name=?",
						new String[]{table});

		try {

			if (cursor.getCount() > 0) {
				return true;
			}
			createTable(table);
		} catch (Exception e) {
			return false;
		} finally {
			try {
				cursor.close();
			} catch (Exception e) {
			}
			try {
				// endTransaction throws when no transaction is open on this thread, and the empty
				// catch absorbs that. This finally block also runs on the true return.
				db.endTransaction();
			} catch (Exception e) {
			}
		}
		try {
			db.endTransaction();
		} catch (Exception e) {
		}
		return false;
	}

	public void deleteAllEbookCategories()
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String TABLE = "bookCategories";
		try{
			// SQLite accepts the single-quoted name as a table identifier. A missing table makes
			// the DELETE throw, which is only logged. DROP TABLE IF EXISTS then succeeds either
			// way.
			db.execSQL("DELETE FROM '"+TABLE+"'");
			Log.d(TAG, "TABLE EMPTIED => "+TABLE);
		}catch (Exception e)
		{
			Log.d(TAG, "TABLE EMPTIED FAILED => "+TABLE);
			e.printStackTrace();
		}

		try{
			db.execSQL("DROP TABLE IF EXISTS '"+TABLE+"'");
			Log.d(TAG, "TABLE DROPPED => "+TABLE);
		}catch (Exception e)
		{
			Log.d(TAG, "TABLE DROPPED FAILED => "+TABLE);
			e.printStackTrace();
		}


	}
	public void deleteAllEbooks(){
		SQLiteDatabase db = this.getReadableDatabase();
		String TABLE = "EBooks";
		try{
			db.execSQL("DELETE FROM '"+TABLE+"'");
			Log.d(TAG, "TABLE EMPTIED => "+TABLE);
		}catch (Exception e)
		{
			Log.d(TAG, "TABLE EMPTIED FAILED => "+TABLE);
			e.printStackTrace();
		}

		try{
			db.execSQL("DROP TABLE IF EXISTS '"+TABLE+"'");
			Log.d(TAG, "TABLE DROPPED => "+TABLE);
		}catch (Exception e)
		{
			Log.d(TAG, "TABLE DROPPED FAILED => "+TABLE);
			e.printStackTrace();
		}
	}



	public int deleteNotification(int id){

		if(!checkTableExists("moduleNotifications")){
			createTable("moduleNotifications");
		}

		getWritableDatabase();

		// The id is matched against componentId, not notificationId, so every notification row for
		// that component is removed. Returns the deleted row count, or -1 if the delete failed.
		return deleteQuery("moduleNotifications", "componentId = " + id);
	}

	public void deleteOtpHistory(){
		if(!checkTableExists("otpHistory")){
			createTable("otpHistory");
		}

		SQLiteDatabase db = getWritableDatabase();
		SimpleDateFormat sdf;

		// The cutoff is exactly 24 hours before now in the default time zone. For example, a call
		// at 09:15:00 removes rows whose createdOn is at or before 09:15:00 on the previous day.
		// The comparison is on text, so it only orders correctly when createdOn uses this same
		// zero-padded format.
		final String format_datetime = "yyyy-MM-dd HH:mm:ss";
		sdf = new SimpleDateFormat(format_datetime);
		Calendar c = Calendar.getInstance();
		c.add(Calendar.HOUR_OF_DAY, -24);
		String beforeDay = sdf.format(c.getTime());

		try {
			db.delete("otpHistory", "createdOn <= '"+beforeDay+"'",null);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public int deleteParent(int memberId, int kidId){
		if(!checkTableExists("kidsConnect")){
			createTable("kidsConnect");
		}

		// Stays 0 when the delete throws, which looks the same as finding no matching row.
		int responseId = 0;

		SQLiteDatabase db = getWritableDatabase();
		try {
			responseId = db.delete("kidsConnect", "memberId = " + memberId + " AND kidId = " + kidId, null);
			Log.d(TAG, "responseId deleteParent"+responseId);
		}catch (Exception e){
			e.printStackTrace();
		}
		return responseId;
	}





	/**
	 * Returns the number of deleted rows, or -1 when the delete throws. The where text is used as
	 * given, and a null where deletes every row in the table.
	 */
	public int deleteQuery(String table, String where) {

		if (table.equals("kidsConnect")) {
			Log.d(TAG+":KIDS", "************ DELETE");
			Log.d(TAG+":KIDS", "KIDS CONNECT");
			Log.d(TAG+":KIDS", where);
		}

		int returns = -1;

		if (!checkTableExists(table)) {
			createTable(table);
		}
		SQLiteDatabase db = getWritableDatabase();
		try {
			returns = db.delete(table, where, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			db.endTransaction();
		} catch (Exception e) {
		}

		return returns;
	}

	public void deleteQueueData(final int id){
		if (!checkTableExists("queue")) {
			createTable("queue");
		}

		SQLiteDatabase db = getWritableDatabase();

		try {
			db.delete("queue", "id = " + id, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			db.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Empties and drops every table except sqlite_sequence, which SQLite maintains itself. A
	 * failure on one table is logged and the loop moves on to the next.
	 */
	public void destroy(final Context context) {

		SQLiteDatabase db = getWritableDatabase();

		Cursor c = db
				.rawQuery(
						"SELECT name FROM sqlite_master WHERE type='table'",
						null);

		Log.d(TAG, c.getCount()+" Total Tables");
		try {
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					String q = "";
					Log.d(TAG, "TABLE NAME => " + c.getString(0));
					// matches is a full regular-expression match, so only a table named exactly
					// sqlite_sequence is skipped.
					if (c.getString(0).matches("sqlite_sequence")) {

					} else {
						try{
							q = "DELETE FROM " + c.getString(0);
							db.execSQL(q);
							Log.d(TAG, "TABLE EMPTIED => " + c.getString(0));
						}catch (Exception e)
						{
							Log.d(TAG, "TABLE EMPTIED FAILED => " + c.getString(0));
							e.printStackTrace();


						}
						try{
							q = "DROP TABLE IF EXISTS '" + c.getString(0) + "'";
							db.execSQL(q);
							Log.d(TAG, "TABLE DROPPED => " + c.getString(0));
						}catch (Exception e)
						{
							Log.d(TAG, "TABLE DROPPED FAILED => " + c.getString(0));
							e.printStackTrace();
						}
					}
				} while (c.moveToNext());
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();

			try {
				c.close();
			} catch (Exception e1) {
			}
		}

		try {
			db.endTransaction();
		} catch (Exception e) {

		}
	}

	/**
	 * Returns the number of updated rows, or -1 when the update throws. The result of
	 * checkTableExists is not needed because that call already creates a missing table.
	 */
	public int exeUpdateQuery(String table, ContentValues cvs, String where) {
		if (table.equals("kids")) {
			Log.d(TAG+":KIDS", "************ UPDATE");
			Log.d(TAG+":KIDS", gson.toJson(cvs));

			Log.d(TAG+":KIDS", where);
		}
		int returns = -1;
		checkTableExists(table);
		SQLiteDatabase db = getWritableDatabase();
		try {
			returns = db.update(table, cvs, where, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			db.endTransaction();
		} catch (Exception e) {
		}
		return returns;
	}



}
