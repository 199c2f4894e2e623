/*
 * Runs a polling loop on a Handler that sends locally queued chat messages to the server one at a
 * time. Each run, unless paused through the static processFlag or offline, takes one queued
 * ThreadMessage from Database and posts it to message/create: as a file upload when its local file
 * exists, as a form otherwise. A successful reply is parsed into a ThreadMessage that replaces the
 * queued row, refreshes the thread's summary row and, if the Conversation screen is showing that
 * thread, marks the bubble as sent; a failed call raises the row's failedCount. A loop re-posts
 * itself only after the callback has run, so each loop has one request in flight at a time.
 */
package com.jalrerex.noahmembers.cron;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.jalrerex.noahmembers.AppClass;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.ThreadMessage;
import com.jalrerex.noahmembers.ui.Conversation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class ChatQueue {

    // Log Tag
    private static final String TAG = ChatQueue.class.getSimpleName();

    private static final String PREF_NAME = "USER_PREFERENCES";
    private Context context;
    /**
     * Delay used when there is nothing to send: offline, no queued message, or no call built. The
     * response paths use a fixed 1000 ms instead.
     */
    private int interval = 1000; // 1 Second
    /**
     * Created without a Looper argument, the Handler binds to the looper of the thread that
     * constructs ChatQueue, so construction must happen on a thread that has one. Every run of the
     * loop executes there, while OkHttp callbacks run elsewhere and only post back through it.
     */
    final android.os.Handler handler = new android.os.Handler();

    private NetworkConnectivity networkConnectivity;

    /**
     * Static, so it answers for the whole process: it is set true when any ChatQueue is built, and
     * nothing in this class clears it.
     */
    private static boolean isStarted = false;

    /**
     * Shared pause switch for every loop; while it is false, each run only re-posts itself after 2
     * s. startProcessQueue sets it back to true, overriding an earlier stopProcessQueue.
     */
    private static boolean processFlag = true;

    /**
     * Kept in a field, so its value carries over between runs and is only overwritten when the
     * attachment JSON has an attachmentType key.
     */
    int attachmentType = 0;
    Conversation conversationActivity;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ZDBHelper dbHelper;
    private int count = 0;

    Gson gson = new Gson();

    public ChatQueue(Context context){
        this.context = context;
        networkConnectivity = new NetworkConnectivity(context);
        dbHelper = new ZDBHelper();
        isStarted = true;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static boolean isProcessQueueRunning(){
        return isStarted;
    }

    /**
     * Only flips the shared flag; a running loop notices at its next scheduled run.
     */
    public static void resumeProcessQueue(){
        processFlag = true;
    }

    public static void stopProcessQueue(){
        processFlag = false;
    }

    /**
     * Each call builds a new runnable and schedules it, so calling this twice runs two independent
     * loops over the same queue.
     */
    public void startProcessQueue(){
        Gson gson = new Gson();

        Runnable queueRunnable = new Runnable() {
            @Override
            public void run() {
                // Reset every run so a previous message's attachment name is not sent with this
                // one.
                String fieAttachNameToSet = "";
                if(processFlag) {
                    try {
                        boolean isFileAvailable = false;

                        // Offline: nothing is read from the database, and the run retries after
                        // interval.
                        if (!networkConnectivity.isNetworkAvailable()) {

                            Log.d(TAG, "Queue Processing (CONNECTIVITY ERROR) " + count);

                            // If Network is not available re-run
                            handler.postDelayed(this, interval);

                        } else {


                            Database.initiate(context);
                            // Get Messages from Queue ( is_queue = 1 )
                            final ThreadMessage queuedMessage = Database.getQueuedMessage(1, 0);
                            // Inside the Callback below, this would refer to the Callback, so the
                            // runnable is kept here for the response handlers to re-post.
                            final Runnable self = this;
                            File file = null;
                            Call call = null;
                            if (queuedMessage != null) {
                                // Looked up per message, so the loop reaches whichever
                                // Conversation the application class holds at send time; it may be
                                // null.
                                conversationActivity = ((AppClass) context.getApplicationContext()).conversation;

                                Log.d(TAG, gson.toJson(queuedMessage));



                                sharedPreferences.getInt("UID", 0);

                                Log.d(TAG, "Queue Processing " + count);
                                double fileSize=0;
                                JSONObject jsonObject = null;
                                // A non-empty local path marks an attachment, and its JSON must
                                // parse. Name and size are read only when attachmentType is
                                // present, e.g.
                                // {"attachmentType":2,"attachmentName":"a.pdf","attachmentSize":12.5}
                                // yields type 2, name a.pdf and size 12.5. A missing name or size
                                // throws, and the run restarts through the outer catch.
                                if (!queuedMessage.getLocalUrl().equals("")) {
                                    Log.d(TAG, "run:PDFOBJECT "+queuedMessage.getAttachment().toString());
                                     jsonObject = new JSONObject(queuedMessage.getAttachment().toString());
                                    if(jsonObject.has("attachmentType")){
                                        Log.d(TAG, "run:ATTACHMENTTYPE "+jsonObject.getInt("attachmentType") +" "+jsonObject.getString("attachmentName"));
                                        attachmentType = jsonObject.getInt("attachmentType");
                                        fieAttachNameToSet = jsonObject.getString("attachmentName");
                                        fileSize = jsonObject.getDouble("attachmentSize");
                                    }

                                    file = new File(queuedMessage.getLocalUrl());
                                    // Only a regular file that still exists switches to upload;
                                    // otherwise the message is sent as a plain form without any
                                    // attachment fields.
                                    if (file != null && file.exists() && file.isFile()) {
                                        isFileAvailable = true;
                                    }
                                }


                                // Fields common to both requests; attachment fields are added only
                                // for an upload.
                                JSONObject postData = new JSONObject();
                                postData.put("threadId", queuedMessage.getThreadId());
                                postData.put("message", queuedMessage.getMessage());
                                postData.put("appId", queuedMessage.getAppId());
                                postData.put("sourceType", queuedMessage.getSourceType());
                                postData.put("inReplyToMessage", queuedMessage.getReplyTo());

                                // Check for Chat Contains Media File(s) or Not
                                if (isFileAvailable) {

                                    postData.put("attachmentType", attachmentType);

                                    JSONObject messageFile = gson.fromJson(queuedMessage.getAttachment(), JSONObject.class);
                                    postData.put("attachmentName", fieAttachNameToSet);
                                    postData.put("attachmentSize", fileSize);
                                    Log.d(TAG, "run:IMAGECHECK IMAGE"+postData.toString());
                                    call = dbHelper.fileUpload(context, "message/create",postData, file, "POST");

                                } else {
                                    // No file attached, To Submit JSONObject
                                    call = dbHelper.formSubmit(context, "message/create", postData, "POST");
                                }
                                Log.d(TAG, gson.toJson(postData));

                                // If no Call was built, the message stays queued and is tried
                                // again after interval.
                                if (call != null) {

                                    // enqueue runs the request asynchronously, so this run ends
                                    // here and the next one is scheduled from the callback.
                                    call.enqueue(new Callback() {
                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            String data;
                                            try {
                                                // The body can be read only once; a read error is
                                                // handled as a failure, which raises failedCount.
                                                data = response.body().string();
                                            } catch (IOException e) {
                                                onFailure(call, e);
                                                return;
                                            }
                                            // Response Stream Reader will gone after readon
                                            response.body().close();
                                            Log.d(TAG, "SUCCESS");
                                            Log.d(TAG, "DATA IS HERE " + data);
                                            try {
                                                JSONObject jsonObject = new JSONObject(data);
                                                // matches treats the whole string as a regex, which
                                                // for this literal is an exact match. Any other
                                                // status writes nothing, leaves failedCount
                                                // unchanged and retries after 1 s, so the message
                                                // stays queued.
                                                if (jsonObject.getString("status").matches("success")) {

                                                    List<ThreadMessage> msgs = new ArrayList<>();
                                                    JSONObject dataJSON = jsonObject.getJSONObject("data");
                                                    call.cancel();
                                                    ThreadMessage tmessage = new ThreadMessage();
                                                    // id, ministryId and threadId are required: if one
                                                    // is missing, getInt throws, the catch below only
                                                    // logs, and the queued row is left as it was.
                                                    tmessage.setId(dataJSON.getInt("id"));
                                                    tmessage.setMinistryId(dataJSON.getInt("ministryId"));
                                                    tmessage.setThreadId(dataJSON.getInt("threadId"));


                                                    // Optional fields are copied only when present and
                                                    // not JSON null; otherwise the ThreadMessage
                                                    // defaults remain.
                                                    if (dataJSON.has("appId") && !dataJSON.isNull("appId")) {
                                                        tmessage.setAppId(dataJSON.getInt("appId"));

                                                    }
                                                    if (dataJSON.has("sourceType") && !dataJSON.isNull("sourceType")) {
                                                        tmessage.setSourceType(dataJSON.getInt("sourceType"));

                                                    }
                                                    if (dataJSON.has("message") && !dataJSON.isNull("message") && !dataJSON.getString("message").equals("")) {
                                                        tmessage.setMessage(dataJSON.getString("message"));
                                                    }
                                                    if (dataJSON.has("replyTo") && !dataJSON.isNull("replyTo")) {
                                                        tmessage.setReplyTo(dataJSON.getInt("replyTo"));

                                                    }
                                                    if (dataJSON.has("attachmentInfo")) {
                                                        Log.d(TAG, "onResponse:ATTACHMENT "+dataJSON.getString("attachmentInfo"));
                                                        // The attachment object is re-serialized through
                                                        // Gson's JsonObject and stored as a string; if that
                                                        // fails, the message is saved without an attachment.
                                                        if (!dataJSON.isNull("attachmentInfo") && !dataJSON.getString("attachmentInfo").equals("") && dataJSON.getString("attachmentInfo") != null) {
                                                            try {
                                                                org.json.JSONObject attachmentInfo = dataJSON.getJSONObject("attachmentInfo");

                                                                JsonObject jobj = (JsonObject) new JsonParser().parse(attachmentInfo.toString());
                                                                Log.d(TAG, "onResponse:JSONObjectCHATQUE "+jobj);

                                                                if (attachmentInfo.has("path")) {



                                                                }

                                                                tmessage.setAttachment(gson.toJson(jobj, JsonObject.class));

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                    if (dataJSON.has("creator") && !dataJSON.isNull("creator")) {
                                                        tmessage.setCreator(dataJSON.getInt("creator"));

                                                    }
                                                    // JSONObject.isNull also returns true for a missing
                                                    // key, so a reply without replyInfo skips this
                                                    // block. The nested creatorInfo and attachmentInfo
                                                    // are replaced by Gson-written strings before the
                                                    // whole object is serialized; if anything throws, an
                                                    // empty string is stored.
                                                    if (!dataJSON.isNull("replyInfo") && !dataJSON.getString("replyInfo").equals("") && dataJSON.getString("replyInfo") != null) {
                                                        String output = "";
                                                        try {
                                                            JsonParser parser = new JsonParser();
                                                            org.json.JSONObject replyInfo = dataJSON.getJSONObject("replyInfo");
                                                            org.json.JSONObject creatorInfo = replyInfo.getJSONObject("creatorInfo");

                                                            replyInfo.put("creatorInfo", gson.toJson(creatorInfo));




                                                            if (!replyInfo.isNull("attachmentInfo")) {
                                                                Log.d("inareplyattachment", "aaa");
                                                                org.json.JSONObject inreplyAttachment = replyInfo.getJSONObject("attachmentInfo");
                                                                JsonObject obj = (JsonObject) parser.parse(inreplyAttachment.toString());
                                                                replyInfo.put("attachmentInfo", gson.toJson(obj));
                                                            }

                                                            output = gson.toJson(replyInfo);
                                                            Log.d(TAG, "replyInfo==>" + output);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();


                                                        }

                                                        tmessage.setReplyInfo(output);
                                                    }
                                                    if (dataJSON.has("created") && !dataJSON.isNull("created") && !dataJSON.getString("created").equals("")) {
                                                        tmessage.setCreated(dataJSON.getString("created"));
                                                    }
                                                    if (dataJSON.has("archived") && !dataJSON.isNull("archived")) {
                                                        tmessage.setArchived(dataJSON.getInt("archived"));
                                                    }
                                                    if (dataJSON.has("archivedOn") && !dataJSON.isNull("archivedOn") && !dataJSON.getString("archivedOn").equals("")) {
                                                        tmessage.setArchivedOn(dataJSON.getString("archivedOn"));
                                                    }
                                                    if (dataJSON.has("sourceTypeText") && !dataJSON.isNull("sourceTypeText") && !dataJSON.getString("sourceTypeText").equals("")) {
                                                        tmessage.setSourceTypeText(dataJSON.getString("sourceTypeText"));
                                                    }



                                                    // Marks the row as sent, not from the ministry and
                                                    // with failures reset, and keeps the queued row's
                                                    // local id so the saved record lines up with the
                                                    // pending one.
                                                    tmessage.setIsInQueue(0);
                                                    tmessage.setFailedCount(0);
                                                    tmessage.setIsFromMinistry(0);
                                                    tmessage.setLocalId(queuedMessage.getLocalId());
                                                    Log.d("tmessageinmesage", "njdn" + tmessage.toString());
                                                    msgs.add(tmessage);
                                                    if (msgs.size() > 0)
                                                        Database.updateThreadMessages(msgs);

                                                    org.json.JSONObject threadInfo;
                                                    try {
                                                        // The thread's last message, author and update time
                                                        // are written to the threads row by id; an error
                                                        // here is only logged because the message itself is
                                                        // already saved.
                                                        if (dataJSON.has("threadInfo")) {
                                                            threadInfo = dataJSON.getJSONObject("threadInfo");

                                                            ContentValues contentValues = new ContentValues();
                                                            contentValues.put("lastMessage", threadInfo.getString("lastMessage"));
                                                            contentValues.put("lastMessageUserId", threadInfo.getInt("lastMessageUserId"));
                                                            contentValues.put("updated", threadInfo.getString("updated"));

                                                            Database.exeUpdateQuery("threads", contentValues, "id = " + threadInfo.getInt("id"));
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                    // The open screen is told only when it is active and
                                                    // showing this message's thread; the bubble is
                                                    // matched by local id and given the server id.
                                                    if (conversationActivity != null && conversationActivity.isConversationViewActive() && conversationActivity.getThreadId() == dataJSON.getInt("threadId")) {
                                                        conversationActivity.updateChatStatus(queuedMessage.getLocalId(), 0, dataJSON.getInt("id")); // 0 means sent successfully
                                                    }

                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // The next run comes in 1 s whether the reply was a
                                            // success or failed to parse.
                                            handler.postDelayed(self, 1000);

                                        }

                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Log.d(TAG, "ERRRRRORR 26534");
                                            Log.d(TAG, call.toString());

                                            call.cancel();
                                            e.printStackTrace();
                                            // The attempt is counted on the row by localId; the
                                            // row is not dequeued here, and the loop resumes in 1
                                            // s.
                                            int failedCount = queuedMessage.getFailedCount();
                                            failedCount = failedCount + 1;
                                            ContentValues values = new ContentValues();
                                            values.put("failedCount", failedCount);
                                            Database.exeUpdateQuery("messages", values, " localId = " + queuedMessage.getLocalId());
                                            handler.postDelayed(self, 1000);
                                        }
                                    });

                                }
                                else {
                                    handler.postDelayed(this, interval);
                                }
                            } else {
                                // Empty no message available
                                handler.postDelayed(this, interval);
                            }

                        }// else condition of connectivity
                    } catch (Exception e) {
                        // Any exception in this run, such as malformed attachment JSON, starts a
                        // fresh loop via startProcessQueue, which also sets processFlag back to
                        // true; this runnable itself is not re-posted.
                        e.printStackTrace();
                        startProcessQueue();
                    }

                } else {

                    // Paused: nothing is sent, and the flag is checked again in 2 s.
                    Log.d(TAG, "****** Processing Paused");
                    // Re Run
                    handler.postDelayed(this, 2000);
                }
            }
        };
        processFlag = true;
        handler.postDelayed(queueRunnable, 1000); // Run 1 Second after
    }

}
