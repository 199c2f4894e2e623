/*
 * Downloads daily manna posts and their categories over HTTP through ZDBHelper.formSubmit, turns
 * each JSON item into a model object, and writes each batch to the local Database. Each of the two
 * fetch methods keeps its own server-supplied time in the shared preferences file and sends it as
 * "after" on its next call. That cursor moves forward only after a successful response has been
 * stored. Replies are handled on the HTTP client's callback thread and reported to the Handler the
 * caller passes in. run() only lowers the thread priority, so syncing happens only through the two
 * get methods.
 */
package com.jalrerex.noahmembers.BackgroundCrons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.DailyManna;
import com.jalrerex.noahmembers.models.DailyMannaCategories;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pulls daily manna posts and their categories from the server into the local Database, using a
 * stored server time so that each call fetches only what changed. Results go to the caller's
 * Handler as message.what: 200 for success, 403 with "message"="logout" for code "0002", and 400
 * for any other failure.
 */
public class DailyMannaSync implements Runnable{

    /**
     * One preferences file holds both sync cursors. The "0002" branches clear this whole file,
     * which also resets both cursors.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = DailyMannaSync.class.getSimpleName();
    /**
     * Used here only to turn objects into JSON text for debug logs.
     */
    Gson gson = new Gson();
    private Context context;
    SharedPreferences sharedPreferences;
    /**
     * A single editor shared by both methods and their callbacks. It is created in the constructor
     * and replaced with a fresh one in each "0002" branch before that branch clears the file.
     */
    SharedPreferences.Editor editor;
    /**
     * Builds the HTTP Call for an endpoint, a JSON payload and a method. A null return is treated
     * as an immediate failure.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Opens the preferences and initialises Database once up front. Each method calls
     * Database.initiate again before it uses the database.
     */
    public DailyMannaSync(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Database.initiate(context);

    }

    /**
     * Starts an asynchronous fetch of posts changed since the stored cursor and returns at once.
     * The outcome reaches dailyMannaHandler later, from the HTTP callback. The only exception is a
     * null Call or an exception while setting up, which posts 400 before this method returns.
     */
    public void getDailyManna(final Handler dailyMannaHandler) {

        Log.d(TAG+":MANNA", "getDailyManna");
        JSONObject postData = new JSONObject();

        try {

            Database.initiate(context);

            // Defaults to 0 when no sync has run yet or the preferences were cleared. In that case
            // the request carries no "after" filter.
            long lastCallBibleDownload = sharedPreferences.getLong("LAST_DAILYMANNA_GET_CALL", 0);
            Log.d(TAG, "Last DailyManna Updated Time => " + lastCallBibleDownload);

            // Only a positive cursor is sent. A stored 0 therefore means "fetch without a lower
            // bound".
            if (lastCallBibleDownload > 0) {
                postData.put("after", lastCallBibleDownload);
            }

            // The payload goes out as a GET to the "dailymana" endpoint. How the payload is
            // encoded for GET is left to formSubmit.
            Call call = dbHelper.formSubmit(context,"dailymana",postData,"GET");

            if (call != null) {
                // The callback runs on a worker thread, not on the Handler's thread. Every result
                // therefore travels back as a Message instead of touching the UI directly.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network-level failures, such as no connection or a timeout, land here
                        // and are reported as 400 with no further detail.
                        call.cancel();
                        Message message = dailyMannaHandler.obtainMessage();
                        message.what = 400;
                        message.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // The body can be read only once, so it is copied to a String before it is
                        // closed and parsed.
                        String responseData = response.body().string();
                        Log.d(TAG+":MANNA", responseData);
                        response.body().close();
                        try {

                            JSONObject apiData = new JSONObject(responseData);

                            Message msg;

                            // matches() needs the whole string to fit the pattern. Only the exact
                            // value "success" takes this branch, while "Success" or "success " do
                            // not. A missing "status" key throws JSONException, which the catch
                            // below reports as 400.
                            if (apiData.getString("status").matches("success")) {

                                Database.initiate(context);

                                // getJSONArray throws if "data" is absent or not an array. The
                                // whole response then becomes a 400, and the cursor is left
                                // unchanged.
                                JSONArray dataArray = apiData.getJSONArray("data");
                                Log.d(TAG+":MANNA","dataarray"+gson.toJson(responseData));

                                Log.d(TAG, "onResponse: len:"+dataArray.length());
                                // An empty array skips all database work, but the time cursor
                                // below is still saved. An empty result therefore counts as a
                                // successful sync.
                                if (dataArray.length() > 0) {

                                    // Items are split into rows to insert and rows to update,
                                    // based on whether a local row with the same server id already
                                    // exists.
                                    ArrayList<DailyManna> dailyMannaArrayList = new ArrayList<>();
                                    ArrayList<DailyManna> updatedMannaArrayList = new ArrayList<>();

                                    for (int i = 0; i < dataArray.length(); i++) {

                                        JSONObject tempJson = dataArray.getJSONObject(i);

                                        if (tempJson != null) {
                                            JSONObject jsonObj = dataArray.getJSONObject(i);

                                            DailyManna daily = new DailyManna();
                                            // "id" is required. If any single item lacks it,
                                            // getInt throws, the catch reports 400, and nothing
                                            // from the batch is written, because the writes happen
                                            // only after the loop.
                                            daily.setId(jsonObj.getInt("id"));

                                            // Marks the row as matching the server copy.
                                            daily.setSync(1);

                                            // Optional string fields follow this pattern. A
                                            // missing key, JSON null, or empty string all leave
                                            // the model's field at its default value instead of
                                            // overwriting it.
                                            if(jsonObj.has("title") && !jsonObj.isNull("title") && !jsonObj.getString("title").equals("") && jsonObj.getString("title") != null)
                                                daily.setTitle(jsonObj.getString("title"));

                                            if(jsonObj.has("visibleTo") && !jsonObj.isNull("visibleTo"))
                                                daily.setVisibleTo(jsonObj.getInt("visibleTo"));

                                            if(jsonObj.has("isConfession") && !jsonObj.isNull("isConfession"))
                                                daily.setIsConfession(jsonObj.getInt("isConfession"));

                                            if(jsonObj.has("prayer") && !jsonObj.isNull("prayer") && !jsonObj.getString("prayer").equals("") && jsonObj.getString("prayer") != null)
                                                daily.setPrayer(jsonObj.getString("prayer"));

                                            if(jsonObj.has("publishDate") && !jsonObj.isNull("publishDate")
                                                    && !jsonObj.getString("publishDate").equals("")
                                                    && jsonObj.getString("publishDate") != null){
                                                daily.setPublishedDate(jsonObj.getString("publishDate"));
                                                try {
                                                    // The date is read as midnight in the device's
                                                    // default time zone, and milliseconds are divided by
                                                    // 1000 to give seconds. For example,
                                                    // 1,700,000,000,000 ms becomes 1,700,000,000 s. If
                                                    // parsing fails, the timestamp is left unset, but
                                                    // the date string stored above is kept.
                                                    daily.setPublishedTimestamp((new SimpleDateFormat("yyyy-MM-dd").parse(jsonObj.getString("publishDate"))).getTime()/1000);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                            // The value is checked as a string first, so an empty
                                            // string is skipped. It is then read with getInt,
                                            // which accepts a number or a numeric string and
                                            // throws JSONException for other text.
                                            if(jsonObj.has("writerId") && !jsonObj.isNull("writerId")&& !jsonObj.getString("writerId").equals("") && jsonObj.getString("writerId") != null)
                                                daily.setWriterId(jsonObj.getInt("writerId"));

                                            if(jsonObj.has("published") && !jsonObj.isNull("published"))
                                                daily.setPublished(jsonObj.getInt("published"));

                                            if(jsonObj.has("counter") && !jsonObj.isNull("counter")) {
                                                daily.setCounter(jsonObj.getInt("counter"));

                                            }

                                            if(jsonObj.has("createdBy") && !jsonObj.isNull("createdBy"))
                                                daily.setCreatedBy(jsonObj.getInt("createdBy"));

                                            if(jsonObj.has("updatedBy") && !jsonObj.isNull("updatedBy"))
                                                daily.setUpdatedBy(jsonObj.getInt("updatedBy"));

                                            if(jsonObj.has("created") && !jsonObj.isNull("created")&& !jsonObj.getString("created").equals("") && jsonObj.getString("created") != null)
                                                daily.setCreatedAt(jsonObj.getString("created"));

                                            if(jsonObj.has("updated") && !jsonObj.isNull("updated")&& !jsonObj.getString("updated").equals("") && jsonObj.getString("updated") != null)
                                                daily.setUpdatedAt(jsonObj.getString("updated"));
                                            if(jsonObj.has("writerName") && !jsonObj.isNull("writerName") && !jsonObj.getString("writerName").equals("") && jsonObj.getString("writerName") != null)
                                                daily.setWriter(jsonObj.getString("writerName"));

                                            if(jsonObj.has("categoryIds") && !jsonObj.isNull("categoryIds") && !jsonObj.getString("categoryIds").equals("") && jsonObj.getString("categoryIds") != null) {
                                                daily.setCategoryIds(jsonObj.getString("categoryIds"));
                                                Log.d(TAG, "gettingCategoryId"+ jsonObj.getString("categoryIds"));
                                                Log.d(TAG, "settingCategoryId"+ daily.getCategoryIds());
                                            }
                                            if(jsonObj.has("image") && !jsonObj.isNull("image") && !jsonObj.getString("image").equals("") && jsonObj.getString("image") != null)
                                                daily.setImageUrl(jsonObj.getString("image"));

                                            // This applies the same empty-string guard before
                                            // getInt as writerId, so a value of "" is skipped
                                            // rather than failing the batch.
                                            if(jsonObj.has("isArchived") && !jsonObj.isNull("isArchived") && !jsonObj.getString("isArchived").equals("") && jsonObj.getString("isArchived") != null)
                                                daily.setArchived(jsonObj.getInt("isArchived"));

                                            if(jsonObj.has("comments") && !jsonObj.isNull("comments") && !jsonObj.getString("comments").equals("") && jsonObj.getString("comments") != null)
                                                daily.setComments(jsonObj.getInt("comments"));

                                            if(jsonObj.has("likes") && !jsonObj.isNull("likes"))
                                                daily.setLikes(jsonObj.getInt("likes"));

                                            if(jsonObj.has("likedByMe") && !jsonObj.isNull("likedByMe"))
                                                daily.setLikedByMe(jsonObj.getInt("likedByMe"));

                                            // The media fields skip a missing key, JSON null, or
                                            // an empty string. Any other text is stored unchanged.
                                            if(jsonObj.has("video") && !jsonObj.isNull("video")&& !jsonObj.getString("video").equals("") )
                                                daily.setVideo(jsonObj.getString("video"));

                                            if(jsonObj.has("youtubeUrl") && !jsonObj.isNull("youtubeUrl")&& !jsonObj.getString("youtubeUrl").equals("") )
                                                daily.setYoutubeUrl(jsonObj.getString("youtubeUrl"));

                                            if(jsonObj.has("youtubeId") && !jsonObj.isNull("youtubeId")&& !jsonObj.getString("youtubeId").equals("") )
                                                daily.setYoutubeId(jsonObj.getString("youtubeId"));

                                            if(jsonObj.has("youtubeThumbnail") && !jsonObj.isNull("youtubeThumbnail")&& !jsonObj.getString("youtubeThumbnail").equals("") )
                                                daily.setYoutubeThumbnail(jsonObj.getString("youtubeThumbnail"));

                                            if(jsonObj.has("mediaType") && !jsonObj.isNull("mediaType"))
                                                daily.setMediaType(jsonObj.getInt("mediaType"));

                                            if(jsonObj.has("contentLanguage") && !jsonObj.isNull("contentLanguage"))
                                                daily.setContentLanguage(jsonObj.getInt("contentLanguage"));

                                            // Looks up an existing local row by server id. The
                                            // result decides whether this item is inserted or
                                            // updated.
                                            DailyManna temp = Database.getLocalDailyId(jsonObj.getInt("id"));
                                            if (temp != null) {
                                                Log.d(TAG, "run: onResponse:if ");
                                                // The local id and any already-stored local image
                                                // path are copied onto the fresh object. The update
                                                // then targets the same row and keeps the locally
                                                // held image path when the server has no value for
                                                // it.
                                                daily.setLocalId(temp.getLocalId());
                                                if(temp.getLocalImageUrl() != null)
                                                    daily.setLocalImageUrl(temp.getLocalImageUrl());

                                                Log.d(TAG, "onResponse: manna:"+temp.getLocalId()+" "+daily.getId());
                                                updatedMannaArrayList.add(daily);
                                            } else {
                                                Log.d(TAG, "onResponse: manna add:"+daily.getLocalId()+" "+daily.getId());
                                                dailyMannaArrayList.add(daily);
                                            }


                                            Log.d(TAG+":MANNA", gson.toJson(daily));
                                        }
                                    }
                                    // Both batches are written only after every item has parsed,
                                    // so a parse error partway through leaves the database
                                    // untouched.
                                    if (dailyMannaArrayList.size() > 0)
                                        Database.addDailyMannaList(dailyMannaArrayList);

                                    if (updatedMannaArrayList.size() > 0){
                                        Database.updateDailyMannaList(updatedMannaArrayList);
                                    }
                                }

                                // The cursor advances only on success and only if the server sent
                                // "time". Without "time", the next call repeats the same window.
                                if (apiData.has("time")) {
                                    editor.putLong("LAST_DAILYMANNA_GET_CALL", apiData.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }

                                msg = dailyMannaHandler.obtainMessage();
                                msg.what = 200;

                            }else if(apiData.getString("code").matches("0002")) {
                                // Reached when status is not "success" and code is "0002". All
                                // stored preferences, including both sync cursors, are wiped
                                // before 403 with the bundle is sent. A missing "code" key throws
                                // and ends up as 400 instead.
                                editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                msg = dailyMannaHandler.obtainMessage();
                                msg.what = 403;
                                Bundle bundle = new Bundle();
                                bundle.putString("message","logout");
                                msg.setData(bundle);
                            }else {
                                // Any other code, for example a non-success status with a
                                // different code, is reported as a plain 400 with no data.
                                msg = dailyMannaHandler.obtainMessage();
                                msg.what = 400;
                            }

                            // Exactly one of the three branches above has assigned msg, so a
                            // single send covers all of them.
                            msg.sendToTarget();

                        } catch (JSONException e) {
                            // Covers malformed JSON, missing required keys and failed numeric
                            // conversions anywhere in the response. Since the writes and the
                            // cursor update come after parsing, a failure here leaves both
                            // unchanged.
                            Message message = dailyMannaHandler.obtainMessage();
                            message.what = 400;
                            message.sendToTarget();
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                // formSubmit produced no Call, so no request was made. The failure is posted
                // synchronously from the calling thread.
                Message message = dailyMannaHandler.obtainMessage();
                message.what = 400;
                message.sendToTarget();
            }
        } catch (JSONException e) {
            // Catches a failure while building the "after" payload before any request is sent.
            Message message = dailyMannaHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            // Catches any other setup error, such as one thrown from Database.initiate or
            // formSubmit, and reports it as the same 400.
            Message message = dailyMannaHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        }
    }

    /**
     * This method follows the same flow as getDailyManna, with a separate cursor key and a
     * different endpoint. Every parsed category goes to the database in one list, with no split
     * into inserts and updates.
     */
    public void getDailyMannaCategories(final Handler dailyMannaCategoryHandler) {

        Log.d(TAG, "GETTING DailyMAnnaCategory THREADS");
        JSONObject postData = new JSONObject();

        try {

            Database.initiate(context);

            // This cursor is independent of the posts cursor, so categories and posts can be at
            // different sync points.
            long lastCallBibleDownload = sharedPreferences.getLong("LAST_DAILYMANNA_CATEGORY_GET_CALL", 0);
            Log.d(TAG, "Last dailymannaCategory Updated Time => " + lastCallBibleDownload);

            if (lastCallBibleDownload > 0) {
                postData.put("after", lastCallBibleDownload);
            }

            // The endpoint path differs from the posts call. The payload and method are handled
            // the same way.
            Call call = dbHelper.formSubmit(context,"member/dailyMannaCategories",postData,"GET");

            if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        Message message = dailyMannaCategoryHandler.obtainMessage();
                        message.what = 400;
                        message.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String responseData = response.body().string();
                        Log.d(TAG, responseData);
                        response.body().close();
                        try {

                            JSONObject apiData = new JSONObject(responseData);

                            Message msg;

                            if (apiData.getString("status").matches("success")) {

                                Database.initiate(context);

                                JSONArray dataArray = apiData.getJSONArray("data");

                                if (dataArray.length() > 0) {

                                    ArrayList<DailyMannaCategories> dailyMannaCategoriesArrayList = new ArrayList<>();

                                    for (int i = 0; i < dataArray.length(); i++) {


                                        if (dataArray.getJSONObject(i) != null) {
                                            JSONObject jsonObj = dataArray.getJSONObject(i);

                                            DailyMannaCategories category = new DailyMannaCategories();
                                            // Both "id" and "ministryId" are required. A missing
                                            // or non-numeric value fails the whole batch with 400,
                                            // and no categories are stored.
                                            category.setId(jsonObj.getInt("id"));

                                            category.setMinistryId(jsonObj.getInt("ministryId"));


                                            if(jsonObj.has("contentLanguage") && !jsonObj.isNull("contentLanguage"))
                                                category.setContentLanguage(jsonObj.getInt("contentLanguage"));

                                            if(jsonObj.has("language") && !jsonObj.isNull("language") && !jsonObj.getString("language").equals("") && jsonObj.getString("language") != null)
                                                category.setLanguage(jsonObj.getString("language"));

                                            if(jsonObj.has("title") && !jsonObj.isNull("title") && !jsonObj.getString("title").equals("")  && jsonObj.getString("title") != null)
                                                category.setTitle(jsonObj.getString("title"));

                                            if(jsonObj.has("description") && !jsonObj.isNull("description") && !jsonObj.getString("description").equals("") && jsonObj.getString("description") != null)
                                                category.setDescription(jsonObj.getString("description"));

                                            if(jsonObj.has("color") && !jsonObj.isNull("color") && !jsonObj.getString("color").equals("") && jsonObj.getString("color") != null)
                                                category.setColor(jsonObj.getString("color"));

                                            if(jsonObj.has("photo") && !jsonObj.isNull("photo") && !jsonObj.getString("photo").equals("") && jsonObj.getString("photo") != null)
                                                category.setPhoto(jsonObj.getString("photo"));

                                            if(jsonObj.has("count") && !jsonObj.isNull("count"))
                                                category.setCount(jsonObj.getInt("count"));

                                            if(jsonObj.has("publishStart") && !jsonObj.isNull("publishStart")&& !jsonObj.getString("publishStart").equals("") && jsonObj.getString("publishStart") != null)
                                                category.setPublishStart(jsonObj.getString("publishStart"));


                                            if(jsonObj.has("publishEnd") && !jsonObj.isNull("publishEnd") && !jsonObj.getString("publishEnd").equals("") && jsonObj.getString("publishEnd") != null)
                                                category.setPublishEnd(jsonObj.getString("publishEnd"));

                                            if(jsonObj.has("status") && !jsonObj.isNull("status"))
                                                category.setStatus(jsonObj.getInt("status"));


                                            if(jsonObj.has("createdBy") && !jsonObj.isNull("createdBy"))
                                                category.setCreatedBy(jsonObj.getInt("createdBy"));

                                            if(jsonObj.has("createdOn") && !jsonObj.isNull("createdOn") && !jsonObj.getString("createdOn").equals("") && jsonObj.getString("createdOn") != null)
                                                category.setCreatedOn(jsonObj.getString("createdOn"));

                                            if(jsonObj.has("updatedOn") && !jsonObj.isNull("updatedOn") && !jsonObj.getString("updatedOn").equals("") && jsonObj.getString("updatedOn") != null)
                                                category.setUpdatedOn(jsonObj.getString("updatedOn"));


                                            if(jsonObj.has("archivedOn") && !jsonObj.isNull("archivedOn")&& !jsonObj.getString("archivedOn").equals("") && jsonObj.getString("archivedOn") != null)
                                                category.setArchivedOn(jsonObj.getString("archivedOn"));

                                            // Unlike posts, the category archive flag is stored as
                                            // a string, so any non-empty value is kept as written.
                                            if(jsonObj.has("isArchived") && !jsonObj.isNull("isArchived") && !jsonObj.getString("isArchived").equals("") && jsonObj.getString("isArchived") != null)
                                                category.setIsArchived(jsonObj.getString("isArchived"));

                                            if(jsonObj.has("photoUrl") && !jsonObj.isNull("photoUrl") && !jsonObj.getString("photoUrl").equals("") && jsonObj.getString("photoUrl") != null)
                                                category.setPhotoUrl(jsonObj.getString("photoUrl"));



                                            // Each category is added without a lookup by server
                                            // id. How duplicates are handled is left to
                                            // Database.addDailyMannaListCategories.
                                            dailyMannaCategoriesArrayList.add(category);

                                            Log.d(TAG+":MANNACategory", dailyMannaCategoriesArrayList.toString() );
                                        }
                                    }

                                    // The write happens once, after the loop, so one bad item
                                    // means none of the batch is saved.
                                    if (dailyMannaCategoriesArrayList.size() > 0)
                                        Database.addDailyMannaListCategories(dailyMannaCategoriesArrayList);
                                }

                                // This saves only the category cursor. The posts cursor is not
                                // affected by this response.
                                if (apiData.has("time")) {
                                    editor.putLong("LAST_DAILYMANNA_CATEGORY_GET_CALL", apiData.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }

                                msg = dailyMannaCategoryHandler.obtainMessage();
                                msg.what = 200;
                            }else if(apiData.getString("code").matches("0002")) {
                                // This is the same logout handling as the posts method. Clearing
                                // the file also removes the posts cursor, so both fetches restart
                                // without "after".
                                editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                msg = dailyMannaCategoryHandler.obtainMessage();
                                msg.what = 403;
                                Bundle bundle = new Bundle();
                                bundle.putString("message","logout");
                                msg.setData(bundle);
                            }else {
                                msg = dailyMannaCategoryHandler.obtainMessage();
                                msg.what = 400;
                            }
                            msg.sendToTarget();

                        } catch (JSONException e) {
                            Message message = dailyMannaCategoryHandler.obtainMessage();
                            message.what = 400;
                            message.sendToTarget();
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                Message message = dailyMannaCategoryHandler.obtainMessage();
                message.what = 400;
                message.sendToTarget();
            }
        } catch (JSONException e) {
            Message message = dailyMannaCategoryHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            Message message = dailyMannaCategoryHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        }
    }

    @Override
    public void run() {

        // Lowers the priority of whichever thread runs this Runnable. No syncing happens here.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    }
}
