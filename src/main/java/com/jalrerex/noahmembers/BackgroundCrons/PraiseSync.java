/*
 * Fetches praise records from the server's "praises" endpoint and stores them in the local
 * Database. It reports the outcome to a caller-supplied Handler as a message code. The constructor
 * opens the USER_PREFERENCES store and initiates Database. getPraises then enqueues a request
 * built by ZDBHelper.formSubmit and parses the reply on OkHttp's callback thread. The key
 * LAST_PRAISE_GET_CALL keeps the server's last reported time between calls, so a later fetch asks
 * only for records after it. The codes are 200 for success, 400 for any failure, and 403 with a
 * "logout" message when the server returns code 0002.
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
import com.jalrerex.noahmembers.models.Praises;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PraiseSync implements Runnable {
    private static final String TAG = PraiseSync.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";

    SharedPreferences sharedPreferences;
    /**
     * The editor is created once here and reused to save the timestamp; the logout branch replaces
     * it with a fresh editor before clearing.
     */
    SharedPreferences.Editor editor;
    Gson gson = new Gson();
    private Context context;
    int contentLanguage = 1;

    ZDBHelper dbHelper = new ZDBHelper();

    public PraiseSync(Context con) {
        context = con;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        Database.initiate(context);
    }

    /**
     * Returns at once, and the result arrives later as a Message on newHandler. The exceptions are
     * a null call from formSubmit or an exception while building the request; in those cases the
     * 400 message is sent before this method returns.
     */
    public void getPraises(final Handler newHandler) {

        JSONObject object = new JSONObject();

        try {
            Database.initiate(context);


            // A stored value of 0 sends no "after", so the server is asked for everything. This is
            // the default when the key is absent, for example after the logout branch clears the
            // preferences. A stored time T sends "after": T instead.
            long lastGetTimeStamp = sharedPreferences.getLong("LAST_PRAISE_GET_CALL", 0);
            if (lastGetTimeStamp > 0) {
                object.put("after", lastGetTimeStamp);
            }
            object.put("enableLanguage", 1);

            // formSubmit builds the GET call for the "praises" path; a null result is reported as
            // 400 in the else branch below.
            Call call = dbHelper.formSubmit(context,"praises", object, "GET");
            if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network or I/O failure sends 400 and changes neither the database nor
                        // the stored timestamp.
                        call.cancel();
                        Message message = newHandler.obtainMessage();
                        message.what = 400;
                        message.sendToTarget();

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read fully into a string before it is closed, because its
                        // stream can be read only once.
                        String result = response.body().string();
                        response.body().close();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            Message message;
                            // matches requires the whole status string to be exactly "success";
                            // any other value, including a differently cased one, takes the error
                            // branch.
                            if (jsonObject.getString("status").matches("success")) {

                                Log.d(TAG, "INSIDE SUCCESS");

                                Database.initiate(context);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    List<Praises> barakahList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // org.json's getJSONObject throws rather than returning
                                        // null for an element that is not an object. Such an
                                        // element ends parsing with a JSONException, and the
                                        // caller gets a 400.
                                        if (jsonArray.getJSONObject(i) != null) {
                                            JSONObject object1 = jsonArray.getJSONObject(i);
                                            Praises data = new Praises();
                                            // id has no guard, so a missing or non-numeric id
                                            // throws JSONException and the whole batch is dropped
                                            // before anything is saved.
                                            data.setId(object1.getInt("id"));
                                            // Each optional field is set only when it is present,
                                            // not null and not empty as text. getString renders
                                            // numbers as text, so 5 passes as "5" and getInt then
                                            // yields 5, while "" is skipped. Text such as "abc"
                                            // passes the check but makes getInt throw, which fails
                                            // the whole response with 400.
                                            if (object1.has("ministryId") && !object1.isNull("ministryId") && !object1.getString("ministryId").equals("") && object1.get("ministryId") != null) {
                                                data.setMinistryId(object1.getInt("ministryId"));
                                            }
                                            if (object1.has("contentLanguage") && !object1.isNull("contentLanguage") && !object1.getString("contentLanguage").equals("") && object1.get("contentLanguage") != null) {
                                                data.setContentLanguage(object1.getInt("contentLanguage"));
                                            }
                                            if (object1.has("praise") && !object1.isNull("praise") && !object1.getString("praise").equals("") && object1.get("praise") != null) {
                                                data.setPraise(object1.getString("praise"));
                                            }
                                            if (object1.has("bibleVerse") && !object1.isNull("bibleVerse") && !object1.getString("bibleVerse").equals("") && object1.get("bibleVerse") != null) {
                                                data.setBibleVerse(object1.getString("bibleVerse"));
                                            }
                                            if (object1.has("verse") && !object1.isNull("verse") && !object1.getString("verse").equals("") && object1.get("verse") != null) {
                                                data.setVerse(object1.getString("verse"));
                                            }
                                            if (object1.has("category") && !object1.isNull("category") && !object1.getString("category").equals("") && object1.get("category") != null) {
                                                data.setCategory(object1.getInt("category"));
                                            }
                                            if (object1.has("counter") && !object1.isNull("counter") && !object1.getString("counter").equals("") && object1.get("counter") != null) {
                                                data.setCounter(object1.getInt("counter"));
                                            }
                                            if (object1.has("contentLanguage") && !object1.isNull("contentLanguage") && !object1.getString("contentLanguage").equals("")) {
                                                data.setContentLanguage(object1.getInt("contentLanguage"));
                                            }

                                            if (object1.has("counterUpdatedOn") && !object1.isNull("counterUpdatedOn") && !object1.getString("counterUpdatedOn").equals("") && object1.get("counterUpdatedOn") != null) {
                                                data.setCounterUpdatedOn(object1.getString("counterUpdatedOn"));
                                            }

                                            if (object1.has("createdBy") && !object1.isNull("createdBy") && !object1.getString("createdBy").equals("") && object1.get("createdBy") != null) {
                                                data.setCreatedBy(object1.getInt("createdBy"));
                                            }

                                            if (object1.has("createdOn") && !object1.isNull("createdOn") && !object1.getString("createdOn").equals("") && object1.get("createdOn") != null) {
                                                data.setCreatedOn(object1.getString("createdOn"));
                                            }

                                            if (object1.has("updatedBy") && !object1.isNull("updatedBy") && !object1.getString("updatedBy").equals("") && object1.get("updatedBy") != null) {
                                                data.setUpdatedBy(object1.getInt("updatedBy"));
                                            }

                                            if (object1.has("updatedOn") && !object1.isNull("updatedOn") && !object1.getString("updatedOn").equals("") && object1.get("updatedOn") != null) {
                                                data.setUpdatedOn(object1.getString("updatedOn"));
                                            }

                                            if (object1.has("archivedBy") && !object1.isNull("archivedBy") && !object1.getString("archivedBy").equals("") && object1.get("archivedBy") != null) {
                                                data.setArchivedBy(object1.getInt("archivedBy"));
                                            }

                                            if (object1.has("archivedOn") && !object1.isNull("archivedOn") && !object1.getString("archivedOn").equals("") && object1.get("archivedOn") != null) {
                                                data.setArchivedOn(object1.getString("archivedOn"));
                                            }

                                            if (object1.has("isArchived") && !object1.isNull("isArchived") && !object1.getString("isArchived").equals("") && object1.get("isArchived") != null) {
                                                data.setIsArchived(object1.getInt("isArchived"));
                                            }

                                            if (object1.has("categoryName") && !object1.isNull("categoryName") && !object1.getString("categoryName").equals("") && object1.get("categoryName") != null) {
                                                data.setCategoryName(object1.getString("categoryName"));
                                            }

                                            barakahList.add(data);
                                        }
                                    }
                                    // Rows are written in a single addPraiseList call, and only
                                    // after every element has parsed. A parse error earlier in the
                                    // loop therefore leaves the database unchanged.
                                    if (barakahList.size() > 0) {
                                        Database.addPraiseList(barakahList);
                                    }
                                }
                                // The server's time, not the device clock, becomes the next
                                // "after" value. A reply without "time" keeps the old value, so
                                // the next fetch asks for the same window again.
                                if (jsonObject.has("time")) {
                                    editor.putLong("LAST_PRAISE_GET_CALL", jsonObject.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }
                                // Success is reported as 200 even when "data" was empty and
                                // nothing was stored.
                                message = newHandler.obtainMessage();
                                message.what = 200;

                            } else {

                                // Code 0002 clears every USER_PREFERENCES entry, including
                                // LAST_PRAISE_GET_CALL, so the next fetch asks for everything. It
                                // sends 403 with message "logout". Any other code gives 400, and a
                                // missing "code" key throws and also ends as 400.
                                if (jsonObject.getString("code").matches("0002")) {
                                    editor = sharedPreferences.edit();
                                    editor.clear();
                                    editor.apply();
                                    message = newHandler.obtainMessage();
                                    message.what = 403;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", "logout");
                                    message.setData(bundle);
                                } else {
                                    message = newHandler.obtainMessage();
                                    message.what = 400;
                                }
                            }
                            message.sendToTarget();
                        } catch (JSONException e) {
                            Message message = newHandler.obtainMessage();
                            message.what = 400;
                            message.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Message message = newHandler.obtainMessage();
                message.what = 400;
                message.sendToTarget();
            }

        } catch (JSONException e) {
            // Failures while building the request or calling formSubmit are reported as 400
            // synchronously, on the caller's thread.
            Message message = newHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            Message message = newHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // run only lowers the current thread's priority to background; fetching happens in
        // getPraises, not here.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }
}
