/*
 * Requests ads changed since the last successful sync and stores them in the local database.
 * getAds sends the server time saved by the previous success as "after", enqueues the call built
 * by ZDBHelper.formSubmit, converts each entry of "data" into an Ads object and saves the batch
 * with Database.addAds before saving the new server time. The response is handled on OkHttp's
 * callback thread, and the result reaches the caller through a Message sent to its Handler. It
 * uses the same preference file as the application class, so a logout response wipes every key in
 * it.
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
import com.jalrerex.noahmembers.models.Ads;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the ad list from the server and stores it locally. The outcome is reported to the
 * caller's Handler through Message.what: 200, 403, or 400 for any other outcome.
 */
public class AdsSync implements Runnable {

    private static final String TAG = AdsSync.class.getSimpleName();
    private Context context;
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Builds the HTTP call for getAds.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Gson gson = new Gson();

    public AdsSync(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // initiate is called here and again before each database use, always with the same
        // context.
        Database.initiate(context);
    }

    @Override
    public void run() {
        // Only lowers the thread priority; running this Runnable fetches nothing, so callers must
        // call getAds directly.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    }

    public void getAds(final Handler newHandler) {
        Log.d(TAG, "getAdds");
        JSONObject jsonObject = new JSONObject();
        try {
            Database.initiate(context);
            // Holds the "time" from the last successful response; with the default 0 no "after" is
            // set and the request carries an empty object, while a stored 12345 sends
            // {"after":12345}.
            long lastUpdateTime = sharedPreferences.getLong("LAST_ADS_GET_CALL", 0);
            Log.d(TAG, "Last adds Updated Time => " + lastUpdateTime);
            if (lastUpdateTime > 0) {
                jsonObject.put("after", lastUpdateTime);
            }
            // A null call is reported as 400 without any network request.
            Call mCall = dbHelper.formSubmit(context, "member/add/list", jsonObject, "GET");
            if (mCall != null) {
                mCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures end as 400; the Handler delivers the Message on its own
                        // looper, not on this callback thread.
                        call.cancel();
                        Message newMsg = newHandler.obtainMessage();
                        newMsg.what = 400;
                        newMsg.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseText = null;
                        try {
                            // The body is read into a string first; a body that is not JSON throws
                            // JSONException and is reported as 400.
                            responseText = response.body().string();
                            Log.d(TAG, responseText);
                            response.body().close();
                            JSONObject mainObject = new JSONObject(responseText);
                            Message newMsg;
                            // matches is a full-string regex match, so only the exact status
                            // "success" takes this branch.
                            if (mainObject.getString("status").matches("success")) {
                                List<Ads> ads = new ArrayList<>();
                                Database.initiate(context);
                                // A success response without a "data" array throws and is reported
                                // as 400.
                                JSONArray dataarray = mainObject.getJSONArray("data");
                                Log.d(TAG, "dataarray" + gson.toJson(responseText));
                                if (dataarray.length() > 0) {
                                    for (int i = 0; i < dataarray.length(); i++) {
                                        // An element that is not a JSON object throws here; ads
                                        // are saved only after the loop, so nothing from that
                                        // response is stored and 400 is sent.
                                        if (dataarray.getJSONObject(i) != null) {
                                            JSONObject data = dataarray.getJSONObject(i);
                                            Ads ad = new Ads();
                                            // id and ministryId are required: if either is missing
                                            // or not an integer, the whole response fails with
                                            // 400.
                                            ad.setId(data.getInt("id"));
                                            ad.setMinistryId(data.getInt("ministryId"));
                                            // Each text field is copied only when present,
                                            // non-null and non-empty; otherwise its setter is
                                            // skipped and the Ads object keeps its default.
                                            if (data.has("title") && !data.isNull("title") && !data.getString("title").equals("") && data.getString("title") != null) {
                                                ad.setTitle(data.getString("title"));
                                            }
                                            if (data.has("description") && !data.isNull("description") && !data.getString("description").equals("") && data.getString("description") != null) {
                                                ad.setDescription(data.getString("description"));
                                            }
                                            if (data.has("image") && !data.isNull("image") && !data.getString("image").equals("") && data.getString("image") != null) {
                                                ad.setPicture(data.getString("image"));
                                            }
                                            if (data.has("link") && !data.isNull("link") && !data.getString("link").equals("") && data.getString("link") != null) {
                                                ad.setLinks(data.getString("link"));
                                            }
                                            // Integer fields need only be present and non-null;
                                            // getInt also accepts numeric strings, so "5" becomes
                                            // 5.
                                            if (data.has("type") && !data.isNull("type")) {
                                                ad.setType(data.getInt("type"));
                                            }
                                            if (data.has("createdOn") && !data.isNull("createdOn") && !data.getString("createdOn").equals("") && data.getString("createdOn") != null) {
                                                ad.setCreatedOn(data.getString("createdOn"));
                                            }
                                            if (data.has("createdBy") && !data.isNull("createdBy")) {
                                                ad.setCreatedBy(data.getInt("createdBy"));
                                            }
                                            if (data.has("updatedBy") && !data.isNull("updatedBy")) {
                                                ad.setUpdatedBy(data.getInt("updatedBy"));
                                            }
                                            if (data.has("updatedOn") && !data.isNull("updatedOn") && !data.getString("updatedOn").equals("") && data.getString("updatedOn") != null) {
                                                ad.setUpdatedOn(data.getString("updatedOn"));
                                            }
                                            if (data.has("archivedOn") && !data.isNull("archivedOn") && !data.getString("archivedOn").equals("") && data.getString("archivedOn") != null) {
                                                ad.setArchivedOn(data.getString("archivedOn"));
                                            }
                                            if (data.has("archivedBy") && !data.isNull("archivedBy")) {
                                                ad.setArchivedBy(data.getInt("archivedBy"));
                                            }
                                            if (data.has("isArchived") && !data.isNull("isArchived")) {
                                                ad.setArchived(data.getInt("isArchived"));
                                            }
                                            ads.add(ad);
                                        }
                                    }
                                }
                                Log.d(TAG, "ads::size::" + gson.toJson(ads));
                                // An empty list stores nothing but still saves the time and
                                // reports 200.
                                if (ads.size() > 0)
                                    Database.addAds(ads);
                                // If "time" is missing, the old value stays and the next request
                                // repeats the same "after"; if it is present but not a number, the
                                // ads are already stored and 400 is sent without the time being
                                // advanced.
                                if (mainObject.has("time")) {
                                    editor.putLong("LAST_ADS_GET_CALL", mainObject.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }
                                newMsg = newHandler.obtainMessage();
                                newMsg.what = 200;
                            } else if (mainObject.getString("code").matches("0002")) {
                                editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                newMsg = newHandler.obtainMessage();
                                newMsg.what = 403;

                                // The 403 Message carries the text "logout" under the key
                                // "message".
                                Bundle b = new Bundle();
                                b.putString("message", "logout");
                                newMsg.setData(b);
                            } else {
                                newMsg = newHandler.obtainMessage();
                                newMsg.what = 400;
                            }
                            newMsg.sendToTarget();
                        } catch (JSONException e) {
                            Message newMsg = newHandler.obtainMessage();
                            newMsg.what = 400;
                            newMsg.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Message newMsg = newHandler.obtainMessage();
                newMsg.what = 400;
                newMsg.sendToTarget();
            }
        } catch (JSONException e) {
            // Errors raised while building or enqueueing the request land here and are reported as
            // 400.
            Message newMsg = newHandler.obtainMessage();
            newMsg.what = 400;
            newMsg.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            Message newMsg = newHandler.obtainMessage();
            newMsg.what = 400;
            newMsg.sendToTarget();
            e.printStackTrace();
        }
    }
}
