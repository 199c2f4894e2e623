/*
 * Downloads three kinds of Bible study data from a remote API and stores them in the local
 * Database: the studies, their steps, and per-member step stats. Each fetch method reads its own
 * last-sync timestamp from SharedPreferences and builds a request through ZDBHelper.formSubmit. It
 * enqueues the request with OkHttp, parses the response's "data" array into model objects, writes
 * them via Database, and then saves the server's "time" value under that method's key. The studies
 * and steps methods report the outcome to a caller-supplied Handler as what=200 on success or 400
 * otherwise; the stats method reports nothing. Database.initiate(context) runs in the constructor,
 * before each request and again inside each callback, so the database is prepared on whichever
 * thread is running.
 */
package com.jalrerex.noahmembers.BackgroundCrons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BibleStudy;
import com.jalrerex.noahmembers.models.BibleStudyStat;
import com.jalrerex.noahmembers.models.BibleStudyStep;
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
 * Holds one SharedPreferences editor and one ZDBHelper shared by all three fetch methods; their
 * callbacks may run at the same time on OkHttp threads and write to the same editor, each under
 * its own key.
 */
public class BibleSync implements Runnable {

    /**
     * Name of the private preferences file that holds the three sync timestamps:
     * LAST_BIBLE_GET_CALL, LAST_BIBLE_STEPS_GET_CALL and LAST_BIBLE_STATS_GET_CALL.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = BibleSync.class.getSimpleName();
    ZDBHelper dbHelper;
    SharedPreferences sharedPreferences;
    Gson gson;
    private Context context;
    /**
     * Created once in the constructor and reused by every callback.
     */
    SharedPreferences.Editor editor;

    /**
     * Keeps the Context because each fetch method and each callback calls
     * Database.initiate(context) again, and formSubmit needs it to build requests.
     */
    public BibleSync(Context _context) {
        gson = new Gson();
        dbHelper = new ZDBHelper();
        context = _context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Database.initiate(context);
    }

    /*
    * BIBLE STUDIES START
     */
    public void getBibleStudy(final Handler newHandler) {
        // No "after" filter is added to this request, so the server's list is treated as the
        // complete set of studies, and the deletion pass below depends on that.
        Log.d(TAG, "getBibleStudy");
        JSONObject inputJSON = new JSONObject();
        try {
            Database.initiate(context);
            long latestModifiedTime = sharedPreferences.getLong("LAST_BIBLE_GET_CALL", 0);
            Log.d(TAG, "Last getBibleStudy Updated Time => " + latestModifiedTime);
            // A null Call means no request could be built; that case is reported as 400 in the
            // else branch without any network activity.
            Call c = dbHelper.formSubmit(context, "bibleStudies", inputJSON, "GET");
            if (c != null) {
                // enqueue returns at once; the callbacks run later on an OkHttp background thread,
                // which is why results go back through Handler messages rather than return values.
                c.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure leaves the stored timestamp and local rows untouched
                        // and posts 400.
                        call.cancel();
                        Message message = newHandler.obtainMessage();
                        message.what = 400;
                        message.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The whole body is read into memory before parsing. An HTTP error status
                        // still reaches onResponse; only the JSON "status" field decides between
                        // 200 and 400.
                        String resp = response.body().string();
                        Log.d(TAG, resp);
                        response.body().close();
                        try {
                            Message message;
                            JSONObject jObject = new JSONObject(resp);
                            // matches() is a full regex match, so the status must be exactly
                            // "success". A missing "status" key or a body that is not JSON throws
                            // JSONException and posts 400.
                            if (jObject.getString("status").matches("success")) {
                                Database.initiate(context);

                                JSONArray dataArray = jObject.getJSONArray("data");

                                /*LOCALLY STORED STUDIES THAT THE SERVER NO LONGER RETURNS ARE DELETED BELOW*/
                                List<BibleStudy> bibleStudies = Database.getBibleStudy();
                                // Starts with every local study id; ids the server returns are
                                // removed while parsing, and the ids left over are deleted
                                // afterwards.
                                List<Integer> toDeleteIds = new ArrayList<>();
                                if (bibleStudies.size() > 0) {
                                    for (int i = 0; i < bibleStudies.size(); i++) {
                                        toDeleteIds.add(bibleStudies.get(i).getId());
                                    }
                                }
                                Log.d(TAG, "dataarray" + gson.toJson(resp));
                                // If the server returns an empty array, nothing is removed from
                                // toDeleteIds, so every locally stored study is deleted.
                                if (dataArray.length() > 0) {
                                    List<BibleStudy> data = new ArrayList<>();
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        if (dataArray.getJSONObject(i) != null) {
                                            JSONObject item = dataArray.getJSONObject(i);
                                            BibleStudy temp = new BibleStudy();
                                            try {
                                                // indexOf gives a position, and remove(int) removes
                                                // by position. Example: local ids [3, 5, 8] with
                                                // server ids 5 and 9: 5 is at index 1, leaving [3,
                                                // 8]; 9 gives -1, remove(-1) throws, the exception
                                                // is caught and parsing continues. Rows 3 and 8 are
                                                // then deleted.
                                                toDeleteIds.remove(toDeleteIds.indexOf(item.getInt("id")));
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            // id and ministryId are required; if either is missing
                                            // or not numeric, getInt throws JSONException. The
                                            // response then posts 400 before any insert, deletion
                                            // or timestamp update.
                                            temp.setId(item.getInt("id"));
                                            temp.setMinistryId(item.getInt("ministryId"));
                                            // Optional string fields are set only when the key is
                                            // present, not JSON null and not empty; otherwise the
                                            // model keeps its default value.
                                            if (item.has("name") && !item.isNull("name") && !item.getString("name").equals("") && item.getString("name") != null)
                                                temp.setName(item.getString("name"));
                                            if (item.has("description") && !item.isNull("description") && !item.getString("description").equals(""))
                                                temp.setDescription(item.getString("description"));
                                            if (item.has("photo") && !item.isNull("photo") && !item.getString("photo").equals("") && item.getString("photo") != null)
                                                temp.setImageUrl(item.getString("photo"));
                                            if (item.has("type") && !item.isNull("type"))
                                                temp.setType(item.getInt("type"));
                                            if (item.has("donationAmount") && !item.isNull("donationAmount"))
                                                temp.setDonationAmount(item.getInt("donationAmount"));
                                            if (item.has("donationAmountUSD") && !item.isNull("donationAmountUSD"))
                                                temp.setDonationAmountUSD(item.getInt("donationAmountUSD"));
                                            if (item.has("maxStepsPerDay") && !item.isNull("maxStepsPerDay"))
                                                temp.setMaxStepsPerDay(item.getInt("maxStepsPerDay"));
                                            if (item.has("createdBy") && !item.isNull("createdBy"))
                                                temp.setCreatedBy(item.getInt("createdBy"));
                                            if (item.has("updatedBy") && !item.isNull("updatedBy"))
                                                temp.setUpdatedBy(item.getInt("updatedBy"));
                                            if (item.has("updatedOn") && !item.isNull("updatedOn") && !item.getString("updatedOn").equals("") && item.getString("updatedOn") != null)
                                                temp.setUpdatedAt(item.getString("updatedOn"));
                                            // The value is checked as a string and then read with
                                            // getInt, so a non-numeric value throws JSONException
                                            // and fails the whole response.
                                            if (item.has("isArchived") && !item.isNull("isArchived") && !item.getString("isArchived").equals("") && item.getString("isArchived") != null)
                                                temp.setArchived(item.getInt("isArchived"));
                                            data.add(temp);
                                            Log.d(TAG, gson.toJson(temp));
                                        }
                                    }
                                    // All parsed studies are written in one call after the loop,
                                    // so a parse error part-way through writes none of them.
                                    if (data.size() > 0)
                                        Database.addBibleStudies(data);
                                }
                                if (toDeleteIds.size() > 0) {
                                    Log.d(TAG, gson.toJson(toDeleteIds));
                                    for (int i = 0; i < toDeleteIds.size(); i++) {
                                        // Ids are ints, so each where clause is a plain numeric
                                        // comparison such as "id = 8" on the bibleStudy table.
                                        Database.deleteQuery("bibleStudy", "id = " + toDeleteIds.get(i));
                                    }
                                }
                                // The timestamp is stored only after the inserts and deletions
                                // have run, so a response that fails to parse does not move it
                                // forward.
                                if (jObject.has("time")) {
                                    editor.putLong("LAST_BIBLE_GET_CALL", jObject.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }
                                // 200 is sent only after the database writes, so the Handler's
                                // receiver can read the updated rows.
                                message = newHandler.obtainMessage();
                                message.what = 200;
                            } else {
                                message = newHandler.obtainMessage();
                                message.what = 400;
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


        } catch (JSONException err) {
            Message message = newHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            err.printStackTrace();
        } catch (Exception e) {
            Message message = newHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        }
    }

    /*
    * BIBLE STUDIES END
     */


    /*
    * BIBLE STUDIES STEP START
     */
    public void getBibleStudySteps(final Handler newHandler) {
        Log.d(TAG, "getBibleStudySteps");
        JSONObject inputJSON = new JSONObject();
        try {
            Database.initiate(context);
            long latestModifiedTime = sharedPreferences.getLong("LAST_BIBLE_STEPS_GET_CALL", 0);
            Log.d(TAG, "Last getBibleStudy Updated Time => " + latestModifiedTime);
            // A stored value of 0 means no earlier sync, so no "after" filter is sent and all
            // steps are requested; later calls ask only for steps after the saved server time.
            if (latestModifiedTime > 0)
                inputJSON.put("after", latestModifiedTime);
            Call c = dbHelper.formSubmit(context, "bibleStudyConnects", inputJSON, "GET");
            if (c != null) {
                // Same flow as the studies fetch, except this method deletes no local steps; it
                // only adds the steps the response holds.
                c.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        Message message = newHandler.obtainMessage();
                        message.what = 400;
                        message.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String resp = response.body().string();
                        Log.d(TAG, resp);
                        response.body().close();
                        try {
                            JSONObject jObject = new JSONObject(resp);
                            if (jObject.getString("status").matches("success")) {
                                Database.initiate(context);
                                JSONArray dataArray = jObject.getJSONArray("data");
                                Log.d(TAG, "dataarray" + gson.toJson(resp));
                                if (dataArray.length() > 0) {
                                    List<BibleStudyStep> data = new ArrayList<>();
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        if (dataArray.getJSONObject(i) != null) {
                                            JSONObject item = dataArray.getJSONObject(i);
                                            BibleStudyStep temp = new BibleStudyStep();
                                            // id, ministryId and bibleStudyId are required; a
                                            // missing or non-numeric value throws JSONException
                                            // and posts 400 with nothing written.
                                            temp.setId(item.getInt("id"));
                                            temp.setMinistryId(item.getInt("ministryId"));
                                            temp.setBibleStudyId(item.getInt("bibleStudyId"));
                                            if (item.has("name") && !item.isNull("name") && !item.getString("name").equals("") && item.getString("name") != null)
                                                temp.setName(item.getString("name"));
                                            if (item.has("description") && !item.isNull("description") && !item.getString("description").equals(""))
                                                temp.setDescription(item.getString("description"));
                                            if (item.has("photo") && !item.isNull("photo") && !item.getString("photo").equals("") && item.getString("photo") != null)
                                                temp.setPhoto(item.getString("photo"));
                                            if (item.has("youtubeId") && !item.isNull("youtubeId") && !item.getString("youtubeId").equals("") && item.getString("youtubeId") != null)
                                                temp.setYoutubeId(item.getString("youtubeId"));
                                            if (item.has("youtubeThumbnail") && !item.isNull("youtubeThumbnail") && !item.getString("youtubeThumbnail").equals("") && item.getString("youtubeThumbnail") != null)
                                                temp.setYoutubeThumbnail(item.getString("youtubeThumbnail"));
                                            if (item.has("verses") && !item.isNull("verses") && !item.getString("verses").equals("") && item.getString("verses") != null)
                                                temp.setVerses(item.getString("verses"));
                                            // The server's "order" field is stored as the step
                                            // order.
                                            if (item.has("order") && !item.isNull("order"))
                                                temp.setStepOrder(item.getInt("order"));
                                            if (item.has("createdBy") && !item.isNull("createdBy"))
                                                temp.setCreatedBy(item.getInt("createdBy"));
                                            if (item.has("updatedBy") && !item.isNull("updatedBy"))
                                                temp.setUpdatedBy(item.getInt("updatedBy"));
                                            // Steps carry their update time under "updated", while
                                            // studies use "updatedOn".
                                            if (item.has("updated") && !item.isNull("updated") && !item.getString("updated").equals("") && item.getString("updated") != null)
                                                temp.setUpdatedAt(item.getString("updated"));
                                            // The value is read with getInt after a string check,
                                            // so a non-numeric value fails the whole response.
                                            if (item.has("isArchived") && !item.isNull("isArchived") && !item.getString("isArchived").equals("") && item.getString("isArchived") != null)
                                                temp.setArchived(item.getInt("isArchived"));
                                            data.add(temp);
                                            Log.d(TAG, gson.toJson(temp));
                                        }
                                    }
                                    // All steps are added in one call after parsing, so a parse
                                    // error writes none of them.
                                    if (data.size() > 0)
                                        Database.addBibleStudySteps(data);
                                }

                                // Saved only after the steps are written; the next call sends this
                                // value as "after".
                                if (jObject.has("time")) {
                                    editor.putLong("LAST_BIBLE_STEPS_GET_CALL", jObject.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }
                                // 200 is posted only when status is "success". Any other status
                                // posts 400.
                                Message message = newHandler.obtainMessage();
                                message.what = 200;
                                message.sendToTarget();


                            } else {
                                Message message = newHandler.obtainMessage();
                                message.what = 400;
                                message.sendToTarget();
                            }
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


        } catch (JSONException err) {
            Message message = newHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            err.printStackTrace();
        } catch (Exception e) {
            Message message = newHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        }
    }

    /*
    * BIBLE STUDIES STEP END
     */

    /*
   * BIBLE STUDIES STATS START
    */
    public void getCurrentUserStatus() {
        Log.d(TAG, "getBibleStudyStats *************");
        JSONObject inputJSON = new JSONObject();
        try {
            Database.initiate(context);
            long latestModifiedTime = sharedPreferences.getLong("LAST_BIBLE_STATS_GET_CALL", 0);
            Log.d(TAG, "Last getBibleStudy Updated Time => " + latestModifiedTime);
            // As with steps, the first run (stored 0) requests all stats and later runs send the
            // saved server time as "after".
            if (latestModifiedTime > 0)
                inputJSON.put("after", latestModifiedTime);
            Call c = dbHelper.formSubmit(context, "getbibleStudyStats", inputJSON, "GET");
            if (c != null) {
                // If formSubmit returns null there is no else branch, so nothing is requested and
                // nothing is reported.
                c.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request changes nothing; because the timestamp is not updated,
                        // the next call asks for the same window again.
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String resp = response.body().string();
                        Log.d(TAG, resp);
                        response.body().close();
                        try {
                            JSONObject jObject = new JSONObject(resp);
                            // Any status other than exactly "success" is ignored silently, with no
                            // write and no timestamp change.
                            if (jObject.getString("status").matches("success")) {
                                Database.initiate(context);
                                JSONArray dataArray = jObject.getJSONArray("data");
                                Log.d(TAG, "dataarray" + gson.toJson(resp));
                                if (dataArray.length() > 0) {
                                    List<BibleStudyStat> data = new ArrayList<>();
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        if (dataArray.getJSONObject(i) != null) {
                                            JSONObject item = dataArray.getJSONObject(i);
                                            BibleStudyStat temp = new BibleStudyStat();
                                            // id, ministryId, memberId, biblePlanId and
                                            // biblePlanStepId are required; a missing or
                                            // non-numeric value throws JSONException, which is
                                            // only logged, and nothing is stored.
                                            temp.setId(item.getInt("id"));
                                            temp.setMinistryId(item.getInt("ministryId"));
                                            temp.setMemberId(item.getInt("memberId"));
                                            temp.setBiblePlanId(item.getInt("biblePlanId"));
                                            temp.setBiblePlanStepId(item.getInt("biblePlanStepId"));
                                            // gender, isPartner, timeDiff and archived are read as
                                            // ints only when present and not JSON null; otherwise
                                            // the model keeps its default.
                                            if (item.has("gender") && !item.isNull("gender"))
                                                temp.setGender(item.getInt("gender"));
                                            if (item.has("isPartner") && !item.isNull("isPartner"))
                                                temp.setIsPartner(item.getInt("isPartner"));
                                            if (item.has("timeDiff") && !item.isNull("timeDiff"))
                                                temp.setTimeDiff(item.getInt("timeDiff"));
                                            if (item.has("created") && !item.isNull("created") && !item.getString("created").equals("") && item.getString("created") != null)
                                                temp.setCreated(item.getString("created"));
                                            if (item.has("archived") && !item.isNull("archived"))
                                                temp.setArchived(item.getInt("archived"));
                                            if (item.has("updated") && !item.isNull("updated") && !item.getString("updated").equals("") && item.getString("updated") != null)
                                                temp.setUpdated(item.getString("updated"));
                                            data.add(temp);
                                            Log.d(TAG, gson.toJson(temp));
                                        }
                                    }
                                    // Stats are written in one batch after the loop, so a parse
                                    // error part-way through stores none of them.
                                    if (data.size() > 0)
                                        Database.addBibleStudyStats(data);
                                }

                                // The timestamp moves forward only after a successful parse and
                                // write, so the next incremental request starts from the server's
                                // time.
                                if (jObject.has("time")) {
                                    editor.putLong("LAST_BIBLE_STATS_GET_CALL", jObject.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }


        } catch (JSONException err) {
            err.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * BIBLE STUDIES STATS END
      */

    @Override
    public void run() {
        // Lowers the priority of the thread running this Runnable and does nothing else; syncing
        // happens only when one of the fetch methods is called.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }
}
