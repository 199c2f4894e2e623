package com.jalrerex.noahmembers.helpers;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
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
import com.jalrerex.noahmembers.DBHandlers.DBVideos;
import com.jalrerex.noahmembers.models.Ads;
import com.jalrerex.noahmembers.models.BibleCommentary;
import com.jalrerex.noahmembers.models.BibleStudy;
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
import com.jalrerex.noahmembers.models.KidsConnect;
import com.jalrerex.noahmembers.models.TVListing;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SQLiteOpenHelper front for the app's local tables. Every accessor first runs
 * checkTableExists/createTable for each table it reads, then opens the database. Most reads are
 * delegated to the DBHandlers classes; a few queries are written inline here.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {
    private final static String TAG = DatabaseHandler.class.getSimpleName();

    /**
     * Used only to serialise results into debug log lines.
     */
    Gson gson = new Gson();

    /**
     * Returns null when no ad has this id or when the query fails. The cursor is closed on both
     * the success and the exception path, and close failures are only logged.
     */
    public Ads getAd(int id) {
        if (!checkTableExists("ads")) {
            createTable("ads");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        Ads ads = null;

        // The cursor indexes 0 to 13 below follow this column list: picture is 4, link is 6.
        String query1 = "SELECT " +
                "id, ministryId, title, description, picture, type, link, createdOn, createdBy, updatedOn, updatedBy, archivedOn, archivedBy, isArchived " +
                " FROM ads where id = " + id + " LIMIT 1 ";
        Cursor c = null;
        try {
            c = db.rawQuery(query1, null);
            // getCount() > 0 together with moveToFirst() means the setters run only when a row was
            // returned.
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
            // Closing happens inside the outer try, so a failure while mapping rows skips straight
            // to the outer catch, which closes the cursor again.
            try {
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("EmployeeDetails", "ERROR " + e.toString());
            }


        } catch (Exception e) {
            e.printStackTrace();
            // Logged under a different tag from TAG, with a numeric suffix to tell the failure
            // points apart.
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

    public List<Ads> getAds() {
        if (!checkTableExists("ads")) {
            createTable("ads");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        List<Ads> adsList = new ArrayList<Ads>();

        // The column order here differs from getAd: link is index 4 and picture is index 5. The
        // c.getX(n) calls below must follow this SELECT list, not the one in getAd.
        String query1 = "SELECT " +
                "id, ministryId, title, description, link, picture, type, createdOn, createdBy, updatedOn, updatedBy, archivedOn, archivedBy, isArchived" +
                " FROM ads WHERE (isArchived != 1 OR isArchived IS NULL OR isArchived = 0) ORDER BY id COLLATE NOCASE DESC";
        Log.d(TAG, "query::" + query1);
        Cursor c = db.rawQuery(query1, null);
        // Each pass of the do/while maps the current cursor row to one Ads, so the list keeps the
        // query's order.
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
        // Failures from either cleanup call are swallowed, so the list built so far is always
        // returned. An empty table yields an empty list, never null.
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
     * Both the steps and stats tables are prepared before delegating, so the query in DBBibleStudy
     * meets both of them.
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
     * Prepares both the categories and videos tables before delegating.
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

    public BibleStudy getBibleData(int id) {
        if (!checkTableExists("bibleStudy")) {
            createTable("bibleStudy");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBBibleStudy.getBibleData(db, id);
    }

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

    public List<BibleStudyStep> getBibleStudySteps(int id) {
        if (!checkTableExists("bibleStudySteps")) {
            createTable("bibleStudySteps");
        }
        List<BibleStudyStep> studyList = new ArrayList<BibleStudyStep>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBBibleStudy.getBibleStudySteps(db, id);
    }

    public List<BooksCategory> getBookCategories(int ministryId, String sortBy) {
        if (!checkTableExists("bookCategories")) {
            createTable("bookCategories");
        }
        List<BooksCategory> bookList = new ArrayList<BooksCategory>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBBookCategories.getBookCategories(db, ministryId, sortBy);
    }

    public EBooks getBookData(int bookId) {
        if (!checkTableExists("EBooks")) {
            createTable("EBooks");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBEBooks.getBookData(db, bookId);
    }


    /**
     * Fetches the books of one category after the EBooks table is prepared.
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
     * Takes ministryId together with categoryId, and both are passed on to the query.
     */
    public List<BooksCategory> getBooksSubCategories(int ministryId, int categoryId) {
        if (!checkTableExists("bookCategories")) {
            createTable("bookCategories");
        }
        List<BooksCategory> bookList = new ArrayList<BooksCategory>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBBookCategories.getBooksSubCategories(db, ministryId, categoryId);
    }

    public List<Categories> getCategories(String section, int ministryId) {
        if (!checkTableExists("categories")) {
            createTable("categories");
        }
        List<Categories> bookList = new ArrayList<Categories>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBCategories.getCategories(db, section, ministryId);
    }

    public Categories getCategoryData(int id) {
        if (!checkTableExists("categories")) {
            createTable("categories");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBCategories.getCategoryData(db, id);
    }

    public List<TVListing> getChannels(String filterBy) {
        if (!checkTableExists("channels")) {
            createTable("channels");
        }

        List<TVListing> channelList = new ArrayList<TVListing>();

        SQLiteDatabase db = this.getReadableDatabase();

        // Cursor indexes follow this column list: description is index 8, calendarSourceCode is 9
        // and reach is 10. Adding or removing a column shifts every later index.
        String query = "SELECT id, name,logoImageUrl,languages,day,timing,bannerImageUrl,liveUrl,description,calendarSourceCode,reach" +
                " FROM channels WHERE (archived != 1 OR archived IS NULL OR archived = 0) ORDER BY name ASC";
        Cursor c = db.rawQuery(query, null);
        // Each row becomes one TVListing, added in name order.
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

    public Chat getChatMessage(int chatId) {
        if (!checkTableExists("chats")) {
            createTable("chats");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBChat.getChatMessage(db, chatId);
    }

    /**
     * The map comes straight from DBChat.getChats; its keys are whatever that method uses.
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
     * Builds "SELECT count(*) from <tableName> <queryStr>" by plain concatenation, so queryStr
     * must be empty or a complete clause starting with a keyword. For example, getCount("events",
     * "WHERE id = 3") runs "SELECT count(*) from events WHERE id = 3". The table named by
     * tableName is checked and created first, like every other accessor here.
     */
    public int getCount(String tableName, String queryStr) {
        if (!checkTableExists(tableName)) {
            createTable(tableName);
        }
        SQLiteDatabase db = this.getReadableDatabase();

        // tableName goes into the SQL verbatim, so it must be a real table name with no quoting.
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
        // If rawQuery threw, c is still null here and close() throws; the empty catch absorbs
        // that, so the method returns 0 both when no row comes back and when the query fails.
        try {
            c.close();
        } catch (Exception e) {
        }
        return count;
    }

    public List<Events> getCurrentEvents(String currentDate, String type) {
        if (!checkTableExists("events")) {
            createTable("events");
        }
        List<Events> eventsList = new ArrayList<Events>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBEvent.getCurrentEvents(db, currentDate, type);
    }

    /**
     * The id is logged before the lookup; the same logging appears in the other daily lookups
     * below.
     */
    public DailyConfessions getDailyConfessionData(int id) {
        if (!checkTableExists("dailyConfessions")) {
            createTable("dailyConfessions");
        }
        Log.d("DailyDetails", "dailyId -> " + id);
        SQLiteDatabase db = this.getReadableDatabase();
        return DBConfession.getDailyConfessionData(db, id);
    }

    public List<DailyConfessions> getDailyConfessions(String filterBy, int ministryId) {
        if (!checkTableExists("dailyConfessions")) {
            createTable("dailyConfessions");
        }
        List<DailyConfessions> dailies = new ArrayList<DailyConfessions>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBConfession.getDailyConfessions(db, filterBy, ministryId);
    }

    /**
     * previousId and pageSize are passed through unchanged to DBDailyManna.getDailyManna.
     */
    public List<DailyManna> getDailyManna(String currentDate, String previousId, int pageSize) {
        if (!checkTableExists("dailyManna")) {
            createTable("dailyManna");
        }
        List<DailyManna> dailyManna = new ArrayList<DailyManna>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDailyManna.getDailyManna(db, currentDate, previousId, pageSize);
    }

    public List<DailyMannaCategories> getDailyMannaCategories(String sortBy, int ministryId) {
        if (!checkTableExists("dailyMannaCategory")) {
            createTable("dailyMannaCategory");
        }
        List<DailyMannaCategories> categoriesList = new ArrayList<DailyMannaCategories>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDailyMannaCategory.getDailyMannaCategories(db, sortBy, ministryId);
    }

    public DailyMannaCategories getDailyMannaCategoryById(int id) {
        if (!checkTableExists("dailyMannaCategory")) {
            createTable("dailyMannaCategory");
        }
        Log.d("DailyDetails", "dailyId -> " + id);
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDailyMannaCategory.getDailyMannaCategoryById(db, id);
    }

    public DailyManna getDailyMannaData(int id) {
        if (!checkTableExists("dailyManna")) {
            createTable("dailyManna");
        }
        Log.d("DailyDetails", "dailyId -> " + id);
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDailyManna.getDailyMannaData(db, id);
    }

    public DailyManna getDailyMannaDataDigest(int id) {
        if (!checkTableExists("dailyManna")) {
            createTable("dailyManna");
        }
        Log.d("DailyDetails", "dailyId -> " + id);
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDailyManna.getDailyMannaDataDigest(db, id);
    }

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
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        List<Dictionary> dictionaryList = new ArrayList<Dictionary>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDreamDictionary.getDictionary(db, filterBy);
    }

    // for Dream Dictionary Category
    public List<DictionaryCategory> getDictionaryCategory(String filterBy, int ids) {
        if (!checkTableExists("dictionaryCategory")) {
            createTable("dictionaryCategory");
        }
        return DBDreamDictionary.getDictionaryCategory(getReadableDatabase(), filterBy, ids);
    }

    public List<Dictionary> getDictionarys(String filterText) {
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        List<Dictionary> dictionaryList = new ArrayList<Dictionary>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDreamDictionary.getDictionarys(db, filterText);
    }

    public Dictionary getDictionarysData(int id) {
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDreamDictionary.getDictionarysData(db, id);
    }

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
        // Only the number of ids is logged, not their values.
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
        // The whole book list is serialised to the log, so the log line grows with the number of
        // books.
        List<EBooks> bookList = DBEBooks.getBooks(db, filterBy, sortBy, ids);
        Log.d(TAG, "getEBooks:DH " + gson.toJson(bookList));
        return bookList;
    }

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
        if (!checkTableExists("events")) {
            createTable("events");
        }
        List<Events> eventsList = new ArrayList<Events>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBEvent.getEvents(db, currentDate);
    }

    // get  list of Favorited Dream Dictionary only
    public List<Dictionary> getFavoritedDictionary(String filterText, int ids) {
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        List<Dictionary> dictionaryList = new ArrayList<Dictionary>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDreamDictionary.getFavoritedDictionary(db, filterText, ids);
    }

    // get  list of featured Dream Dictionary only
    public List<Dictionary> getFeaturedDictionary(String filterText, int ids) {
        if (!checkTableExists("dictionary")) {
            createTable("dictionary");
        }
        List<Dictionary> dictionaryList = new ArrayList<Dictionary>();

        SQLiteDatabase db = this.getReadableDatabase();
        return DBDreamDictionary.getFeaturedDictionary(db, filterText, ids);
    }

    /**
     * Same table preparation as getAllVideos: categories first, then videos.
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
     * pageSize is passed through unchanged to DBDailyManna.getFilteredDailyManna.
     */
    public List<DailyManna> getFilteredDailyManna(String currentDate, int pageSize) {
        if (!checkTableExists("dailyManna")) {
            createTable("dailyManna");
        }
        List<DailyManna> dailyManna = new ArrayList<DailyManna>();
        SQLiteDatabase db = this.getReadableDatabase();
        return DBDailyManna.getFilteredDailyManna(db, currentDate, pageSize);
    }

    /**
     * Gallery rows are read through DBMembers after the gallery table is prepared.
     */
    public List<GalleryItem> getGalleryItems() {
        if (!checkTableExists("gallery")) {
            createTable("gallery");
        }
        SQLiteDatabase db = this.getReadableDatabase();
        return DBMembers.getGalleryItems(db);
    }

    /**
     * Never returns null. When no unarchived group has this id, the caller gets a Groups with
     * default field values. Because of LIMIT 1, the do/while fills the object at most once.
     */
    public Groups getGroupInfo(int id) {
        if (!checkTableExists("minGroups")) {
            createTable("minGroups");
        }

        Groups group = new Groups();
        SQLiteDatabase db = this.getReadableDatabase();
        // Unlike getGroups, this query excludes archived rows, so a group listed by getGroups can
        // still come back here with default fields.
        String query = "SELECT id, ministryId, parentId, name " +
                "FROM minGroups WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +
                "AND id = " + id + " LIMIT 1";
        Cursor c = db.rawQuery(query, null);
        if (c.getCount() > 0 && c.moveToFirst()) {
            do {
                group.setId(c.getInt(0));
                group.setMinistryId(c.getInt(1));
                group.setParentId(c.getInt(2));
                group.setName(c.getString(3));

            } while (c.moveToNext());
        }
        // Cleanup errors are caught so the group is still returned. Only an endTransaction failure
        // gets its stack trace printed.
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

    public List<Groups> getGroups(String sortBy) {
        if (!checkTableExists("minGroups")) {
            createTable("minGroups");
        }

        List<Groups> groupList = new ArrayList<Groups>();

        SQLiteDatabase db = this.getReadableDatabase();

        // Reads only id and name, highest id first, with no archived filter. Other Groups fields
        // keep their defaults.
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
     * Returns an empty list, never null, when the member has no rows or the query fails. On
     * failure, any kids read before the error stay in the list.
     */
    public List<KidsConnect> getKidConnectByMemberId(int id) {
        Log.d(TAG + ":kidConnectByMemberId", "memberId -> " + id);
        if (!checkTableExists("kidsConnect")) {
            createTable("kidsConnect");
        }

        List<KidsConnect> kids = new ArrayList<KidsConnect>();

        SQLiteDatabase db = this.getReadableDatabase();
        // id is an int, so the concatenated query is always a plain numeric comparison.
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
            // Same double-close pattern as getAd: closed here on success, or in the outer catch if
            // reading rows threw.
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
        // The list is logged as JSON. A serialisation error is caught so it cannot stop the list
        // being returned.
        try {
            Log.d(TAG + ":KIDS", gson.toJson(kids));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return kids;
    }
}
