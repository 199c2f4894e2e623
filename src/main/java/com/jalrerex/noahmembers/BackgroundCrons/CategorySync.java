/*
 * Fetches category and video records from a remote endpoint in increments, turns each JSON item
 * into a model object and saves each batch through Database; it also posts video view statistics.
 * Each public request method builds a JSON parameter object, gets an OkHttp Call from
 * ZDBHelper.formSubmit and enqueues it. Results come back only as a Message sent to the caller's
 * Handler, so they arrive asynchronously on that Handler's thread. The two fetch methods share one
 * SharedPreferences file: they send the stored server time as the "after" filter and write back
 * the response's "time" field, so the next fetch asks only for newer rows. A non-success response
 * with code "0002" wipes the whole preferences file and sends 403 carrying "logout"; the other
 * failure paths handled here send 400.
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
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Runnable, but run only adjusts thread priority; the sync work happens in the three
 * public methods, and each one starts its own asynchronous call.
 */
public class CategorySync implements Runnable {

    private static final String TAG = CategorySync.class.getSimpleName();
    /**
     * Source of the Call for every request; formSubmit may return null, and each method reports
     * that as 400 instead of enqueuing.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Private preferences file that holds LAST_CATEGORY_GET_CALL and LAST_VIDEO_GET_CALL; the
     * logout branch clears the entire file, not just these keys.
     */
    private static final String  PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    /**
     * Editor created once in the constructor and shared by the callbacks of both fetch methods;
     * the logout branch replaces it with a fresh editor, which later successful fetches then keep
     * using.
     */
    SharedPreferences.Editor editor;
    private Context context;
    /**
     * Used only to render objects for debug logging.
     */
    Gson gson = new Gson();

    /**
     * Opens the preferences file and editor and initiates Database with the given context; the
     * request methods initiate Database again before they touch it.
     */
    public CategorySync(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Database.initiate(this.context);
    }

    @Override
    public void run() {

        // The only work run does; it makes no network call, so scheduling this Runnable by itself
        // fetches nothing.
        android.os.Process.setThreadPriority(10);
    }

    /**
     * Fetches categories changed since the last stored sync time and hands them to
     * Database.addCategories, then reports 200, 403 or 400 through newHandler.
     */
    public void getCategory(Handler newHandler) {
        Log.d(TAG, "getCategory");
        JSONObject params = new JSONObject();
        try {
            Database.initiate(this.context);
            // A stored value of 0 means there is no earlier successful sync, so "after" is left
            // out and the server is asked for everything; with a stored 5000 the request carries
            // after=5000.
            long time = 0;
            time = sharedPreferences.getLong("LAST_CATEGORY_GET_CALL",0);
            Log.d(TAG, "Last getCategory Updated Time => "+time);
            if(time>0){
                params.put("after", time);
            }
            // A null Call means no request could be built; the else branch below reports that as
            // 400 without any network activity.
            Call call = dbHelper.formSubmit(this.context, "category", params, "GET");
            if (call != null) {
                // enqueue returns at once, and the callbacks run later on an OkHttp worker thread,
                // which is why results go back through the Handler and not as a return value.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a network failure the call is cancelled and the caller gets 400; the
                        // stored sync time is untouched, so the next attempt sends the same after
                        // value.
                        call.cancel();
                        Message compMsg = newHandler.obtainMessage();
                        compMsg.what = 400;
                        compMsg.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String myResponse = response.body().string();
                        Log.d(TAG, myResponse);
                        response.body().close();

                        try {
                            JSONObject json = new JSONObject(myResponse);
                            // matches takes its argument as a regular expression; with the plain
                            // word success it holds only when the whole status string equals
                            // success.
                            if (json.getString("status").matches("success")) {
                                Database.initiate(context);
                                // On success, data must be present; a missing array throws
                                // JSONException, which ends as 400 without saving the time.
                                JSONArray dataarray = json.getJSONArray("data");
                                Log.d(TAG,"dataarray"+gson.toJson(myResponse));
                                // An empty data array still counts as success: nothing is written,
                                // but the time below is still saved and 200 is sent.
                                if(dataarray.length()>0) {
                                    List<Categories> caregs = new ArrayList<>();
                                    for(int i=0;i<dataarray.length();i++){
                                        // id, ministryId and type are read with getInt without a
                                        // has check, so an item lacking any of them throws and
                                        // abandons the whole batch: nothing reaches addCategories,
                                        // the sync time is not advanced, and the caller gets 400.
                                        if(dataarray.getJSONObject(i)!=null) {
                                            JSONObject details = dataarray.getJSONObject(i);
                                            Categories cattgry = new Categories();
                                            cattgry.setId(details.getInt("id"));
                                            cattgry.setSync(1);
                                            cattgry.setMinistryId(details.getInt("ministryId"));
                                            // Optional text fields are copied only when present,
                                            // non-null and non-empty, so an empty string in the
                                            // response leaves the model field at its default
                                            // instead of blank text.
                                            if(details.has("title") && !details.isNull("title") && !details.getString("title").equals("") && details.getString("title") != null) {
                                                cattgry.setTitle(details.getString("title"));
                                            }
                                            if(details.has("language") && !details.isNull("language") && !details.getString("language").equals("") && details.getString("language") != null) {
                                                cattgry.setLanguage(details.getString("language"));
                                            }
                                            if(details.has("description") && !details.isNull("description") && !details.getString("description").equals("") && details.getString("description") != null) {
                                                cattgry.setDescription(details.getString("description"));
                                            }
                                            cattgry.setType(details.getInt("type"));
                                            // Status defaults to 1 and is overwritten only when
                                            // the response carries a non-null status, so an item
                                            // with no status key is stored with 1.
                                            cattgry.setStatus(1);
                                            if(details.has("status") && !details.isNull("status")){
                                                cattgry.setStatus(details.getInt("status"));
                                            }
                                            // Publish window values are stored as the strings
                                            // received; no date parsing happens here.
                                            if(details.has("publishStart") && !details.isNull("publishStart") && !details.getString("publishStart").equals("")){
                                                cattgry.setPublishStartTime(details.getString("publishStart"));
                                            }
                                            if(details.has("publishEnd") && !details.isNull("publishEnd") && !details.getString("publishEnd").equals("")) {
                                                cattgry.setPublishEndTime(details.getString("publishEnd"));
                                            }
                                            if(details.has("minDonationAmt") && !details.isNull("minDonationAmt") && !details.getString("minDonationAmt").equals("") && details.getString("minDonationAmt") != null) {
                                                cattgry.setMinDonationAmt(details.getString("minDonationAmt"));
                                            }
                                            // These integer fields are checked only for presence
                                            // and null; a non-numeric value makes getInt throw and
                                            // drops the whole batch as described above.
                                            if(details.has("parentId") && !details.isNull("parentId")) {
                                                cattgry.setParentId(details.getInt("parentId"));
                                            }
                                            if(details.has("createdBy") && !details.isNull("createdBy")) {
                                                cattgry.setCreatedBy(details.getInt("createdBy"));
                                            }
                                            if(details.has("updatedBy") && !details.isNull("updatedBy")) {
                                                cattgry.setUpdatedBy(details.getInt("updatedBy"));
                                            }
                                            if(details.has("updatedOn") && !details.isNull("updatedOn") && !details.getString("updatedOn").equals("") && details.getString("updatedOn") != null) {
                                                cattgry.setUpdatedAt(details.getString("updatedOn"));
                                            }
                                            if(details.has("archivedOn") && !details.isNull("archivedOn") && !details.getString("archivedOn").equals("") && details.getString("archivedOn") != null) {
                                                cattgry.setArchivedAt(details.getString("archivedOn"));
                                            }
                                            // isArchived passes an emptiness test through
                                            // getString and is then read with getInt, so both 1
                                            // and "1" are accepted, while non-numeric text throws.
                                            if(details.has("isArchived") && !details.isNull("isArchived") && !details.getString("isArchived").equals("") && details.getString("isArchived") != null) {
                                                cattgry.setArchived(details.getInt("isArchived"));
                                            }
                                            if(details.has("photo") && !details.isNull("photo") && !details.getString("photo").equals("")) {
                                                cattgry.setPhoto(details.getString("photo"));
                                            }
                                            if(details.has("videoCount") && !details.isNull("videoCount")) {
                                                cattgry.setVideoCount(details.getInt("videoCount"));
                                            }
                                            // minDonationAmtUSD is read with getString, so a
                                            // numeric value is stored as its text; unlike
                                            // minDonationAmt, an empty string is accepted here.
                                            if(details.has("minDonationAmtUSD") && !details.isNull("minDonationAmtUSD")) {
                                                cattgry.setMinAmountUSD(details.getString("minDonationAmtUSD"));
                                            }
                                            if(details.has("contentLanguage") && !details.isNull("contentLanguage")) {
                                                cattgry.setContentLanguage(details.getInt("contentLanguage"));
                                            }
                                            caregs.add(cattgry);
                                            Log.d(TAG,gson.toJson(cattgry));
                                        }
                                    }
                                    // addCategories is called once with the whole list, only after
                                    // every item has parsed.
                                    if(caregs.size()>0) {
                                        Database.addCategories(caregs);
                                    }
                                }
                                // The server's time value, not the device clock, becomes the next
                                // after filter; a response without time keeps the old value, so
                                // the next call asks for the same range again.
                                if(json.has("time")) {
                                    editor.putLong("LAST_CATEGORY_GET_CALL", json.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }

                                // 200 is sent only after the database write and the time update,
                                // so by the time the handler sees it the new rows have been passed
                                // to Database.
                                Message compMsg = newHandler.obtainMessage();
                                compMsg.what = 200;
                                compMsg.sendToTarget();
                            } else if (json.getString("code").matches("0002")) {
                                // Removes every key in the preferences file, both sync times
                                // included, so the next fetch of either kind sends no after
                                // filter.
                                editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                Message compMsg = newHandler.obtainMessage();
                                compMsg.what = 403;
                                Bundle bndl = new Bundle();
                                // The 403 message carries message=logout in its data Bundle for
                                // the handler to read.
                                bndl.putString("message", "logout");
                                compMsg.setData(bndl);
                                compMsg.sendToTarget();
                            } else {
                                Message compMsg = newHandler.obtainMessage();
                                compMsg.what = 400;
                                compMsg.sendToTarget();
                            }
                        } catch (JSONException e) {
                            // Any JSONException while reading the response lands here and the
                            // caller gets 400, even if it was thrown after addCategories had
                            // already run, as a non-numeric time would.
                            Message compMsg = newHandler.obtainMessage();
                            compMsg.what = 400;
                            compMsg.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Message compMsg = newHandler.obtainMessage();
                compMsg.what = 400;
                compMsg.sendToTarget();
            }


        } catch (JSONException e) {
            // Covers a failure while putting after into params, before any call exists.
            Message compMsg = newHandler.obtainMessage();
            compMsg.what = 400;
            compMsg.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            // Any other exception while preparing or enqueuing, such as one from Database.initiate
            // or formSubmit, is also reported as 400, so every failure path handled here gives the
            // caller a message.
            Message compMsg = newHandler.obtainMessage();
            compMsg.what = 400;
            compMsg.sendToTarget();
            e.printStackTrace();
        }
    }

    /**
     * Same incremental fetch as getCategory, but against the video endpoint and keyed on
     * LAST_VIDEO_GET_CALL, so category and video syncs advance independently.
     */
    public void getVideo(Handler newHandler) {
        Log.d(TAG, "getBooks");
        JSONObject params = new JSONObject();
        try {
            Database.initiate(this.context);
            long time = 0;
            // Independent of the category time: categories may already be synced up to 9000 while
            // videos still send after=5000.
            time = sharedPreferences.getLong("LAST_VIDEO_GET_CALL",0);
            Log.d(TAG, "Last getBooks Updated Time => "+time);
            if(time>0){
                params.put("after", time);
            }
            Call call = dbHelper.formSubmit(this.context, "video", params, "GET");
            if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // As in getCategory, a network failure leaves LAST_VIDEO_GET_CALL
                        // unchanged and sends 400.
                        call.cancel();
                        Message compMsg = newHandler.obtainMessage();
                        compMsg.what = 400;
                        compMsg.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String myResponse = response.body().string();
                        Log.d(TAG, myResponse);
                        response.body().close();

                        try {
                            JSONObject json = new JSONObject(myResponse);
                            // Each branch below only prepares the message; the single sendToTarget
                            // after the if chain sends whichever one was chosen.
                            Message compMsg;
                            // Uses equals, an exact comparison, where getCategory uses matches;
                            // with the literal success both accept the same status.
                            if (json.getString("status").equals("success")) {
                                Database.initiate(context);
                                JSONArray dataarray = json.getJSONArray("data");
                                Log.d(TAG,"dataarray"+gson.toJson(myResponse));
                                if(dataarray.length()>0) {
                                    List<Videos> videos = new ArrayList<>();
                                    for(int i=0;i<dataarray.length();i++){
                                        if(dataarray.getJSONObject(i)!=null) {
                                            JSONObject details = dataarray.getJSONObject(i);
                                            Videos video = new Videos();
                                            // id is the only field read without a has check; a
                                            // video lacking it throws, abandons the whole batch
                                            // and ends as 400.
                                            video.setId(details.getInt("id"));
                                            video.setSync(1);
                                            if(details.has("title") && !details.isNull("title") && !details.getString("title").equals("") && details.getString("title") != null) {
                                                video.setTitle(details.getString("title"));
                                            }
                                            if(details.has("description") && !details.isNull("description") && !details.getString("description").equals("") && details.getString("description") != null) {
                                                video.setDescription(details.getString("description"));
                                            }
                                            // categoryId is stored as received; nothing here
                                            // requires getCategory to have run first or checks
                                            // that the category exists locally.
                                            if(details.has("categoryId") && !details.isNull("categoryId")) {
                                                video.setCategoryId(details.getInt("categoryId"));
                                            }
                                            if(details.has("featured") && !details.isNull("featured")) {
                                                video.setFeatured(details.getInt("featured"));
                                            }
                                            if(details.has("showInExternal") && !details.isNull("showInExternal")) {
                                                video.setShowInExternal(details.getInt("showInExternal"));
                                            }
                                            // Start and end points arrive as separate minute and
                                            // second fields and are stored separately; no combined
                                            // offset is computed here.
                                            if(details.has("videoStartMin") && !details.isNull("videoStartMin")) {
                                                video.setStartMin(details.getInt("videoStartMin"));
                                            }
                                            if(details.has("videoStartSec") && !details.isNull("videoStartSec")) {
                                                video.setStartSec(details.getInt("videoStartSec"));
                                            }
                                            if(details.has("videoEndMin") && !details.isNull("videoEndMin")) {
                                                video.setEndMin(details.getInt("videoEndMin"));
                                            }
                                            if(details.has("videoEndSec") && !details.isNull("videoEndSec")) {
                                                video.setEndSec(details.getInt("videoEndSec"));
                                            }
                                            if(details.has("views") && !details.isNull("views")) {
                                                video.setViews(details.getInt("views"));
                                            }
                                            if(details.has("createdBy") && !details.isNull("createdBy")) {
                                                video.setCreatedBy(details.getInt("createdBy"));
                                            }
                                            if(details.has("updatedBy") && !details.isNull("updatedBy")) {
                                                video.setUpdatedBy(details.getInt("updatedBy"));
                                            }
                                            if(details.has("createdOn") && !details.isNull("createdOn") && !details.getString("createdOn").equals("") && details.getString("createdOn") != null) {
                                                video.setCreatedAt(details.getString("createdOn"));
                                            }
                                            if(details.has("updatedOn") && !details.isNull("updatedOn") && !details.getString("updatedOn").equals("") && details.getString("updatedOn") != null) {
                                                video.setUpdatedAt(details.getString("updatedOn"));
                                            }
                                            if(details.has("isArchived") && !details.isNull("isArchived") && !details.getString("isArchived").equals("") && details.getString("isArchived") != null) {
                                                video.setArchived(details.getInt("isArchived"));
                                            }
                                            // videoLength, videoSourceType and comments are copied
                                            // only when greater than zero, so a 0 from the server
                                            // leaves the model default, whereas views and likes
                                            // store 0 as sent.
                                            if(details.has("videoLength") && !details.isNull("videoLength") && details.getInt("videoLength") > 0) {
                                                video.setVideoLength(details.getInt("videoLength"));
                                            }
                                            if(details.has("videoId") && !details.isNull("videoId") && !details.getString("videoId").equals("")) {
                                                video.setVideoId(details.getString("videoId"));
                                            }
                                            if(details.has("videoUrl") && !details.isNull("videoUrl") && !details.getString("videoUrl").equals("")) {
                                                video.setVideoUrl(details.getString("videoUrl"));
                                            }
                                            if(details.has("thumb") && !details.isNull("thumb") && !details.getString("thumb").equals("")) {
                                                video.setThumb(details.getString("thumb"));
                                            }
                                            if(details.has("landscapeImage") && !details.isNull("landscapeImage") && !details.getString("landscapeImage").equals("")) {
                                                video.setLandscapeImage(details.getString("landscapeImage"));
                                            }
                                            if(details.has("portraitImage") && !details.isNull("portraitImage") && !details.getString("portraitImage").equals("")) {
                                                video.setPortraitImage(details.getString("portraitImage"));
                                            }
                                            if(details.has("videoSourceType") && !details.isNull("videoSourceType") && details.getInt("videoSourceType") > 0) {
                                                video.setVideoSourceType(details.getInt("videoSourceType"));
                                            }
                                            if(details.has("comments") && !details.isNull("comments") && details.getInt("comments") > 0) {
                                                video.setComments(details.getInt("comments"));
                                            }
                                            if(details.has("likes") && !details.isNull("likes")) {
                                                video.setLikes(details.getInt("likes"));
                                            }
                                            if(details.has("likedByMe") && !details.isNull("likedByMe")) {
                                                video.setLikedByMe(details.getInt("likedByMe"));
                                            }
                                            // The JSON key order is stored through setOrderValue.
                                            if(details.has("order") && !details.isNull("order")) {
                                                video.setOrderValue(details.getInt("order"));
                                            }
                                            videos.add(video);
                                            Log.d(TAG,gson.toJson(video));
                                        }
                                    }
                                    // One addVideos call carries the whole batch, made only after
                                    // every item has parsed.
                                    if(videos.size()>0) {
                                        Database.addVideos(videos);
                                    }
                                }
                                // Saved only on success; as with categories, a missing time keeps
                                // the old filter in place.
                                if(json.has("time")) {
                                    editor.putLong("LAST_VIDEO_GET_CALL", json.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }
                                compMsg = newHandler.obtainMessage();
                                compMsg.what = 200;
                            } else if (json.getString("code").matches("0002")){
                                // Same logout handling as getCategory: clearing the file also
                                // drops LAST_CATEGORY_GET_CALL, so both fetches restart with no
                                // after filter.
                                editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                compMsg = newHandler.obtainMessage();
                                compMsg.what = 403;
                                Bundle bndl = new Bundle();
                                bndl.putString("message", "logout");
                                compMsg.setData(bndl);
                            } else {
                                compMsg = newHandler.obtainMessage();
                                compMsg.what = 400;
                            }
                            // Sends exactly one message for a parsed response, whichever branch
                            // ran.
                            compMsg.sendToTarget();
                        } catch (JSONException e) {
                            Message compMsg = newHandler.obtainMessage();
                            compMsg.what = 400;
                            compMsg.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Message compMsg = newHandler.obtainMessage();
                compMsg.what = 400;
                compMsg.sendToTarget();
            }

        } catch (JSONException e) {
            // Failures while building the request go through the same Handler, so the caller sees
            // 400 whether the error happened here or in the callback.
            Message compMsg = newHandler.obtainMessage();
            compMsg.what = 400;
            compMsg.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            Message compMsg = newHandler.obtainMessage();
            compMsg.what = 400;
            compMsg.sendToTarget();
            e.printStackTrace();
        }
    }

    /**
     * Posts one view statistic: the video's server id and the member id go in a POST to
     * video/stats. Unlike the fetches it reads and writes no preferences, touches no local
     * database and has no logout branch, so a response with code 0002 is reported as 400 here.
     */
    public void sendStat(int videoServerId, int userId, Handler optHandler) {
        Log.d(TAG, "GETTING THREADS");
        JSONObject params = new JSONObject();
        try {
            // Sent under the key id, the same key getVideo reads for each video's identifier.
            params.put("id", videoServerId);
            params.put("memberId",userId);
            Log.d(TAG, gson.toJson(params));
            Call call = dbHelper.formSubmit(this.context, "video/stats", params, "POST");
            if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The call is cancelled and 400 is sent; no retry is attempted here.
                        call.cancel();
                        Message compMsg = optHandler.obtainMessage();
                        compMsg.what = 400;
                        compMsg.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String myResponse = response.body().string();
                        Log.d(TAG, myResponse);
                        response.body().close();

                        try {
                            JSONObject json = new JSONObject(myResponse);
                            Message compMsg;
                            // Only the status field decides the outcome; the rest of the response
                            // body is just logged.
                            if (json.getString("status").matches("success")) {
                                compMsg = optHandler.obtainMessage();
                                compMsg.what = 200;
                            } else {
                                compMsg = optHandler.obtainMessage();
                                compMsg.what = 400;
                            }
                            compMsg.sendToTarget();
                        } catch (JSONException e) {
                            Message compMsg = optHandler.obtainMessage();
                            compMsg.what = 400;
                            compMsg.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // A null Call is reported as 400 immediately, without enqueuing anything.
                Message compMsg = optHandler.obtainMessage();
                compMsg.what = 400;
                compMsg.sendToTarget();
            }

        } catch (JSONException e) {
            Message compMsg = optHandler.obtainMessage();
            compMsg.what = 400;
            compMsg.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            // Any other exception, including one from formSubmit, also ends as 400 through
            // optHandler.
            Message compMsg = optHandler.obtainMessage();
            compMsg.what = 400;
            compMsg.sendToTarget();
            e.printStackTrace();
        }
    }
}
