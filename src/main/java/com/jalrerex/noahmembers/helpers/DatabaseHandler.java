package com.jalrerex.noahmembers.helpers;

import android.database.sqlite.SQLiteOpenHelper;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;

/**
 * SQLite helper for the app's local store; each String field below holds the CREATE TABLE
 * statement for one table.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int VERSION = 148;

    /**
     * Database file name. When this is the name given to the helper, changing it opens a
     * different, empty file, and the data under the old name stays on disk unread.
     */
    private static final String name = "noah_members.db";

    /**
     * Log tag taken from the class's simple name ("DatabaseHandler"), so renaming the class also
     * changes what log filters must match.
     */
    private static final String TAG = DatabaseHandler.class.getSimpleName();
    /**
     * Per-instance map from a String key to an array of strings. A HashMap gives no iteration
     * order, so anything that must run in sequence has to sort the keys first. Putting the same
     * key twice keeps only the last array.
     */
    private Map<String, String[]> dbVersionUpdates = new HashMap<>();
    /**
     * Same rules as dbVersionUpdates: unordered iteration, and a repeated key replaces the earlier
     * array. Neither map is synchronized, so writes from more than one thread need outside
     * locking.
     */
    private Map<String, String[]> dbVersionDeletes = new HashMap<>();
    /**
     * One shared Gson instance for the helper. Gson keeps no per-call state and can be reused
     * across calls and threads rather than created each time.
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
}
