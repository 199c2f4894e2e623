/*
 * Second step of a task-creation stepper that gathers attachments and uploads the chosen local
 * files to S3 before handing the results to the host. Files, locations, contacts and links are
 * added to the shared attachmentList, and each add rebuilds the RecyclerView adapter over that
 * list. Local file paths are also queued in imgUrls. When the step advances, nextIf either reports
 * straight to the host's OnCallback or starts uploadSequential. uploadSequential then drives
 * uploadFileToS3 one file at a time through a main-looper Handler and reports once the queue
 * drains. onCreateView must run first, because it sets the views, preferences, callback and
 * credentials that the other methods use.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.jalrerex.noahmembers.adapters.TaskAttachmentAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.TaskAttachments;
import com.jalrerex.noahmembers.models.TaskPage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stepper page holding the attachment state for one task. ValidFragment is suppressed because the
 * class has constructors with arguments. taskPage is set only by those constructors or by
 * setTaskData. A fragment rebuilt through the no-argument constructor therefore starts with no
 * taskPage, and setData returns early.
 */
@SuppressLint("ValidFragment")
public class CreateTaskStep2 extends AbstractStep {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Serves both as the permission request code in uploadFile and onRequestPermissionsResult and
     * as the request code for the file picker intent.
     */
    public int PICKFILE_REQUEST_CODE = 1;
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    SharedPreferences sharedPreferences;
    private static final String TAG = CreateTaskStep2.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private String imgUrlLocal="";
    /**
     * Default bucket for uploads. onCreateView swaps it for the developer bucket before any upload
     * can read it in uploadFileToS3.
     */
    String bucketName = "example-live-bucket";
    CognitoCachingCredentialsProvider credentialsProvider;
    /**
     * Grows by one metadata object (path, name, extension, size, fileStoragePath) per completed S3
     * upload. It is passed to the host by eventImage.
     */
    List<JsonObject> uploadFiles = new ArrayList<>();

    /**
     * Ids of attachments the user confirmed for deletion in removeImage. It is handed to the host
     * with the remaining attachments.
     */
    List<Integer> removeImageIdList=new ArrayList<>();
    Gson gson=new Gson();
    TaskAttachmentAdapter adapter;
    /**
     * Every attachment currently shown, of any kind. Each TaskAttachmentAdapter built in this
     * class wraps this same list.
     */
    List<TaskAttachments> attachmentList = new ArrayList<>();
    GridLayoutManager glm;
    LinearLayoutManager llm;
    private LinearLayout attachmentContainer;
    private TextView selectAttachment;
    private OnCallback callback;
    private RecyclerView listsView;
    AlertDialog linkDialog = null;
    TaskAttachments taskAttachments;
    String imgUrl="";
    List<TaskAttachments> taskAttachmentsList = new ArrayList<>();
    private ImageView imagecontainer;
    /**
     * Index into imgUrls of the upload in progress. uploadSequential resets it to 0, and the
     * upload handler increments it once per result message.
     */
    int currentUploadingPosition=0;
    /**
     * Local paths still waiting to be uploaded. Only updatePhoto adds to it. removeImage drops
     * matching paths, and the upload handler clears it on completion or failure.
     */
    List<String> imgUrls=new ArrayList<>();
    /**
     * Built fresh by each uploadSequential call and passed to every uploadFileToS3 call, so all
     * result messages of one batch reach the same handler.
     */
    Handler uploadHandler = null;
    List<String> imgUrlList=new ArrayList<>();
    /**
     * Existing task whose saved attachments setData replays into attachmentList.
     */
    TaskPage taskPage;
    public CreateTaskStep2() {

    }
    /**
     * Keeps the task to be edited. setData later reads it when onCreateView finds no adapter.
     */
    public CreateTaskStep2(TaskPage taskPage) {
        this.taskPage=taskPage;

    }

    public CreateTaskStep2(CreateTaskStep2 createTaskStep2, TaskPage taskpages) {
        this.taskPage=taskpages;

    }


    /**
     * Hides the soft keyboard for whichever view holds focus. If nothing is focused, it does
     * nothing, since there is no window token to pass.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Asks for storage permissions, then opens a multi-select picker for any file type. It shows a
     * go-to-settings prompt instead when CheckPermission.isDNDOn reports true.
     */
    private void uploadFile() {
        String[] multiplePermissionsArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        CheckPermission checkPermission = new CheckPermission(getContext(), PICKFILE_REQUEST_CODE);
        checkPermission.multiProcess(multiplePermissionsArr);
        // Permissions are checked again right after the request. On the first request the answer
        // usually arrives later, through onRequestPermissionsResult, which opens the same picker.
        if (checkPermission.hasPermissions(getContext(), multiplePermissionsArr)) {
            Intent intent_upload = new Intent(Intent.ACTION_GET_CONTENT);

            intent_upload.setType("*/*");
            intent_upload.addCategory(Intent.CATEGORY_OPENABLE);
            intent_upload.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            // Started through the activity, so the picked files come back to the host activity's
            // onActivityResult rather than to this step.
            getActivity().startActivityForResult(intent_upload, PICKFILE_REQUEST_CODE);
        } else if (checkPermission.isDNDOn()) {
            // The settings prompt is shown only on API 23 and above. On older versions this branch
            // does nothing.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonHelper.openAppSettingsPage(getContext());
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(getString(R.string.grantAccessCameraAndStorage))
                        .setPositiveButton(getString(R.string.go_to_settings), dialogClickListener)
                        .setNegativeButton(getString(R.string.dialog_option_cancel), null)
                        .create()
                        .show();
            }
        }
    }


    /**
     * Always returns true, so nextIf never blocks advancing the stepper.
     */
    private boolean validate() {
        boolean valid = true;
        return valid;
    }
    /**
     * Contract the host context must implement. onCreateView throws a RuntimeException otherwise.
     * eventImage receives the final attachments, removed ids and upload metadata.
     */
    public interface OnCallback {
        public void setSubTitle(String subTitle);
        public void eventImage(List<TaskAttachments> taskAttachmentsList, List<Integer> removeImageIdList, List<JsonObject> uploadTaskdata);
        public void setPhotoFlag(int newphotosFlag);
    }
    /**
     * Shows a dialog for typing a URL. Its header and positive button take their colour from the
     * "M_COLOR" preference, or from the default colour string when the preference is missing.
     */
    public void addLink() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = li.inflate(R.layout.task_add_link_dialog, null);
        RelativeLayout relativeView = (RelativeLayout) dialogLayout.findViewById(R.id.link_popup_header);
        // Color.parseColor throws IllegalArgumentException if the stored or default string is not
        // a valid colour.
        relativeView.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        final EditText linkInput = (EditText) dialogLayout.findViewById(R.id.link_text);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // The listener is null here on purpose. A builder listener would close the dialog on every
        // tap, even when the URL is invalid.
        builder.setPositiveButton("Add", null);
        builder.setNegativeButton(getString(R.string.dialog_option_cancel), null);
        builder.setView(dialogLayout);
        linkDialog = builder.create();

        linkDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // The button exists only once the dialog is shown, so the real click handler is
                // attached in onShow. That lets an invalid URL keep the dialog open with an error
                // on the field.
                Button b = linkDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final String link = linkInput.getText().toString().trim();
                        Log.d(TAG, "onClick: InOnclicklink");
                        // Only links accepted by CommonHelper.isValidUrl are added. Anything else
                        // marks the input with an error and leaves the dialog open.
                        if(CommonHelper.isValidUrl(link))
                        {
                            try {
                                // setlinkInfo dismisses linkDialog itself after appending the
                                // link.
                                setlinkInfo(link);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else{
                            linkInput.setError("Enter valid Url");
                        }
                    }
                });

                Button buttonPositive = linkDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                buttonPositive.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                Button buttonNegative = linkDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                buttonNegative.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        linkDialog.show();
    }

    @Override
    public String error() {
        if(attachmentList.size()>0) {
            return "Please select file";
        }
        else{
            return "";
        }
    }

    @Override
    public String name() {
        return null;
    }

    /**
     * Called by the stepper when the user advances. It always returns true because validate always
     * does.
     */
    @Override
    public boolean nextIf() {
        if (validate()) {
            JSONObject jsonObject = new JSONObject();

                Log.d(TAG, "addTask: files:" + gson.toJson(imgUrlList));
                // With local files pending, the host is notified only later, from the upload
                // handler, once every file has uploaded. Otherwise it is notified here at once.
                if (imgUrls.size()>0) {
                    uploadSequential();

            }
            else{
                    callback.eventImage(attachmentList,removeImageIdList,uploadFiles);
                }
            // True is returned before any upload finishes, so the stepper can move on while the
            // progress dialog is still open.
            return true;
        } else {
            return false;
        }
    }
    /**
     * Binds the views, loads preferences, resolves the host callback, picks the bucket and
     * identity pool, and builds the Cognito credentials. All of these are needed before any
     * attachment or upload method runs.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_create_task_step2, container, false);

        attachmentContainer = (LinearLayout) view.findViewById(R.id.attachment_container);
        selectAttachment = (TextView) view.findViewById(R.id.selected_attachment);
        listsView = (RecyclerView) view.findViewById(R.id.file_list);
        imagecontainer=(ImageView)view.findViewById(R.id.daily_image);
        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The host context is cast to OnCallback. If it does not implement the interface, creation
        // fails at once instead of failing later at the first callback.
        if (getContext() instanceof OnCallback) {
            callback = (OnCallback) getContext();

        } else {
            throw new RuntimeException(getContext().toString()
                    + " must implement OnFragmentInteractionListener");
        }
        attachmentContainer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                openAttachmentPicker();
            }
        });
        String identityPoolId = "us-east-1:YOUR_IDENTITY_POOL_ID";
        // In developer mode, both the bucket and the identity pool switch together, so credentials
        // and bucket always come from the same environment.
        if(CommonHelper.checkIfDeveloper(getContext())) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            bucketName = "example-local-bucket";
            identityPoolId = "us-east-1:YOUR_DEV_IDENTITY_POOL_ID";
        }
        // credentialsProvider is built once per view creation, and uploadFileToS3 passes it to
        // every S3 client it builds.
        credentialsProvider = CommonHelper.cognitoCredentials(
                getContext().getApplicationContext(),
                identityPoolId, // Identity Pool ID
                Regions.US_EAST_1 // Region
        );
        // Fields outlive the view. If the view is rebuilt after attachments were added, the
        // existing adapter is reattached instead of replaying taskPage, which would duplicate
        // entries.
        if (adapter == null) {
            setData();
        } else {
            listsView.setAdapter(adapter);
        }

        return view;
    }

    @Override
    public void onNext() {
        super.onNext();
    }

    @Override
    public void onPrevious() {
        JSONObject jsonObject = new JSONObject();

    }

    /**
     * Continues uploadFile after the system permission dialog and opens the picker when access was
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only the first grant result is checked, so the picker opens whenever the first requested
        // permission was granted.
        if (requestCode == (PICKFILE_REQUEST_CODE) && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            Log.d(TAG, "onRequestPermissionsResult: CreateTaskStep2 Permission Granted");
            Intent intent_upload = new Intent(Intent.ACTION_GET_CONTENT);
            intent_upload.setType("*/*");
            intent_upload.addCategory(Intent.CATEGORY_OPENABLE);
            intent_upload.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            getActivity().startActivityForResult(intent_upload, PICKFILE_REQUEST_CODE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Runs each time this step comes into view. It clears the keyboard left from the previous step
     * and tells the host that this is the attachment step.
     */
    @Override
    public void onStepVisible() {
        hideKeyboard(getActivity());
        super.onStepVisible();
        // callback may still be null if the view has not been created yet. Any exception from this
        // call is printed and ignored.
        try {
            callback.setPhotoFlag(1);
        }
        catch (Exception e){
            e.printStackTrace();
    }
    }
    /**
     * Shows a four-option chooser. Each option first dismisses the chooser, then starts its own
     * flow: file picker, location screen, contact picker or link dialog.
     */
    public void openAttachmentPicker() {
        AlertDialog.Builder AlertDialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layoutBottomSheet = inflater.inflate(R.layout.task_attachments_option, null);
        AlertDialogBuilder.setView(layoutBottomSheet);
        AlertDialogBuilder.setTitle(getString(R.string.task_select_action_label));
        RelativeLayout addFile = (RelativeLayout) layoutBottomSheet.findViewById(R.id.add_file_layout);
        RelativeLayout addLocation = (RelativeLayout) layoutBottomSheet.findViewById(R.id.add_location_layout);
        RelativeLayout addContact = (RelativeLayout) layoutBottomSheet.findViewById(R.id.add_contact_layout);
        RelativeLayout linkLayout = (RelativeLayout) layoutBottomSheet.findViewById(R.id.link_layout);
        final AlertDialog dialog = AlertDialogBuilder.create();
        addFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                uploadFile();
            }
        });

        addLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(getContext(), LocationActivity.class);
                // The location result goes to the host activity under
                // CreateTaskPage.PICK_LOCATION_REQUEST, not to this step.
                getActivity().startActivityForResult(intent, CreateTaskPage.PICK_LOCATION_REQUEST);
            }
        });
        addContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // ACTION_PICK with the phone content type returns one phone-number row to the host
                // under PICK_CONTACT_REQUEST.
                Intent intent = new Intent(Intent.ACTION_PICK);
                // The Phone.CONTENT_TYPE directory type makes the picker return a single phone-number row.
                intent.setDataAndType(Uri.parse("content://contacts"), ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                getActivity().startActivityForResult(intent, CreateTaskPage.PICK_CONTACT_REQUEST);
            }
        });
        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                addLink();
            }
        });

        dialog.show();

    }
    /**
     * Asks for confirmation, then deletes by name. image is compared with each attachment's name
     * and with each queued local path. id is recorded so the host can delete the stored
     * attachment.
     */
    public void removeImage(final String image,final int id,final String s){
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getContext());
        dialog.title(getString(R.string.button_delete));
        dialog.content(getString(R.string.content_dialog_delete_noahdrive_folder));
        dialog.positiveText(getString(R.string.button_delete));
        dialog.negativeText(getString(R.string.dialog_option_cancel));
        dialog.cancelable(true);
        dialog.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {

                // The id is recorded even for newly added entries that were never saved. The host
                // receives all of these ids.
                removeImageIdList.add(id);
                Log.d(TAG, "onClick: coming in remove"+imgUrls.size());
                try {
                    // Walks backwards because remove(i) shifts the later elements left. A forward
                    // loop would skip the entry after each removal. Every entry with the same name
                    // is removed, not just the first.
                    for(int i=attachmentList.size()-1;i>=0;i--){
                        if(attachmentList.get(i).getName().equals(image)) {
                            Log.d(TAG, "onClick1: " + attachmentList.get(i).getName());
                            Log.d(TAG, "onClick: " + attachmentList.get(i).getPath());
                            attachmentList.remove(i);
                        }

                    }
                    if(imgUrls!=null) {
                        // Also drops the path from the upload queue, so a deleted photo is not
                        // uploaded when the step advances.
                        for (int i = imgUrls.size() - 1; i >= 0; i--) {
                            Log.d(TAG, "onClick: 1l:" + image);
                            Log.d(TAG, "onClick: 1img:" + imgUrls.get(i));
                            if (imgUrls.get(i).equals(image)) {
                                Log.d(TAG, "onClick:2 l:" + image);
                                Log.d(TAG, "onClick: 2img:" + imgUrls.get(i));
                                imgUrls.remove(i);
                            }
                        }
                    }
                    Log.d(TAG, "onClick: "+uploadFiles.size());
                    // A fresh adapter is set after each change instead of notifying the old one.
                    // This has the same effect for the list view.
                    adapter = new TaskAttachmentAdapter(getContext(),attachmentList,0);
                    Log.d(TAG, "updatePhoto: INA2"+attachmentList.size());
                    listsView.setAdapter(adapter);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                dialog.dismiss();
            }
        });

        MaterialDialog confirmRemoveImgDialog = dialog.build();
        confirmRemoveImgDialog.show();
    }

    public void setContactInfo(String name, int id) {

    }
    /**
     * Adds a picked contact as an attachment of kind 101. Only the name and number are stored,
     * with no id, because it has not been saved yet.
     */
    public void setContactInfo(String name, String mobno) {
        TaskAttachments taskAttachments=new TaskAttachments();
        taskAttachments.setName(name);
        taskAttachments.setMobNo(mobno);
        taskAttachments.setAttachmentFlag(101);

        attachmentList.add(taskAttachments);
        Log.d(TAG, "updatePhoto: INA2:"+attachmentList.size());
        adapter = new TaskAttachmentAdapter(getContext(), attachmentList,0);
        listsView.setAdapter(adapter);
        listsView.setNestedScrollingEnabled(false);
    }
    /**
     * Replays the task's saved attachments into attachmentList by kind: 102 is a location, 101 a
     * contact, 103 a link, and anything else a plain file. It needs listsView from onCreateView
     * whenever the task has attachments.
     */
    public void setData(){
        // Without a task, there is nothing to replay. This is the normal case when a new task is
        // being created.
        if (taskPage == null) {
            return;
        }
        Log.d(TAG, "setData: "+gson.toJson(taskPage.getTaskAttachmentsList()));
        if(!(taskPage.getTaskAttachmentsList()==null)) {
            if (!taskPage.getTaskAttachmentsList().equals("")) {
                // Each saved attachment adds exactly one entry and keeps its server id.
                // removeImage can then report that id when the user deletes the entry.
                for(int i=0;i<taskPage.getTaskAttachmentsList().size();i++){
                    Log.d(TAG, "setData: atatchments::"+gson.toJson(taskPage.getTaskAttachmentsList().get(i)));
                    // Locations and contacts are both stored as JSON in getLocationObj, and links
                    // are too. Only the keys read differ by kind.
                    if(taskPage.getTaskAttachmentsList().get(i).getAttachmentFlag()==102){
                        try {

                                TaskAttachments taskAttachments=new TaskAttachments();
                                Log.d(TAG, "setLocation: "+taskPage.getTaskAttachmentsList().get(i).getLocationObj());
                                JSONObject jsonObject = gson.fromJson(taskPage.getTaskAttachmentsList().get(i).getLocationObj(), JSONObject.class);
                                Log.d(TAG, "setLocation: "+gson.toJson(jsonObject));
                                // JSONObject.getString throws when a key is missing. Lacking any
                                // of name, address, state, city or country makes the whole
                                // location entry be skipped.
                                String name = jsonObject.getString("name");
                                String address = jsonObject.getString("address");
                                String state = jsonObject.getString("state");
                                String city = jsonObject.getString("city");
                                String country = jsonObject.getString("country");
                                // The label joins name and address with a bare comma, so name "A"
                                // and address "B" are shown as "A,B".
                                taskAttachments.setName(name+","+address);
                                taskAttachments.setAttachmentFlag(102);
                                taskAttachments.setLocationObj(jsonObject.toString());
                                taskAttachments.setId(taskPage.getTaskAttachmentsList().get(i).getId());

                                attachmentList.add(taskAttachments);
                                Log.d(TAG, "updatePhoto: INA1:"+gson.toJson(attachmentList));
                                // The adapter is rebuilt after every entry. A later failing entry
                                // therefore does not stop the earlier ones from showing.
                                adapter = new TaskAttachmentAdapter(getContext(), attachmentList,0);
                                listsView.setAdapter(adapter);
                                listsView.setNestedScrollingEnabled(false);

                        } catch (Exception e) {
                            // A malformed location is only logged, and the loop continues with the
                            // next saved attachment.
                            e.printStackTrace();
                        }
                    }
                    else if (taskPage.getTaskAttachmentsList().get(i).getAttachmentFlag()==101){

                            // Contact entries need both "name" and "number" keys. If either is
                            // missing, the contact is skipped in the same way.
                            try {
                                TaskAttachments taskAttachments=new TaskAttachments();
                                JSONObject jsonObject = gson.fromJson(taskPage.getTaskAttachmentsList().get(i).getLocationObj(),JSONObject.class);
                                Log.d(TAG, "setLocation: "+gson.toJson(jsonObject));
                                String name=jsonObject.getString("name");
                                String number=jsonObject.getString("number");
                                taskAttachments.setName(name);
                                taskAttachments.setMobNo(number);
                                taskAttachments.setAttachmentFlag(101);
                                taskAttachments.setId(taskPage.getTaskAttachmentsList().get(i).getId());

                                attachmentList.add(taskAttachments);
                                Log.d(TAG, "updatePhoto: INA2:"+gson.toJson(attachmentList));
                                adapter = new TaskAttachmentAdapter(getContext(), attachmentList,0);
                                listsView.setAdapter(adapter);
                                listsView.setNestedScrollingEnabled(false);

                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    else if (taskPage.getTaskAttachmentsList().get(i).getAttachmentFlag()==103){
                        // Link entries need a "link" key. Its value becomes the displayed name.
                        try {
                            TaskAttachments taskAttachments=new TaskAttachments();
                            JSONObject jsonObject = gson.fromJson(taskPage.getTaskAttachmentsList().get(i).getLocationObj(),JSONObject.class);
                            Log.d(TAG, "setLocation: "+gson.toJson(jsonObject));
                            String link=jsonObject.getString("link");
                            taskAttachments.setName(link);
                            taskAttachments.setAttachmentFlag(103);
                            taskAttachments.setId(taskPage.getTaskAttachmentsList().get(i).getId());

                            attachmentList.add(taskAttachments);
                            Log.d(TAG, "updatePhoto: INA2:"+gson.toJson(attachmentList));
                            adapter = new TaskAttachmentAdapter(getContext(), attachmentList,0);
                            listsView.setAdapter(adapter);
                            listsView.setNestedScrollingEnabled(false);

                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    else {
                        // Plain files keep only their name and id. Their flag is left at the
                        // TaskAttachments default and they are not queued for upload, since they
                        // are already stored.
                        TaskAttachments taskAttachments = new TaskAttachments();
                        taskAttachments.setName(taskPage.getTaskAttachmentsList().get(i).getName());
                        taskAttachments.setId(taskPage.getTaskAttachmentsList().get(i).getId());

                        attachmentList.add(taskAttachments);
                        Log.d(TAG, "updatePhoto: INA2:"+attachmentList.size());
                        adapter = new TaskAttachmentAdapter(getContext(), attachmentList,0);
                        listsView.setAdapter(adapter);
                        listsView.setNestedScrollingEnabled(false);
                    }

                }

            }
        }
    }
    public void setLocation(String name, int id) {

    }
    /**
     * Adds a place picked on the location screen as a kind-102 entry, using the same label and
     * required keys as setData. A missing key drops the whole location.
     */
    public void setLocation(JSONObject jsonObject) {

        try {
            Log.d(TAG, "setLocation: "+jsonObject.toString());
            TaskAttachments taskAttachments=new TaskAttachments();
            // All five keys must be present even though only name and address reach the label.
            // Otherwise the JSONException branch is taken and nothing is added.
            String name = jsonObject.getString("name");
            String address = jsonObject.getString("address");
            String state = jsonObject.getString("state");
            String city = jsonObject.getString("city");
            String country = jsonObject.getString("country");
            taskAttachments.setName(name+","+address);
            taskAttachments.setAttachmentFlag(102);
            taskAttachments.setLocationObj(jsonObject.toString());

            attachmentList.add(taskAttachments);
            Log.d(TAG, "updatePhoto: location  INA1:"+attachmentList.size());
            adapter = new TaskAttachmentAdapter(getContext(), attachmentList,0);
            listsView.setAdapter(adapter);
            listsView.setNestedScrollingEnabled(false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the host supply the task after construction and replays its attachments at once. The
     * view must already be created.
     */
    public void setTaskData(TaskPage taskPage) {
    this.taskPage=taskPage;
    // Entries are appended to whatever attachmentList already holds, so calling this twice shows
    // the saved attachments twice.
    setData();
    }
    /**
     * Appends a validated URL as a kind-103 entry and closes the link dialog if one was shown.
     */
    public void setlinkInfo(String link) {
        // linkDialog stays null until addLink has run at least once. The check lets this method
        // also be used without the dialog.
        if(!(linkDialog==null)){
            linkDialog.dismiss();
        }
        TaskAttachments taskAttachments=new TaskAttachments();
        taskAttachments.setName(link);
        taskAttachments.setAttachmentFlag(103);

        attachmentList.add(taskAttachments);
        Log.d(TAG, "updatePhoto: INA2:"+attachmentList.size());
        adapter = new TaskAttachmentAdapter(getContext(), attachmentList,0);
        listsView.setAdapter(adapter);
        listsView.setNestedScrollingEnabled(false);
    }

    /**
     * Adds each picked local path both as a displayed kind-1 attachment named by its full path and
     * as a queued upload. removeImage depends on that shared name to find both.
     */
    public void updatePhoto(List<String> imgUrl){
        for(int i=0;i<imgUrl.size();i++) {
            TaskAttachments taskAttachments=new TaskAttachments();
            Log.d(TAG, "updatePhoto: "+imgUrl.get(i));
            taskAttachments.setName(imgUrl.get(i));
            taskAttachments.setAttachmentFlag(1);
            Log.d(TAG, "updatePhoto: urlcheeck"+gson.toJson(taskAttachments));
            attachmentList.add(taskAttachments);
            // Paths are queued in the order given, and uploadSequential uploads them in that same
            // order.
            imgUrls.add(imgUrl.get(i));
        }
        for(int i=0;i<attachmentList.size();i++){
            Log.d(TAG, "updatePhoto: INA2:"+attachmentList.get(i).getName());
        }
        // The adapter is rebuilt once after the whole batch, not per path.
        adapter = new TaskAttachmentAdapter(getContext(), attachmentList,0);

        Log.d(TAG, "updatePhoto: INA2"+imgUrl);
        listsView.setAdapter(adapter);
        listsView.setNestedScrollingEnabled(false);

    }

    public void updateUrl(String url,int flag){

    }
    /**
     * Uploads one local file to the chosen bucket through TransferUtility and shows its progress
     * in contentView. It reports the result to newHandler as what 200 for success or 401 for
     * failure. On success it first appends the file's metadata to uploadFiles.
     */
    public void uploadFileToS3(String photoUri, final Handler newHandler, final MaterialDialog uploadingFileDialog, String imgName,View contentView,String imgDeviceName) {

        // The key is made unique by a hash of the current time. For member id 42 and file
        // "scan.pdf", the key is "tasks/42/<md5 of current millis>/scan.pdf". If MID is not
        // stored, 0 is used instead.
        String imgKey = "tasks/" + sharedPreferences.getInt("MID", 0) + "/" +
                CommonHelper.md5(((new Date()).getTime()) + "") + "/" + imgName;

        final TextView fileIndicator = (TextView) contentView.findViewById(R.id.uploads_indicator);
        final TextView progressValue = (TextView) contentView.findViewById(R.id.progress_values);
        final ProgressBar progressBar = contentView.findViewById(R.id.progress_bar);
        final TextView percentIndicator = contentView.findViewById(R.id.process_percent);

        // The first call comes from an AsyncTask worker thread, so view updates are posted to the
        // UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(0);
                percentIndicator.setText("");
                progressValue.setText("Initializing upload...");
                fileIndicator.setText("Uploading " + imgName);
            }
        });

        // Client configuration
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // Up to 3 retries, with connection and socket timeouts of 501000 ms (about 8.4 minutes),
        // over HTTPS only.
        clientConfiguration.setMaxErrorRetry(3);
        clientConfiguration.setConnectionTimeout(501000);
        clientConfiguration.setSocketTimeout(501000);
        clientConfiguration.setProtocol(Protocol.HTTPS);

        // Build Client
        Log.d(TAG + "S3UP", imgKey);
        Log.d(TAG + "S3UP", bucketName);

        AmazonS3Client client = new AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName("us-east-1")), clientConfiguration);
        client.setRegion(com.amazonaws.regions.Region.getRegion(Regions.fromName("us-east-1")));

        S3ClientOptions.Builder s3ClientOptionBuilder = S3ClientOptions.builder();
        // Transfer acceleration is switched on before CommonHelper.useS3Endpoint is given the
        // client, so that helper sees the final options.
        s3ClientOptionBuilder.setAccelerateModeEnabled(true);
        client.setS3ClientOptions(s3ClientOptionBuilder.build());
        CommonHelper.useS3Endpoint(getContext(), client);

        TransferUtility transferUtility = new TransferUtility(client, getContext().getApplicationContext());
        // upload returns at once with an observer. The transfer itself runs in the background, and
        // its outcome only arrives through the listener below.
        TransferObserver uploadObserver = transferUtility.upload(bucketName, imgKey, new File(photoUri));
        // Obtains the transfer library's network-loss handler instance, which TransferUtility
        // relies on to pause and resume transfers when connectivity drops.
        TransferNetworkLossHandler.getInstance(getContext());

        // Only COMPLETED and FAILED send a message. Other states, such as IN_PROGRESS or
        // WAITING_FOR_NETWORK, are ignored and leave the batch waiting.
        uploadObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int i, TransferState transferState) {
                // Metadata is added to uploadFiles before the 200 message is sent. That way the
                // final eventImage call already sees the last file.
                if (transferState.equals(TransferState.COMPLETED)) {
                    TaskAttachments ta = new TaskAttachments();
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject tempData = new JsonObject();
                    File uploadedFile = new File(photoUri);
                    tempData.addProperty("path", imgKey);
                    tempData.addProperty("name", uploadedFile.getName());
                    tempData.addProperty("extension", CommonHelper.getExtensionFromName(imgName));
                    // File.length gives the size in bytes as read after the upload.
                    tempData.addProperty("size", uploadedFile.length());
                    tempData.addProperty("fileStoragePath", imgDeviceName);
                    uploadFiles.add(tempData);
                    Message msg = newHandler.obtainMessage();
                    msg.what = 200;
                    msg.sendToTarget();
                } else if (transferState.equals(TransferState.FAILED)) {
                    // A failed transfer sends 401, which makes the handler clear the queue and
                    // close the dialog.
                    Message msg = newHandler.obtainMessage();
                    msg.what = 401;
                    msg.sendToTarget();
                }
            }

            // Exceptions during the transfer are reported as 401, the same as the FAILED state.
            @Override
            public void onError(int i, Exception e) {
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", String.valueOf(e.getMessage()));
                e.printStackTrace();
                Message msg = newHandler.obtainMessage();
                msg.what = 401;
                msg.sendToTarget();
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);
                // The float division gives the fraction done. For 1048576 of 4194304 bytes, that
                // is 0.25 × 100 = 25.0. When both values are 0, the result is NaN.
                float percentDonef = ((float) bytesCurrent / (float) bytesTotal) * 100;
                Log.d(TAG + "S3UP", "DIVISION => " + ((float) bytesCurrent / bytesTotal));
                Log.d(TAG + "S3UP", "onProgressChanged => " + percentDonef);
                // Math.round gives 25 (and 0 for NaN). Stored back as a float, it makes the label
                // read "25.0%" while the bar receives 25.
                float percentDone = Math.round(percentDonef);
                progressValue.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) percentDone);
                percentIndicator.setText(percentDone + "%");
            }
        });
    }
    /**
     * Uploads every queued path in imgUrls, one after another. Each finished upload triggers the
     * next one through uploadHandler. After the last success, the host gets all attachments and
     * metadata through eventImage.
     */
    public void uploadSequential() {
        // Reset first so a new batch always starts from the first queued path.
        currentUploadingPosition = 0;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NetworkConnectivity nCon = new NetworkConnectivity(getContext());
                // Without a network, only an error popup is shown. The queue is kept, so advancing
                // again retries the whole batch.
                if (nCon.isNetworkAvailable()) {
                    // START UPLOAD PROCESS
                    View contentView = getLayoutInflater().inflate(R.layout.file_upload_progress_layout, null);
                    // ASSIGN DATA TO PROGRESS INDICATOR
                    final TextView filesIndicator = (TextView) contentView.findViewById(R.id.uploads_header);
                    MaterialDialog.Builder uploadingFileBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
                    uploadingFileBuilder.customView(contentView, true);
                    // The dialog cannot be cancelled. It stays until the batch completes, fails,
                    // or the first upload throws.
                    uploadingFileBuilder.cancelable(false);
                    final MaterialDialog uploadingFileDialog = uploadingFileBuilder.build();
                    uploadingFileDialog.show();
                    if(imgUrls.size()>0) {
                        // Bound to the main looper, so handleMessage always runs on the UI thread
                        // no matter which thread the transfer listener used.
                        uploadHandler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                // The position moves forward before the message is examined. After
                                // a success, it then points at the next file to upload.
                                currentUploadingPosition++;
                                Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                                // With three queued paths, the successes move the position to 1, 2
                                // and then 3. Only the third success equals size 3 and ends the
                                // batch. The first two each start the next upload.
                                if (msg.what == 200 && (imgUrls.size()) == currentUploadingPosition) {
                                    Log.d(TAG, "handleMessage: imgUrls::" + imgUrls.size() + " " + currentUploadingPosition);
                                    // ALL COMPLETED
                                    imgUrls.clear();
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadingFileDialog.dismiss();
                                            List<String> values = new ArrayList<>();
                                            try {
                                                // This is the only place an upload batch reports to
                                                // the host, and it happens only after every file
                                                // succeeded.
                                                callback.eventImage(attachmentList,removeImageIdList,uploadFiles);


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    switch (msg.what) {
                                        case 200:
                                            try {
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // After the first success, the position is 1, so the
                                                        // header reads "Uploading 2 out of N file(s)...".
                                                        filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                                    }
                                                });
                                                // NEXT
                                                if(!(imgUrls.get(currentUploadingPosition)==null)) {
                                                    Log.d(TAG, "handleMessage: 200::");
                                                    File iFile = new File(imgUrls.get(currentUploadingPosition));
                                                    // Starts the next file in the queue. Its full path
                                                    // doubles as the fileStoragePath stored with its
                                                    // metadata.
                                                    uploadFileToS3(iFile.getAbsolutePath(), uploadHandler, uploadingFileDialog, iFile.getName(),contentView,imgUrls.get(currentUploadingPosition));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case 400:
                                        // A failure ends the whole batch. The remaining files are
                                        // not tried, and the host is not called. Metadata already
                                        // added to uploadFiles is kept.
                                        case 401:
                                            Log.d(TAG, "handleMessage: 400::");
                                            // Clearing the queue means the next advance sends the
                                            // host the attachments with no further uploads.
                                            imgUrls.clear();
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    uploadingFileDialog.dismiss();
                                                    uploadFiles.size();
                                                }
                                            });
                                            break;
                                    }
                                }
                            }
                        };

            // The first upload is started off the UI thread. The later ones are started from the
            // handler.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":MULTI", "STEP 3");
                    try {
                        Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                        // Reads the path at position 0. An empty or changed queue throws here and
                        // leads to the error popup below.
                        File iFile = new File(imgUrls.get(currentUploadingPosition));
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " +imgUrls.size() +  " file(s)...");
                            }
                        });
                        uploadFileToS3(iFile.getAbsolutePath(), uploadHandler, uploadingFileDialog, iFile.getName(),contentView,imgUrls.get(currentUploadingPosition));
                    } catch (Exception e) {
                        Log.d(TAG + ":MULTI", "STEP E 1");
                        Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                        e.printStackTrace();
                        // Any setup failure shows a generic error and closes the progress dialog.
                        // The queue is left as it was.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonHelper.showErrorPopup(getContext(), "Something went wrong! Please try again");
                                uploadingFileDialog.dismiss();
                            }
                        });

                    }
                }
            });
        }
    } else {
                    // Shown on the UI thread, because the whole check runs inside runOnUiThread.
                    CommonHelper.showErrorPopup(getContext(), "No internet connection. Please try again");
    }

            }
        });
    }

}
