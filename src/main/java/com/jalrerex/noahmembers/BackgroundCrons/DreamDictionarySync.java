/*
 * Pulls dream dictionary categories and dictionary entries from the server through
 * ZDBHelper.formSubmit. Each JSON record becomes a DictionaryCategory or Dictionary model, and
 * each batch is stored through Database. The result reaches a caller-supplied Handler as a message
 * code. Both fetch methods share one SharedPreferences file and editor: they read a saved server
 * time so they ask only for later changes, and they write the response's "time" back after a
 * successful batch. Requests are enqueued asynchronously, so each method returns at once and its
 * handler hears the outcome later from the callback thread. A "0002" response clears the whole
 * preferences file, which also resets every saved time.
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
import com.jalrerex.noahmembers.models.Dictionary;
import com.jalrerex.noahmembers.models.DictionaryCategory;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DreamDictionarySync implements Runnable{
    private static final String TAG = DreamDictionarySync.class.getSimpleName();
    private Context context;
    /**
     * Private USER_PREFERENCES file holding both saved server times and the RESET_DREAM flag; it
     * is wiped entirely when the server answers with code 0002.
     */
    SharedPreferences sharedPreferences;
    /**
     * One editor shared by both fetch methods and their response callbacks; the logout path
     * replaces it with a fresh edit() before clearing.
     */
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "USER_PREFERENCES";
    Gson gson = new Gson();

    /**
     * Builds the HTTP call from an endpoint name, JSON parameters and a method; a null Call is
     * reported to the handler as 400 and no request is made.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Needs a Context to open the preferences file and initialise Database; the same Context is
     * later passed to formSubmit and to Database.initiate in both fetches and their callbacks.
     */
    public DreamDictionarySync(Context c) {
        this.context = c;
        this.sharedPreferences = c.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
        Database.initiate(c);
    }

    /**
     * Fetches dream dictionary categories and posts the outcome to the handler. 200 means success,
     * 403 with message "logout" means the session was rejected, and 400 means any other failure. Unlike the dictionary sync, it asks for
     * changes only since the stored time whenever one exists.
     */
    public void getDictionaryCategory(final Handler dictionarycategoryHandler) {
        Log.d(TAG, "GETTING DictionaryCategory THREADS");
        JSONObject jsonServiceJobObject = new JSONObject();
        try {
            Database.initiate(context);
            // Server time saved after the last successful category fetch; 0 means none is saved,
            // either because no fetch stored one yet or because the file was cleared.
            long lastUpdatedTime = this.sharedPreferences.getLong("LAST_DICTIONARY_CATEGORY_GET_CALL", 0);

            Log.d(TAG, "Last Dictionary Updated Time => " + lastUpdatedTime);
            // Example: a saved time of 1500 sends {"after":1500}; a saved 0 leaves the parameter
            // object empty, so no time filter is sent.
            if (lastUpdatedTime > 0) {
                jsonServiceJobObject.put("after", lastUpdatedTime);
            }

            // Category endpoint requested with GET; the parameter object built above is the only
            // input.
            Call call = dbHelper.formSubmit(this.context, "dreamDictionaryCategories", jsonServiceJobObject, "GET");
            if (call != null) {
                // enqueue runs the request on OkHttp's threads, so this method returns before any
                // result; sendToTarget hands each message to the handler, which processes it on
                // its own Looper.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failure: the call is cancelled and reported as 400, and the
                        // saved time stays unchanged, so the next fetch asks for the same range
                        // again.
                        call.cancel();
                        Message msg = dictionarycategoryHandler.obtainMessage();
                        msg.what = 400;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // string() reads the full body into memory; an IOException while reading
                        // propagates out of onResponse and is not caught by the JSONException
                        // handler below.
                        String string = response.body().string();
                        Log.d(TAG, string);
                        response.body().close();

                        JSONObject res;
                        try {
                            // A body that is not a JSON object, or one lacking "status", throws
                            // JSONException and ends as 400.
                            res = new JSONObject(string);
                            // matches treats its argument as a regex that must cover the whole
                            // string, so only a status of exactly "success" takes this branch.
                            if (res.getString("status").matches("success")) {
                                Database.initiate(context);
                                JSONArray data = res.getJSONArray("data");
                                // An empty data array stores nothing but still goes on to save
                                // "time" and report 200.
                                if (data.length() > 0) {
                                    List<DictionaryCategory> dataList = new ArrayList<>();

                                    for (int i = 0; i < data.length(); i++) {
                                        // An element that is not a JSON object makes getJSONObject
                                        // throw, which sends the whole batch to the 400 handler
                                        // before anything is stored or the time is saved.
                                        if (data.getJSONObject(i) != null) {
                                            JSONObject message = data.getJSONObject(i);
                                            DictionaryCategory category = new DictionaryCategory();

                                            // id is required: getInt throws for a missing or
                                            // non-numeric id, failing the whole batch the same
                                            // way.
                                            category.setId(message.getInt("id"));
                                            Log.d(TAG, "serverId" + message.getInt("id"));
                                            // Text fields are copied only when the key is present,
                                            // not JSON null and not an empty string; otherwise the
                                            // setter is not called at all.
                                            if(message.has("name") && !message.isNull("name") && !message.getString("name").equals("") && message.getString("name") != null) {
                                                category.setTitle(message.getString("name"));
                                            }

                                            if(message.has("description") && !message.isNull("description") && !message.getString("description").equals("") && message.getString("description") != null) {
                                                category.setDescription(message.getString("description"));
                                            }

                                            if(message.has("photo") && !message.isNull("photo") && !message.getString("photo").equals("") && message.getString("photo") != null) {
                                                // A photo URL is stored together with an empty local
                                                // image path; when no photo is sent, neither setter
                                                // is called.
                                                category.setImageUrl(message.getString("photo"));
                                                category.setLocalImageUrl("");
                                            }

                                            // Numeric fields need only presence and a non-null
                                            // value; getInt also accepts numeric strings and
                                            // throws for anything else, which fails the batch.
                                            if(message.has("createdBy") && !message.isNull("createdBy")) {
                                                category.setCreatedBy(message.getInt("createdBy"));
                                            }

                                            if(message.has("createdOn") && !message.isNull("createdOn") && !message.getString("createdOn").equals("") && message.getString("createdOn") != null) {
                                                category.setCreatedOn(message.getString("createdOn"));
                                            }

                                            if(message.has("updatedBy") && !message.isNull("updatedBy")) {
                                                category.setUpdatedBy(message.getInt("updatedBy"));
                                            }

                                            if(message.has("updatedOn") && !message.isNull("updatedOn") && !message.getString("updatedOn").equals("") && message.getString("updatedOn") != null) {
                                                category.setUpdatedOn(message.getString("updatedOn"));
                                            }

                                            if(message.has("archivedBy") && !message.isNull("archivedBy")) {
                                                category.setArchivedBy(message.getInt("archivedBy"));
                                            }

                                            if(message.has("archivedOn") && !message.isNull("archivedOn") && !message.getString("archivedOn").equals("") && message.getString("archivedOn") != null) {
                                                category.setArchivedOn(message.getString("archivedOn"));
                                            }

                                            if(message.has("isArchived") && !message.isNull("isArchived")) {
                                                category.setArchived(message.getInt("isArchived"));
                                            }

                                            if(message.has("contentLanguage") && !message.isNull("contentLanguage")) {
                                                category.setContentLanguage(message.getInt("contentLanguage"));
                                            }

                                            dataList.add(category);

                                            Log.d(TAG, gson.toJson(category));

                                        }
                                    }
                                    if (dataList.size() > 0) {
                                        // Categories are written in a single call, and this
                                        // happens before the new time is saved.
                                        Database.addDictionaryCategories(dataList);
                                    }
                                }

                                // The server's "time" becomes the next "after" value; a response
                                // without it leaves the saved time as it was, so the next fetch
                                // repeats the same range.
                                if (res.has("time")) {
                                    editor.putLong("LAST_DICTIONARY_CATEGORY_GET_CALL", res.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }
                                Message msg = dictionarycategoryHandler.obtainMessage();
                                // 200 is sent after the store and the time update, whether or not
                                // any records arrived.
                                msg.what = 200;
                                msg.sendToTarget();
                            } else if (res.getString("code").matches("0002")) {
                                // session rejected by the server: wipe stored preferences and request logout
                                editor = sharedPreferences.edit();
                                // clear removes every key in the file, including both saved times
                                // and RESET_DREAM, so later fetches of either kind send no time
                                // filter.
                                editor.clear();
                                editor.apply();

                                Message msg = dictionarycategoryHandler.obtainMessage();
                                msg.what = 403;
                                Bundle data = new Bundle();
                                data.putString("message", "logout");
                                msg.setData(data);
                                msg.sendToTarget();
                            } else {
                                // Any other status is 400; a response without "code" makes
                                // getString throw here, and that also ends as 400 through the
                                // catch below.
                                Message msg = dictionarycategoryHandler.obtainMessage();
                                msg.what = 400;
                                msg.sendToTarget();
                            }
                        } catch (JSONException e) {
                            Message msg = dictionarycategoryHandler.obtainMessage();
                            msg.what = 400;
                            msg.sendToTarget();
                            e.printStackTrace();
                        }


                    }
                });

            } else {
                Message msg = dictionarycategoryHandler.obtainMessage();
                msg.what = 400;
                msg.sendToTarget();
            }
        } catch (JSONException e) {
            // Failures while building the request are posted as 400, like other failures.
            Message msg = dictionarycategoryHandler.obtainMessage();
            msg.what = 400;
            msg.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            // Catches anything else thrown while reading preferences or building the call,
            // including from formSubmit, and reports it as 400 as well.
            Message msg = dictionarycategoryHandler.obtainMessage();
            msg.what = 400;
            msg.sendToTarget();
            e.printStackTrace();
        }
    }

    /**
     * Fetches dream dictionary entries from "dreamdictionary" and reports 200, 403 with "logout",
     * or 400 to the handler, using the same paths as the category fetch. Its time filter needs
     * both a saved LAST_DICTIONARY_GET_CALL and a RESET_DREAM of 1, and both are written together
     * after a successful response that carries "time".
     */
    public void getDictionarys(final Handler dictionarysHandler) {
        Log.d(TAG, "GETTING THREADS getDictionarys");
        JSONObject jsonServiceJobObject = new JSONObject();
        try {
            Database.initiate(context);
            long lastUpdatedTime = this.sharedPreferences.getLong("LAST_DICTIONARY_GET_CALL", 0);
            // RESET_DREAM defaults to 0, so while it is unset the saved time is ignored.
            int reset = this.sharedPreferences.getInt("RESET_DREAM", 0);
            Log.d(TAG, "Last dictionary Updated Time => " + lastUpdatedTime);
            // Example: time 1500 with RESET_DREAM 1 sends {"after":1500}; time 1500 with
            // RESET_DREAM 0, or time 0 with either flag, sends no filter and requests every entry.
            if (lastUpdatedTime > 0 && reset == 1) {
                jsonServiceJobObject.put("after", lastUpdatedTime);
            }

            Call call = dbHelper.formSubmit(this.context, "dreamdictionary", jsonServiceJobObject, "GET");
            if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Same failure handling as the category fetch: cancel, report 400, and
                        // keep both saved values untouched.
                        call.cancel();
                        Message msg = dictionarysHandler.obtainMessage();
                        msg.what = 400;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String string = response.body().string();
                        Log.d(TAG, string);
                        response.body().close();

                        JSONObject res;
                        try {
                            res = new JSONObject(string);
                            // Only an exact "success" status reaches parsing; everything else
                            // falls to the 0002 check or to 400.
                            if (res.getString("status").matches("success")) {
                                Database.initiate(context);
                                JSONArray data = res.getJSONArray("data");
                                if (data.length() > 0) {
                                    List<Dictionary> dataList = new ArrayList<>();

                                    for (int i = 0; i < data.length(); i++) {
                                        // A non-object element or a missing id throws here, and
                                        // the whole batch ends as 400 with nothing stored.
                                        if (data.getJSONObject(i) != null) {
                                            JSONObject message = data.getJSONObject(i);

                                            Dictionary dictionary = new Dictionary();

                                            dictionary.setId(message.getInt("id"));
                                            // Every entry built from the response gets sync value
                                            // 1 before being stored.
                                            dictionary.setSync(1);

                                            if(message.has("title") && !message.isNull("title") && !message.getString("title").equals("") && message.getString("title") != null) {
                                                dictionary.setTitle(message.getString("title"));
                                            }

                                            // content differs from the other text fields: a
                                            // missing or JSON-null value sets an empty string,
                                            // while a present but empty value leaves the setter
                                            // uncalled.
                                            if(message.has("content") && !message.isNull("content")) {
                                                if(!message.getString("content").equals("") && message.getString("content") != null) {
                                                    dictionary.setContent(message.getString("content"));
                                                }
                                            } else {
                                                dictionary.setContent("");
                                            }

                                            if(message.has("visibleTo") && !message.isNull("visibleTo")) {
                                                dictionary.setVisibleTo(message.getInt("visibleTo"));
                                            }

                                            if(message.has("isFeatured") && !message.isNull("isFeatured")) {
                                                dictionary.setIsFeatured(message.getInt("isFeatured"));
                                            }

                                            if(message.has("createdBy") && !message.isNull("createdBy")) {
                                                dictionary.setCreatedBy(message.getInt("createdBy"));
                                            }

                                            if(message.has("updatedBy") && !message.isNull("updatedBy")) {
                                                dictionary.setUpdatedBy(message.getInt("updatedBy"));
                                            }

                                            if(message.has("created") && !message.isNull("created") && !message.getString("created").equals("") && message.getString("created") != null) {
                                                dictionary.setCreatedAt(message.getString("created"));
                                            }

                                            if(message.has("counter") && !message.isNull("counter")) {
                                                // The server's "counter" is copied into the
                                                // dictionary count.
                                                dictionary.setDictionaryCount(message.getInt("counter"));
                                            }

                                            if(message.has("publishedDate") && !message.isNull("publishedDate") && !message.getString("publishedDate").equals("") && message.getString("publishedDate") != null) {
                                                dictionary.setPublishedDate(message.getString("publishedDate"));
                                                try {
                                                    // parse reads the leading yyyy-MM-dd in the device's
                                                    // default time zone, giving midnight of that day;
                                                    // getTime is in milliseconds, so dividing by 1000
                                                    // stores seconds, e.g. 86400000 ms becomes 86400.
                                                    long timestamp = new SimpleDateFormat("yyyy-MM-dd").parse(message.getString("publishedDate")).getTime() / 1000;
                                                    dictionary.setPublishedTimestamp(timestamp);
                                                } catch (Exception e) {
                                                    // A date that cannot be parsed keeps the
                                                    // publishedDate text but leaves the timestamp unset;
                                                    // the entry is still added to the batch.
                                                    e.printStackTrace();
                                                }

                                            }

                                            if(message.has("published") && !message.isNull("published")) {
                                                dictionary.setPublished(message.getInt("published"));
                                            }

                                            if(message.has("updated") && !message.isNull("updated") && !message.getString("updated").equals("") && message.getString("updated") != null) {
                                                dictionary.setUpdatedAt(message.getString("updated"));
                                            }

                                            if(message.has("archivedBy") && !message.isNull("archivedBy")) {
                                                dictionary.setArchivedBy(message.getInt("archivedBy"));
                                            }

                                            if(message.has("archivedAt") && !message.isNull("archivedAt") && !message.getString("archivedAt").equals("") && message.getString("archivedAt") != null) {
                                                dictionary.setArchivedAt(message.getString("archivedAt"));
                                            }

                                            if(message.has("isArchived") && !message.isNull("isArchived")) {
                                                dictionary.setArchived(message.getInt("isArchived"));
                                            }

                                            if(message.has("categoryId") && !message.isNull("categoryId")) {
                                                dictionary.setCategoryId(message.getInt("categoryId"));
                                            }

                                            if(message.has("image") && !message.isNull("image") && !message.getString("image").equals("") && message.getString("image") != null) {
                                                dictionary.setImageUrl(message.getString("image"));
                                            }

                                            if(message.has("isFavorite") && !message.isNull("isFavorite")) {
                                                dictionary.setIsFavorite(message.getInt("isFavorite"));
                                            }

                                            dataList.add(dictionary);
                                            Log.d(TAG, gson.toJson(dictionary));
                                            Log.d(TAG, "onResponse: "+dataList.size());
                                        }
                                    }
                                    if (dataList.size() > 0) {
                                        // All parsed entries go to Database in one call, before
                                        // the time and flag are updated.
                                        Database.addDictionarys(dataList);
                                    }
                                }

                                if (res.has("time")) {
                                    editor.putLong("LAST_DICTIONARY_GET_CALL", res.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                    // RESET_DREAM is set to 1 only together with a new time, so
                                    // the "after" filter applies from the next fetch on.
                                    editor.putInt("RESET_DREAM", 1);
                                    editor.commit();
                                    editor.apply();
                                }
                                Message msg = dictionarysHandler.obtainMessage();
                                msg.what = 200;
                                msg.sendToTarget();
                            } else if (res.getString("code").matches("0002")) {
                                // session rejected by the server: wipe stored preferences and request logout
                                editor = sharedPreferences.edit();
                                // Same wipe as in the category fetch; removing RESET_DREAM returns
                                // it to its default of 0, so the next entry fetch asks for
                                // everything.
                                editor.clear();
                                editor.apply();

                                Message msg = dictionarysHandler.obtainMessage();
                                // 403 carries "logout" in the message data so the handler can tell
                                // a rejected session apart from an ordinary 400.
                                msg.what = 403;
                                Bundle data = new Bundle();
                                data.putString("message", "logout");
                                msg.setData(data);
                                msg.sendToTarget();
                            } else {
                                Message msg = dictionarysHandler.obtainMessage();
                                msg.what = 400;
                                msg.sendToTarget();
                            }
                        } catch (JSONException e) {
                            Message msg = dictionarysHandler.obtainMessage();
                            msg.what = 400;
                            msg.sendToTarget();
                            e.printStackTrace();
                        }


                    }
                });

            } else {
                Message msg = dictionarysHandler.obtainMessage();
                msg.what = 400;
                msg.sendToTarget();
            }
        } catch (JSONException e) {
            // Failures while reading preferences or adding the "after" parameter are posted as
            // 400.
            Message msg = dictionarysHandler.obtainMessage();
            msg.what = 400;
            msg.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            // Catches anything else thrown while building the call, including from formSubmit, and
            // reports it as 400.
            Message msg = dictionarysHandler.obtainMessage();
            msg.what = 400;
            msg.sendToTarget();
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // Sets the priority of whichever thread executes run to background; neither fetch method
        // is called from here.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    }
}
