/*
 * Pulls the prayer request list from the server, turns each entry into a PrayerRequestModel that
 * also carries the shared background image settings, and hands the batch to Database. The caller
 * builds an instance with a Context, which opens USER_PREFERENCES and initialises Database, and
 * then calls getPrayerWarrior with a Handler. The run method only lowers thread priority and
 * starts no request. The request goes out through ZDBHelper.formSubmit and finishes on OkHttp's
 * callback thread, so results reach the caller as Message codes posted to that Handler, not as
 * return values. The preferences and editor belong to the instance and are wiped when the server
 * answers with code 0002.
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
import com.jalrerex.noahmembers.models.PrayerRequestModel;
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
 * Fetches the prayer request list from "member/prayerRequests", writes it through
 * Database.addPrayerWarrior and reports the outcome to the caller's Handler in message.what: 200
 * when the list was stored, 201 when "data" was empty, 400 on a network failure or a response that
 * cannot be parsed or any other failed status, 403 with message "logout" for code "0002".
 */
public class PrayersWarriorsSync implements Runnable{

    /**
     * ServiceRequestSync uses the same file name, so a logout clear from either class wipes the
     * keys of both; mode 0 is Context.MODE_PRIVATE.
     */
    private static final String PREF_NAME              = "USER_PREFERENCES";
    private static final String TAG = PrayersWarriorsSync.class.getSimpleName();
    /**
     * Opened once in the constructor, then read for the last-call time and cleared on a 0002
     * response.
     */
    SharedPreferences sharedPreferences;

    /**
     * Used for log output and to make a fresh copy of the background template for each entry.
     */
    Gson gson = new Gson();
    /**
     * Builds the OkHttp Call for the request; when formSubmit returns null, the caller gets a 400.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Created in the constructor, but a fresh editor replaces it before the logout clear.
     */
    SharedPreferences.Editor editor ;
    private  Context context;


    // Constructor
    public PrayersWarriorsSync(Context context){
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(
                PREF_NAME, 0);
        this.editor = sharedPreferences.edit();
        // Database.initiate is also called again at the start of getPrayerWarrior and again before
        // the batch is built, so each path calls it before Database is used.
        Database.initiate(context);
    }

    /**
     * Starts one asynchronous fetch and returns at once; the outcome arrives later on
     * prayerRequestHandler from the OkHttp callback thread, and sendToTarget hands it to that
     * Handler's own thread.
     */
    public void getPrayerWarrior(final Handler prayerRequestHandler){
        Log.d(TAG,"GETTING THREADS");
        JSONObject formBody = new JSONObject();



        try {
            Database.initiate(context);
            // The saved time is only logged; no "after" value is added to the request, unlike the
            // service request sync.
            long time = sharedPreferences.getLong("LAST_PRAYER_REQUEST_GET_CALL",0);
            Log.d(TAG,"Last Prayer Updated Time => "+time);
            // myRequests 0 is the only field sent, and formSubmit sends it with method GET.
            formBody.put("myRequests", 0);
            Call call = dbHelper.formSubmit(context, "member/prayerRequests", formBody, "GET");
            if(call!=null){
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure sends 400 with no data in the message.
                        call.cancel();
                        Message message = prayerRequestHandler.obtainMessage();
                        message.what = 400;
                        message.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call,  Response response) throws IOException {
                        String mMessage = null;
                        try {
                            // string() reads the whole body once, so the text is kept in mMessage
                            // for both the log line and the parse.
                            mMessage =  response.body().string();
                            Log.d(TAG,mMessage);
                            response.body().close();

                            JSONObject json = new JSONObject(mMessage);
                            // matches takes a regex, but "success" has no special characters, so
                            // only the exact word passes; a missing status key throws
                            // JSONException and leads to 400.
                            if(json.getString("status").matches("success")) {
                                Database.initiate(context);

                                JSONArray jsonArray = json.getJSONArray("data");
                                Log.d(TAG,gson.toJson(jsonArray));
                                Log.d(TAG,"Data Length => "+jsonArray.length());
                                PrayerRequestModel prayerRequestModel = new PrayerRequestModel();

                                // backGroundImage is required on success: if it is missing, or
                                // lacks id or seconds, the getJSONObject or getInt call throws and
                                // the whole reply becomes 400 with nothing stored, even when data
                                // has rows.
                                JSONObject jsonObjectbackGroundImage = json.getJSONObject("backGroundImage");
                                Log.d(TAG, "onResponse: coming here"+jsonArray.length());
                                prayerRequestModel.setId(jsonObjectbackGroundImage.getInt("id"));
                                // Text fields are copied only when the key is present, not JSON
                                // null and not empty; otherwise the model keeps its default.
                                if(jsonObjectbackGroundImage.has("content") && !jsonObjectbackGroundImage.isNull("content") && !jsonObjectbackGroundImage.getString("content").equals("") && !(jsonObjectbackGroundImage.getString("content") == null)){
                                    prayerRequestModel.setBackgroundImageContent(jsonObjectbackGroundImage.getString("content"));
                                }
                                if(jsonObjectbackGroundImage.has("photoUrl") && !jsonObjectbackGroundImage.isNull("photoUrl") && !jsonObjectbackGroundImage.getString("photoUrl").equals("") && !(jsonObjectbackGroundImage.getString("photoUrl") == null)){
                                    prayerRequestModel.setBackgroundImagePath(jsonObjectbackGroundImage.getString("photoUrl"));
                                }
                                prayerRequestModel.setSeconds(jsonObjectbackGroundImage.getInt("seconds"));
                                // A snapshot of the background fields; each entry below starts
                                // from a Gson copy of it, so no two entries share one model
                                // object. Example: backGroundImage {id 5, photoUrl "a.jpg",
                                // seconds 10} with an entry of id 42 gives a model with id 42,
                                // path "a.jpg" and seconds 10.
                                final String backgroundModelJson = gson.toJson(prayerRequestModel);

                                // An empty data array skips the store and answers 201 instead of
                                // 200.
                                if (jsonArray.length() > 0) {
                                    List<PrayerRequestModel> prayerWarrior = new ArrayList<PrayerRequestModel>();
                                    for(int index=0;index < jsonArray.length(); index++) {
                                        // getJSONObject throws for an entry that is not an object
                                        // rather than returning null, so one bad entry sends 400
                                        // and none of the batch is stored.
                                        if (jsonArray.getJSONObject(index) != null) {
                                            JSONObject jsonObjectData = jsonArray.getJSONObject(index);
                                            prayerRequestModel = gson.fromJson(backgroundModelJson, PrayerRequestModel.class);
                                            // Replaces the background id taken from the template
                                            // with the entry's own id; an entry with no id throws
                                            // and fails the whole reply.
                                            prayerRequestModel.setId(jsonObjectData.getInt("id"));
                                            if(jsonObjectData.has("content") && !jsonObjectData.isNull("content") && !jsonObjectData.getString("content").equals("") && !(jsonObjectData.getString("content") == null)){
                                                prayerRequestModel.setContent(jsonObjectData.getString("content"));
                                            }
                                            // Numeric fields are set only when the key exists and
                                            // is not JSON null, so a missing count leaves the
                                            // model default.
                                            if(jsonObjectData.has("ministryId") && !jsonObjectData.isNull("ministryId")){
                                                prayerRequestModel.setMinistryId(jsonObjectData.getInt("ministryId"));
                                            }
                                            if(jsonObjectData.has("memberId") && !jsonObjectData.isNull("memberId")){
                                                prayerRequestModel.setMemberId(jsonObjectData.getInt("memberId"));
                                            }
                                            JSONObject jsonObjectUser = new JSONObject();
                                            // A missing or non-object member_info is caught here,
                                            // so the entry is still kept, just without a member
                                            // name.
                                            try {
                                                jsonObjectUser = jsonObjectData.getJSONObject("member_info");
                                                if(jsonObjectUser.has("firstName") && !jsonObjectUser.isNull("firstName") && !jsonObjectUser.getString("firstName").equals("")){
                                                    prayerRequestModel.setMemberName(jsonObjectUser.getString("firstName"));
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                            if(jsonObjectData.has("prayerCount") && !jsonObjectData.isNull("prayerCount")){
                                                prayerRequestModel.setPrayerCount(jsonObjectData.getInt("prayerCount"));
                                            }
                                            if(jsonObjectData.has("urgentCount") && !jsonObjectData.isNull("urgentCount")){
                                                prayerRequestModel.setUrgentCount(jsonObjectData.getInt("urgentCount"));
                                            }
                                            if(jsonObjectData.has("reportedCount") && !jsonObjectData.isNull("reportedCount")){
                                                prayerRequestModel.setReportedCount(jsonObjectData.getInt("reportedCount"));
                                            }
                                            if(jsonObjectData.has("createdBy") && !jsonObjectData.isNull("createdBy")){
                                                prayerRequestModel.setCreatedBy(jsonObjectData.getInt("createdBy"));
                                            }
                                            if(jsonObjectData.has("updatedBy") && !jsonObjectData.isNull("updatedBy")){
                                                prayerRequestModel.setUpdatedBy(jsonObjectData.getInt("updatedBy"));
                                            }
                                            if(jsonObjectData.has("createdOn") && !jsonObjectData.isNull("createdOn") && !jsonObjectData.getString("createdOn").equals("") && !(jsonObjectData.getString("createdOn") == null)){
                                                prayerRequestModel.setCreatedOn(jsonObjectData.getString("createdOn"));
                                            }
                                            if(jsonObjectData.has("updatedOn") && !jsonObjectData.isNull("updatedOn") && !jsonObjectData.getString("updatedOn").equals("") && !(jsonObjectData.getString("updatedOn") == null)){
                                                prayerRequestModel.setUpdatedOn(jsonObjectData.getString("updatedOn"));
                                            }
                                            if(jsonObjectData.has("isArchived") && !jsonObjectData.isNull("isArchived")){
                                                prayerRequestModel.setIsArchived(jsonObjectData.getInt("isArchived"));
                                            }
                                            prayerWarrior.add(prayerRequestModel);
                                            Log.d(TAG,gson.toJson(prayerRequestModel));
                                        }

                                    }
                                    // The whole batch goes to Database.addPrayerWarrior in one
                                    // call, and only after every entry has parsed.
                                    if (prayerWarrior.size() > 0) {
                                        Database.addPrayerWarrior(prayerWarrior);
                                    }
                                    // 200 is sent after the store call returns.
                                    Message message = prayerRequestHandler.obtainMessage();
                                    message.what = 200;
                                    message.sendToTarget();
                                } else{
                                    Message message = prayerRequestHandler.obtainMessage();
                                    message.what = 201;
                                    message.sendToTarget();
                                }

                            }else{
                                // A failed status must carry a code key; without it getString
                                // throws and the catch below sends 400.
                                if(json.getString("code").matches("0002")){
                                    // Clears every key in USER_PREFERENCES, including both sync
                                    // timestamps, and then tells the caller to log out with a 403
                                    // whose bundle holds "logout".
                                    editor = sharedPreferences.edit();
                                    editor.clear();
                                    editor.apply();
                                    Message message = prayerRequestHandler.obtainMessage();
                                    message.what = 403;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", "logout");
                                    message.setData(bundle);
                                    message.sendToTarget();
                                }else{
                                    // Any other failure code gets a plain 400 with no bundle.
                                    Message message = prayerRequestHandler.obtainMessage();
                                    message.what = 400;
                                    message.sendToTarget();
                                }

                            }
                        }  catch (JSONException e) {
                            // Malformed JSON or a missing required key ends here; anything already
                            // built is dropped.
                            Message message = prayerRequestHandler.obtainMessage();
                            message.what = 400;
                            message.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // With no Call there is no callback, so the 400 is sent straight away on the
                // calling thread.
                Message message = prayerRequestHandler.obtainMessage();
                message.what = 400;
                message.sendToTarget();
            }
        } catch (JSONException e){
            // Errors while building the body or the call land in these handlers, and each still
            // sends 400.
            Message message = prayerRequestHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            Message message = prayerRequestHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        }
    }

    /**
     * Sets the current thread to background priority and does nothing else; the fetch must be
     * started by calling getPrayerWarrior.
     */
    @Override
    public void run() {
        //set the priority of the Thread
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

    }
}
