package com.jalrerex.noahmembers.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.jalrerex.noahmembers.DBHandlers.DBDailyManna;
import com.jalrerex.noahmembers.DBHandlers.DBDreamDictionary;
import com.jalrerex.noahmembers.DBHandlers.DBEvent;
import com.jalrerex.noahmembers.DBHandlers.DBThreads;
import com.jalrerex.noahmembers.DBHandlers.DBVideos;
import com.jalrerex.noahmembers.models.DailyManna;
import com.jalrerex.noahmembers.models.Dictionary;
import com.jalrerex.noahmembers.models.Events;
import com.jalrerex.noahmembers.models.Kids;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.ThreadMessage;
import com.jalrerex.noahmembers.models.ThreadModel;
import com.jalrerex.noahmembers.models.Videos;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DatabaseHandler extends SQLiteOpenHelper {

	private static final String TAG = DatabaseHandler.class.getSimpleName();

	// Table name -> column definitions to add / drop on upgrade
	private Map<String, String[]> dbVersionUpdates = new HashMap<>();
	private Map<String, String[]> dbVersionDeletes = new HashMap<>();

	/**
	 * IF NOT EXISTS lets this run against a database that already has the table without failing.
	 */
	String CREATE_LOCATION_TABLE = "CREATE TABLE IF NOT EXISTS locations ( id INTEGER PRIMARY KEY, ministryId INTEGER, locationId TEXT, name TEXT, area TEXT, city TEXT, state TEXT, country TEXT, archived INTEGER)";
	/**
	 * AUTOINCREMENT keeps ids from being reused after deletes. The type name "LONG" contains no
	 * "INT", so created gets NUMERIC affinity rather than INTEGER.
	 */
	String CREATE_QUEUE_TABLE = "CREATE TABLE IF NOT EXISTS queue ( id INTEGER PRIMARY KEY AUTOINCREMENT, endpoint TEXT, method TEXT, params TEXT, source TEXT, sourceId INTEGER, isFileUpload INTEGER, failedCount INTEGER, isPaused INT, ministryId INT, created LONG)";
	String CREATE_LIVEVEIDEOCOUNTRY_TABLE = "CREATE TABLE IF NOT EXISTS liveVideoCountry ( id INTEGER PRIMARY KEY, liveVideoId INTEGER, countryName TEXT, count INTEGER)";

	public List<Members> getSyncMembers(String selectQuery) {
		if (!checkTableExists("members")) {
			createTable("members");
		}

		List<Members> lstData = new ArrayList<Members>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;

		// For a NULL archived, "archived != 1" gives NULL, not true, so the IS NULL test is what
		// keeps rows that were never marked. id > 0 leaves out rows whose id is 0 or negative.
		selectQuery = "SELECT id, firstName, middleName, lastName, mobileNumber, localImageUrl, sync, picture, countryCode, emailId1, profileVerified FROM members WHERE (archived != 1 OR archived IS NULL OR archived = 0) "
				+ "AND id > 0"
				+ " ORDER BY sync ASC, firstName ASC ";
		cursor = db.rawQuery(selectQuery, null);
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					Members model = new Members();
					int cursPos = 0;
					// cursPos walks the columns in SELECT order. Adding or reordering a selected
					// column means changing this sequence to match.
					model.setId(cursor.getInt(cursPos++));
					model.setFirstName(cursor.getString(cursPos++));
					model.setMiddleName(cursor.getString(cursPos++));
					model.setLastName(cursor.getString(cursPos++));
					model.setMemberMobileNumber(cursor.getString(cursPos++));
					model.setLocalImageUrl(cursor.getString(cursPos++));
					model.setSync(cursor.getInt(cursPos++));
					model.setPicture(cursor.getString(cursPos++));
					model.setCountryCode(cursor.getString(cursPos++));
					model.setMemberEmail(cursor.getString(cursPos++));
					model.setProfileVerified(cursor.getInt(cursPos++));
					lstData.add(model);
				} while (cursor.moveToNext());
			}
		}
		try {
			cursor.close();
		} catch (Exception e) {

		}
		try {
			db.endTransaction();
		} catch (Exception e) {

		}
		return lstData;
	}

	public List<Events> getThisMonthEvents(String mintitle, String maxtitle, String ministryFilter) {
		if (!checkTableExists("events")) {
			createTable("events");
		}

		List<Events> lstData = new ArrayList<Events>();
		SQLiteDatabase db = this.getReadableDatabase();
		lstData = DBEvent.getThisMonthEvents(db, mintitle, maxtitle, ministryFilter);
		return lstData;
	}

	public ThreadModel getThreadInfo(int threadID) {
		if (!checkTableExists("threads")) {
			createTable("threads");
		}
		SQLiteDatabase db = this.getReadableDatabase();
		return DBThreads.getThreadInfo(db, threadID);
	}

	public List<ThreadMessage> getThreadMessages(int threadID) {
		if (!checkTableExists("messages")) {
			createTable("messages");
		}
		SQLiteDatabase db = this.getReadableDatabase();
		return DBThreads.getThreadMessages(db, threadID);
	}

	public List<ThreadModel> getThreadsList() {
		if (!checkTableExists("threads")) {
			createTable("threads");
		}
		SQLiteDatabase db = this.getReadableDatabase();
		return DBThreads.getThreadsList(db);
	}

	public List<Events> getTomorrowEvents(String mintitle, String maxtitle) {
		if (!checkTableExists("events")) {
			createTable("events");
		}

		List<Events> lstData = new ArrayList<Events>();
		SQLiteDatabase db = this.getReadableDatabase();
		lstData = DBEvent.getTomorrowEvents(db, mintitle, maxtitle);
		return lstData;
	}

	public Videos getVideoData(int id) {
		if (!checkTableExists("videos")) {
			createTable("videos");
		}
		SQLiteDatabase db = this.getReadableDatabase();
		return DBVideos.getVideoData(db, id);
	}

	public List<Videos> getVideoOfCategory(int categoryDBId, int loggedInMember) {
		if (!checkTableExists("videos")) {
			createTable("videos");
		}

		List<Videos> lstData = new ArrayList<>();
		SQLiteDatabase db = this.getReadableDatabase();
		lstData = DBVideos.getVideoOfCategory(db, categoryDBId, loggedInMember);
		return lstData;
	}

	public List<Videos> getVideos(String memberLanguages) {
		if (!checkTableExists("categories")) {
			createTable("categories");
		}

		if (!checkTableExists("videos")) {
			createTable("videos");
		}

		List<Videos> lstData = new ArrayList<>();
		SQLiteDatabase db = this.getReadableDatabase();
		lstData = DBVideos.getVideos(db, memberLanguages);
		return lstData;
	}

	public Map<Integer, Integer> getVideosPerCategory() {
		if (!checkTableExists("categories")) {
			createTable("categories");
		}
		if (!checkTableExists("videos")) {
			createTable("videos");
		}

		Map<Integer, Integer> modelList = new HashMap<>();
		SQLiteDatabase db = this.getReadableDatabase();
		modelList = DBVideos.getVideosPerCategory(db);
		return modelList;
	}

	public List<Events> getWeekEvents(String mintitle, String maxtitle, String defaultFilter) {
		if (!checkTableExists("events")) {
			createTable("events");
		}

		List<Events> lstData = new ArrayList<Events>();
		SQLiteDatabase db = this.getReadableDatabase();
		lstData = DBEvent.getWeekEvents(db, mintitle, maxtitle, defaultFilter);
		return lstData;
	}

	public boolean isPassBought(int eventId, int memberId) {
		if (!checkTableExists("passes")) {
			createTable("passes");
		}
		Log.d(TAG, "E id => " + eventId + " Mem Id => " + memberId);
		SQLiteDatabase db = this.getReadableDatabase();
		// Same NULL rule as for members: inactive IS NULL keeps rows where inactive was never set.
		// Any single matching active row counts as bought, and a query that throws leaves the
		// result false.
		String query = "SELECT id FROM passes where eventId = " + eventId
				+ " AND memberId = " + memberId
				+ " AND (inactive != 1 OR inactive IS NULL OR inactive = 0)";
		Cursor cursor = null;
		boolean bought = false;
		try {
			cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					bought = true;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			cursor.close();
		} catch (Exception e) {
		}
		return bought;
	}

	/**
	 * A fresh install runs only onCreate, never onUpgrade, so every column listed in
	 * setDbVersionUpdates must also appear in the matching CREATE string. All statements share one
	 * try, so if one throws, the tables after it are not created here. The accessors below call
	 * createTable for their table when checkTableExists reports it missing.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// Creating Table
			db.execSQL(CREATE_MEMBERS_TABLE);
			db.execSQL(CREATE_LOCATION_TABLE);
			db.execSQL(CREATE_QUEUE_TABLE);
			db.execSQL(CREATE_MIN_GROUP_TABLE);
			db.execSQL(CREATE_MINISTRY_TABLE);
			db.execSQL(CREATE_KIDS_TABLE);
			db.execSQL(CREATE_KIDS_CONNECT_TABLE);
			db.execSQL(CREATE_RECEIPTS_TABLE);
			db.execSQL(CREATE_PRAYERS_TABLE);
			db.execSQL(CREATE_DREAM_DICTIONARY_TABLE);
			db.execSQL(CREATE_DREAM_DICTIONARY_CATEGORY_TABLE);
			db.execSQL(CREATE_DAILYMANNA_TABLE);
			db.execSQL(CREATE_DAILYMANNA_CATEGORY_TABLE);
			db.execSQL(CREATE_PRAYER_REQUEST_TABLE);
			db.execSQL(CREATE_PRAYER_WARRIOR_TABLE);
			db.execSQL(CREATE_DAILYCONFESSIONS_TABLE);
			db.execSQL(CREATE_EVENT_TABLE);
			db.execSQL(CREATE_CHANNEL_TABLE);
			db.execSQL(CREATE_CATEGORIES_TABLE);
			db.execSQL(CREATE_VIDEOS_TABLE);
			db.execSQL(CREATE_DASHBOARD_TABLE);
			db.execSQL(CREATE_LIVEVIDEOS_TABLE);
			db.execSQL(CREATE_BIBLE_STUDY_TABLE);
			db.execSQL(CREATE_BIBLE_STUDY_STEPS_TABLE);
			db.execSQL(CREATE_BIBLE_STUDY_STATS_TABLE);
			db.execSQL(CREATE_GALLERY_TABLE);
			db.execSQL(CREATE_LIVEVEIDEOCOUNTRY_TABLE);
			db.execSQL(CREATE_PASSES_TABLE);
			db.execSQL(CREATE_PRAISES_TABLE);
			db.execSQL(CREATE_MEMBERRELATIONS_TABLE);
			db.execSQL(CREATE_SERVICE_REQUEST_TABLE);
			db.execSQL(CREATE_THREADS_TABLE);
			db.execSQL(CREATE_MESSAGES_TABLE);
			db.execSQL(CREATE_BIBLE_COMMENTRY_TABLE);
			db.execSQL(CREATE_BOOK_CATEGORIES_TABLE);
			db.execSQL(CREATE_EBOOKS_TABLE);
			db.execSQL(CREATE_OLDEBOOKS_TABLE);
			db.execSQL(CREATE_OTP_HISTORY_TABLE);
			db.execSQL(CREATE_ADS_TABLE);
			db.execSQL(CREATE_MODULE_NOTIFICATION_TABLE);
			db.execSQL(CREATE_NOAH_PHOTOS_TABLE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(TAG, "******* ******* ***** upgrading database");
		Log.d(TAG, oldVersion + " ===> " + newVersion);
		// Equal versions return here without touching any table.
		if (newVersion == oldVersion) {
			return;
		}
		try {
			if (dbVersionDeletes.size() > 0) {
				Iterator<Map.Entry<String, String[]>> itUpdates = dbVersionDeletes.entrySet().iterator();
				while (itUpdates.hasNext()) {
					Map.Entry pair = itUpdates.next();
					String tableName = (String) pair.getKey();
					String[] colNames = (String[]) pair.getValue();
					// Each column gets its own try, so one failing ALTER does not stop the
					// remaining columns or tables.
					for (int i = 0; i < colNames.length; i++) {
						String col = colNames[i];
						try {
							db.execSQL("ALTER TABLE " + tableName
									+ " DROP COLUMN " + col);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					itUpdates.remove(); // avoids a
										// ConcurrentModificationException
				}
			}

			// Entries are removed as they are applied. A later onUpgrade on this same instance
			// adds nothing unless setDbVersionUpdates runs again.
			if (dbVersionUpdates.size() > 0) {
				Iterator<Map.Entry<String, String[]>> itUpdates = dbVersionUpdates.entrySet().iterator();
				while (itUpdates.hasNext()) {
					Map.Entry pair = itUpdates.next();
					String tableName = (String) pair.getKey();
					String[] colNames = (String[]) pair.getValue();
					for (int i = 0; i < colNames.length; i++) {
						String col = colNames[i];
						try {
							// trim() strips the leading spaces some entries carry, e.g. "
							// memberRelationId INTEGER".
							db.execSQL("ALTER TABLE " + tableName
									+ " ADD COLUMN " + col.trim());
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					itUpdates.remove(); // avoids a
										// ConcurrentModificationException
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setDbVersionDeletes() {
	}

	/**
	 * Each entry is a "name TYPE" pair that onUpgrade appends with ALTER TABLE ADD COLUMN, for
	 * every listed column whatever oldVersion is. A column that already exists makes its own
	 * statement fail, and onUpgrade logs and skips it, so entries can stay in the list across
	 * versions. A second put for the same table replaces its earlier array. This has to run before
	 * the first getReadableDatabase or getWritableDatabase call opens an older file. Otherwise the
	 * map is empty and the upgrade adds nothing.
	 */
	public void setDbVersionUpdates() {
		dbVersionUpdates.put("members", new String[] {
				"partnershipExpireOn TEXT",
				"isLeader INTEGER",
				"isPrayerWarrior INTEGER",
				" memberRelationId INTEGER",
				"memberRelationInfo TEXT",
				"isPassScanner INTEGER",
				"isBusCoordinator INTEGER",
				"profileVerified INTEGER",
				"passportNumber TEXT",
				"voterId TEXT",
				"drivingLicense TEXT",
				"currentAddress TEXT",
				"currentName TEXT",
				"currentArea TEXT",
				"currentCity TEXT",
				"currentLocationId TEXT",
				"currentState TEXT",
				"currentCountry TEXT",
				"currentLat TEXT",
				"currentLng TEXT",
				"whatsAppBirthdayWish TEXT",
				"whatsAppAnniversaryWish TEXT"
		});

		dbVersionUpdates.put("prayers", new String[] { "prayCount INTEGER",
				"visibleTo INTEGER",
				"isFavorite INTEGER",
				"contentLanguage INTEGER",
				"published INTEGER",
				"publishedDate TEXT",
				"publishedTimestamp INTEGER"});

		dbVersionUpdates.put("dictionary", new String[] { "dictionaryCount INTEGER",
				"visibleTo INTEGER",
				"isFavorite INTEGER",
				"isFeatured INTEGER",
				"categoryId INTEGER",
				"published INTEGER",
				"publishedDate TEXT",
				"publishedTimestamp INTEGER"});

		dbVersionUpdates.put("dailyManna", new String[] { "archived INTEGER",

				"publishedTimestamp INTEGER",
				"counter INTEGER", "visibleTo INTEGER",
				"isConfession INTEGER",
				"comments INTEGER", "likes INTEGER",
				"likedByMe INTEGER",
				"mediaType INTEGER", "video TEXT",
				"youtubeUrl TEXT",
				"youtubeId TEXT",
				"youtubeThumbnail TEXT",

				"categoryIds TEXT",
				"contentLanguage INTEGER"});

		dbVersionUpdates.put("prayerRequests", new String[] { "memberName TEXT",
				"closed INTEGER",
				"closedBy INTEGER",
				"closedOn TEXT",
				"isApproved INTEGER",
				"type INTEGER"});

		dbVersionUpdates.put("receipts", new String[] { " donationDate TEXT",
				"isHidden INTEGER",
				"eventId INTEGER",
				"eventName TEXT",
				"isHiddenByMember INTEGER",
				"amount DOUBLE" });

		dbVersionUpdates.put("dailyConfessions",
				new String[] { "visibleTo INTEGER",
						"isFavorite INTEGER",
						"contentLanguage INTEGER"
				});

		dbVersionUpdates.put("kidsConnect", new String[] { "kidLocalId INTEGER" });

		dbVersionUpdates.put("events", new String[] { "eventGroupId INTEGER",
				"eventGroupDetails TEXT",
				"terms TEXT",
				"translation TEXT",
				"passRequired INTEGER",
				"availableFor INTEGER",
				"passFeeType INTEGER",
				"feesForPartners TEXT",
				"feesForNonPartners TEXT",
				"feesInUSDForPartners TEXT",
				"feesInUSDForNonPartners TEXT",
				"passAvailable INTEGER",
				"hallId INTEGER",
				"hallInfo TEXT",
				"visibleTo INTEGER",
				"partnershipExpiryDate TEXT",
				"eventCount INTEGER",
				"meetingLink TEXT"
		});

		dbVersionUpdates.put("chats", new String[] { "isRead INTEGER" });

		dbVersionUpdates.put("videos", new String[] {
				"views INTEGER",
				"comments INTEGER",
				"showInExternal INTEGER",
				"likes INTEGER",
				"likedByMe INTEGER",
				"landscapeImage TEXT",
				"portraitImage TEXT",
				"orderValue INTEGER"
		});

		dbVersionUpdates.put("categories", new String[] { "photo TEXT",
				"videoCount INTEGER",
				"minAmountUSD TEXT",
				"contentLanguage INTEGER"});

		dbVersionUpdates.put("memberRelation", new String[] {
				"memberIdBInfo TEXT",
				"relationName TEXT",
				"countryCode INTEGER",
				"mobileNumber TEXT"
		});

		dbVersionUpdates.put("liveVideos", new String[] { "type INTEGER",
				"minDonationAmount TEXT", "minDonationAmountUSD TEXT",
				" comments INTEGER",
				"likes INTEGER",
				"likedByMe INTEGER" });

		dbVersionUpdates.put("praises", new String[] { "contentLanguage INTEGER" });

		dbVersionUpdates.put("messages", new String[] {
				"isFromMinistry INTEGER",
				"creatorInfo TEXT",
				"broadcastId INTEGER",
				"broadcastInfo TEXT",
				"replyInfo TEXT",
				"attachments TEXT",
				"localUrl TEXT",
				"liveUrl TEXT"
		});

		dbVersionUpdates.put("EBooks", new String[] { "language TEXT",
				"minDonationAmt TEXT", "minAmountUSD TEXT",
				"localPath TEXT", "author TEXT",
				"totalLikes INTEGER", "totalviewed INTEGER",
				"categoryIds TEXT",
				"contentLanguage INTEGER"});

		dbVersionUpdates.put("bookCategories",
				new String[] { "contentLanguages INTEGER" });

		dbVersionUpdates.put("bibleStudy", new String[] { "donationAmountUSD INTEGER" });

		dbVersionUpdates.put("dailyMannaCategory",
				new String[] { "color TEXT" });

		dbVersionUpdates.put("dashboardImage", new String[] {
				"orderValue INTEGER",
				"contentLanguage INTEGER"});

		dbVersionUpdates.put("moduleNotifications", new String[] {
				"id INTEGER",
				"bookId INTEGER",
				"notificationId INTEGER"});

		dbVersionUpdates.put("dictionaryCategory", new String[] {
				"contentLanguage INTEGER"});

		dbVersionUpdates.put("noahPhotos", new String[] {
				"month INTEGER",
				"year INTEGER",
				"downloadUrl TEXT",
				"geoLocationId INTEGER",
				"locationName TEXT",
				"photoUrl TEXT"});

		dbVersionUpdates.put("prayerWarrior", new String[] {
				"backgroundImageId INTEGER",
				"backgroundImagePath TEXT",
				"backgroundImageContent TEXT",
				"seconds DOUBLE"});

		dbVersionUpdates.put("serviceRequest", new String[] {
				"zoomLink TEXT",
				"zoomMeetingPassword TEXT",
				"zoomMeetingId TEXT"
		});
	}

	public void updateDailyMannaList(List<DailyManna> models) {
		if (!checkTableExists("dailyManna")) {
			createTable("dailyManna");
		}

		Log.d(TAG+":MANNA", "Update Response Size -> " + models.size());

        SQLiteDatabase db = this.getWritableDatabase();
        DBDailyManna.updateDailyMannaList(db, models);
	}

    public void updateDictionarys(List<Dictionary> models) {
		if (!checkTableExists("dictionary")) {
			createTable("dictionary");
		}

        SQLiteDatabase db = this.getWritableDatabase();
        DBDreamDictionary.updateDictionarys(db, models);
    }

    public long updateKid(Kids model) {
		if (!checkTableExists("kids")) {
			createTable("kids");
		}

        SQLiteDatabase db;
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", model.getId());
        values.put("salutation", model.getSalutation());
        values.put("firstName", model.getFirstName());
        values.put("middleName", model.getMiddleName());
        values.put("lastName", model.getLastName());
        values.put("gender", model.getGender());
        values.put("bloodGroup", model.getBloodGroup());

        values.put("dateOfBirth",
                model.getDateofBirth());
        values.put("createdBy",
                model.getCreatedBy());

        values.put("createdAt",
                model.getCreatedAt());
        values.put("localImageUrl",
                model.getLocalImageUrl());
        values.put("picture",
                model.getPicture());
        // The row is matched on localId, not id, and id itself is overwritten from the model. The
        // return value is the number of rows changed, 0 when no row has that localId.
        long affRows = db.update("kids",
                values, "localId=" + model.getLocalId(), null);
        Log.d(TAG, "INSERTED member ID -> " + affRows);

        return affRows;
    }

    public void updateKids(List<Kids> models) {
		try {
			if (!checkTableExists("kids")) {
				createTable("kids");
			}

			// Open the database for writing
			SQLiteDatabase db = this.getWritableDatabase();

			// INSERT OR REPLACE deletes any existing row that conflicts on a unique key and then
			// inserts the new one, so columns not in this list fall back to their defaults. Bind
			// indexes 1 to 14 follow this column list, not the table's column order.
			String updateString = " INSERT OR REPLACE INTO kids ( salutation, firstName, middleName, lastName, gender, bloodGroup, dateOfBirth, picture, localImageUrl,  createdBy ,createdAt, id, localId,  sync) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

			// Compile the insert string into a SQLiteStatement
			SQLiteStatement insert = db.compileStatement(updateString);

			// Begin a transaction
			db.beginTransaction();
			for (int i = 0; i < models.size(); i++) {

				// One compiled statement is reused for every row. Clearing drops the previous
				// row's values before the new ones are bound.
				insert.clearBindings();

				// bindString throws on null, so each string field must be non-null. The exception
				// ends the loop at that row.
				insert.bindString(1, models.get(i).getSalutation());
				insert.bindString(2, models.get(i).getFirstName());
				insert.bindString(3, models.get(i).getMiddleName());
				insert.bindString(4, models.get(i).getLastName());
				insert.bindString(5, models.get(i).getGender());
				insert.bindString(6, models.get(i).getBloodGroup());
				insert.bindString(7, models.get(i).getDateofBirth());
				insert.bindString(8, models.get(i).getPicture());
				insert.bindString(9, models.get(i).getLocalImageUrl());
				insert.bindLong(10, models.get(i).getCreatedBy());
				insert.bindString(11, models.get(i).getCreatedAt());
				insert.bindLong(12, models.get(i).getId());
				insert.bindLong(13, models.get(i).getLocalId());
				insert.bindLong(14, models.get(i).isSync());
				insert.execute();
			}

			db.setTransactionSuccessful();
			db.endTransaction();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
