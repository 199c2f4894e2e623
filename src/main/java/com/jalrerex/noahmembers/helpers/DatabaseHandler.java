/*
 * Keeps a local SQLite copy of members, kids, locations, ministry data, content feeds, events,
 * passes, chat threads and an outgoing request queue, and gives the rest of the app typed methods
 * to write and read it. Most public methods first make sure their table exists through
 * checkTableExists and createTable. They then do one of four things: upsert a list with one
 * compiled INSERT OR REPLACE inside a transaction, insert or update a single row through
 * ContentValues, map raw query rows onto model objects, or pass the open database to a DBHandlers
 * class for that table. Older files gain new columns in onUpgrade, which replays per-table column
 * lists loaded by the constructors. Many readers end with an endTransaction call whose failure is
 * ignored.
 */
package com.jalrerex.noahmembers.helpers;

import android.database.sqlite.SQLiteOpenHelper;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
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
import android.content.ContentValues;
import com.jalrerex.noahmembers.DBHandlers.DBLiveVideos;
import com.jalrerex.noahmembers.models.Kids;
import com.jalrerex.noahmembers.models.KidsConnect;
import com.jalrerex.noahmembers.models.LiveVideoCountry;
import com.jalrerex.noahmembers.models.LiveVideos;
import com.jalrerex.noahmembers.models.Location;
import com.jalrerex.noahmembers.models.MemberDocument;
import com.jalrerex.noahmembers.models.MemberRelation;
import com.jalrerex.noahmembers.models.Members;
import android.database.Cursor;
import com.jalrerex.noahmembers.DBHandlers.DBDailyPrayers;
import com.jalrerex.noahmembers.DBHandlers.DBNoahPhotos;
import com.jalrerex.noahmembers.DBHandlers.DBPraises;
import com.jalrerex.noahmembers.DBHandlers.DBPrayerWarriors;
import com.jalrerex.noahmembers.DBHandlers.DBReceipts;
import com.jalrerex.noahmembers.DBHandlers.DBServiceRequest;
import com.jalrerex.noahmembers.DBHandlers.DBThreads;
import com.jalrerex.noahmembers.DBHandlers.DBVideos;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

/**
 * Opens one database file through SQLiteOpenHelper and owns its schema. onCreate runs all the
 * CREATE strings below for a new file, and createTable runs one of them whenever a method finds
 * its table missing. Because tables can be rebuilt this way on demand, destroy and the deleteAll
 * methods can drop tables outright without breaking later calls. Columns that older files lack are
 * added by onUpgrade from dbVersionUpdates, so a schema change has to touch both a CREATE string
 * and that map.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int VERSION = 148;

    /**
     * Database file name. The two-argument constructor repeats this value and the schema version
     * as literals in its super call, so a rename or a version bump has to be made there as well as
     * here.
     */
    private static final String name = "noah_members.db";

    /**
     * Log tag base. Several methods append a suffix such as ":KIDS", ":MANNA" or ":VIDEO" so that
     * related messages can be filtered together.
     */
    private static final String TAG = DatabaseHandler.class.getSimpleName();
    /**
     * Maps a table name to column definitions, each a name plus SQLite type such as "isLeader
     * INTEGER", which onUpgrade adds with ALTER TABLE ADD COLUMN. Both constructors fill it
     * through setDbVersionUpdates, and onUpgrade removes each entry once it has been processed.
     */
    private Map<String, String[]> dbVersionUpdates = new HashMap<>();
    /**
     * Maps a table name to column names that onUpgrade drops with ALTER TABLE DROP COLUMN.
     * onUpgrade processes these before any additions. The map is filled by setDbVersionDeletes in
     * the constructors and emptied the same way as dbVersionUpdates.
     */
    private Map<String, String[]> dbVersionDeletes = new HashMap<>();
    /**
     * Used only to turn models, lists and ContentValues into JSON text for debug log lines;
     * nothing is stored or read through it.
     */
    Gson gson = new Gson();

    // Tables Create Statements
    // Member general table create statement
    String CREATE_MEMBERS_TABLE = "CREATE TABLE IF NOT EXISTS members ( localId INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, userId INTEGER, salutation TEXT, ministryId INTEGER, firstName TEXT, middleName TEXT, lastName TEXT, gender TEXT, bloodGroup TEXT, dateOfBirth TEXT, maritalStatus INTEGER, anniversaryDate TEXT, specialGroup INTEGER, address TEXT, label TEXT, area TEXT, city TEXT, country TEXT, state TEXT, pincode TEXT, memberType INTEGER, secCountryCode TEXT, landlineCountryCode TEXT, memberTypeStr TEXT, alert TEXT, dateOfJoining TEXT, mobileNumber TEXT, countryCode TEXT, secondaryNumber TEXT, corrAddress TEXT, alertType INTEGER, memberRfidNo TEXT, localImageUrl " +
            "TEXT, picture TEXT, landlineNumber TEXT, partnershipExpireOn TEXT, emailId1 TEXT, emailId2 TEXT, occupation TEXT, referenceId TEXT, memberId TEXT, locationId INTEGER, location TEXT, locationInfo TEXT, sameAddAsResidence INTEGER, corrPincode TEXT, corrLabel TEXT, corrLocationId INTEGER, corrLocation TEXT, corrLocationInfo TEXT, motherTongue TEXT, commLanguage TEXT, status INTEGER, deceasedDate TEXT, panNo TEXT, aadharNo TEXT, groupId INTEGER, groupName TEXT, religion TEXT, height TEXT, weight TEXT, diet TEXT, smoking INTEGER, drink INTEGER, age INTEGER, annualIncome INTEGER, complexion TEXT, referbyMemberId,  referbyLiveId,  referBy TEXT, educationDetail TEXT, employedIn TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archived INTEGER, archivedAt TEXT, archivedBy INTEGER, sync INTEGER, failed INTEGER, failureMessage TEXT, isLeader INTEGER, isPrayerWarrior INTEGER, memberRelationId INTEGER, memberRelationInfo TEXT, isPassScanner INTEGER, isBusCoordinator INTEGER,  profileVerified INTEGER " +
            ",passportNumber TEXT " +
            ",voterId TEXT" +
            ",drivingLicense TEXT" +
            ",currentAddress TEXT" +
            ",currentName TEXT" +
            ",currentArea TEXT" +
            ",currentCity TEXT" +
            ",currentLocationId TEXT" +
            ",currentState TEXT" +
            ",currentCountry TEXT" +
            ",currentLat TEXT" +
            ",currentLng TEXT" +
            ",whatsAppBirthdayWish TEXT" +
            ",whatsAppAnniversaryWish TEXT)";

    // Locations table create statement
    String CREATE_LOCATION_TABLE = "CREATE TABLE IF NOT EXISTS locations ( id INTEGER PRIMARY KEY, ministryId INTEGER, locationId TEXT, name TEXT, area TEXT, city TEXT, state TEXT, country TEXT, archived INTEGER)";

    // Queue table create statement
    String CREATE_QUEUE_TABLE = "CREATE TABLE IF NOT EXISTS queue ( id INTEGER PRIMARY KEY AUTOINCREMENT, endpoint TEXT, method TEXT, params TEXT, source TEXT, sourceId INTEGER, isFileUpload INTEGER, failedCount INTEGER, isPaused INT, ministryId INT, created LONG)";

    // MinGroups table create statement
    String CREATE_MIN_GROUP_TABLE = "CREATE TABLE IF NOT EXISTS minGroups ( id INTEGER PRIMARY KEY, ministryId INTEGER, parentId INTEGER, name TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archived INTEGER, archivedAt TEXT, archivedBy INTEGER)";

    // Ministry general table create statement
    String CREATE_MINISTRY_TABLE = "CREATE TABLE IF NOT EXISTS ministry ( id INTEGER PRIMARY KEY, name TEXT, country TEXT, email TEXT, phoneNumber TEXT, countryCode TEXT, address TEXT, color TEXT, plivoKey TEXT, mailgunKey TEXT, razorpayKey TEXT, minPartnershipKey TEXT, perdayParnership TEXT, localImageUrl TEXT, picture TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archived INTEGER, archivedAt TEXT, archivedBy INTEGER)";

    // Kids table create statement
    String CREATE_KIDS_TABLE = "CREATE TABLE IF NOT EXISTS kids ( localId INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, salutation TEXT, ministryId INTEGER, firstName TEXT, middleName TEXT, lastName TEXT, gender TEXT, bloodGroup TEXT, dateOfBirth TEXT, picture TEXT, localImageUrl TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archived INTEGER, archivedAt TEXT, archivedBy INTEGER, sync INTEGER, failed INTEGER, failureMessage TEXT)";

    // Kids connect table create statement
    String CREATE_KIDS_CONNECT_TABLE = "CREATE TABLE IF NOT EXISTS kidsConnect ( localId INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, kidId INTEGER, memberId INTEGER, relationship INTEGER, createdBy INTEGER, createdAt TEXT, archived INTEGER, kidLocalId INTEGER)";

    // Receipts table create statement
    String CREATE_RECEIPTS_TABLE = "CREATE TABLE IF NOT EXISTS receipts ( id INTEGER PRIMARY KEY, ministryId INTEGER, memberId INTEGER, paymentType INTEGER, amount DOUBLE, paymentInfo TEXT, status INTEGER, paymentId TEXT, photoUrl TEXT, comment TEXT, isHidden INTEGER, createdBy INTEGER, createdAt TEXT, createdByType INTEGER, updatedBy INTEGER, updatedAt TEXT, updatedByType INTEGER, archived INTEGER, archivedAt TEXT, archivedBy INTEGER, archivedByType INTEGER, sync INTEGER, failed INTEGER, failureMessage TEXT, donationDate TEXT, eventId INTEGER, eventName TEXT, isHiddenByMember INTEGER)";

    // Prayers table create statement
    String CREATE_PRAYERS_TABLE = "CREATE TABLE IF NOT EXISTS prayers ( localId INTEGER PRIMARY KEY, id INTEGER, title TEXT, imageUrl TEXT, localImageUrl TEXT, content TEXT, visibleTo INTEGER, prayCount INTEGER, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archivedBy INTEGER, archivedAt TEXT, sync INTEGER, failed INTEGER, failureMessage TEXT, archived INTEGER,  isFavorite INTEGER,  contentLanguage INTEGER,  publishedDate TEXT, published INTEGER, publishedTimestamp INTEGER)";

    // Dream Dictionary table create statement
    String CREATE_DREAM_DICTIONARY_TABLE = "CREATE TABLE IF NOT EXISTS dictionary ( id INTEGER PRIMARY KEY, title TEXT, imageUrl TEXT, content TEXT, visibleTo INTEGER, categoryId INTEGER, dictionaryCount INTEGER, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archivedBy INTEGER, archivedAt TEXT, sync INTEGER, failed INTEGER, failureMessage TEXT, archived INTEGER,  isFeatured INTEGER, isFavorite INTEGER , publishedDate TEXT, published INTEGER, publishedTimestamp INTEGER)";

    // Dream Dictionary category table create statement
    String CREATE_DREAM_DICTIONARY_CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS  dictionaryCategory ( id INTEGER PRIMARY KEY, title TEXT, imageUrl TEXT, localImageUrl TEXT, description TEXT, createdBy INTEGER, createdOn TEXT, updatedBy INTEGER, updatedOn TEXT, archivedBy INTEGER, archivedOn TEXT, sync INTEGER, failed INTEGER, failureMessage TEXT, archived INTEGER, contentLanguage INTEGER )";

    // Daily Manna table create statement
    String CREATE_DAILYMANNA_TABLE = "CREATE TABLE IF NOT EXISTS dailyManna ( localId INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, ministryId INTEGER, title TEXT, publishedDate TEXT, prayer TEXT, writerId INTEGER, writer TEXT, published INTEGER, content TEXT, visibleTo INTEGER, isConfession INTEGER, imageUrl TEXT, localImageUrl TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archivedBy INTEGER, archivedAt TEXT, sync INTEGER, failed INTEGER, failureMessage TEXT, archived INTEGER, publishedTimestamp INTEGER, counter INTEGER, comments INTEGER, likes INTEGER,  likedByMe INTEGER, video TEXT, youtubeUrl TEXT, youtubeId TEXT, youtubeThumbnail TEXT, mediaType INTEGER, categoryIds TEXT,  contentLanguage INTEGER )";

    // Daily Manna category table create statement
    String CREATE_DAILYMANNA_CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS dailyMannaCategory ( localId INTEGER , id INTEGER PRIMARY KEY AUTOINCREMENT, ministryId INTEGER, contentLanguage TEXT, language TEXT, title TEXT, description TEXT, photo TEXT, count INTEGER, publishStart TEXT, publishEnd TEXT, status INTEGER, createdBy INTEGER, createdOn TEXT, updatedOn TEXT, archivedOn TEXT, isArchived TEXT, photoUrl TEXT, color TEXT)";

    // Service request table create statement
    String CREATE_SERVICE_REQUEST_TABLE = "CREATE TABLE IF NOT EXISTS serviceRequest ( id INTEGER PRIMARY KEY AUTOINCREMENT, ministryId INTEGER, serviceType INTEGER, serviceDate TEXT, serviceDateTimestamp INTEGER, memberId1 INTEGER, memberName1 TEXT, memberId2 INTEGER, memberName2 TEXT, memberId3 INTEGER, memberName3 TEXT, targetEmployeeId INTEGER, locationData TEXT, googleLocationId TEXT, vehicle TEXT, createdBy INTEGER, createdOn TEXT, updatedBy INTEGER, updatedOn TEXT, archived INTEGER, archivedBy INTEGER, archivedOn TEXT, sync INTEGER, employeeInfo TEXT, serviceTypeText TEXT, zoomLink TEXT, zoomMeetingPassword TEXT, zoomMeetingId TEXT)";

    // Prayer Request table create statement
    String CREATE_PRAYER_REQUEST_TABLE = "CREATE TABLE IF NOT EXISTS prayerRequests ( id INTEGER PRIMARY KEY, ministryId INTEGER, memberId INTEGER, memberName TEXT, content TEXT, prayerCount INTEGER, urgentCount INTEGER, reportedCount INTEGER, createdBy INTEGER, createdOn TEXT, updatedBy INTEGER, updatedOn TEXT, isArchived INTEGER, closed INTEGER, closedBy INTEGER, closedOn TEXT, isApproved INTEGER,  type INTEGER )";

    // Prayer Warrior table create statement
    String CREATE_PRAYER_WARRIOR_TABLE = "CREATE TABLE IF NOT EXISTS prayerWarrior ( id INTEGER PRIMARY KEY, ministryId INTEGER, memberId INTEGER, memberName TEXT, content TEXT, prayerCount INTEGER, urgentCount INTEGER, reportedCount INTEGER, createdBy INTEGER, createdOn TEXT, updatedBy INTEGER, updatedOn TEXT, isArchived INTEGER, backgroundImageId INTEGER, backgroundImagePath TEXT, backgroundImageContent TEXT, seconds DOUBLE )";

    // Daily Confessions table create statement
    String CREATE_DAILYCONFESSIONS_TABLE = "CREATE TABLE IF NOT EXISTS dailyConfessions ( id INTEGER PRIMARY KEY, ministryId INTEGER, title TEXT, publishedDate TEXT, confession TEXT, writerId INTEGER, writer TEXT, published INTEGER, content TEXT, visibleTo INTEGER, imageUrl TEXT, localImageUrl TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archivedBy INTEGER, archivedAt TEXT, sync INTEGER, failed INTEGER, failureMessage TEXT, archived INTEGER, publishedTimestamp INTEGER, counter INTEGER,  isFavorite INTEGER,  contentLanguage INTEGER )";

    // Events table create statement
    String CREATE_EVENT_TABLE = "CREATE TABLE IF NOT EXISTS events ( id INTEGER PRIMARY KEY, ministryId INTEGER, name TEXT, description TEXT, eventType TEXT, eventValue TEXT, locationId TEXT, locationName TEXT, locationAddress TEXT, locationLat TEXT, locationLon TEXT, startTime TEXT, endTime TEXT, imageUrl TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archivedBy INTEGER, archivedAt TEXT, archived INTEGER, eventGroupId INTEGER, eventGroupDetails TEXT, terms TEXT, hallId INTEGER, hallInfo TEXT, translation TEXT, passRequired INTEGER, availableFor INTEGER, passFeeType INTEGER, feesForPartners TEXT, feesForNonPartners TEXT, feesInUSDForPartners TEXT, feesInUSDForNonPartners TEXT, passAvailable INTEGER, visibleTo INTEGER,  partnershipExpiryDate TEXT,  eventCount INTEGER,  meetingLink TEXT )";


    // Channels table create statement
    String CREATE_CHANNEL_TABLE = "CREATE TABLE IF NOT EXISTS channels ( id INTEGER PRIMARY KEY, ministryId INTEGER, name TEXT, logoImageUrl TEXT, languages TEXT, day TEXT, timing TEXT, bannerImageUrl TEXT, liveUrl TEXT, description TEXT, calendarSourceCode TEXT, reach TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archived INTEGER, archivedAt TEXT, archivedBy INTEGER)";

    // Video Categories table create statement
    String CREATE_CATEGORIES_TABLE = "CREATE TABLE IF NOT EXISTS categories ( id INTEGER PRIMARY KEY, ministryId INTEGER, title TEXT, parentId INTEGER, languages TEXT, type TEXT, description TEXT, publishStartTime TEXT, publishEndTime TEXT, status INTEGER, minDonationAmt TEXT, minAmountUSD TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archived INTEGER, archivedAt TEXT, archivedBy INTEGER, photo TEXT, videoCount INTEGER,  contentLanguage INTEGER)";

    // Book Categories table create statement
    String CREATE_BOOK_CATEGORIES_TABLE = "CREATE TABLE IF NOT EXISTS bookCategories ( id INTEGER PRIMARY KEY, ministryId INTEGER, title TEXT, parentId INTEGER, contentLanguages INTEGER, type TEXT, description TEXT, publishStart TEXT, publishEnd TEXT, status INTEGER, createdBy INTEGER, createdOn TEXT, updatedBy INTEGER, updatedOn TEXT, isArchived INTEGER, archivedBy INTEGER, photo TEXT, bookCount INTEGER )";

    // Videos table create statement
    String CREATE_VIDEOS_TABLE = "CREATE TABLE IF NOT EXISTS videos ( id INTEGER PRIMARY KEY, ministryId INTEGER, categoryId INTEGER, title TEXT, description TEXT, videoold TEXT, videoUrl TEXT, featured INTEGER, showInExternal INTEGER, videoSourceType INTEGER, orderId INTEGER, startMin INTEGER, startSec INTEGER, endMin INTEGER, endSec INTEGER, videoLength INTEGER, videoId TEXT, thumb TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archived INTEGER, archivedAt TEXT, archivedBy INTEGER, views INTEGER, comments INTEGER , likes INTEGER, likedByMe INTEGER, landscapeImage TEXT, portraitImage TEXT, orderValue INTEGER )";

    // EBooks table create statement
    String CREATE_EBOOKS_TABLE = "CREATE TABLE IF NOT EXISTS EBooks ( id INTEGER PRIMARY KEY, ministryId INTEGER, categoryId INTEGER, name TEXT, type INTEGER, description TEXT, author TEXT, photo TEXT, isPublished INTEGER, source TEXT, download INTEGER, size TEXT, language TEXT, createdBy INTEGER, createdOn TEXT, updatedBy INTEGER, updatedOn TEXT, archived INTEGER, minDonationAmt TEXT, minAmountUSD TEXT, localPath TEXT, totalLikes INTEGER, totalviewed INTEGER, categoryIds TEXT ,contentLanguage INTEGER)";

    // Old EBooks table create statement
    String CREATE_OLDEBOOKS_TABLE = "CREATE TABLE IF NOT EXISTS oldEBooks ( id INTEGER PRIMARY KEY, categoryId INTEGER, name TEXT, type INTEGER, source TEXT, download INTEGER, size TEXT, language TEXT, createdBy INTEGER, createdOn TEXT, updatedBy INTEGER, updatedOn TEXT, archived INTEGER, localPath TEXT)";

    // Chats table create statement
    String CREATE_CHAT_TABLE = "CREATE TABLE IF NOT EXISTS chats ( id INTEGER PRIMARY KEY, message TEXT, isFromMinistry INTEGER, broadcastId INTEGER, component INTEGER, componentId INTEGER, memberId INTEGER, isRead INTEGER, createdBy INTEGER, createdOn TEXT, updatedBy INTEGER, updatedByType INTEGER, updatedOn TEXT, broadcastInfo TEXT, creatorInfo TEXT, updatorInfo TEXT, inReplyToMessage INTEGER, archived INTEGER, archivedAt TEXT, archivedBy INTEGER)";

    // Dashboard Images table create statement
    String CREATE_DASHBOARD_TABLE = "CREATE TABLE IF NOT EXISTS dashboardImage ( id INTEGER PRIMARY KEY, caption TEXT, url TEXT,  path TEXT, localPath TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archived INTEGER, archivedBy INTEGER, archivedAt TEXT, sync INTEGER, landscapePath TEXT,  landscapeLocalPath TEXT,  failed INTEGER, failureMessage TEXT,  orderValue INTEGER, contentLanguage INTEGER )";

    // Live Videos table create statement
    String CREATE_LIVEVIDEOS_TABLE = "CREATE TABLE IF NOT EXISTS liveVideos ( id INTEGER PRIMARY KEY, ministryId INTEGER, videoId TEXT, title TEXT, description TEXT, startDate TEXT, startTime TEXT, videoTypeText TEXT, createdOn TEXT, createdBy INTEGER, archivedOn TEXT, archivedBy INTEGER, archived INTEGER, isPublished INTEGER, videoType INTEGER, type INTEGER, minDonationAmount TEXT, minDonationAmountUSD TEXT, comments INTEGER,  likes INTEGER,  likedByMe INTEGER)";

    // Bible Study create statement
    String CREATE_BIBLE_STUDY_TABLE = "CREATE TABLE IF NOT EXISTS bibleStudy ( id INTEGER PRIMARY KEY, ministryId INTEGER, name TEXT, description TEXT, type INTEGER, donationAmount INTEGER, maxStepsPerDay INTEGER, imageUrl TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archived INTEGER,  donationAmountUSD INTEGER)";

    // Bible Study Steps create statement
    String CREATE_BIBLE_STUDY_STEPS_TABLE = "CREATE TABLE IF NOT EXISTS bibleStudySteps ( id INTEGER PRIMARY KEY, ministryId INTEGER, bibleStudyId INTEGER, name TEXT, description TEXT, photo TEXT, youtubeId TEXT, youtubeThumbnail TEXT, verses TEXT, stepOrder INTEGER, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archived INTEGER )";

    // Reading Stats table create statement
    String CREATE_BIBLE_STUDY_STATS_TABLE = "CREATE TABLE IF NOT EXISTS bibleStudyStats ( id INTEGER PRIMARY KEY, ministryId INTEGER, memberId INTEGER, biblePlanId INTEGER, biblePlanStepId INTEGER, gender INTEGER, isPartner INTEGER, timeDiff INTEGER, created TEXT, updated TEXT, archived INTEGER )";

    // Gallery table create statement
    String CREATE_GALLERY_TABLE = "CREATE TABLE IF NOT EXISTS gallery ( id INTEGER PRIMARY KEY, ministryId INTEGER, component INTEGER, elementId INTEGER, elementLocalId INTEGER, albumId INTEGER, filesConnectId INTEGER, caption TEXT, path TEXT, localPath TEXT, createdBy INTEGER, createdAt TEXT, updatedBy INTEGER, updatedAt TEXT, archived INTEGER, archivedBy INTEGER, archivedAt TEXT)";

    // Passes table create statement
    String CREATE_PASSES_TABLE = "CREATE TABLE IF NOT EXISTS passes ( id INTEGER PRIMARY KEY, ministryId INTEGER, memberId INTEGER, memberPartnershipExpiry TEXT, eventId INTEGER, eventPlanId INTEGER, eventSeatId INTEGER, type INTEGER, passCost TEXT, passCurrency TEXT, inactive INTEGER, seatLabel TEXT, createdBy INTEGER, created TEXT, updated TEXT, archived INTEGER, passIsUsed INTEGER, passIsUsedTime TEXT, passIsUsedEmployeeId INTEGER, receiptId INTEGER, updatedBy INTEGER, archivedBy INTEGER, archivedOn TEXT, eventInfo TEXT)";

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
     * Multi-line CREATE strings depend on each piece ending with ", " so that the concatenated
     * text stays valid SQL; only the piece before the closing parenthesis goes without a comma.
     * praises is keyed by the id the caller supplies, and contentLanguage is also listed in
     * setDbVersionUpdates so that older files receive it.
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

    /**
     * Thread rows are keyed by the supplied id, with no autoincrement. users, lastMessage and
     * connectedUsers are stored as TEXT, so whatever form a caller writes them in is kept as one
     * opaque string in SQLite.
     */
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
     * Unlike threads, messages use their own autoincrement localId as the primary key and keep the
     * incoming id in an ordinary column. Two rows may therefore share an id value, and localId is
     * the only column that identifies a row uniquely.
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
     * youtubeUrl and likes are declared without a type. SQLite accepts this and gives such columns
     * no type affinity, so values are stored exactly as bound.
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
      * createdOn is TEXT, and getOtpHistory and deleteOtpHistory compare it as a string against a
      * "yyyy-MM-dd HH:mm:ss" cutoff. Rows age out correctly only if they were written in that same
      * layout.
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
     * id comes from the caller rather than from autoincrement. This lets addAds overwrite a stored
     * ad with the same id through INSERT OR REPLACE instead of adding a second copy.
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

    /**
     * addNotification leaves id unset, so SQLite assigns it as the next rowid. Lookups and deletes
     * in this class go by componentId instead.
     */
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

    /**
     * month and year are kept as separate INTEGER columns next to createdOn. They also appear in
     * the noahPhotos entry of setDbVersionUpdates, so older files receive them on upgrade.
     */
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
     * Declared with AttachmentName, while addMemberDocuments and getMemberDocuments use
     * attachmentName. SQLite matches column names without regard to case, so both refer to this
     * one column. onCreate does not create this table; createTable creates it the first time a
     * memberDocuments method runs.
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
        // SQLiteOpenHelper does not open the file in its constructor, so loading the column maps
        // right after super is early enough. onUpgrade runs only later, when getWritableDatabase
        // or getReadableDatabase opens a file whose stored version is lower than the one passed
        // here.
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
        // This constructor fixes the file name and version. With the four-argument constructor a
        // caller can open another file or version, and onUpgrade then compares the stored version
        // against whatever version was passed.
        setDbVersionUpdates();
        setDbVersionDeletes();
    }

    /**
     * Create any required table dynamically when needed.
     * Unknown table names are ignored.
     * @param tableName - the table that needs to be dynamically created.
     */
    private void createTable(String tableName) {
        // Any failure while opening the database or running the statement is printed and
        // swallowed. Callers get no return value to check, and a failed creation only shows up
        // when their own query on the missing table throws.
        try {
            String CREATE_TABLE_QUERY = "";
            // The database is opened before the switch. Even an unknown name therefore opens the
            // writable database, running onCreate or onUpgrade if the file is new or out of date,
            // before the default case returns.
            SQLiteDatabase db = this.getWritableDatabase();

            // The case labels are the exact table names used in the CREATE strings. A switch on a
            // String compares case-sensitively, so a name written with different capitals goes to
            // the default branch and creates nothing.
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

                // A name outside this list leaves the database untouched, and the method returns
                // without running any SQL.
                default:
                    return;
            }

            // Every CREATE string uses IF NOT EXISTS, so running one for a table that is already
            // there does nothing. This is what makes the common pattern safe: checkTableExists
            // creates a missing table, and the caller then calls createTable again.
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

        // checkTableExists already calls createTable when the table is missing, and then returns
        // false. The createTable call that follows therefore repeats an IF NOT EXISTS statement
        // with no further effect. The same pair of calls opens most methods below.
        if (!checkTableExists("ads")) {
            createTable("ads");
        }

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The statement is compiled once and re-bound for each ad, so the SQL is parsed a single
        // time per call. OR REPLACE keys on the id primary key: a stored ad with the same id is
        // deleted and this one inserted in its place, so syncing the same list twice does not
        // duplicate rows.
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

        // One transaction covers the whole list. endTransaction commits only if
        // setTransactionSuccessful was reached, so an exception part-way rolls back every ad
        // inserted in this call, and the exception then propagates to the caller because nothing
        // here catches it.
        sqLiteDatabase.beginTransaction();
        try {
        for (int iCount = 0; iCount < ads.size(); iCount++) {

            //Binding Values
            stmt.clearBindings();
            // SQLiteStatement.bindString throws IllegalArgumentException for a null value. An ad
            // with a null title, description, picture, link or date string therefore aborts and
            // rolls back the batch. The numeric getters go through bindLong instead.
            stmt.bindLong(1, ads.get(iCount).getId());
            stmt.bindLong(2, ads.get(iCount).getMinistryId());
            stmt.bindString(3, ads.get(iCount).getTitle());
            stmt.bindString(4, ads.get(iCount).getDescription());
            stmt.bindString(5, ads.get(iCount).getPicture());
            stmt.bindLong(6, ads.get(iCount).getType());
            stmt.bindString(7, ads.get(iCount).getLinks());
            stmt.bindLong(8, ads.get(iCount).getCreatedBy());
            stmt.bindString(9, ads.get(iCount).getCreatedOn());
            stmt.bindLong(10, ads.get(iCount).getUpdatedBy());
            stmt.bindString(11, ads.get(iCount).getUpdatedOn());
            stmt.bindLong(12, ads.get(iCount).getArchivedBy());
            stmt.bindString(13, ads.get(iCount).getArchivedOn());
            stmt.bindLong(14, ads.get(iCount).getArchived());
            stmt.execute();
        }
        sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
            stmt.close();
        }

    }

    /**
     * FN_TO_ADD_ITEMS_TO_BIBLE_COMMENTARY
     * @param commentaries It contain list of Bible commentaries
     */
    public void addBibleCommentary(List<BibleCommentary> commentaries) {

        if (!checkTableExists("bibleCommentary")) {
            createTable("bibleCommentary");
        }

        // The writes are done by DBBibleCommentary with the writable handle; this wrapper only
        // guarantees that the table exists first and does not catch what the helper throws.
        DBBibleCommentary.addBibleCommentary(this.getWritableDatabase(), commentaries);

    }

    /**
     * FN_TO_ADD_DATAS_TO_BIBLE_STUDIES_TABLE
     * @param bibleStudies
     */
    public void addBibleStudies(List<BibleStudy> bibleStudies) {
        if(!checkTableExists("bibleStudy")){
            createTable("bibleStudy");
        }

        // The list is passed to DBBibleStudy.addBibleStudies unchanged. Any exception raised there
        // reaches the caller, because this wrapper catches nothing.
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

            // Stats rows are written by the same DBBibleStudy class that handles plans and steps,
            // each into its own table, which is ensured just above.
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

        // Steps go to the bibleStudySteps table through DBBibleStudy. getAllStepsForPlan,
        // getNextStep and getStepsForPlan read them back later, ensuring the stats table as well.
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

        // deleteAllEbookCategories drops this table. The existence check above recreates it from
        // CREATE_BOOK_CATEGORIES_TABLE before DBBookCategories writes the new list.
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

        // The categories table also feeds the video readers, which ensure it together with videos
        // before they read. Writing categories here therefore affects what getAllVideos,
        // getFeaturedVideos and similar methods can return.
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
        try {

        // Null entries are skipped instead of failing the batch. A non-null channel with any null
        // string field still throws at bindString and rolls back the whole call, and that
        // exception reaches the caller.
        for(int iCount = 0; iCount<channels.size();iCount++) {
            if (channels.get(iCount) != null) {
                //Binding values

                stmt.clearBindings();
                stmt.bindLong(1, channels.get(iCount).getId());
                stmt.bindLong(2, channels.get(iCount).getMinistryId());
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

        sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
            stmt.close();
        }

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

        // Chat rows are handed to DBChat with the writable handle. getChatMessage and getChats
        // read them back through the same helper class.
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

        // Confessions are written by DBConfession. getDailyConfessionData and getDailyConfessions
        // read them back with the readable handle.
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

        // Calling size() here for the log line means a null list fails with NullPointerException
        // before the helper is reached.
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

        Log.d(TAG + ":MANNA", "Add Response Size -> " + dailyMannaList.size());

        // The list goes to DBDailyManna for insertion. updateDailyMannaList is the separate entry
        // point for changes to rows that are already stored.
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

        // Dashboard images are written by DBDashboard. getDashboard reads them back, filtered by
        // the categories and ministry id the caller passes.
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

        // Dictionary categories go to DBDreamDictionary, the same helper that handles dictionary
        // entries, each into its own table.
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

        // Entries are inserted here, while updateDictionarys passes changed entries to a separate
        // helper method of the same class.
        DBDreamDictionary.addDictionarys(this.getWritableDatabase(), dictionary);

    }

    /***
     * FN_TO_SAVE_E_BOOK_LIST_TO_LOCAL_DB
     * @param eBooks
     * @param oldEBooksList
     */
    public void addEBooks(List<EBooks> eBooks, List<Integer> oldEBooksList) {
        if (!checkTableExists("EBooks")) {
            Log.d(TAG + ":VIDEO", "TABLE NOT PRESENT");
            createTable("EBooks");
        }

         // The id list travels with the books to DBEBooks unchanged; whatever that helper does
         // with it is decided there. getEBookIds is the method that reads stored ids back.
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

        // Events are written by DBEvent. The several date-based readers further down all read from
        // the same table.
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

        // Gallery rows are written through DBMembers rather than a gallery-specific class, and
        // getGalleryItems reads them back through the same class.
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
        try {

        // Upserts groups by id. Null entries are skipped; a null string field in a non-null group
        // throws, rolls back the batch and reaches the caller. getGroupInfo later hides archived
        // groups, while getGroups lists them all.
        for (int iCount = 0; iCount < groups.size(); iCount++) {
            if(groups.get(iCount)!=null) {
                //Binding Values
                stmt.clearBindings();
                stmt.bindLong(1, groups.get(iCount).getId());
                stmt.bindLong(2, groups.get(iCount).getMinistryId());
                stmt.bindLong(3, groups.get(iCount).getParentId());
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
        sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
            stmt.close();
        }

    }

    /**
     * Inserts one kid through ContentValues instead of a compiled statement, so null fields are
     * stored as NULL rather than throwing. localId is left for SQLite to assign. insert returns
     * that new localId, because an INTEGER PRIMARY KEY column is the rowid, or -1 if the insert
     * fails.
     */
    public long addKid(Kids kid) {
        Log.d(TAG + ":KIDS", "addKid");
        Log.d(TAG + ":KIDS", gson.toJson(kid));

        //VERIFY IF TABLE EXISTS
        boolean kExists = checkTableExists("kids");
        if (!kExists) {
            //CREATE TABLE
            createTable("kids");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // ministryId, archived, failed and sync are not put, so they start as NULL. getKids treats
        // a NULL archived value as not archived, so the new kid appears in lists at once.
        ContentValues values = new ContentValues();

        values.put("id", kid.getId());
        values.put("salutation", kid.getSalutation()); // Kid Salutation
        values.put("firstName", kid.getFirstName());
        values.put("middleName", kid.getMiddleName());
        values.put("lastName", kid.getLastName()); // Kid LastName
        values.put("gender", kid.getGender());
        values.put("bloodGroup", kid.getBloodGroup()); // Kid BloodGroup
        values.put("dateOfBirth", kid.getDateofBirth());

        values.put("createdBy", kid.getCreatedBy()); // Kid Created By
        values.put("createdAt", kid.getCreatedAt());
        values.put("localImageUrl", kid.getLocalImageUrl());
        values.put("picture", kid.getPicture());

        Long id = db.insert("kids", null, values);
        Log.d(TAG, "INSERTED member ID -> " + id);
        return id;
    }

    /**
     * Links a kid to a member with a relationship code and returns the new row's localId, or -1 on
     * failure. kidId and kidLocalId are stored exactly as the model holds them. getKidsInfo
     * matches kidId against kids.localId when it collects a member's kids.
     */
    public long addKidConnect(KidsConnect kidConnect) {
        Log.d(TAG + ":KIDS", "addKidConnect");
        Log.d(TAG + ":KIDS", gson.toJson(kidConnect));

        //VERIFY IF TABLE EXISTS
        boolean kExists = checkTableExists("kidsConnect");
        if (!kExists) {
            //CREATE TABLE
            createTable("kidsConnect");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("id", kidConnect.getId());
        values.put("kidId", kidConnect.getKidId());
        values.put("memberId", kidConnect.getMemberId());
        values.put("relationship", kidConnect.getRelationship());
        values.put("createdBy", kidConnect.getCreatedBy()); // Kid Created By
        values.put("createdAt", kidConnect.getCreatedAt());

        values.put("kidLocalId", kidConnect.getKidLocalId());
        Long id = db.insert("kidsConnect", null, values);
        Log.d(TAG, "INSERTED member ID -> " + id);
        return id;
    }



    /**
     * Bulk-writes kids inside one transaction. Any exception, including one from a null string
     * field, is printed and swallowed, so the caller cannot tell whether the batch was saved or
     * rolled back.
     */
    public void addKids(List<Kids> kidsList){
        try {
            boolean kExists = checkTableExists("kids");
            if (!kExists) {
                createTable("kids");
            }

            SQLiteDatabase db = this.getWritableDatabase();
            // localId is not in the column list, and id has no unique constraint. OR REPLACE
            // therefore finds no conflicting row, and each kid is appended with a fresh localId.
            // updateKids binds localId when existing rows are to be overwritten.
            SQLiteStatement stmt = db.compileStatement(" INSERT OR REPLACE INTO kids ( salutation, firstName, middleName, lastName, gender, bloodGroup, dateOfBirth, picture, localImageUrl,  createdBy ,createdAt, id,   sync) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?);");
            db.beginTransaction();
            try {

            for (int i = 0; i < kidsList.size(); i++) {
                stmt.clearBindings();
                stmt.bindString(1, kidsList.get(i).getSalutation());
                stmt.bindString(2, kidsList.get(i).getFirstName());
                stmt.bindString(3, kidsList.get(i).getMiddleName());
                stmt.bindString(4, kidsList.get(i).getLastName());
                stmt.bindString(5, kidsList.get(i).getGender());
                stmt.bindString(6, kidsList.get(i).getBloodGroup());
                stmt.bindString(7, kidsList.get(i).getDateofBirth());
                stmt.bindString(8, kidsList.get(i).getPicture());
                stmt.bindString(9, kidsList.get(i).getLocalImageUrl());
                stmt.bindLong(10, kidsList.get(i).getCreatedBy());
                stmt.bindString(11, kidsList.get(i).getCreatedAt());
                stmt.bindLong(12, kidsList.get(i).getId());
                stmt.bindLong(13, kidsList.get(i).isSync());
                stmt.execute();
            }

            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                stmt.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Upserts country counts keyed by id through INSERT OR REPLACE. There is no null check on
     * entries, so a null element throws and rolls back the call, and nothing here catches it.
     */
    public void addLiveVideoCountry(List<LiveVideoCountry> liveVideoCountryList) {
        //***************************************************
        //ADD LIVE VIDEO COUNTRY TO LOCAL SQLLITE DATABASE
        //***************************************************

        boolean kExists = checkTableExists("liveVideoCountry");
        if (!kExists) {
            createTable("liveVideoCountry");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO liveVideoCountry (id,liveVideoId, countryName , count )  VALUES (?,?,?,?);");
        db.beginTransaction();
        try {
        for (int i = 0; i < liveVideoCountryList.size(); i++) {
            stmt.clearBindings();
            stmt.bindLong(1, liveVideoCountryList.get(i).getId());
            stmt.bindString(2, liveVideoCountryList.get(i).getCountryName());
            stmt.bindLong(3, liveVideoCountryList.get(i).getCount());
            stmt.execute();
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
        }

    }

    public void addLiveVideos(List<LiveVideos> liveVideosList) {
        //***************************************************
        //ADD LIVE VIDEO TO LOCAL SQLLITE DATABASE
        //***************************************************
        //CHECK IF TABLE EXISTS
        boolean kExists = checkTableExists("liveVideos");
        if (!kExists) {
            Log.d(TAG + ":VIDEO", "TABLE NOT PRESENT");
            //CREATE TABLE
            createTable("liveVideos");
        }

        SQLiteDatabase db = this.getWritableDatabase();
        // DBLiveVideos receives the handle opened after the existence check, so it writes into a
        // table that is known to exist.
        DBLiveVideos.addLiveVideos(db,liveVideosList);

    }

    /**
     * Upserts locations by id, so a location that is already stored is replaced and repeated syncs
     * do not duplicate rows. Null entries are skipped. A null string field in a non-null location
     * throws, rolls back the batch and reaches the caller.
     */
    public void addLocations(List<Location> locationList) {
        //VERIFY IF TABLE EXISTS
        boolean kExists = checkTableExists("locations");
        if (!kExists) {
            //CREATE TABLE
            createTable("locations");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO locations (id, ministryId, locationId, name, area, city, state, country, archived) VALUES (?,?,?,?,?,?,?,?,?);");

        db.beginTransaction();
        try {
        for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i) != null) {
                stmt.clearBindings();
                stmt.bindLong(1, locationList.get(i).getId());
                stmt.bindLong(2, locationList.get(i).getMinistryId());
                stmt.bindString(3, locationList.get(i).getLocationId());
                stmt.bindString(4, locationList.get(i).getName());
                stmt.bindString(5, locationList.get(i).getArea());
                stmt.bindString(6, locationList.get(i).getCity());
                stmt.bindString(7, locationList.get(i).getState());
                stmt.bindString(8, locationList.get(i).getCountry());
                stmt.bindLong(9, locationList.get(i).getArchived());
                stmt.execute();
            }
        }

        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
        }
    }

    /**
     * Inserts one member through ContentValues and returns the new localId, or -1 if the insert
     * fails. Null strings are stored as NULL here, unlike the bulk writers, which throw on them in
     * bindString. archived is not put, so the new member counts as active in every
     * archive-filtered reader.
     */
    public long addMember(Members memberInfo) {
        boolean kExists = checkTableExists("members");
        if (!kExists){
            createTable("members");
        }
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // mobileNumber and countryCode are the two columns validateMember later searches when it
        // looks for another member with the same number.
        values.put("mobileNumber", memberInfo.getMemberMobileNumber());
        values.put("countryCode", memberInfo.getCountryCode());

        values.put("id", memberInfo.getId());

        values.put("salutation", memberInfo.getSalutation()); // Contact Salutation
        values.put("firstName", memberInfo.getFirstName()); // Contact FirstName
        values.put("middleName", memberInfo.getMiddleName());
        values.put("lastName", memberInfo.getLastName()); // Contact LastName
        values.put("gender", memberInfo.getGender());
        values.put("bloodGroup", memberInfo.getBloodGroup()); // Contact BloodGroup
        values.put("dateOfBirth", memberInfo.getDateofBirth());
        values.put("maritalStatus", memberInfo.getMaritalStatus()); // Contact MaritalStatus
        values.put("anniversaryDate",memberInfo.getAnniversaryDate());
        values.put("specialGroup",memberInfo.getSpecialGroup()); // Contact Special Group
        values.put("emailId1", memberInfo.getMemberEmail());
        values.put("emailId2",memberInfo.getMemSecondaryEmail()); // Contact Secondary Email
        values.put("secondaryNumber", memberInfo.getMemberSecondaryNumber());
        values.put("landlineNumber", memberInfo.getLandlineNumber());
        values.put("dateOfJoining", memberInfo.getDateOfJoining());
        values.put("occupation",memberInfo.getOccupation()); // Contact Occupation
        values.put("referenceId",memberInfo.getMemberRfidNo());
        values.put("memberId",memberInfo.getMemberId());

        values.put("address", memberInfo.getAddress()); // Contact Address
        values.put("country", memberInfo.getCountry()); //country
        values.put("locationId", memberInfo.getLocationId()); //location_id
        values.put("locationInfo", memberInfo.getLocationInfo()); //location_info
        values.put("pincode", memberInfo.getPincode());
        // The member type goes into memberTypeStr, which is the column getMembersData and
        // getMembersDataByLiveId read back at position 15.
        values.put("memberTypeStr", memberInfo.getMemberType());
        values.put("alert", memberInfo.getAlert());
        values.put("sameAddAsResidence",memberInfo.getSameAddAsResidence());
        values.put("corrAddress",memberInfo.getCorrAddress());
        values.put("corrPincode",memberInfo.getCorrPincode());
        values.put("corrLocationId",memberInfo.getCorrLocationId());
        values.put("corrLocationInfo",memberInfo.getCorrLocationInfo());
        values.put("motherTongue",memberInfo.getMotherTongue());
        values.put("commLanguage",memberInfo.getCommLang());
        values.put("groupId",memberInfo.getGroupId());
        values.put("groupName",memberInfo.getGroupName());
        values.put("panNo", memberInfo.getPannumber());
        values.put("aadharNo", memberInfo.getAdharnumber());
        values.put("status",memberInfo.getStatus());
        values.put("deceasedDate", memberInfo.getDeceasedDate());

        values.put("religion",memberInfo.getReligon());
        values.put("height",memberInfo.getHeight());
        values.put("weight",memberInfo.getWeight());
        values.put("diet",memberInfo.getDiet());
        values.put("smoking",memberInfo.getSmoking());
        values.put("drink",memberInfo.getDrink());
        values.put("age",memberInfo.getAge());
        values.put("annualIncome",memberInfo.getAnnualIncome());
        values.put("complexion",memberInfo.getComplexion());
        values.put("referBy",memberInfo.getReferby());
        values.put("educationDetail",memberInfo.getEducationdtls());
        values.put("employedIn",memberInfo.getEmployedIn());
        values.put("createdBy", memberInfo.getCreatedBy());
        values.put("createdAt", memberInfo.getCreatedAt());
        values.put("updatedBy", memberInfo.getUpdatedBy());
        values.put("updatedAt", memberInfo.getUpdatedAt());
        values.put("sync", memberInfo.getSync());

        values.put("secCountryCode", memberInfo.getCountryCodeMobile());
        values.put("landlineCountryCode", memberInfo.getCountryCodeLandline());

        values.put("localImageUrl", memberInfo.getLocalImageUrl());
        values.put("picture", memberInfo.getPicture());

        values.put("memberRelationId", memberInfo.getMemberRelationId());
        values.put("memberRelationInfo", memberInfo.getMemberRelationInfo());

        values.put("isPassScanner", memberInfo.getIsPassScanner());
        values.put("isBusCoordinator", memberInfo.getIsBusCoordinator());
        values.put("profileVerified",memberInfo.getProfileVerified());


        // Inserting Row
        Long id = db.insert("members", null, values);
        Log.d(TAG, "INSERTED member ID -> " + id);
        return id;
    }

    /**
     * Upserts documents by id inside one transaction. Null entries are skipped. Any error,
     * including a null string field, is printed and swallowed, so a failed batch leaves no rows
     * from this call and the caller gets no signal.
     */
    public void addMemberDocuments(List<MemberDocument> documentList) {
        //VERIFY IF TABLE EXISTS
        try {


                boolean kExists = checkTableExists("memberDocuments");
                if (!kExists) {
                    //CREATE TABLE
                    createTable("memberDocuments");
                }
                SQLiteDatabase db = this.getWritableDatabase();

                SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO memberDocuments (id, memberId, attachmentName, url, attachmentType, path,title) VALUES (?,?,?,?,?,?,?);");
                db.beginTransaction();
                try {
                for (int i = 0; i < documentList.size(); i++) {
                    if (documentList.get(i) != null) {
                        stmt.clearBindings();
                        stmt.bindLong(1, documentList.get(i).getId());
                        stmt.bindLong(2, documentList.get(i).getMemberId());
                        stmt.bindString(3, documentList.get(i).getAttachmentName());
                        stmt.bindString(4, documentList.get(i).getUrl());
                        stmt.bindLong(5, documentList.get(i).getAttachmentType());
                        stmt.bindString(6, documentList.get(i).getPath());
                        stmt.bindString(7, documentList.get(i).getTitle());
                        stmt.execute();
                    }
                }

                db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    stmt.close();
                }

        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Upserts relations by id. The handle comes from getReadableDatabase, which SQLiteOpenHelper
     * normally returns as the same writable database, so the inserts go through as with
     * getWritableDatabase.
     */
    public void addMemberRelation(List<MemberRelation> memberRelationList) {
        //CHECK IF TABLE EXISTS TABLE -> PRESENT
        boolean kExists = checkTableExists("memberRelation");
        if (!kExists) {
            //CREATE TABLES
            createTable("memberRelation");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO memberRelation ( id, ministryId, memberIdA, memberIdB, relationshipA2B, relationshipB2A, isArchived, memberIdBInfo, relationName, countryCode, mobileNumber ) VALUES (?,?,?,?,?,?,?,?,?,?,?);");
        db.beginTransaction();
        try {


        // There is no null check on entries, so a null relation in the list throws
        // NullPointerException and rolls back every relation already inserted in this call.
        for (int i = 0; i < memberRelationList.size(); i++) {
            stmt.clearBindings();
            stmt.bindLong(1, memberRelationList.get(i).getId());
            stmt.bindLong(2, memberRelationList.get(i).getMinistryId());
            stmt.bindLong(3, memberRelationList.get(i).getMemberIdA());
            stmt.bindLong(4, memberRelationList.get(i).getMemberIdB());
            stmt.bindLong(5, memberRelationList.get(i).getRelationshipA2B());
            stmt.bindLong(6, memberRelationList.get(i).getRelationshipB2A());
            stmt.bindLong(7, memberRelationList.get(i).getArchived());
            stmt.bindString(8, memberRelationList.get(i).getMemberIdBInfo());
            stmt.bindString(9, memberRelationList.get(i).getRelationName());
            stmt.bindLong(10, memberRelationList.get(i).getCountryCode());
            stmt.bindString(11, memberRelationList.get(i).getMobileNumber());
            stmt.execute();
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
        }
    }

    /**
     * Bulk-writes members in one transaction and swallows any exception. localId is not bound, so,
     * as in addKids, each member is appended as a new row rather than matched to a stored one by
     * id. updateMembers binds localId when rows are to be replaced.
     */
    public void addMembers(List<Members> membersList) {
        try {


            boolean exists = checkTableExists("members");
            if (!exists) {
                createTable("members");
            }
            SQLiteDatabase db = this.getWritableDatabase();
            // Placeholders are tied to the column list only by position. Adding a column means
            // inserting it at the same position in the column list and in the VALUES list, then
            // inserting a bind call there and renumbering every bind after it.
            SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE INTO members ( salutation, firstName, middleName, lastName, gender, bloodGroup, dateOfJoining, mobileNumber, secondaryNumber, emailId1, maritalStatus, dateOfBirth, anniversaryDate, address, label, area, createdBy, createdAt, updatedBy, updatedAt, sync, id, localImageUrl, status, deceasedDate, panNo, aadharNo,religion, height, weight, diet, smoking, drink, age, annualIncome, complexion, referBy, educationDetail, employedIn, countryCode, userId, specialGroup, emailId2, groupId, occupation, referenceId, memberId, locationInfo, sameAddAsResidence, corrPincode, corrLocationId, corrLocationInfo, motherTongue, commLanguage, memberTypeStr, alert, locationId, locationInfo, pincode, groupName, alertType, picture, landlineNumber, memberRfidNo, corrAddress, archived, archivedAt, archivedBy, secCountryCode, landlineCountryCode, partnershipExpireOn, isLeader, isPrayerWarrior,memberRelationId, memberRelationInfo, isPassScanner,isBusCoordinator,profileVerified , voterId ,passportNumber , drivingLicense, currentAddress, currentName, currentArea , currentCity , currentLocationId , currentState , currentCountry , currentLat , currentLng, whatsAppBirthdayWish, whatsAppAnniversaryWish ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");

            db.beginTransaction();
            try {

            for (int i = 0; i < membersList.size(); i++) {
                stmt.clearBindings();
                stmt.bindString(1, membersList.get(i).getSalutation());
                stmt.bindString(2, membersList.get(i).getFirstName());
                stmt.bindString(3, membersList.get(i).getMiddleName());
                stmt.bindString(4, membersList.get(i).getLastName());
                stmt.bindString(5, membersList.get(i).getGender());
                stmt.bindString(6, membersList.get(i).getBloodGroup());
                stmt.bindString(7, membersList.get(i).getDateOfJoining());
                stmt.bindString(8, membersList.get(i).getMemberMobileNumber());
                stmt.bindString(9, membersList.get(i).getMemberSecondaryNumber());
                stmt.bindString(10, membersList.get(i).getMemberEmail());
                stmt.bindString(11, membersList.get(i).getMaritalStatus());
                stmt.bindString(12, membersList.get(i).getDateofBirth());
                stmt.bindString(13, membersList.get(i).getAnniversaryDate());
                stmt.bindString(14, membersList.get(i).getAddress());
                stmt.bindString(15, membersList.get(i).getLabel());
                stmt.bindString(16, membersList.get(i).getArea());
                stmt.bindLong(17, membersList.get(i).getCreatedBy());
                stmt.bindString(18, membersList.get(i).getCreatedAt());
                stmt.bindLong(19, membersList.get(i).getUpdatedBy());
                stmt.bindString(20, membersList.get(i).getUpdatedAt());
                // isSync feeds the sync column. getMembers and getSyncMembers sort on that column,
                // so its value decides where the member appears in their lists.
                stmt.bindLong(21, membersList.get(i).isSync());
                stmt.bindLong(22, membersList.get(i).getId());
                stmt.bindString(23, membersList.get(i).getLocalImageUrl());


                stmt.bindString(24, membersList.get(i).getStatus());
                stmt.bindString(25, membersList.get(i).getDeceasedDate());
                stmt.bindString(26, membersList.get(i).getPannumber());
                stmt.bindString(27, membersList.get(i).getAdharnumber());

                stmt.bindString(28, membersList.get(i).getReligon());
                stmt.bindString(29, membersList.get(i).getHeight());
                stmt.bindString(30, membersList.get(i).getWeight());
                stmt.bindString(31, membersList.get(i).getDiet());
                stmt.bindString(32, membersList.get(i).getSmoking());
                stmt.bindString(33, membersList.get(i).getDrink());
                stmt.bindString(34, membersList.get(i).getAge());
                stmt.bindString(35, membersList.get(i).getAnnualIncome());
                stmt.bindString(36, membersList.get(i).getComplexion());
                stmt.bindString(37, membersList.get(i).getReferby());
                stmt.bindString(38, membersList.get(i).getEducationdtls());
                stmt.bindString(39, membersList.get(i).getEmployedIn());
                stmt.bindString(40, membersList.get(i).getCountryCode());
                stmt.bindLong(41, membersList.get(i).getUserId());
                stmt.bindString(42, membersList.get(i).getSpecialGroup());
                stmt.bindString(43, membersList.get(i).getMemSecondaryEmail());
                stmt.bindLong(44, membersList.get(i).getGroupId());
                stmt.bindString(45, membersList.get(i).getOccupation());
                stmt.bindString(46, membersList.get(i).getReferenceId());
                stmt.bindString(47, membersList.get(i).getMemberId());
                stmt.bindString(48, membersList.get(i).getLocationInfo());
                stmt.bindLong(49, membersList.get(i).getSameAddAsResidence());
                stmt.bindString(50, membersList.get(i).getCorrPincode());
                stmt.bindLong(51, membersList.get(i).getCorrLocationId());
                stmt.bindString(52, membersList.get(i).getCorrLocationInfo());
                stmt.bindString(53, membersList.get(i).getMotherTongue());
                stmt.bindString(54, membersList.get(i).getCommLang());
                stmt.bindString(55, membersList.get(i).getMemberType());
                stmt.bindString(56, membersList.get(i).getAlert());
                stmt.bindLong(57, membersList.get(i).getLocationId());
                stmt.bindString(58, membersList.get(i).getLocationInfo());
                stmt.bindString(59, membersList.get(i).getPincode());
                stmt.bindString(60, membersList.get(i).getGroupName());
                stmt.bindString(61, membersList.get(i).getAlert());
                stmt.bindString(62, membersList.get(i).getPicture());
                stmt.bindString(63, membersList.get(i).getLandlineNumber());
                stmt.bindString(64, membersList.get(i).getMemberRfidNo());
                stmt.bindString(65, membersList.get(i).getCorrAddress());
                stmt.bindLong(66, membersList.get(i).getArchived());
                stmt.bindString(67, membersList.get(i).getArchivedAt());
                stmt.bindLong(68, membersList.get(i).getArchivedBy());

                stmt.bindString(69, membersList.get(i).getCountryCodeMobile());
                stmt.bindString(70, membersList.get(i).getCountryCodeLandline());

                stmt.bindString(71, membersList.get(i).getPartnershipExpireOn());
                stmt.bindLong(72, membersList.get(i).getIsLeader());
                stmt.bindLong(73, membersList.get(i).getIsPrayerWarrior());
                stmt.bindLong(74, membersList.get(i).getIsPassScanner());
                stmt.bindLong(75, membersList.get(i).getIsBusCoordinator());
                stmt.bindLong(76, membersList.get(i).getProfileVerified());
                stmt.bindString(77, membersList.get(i).getVoterId());
                stmt.bindString(78, membersList.get(i).getPassportNumber());
                stmt.bindString(79, membersList.get(i).getDrivingLicenseNumber());
                stmt.bindString(80, membersList.get(i).getCurrentAddress());
                stmt.bindString(81, membersList.get(i).getCurrentName());
                stmt.bindString(82, membersList.get(i).getCurrentArea());
                stmt.bindString(83, membersList.get(i).getCurrentCity());
                stmt.bindString(84, membersList.get(i).getCurrentLocationId());
                stmt.bindString(85, membersList.get(i).getCurrentState());
                stmt.bindString(86, membersList.get(i).getCurrentCountry());
                stmt.bindString(87, membersList.get(i).getCurrentLat());
                stmt.bindString(88, membersList.get(i).getCurrentLng());
                stmt.bindString(89, membersList.get(i).getWhatsAppBirthdayWish());
                stmt.bindString(90, membersList.get(i).getWhatsAppAnniversaryWish());

                stmt.execute();
            }

            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                stmt.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

	/**
	 * Upserts ministries by id inside one transaction. Null entries are skipped. A null string
	 * field in a non-null ministry throws, rolls back every ministry already inserted in this
	 * call, and reaches the caller.
	 */
	public void addMinistry(List<Ministry> listMinistry){
		if(!checkTableExists("ministry")){
			createTable("ministry");
		}

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "INSERT OR REPLACE INTO ministry ( id, name, country, email, phoneNumber, createdBy, createdAt, updatedAt, archived, archivedAt, archivedBy, color, countryCode, address, plivoKey, mailgunKey, razorpayKey, picture, minPartnershipKey,perdayParnership) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
		SQLiteStatement statement = db.compileStatement(sql);
		db.beginTransaction();
		try {
		for (int i = 0; i < listMinistry.size(); i++){
			if(listMinistry.get(i) != null){
				statement.clearBindings();
				statement.bindLong(1, listMinistry.get(i).getId());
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
		db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			statement.close();
		}
	}


	public void addNoahPhotos(ArrayList<NoahPhoto> organisations) {
		if(!checkTableExists("noahPhotos")){
			Log.d(TAG+":VIDEO", "TABLE NOT PRESENT");
			createTable("noahPhotos");
		}
		// Photos are written by DBNoahPhotos. getPhotos reads them back in pages through the same
		// class.
		DBNoahPhotos.addNoahPhotos(this.getWritableDatabase(), organisations);
	}


	/**
	 * Stores one notification and returns the id SQLite assigned to it, the rowid behind the
	 * INTEGER PRIMARY KEY, or -1 on failure. ministryId and photoUrl are not put and stay NULL.
	 */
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

		Long id = db.insert("moduleNotifications", null, values);
		Log.d(TAG, "INSERTED notificationQueue ID -> "+id);

		return id;

	}

	public void addOldEBooks(final EBooks ebooks){
		if(!checkTableExists("oldEBooks")){
			Log.d(TAG+":VIDEO", "TABLE NOT PRESENT");
			createTable("oldEBooks");
		}

		// Takes a single book rather than a list; DBEBooks writes it into oldEBooks, and
		// getOldBookData reads it back.
		DBEBooks.addOldEBooks(this.getWritableDatabase(), ebooks);
	}

	/**
	 * Inserts one OTP record and returns its autoincrement id, or -1 on failure. createdOn is
	 * stored exactly as the caller supplies it. getOtpHistory and deleteOtpHistory compare it with
	 * a "yyyy-MM-dd HH:mm:ss" cutoff, so it must use that layout to age out on time.
	 */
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

	/**
	 * Upserts passes by id. Like addMemberRelation it writes through the handle from
	 * getReadableDatabase, which is normally the writable database. Null entries are skipped, and
	 * other failures roll back and reach the caller.
	 */
	public void addPasses(List<Pass> listPasses){
		if(!checkTableExists("passes")){
			createTable("passes");
		}

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = "INSERT OR REPLACE INTO passes (id, ministryId, memberId, memberPartnershipExpiry, eventId, eventPlanId, eventSeatId, type, passCost, passCurrency, inactive, seatLabel, createdBy, created, updated, archived, passIsUsed, passIsUsedTime, passIsUsedEmployeeId, receiptId, updatedBy, archivedBy, archivedOn, eventInfo ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
		SQLiteStatement statement = db.compileStatement(sql);
		db.beginTransaction();
		try {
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
		} finally {
			db.endTransaction();
			statement.close();
		}
	}


	public void addPraiseList(final  List<Praises> praisesList){
		if(!checkTableExists("praises")){
			createTable("praises");
		}

		// Praises are written by DBPraises. getPraises reads them back with a caller-supplied SQL
		// fragment and a limit.
		DBPraises.addPraiseList(this.getWritableDatabase(), praisesList);
	}


	/**
	 * Upserts prayer requests by id inside one transaction. There is no null check on entries, and
	 * any failure rolls back the call and propagates to the caller.
	 */
	public void addPrayerRequests(final List<PrayerRequestModel> requests){
		if(!checkTableExists("prayerRequests")){
			createTable("prayerRequests");
		}

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "INSERT OR REPLACE INTO prayerRequests (id, ministryId, memberId, content, prayerCount, urgentCount, reportedCount, createdBy, createdOn, updatedBy, updatedOn, isArchived, memberName, closed, closedBy, closedOn, isApproved, type) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
		SQLiteStatement statement = db.compileStatement(sql);
		db.beginTransaction();
		try {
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
		} finally {
			db.endTransaction();
			statement.close();
		}
	}


	/**
	 * Takes PrayerRequestModel objects, the same model used by the prayer requests, and hands them
	 * to DBPrayerWarriors, which writes them into the prayerWarrior table.
	 */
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
		// Prayers are inserted here. updatePrayers passes changed rows to a separate
		// DBDailyPrayers method.
		DBDailyPrayers.addPrayers(this.getWritableDatabase(), prayerList);
	}

	/**
	 * The table check and the helper call both sit inside the try, so any failure in DBReceipts,
	 * or in creating the table, is printed and swallowed.
	 */
	public void addReceipts(List<Receipts> listReceipts){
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

		// Calling size() for the log line means a null list fails here with NullPointerException
		// before DBServiceRequest is reached.
		Log.d(TAG+":ServiceRequest", "Add Response Size -> "+requestList.size());
		DBServiceRequest.addServiceRequestList(this.getWritableDatabase(), requestList);
	}



	public long addThreadMessage(final ThreadMessage message){
		if(!checkTableExists("messages")){
			createTable("messages");
		}

		// Returns the value DBThreads.addThreadMessage produces for the stored message; this
		// wrapper adds only the table check.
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

	/**
	 * Appends outgoing requests to the queue table. id autoincrements and is not bound, so OR
	 * REPLACE meets no conflict and each non-null item becomes a new row. failedCount and
	 * ministryId are not set and start as NULL, which getQueueItems treats as not yet failed.
	 */
	public void addToPostQueue(List<Queue> queues) {
		// This if has no braces, so only the createTable call on the next line depends on it.
		if (!checkTableExists("queue"))
			createTable("queue");

		SQLiteDatabase db = getWritableDatabase();

		String sql = "INSERT OR REPLACE INTO queue (method,endpoint,params,source,sourceId,isFileUpload,isPaused,created) VALUES (?,?,?,?,?,?,?,?);";
		SQLiteStatement statement = db.compileStatement(sql);

		db.beginTransaction();
		try {

		for (int i = 0; i < queues.size(); i++) {
			if (queues.get(i) != null) {
				statement.clearBindings();

				// The time is taken inside the loop, so items in one batch can carry created
				// values a few milliseconds apart. The value is milliseconds since the epoch,
				// which getQueueItems reads back with getLong.
				long nowMili = (new Date()).getTime();

				// Binding follows the column list in the SQL string, method first and then
				// endpoint, not the order of columns in the table definition.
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
		} finally {
			db.endTransaction();
			statement.close();
		}

	}

	public void addVideos(final List<Videos> videosList){
		if(!checkTableExists("videos")){
			Log.d(TAG+":VIDEO", "TABLE NOT PRESENT");
			createTable("videos");
		}

		// Videos are written by DBVideos. Several readers below ensure categories as well as
		// videos before reading them.
		DBVideos.addVideos(this.getWritableDatabase(), videosList);
	}

	/**
	 * Looks the name up in sqlite_master with a bound argument and returns true if a table with
	 * exactly that name exists. When it does not, this method calls createTable itself and still
	 * returns false, which is why a caller's own createTable afterwards only repeats an IF NOT
	 * EXISTS. Any exception during the check also yields false.
	 */
	public boolean checkTableExists(String table) {
		// Opening the writable database here is what triggers onCreate or onUpgrade the first time
		// most public methods are used.
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db
				.rawQuery(
						"SELECT name FROM sqlite_master WHERE type='table' AND name=?",
						new String[]{table});

		try {

			// getCount forces the query to run. Table names in sqlite_master are unique, so the
			// count here is 0 or 1.
			if (cursor.getCount() > 0) {
				return true;
			}
			// Only names that createTable knows are created here; any other name stays missing,
			// and the method returns false.
			createTable(table);
		} catch (Exception e) {
			return false;
		} finally {
			// Runs before either return. The cursor is closed, and endTransaction is attempted;
			// when no transaction is open on this thread that call throws IllegalStateException,
			// which is ignored here.
			try {
				cursor.close();
			} catch (Exception e) {
			}
			try {
				db.endTransaction();
			} catch (Exception e) {
			}
		}
		// Reached only when the table was missing and no exception occurred. This second
		// endTransaction attempt is ignored in the same way if no transaction is open.
		try {
			db.endTransaction();
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Empties and then drops bookCategories, logging each step. Each step has its own try, so a
	 * failed DELETE still lets the DROP run. The table is recreated the next time a bookCategories
	 * method passes through checkTableExists.
	 */
	public void deleteAllEbookCategories()
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String TABLE = "bookCategories";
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
	/**
	 * Same two-step empty-and-drop as deleteAllEbookCategories, applied to EBooks. addEBooks or
	 * any EBooks reader recreates the table afterwards through its existence check.
	 */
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



	/**
	 * Deletes by componentId, not by the row id: every notification whose componentId equals the
	 * argument is removed. The return value is that count, or -1 if the delete threw.
	 */
	public int deleteNotification(int id){

		if(!checkTableExists("moduleNotifications")){
			createTable("moduleNotifications");
		}

		getWritableDatabase();

		return deleteQuery("moduleNotifications", "componentId = " + id);
	}

	/**
	 * Removes OTP records created 24 hours or more ago. The cutoff is the current time minus 24
	 * hours, formatted as "yyyy-MM-dd HH:mm:ss". Every field is zero-padded and ordered from year
	 * down to second, so string order matches time order; for example, "... 09:59:59" sorts before
	 * "... 10:00:00".
	 */
	public void deleteOtpHistory(){
		if(!checkTableExists("otpHistory")){
			createTable("otpHistory");
		}

		SQLiteDatabase db = getWritableDatabase();
		SimpleDateFormat sdf;

		final String format_datetime = "yyyy-MM-dd HH:mm:ss";
		sdf = new SimpleDateFormat(format_datetime);
		Calendar c = Calendar.getInstance();
		// Adding -24 to HOUR_OF_DAY lets Calendar carry the change into the day, month and year
		// fields, so the cutoff is correct across midnight and month ends.
		c.add(Calendar.HOUR_OF_DAY, -24);
		String beforeDay = sdf.format(c.getTime());

		try {
			// The cutoff comes from the formatter, not from input, before it is concatenated into
			// the WHERE clause. A failed delete is printed and ignored.
			db.delete("otpHistory", "createdOn <= '"+beforeDay+"'",null);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Removes the links between one member and one kid, matched on both ids, and returns how many
	 * rows were deleted. It returns 0 when nothing matched or the delete threw.
	 */
	public int deleteParent(int memberId, int kidId){
		if(!checkTableExists("kidsConnect")){
			createTable("kidsConnect");
		}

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
	 * Generic delete, also used by deleteNotification. where is passed through as a raw clause
	 * with no bound arguments, so callers build it themselves; a null where deletes every row in
	 * the table. The result is the number of deleted rows, or -1 if the delete threw.
	 */
	public int deleteQuery(String table, String where) {

		if (table.equals("kidsConnect")) {
			Log.d(TAG+":KIDS", "************ DELETE");
			Log.d(TAG+":KIDS", "KIDS CONNECT");
			Log.d(TAG+":KIDS", where);
		}

		int returns = -1;

		// For a table name that createTable knows, a table that was never created is created here
		// first, so a delete from it returns 0 instead of throwing.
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

	/**
	 * Removes one queue row by id. Both the delete and the trailing endTransaction are wrapped, so
	 * any failure is printed and the method returns normally.
	 */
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
	 * Wipes the database by listing every table in sqlite_master, emptying it and then dropping
	 * it. The schema is not rebuilt here; tables come back one at a time as later calls pass
	 * through checkTableExists and createTable.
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
					// sqlite_sequence is skipped because SQLite maintains it for the AUTOINCREMENT
					// tables. matches takes a regular expression, but this pattern has no special
					// characters, so it acts as an exact comparison.
					if (c.getString(0).matches("sqlite_sequence")) {

					} else {
						// The DELETE and the DROP are tried separately. A table that cannot be
						// emptied is still dropped if possible, and a failure on one table does
						// not stop the loop.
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
	 * Runs an update with caller-built ContentValues and a raw where clause. It returns the number
	 * of rows changed, or -1 if the update threw. A null where updates every row in the table.
	 */
	public int exeUpdateQuery(String table, ContentValues cvs, String where) {
		if (table.equals("kids")) {
			Log.d(TAG+":KIDS", "************ UPDATE");
			Log.d(TAG+":KIDS", gson.toJson(cvs));

			Log.d(TAG+":KIDS", where);
		}
		int returns = -1;
		// Called only for its side effect: a missing table that createTable knows is created
		// before the update, so the update returns 0 instead of failing.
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

    /**
     * Reads a single ad by id. It returns null when no row matches or the query fails, so callers
     * have to check for null.
     */
    public Ads getAd(int id) {
        if (!checkTableExists("ads")) {
            createTable("ads");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        Ads ads = null;

        // This select list puts picture before link, the reverse of getAds, so the cursor indices
        // in each method follow that method's own query.
        String query1 = "SELECT " +
                "id, ministryId, title, description, picture, type, link, createdOn, createdBy, updatedOn, updatedBy, archivedOn, archivedBy, isArchived " +
                " FROM ads where id = " + id + " LIMIT 1 ";
        Cursor c = null;
        try {
            c = db.rawQuery(query1, null);
            // getCount and moveToFirst both guard the read, and with LIMIT 1 at most one row is
            // mapped.
            if (c.getCount() > 0 && c.moveToFirst()) {
                ads = new Ads();
                ads.setId(c.getInt(0));
                ads.setMinistryId(c.getInt(1));
                ads.setTitle(c.getString(2));
                ads.setDescription(c.getString(3));
                ads.setPicture(c.getString(4));
                ads.setType(c.getInt(5));
                ads.setLinks(c.getString(6));
                ads.setCreatedOn(c.getString(7));
                ads.setCreatedBy(c.getInt(8));
                ads.setUpdatedOn(c.getString(9));
                ads.setUpdatedBy(c.getInt(10));
                ads.setArchivedOn(c.getString(11));
                ads.setArchivedBy(c.getInt(12));
                ads.setArchived(c.getInt(13));
            }
            // Closing has its own try, so a failure to close is only logged and the ad already
            // read is still returned.
            try {
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("EmployeeDetails", "ERROR " + e.toString());
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.d("EmployeeDetails", "ERROR 1" + e.toString());
            try {
                c.close();
            } catch (Exception e1) {
                e1.printStackTrace();
                Log.d("EmployeeDetails", "ERROR 2" + e1.toString());
            }
        }
        return ads;
    }

    /**
     * Returns the ads that are not archived, highest id first, or an empty list when there are
     * none.
     */
    public List<Ads> getAds() {
        if (!checkTableExists("ads")) {
            createTable("ads");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        List<Ads> adsList = new ArrayList<Ads>();

        // The archive test is written as "!= 1 OR IS NULL OR = 0" because in SQL a comparison such
        // as NULL != 1 yields NULL, not true. Without the IS NULL branch, ads whose isArchived was
        // never set would be dropped. Worked: NULL keeps the row, 0 keeps it, 1 excludes it. The
        // same test recurs in many readers below.
        String query1 = "SELECT " +
                "id, ministryId, title, description, link, picture, type, createdOn, createdBy, updatedOn, updatedBy, archivedOn, archivedBy, isArchived" +
                " FROM ads WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0) ORDER BY id COLLATE NOCASE DESC";
        Log.d(TAG, "query::" + query1);
        Cursor c = db.rawQuery(query1, null);
        if (c.getCount() > 0 && c.moveToFirst()) {
            do {
                Ads ads = new Ads();
                ads.setId(c.getInt(0));
                ads.setMinistryId(c.getInt(1));
                ads.setTitle(c.getString(2));
                ads.setDescription(c.getString(3));
                ads.setLinks(c.getString(4));
                ads.setPicture(c.getString(5));
                ads.setType(c.getInt(6));
                ads.setCreatedOn(c.getString(7));
                ads.setCreatedBy(c.getInt(8));
                ads.setUpdatedOn(c.getString(9));
                ads.setUpdatedBy(c.getInt(10));
                ads.setArchivedOn(c.getString(11));
                ads.setArchivedBy(c.getInt(12));
                ads.setArchived(c.getInt(13));
                adsList.add(ads);
            } while (c.moveToNext());
        }
        try {
            c.close();
        } catch (Exception e) {
        }
        try {
            db.endTransaction();
        } catch (Exception e) {
        }
        return adsList;
    }

    /**
     * Both the steps table and the stats table are ensured before DBBibleStudy receives the
     * readable handle, so neither can be missing when the helper reads.
     */
    public List<BibleStudyStep> getAllStepsForPlan(int PlanID) {
        if (!checkTableExists("bibleStudySteps")) {
            createTable("bibleStudySteps");
        }

        if (!checkTableExists("bibleStudyStats")) {
            createTable("bibleStudyStats");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBBibleStudy.getAllStepsForPlan(db, PlanID);
    }

    /**
     * categories and videos are both ensured before DBVideos builds the list from the categories
     * string and ministry id the caller passes.
     */
    public List<Videos> getAllVideos(String includeCategories, int ministryId) {
        if (!checkTableExists("categories")) {
            createTable("categories");
        }

        if (!checkTableExists("videos")) {
            createTable("videos");
        }
        List<Videos> videosList = new ArrayList<Videos>();

        SQLiteDatabase db = this.getReadableDatabase();
        return DBVideos.getAllVideos(db, includeCategories, ministryId);
    }

    /**
     * Returns whatever DBBibleCommentary finds for the id; this wrapper only ensures the table
     * first.
     */
    public BibleCommentary getBibleCommentary(int id) {
        if (!checkTableExists("bibleCommentary")) {
            createTable("bibleCommentary");
        }

        SQLiteDatabase db = this.getReadableDatabase();
        return DBBibleCommentary.getBibleCommentary(db, id);
    }

    public List<BibleCommentary> getBibleCommentryData(String searchText) {
        if (!checkTableExists("bibleCommentary")) {
            createTable("bibleCommentary");
        }
        List<BibleCommentary> studies = new ArrayList<BibleCommentary>();

        SQLiteDatabase db = this.getReadableDatabase();
        return DBBibleCommentary.getBibleCommentryData(db);
    }

    /**
     * A single plan is looked up by id through DBBibleStudy, after the bibleStudy table is
     * ensured.
     */
    public BibleStudy getBibleData(int id) {
        if (!checkTableExists("bibleStudy")) {
            createTable("bibleStudy");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBBibleStudy.getBibleData(db, id);
    }

    /**
     * The plan list is produced by DBBibleStudy.getBibleStudy, which takes only the database
     * handle.
     */
    public List<BibleStudy> getBibleStudy(String includeStatus) {
        if (!checkTableExists("bibleStudy")) {
            createTable("bibleStudy");
        }
        List<BibleStudy> studies = new ArrayList<BibleStudy>();

        SQLiteDatabase db = this.getReadableDatabase();
        return DBBibleStudy.getBibleStudy(db);
    }

    public BibleStudyStep getBibleStudyStep(int id) {
        if (!checkTableExists("bibleStudy")) {
            createTable("bibleStudy");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBBibleStudy.getBibleStudyStep(db, id);
    }

    /**
     * Steps for the id are read through DBBibleStudy once the steps table is ensured.
     */
    public List<BibleStudyStep> getBibleStudySteps(int id) {
        if (!checkTableExists("bibleStudySteps")) {
            createTable("bibleStudySteps");
        }
        List<BibleStudyStep> studyList = new ArrayList<BibleStudyStep>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBBibleStudy.getBibleStudySteps(db, id);
    }

    /**
     * Categories are read by DBBookCategories with the ministry id and sort key the caller passes.
     */
    public List<BooksCategory> getBookCategories(int ministryId, String sortBy) {
        if (!checkTableExists("bookCategories")) {
            createTable("bookCategories");
        }
        List<BooksCategory> bookList = new ArrayList<BooksCategory>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBBookCategories.getBookCategories(db, ministryId, sortBy);
    }

    /**
     * A single book is read by id through DBEBooks after the EBooks table is ensured;
     * deleteAllEbooks may have dropped it.
     */
    public EBooks getBookData(int bookId) {
        if (!checkTableExists("EBooks")) {
            createTable("EBooks");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBEBooks.getBookData(db, bookId);
    }


    /**
     * Books of one category are read through DBEBooks.getBookOfCategory with the category id.
     */
    public List<EBooks> getBookOfCategory(int categoryId) {
        if (!checkTableExists("EBooks")) {
            createTable("EBooks");

        }
        List<EBooks> books = new ArrayList<EBooks>();

        SQLiteDatabase db = this.getReadableDatabase();
        return DBEBooks.getBookOfCategory(db, categoryId);
    }

    /**
     * Sub-categories under categoryId for the ministry are read through DBBookCategories.
     */
    public List<BooksCategory> getBooksSubCategories(int ministryId, int categoryId) {
        if (!checkTableExists("bookCategories")) {
            createTable("bookCategories");
        }
        List<BooksCategory> bookList = new ArrayList<BooksCategory>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBBookCategories.getBooksSubCategories(db, ministryId, categoryId);
    }

    /**
     * Video categories for a section and ministry come from DBCategories.getCategories.
     */
    public List<Categories> getCategories(String section, int ministryId) {
        if (!checkTableExists("categories")) {
            createTable("categories");
        }
        List<Categories> bookList = new ArrayList<Categories>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBCategories.getCategories(db, section, ministryId);
    }

    /**
     * One category is read by id through DBCategories.getCategoryData.
     */
    public Categories getCategoryData(int id) {
        if (!checkTableExists("categories")) {
            createTable("categories");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBCategories.getCategoryData(db, id);
    }

    /**
     * Lists channels that are not archived, sorted by name ascending, or returns an empty list
     * when there are none.
     */
    public List<TVListing> getChannels(String filterBy) {
        if (!checkTableExists("channels")) {
            createTable("channels");
        }

        List<TVListing> channelList = new ArrayList<TVListing>();

        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT id, name,logoImageUrl,languages,day,timing,bannerImageUrl,liveUrl,description,calendarSourceCode,reach" +
                " FROM channels WHERE (archived != 1 OR archived IS NULL OR archived = 0) ORDER BY name ASC";
        Cursor c = db.rawQuery(query, null);
        if (c.getCount() > 0 && c.moveToFirst()) {
            do {
                TVListing channels = new TVListing();
                channels.setId(c.getInt(0));
                channels.setName(c.getString(1));
                channels.setLogoImageUrl(c.getString(2));
                channels.setLanguages(c.getString(3));
                channels.setDay(c.getString(4));
                channels.setTiming(c.getString(5));
                channels.setBannerImageUrl(c.getString(6));
                channels.setLiveUrl(c.getString(7));
                channels.setCalendarSourceCode(c.getString(9));
                channels.setReach(c.getString(10));
                channelList.add(channels);
            } while (c.moveToNext());
        }
        try {
            c.close();
        } catch (Exception e) {
        }
        try {
            db.endTransaction();
        } catch (Exception e) {
        }
        return channelList;
    }

    /**
     * One chat row is read by id through DBChat.
     */
    public Chat getChatMessage(int chatId) {
        if (!checkTableExists("chats")) {
            createTable("chats");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBChat.getChatMessage(db, chatId);
    }

    /**
     * DBChat returns the chats keyed by an integer, and that map is returned as is.
     */
    public Map<Integer, Chat> getChats() {
        if (!checkTableExists("chats")) {
            createTable("chats");
        }
        Map<Integer, Chat> groups = new HashMap<Integer, Chat>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBChat.getChats(db);
    }

    /**
     * Counts rows with a caller-supplied tail appended after the table name. Worked:
     * getCount("members", "WHERE sync = 0") runs "SELECT count(*) from members WHERE sync = 0"; an
     * empty tail counts every row. Any failure returns 0.
     */
    public int getCount(String tableName, String queryStr) {
        if (!checkTableExists(tableName)) {
            createTable(tableName);
        }
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT count(*) from " + tableName + " " + queryStr;

        Cursor c = null;
        int count = 0;
        try {
            c = db.rawQuery(query, null);
            if (c.getCount() > 0 && c.moveToFirst()) {
                count = c.getInt(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // c stays null if rawQuery threw; the NullPointerException from closing it is caught here,
        // and the count stays 0.
        try {
            c.close();
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * The current date and type are forwarded unchanged to DBEvent.getCurrentEvents.
     */
    public List<Events> getCurrentEvents(String currentDate, String type) {
        if (!checkTableExists("events")) {
            createTable("events");
        }
        List<Events> eventsList = new ArrayList<Events>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBEvent.getCurrentEvents(db, currentDate, type);
    }

    /**
     * One confession is read by id through DBConfession; the id is logged first.
     */
    public DailyConfessions getDailyConfessionData(int id) {
        if (!checkTableExists("dailyConfessions")) {
            createTable("dailyConfessions");
        }
        Log.d("DailyDetails", "dailyId -> " + id);
        SQLiteDatabase db = this.getReadableDatabase();
        return DBConfession.getDailyConfessionData(db, id);
    }

    /**
     * Confessions filtered by filterBy and ministry come from DBConfession.getDailyConfessions.
     */
    public List<DailyConfessions> getDailyConfessions(String filterBy, int ministryId) {
        if (!checkTableExists("dailyConfessions")) {
            createTable("dailyConfessions");
        }
        List<DailyConfessions> dailies = new ArrayList<DailyConfessions>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBConfession.getDailyConfessions(db, filterBy, ministryId);
    }

    /**
     * currentDate, previousId and pageSize are forwarded unchanged to DBDailyManna.getDailyManna.
     */
    public List<DailyManna> getDailyManna(String currentDate, String previousId, int pageSize) {
        if (!checkTableExists("dailyManna")) {
            createTable("dailyManna");
        }
        List<DailyManna> dailyManna = new ArrayList<DailyManna>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDailyManna.getDailyManna(db, currentDate, previousId, pageSize);
    }

    /**
     * Daily manna categories, sorted by sortBy for the ministry, come from DBDailyMannaCategory.
     */
    public List<DailyMannaCategories> getDailyMannaCategories(String sortBy, int ministryId) {
        if (!checkTableExists("dailyMannaCategory")) {
            createTable("dailyMannaCategory");
        }
        List<DailyMannaCategories> categoriesList = new ArrayList<DailyMannaCategories>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDailyMannaCategory.getDailyMannaCategories(db, sortBy, ministryId);
    }

    /**
     * One manna category is read by id through DBDailyMannaCategory.
     */
    public DailyMannaCategories getDailyMannaCategoryById(int id) {
        if (!checkTableExists("dailyMannaCategory")) {
            createTable("dailyMannaCategory");
        }
        Log.d("DailyDetails", "dailyId -> " + id);
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDailyMannaCategory.getDailyMannaCategoryById(db, id);
    }

    /**
     * One manna entry is read by id through DBDailyManna.getDailyMannaData.
     */
    public DailyManna getDailyMannaData(int id) {
        if (!checkTableExists("dailyManna")) {
            createTable("dailyManna");
        }
        Log.d("DailyDetails", "dailyId -> " + id);
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDailyManna.getDailyMannaData(db, id);
    }

    /**
     * Same id lookup as getDailyMannaData, but through DBDailyManna.getDailyMannaDataDigest.
     */
    public DailyManna getDailyMannaDataDigest(int id) {
        if (!checkTableExists("dailyManna")) {
            createTable("dailyManna");
        }
        Log.d("DailyDetails", "dailyId -> " + id);
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDailyManna.getDailyMannaDataDigest(db, id);
    }

    /**
     * Dashboard rows for the categories and ministry id are read through DBDashboard.getDashboard.
     */
    public List<Dashboard> getDashboard(String includeCategories, int ministryId) {
        if (!checkTableExists("dashboardImage")) {
            createTable("dashboardImage");
        }
        List<Dashboard> dashboard = new ArrayList<Dashboard>();

        SQLiteDatabase db = this.getReadableDatabase();
        return DBDashboard.getDashboard(db, includeCategories, ministryId);
    }

    // for Dream Dictionary
    public List<Dictionary> getDictionary(String filterBy) {
        // Dictionary entries filtered by filterBy come from DBDreamDictionary.getDictionary.
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        List<Dictionary> dictionaryList = new ArrayList<Dictionary>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDreamDictionary.getDictionary(db, filterBy);
    }

    // for Dream Dictionary Category
    public List<DictionaryCategory> getDictionaryCategory(String filterBy, int ids) {
        // The readable handle is opened inline and passed with the filter and id to
        // DBDreamDictionary.
        if (!checkTableExists("dictionaryCategory")) {
            createTable("dictionaryCategory");
        }
        return DBDreamDictionary.getDictionaryCategory(getReadableDatabase(), filterBy, ids);
    }

    public List<Dictionary> getDictionarys(String filterText) {
        // Entries matching filterText come from DBDreamDictionary.getDictionarys.
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        List<Dictionary> dictionaryList = new ArrayList<Dictionary>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDreamDictionary.getDictionarys(db, filterText);
    }

    /**
     * A single dictionary entry is read by id through DBDreamDictionary.
     */
    public Dictionary getDictionarysData(int id) {
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDreamDictionary.getDictionarysData(db, id);
    }

    /**
     * Entries of the category id come from DBDreamDictionary.getDreamDictionaryFromCategory.
     */
    public List<Dictionary> getDreamDictionaryFromCategory(int id) {
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        List<Dictionary> dictionaryList = new ArrayList<Dictionary>();

        SQLiteDatabase db = this.getReadableDatabase();
        return DBDreamDictionary.getDreamDictionaryFromCategory(db, id);
    }

    /*
     * Ebooks
     * */
    public List<Integer> getEBookIds(String filterBy) {
        if (!checkTableExists("EBooks")) {
            createTable("EBooks");

        }
        List<EBooks> books = new ArrayList<EBooks>();

        SQLiteDatabase db = this.getReadableDatabase();
        // DBEBooks.getBookIds takes only the database, so the returned ids are not narrowed by any
        // argument of this method.
        List<Integer> bookList = DBEBooks.getBookIds(db);
        Log.d(TAG, "getEBooks:DH " + bookList.size());
        return bookList;
    }

    public List<EBooks> getEBooks(String filterBy, String sortBy, int ids) {
        if (!checkTableExists("EBooks")) {
            createTable("EBooks");

        }
        List<EBooks> books = new ArrayList<EBooks>();

        SQLiteDatabase db = this.getReadableDatabase();
        List<EBooks> bookList = DBEBooks.getBooks(db, filterBy, sortBy, ids);
        // The whole list of books is logged as JSON at debug level, so a long list produces a
        // large log line on every call.
        Log.d(TAG, "getEBooks:DH " + gson.toJson(bookList));
        return bookList;
    }

    /**
     * One event is read by id through DBEvent.getEventData.
     */
    public Events getEventData(int id) {
        if (!checkTableExists("events")) {
            createTable("events");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBEvent.getEventData(db, id);
    }

    /*
     * Events
     * */
    public List<Events> getEvents(String currentDate) {
        // Events for the given date come from DBEvent.getEvents.
        if (!checkTableExists("events")) {
            createTable("events");
        }
        List<Events> eventsList = new ArrayList<Events>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBEvent.getEvents(db, currentDate);
    }

    // get  list of Favorited Dream Dictionary only
    public List<Dictionary> getFavoritedDictionary(String filterText, int ids) {
        // Favourite entries matching the text and id come from
        // DBDreamDictionary.getFavoritedDictionary.
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        List<Dictionary> dictionaryList = new ArrayList<Dictionary>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDreamDictionary.getFavoritedDictionary(db, filterText, ids);
    }

    // get  list of featured Dream Dictionary only
    public List<Dictionary> getFeaturedDictionary(String filterText, int ids) {
        // Featured entries matching the text and id come from
        // DBDreamDictionary.getFeaturedDictionary.
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        List<Dictionary> dictionaryList = new ArrayList<Dictionary>();

        SQLiteDatabase db = this.getReadableDatabase();
        return DBDreamDictionary.getFeaturedDictionary(db, filterText, ids);
    }

    /**
     * categories and videos are both ensured before DBVideos.getFeaturedVideos reads them.
     */
    public List<Videos> getFeaturedVideos(String includeCategories, int ministryId) {
        if (!checkTableExists("categories")) {
            createTable("categories");
        }

        if (!checkTableExists("videos")) {
            createTable("videos");
        }
        List<Videos> videosList = new ArrayList<Videos>();

        SQLiteDatabase db = this.getReadableDatabase();
        return DBVideos.getFeaturedVideos(db, includeCategories, ministryId);
    }

    /**
     * The date and page size go to DBDailyManna.getFilteredDailyManna unchanged.
     */
    public List<DailyManna> getFilteredDailyManna(String currentDate, int pageSize) {
        if (!checkTableExists("dailyManna")) {
            createTable("dailyManna");
        }
        List<DailyManna> dailyManna = new ArrayList<DailyManna>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDailyManna.getFilteredDailyManna(db, currentDate, pageSize);
    }

    public List<GalleryItem> getGalleryItems() {
        if (!checkTableExists("gallery")) {
            createTable("gallery");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        // Gallery rows are read through DBMembers, the same class that addGalleryItems writes
        // through.
        return DBMembers.getGalleryItems(db);
    }

    /**
     * Returns the group with the given id if it is not archived. When no row matches, it returns
     * an empty Groups object rather than null, so callers test its fields, not null.
     */
    public Groups getGroupInfo(int id) {
        if (!checkTableExists("minGroups")) {
            createTable("minGroups");
        }

        Groups group = new Groups();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT id, ministryId, parentId, name " +
                "FROM minGroups WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                "AND id = " + id + " LIMIT 1";
        Cursor c = db.rawQuery(query, null);
        // With LIMIT 1 the do-while runs at most once and fills the Groups object created above.
        if (c.getCount() > 0 && c.moveToFirst()) {
            do {
                group.setId(c.getInt(0));
                group.setMinistryId(c.getInt(1));
                group.setParentId(c.getInt(2));
                group.setName(c.getString(3));

            } while (c.moveToNext());
        }
        try {
            c.close();
        } catch (Exception e) {
        }
        try {
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return group;
    }

    /**
     * Returns the id and name of every group, archived ones included, highest id first, or an
     * empty list.
     */
    public List<Groups> getGroups(String sortBy) {
        if (!checkTableExists("minGroups")) {
            createTable("minGroups");
        }

        List<Groups> groupList = new ArrayList<Groups>();

        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT id, name FROM minGroups ORDER BY id DESC";
        Cursor c = db.rawQuery(query, null);
        if (c.getCount() > 0 && c.moveToFirst()) {
            do {
                Groups group = new Groups();
                group.setId(c.getInt(0));
                group.setName(c.getString(1));
                groupList.add(group);
            } while (c.moveToNext());
        }
        try {
            c.close();
        } catch (Exception e) {
        }
        try {
            db.endTransaction();
        } catch (Exception e) {
        }
        return groupList;
    }

    /**
     * Lists a member's links to kids, with kidId, relationship and the link's localId filled in.
     * memberId and id are left unset on the returned objects.
     */
    public List<KidsConnect> getKidConnectByMemberId(int id) {
        Log.d(TAG + ":kidConnectByMemberId", "memberId -> " + id);
        if (!checkTableExists("kidsConnect")) {
            createTable("kidsConnect");
        }

        List<KidsConnect> kids = new ArrayList<KidsConnect>();

        SQLiteDatabase db = this.getReadableDatabase();
        String query1 = "SELECT kidId, relationship, localId " +
                " FROM kidsConnect where memberId = " + id;
        Cursor c = null;
        try {
            c = db.rawQuery(query1, null);
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    KidsConnect kid = new KidsConnect();
                    kid.setKidId(c.getInt(0));
                    kid.setRelationship(c.getInt(1));
                    kid.setLocalId(c.getInt(2));
                    kids.add(kid);
                } while (c.moveToNext());
            }
            try {
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("KidsDetails", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("KidsDetails", "ERROR 1" + e.toString());
            try {
                c.close();
            } catch (Exception e1) {
                e1.printStackTrace();
                Log.d("KidsDetails", "ERROR 2" + e1.toString());
            }
        }
        // The JSON conversion is wrapped so that a logging failure cannot stop the list from being
        // returned.
        try {
            Log.d(TAG + ":KIDS", gson.toJson(kids));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return kids;
    }

    /**
     * The reverse of getKidConnectByMemberId: for one kidId it returns each linked member with the
     * link's localId, id and relationship. Query errors are logged and leave the list empty or
     * partly filled.
     */
    public List<KidsConnect> getKidConnectData(int kidId) {
        Log.d(TAG + ":KIDS", "KID -> " + kidId);
        if (!checkTableExists("kidsConnect")) {
            createTable("kidsConnect");
        }
        KidsConnect kidsConnect;
        List<KidsConnect> kidsConnectsArray = new ArrayList<>();

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        String query = "SELECT localId, id, memberId, relationship FROM kidsConnect where kidId = " + kidId;

        try {
            cursor = database.rawQuery(query, null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        kidsConnect = new KidsConnect();
                        kidsConnect.setLocalId(cursor.getInt(0));
                        kidsConnect.setId(cursor.getInt(1));
                        kidsConnect.setMemberId(cursor.getInt(2));
                        kidsConnect.setRelationship(cursor.getInt(3));

                        kidsConnectsArray.add(kidsConnect);
                    } while (cursor.moveToNext());
                }
            }

            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("KidsDetails", "ERROR " + ex.toString());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("KidsDetails", "ERROR 1" + ex.toString());
            try {
                cursor.close();
            } catch (Exception ex1) {
                ex1.printStackTrace();
                Log.d("KidsDetails", "ERROR 2" + ex1.toString());
            }
        }

        try {
            Log.d(TAG + ":KIDS", gson.toJson(kidsConnectsArray));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return kidsConnectsArray;
    }

    /**
     * Returns kids that are not archived, sorted by first name, with their sync, failed and
     * failureMessage fields. filter is an empty string, so the query is the base select plus the
     * archive test.
     */
    public List<Kids> getKids(String keyword) {
        if (!checkTableExists("kids")) {
            createTable("kids");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        Kids locations;
        List<Kids> locationsArray = new ArrayList<>();


        String mainQuery = " SELECT localId, id, firstName,  lastName, picture, localImageUrl, sync, failed, failureMessage ";
        String perspective = " FROM kids WHERE (archived != 1 OR archived IS NULL OR archived = 0) ";

        String filter = "";
        String selectQuery = mainQuery + perspective + filter;
        String orderBy = " ORDER BY  firstName ASC ";
        selectQuery += orderBy;
        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    locations = new Kids();
                    locations.setLocalId(cursor.getInt(0));
                    locations.setId(cursor.getInt(1));
                    locations.setFirstName(cursor.getString(2));
                    locations.setLastName(cursor.getString(3));
                    locations.setPicture(cursor.getString(4));
                    locations.setLocalImageUrl(cursor.getString(5));
                    locations.setSync(cursor.getInt(6));
                    locations.setFailed(cursor.getInt(7));
                    locations.setFailureMessage(cursor.getString(8));

                    locationsArray.add(locations);
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception ex) {
        }
        try {
            db.endTransaction();
        } catch (Exception ex) {
        }

        return locationsArray;
    }

    /**
     * Looks a kid up by id, not by localId. It returns null when no row matches or the query
     * fails.
     */
    public Kids getKidsData(int id) {
        if (!checkTableExists("kids")) {
            createTable("kids");
        }
        Kids kids = null;

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;


        String query = "SELECT  localId, id, salutation, firstName, middleName, "
                + "lastName, gender, bloodGroup, dateOfBirth, "
                + "picture, localImageUrl FROM kids where id = " + id;

        try {
            cursor = database.rawQuery(query, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    kids = new Kids();
                    kids.setLocalId(cursor.getInt(0));
                    kids.setId(cursor.getInt(1));
                    kids.setSalutation(cursor.getString(2));
                    kids.setFirstName(cursor.getString(3));
                    kids.setMiddleName(cursor.getString(4));
                    kids.setLastName(cursor.getString(5));
                    kids.setGender(cursor.getString(6));
                    kids.setBloodGroup(cursor.getString(7));
                    kids.setDateofBirth(cursor.getString(8));
                    kids.setPicture(cursor.getString(9));
                    kids.setLocalImageUrl(cursor.getString(10));
                }
            }
            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("KidsDetails", "ERROR " + ex.toString());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("KidsDetails", "ERROR 1" + ex.toString());
            try {
                cursor.close();
            } catch (Exception ex1) {
                ex1.printStackTrace();
                Log.d("KidsDetails", "ERROR 2" + ex1.toString());
            }
        }

        return kids;
    }

    /**
     * Returns the kids linked to a member. The subquery compares kids.localId with
     * kidsConnect.kidId, so the link rows have to hold the kid's localId in kidId for a kid to be
     * found. Archived kids are not filtered out here.
     */
    public List<Kids> getKidsInfo(int memberId) {
        if (!checkTableExists("kidsConnect")) {
            createTable("kidsConnect");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        Kids locations;
        List<Kids> locationsArray = new ArrayList<>();


        String mainQuery = "SELECT localId, id, firstName,  lastName, picture, localImageUrl, sync, failed, failureMessage ";
        String perspective = " FROM kids WHERE localId" +
                " in (SELECT kidId FROM kidsConnect" +
                " where memberId = " + memberId + ")";

        String filter = "";
        String selectQuery = mainQuery + perspective + filter;
        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    locations = new Kids();
                    locations.setLocalId(cursor.getInt(0));
                    locations.setId(cursor.getInt(1));
                    locations.setFirstName(cursor.getString(2));
                    locations.setLastName(cursor.getString(3));
                    locations.setPicture(cursor.getString(4));
                    locations.setLocalImageUrl(cursor.getString(5));
                    locations.setSync(cursor.getInt(6));
                    locations.setFailed(cursor.getInt(7));
                    locations.setFailureMessage(cursor.getString(8));

                    locationsArray.add(locations);
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception ex) {
        }
        try {
            db.endTransaction();
        } catch (Exception ex) {
        }

        return locationsArray;
    }



    public List<Videos> getLatestVideos(String searchText, int option) {
        if (!checkTableExists("categories")) {
            createTable("categories");
        }
        if (!checkTableExists("videos")) {
            createTable("videos");
        }
        new ArrayList<>();
        // Search text and option go unchanged to DBVideos.getLatestVideos, after both tables are
        // ensured.
        return DBVideos.getLatestVideos(getReadableDatabase(), searchText, option);

    }

    /**
     * Maps a member's id to its local row. It returns a Members with only localId and
     * localImageUrl set, or null when the member is not stored or the lookup fails.
     */
    public Members getLocalMemId(int memberId) {
        Members eventUser = null;
        try {
            if (!checkTableExists("members")) {
                createTable("members");
            }
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT localId, localImageUrl FROM members where id = " + memberId + " LIMIT 1";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, null);
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        eventUser = new Members();
                        eventUser.setLocalId(cursor.getInt(0));
                        eventUser.setLocalImageUrl(cursor.getString(1));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                cursor.close();
            } catch (Exception ex) {
            }

            try {
                if (eventUser != null) {
                    Log.d("BackgroundProcessThread", "Local EMP id for " + memberId + " ===> " + eventUser.getLocalId() + " || URL ===> " + eventUser.getLocalImageUrl());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return eventUser;
    }


    public int getLocalMessageId(int messageId) {
        if (!checkTableExists("messages")) {
            createTable("messages");
        }
        // Looks up a local message id for a message id through DBThreads.
        return DBThreads.getLocalMessageId(getReadableDatabase(), messageId);
    }

    public DailyManna getLocalDailyId(int dailyId) {
        if (!checkTableExists("dailyManna")) {
            createTable("dailyManna");
        }
        // Same id-to-local lookup for daily manna, done by DBDailyManna.
        return DBDailyManna.getLocalDailyId(getReadableDatabase(), dailyId);
    }

    public Prayers getLocalPrayerId(int prayerId) {
        if (!checkTableExists("prayers")) {
            createTable("prayers");
        }
        // Same id-to-local lookup for prayers, done by DBDailyPrayers.
        return DBDailyPrayers.getLocalPrayerId(getReadableDatabase(), prayerId);
    }

    /**
     * Returns an Events object whose localId and localImageUrl come from the first row read, or
     * null when nothing is read. Any query error is printed and also leads to null.
     */
    public Events getLocalEventId(int eventId) {
        if (!checkTableExists("events")) {
            createTable("events");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT id, localImageUrl FROM events where id = " + eventId + " LIMIT 1";
        Events events = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    events = new Events();
                    events.setLocalId(cursor.getInt(0));
                    events.setLocalImageUrl(cursor.getString(1));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            cursor.close();
        } catch (Exception ex) {
        }
        try {
            db.endTransaction();
        } catch (Exception ex) {
        }

        if (events != null) {
            Log.d("EventSync", "Local daily id for " + eventId + " ===> " + events.getLocalId() + " || URL ===> " + events.getLocalImageUrl());
        }

        return events;
    }

    /**
     * The kid counterpart of getLocalMemId: despite its name, memberId is a kid's id. It returns a
     * Kids with localId and localImageUrl, or null.
     */
    public Kids getLocalKidId(int memberId) {
        Kids eventUser = null;
        try {
            if (!checkTableExists("kids")) {
                createTable("kids");
            }
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT localId, localImageUrl FROM kids where id = " + memberId + " LIMIT 1";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, null);
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        eventUser = new Kids();
                        eventUser.setLocalId(cursor.getInt(0));
                        eventUser.setLocalImageUrl(cursor.getString(1));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                cursor.close();
            } catch (Exception ex) {
            }

            if (eventUser != null) {
                Log.d("BackgroundProcessThread", "Local EMP id for " + memberId + " ===> " + eventUser.getLocalId() + " || URL ===> " + eventUser.getLocalImageUrl());
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return eventUser;
    }


    /**
     * The inverse of getLocalKidId: turns a kid's localId into its id. It returns 0 when no row
     * matches, and also when the stored id is NULL, because getInt reads NULL as 0.
     */
    public int getLiveKidId(int localMemberid) {
        if (!checkTableExists("kids")) {
            createTable("kids");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT id FROM kids where localId = " + localMemberid + " LIMIT 1";
        Cursor cursor = null;
        int memberId = 0;
        try {
            Log.d("ProcessQueue:KIDS", "Step 1");
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) {
                Log.d("ProcessQueue:KIDS", "Step 2");
                if (cursor.moveToFirst()) {
                    Log.d("ProcessQueue:KIDS", "Step 3");
                    memberId = cursor.getInt(0);
                }
            }
        } catch (Exception ignored) {
        }
        try {
            cursor.close();
        } catch (Exception ignored) {
        }
        try {
            db.endTransaction();
        } catch (Exception ignored) {
        }
        Log.d("ProcessQueue:KIDS", "Local Kid id for " + localMemberid + " ===> " + memberId);
        return memberId;
    }

    /**
     * Turns a member's localId into its id, with 0 meaning no row was found or the id is still
     * NULL; callers can treat 0 as no id yet.
     */
    public int getLiveMemberId(int localIdActivity) {
        if (!checkTableExists("members")) {
            createTable("members");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT id FROM members where localId = " + localIdActivity + " LIMIT 1";
        Cursor cursor = null;
        int eventUserId = 0;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    eventUserId = cursor.getInt(0);
                }
            }
        } catch (Exception ignored) {
        }
        try {
            cursor.close();
        } catch (Exception ignored) {
        }
        try {
            db.endTransaction();
        } catch (Exception ignored) {
        }
        Log.d("BackgroundProcessThread", "Local Task id for " + localIdActivity + " ===> " + eventUserId);
        return eventUserId;
    }

    /**
     * Lists every stored country row with its id, name and count, in storage order, or an empty
     * list.
     */
    public List<LiveVideoCountry> getLiveVideoCountry(){
        if (!checkTableExists("liveVideoCountry")){
            createTable("liveVideoCountry");
        }
        List<LiveVideoCountry> countries = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = " SELECT id, liveVideoId, countryName , count  FROM liveVideoCountry ";

        Cursor cursor = db.rawQuery(selectQuery,null);
        LiveVideoCountry liveVideoCountry;
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    liveVideoCountry = new LiveVideoCountry();
                    liveVideoCountry.setId(cursor.getInt(0));
                    liveVideoCountry.setCountryName(cursor.getString(2));
                    liveVideoCountry.setCount(cursor.getInt(3));
                    countries.add(liveVideoCountry);
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        }catch (Exception ex){
        }

        try {
            db.endTransaction();
        }catch (Exception ex){
        }

        return countries;

    }

    public LiveVideos getLiveVideos() {
        if (!checkTableExists("liveVideos")) {
            createTable("liveVideos");
        }
        // The single LiveVideos object is produced by DBLiveVideos.getLiveVideos.
        return DBLiveVideos.getLiveVideos(getReadableDatabase());
    }

    /**
     * Searches locations. archived == 1 includes archived rows; any other value hides them. A
     * non-empty keyword is matched as a substring of name, area, city, state or country. keyword
     * must not be null, because equals is called on it.
     */
    public List<Location> getLocations(String keyword, int archived) {
        if (!checkTableExists("locations")) {
            createTable("locations");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        Location locations;
        List<Location> locationsArray = new ArrayList<>();


        String mainQuery = "SELECT id, ministryId, locationId, name, area, city, state, country FROM locations ";
        String perspective;

        if (archived != 1) {
            perspective = " WHERE (archived != 1 OR archived IS NULL OR archived = 0)";
        } else {
            perspective = "";
        }

        String filter = "";
        String[] selectionArgs = null;
        // The joining word depends on whether a WHERE already exists. Worked: archived 0 with
        // keyword "pun" gives "... WHERE (archived ...) AND (name LIKE ? ...)" with five arguments
        // "%pun%"; archived 1 with keyword "pun" gives "... WHERE (name LIKE ? ...)"; an empty
        // keyword adds nothing and passes null arguments.
        if (!keyword.equals("")) {
            if (perspective.equals("")) {
                filter += " WHERE ";
            } else {
                filter += " AND ";
            }
            filter += "  (name LIKE ? OR area LIKE ? OR city LIKE ? OR state LIKE ? OR country LIKE ?)";
            // The keyword is bound, not concatenated, so quotes in it cannot change the SQL. A %
            // or _ inside it still acts as a LIKE wildcard.
            String pattern = "%" + keyword + "%";
            selectionArgs = new String[]{pattern, pattern, pattern, pattern, pattern};
        }


        String selectQuery = mainQuery + perspective + filter;
        String orderBy = " ORDER BY id DESC";
        selectQuery += orderBy;

        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    locations = new Location();
                    locations.setId(cursor.getInt(0));
                    locations.setMinistryId(cursor.getInt(1));
                    locations.setLocationId(cursor.getString(2));
                    locations.setName(cursor.getString(3));
                    locations.setArea(cursor.getString(4));
                    locations.setCity(cursor.getString(5));
                    locations.setState(cursor.getString(6));
                    locations.setCountry(cursor.getString(7));

                    locationsArray.add(locations);
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception ex) {
        }
        try {
            db.endTransaction();
        } catch (Exception ex) {
        }

        return locationsArray;
    }

    /**
     * Returns the location with the given id, archived or not. When none exists it returns an
     * empty Location rather than null.
     */
    public Location getLocationInfo(int locationId) {
        if (!checkTableExists("locations")) {
            createTable("locations");
        }
        Location locations = new Location();

        SQLiteDatabase db = this.getReadableDatabase();

        String mainQuery = "SELECT id, ministryId, locationId, name, area, city, state, country";
        String perspective = " FROM locations";

        String selectQuery = mainQuery + perspective + " WHERE id = " + locationId + " LIMIT 1";

        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    locations.setId(cursor.getInt(0));
                    locations.setMinistryId(cursor.getInt(1));
                    locations.setLocationId(cursor.getString(2));
                    locations.setName(cursor.getString(3));
                    locations.setArea(cursor.getString(4));
                    locations.setCity(cursor.getString(5));
                    locations.setState(cursor.getString(6));
                    locations.setCountry(cursor.getString(7));

                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception ex) {
        }
        try {
            db.endTransaction();
        } catch (Exception ex) {
        }

        return locations;
    }

    /**
     * Returns every stored document, highest id first, with its title, url, path and attachment
     * fields.
     */
    public List<MemberDocument> getMemberDocuments(){
        if (!checkTableExists("memberDocuments")){
            createTable("memberDocuments");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        List<MemberDocument> vCategoryArray = new ArrayList<>();
        MemberDocument vCategoryItems;
        String mainQuery = "SELECT id, memberId, attachmentName, "
                + "attachmentType , "
                + "url, path "
                + ", title"
                + " FROM memberDocuments ";

        String perspective = "";
        String orderBy = " ORDER BY id DESC";

        String filter = "";
        String selectQuery = mainQuery + perspective + filter;
        selectQuery += orderBy;


        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    vCategoryItems = new MemberDocument();

                    vCategoryItems.setId(cursor.getInt(0));
                    vCategoryItems.setMemberId(cursor.getInt(1));
                    vCategoryItems.setAttachmentName(cursor.getString(2));
                    vCategoryItems.setAttachmentType(cursor.getInt(3));
                    vCategoryItems.setUrl(cursor.getString(4));
                    vCategoryItems.setPath(cursor.getString(5));
                    vCategoryItems.setTitle(cursor.getString(6));


                    vCategoryArray.add(vCategoryItems);
                } while (cursor.moveToNext());
            }
        }

        try {
            cursor.close();
        } catch (Exception ignored) {
        }

        try {
            db.endTransaction();
        }catch (Exception ex){
        }

        return vCategoryArray;
    }

    /**
     * Lists members that are not archived, for display, with their sync and failure fields. Rows
     * are ordered by sync ascending, with NULL sorting first in SQLite, so the lowest sync values
     * come before the rest; within each group, first names run alphabetically.
     */
    public List<Members> getMembers(String keyword){
        if (!checkTableExists("members")){
            createTable("members");
        }
        List<Members> eventUserArray = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        String mainQuery = "SELECT id, firstName, "
                + "middleName, lastName, mobileNumber, "
                + "localImageUrl, localId, sync, picture, " +
                "countryCode, failed, failureMessage, isPassScanner,profileVerified";
        String perspective = " FROM members WHERE (archived != 1 OR archived IS NULL OR "
                + "archived = 0) ";
        String orderStmt = " ORDER BY sync ASC, firstName ASC ";
        Cursor cursor = db.rawQuery(mainQuery + perspective + orderStmt, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Members eventUser = new Members();
                    eventUser.setId(cursor.getInt(0));
                    eventUser.setFirstName(cursor.getString(1));
                    eventUser.setMiddleName(cursor.getString(2));
                    eventUser.setLastName(cursor.getString(3));
                    eventUser.setMemberMobileNumber(cursor.getString(4));
                    eventUser.setLocalImageUrl(cursor.getString(5));
                    eventUser.setLocalId(cursor.getInt(6));
                    eventUser.setSync(cursor.getInt(7));
                    eventUser.setPicture(cursor.getString(8));
                    eventUser.setCountryCode(cursor.getString(9));
                    eventUser.setFailed(cursor.getInt(10));
                    eventUser.setFailureMessage(cursor.getString(11));
                    eventUser.setIsPassScanner(cursor.getInt(12));
                    eventUser.setProfileVerified(cursor.getInt(13));
                    eventUserArray.add(eventUser);
                } while (cursor.moveToNext());
            }
        }
        try {
            cursor.close();
        } catch (Exception ignored) {
        }

        try {
            db.endTransaction();
        }catch (Exception ex){
        }
        return eventUserArray;
    }


    /**
     * Get Members details based on memberId
     *
     * @param MemId passing memberid to get details of particulr member
     * @return the member, or null if none is found
     */
    public Members getMembersData(int MemId) {

        // Looks a member up by id (LIMIT 1) and fills every field the query selects. It returns
        // null when no row matches or the query fails.
        if (!checkTableExists("members")) {
            createTable("members");
        }

        Log.d("MemberDetails", "MEM ID -> " + MemId);
        Members members = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Column positions in this select list are the indices read below, so a column added to
        // the query has to be read at its exact position. corrAddress and occupation each appear
        // twice; the reads at 51 and 56 set the same fields again with the same values.
        String selectQuery = "SELECT localId, id, salutation, firstName, middleName, lastName, gender, bloodGroup, dateOfBirth, maritalStatus, anniversaryDate, specialGroup, address, country, pincode, memberTypeStr, alert, dateOfJoining, mobileNumber, secondaryNumber, localImageUrl, corrAddress, memberRfidNo, countryCode, emailId1, emailId2, motherTongue, commLanguage, status, deceasedDate, panNo, aadharNo, religion, height, weight, diet, smoking, drink, age, annualIncome, complexion, referBy, educationDetail, employedIn, sync, picture, occupation, referenceId , memberId, locationId, locationInfo, corrAddress, corrPincode , corrLocationId , corrLocationInfo, landlineNumber, occupation, groupName, sameAddAsResidence, secCountryCode, landlineCountryCode, partnershipExpireOn, isLeader, isPrayerWarrior,memberRelationId, memberRelationInfo, isPassScanner, isBusCoordinator, profileVerified , passportNumber , voterId , drivingLicense, currentAddress, currentName, currentArea , currentCity , currentLocationId , currentState , currentCountry , currentLat , currentLng, whatsAppBirthdayWish, whatsAppAnniversaryWish  FROM members where id = "
                + MemId
                + " LIMIT 1";

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    members = new Members();
                    members.setLocalId(cursor.getInt(0));
                    members.setId(cursor.getInt(1));
                    members.setSalutation(cursor.getString(2));
                    members.setFirstName(cursor.getString(3));
                    members.setMiddleName(cursor.getString(4));
                    members.setLastName(cursor.getString(5));
                    members.setGender(cursor.getString(6));
                    members.setBloodGroup(cursor.getString(7));
                    members.setDateofBirth(cursor.getString(8));
                    members.setMaritalStatus(cursor.getString(9));
                    members.setAnniversaryDate(cursor.getString(10));
                    members.setSpecialGroup(cursor.getString(11));
                    members.setAddress(cursor.getString(12));
                    members.setCountry(cursor.getString(13));
                    members.setPincode(cursor.getString(14));
                    members.setMemberType(cursor.getString(15));
                    members.setAlert(cursor.getString(16));
                    members.setDateOfJoining(cursor.getString(17));
                    members.setMemberMobileNumber(cursor.getString(18));
                    members.setMemberSecondaryNumber(cursor.getString(19));
                    members.setLocalImageUrl(cursor.getString(20));
                    members.setCorrAddress(cursor.getString(21));
                    members.setMemberRfidNo(cursor.getString(22));
                    members.setCountryCode(cursor.getString(23));
                    members.setMemberEmail(cursor.getString(24));
                    members.setMemSecondaryEmail(cursor.getString(25));
                    members.setMotherTongue(cursor.getString(26));
                    members.setCommLang(cursor.getString(27));
                    members.setStatus(cursor.getString(28));
                    members.setDeceasedDate(cursor.getString(29));
                    members.setPannumber(cursor.getString(30));
                    members.setAdharnumber(cursor.getString(31));
                    members.setReligon(cursor.getString(32));
                    members.setHeight(cursor.getString(33));
                    members.setWeight(cursor.getString(34));
                    members.setDiet(cursor.getString(35));
                    members.setSmoking(cursor.getString(36));
                    members.setDrink(cursor.getString(37));
                    members.setAge(cursor.getString(38));
                    members.setAnnualIncome(cursor.getString(39));
                    members.setComplexion(cursor.getString(40));
                    members.setReferby(cursor.getString(41));
                    members.setEducationdtls(cursor.getString(42));
                    members.setEmployedIn(cursor.getString(43));
                    members.setSync(cursor.getInt(44));
                    members.setPicture(cursor.getString(45));
                    members.setOccupation(cursor.getString(46));
                    members.setReferenceId(cursor.getString(47));
                    members.setMemberId(cursor.getString(48));
                    members.setLocationId(cursor.getInt(49));
                    members.setLocationInfo(cursor.getString(50));
                    members.setCorrAddress(cursor.getString(51));
                    members.setCorrPincode(cursor.getString(52));
                    members.setCorrLocationId(cursor.getInt(53));
                    members.setCorrLocationInfo(cursor.getString(54));
                    members.setLandlineNumber(cursor.getString(55));
                    members.setOccupation(cursor.getString(56));
                    members.setGroupName(cursor.getString(57));
                    members.setSameAddAsResidence(cursor.getInt(58));
                    members.setCountryCodeMobile(cursor.getString(59));
                    Log.d(TAG, "setCountryCodeLandline" + cursor.getString(60));
                    members.setCountryCodeLandline(cursor.getString(60));
                    members.setPartnershipExpireOn(cursor.getString(61));
                    members.setIsLeader(cursor.getInt(62));
                    members.setIsPrayerWarrior(cursor.getInt(63));
                    members.setMemberRelationId(cursor.getInt(64));
                    members.setMemberRelationInfo(cursor.getString(65));
                    members.setIsPassScanner(cursor.getInt(66));
                    members.setIsBusCoordinator(cursor.getInt(67));
                    members.setProfileVerified(cursor.getInt(68));
                    members.setPassportNumber(cursor.getString(69));
                    members.setVoterId(cursor.getString(70));
                    members.setDrivingLicenseNumber(cursor.getString(71));
                    members.setCurrentAddress(cursor.getString(72));
                    members.setCurrentName(cursor.getString(73));
                    members.setCurrentArea(cursor.getString(74));
                    members.setCurrentCity(cursor.getString(75));
                    members.setCurrentLocationId(cursor.getString(76));
                    members.setCurrentState(cursor.getString(77));
                    members.setCurrentCountry(cursor.getString(78));
                    members.setCurrentLat(cursor.getString(79));
                    members.setCurrentLng(cursor.getString(80));
                    members.setWhatsAppBirthdayWish(cursor.getString(81));
                    members.setWhatsAppAnniversaryWish(cursor.getString(82));

                    Log.d(TAG, "setCountryCodeLandline setDrivingLicenseNumber" + cursor.getString(69));
                    Log.d(TAG, "setCountryCodeLandline setVoterId" + cursor.getString(68));
                    Log.d(TAG, "setCountryCodeLandline setPassportNumber" + cursor.getString(67));
                }
            }

            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("MemberDetails", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MemberDetails", "ERROR 1" + e.toString());

            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("MemberDetails", "ERROR 2" + ex.toString());
            }
        }
        return members;
    }



    /**
     * Get Members details based on memberId
     *
     * @param MemId passing memberid to get details of particulr member
     * @return the member, or null if none is found
     */
    public Members getMembersDataByLiveId(int MemId) {

        // Same id lookup as getMembersData but with a shorter select list: the relation and
        // current-address columns are left out.
        if (!checkTableExists("members")) {
            createTable("members");
        }

        Log.d("MemberDetails", "MEM ID -> " + MemId);
        Members members = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Because memberRelationId, memberRelationInfo and the current* columns are absent,
        // positions after 63 differ from getMembersData; isPassScanner sits at 64 here.
        String selectQuery = "SELECT localId, id, salutation, firstName, middleName, lastName, gender, bloodGroup, dateOfBirth, maritalStatus, anniversaryDate, specialGroup, address, country, pincode, memberTypeStr, alert, dateOfJoining, mobileNumber, secondaryNumber, localImageUrl, corrAddress, memberRfidNo, countryCode, emailId1, emailId2, motherTongue, commLanguage, status, deceasedDate, panNo, aadharNo, religion, height, weight, diet, smoking, drink, age, annualIncome, complexion, referBy, educationDetail, employedIn, sync, picture, occupation, referenceId , memberId, locationId, locationInfo, corrAddress, corrPincode , corrLocationId , corrLocationInfo, landlineNumber, occupation, groupName, sameAddAsResidence, secCountryCode, landlineCountryCode, partnershipExpireOn, isLeader, isPrayerWarrior, isPassScanner, isBusCoordinator,profileVerified, passportNumber , voterId , drivingLicense, whatsAppBirthdayWish, whatsAppAnniversaryWish  FROM members where id = "
                + MemId
                + " LIMIT 1";

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    members = new Members();
                    members.setLocalId(cursor.getInt(0));
                    members.setId(cursor.getInt(1));
                    members.setSalutation(cursor.getString(2));
                    members.setFirstName(cursor.getString(3));
                    members.setMiddleName(cursor.getString(4));
                    members.setLastName(cursor.getString(5));
                    members.setGender(cursor.getString(6));
                    members.setBloodGroup(cursor.getString(7));
                    members.setDateofBirth(cursor.getString(8));
                    members.setMaritalStatus(cursor.getString(9));
                    members.setAnniversaryDate(cursor.getString(10));
                    members.setSpecialGroup(cursor.getString(11));
                    members.setAddress(cursor.getString(12));
                    members.setCountry(cursor.getString(13));
                    members.setPincode(cursor.getString(14));
                    members.setMemberType(cursor.getString(15));
                    members.setAlert(cursor.getString(16));
                    members.setDateOfJoining(cursor.getString(17));
                    members.setMemberMobileNumber(cursor.getString(18));
                    members.setMemberSecondaryNumber(cursor.getString(19));
                    members.setLocalImageUrl(cursor.getString(20));
                    members.setCorrAddress(cursor.getString(21));
                    members.setMemberRfidNo(cursor.getString(22));
                    members.setCountryCode(cursor.getString(23));
                    members.setMemberEmail(cursor.getString(24));
                    members.setMemSecondaryEmail(cursor.getString(25));
                    members.setMotherTongue(cursor.getString(26));
                    members.setCommLang(cursor.getString(27));
                    members.setStatus(cursor.getString(28));
                    members.setDeceasedDate(cursor.getString(29));
                    members.setPannumber(cursor.getString(30));
                    members.setAdharnumber(cursor.getString(31));
                    members.setReligon(cursor.getString(32));
                    members.setHeight(cursor.getString(33));
                    members.setWeight(cursor.getString(34));
                    members.setDiet(cursor.getString(35));
                    members.setSmoking(cursor.getString(36));
                    members.setDrink(cursor.getString(37));
                    members.setAge(cursor.getString(38));
                    members.setAnnualIncome(cursor.getString(39));
                    members.setComplexion(cursor.getString(40));
                    members.setReferby(cursor.getString(41));
                    members.setEducationdtls(cursor.getString(42));
                    members.setEmployedIn(cursor.getString(43));
                    members.setSync(cursor.getInt(44));
                    members.setPicture(cursor.getString(45));
                    members.setOccupation(cursor.getString(46));
                    members.setReferenceId(cursor.getString(47));
                    members.setMemberId(cursor.getString(48));
                    members.setLocationId(cursor.getInt(49));
                    members.setLocationInfo(cursor.getString(50));
                    members.setCorrAddress(cursor.getString(51));
                    members.setCorrPincode(cursor.getString(52));
                    members.setCorrLocationId(cursor.getInt(53));
                    members.setCorrLocationInfo(cursor.getString(54));
                    members.setLandlineNumber(cursor.getString(55));
                    members.setOccupation(cursor.getString(56));
                    members.setGroupName(cursor.getString(57));
                    members.setSameAddAsResidence(cursor.getInt(58));
                    members.setCountryCodeMobile(cursor.getString(59));
                    Log.d(TAG, "setCountryCodeLandline" + cursor.getString(60));
                    members.setCountryCodeLandline(cursor.getString(60));
                    members.setPartnershipExpireOn(cursor.getString(61));
                    members.setIsLeader(cursor.getInt(62));
                    members.setIsPrayerWarrior(cursor.getInt(63));
                    members.setIsPassScanner(cursor.getInt(64));
                    members.setIsBusCoordinator(cursor.getInt(65));
                    members.setProfileVerified(cursor.getInt(66));
                    members.setPassportNumber(cursor.getString(67));
                    members.setVoterId(cursor.getString(68));
                    members.setDrivingLicenseNumber(cursor.getString(69));
                    members.setWhatsAppBirthdayWish(cursor.getString(70));
                    members.setWhatsAppAnniversaryWish(cursor.getString(71));
                }
            }

            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("MemberDetails", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MemberDetails", "ERROR 1" + e.toString());

            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("MemberDetails", "ERROR 2" + ex.toString());
            }
        }
        return members;
    }



    /**
     * Get Members Donations based on memberId
     *
     * @param MemId passing memberid to get details of particulr member
     * @return the member's receipts
     */
    public List<Receipts> getMembersDonations(int MemId) {

        if (!checkTableExists("receipts")) {
            createTable("receipts");
        }

        List<Receipts> listOfReceipts = new ArrayList<Receipts>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The INNER JOIN keeps only receipts whose memberId matches a stored member, so receipts
        // for members not held locally are left out of the list.
        String selectQuery = " SELECT  receipts.id as id, receipts.memberId as memberId, paymentType, receipts.status as status,  amount, members.firstName as firstName, members.middleName as middleName, members.lastName as lastName, receipts.isHiddenByMember as isHiddenByMember FROM receipts INNER JOIN members ON  receipts.memberId = members.id  WHERE receipts.memberId= "
                + MemId;

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {

                        Receipts rec = new Receipts();
                        rec.setId(cursor.getInt(0));
                        rec.setMemberId(cursor.getInt(1));
                        rec.setPaymentType(cursor.getInt(2));
                        rec.setStatus(cursor.getInt(3));
                        rec.setAmount(cursor.getDouble(4));

                        // Builds the display name: the first name, then the middle name only when
                        // it is non-empty, then the last name, separated by single spaces. Worked:
                        // first "A", middle "", last "C" gives "A C"; with middle "B" it gives "A
                        // B C". A null first or last name is concatenated as the text "null".
                        String memberName = cursor.getString(5);
                        if (cursor.getString(6) != null && !cursor.getString(6).equals("")) {
                            memberName = memberName + " " + cursor.getString(6);
                        }
                        memberName = memberName + " " + cursor.getString(7);
                        rec.setMemberName(memberName);

                        rec.setIsHiddenByMember(cursor.getInt(8));
                        listOfReceipts.add(rec);
                    } while (cursor.moveToNext());
                }
            }

            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("receiptsDetails", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("receiptsDetails", "ERROR 1" + e.toString());

            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("receiptsDetails", "ERROR 2" + ex.toString());
            }
        }
        return listOfReceipts;
    }



    /**
     * List Of Ministries
     *
     * @param ministryId not used
     * @return all ministries, newest id first
     */
    public List<Ministry> getMinistry(String ministryId) {

        if (!checkTableExists("ministry")) {
            createTable("ministry");
        }

        SQLiteDatabase db;
        List<Ministry> liveMinistriesList = new ArrayList<Ministry>();

        db = this.getReadableDatabase();

        // Only id and name are read, so the other fields of each returned Ministry stay at their
        // defaults.
        String selectQuery = "SELECT id, name FROM ministry ORDER BY id DESC";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    Ministry ministry = new Ministry();
                    ministry.setId(cursor.getInt(0));
                    ministry.setName(cursor.getString(1));
                    liveMinistriesList.add(ministry);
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

        return liveMinistriesList;
    }



    /**
     * Ministry Details
     *
     * @param ministryId
     * @return the ministry, or null if none is found
     */
    public Ministry getMinistryData(int ministryId) {

        if (!checkTableExists("ministry")) {
            createTable("ministry");
        }

        // Returns the ministry with the given id, including its service keys and local image, or
        // null when none is stored or the query fails.
        Ministry ministry = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  id, name, country, email, phoneNumber, countryCode, address, color, picture, plivoKey, mailgunKey, razorpayKey, localImageUrl FROM ministry where id = "
                + ministryId;

        Cursor cursor = null;
        try {

            cursor = db.rawQuery(selectQuery, null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {

                    ministry = new Ministry();
                    ministry.setId(cursor.getInt(0));
                    ministry.setName(cursor.getString(1));
                    ministry.setCountry(cursor.getString(2));
                    ministry.setEmail(cursor.getString(3));
                    ministry.setPhone(cursor.getString(4));
                    ministry.setCountryCode(cursor.getString(5));
                    ministry.setAddress(cursor.getString(6));
                    ministry.setColor(cursor.getString(7));
                    ministry.setPicture(cursor.getString(8));
                    ministry.setPlivoKey(cursor.getString(9));
                    ministry.setMailgunKey(cursor.getString(10));
                    ministry.setRazorpayKey(cursor.getString(11));
                    ministry.setLocalImageUrl(cursor.getString(12));
                }
            }

            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("ministryDetails", "ERROR " + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ministryDetails", "ERROR 1" + e.toString());


            try {
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("ministryDetails", "ERROR 2" + ex.toString());
            }
        }

        return ministry;
    }

    /**
     * get Ministry Info
     *
     * @param ministryId
     * @return the ministry, empty if none is found
     */
    public Ministry getMinistryInfo(int ministryId) {

        if (!checkTableExists("Ministry")) {
            createTable("Ministry");
        }

        // Unlike getMinistryData, a ministry that is not found comes back as an empty Ministry,
        // not null. localImageUrl is not part of this query.
        Ministry ministry = new Ministry();
        SQLiteDatabase db;
        db = this.getReadableDatabase();

        String selectQuery = "SELECT id, name, country, email, phoneNumber, color, countryCode, address, picture, plivoKey, mailgunKey, razorpayKey FROM Ministry WHERE id = "
                + ministryId + " LIMIT 1";

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    ministry.setId(cursor.getInt(0));
                    ministry.setName(cursor.getString(1));
                    ministry.setCountry(cursor.getString(2));
                    ministry.setEmail(cursor.getString(3));
                    ministry.setPhone(cursor.getString(4));
                    ministry.setColor(cursor.getString(5));
                    ministry.setCountryCode(cursor.getString(6));
                    ministry.setAddress(cursor.getString(7));
                    ministry.setPicture(cursor.getString(8));
                    ministry.setPlivoKey(cursor.getString(9));
                    ministry.setMailgunKey(cursor.getString(10));
                    ministry.setRazorpayKey(cursor.getString(11));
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

        return ministry;
    }

    /**
     * get Next Month Events
     *
     * @param memberId, currentDate, status
     * @return List<Events>
     */
    public List<Events> getNextMonthEvents(String memberId, String currentDate, String status) {

        if (!checkTableExists("events")) {
            createTable("events");
        }
        List<Events> detailsList = new ArrayList<Events>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The member id, date and status go unchanged to DBEvent.getNextMonthEvents, whose list is
        // returned.
        detailsList = DBEvent.getNextMonthEvents(db, memberId, currentDate, status);
        return detailsList;
    }

    /**
     * getNextStep
     *
     * @param stepsId
     * @return Integer
     */
    public int getNextStep(int stepsId) {
        if (!checkTableExists("bibleStudySteps")) {
            createTable("bibleStudySteps");
        }
        if (!checkTableExists("bibleStudyStats")) {
            createTable("bibleStudyStats");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        // Both bibleStudy tables are ensured before DBBibleStudy.getNextStep receives the readable
        // handle.
        return DBBibleStudy.getNextStep(db, stepsId);
    }

    /**
     * getNextStepOrder
     *
     * @param memberId
     * @return Integer
     */
    public int getNextStepOrder(int memberId) {
        if (!checkTableExists("bibleStudySteps")) {
            createTable("bibleStudySteps");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // This one uses the writable handle while DBBibleStudy.getNextStepOrder reads with the
        // member id.
        return DBBibleStudy.getNextStepOrder(db, memberId);
    }

    /**
     * getNotifications
     *
     * @return List<ModuleNotications>
     */
    public List<ModuleNotications> getNotifications() {

        // Returns every stored notification ordered by componentId ascending, or an empty list.
        if (!checkTableExists("moduleNotifications")) {
            createTable("moduleNotifications");
        }

        List<ModuleNotications> notificationsList = new ArrayList<ModuleNotications>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = " SELECT  title,  message,  component, componentId, createdOn, id, bookId,notificationId FROM moduleNotifications ORDER BY componentId ASC";

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    ModuleNotications notications = new ModuleNotications();
                    notications.setTitle(cursor.getString(0));
                    notications.setMessage(cursor.getString(1));
                    notications.setCompoenent(cursor.getInt(2));
                    notications.setComponentId(cursor.getInt(3));
                    notications.setCreatedOn(cursor.getString(4));
                    notications.setId(cursor.getInt(5));
                    notications.setBookId(cursor.getInt(6));
                    notications.setNotificationId(cursor.getInt(7));
                    notificationsList.add(notications);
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
        return notificationsList;
    }

    public List<ModuleNotications> getNotificationsById(int id) {
        if (!checkTableExists("moduleNotifications")) {
            createTable("moduleNotifications");
        }

        List<ModuleNotications> modules = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // A positive id filters by componentId; 0 or a negative id drops the WHERE and returns
        // every notification. Worked: id 7 gives "... FROM moduleNotifications where componentId =
        // 7  ORDER BY componentId ASC", while id 0 gives the plain ordered list.
        String notificationQuery =  " SELECT  "
                + " title, "
                + " message, "
                + " component, "
                + " componentId, "
                + " createdOn, "
                + " id, "
                + " bookId, "
                + " notificationId "
                + " FROM moduleNotifications "
                + (id > 0 ? "where componentId = "+ id : "")
                + "  ORDER BY componentId ASC";


        Cursor cursor = db.rawQuery(notificationQuery, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    ModuleNotications moduleNotifications = new ModuleNotications();
                    moduleNotifications.setTitle(cursor.getString(0));
                    moduleNotifications.setMessage(cursor.getString(1));
                    moduleNotifications.setCompoenent(cursor.getInt(2));
                    moduleNotifications.setComponentId(cursor.getInt(3));

                    moduleNotifications.setCreatedOn(cursor.getString(4));
                    moduleNotifications.setId(cursor.getInt(5));
                    moduleNotifications.setBookId(cursor.getInt(6));
                    moduleNotifications.setNotificationId(cursor.getInt(7));
                    modules.add(moduleNotifications);

                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}

        return modules;
    }

    public EBooks getOldBookData (int oldId) {
        if (!checkTableExists("oldEBooks")) {
            createTable("oldEBooks");
        }

        SQLiteDatabase db = this.getReadableDatabase();
        // The old-book row for the id is read through DBEBooks.getOldBookData.
        return DBEBooks.getOldBookData(db, oldId);
    }

    public List<OtpHistory> getOtpHistory() {
        if (!checkTableExists("otpHistory")) {
            createTable("otpHistory");
        }


        SQLiteDatabase db = this.getWritableDatabase();
        List<OtpHistory> otpHistories = new ArrayList<>();

        // Builds the same kind of cutoff as deleteOtpHistory, the current time minus 24 hours in
        // "yyyy-MM-dd HH:mm:ss". The >= comparison returns records created at or after that
        // moment, in storage order.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, -24);
        Log.d(TAG, "dateTime::" + dateFormat.format(c.getTime()));


        // include only entries created within the last 24 hours
        String query = "SELECT id, ministryId, memberId, firstName, middleName, lastName, " +
                "profilePicture, otpValue, eventId, createdOn, phoneNumber, memberName FROM otpHistory " +
                "WHERE createdOn >= '" + dateFormat.format(c.getTime()) + "'";

        Log.d(TAG, "query::" + query);

        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    OtpHistory otpHistory = new OtpHistory();
                    otpHistory.setId(cursor.getInt(0));
                    otpHistory.setMinistryId(cursor.getInt(1));
                    otpHistory.setMemberId(cursor.getInt(2));
                    otpHistory.setFirstName(cursor.getString(3));
                    otpHistory.setMiddleName(cursor.getString(4));
                    otpHistory.setLastName(cursor.getString(5));
                    otpHistory.setProfilePicture(cursor.getString(6));
                    otpHistory.setOtpValue(cursor.getString(7));
                    otpHistory.setEventId(cursor.getInt(8));
                    otpHistory.setCreatedOn(cursor.getString(9));
                    otpHistory.setPhoneNumber(cursor.getString(10));
                    otpHistory.setMemberName(cursor.getString(11));

                    otpHistories.add(otpHistory);

                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}
        return otpHistories;

    }

    /**
     * Returns every stored pass with all 24 columns, inactive and archived ones included. The
     * setters run in a different order from the columns, but each reads the index of its own
     * column, so memberId still comes from index 2.
     */
    public List<Pass> getPasses() {
        if (!checkTableExists("passes")) {
            createTable("passes");
        }

        List<Pass> passes = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String passesQuery =  " SELECT "
                + " id, "
                + " ministryId, "
                + " memberId, "
                + " memberPartnershipExpiry, "
                + " eventId, "
                + " eventPlanId, "
                + " eventSeatId, "
                + " type, "
                + " passCost, "
                + " passCurrency, "
                + " inactive, "
                + " seatLabel, "
                + " createdBy, "
                + " created, "
                + " updated, "
                + " archived, "
                + " passIsUsed, "
                + " passIsUsedTime, "
                + " passIsUsedEmployeeId, "
                + " receiptId, "
                + " updatedBy, "
                + " archivedBy, "
                + " archivedOn, "
                + " eventInfo "
                + " FROM passes ";


        Cursor cursor = db.rawQuery(passesQuery, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Pass pass = new Pass();

                    pass.setId(cursor.getInt(0));
                    pass.setMinistryId(cursor.getInt(1));
                    pass.setMemberPartnershipExpiry(cursor.getString(3));
                    pass.setEventId(cursor.getInt(4));
                    pass.setEventPlanId(cursor.getInt(5));
                    pass.setEventSeatId(cursor.getInt(6));
                    pass.setType(cursor.getInt(7));
                    pass.setMemberId(cursor.getInt(2));
                    pass.setPassCost(cursor.getString(8));
                    pass.setPassCurrency(cursor.getString(9));
                    pass.setInactive(cursor.getInt(10));
                    pass.setSeatLabel(cursor.getString(11));
                    pass.setCreatedBy(cursor.getInt(12));
                    pass.setCreated(cursor.getString(13));
                    pass.setUpdated(cursor.getString(14));
                    pass.setArchived(cursor.getInt(15));
                    pass.setPassIsUsed(cursor.getInt(16));
                    pass.setPassIsUsedTime(cursor.getString(17));
                    pass.setPassIsUsedEmployeeId(cursor.getInt(18));
                    pass.setReceiptId(cursor.getInt(19));
                    pass.setUpdatedBy(cursor.getInt(20));
                    pass.setArchivedBy(cursor.getInt(21));
                    pass.setArchivedOn(cursor.getString(22));
                    pass.setEventInfo(cursor.getString(23));


                    passes.add(pass);

                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}
        return passes;
    }

    /**
     * Same mapping as getPasses, limited to one member's passes. The query is logged before it
     * runs.
     */
    public List<Pass> getPassesForMember(int memberId) {
        if (!checkTableExists("passes")) {
            createTable("passes");
        }

        List<Pass> passes = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String passesQuery =  " SELECT "
                + " id, "
                + " ministryId, "
                + " memberId, "
                + " memberPartnershipExpiry, "
                + " eventId, "
                + " eventPlanId, "
                + " eventSeatId, "
                + " type, "
                + " passCost, "
                + " passCurrency, "
                + " inactive, "
                + " seatLabel, "
                + " createdBy, "
                + " created, "
                + " updated, "
                + " archived, "
                + " passIsUsed, "
                + " passIsUsedTime, "
                + " passIsUsedEmployeeId, "
                + " receiptId, "
                + " updatedBy, "
                + " archivedBy, "
                + " archivedOn, "
                + " eventInfo "
                + " FROM passes "
                + "WHERE memberId = "
                + memberId;

        Log.d("PassesFragment", passesQuery);


        Cursor cursor = db.rawQuery(passesQuery, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Pass pass = new Pass();

                    pass.setId(cursor.getInt(0));
                    pass.setMinistryId(cursor.getInt(1));
                    pass.setMemberPartnershipExpiry(cursor.getString(3));
                    pass.setEventId(cursor.getInt(4));
                    pass.setEventPlanId(cursor.getInt(5));
                    pass.setEventSeatId(cursor.getInt(6));
                    pass.setType(cursor.getInt(7));
                    pass.setMemberId(cursor.getInt(2));
                    pass.setPassCost(cursor.getString(8));
                    pass.setPassCurrency(cursor.getString(9));
                    pass.setInactive(cursor.getInt(10));
                    pass.setSeatLabel(cursor.getString(11));
                    pass.setCreatedBy(cursor.getInt(12));
                    pass.setCreated(cursor.getString(13));
                    pass.setUpdated(cursor.getString(14));
                    pass.setArchived(cursor.getInt(15));
                    pass.setPassIsUsed(cursor.getInt(16));
                    pass.setPassIsUsedTime(cursor.getString(17));
                    pass.setPassIsUsedEmployeeId(cursor.getInt(18));
                    pass.setReceiptId(cursor.getInt(19));
                    pass.setUpdatedBy(cursor.getInt(20));
                    pass.setArchivedBy(cursor.getInt(21));
                    pass.setArchivedOn(cursor.getString(22));
                    pass.setEventInfo(cursor.getString(23));


                    passes.add(pass);

                } while (cursor.moveToNext());
            }
        }

        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}
        return passes;
    }

    public List<NoahPhoto> getPhotos (int limit, int offset) {
        if (!checkTableExists("noahPhotos")) {
            Log.d(TAG+":"+"VIDEO", "TABLE NOT PRESENT");

            createTable("noahPhotos");
        }

        SQLiteDatabase db = this.getReadableDatabase();
        String condition = "";

        // The condition is an empty string, so DBNoahPhotos pages through all photos with only
        // limit and offset applied.
        return DBNoahPhotos.getNoahPhotos(db, condition, limit, offset);
    }

    public List<Dictionary> getPopularDictionary(String extraSql, int limit) {
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        List<Dictionary> dicts = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The SQL fragment and limit are forwarded unchanged to
        // DBDreamDictionary.getPopularDictionary.
        return DBDreamDictionary.getPopularDictionary(db, extraSql, limit);
    }

    public List<Videos> getPopularVideos(String extraSql, int limit) {
        if (!checkTableExists("categories")) {
            createTable("categories");
        }
        if (!checkTableExists("videos")) {
            createTable("videos");
        }

        List<Videos> videos = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The SQL fragment and limit are forwarded unchanged to DBVideos.getPopularVideos once
        // both tables exist.
        return DBVideos.getPopularVideos(db, extraSql, limit);
    }

    public List<Praises> getPraises(String extraSql, int limit){

        if (!checkTableExists("praises")) {
            createTable("praises");
        }


        List<Praises> praises = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // The list comes from DBPraises, and its size is logged before it is returned.
        praises = DBPraises.getPraises(db,extraSql, limit);

        Log.d("PRAISE+++++++SIZE","DH"+ praises.size());
        return praises;
    }

    /**
     * Returns prayer requests that are not archived, highest id first, with their close and
     * approval fields, or an empty list.
     */
    public List<PrayerRequestModel> getPrayerRequests() {
        if (!checkTableExists("prayerRequests")) {
            createTable("prayerRequests");
        }

        List<PrayerRequestModel> prayerRequests = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String donationsQuery =  " SELECT "
                + " id, "
                + " ministryId, "
                + " memberId, "
                + " memberName, "
                + " content, "
                + " prayerCount, "
                + " urgentCount, "
                + " reportedCount, "
                + " createdBy, "
                + " createdOn, "
                + " updatedBy, "
                + " updatedOn, "
                + " isArchived, "
                + " closed, "
                + " closedBy, "
                + " closedOn, "
                + " isApproved, "
                + " type "
                + " FROM prayerRequests WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0) "
                + "";

        donationsQuery += " ORDER BY id DESC";

        Cursor cursor = db.rawQuery(donationsQuery, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    PrayerRequestModel pr = new PrayerRequestModel();

                    pr.setId(cursor.getInt(0));
                    pr.setMinistryId(cursor.getInt(1));
                    pr.setMemberId(cursor.getInt(2));
                    pr.setMemberName(cursor.getString(3));
                    pr.setContent(cursor.getString(4));
                    pr.setPrayerCount(cursor.getInt(5));
                    pr.setUrgentCount(cursor.getInt(6));
                    pr.setReportedCount(cursor.getInt(7));
                    pr.setCreatedBy(cursor.getInt(8));
                    pr.setCreatedOn(cursor.getString(9));
                    pr.setUpdatedBy(cursor.getInt(10));
                    pr.setUpdatedOn(cursor.getString(11));
                    pr.setIsArchived(cursor.getInt(12));
                    pr.setClosed(cursor.getInt(13));
                    pr.setClosedBy(cursor.getInt(14));
                    pr.setClosedOn(cursor.getString(15));
                    pr.setIsApproved(cursor.getInt(16));
                    pr.setType(cursor.getInt(17));
                    prayerRequests.add(pr);

                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}
        return prayerRequests;

    }

    public PrayerRequestModel getPrayerWarrior() {


        if (!checkTableExists("prayerWarrior")) {
            createTable("prayerWarrior");
        }

        SQLiteDatabase db = this.getReadableDatabase();

        // DBPrayerWarriors returns a single PrayerRequestModel, not a list.
        return DBPrayerWarriors.getPrayerWarrior(db);
    }

    public List<Prayers> getPrayers(String extraSql, int limit) {
        if (!checkTableExists("prayers")) {
            createTable("prayers");
        }

        List<Prayers> prayers= new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // The SQL fragment and limit are forwarded to DBDailyPrayers.getPrayers.
        return DBDailyPrayers.getPrayers(db, extraSql, limit);
    }

    public Prayers getPrayersData(int prayerId) {
        if (!checkTableExists("prayers")) {
            createTable("prayers");
        }

        SQLiteDatabase db =  this.getReadableDatabase();
        // One prayer is read by id through DBDailyPrayers.getPrayersData.
        return DBDailyPrayers.getPrayersData(db, prayerId);
    }

    public Prayers getPrayersDataDigest(int prayerId) {
        if (!checkTableExists("prayers")) {
            createTable("prayers");
        }

        SQLiteDatabase db =  this.getReadableDatabase();
        // Same id lookup through DBDailyPrayers.getPrayersDataDigest.
        return DBDailyPrayers.getPrayersDataDigest(db, prayerId);
    }

    /**
     * Returns the stored failedCount for one queue row. It returns 0 when the row is missing or
     * its count is 0, negative or NULL, since getInt reads NULL as 0. ids are unique, so the loop
     * sees at most one row.
     */
    public int getQueueFailedCount(int id) {
        if (!checkTableExists("queue")) {
            createTable("queue");
        }

        SQLiteDatabase db =  this.getWritableDatabase();
        int failedCount = 0;
        String query = "SELECT failedCount FROM queue WHERE id = "+id;
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    if(cursor.getInt(0) > 0){
                        failedCount = cursor.getInt(0);
                    }

                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}
        return failedCount;
    }

    /**
     * Returns up to limit queue rows that have failed fewer than three times; a NULL failedCount
     * counts as eligible. When nothing qualifies the result is null, not an empty array, so
     * callers must check for null before iterating.
     */
    public Queue[] getQueueItems(int limit, int failedCount) {
        if (!checkTableExists("queue")) {
            createTable("queue");
        }

        SQLiteDatabase db =  this.getReadableDatabase();
        // skip items that have already failed three or more times
        String query = "SELECT id, endpoint, method, params, source, sourceId, isFileUpload, isPaused, created FROM queue WHERE (failedCount < 3 OR failedCount IS null OR failedCount = 0) LIMIT "+limit;
        Cursor cursor = db.rawQuery(query, null);
        Queue[] queueItems = null;

        if (cursor.getCount() > 0) {
            // The array is sized from getCount, so its length equals the number of rows read.
            // Worked: with limit 5 and two eligible rows, the array has length 2.
            queueItems = new Queue[cursor.getCount()];
            int counter = 0;

            if (cursor.moveToFirst()) {
                do {
                    Queue queue = new Queue();
                    // parseInt on the text of id, sourceId and isFileUpload requires those columns
                    // to be non-null. Rows written by addToPostQueue meet this, since sourceId and
                    // isFileUpload are bound with bindLong and id is assigned by autoincrement.
                    queue.setId(Integer.parseInt(cursor.getString(0)));
                    queue.setEndpoint(cursor.getString(1));
                    queue.setMethod(cursor.getString(2));
                    queue.setParams(cursor.getString(3));
                    queue.setSource(cursor.getString(4));
                    queue.setSourceId(Integer.parseInt(cursor.getString(5)));
                    queue.setIsFileUpload(Integer.parseInt(cursor.getString(6)));
                    queue.setIsPaused(cursor.getInt(7));
                    queue.setCreated(cursor.getLong(8));

                    queueItems[counter] = queue;
                    counter++;

                } while (cursor.moveToNext());
            }
        }

        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}

        return queueItems;
    }

    public ThreadMessage getQueuedMessage(int tId, int mId) {
        if (!checkTableExists("messages")) {
            createTable("messages");
        }

        SQLiteDatabase db = this.getReadableDatabase();

        // The queued message for the thread id and message id is read through
        // DBThreads.getQueuedMessage.
        return DBThreads.getQueuedMessage(db, tId, mId);
    }

    public List<Receipts> getReceipts() {
        if (!checkTableExists("receipts")) {
            createTable("receipts");
        }
        // members is ensured as well as receipts before DBReceipts reads, so neither table is
        // missing when the helper runs its query.
        if (!checkTableExists("members")) {
            createTable("members");
        }

        List<Receipts> receiptsList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        return DBReceipts.getReceipts(db);
    }

    /**
     * Lists every relation that is not archived, in storage order, with both member ids, both
     * relationship codes and the contact fields.
     */
    public List<MemberRelation> getRelationData(String relationName){
        if (!checkTableExists("memberRelation")) {
            createTable("memberRelation");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        List<MemberRelation> memberRelations = new ArrayList<>();
        String query = "SELECT id, ministryId, memberIdA, memberIdB, relationshipA2B, relationshipB2A, " +
                "memberIdBInfo,relationName, isArchived, countryCode, mobileNumber FROM memberRelation " +
                "WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0)";


        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    MemberRelation memberRelation = new MemberRelation();
                    memberRelation.setId(cursor.getInt(0));
                    memberRelation.setMinistryId(cursor.getInt(1));
                    memberRelation.setMemberIdA(cursor.getInt(2));
                    memberRelation.setMemberIdB(cursor.getInt(3));
                    memberRelation.setRelationshipA2B(cursor.getInt(4));
                    memberRelation.setRelationshipB2A(cursor.getInt(5));
                    memberRelation.setMemberIdBInfo(cursor.getString(6));
                    memberRelation.setRelationName(cursor.getString(7));
                    memberRelation.setArchived(cursor.getInt(8));
                    memberRelation.setCountryCode(cursor.getInt(9));
                    memberRelation.setMobileNumber(cursor.getString(10));
                    memberRelations.add(memberRelation);


                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}
        return memberRelations;
    }

    /**
     * Returns relations that are not archived in which the given member is on either side. The
     * member may appear as memberIdA or memberIdB, so a caller reads relationshipA2B or
     * relationshipB2A depending on which side matches.
     */
    public List<MemberRelation> getRelations(int currentMemberId){
        if (!checkTableExists("memberRelation")) {
            createTable("memberRelation");
        }


        SQLiteDatabase db = this.getWritableDatabase();
        List<MemberRelation> memberRelations = new ArrayList<>();
        String query = "SELECT id, ministryId, memberIdA, memberIdB, relationshipA2B, relationshipB2A, " +
                "memberIdBInfo,relationName,  isArchived, countryCode, mobileNumber FROM memberRelation " +
                "WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0 ) AND (memberIdA = "+currentMemberId+" OR memberIdB = "+currentMemberId+")";
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    MemberRelation memberRelation = new MemberRelation();
                    memberRelation.setId(cursor.getInt(0));
                    memberRelation.setMinistryId(cursor.getInt(1));
                    memberRelation.setMemberIdA(cursor.getInt(2));
                    memberRelation.setMemberIdB(cursor.getInt(3));
                    memberRelation.setRelationshipA2B(cursor.getInt(4));
                    memberRelation.setRelationshipB2A(cursor.getInt(5));
                    memberRelation.setMemberIdBInfo(cursor.getString(6));
                    memberRelation.setRelationName(cursor.getString(7));
                    memberRelation.setArchived(cursor.getInt(8));
                    memberRelation.setCountryCode(cursor.getInt(9));
                    memberRelation.setMobileNumber(cursor.getString(10));
                    memberRelations.add(memberRelation);


                } while (cursor.moveToNext());
            }
        }
        try{
            cursor.close();
        }catch (Exception ignored){}

        try{
            db.endTransaction();
        }catch (Exception ignored){}
        return memberRelations;
    }

    public List<ServiceRequest> getServiceRequest(String condition) {
        if (!checkTableExists("serviceRequest")) {
            createTable("serviceRequest");
        }

        List<ServiceRequest> serviceRequests = new ArrayList<>();
        SQLiteDatabase db =  this.getReadableDatabase();

        // The condition string is passed to DBServiceRequest exactly as the caller built it.
        return DBServiceRequest.getServiceRequest(db, condition);
    }

    public int getStepsForPlan(int plan) {
        if (!checkTableExists("bibleStudySteps")) {
            createTable("bibleStudySteps");
        }
        if(!checkTableExists("bibleStudyStats")) {
            createTable("bibleStudyStats");
        }

        SQLiteDatabase db = this.getReadableDatabase();
        // Both step tables are ensured before DBBibleStudy counts for the plan.
        return DBBibleStudy.getStepsForPlan(db, plan);
    }

    public Map<Integer, Integer> getStepsPerPlan(){

        if (!checkTableExists("bibleStudySteps")) {
            createTable("bibleStudySteps");
        }

        SQLiteDatabase db =  this.getReadableDatabase();

        // The plan-to-count map is built by DBBibleStudy and returned as is.
        return DBBibleStudy.getStepsPerPlan(db);
    }

    public List<Categories> getSubCategories(int parent) {
        if (!checkTableExists("categories")) {
            createTable("categories");
        }

        List<Categories> categories = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
       // Child categories of the parent id come from DBCategories.getSubCategories.
       return DBCategories.getSubCategories(db,parent);
    }

	/**
	 * Lists members that are not archived and have a positive id, sorted by sync and then first
	 * name, with contact and verification fields. The query is built entirely inside this method.
	 */
	public List<Members> getSyncMembers(String selectQuery) {
		if (!checkTableExists("members")) {
			createTable("members");
		}

		List<Members> lstData = new ArrayList<Members>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;

		// "id > 0" leaves out rows whose id is 0 or NULL; a NULL comparison yields NULL, which
		// WHERE treats as false.
		selectQuery = "SELECT id, firstName, middleName, lastName, mobileNumber, localImageUrl, sync, picture, countryCode, emailId1, profileVerified FROM members WHERE (archived != 1 OR archived IS NULL OR archived = 0) "
				+ "AND id > 0"
				+ " ORDER BY sync ASC, firstName ASC ";
		cursor = db.rawQuery(selectQuery, null);
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					Members model = new Members();
					// cursPos advances after each read, so the setters have to stay in the same
					// order as the select list.
					int cursPos = 0;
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
		// The range bounds and ministry filter go unchanged to DBEvent.getThisMonthEvents.
		lstData = DBEvent.getThisMonthEvents(db, mintitle, maxtitle, ministryFilter);
		return lstData;
	}

	public ThreadModel getThreadInfo(int threadID) {
		if (!checkTableExists("threads")) {
			createTable("threads");
		}
		SQLiteDatabase db = this.getReadableDatabase();
		// The thread is read by id through DBThreads.getThreadInfo.
		return DBThreads.getThreadInfo(db, threadID);
	}

	public List<ThreadMessage> getThreadMessages(int threadID) {
		if (!checkTableExists("messages")) {
			createTable("messages");
		}
		SQLiteDatabase db = this.getReadableDatabase();
		// The messages of one thread are read through DBThreads.getThreadMessages.
		return DBThreads.getThreadMessages(db, threadID);
	}

	public List<ThreadModel> getThreadsList() {
		if (!checkTableExists("threads")) {
			createTable("threads");
		}
		SQLiteDatabase db = this.getReadableDatabase();
		// All threads are listed by DBThreads.getThreadsList.
		return DBThreads.getThreadsList(db);
	}

	public List<Events> getTomorrowEvents(String mintitle, String maxtitle) {
		if (!checkTableExists("events")) {
			createTable("events");
		}

		List<Events> lstData = new ArrayList<Events>();
		SQLiteDatabase db = this.getReadableDatabase();
		// The bounds are forwarded to DBEvent.getTomorrowEvents.
		lstData = DBEvent.getTomorrowEvents(db, mintitle, maxtitle);
		return lstData;
	}

	public Videos getVideoData(int id) {
		if (!checkTableExists("videos")) {
			createTable("videos");
		}
		SQLiteDatabase db = this.getReadableDatabase();
		// A single video is read by id through DBVideos.getVideoData.
		return DBVideos.getVideoData(db, id);
	}

	public List<Videos> getVideoOfCategory(int categoryDBId, int loggedInMember) {
		if (!checkTableExists("videos")) {
			createTable("videos");
		}

		List<Videos> lstData = new ArrayList<>();
		SQLiteDatabase db = this.getReadableDatabase();
		// The category id and the logged-in member id go to DBVideos.getVideoOfCategory.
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
		// The member's language string is forwarded to DBVideos.getVideos after both tables exist.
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
		// DBVideos builds the category-to-count map once categories and videos are ensured.
		modelList = DBVideos.getVideosPerCategory(db);
		return modelList;
	}

	public List<Events> getWeekEvents(String mintitle, String maxtitle, String defaultFilter) {
		if (!checkTableExists("events")) {
			createTable("events");
		}

		List<Events> lstData = new ArrayList<Events>();
		SQLiteDatabase db = this.getReadableDatabase();
		// The bounds and filter are forwarded to DBEvent.getWeekEvents.
		lstData = DBEvent.getWeekEvents(db, mintitle, maxtitle, defaultFilter);
		return lstData;
	}

	/**
	 * Returns true when at least one pass exists for this event and member that is not marked
	 * inactive = 1; a NULL inactive value counts as active. Query errors are printed and give
	 * false.
	 */
	public boolean isPassBought(int eventId, int memberId) {
		if (!checkTableExists("passes")) {
			createTable("passes");
		}
		Log.d(TAG, "E id => " + eventId + " Mem Id => " + memberId);
		SQLiteDatabase db = this.getReadableDatabase();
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
	 * Runs once for a new file, inside the transaction that SQLiteOpenHelper opens around it. All
	 * statements share one try, so if one fails the rest are skipped and the file is still marked
	 * created; those tables then appear later through createTable. memberDocuments is not in this
	 * list.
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

	/**
	 * Called when the stored version is lower than the version passed to the constructor. It drops
	 * the columns listed in dbVersionDeletes first, then adds those in dbVersionUpdates. Each
	 * ALTER has its own try, so a column already present raises an error that is printed, and the
	 * loop moves on.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(TAG, "******* ******* ***** upgrading database");
		Log.d(TAG, oldVersion + " ===> " + newVersion);
		// SQLiteOpenHelper calls this only when the versions differ, so this early return matters
		// only if the method is called directly.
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
					for (int i = 0; i < colNames.length; i++) {
						String col = colNames[i];
						try {
							// Each column is dropped in its own statement; a table or column that
							// is missing only produces a printed exception.
							db.execSQL("ALTER TABLE " + tableName
									+ " DROP COLUMN " + col);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					// Removing the entry means a second upgrade pass on the same instance finds
					// the map empty; a new instance refills it in its constructor.
					itUpdates.remove(); // avoids a
										// ConcurrentModificationException
				}
			}

			if (dbVersionUpdates.size() > 0) {
				Iterator<Map.Entry<String, String[]>> itUpdates = dbVersionUpdates.entrySet().iterator();
				while (itUpdates.hasNext()) {
					Map.Entry pair = itUpdates.next();
					String tableName = (String) pair.getKey();
					String[] colNames = (String[]) pair.getValue();
					for (int i = 0; i < colNames.length; i++) {
						String col = colNames[i];
						try {
							// trim strips the leading space in entries such as " memberRelationId
							// INTEGER", so the statement reads "ADD COLUMN memberRelationId
							// INTEGER". If the whole table is missing, the ALTER fails and is
							// skipped, and the table is created later in full from its CREATE
							// string.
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
	 * Lists, per table, the columns an older file may lack, each written as name plus type exactly
	 * as it follows ADD COLUMN. Every name here also appears in its table's CREATE string, so new
	 * and upgraded files end with the same columns. A new column needs both places, and a raised
	 * version in the constructors, for existing files to receive it.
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

		// size() is called for the log line, so a null list fails here before DBDailyManna is
		// reached.
		Log.d(TAG+":MANNA", "Update Response Size -> " + models.size());

        SQLiteDatabase db = this.getWritableDatabase();
        DBDailyManna.updateDailyMannaList(db, models);
	}

    public void updateDictionarys(List<Dictionary> models) {
		if (!checkTableExists("dictionary")) {
			createTable("dictionary");
		}

        SQLiteDatabase db = this.getWritableDatabase();
        // Changed dictionary entries are written by DBDreamDictionary.updateDictionarys into the
        // ensured table.
        DBDreamDictionary.updateDictionarys(db, models);
    }

    /**
     * Overwrites the listed fields of the kid whose localId matches the model, including id. It
     * returns the number of rows changed, 0 when no row has that localId; it is not a row id.
     */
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
        long affRows = db.update("kids",
                values, "localId=" + model.getLocalId(), null);
        Log.d(TAG, "INSERTED member ID -> " + affRows);

        return affRows;
    }

    /**
     * Re-writes kids by localId with INSERT OR REPLACE. REPLACE deletes the conflicting row before
     * inserting, so columns not named here, such as ministryId, archived, failed and
     * failureMessage, come back NULL on each replaced row. A localId with no stored row is
     * inserted under that localId. Exceptions are printed and swallowed.
     */
    public void updateKids(List<Kids> models) {
		try {
			if (!checkTableExists("kids")) {
				createTable("kids");
			}

			// Open the database for writing
			SQLiteDatabase db = this.getWritableDatabase();

			String updateString = " INSERT OR REPLACE INTO kids ( salutation, firstName, middleName, lastName, gender, bloodGroup, dateOfBirth, picture, localImageUrl,  createdBy ,createdAt, id, localId,  sync) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

			// Compile the insert string into a SQLiteStatement
			SQLiteStatement insert = db.compileStatement(updateString);

			// Begin a transaction
			db.beginTransaction();
			try {
			for (int i = 0; i < models.size(); i++) {

				insert.clearBindings();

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
			} finally {
				db.endTransaction();
				insert.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    /**
     * Updates the member row matching the member's local id.
     */
    public long updateMember(Members member) {
        if(! checkTableExists("members")){
            createTable("members");
        }

        SQLiteDatabase db = this.getWritableDatabase();

        // This is an UPDATE, so only the fields put below change. archived, failed, failureMessage
        // and the other unlisted columns keep their stored values, unlike the row replacement in
        // updateMembers.
        ContentValues values = new ContentValues();

        values.put("mobileNumber", member.getMemberMobileNumber());
        values.put("countryCode", member.getCountryCode());
        values.put("salutation", member.getSalutation());
        values.put("firstName", member.getFirstName());
        values.put("middleName", member.getMiddleName());
        values.put("lastName", member.getLastName());
        values.put("gender", member.getGender());
        values.put("bloodGroup", member.getBloodGroup());
        values.put("dateOfBirth", member.getDateofBirth());
        values.put("maritalStatus", member.getMaritalStatus());
        values.put("anniversaryDate", member.getAnniversaryDate());
        values.put("specialGroup", member.getSpecialGroup());
        values.put("emailId1", member.getMemberEmail());
        values.put("emailId2", member.getMemSecondaryEmail());
        values.put("secondaryNumber", member.getMemberSecondaryNumber());
        values.put("landlineNumber", member.getLandlineNumber());
        values.put("dateOfJoining", member.getDateOfJoining());
        values.put("occupation", member.getOccupation());
        values.put("referenceId", member.getMemberRfidNo());
        values.put("memberId", member.getMemberId());
        values.put("address", member.getAddress());
        values.put("country", member.getCountry());
        values.put("locationId", member.getLocationId());
        values.put("locationInfo", member.getLocationInfo());
        values.put("pincode", member.getPincode());
        values.put("memberType", member.getMemberType());
        values.put("alert", member.getAlert());
        values.put("sameAddAsResidence", member.getSameAddAsResidence());
        values.put("corrAddress", member.getCorrAddress());
        values.put("corrPincode", member.getCorrPincode());
        values.put("corrLocationId", member.getCorrLocationId());
        values.put("corrLocationInfo", member.getCorrLocationInfo());
        values.put("motherTongue", member.getMotherTongue());
        values.put("commLanguage", member.getCommLang());
        values.put("groupId", member.getGroupId());
        values.put("groupName", member.getGroupName());
        values.put("panNo", member.getPannumber());
        values.put("aadharNo", member.getAdharnumber());
        values.put("status", member.getStatus());
        values.put("deceasedDate", member.getDeceasedDate());
        values.put("religion", member.getReligion());
        values.put("height", member.getHeight());
        values.put("weight", member.getWeight());
        values.put("diet", member.getDiet());
        values.put("smoking", member.getSmoking());
        values.put("drink", member.getDrink());
        values.put("age", member.getAge());
        values.put("annualIncome", member.getAnnualIncome());
        values.put("complexion", member.getComplexion());
        values.put("referBy", member.getReferby());
        values.put("educationDetail", member.getEducationdtls());
        values.put("employedIn", member.getEmployedIn());
        values.put("createdBy", member.getCreatedBy());
        values.put("createdAt", member.getCreatedAt());
        values.put("updatedBy", member.getUpdatedBy());
        values.put("updatedAt", member.getUpdatedAt());
        values.put("sync", member.getSync());
        values.put("localImageUrl", member.getLocalImageUrl());
        values.put("picture", member.getPicture());
        Log.d(TAG, "+members.getCountryCodeMobile()" + member.getCountryCodeMobile());
        Log.d(TAG, "+members.getCountryCodeLandline()" + member.getCountryCodeLandline());
        values.put("secCountryCode", member.getCountryCodeMobile());
        values.put("landlineCountryCode", member.getCountryCodeLandline());
        values.put("memberRelationId", member.getMemberRelationId());
        values.put("memberRelationInfo", member.getMemberRelationInfo());
        values.put("isPassScanner", member.getIsPassScanner());
        values.put("isBusCoordinator", member.getIsBusCoordinator());
        values.put("profileVerified", member.getProfileVerified());


        // Returns the number of rows changed, 0 if no row has this localId, rather than a row id.
        long id = db.update("members",
                values,
                "localId=" + member.getLocalId(),
                null);

        Log.d(TAG, "INSERTED member ID -> " + id);

        return id;
    }

    /**
     * Rewrites members by localId with INSERT OR REPLACE. As in updateKids, a replaced row loses
     * every column not in this list, and a localId with no stored row is inserted under that
     * localId. Exceptions, including one from a null string field, are printed and swallowed.
     */
    public void updateMembers(List<Members> members1) {
        try {
            if (!checkTableExists("members")) {
                createTable("members");
            }

            SQLiteDatabase db = this.getWritableDatabase();
            String sql;

            sql = "INSERT OR REPLACE INTO " + "members" +
                    " ";
            sql += "( salutation, firstName, middleName, lastName, gender, bloodGroup, dateOfJoining, " +
                    " mobileNumber, secondaryNumber, emailId1,  maritalStatus, dateOfBirth, anniversaryDate, " +
                    " address, label, area, createdBy, createdAt, updatedBy, updatedAt, sync, id, localImageUrl, status, " +
                    " deceasedDate, panNo,aadharNo,religion, height, weight, diet, smoking, drink, age, annualIncome, complexion, referBy, " +
                    " educationDetail, employedIn, localId, countryCode, userId, specialGroup,  emailId2,  groupId,  " +
                    " occupation,  referenceId,  memberId, localId, locationInfo,  sameAddAsResidence,  corrPincode, " +
                    " corrLocationId,  corrLocationInfo,  motherTongue,  commLanguage,  memberTypeStr,  alert, locationId, " +
                    " locationInfo, pincode, groupName, alertType, picture, landlineNumber, memberRfidNo, corrAddress, archived, archivedAt, " +
                    " archivedBy, secCountryCode, landlineCountryCode, partnershipExpireOn, isLeader, isPrayerWarrior, isPassScanner, isBusCoordinator," +
                    "profileVerified, voterId ,passportNumber , drivingLicense, currentAddress, currentName, currentArea , " +
                    "currentCity , currentLocationId , currentState , currentCountry , currentLat , currentLng, " +
                    "whatsAppBirthdayWish, whatsAppAnniversaryWish ";
            // 92 placeholders, one per column above
            sql += ") VALUES (?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?);";

            SQLiteStatement statement = db.compileStatement(sql);
            db.beginTransaction();
            try {

            for (int i = 0; i < members1.size(); i++) {
                statement.clearBindings();

                statement.bindString(1, members1.get(i).getSalutation());
                statement.bindString(2, members1.get(i).getFirstName());
                statement.bindString(3, members1.get(i).getMiddleName());
                statement.bindString(4, members1.get(i).getLastName());
                statement.bindString(5, members1.get(i).getGender());
                statement.bindString(6, members1.get(i).getBloodGroup());
                statement.bindString(7, members1.get(i).getDateOfJoining());

                statement.bindString(8, members1.get(i).getMemberMobileNumber());
                statement.bindString(9, members1.get(i).getMemberSecondaryNumber());
                statement.bindString(10, members1.get(i).getMemberEmail());

                statement.bindString(11, members1.get(i).getMaritalStatus());
                statement.bindString(12, members1.get(i).getDateofBirth());
                statement.bindString(13, members1.get(i).getAnniversaryDate());

                statement.bindString(14, members1.get(i).getAddress());
                statement.bindString(15, members1.get(i).getLabel());
                statement.bindString(16, members1.get(i).getArea());

                statement.bindLong(17, members1.get(i).getCreatedBy());
                statement.bindString(18, members1.get(i).getCreatedAt());
                statement.bindLong(19, members1.get(i).getUpdatedBy());
                statement.bindString(20, members1.get(i).getUpdatedAt());
                statement.bindLong(21, members1.get(i).isSync());
                statement.bindLong(22, members1.get(i).getId());
                statement.bindString(23, members1.get(i).getLocalImageUrl());
                statement.bindString(24, members1.get(i).getStatus());
                statement.bindString(25, members1.get(i).getDeceasedDate());
                statement.bindString(26, members1.get(i).getPannumber());
                statement.bindString(27, members1.get(i).getAdharnumber());
                statement.bindString(28, members1.get(i).getReligon());
                statement.bindString(29, members1.get(i).getHeight());
                statement.bindString(30, members1.get(i).getWeight());
                statement.bindString(31, members1.get(i).getDiet());
                statement.bindString(32, members1.get(i).getSmoking());
                statement.bindString(33, members1.get(i).getDrink());
                statement.bindString(34, members1.get(i).getAge());
                statement.bindString(35, members1.get(i).getAnnualIncome());
                statement.bindString(36, members1.get(i).getComplexion());
                statement.bindString(37, members1.get(i).getReferby());
                statement.bindString(38, members1.get(i).getEducationdtls());
                statement.bindString(39, members1.get(i).getEmployedIn());
                statement.bindLong(40, members1.get(i).getLocalId());
                statement.bindString(41, members1.get(i).getCountryCode());
                statement.bindLong(42, members1.get(i).getUserId());
                statement.bindString(43, members1.get(i).getSpecialGroup());
                statement.bindString(44, members1.get(i).getMemSecondaryEmail());
                statement.bindLong(45, members1.get(i).getGroupId());
                statement.bindString(46, members1.get(i).getOccupation());
                statement.bindString(47, members1.get(i).getReferenceId());
                statement.bindString(48, members1.get(i).getMemberId());
                statement.bindLong(49, members1.get(i).getLocalId());
                statement.bindString(50, members1.get(i).getLocationInfo());
                statement.bindLong(51, members1.get(i).getSameAddAsResidence());
                statement.bindString(52, members1.get(i).getCorrPincode());
                statement.bindLong(53, members1.get(i).getCorrLocationId());
                statement.bindString(54, members1.get(i).getCorrLocationInfo());
                statement.bindString(55, members1.get(i).getMotherTongue());
                statement.bindString(56, members1.get(i).getCommLang());
                statement.bindString(57, members1.get(i).getMemberType());
                statement.bindString(58, members1.get(i).getAlert());
                statement.bindLong(59, members1.get(i).getLocationId());
                statement.bindString(60, members1.get(i).getLocationInfo());
                statement.bindString(61, members1.get(i).getPincode());
                statement.bindString(62, members1.get(i).getGroupName());
                statement.bindString(63, members1.get(i).getAlert());
                statement.bindString(64, members1.get(i).getPicture());
                statement.bindString(65, members1.get(i).getLandlineNumber());
                statement.bindString(66, members1.get(i).getMemberRfidNo());
                statement.bindString(67, members1.get(i).getCorrAddress());
                statement.bindLong(68, members1.get(i).getArchived());
                statement.bindString(69, members1.get(i).getArchivedAt());
                statement.bindLong(70, members1.get(i).getArchivedBy());
                statement.bindString(71, members1.get(i).getCountryCodeMobile());
                statement.bindString(72, members1.get(i).getCountryCodeLandline());
                statement.bindString(73, members1.get(i).getPartnershipExpireOn());
                statement.bindLong(74, members1.get(i).getIsLeader());
                statement.bindLong(75, members1.get(i).getIsPrayerWarrior());
                statement.bindLong(76, members1.get(i).getIsPassScanner());
                statement.bindLong(77, members1.get(i).getIsBusCoordinator());
                statement.bindLong(78, members1.get(i).getProfileVerified());
                statement.bindString(79,  members1.get(i).getVoterId());
                statement.bindString(80, members1.get(i).getPassportNumber());

                statement.bindString(81, members1.get(i).getDrivingLicenseNumber());
                statement.bindString(82, members1.get(i).getCurrentAddress());
                statement.bindString(83, members1.get(i).getCurrentName());
                statement.bindString(84, members1.get(i).getCurrentArea());
                statement.bindString(85, members1.get(i).getCurrentCity());
                statement.bindString(86, members1.get(i).getCurrentLocationId());
                statement.bindString(87, members1.get(i).getCurrentState());
                statement.bindString(88, members1.get(i).getCurrentCountry());
                statement.bindString(89, members1.get(i).getCurrentLat());
                statement.bindString(90, members1.get(i).getCurrentLng());

                statement.bindString(91, members1.get(i).getWhatsAppBirthdayWish());
                statement.bindString(92, members1.get(i).getWhatsAppAnniversaryWish());

                statement.execute();
            }

            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                statement.close();
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void updatePrayers(List<Prayers> prayers){
        if(! checkTableExists("prayers")){
            createTable("prayers");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // Changed prayers are written by DBDailyPrayers.updatePrayers, which is separate from
        // addPrayers.
        DBDailyPrayers.updatePrayers(db, prayers);
    }

    public void updateServiceRequestList(List<ServiceRequest> serviceRequests) {
        if (!checkTableExists("serviceRequest")) {
            createTable("serviceRequest");
        }

        // size() is called for the log line, so a null list fails here before DBServiceRequest is
        // reached.
        Log.d(TAG + ":ServiceRequest", "Update Response Size -> " + serviceRequests.size());

        SQLiteDatabase db = this.getWritableDatabase();
        DBServiceRequest.updateServiceRequestList(db, serviceRequests);
    }

    public long updateThreadMessage(ThreadMessage msg) {
        if(! checkTableExists("messages")){
            createTable("messages");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns whatever DBThreads.updateThreadMessage returns for the message.
        return DBThreads.updateThreadMessage(db, msg);
    }

    public void updateThreadMessages(List<ThreadMessage> msgList) {
        if(! checkTableExists("messages")){
            createTable("messages");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // The list of changed messages goes to DBThreads.updateThreadMessages.
        DBThreads.updateThreadMessages(db, msgList);
    }

    /**
     * Returns the local id of a non-archived member whose mobile number and
     * country code match, ignoring the given local id; 0 if none is found.
     */
    public int validateMember(String mobileNumber, String countryCode, int localId){
        if(!checkTableExists("members")){
            createTable("members");
        }

        String localIdCondition = "";
        // A localId above 0 excludes that row, so a member is not reported as a duplicate of
        // itself; 0 checks the number against all members that are not archived.
        if(localId > 0){
            localIdCondition = " AND localId != " + localId;
        }

        String selectQuery =
                "SELECT " +
                    "localId FROM " + "members" + " " +
                "where " +
                        "(" + "archived" + " != 1 " +
                        "OR " + "archived" + " IS NULL " +
                        "OR " + "archived" + " = 0) " +
                        "AND " + "mobileNumber" + " LIKE ? " +
                        "AND " + "countryCode" + " LIKE ? " +
                        localIdCondition + " " +
                    "LIMIT 1";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;
        int result = 0;
        try{
            // Both values are wrapped in % and bound as LIKE arguments, so the test is a
            // case-insensitive substring match, not equality. Worked: mobileNumber "4567" matches
            // a stored "1234567", and countryCode "1" matches a stored "91". A % or _ inside the
            // inputs acts as a wildcard.
            cursor = db.rawQuery(selectQuery, new String[]{"%" + mobileNumber + "%", "%" + countryCode + "%"});
            if(cursor.getCount() > 0 && cursor.moveToFirst()){
                result = cursor.getInt(0);
            }
        } catch (Exception ex){

        }

        // cursor is still null if rawQuery threw; the resulting exception on close is swallowed,
        // and the method returns 0.
        try {
            cursor.close();
        } catch (Exception ex){

        }

        try {
            db.endTransaction();
        } catch (Exception ex){

        }

        return result;
    }
}
