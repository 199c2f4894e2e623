/*
 * Hosts a two-step stepper that creates a new task or edits an existing one, chosen by the integer
 * "id" extra: 0 means create, anything above 0 means edit. Both step fragments share one TaskPage.
 * setTaskData fills that TaskPage, and eventImage then submits it, so setTaskData must run before
 * eventImage. In edit mode, getData loads the server copy into taskPageData and passes it to both
 * steps. A submit may first remove attachments through deleteAttachment, which then calls addTask
 * to post the task. onActivityResult passes picked files, images, contacts and locations to step
 * 2, and uploadFileToS3 sends a local file to S3, records its metadata in uploadFiles and reports
 * the outcome to a caller's Handler.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GlobalMultiListAdapter;
import com.jalrerex.noahmembers.adapters.LabelMultiListAdapter;
import com.jalrerex.noahmembers.adapters.TaskAttachmentAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.libs.Cropper.CropImageView;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.Label;
import com.jalrerex.noahmembers.models.TaskAttachments;
import com.jalrerex.noahmembers.models.TaskPage;
import com.github.fcannizzaro.materialstepper.style.DotStepper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

/**
 * Receives callbacks from both step fragments and from the staff, label and attachment adapters.
 * Most of them are forwarded to createTaskStep1 or createTaskStep2, so those two fields act as the
 * routing targets for everything that arrives here.
 */
public class CreateTaskPage extends DotStepper implements CreateTaskStep2.OnCallback, CreateTaskStep1.OnCallback, CreateTaskStep1.OnFragmentInteractionListener, CreateTaskStep2.OnFragmentInteractionListener, GlobalMultiListAdapter.OnCallback, LabelMultiListAdapter.OnCallback, TaskAttachmentAdapter.OnCallBack {
    /**
     * Holds the same value, 1, as PICKFILE_REQUEST_CODE. onActivityResult checks
     * PICKFILE_REQUEST_CODE first, so any result that arrives with code 1 is handled as a file
     * pick.
     */
    public static final int LOCATION_REQUEST_CODE = 1;
    /**
     * Names the private preferences file. onCreate reads the colour key M_COLOR from it, and
     * uploadFileToS3 reads the member id MID from it to build object keys.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = CreateTaskPage.class.getSimpleName();
    /**
     * Compared against requestCode in onActivityResult. The contact branch reads a phone number
     * and a display name from the returned contact URI.
     */
    public static int PICK_CONTACT_REQUEST = 8000;
    /**
     * Compared against requestCode in onActivityResult. The result must carry a "location_data"
     * string extra that parses as a JSON object.
     */
    public static int PICK_LOCATION_REQUEST = 9000;
    private String chequeFileUrl;
    CreateTaskStep1 createTaskStep1;
    CreateTaskStep2 createTaskStep2;
    /**
     * Holds the task being submitted. onCreate passes this same instance to both step
     * constructors, setTaskData fills it, and addTask reads every request field from it.
     */
    TaskPage taskPage;
    /**
     * Holds the server copy of the task. It is built only by a successful getData reply, and
     * deleteAttachment reads its id as the taskId parameter.
     */
    TaskPage taskPageData;
    /**
     * Created in onCreate from the identity pool chosen there. Every client built in
     * uploadFileToS3 signs its requests with it.
     */
    CognitoCachingCredentialsProvider credentialsProvider;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    int photoFlag = 0;
    /**
     * Holds the local file paths passed to step 2 through updatePhoto. A chooser result adds to
     * the list, while a file-pick result starts a new one.
     */
    List<String> imgUrls = new ArrayList<>();
    String[] imgArray = null;
    public int PICKFILE_REQUEST_CODE = 1;
    /**
     * Holds the last path resolved in onActivityResult. It is a field, so a value from an earlier
     * result stays until a later resolution overwrites it.
     */
    String imgUrl = "";
    int currentUploadingPosition = 0;
    android.os.Handler uploadHandler = null;
    List<String> imgUrlList = new ArrayList<>();
    /**
     * eventImage adds every attachment list it receives. Nothing in this class clears it, so it
     * grows with each submission made from the same activity.
     */
    List<TaskAttachments> attachmentList = new ArrayList<>();
    /**
     * Starts at 1 and is post-incremented by createFragment, so step 1 gets position 1 and step 2
     * gets position 2.
     */
    int fragmentIndex = 1;
    /**
     * Set from the intent in onCreate. It decides create or update in addTask, whether removals
     * run in eventImage, and which URL getData fetches.
     */
    private int taskId = 0;
    /**
     * Assigned only in edit mode in onCreate. getData dismisses it on every reply path and on
     * network failure.
     */
    MaterialDialog progress = null;
    /**
     * Starts as the live bucket name and is replaced in developer mode in onCreate. It is read
     * when each upload starts.
     */
    String bucketName = "example-live-bucket";
    /**
     * Each completed upload adds one Gson object holding path, name, extension and size.
     */
    List<JsonObject> uploadFiles = new ArrayList<>();
    /**
     * Holds the pipe-joined attachment ids from the last eventImage call, for example "12|15".
     */
    String removeImageIdList = "";

    /**
     * Must be called once per step, in the order the steps are added, because the position comes
     * from the shared counter. With the counter at 1, the first call stores position 1 and leaves
     * the counter at 2.
     */
    private AbstractStep createFragment(AbstractStep fragment) {
        /*
        Injects the step position into the fragment's arguments
         */
        Bundle b = new Bundle();
        b.putInt("position", this.fragmentIndex++);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Assigned only after super.onCreate in onCreate. setSubTitle dereferences it, so it must not
     * be called before that point.
     */
    Toolbar toolbar;

    /**
     * Builds the create or update request from taskPage, the custom attachments in attUrlList and
     * the uploaded-file metadata in uploadFiles2. It then shows a blocking dialog and sends the
     * request asynchronously. On success the activity closes with a toast; on an error status it
     * shows an alert that closes the activity when dismissed. With taskId 0 it posts to
     * member/task/create with the message "Adding Task". With taskId 7 it posts to
     * member/task/update and adds "id": 7.
     */
    public void addTask(List<TaskAttachments> attUrlList, List<JsonObject> uploadFiles2) {
        JSONObject params = new JSONObject();
        try {
            String requestStr = "member/task/create";
            String processMsg = "Adding Task";
            if (this.taskId > 0) {
                params.put("id", this.taskId);
                processMsg = "Updating Task..";
                requestStr = "member/task/update";
            }
            params.put("title", this.taskPage.getTitle());
            params.put("description", this.taskPage.getDescription());
            params.put("dueDate", this.taskPage.getDueDate());
            params.put("labels", this.taskPage.getLabels());
            params.put("assignedStaff", this.taskPage.getAssignedStaff());
            params.put("approvedBy", this.taskPage.getApprovedBy());
            params.put("color", this.taskPage.getTaskColor());
            // Chooses the transport below: entries here would send a multipart upload under
            // "files[]", and an empty map sends a plain form post.
            Map fileMap = new HashMap<>();
            JSONArray array1 = new JSONArray();
            Log.d(TAG, "addTask: list::" + attUrlList.size());
            Log.d(TAG, "PARAMS" + this.gson.toJson(params));
            // Converts each attachment by its flag. Flag 102 sends the stored location JSON, 101
            // sends the name and mobile number, and 103 sends the name as a link. Any other flag
            // produces no entry.
            for (int l = 0; l < attUrlList.size(); l++) {
                Log.d(TAG, "addTask: list::" + attUrlList.get(l).getName());
                if (attUrlList.get(l).getAttachmentFlag() == 102) {
                    JSONObject object2 = new JSONObject();
                    object2.put("type", 102);
                    Log.d(TAG, "addTask: list::" + attUrlList.get(l).getLocationObj());
                    // getLocationObj must hold a JSON object string. If parsing fails, the
                    // exception reaches the outer catch, so no request is sent and the user sees
                    // no message.
                    object2.put("value", new JSONObject(attUrlList.get(l).getLocationObj()));
                    array1.put(object2);
                    Log.d(TAG, "addTask: array1::" + array1);
                } else if (attUrlList.get(l).getAttachmentFlag() == 101) {
                    JSONObject object2 = new JSONObject();
                    object2.put("type", 101);
                    JSONObject obj = new JSONObject();
                    obj.put("name", attUrlList.get(l).getName());
                    obj.put("number", attUrlList.get(l).getMobNo());
                    object2.put("value", obj);
                    array1.put(object2);
                    Log.d(TAG, "addTask: array2::" + array1);
                } else if (attUrlList.get(l).getAttachmentFlag() == 103) {
                    JSONObject object2 = new JSONObject();
                    object2.put("type", 103);
                    JSONObject obj = new JSONObject();
                    obj.put("link", attUrlList.get(l).getName());
                    object2.put("value", obj);
                    array1.put(object2);
                }
            }
            // Sends the whole metadata list as one JSON string field, not as a nested array. For
            // example, two uploads become a single "filesStr" string holding an array of two
            // objects with path, name, extension and size.
            if (uploadFiles2.size() > 0) {
                Log.d(TAG, "addTask: files:" + this.gson.toJson(uploadFiles2));
                params.put("filesStr", this.gson.toJson(uploadFiles2));
            }
            Log.d(TAG, "addTask: " + array1.length());
            Log.d(TAG, "addTask: Customattachment" + array1);
            // The key is left out entirely when no attachment had a recognised flag.
            if (array1.length() > 0) {
                params.put("customAttachment", array1);
            }
            Call call = null;
            try {
                if (fileMap.size() > 0) {
                    Log.d(TAG, "update1: " + this.gson.toJson(params));
                    Log.d(TAG, "addTask: " + fileMap.size());
                    call = this.dbHelper.fileUploadNew(this, requestStr, params, fileMap, "POST", "files[]");
                } else {
                    Log.d(TAG, "update2: " + params);
                    call = this.dbHelper.formSubmit(this, requestStr, params, "POST");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // call stays null if the helper threw, and then no dialog is shown and nothing is
            // sent.
            if (call != null) {
                // The dialog cannot be cancelled, so the user cannot leave during the request.
                // Each outcome below dismisses it on the UI thread.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
                builder.content(processMsg);
                builder.progress(true, 0);
                builder.cancelable(false);
                builder.progressIndeterminateStyle(true);
                final MaterialDialog addLocationDialog = builder.show();
                // OkHttp runs these callbacks off the main thread, which is why every dialog,
                // toast and finish call is wrapped in runOnUiThread.
                call.enqueue(new Callback() {
                    public void onFailure(Call calls, IOException e) {
                        CreateTaskPage.this.runOnUiThread(new Runnable() {
                            public void run() {
                                addLocationDialog.dismiss();
                                Toast.makeText(CreateTaskPage.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    public void onResponse(Call calls, Response response) {
                        JSONObject jsonObj;
                        String jsonData;
                        try {
                            // The body is read once into a string and then closed, because it
                            // cannot be read a second time.
                            jsonData = response.body().string();
                            response.body().close();
                            Log.d(CreateTaskPage.TAG + "FILEDATTAA", jsonData);
                            jsonObj = new JSONObject(jsonData);
                            // matches treats its argument as a regex that must cover the whole
                            // value, so only a status of exactly "success" counts.
                            if (jsonObj.getString("status").matches("success")) {
                                // A success reply must contain a "data" object with an
                                // "attachmentInfo" array, because the log line below reads it with
                                // getJSONArray. Without it, the reply goes to the generic error
                                // branch at the end.
                                final JSONObject json = jsonObj.getJSONObject("data");
                                Log.d(CreateTaskPage.TAG, "SuccessData:-" + CreateTaskPage.this.gson.toJson(json.getJSONArray("attachmentInfo")));
                                CreateTaskPage.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        String msg;
                                        addLocationDialog.dismiss();
                                        // Choosing the toast text after finish still works,
                                        // because the toast uses the activity as its context and
                                        // finish does not release that context at once.
                                        CreateTaskPage.this.finish();
                                        Context context = CreateTaskPage.this;
                                        if (CreateTaskPage.this.taskId > 0) {
                                            msg = "Task Updated.";
                                        } else {
                                            msg = "Task Added.";
                                        }
                                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                    }
                                });
                            } else {
                                CreateTaskPage.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            addLocationDialog.dismiss();
                                            AlertDialog alertDialog = new AlertDialog.Builder(CreateTaskPage.this).create();
                                            alertDialog.setTitle("Error");
                                            alertDialog.setCanceledOnTouchOutside(false);
                                            // The "errors" value is read on the UI thread. If it
                                            // is missing, the JSONException is caught there and
                                            // the progress dialog has already been dismissed.
                                            alertDialog.setMessage("" + jsonObj.getString("errors"));
                                            // The alert's single OK button closes it and then
                                            // finishes the activity, so the user returns after
                                            // seeing the error.
                                            alertDialog.setButton(-3, "OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    CreateTaskPage.this.finish();
                                                }
                                            });
                                            alertDialog.show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            CreateTaskPage.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        addLocationDialog.dismiss();
                                        CommonHelper.showError(CreateTaskPage.this, "Something went wrong! Please restart the app and try again.");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Asks the server to remove the attachment ids for the task loaded by getData. The ids are one
     * pipe-joined string, such as "12|15". It runs only before a save: on success it passes the
     * same two lists to addTask, so the task is updated only after the removal succeeds. An error
     * status shows the server's "errors" text, and no save happens.
     */
    public void deleteAttachment(String attachmentId, final List<TaskAttachments> phototUrl, final List<JsonObject> uploadFiles2) {
        JSONObject params = new JSONObject();
        try {
            params.put("taskId", this.taskPageData.getId());
            params.put("attachmentId", attachmentId);
            Log.d(TAG, "onClick: params::" + this.gson.toJson(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Blocks the screen while the removal runs. Every callback path below dismisses the
        // dialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
        builder.content("Deleting Attachment...");
        builder.progress(true, 0);
        builder.cancelable(false);
        builder.progressIndeterminateStyle(true);
        final MaterialDialog addLocationDialog = builder.show();
        try {
            if (false) {
                throw (IOException) null;
            }
            this.dbHelper.formSubmit(this, "member/task/attachmentRemove", params, "POST").enqueue(new Callback() {
                public void onFailure(Call call, IOException e) {
                    CreateTaskPage.this.runOnUiThread(new Runnable() {
                        public void run() {
                            addLocationDialog.dismiss();
                            Toast.makeText(CreateTaskPage.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                public void onResponse(Call call, Response response) {
                    try {
                        String _response = response.body().string();
                        response.body().close();
                        Log.d(CreateTaskPage.TAG, _response);
                        final JSONObject jsonObj = new JSONObject(_response);
                        if (jsonObj.getString("status").matches("success")) {
                            CreateTaskPage.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    addLocationDialog.dismiss();
                                    Log.d(CreateTaskPage.TAG, "run: IndeleteSuccesss 1" + phototUrl.size());
                                    Log.d(CreateTaskPage.TAG, "run: IndeleteSuccesss 2" + phototUrl.size());
                                    // Runs on the UI thread, so addTask opens its own progress
                                    // dialog on the correct thread.
                                    CreateTaskPage.this.addTask(phototUrl, uploadFiles2);
                                }
                            });
                        } else {
                            CreateTaskPage.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        addLocationDialog.dismiss();
                                        CommonHelper.showError(CreateTaskPage.this, jsonObj.getString("errors"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e2) {
            addLocationDialog.dismiss();
            e2.printStackTrace();
        } catch (IOException e3) {
            addLocationDialog.dismiss();
            e3.printStackTrace();
        }
    }

    /**
     * Entry point for submitting the form. It records the ids of attachments to remove and adds
     * the outgoing attachments to attachmentList. It then either saves directly or removes the ids
     * first and saves afterwards. For example, ids [12, 15] with taskId 7 become "12|15" and go to
     * deleteAttachment. A null or empty list gives "", which calls addTask directly. With taskId
     * 0, any ids are ignored.
     */
    public void eventImage(List<TaskAttachments> attUrlList, List<Integer> imAtId, List<JsonObject> uploadfiles) {
        String imageIdList;
        if (imAtId != null) {
            imageIdList = TextUtils.join("|", imAtId);
        } else {
            imageIdList = "";
        }
        this.removeImageIdList = imageIdList;
        this.attachmentList.addAll(attUrlList);
        Log.d(TAG, "eventImage: imageIdsss" + imageIdList);
        if (imageIdList.equals("") || this.taskId <= 0) {
            addTask(attUrlList, uploadfiles);
        } else {
            deleteAttachment(imageIdList, attUrlList, uploadfiles);
        }
    }

    /**
     * Runs only when NetworkConnectivity reports a connection. It fetches member/task/{taskId}
     * with GET and builds taskPageData field by field from the "data" object. It then passes the
     * result to both steps on the UI thread. String fields are copied only when the key exists, is
     * not JSON null and is not "". Integer fields need only the first two checks.
     */
    public void getData() {
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            JSONObject params = new JSONObject();
            try {
                Call request = this.dbHelper.formSubmit(this, "member/task/" + this.taskId, params, "GET");
                Log.d(TAG, "CallforUpdate" + request);
                request.enqueue(new Callback() {
                    public void onFailure(Call call, IOException e) {
                        CreateTaskPage.this.runOnUiThread(new Runnable() {
                            public void run() {
                                CreateTaskPage.this.progress.dismiss();
                                Toast.makeText(CreateTaskPage.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    public void onResponse(Call call, Response response) throws IOException {
                        String _response;
                        try {
                            _response = response.body().string();
                            response.body().close();
                            JSONObject jsonObj = new JSONObject(_response);
                            if (jsonObj.getString("status").matches("success")) {
                                JSONObject jsonObjData = jsonObj.getJSONObject("data");
                                Log.d("CHECKINGTHERESPONSES", " INSIDE SUCCESSE : " + jsonObjData);
                                CreateTaskPage.this.progress.dismiss();
                                CreateTaskPage.this.taskPageData = new TaskPage();
                                CreateTaskPage.this.taskPageData.setId(jsonObjData.getInt("id"));
                                if (jsonObjData.has("title") && !jsonObjData.isNull("title") && !jsonObjData.getString("title").equals("") && jsonObjData.getString("title") != null) {
                                    CreateTaskPage.this.taskPageData.setTitle(jsonObjData.getString("title"));
                                }
                                Log.d(CreateTaskPage.TAG, "onResponse: CHECKTIT" + CreateTaskPage.this.taskPageData.getTitle() + " " + jsonObjData.optString("title"));
                                if (jsonObjData.has("description") && !jsonObjData.isNull("description") && !jsonObjData.getString("description").equals("") && jsonObjData.getString("description") != null) {
                                    CreateTaskPage.this.taskPageData.setDescription(jsonObjData.getString("description"));
                                }
                                if (jsonObjData.has("dueDate") && !jsonObjData.isNull("dueDate") && !jsonObjData.getString("dueDate").equals("") && jsonObjData.getString("dueDate") != null) {
                                    CreateTaskPage.this.taskPageData.setDueDate(jsonObjData.getString("dueDate"));
                                }
                                if (jsonObjData.has("color") && !jsonObjData.isNull("color") && !jsonObjData.getString("color").equals("") && jsonObjData.getString("color") != null) {
                                    CreateTaskPage.this.taskPageData.setTaskColor(jsonObjData.getString("color"));
                                }
                                if (jsonObjData.has("labels") && !jsonObjData.isNull("labels") && !jsonObjData.getString("labels").equals("") && jsonObjData.getString("labels") != null) {
                                    CreateTaskPage.this.taskPageData.setLabels(jsonObjData.getString("labels"));
                                }
                                // getInt accepts numbers and numeric strings. Any other value
                                // throws, and that JSONException skips the rest of the parsing, so
                                // neither step receives data.
                                if (jsonObjData.has("isApproved") && !jsonObjData.isNull("isApproved")) {
                                    CreateTaskPage.this.taskPageData.setIsApproved(jsonObjData.getInt("isApproved"));
                                }
                                if (jsonObjData.has("approvedBy") && !jsonObjData.isNull("approvedBy")) {
                                    CreateTaskPage.this.taskPageData.setApprovedBy(jsonObjData.getInt("approvedBy"));
                                }
                                if (jsonObjData.has("approvedOn") && !jsonObjData.isNull("approvedOn") && !jsonObjData.getString("approvedOn").equals("") && jsonObjData.getString("approvedOn") != null) {
                                    CreateTaskPage.this.taskPageData.setApprovedOn(jsonObjData.getString("approvedOn"));
                                }
                                if (jsonObjData.has("reminder") && !jsonObjData.isNull("reminder")) {
                                    CreateTaskPage.this.taskPageData.setReminder(jsonObjData.getInt("reminder"));
                                }
                                if (jsonObjData.has("isCompleted") && !jsonObjData.isNull("isCompleted")) {
                                    CreateTaskPage.this.taskPageData.setIsCompleted(jsonObjData.getInt("isCompleted"));
                                }
                                if (jsonObjData.has("completedBy") && !jsonObjData.isNull("completedBy")) {
                                    CreateTaskPage.this.taskPageData.setCompletedBy(jsonObjData.getInt("completedBy"));
                                }
                                if (jsonObjData.has("completedOn") && !jsonObjData.isNull("completedOn") && !jsonObjData.getString("completedOn").equals("") && jsonObjData.getString("completedOn") != null) {
                                    CreateTaskPage.this.taskPageData.setCompletedOn(jsonObjData.getString("completedOn"));
                                }
                                if (jsonObjData.has("isRecurring") && !jsonObjData.isNull("isRecurring")) {
                                    CreateTaskPage.this.taskPageData.setIsRecurring(jsonObjData.getInt("isRecurring"));
                                }
                                if (jsonObjData.has("parentTask") && !jsonObjData.isNull("parentTask") && !jsonObjData.getString("parentTask").equals("") && jsonObjData.getString("parentTask") != null) {
                                    CreateTaskPage.this.taskPageData.setParentTask(jsonObjData.getString("parentTask"));
                                }
                                if (jsonObjData.has("recurrencePattern") && !jsonObjData.isNull("recurrencePattern")) {
                                    CreateTaskPage.this.taskPageData.setRecurrencePattern(jsonObjData.getInt("recurrencePattern"));
                                }
                                if (jsonObjData.has("recurrenceFrom") && !jsonObjData.isNull("recurrenceFrom") && !jsonObjData.getString("recurrenceFrom").equals("") && jsonObjData.getString("recurrenceFrom") != null) {
                                    CreateTaskPage.this.taskPageData.setRecurrenceFrom(jsonObjData.getString("recurrenceFrom"));
                                }
                                if (jsonObjData.has("recurrenceEndType") && !jsonObjData.isNull("recurrenceEndType")) {
                                    CreateTaskPage.this.taskPageData.setRecurrenceEndType(jsonObjData.getInt("recurrenceEndType"));
                                }
                                if (jsonObjData.has("recurrenceEndValue") && !jsonObjData.isNull("recurrenceEndValue") && !jsonObjData.getString("recurrenceEndValue").equals("") && jsonObjData.getString("recurrenceEndValue") != null) {
                                    CreateTaskPage.this.taskPageData.setRecurrenceEndValue(jsonObjData.getString("recurrenceEndValue"));
                                }
                                if (jsonObjData.has("recurrenceDays") && !jsonObjData.isNull("recurrenceDays") && !jsonObjData.getString("recurrenceDays").equals("") && jsonObjData.getString("recurrenceDays") != null) {
                                    CreateTaskPage.this.taskPageData.setRecurrenceDays(jsonObjData.getString("recurrenceDays"));
                                }
                                if (jsonObjData.has("repeatsEvery") && !jsonObjData.isNull("repeatsEvery")) {
                                    CreateTaskPage.this.taskPageData.setRepeatsEvery(jsonObjData.getInt("repeatsEvery"));
                                }
                                if (jsonObjData.has("recurrenceCount") && !jsonObjData.isNull("recurrenceCount")) {
                                    CreateTaskPage.this.taskPageData.setRecurrenceCount(jsonObjData.getInt("recurrenceCount"));
                                }
                                if (jsonObjData.has("createdBy") && !jsonObjData.isNull("createdBy")) {
                                    CreateTaskPage.this.taskPageData.setCreatedBy(jsonObjData.getInt("createdBy"));
                                }
                                // All six keys are required. If any one is missing, creatorInfo is
                                // left unset, but the rest of the task still loads because this
                                // block has its own try.
                                if (jsonObjData.has("creatorInfo") && !jsonObjData.isNull("creatorInfo")) {
                                    try {
                                        JSONObject json = jsonObjData.getJSONObject("creatorInfo");
                                        Employee emp = new Employee();
                                        emp.setFirstName(json.getString("firstName"));
                                        emp.setLastName(json.getString("lastName"));
                                        emp.setId(json.getInt("id"));
                                        emp.setPicture(json.getString("photo"));
                                        emp.setCountryCode(json.getString("countryCode"));
                                        emp.setMobileNumber(json.getString("mobileNumber"));
                                        CreateTaskPage.this.taskPageData.setCreatorInfo(emp);
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                if (jsonObjData.has("approverInfo") && !jsonObjData.isNull("approverInfo")) {
                                    try {
                                        JSONObject json2 = jsonObjData.getJSONObject("approverInfo");
                                        Employee emp2 = new Employee();
                                        emp2.setFirstName(json2.getString("firstName"));
                                        emp2.setLastName(json2.getString("lastName"));
                                        emp2.setId(json2.getInt("id"));
                                        emp2.setPicture(json2.getString("photo"));
                                        emp2.setMobileNumber(json2.getString("mobileNumber"));
                                        emp2.setCountryCode(json2.getString("countryCode"));
                                        CreateTaskPage.this.taskPageData.setApproverInfo(emp2);
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                    }
                                }
                                // Only has() is checked, so a JSON null here makes getJSONArray
                                // throw. That exception is caught locally and leaves the staff
                                // list unset. taskColor is the only optional key per staff member.
                                if (jsonObjData.has("staffInfo")) {
                                    try {
                                        JSONArray jsonArray2 = jsonObjData.getJSONArray("staffInfo");
                                        List<Employee> employeeList2 = new ArrayList<>();
                                        for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                            JSONObject json3 = (JSONObject) jsonArray2.get(i2);
                                            Employee emp3 = new Employee();
                                            emp3.setFirstName(json3.getString("firstName"));
                                            emp3.setLastName(json3.getString("lastName"));
                                            emp3.setId(json3.getInt("id"));
                                            emp3.setPicture(json3.getString("photo"));
                                            emp3.setFullName(json3.getString("name"));
                                            emp3.setMobileNumber(json3.getString("mobileNumber"));
                                            emp3.setCountryCode(json3.getString("countryCode"));
                                            if (json3.has("taskColor") && !json3.isNull("taskColor") && !json3.getString("taskColor").equals("") && json3.getString("taskColor") != null) {
                                                emp3.setTaskColor(json3.getString("taskColor"));
                                            }
                                            employeeList2.add(emp3);
                                        }
                                        CreateTaskPage.this.taskPageData.setAssignedStaffList(employeeList2);
                                    } catch (Exception e4) {
                                        e4.printStackTrace();
                                    }
                                }
                                Log.d(CreateTaskPage.TAG, "onResponse: JSONARRAY" + jsonObjData.opt("labelInfo"));
                                // A malformed label entry drops the whole label list, not just
                                // that entry, because the try surrounds the entire loop.
                                if (jsonObjData.has("labelInfo")) {
                                    try {
                                        JSONArray jsonArray3 = jsonObjData.getJSONArray("labelInfo");
                                        List<Label> labelList2 = new ArrayList<>();
                                        for (int i3 = 0; i3 < jsonArray3.length(); i3++) {
                                            JSONObject json4 = (JSONObject) jsonArray3.get(i3);
                                            Label lbl = new Label();
                                            lbl.setTitle(json4.getString("title"));
                                            lbl.setColor(json4.getString("color"));
                                            lbl.setId(json4.getInt("id"));
                                            labelList2.add(lbl);
                                        }
                                        CreateTaskPage.this.taskPageData.setLabelList(labelList2);
                                        Log.d(CreateTaskPage.TAG, "onResponse: LISTT" + labelList2);
                                    } catch (Exception e5) {
                                        e5.printStackTrace();
                                    }
                                }
                                // Each attachment keeps its server path as the name.
                                // attachmentType becomes the flag that addTask later checks
                                // against 101, 102 and 103, and jsonAttachmentInfo is stored as a
                                // Gson string in the location field.
                                if (jsonObjData.has("attachmentInfo") && !jsonObjData.isNull("attachmentInfo")) {
                                    try {
                                        JSONArray jsonArray = jsonObjData.getJSONArray("attachmentInfo");
                                        List<TaskAttachments> taskAttachmentsList = new ArrayList<>();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject json5 = (JSONObject) jsonArray.get(i);
                                            TaskAttachments taskAttachments = new TaskAttachments();
                                            taskAttachments.setId(json5.getInt("id"));
                                            taskAttachments.setName(json5.getString("path"));
                                            if (json5.has("attachmentType") && !json5.isNull("attachmentType")) {
                                                taskAttachments.setAttachmentFlag(json5.getInt("attachmentType"));
                                            }
                                            if (json5.has("jsonAttachmentInfo") && !json5.isNull("jsonAttachmentInfo")) {
                                                try {
                                                    taskAttachments.setLocationObj(CreateTaskPage.this.gson.toJson(json5.getJSONObject("jsonAttachmentInfo")));
                                                } catch (Exception e6) {
                                                    e6.printStackTrace();
                                                }
                                            }
                                            taskAttachmentsList.add(taskAttachments);
                                        }
                                        CreateTaskPage.this.taskPageData.setTaskAttachmentsList(taskAttachmentsList);
                                    } catch (Exception e7) {
                                        e7.printStackTrace();
                                    }
                                }
                                // The steps' views may only be touched on the main thread, so both
                                // setTaskData calls are posted there.
                                CreateTaskPage.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Log.d(CreateTaskPage.TAG, "run: INRUN" + CreateTaskPage.this.gson.toJson(CreateTaskPage.this.taskPageData));
                                        CreateTaskPage.this.createTaskStep1.setTaskData(CreateTaskPage.this.taskPageData);
                                        CreateTaskPage.this.createTaskStep2.setTaskData(CreateTaskPage.this.taskPageData);
                                    }
                                });
                                Log.d(CreateTaskPage.TAG, "onResponse: TASKPAGEDATA" + CreateTaskPage.this.gson.toJson(CreateTaskPage.this.taskPageData));
                                // Returns early so the failure logging below runs only for a reply
                                // whose status is not "success".
                                return;
                            }
                            // A non-success status only closes the loading dialog. The form stays
                            // empty and no message is shown.
                            Log.d("CHECKINGTHERESPONSE", " INSIDE FAIL : " + jsonObj.toString());
                            CreateTaskPage.this.progress.dismiss();
                        } catch (JSONException e8) {
                            e8.printStackTrace();
                            CreateTaskPage.this.progress.dismiss();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes every returned result by request code. Most branches resolve content URIs to file
     * paths through CommonHelper and pass the results to createTaskStep2. The whole body sits in
     * one try, so an unexpected exception is only logged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri resultUri;
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d(TAG + ":MULTI1", "PICK_LOCATION_REQUEST => " + PICK_LOCATION_REQUEST);
        Log.d(TAG + ":MULTI1", "onActivityResult:Req " + requestCode + " " + intent);
        try {
            // Request codes are checked in order: PICKFILE_REQUEST_CODE first, then the chooser, then the crop,
            // and all others fall into the last chain.
            if (requestCode != this.PICKFILE_REQUEST_CODE) {
                if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
                    try {
                        // If the chooser URI cannot be read, the method returns without changing
                        // imgUrls.
                        resultUri = CropImage.getPickImageResultUri(this, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    String realImageUri;
                    try {
                        // getPath is tried first. A null or empty result falls back to
                        // getAbsoluteFilePath, which the log calls a copy in the cache folder.
                        realImageUri = CommonHelper.getPath(this, resultUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        realImageUri = "";
                    }
                    try {
                        if (realImageUri == null || realImageUri.equals("")) {
                            Log.d(TAG, "Creating in Cache folder => ");
                            realImageUri = CommonHelper.getAbsoluteFilePath(this, resultUri);
                        }
                        Log.d(TAG, realImageUri);
                        File imagep = new File(realImageUri);
                        // The size is whole kilobytes, for logging only. For example, 250,000
                        // bytes divided by 1024 with integer division gives 244.
                        int image_size = Integer.parseInt(String.valueOf(imagep.length() / 1024));
                        Log.d(TAG + ":MULTI1", "onActivityResult: file_size" + image_size);
                        this.imgUrls.add(realImageUri);
                        this.createTaskStep2.updatePhoto(this.imgUrls);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    String msg = "";
                    if (requestCode == 9999) {
                        Log.d(TAG + ":PATH", "Result URI " + intent.getData());
                    } else if (requestCode == PICK_CONTACT_REQUEST) {
                        Log.d(TAG, "IN CONTACT PICKER RESULT");
                        // Contact and location results are used only when resultCode is RESULT_OK. Any
                        // other result is ignored without a message.
                        if (resultCode == RESULT_OK) {
                            Uri contactUri = intent.getData();
                            // The column indexes are looked up by name, so index 0 of this array
                            // is always the number and index 1 the display name, whatever order
                            // the provider returns.
                            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                            Cursor cursor = getContentResolver().query(contactUri, projection, (String) null, (String[]) null, (String) null);
                            // Only the first row of the picked contact is read.
                            cursor.moveToFirst();
                            int numberIndex = cursor.getColumnIndex(projection[0]);
                            int nameIndex = cursor.getColumnIndex(projection[1]);
                            String number = cursor.getString(numberIndex);
                            String name = cursor.getString(nameIndex);
                            cursor.close();
                            this.createTaskStep2.setContactInfo(name, number);
                            msg = "NAME => " + name + " |||| NUMBER => " + number;
                            Log.d(TAG, msg);
                        }
                    } else if (requestCode == PICK_LOCATION_REQUEST) {
                        Log.d(TAG, "IN LOCATION PICKER RESULT");
                        if (resultCode == RESULT_OK) {
                            // The location picker must return its result as a JSON object string
                            // under "location_data". If parsing fails, the error is logged and
                            // step 2 keeps its previous location.
                            String location = intent.getStringExtra("location_data");
                            try {
                                JSONObject jsonObject = new JSONObject(location);
                                this.createTaskStep2.setLocation(jsonObject);
                                Log.d(TAG, "onActivityResult: location " + jsonObject.toString());
                            } catch (JSONException e3) {
                                e3.printStackTrace();
                            }
                        }
                    } else {
                        Log.d(TAG, "UNHANDLED Result response => " + requestCode + " ||| " + resultCode);
                    }
                } else {
                    CropImageView.CropResult result = CropImage.getActivityResult(intent);
                    if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        result.getError();
                    } else {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        Uri resultUri2 = CropImage.getActivityResult(intent).getUri();
                        new File(resultUri2.getPath());
                    }
                }
            } else {
                // A file-pick result replaces imgUrls, while a picked image appends to it. Picking
                // files after photos were added therefore drops those photos from the list passed
                // to updatePhoto.
                this.imgUrls = new ArrayList<>();
                // A file-pick result comes in one of three shapes, checked in this order: a single
                // data URI, a "multipleUris" list in the extras, or ClipData. Paths that resolve
                // to null are skipped.
                if (intent.getData() != null) {
                    Log.d(TAG + ":MULTI1", intent.getData().toString());
                    try {
                        imgUrl = CommonHelper.getAbsoluteFilePath(this, intent.getData());
                        if (imgUrl != null) {
                            this.imgUrls.add(imgUrl);
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    if (imgUrl != null) {
                        new File(imgUrl);
                    }
                    this.createTaskStep2.updatePhoto(this.imgUrls);
                } else {
                    // When extras exist, only the "multipleUris" key is read. If it is absent, the
                    // lookup throws inside the try and step 2 receives an empty list.
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        try {
                            ArrayList<Uri> mArrayUri = intent.getExtras().getParcelableArrayList("multipleUris");
                            Log.d(TAG, "onActivityResult:MMessage: " + mArrayUri.toString());
                            for (int i2 = 0; i2 < mArrayUri.size(); i2++) {
                                imgUrl = CommonHelper.getAbsoluteFilePath(this, mArrayUri.get(i2));
                                if (imgUrl != null) {
                                    this.imgUrls.add(imgUrl);
                                }
                            }
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                        if (imgUrl != null) {
                            new File(imgUrl);
                        }
                        this.createTaskStep2.updatePhoto(this.imgUrls);
                    } else {
                        // This branch is reached only when there is no data URI and no extras. A
                        // missing ClipData throws, the outer catch handles it, and step 2 is not
                        // updated.
                        Log.d(TAG + ":MULTI1", "COUNT => " + intent.getClipData().getItemCount());
                        for (int i3 = 0; i3 < intent.getClipData().getItemCount(); i3++) {
                            Uri uri = intent.getClipData().getItemAt(i3).getUri();
                            try {
                                imgUrl = CommonHelper.getAbsoluteFilePath(this, uri);
                                if (imgUrl != null) {
                                    this.imgUrls.add(imgUrl);
                                }
                            } catch (Exception e7) {
                                e7.printStackTrace();
                            }
                            Log.d(TAG + ":MULTI2", "onActivityResult: " + imgUrl);
                        }
                        if (imgUrl != null) {
                            new File(imgUrl);
                        }
                        this.createTaskStep2.updatePhoto(this.imgUrls);
                    }
                }
            }
        } catch (Exception e8) {
            e8.printStackTrace();
        }
    }

    /**
     * Steps are added before super.onCreate, and the toolbar is looked up after it. setSubTitle
     * and the edit-mode title both depend on that lookup, so the order must be kept.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle(getString(R.string.title_activity_add_task));
        this.sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.editor = this.sharedPreferences.edit();
        Database.initiate(this);
        // A missing extra defaults to 0, which means create mode throughout the class.
        this.taskId = getIntent().getIntExtra("id", 0);
        this.taskPage = new TaskPage();
        // Both steps receive the same TaskPage object that addTask later reads.
        this.createTaskStep1 = new CreateTaskStep1(this.taskPage);
        this.createTaskStep2 = new CreateTaskStep2(this.taskPage);
        addStep(createFragment(this.createTaskStep1));
        addStep(createFragment(this.createTaskStep2));
        super.onCreate(savedInstanceState);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The stored colour must be a string Color.parseColor accepts. This call is outside the
        // try, so a bad value fails here, while the same value for the status bar below is caught.
        this.toolbar.setBackgroundColor(Color.parseColor(this.sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(this.sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String identityPoolId;
        // Developer mode switches both the bucket and the identity pool. uploadFileToS3 uses the
        // bucket, and credentialsProvider wraps the pool.
        if (CommonHelper.checkIfDeveloper(this)) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            this.bucketName = "example-local-bucket";
            identityPoolId = "YOUR_DEV_IDENTITY_POOL_ID";
        } else {
            identityPoolId = "YOUR_IDENTITY_POOL_ID";
        }
        this.credentialsProvider = CommonHelper.cognitoCredentials(getApplicationContext(), identityPoolId, Regions.US_EAST_1);
        setSubTitle("Basic");
        Log.e("tag", "Task ID ====> " + this.taskId);
        // In edit mode a cancellable loading dialog is shown before getData runs. Cancel only
        // dismisses it; the request keeps running, and its reply still fills the steps.
        if (this.taskId > 0) {
            this.toolbar.setTitle(getString(R.string.title_activity_update_task));
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            builder.title(getString(R.string.loading));
            builder.content("Please wait while we get Task Information");
            builder.progress(true, 0);
            builder.cancelable(true);
            builder.progressIndeterminateStyle(true);
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    CreateTaskPage.this.progress.dismiss();
                }
            });
            builder.negativeText("Cancel");
            builder.negativeColor(Color.RED);
            this.progress = builder.show();
            getData();
        }
    }

    public void onFragmentInteraction(Uri uri) {
    }

    /**
     * For that one item id it goes back, and it still returns whatever the superclass decides for
     * every item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * All permission results go straight to step 2, which handles its own requests.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: Inside CreateTaskPage");
        this.createTaskStep2.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void openImage(TaskAttachments p) {
    }

    /**
     * Forwards the attachment's name, id and path to step 2. Any exception, such as a null
     * attachment, is logged and ignored.
     */
    public void removeImage(TaskAttachments p) {
        try {
            Log.d(TAG, "addTask: DeleteImageeIdddd" + p.getName());
            String name = p.getName();
            int id = p.getId();
            Log.d(TAG, "removeImage: " + name);
            Log.d(TAG, "removeImage: " + id);
            this.createTaskStep2.removeImage(name, id, p.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null checks matter only for callbacks that arrive before onCreate creates the steps;
     * afterwards the call always goes through.
     */
    public void selectedGroup(String ids, String titles, int type) {
        if (this.createTaskStep1 != null) {
            this.createTaskStep1.selectedGroup(ids, titles, type);
        }
    }

    public void selectedLabelGroup(String ids, String titles, int type) {
        if (this.createTaskStep1 != null) {
            this.createTaskStep1.selectedLabelGroup(ids, titles, type);
        }
    }

    public void setGroups(Map<String, String> selectedStaffList) {
        if (this.createTaskStep1 != null) {
            this.createTaskStep1.setGroups(selectedStaffList);
        }
    }

    public void setLabelGroups(Map<String, String> selectedLabelList) {
        if (this.createTaskStep1 != null) {
            this.createTaskStep1.setLabelGroups(selectedLabelList);
        }
    }

    /**
     * Stores the flag only; nothing else in this class changes when it is set.
     */
    public void setPhotoFlag(int photo) {
        this.photoFlag = photo;
    }

    /**
     * Requires toolbar to be assigned; onCreate calls it only after the lookup.
     */
    public void setSubTitle(String subTitle) {
        this.toolbar.setSubtitle((CharSequence) subTitle);
    }

    /**
     * Copies the form values into taskPage under different key names. labelIds becomes labels,
     * assignedStaffId becomes assignedStaff, and the integer approverStaff becomes approvedBy.
     * Each getString or getInt throws when its key is missing, so fields set before that key keep
     * their new values and later ones keep their old ones. For example, a missing "color" updates
     * everything except the colour.
     */
    public void setTaskData(JSONObject jsonObject) {
        Log.d(TAG, "JSONDATA=>" + jsonObject);
        try {
            this.taskPage.setTitle(jsonObject.getString("title"));
            this.taskPage.setDescription(jsonObject.getString("description"));
            this.taskPage.setDueDate(jsonObject.getString("dueDate"));
            this.taskPage.setLabels(jsonObject.getString("labelIds"));
            this.taskPage.setAssignedStaff(jsonObject.getString("assignedStaffId"));
            this.taskPage.setApprovedBy(jsonObject.getInt("approverStaff"));
            this.taskPage.setTaskColor(jsonObject.getString("color"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one local file to bucketName and shows progress in views found inside customView.
     * Those views must include uploads_indicator, progress_values, progress_bar and
     * process_percent. The result goes to newHandler: what 200 after the file's metadata is added
     * to uploadFiles, or 401 on failure. The caller must handle both codes before calling addTask
     * with uploadFiles.
     */
    public void uploadFileToS3(final String photoUrl, final Handler newHandler, MaterialDialog dialog, final String name, View customView) {
        // For MID 42 and name "photo.jpg" the key is "tasks/42/<hash>/photo.jpg". The hash is the
        // md5 of the current time in milliseconds, so uploads with the same name get different
        // keys unless they start in the same millisecond. A missing MID gives 0.
        final String s3Bucket = "tasks/" + this.sharedPreferences.getInt("MID", 0) + "/" + CommonHelper.md5("" + new Date().getTime()) + "/" + name;
        TextView indicator = (TextView) customView.findViewById(R.id.uploads_indicator);
        final TextView progressNumbers = (TextView) customView.findViewById(R.id.progress_values);
        final ProgressBar progressBar = (ProgressBar) customView.findViewById(R.id.progress_bar);
        final TextView progressPercent = (TextView) customView.findViewById(R.id.process_percent);
        progressBar.setProgress(0);
        progressPercent.setText("");
        progressNumbers.setText("Initializing upload...");
        indicator.setText("Uploading " + name);
        ClientConfiguration s3Client = new ClientConfiguration();
        s3Client.setMaxErrorRetry(3);
        // These values are milliseconds, so both the connect and socket timeouts are 501 seconds,
        // with up to 3 retries.
        s3Client.setConnectionTimeout(501000);
        s3Client.setSocketTimeout(501000);
        s3Client.setProtocol(Protocol.HTTPS);
        Log.d(TAG + "S3UP", s3Bucket);
        Log.d(TAG + "S3UP", this.bucketName);
        AmazonS3Client amazonS3Clients = new AmazonS3Client(this.credentialsProvider, Region.getRegion(Regions.fromName("us-east-1")), s3Client);
        amazonS3Clients.setRegion(Region.getRegion(Regions.fromName("us-east-1")));
        S3ClientOptions.Builder builder = S3ClientOptions.builder();
        // Transfer acceleration is turned on before CommonHelper.useS3Endpoint is given the
        // client, so the endpoint set there sees the accelerate option already set.
        builder.setAccelerateModeEnabled(true);
        amazonS3Clients.setS3ClientOptions(builder.build());
        CommonHelper.useS3Endpoint(this, amazonS3Clients);
        TransferObserver observer = new TransferUtility(amazonS3Clients, getApplicationContext()).upload(this.bucketName, s3Bucket, new File(photoUrl));
        TransferNetworkLossHandler.getInstance(this);
        observer.setTransferListener(new TransferListener() {
            public void onStateChanged(int id, TransferState state) {
                Message msg;
                // Only COMPLETED and FAILED send a message; every other transfer state returns
                // without notifying the handler.
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(CreateTaskPage.TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject jsonObject = new JsonObject();
                    File f = new File(photoUrl);
                    // The stored path is the S3 key, not the local path. The extension comes from
                    // the given name, and the size is the local file's length in bytes.
                    jsonObject.addProperty("path", s3Bucket);
                    jsonObject.addProperty("name", f.getName());
                    jsonObject.addProperty("extension", CommonHelper.getExtensionFromName(name));
                    jsonObject.addProperty("size", Long.valueOf(f.length()));
                    CreateTaskPage.this.uploadFiles.add(jsonObject);
                    // obtainMessage binds the message to newHandler, so sendToTarget delivers it
                    // on that handler's thread.
                    msg = newHandler.obtainMessage();
                    msg.what = 200;
                } else if (state.equals(TransferState.FAILED)) {
                    msg = newHandler.obtainMessage();
                    msg.what = 401;
                } else {
                    return;
                }
                msg.sendToTarget();
            }

            // A transfer error is reported with the same 401 code as a FAILED state, so the
            // handler cannot tell the two apart.
            public void onError(int id, Exception ex) {
                Log.d(CreateTaskPage.TAG + "S3UP", "ERROR 1");
                Log.d(CreateTaskPage.TAG + "S3UP", ex.getMessage());
                ex.printStackTrace();
                Message msg = newHandler.obtainMessage();
                msg.what = 401;
                msg.sendToTarget();
            }

            // Progress is shown as a rounded percentage plus readable byte counts. For example,
            // 512,000 of 2,048,000 bytes gives 25.0 and the label "25.0%". When both values are 0,
            // the float division gives NaN, Math.round turns that into 0, and the bar shows 0 with
            // "0.0%".
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(CreateTaskPage.TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);
                float percentage = (((float) bytesCurrent) / ((float) bytesTotal)) * 100.0f;
                Log.d(CreateTaskPage.TAG + "S3UP", "DIVISION => " + (bytesTotal == 0 ? 0.0f : (float) (bytesCurrent / bytesTotal)));
                Log.d(CreateTaskPage.TAG + "S3UP", "onProgressChanged => " + percentage);
                float factor = (float) Math.round(percentage);
                progressNumbers.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) factor);
                progressPercent.setText(factor + "%");
            }
        });
    }
}
