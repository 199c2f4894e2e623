/*
 * Pulls Noah drive photo records from the server a page at a time and hands each page to
 * Database.addNoahPhotos without deleting stored rows, reporting the outcome to a Handler passed
 * in by the caller. getPhotos sends a GET with the requested limit, and with the last saved server
 * time as after once one is stored. The callback maps each array entry to a NoahPhoto, stores the
 * batch, saves the new server time and replies 201 when the page was full or 200 otherwise. Each
 * message carries its code twice, in what and in the bundle's status, with the entry count added
 * on success. Server code 002 wipes USER_PREFERENCES and replies 403 with a logout message.
 */
package com.jalrerex.noahmembers.BackgroundCrons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.NoahPhoto;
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

public class NoahPhotosSync implements Runnable {
    private Context context;
    private static String TAG = NoahPhotosSync.class.getSimpleName();
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static int isProcessing = 0;

    ZDBHelper dbHelper = new ZDBHelper();
    Handler handler;
    Gson gson = new Gson();

    /**
     * Opens the same USER_PREFERENCES file as LiveVideosSync and initialises Database before any
     * sync call.
     */
    public NoahPhotosSync(Context ctx){
        context = ctx;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Database.initiate(ctx);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ;
            }
        };
    }

    @Override
    public void run() {
        // Only lowers the thread priority; syncing happens through getPhotos, not through run().
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

    }

    public void getPhotos(final Handler newHandler, final int limit){
        // A fresh editor is taken on each call, and the callback of this call uses it to store the
        // server time.
        editor = sharedPreferences.edit();
        Log.d(TAG, "GETTING MEMBER INFORMATION");
        JSONObject formData = new JSONObject();
        try {
            Database.initiate(context);
            long time = sharedPreferences.getLong("LAST_NOAH_PHOTO_GET_CALL", 0);
            Log.d(TAG, "Last getBooks Updated Time => " + time);
            // after is sent only once a time has been stored, so the first call, or the first
            // after preferences were cleared, sends only limit. For example, a stored time of 1700
            // with limit 50 gives {"after":1700,"limit":50}.
            if(time > 0) {
                formData.put("after", time);
            }
            formData.put("limit", limit);
            Call response = dbHelper.formSubmit(context, "noahDrivePhotosForSync", formData, "GET");
            if(response != null){
                response.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a transport failure nothing is stored and the saved time is
                        // unchanged, so the next call sends the same after value again.
                        Message reconnectMsg = newHandler.obtainMessage();
                        reconnectMsg.what = 400;
                        Bundle messageData = new Bundle();
                        messageData.putInt("status", 400);
                        reconnectMsg.setData(messageData);
                        reconnectMsg.sendToTarget();
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        JSONArray jsonKitabResponse = null;
                        String jsonString = null;
                        try {
                            // The body can be read only once, so its text is kept in jsonString
                            // before the body is closed and the text is parsed.
                            jsonString = response.body().string();
                            Log.d(TAG, jsonString);
                            response.body().close();
                            JSONObject jsonResponse = new JSONObject(jsonString);
                            // Exact string comparison; any other status goes to the error branch,
                            // which needs a code field.
                            if(jsonResponse.getString("status").equals("success")){
                                // data must be an array here; if it is missing or an object,
                                // getJSONArray throws and the catch reports 400 without saving the
                                // time.
                                jsonKitabResponse = jsonResponse.getJSONArray("data");
                                if(jsonKitabResponse.length() > 0){
                                    ArrayList<NoahPhoto> newPhotos = new ArrayList<>();
                                    Log.d(TAG, "Response Length => " + jsonKitabResponse.length());
                                    for(int i = 0; i < jsonKitabResponse.length(); i++){
                                        if(jsonKitabResponse.getJSONObject(i) != null){
                                            JSONObject photo = jsonKitabResponse.getJSONObject(i);

                                            NoahPhoto noahPhoto = new NoahPhoto();
                                            // id, ministryId and name are required; if one is
                                            // missing the call throws and the catch sends 400, and
                                            // nothing from this page is stored because the batch
                                            // is saved only after the loop.
                                            noahPhoto.setId(photo.getInt("id"));
                                            noahPhoto.setMinistryId(photo.getInt("ministryId"));
                                            noahPhoto.setName(photo.getString("name"));
                                            if (photo.has("size") && !photo.isNull("size")) {
                                                noahPhoto.setSize(photo.getLong("size"));
                                            }
                                            // Optional strings are copied only when present,
                                            // non-null and not empty, so "" leaves the model field
                                            // unset.
                                            if (photo.has("url") && !photo.isNull("url") && !photo.getString("url").equals("") && photo.getString("url") != null) {
                                                noahPhoto.setUrl(photo.getString("url"));
                                            }
                                            if (photo.has("fullUrl") && !photo.isNull("fullUrl") && !photo.getString("fullUrl").equals("") && photo.getString("fullUrl") != null) {
                                                noahPhoto.setFullUrl(photo.getString("fullUrl"));
                                            }
                                            if (photo.has("smallUrl") && !photo.isNull("smallUrl") && !photo.getString("smallUrl").equals("") && photo.getString("smallUrl") != null) {
                                                // The server's smallUrl goes into the model's thumb
                                                // URL.
                                                noahPhoto.setThumbUrl(photo.getString("smallUrl"));
                                            }
                                            if (photo.has("downloadUrl") && !photo.isNull("downloadUrl") && !photo.getString("downloadUrl").equals("") && photo.getString("downloadUrl") != null) {
                                                noahPhoto.setDownloadUrl(photo.getString("downloadUrl"));
                                            }
                                            if (photo.has("geoLocationId") && !photo.isNull("geoLocationId")) {
                                                noahPhoto.setGeoLocationId(photo.getInt("geoLocationId"));
                                            }
                                            if (photo.has("locationName") && !photo.isNull("locationName") && !photo.getString("locationName").equals("") && photo.getString("locationName") != null) {
                                                noahPhoto.setLocationName(photo.getString("locationName"));
                                            }
                                            if (photo.has("extension") && !photo.isNull("extension") && !photo.getString("extension").equals("") && photo.getString("extension") != null) {
                                                noahPhoto.setExtension(photo.getString("extension"));
                                            }
                                            if (photo.has("createdOn") && !photo.isNull("createdOn") && !photo.getString("createdOn").equals("") && photo.getString("createdOn") != null) {
                                                noahPhoto.setCreatedOn(photo.getString("createdOn"));
                                                // Year and month come from createdOn through
                                                // CommonHelper, so they are set only when createdOn
                                                // is present and not empty.
                                                noahPhoto.setYear(CommonHelper.getYear(noahPhoto.getCreatedOn()));
                                                noahPhoto.setMonth(CommonHelper.getMonth(noahPhoto.getCreatedOn()));
                                            }
                                            if (photo.has("size") && !photo.isNull("size")) {
                                                noahPhoto.setSize(photo.getLong("size"));
                                            }
                                            if (photo.has("photoUrl") && !photo.isNull("photoUrl") && !photo.getString("photoUrl").equals("") && photo.getString("photoUrl") != null) {
                                                noahPhoto.setPhotoUrl(photo.getString("photoUrl"));
                                            }
                                            newPhotos.add(noahPhoto);
                                        }
                                    }
                                    if(newPhotos.size() > 0){
                                        // Unlike the live video sync, nothing is deleted first, so
                                        // successive pages build up in the database.
                                        Database.addNoahPhotos(newPhotos);
                                    }
                                }
                                if(jsonResponse.has("time")) {
                                    Log.d(TAG, "TIME");
                                    // The stored time becomes the after value of the next
                                    // getPhotos call; if the response has no time, the old value
                                    // is kept and sent again.
                                    editor.putLong("LAST_NOAH_PHOTO_GET_CALL", jsonResponse.getLong("time"));
                                    editor.commit();
                                    editor.apply();
                                }
                                Message msg;
                                // A page exactly as long as limit gives 201, telling the caller
                                // another call may return more. For example, with limit 50, 50
                                // entries give 201, 37 give 200 and an empty page gives 200 with
                                // count 0.
                                if(jsonKitabResponse.length() > 0 && jsonKitabResponse.length() == limit){
                                    Log.d(TAG, "CAME HERE");
                                    msg = newHandler.obtainMessage();
                                    msg.what = 201;
                                    Bundle messageData = new Bundle();
                                    messageData.putInt("status", 201);
                                    messageData.putInt("totalSyncDataCount", jsonKitabResponse.length());
                                    msg.setData(messageData);
                                }else {
                                    msg = newHandler.obtainMessage();
                                    msg.what = 200;
                                    Bundle messageData = new Bundle();
                                    messageData.putInt("status", 200);
                                    messageData.putInt("totalSyncDataCount", jsonKitabResponse.length());
                                    msg.setData(messageData);
                                }
                                msg.sendToTarget();
                            }else{
                                Log.d(TAG + "ERR", jsonResponse.getString("code"));
                                Message msg;
                                // Compared with equals against 002. On a match every preference,
                                // LAST_NOAH_PHOTO_GET_CALL included, is cleared, so the next call
                                // sends no after.
                                if(jsonResponse.getString("code").equals("002")){
                                    // session no longer valid: clear stored preferences and ask for logout
                                    editor = sharedPreferences.edit();
                                    editor.clear();
                                    editor.apply();
                                    msg = newHandler.obtainMessage();
                                    msg.what = 403;
                                    Bundle messageData = new Bundle();
                                    messageData.putInt("status", 403);
                                    messageData.putString("message", "logout");
                                    msg.setData(messageData);
                                }else{
                                    msg = newHandler.obtainMessage();
                                    msg.what = 400;
                                    Bundle messageData = new Bundle();
                                    messageData.putInt("status", 400);
                                    msg.setData(messageData);
                                }
                                msg.sendToTarget();
                            }
                        } catch (Exception e) {
                            // Catches every exception in the callback, JSON errors included, so
                            // bad responses reach the handler as 400 without the time being saved.
                            Message msg = newHandler.obtainMessage();
                            msg.what = 400;
                            Bundle messageData = new Bundle();
                            messageData.putInt("status", 400);
                            msg.setData(messageData);
                            msg.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // formSubmit gave no Call, so 400 is posted before getPhotos returns.
                Message reconnectMsg = newHandler.obtainMessage();
                reconnectMsg.what = 400;
                Bundle messageData = new Bundle();
                messageData.putInt("status", 400);
                reconnectMsg.setData(messageData);
                reconnectMsg.sendToTarget();
            }
        } catch (JSONException e) {
            Message msg = newHandler.obtainMessage();
            msg.what = 400;
            Bundle messageData = new Bundle();
            messageData.putInt("status", 400);
            msg.setData(messageData);
            msg.sendToTarget();
            e.printStackTrace();
        } catch (Exception e){
            Message msg = newHandler.obtainMessage();
            msg.what = 400;
            Bundle messageData = new Bundle();
            messageData.putInt("status", 400);
            msg.setData(messageData);
            msg.sendToTarget();
            e.printStackTrace();
        }
    }
}
