/*
 * Pulls Bible commentary records and Bible study statistics from the server, stores them through
 * the static Database helper, and keeps a sync checkpoint for each feed in the USER_PREFERENCES
 * shared preferences. Each fetch reads its checkpoint, asks dbHelper.formSubmit for an OkHttp Call
 * and enqueues it. On a "success" status the response's data array is parsed into model objects
 * and saved, and the server's "time" value becomes the new checkpoint. The two commentary fetches
 * share one checkpoint key: the incremental fetch sends it as "after", while the full fetch
 * ignores it and deletes local rows the server no longer lists. The commentary fetches report 200
 * or 400 to a caller's Handler; the stats fetch reports nothing.
 */
package com.jalrerex.noahmembers.BackgroundCrons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BibleCommentary;
import com.jalrerex.noahmembers.models.BibleStudyStat;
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
 * Construct with a Context before calling any method, since the constructor opens the preferences
 * and initialises Database. Each public method returns as soon as the call is enqueued. Parsing,
 * saving and messaging happen later on the callback thread that OkHttp uses for enqueued calls.
 */
public class BibleCommentrySync implements Runnable {

    private static final String TAG = BibleCommentrySync.class.getSimpleName();
    /**
     * Used only to turn values into log text; all parsing goes through org.json.
     */
    Gson gson = new Gson();
    /**
     * Builds the HTTP calls. formSubmit can return null, and every method checks for that before
     * enqueueing.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * File name for the preferences that hold both checkpoints: LAST_BIBLE_COMMENTRY_GET_CALL and
     * LAST_BIBLE_STATS_GET_CALL.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    private Context context;
    SharedPreferences sharedPreferences;
    /**
     * A single editor, created once per instance, is reused by every checkpoint write, including
     * writes made from network callbacks.
     */
    SharedPreferences.Editor editor;
    /**
     * Database.initiate runs here and again before each Database use, so every method and callback
     * initialises it on its own thread before touching it.
     */
    public BibleCommentrySync(Context context)
    {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Database.initiate(context);
    }

    /**
     * Incremental commentary fetch that only adds or updates local rows and never deletes them.
     * The handler receives what = 200 once rows and checkpoint are stored, and what = 400 on every
     * failure path.
     */
    public void getBibleCommentary(final Handler newHandler) {
        Log.d(TAG, "getBibleStudySteps");
        JSONObject postData = new JSONObject();

        try {
            Database.initiate(context);
            // The default of 0 covers a missing key. With 0 no "after" field is put, so the first
            // request carries an empty postData.
            long last_bibleCommentry_get_call = sharedPreferences.getLong("LAST_BIBLE_COMMENTRY_GET_CALL", 0);
            Log.d(TAG, "Last getBibleStudy Updated Time => "  + last_bibleCommentry_get_call);
            if (last_bibleCommentry_get_call > 0) {
                postData.put("after", last_bibleCommentry_get_call);
            }
            // If formSubmit returns null, nothing is enqueued and the else branch below reports
            // 400.
            Call httpCall = dbHelper.formSubmit(context, "my/bibleCommentary", postData, "GET");
            if (httpCall != null)
                httpCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failure sends 400 and leaves the checkpoint untouched, so the
                        // next call asks from the same point.
                        call.cancel();
                        Message m = newHandler.obtainMessage();
                        m.what = 400;
                        m.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // string() reads the whole body into memory. An IOException here leaves
                        // onResponse through its throws clause and does not reach the
                        // JSONException catch below.
                        String responsestring = response.body().string();
                        Log.d(TAG, responsestring);
                        response.body().close();

                        try {
                            // Invalid JSON, a missing "status" or "data", or a missing required
                            // field all throw JSONException and end in the 400 catch. Nothing is
                            // saved in that case, because saving happens only after the whole
                            // array has been parsed.
                            JSONObject jsonObject = new JSONObject(responsestring);

                            // matches() is a regex full match. "success" has no metacharacters, so
                            // this behaves like equals(). Any other status sends 400 to the
                            // handler.
                            if(jsonObject.getString("status").matches("success"))
                            {
                                Database.initiate(context);
                                JSONArray dataarray = jsonObject.getJSONArray("data");
                                Log.d(TAG, "dataarray"+gson.toJson(responsestring));
                                if(dataarray.length()>0) {
                                   List<BibleCommentary> bibleStudySteps = new ArrayList<>();
                                    for (int i = 0; i < dataarray.length(); i++) {

                                        // getJSONObject throws JSONException for an element that
                                        // is not an object. Such an element therefore fails the
                                        // whole response instead of being skipped.
                                        if(dataarray.getJSONObject(i) != null){

                                            JSONObject singleItem = dataarray.getJSONObject(i);
                                            BibleCommentary bibleCommentary = new BibleCommentary();
                                            // id and ministryId are required: getInt throws if
                                            // either is absent or null, which discards the whole
                                            // batch.
                                            bibleCommentary.setId(singleItem.getInt("id"));
                                            bibleCommentary.setMinistryId(singleItem.getInt("ministryId"));
                                            // Optional numeric fields are set only when the key
                                            // exists and is not JSON null; otherwise the model
                                            // keeps whatever default it has.
                                            if(singleItem.has("bibleBookId") && !singleItem.isNull("bibleBookId"))
                                                bibleCommentary.setBibleBookId(singleItem.getInt("bibleBookId"));

                                            if(singleItem.has("startChapter") && !singleItem.isNull("startChapter"))
                                                bibleCommentary.setStartChapter(singleItem.getInt("startChapter"));

                                            if(singleItem.has("endChapter") && !singleItem.isNull("endChapter"))
                                                bibleCommentary.setEndChapter(singleItem.getInt("endChapter"));

                                            // String fields are also skipped when the value is an
                                            // empty string, so "", JSON null and a missing key all
                                            // leave the field unset.
                                            if(singleItem.has("title") && !singleItem.isNull("title") && !singleItem.getString("title").equals("") && singleItem.getString("title") != null)
                                                bibleCommentary.setTitle(singleItem.getString("title"));

                                            if(singleItem.has("photo") && !singleItem.isNull("photo") && !singleItem.getString("photo").equals("") && singleItem.getString("photo") != null)
                                                bibleCommentary.setPhoto(singleItem.getString("photo"));

                                            if(singleItem.has("video") && !singleItem.isNull("video") && !singleItem.getString("video").equals("") && singleItem.getString("video") != null)
                                                bibleCommentary.setVideo(singleItem.getString("video"));

                                            if(singleItem.has("youtubeUrl") && !singleItem.isNull("youtubeUrl") && !singleItem.getString("youtubeUrl").equals("") && singleItem.getString("youtubeUrl") != null)
                                                bibleCommentary.setYoutubeUrl(singleItem.getString("youtubeUrl"));

                                            if(singleItem.has("youtubeId") && !singleItem.isNull("youtubeId") && !singleItem.getString("youtubeId").equals("") && singleItem.getString("youtubeId") != null)
                                                bibleCommentary.setYoutubeId(singleItem.getString("youtubeId"));

                                            if(singleItem.has("youtubeThumbnail") && !singleItem.isNull("youtubeThumbnail") && !singleItem.getString("youtubeThumbnail").equals("") && singleItem.getString("youtubeThumbnail") != null)
                                                bibleCommentary.setYoutubeThumbnail(singleItem.getString("youtubeThumbnail"));

                                            if(singleItem.has("tags") && !singleItem.isNull("tags") && !singleItem.getString("tags").equals("") && singleItem.getString("tags") != null)
                                                bibleCommentary.setTags(singleItem.getString("tags"));

                                            if(singleItem.has("comments") && !singleItem.isNull("comments"))
                                                bibleCommentary.setComments(singleItem.getInt("comments"));

                                            if(singleItem.has("likes") && !singleItem.isNull("likes"))
                                                bibleCommentary.setLikes(singleItem.getInt("likes"));

                                            bibleStudySteps.add(bibleCommentary);
                                            Log.d(TAG, gson.toJson(bibleCommentary));
                                        }
                                    }
                                    if(bibleStudySteps.size()>0) {
                                        // All parsed rows go to Database in one call, made only
                                        // after every element has parsed.
                                        Database.addBibleCommentary(bibleStudySteps);
                                    }
                                }
                                // The checkpoint moves only on a success status and only if the
                                // response includes "time". An empty data array still advances it.
                                if(jsonObject.has("time"))
                                {
                                    // The value comes from the response, not the device clock, so
                                    // the next "after" is in the server's own time.
                                    editor.putLong("LAST_BIBLE_COMMENTRY_GET_CALL", jsonObject.getLong("time"));
                                    // commit() writes synchronously, so the new checkpoint is
                                    // stored before the 200 message goes out.
                                    editor.commit();
                                    editor.apply();
                                }
                                // sendToTarget delivers to the handler's own thread, so the caller
                                // reacts there and not on the network thread.
                                Message m = newHandler.obtainMessage();
                                m.what = 200;
                                m.sendToTarget();
                            }else{
                                Message m = newHandler.obtainMessage();
                                m.what = 400;
                                m.sendToTarget();
                            }

                        }
                        catch (JSONException e) {
                            Message m = newHandler.obtainMessage();
                            m.what = 400;
                            m.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            else {
                Message m = newHandler.obtainMessage();
                m.what = 400;
                m.sendToTarget();
            }
        } catch (JSONException e) {
            Message m = newHandler.obtainMessage();
            m.what = 400;
            m.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            Message m = newHandler.obtainMessage();
            m.what = 400;
            m.sendToTarget();
            e.printStackTrace();
        }
    }

    /**
     * Full commentary sync. It downloads the complete list, upserts every row, then deletes each
     * local row whose id the server did not return. It reports 200 or 400 to the handler in the
     * same way as the incremental fetch.
     */
    public void getBibleStudy(final Handler newHandler) {
        Log.d(TAG, "getBibleCommenry");
        JSONObject postData = new JSONObject();

        try {
            Database.initiate(context);
            // The checkpoint is read and logged here, but it is never put into postData, so this
            // request always asks for the full list.
            long last_biblecommentry_get_call = sharedPreferences.getLong("LAST_BIBLE_COMMENTRY_GET_CALL", 0);
            Log.d(TAG, "Last getBibleStudy Updated Time => "  + last_biblecommentry_get_call);

            // This path differs from the incremental fetch's "my/bibleCommentary", and the request
            // body stays empty.
            Call httpCall = dbHelper.formSubmit(context, "bibleCommentary", postData, "GET");
            if (httpCall != null)
                httpCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        Message m = newHandler.obtainMessage();
                        m.what = 400;
                        m.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String responsestring = response.body().string();
                        Log.d(TAG, responsestring);
                        response.body().close();

                        try {
                            JSONObject jsonObject = new JSONObject(responsestring);

                            if(jsonObject.getString("status").matches("success"))
                            {
                                Database.initiate(context);
                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                // Every local id starts on the delete list. Each row returned by
                                // the server is taken off it, and the ids left are deleted after
                                // the upsert.
                                List<BibleCommentary> localCommentries = Database.getBibleCommentryData();
                                List<Integer> bibleCommentryToDelete = new ArrayList<>();
                                for (int i = 0; i < localCommentries.size(); i++) {
                                    bibleCommentryToDelete.add(localCommentries.get(i).getId());
                                }
                                Log.d(TAG, "dataarray"+gson.toJson(responsestring));
                                // If the server returns an empty array, this block is skipped and
                                // the delete list keeps every local id. Every local commentary row
                                // is then deleted below.
                                if(dataArray.length()>0) {
                                    List<BibleCommentary> bibleCommentries = new ArrayList<>();
                                    for (int i = 0; i < dataArray.length(); i++) {

                                        if(dataArray.getJSONObject(i) != null){

                                            JSONObject singleItem = dataArray.getJSONObject(i);
                                            BibleCommentary bibleCommentry = new BibleCommentary();
                                            try {
                                                // indexOf boxes the id and matches by Integer value,
                                                // and its int result selects remove(int index).
                                                // Example: with local ids [3, 5, 8] and server rows
                                                // 5 and 9, id 5 sits at index 1 and is removed,
                                                // leaving [3, 8]. Id 9 gives -1, so remove(-1)
                                                // throws; that exception is caught here, and row 9
                                                // is still parsed and saved.
                                                bibleCommentryToDelete.remove(bibleCommentryToDelete.indexOf(singleItem.getInt("id")));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                            // If "id" is missing, the removal above only prints an
                                            // exception, but this getInt throws. The response then
                                            // goes to the 400 catch before any save or delete
                                            // runs.
                                            bibleCommentry.setId(singleItem.getInt("id"));
                                            bibleCommentry.setMinistryId(singleItem.getInt("ministryId"));
                                            if(singleItem.has("bibleBookId") && !singleItem.isNull("bibleBookId"))
                                                bibleCommentry.setBibleBookId(singleItem.getInt("bibleBookId"));

                                            if(singleItem.has("startChapter") && !singleItem.isNull("startChapter"))
                                                bibleCommentry.setStartChapter(singleItem.getInt("startChapter"));

                                            if(singleItem.has("endChapter") && !singleItem.isNull("endChapter"))
                                                bibleCommentry.setEndChapter(singleItem.getInt("endChapter"));

                                            if(singleItem.has("title") && !singleItem.isNull("title") && !singleItem.getString("title").equals("") && singleItem.getString("title") != null)
                                                bibleCommentry.setTitle(singleItem.getString("title"));

                                            if(singleItem.has("photo") && !singleItem.isNull("photo") && !singleItem.getString("photo").equals("") && singleItem.getString("photo") != null)
                                                bibleCommentry.setPhoto(singleItem.getString("photo"));

                                            if(singleItem.has("video") && !singleItem.isNull("video") && !singleItem.getString("video").equals("") && singleItem.getString("video") != null)
                                                bibleCommentry.setVideo(singleItem.getString("video"));

                                            if(singleItem.has("youtubeUrl") && !singleItem.isNull("youtubeUrl") && !singleItem.getString("youtubeUrl").equals("") && singleItem.getString("youtubeUrl") != null)
                                                bibleCommentry.setYoutubeUrl(singleItem.getString("youtubeUrl"));

                                            if(singleItem.has("youtubeId") && !singleItem.isNull("youtubeId") && !singleItem.getString("youtubeId").equals("") && singleItem.getString("youtubeId") != null)
                                                bibleCommentry.setYoutubeId(singleItem.getString("youtubeId"));

                                            if(singleItem.has("youtubeThumbnail") && !singleItem.isNull("youtubeThumbnail") && !singleItem.getString("youtubeThumbnail").equals("") && singleItem.getString("youtubeThumbnail") != null)
                                                bibleCommentry.setYoutubeThumbnail(singleItem.getString("youtubeThumbnail"));

                                            if(singleItem.has("tags") && !singleItem.isNull("tags") && !singleItem.getString("tags").equals("") && singleItem.getString("tags") != null)
                                                bibleCommentry.setTags(singleItem.getString("tags"));

                                            if(singleItem.has("comments") && !singleItem.isNull("comments"))
                                                bibleCommentry.setComments(singleItem.getInt("comments"));

                                            if(singleItem.has("likes") && !singleItem.isNull("likes"))
                                                bibleCommentry.setLikes(singleItem.getInt("likes"));

                                            bibleCommentries.add(bibleCommentry);
                                            Log.d(TAG, gson.toJson(bibleCommentry));
                                        }
                                    }
                                    if(bibleCommentries.size()>0) {
                                        // The upsert runs before the deletes. Neither runs if any
                                        // element failed to parse, so a bad response never wipes
                                        // local data.
                                        Database.addBibleCommentary(bibleCommentries);
                                    }
                                }
                                // Ids left on the list were in the local table but not in the
                                // response. Example: after the trace above, rows 3 and 8 are
                                // deleted with one statement each.
                                if(bibleCommentryToDelete.size()>0) {
                                    Log.d(TAG, gson.toJson(bibleCommentryToDelete));
                                    for (int i = 0; i < bibleCommentryToDelete.size(); i++) {
                                        Database.deleteQuery("bibleCommentary", "id = "+bibleCommentryToDelete.get(i));
                                    }
                                }

                                // This writes the same checkpoint key the incremental fetch sends
                                // as "after". A full sync therefore also sets the starting point
                                // of the next incremental fetch.
                                if(jsonObject.has("time"))
                                {
                                    editor.putLong("LAST_BIBLE_COMMENTRY_GET_CALL", jsonObject.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }
                                // 200 is sent only after the upsert, the deletes and the
                                // checkpoint write have all finished.
                                Message m = newHandler.obtainMessage();
                                m.what = 200;
                                m.sendToTarget();
                            }else{
                                Message m = newHandler.obtainMessage();
                                m.what = 400;
                                m.sendToTarget();
                            }

                        }
                        catch (JSONException e) {
                            Message m = newHandler.obtainMessage();
                            m.what = 400;
                            m.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            else {
                Message m = newHandler.obtainMessage();
                m.what = 400;
                m.sendToTarget();
            }
        } catch (JSONException e) {
            Message m = newHandler.obtainMessage();
            m.what = 400;
            m.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            Message m = newHandler.obtainMessage();
            m.what = 400;
            m.sendToTarget();
            e.printStackTrace();
        }
    }

    /**
     * Incremental fetch of study statistics, with its own checkpoint key so it never moves the
     * commentary checkpoint. It takes no handler: every error path only prints a stack trace or
     * does nothing.
     */
    public void getCurrentUserStatus() {
        Log.d(TAG, "getBibleStudyStats *************");
        JSONObject postData = new JSONObject();

        try {
            Database.initiate(context);
            long last_bible_stats_get_call = sharedPreferences.getLong("LAST_BIBLE_STATS_GET_CALL", 0);
            Log.d(TAG, "Last getBibleStudy Updated Time => "  + last_bible_stats_get_call);
            // As with commentary, a checkpoint of 0 sends no "after" field.
            if (last_bible_stats_get_call > 0) {
                postData.put("after", last_bible_stats_get_call);
            }
            Call httpCall = dbHelper.formSubmit(context, "getbibleStudyStats", postData, "GET");
            // When formSubmit returns null there is no else branch, so nothing is sent and nothing
            // is reported.
            if (httpCall != null)
                httpCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request leaves LAST_BIBLE_STATS_GET_CALL unchanged, so a later
                        // call asks again from the same point.
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String responsestring = response.body().string();
                        Log.d(TAG, responsestring);
                        response.body().close();

                        try {
                            JSONObject jsonObject = new JSONObject(responsestring);

                            // A status other than "success" falls through with no else branch:
                            // nothing is saved, logged or reported.
                            if(jsonObject.getString("status").matches("success"))
                            {
                                Database.initiate(context);
                                JSONArray dataarray = jsonObject.getJSONArray("data");
                                Log.d(TAG, "dataarray"+gson.toJson(responsestring));
                                if(dataarray.length()>0) {
                                    List<BibleStudyStat> bibleStudyStats = new ArrayList<>();
                                    for (int i = 0; i < dataarray.length(); i++) {

                                        if(dataarray.getJSONObject(i) != null){

                                            JSONObject singleItem = dataarray.getJSONObject(i);
                                            BibleStudyStat bibleStudyStat = new BibleStudyStat();
                                            // All five of id, ministryId, memberId, biblePlanId
                                            // and biblePlanStepId are required. Any absent or null
                                            // one throws and drops the whole batch.
                                            bibleStudyStat.setId(singleItem.getInt("id"));
                                            bibleStudyStat.setMinistryId(singleItem.getInt("ministryId"));
                                            bibleStudyStat.setMemberId(singleItem.getInt("memberId"));
                                            bibleStudyStat.setBiblePlanId(singleItem.getInt("biblePlanId"));
                                            bibleStudyStat.setBiblePlanStepId(singleItem.getInt("biblePlanStepId"));

                                            // gender, isPartner, timeDiff and archived are
                                            // optional ints, set only when present and not JSON
                                            // null.
                                            if(singleItem.has("gender") && !singleItem.isNull("gender"))
                                                bibleStudyStat.setGender(singleItem.getInt("gender"));

                                            if(singleItem.has("isPartner") && !singleItem.isNull("isPartner"))
                                                bibleStudyStat.setIsPartner(singleItem.getInt("isPartner"));

                                            if(singleItem.has("timeDiff") && !singleItem.isNull("timeDiff"))
                                                bibleStudyStat.setTimeDiff(singleItem.getInt("timeDiff"));

                                            // created and updated are kept as the server's
                                            // strings, without date parsing, and empty strings are
                                            // skipped.
                                            if(singleItem.has("created") && !singleItem.isNull("created") && !singleItem.getString("created").equals("") && singleItem.getString("created") != null)
                                                bibleStudyStat.setCreated(singleItem.getString("created"));

                                            if(singleItem.has("archived") && !singleItem.isNull("archived"))
                                                bibleStudyStat.setArchived(singleItem.getInt("archived"));

                                            if(singleItem.has("updated") && !singleItem.isNull("updated") && !singleItem.getString("updated").equals("") && singleItem.getString("updated") != null)
                                                bibleStudyStat.setUpdated(singleItem.getString("updated"));

                                            bibleStudyStats.add(bibleStudyStat);
                                            Log.d(TAG, gson.toJson(bibleStudyStat));
                                        }
                                    }
                                    if(bibleStudyStats.size()>0) {
                                        // Stats are passed to Database in one call, only after the
                                        // whole array has parsed.
                                        Database.addBibleStudyStats(bibleStudyStats);
                                    }
                                }
                                // The stats checkpoint advances only on success and only when the
                                // response includes "time".
                                if(jsonObject.has("time"))
                                {
                                    editor.putLong("LAST_BIBLE_STATS_GET_CALL", jsonObject.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }
                            }

                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // run() only lowers the priority of whichever thread calls it. It starts no fetch itself,
        // so a thread started with this Runnable ends right after this line.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    }
}
