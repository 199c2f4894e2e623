/*
 * Fetches the signed-in member's family passes, profile data and gallery from the server and
 * mirrors them into the local Database tables, reporting each outcome to a Handler the caller
 * supplies. Each public fetch builds a GET call through ZDBHelper.formSubmit and enqueues it with
 * OkHttp. The JSON reply is parsed on the callback thread and written to Database, and then a
 * Message is posted. Its what is 200 on success, 402 on network failure, a non-success reply or
 * unparseable JSON, and 400 when the call cannot be built. In getPasses and getMember, a server
 * code of "0002" clears every preference and sends 403 with message "logout". All calls on one
 * instance share a single preferences editor and Gson, and run only changes the thread's priority.
 */
package com.jalrerex.noahmembers.BackgroundCrons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.GalleryItem;
import com.jalrerex.noahmembers.models.Groups;
import com.jalrerex.noahmembers.models.Kids;
import com.jalrerex.noahmembers.models.KidsConnect;
import com.jalrerex.noahmembers.models.MemberRelation;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Pass;
import com.jalrerex.noahmembers.models.Receipts;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the Context, the preferences and the helpers that the three fetch methods share; each
 * fetch is self-contained and can be called on its own.
 */
public class MembersSync implements Runnable{

    /**
     * Builds the HTTP calls; a null result from formSubmit is reported with what = 400 and nothing
     * is enqueued.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Base log tag; suffixes such as MEM, MEM12 and KID are appended to split the log output.
     */
    private static final String TAG = MembersSync.class.getSimpleName();
    /**
     * Preferences file opened in MODE_PRIVATE; getMember writes MEM_ID and MEMBER_TYPE to it, and
     * the "0002" branches clear every key in it.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    private Context context;
    /**
     * Shared editor that getMember and getGalleryItems reassign when they start, and that
     * getPasses' logout branch reassigns too; a callback always uses whichever editor this field
     * holds when it runs.
     */
    SharedPreferences.Editor editor;
    /**
     * Used for debug logging and to turn nested JSONObjects (event info, locations, relations)
     * into the strings stored on the models.
     */
    Gson gson = new Gson();
    /**
     * Set from each successful gallery reply.
     */
    int gallryItemsCount = 0;

    /**
     * Opens the preferences, creates the first editor and initialises Database, so an instance can
     * fetch as soon as it is built; the Context is kept for later formSubmit and Database.initiate
     * calls.
     */
    public MembersSync(Context context) {

        this.context = context;
        sharedPreferences = this.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Database.initiate(context);


    }

    /**
     * Replaces the passes table with the passes returned by my/familyPasses and hands the kept
     * list to newHandler in a Bundle; the request body is an empty JSON object.
     */
    public void getPasses(final int eventId, final Handler newHandler) {

        Log.d(TAG + "MEM", "GETTING THREADS");

        JSONObject jsonObject = new JSONObject();

        try {

            Database.initiate(context);
            Call passesCall;

            Log.d(TAG,"dbHelper pre");
            // Any exception thrown while building or enqueuing the call lands in the catches at
            // the end of this method and is reported as 400, the same as a null call.
            passesCall = dbHelper.formSubmit(context, "my/familyPasses", jsonObject, "GET");
            Log.d(TAG,"dbHelper post");

            if (passesCall != null) {

                // enqueue returns at once; both callbacks run later on an OkHttp worker thread, so
                // the parsing and Database writes happen off the caller's thread and results reach
                // it only through newHandler's Looper.
                passesCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        Log.d(TAG,"onFailure");

                        // On a network failure the call is cancelled and the handler gets 402; no
                        // table is touched, so the stored passes stay as they were.
                        call.cancel();

                        Message msg = newHandler.obtainMessage();
                        msg.what = 402;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // string() reads the whole body into memory; after the close, mMessage is
                        // the only copy of the reply that the code below uses.
                        String mMessage = response.body().string();
                        Log.d(TAG + "MEM12", mMessage);
                        response.body().close();

                        try {

                            final JSONObject jsonResponseObject = new JSONObject(mMessage);

                            // matches takes a regular expression that must cover the whole string;
                            // "success" has no special characters, so this is an exact comparison,
                            // and "Success" or "success " fall to the else branch.
                            if (jsonResponseObject.getString("status").matches("success")) {

                                ArrayList<Pass> passes = new ArrayList<>();
                                Database.initiate(context);

                                // This try wraps the whole loop, so a missing required key or a
                                // non-object element ends parsing and keeps only the passes built
                                // before it. Example: five items where the third lacks eventId
                                // give a list of at most two.
                                try {

                                    JSONArray array = jsonResponseObject.getJSONArray("data");

                                    for (int i = 0; i < array.length(); i++) {

                                        if (array.getJSONObject(i) != null) {

                                            JSONObject jsonObject = array.getJSONObject(i);
                                            Pass pass = new Pass();

                                            // id, ministryId, memberId and eventId are read with
                                            // getInt and must be present and numeric; every other
                                            // field below is optional and is set only when present
                                            // and not JSON null.
                                            pass.setId(jsonObject.getInt("id"));
                                            pass.setMinistryId(jsonObject.getInt("ministryId"));
                                            pass.setMemberId(jsonObject.getInt("memberId"));

                                            // Optional string fields also skip blank values:
                                            // trim() reduces a whitespace-only string to nothing,
                                            // so "  " leaves the field at the model's default
                                            // instead of storing spaces.
                                            if (jsonObject.has("memberPartnershipExpiry") && !jsonObject.isNull("memberPartnershipExpiry") &&
                                                    !jsonObject.getString("memberPartnershipExpiry").trim().equals("")) {
                                                pass.setMemberPartnershipExpiry(jsonObject.getString("memberPartnershipExpiry"));
                                            }

                                            pass.setEventId(jsonObject.getInt("eventId"));

                                            // getInt also accepts a numeric string, e.g. "42"
                                            // gives 42, but a non-numeric value throws and ends
                                            // the loop through the catch below.
                                            if (jsonObject.has("eventPlanId") && !jsonObject.isNull("eventPlanId")) {
                                                pass.setEventPlanId(jsonObject.getInt("eventPlanId"));
                                            }
                                            if (jsonObject.has("eventSeatId") && !jsonObject.isNull("eventSeatId")) {
                                                pass.setEventSeatId(jsonObject.getInt("eventSeatId"));
                                            }
                                            if (jsonObject.has("type") && !jsonObject.isNull("type")) {
                                                pass.setType(jsonObject.getInt("type"));
                                            }

                                            // passCost is kept as the server's text; a numeric 100
                                            // comes back from getString as "100".
                                            if (jsonObject.has("passCost") && !jsonObject.isNull("passCost") && !jsonObject.getString("passCost").trim().equals("")) {
                                                pass.setPassCost(jsonObject.getString("passCost"));
                                            }
                                            if (jsonObject.has("passCurrency") && !jsonObject.isNull("passCurrency") && !jsonObject.getString("passCurrency").trim().equals("")) {
                                                pass.setPassCurrency(jsonObject.getString("passCurrency"));
                                            }
                                            if (jsonObject.has("inactive") && !jsonObject.isNull("inactive")) {
                                                pass.setInactive(jsonObject.getInt("inactive"));
                                            }
                                            if (jsonObject.has("seatLabel") && !jsonObject.isNull("seatLabel") && !jsonObject.getString("seatLabel").trim().equals("")) {
                                                pass.setSeatLabel(jsonObject.getString("seatLabel"));
                                            }
                                            if (jsonObject.has("passIsUsed") && !jsonObject.isNull("passIsUsed")) {
                                                pass.setPassIsUsed(jsonObject.getInt("passIsUsed"));
                                            }
                                            if (jsonObject.has("passIsUsedTime") && !jsonObject.isNull("passIsUsedTime") && !jsonObject.getString("passIsUsedTime").trim().equals("")) {
                                                pass.setPassIsUsedTime(jsonObject.getString("passIsUsedTime"));
                                            }
                                            if (jsonObject.has("receiptId") && !jsonObject.isNull("receiptId")) {
                                                pass.setReceiptId(jsonObject.getInt("receiptId"));
                                            }
                                            if (jsonObject.has("passIsUsedEmployeeId") && !jsonObject.isNull("passIsUsedEmployeeId")) {
                                                pass.setPassIsUsedEmployeeId(jsonObject.getInt("passIsUsedEmployeeId"));
                                            }

                                            if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) {
                                                pass.setCreatedBy(jsonObject.getInt("createdBy"));
                                            }
                                            if (jsonObject.has("created") && !jsonObject.isNull("created") && !jsonObject.getString("created").trim().equals("")) {
                                                pass.setCreated(jsonObject.getString("created"));
                                            }
                                            if (jsonObject.has("updatedBy") && !jsonObject.isNull("updatedBy")) {
                                                pass.setUpdatedBy(jsonObject.getInt("updatedBy"));
                                            }
                                            if (jsonObject.has("updated") && !jsonObject.isNull("updated") && !jsonObject.getString("updated").trim().equals("")) {
                                                pass.setUpdated(jsonObject.getString("updated"));
                                            }
                                            if (jsonObject.has("archived") && !jsonObject.isNull("archived")) {
                                                pass.setArchived(jsonObject.getInt("archived"));
                                            }
                                            if (jsonObject.has("archivedBy") && !jsonObject.isNull("archivedBy")) {
                                                pass.setArchivedBy(jsonObject.getInt("archivedBy"));
                                            }
                                            if (jsonObject.has("archivedOn") && !jsonObject.isNull("archivedOn") && !jsonObject.getString("archivedOn").trim().equals("")) {
                                                pass.setArchivedOn(jsonObject.getString("archivedOn"));
                                            }

                                            // event_info has its own try, so a malformed or
                                            // incomplete event object loses only the event fields
                                            // and the pass is still added. If name is present but
                                            // photo is missing, eventName is already set when the
                                            // exception is thrown.
                                            try {
                                                if (jsonObject.has("event_info") && !jsonObject.isNull("event_info")) {
                                                    JSONObject eventJsonObject = jsonObject.getJSONObject("event_info");
                                                    pass.setEventName(eventJsonObject.getString("name"));
                                                    pass.setEventImage(eventJsonObject.getString("photo"));
                                                    // The stored event info is Gson's serialization of
                                                    // the JSONObject instance, not
                                                    // JSONObject.toString(); code that reads it back has
                                                    // to decode it the same way.
                                                    pass.setEventInfo(gson.toJson(eventJsonObject, JSONObject.class));
                                                }
                                            } catch (Exception e4) {
                                                e4.printStackTrace();
                                            }

                                            // Passes whose inactive value is 1 are left out of
                                            // both the table and the list sent to the handler.
                                            if (pass.getInactive() != 1) {
                                                Log.d("TEST23", gson.toJson(pass));
                                                passes.add(pass);
                                            }


                                        }
                                    }


                                }catch(Exception e){
                                    e.printStackTrace();
                                }

                                // "1=1" matches every row, so the whole table is wiped first and
                                // then holds exactly this reply's active passes. An empty data
                                // array, or one that fails on its first item, leaves the table
                                // empty. A reply that fails before this point leaves the old rows
                                // in place.
                                Database.deleteQuery("passes","1=1");

                                // addPasses is skipped for an empty list, but the handler still
                                // gets 200 with size 0.
                                if (passes.size() > 0) {

                                    Database.addPasses(passes);
                                }


                                // The Bundle carries the same ArrayList that was written to the
                                // database under "data", and its size under "size", so a receiver
                                // can check the count without unpacking the list.
                                Message msg = newHandler.obtainMessage();
                                msg.what = 200;

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", passes);
                                bundle.putInt("size", passes.size());
                                msg.setData(bundle);

                                msg.sendToTarget();

                            } else {

                                //if the user is not authenticated
                                if (jsonResponseObject.getString("code").matches("0002")) {

                                    // Reached only when the code is exactly "0002": a fresh editor
                                    // clears every key in USER_PREFERENCES, and the handler gets
                                    // 403 with "logout". A reply without a code key makes
                                    // getString throw, and the catch below sends 402.
                                    editor = sharedPreferences.edit();
                                    editor.clear();
                                    editor.apply();

                                    Message msg = newHandler.obtainMessage();
                                    msg.what = 403;

                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", "logout");
                                    msg.setData(bundle);

                                    msg.sendToTarget();

                                } else {

                                    // Every other non-success reply becomes 402 and leaves the
                                    // passes table untouched.
                                    Message msg = newHandler.obtainMessage();
                                    msg.what = 402;
                                    msg.sendToTarget();
                                }

                            }

                        } catch (JSONException e) {

                            // A body that is not JSON, or that has no status, reaches this point
                            // before any table change and is reported as 402.
                            Message msg = newHandler.obtainMessage();
                            msg.what = 402;
                            msg.sendToTarget();
                            e.printStackTrace();
                        }

                    }
                });


            } else {
                // formSubmit returned null, so nothing was sent; 400 marks this apart from the 402
                // used for replies and network failures.
                Message msg = newHandler.obtainMessage();
                msg.what = 400;
                msg.sendToTarget();
            }

        } catch (JSONException e) {
            // Both catches send the same 400; they cover exceptions thrown while building or
            // enqueuing the call, before any response exists.
            Message msg = newHandler.obtainMessage();
            msg.what = 400;
            msg.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            Message msg = newHandler.obtainMessage();
            msg.what = 400;
            msg.sendToTarget();
            e.printStackTrace();
        }
    }

    /**
     * Fetches member/details and stores the signed-in member and everything nested in the reply.
     * The writes happen in this order: top-level kids, member relations (while the member is still
     * being built), groups, the member row, kid links and receipts. If a required member field is
     * missing after some of these have run, the earlier writes stay in place and the handler gets
     * 402.
     */
    public void getMember(final Handler newHandler) {

        Log.d(TAG + "MEM", "GETTING THREADS");

        JSONObject jsonObject = new JSONObject();

        try {

            // A fresh editor is taken here; the callback writes MEM_ID and MEMBER_TYPE through the
            // editor field and clears through it on the "0002" reply.
            editor = sharedPreferences.edit();
            Database.initiate(context);
            Call memberCall;

            Log.d(TAG,"dbHelper pre");
            // As in getPasses, a null call means 400 and no request is sent.
            memberCall = dbHelper.formSubmit(context, "member/details", jsonObject, "GET");
            Log.d(TAG,"dbHelper post");

            if (memberCall != null) {

                memberCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        Log.d(TAG,"onFailure");

                        // A network failure leaves every table and preference unchanged and
                        // reports 402.
                        call.cancel();

                        Message msg = newHandler.obtainMessage();
                        msg.what = 402;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String mMessage = response.body().string();
                        Log.d(TAG + "MEM12", mMessage);
                        response.body().close();

                        try {

                            final JSONObject jsonResponseObject = new JSONObject(mMessage);

                            if (jsonResponseObject.getString("status").matches("success")) {

                                Database.initiate(context);

                                    // data must be an object. If it is missing, this throws
                                    // outside the inner try blocks and the whole reply is reported
                                    // as 402 before any kid is stored.
                                    JSONObject memberObject = jsonResponseObject.getJSONObject("data");

                                    List<Kids> kids = new ArrayList<>();
                                    List<Kids> updatedKids = new ArrayList<>();

                                    try {

                                        // Kids come from the top-level kids object, whose values
                                        // are kid objects under arbitrary keys; this is separate
                                        // from data.kids, the kid-member links handled by
                                        // addKidsConnect. A missing or non-object kids key throws
                                        // here and is caught at the end of this block, so the
                                        // member is still processed.
                                        JSONObject eventKidsObject = jsonResponseObject.getJSONObject("kids");
                                        if (eventKidsObject.length() > 0) {

                                            Iterator<String> iteratorKey = eventKidsObject.keys();

                                            while (iteratorKey.hasNext()) {

                                                String key = iteratorKey.next();
                                                Log.d(TAG,"HERE");
                                                Log.d(TAG,key);

                                                // Each kid has its own try. A kid that is missing
                                                // id, salutation, firstName, lastName, gender or
                                                // bloodGroup, or whose value is not an object, is
                                                // dropped silently and the loop moves to the next
                                                // key.
                                                try {

                                                    Log.d(TAG,"HERE 1");
                                                    JSONObject kidsObject = eventKidsObject.getJSONObject(key);

                                                    Log.d(TAG, "VALUE -> " + gson.toJson(kidsObject));
                                                    Log.d(TAG, "HERE -> " + gson.toJson(kidsObject));

                                                    if (kidsObject == null) continue;

                                                    Log.d(TAG,"HERE 2");

                                                    Kids eventKids = new Kids();
                                                    Log.d(TAG, kidsObject.getInt("id") + "");
                                                    eventKids.setId(kidsObject.getInt("id"));
                                                    eventKids.setSalutation(kidsObject.getString("salutation"));
                                                    eventKids.setFirstName(kidsObject.getString("firstName"));

                                                    if (kidsObject.has("userId") && !kidsObject.isNull("userId")) {
                                                        eventKids.setUserId(kidsObject.getInt("userId"));
                                                    }

                                                    if (kidsObject.has("ministryId") && !kidsObject.isNull("ministryId")) {
                                                        eventKids.setMinistryId(kidsObject.getInt("ministryId"));
                                                    }

                                                    // Optional kid strings are stored when present, not
                                                    // JSON null and not exactly empty; no trim is
                                                    // applied, so "  " is kept as it is, unlike the pass
                                                    // fields.
                                                    if (kidsObject.has("middleName") && !kidsObject.isNull("middleName") && !kidsObject.getString("middleName").equals("") && kidsObject.getString("middleName") != null) {
                                                        eventKids.setMiddleName(kidsObject.getString("middleName"));
                                                    }

                                                    eventKids.setLastName(kidsObject.getString("lastName"));
                                                    // gender 2 maps to "Transgender", 1 maps to "Male",
                                                    // and any other integer, e.g. 0 or 5, maps to
                                                    // "Female". A non-numeric gender throws and drops
                                                    // the kid.
                                                    eventKids.setGender(kidsObject.getInt("gender") == 2 ? "Transgender" : kidsObject.getInt("gender") == 1 ? "Male" : "Female");
                                                    eventKids.setBloodGroup(kidsObject.getString("bloodGroup"));

                                                    if (kidsObject.has("dateOfBirth") && !kidsObject.isNull("dateOfBirth") && !kidsObject.getString("dateOfBirth").equals("") && kidsObject.getString("dateOfBirth") != null) {
                                                        eventKids.setDateofBirth(kidsObject.getString("dateOfBirth"));
                                                    }
                                                    if (kidsObject.has("profilePicture") && !kidsObject.isNull("profilePicture") && !kidsObject.getString("profilePicture").equals("") && kidsObject.getString("profilePicture") != null) {
                                                        eventKids.setPicture(kidsObject.getString("profilePicture"));
                                                    }
                                                    if (kidsObject.has("age") && !kidsObject.isNull("age")) {
                                                        // age is read as an int and stored as its decimal
                                                        // text, so 7 becomes "7".
                                                        eventKids.setAge("" + kidsObject.getInt("age"));
                                                    }
                                                    if (kidsObject.has("createdBy") && !kidsObject.isNull("createdBy")) {
                                                        eventKids.setCreatedBy(kidsObject.getInt("createdBy"));
                                                    }

                                                    // Rows built from server data are flagged with sync
                                                    // 1.
                                                    eventKids.setSync(1);

                                                    if (kidsObject.has("created") && !kidsObject.isNull("created") && !kidsObject.getString("created").equals("") && kidsObject.getString("created") != null) {
                                                        eventKids.setCreatedAt(kidsObject.getString("created"));
                                                    }

                                                    // The server id decides between insert and update.
                                                    // An existing local row lends its local id so the
                                                    // update targets that row, and it lends its local
                                                    // image URL so that value is kept. A kid with no
                                                    // local row is queued for insert.
                                                    Kids localEventKids = Database.getLocalKidId(kidsObject.getInt("id"));
                                                    if (localEventKids != null) {
                                                        eventKids.setLocalId(localEventKids.getLocalId());
                                                        if (localEventKids.getLocalImageUrl() != null) {
                                                            eventKids.setLocalImageUrl(localEventKids.getLocalImageUrl());
                                                        }
                                                        updatedKids.add(eventKids);
                                                    } else {

                                                        kids.add(eventKids);
                                                    }

                                                    Log.d(TAG + "KID", gson.toJson(eventKids));

                                                } catch (JSONException e) {

                                                }



                                            }

                                            // Inserts and updates go in two batches after the
                                            // loop, and a call is skipped when its list is empty.
                                            // Kids stored locally but absent from this reply are
                                            // left untouched.
                                            if (kids.size() > 0) {

                                                Log.d(TAG + "KID", "ADD KID -> " + kids.size());
                                                Database.addKids(kids);

                                            }
                                            if (updatedKids.size() > 0) {
                                                Log.d(TAG + "KID", "UPDATE KID -> " + updatedKids.size());
                                                Database.updateKids(updatedKids);

                                            }

                                        }

                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }


                                    // An empty data object skips the member and everything nested
                                    // in it, yet the handler still receives 200.
                                    if (memberObject.length() > 0) {

                                        List<Members> membersInsert = new ArrayList<>();
                                        List<Members> membersUpdate = new ArrayList<>();
                                        // Each list holds at most this one member; lists are used
                                        // because addMembers and updateMembers take lists.
                                        Members members = new Members();

                                        Log.d(TAG + "MEM", "" + memberObject.getInt("id"));

                                        members.setId(memberObject.getInt("id"));

                                        // MEM_ID is saved as soon as id is read, before the other
                                        // required fields are checked, so it is updated even if
                                        // building the member row fails later.
                                        editor.putInt("MEM_ID", memberObject.getInt("id"));
                                        editor.commit();
                                        editor.apply();

                                        // locationId, salutation and firstName, and later
                                        // lastName, gender, bloodGroup and maritalStatus, are
                                        // required. A missing one throws JSONException, which
                                        // skips the member insert and sends 402, while the writes
                                        // already done stay.
                                        members.setLocationId(memberObject.getInt("locationId"));
                                        members.setSalutation(memberObject.getString("salutation"));
                                        members.setFirstName(memberObject.getString("firstName"));
                                        if (memberObject.has("userId") && !memberObject.isNull("userId")) {
                                            members.setUserId(memberObject.getInt("userId"));
                                        }
                                        if (memberObject.has("ministryId") && !memberObject.isNull("ministryId")) {
                                            members.setMinistryId(memberObject.getInt("ministryId"));
                                        }

                                        if (memberObject.has("alertType") && !memberObject.isNull("alertType")) {
                                            // alertType is read as an int and stored as text, so 2
                                            // is stored as "2".
                                            members.setAlert(""+memberObject.getInt("alertType"));
                                        }

                                        if (memberObject.has("middleName") && !memberObject.isNull("middleName") && !memberObject.getString("middleName").equals("") && memberObject.getString("middleName") != null) {
                                            members.setMiddleName(memberObject.getString("middleName"));
                                        }

                                        //Locations info
                                        if (memberObject.has("locations")) {
                                            try {
                                                // locations must be an object; JSON null or any
                                                // other type throws and is only logged, which leaves
                                                // locationInfo unset without stopping the member.
                                                JSONObject locJsonObject = memberObject.getJSONObject("locations");
                                                if (locJsonObject != null) {
                                                    String location = gson.toJson(locJsonObject);
                                                    members.setLocationInfo(location);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        //member Relation
                                        if (memberObject.has("member_relation")) {
                                            try {
                                                // member_relation is kept twice: as a Gson string on
                                                // the member and as separate rows through
                                                // addMemberRelations. That call runs now, before the
                                                // member row itself is written.
                                                JSONObject locJsonObject = memberObject.getJSONObject("member_relation");
                                                if (locJsonObject != null) {
                                                    String location = gson.toJson(locJsonObject);
                                                    members.setMemberRelationInfo(location);
                                                    addMemberRelations(locJsonObject);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        members.setLastName(memberObject.getString("lastName"));
                                        // Same gender mapping as for kids: 2, 1, then every other
                                        // value.
                                        members.setGender(memberObject.getInt("gender") == 2 ? "Transgender" : memberObject.getInt("gender") == 1 ? "Male" : "Female");
                                        members.setBloodGroup(memberObject.getString("bloodGroup"));

                                        if (memberObject.has("specialGroup") && !memberObject.isNull("specialGroup") && !memberObject.getString("specialGroup").equals("") && memberObject.getString("specialGroup") != null) {
                                            members.setSpecialGroup(memberObject.getString("specialGroup"));
                                        }

                                        if (memberObject.has("dateOfJoining") && !memberObject.isNull("dateOfJoining") && !memberObject.getString("dateOfJoining").equals("") && memberObject.getString("dateOfJoining") != null) {
                                            members.setDateOfJoining(memberObject.getString("dateOfJoining"));
                                        }
                                        if (memberObject.has("mobileNumber1") && !memberObject.isNull("mobileNumber1") && !memberObject.getString("mobileNumber1").equals("") && memberObject.getString("mobileNumber1") != null) {
                                            members.setMemberMobileNumber(memberObject.getString("mobileNumber1"));
                                        }

                                        members.setSync(1);

                                        if (memberObject.has("mobileNumber2CountryCode") && !memberObject.isNull("mobileNumber2CountryCode") && !memberObject.getString("mobileNumber2CountryCode").equals("") && memberObject.getString("mobileNumber2CountryCode") != null) {
                                            members.setCountryCodeMobile(memberObject.getString("mobileNumber2CountryCode"));
                                            Log.d(TAG,"mobileNumber2CountryCode"+ memberObject.getString("mobileNumber2CountryCode"));
                                        }

                                        if (memberObject.has("mobileNumber2") && !memberObject.isNull("mobileNumber2") && !memberObject.getString("mobileNumber2").equals("") && memberObject.getString("mobileNumber2") != null) {
                                            members.setMemberSecondaryNumber(memberObject.getString("mobileNumber2"));
                                        }
                                        if (memberObject.has("emailId1") && !memberObject.isNull("emailId1") && !memberObject.getString("emailId1").equals("") && memberObject.getString("emailId1") != null) {
                                            members.setMemberEmail(memberObject.getString("emailId1"));
                                        }

                                        if (memberObject.has("emailId2") && !memberObject.isNull("emailId2") && !memberObject.getString("emailId2").equals("") && memberObject.getString("emailId2") != null) {
                                            members.setMemSecondaryEmail(memberObject.getString("emailId2"));
                                        }
                                        if (memberObject.has("landlineCountryCode") && !memberObject.isNull("landlineCountryCode") && !memberObject.getString("landlineCountryCode").equals("") && memberObject.getString("landlineCountryCode") != null) {
                                            members.setCountryCodeLandline(memberObject.getString("landlineCountryCode"));
                                        }

                                        if (memberObject.has("landlineNumber") && !memberObject.isNull("landlineNumber") && !memberObject.getString("landlineNumber").equals("") && memberObject.getString("landlineNumber") != null) {
                                            members.setLandlineNumber(memberObject.getString("landlineNumber"));
                                        }

                                        if (memberObject.has("occupation") && !memberObject.isNull("occupation") && !memberObject.getString("occupation").equals("") && memberObject.getString("occupation") != null) {
                                            members.setOccupation(memberObject.getString("occupation"));
                                        }

                                        if (memberObject.has("referenceId") && !memberObject.isNull("referenceId") && !memberObject.getString("referenceId").equals("") && memberObject.getString("referenceId") != null) {
                                            members.setMemberRfidNo(memberObject.getString("referenceId"));
                                        }

                                        if (memberObject.has("memberId") && !memberObject.isNull("memberId") && !memberObject.getString("memberId").equals("") && memberObject.getString("memberId") != null) {
                                            members.setMemberId(memberObject.getString("memberId"));
                                        }

                                        if (memberObject.has("isLeader") && !memberObject.isNull("isLeader")) {
                                            members.setIsLeader(memberObject.getInt("isLeader"));
                                        }

                                        if (memberObject.has("isPrayerWarrior") && !memberObject.isNull("isPrayerWarrior")) {
                                            members.setIsPrayerWarrior(memberObject.getInt("isPrayerWarrior"));
                                        }

                                        if (memberObject.has("isPassScan") && !memberObject.isNull("isPassScan")) {
                                            members.setIsPassScanner(memberObject.getInt("isPassScan"));
                                        }
                                        if (memberObject.has("anniversaryDate") && !memberObject.isNull("anniversaryDate") && !memberObject.getString("anniversaryDate").equals("") && memberObject.getString("anniversaryDate") != null) {
                                            members.setAnniversaryDate(memberObject.getString("anniversaryDate"));
                                        }

                                        members.setMaritalStatus(memberObject.getString("maritalStatus"));

                                        if (memberObject.has("dateOfBirth") && !memberObject.isNull("dateOfBirth") && !memberObject.getString("dateOfBirth").equals("") && memberObject.getString("dateOfBirth") != null) {
                                            members.setDateofBirth(memberObject.getString("dateOfBirth"));
                                        }
                                        if (memberObject.has("photo") && !memberObject.isNull("photo") && !memberObject.getString("photo").equals("") && memberObject.getString("photo") != null) {
                                            members.setPicture(memberObject.getString("photo"));
                                        }

                                        if (memberObject.has("address") && !memberObject.isNull("address") && !memberObject.getString("address").equals("") && memberObject.getString("address") != null) {
                                            members.setAddress(memberObject.getString("address"));
                                        }
                                        if (memberObject.has("label") && !memberObject.isNull("label") && !memberObject.getString("label").equals("") && memberObject.getString("label") != null) {
                                            members.setLabel(memberObject.getString("label"));
                                        }
                                        if (memberObject.has("pincode") && !memberObject.isNull("pincode") && !memberObject.getString("pincode").equals("") && memberObject.getString("pincode") != null) {
                                            members.setPincode(memberObject.getString("pincode"));
                                        }
                                        if (memberObject.has("country") && !memberObject.isNull("country") && !memberObject.getString("country").equals("") && memberObject.getString("country") != null) {
                                            members.setCountry(memberObject.getString("country"));
                                        }

                                        // MEMBER_TYPE is reset to the empty string first, so a
                                        // member whose type is missing, null or empty does not
                                        // keep the value from an earlier sync; the commit below
                                        // writes either outcome.
                                        editor.putString("MEMBER_TYPE", "");
                                        if (memberObject.has("memberType") && !memberObject.isNull("memberType") && !memberObject.getString("memberType").equals("") && memberObject.getString("memberType") != null) {
                                            members.setMemberType(memberObject.getString("memberType"));
                                            editor.putString("MEMBER_TYPE", memberObject.getString("memberType"));
                                        }
                                        editor.commit();
                                        editor.apply();

                                        if (memberObject.has("sameAddAsResidence") && !memberObject.isNull("sameAddAsResidence")) {
                                            members.setSameAddAsResidence(memberObject.getInt("sameAddAsResidence"));
                                        }
                                        if (memberObject.has("corrLocationId") && !memberObject.isNull("corrLocationId")) {
                                            members.setCorrLocationId(memberObject.getInt("corrLocationId"));
                                        }
                                        if (memberObject.has("corrAddress") && !memberObject.isNull("corrAddress") && !memberObject.getString("corrAddress").equals("") && memberObject.getString("corrAddress") != null) {
                                            members.setCorrAddress(memberObject.getString("corrAddress"));
                                        }
                                        if (memberObject.has("corrPincode") && !memberObject.isNull("corrPincode") && !memberObject.getString("corrPincode").equals("") && memberObject.getString("corrPincode") != null) {
                                            members.setCorrPincode(memberObject.getString("corrPincode"));
                                        }
                                        if (memberObject.has("mobileNumber2CountryCode") && !memberObject.isNull("mobileNumber2CountryCode") &&
                                                !memberObject.getString("mobileNumber2CountryCode").equals("") && memberObject.getString("mobileNumber2CountryCode") != null) {
                                            members.setCountryCodeMobile(memberObject.getString("mobileNumber2CountryCode"));
                                        }
                                        if (memberObject.has("landlineCountryCode") && !memberObject.isNull("landlineCountryCode") &&
                                                !memberObject.getString("landlineCountryCode").equals("") && memberObject.getString("landlineCountryCode") != null) {
                                            members.setCountryCodeLandline(memberObject.getString("landlineCountryCode"));
                                        }

                                        //Locations info
                                        if (memberObject.has("corr_locations") && !memberObject.isNull("corr_locations")) {
                                            try {
                                                JSONObject locJsonObject = memberObject.getJSONObject("corr_locations");
                                                if (locJsonObject != null) {
                                                    String location = gson.toJson(locJsonObject);
                                                    members.setCorrLocationInfo(location);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // groups must be an array. Each element's id is added to
                                        // groupId before name and ministryId are read, so an
                                        // element missing either one still adds its id to the
                                        // member's group string but produces no Groups row.
                                        if (memberObject.has("groups")) {
                                            try {
                                                JSONArray groupsArray = memberObject.getJSONArray("groups");
                                                List<Integer> groupId = new ArrayList<>();
                                                List<Groups> groups = new ArrayList<>();
                                                if (groupsArray != null) {

                                                    for (int i = 0; i < groupsArray.length(); i++) {

                                                        try {

                                                            JSONObject groupObject = groupsArray.getJSONObject(i);
                                                            groupId.add(groupObject.getInt("id"));

                                                            Groups grouprs = new Groups();
                                                            grouprs.setId(groupObject.getInt("id"));
                                                            grouprs.setName(groupObject.getString("name"));
                                                            grouprs.setMinistryId(groupObject.getInt("ministryId"));
                                                            groups.add(grouprs);


                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }


                                                }

                                                if (groupId.size() > 0) {
                                                    // groupName holds the group ids, not their names,
                                                    // passed to CommonHelper.implodeIntList with "_" as
                                                    // separator; it stays unset when no element had a
                                                    // readable id.
                                                    members.setGroupName(CommonHelper.implodeIntList(groupId, "_"));
                                                }

                                                if (groups.size() > 0) {
                                                    // Only the groups parsed from this reply are added;
                                                    // groups stored earlier but absent now are not
                                                    // removed here.
                                                    Database.addGroups(groups);
                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        if (memberObject.has("motherTongue") && !memberObject.isNull("motherTongue") && !memberObject.getString("motherTongue").equals("") && memberObject.getString("motherTongue") != null) {
                                            members.setMotherTongue(memberObject.getString("motherTongue"));
                                        }

                                        if (memberObject.has("commLanguage") && !memberObject.isNull("commLanguage") && !memberObject.getString("commLanguage").equals("") && memberObject.getString("commLanguage") != null) {
                                            members.setCommLang(memberObject.getString("commLanguage"));
                                        }
                                        if (memberObject.has("status") && !memberObject.isNull("status")) {
                                            // status 0 becomes "Inactive", and any other integer,
                                            // e.g. 1 or 2, becomes "Active".
                                            members.setStatus(memberObject.getInt("status") == 0 ? "Inactive" : "Active");
                                        }
                                        if (memberObject.has("deceasedDate") && !memberObject.isNull("deceasedDate") && !memberObject.getString("deceasedDate").equals("") && memberObject.getString("deceasedDate") != null) {
                                            members.setDeceasedDate(memberObject.getString("deceasedDate"));
                                        }

                                        if (memberObject.has("panNo") && !memberObject.isNull("panNo") && !memberObject.getString("panNo").equals("") && memberObject.getString("panNo") != null) {
                                            members.setPannumber(memberObject.getString("panNo"));
                                        }
                                        if (memberObject.has("aadharNo") && !memberObject.isNull("aadharNo") && !memberObject.getString("aadharNo").equals("") && memberObject.getString("aadharNo") != null) {
                                            members.setAdharnumber(memberObject.getString("aadharNo"));
                                        }
                                        if (memberObject.has("partnershipExpireOn") && !memberObject.isNull("partnershipExpireOn") && !memberObject.getString("partnershipExpireOn").equals("") && memberObject.getString("partnershipExpireOn") != null) {
                                            members.setPartnershipExpireOn(memberObject.getString("partnershipExpireOn"));
                                        }
                                        if (memberObject.has("religion") && !memberObject.isNull("religion") && !memberObject.getString("religion").equals("") && memberObject.getString("religion") != null) {
                                            members.setReligon(memberObject.getString("religion"));
                                        }
                                        if (memberObject.has("height") && !memberObject.isNull("height") && !memberObject.getString("height").equals("") && memberObject.getString("height") != null) {
                                            members.setHeight(memberObject.getString("height"));
                                        }
                                        if (memberObject.has("weight") && !memberObject.isNull("weight") && !memberObject.getString("weight").equals("") && memberObject.getString("weight") != null) {
                                            members.setWeight(memberObject.getString("weight"));
                                        }
                                        if (memberObject.has("diet") && !memberObject.isNull("diet") && !memberObject.getString("diet").equals("") && memberObject.getString("diet") != null) {
                                            members.setDiet(memberObject.getString("diet"));
                                        }
                                        if (memberObject.has("educationDetail") && !memberObject.isNull("educationDetail") && !memberObject.getString("educationDetail").equals("") && memberObject.getString("educationDetail") != null) {
                                            members.setEducationdtls(memberObject.getString("educationDetail"));
                                        }
                                        if (memberObject.has("employedIn") && !memberObject.isNull("employedIn") && !memberObject.getString("employedIn").equals("") && memberObject.getString("employedIn") != null) {
                                            members.setEmployedIn(memberObject.getString("employedIn"));
                                        }
                                        // smoking, drink, age and annualIncome are read with
                                        // getInt and stored as text, so 45000 becomes "45000". A
                                        // non-numeric value throws, which skips the member row and
                                        // sends 402.
                                        if (memberObject.has("smoking") && !memberObject.isNull("smoking")) {
                                            members.setSmoking("" + memberObject.getInt("smoking"));
                                        }
                                        if (memberObject.has("drink") && !memberObject.isNull("drink")) {
                                            members.setDrink("" + memberObject.getInt("drink"));
                                        }
                                        if (memberObject.has("age") && !memberObject.isNull("age")) {
                                            members.setAge("" + memberObject.getInt("age"));
                                        }
                                        if (memberObject.has("annualIncome") && !memberObject.isNull("annualIncome")) {
                                            members.setAnnualIncome("" + memberObject.getInt("annualIncome"));
                                        }
                                        if (memberObject.has("complexion") && !memberObject.isNull("complexion") && !memberObject.getString("complexion").equals("") && memberObject.getString("complexion") != null) {
                                            members.setComplexion(memberObject.getString("complexion"));
                                        }
                                        if (memberObject.has("referbyLocalId") && !memberObject.isNull("referbyLocalId")) {
                                            members.setReferbyLiveId(memberObject.getInt("referbyLocalId"));
                                        }
                                        if (memberObject.has("referBy") && !memberObject.isNull("referBy") && !memberObject.getString("referBy").equals("") && memberObject.getString("referBy") != null) {
                                            members.setReferby(memberObject.getString("referBy"));
                                        }
                                        if (memberObject.has("diet") && !memberObject.isNull("diet") && !memberObject.getString("diet").equals("") && memberObject.getString("diet") != null) {
                                            members.setDiet(memberObject.getString("diet"));
                                        }
                                        if (memberObject.has("diet") && !memberObject.isNull("diet") && !memberObject.getString("diet").equals("") && memberObject.getString("diet") != null) {
                                            members.setDiet(memberObject.getString("diet"));
                                        }


                                        if (memberObject.has("createdBy") && !memberObject.isNull("createdBy")) {
                                            members.setCreatedBy(memberObject.getInt("createdBy"));
                                        }
                                        if (memberObject.has("updatedBy") && !memberObject.isNull("updatedBy")) {
                                            members.setUpdatedBy(memberObject.getInt("updatedBy"));
                                        }
                                        if (memberObject.has("created") && !memberObject.isNull("created") && !memberObject.getString("created").equals("") && memberObject.getString("created") != null) {
                                            members.setCreatedAt(memberObject.getString("created"));
                                        }
                                        if (memberObject.has("updated") && !memberObject.isNull("updated") && !memberObject.getString("updated").equals("") && memberObject.getString("updated") != null) {
                                            members.setUpdatedAt(memberObject.getString("updated"));
                                        }
                                        if (memberObject.has("archivedBy") && !memberObject.isNull("archivedBy")) {
                                            members.setArchivedBy(memberObject.getInt("archivedBy"));
                                        }
                                        if (memberObject.has("archivedOn") && !memberObject.isNull("archivedOn") && !memberObject.getString("archivedOn").equals("") && memberObject.getString("archivedOn") != null) {
                                            members.setArchivedAt(memberObject.getString("archivedOn"));
                                        }
                                        if (memberObject.has("archived") && !memberObject.isNull("archived")) {
                                            members.setArchived(memberObject.getInt("archived"));
                                        }

                                        // users is optional, and only its countryCode is copied. A
                                        // users value that is JSON null or not an object throws
                                        // inside this try and is only logged.
                                        try {
                                            JSONObject userObject = new JSONObject();
                                            if (memberObject.has("users")) {
                                                userObject = memberObject.getJSONObject("users");
                                                if (userObject.has("countryCode") && !userObject.isNull("countryCode") && !userObject.getString("countryCode").equals("") && userObject.getString("countryCode") != null) {
                                                    members.setCountryCode(userObject.getString("countryCode"));
                                                }

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (memberObject.has("profileVerified") && !memberObject.isNull("profileVerified")) {
                                            members.setProfileVerified(memberObject.getInt("profileVerified"));
                                        }

                                        // currentLocationId is read with getString, so a numeric
                                        // id arrives as its text, and 12 becomes "12".
                                        if (memberObject.has("currentLocationId") && !memberObject.isNull("currentLocationId") && !memberObject.getString("currentLocationId").equals("") && memberObject.getString("currentLocationId") != null) {
                                            members.setCurrentLocationId(memberObject.getString("currentLocationId"));
                                        }

                                        if (memberObject.has("currentName") && !memberObject.isNull("currentName") && !memberObject.getString("currentName").equals("") && memberObject.getString("currentName") != null) {
                                            members.setCurrentName(memberObject.getString("currentName"));
                                        }

                                        if (memberObject.has("currentAddress") && !memberObject.isNull("currentAddress") && !memberObject.getString("currentAddress").equals("") && memberObject.getString("currentAddress") != null) {
                                            members.setCurrentAddress(memberObject.getString("currentAddress"));
                                        }

                                        if (memberObject.has("currentArea") && !memberObject.isNull("currentArea") && !memberObject.getString("currentArea").equals("") && memberObject.getString("currentArea") != null) {
                                            members.setCurrentArea(memberObject.getString("currentArea"));
                                        }

                                        if (memberObject.has("currentCity") && !memberObject.isNull("currentCity") && !memberObject.getString("currentCity").equals("") && memberObject.getString("currentCity") != null) {
                                            members.setCurrentCity(memberObject.getString("currentCity"));
                                        }

                                        if (memberObject.has("currentState") && !memberObject.isNull("currentState") && !memberObject.getString("currentState").equals("") && memberObject.getString("currentState") != null) {
                                            members.setCurrentState(memberObject.getString("currentState"));
                                        }

                                        if (memberObject.has("currentCountry") && !memberObject.isNull("currentCountry") && !memberObject.getString("currentCountry").equals("") && memberObject.getString("currentCountry") != null) {
                                            members.setCurrentCountry(memberObject.getString("currentCountry"));
                                        }

                                        if (memberObject.has("currentCountry") && !memberObject.isNull("currentCountry") && !memberObject.getString("currentCountry").equals("") && memberObject.getString("currentCountry") != null) {
                                            members.setCurrentCountry(memberObject.getString("currentCountry"));
                                        }

                                        if (memberObject.has("whatsAppBirthdayWish") && !memberObject.isNull("whatsAppBirthdayWish") && !memberObject.getString("whatsAppBirthdayWish").equals("") && memberObject.getString("whatsAppBirthdayWish") != null) {
                                            members.setWhatsAppBirthdayWish(memberObject.getString("whatsAppBirthdayWish"));
                                        }

                                        if (memberObject.has("whatsAppAnniversaryWish") && !memberObject.isNull("whatsAppAnniversaryWish") && !memberObject.getString("whatsAppAnniversaryWish").equals("") && memberObject.getString("whatsAppAnniversaryWish") != null) {
                                            members.setWhatsAppAnniversaryWish(memberObject.getString("whatsAppAnniversaryWish"));
                                        }

                                        // Same insert-or-update rule as for kids, keyed on the
                                        // server id.
                                        Members localEventMembers = Database.getLocalMemId(memberObject.getInt("id"));
                                        if (localEventMembers != null) {
                                            members.setLocalId(localEventMembers.getLocalId());
                                            if (localEventMembers.getLocalImageUrl() != null) {
                                                members.setLocalImageUrl(localEventMembers.getLocalImageUrl());
                                            }
                                            membersUpdate.add(members);

                                        } else {
                                            membersInsert.add(members);
                                        }

                                        Log.d(TAG + "MEM INFO", gson.toJson(members));

                                        // Only one of the two calls below runs, because the single
                                        // member went into exactly one list.
                                        if (membersInsert.size() > 0) {

                                            Log.d(TAG + "MEM", "ADD MEM -> " + membersInsert.size());
                                            Database.addMembers(membersInsert);

                                        }
                                        if (membersUpdate.size() > 0) {

                                            Log.d(TAG + "MEM", "UPDATE MEM -> " + membersUpdate.size());
                                            Database.updateMembers(membersUpdate);

                                        }

                                        // The helpers for data.kids and data.receipts catch their
                                        // own exceptions; these outer catches only absorb a value
                                        // that is not an array, and they do so silently.
                                        if (memberObject.has("kids") && !memberObject.isNull("kids")) {
                                            try {
                                                addKidsConnect(memberObject.getJSONArray("kids"));
                                            } catch (Exception e) {
                                            }
                                        }

                                        if (memberObject.has("receipts") && !memberObject.isNull("receipts")) {

                                            try {
                                                addDonationReceipts(memberObject.getJSONArray("receipts"));
                                            } catch (Exception e) {
                                            }
                                        }
                                    }


                                // 200 is sent after all the writes above, including when data was
                                // empty. It carries no Bundle, so receivers read the stored rows
                                // instead.
                                Message msg = newHandler.obtainMessage();
                                msg.what = 200;
                                msg.sendToTarget();

                            } else {

                                //if the user is not authenticated
                                if (jsonResponseObject.getString("code").matches("0002")) {

                                    // Clears through the editor field, which is the editor taken
                                    // when getMember started unless another call on this instance
                                    // has replaced it; once applied, every key in the preferences
                                    // file is removed.
                                    editor.clear();
                                    editor.apply();

                                    Message msg = newHandler.obtainMessage();
                                    msg.what = 403;

                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", "logout");
                                    msg.setData(bundle);

                                    msg.sendToTarget();

                                } else {

                                    Message msg = newHandler.obtainMessage();
                                    msg.what = 402;
                                    msg.sendToTarget();
                                }

                            }

                        } catch (JSONException e) {

                            // Any JSONException thrown outside the inner try blocks ends up here,
                            // including a missing data object or a missing required member field.
                            // Writes done before the throw are not rolled back.
                            Message msg = newHandler.obtainMessage();
                            msg.what = 402;
                            msg.sendToTarget();
                            e.printStackTrace();
                        }

                    }
                });


            } else {
                Message msg = newHandler.obtainMessage();
                msg.what = 400;
                msg.sendToTarget();
            }

        } catch (JSONException e) {
            Message msg = newHandler.obtainMessage();
            msg.what = 400;
            msg.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            Message msg = newHandler.obtainMessage();
            msg.what = 400;
            msg.sendToTarget();
            e.printStackTrace();
        }
    }

    /**
     * Brings the gallery table in line with member/gallery. Every returned item is passed to
     * addGalleryItems, and every stored id absent from the reply is deleted row by row. Unlike the
     * other fetches, a non-success reply always gives 402 and is never treated as a logout.
     */
    public void getGalleryItems(final Handler newHandler) {

        Log.d(TAG + "MEM", "GETTING THREADS");

        JSONObject jsonObject = new JSONObject();

        try {

            editor = sharedPreferences.edit();
            Database.initiate(context);
            Call galleryCall;

            // As in the other fetches, a null call means 400 and no request is sent.
            galleryCall = dbHelper.formSubmit(context, "member/gallery", jsonObject, "GET");

            if (galleryCall != null) {

                galleryCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        Log.d(TAG,"onFailure");

                        call.cancel();

                        Message msg = newHandler.obtainMessage();
                        msg.what = 402;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String mMessage = response.body().string();
                        Log.d(TAG + "MEM12", mMessage);
                        response.body().close();

                        try {

                            final JSONObject jsonResponseObject = new JSONObject(mMessage);

                            if (jsonResponseObject.getString("status").matches("success")) {

                                Database.initiate(context);

                                // data must be an array and count must be an int; a missing one
                                // throws before any change and gives 402.
                                JSONArray array = jsonResponseObject.getJSONArray("data");

                                // count is only kept in gallryItemsCount and logged; it does not
                                // limit the loop, which walks the data array.
                                gallryItemsCount = jsonResponseObject.getInt("count");
                                android.util.Log.d(TAG, "onResponse:followerCount " + gallryItemsCount);

                                // The ids of all stored items are collected first. Each id seen in
                                // the reply is struck from this list, and whatever remains at the
                                // end is deleted as no longer on the server.
                                List<GalleryItem> existingItems = Database.getGalleryItems();
                                List<Integer> existingItemsId = new ArrayList<>();

                                if (existingItems.size() > 0) {
                                    for (int i = 0; i < existingItems.size(); i++) {
                                        existingItemsId.add(existingItems.get(i).getId());
                                    }
                                }

                                // When data is empty this block is skipped, so no id is struck and
                                // every stored gallery row is deleted below.
                                if (array.length() > 0) {

                                    List<GalleryItem> galleryItems = new ArrayList<>();

                                    for (int i = 0; i < array.length(); i++) {

                                        // getJSONObject throws for an element that is not an
                                        // object. That reaches the outer JSONException catch and
                                        // aborts the whole update with 402 before any insert or
                                        // delete.
                                        if (array.getJSONObject(i) != null) {

                                            JSONObject galleryObject = array.getJSONObject(i);
                                            GalleryItem galleryItem = new GalleryItem();
                                            //removing elements from the array so that not added to delete
                                            try {
                                                // indexOf returns an int, so this calls
                                                // List.remove(int) and removes by position. With
                                                // stored ids [5, 9, 12], reply id 9 gives index 1
                                                // and leaves [5, 12]. A new id 20 gives -1, so
                                                // remove(-1) throws IndexOutOfBoundsException, which
                                                // is caught, and the item is still built and added.
                                                existingItemsId.remove(existingItemsId.indexOf(galleryObject.getInt("id")));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // id, ministryId, component, elementId, albumId, path,
                                            // creator and created are required. A missing one
                                            // aborts the whole update with 402; only the in-memory
                                            // id list has changed by then.
                                            galleryItem.setId(galleryObject.getInt("id"));
                                            galleryItem.setMinistryId(galleryObject.getInt("ministryId"));
                                            galleryItem.setComponent(galleryObject.getInt("component"));
                                            galleryItem.setElementId(galleryObject.getInt("elementId"));
                                            galleryItem.setAlbumId(galleryObject.getInt("albumId"));

                                            if (galleryObject.has("caption") && !galleryObject.isNull("caption")) {
                                                galleryItem.setCaption(galleryObject.getString("caption"));
                                            }

                                            galleryItem.setPath(galleryObject.getString("path"));
                                            // The creator key fills createdBy.
                                            galleryItem.setCreatedBy(galleryObject.getInt("creator"));
                                            galleryItem.setCreatedAt(galleryObject.getString("created"));

                                            if (galleryObject.has("updated") && !galleryObject.isNull("updated")) {
                                                galleryItem.setUpdatedAt(galleryObject.getString("updated"));
                                            }
                                            if (galleryObject.has("updatedBy") && !galleryObject.isNull("updatedBy")) {
                                                galleryItem.setUpdatedBy(galleryObject.getInt("updatedBy"));
                                            }
                                            if (galleryObject.has("archived") && !galleryObject.isNull("archived")) {
                                                galleryItem.setArchived(galleryObject.getInt("archived"));
                                            }
                                            if (galleryObject.has("archivedBy") && !galleryObject.isNull("archivedBy")) {
                                                galleryItem.setArchivedBy(galleryObject.getInt("archivedBy"));
                                            }
                                            if (galleryObject.has("archivedOn") && !galleryObject.isNull("archivedOn")) {
                                                galleryItem.setArchivedAt(galleryObject.getString("archivedOn"));
                                            }

                                            galleryItems.add(galleryItem);

                                        }
                                    }


                                    // Every item from the reply is passed here, including ones
                                    // already stored, not only the new ones.
                                    if (galleryItems.size() > 0) {

                                        Database.addGalleryItems(galleryItems);
                                    }

                                }

                                // Issues one delete per leftover id, with the Integer concatenated
                                // into the where clause. Leftover ids [5, 12] issue "id = 5" and
                                // then "id = 12".
                                if (existingItemsId.size() > 0) {
                                    Log.d(TAG, gson.toJson(existingItemsId));
                                    for (int i=0 ; i < existingItemsId.size() ; i++){
                                        Database.deleteQuery("gallery","id = "+existingItemsId.get(i));

                                    }
                                }


                                Message msg = newHandler.obtainMessage();
                                msg.what = 200;
                                msg.sendToTarget();

                            } else {

                                // There is no code check here, so any non-success reply gives 402
                                // and leaves the table untouched.
                                Message msg = newHandler.obtainMessage();
                                msg.what = 402;
                                msg.sendToTarget();

                            }

                        } catch (JSONException e) {

                            Message msg = newHandler.obtainMessage();
                            msg.what = 402;
                            msg.sendToTarget();
                            e.printStackTrace();
                        }

                    }
                });


            } else {
                Message msg = newHandler.obtainMessage();
                msg.what = 400;
                msg.sendToTarget();
            }

        } catch (JSONException e) {
            Message msg = newHandler.obtainMessage();
            msg.what = 400;
            msg.sendToTarget();
            e.printStackTrace();
        } catch (Exception e) {
            Message msg = newHandler.obtainMessage();
            msg.what = 400;
            msg.sendToTarget();
            e.printStackTrace();
        }
    }



    /**
     * The Runnable entry point only changes the running thread's priority through
     * android.os.Process, where larger values mean lower priority; no fetch happens here.
     */
    @Override
    public void run() {
        android.os.Process.setThreadPriority(10);
    }

    /**
     * Replaces the kidsConnect table with the links in data.kids. The delete runs before any
     * parsing, so an empty array leaves the table empty. An element missing id, kidId, memberId or
     * relationship ends the loop, which keeps only the links inserted before it. Each link is
     * inserted with its own addKidConnect call rather than in a batch.
     */
    private void addKidsConnect(JSONArray array) {

        try {

            Database.deleteQuery("kidsConnect","1=1");
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);

                    KidsConnect kidsConnect = new KidsConnect();
                    kidsConnect.setId(jsonObject.getInt("id"));
                    kidsConnect.setKidId(jsonObject.getInt("kidId"));
                    kidsConnect.setMemberId(jsonObject.getInt("memberId"));
                    kidsConnect.setRelationship(jsonObject.getInt("relationship"));

                    Database.addKidConnect(kidsConnect);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the member's relations (member_relation, keyed by relation) in the memberRelation table
     * that the family, pass and event screens read. memberIdBInfo keeps member B as Gson writes a
     * JSONObject, the form those screens read it back in.
     */
    private void addMemberRelations(JSONObject relations) {
        // All relations are collected before a single addMemberRelation call. A missing id,
        // memberIdA, memberIdB or memberIdBInfo, or a value that is not an object, throws before
        // that call, so nothing from this reply is stored. Existing rows are not deleted here.
        try {
            List<MemberRelation> memberRelations = new ArrayList<>();
            Iterator<String> keys = relations.keys();
            while (keys.hasNext()) {
                JSONObject jsonObject = relations.getJSONObject(keys.next());
                MemberRelation memberRelation = new MemberRelation();
                memberRelation.setId(jsonObject.getInt("id"));
                // optInt and optString fall back to 0 and an empty string when a key is missing or
                // cannot be converted, so these fields never abort the batch.
                memberRelation.setMinistryId(jsonObject.optInt("ministryId"));
                memberRelation.setMemberIdA(jsonObject.getInt("memberIdA"));
                memberRelation.setMemberIdB(jsonObject.getInt("memberIdB"));
                memberRelation.setRelationshipA2B(jsonObject.optInt("relationshipA2B"));
                memberRelation.setRelationshipB2A(jsonObject.optInt("relationshipB2A"));
                memberRelation.setRelationName(jsonObject.optString("relationName"));
                memberRelation.setMemberIdBInfo(gson.toJson(jsonObject.getJSONObject("memberIdBInfo")));
                memberRelation.setArchived(jsonObject.optInt("archived"));
                // optInt converts a numeric string, so "44" gives 44, while a non-numeric value
                // gives 0.
                memberRelation.setCountryCode(jsonObject.optInt("countryCode"));
                memberRelation.setMobileNumber(jsonObject.optString("mobileNumber"));
                memberRelations.add(memberRelation);
            }
            Database.addMemberRelation(memberRelations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds each receipt in data.receipts and does not clear the receipts table first. A receipt
     * missing id, ministryId, memberId, amount or status throws, and because the try wraps the
     * loop, processing ends there while the receipts before it are already stored.
     */
    private void addDonationReceipts(JSONArray array) {

        try {

            if (array.length() > 0) {

                for (int i = 0; i < array.length(); i++) {

                    // The list is recreated for each element, so each addReceipts call carries at
                    // most one receipt.
                    List<Receipts> receipts = new ArrayList<>();

                    if (array.getJSONObject(i) != null) {

                            JSONObject jsonObject = array.getJSONObject(i);
                            Log.d(TAG+":RECEIPTS",gson.toJson(jsonObject));
                            Receipts receipt = new Receipts();

                            receipt.setId(jsonObject.getInt("id"));
                            receipt.setMinistryId(jsonObject.getInt("ministryId"));
                            receipt.setMemberId(jsonObject.getInt("memberId"));

                            // Optional numeric fields are copied only when greater than zero, so 0
                            // or a negative value leaves the model's default; a paymentType of 0
                            // is never set.
                            if (jsonObject.has("paymentType") && !jsonObject.isNull("paymentType") && jsonObject.getInt("paymentType") > 0) {
                                receipt.setPaymentType(jsonObject.getInt("paymentType"));
                            }

                            // amount is read as a double, so both "250" and 250.5 parse; a
                            // non-numeric amount throws and stops the loop.
                            receipt.setAmount(jsonObject.getDouble("amount"));

                            // Optional strings must be present, not JSON null and not exactly
                            // empty; whitespace is not trimmed.
                            if (jsonObject.has("paymentInfo") && !jsonObject.isNull("paymentInfo") && !jsonObject.getString("paymentInfo").equals("")) {
                                receipt.setPaymentInfo(jsonObject.getString("paymentInfo"));
                            }

                            receipt.setStatus(jsonObject.getInt("status"));

                            if (jsonObject.has("paymentId") && !jsonObject.isNull("paymentId") && !jsonObject.getString("paymentId").equals("")) {
                                receipt.setPaymentId(jsonObject.getString("paymentId"));
                            }

                            if (jsonObject.has("photoUrl") && !jsonObject.isNull("photoUrl") && !jsonObject.getString("photoUrl").equals("")) {
                                receipt.setPhotoUrl(jsonObject.getString("photoUrl"));
                            }

                            if (jsonObject.has("comment") && !jsonObject.isNull("comment") && !jsonObject.getString("comment").equals("")) {
                                receipt.setComment(jsonObject.getString("comment"));
                            }

                            if (jsonObject.has("donationDate") && !jsonObject.isNull("donationDate") && !jsonObject.getString("donationDate").equals("")) {
                                receipt.setDonationDate(jsonObject.getString("donationDate"));
                            }

                            // A non-numeric value in any of these int checks makes getInt throw
                            // and stops the loop, just like a missing required field.
                            if (jsonObject.has("isHidden") && !jsonObject.isNull("isHidden") && jsonObject.getInt("isHidden") > 0) {
                                receipt.setIsHidden(jsonObject.getInt("isHidden"));
                            }

                            // The server's createdOn, updatedOn and archivedOn keys fill the
                            // model's createdAt, updatedAt and archivedAt.
                            if (jsonObject.has("createdOn") && !jsonObject.isNull("createdOn") && !jsonObject.getString("createdOn").equals("")) {
                                receipt.setCreatedAt(jsonObject.getString("createdOn"));
                            }
                            if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy") && jsonObject.getInt("createdBy") > 0) {
                                receipt.setCreatedBy(jsonObject.getInt("createdBy"));
                            }
                            if (jsonObject.has("createdByType") && !jsonObject.isNull("createdByType") && jsonObject.getInt("createdByType") > 0) {
                                receipt.setCreatedByType(jsonObject.getInt("createdByType"));
                            }

                            if (jsonObject.has("updatedOn") && !jsonObject.isNull("updatedOn") && !jsonObject.getString("updatedOn").equals("")) {
                                receipt.setUpdatedAt(jsonObject.getString("updatedOn"));
                            }
                            if (jsonObject.has("updatedBy") && !jsonObject.isNull("updatedBy") && jsonObject.getInt("updatedBy") > 0) {
                                receipt.setUpdatedBy(jsonObject.getInt("updatedBy"));
                            }
                            if (jsonObject.has("updatedByType") && !jsonObject.isNull("updatedByType") && jsonObject.getInt("updatedByType") > 0) {
                                receipt.setUpdatedByType(jsonObject.getInt("updatedByType"));
                            }


                            if (jsonObject.has("archivedOn") && !jsonObject.isNull("archivedOn") && !jsonObject.getString("archivedOn").equals("")) {
                                receipt.setArchivedAt(jsonObject.getString("archivedOn"));
                            }
                            if (jsonObject.has("archivedBy") && !jsonObject.isNull("archivedBy") && jsonObject.getInt("archivedBy") > 0) {
                                receipt.setArchivedBy(jsonObject.getInt("archivedBy"));
                            }
                            if (jsonObject.has("archived") && !jsonObject.isNull("archived") && jsonObject.getInt("archived") > 0) {
                                receipt.setArchived(jsonObject.getInt("archived"));
                            }
                            if (jsonObject.has("archivedByType") && !jsonObject.isNull("archivedByType") && jsonObject.getInt("archivedByType") > 0) {
                                receipt.setArchivedByType(jsonObject.getInt("archivedByType"));
                            }

                            // eventId and eventName are copied independently, so a receipt can
                            // carry either one without the other.
                            if (jsonObject.has("eventId") && !jsonObject.isNull("eventId") && jsonObject.getInt("eventId") > 0) {
                                receipt.setEventId(jsonObject.getInt("eventId"));
                            }
                            if (jsonObject.has("eventName") && !jsonObject.isNull("eventName") && !jsonObject.getString("eventName").equals("")) {
                                receipt.setEventName(jsonObject.getString("eventName"));
                            }

                            receipts.add(receipt);
                    }

                    // Skipped only when the element was JSON null or otherwise produced no
                    // receipt, so the loop goes on to the next element.
                    if(receipts.size() > 0){
                        Database.addReceipts(receipts);
                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
