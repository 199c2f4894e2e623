/*
 * Exposes the app's local SQLite store as a set of static calls. Each call makes sure a database
 * handle is open, then hands its arguments straight to one method of a shared DatabaseHandler and
 * returns that method's result unchanged. Three static fields hold all state: the Context from
 * initiate, the lazily created helper, and the last handle obtained from it, so every caller in
 * the process shares one helper and one handle. Reads go through openReadable and writes through
 * openWritable; a readable open keeps any handle already held, while a writable open replaces an
 * absent or read-only handle and turns foreign-key enforcement on. initiate should run first,
 * because the open methods rebuild the helper from the stored context after close() has cleared
 * it.
 */
package com.jalrerex.noahmembers.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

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
import com.jalrerex.noahmembers.models.Kids;
import com.jalrerex.noahmembers.models.KidsConnect;
import com.jalrerex.noahmembers.models.LiveVideoCountry;
import com.jalrerex.noahmembers.models.LiveVideos;
import com.jalrerex.noahmembers.models.Location;
import com.jalrerex.noahmembers.models.MemberDocument;
import com.jalrerex.noahmembers.models.MemberRelation;
import com.jalrerex.noahmembers.models.Members;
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
import com.jalrerex.noahmembers.models.TVListing;
import com.jalrerex.noahmembers.models.ThreadMessage;
import com.jalrerex.noahmembers.models.ThreadModel;
import com.jalrerex.noahmembers.models.Videos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Final with a private constructor, so it is used only through its static members and is never
 * instantiated or subclassed.
 */
public final class Database {
    private final static String TAG = "Database";
    /**
     * Last handle obtained from the helper; null until the first open and again after close(). The
     * data calls below go to sqlhelper, so this field only decides whether an open or an upgrade
     * to writable is needed.
     */
    private static SQLiteDatabase database;
    /**
     * Shared helper, created by initiate or lazily by any open method, and set back to null by
     * close().
     */
    private static DatabaseHandler sqlhelper;
    /**
     * Context used to build the helper. Only initiate writes it and close() leaves it in place, so
     * a later open can rebuild the helper after close().
     */
    private static Context context;

    private Database() {
    }

    /**
     * Creates the helper only when none exists, so a repeated call with a different Context keeps
     * the first helper. The stored context is still replaced by ctx every time.
     */
    public static void initiate(Context ctx) {
        if (sqlhelper == null)
            sqlhelper = new DatabaseHandler(ctx);
        context = ctx;
    }

    /**
     * Dereferences the helper without a null check, so it must be called while a helper exists:
     * after initiate or an open, and before close().
     */
    public static void destroy(Context ctx) {
        sqlhelper.destroy(ctx);
    }

    /**
     * Opens only when no handle is held. If a writable handle is already open it is kept, so reads
     * that follow a write run on that writable handle. The foreign-key setting is left untouched.
     */
    public static void openReadable() {
        if (sqlhelper == null)
            sqlhelper = new DatabaseHandler(context);
        if (database == null)
            database = sqlhelper.getReadableDatabase();

    }

    /**
     * Upgrades only when needed: with no handle, or one that reports read-only, it opens writable
     * with foreign keys on. An existing writable handle is reused with whatever foreign-key
     * setting it already has. Example: getAds() followed by addAds(). If the first call leaves a
     * read-only handle, the second call reaches openWritable(true).
     */
    public static void openWritable() {
        if (sqlhelper == null)
            sqlhelper = new DatabaseHandler(context);
        if (database == null) {
            openWritable(true);
        } else if (database.isReadOnly()) {
            openWritable(true);
        }
    }

    public static void openWritable(boolean hasRelation) {
        if (sqlhelper == null)
            sqlhelper = new DatabaseHandler(context);
        database = sqlhelper.getWritableDatabase();
        database.execSQL(hasRelation ? "PRAGMA foreign_keys = ON;" : "PRAGMA foreign_keys = OFF;");
    }

    /**
     * Closes the handle, then the helper, and nulls both, so the next data call reopens from
     * scratch using the stored context. The null checks make a second call a no-op.
     */
    public static void close() {
        if (database != null) {
            database.close();
            database = null;
        }
        if (sqlhelper != null) {
            sqlhelper.close();
            sqlhelper = null;
        }
    }

    /**
     * Like every reader below, this first makes sure some handle is open and then returns the
     * helper's result as is; this class adds no caching, filtering or copying of its own.
     */
    public static List<Pass> getPasses() {
        openReadable();
        return sqlhelper.getPasses();
    }

    /**
     * Like every writer below, this calls openWritable first, so a read-only handle left by an
     * earlier read is replaced before the insert runs.
     */
    public static void addPasses(List<Pass> passes) {
        openWritable();
        sqlhelper.addPasses(passes);
    }

    public static void addAds(List<Ads> ads) {
        openWritable();
        sqlhelper.addAds(ads);
    }

    public static List<Ads> getAds() {
        openReadable();
        return sqlhelper.getAds();
    }

    /**
     * Single-row lookup; the id is forwarded without range checks.
     */
    public static Ads getAd(int id) {
        openReadable();
        return sqlhelper.getAd(id);
    }

    public static void addLocations(List<Location> locations) {
        openWritable();
        sqlhelper.addLocations(locations);
    }

    /**
     * The selection string and parent id both come from the caller and are passed through
     * together.
     */
    public static List<Location> getLocations(String selection, int parentId) {
        openReadable();
        return sqlhelper.getLocations(selection, parentId);
    }

    public static Location getLocationInfo(int id) {
        openReadable();
        return sqlhelper.getLocationInfo(id);
    }

    public static void addGroups(List<Groups> groups) {
        openWritable();
        sqlhelper.addGroups(groups);
    }

    /**
     * This wrapper and several below pass a fixed empty string as the helper's first argument, so
     * callers cannot set that argument through this class.
     */
    public static List<Groups> getGroups() {
        openReadable();
        return sqlhelper.getGroups("");
    }

    public static void addBibleCommentary(List<BibleCommentary> comments) {
        openWritable();
        sqlhelper.addBibleCommentary(comments);
    }

    public static List<BibleCommentary> getBibleCommentryData() {
        openReadable();
        return sqlhelper.getBibleCommentryData("");
    }

    public static BibleCommentary getBibleCommentary(int id) {
        openReadable();
        return sqlhelper.getBibleCommentary(id);
    }

    public static Groups getGroupInfo(int id) {
        openReadable();
        return sqlhelper.getGroupInfo(id);
    }

    public static void addMinistry(List<Ministry> ministry) {
        openWritable();
        sqlhelper.addMinistry(ministry);
    }

    public static List<Ministry> getMinistry() {
        openReadable();
        return sqlhelper.getMinistry("");
    }

    /**
     * getMinistryInfo and getMinistryData take the same parentId but call different helper
     * methods.
     */
    public static Ministry getMinistryInfo(int parentId) {
        openReadable();
        return sqlhelper.getMinistryInfo(parentId);
    }

    public static Ministry getMinistryData(int parentId) {
        openReadable();
        return sqlhelper.getMinistryData(parentId);
    }

    public static void addThreadsList(List<ThreadModel> threadLists) {
        openWritable();
        sqlhelper.addThreadsList(threadLists);
    }

    public static List<ThreadModel> getThreadsList() {
        openReadable();
        return sqlhelper.getThreadsList();
    }

    public static ThreadModel getThreadInfo(int id) {
        openReadable();
        return sqlhelper.getThreadInfo(id);
    }

    public static void addThreadMessages(List<ThreadMessage> messageList) {
        openWritable();
        sqlhelper.addThreadMessages(messageList);
    }

    /**
     * Messages are looked up by thread id only; no paging happens here.
     */
    public static List<ThreadMessage> getThreadMessages(int threadId) {
        openReadable();
        return sqlhelper.getThreadMessages(threadId);
    }


    public static void addPraiseList(List<Praises> praiseList) {
        openWritable();
        sqlhelper.addPraiseList(praiseList);
    }

    /**
     * Unlike getGroups, the selection string here comes from the caller and is passed through
     * untouched along with the category id.
     */
    public static List<Praises> getPraises(String selection, int categoryId) {
        openReadable();
        return sqlhelper.getPraises(selection, categoryId);
    }

    public static void addServiceRequestList(List<ServiceRequest> serviceRequestList) {
        openWritable();
        sqlhelper.addServiceRequestList(serviceRequestList);
    }

    /**
     * Updates need a writable handle too, so they use openWritable just like inserts.
     */
    public static void updateServiceRequestList(List<ServiceRequest> serviceRequestList) {
        openWritable();
        sqlhelper.updateServiceRequestList(serviceRequestList);
    }

    public static List<ServiceRequest> getServiceRequest() {
        openReadable();
        return sqlhelper.getServiceRequest("");
    }

    public static void addChannelList(List<TVListing> channelList) {
        openWritable();
        sqlhelper.addChannels(channelList);
    }

    public static List<TVListing> getChannels() {
        openReadable();
        return sqlhelper.getChannels("");
    }

    public static void addGalleryItems(List<GalleryItem> galleryItem) {
        openWritable();
        sqlhelper.addGalleryItems(galleryItem);
    }

    public static List<GalleryItem> getGalleryItems() {
        openReadable();
        return sqlhelper.getGalleryItems();
    }

    public static void addQueueItems(List<Queue> queueList) {
        openWritable();
        sqlhelper.addToPostQueue(queueList);
    }

    /**
     * Returns the helper's array directly. threadId and limit are forwarded unchecked, so zero or
     * negative values are handled, if at all, by the helper.
     */
    public static Queue[] getQueueItems(int threadId, int limit) {
        openReadable();
        return sqlhelper.getQueueItems(threadId, limit);

    }

    /**
     * Deletes also go through openWritable, so a read-only handle is upgraded before the delete
     * runs.
     */
    public static void deleteQueueData(int threadId) {
        openWritable();
        sqlhelper.deleteQueueData(threadId);
    }

    /**
     * Returns the helper's int count for the thread as is.
     */
    public static int getQueueFailedCount(int threadId) {
        openReadable();
        return sqlhelper.getQueueFailedCount(threadId);
    }

    /**
     * Looks a message up by both id and status; the two ints are forwarded in that order.
     */
    public static ThreadMessage getQueuedMessage(int messageId, int status) {
        openReadable();
        return sqlhelper.getQueuedMessage(messageId, status);
    }

    public static void addReceipts(List<Receipts> receipts) {
        openWritable();
        sqlhelper.addReceipts(receipts);
    }

    public static List<Receipts> getReceipts() {
        openReadable();
        return sqlhelper.getReceipts();
    }

    public static List<Receipts> getMembersDonations(int memberId) {
        openReadable();
        return sqlhelper.getMembersDonations(memberId);
    }

    public static void addEventList(List<Events> eventsList) {
        openWritable();
        sqlhelper.addEventList(eventsList);
    }

    public static List<Events> getEvents() {
        openReadable();
        return sqlhelper.getEvents("");
    }

    public static Events getEventData(int parentId) {
        openReadable();
        return sqlhelper.getEventData(parentId);
    }

    /**
     * The two date strings are passed in the order given, after the fixed empty first argument;
     * nothing here parses or validates them.
     */
    public static List<Events> getThisMonthEvents(String startDate, String endDate) {
        openReadable();
        return sqlhelper.getThisMonthEvents("", startDate, endDate);
    }

    /**
     * The caller's filter string is passed as the second argument, after the fixed empty one.
     */
    public static List<Events> getCurrentEvents(String filter) {
        openReadable();
        return sqlhelper.getCurrentEvents("", filter);
    }

    public static List<Events> getTomorrowEvents(String filter) {
        openReadable();
        return sqlhelper.getTomorrowEvents("", filter);
    }

    public static List<Events> getWeekEvents(String startDate, String endDate) {
        openReadable();
        return sqlhelper.getWeekEvents("", startDate, endDate);
    }

    public static List<Events> getNextMonthEvents(String startDate, String endDate) {
        openReadable();
        return sqlhelper.getNextMonthEvents("", startDate, endDate);
    }


    /**
     * Returns the helper's Integer-keyed map itself rather than a new map built here.
     */
    public static Map<Integer, Chat> getChats() {
        openReadable();
        return sqlhelper.getChats();
    }

    public static Chat getChatMessage(int chatId) {
        openReadable();
        return sqlhelper.getChatMessage(chatId);
    }

    public static void addChatMessages(List<Chat> chatList) {
        openWritable();
        sqlhelper.addChatMessages(chatList);
    }

    public static void addDailyConfessionsList(List<DailyConfessions> dailyConfessionsList) {
        openWritable();
        sqlhelper.addDailyConfessionsList(dailyConfessionsList);
    }

    /**
     * Only the category id comes from the caller; the first argument is fixed empty.
     */
    public static List<DailyConfessions> getDailyConfessions(int categoryId) {
        openReadable();
        return sqlhelper.getDailyConfessions("", categoryId);
    }

    public static DailyConfessions getDailyConfessionData(int profileId) {
        openReadable();
        return sqlhelper.getDailyConfessionData(profileId);
    }

    public static void addDailyMannaList(List<DailyManna> dailyMannaList) {
        openWritable();
        sqlhelper.addDailyMannaList(dailyMannaList);
    }

    public static void updateDailyMannaList(List<DailyManna> dailyMannaList) {
        openWritable();
        sqlhelper.updateDailyMannaList(dailyMannaList);
    }

    /**
     * The date string and category id go straight to the helper, after the fixed empty first
     * argument.
     */
    public static List<DailyManna> getDailyManna(String date, int categoryId) {
        openReadable();
        return sqlhelper.getDailyManna("", date, categoryId);
    }

    /**
     * Unlike getDailyManna, the filter string here is the first argument and comes from the
     * caller.
     */
    public static List<DailyManna> getFilteredDailyManna(String filter, int categoryId) {
        openReadable();
        return sqlhelper.getFilteredDailyManna(filter, categoryId);
    }


    public static DailyManna getDailyMannaData(int profileId) {
        openReadable();
        return sqlhelper.getDailyMannaData(profileId);
    }

    public static DailyMannaCategories getDailyMannaCategoryById(int id) {
        openReadable();
        return sqlhelper.getDailyMannaCategoryById(id);
    }

    public static void addDailyMannaListCategories(List<DailyMannaCategories> dailyMannaCategoryList) {
        openWritable();
        sqlhelper.addDailyMannaCategoryList(dailyMannaCategoryList);
    }

    /**
     * The parent id selects which categories the helper returns; the first argument is fixed
     * empty.
     */
    public static List<DailyMannaCategories> getDailyMannaCategories(int parent) {
        openReadable();
        return sqlhelper.getDailyMannaCategories("", parent);
    }

    public static void addPrayerWarrior(List<PrayerRequestModel> prayerRequestModel) {
        openWritable();
        sqlhelper.addPrayerWarrior(prayerRequestModel);
    }

    public static void addPrayerRequests(List<PrayerRequestModel> prayerRequestModel) {
        openWritable();
        sqlhelper.addPrayerRequests(prayerRequestModel);
    }

    public static List<PrayerRequestModel> getPrayerRequests() {
        openReadable();
        return sqlhelper.getPrayerRequests();
    }

    public static void addPrayers(List<Prayers> prayerList) {
        openWritable();
        sqlhelper.addPrayers(prayerList);
    }

    public static void updatePrayers(List<Prayers> prayerList) {
        openWritable();
        sqlhelper.updatePrayers(prayerList);
    }

    /**
     * Takes no arguments and returns a single model object from the helper.
     */
    public static PrayerRequestModel getPrayerWarrior() {
        openReadable();
        return sqlhelper.getPrayerWarrior();
    }

    public static List<Prayers> getPrayers(int categoryId) {
        openReadable();
        return sqlhelper.getPrayers("", categoryId);
    }

    public static Prayers getPrayersData(int id) {
        openReadable();
        return sqlhelper.getPrayersData(id);
    }

    public static List<LiveVideoCountry> getLiveVideoCountry() {
        openReadable();
        return sqlhelper.getLiveVideoCountry();
    }

    public static void addLiveVideoCountry(List<LiveVideoCountry> liveVideo) {
        openWritable();
        sqlhelper.addLiveVideoCountry(liveVideo);
    }

    public static LiveVideos getLiveVideos() {
        openReadable();
        return sqlhelper.getLiveVideos();
    }

    /**
     * Maps the given member id to an int through the helper; getLiveKidId below does the same
     * through a separate helper method.
     */
    public static int getLiveMemberId(int memberId) {
        openReadable();
        return sqlhelper.getLiveMemberId(memberId);
    }

    public static int getLiveKidId(int memberId) {
        openReadable();
        return sqlhelper.getLiveKidId(memberId);
    }

    public static void addLiveVideos(List<LiveVideos> liveVideo) {
        openWritable();
        sqlhelper.addLiveVideos(liveVideo);
    }

    public static void addVideos(List<Videos> videos) {
        openWritable();
        sqlhelper.addVideos(videos);
    }

    /**
     * Single-row insert that returns the helper's long result unchanged, while the batch addKids
     * below returns nothing.
     */
    public static long addKid(Kids kids) {
        openWritable();
        return sqlhelper.addKid(kids);
    }

    public static void addKids(List<Kids> kids) {
        openWritable();
        sqlhelper.addKids(kids);
    }

    public static void updateKids(List<Kids> kids) {
        openWritable();
        sqlhelper.updateKids(kids);
    }

    /**
     * The four video list readers that follow share this shape: a fixed empty first argument plus
     * the caller's member id.
     */
    public static List<Videos> getLatestVideos(int memberId) {
        openReadable();
        return sqlhelper.getLatestVideos("", memberId);
    }

    public static List<Videos> getPopularVideos(int memberId) {
        openReadable();
        return sqlhelper.getPopularVideos("", memberId);
    }

    public static List<Videos> getFeaturedVideos(int memberId) {
        openReadable();
        return sqlhelper.getFeaturedVideos("", memberId);
    }

    public static List<Videos> getAllVideos(int memberId) {
        openReadable();
        return sqlhelper.getAllVideos("", memberId);
    }

    public static List<Videos> getVideoOfCategory(int catId, int memberId) {
        openReadable();
        return sqlhelper.getVideoOfCategory(catId, memberId);
    }

    public static List<Videos> getVideos() {
        openReadable();
        return sqlhelper.getVideos("");
    }

    public static Videos getVideoData(int id) {
        openReadable();
        return sqlhelper.getVideoData(id);
    }

    public static void addDashboardImages(List<Dashboard> dashboardList) {
        openWritable();
        sqlhelper.addDashboardImages(dashboardList);
    }

    /**
     * The member id is the only caller-supplied value; the first argument is fixed empty.
     */
    public static List<Dashboard> getDashboard(int memberId) {
        openReadable();
        return sqlhelper.getDashboard("", memberId);
    }

    public static void addCategories(List<Categories> categoriesList) {
        openWritable();
        sqlhelper.addCategories(categoriesList);
    }

    public static List<Categories> getCategories(int memberId) {
        openReadable();
        return sqlhelper.getCategories("", memberId);
    }

    /**
     * Takes only a parent id, with no fixed first argument.
     */
    public static List<Categories> getSubCategories(int parentId) {
        openReadable();
        return sqlhelper.getSubCategories(parentId);
    }

    /**
     * Returns the helper's long result for the single notification as is.
     */
    public static long addNotification(ModuleNotications mNot) {
        openWritable();
        return sqlhelper.addNotification(mNot);
    }

    /**
     * Returns the helper's int result. The writable open happens before the helper is called,
     * whatever notId is.
     */
    public static int deleteNotification(int notId) {
        openWritable();
        return sqlhelper.deleteNotification(notId);
    }

    public static List<ModuleNotications> getNotifications() {
        openReadable();
        return sqlhelper.getNotifications();
    }

    public static List<ModuleNotications> getNotificationsById(int notId) {
        openReadable();
        return sqlhelper.getNotificationsById(notId);
    }

    public static void addNoahPhotos(ArrayList<NoahPhoto> photos) {
        openWritable();
        sqlhelper.addNoahPhotos(photos);
    }

    /**
     * page and limit go to the helper as given; no offset arithmetic happens here.
     */
    public static List<NoahPhoto> getPhotos(int page, int limit) {
        openReadable();
        return sqlhelper.getPhotos(page, limit);
    }

    /**
     * The table name and extra clause text are forwarded verbatim; this class performs no checks
     * on either string.
     */
    public static int getCount(String tableName, String other) {
        openReadable();
        return sqlhelper.getCount(tableName, other);
    }

    /**
     * Both lists go to the helper in one call, so any pairing between eBooks and categIds is
     * decided there.
     */
    public static void addEBooks(List<EBooks> eBooks, List<Integer> categIds) {
        openWritable();
        sqlhelper.addEBooks(eBooks, categIds);
    }

    /**
     * The caller's query and limit follow the fixed empty first argument.
     */
    public static List<EBooks> getEBooks(String query, int limit) {
        openReadable();
        return sqlhelper.getEBooks("", query, limit);
    }

    public static List<Integer> getEBookIds() {
        openReadable();
        return sqlhelper.getEBookIds("");
    }

    public static List<EBooks> getBookOfCategory(int catId) {
        openReadable();
        return sqlhelper.getBookOfCategory(catId);
    }

    public static void addBibleStudies(List<BibleStudy> bibleStudies) {
        openWritable();
        sqlhelper.addBibleStudies(bibleStudies);
    }

    public static List<BibleStudy> getBibleStudy() {
        openReadable();
        return sqlhelper.getBibleStudy("");
    }

    public static BibleStudy getBibleData(int id) {
        openReadable();
        return sqlhelper.getBibleData(id);
    }

    public static void addBibleStudySteps(List<BibleStudyStep> bibleStudySteps) {
        openWritable();
        sqlhelper.addBibleStudySteps(bibleStudySteps);
    }

    public static List<BibleStudyStep> getBibleStudySteps(int bibleStudyId) {
        openReadable();
        return sqlhelper.getBibleStudySteps(bibleStudyId);
    }

    public static BibleStudyStep getBibleStudyStep(int stepId) {
        openReadable();
        return sqlhelper.getBibleStudyStep(stepId);
    }

    /**
     * Returns the helper's int result for the plan id.
     */
    public static int getStepsForPlan(int bibleStudyId) {
        openReadable();
        return sqlhelper.getStepsForPlan(bibleStudyId);
    }

    public static void addBibleStudyStats(List<BibleStudyStat> bibleStudyStats) {
        openWritable();
        sqlhelper.addBibleStudyStats(bibleStudyStats);
    }

    public static List<BibleStudyStep> getAllStepsForPlan(int stepId) {
        openReadable();
        return sqlhelper.getAllStepsForPlan(stepId);
    }

    public static int getNextStep(int id) {
        openReadable();
        return sqlhelper.getNextStep(id);
    }

    public static List<Dictionary> getDreamDictionary() {
        openReadable();
        return sqlhelper.getDictionary("");
    }

    /**
     * The dictionary readers below each pass a fixed empty first argument plus the caller's
     * category id.
     */
    public static List<Dictionary> getFeaturedDictionary(int categoryId) {
        openReadable();
        return sqlhelper.getFeaturedDictionary("", categoryId);
    }

    public static List<Dictionary> getFavoriteDictionary(int categoryId) {
        openReadable();
        return sqlhelper.getFavoritedDictionary("", categoryId);
    }

    public static List<Dictionary> getPopularDreamDictionary(int categoryId) {
        openReadable();
        return sqlhelper.getPopularDictionary("", categoryId);
    }

    public static List<DictionaryCategory> getDreamDictionaryCategories(int id) {
        openReadable();
        return sqlhelper.getDictionaryCategory("", id);
    }

    public static List<Dictionary> getDreamDictionaryFromCategory(int id) {
        openReadable();
        return sqlhelper.getDreamDictionaryFromCategory(id);
    }

    public static void addDictionaryCategories(List<DictionaryCategory> dictionaryCategories) {
        openWritable();
        sqlhelper.addDictionaryCategeories(dictionaryCategories);
    }

    public static void addDictionarys(List<Dictionary> dictionaryList) {
        openWritable();
        sqlhelper.addDictionarys(dictionaryList);
    }

    public static void updateDictionarys(List<Dictionary> dictionaryList) {
        openWritable();
        sqlhelper.updateDictionarys(dictionaryList);
    }

    public static List<Dictionary> getDictionarys() {
        openReadable();
        return sqlhelper.getDictionarys("");
    }

    public static Dictionary getDictionarysData(int id) {
        openReadable();
        return sqlhelper.getDictionarysData(id);
    }

    /**
     * Returns the helper's long result for the single member; the batch addMembers returns
     * nothing.
     */
    public static long addMember(Members members) {
        openWritable();
        return sqlhelper.addMember(members);
    }

    public static List<Members> getMembers() {
        openReadable();
        return sqlhelper.getMembers("");
    }

    public static List<Members> getSyncMembers() {
        openReadable();
        return sqlhelper.getSyncMembers("");
    }

    public static Members getMembersData(int parentId) {
        openReadable();
        return sqlhelper.getMembersData(parentId);
    }

    /**
     * Looks a member up by live id instead of the parentId that getMembersData takes.
     */
    public static Members getMembersDataByLiveId(int liveId) {
        openReadable();
        return sqlhelper.getMembersDataByLiveId(liveId);
    }

    public static List<MemberDocument> getMembersDocuments() {
        openReadable();
        return sqlhelper.getMemberDocuments();
    }

    /**
     * Single-row update that still returns the helper's long result, unlike the batch
     * updateMembers.
     */
    public static long updateMember(Members members) {
        openWritable();
        return sqlhelper.updateMember(members);
    }

    public static void updateMembers(List<Members> members) {
        openWritable();
        sqlhelper.updateMembers(members);
    }

    public static void addMembers(List<Members> members) {
        openWritable();
        sqlhelper.addMembers(members);
    }

    public static void addMemberRelation(List<MemberRelation> memberRelations) {
        openWritable();
        sqlhelper.addMemberRelation(memberRelations);
    }

    public static void addMemberDocuments(List<MemberDocument> memberDocs) {
        openWritable();
        sqlhelper.addMemberDocuments(memberDocs);
    }

    public static List<Kids> getKids() {
        openReadable();
        return sqlhelper.getKids("");
    }

    public static Kids getKidsData(int parentId) {
        openReadable();
        return sqlhelper.getKidsData(parentId);
    }

    /**
     * The getLocal* readers each forward one id to their own helper method; all return a model
     * object except getLocalMessageId, which returns an int.
     */
    public static Kids getLocalKidId(int parentId) {
        openReadable();
        return sqlhelper.getLocalKidId(parentId);
    }

    public static Members getLocalMemId(int parentId) {
        openReadable();
        return sqlhelper.getLocalMemId(parentId);
    }

    public static Events getLocalEventId(int parentId) {
        openReadable();
        return sqlhelper.getLocalEventId(parentId);
    }

    public static Prayers getLocalPrayerId(int prayId) {
        openReadable();
        return sqlhelper.getLocalPrayerId(prayId);
    }

    public static DailyManna getLocalDailyId(int dailyId) {
        openReadable();
        return sqlhelper.getLocalDailyId(dailyId);
    }

    public static int getLocalMessageId(int messageId) {
        openReadable();
        return sqlhelper.getLocalMessageId(messageId);
    }


    public static List<Kids> getKidsInfo(int parentId) {
        openReadable();
        return sqlhelper.getKidsInfo(parentId);
    }

    public static List<MemberRelation> getRelations(int parentId) {
        openReadable();
        return sqlhelper.getRelations(parentId);
    }

    public static List<MemberRelation> getRelationData() {
        openReadable();
        return sqlhelper.getRelationData("");
    }

    /**
     * A bulk delete with no arguments, run on a writable handle.
     */
    public static void deleteAllEbookCategories() {
        openWritable();
        sqlhelper.deleteAllEbookCategories();
    }

    public static long updateKid(Kids myKid) {
        openWritable();
        return sqlhelper.updateKid(myKid);
    }

    /**
     * Generic update: the table name, values and where text are all forwarded as given, and the
     * helper's int result is returned.
     */
    public static int exeUpdateQuery(String tableName, ContentValues values, String where) {
        openWritable();
        return sqlhelper.exeUpdateQuery(tableName, values, where);
    }

    /**
     * Generic delete that forwards the table name and clause text and returns nothing.
     */
    public static void deleteQuery(String tableName, String other) {
        openWritable();
        sqlhelper.deleteQuery(tableName, other);
    }

    public static void deleteAllEbooks() {
        openWritable();
        sqlhelper.deleteAllEbooks();
    }

    public static void addBookCategories(List<BooksCategory> booksCategories) {
        openWritable();
        sqlhelper.addBookCategories(booksCategories);
    }

    public static EBooks getBookData(int id) {
        openReadable();
        return sqlhelper.getBookData(id);
    }

    /**
     * Looks up by parentId, while getBookData above takes an id.
     */
    public static EBooks getOldBookData(int parentId) {
        openReadable();
        return sqlhelper.getOldBookData(parentId);
    }

    public static void addOldEBooks(EBooks eBooks) {
        openWritable();
        sqlhelper.addOldEBooks(eBooks);
    }

    public static List<BooksCategory> getBooksSubCategories(int catId, int parentId) {
        openReadable();
        return sqlhelper.getBooksSubCategories(catId, parentId);
    }

    /**
     * Returns the helper's Integer-to-Integer map itself rather than a copy made here.
     */
    public static Map<Integer, Integer> getVideosPerCategory() {
        openReadable();
        return sqlhelper.getVideosPerCategory();
    }

    public static List<BooksCategory> getBookCategories(int catId, String query) {
        openReadable();
        return sqlhelper.getBookCategories(catId, query);
    }

    public static Categories getCategoryData(int id) {
        openReadable();
        return sqlhelper.getCategoryData(id);
    }

    public static long addThreadMessage(ThreadMessage msg) {
        openWritable();
        return sqlhelper.addThreadMessage(msg);
    }

    public static long updateThreadMessage(ThreadMessage msg) {
        openWritable();
        return sqlhelper.updateThreadMessage(msg);
    }

    /**
     * Single insert returning the helper's long result; the two readers below forward one int to
     * different helper methods.
     */
    public static long addKidConnect(KidsConnect kidsConnect) {
        openWritable();
        return sqlhelper.addKidConnect(kidsConnect);
    }

    public static List<KidsConnect> getKidConnectData(int kidId) {
        openReadable();
        return sqlhelper.getKidConnectData(kidId);
    }

    public static List<KidsConnect> getKidConnectByMemberId(int kidId) {
        openReadable();
        return sqlhelper.getKidConnectByMemberId(kidId);
    }

    public static void updateThreadMessages(List<ThreadMessage> threadMessages) {
        openWritable();
        sqlhelper.updateThreadMessages(threadMessages);
    }

    /**
     * Runs on the read path. email, phone and memberId are forwarded unchanged, and the helper's
     * int result is returned.
     */
    public static int validateMember(String email, String phone, int memberId) {
        openReadable();
        return sqlhelper.validateMember(email, phone, memberId);
    }

    public static void deleteOtpHistory() {
        openWritable();
        sqlhelper.deleteOtpHistory();
    }


    /**
     * Returns the helper's boolean for the pass and member pair.
     */
    public static boolean isPassBought(int passId, int memberId) {
        openReadable();
        return sqlhelper.isPassBought(passId, memberId);
    }

    public static long addOtpHistory(OtpHistory otpHistory) {
        openWritable();
        return sqlhelper.addOtpHistory(otpHistory);
    }

    public static List<OtpHistory> getOtpHistory() {
        openReadable();
        return sqlhelper.getOtpHistory();
    }

    /**
     * The parameter is forwarded unchanged as the helper's only argument.
     */
    public static List<Pass> getPassesForMember(int passId) {
        openReadable();
        return sqlhelper.getPassesForMember(passId);
    }

    public static DailyManna getDailyMannaDataDigest(int categoryId) {
        openReadable();
        return sqlhelper.getDailyMannaDataDigest(categoryId);
    }

    public static Prayers getPrayersDataDigest(int digestId) {
        openReadable();
        return sqlhelper.getPrayersDataDigest(digestId);
    }

    /**
     * Returns the helper's Integer-to-Integer map as is.
     */
    public static Map<Integer,Integer> getStepsPerPlan() {
        openReadable();
        return sqlhelper.getStepsPerPlan();
    }

    /**
     * Writable delete taking two ids in the order parentId, memberId, and returning the helper's
     * int result.
     */
    public static int deleteParent(int parentId,int memberId) {
        openWritable();
        return sqlhelper.deleteParent(parentId,memberId);
    }
}
