/*
 * Pulls event records from a server endpoint in increments, turns each JSON record into an Events
 * model, saves the batch through Database, and reports the outcome to the caller's Handler as a
 * Message code. The constructor opens the private preferences file and prepares Database. getEvent
 * reads the last sync time from the key LAST_EVENT_GET_CALL, sends it as "after", and queues the
 * request without waiting. On a success status it stores the parsed events and saves the server's
 * "time" as the next sync point. The Handler gets 200 on success, 403 with a "logout" bundle after
 * the preferences are cleared, and 400 for every other outcome.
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
import com.jalrerex.noahmembers.models.Events;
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
 * The preferences, editor, Gson and helper set up here are shared by getEvent and its asynchronous
 * callback, so the callback reads and writes the same preference file that the request was built
 * from.
 */
public class EventSync implements Runnable{
    private static final String TAG = EventSync.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * The same editor is written from the network callback on success, and it is replaced by a
     * fresh edit() in the 0002 branch before clearing.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    private Context context;
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * A Context is required because both the preferences lookup and Database.initiate need it, and
     * getEvent reuses that same context inside the callback.
     */
    public EventSync(Context context){
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Database.initiate(context);
    }

    /**
     * Returns straight after queuing the request; the result arrives later only as a Message on
     * newHandler, so callers must wait for its what code (200, 400 or 403) instead of checking a
     * return value.
     */
    public void getEvent(final Handler newHandler) {
        Log.d(TAG, "getEvent");
        final JSONObject objectForm = new JSONObject();

        try {
            // Database.initiate is called again on each getEvent and again inside the success
            // path, so a sync works even if the constructor's call happened under a different
            // state.
            Database.initiate(context);
            // The default of 0 covers a first run and the state after the 0002 branch has cleared
            // the preferences; in both cases no "after" value is sent, so the server is asked for
            // the full list.
            long lastUpdatedTime = sharedPreferences.getLong("LAST_EVENT_GET_CALL", 0);
            Log.d(TAG, "Last getEvent Updated Time => "+lastUpdatedTime);

            // Only a positive stored time narrows the request: a stored 1500 makes the form
            // {"after":1500}, while 0 leaves the form empty.
            if(lastUpdatedTime>0) {
                objectForm.put("after", lastUpdatedTime);
            }

            // The request goes to the "events" path as a GET with the form above; a null Call is
            // treated as a failure further down.
            Call call = dbHelper.formSubmit(context, "events", objectForm, "GET");

            if(call!=null){
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        Message message = newHandler.obtainMessage();
                        message.what = 400;
                        message.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String serverResponse;
                        try {
                            // The body can be read only once, so it is captured into a String
                            // here; a read error is reported as 400 and the method returns before
                            // any parsing.
                            serverResponse = response.body().string();
                        } catch (IOException e) {
                            Message message = newHandler.obtainMessage();
                            message.what = 400;
                            message.sendToTarget();
                            e.printStackTrace();
                            return;
                        }
                        Log.d(TAG, serverResponse);
                        response.body().close();
                        try {
                            JSONObject responseObject = new JSONObject(serverResponse);
                            // String.matches tests the whole string, so with this plain literal it
                            // acts as exact equality. A missing "status" key throws JSONException,
                            // which the catch below turns into 400.
                            if (responseObject.getString("status").matches("success")) {
                                Database.initiate(context);
                                // A response marked success but with no "data" array throws here,
                                // so nothing is stored, the sync time is not saved, and 400 is
                                // sent.
                                JSONArray dataArray = responseObject.getJSONArray("data");
                                Log.d(TAG, "dataarray" + gson.toJson(serverResponse));

                                // An empty array skips storing, but the code below still saves
                                // "time" and sends 200.
                                if (dataArray.length()>0) {
                                    List<Events> eventsList = new ArrayList<>();

                                    for (int i = 0; i < dataArray.length(); i++) {
                                        // getJSONObject throws rather than returning null when an
                                        // element is not an object, so one bad element aborts the
                                        // whole batch before anything is stored.
                                        if (dataArray.getJSONObject(i) != null) {
                                            JSONObject dataObject = dataArray.getJSONObject(i);
                                            Events event = new Events();
                                            // "id" is the only required field; a record without it
                                            // throws and fails the whole response with 400.
                                            event.setId(dataObject.getInt("id"));
                                            // Every record built here gets sync 1, whatever the
                                            // server sent.
                                            event.setSync(1);

                                            // Text fields are set only when the key is present,
                                            // not JSON null, and not an empty string; otherwise
                                            // the setter is not called and the model keeps its
                                            // default. org.json's getString also returns text for
                                            // numbers, so a numeric name is stored as its digits.
                                            if (dataObject.has("name") && !dataObject.isNull("name") && !dataObject.getString("name").equals("") && dataObject.getString("name") != null) {
                                                event.setName(dataObject.getString("name"));
                                            }

                                            if (dataObject.has("description") && !dataObject.isNull("description") && !dataObject.getString("description").equals("") && dataObject.getString("description") != null) {
                                                event.setDescription(dataObject.getString("description"));
                                            }

                                            if (dataObject.has("eventType") && !dataObject.isNull("eventType") && !dataObject.getString("eventType").equals("") && dataObject.getString("eventType") != null) {
                                                event.setEventType(dataObject.getString("eventType"));
                                            }

                                            // Unlike most text fields, eventValue skips the
                                            // empty-string test, so "" is stored as given.
                                            if (dataObject.has("eventValue") && !dataObject.isNull("eventValue")) {
                                                event.setEventValue(dataObject.getString("eventValue"));
                                            }

                                            if (dataObject.has("locationId") && !dataObject.isNull("locationId") && !dataObject.getString("locationId").equals("") && dataObject.getString("locationId") != null) {
                                                event.setLocationId(dataObject.getString("locationId"));
                                            }

                                            if (dataObject.has("locationAddress") && !dataObject.isNull("locationAddress") && !dataObject.getString("locationAddress").equals("") && dataObject.getString("locationAddress") != null) {
                                                event.setLocationAdress(dataObject.getString("locationAddress"));
                                            }

                                            if (dataObject.has("locationName") && !dataObject.isNull("locationName") && !dataObject.getString("locationName").equals("") && dataObject.getString("locationName") != null) {
                                                event.setLocationName(dataObject.getString("locationName"));
                                            }

                                            if (dataObject.has("locationLat") && !dataObject.isNull("locationLat") && !dataObject.getString("locationLat").equals("") && dataObject.getString("locationLat") != null) {
                                                event.setLocationLat(dataObject.getString("locationLat"));
                                            }

                                            if (dataObject.has("locationLon") && !dataObject.isNull("locationLon") && !dataObject.getString("locationLon").equals("") && dataObject.getString("locationLon") != null) {
                                                event.setLocationLon(dataObject.getString("locationLon"));
                                            }

                                            if (dataObject.has("startTime") && !dataObject.isNull("startTime") && !dataObject.getString("startTime").equals("") && dataObject.getString("startTime") != null) {
                                                event.setEventStartTime(dataObject.getString("startTime"));
                                            }

                                            if (dataObject.has("endTime") && !dataObject.isNull("endTime") && !dataObject.getString("endTime").equals("") && dataObject.getString("endTime") != null) {
                                                event.setEventEndTime(dataObject.getString("endTime"));
                                            }

                                            if (dataObject.has("terms") && !dataObject.isNull("terms") && !dataObject.getString("terms").equals("") && dataObject.getString("terms") != null) {
                                                event.setTerms(dataObject.getString("terms"));
                                            }

                                            if (dataObject.has("translation") && !dataObject.isNull("translation") && !dataObject.getString("translation").equals("") && dataObject.getString("translation") != null) {
                                                event.setTranslation(dataObject.getString("translation"));
                                            }

                                            // Integer fields check only presence and non-null.
                                            // getInt accepts numbers and numeric strings such as
                                            // "7", but a value like "" or "abc" throws and fails
                                            // the whole response.
                                            if (dataObject.has("createdBy") && !dataObject.isNull("createdBy")) {
                                                event.setCreatedBy(dataObject.getInt("createdBy"));
                                            }

                                            if (dataObject.has("updatedBy") && !dataObject.isNull("updatedBy")) {
                                                event.setUpdatedBy(dataObject.getInt("updatedBy"));
                                            }

                                            if (dataObject.has("created") && !dataObject.isNull("created") && !dataObject.getString("created").equals("") && dataObject.getString("created") != null) {
                                                event.setCreatedAt(dataObject.getString("created"));
                                            }

                                            if (dataObject.has("updated") && !dataObject.isNull("updated") && !dataObject.getString("updated").equals("") && dataObject.getString("updated") != null) {
                                                event.setUpdatedAt(dataObject.getString("updated"));
                                            }

                                            if (dataObject.has("photo") && !dataObject.isNull("photo") && !dataObject.getString("photo").equals("") && dataObject.getString("photo") != null) {
                                                event.setImageUrl(dataObject.getString("photo"));
                                            }

                                            // isArchived is the one integer field also guarded
                                            // against an empty string, so "" is skipped here
                                            // instead of throwing in getInt.
                                            if (dataObject.has("isArchived") && !dataObject.isNull("isArchived") && !dataObject.getString("isArchived").equals("") && dataObject.getString("isArchived") != null) {
                                                event.setArchived(dataObject.getInt("isArchived"));
                                            }

                                            // The isInvisible value is passed through unchanged to
                                            // setVisibleTo.
                                            if (dataObject.has("isInvisible") && !dataObject.isNull("isInvisible")) {
                                                event.setVisibleTo(dataObject.getInt("isInvisible"));
                                            }

                                            if (dataObject.has("availableFor") && !dataObject.isNull("availableFor")) {
                                                event.setAvailableFor(dataObject.getInt("availableFor"));
                                            }

                                            if (dataObject.has("passFeeType") && !dataObject.isNull("passFeeType")) {
                                                event.setPassFeeType(dataObject.getInt("passFeeType"));
                                            }

                                            if (dataObject.has("passRequired") && !dataObject.isNull("passRequired")) {
                                                event.setPassRequired(dataObject.getInt("passRequired"));
                                            }

                                            if (dataObject.has("feesForPartners") && !dataObject.isNull("feesForPartners")) {
                                                // Fee fields have no empty-string check; prefixing
                                                // "" has no effect on the String that getString
                                                // already returns, so a numeric fee such as 25 is
                                                // stored as "25".
                                                event.setFeesForPartners("" + dataObject.getString("feesForPartners"));
                                            }

                                            if (dataObject.has("feesForNonPartners") && !dataObject.isNull("feesForNonPartners")) {
                                                event.setFeesForNonPartners("" + dataObject.getString("feesForNonPartners"));
                                            }

                                            if (dataObject.has("feesInUSDForPartners") && !dataObject.isNull("feesInUSDForPartners")) {
                                                event.setFeesInUSDForPartners("" + dataObject.getString("feesInUSDForPartners"));
                                            }

                                            if (dataObject.has("feesInUSDForNonPartners") && !dataObject.isNull("feesInUSDForNonPartners")) {
                                                event.setFeesInUSDForNonPartners("" + dataObject.getString("feesInUSDForNonPartners"));
                                            }

                                            if (dataObject.has("passAvailable") && !dataObject.isNull("passAvailable")) {
                                                event.setTotalPassAvailable(dataObject.getInt("passAvailable"));
                                            }

                                            if (dataObject.has("eventGroupId") && !dataObject.isNull("eventGroupId")) {
                                                event.setEventGroupId(dataObject.getInt("eventGroupId"));
                                            }

                                            if (dataObject.has("hallId") && !dataObject.isNull("hallId")) {
                                                event.setHallId(dataObject.getInt("hallId"));
                                            }

                                            if (dataObject.has("partnershipExpiryDate") && !dataObject.isNull("partnershipExpiryDate") && !dataObject.getString("partnershipExpiryDate").equals("") && dataObject.getString("partnershipExpiryDate") != null) {
                                                event.setPartnershipExpiryDate(dataObject.getString("partnershipExpiryDate"));
                                            }

                                            // The guard's getString on a nested object returns its
                                            // JSON text, so an object passes. If hall_info is a
                                            // plain string instead, getJSONObject throws, the
                                            // error is caught, and an empty string is stored.
                                            if (dataObject.has("hall_info") && !dataObject.isNull("hall_info") && !dataObject.getString("hall_info").equals("") && dataObject.getString("hall_info") != null) {
                                                String hallInfoJSON = "";
                                                try {
                                                    JSONObject hallInfoObject = dataObject.getJSONObject("hall_info");
                                                    // The nested object is stored as a Gson-serialized
                                                    // string, not as separate fields.
                                                    hallInfoJSON = gson.toJson(hallInfoObject);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                event.setHallInfo(hallInfoJSON);
                                            }

                                            // Event group info follows the same path as hall_info:
                                            // an object is serialized with Gson, and a non-object
                                            // value leaves an empty string in the model.
                                            if (dataObject.has("event_group_info") && !dataObject.isNull("event_group_info") && !dataObject.getString("event_group_info").equals("") && dataObject.getString("event_group_info") != null) {
                                                String eventGroupJSON = "";
                                                try {
                                                    JSONObject eventGroupDetails = dataObject.getJSONObject("event_group_info");
                                                    eventGroupJSON = gson.toJson(eventGroupDetails);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                event.setEventGroupDetails(eventGroupJSON);
                                            }

                                            if (dataObject.has("counter") && !dataObject.isNull("counter")) {
                                                event.setEventCount(dataObject.getInt("counter"));
                                            }

                                            // meetingLink has no empty-string check, so an empty
                                            // link is stored as "".
                                            if (dataObject.has("meetingLink") && !dataObject.isNull("meetingLink")) {
                                                event.setMeetingLink(dataObject.getString("meetingLink"));
                                            }

                                            // A record is added even if only its id was set,
                                            // because none of the optional fields is required.
                                            eventsList.add(event);
                                            Log.d(TAG, "Data==>" + gson.toJson(event));
                                        }
                                    }

                                    // The batch is written in one call only after every element
                                    // has parsed, so a parse failure part-way leaves the database
                                    // unchanged for this response.
                                    if (eventsList.size() > 0) {
                                        Database.addEventList(eventsList);
                                    }
                                }

                                // The server's "time", not the device clock, becomes the next
                                // "after" value. For example, time 1800 makes the next request
                                // send after=1800. If "time" is missing, the stored value is left
                                // unchanged and the next call asks for the same range again.
                                if(responseObject.has("time")){
                                    editor.putLong("LAST_EVENT_GET_CALL", responseObject.getLong("time"));
                                    // commit writes synchronously, so the new sync time is saved
                                    // before 200 is sent.
                                    editor.commit();
                                    editor.apply();
                                }

                                // 200 is sent after storing and saving the time, and is sent even
                                // when the array was empty.
                                Message message = newHandler.obtainMessage();
                                message.what = 200;
                                message.sendToTarget();
                            } else if (responseObject.getString("code").matches("0002")) {
                                // code 0002: clear stored preferences and signal a logout
                                editor = sharedPreferences.edit();
                                // clear removes every key in this preferences file, including
                                // LAST_EVENT_GET_CALL, so the next getEvent asks for the full
                                // event list.
                                editor.clear();
                                editor.apply();
                                Message message = newHandler.obtainMessage();
                                message.what = 403;
                                // The "logout" string under key "message" lets the Handler tell
                                // this 403 apart from other codes.
                                Bundle bundle = new Bundle();
                                bundle.putString("message", "logout");
                                message.setData(bundle);
                                message.sendToTarget();
                            } else {
                                // Any other status and code pair ends as 400. A response without
                                // "code" throws in the test above and also ends as 400 through the
                                // catch.
                                Message message = newHandler.obtainMessage();
                                message.what = 400;
                                message.sendToTarget();
                            }
                        } catch (JSONException e) {
                            // A JSON error anywhere in parsing, including one bad field in a
                            // single record, reports 400 and leaves the stored sync time as it
                            // was.
                            Message message = newHandler.obtainMessage();
                            message.what = 400;
                            message.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // When formSubmit returns no Call, the 400 is sent at once on the thread that
                // called getEvent, not from a network callback.
                Message message = newHandler.obtainMessage();
                message.what = 400;
                message.sendToTarget();
            }
        }catch (JSONException e) {
            // Errors while building the request are reported with what 400, the same value as
            // other failures.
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
        // Priority 10 is Android's background thread priority. run only lowers the priority of the
        // thread it runs on and starts no sync, so getEvent still has to be called separately.
        android.os.Process.setThreadPriority(10);
    }
}
