/*
 * Builds OkHttp calls against the app's API: three multipart upload variants, a form or query
 * submitter and a simpler form call builder. Each public method first checks connectivity through
 * NetworkConnectivity and returns null when no network is reported. Otherwise it adds device id,
 * platform and stored token to the caller's JSONObject, and every method except getCall also adds
 * the app version code and time zone. It then resolves the target address against a base URL
 * string resource and returns an unexecuted Call from the one shared client. Callers must run the
 * returned Call themselves and must handle null.
 */
package com.jalrerex.noahmembers.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.Log;

import com.jalrerex.noahmembers.R;
import com.google.gson.Gson;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance owns one OkHttpClient, so every Call it creates shares the same timeouts; the
 * preference and connectivity fields are reassigned on every request and only reflect the latest
 * one.
 */
public class ZDBHelper {
    private static final String TAG = ZDBHelper.class.getSimpleName();

    /**
     * User preferences file; its TOKEN entry is the session token attached to requests, read with
     * the literal "NNNOOO" as the default when nothing is stored.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Developer preferences file; an IS_DEVELOPER int of exactly 1 switches the base address from
     * appAPIUrl to appAPIUrlLocal in the upload and submit methods, but getCall does not read it.
     */
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    /**
     * Content type given to every uploaded file part, whatever the file actually contains.
     */
    private static final MediaType MEDIA_TYPE_MARKDOWN  = MediaType.parse("image/*");
    private static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    OkHttpClient client;
    Gson gson;
    TimeZone tz;

    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;
    SharedPreferences.Editor editor;

    NetworkConnectivity connection;
    /**
     * Plain holder exposed through getReturnString and setReturnString; none of the request
     * methods read or write it.
     */
    String returnString;

    /**
     * Creates the shared client and captures the default time zone; no Context is needed until a
     * request method is called.
     */
    public ZDBHelper() {


        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // connect, write and read timeouts
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        // A zero write timeout means OkHttp applies no limit, so large uploads are not cut off
        // while writing; reads still fail after 30 seconds without data.
        builder.writeTimeout(0L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);

        client = builder.build();
        gson = new Gson();
        // Captured once at construction, so a time zone change after the helper is created is not
        // reflected in appTZ or appTZOffset.
        tz = TimeZone.getDefault();



    }

    /**
     * Builds a multipart upload of one file plus all parameters; the caller's params object is
     * modified in place and keeps the added fields after the call.
     */
    public Call fileUpload(Context cntx, String url, JSONObject params, File file,
                           String method) throws JSONException {
        // A new NetworkConnectivity is built from the given Context on each call, so the check
        // reflects the state when the Call is built, not when it later runs.
        connection = new NetworkConnectivity(cntx);

        Log.d(TAG, "fileUpload: "+url);

        Call mCall = null;

        // When no network is available nothing is built and null is returned, so callers must
        // check before enqueuing.
        if (connection.isNetworkAvailable()) {

            sharedPreferences = cntx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            devSharedPreferences = cntx.getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);

            String android_id = Settings.Secure.getString(cntx.getContentResolver(), Settings.Secure.ANDROID_ID);

            params.put("udid", android_id);
            params.put("platform", "android");
            try {
                // A failed package lookup only prints the stack trace; the request is still built,
                // just without a version field.
                PackageInfo pi = cntx.getPackageManager().getPackageInfo(cntx.getPackageName(), 0);

                params.put("version",pi.versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                params.put("appTZ",tz.getDisplayName());
                // getRawOffset is in milliseconds and excludes daylight saving, so dividing by
                // 1000 gives seconds: a zone at UTC+05:30 yields 19800000 / 1000 = 19800, one at
                // UTC-05:00 yields -18000.
                params.put("appTZOffset",tz.getRawOffset()/1000);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Put last, so it replaces any token the caller supplied; with no stored token the
            // literal default is sent.
            params.put("token",sharedPreferences.getString("TOKEN", "NNNOOO"));

            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            // Every key in params, including the ones just added, becomes a text form part.
            for (Iterator<String> iter = params.keys(); iter.hasNext(); ) {
                String name = iter.next();
                requestBody.addFormDataPart(name, params.getString(name));
            }
            // The file part is always named "file"; OkHttp reads the file when the request body is
            // written, so the file must still exist when the Call runs.
            requestBody.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, file));

            MultipartBody requestBodyFinal = requestBody.build();

            // Both base addresses come from string resources; which one is used depends only on
            // the IS_DEVELOPER preference.
            String baseUrl = cntx.getString(R.string.appAPIUrl);
            if(devSharedPreferences.getInt("IS_DEVELOPER", 0)==1){
                baseUrl = cntx.getString(R.string.appAPIUrlLocal);
            }

            // A url that already contains the base address is used unchanged, otherwise it is
            // treated as a path and appended: with base "B/" and url "users", the result is
            // "B/users".
            String requestUrl = baseUrl+url;
            if(url.contains(baseUrl))
                requestUrl = url;

            Log.d("AddDonation",gson.toJson(requestBodyFinal));

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(requestUrl);
            // The method must be one OkHttp allows with a body, such as POST or PUT; passing GET
            // with this body makes the builder throw.
            requestBuilder.method(method,requestBodyFinal);

            Request request = requestBuilder.build();

            Log.d(TAG, "formSubmit: "+request);

            mCall = client.newCall(request);
        }

        return mCall;

    }

    /**
     * Same as the single-file variant, except each map entry becomes a file part named by the
     * entry's key, so one request can carry several differently named files.
     */
    public Call fileUpload(Context cntx, String url, JSONObject params, Map<String,File> files,
                           String method) throws JSONException {
        connection = new NetworkConnectivity(cntx);

        Call mCall = null;

        if (connection.isNetworkAvailable()) {

            sharedPreferences = cntx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            devSharedPreferences = cntx.getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);

            String android_id = Settings.Secure.getString(cntx.getContentResolver(), Settings.Secure.ANDROID_ID);

            params.put("udid", android_id);
            params.put("platform", "android");
            try {
                PackageInfo pi = cntx.getPackageManager().getPackageInfo(cntx.getPackageName(), 0);

                params.put("version",pi.versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                params.put("appTZ",tz.getDisplayName());
                params.put("appTZOffset",tz.getRawOffset()/1000);

            } catch (Exception e) {
                e.printStackTrace();
            }

            params.put("token",sharedPreferences.getString("TOKEN", "NNNOOO"));

            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            for (Iterator<String> iter = params.keys(); iter.hasNext(); ) {
                String name = iter.next();
                requestBody.addFormDataPart(name, params.getString(name));
            }
            // The map's own iteration order decides the order of the file parts; after the loop
            // the caller's map is empty, so reusing it for a retry sends no files.
            Iterator it = files.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                String mKey = (String) pair.getKey();
                File file = (File) pair.getValue();

                requestBody.addFormDataPart(mKey, file.getName(),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, file));


                // each added file is removed from the caller's map
                it.remove();
            }

            MultipartBody requestBodyFinal = requestBody.build();

            String baseUrl = cntx.getString(R.string.appAPIUrl);
            if(devSharedPreferences.getInt("IS_DEVELOPER", 0)==1){
                baseUrl = cntx.getString(R.string.appAPIUrlLocal);
            }

            String requestUrl = baseUrl+url;
            if(url.contains(baseUrl))
                requestUrl = url;

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(requestUrl);
            requestBuilder.method(method,requestBodyFinal);

            Request request = requestBuilder.build();

            Log.d(TAG, "fileUpload: "+request.toString());

            mCall = client.newCall(request);
        }

        return mCall;

    }
    /**
     * Variant for several files under one field: the map's keys are ignored and every file part
     * takes the name given by the name argument.
     */
    public Call fileUploadNew(Context cntx, String url, JSONObject params, Map<String,File> files,
                              String method, String name) throws JSONException {
        connection = new NetworkConnectivity(cntx);

        Call mCall = null;

        if (connection.isNetworkAvailable()) {

            sharedPreferences = cntx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            devSharedPreferences = cntx.getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);

            String android_id = Settings.Secure.getString(cntx.getContentResolver(), Settings.Secure.ANDROID_ID);

            params.put("udid", android_id);
            params.put("platform", "android");
            try {
                PackageInfo pi = cntx.getPackageManager().getPackageInfo(cntx.getPackageName(), 0);

                params.put("version",pi.versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                params.put("appTZ",tz.getDisplayName());
                params.put("appTZOffset",tz.getRawOffset()/1000);

            } catch (Exception e) {
                e.printStackTrace();
            }

            params.put("token",sharedPreferences.getString("TOKEN", "NNNOOO"));

            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            for (Iterator<String> iter = params.keys(); iter.hasNext(); ) {
                String key = iter.next();
                requestBody.addFormDataPart(key, params.getString(key));
            }

            // all files go under the same part name
            Iterator it = files.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                File file = (File) pair.getValue();

                requestBody.addFormDataPart(name, file.getName(),
                        RequestBody.create(MEDIA_TYPE_MARKDOWN, file));


                // each added file is removed from the caller's map
                it.remove();
            }

            MultipartBody requestBodyFinal = requestBody.build();

            String baseUrl = cntx.getString(R.string.appAPIUrl);
            if(devSharedPreferences.getInt("IS_DEVELOPER", 0)==1){
                baseUrl = cntx.getString(R.string.appAPIUrlLocal);
            }

            String requestUrl = baseUrl+url;
            if(url.contains(baseUrl))
                requestUrl = url;

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(requestUrl);
            requestBuilder.method(method,requestBodyFinal);

            Request request = requestBuilder.build();

            Log.d(TAG, "fileUpload: "+request.toString());

            mCall = client.newCall(request);
        }

        return mCall;

    }

    /**
     * Sends params as a query string when method is exactly "GET" and as a multipart form for any
     * other method, returning the unexecuted Call, or null without a network.
     */
    public Call formSubmit(Context cntx, String url, JSONObject params, String method) throws JSONException {
        connection = new NetworkConnectivity(cntx);

        Call mCall = null;
        Log.d(TAG, "In Form Submit");
        if (connection.isNetworkAvailable()) {
            Log.d(TAG, "Connection Available!!!");
            Request request = null;
            sharedPreferences = cntx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            devSharedPreferences = cntx.getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);

            String android_id = Settings.Secure.getString(cntx.getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.d(TAG, android_id);
            // Unlike the upload methods, the token is added only when one is stored, detected by
            // comparing against the literal default; matches treats that default as a pattern,
            // which here equals an exact comparison since it has no special characters.
            if(!sharedPreferences.getString("TOKEN", "NNNOOO").matches("NNNOOO")){
                params.put("token",sharedPreferences.getString("TOKEN", "NNNOOO"));
            }
            params.put("udid", android_id);
            params.put("platform", "android");
            try {
                params.put("appTZ",tz.getDisplayName());
                params.put("appTZOffset",tz.getRawOffset()/1000);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                PackageInfo pi = cntx.getPackageManager().getPackageInfo(cntx.getPackageName(), 0);

                params.put("version",pi.versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }


            Gson gson = new Gson();

            String baseUrl = cntx.getString(R.string.appAPIUrl);
            if(devSharedPreferences.getInt("IS_DEVELOPER", 0)==1){
                baseUrl = cntx.getString(R.string.appAPIUrlLocal);
            }

            String requestUrl = baseUrl+url;
            if(url.contains(baseUrl))
                requestUrl = url;
            if(params.length() > 0) {
                // The comparison is case-sensitive, so "get" goes to the multipart branch.
                if(method.equals("GET")) {
                    // GET sends the parameters as query parameters
                    HttpUrl.Builder urlBuilder = HttpUrl.parse(requestUrl).newBuilder();

                    if (method.equals("GET")) {
                        for (Iterator<String> iter = params.keys(); iter.hasNext(); ) {
                            String key = iter.next();
                            try {
                                // String.valueOf turns non-string values, such as the integer
                                // version code or an offset like 19800, into text.
                                Object value = params.get(key);
                                urlBuilder.addQueryParameter(key, String.valueOf(value));
                            } catch (JSONException e) {
                            }
                        }
                    }

                    // Building the URL percent-encodes each query value, so spaces or "&" inside a
                    // parameter cannot break the query string.
                    String requestUrl2 = urlBuilder.build().toString();

                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(requestUrl2);
                    requestBuilder.method(method, (RequestBody) null);

                    request = requestBuilder.build();
                    // The query carries the token, so only the address before it is logged.
                    Log.d(TAG, "formSubmit: " + requestUrl);
                }
                else{
                    MultipartBody.Builder requestBody = new MultipartBody.Builder();
                    requestBody.setType(MultipartBody.FORM);
                    for (Iterator<String> iter = params.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        try {
                            Object value = params.get(key);
                            // Each value becomes a text part, numbers included, so the server
                            // receives every field as a string.
                            requestBody.addFormDataPart(key, String.valueOf(value));
                        } catch (JSONException e) {
                        }
                    }

                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(requestUrl);
                    requestBuilder.method(method, requestBody.build());

                    request = requestBuilder.build();
                    Log.d(TAG, "formSubmit:1 " + request);
                }

            }
            else{
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(requestUrl);
                requestBuilder.method(method, (RequestBody) null);

                request = requestBuilder.build();
            }

            Log.d(TAG,"url::"+url);
            // Logs only the address without any query string, so the GET branch's token does not
            // appear here.
            Log.d(TAG,"request::"+request.method()+" "+requestUrl);

            mCall = client.newCall(request);

        }

        return mCall;

    }

    /**
     * Builds a call against appAPIUrl only. Non-empty params are always sent as a URL-encoded POST
     * form with a token added, the literal default included. Empty params are POSTed with just the
     * stored token when there is one, and otherwise sent as a plain request with no body.
     */
    public Call getCall(Context cntx, String url, JSONObject params) throws JSONException {

        connection = new NetworkConnectivity(cntx);

        Call mCall = null;

        Request request = null;

        if (connection.isNetworkAvailable()) {

            String baseUrl = cntx.getString(R.string.appAPIUrl);

            String requestUrl = baseUrl+url;
            if(url.contains(baseUrl))
                requestUrl = url;

            if(params.length() > 0){
                sharedPreferences = cntx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                devSharedPreferences = cntx.getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);

                params.put("token",sharedPreferences.getString("TOKEN", "NNNOOO"));

                FormBody.Builder formBuilder = new FormBody.Builder();
                for (Iterator<String> iter = params.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    // Unlike the other methods, no udid, platform, version or time zone fields are
                    // added here; only the caller's keys and the token are sent.
                    formBuilder.add(key, params.getString(key));
                }

                FormBody formBody = formBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(requestUrl);
                requestBuilder.post(formBody);

                request = requestBuilder.build();

            }else{
                sharedPreferences = cntx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                devSharedPreferences = cntx.getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);

                if(!sharedPreferences.getString("TOKEN", "NNNOOO").matches("NNNOOO")){
                    params.put("token",sharedPreferences.getString("TOKEN", "NNNOOO"));


                    FormBody.Builder formBuilder = new FormBody.Builder();
                    for (Iterator<String> iter = params.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        formBuilder.add(key, params.getString(key));
                    }

                    FormBody formBody = formBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(requestUrl);
                    requestBuilder.post(formBody);

                    request = requestBuilder.build();


                }
                else{
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(requestUrl);

                    // No method is set, so the builder's default of GET applies.
                    request = requestBuilder.build();
                }
            }

            // Each branch above assigns request, so it is set by the time the Call is created.
            mCall = client.newCall(request);

        }

        return mCall;
    }

    public String getReturnString() {
        return returnString;
    }

    public void setReturnString(String returnString) {
        this.returnString = returnString;
    }
}
