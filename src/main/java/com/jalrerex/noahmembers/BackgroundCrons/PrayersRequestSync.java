/*
 * Fetches prayer requests from the "member/prayerRequests" endpoint, replaces the local
 * prayerRequests table with them and reports the outcome to a Handler. getPrayerRequest sends the
 * stored LAST_PRAYER_REQUEST_GET_CALL time as "after" when it is positive, along with the
 * myRequests flag. It parses the reply on OkHttp's callback thread. The codes are 200 when rows
 * are replaced, 201 for success with an empty list, 400 for failure, and 403 with a "logout"
 * message for server code 0002.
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
import com.jalrerex.noahmembers.models.PrayerRequestModel;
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

public class PrayersRequestSync implements Runnable {
  private static final String TAG = PrayersRequestSync.class.getSimpleName();
  private static final String PREF_NAME = "USER_PREFERENCES";

  SharedPreferences sharedPreferences;
  SharedPreferences.Editor editor;
  Gson gson = new Gson();
  private Context context;
  ZDBHelper dbHelper = new ZDBHelper();

  public PrayersRequestSync(Context context) {
    this.context = context;
    sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    editor = sharedPreferences.edit();
    Database.initiate(context);
  }

  /**
   * myPrayerRequest is passed through unchanged as "myRequests". The method returns at once and
   * the result arrives later as a Message. If building the request throws or formSubmit yields
   * null, 400 is sent before returning.
   */
  public void getPrayerRequest(final Handler prayerRequestHandler, int myPrayerRequest) {
    Log.d(TAG, "GETTING THREADS");
    JSONObject object = new JSONObject();

    try {
      Database.initiate(context);

      // An absent key reads as 0, which leaves "after" out of the request.
      long lastGetTimeStamp = sharedPreferences.getLong("LAST_PRAYER_REQUEST_GET_CALL", 0);
      Log.d(TAG, "Last Prayer Updated Time => " + lastGetTimeStamp);
      if (lastGetTimeStamp > 0) {
        object.put("after", lastGetTimeStamp);
      }

      object.put("myRequests", myPrayerRequest);

      Call call = dbHelper.formSubmit(context, "member/prayerRequests", object, "GET");
      if(call != null) {
        call.enqueue(new Callback() {
          @Override
          public void onFailure(Call call, IOException e) {
            // A network or I/O failure sends 400 and leaves the table as it was.
            call.cancel();

            Message message = prayerRequestHandler.obtainMessage();
            message.what = 400;
            message.sendToTarget();
          }

          @Override
          public void onResponse(Call call, Response response) throws IOException {
            String result = response.body().string();
            Log.d(TAG, result);

            response.body().close();
            try {
              Message message;
              JSONObject jsonObject = new JSONObject(result);
              // Only a status of exactly "success" takes this branch; everything else goes to the
              // error handling below.
              if (jsonObject.getString("status").matches("success")) {
                Database.initiate(context);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() > 0) {
                  List<PrayerRequestModel> prayerRequestModelList = new ArrayList<>();
                  for(int i = 0; i < jsonArray.length(); i++){
                    if(jsonArray.getJSONObject(i) != null){
                      JSONObject object1 = jsonArray.getJSONObject(i);
                      PrayerRequestModel data = new PrayerRequestModel();
                      // id is unguarded, so a missing or non-numeric id throws JSONException. That
                      // happens before the table is cleared, so the old rows survive.
                      data.setId(object1.getInt("id"));

                      if(object1.has("content") && !object1.isNull("content") && !object1.getString("content").equals("") && object1.getString("content") != null){
                        data.setContent(object1.getString("content"));
                      }

                      // Numeric fields here are checked only for presence and null. An empty
                      // string or other non-numeric text makes getInt throw, and the whole
                      // response becomes a 400.
                      if(object1.has("ministryId") && !object1.isNull("ministryId")){
                        data.setMinistryId(object1.getInt("ministryId"));
                      }

                      if(object1.has("memberId") && !object1.isNull("memberId")){
                        data.setMemberId(object1.getInt("memberId"));
                      }

                      JSONObject memberInfoObject = new JSONObject();

                      // member_info is parsed in its own try. A missing or malformed object only
                      // leaves the member name unset, and the row is still kept.
                      try {
                        memberInfoObject= object1.getJSONObject("member_info");

                        if((memberInfoObject.has("firstName")) && (!memberInfoObject.isNull("firstName")) && (!memberInfoObject.getString("firstName").equals(""))) {
                          data.setMemberName(memberInfoObject.getString("firstName"));
                        }

                      } catch (Exception e){
                        e.printStackTrace();
                      }

                      if(object1.has("prayerCount") && !object1.isNull("prayerCount")){
                        data.setPrayerCount(object1.getInt("prayerCount"));
                      }

                      if(object1.has("urgentCount") && !object1.isNull("urgentCount")){
                        data.setUrgentCount(object1.getInt("urgentCount"));
                      }

                      if(object1.has("reportedCount") && !object1.isNull("reportedCount")){
                        data.setReportedCount(object1.getInt("reportedCount"));
                      }

                      if(object1.has("createdBy") && !object1.isNull("createdBy")){
                        data.setCreatedBy(object1.getInt("createdBy"));
                      }

                      if(object1.has("updatedBy") && !object1.isNull("updatedBy")){
                        data.setUpdatedBy(object1.getInt("updatedBy"));
                      }

                      if(object1.has("createdOn") && !object1.isNull("createdOn") && !object1.getString("createdOn").equals("") && object1.getString("createdOn") != null){
                        data.setCreatedOn(object1.getString("createdOn"));
                      }

                      if(object1.has("updatedOn") && !object1.isNull("updatedOn") && !object1.getString("updatedOn").equals("") && object1.getString("updatedOn") != null){
                        data.setUpdatedOn(object1.getString("updatedOn"));
                      }

                      if(object1.has("isArchived") && !object1.isNull("isArchived")){
                        data.setIsArchived(object1.getInt("isArchived"));
                      }

                      if(object1.has("closed") && !object1.isNull("closed")){
                        data.setClosed(object1.getInt("closed"));
                      }

                      if(object1.has("closedBy") && !object1.isNull("closedBy")){
                        data.setClosedBy(object1.getInt("closedBy"));
                      }

                      if(object1.has("closedOn") && !object1.isNull("closedOn") && !object1.getString("closedOn").equals("") && object1.getString("closedOn") != null){
                        data.setClosedOn(object1.getString("closedOn"));
                      }

                      if(object1.has("isApproved") && !object1.isNull("isApproved")){
                        data.setIsApproved(object1.getInt("isApproved"));
                      }

                      if(object1.has("type") && !object1.isNull("type")){
                        data.setType(object1.getInt("type"));
                      }

                      prayerRequestModelList.add(data);
                      // Each parsed model is logged as JSON through Gson.
                      Log.d(TAG, gson.toJson(data));
                    }
                  }

                  // The table is cleared only after the whole array has parsed, and is then
                  // refilled, so it holds exactly this one response. When "after" was sent, any
                  // older rows the server did not return are dropped.
                  Database.deleteQuery("prayerRequests", "1=1");
                  if (prayerRequestModelList.size() > 0) {
                    Database.addPrayerRequests(prayerRequestModelList);
                  }
                  message = prayerRequestHandler.obtainMessage();
                  message.what = 200;
                } else {
                  // An empty "data" array reports 201 and leaves the existing table as it was.
                  message = prayerRequestHandler.obtainMessage();
                  message.what = 201;
                }
              } else {
                // Code 0002 clears every USER_PREFERENCES entry and sends 403 with message
                // "logout"; any other code gives 400.
                if (jsonObject.getString("code").matches("0002")) {
                  editor = sharedPreferences.edit();
                  editor.clear();
                  editor.apply();
                  message = prayerRequestHandler.obtainMessage();
                  message.what = 403;
                  Bundle bundle = new Bundle();
                  bundle.putString("message", "logout");
                  message.setData(bundle);
                } else {
                  message = prayerRequestHandler.obtainMessage();
                  message.what = 400;
                }
              }
              message.sendToTarget();
            } catch (JSONException e) {
              // Malformed JSON or a missing "status", "data" or "code" key ends as 400 before the
              // table is touched.
              Message message = prayerRequestHandler.obtainMessage();
              message.what = 400;
              message.sendToTarget();
              e.printStackTrace();
            }
          }
        });

      } else {
        Message message = prayerRequestHandler.obtainMessage();
        message.what = 400;
        message.sendToTarget();
      }
    } catch (JSONException e) {
      // Failures while building the request or calling formSubmit are reported as 400 on the
      // caller's thread.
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

  @Override
  public void run() {
    // Lowers the current thread's priority to background; the fetching itself is done by
    // getPrayerRequest.
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
  }
}
