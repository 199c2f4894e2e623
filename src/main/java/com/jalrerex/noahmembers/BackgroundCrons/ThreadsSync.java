/*
 * Pulls chat threads and pages of thread messages from the server and stores them in the static
 * Database, reporting each outcome to the caller's Handler. Both fetch methods build request
 * params, get a Call from ZDBHelper.formSubmit and enqueue it. The OkHttp callback then parses the
 * JSON reply field by field into ThreadModel or ThreadMessage objects and writes the batch.
 * Messages are split into inserts and updates by looking up an existing local id, while threads go
 * to one list write. getThreads keeps a server-supplied time in SharedPreferences so the next call
 * asks only for newer threads, and a "0002" error code wipes those preferences.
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
import com.jalrerex.noahmembers.models.ThreadMessage;
import com.jalrerex.noahmembers.models.ThreadModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
 * Fetches chat threads and thread messages from the server and writes them to the local Database.
 * Results reach callers only through the given Handler. what = 200 means success, 403 with data
 * "message" = "logout" means the session ended, and 400 means any other failure.
 */
public class ThreadsSync implements Runnable {

    /**
     * Name of the private preferences file. The logout branches clear every key in it, including
     * LAST_THREADS_GET_CALL, so the next getThreads call sends no "after" value and requests all
     * threads.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Tag for every Log call in this class.
     */
    private static final String TAG = ThreadsSync.class.getSimpleName();
    private Context context;
    /**
     * Shared by both fetch methods; it holds LAST_THREADS_GET_CALL, which is read before each
     * threads request.
     */
    SharedPreferences sharedPreferences;
    /**
     * Created in the constructor and reused by getThreads to save the sync time; the logout
     * branches replace it with a fresh editor before clearing.
     */
    SharedPreferences.Editor editor;
    /**
     * One Gson instance turns parsed sub-objects into the strings kept on the models, and builds
     * the log output.
     */
    Gson gson = new Gson();
    /**
     * Builds the OkHttp Call for each request; a null Call is reported as 400 without any request
     * being made.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * The preferences and editor are bound to the given Context here, so every later call on this
     * instance reads and writes the same file.
     */
    public ThreadsSync(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Database.initiate(context);
    }

    /**
     * Sends limit and offset exactly as given; threadId 9, limit 20 and offset 40 become the
     * params {threadId: 9, limit: 20, offset: 40} of a GET to "messages". The method returns at
     * once, and the result arrives later on newHandler.
     */
    public void getThreadMessages(int threadId,int limit, int offset, final Handler newHandler) {
        Log.d(TAG, "getEvent");
        JSONObject params = new JSONObject();
        try {
            // Database is initiated again before each request and again inside the callback before
            // any write.
            Database.initiate(context);
            params.put("threadId", threadId);
            params.put("limit", limit);
            params.put("offset", offset);
            // formSubmit receives the endpoint name, params and HTTP method; this code only checks
            // whether the returned Call is null.
            Call event = dbHelper.formSubmit(context, "messages", params, "GET");

            if (event != null) {
                // enqueue runs the request off the calling thread, so both callbacks run on an
                // OkHttp worker thread and reach the app only through the Handler's looper.
                event.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Cancel the post on failure.
                        call.cancel();
                        // A network failure gives 400 with no data Bundle, the same code as a
                        // server-side error, so the handler cannot tell the two apart.
                        Message msg = newHandler.obtainMessage();
                        msg.what = 400;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A response body can be read only once, so it is copied into a string
                        // before parsing and then closed.
                        final String responseData = response.body().string();
                        Log.d(TAG, responseData);
                        response.body().close();
                        try {
                            JSONObject responseObj = new JSONObject(responseData);
                            // matches is a whole-string regex test, so only a status of exactly
                            // "success" takes this branch; any other status goes to the code check
                            // below.
                            if (responseObj.getString("status").matches("success")) {
                                Database.initiate(context);
                                JSONArray dataArray = responseObj.getJSONArray("data");
                                Log.d(TAG,"dataarray"+gson.toJson(responseData));
                                // An empty data array skips all database work but still reports
                                // 200.
                                if (dataArray.length() > 0) {
                                    List<ThreadMessage> msgList = new ArrayList<>();
                                    List<ThreadMessage> updateList = new ArrayList<>();
                                    // Every item is parsed before any write. If a required field
                                    // (id, ministryId or threadId) is missing, getInt throws a
                                    // JSONException that reaches the catch below. The handler then
                                    // gets 400 and nothing from this page is stored.
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        if (dataArray.getJSONObject(i) != null) {
                                            JSONObject msgObj = dataArray.getJSONObject(i);
                                            ThreadMessage message = new ThreadMessage();
                                            message.setId(msgObj.getInt("id"));
                                            message.setMinistryId(msgObj.getInt("ministryId"));
                                            message.setThreadId(msgObj.getInt("threadId"));
                                            // Optional fields follow one rule: they are set only
                                            // when present and not JSON null, and text fields must
                                            // also be non-empty. Otherwise the model keeps its
                                            // default.
                                            if(msgObj.has("appId") && !msgObj.isNull("appId")){
                                                message.setAppId(msgObj.getInt("appId"));
                                            }

                                            if(msgObj.has("sourceType") && !msgObj.isNull("sourceType")){
                                                message.setSourceType(msgObj.getInt("sourceType"));
                                            }

                                            if(msgObj.has("message") && !msgObj.isNull("message") && !msgObj.getString("message").equals("")){
                                                message.setMessage(msgObj.getString("message"));
                                            }

                                            if(msgObj.has("isFromMinistry") && !msgObj.isNull("isFromMinistry")){
                                                message.setIsFromMinistry(msgObj.getInt("isFromMinistry"));
                                            }

                                            if(msgObj.has("replyTo") && !msgObj.isNull("replyTo")){
                                                message.setReplyTo(msgObj.getInt("replyTo"));
                                            }

                                            // replyInfo is an object. Its nested creatorInfo and
                                            // attachmentInfo objects are replaced with their Gson
                                            // string forms before the whole object is converted,
                                            // so the stored value is one string with those two
                                            // parts embedded as strings.
                                            if(msgObj.has("replyInfo") && !msgObj.isNull("replyInfo") && !msgObj.getString("replyInfo").equals("") && msgObj.getString("replyInfo")!=null) {
                                                String infoObj="";
                                                try {
                                                    JSONObject replyInfoObj = msgObj.getJSONObject("replyInfo");
                                                    JSONObject replyCreatorInfoObj = replyInfoObj.getJSONObject("creatorInfo");

                                                    JsonParser parser = new JsonParser();

                                                    if (!replyInfoObj.isNull("attachmentInfo")) {
                                                        JsonObject attachObj = (JsonObject) parser.parse(replyInfoObj.getJSONObject("attachmentInfo").toString());
                                                        replyInfoObj.put("attachmentInfo", gson.toJson(attachObj));
                                                    }

                                                    replyInfoObj.put("creatorInfo", gson.toJson(replyCreatorInfoObj));
                                                    infoObj = gson.toJson(replyInfoObj);
                                                    Log.d(TAG,"replyInfo==>"+infoObj);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                                message.setReplyInfo(infoObj);
                                            }

                                            if (msgObj.has("creator") && !msgObj.isNull("creator"))
                                                message.setCreator(msgObj.getInt("creator"));

                                            if (msgObj.has("created") && !msgObj.isNull("created") && !msgObj.getString("created").equals(""))
                                                message.setCreated(msgObj.getString("created"));

                                            if (msgObj.has("archived") && !msgObj.isNull("archived"))
                                                message.setArchived(msgObj.getInt("archived"));

                                            if (msgObj.has("archivedOn") && !msgObj.isNull("archivedOn") && !msgObj.getString("archivedOn").equals(""))
                                                message.setArchivedOn(msgObj.getString("archivedOn"));

                                            if (msgObj.has("sourceTypeText") && !msgObj.isNull("sourceTypeText") && !msgObj.getString("sourceTypeText").equals(""))
                                                message.setSourceTypeText(msgObj.getString("sourceTypeText"));

                                            // A conversion error here still stores an empty
                                            // creator info string, as with replyInfo.
                                            if(msgObj.has("creatorInfo") && !msgObj.isNull("creatorInfo") && !msgObj.getString("creatorInfo").equals("") && msgObj.getString("creatorInfo")!=null) {
                                                String infoObj="";
                                                try {
                                                    JSONObject infoObject = msgObj.getJSONObject("creatorInfo");
                                                    infoObj=gson.toJson(infoObject);
                                                    Log.d(TAG,"infoObj==>"+infoObj);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                                message.setCreatorInfo(infoObj);
                                            }

                                            // Attachments are set only when the object converts
                                            // without error; on failure the field keeps its
                                            // default.
                                            if(msgObj.has("attachments") && !msgObj.isNull("attachments") && !msgObj.getString("attachments").equals("") && msgObj.getString("attachments")!=null) {
                                                try {
                                                    JSONObject infoObject = msgObj.getJSONObject("attachments");
                                                    String infoObj=gson.toJson(infoObject);
                                                    message.setAttachments(infoObj);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }

                                            // The raw attachmentInfo is logged even when it is
                                            // JSON null. It is stored only when it is a non-empty
                                            // object, after being re-parsed through JsonParser
                                            // into a Gson JsonObject and written back out as text.
                                            if(msgObj.has("attachmentInfo")) {
                                                Log.d(TAG, "onResponse:ATTACHMENT " + msgObj.getString("attachmentInfo"));
                                                if(!msgObj.isNull("attachmentInfo") && !msgObj.getString("attachmentInfo").equals("") && msgObj.getString("attachmentInfo")!=null) {
                                                    try {
                                                        JSONObject infoObject = msgObj.getJSONObject("attachmentInfo");
                                                        JsonParser jsonParser = new JsonParser();
                                                        JsonObject attachObj = (JsonObject)jsonParser.parse(infoObject.toString());
                                                        infoObject.has("path");
                                                        String infoObj = gson.toJson(attachObj,JsonObject.class);
                                                        message.setAttachment(infoObj);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }

                                            if(msgObj.has("broadcastId") && !msgObj.isNull("broadcastId")) {
                                                message.setBroadcastId(msgObj.getInt("broadcastId"));
                                            }


                                            // Handled like creatorInfo: a conversion error stores
                                            // an empty broadcast info string.
                                            if(msgObj.has("broadcastInfo") && !msgObj.isNull("broadcastInfo") && !msgObj.getString("broadcastInfo").equals("") && msgObj.getString("broadcastInfo")!=null) {
                                                String infoObj="";
                                                try {
                                                    JSONObject infoObject = msgObj.getJSONObject("broadcastInfo");
                                                    infoObj=gson.toJson(infoObject);
                                                    Log.d(TAG,"infoObj==>"+infoObj);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                                message.setBroadcastInfo(infoObj);
                                            }

                                            // Messages taken from the server are stored with the
                                            // queue flag and the failure count both set to 0.
                                            message.setIsInQueue(0);
                                            message.setFailedCount(0);
                                            // Looks up the local row for this server id. For
                                            // example, server id 42 with local id 7 gets localId 7
                                            // and goes to updateList, while a result of 0 or less
                                            // sends the message to msgList for insertion.
                                            int exists = Database.getLocalMessageId(msgObj.getInt("id"));
                                            if(exists > 0){
                                                message.setLocalId(exists);
                                                updateList.add(message);
                                            }else{
                                                msgList.add(message);
                                            }
                                            Log.d(TAG, "Data==>"+gson.toJson(message));
                                        }
                                    }
                                    // Inserts run before updates, and each list is written in a
                                    // single call only when it has items.
                                    if(msgList.size() > 0)
                                        Database.addThreadMessages(msgList);

                                    if(updateList.size() > 0){
                                        Database.updateThreadMessages(updateList);
                                    }
                                }
                                // 200 is sent only after both writes return, so a handler that
                                // reloads from Database sees this page.
                                Message msg = newHandler.obtainMessage();
                                msg.what = 200;
                                msg.sendToTarget();
                            }else {
                                // The whole preferences file is cleared before the 403 is sent, so
                                // state such as the last threads sync time is already gone when
                                // the handler reacts. Any other code gives 400.
                                if(responseObj.getString("code").matches("0002")) {
                                    editor = sharedPreferences.edit();
                                    editor.clear();
                                    editor.apply();
                                    Message msg = newHandler.obtainMessage();
                                    msg.what=403;
                                    Bundle data = new Bundle();
                                    data.putString("message", "logout");

                                    msg.setData(data);
                                    msg.sendToTarget();
                                }else {
                                    Message msg = newHandler.obtainMessage();
                                    msg.what = 400;
                                    msg.sendToTarget();
                                }
                            }

                        } catch (JSONException e) {
                            // A reply that is not JSON, or that lacks status, data or code, ends
                            // here with 400.
                            Message msg = newHandler.obtainMessage();
                            msg.what = 400;
                            msg.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // formSubmit gave no Call, so no request is made and 400 is reported straight
                // away.
                Message msg = newHandler.obtainMessage();
                msg.what = 400;
                msg.sendToTarget();
            }
        } catch (JSONException e) {
            // These catches only cover building params and getting the Call. Exceptions inside the
            // callbacks happen later on another thread and are not caught here.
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
     * Fetches threads changed since the last successful sync. The "time" value from the previous
     * success reply is sent as "after", and no paging params are used.
     */
    public void getThreads(final Handler newHandler) {
        Log.d(TAG, "getEvent");
        JSONObject params = new JSONObject();
        try {
            Database.initiate(context);
            // A stored 1500 sends after=1500. A value of 0, meaning no earlier sync or cleared
            // preferences, omits "after", so the server's full list is requested.
            long lastCall = sharedPreferences.getLong("LAST_THREADS_GET_CALL", 0);

            Log.d(TAG, "Last getEvent Updated Time => " + lastCall);
            if(lastCall > 0) {
                params.put("after", lastCall);
            }
            Call event = dbHelper.formSubmit(context, "threads", params, "GET");

            if (event != null) {
                event.enqueue(new Callback() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Cancel the post on failure.
                            call.cancel();
                            // Same as the message failure path: 400 with no data, and the stored
                            // sync time stays unchanged.
                            Message msg = newHandler.obtainMessage();
                            msg.what = 400;
                            msg.sendToTarget();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read once into a string, then closed before parsing.
                            final String responseData = response.body().string();
                            Log.d(TAG, responseData);
                            JSONObject responseObj;
                            response.body().close();
                            try {
                                responseObj = new JSONObject(responseData);
                                if (responseObj.getString("status").matches("success")) {
                                    Database.initiate(context);
                                    JSONArray dataArray = responseObj.getJSONArray("data");
                                    Log.d(TAG,"dataarray"+gson.toJson(responseData));
                                    if (dataArray.length() > 0) {
                                        // Threads are not split into inserts and updates here; the
                                        // whole parsed list goes to addThreadsList in one call.
                                        List<ThreadModel> msgList = new ArrayList<>();
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            if (dataArray.getJSONObject(i) != null) {
                                                JSONObject msgObj = dataArray.getJSONObject(i);
                                                ThreadModel thread = new ThreadModel();
                                                // id, ministryId and users are required; a missing
                                                // one throws a JSONException that drops the whole
                                                // batch and reports 400. users is read with
                                                // getString, so an array value is stored as its JSON
                                                // text.
                                                thread.setId(msgObj.getInt("id"));
                                                thread.setMinistryId(msgObj.getInt("ministryId"));
                                                thread.setUsers(msgObj.getString("users"));

                                                if(msgObj.has("lastMessage") && !msgObj.isNull("lastMessage") && !msgObj.getString("lastMessage").equals(""))
                                                    thread.setLastMessage(msgObj.getString("lastMessage"));

                                                if(msgObj.has("lastMessageUserId") && !msgObj.isNull("lastMessageUserId"))
                                                    thread.setLastMessageUserId(msgObj.getInt("lastMessageUserId"));



                                                if (msgObj.has("creator") && !msgObj.isNull("creator"))
                                                    thread.setCreator(msgObj.getInt("creator"));

                                                if (msgObj.has("name") && !msgObj.isNull("name") && !msgObj.getString("name").equals(""))
                                                    thread.setName(msgObj.getString("name"));

                                                if (msgObj.has("isOpen") && !msgObj.isNull("isOpen"))
                                                    thread.setIsOpen(msgObj.getInt("isOpen"));

                                                if (msgObj.has("created") && !msgObj.isNull("created") && !msgObj.getString("created").equals(""))
                                                    thread.setCreated(msgObj.getString("created"));

                                                if (msgObj.has("updated") && !msgObj.isNull("updated") && !msgObj.getString("updated").equals(""))
                                                    thread.setUpdated(msgObj.getString("updated"));

                                                if (msgObj.has("archived") && !msgObj.isNull("archived"))
                                                    thread.setArchived(msgObj.getInt("archived"));

                                                if (msgObj.has("archivedOn") && !msgObj.isNull("archivedOn") && !msgObj.getString("archivedOn").equals(""))
                                                    thread.setArchivedOn(msgObj.getString("archivedOn"));


                                                // A failure while building connected users, such as
                                                // a missing connectedUser_Info array, leaves that
                                                // field unset but keeps the thread in the list.
                                                try{
                                                JSONArray usersArray = msgObj.getJSONArray("connectedUser_Info");

                                                JsonArray threadUsers = new JsonArray();
                                                if(usersArray.length() > 0){
                                                    for(int j=0;j<usersArray.length();j++){
                                                        JSONObject userObject = usersArray.getJSONObject(j);
                                                        Iterator<String> keys = userObject.keys();

                                                        JsonObject newObj = new JsonObject();
                                                        while( keys.hasNext() ) {
                                                            String key = keys.next();
                                                            try{
                                                                // Every value is stored as a string property, so a
                                                                // number 5 becomes "5", a nested object becomes its
                                                                // JSON text, and JSON null becomes "null".
                                                                newObj.addProperty(key, userObject.get(key).toString());
                                                            } catch (JSONException je){
                                                            }
                                                        }
                                                        threadUsers.add(newObj);

                                                    }
                                                }

                                                // The result is a JSON array string of flat objects;
                                                // an empty source array gives "[]".
                                                String infoObj = gson.toJson(threadUsers,JsonArray.class);
                                                thread.setConnectedUsers(infoObj);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                msgList.add(thread);
                                            }
                                        }
                                        if(msgList.size() > 0)
                                            Database.addThreadsList(msgList);
                                    }
                                    // The sync time is saved only on success and after the thread
                                    // writes, so a failed reply keeps the old time and the next
                                    // call asks from it again. If "time" is not a number, getLong
                                    // throws after the writes and the handler gets 400.
                                    if(responseObj.has("time")){
                                        editor.putLong("LAST_THREADS_GET_CALL", responseObj.getLong("time"));
                                        editor.commit();
                                        editor.apply();
                                    }
                                    Message msg = newHandler.obtainMessage();
                                    msg.what = 200;
                                    msg.sendToTarget();
                                }else {
                                     // Same logout handling as for messages; clearing here also
                                     // resets the threads sync time to "none", so the next sync is
                                     // a full one.
                                     if(responseObj.getString("code").matches("0002")) {
                                         editor = sharedPreferences.edit();
                                         editor.clear();
                                         editor.apply();
                                         Message msg = newHandler.obtainMessage();
                                         msg.what=403;
                                         Bundle data = new Bundle();
                                         data.putString("message", "logout");

                                         msg.setData(data);
                                         msg.sendToTarget();
                                     }else {
                                         Message msg = newHandler.obtainMessage();
                                         msg.what = 400;
                                         msg.sendToTarget();
                                     }
                                }

                            } catch (JSONException e) {
                                Message msg = newHandler.obtainMessage();
                                msg.what = 400;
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

    @Override
    public void run() {
        // Only lowers the running thread's priority to background level; neither fetch method is
        // called from here.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    }
}
