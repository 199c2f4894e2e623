package com.jalrerex.noahmembers.helpers;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.DBHandlers.DBBibleCommentary;
import com.jalrerex.noahmembers.DBHandlers.DBBibleStudy;
import com.jalrerex.noahmembers.DBHandlers.DBBookCategories;
import com.jalrerex.noahmembers.DBHandlers.DBCategories;
import com.jalrerex.noahmembers.DBHandlers.DBChat;
import com.jalrerex.noahmembers.DBHandlers.DBConfession;
import com.jalrerex.noahmembers.DBHandlers.DBDailyManna;
import com.jalrerex.noahmembers.DBHandlers.DBDailyMannaCategory;
import com.jalrerex.noahmembers.DBHandlers.DBDashboard;
import com.jalrerex.noahmembers.DBHandlers.DBDreamDictionary;
import com.jalrerex.noahmembers.DBHandlers.DBEBooks;
import com.jalrerex.noahmembers.DBHandlers.DBEvent;
import com.jalrerex.noahmembers.DBHandlers.DBMembers;
import com.jalrerex.noahmembers.models.Ads;
import com.jalrerex.noahmembers.models.BibleCommentary;
import com.jalrerex.noahmembers.models.BibleStudy;
import com.jalrerex.noahmembers.models.BibleStudyStat;
import com.jalrerex.noahmembers.models.BibleStudyStep;
import com.jalrerex.noahmembers.models.BooksCategory;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.Chat;
import com.jalrerex.noahmembers.models.DailyConfessions;
import com.jalrerex.noahmembers.models.DailyManna;
import com.jalrerex.noahmembers.models.DailyMannaCategories;
import com.jalrerex.noahmembers.models.Dashboard;
import com.jalrerex.noahmembers.models.Dictionary;
import com.jalrerex.noahmembers.models.DictionaryCategory;
import com.jalrerex.noahmembers.models.EBooks;
import com.jalrerex.noahmembers.models.Events;
import com.jalrerex.noahmembers.models.GalleryItem;
import com.jalrerex.noahmembers.models.Groups;
import com.jalrerex.noahmembers.models.TVListing;
import java.util.List;

/**
 * Tables are not all created up front: each add method first checks that its table exists and
 * creates it on demand, then writes. A new table therefore needs both a CREATE string and a
 * matching case in createTable.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {
   private static final String TAG = DatabaseHandler.class.getSimpleName();

    // Locations
    String CREATE_LOCATION_TABLE = "CREATE TABLE IF NOT EXISTS locations ( id INTEGER PRIMARY KEY, ministryId INTEGER, locationId TEXT, name TEXT, area TEXT, city TEXT, state TEXT, country TEXT, archived INTEGER)";

    // Queue Table
    String CREATE_QUEUE_TABLE = "CREATE TABLE IF NOT EXISTS queue ( id INTEGER PRIMARY KEY AUTOINCREMENT, endpoint TEXT, method TEXT, params TEXT, source TEXT, sourceId INTEGER, isFileUpload INTEGER, failedCount INTEGER, isPaused INT, ministryId INT, created LONG)";

    // Live Video Country Distribution
    String CREATE_LIVEVEIDEOCOUNTRY_TABLE = "CREATE TABLE IF NOT EXISTS liveVideoCountry ( id INTEGER PRIMARY KEY, liveVideoId INTEGER, countryName TEXT, count INTEGER)";

    // Member Relations
    String CREATE_MEMBERRELATIONS_TABLE = "CREATE TABLE IF NOT EXISTS memberRelation" +
            "( id INTEGER PRIMARY KEY, " +
            "ministryId INTEGER, " +
            "memberIdA INTEGER, " +
            "memberIdB INTEGER, " +
            "relationshipA2B INTEGER, " +
            "relationshipB2A INTEGER, " +
            "isArchived INTEGER, " +
            "memberIdBInfo TEXT, " +
            "relationName TEXT, " +
            "countryCode INTEGER, " +
            "mobileNumber TEXT " +
            ")";

    /**
     * id is INTEGER PRIMARY KEY and so stands in for the rowid. An INSERT OR REPLACE with an
     * existing id replaces that row.
     */
    String CREATE_PRAISES_TABLE = "CREATE TABLE IF NOT EXISTS praises" +
            "( id INTEGER PRIMARY KEY, " +
            "ministryId INTEGER, " +
            "praise TEXT, " +
            "bibleVerse TEXT, " +
            "verse TEXT, " +
            "category INTEGER, " +
            "counter INTEGER, " +
            "counterUpdatedOn TEXT, " +
            "createdBy INTEGER, " +
            "createdOn TEXT, " +
            "updatedBy INTEGER, " +
            "updatedOn TEXT, " +
            "archivedBy INTEGER, " +
            "archivedOn TEXT, " +
            "isArchived INTEGER, " +
            "categoryName TEXT, " +
            " contentLanguage INTEGER" +
            ")";

    String CREATE_THREADS_TABLE = "CREATE TABLE IF NOT EXISTS threads" +
            "( id INTEGER PRIMARY KEY, " +
            "ministryId INTEGER, " +
            "users TEXT, " +        //userids associated with a thread
            "lastMessage TEXT, " +  //last message on the thread
            "lastMessageUserId INTEGER, " + // last message userId
            "creator INTEGER, " +
            "name TEXT, " +
            "isOpen INTEGER, " +
            "created TEXT, " +
            "updated TEXT, " +
            "archived INTEGER, " +
            "archivedOn TEXT, " +
            "connectedUsers TEXT" +
            ")";

    /**
     * The primary key is the local autoincrement localId, not the server id. Nothing makes id
     * unique, so INSERT OR REPLACE on this table will not merge rows that share the same id.
     */
    String CREATE_MESSAGES_TABLE ="CREATE TABLE IF NOT EXISTS messages( "+
            "localId INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "id INTEGER, "+
            "ministryId INTEGER, "+
            "appId INTEGER, " +
            "threadId INTEGER, "+
            "sourceType INTEGER, "+
            "message TEXT, "+
            "replyTo INTEGER, "+
            "attachments TEXT, "+
            "isFromMinistry INTEGER, " +
            "replyToInfo TEXT, "+
            "creator INTEGER, "+
            "created TEXT, "+
            "archived INTEGER, "+
            "isInQueue INTEGER, " +
            "archivedOn TEXT, "+
            "failedCount INTEGER, " +
            "creatorInfo TEXT, " +
            "broadcastId INTEGER, " +
            "broadcastInfo TEXT, " +
            "replyInfo TEXT, "+
            "sourceTypeText TEXT, " +
            "localUrl TEXT, " +
            "liveUrl TEXT" +
            ")";

    /**
     * youtubeUrl and likes have no declared type, so SQLite gives them no type affinity and stores
     * whatever type is bound to them.
     */
    String CREATE_BIBLE_COMMENTRY_TABLE = "CREATE TABLE IF NOT EXISTS bibleCommentary" +
            "( id INTEGER PRIMARY KEY, " +
            "ministryId INTEGER, " +
            "bibleBookId INTEGER, " +
            "startChapter INTEGER, " +
            "endChapter INTEGER, " +
            "title TEXT, " +
            "photo TEXT, " +
            "video TEXT, " +
            "youtubeUrl, " +
            "youtubeId TEXT, " +
            "youtubeThumbnail TEXT, " +
            "content TEXT, " +
            "tags TEXT, " +
            "comments INTEGER, " +
            "likes" +
            ")";

     /**
      * AUTOINCREMENT means every insert gets a fresh id, and ids of deleted rows are never handed
      * out again.
      */
     String CREATE_OTP_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS otpHistory ( " +
           "id INTEGER PRIMARY KEY AUTOINCREMENT , " +
           "ministryId INTEGER , " +
           "memberId INTEGER, " +
           " firstName TEXT, " +
           "middleName TEXT, " +
           "lastName TEXT, " +
           "profilePicture TEXT, " +
           "otpValue TEXT, " +
           "eventId INTEGER, " +
           "createdOn TEXT , " +
           "phoneNumber TEXT,  " +
           "memberName TEXT  " +
           ")";

    /**
     * The column order here (archivedOn, isArchived, archivedBy) differs from the insert in
     * addAds. That insert names its columns explicitly, so its binding indexes follow its own
     * list, not this one.
     */
    String CREATE_ADS_TABLE = "CREATE TABLE IF NOT EXISTS ads ( " +
            "id INTEGER PRIMARY KEY , " +
            "ministryId INTEGER , " +
            "title TEXT , " +
            "description TEXT, " +
            "picture TEXT, " +
            "type INTEGER,  " +
            "link TEXT, " +
            "createdBy INTEGER , " +
            "createdOn TEXT , " +
            "updatedBy INTEGER , " +
            "updatedOn TEXT , " +
            "archivedOn TEXT, " +
            "isArchived INTEGER,  " +
            "archivedBy INTEGER  " +
            ")";

    String CREATE_MODULE_NOTIFICATION_TABLE = "CREATE TABLE IF NOT EXISTS moduleNotifications ( " +
            "id INTEGER PRIMARY KEY , " +
            "ministryId INTEGER , " +
            "title TEXT , " +
            "message TEXT, " +
            "photoUrl TEXT, " +
            "component INTEGER , " +
            "createdOn TEXT,  " +
            "componentId INTEGER,  " +
            "bookId INTEGER, " +
            "notificationId INTEGER  " +
            ")";

    String CREATE_NOAH_PHOTOS_TABLE = "CREATE TABLE IF NOT EXISTS noahPhotos ( " +
            "id INTEGER PRIMARY KEY , " +
            "ministryId INTEGER , " +
            "name TEXT , " +
            "url TEXT, " +
            "size INTEGER,  " +
            "extension TEXT,  " +
            "fullUrl TEXT,  " +
            "thumbUrl TEXT,  " +
            "createdOn TEXT,  " +
            "month INTEGER,  " +
            "year INTEGER,  " +
            "isArchived INTEGER,  " +
            "downloadUrl TEXT, " +
            "geoLocationId INTEGER, " +
            "locationName TEXT,  " +
            "photoUrl TEXT " +
            ")";

    /**
     * SQLite compares column names case-insensitively, so AttachmentName also matches
     * attachmentname in queries.
     */
    String CREATE_MEMBER_DOCUMENTS_TABLE = "CREATE TABLE IF NOT EXISTS memberDocuments ( " +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "memberId INTEGER, " +
            "attachmentType INTEGER, " +
            "path TEXT, " +
            "url TEXT, " +
            "AttachmentName TEXT,  " +
            "title TEXT" +
            ")";

    /**
     * Constructor to initiate DB when need with custom Database Name and Version
     * @param context - from activity
     * @param dbName - any custom database name
     * @param factory - cursor factory
     * @param dbVersion - any custom database version
     */
    public DatabaseHandler(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int dbVersion) {
        // The SQLiteOpenHelper constructor does not open the database. onCreate and onUpgrade have
        // therefore not run when the two setters below are called.
        super(context,dbName,factory,dbVersion);
        setDbVersionUpdates();
        setDbVersionDeletes();
    }

    /**
     * Constructor to initiate DB when need
     * @param context
    */
    public DatabaseHandler(Context context) {
        // database name and schema version
        super(context, "noah_members.db", null, 148);
        // Raising this version makes SQLiteOpenHelper call onUpgrade on the next open, on every
        // device that still holds a lower version.
        setDbVersionUpdates();
        setDbVersionDeletes();
    }

    /**
     * Create any required table dynamically when needed.
     * Unknown table names are ignored.
     * @param tableName - the table that needs to be dynamically created.
     */
    private void createTable(String tableName) {
        // Exceptions are printed, not rethrown, so the calling add method cannot tell whether the
        // table was created.
        try {
            String CREATE_TABLE_QUERY = "";
            // The writable database is opened before the switch, so even an unknown name opens it.
            SQLiteDatabase db = this.getWritableDatabase();

            // The switch on strings is case-sensitive. Callers must pass the exact table name, for
            // example "EBooks" and not "ebooks".
            switch (tableName) {
                case "locations":
                    CREATE_TABLE_QUERY = CREATE_LOCATION_TABLE;
                    break;

                case "queue":
                    CREATE_TABLE_QUERY = CREATE_QUEUE_TABLE;
                    break;

                case "minGroups":
                    CREATE_TABLE_QUERY = CREATE_MIN_GROUP_TABLE;
                    break;

                case "members":
                    CREATE_TABLE_QUERY = CREATE_MEMBERS_TABLE;
                    break;

                case "ministry":
                    CREATE_TABLE_QUERY = CREATE_MINISTRY_TABLE;
                    break;

                case "kids":
                    CREATE_TABLE_QUERY = CREATE_KIDS_TABLE;
                    break;

                case "kidsConnect":
                    CREATE_TABLE_QUERY = CREATE_KIDS_CONNECT_TABLE;
                    break;

                case "receipts":
                    CREATE_TABLE_QUERY = CREATE_RECEIPTS_TABLE;
                    break;

                case "prayers":
                    CREATE_TABLE_QUERY = CREATE_PRAYERS_TABLE;
                    break;

                case "dictionary":
                    CREATE_TABLE_QUERY = CREATE_DREAM_DICTIONARY_TABLE;
                    break;

                case "dictionaryCategory":
                    CREATE_TABLE_QUERY = CREATE_DREAM_DICTIONARY_CATEGORY_TABLE;
                    break;

                case "dailyManna":
                    CREATE_TABLE_QUERY = CREATE_DAILYMANNA_TABLE;
                    break;

                case "dailyMannaCategory":
                    CREATE_TABLE_QUERY = CREATE_DAILYMANNA_CATEGORY_TABLE;
                    break;

                case "serviceRequest":
                    CREATE_TABLE_QUERY = CREATE_SERVICE_REQUEST_TABLE;
                    break;

                case "prayerRequests":
                    CREATE_TABLE_QUERY = CREATE_PRAYER_REQUEST_TABLE;
                    break;

                case "prayerWarrior":
                    CREATE_TABLE_QUERY = CREATE_PRAYER_WARRIOR_TABLE;
                    break;

                case "dailyConfessions":
                    CREATE_TABLE_QUERY = CREATE_DAILYCONFESSIONS_TABLE;
                    break;

                case "events":
                    CREATE_TABLE_QUERY = CREATE_EVENT_TABLE;
                    break;

                case "channels":
                    CREATE_TABLE_QUERY = CREATE_CHANNEL_TABLE;
                    break;

                case "categories":
                    CREATE_TABLE_QUERY = CREATE_CATEGORIES_TABLE;
                    break;

                case "videos":
                    CREATE_TABLE_QUERY = CREATE_VIDEOS_TABLE;
                    break;

                case "chats":
                    CREATE_TABLE_QUERY = CREATE_CHAT_TABLE;
                    break;

                case "dashboardImage":
                    CREATE_TABLE_QUERY = CREATE_DASHBOARD_TABLE;
                    break;

                case "liveVideos":
                    CREATE_TABLE_QUERY = CREATE_LIVEVIDEOS_TABLE;
                    break;

                case "bibleStudy":
                    CREATE_TABLE_QUERY = CREATE_BIBLE_STUDY_TABLE;
                    break;

                case "bibleStudySteps":
                    CREATE_TABLE_QUERY = CREATE_BIBLE_STUDY_STEPS_TABLE;
                    break;

                case "bibleStudyStats":
                    CREATE_TABLE_QUERY = CREATE_BIBLE_STUDY_STATS_TABLE;
                    break;

                case "gallery":
                    CREATE_TABLE_QUERY = CREATE_GALLERY_TABLE;
                    break;

                case "liveVideoCountry":
                    CREATE_TABLE_QUERY = CREATE_LIVEVEIDEOCOUNTRY_TABLE;
                    break;

                case "passes":
                    CREATE_TABLE_QUERY = CREATE_PASSES_TABLE;
                    break;

                case "memberRelation":
                    CREATE_TABLE_QUERY = CREATE_MEMBERRELATIONS_TABLE;
                    break;

                case "praises":
                    CREATE_TABLE_QUERY = CREATE_PRAISES_TABLE;
                    break;

                case "threads":
                CREATE_TABLE_QUERY = CREATE_THREADS_TABLE;
                break;

                case "messages":
                    CREATE_TABLE_QUERY = CREATE_MESSAGES_TABLE;
                    break;

                case "bibleCommentary":
                    CREATE_TABLE_QUERY = CREATE_BIBLE_COMMENTRY_TABLE;
                    break;

                case "bookCategories":
                    CREATE_TABLE_QUERY = CREATE_BOOK_CATEGORIES_TABLE;
                    break;

                case "EBooks":
                    CREATE_TABLE_QUERY = CREATE_EBOOKS_TABLE;
                    break;

                case "oldEBooks":
                    CREATE_TABLE_QUERY = CREATE_OLDEBOOKS_TABLE;
                    break;

                case "otpHistory":
                    CREATE_TABLE_QUERY = CREATE_OTP_HISTORY_TABLE;
                break;

                case "ads":
                CREATE_TABLE_QUERY = CREATE_ADS_TABLE;
                break;

                case "moduleNotifications":
                CREATE_TABLE_QUERY = CREATE_MODULE_NOTIFICATION_TABLE;
                break;

                case "noahPhotos":
                    CREATE_TABLE_QUERY = CREATE_NOAH_PHOTOS_TABLE;
                break;

                case "memberDocuments":
                    CREATE_TABLE_QUERY = CREATE_MEMBER_DOCUMENTS_TABLE;
                break;

                // An unknown name returns before execSQL, so the empty query string is never
                // executed.
                default:
                    return;
            }

            // Every statement uses CREATE TABLE IF NOT EXISTS, so running it for a table that
            // already exists does nothing.
            db.execSQL(CREATE_TABLE_QUERY);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * FN_TO_ADD_ITEMS_TO_ADS
     *
     * @param ads It contain the collection of Ad list
     */
    public void addAds(List<Ads> ads) {

        // This is check-then-create on each call. Two threads calling at once can both reach
        // createTable, and IF NOT EXISTS keeps that from failing.
        if (!checkTableExists("ads")) {
            createTable("ads");
        }

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The column list puts archivedBy before archivedOn. Binding indexes 12 to 14 follow this
        // list, not the order in CREATE_ADS_TABLE.
        SQLiteStatement stmt = sqLiteDatabase.compileStatement("INSERT OR REPLACE INTO ads"+
                " (id, " +
                "ministryId, " +
                "title, " +
                "description, " +
                "picture, " +
                "type, " +
                "link, " +
                "createdBy, " +
                "createdOn, " +
                "updatedBy, " +
                "updatedOn, " +
                "archivedBy,  " +
                " archivedOn, " +
                "isArchived ) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?," +
                "?,?,?);");

        // One transaction covers the whole batch, so all rows commit together instead of one
        // journal write per row.
        sqLiteDatabase.beginTransaction();
        // ads must not be null, because size() is called on it. An empty list runs no inserts and
        // commits an empty transaction. Unlike addChannels and addGroups, entries are not
        // null-checked, so a null element throws.
        for (int iCount = 0; iCount < ads.size(); iCount++) {

            //Binding Values
            stmt.clearBindings();
            // bindString throws IllegalArgumentException on null, so every String getter bound
            // below must return a non-null value. Int getters widen to long for bindLong.
            stmt.bindLong(1, ads.get(iCount).getId());
            stmt.bindLong(2, ads.get(iCount).getMinistryId());
            stmt.bindString(3, ads.get(iCount).getTitle());
            stmt.bindString(4, ads.get(iCount).getDescription());
            stmt.bindString(5, ads.get(iCount).getPicture());
            stmt.bindLong(6, ads.get(iCount).getType());
            // getLinks is written to the column named link.
            stmt.bindString(7, ads.get(iCount).getLinks());
            stmt.bindLong(8, ads.get(iCount).getCreatedBy());
            stmt.bindString(9, ads.get(iCount).getCreatedOn());
            stmt.bindLong(10, ads.get(iCount).getUpdatedBy());
            stmt.bindString(11, ads.get(iCount).getUpdatedOn());
            stmt.bindLong(12, ads.get(iCount).getArchivedBy());
            stmt.bindString(13, ads.get(iCount).getArchivedOn());
            stmt.bindLong(14, ads.get(iCount).getArchived());
            // INSERT OR REPLACE removes any row with the same id first. If the list holds the same
            // id twice, the later entry wins.
            stmt.execute();
        }
        // The transaction is marked successful only after every row has executed. Without this
        // call, endTransaction would roll the batch back.
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();

    }

    /**
     * FN_TO_ADD_ITEMS_TO_BIBLE_COMMENTARY
     * @param commentaries It contain list of Bible commentaries
     */
    public void addBibleCommentary(List<BibleCommentary> commentaries) {

        if (!checkTableExists("bibleCommentary")) {
            createTable("bibleCommentary");
        }

        // The table is made sure of before the writable database is passed on. The DB helper class
        // does the actual inserts.
        DBBibleCommentary.addBibleCommentary(this.getWritableDatabase(), commentaries);

    }

    /**
     * FN_TO_ADD_DATAS_TO_BIBLE_STUDIES_TABLE
     * @param bibleStudies
     */
    public void addBibleStudies(List<BibleStudy> bibleStudies) {
        // Every delegating add method below follows the same order: ensure the table exists, then
        // write.
        if(!checkTableExists("bibleStudy")){
            createTable("bibleStudy");
        }

        DBBibleStudy.addBibleStudies(this.getWritableDatabase(), bibleStudies);
    }

    /**
     * FN_TO_ADD_DATAS_TO_BIBLE_STUDY_STATS_TABLE
     * @param bibleStudyStats
     */
    public void addBibleStudyStats(List<BibleStudyStat> bibleStudyStats) {
        if (!checkTableExists("bibleStudyStats")) {
                createTable("bibleStudyStats");
            }

            DBBibleStudy.addBibleStudyStats(this.getWritableDatabase(), bibleStudyStats);
    }

    /**
     * FN_TO_ADD_FIELD_DATAS_TO_BIBLE_STUDY_STEPS_TABLE
     * @param bibleStudySteps
     */
    public void addBibleStudySteps(List<BibleStudyStep> bibleStudySteps) {
        if(!checkTableExists("bibleStudySteps")){
            createTable("bibleStudySteps");
        }

        DBBibleStudy.addBibleStudySteps(this.getWritableDatabase(), bibleStudySteps);
    }

    /**
     * FN_TO_ADD_CATEGORIES_TO_LOCAL_DB
     * @param bookCategories
     */
    public void addBookCategories(List<BooksCategory> bookCategories) {

        if (!checkTableExists("bookCategories")) {
            createTable("bookCategories");
        }

        DBBookCategories.addBookCategories(this.getWritableDatabase(), bookCategories);

    }

    /**
     * FN_TO_SAVE_CATEGORIES_LIST_TO_LOCAL_DB
     * @param categoriesList
     */
    public void addCategories(List<Categories> categoriesList) {
        if(!checkTableExists("categories")){
            createTable("categories");
        }

        DBCategories.addCategories(this.getWritableDatabase(), categoriesList);

    }

    /**
     * FN_TO_SAVE_CHANNEL_LIST_TO_LOCAL_DB
     * @param channels - Contains collection of TV listings; null entries are skipped
     */
    public void addChannels(List<TVListing> channels){
        if (!checkTableExists("channels")) {
            createTable("channels");
        }

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // 19 named columns and 19 placeholders. The bind indexes below must keep to this list if a
        // column is added or moved.
        SQLiteStatement stmt = sqLiteDatabase.compileStatement(" INSERT OR REPLACE INTO channels"+
                " (id, " +
                "ministryId, " +
                "name, " +
                "logoImageUrl," +
                "languages," +
                "day," +
                "timing," +
                "bannerImageUrl," +
                "liveUrl," +
                "description," +
                "calendarSourceCode," +
                "reach," +
                "createdBy, " +
                "createdAt, " +
                "updatedBy, " +
                "updatedAt, " +
                "archived, " +
                "archivedAt, " +
                "archivedBy) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ; ");

        sqLiteDatabase.beginTransaction();

        // channels itself must not be null. An empty list commits nothing.
        for(int iCount = 0; iCount<channels.size();iCount++) {
            // Null entries are skipped instead of throwing, so the other channels in the batch are
            // still saved.
            if (channels.get(iCount) != null) {
                //Binding values

                stmt.clearBindings();
                stmt.bindLong(1, channels.get(iCount).getId());
                stmt.bindLong(2, channels.get(iCount).getMinistryId());
                // Each String getter here must return non-null, or bindString throws and the batch
                // stops at that channel.
                stmt.bindString(3, channels.get(iCount).getName());
                stmt.bindString(4, channels.get(iCount).getLogoImageUrl());
                stmt.bindString(5, channels.get(iCount).getLanguages());
                stmt.bindString(6, channels.get(iCount).getDay());
                stmt.bindString(7, channels.get(iCount).getTiming());
                stmt.bindString(8, channels.get(iCount).getBannerImageUrl());
                stmt.bindString(9, channels.get(iCount).getLiveUrl());
                stmt.bindString(10, channels.get(iCount).getDescription());
                stmt.bindString(11, channels.get(iCount).getCalendarSourceCode());
                stmt.bindString(12, channels.get(iCount).getReach());
                stmt.bindLong(13, channels.get(iCount).getCreatedBy());
                stmt.bindString(14, channels.get(iCount).getCreatedAt());
                stmt.bindLong(15, channels.get(iCount).getUpdatedBy());
                stmt.bindString(16, channels.get(iCount).getUpdatedAt());
                stmt.bindLong(17, channels.get(iCount).getArchived());
                stmt.bindString(18, channels.get(iCount).getArchivedAt());
                stmt.bindLong(19, channels.get(iCount).getArchivedBy());
                stmt.execute();

            }
        }

        // This commits every non-null channel written by the loop. Without it, endTransaction
        // rolls them all back.
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();

    }

    /**
     * FN_TO_SAVE_CHAT_LIST_TO_LOCAL_DB
     * @param chats
     */
    public void addChatMessages(List<Chat> chats)  {
        if (!checkTableExists("chats")) {
            Log.d(TAG + ":VIDEO", "TABLE NOT PRESENT");
            createTable("chats");
        }

        DBChat.addChatMessages(this.getWritableDatabase(), chats);
    }

    /**
     * FN_TO_SAVE_A_LIST_OF_DAILY_CONFESSIONS_TO_LOCAL_DB
     *
     * @param dailyConfessionsList - Contains collection of daily confession list
     */
    public void addDailyConfessionsList(List<DailyConfessions> dailyConfessionsList) {

        if (!checkTableExists("dailyConfessions")) {
            createTable("dailyConfessions");
        }

        DBConfession.addDailyConfessionsList(this.getWritableDatabase(), dailyConfessionsList);

    }

    /**
     * FN_TO_SAVE_A_LIST_OF_DAILY_MANNA_CATEGORY_TO_LOCAL_DB
     *
     * @param dailyMannaCategoryList - Contains collection of DailyMannaCategories
     */
    public void addDailyMannaCategoryList(List<DailyMannaCategories> dailyMannaCategoryList) {
        if (!checkTableExists("dailyMannaCategory")) {
            createTable("dailyMannaCategory");
        }

        // This log calls size() before any write, so a null list throws here, before anything
        // reaches the DB helper class.
        Log.d(TAG + ":MANNA", "Add Response Size -> " + dailyMannaCategoryList.size());

        DBDailyMannaCategory.addDailyMannaCategoryList(this.getWritableDatabase(), dailyMannaCategoryList);

    }

    /**
     * FN_TO_SAVE_A_LIST_OF_DAILY_MANNA_TO_LOCAL_DB
     * @param dailyMannaList - Contains collection of daily manna details
     */
    public void addDailyMannaList(List<DailyManna> dailyMannaList) {

        if(!checkTableExists("dailyManna")){
            createTable("dailyManna");
        }

        // As above, a null list fails at this log line, before any write.
        Log.d(TAG + ":MANNA", "Add Response Size -> " + dailyMannaList.size());

        DBDailyManna.addDailyMannaList(this.getWritableDatabase(), dailyMannaList);

    }

    /**
     * FN_TO_SAVE_DASHBOARD_IMAGES_TO_LOCAL_DB
     * @param dashboards - Contains collection of dashboard images
     */
    public void addDashboardImages(List<Dashboard> dashboards) {

        if (!checkTableExists("dashboardImage")) {
            createTable("dashboardImage");
        }

        DBDashboard.addDashboardImages(this.getWritableDatabase(), dashboards);

    }

    /**
     * FN_TO_ADD_DATA_TO_DICTIONARY_CATEGORIES_TABLE
     * @param dictionaryCategories
     */
    public void addDictionaryCategeories(List<DictionaryCategory> dictionaryCategories) {
        if(!checkTableExists("dictionaryCategory")){
            createTable("dictionaryCategory");
        }

        DBDreamDictionary.addDictionaryCategeories(this.getWritableDatabase(), dictionaryCategories);

    }

    /**
     * FN_FOR_ADD_DATA_TO_DICTIONARY_TABLE
     * @param dictionary
     */
    public void addDictionarys(List<Dictionary> dictionary) {
        if(!checkTableExists("dictionary")){
            createTable("dictionary");
        }

        DBDreamDictionary.addDictionarys(this.getWritableDatabase(), dictionary);

    }

    /***
     * FN_TO_SAVE_E_BOOK_LIST_TO_LOCAL_DB
     * @param eBooks
     * @param oldEBooksList
     */
    public void addEBooks(List<EBooks> eBooks, List<Integer> oldEBooksList) {
        // The table name "EBooks" is capitalised and must match the createTable case label
        // exactly, or createTable returns without creating anything.
        if (!checkTableExists("EBooks")) {
            Log.d(TAG + ":VIDEO", "TABLE NOT PRESENT");
            createTable("EBooks");
        }

         // oldEBooksList is passed through unchanged. Only the EBooks table is made sure of here.
         DBEBooks.addEBooks(this.getWritableDatabase(), eBooks, oldEBooksList);

    }

    /**
     * FN_TO_SAVE_EVENTS_LIST_TO_LOCAL_DB
     * @param events
     */
    public void addEventList(List<Events> events) {
        if (!checkTableExists("events")) {
           createTable("events");

        }

        DBEvent.addEventList(this.getWritableDatabase(), events);

    }

    /**
     * FN_TO_ADD_GALLERY_IMAGE_TO_LOCAL_DB
     * @param galleryItems - Contains collection of gallary items
     */
    public void addGalleryItems(List<GalleryItem> galleryItems) {
        if(!checkTableExists("gallery")){
            createTable("gallery");
        }

        // Gallery items are written through DBMembers, not a gallery-specific handler.
        DBMembers.addGalleryItems(this.getWritableDatabase(), galleryItems);

    }

    /**
     * FN_TO_SAVE_GROUP_LIST_TO_LOCAL_DB
     * @param groups - Contains collection of groups; null entries are skipped
     */
    public void addGroups(List<Groups> groups){

        if(!checkTableExists("minGroups")){
            createTable("minGroups");
        }


        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // 11 named columns and 11 placeholders. Bind indexes follow this list.
        SQLiteStatement stmt = sqLiteDatabase.compileStatement("INSERT OR REPLACE INTO minGroups"+
                " (id, " +
                "ministryId, " +
                "parentId, " +
                "name, " +
                "createdBy, " +
                "createdAt, " +
                "updatedBy, " +
                "updatedAt, " +
                "archived, " +
                "archivedAt, " +
                "archivedBy) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?);");

        sqLiteDatabase.beginTransaction();

        // groups itself must not be null. An empty list commits nothing.
        for (int iCount = 0; iCount < groups.size(); iCount++) {
            // Null entries are skipped, so one missing group does not abort the batch.
            if(groups.get(iCount)!=null) {
                //Binding Values
                stmt.clearBindings();
                stmt.bindLong(1, groups.get(iCount).getId());
                stmt.bindLong(2, groups.get(iCount).getMinistryId());
                // parentId is bound with bindLong, so a group always stores a numeric parent. Null
                // cannot be written through this path.
                stmt.bindLong(3, groups.get(iCount).getParentId());
                // getName and the other String getters must return non-null, because bindString
                // rejects null.
                stmt.bindString(4, groups.get(iCount).getName());
                stmt.bindLong(5, groups.get(iCount).getCreatedBy());
                stmt.bindString(6, groups.get(iCount).getCreatedAt());
                stmt.bindLong(7, groups.get(iCount).getUpdatedBy());
                stmt.bindString(8, groups.get(iCount).getUpdatedAt());
                stmt.bindLong(9, groups.get(iCount).getArchived());
                stmt.bindString(10, groups.get(iCount).getArchivedAt());
                stmt.bindLong(11, groups.get(iCount).getArchivedBy());
                stmt.execute();
            }
        }
        // This marks the batch successful only after every non-null group has executed, so
        // endTransaction commits them together.
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();

    }


}
