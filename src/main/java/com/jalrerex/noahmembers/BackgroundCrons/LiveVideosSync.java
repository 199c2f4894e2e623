/*
 * Fetches a live video record from the server with an asynchronous OkHttp call, mirrors it into
 * the local liveVideos table and reports the outcome to a Handler passed in by the caller, using
 * the message's what code. The constructor opens the USER_PREFERENCES store and initialises
 * Database, and getLiveVideos uses both. It submits a GET through ZDBHelper, turns the response's
 * data object into at most one LiveVideos row, replaces the whole table with it, records the
 * server time and then sends 200. A failed request, a failed parse or a failed server status sends
 * 400, except server code 0002, which wipes the preferences and sends 403 with a logout message.
 */
package com.jalrerex.noahmembers.BackgroundCrons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.LiveVideos;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveVideosSync implements Runnable {
    private Context context;
    private static final String TAG = LiveVideosSync.class.getSimpleName();
    /**
     * NoahPhotosSync opens the same USER_PREFERENCES file, so a clear() on a 0002 response also
     * removes the LAST_NOAH_PHOTO_GET_CALL time that class reads.
     */
    SharedPreferences sharedPreferences;
    /**
     * Created once here and used by the callback to save the sync time; the logout branch replaces
     * it with a fresh editor before clearing.
     */
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "USER_PREFERENCES";

    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Database.initiate runs here so the helper is ready before any query; getLiveVideos and its
     * callback call it again before touching the database.
     */
    public LiveVideosSync(Context ctx){
        context = ctx;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Database.initiate(ctx);
    }

    @Override
    public void run() {
        // Only lowers the priority of the thread running this; no sync starts from run(), so
        // getLiveVideos must be called directly.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

    }

    /**
     * Returns as soon as the request is queued. The result arrives later on the handler's thread
     * as what 200 on success, 403 with data message "logout" on code 0002, and 400 on the other
     * failures, so callers branch on msg.what rather than on a return value.
     */
    public void getLiveVideos(final Handler liveVideosHandler){
        Log.d(TAG, "GETTING LiveVideos");
        JSONObject formData = new JSONObject();
        try {
            Database.initiate(context);
            long time = sharedPreferences.getLong("LAST_LiveVideos_GET_CALL", 0);
            Log.d(TAG, "Last LiveVideos Updated Time => " + time);
            // formData stays empty, so the GET carries no parameters; if formSubmit gives back a
            // null Call, the else branch below reports 400.
            Call response = dbHelper.formSubmit(context, "liveVideos", formData, "GET");
            if(response != null){
                response.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a network or I/O failure the local table is left as it was, so the
                        // previously stored live video stays in place.
                        call.cancel();
                        Message reconnectMsg = liveVideosHandler.obtainMessage();
                        reconnectMsg.what = 400;
                        reconnectMsg.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String jsonString = null;
                        try {
                            // A response body can be read only once, so its text is copied into
                            // jsonString before the body is closed and the text is parsed.
                            jsonString = response.body().string();
                            Log.d(TAG, jsonString);
                            response.body().close();
                            JSONObject jsonResponse = new JSONObject(jsonString);
                            // matches treats its argument as a regular expression and needs the
                            // whole status to match, so only the exact text success takes this
                            // branch; a missing status throws JSONException and ends as 400.
                            if(jsonResponse.getString("status").matches("success")){
                                Database.initiate(context);
                                // data must be a JSON object; if it is absent, null or an array,
                                // the else branch empties the table, so such a success response
                                // leaves no live videos stored.
                                if(jsonResponse.has("data") && !jsonResponse.isNull("data") && jsonResponse.get("data") instanceof JSONObject){
                                    JSONObject data = jsonResponse.getJSONObject("data");
                                    if(data.length() > 0){
                                        List<LiveVideos> liveVideosList = new ArrayList<>();
                                        List<String> emptyNonce = new ArrayList<>();
                                        // The loop body runs exactly once and treats the data
                                        // object itself as the single record, so each sync builds
                                        // at most one LiveVideos.
                                        for(int i = 0; i < 1; i++){
                                            if(data != null){
                                                JSONObject liveVideosObj = data;
                                                LiveVideos liveVideos = new LiveVideos();
                                                // id and ministryId are required: getInt throws
                                                // JSONException when either is missing or not
                                                // numeric, which skips the database update and sends
                                                // 400.
                                                liveVideos.setId(liveVideosObj.getInt("id"));
                                                liveVideos.setMinistryId(liveVideosObj.getInt("ministryId"));
                                                // Optional text fields are copied only when present,
                                                // non-null and not empty; for example a title of ""
                                                // leaves the model's title unset instead of storing
                                                // an empty string.
                                                if (liveVideosObj.has("videoId") && !liveVideosObj.isNull("videoId") && !liveVideosObj.getString("videoId").equals("")) {
                                                    liveVideos.setVideoId(liveVideosObj.getString("videoId"));
                                                }
                                                if (liveVideosObj.has("title") && !liveVideosObj.isNull("title") && !liveVideosObj.getString("title").equals("") && liveVideosObj.getString("title") != null) {
                                                    liveVideos.setTitle(liveVideosObj.getString("title"));
                                                }
                                                if (liveVideosObj.has("description") && !liveVideosObj.isNull("description") && !liveVideosObj.getString("description").equals("") && liveVideosObj.getString("description") != null) {
                                                    liveVideos.setDescription(liveVideosObj.getString("description"));
                                                }
                                                if (liveVideosObj.has("startDate") && !liveVideosObj.isNull("startDate") && !liveVideosObj.getString("startDate").equals("") && liveVideosObj.getString("startDate") != null) {
                                                    liveVideos.setStartDate(liveVideosObj.getString("startDate"));
                                                }
                                                if (liveVideosObj.has("startTime") && !liveVideosObj.isNull("startTime") && !liveVideosObj.getString("startTime").equals("") && liveVideosObj.getString("startTime") != null) {
                                                    liveVideos.setStartTime(liveVideosObj.getString("startTime"));
                                                }
                                                if (liveVideosObj.has("videoTypeText") && !liveVideosObj.isNull("videoTypeText") && !liveVideosObj.getString("videoTypeText").equals("") && liveVideosObj.getString("videoTypeText") != null) {
                                                    liveVideos.setVideoTypeText(liveVideosObj.getString("videoTypeText"));
                                                }
                                                if (liveVideosObj.has("type") && !liveVideosObj.isNull("type")) {
                                                    liveVideos.setType(liveVideosObj.getInt("type"));
                                                }
                                                if (liveVideosObj.has("minDonationAmt") && !liveVideosObj.isNull("minDonationAmt") && !liveVideosObj.getString("minDonationAmt").equals("") && liveVideosObj.getString("minDonationAmt") != null) {
                                                    liveVideos.setMinDonationAmt(liveVideosObj.getString("minDonationAmt"));
                                                }
                                                if (liveVideosObj.has("minDonationAmtUSD") && !liveVideosObj.isNull("minDonationAmtUSD") && !liveVideosObj.getString("minDonationAmtUSD").equals("") && liveVideosObj.getString("minDonationAmtUSD") != null) {
                                                    liveVideos.setMinDonationAmtUSD(liveVideosObj.getString("minDonationAmtUSD"));
                                                }
                                                if (liveVideosObj.has("createdOn") && !liveVideosObj.isNull("createdOn") && !liveVideosObj.getString("createdOn").equals("") && liveVideosObj.getString("createdOn") != null) {
                                                    liveVideos.setCreatedOn(liveVideosObj.getString("createdOn"));
                                                }
                                                if (liveVideosObj.has("archivedOn") && !liveVideosObj.isNull("archivedOn") && !liveVideosObj.getString("archivedOn").equals("") && liveVideosObj.getString("archivedOn") != null) {
                                                    liveVideos.setArchivedOn(liveVideosObj.getString("archivedOn"));
                                                }
                                                if (liveVideosObj.has("createdBy") && !liveVideosObj.isNull("createdBy")) {
                                                    liveVideos.setCreatedBy(liveVideosObj.getInt("createdBy"));
                                                }
                                                // org.json's getString also returns the text of a
                                                // number, so the empty-string guard works for
                                                // numeric fields too, and the value is then read
                                                // with getInt.
                                                if (liveVideosObj.has("archivedBy") && !liveVideosObj.isNull("archivedBy") && !liveVideosObj.getString("archivedBy").equals("") && liveVideosObj.getString("archivedBy") != null) {
                                                    liveVideos.setArchivedBy(liveVideosObj.getInt("archivedBy"));
                                                }
                                                // Only isArchived equal to 1 marks the record
                                                // archived; 0, any other number or a missing field
                                                // keeps it eligible for storage.
                                                Boolean isArchived = false;
                                                if (liveVideosObj.has("isArchived") && !liveVideosObj.isNull("isArchived") && !liveVideosObj.getString("isArchived").equals("") && liveVideosObj.getString("isArchived") != null) {
                                                    liveVideos.setArchived(liveVideosObj.getInt("isArchived"));
                                                    if(liveVideosObj.getInt("isArchived") == 1){
                                                        isArchived = true;
                                                    }
                                                }
                                                if (liveVideosObj.has("isPublished") && !liveVideosObj.isNull("isPublished") && !liveVideosObj.getString("isPublished").equals("") && liveVideosObj.getString("isPublished") != null) {
                                                    liveVideos.setIsPublished(liveVideosObj.getInt("isPublished"));
                                                }
                                                if (liveVideosObj.has("videoType") && !liveVideosObj.isNull("videoType") && !liveVideosObj.getString("videoType").equals("") && liveVideosObj.getString("videoType") != null) {
                                                    liveVideos.setVideoType(liveVideosObj.getInt("videoType"));
                                                }
                                                if (liveVideosObj.has("likes") && !liveVideosObj.isNull("likes") && !liveVideosObj.getString("likes").equals("") && liveVideosObj.getString("likes") != null) {
                                                    liveVideos.setLikes(liveVideosObj.getInt("likes"));
                                                }
                                                if (liveVideosObj.has("comments") && !liveVideosObj.isNull("comments") && !liveVideosObj.getString("comments").equals("") && liveVideosObj.getString("comments") != null) {
                                                    liveVideos.setComments(liveVideosObj.getInt("comments"));
                                                }
                                                if (liveVideosObj.has("likedByMe") && !liveVideosObj.isNull("likedByMe")) {
                                                    liveVideos.setIsLikeByMe(liveVideosObj.getInt("likedByMe"));
                                                }
                                                // An archived record is still logged below but never
                                                // stored; with isArchived 1 the list stays empty and
                                                // the table is cleared.
                                                if(!isArchived){
                                                    liveVideosList.add(liveVideos);
                                                }
                                                Log.d(TAG, gson.toJson(liveVideos));
                                            }
                                        }
                                        // Replaces rather than merges: every row of liveVideos is
                                        // deleted before the new list is added, and when no record
                                        // passed the filter the table is simply emptied.
                                        if (liveVideosList.size() > 0) {
                                            Database.deleteQuery("liveVideos", "1=1");
                                            Database.addLiveVideos(liveVideosList);
                                        }else{
                                            Database.deleteQuery("liveVideos", "1=1");
                                        }
                                    }else{
                                        // An empty data object, {}, also counts as no live video
                                        // and clears the table.
                                        Database.deleteQuery("liveVideos", "1=1");
                                    }
                                }else{
                                    // LIVE VIDEOS DIDN'T RETURNED WITH ANY LIVE VIDEOS
                                    Database.deleteQuery("liveVideos", "1=1");
                                }

                                // The server time is saved only on success and only when the
                                // response has it; commit writes it synchronously before the
                                // success message is sent.
                                if(jsonResponse.has("time")) {
                                    editor.putLong("LAST_LiveVideos_GET_CALL", jsonResponse.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }
                                // Sent after the database and preference writes, so a handler
                                // reacting to 200 finds the table already refreshed.
                                Message msg = liveVideosHandler.obtainMessage();
                                msg.what = 200;
                                msg.sendToTarget();
                            }else{
                                // A non-success response must carry code, or getString throws and
                                // the catch sends 400; 0002 must match the whole code, as with
                                // status above.
                                if(jsonResponse.getString("code").matches("0002")){
                                    // session no longer valid: clear stored preferences and ask for logout
                                    editor = sharedPreferences.edit();
                                    // clear() removes every key in USER_PREFERENCES,
                                    // LAST_LiveVideos_GET_CALL included, before the handler is
                                    // told to log out.
                                    editor.clear();
                                    editor.apply();
                                    Message logoutMsg = liveVideosHandler.obtainMessage();
                                    logoutMsg.what = 403;
                                    Bundle messageData = new Bundle();
                                    messageData.putString("message", "logout");
                                    logoutMsg.setData(messageData);
                                    logoutMsg.sendToTarget();
                                }else{
                                    // Any other failure code reaches the handler as 400.
                                    Message reconnectMsg = liveVideosHandler.obtainMessage();
                                    reconnectMsg.what = 400;
                                    reconnectMsg.sendToTarget();
                                }
                            }
                        } catch (JSONException e) {
                            // Any JSON problem inside the callback, such as malformed text or a
                            // missing required field, leaves the table untouched and reports 400.
                            Message reconnectMsg = liveVideosHandler.obtainMessage();
                            reconnectMsg.what = 400;
                            reconnectMsg.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // No request could be built, so 400 is posted to the handler before getLiveVideos
                // returns instead of arriving from a callback.
                Message reconnectMsg = liveVideosHandler.obtainMessage();
                reconnectMsg.what = 400;
                reconnectMsg.sendToTarget();
            }
        } catch (JSONException e) {
            Message reconnectMsg = liveVideosHandler.obtainMessage();
            reconnectMsg.what = 400;
            reconnectMsg.sendToTarget();
            e.printStackTrace();
        } catch (Exception e){
            Message reconnectMsg = liveVideosHandler.obtainMessage();
            reconnectMsg.what = 400;
            reconnectMsg.sendToTarget();
            e.printStackTrace();
        }

    }
}
