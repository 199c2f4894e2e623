/*
 * Pulls service requests from the server, maps each entry to a ServiceRequest marked with sync 1,
 * and stores the batch through Database. The caller builds an instance with a Context and then
 * calls getServiceRequest with a Handler; run only changes thread priority. A saved server time in
 * USER_PREFERENCES links one call to the next: it is sent as "after" when it is above zero. It is
 * replaced by the reply's "time" only after a successful reply has been parsed and stored. Results
 * come back asynchronously as Message codes on the Handler, sent from OkHttp's callback thread.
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
import com.jalrerex.noahmembers.models.ServiceRequest;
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
 * Fetches service requests from "services", writes them through Database.addServiceRequestList and
 * reports to the caller's Handler: 200 after a successful response (also when "data" is empty),
 * 400 on network or parse failure and other failed statuses, 403 with "logout" for code "0002".
 * Between calls it keeps the server's "time" in LAST_SERVICE_REQUEST_GET_CALL so later
 * calls can ask only for newer rows.
 */
public class ServiceRequestSync  implements Runnable{

    /**
     * The same preference file that PrayersWarriorsSync uses, so its logout clear also resets this
     * class's saved time.
     */
    private static final String PREF_NAME              = "USER_PREFERENCES";
    private static final String TAG = ServiceRequestSync.class.getSimpleName();
    /**
     * Holds LAST_SERVICE_REQUEST_GET_CALL between calls and across app restarts until it is
     * cleared.
     */
    SharedPreferences sharedPreferences;

    /**
     * Used here only to format log output.
     */
    Gson gson = new Gson();
    /**
     * Builds the OkHttp Call; when it returns null, the caller gets a 400 at once.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Writes the saved time after each successful reply; a fresh editor replaces it before the
     * logout clear.
     */
    SharedPreferences.Editor editor ;
    private  Context context;


    // Constructor
    public ServiceRequestSync(Context context){
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(
                PREF_NAME, 0);
        this.editor = sharedPreferences.edit();
        // Database is initialised here and again at the start of each fetch and before the store.
        Database.initiate(context);
    }

    /**
     * Only sets the current thread to background priority; no request runs until getServiceRequest
     * is called.
     */
    @Override
    public void run() {
        //set the priority of the Thread
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

    }


    /**
     * Starts one asynchronous fetch and returns at once; the Handler later gets 200, 400 or 403
     * from the OkHttp callback thread through sendToTarget.
     */
    public void getServiceRequest(final Handler serviceRequestHandler){
        Log.d(TAG+":ServiceRequest","getServiceRequest");

        JSONObject formBody = new JSONObject();

        try {
            Database.initiate(context);
            // A missing key reads as 0, which means no sync has succeeded since install or since
            // the last logout clear.
            final long time = sharedPreferences.getLong("LAST_SERVICE_REQUEST_GET_CALL",0);
            Log.d(TAG,"Last ServiceRequest Updated Time => "+time);
            // With time 0 the body stays empty, so the first call after install or logout sends no
            // "after" filter.
            if(time>0){
                formBody.put("after",time);
            }
            // The "after" value, when present, travels in the body given to formSubmit with method
            // GET.
            Call call =dbHelper.formSubmit(context, "services",  formBody, "GET");
            if(call!=null){
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure sends 400 and leaves the saved time unchanged, so
                        // the next call asks from the same point.
                        call.cancel();
                        Message message = serviceRequestHandler.obtainMessage();
                        message.what = 400;
                        message.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call,  Response response) throws IOException {
                        String mMessage = null;
                        try {
                            // string() reads the whole body once, so the text is kept in mMessage
                            // for the log line and the parse.
                            mMessage =  response.body().string();
                            Log.d(TAG+":ServiceRequest",mMessage);
                            response.body().close();

                            JSONObject json = new JSONObject(mMessage);
                            // Only the exact word "success" passes this regex match; a missing
                            // status key throws and leads to 400.
                            if(json.getString("status").matches("success")) {
                                Database.initiate(context);
                                // data is required even on success; if it is missing, the reply
                                // becomes 400 and the time is not advanced.
                                JSONArray jsonArray = json.getJSONArray("data");

                                Log.d(TAG+":ServiceRequest","dataarray"+gson.toJson(mMessage));
                                // An empty array stores nothing, but the time is still saved below
                                // and 200 is still sent.
                                if (jsonArray.length() > 0) {

                                    List<ServiceRequest> serviceRequestList = new ArrayList<ServiceRequest>();
                                    for(int index=0;index < jsonArray.length(); index++) {
                                        // getJSONObject throws instead of returning null when an
                                        // entry is not an object, so one bad entry fails the whole
                                        // batch with 400 and nothing is stored.
                                        if (jsonArray.getJSONObject(index) != null) {
                                            JSONObject jsonObjectData = jsonArray.getJSONObject(index);
                                            ServiceRequest serviceRequest = new ServiceRequest();
                                            // id is the only field every entry must have; without
                                            // it getInt throws and the reply becomes 400.
                                            serviceRequest.setId(jsonObjectData.getInt("id"));
                                            // Every row built from a server reply gets sync 1
                                            // before it reaches Database.
                                            serviceRequest.setSync(1);
                                            // Numeric fields are set only when the key exists and
                                            // is not JSON null; otherwise the model default stays.
                                            if(jsonObjectData.has("ministryId") && !jsonObjectData.isNull("ministryId")){
                                                serviceRequest.setMinistryId(jsonObjectData.getInt("ministryId"));
                                            }
                                            if(jsonObjectData.has("serviceType") && !jsonObjectData.isNull("serviceType")){
                                                serviceRequest.setServiceType(jsonObjectData.getInt("serviceType"));
                                            }
                                            // Text fields also need a non-empty value; an empty
                                            // string leaves the field unset rather than storing
                                            // "".
                                            if(jsonObjectData.has("serviceDate") && !jsonObjectData.isNull("serviceDate") && !jsonObjectData.getString("serviceDate").equals("") && !(jsonObjectData.getString("serviceDate") == null)){
                                                serviceRequest.setServiceDate(jsonObjectData.getString("serviceDate"));
                                            }
                                            // The three member id and name pairs are read
                                            // separately, so an entry may fill some slots and
                                            // leave others at their defaults.
                                            if(jsonObjectData.has("memberId1") && !jsonObjectData.isNull("memberId1")){
                                                serviceRequest.setMemberId1(jsonObjectData.getInt("memberId1"));
                                            }
                                            if(jsonObjectData.has("memberName1") && !jsonObjectData.isNull("memberName1") && !jsonObjectData.getString("memberName1").equals("") && !(jsonObjectData.getString("memberName1") == null)){
                                                serviceRequest.setMemberName1(jsonObjectData.getString("memberName1"));
                                            }
                                            if(jsonObjectData.has("memberId2") && !jsonObjectData.isNull("memberId2")){
                                                serviceRequest.setMemberId2(jsonObjectData.getInt("memberId2"));
                                            }
                                            if(jsonObjectData.has("memberName2") && !jsonObjectData.isNull("memberName2") && !jsonObjectData.getString("memberName2").equals("") && !(jsonObjectData.getString("memberName2") == null)){
                                                serviceRequest.setMemberName2(jsonObjectData.getString("memberName2"));
                                            }
                                            if(jsonObjectData.has("memberId3") && !jsonObjectData.isNull("memberId3")){
                                                serviceRequest.setMemberId3(jsonObjectData.getInt("memberId3"));
                                            }
                                            if(jsonObjectData.has("memberName3") && !jsonObjectData.isNull("memberName3") && !jsonObjectData.getString("memberName3").equals("") && !(jsonObjectData.getString("memberName3") == null)){
                                                serviceRequest.setMemberName3(jsonObjectData.getString("memberName3"));
                                            }
                                            if(jsonObjectData.has("targetEmployeeId") && !jsonObjectData.isNull("targetEmployeeId")){
                                                serviceRequest.setTargetEmployeeId(jsonObjectData.getInt("targetEmployeeId"));
                                            }
                                            // locationData is kept as whatever text the server
                                            // sent; getString turns a nested object into its JSON
                                            // text.
                                            if(jsonObjectData.has("locationData") && !jsonObjectData.isNull("locationData") && !jsonObjectData.getString("locationData").equals("") && !(jsonObjectData.getString("locationData") == null)){
                                                serviceRequest.setLocationData(jsonObjectData.getString("locationData"));
                                            }
                                            if(jsonObjectData.has("googleLocationId") && !jsonObjectData.isNull("googleLocationId") && !jsonObjectData.getString("googleLocationId").equals("") && !(jsonObjectData.getString("googleLocationId") == null)){
                                                serviceRequest.setGoogleLocationId(jsonObjectData.getString("googleLocationId"));
                                            }
                                            if(jsonObjectData.has("vehicle") && !jsonObjectData.isNull("vehicle") && !jsonObjectData.getString("vehicle").equals("") && !(jsonObjectData.getString("vehicle") == null)){
                                                serviceRequest.setVehicle(jsonObjectData.getString("vehicle"));
                                            }
                                            if(jsonObjectData.has("createdBy") && !jsonObjectData.isNull("createdBy")){
                                                serviceRequest.setCreatedBy(jsonObjectData.getInt("createdBy"));
                                            }
                                            if(jsonObjectData.has("createdOn") && !jsonObjectData.isNull("createdOn") && !jsonObjectData.getString("createdOn").equals("") && !(jsonObjectData.getString("createdOn") == null)){
                                                serviceRequest.setCreatedOn(jsonObjectData.getString("createdOn"));
                                            }
                                            if(jsonObjectData.has("updatedBy") && !jsonObjectData.isNull("updatedBy")){
                                                serviceRequest.setUpdatedBy(jsonObjectData.getInt("updatedBy"));
                                            }
                                            if(jsonObjectData.has("updatedOn") && !jsonObjectData.isNull("updatedOn") && !jsonObjectData.getString("updatedOn").equals("") && !(jsonObjectData.getString("updatedOn") == null)){
                                                serviceRequest.setUpdatedOn(jsonObjectData.getString("updatedOn"));
                                            }
                                            if(jsonObjectData.has("archived") && !jsonObjectData.isNull("archived")){
                                                serviceRequest.setArchived(jsonObjectData.getInt("archived"));
                                            }
                                            if(jsonObjectData.has("archivedBy") && !jsonObjectData.isNull("archivedBy")){
                                                serviceRequest.setArchivedBy(jsonObjectData.getInt("archivedBy"));
                                            }
                                            if(jsonObjectData.has("archivedOn") && !jsonObjectData.isNull("archivedOn") && !jsonObjectData.getString("archivedOn").equals("") && !(jsonObjectData.getString("archivedOn") == null)){
                                                serviceRequest.setArchivedOn(jsonObjectData.getString("archivedOn"));
                                            }
                                            // If employee_info is a nested object, getString
                                            // returns its JSON text, so it is stored as a string;
                                            // an empty object "{}" still passes the non-empty
                                            // check.
                                            if(jsonObjectData.has("employee_info") && !jsonObjectData.isNull("employee_info") && !jsonObjectData.getString("employee_info").equals("") && !(jsonObjectData.getString("employee_info") == null)){
                                                serviceRequest.setEmployeeInfo(jsonObjectData.getString("employee_info"));
                                            }
                                            if(jsonObjectData.has("serviceTypeText") && !jsonObjectData.isNull("serviceTypeText") && !jsonObjectData.getString("serviceTypeText").equals("") && !(jsonObjectData.getString("serviceTypeText") == null)){
                                                serviceRequest.setServiceTypeText(jsonObjectData.getString("serviceTypeText"));
                                            }
                                            if(jsonObjectData.has("zoomLink") && !jsonObjectData.isNull("zoomLink") && !jsonObjectData.getString("zoomLink").equals("") && !(jsonObjectData.getString("zoomLink") == null)){
                                                serviceRequest.setZoomLink(jsonObjectData.getString("zoomLink"));
                                            }
                                            // The key names and setter names differ here:
                                            // zoomMeetingPassword goes to setZoomMeetingPswd and
                                            // zoomMeetingId to setGetZoomMeetingId.
                                            if(jsonObjectData.has("zoomMeetingPassword") && !jsonObjectData.isNull("zoomMeetingPassword") && !jsonObjectData.getString("zoomMeetingPassword").equals("") && !(jsonObjectData.getString("zoomMeetingPassword") == null)){
                                                serviceRequest.setZoomMeetingPswd(jsonObjectData.getString("zoomMeetingPassword"));
                                            }
                                            if(jsonObjectData.has("zoomMeetingId") && !jsonObjectData.isNull("zoomMeetingId") && !jsonObjectData.getString("zoomMeetingId").equals("") && !(jsonObjectData.getString("zoomMeetingId") == null)){
                                                serviceRequest.setGetZoomMeetingId(jsonObjectData.getString("zoomMeetingId"));
                                            }
                                            // Entries keep the order of the data array.
                                            serviceRequestList.add(serviceRequest);
                                            Log.d(TAG,"serviceRequestList => "+serviceRequestList.size());
                                        }

                                    }
                                    // The batch goes to Database.addServiceRequestList in one
                                    // call, after every entry has parsed.
                                    if (serviceRequestList.size() > 0) {
                                        Log.d(TAG,"serviceRequestList.size()=> "+serviceRequestList.size());

                                        Database.addServiceRequestList(serviceRequestList);
                                    }
                                }

                                // The time is saved only after the rows are stored, so a parse
                                // error in data keeps the old value and the next call asks again
                                // from it. Example: a saved 0 sends no "after"; a reply with time
                                // 1000 saves 1000, so the next call sends after=1000; a reply
                                // without time keeps the old value.
                                if(json.has("time")){
                                    // getLong throws if time is not numeric, which turns an
                                    // otherwise stored reply into a 400 without advancing the
                                    // time.
                                    editor.putLong("LAST_SERVICE_REQUEST_GET_CALL",json.getLong("time"));
                                    // commit writes the value at once on this callback thread,
                                    // before the 200 is sent.
                                    editor.commit();
                                    editor.apply();
                                }

                                // 200 means success whether or not any rows came back.
                                Message message = serviceRequestHandler.obtainMessage();
                                message.what = 200;
                                message.sendToTarget();
                            }else{
                                // A failed status must carry a code key; without it getString
                                // throws and the catch below sends 400.
                                if(json.getString("code").matches("0002")){
                                    // A fresh editor replaces the field before the clear, which
                                    // also drops LAST_SERVICE_REQUEST_GET_CALL, so the first call
                                    // after logging in again sends no "after".
                                    editor = sharedPreferences.edit();
                                    editor.clear();
                                    editor.apply();

                                    // The caller learns of the logout from a 403 whose bundle
                                    // holds "logout".
                                    Message message = serviceRequestHandler.obtainMessage();
                                    message.what = 403;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", "logout");
                                    message.setData(bundle);
                                    message.sendToTarget();

                                }else{
                                    // Any other failure code gets a plain 400, and the saved time
                                    // stays as it was.
                                    Message message = serviceRequestHandler.obtainMessage();
                                    message.what = 400;
                                    message.sendToTarget();
                                }

                            }
                        }  catch (JSONException e) {
                            // Malformed JSON or a missing required key ends here; the rows built
                            // so far are dropped and the time is not advanced.
                            Message message = serviceRequestHandler.obtainMessage();
                            message.what = 400;
                            message.sendToTarget();
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                // With no Call there is no callback, so the 400 is sent at once on the calling
                // thread.
                Message message = serviceRequestHandler.obtainMessage();
                message.what = 400;
                message.sendToTarget();
            }
        } catch (JSONException e){
            // Errors while putting "after" into the body or building the call are caught in these
            // two handlers, and each sends 400.
            Message message = serviceRequestHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            Message message = serviceRequestHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
            e.printStackTrace();
        }
    }
}
