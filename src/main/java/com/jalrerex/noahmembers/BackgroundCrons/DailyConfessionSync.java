/*
 * Fetches the daily confession list from the server and replaces the local dailyConfessions table
 * with it, reporting the outcome to a Handler supplied by the caller. getDailyConfessions builds a
 * GET request through ZDBHelper.formSubmit and enqueues it with OkHttp. The callback parses each
 * element of the response's data array into a DailyConfessions model and passes the list to
 * Database. The caller learns the result only as a Message whose what is 200, 403 or 400. The
 * SharedPreferences opened in the constructor hold the server time of the last successful fetch
 * and are cleared on response code 0002, so the constructor must run before any fetch.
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
import com.jalrerex.noahmembers.models.DailyConfessions;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the Context, the preferences and an editor that the constructor and the asynchronous
 * callback share. The Runnable side only lowers its thread's priority and does no fetching itself.
 */
public class DailyConfessionSync implements Runnable {
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    private static final String TAG = DailyConfessionSync.class.getSimpleName();

    /**
     * Created in the constructor and reassigned in the 0002 branch of the callback. The success
     * branch writes the sync time through whichever editor is current at that moment.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    private Context context;
    /**
     * Every key in this preferences file is removed when the server answers with code 0002, not
     * only the sync time written here.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    @Override
    public void run() {
        // Affects only the thread that executes run. The network callback runs on OkHttp's own
        // dispatcher threads, which this call does not touch.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

    }

    /**
     * Opens USER_PREFERENCES. The editor is kept so the callback can store the
     * sync time and can clear the preferences.
     */
    public DailyConfessionSync(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Database.initiate(context);
    }

    /**
     * Starts one asynchronous fetch and returns at once. The handler later gets 200 after the
     * table is refreshed, or 403 with message=logout after the preferences are cleared. It gets
     * 400 for a transport failure, a null Call, a non-success status or a JSON parsing error.
     */
    public void getDailyConfessions(Handler dailyConfessionsHandler) {
        Log.d(TAG, "getDailyManna");

        var jsonData = new JSONObject();
        try {
            Database.initiate(context);
            jsonData.put("enableLanguage", 1);
            // The filter travels as enableLanguage=1 on a GET call.
            Call cursorCall = dbHelper.formSubmit(context, "dailyconfession", jsonData, "GET");
            // formSubmit can return null; that case is reported as 400 at once and no request is
            // sent.
            if (cursorCall != null) {
                cursorCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Covers connection and I/O failures. The handler gets only 400 and none
                        // of the exception's detail.
                        call.cancel();
                        Message message = dailyConfessionsHandler.obtainMessage();
                        message.what = 400;
                        message.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // string() reads the whole body into memory and can be called only once,
                        // so mMessage is the single copy used for both logging and parsing.
                        String mMessage = response.body().string();
                        Log.d(TAG, mMessage);
                        response.body().close();
                        try {
                            JSONObject jsonResponse = new JSONObject(mMessage);
                            Message message;
                            // matches treats "success" as a regex over the whole string, so only
                            // an exact status of success takes this branch. A missing status key
                            // throws JSONException and ends in 400.
                            if (jsonResponse.getString("status").matches("success")) {

                                Database.initiate(context);
                                JSONArray jsonArray = jsonResponse.getJSONArray("data");
                                Log.d(TAG, "dataarray" + gson.toJson(mMessage));
                                // An empty data array leaves the stored table untouched, but the
                                // sync time and the 200 message still follow.
                                if (jsonArray.length() > 0) {
                                    ArrayList<DailyConfessions> dailyConfessionsArrayList = new ArrayList<>();
                                    ArrayList<String> existingDailyconfessions = new ArrayList<>();

                                    // A JSONException in this loop, such as a missing or
                                    // non-numeric id, jumps to the outer catch. The whole batch is
                                    // then dropped, the table is not cleared and the handler gets
                                    // 400.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        if (jsonArray.getJSONObject(i) != null) {

                                            JSONObject confessionJSONObject = jsonArray.getJSONObject(i);
                                            DailyConfessions dailyConfessions = new DailyConfessions();
                                            // id is the only field read without a presence check,
                                            // so every element must carry a numeric id.
                                            dailyConfessions.setId(confessionJSONObject.getInt("id"));
                                            if (confessionJSONObject.has("title") && !confessionJSONObject.isNull("title")
                                                    && !confessionJSONObject.getString("title").equals("")
                                                    && confessionJSONObject.getString("title") != null) {
                                                dailyConfessions.setTitle(confessionJSONObject.getString("title"));
                                            }
                                            // Unlike the other string fields, content is set to an
                                            // empty string when the key is missing or null. An
                                            // empty string from the server leaves content unset.
                                            if (confessionJSONObject.has("content") && !confessionJSONObject.isNull("content")) {
                                                if (!confessionJSONObject.getString("content").equals("")
                                                        && confessionJSONObject.getString("content") != null) {
                                                    dailyConfessions.setContent(confessionJSONObject.getString("content"));
                                                }
                                            }
                                            else {
                                                dailyConfessions.setContent("");
                                            }
                                            if (confessionJSONObject.has("contentLanguage") && !confessionJSONObject.isNull("contentLanguage")
                                                    && !confessionJSONObject.getString("contentLanguage").equals("")
                                                    && confessionJSONObject.getString("contentLanguage") != null) {
                                                // The value passes the string checks first and then
                                                // getInt converts it. A numeric string such as "2"
                                                // becomes 2, but a non-numeric one throws and fails
                                                // the whole response.
                                                dailyConfessions.setContentLanguage(confessionJSONObject.getInt("contentLanguage"));
                                            }
                                            // This field and the integer fields below check only
                                            // presence and non-null, so an empty string reaches
                                            // getInt and throws.
                                            if (confessionJSONObject.has("visibleTo") && !confessionJSONObject.isNull("visibleTo")) {
                                                dailyConfessions.setVisibleTo(confessionJSONObject.getInt("visibleTo"));
                                            }
                                            if (confessionJSONObject.has("prayer") && !confessionJSONObject.isNull("prayer")
                                                    && !confessionJSONObject.getString("prayer").equals("")
                                                    && confessionJSONObject.getString("prayer") != null) {
                                                dailyConfessions.setConfession(confessionJSONObject.getString("prayer"));
                                            }
                                            if (confessionJSONObject.has("publishDate") && !confessionJSONObject.isNull("publishDate")
                                                    && !confessionJSONObject.getString("publishDate").equals("")
                                                    && confessionJSONObject.getString("publishDate") != null) {
                                                dailyConfessions.setPublishedDate(confessionJSONObject.getString("publishDate"));
                                                try {
                                                    // Parses the leading yyyy-MM-dd text in the device's
                                                    // default time zone, which gives local midnight.
                                                    // Dividing the milliseconds by 1000 stores seconds,
                                                    // so 86400000 ms becomes 86400.
                                                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                                                    Date d = f.parse(confessionJSONObject.getString("publishDate"));
                                                    long milliseconds = d.getTime();
                                                    dailyConfessions.setPublishedTimestamp(milliseconds / 1000L);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            if (confessionJSONObject.has("writerId") && !confessionJSONObject.isNull("writerId")
                                                    && !confessionJSONObject.getString("writerId").equals("")
                                                    && confessionJSONObject.getString("writerId") != null) {
                                                dailyConfessions.setWriterId(confessionJSONObject.getInt("writerId"));
                                            }
                                            if (confessionJSONObject.has("published") && !confessionJSONObject.isNull("published")) {
                                                dailyConfessions.setPublished(confessionJSONObject.getInt("published"));
                                            }
                                            if (confessionJSONObject.has("counter") && !confessionJSONObject.isNull("counter")) {
                                                dailyConfessions.setCounter(confessionJSONObject.getInt("counter"));
                                            }
                                            if (confessionJSONObject.has("createdBy") && !confessionJSONObject.isNull("createdBy")) {
                                                dailyConfessions.setCreatedBy(confessionJSONObject.getInt("createdBy"));
                                            }
                                            if (confessionJSONObject.has("updatedBy") && !confessionJSONObject.isNull("updatedBy")) {
                                                dailyConfessions.setUpdatedBy(confessionJSONObject.getInt("updatedBy"));
                                            }
                                            if (confessionJSONObject.has("created") && !confessionJSONObject.isNull("created")
                                                    && !confessionJSONObject.getString("created").equals("")
                                                    && confessionJSONObject.getString("created") != null) {
                                                dailyConfessions.setCreatedAt(confessionJSONObject.getString("created"));
                                            }
                                            if (confessionJSONObject.has("updated") && !confessionJSONObject.isNull("updated")
                                                    && !confessionJSONObject.getString("updated").equals("")
                                                    && confessionJSONObject.getString("updated") != null) {
                                                dailyConfessions.setUpdatedAt(confessionJSONObject.getString("updated"));
                                            }
                                            if (confessionJSONObject.has("writerName") && !confessionJSONObject.isNull("writerName")
                                                    && !confessionJSONObject.getString("writerName").equals("")
                                                    && confessionJSONObject.getString("writerName") != null) {
                                                dailyConfessions.setWriter(confessionJSONObject.getString("writerName"));
                                            }
                                            if (confessionJSONObject.has("image") && !confessionJSONObject.isNull("image")
                                                    && !confessionJSONObject.getString("image").equals("")
                                                    && confessionJSONObject.getString("image") != null) {
                                                dailyConfessions.setImageUrl(confessionJSONObject.getString("image"));
                                            }
                                            // The flags are read with getInt, so the server must
                                            // send numbers or numeric strings. JSON true or false
                                            // here throws and fails the batch.
                                            if (confessionJSONObject.has("isArchived") && !confessionJSONObject.isNull("isArchived")
                                                    && !confessionJSONObject.getString("isArchived").equals("")
                                                    && confessionJSONObject.getString("isArchived") != null) {
                                                dailyConfessions.setArchived(confessionJSONObject.getInt("isArchived"));
                                            }
                                            if (confessionJSONObject.has("isFavorite") && !confessionJSONObject.isNull("isFavorite")
                                                    && !confessionJSONObject.getString("isFavorite").equals("")
                                                    && confessionJSONObject.getString("isFavorite") != null) {
                                                dailyConfessions.setIsFavorite(confessionJSONObject.getInt("isFavorite"));
                                            }

                                            dailyConfessionsArrayList.add(dailyConfessions);
                                            Log.d(TAG, gson.toJson(dailyConfessions));
                                        }
                                    }
                                    // Clearing happens only after every element has parsed, so a
                                    // response that fails partway never empties the table. The
                                    // condition 1=1 matches every row.
                                    Database.deleteQuery("dailyConfessions", "1=1");
                                    if (dailyConfessionsArrayList.size() > 0) {
                                        Database.addDailyConfessionsList(dailyConfessionsArrayList);
                                    }

                                }
                                // The stored value is the server's time from the response, not the
                                // device clock. It is written only on success and only when the
                                // key is present.
                                if (jsonResponse.has("time")) {
                                    editor.putLong("LAST_DAILYCONFESSION_GET_CALL",
                                            jsonResponse.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }

                                message = dailyConfessionsHandler.obtainMessage();
                                message.what = 200;
                            } else if (jsonResponse.getString("code").matches("0002")) {
                                // A fresh editor is taken and stored in the field, so the clear is
                                // not mixed with earlier pending edits. Later writes by this
                                // object go through this new editor.
                                editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                message = dailyConfessionsHandler.obtainMessage();
                                message.what = 403;
                                Bundle bundle = new Bundle();
                                bundle.putString("message", "logout");
                                message.setData(bundle);
                            } else {
                                message = dailyConfessionsHandler.obtainMessage();
                                message.what = 400;
                            }
                            // The single send point for the three branches above, so exactly one
                            // message leaves this try block when parsing succeeds.
                            message.sendToTarget();
                        } catch (JSONException e) {
                            // If getLong on time throws after the table was already refreshed, the
                            // new rows stay stored, the sync time is not saved and the handler
                            // still gets 400.
                            Message message = dailyConfessionsHandler.obtainMessage();
                            message.what = 400;
                            message.sendToTarget();
                            e.printStackTrace();
                        }

                    }
                });

            } else {
                Message message = dailyConfessionsHandler.obtainMessage();
                message.what = 400;
                message.sendToTarget();
            }
        } catch (JSONException e) {
            // Reached when building the request data fails, before any request is made.
            Message message = dailyConfessionsHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();

        } catch (Exception e) {
            // Catches failures from formSubmit or from enqueue itself. Exceptions thrown inside
            // the callbacks are not caught here, because they run later on another thread.
            Message message = dailyConfessionsHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        }
    }

}
