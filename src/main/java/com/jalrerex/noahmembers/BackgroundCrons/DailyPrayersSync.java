/*
 * Pulls daily prayer records from the "dailyprayers" endpoint and mirrors them into the local
 * Database, sorting each record into a new row or an update of a row already stored. getPrayers
 * builds the request from a last-sync time kept in private SharedPreferences and sends it
 * asynchronously through ZDBHelper.formSubmit. When the response arrives, it maps each JSON object
 * onto a Prayers model and writes them in batches. The caller learns the outcome only through
 * Handler messages, so it must pass a Handler bound to a thread that processes them. Each
 * successful response moves the stored "time" marker forward, so the next call asks only for later
 * changes.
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
import com.jalrerex.noahmembers.models.Prayers;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyPrayersSync implements Runnable {

    private static final String TAG = DailyPrayersSync.class.getSimpleName();

    private Context context;
    /**
     * The sync marker lives in this preference file, and the "0002" branch clears the whole file,
     * so every other value stored under this name is wiped too.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Used only to log each built Prayers object as JSON.
     */
    Gson gson = new Gson();

    ZDBHelper dbHelper = new ZDBHelper();
    SharedPreferences sharedPreferences;
    /**
     * Created once in the constructor and reused by the response callback to save the sync marker;
     * the logout branch replaces it with a fresh editor.
     */
    SharedPreferences.Editor editor;

    public DailyPrayersSync(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
        Database.initiate(context);
    }

    /**
     * Fetches daily prayers from the server and stores them locally. The outcome is posted to
     * prayersHandler: 200 on success, 400 on network or parse failure, and 403 with "message" =
     * "logout" when the server returns code "0002". Any other non-success status, or no request
     * being formed, posts 400.
     */
    public void getPrayers(final Handler prayersHandler) {
        Log.d(TAG, "GETTING THREADS");
        final JSONObject params = new JSONObject();
        try {

            Database.initiate(context);

            // A value of 0 means no marker is stored yet, so "after" is left out and the request
            // carries no lower time bound.
            long lastPrayersGetCall = this.sharedPreferences.getLong("LAST_PRAYERS_GET_CALL", 0);
            Log.d(TAG, "Last Prayer Updated Time => " + lastPrayersGetCall);

            if (lastPrayersGetCall > 0) {
                params.put("after", lastPrayersGetCall);
            }

            params.put("enableLanguage", 1);

            // formSubmit may return null, in which case nothing is sent and the else branch below
            // posts 400 straight away.
            final Call call = dbHelper.formSubmit(this.context, "dailyprayers", params, "GET");

            if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // This callback runs on an OkHttp worker thread; sendToTarget hands the
                        // result to whatever thread the Handler is bound to.
                        call.cancel();

                        Message message = prayersHandler.obtainMessage();
                        message.what = 400;
                        message.sendToTarget();

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        Log.d(TAG, res);
                        response.body().close();
                        Message message;
                        try {
                            JSONObject result = new JSONObject(res);
                            // String.matches needs the whole string to match the pattern, so the
                            // status must be exactly "success"; a missing "status" key throws and
                            // ends in the 400 catch below.
                            if (result.getString("status").matches("success")) {
                                Database.initiate(context);
                                JSONArray prayersArray = result.getJSONArray("data");

                                // An empty data array skips all database writes but still stores
                                // "time" and posts 200.
                                if (prayersArray.length() > 0) {
                                    List<Prayers> insertPrayers = new ArrayList<>();
                                    List<Prayers> updatePrayers = new ArrayList<>();

                                    for (int i = 0; i < prayersArray.length(); i++) {

                                        // org.json's getJSONObject throws rather than returning
                                        // null when an element is not an object. That exception
                                        // reaches the catch below, which posts 400 for the whole
                                        // response, and nothing is written because the writes
                                        // happen only after the loop.
                                        if (prayersArray.getJSONObject(i) != null) {
                                            JSONObject prayerObject = prayersArray.getJSONObject(i);
                                            Prayers prayerSync = new Prayers();
                                            // "id" is required; if it is missing or not numeric,
                                            // the whole batch fails with 400.
                                            prayerSync.setId(prayerObject.getInt("id"));
                                            prayerSync.setSync(1);

                                            // Optional string fields are set only when present,
                                            // non-null and non-empty; otherwise the field keeps
                                            // whatever default Prayers gives it.
                                            if (prayerObject.has("title") && !prayerObject.isNull("title") && !prayerObject.getString("title").equals("") && prayerObject.getString("title") != null) {
                                                prayerSync.setTitle(prayerObject.getString("title"));
                                            }

                                            // Unlike the other strings, a missing or null
                                            // "content" is set explicitly to "", while an empty
                                            // string leaves the field untouched.
                                            if (!prayerObject.has("content") || prayerObject.isNull("content")) {
                                                prayerSync.setContent("");
                                            } else if (!prayerObject.getString("content").equals("") && prayerObject.getString("content") != null) {
                                                prayerSync.setContent(prayerObject.getString("content"));
                                            }

                                            if (prayerObject.has("contentLanguage") && !prayerObject.isNull("contentLanguage") && !prayerObject.getString("contentLanguage").equals("") && prayerObject.getString("contentLanguage") != null) {
                                                // The value is checked as a string but read with
                                                // getInt, which accepts a number or a numeric string
                                                // (e.g. "2" gives 2); a non-numeric value throws and
                                                // fails the batch.
                                                prayerSync.setContentLanguage(prayerObject.getInt("contentLanguage"));
                                            }

                                            if (prayerObject.has("visibleTo") && !prayerObject.isNull("visibleTo")) {
                                                prayerSync.setVisibleTo(prayerObject.getInt("visibleTo"));
                                            }

                                            if (prayerObject.has("createdBy") && !prayerObject.isNull("createdBy")) {
                                                prayerSync.setCreatedBy(prayerObject.getInt("createdBy"));
                                            }

                                            if (prayerObject.has("updatedBy") && !prayerObject.isNull("updatedBy")) {
                                                prayerSync.setUpdatedBy(prayerObject.getInt("updatedBy"));
                                            }

                                            if (prayerObject.has("created") && !prayerObject.isNull("created") && !prayerObject.getString("created").equals("") && prayerObject.getString("created") != null) {
                                                prayerSync.setCreatedAt(prayerObject.getString("created"));
                                            }

                                            if (prayerObject.has("counter") && !prayerObject.isNull("counter")) {
                                                prayerSync.setPrayCount(prayerObject.getInt("counter"));
                                            }

                                            if (prayerObject.has("publishDate") && !prayerObject.isNull("publishDate") && !prayerObject.getString("publishDate").equals("") && prayerObject.getString("publishDate") != null) {
                                                prayerSync.setPublishedDate(prayerObject.getString("publishDate"));
                                                try {
                                                    // The pattern has no locale or time zone set, so the
                                                    // date is read as local midnight in the device's
                                                    // default zone. The milliseconds are divided by 1000
                                                    // to store epoch seconds.
                                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                                    long epoch = dateFormat.parse(prayerObject.getString("publishDate")).getTime() / 1000L;
                                                    prayerSync.setPublishedTimestamp(epoch);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            if (prayerObject.has("published") && !prayerObject.isNull("published")) {
                                                prayerSync.setPublished(prayerObject.getInt("published"));
                                            }

                                            if (prayerObject.has("updated") && !prayerObject.isNull("updated") && !prayerObject.getString("updated").equals("") && prayerObject.getString("updated") != null) {
                                                prayerSync.setUpdatedAt(prayerObject.getString("updated"));
                                            }

                                            if (prayerObject.has("archivedBy") && !prayerObject.isNull("archivedBy")) {
                                                prayerSync.setArchivedBy(prayerObject.getInt("archivedBy"));
                                            }

                                            if (prayerObject.has("archivedAt") && !prayerObject.isNull("archivedAt") && !prayerObject.getString("archivedAt").equals("") && prayerObject.getString("archivedAt") != null) {
                                                prayerSync.setArchivedAt(prayerObject.getString("archivedAt"));
                                            }

                                            if (prayerObject.has("isArchived") && !prayerObject.isNull("isArchived")) {
                                                prayerSync.setArchived(prayerObject.getInt("isArchived"));
                                            }

                                            if (prayerObject.has("image") && !prayerObject.isNull("image") && !prayerObject.getString("image").equals("") && prayerObject.getString("image") != null) {
                                                prayerSync.setImageUrl(prayerObject.getString("image"));
                                            }

                                            if (prayerObject.has("isFavorite") && !prayerObject.isNull("isFavorite")) {
                                                prayerSync.setIsFavorite(prayerObject.getInt("isFavorite"));
                                            }

                                            // The server id decides the path: a match means
                                            // update, no match means insert.
                                            Prayers localPrayer = Database.getLocalPrayerId(prayerObject.getInt("id"));

                                            if (localPrayer != null) {
                                                // Copying the local row id lets the update target
                                                // the existing row. Carrying over the local image
                                                // path keeps it, because the freshly built object
                                                // would otherwise hold none.
                                                prayerSync.setLocalId(localPrayer.getLocalId());

                                                if (localPrayer.getLocalImageUrl() != null) {
                                                    prayerSync.setLocalImageUrl(localPrayer.getLocalImageUrl());
                                                }
                                                updatePrayers.add(prayerSync);
                                            } else {
                                                insertPrayers.add(prayerSync);
                                            }

                                            Log.d(TAG, gson.toJson(prayerSync));

                                        }

                                    }

                                    // Inserts and updates are batched after the loop, so a parse
                                    // error midway through the array leaves the database
                                    // unchanged.
                                    if (insertPrayers.size()>0){
                                        Database.addPrayers(insertPrayers);
                                    }

                                    if (updatePrayers.size()>0){
                                        Database.updatePrayers(updatePrayers);
                                    }

                                }
                                // The marker moves only after the writes succeed and only if the
                                // server sent "time". Without it, the next call repeats the same
                                // "after" value.
                                if (result.has("time")) {
                                    editor.putLong("LAST_PRAYERS_GET_CALL", result.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }

                                message = prayersHandler.obtainMessage();
                                message.what = 200;
                                message.sendToTarget();
                            } else {
                                // A response without a "code" key throws here and is reported as
                                // 400.
                                if (result.getString("code").matches("0002")) {
                                    editor = sharedPreferences.edit();
                                    // Clearing also removes LAST_PRAYERS_GET_CALL, so the next
                                    // call after a logout asks for the full set again.
                                    editor.clear();
                                    editor.apply();
                                    message = prayersHandler.obtainMessage();
                                    message.what = 403;

                                    Bundle messageBundle = new Bundle();
                                    // Callers tell a forced logout apart from other 403s by
                                    // reading the "message" key from the message's data Bundle.
                                    messageBundle.putString("message", "logout");

                                    message.setData(messageBundle);
                                } else {
                                    message = prayersHandler.obtainMessage();
                                    message.what = 400;
                                }
                                message.sendToTarget();
                            }
                        } catch (JSONException e) {
                            // This covers a body that is not valid JSON and any required field
                            // that is missing or has the wrong type.
                            message = prayersHandler.obtainMessage();
                            message.what = 400;
                            message.sendToTarget();
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                Message message = prayersHandler.obtainMessage();
                message.what = 400;
                message.sendToTarget();
            }

        } catch (JSONException e) {
            Message message = prayersHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            Message message = prayersHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        }
    }


    @Override
    public void run() {
        // Only the priority of the thread running this Runnable changes; syncing happens when
        // getPrayers is called, and its callback runs on OkHttp's own threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }
}
