/*
 * Shows one task fetched from the server by id, with its details, attachments, recurrence and
 * comment thread, and lets the member add comments and attachments. onActivityCreated binds the
 * views and listeners, and each onResume calls getData. getData requests member/task/{taskId},
 * builds a fresh TaskPage into taskPageData and, on the UI thread, calls setData, which fills the
 * views and then getCommentsData. Picked files go from onActivityResult into imgUrls, then
 * uploadSequential sends them one at a time through uploadFileToS3, driven by Handler messages
 * that collect descriptors in uploadFiles; postUrls registers the descriptors and reloads the
 * task. Contacts, locations and links go through uploadLocation instead, and every OkHttp callback
 * posts its view work back with runOnUiThread.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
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
import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GlobalDataAdapter;
import com.jalrerex.noahmembers.adapters.SocialCommentsAdapter;
import com.jalrerex.noahmembers.adapters.TaskAttachmentAdapter;
import com.jalrerex.noahmembers.adapters.TaskPageActivityAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.libs.Cropper.CropImageView;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.Label;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.SocialComment;
import com.jalrerex.noahmembers.models.TaskAttachments;
import com.jalrerex.noahmembers.models.TaskPage;
import com.jalrerex.noahmembers.models.TaskPageActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nex3z.flowlayout.FlowLayout;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TaskPageDetailsFrag.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class TaskPageDetailsFrag extends Fragment {
    /**
     * Name of the private SharedPreferences file that onActivityCreated opens; the keys read from
     * it in this class are OPTIONS, MEM_ID, MID and M_COLOR.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Request code for the file picker, used both by uploadFile and onRequestPermissionsResult, so
     * that onActivityResult routes picked files to the upload path.
     */
    public int PICKFILE_REQUEST_CODE = 1;
    int mYear, mMonth, mDay;
    static final String TAG = TaskPageDetailsFrag.class.getSimpleName();
    Gson gson = new Gson();
    FloatingActionButton fab;
    ScrollView scrollView;
    Members member;
    TaskPage taskPage;
    LinearLayout descriptionLayout, createdByLayout;
    RelativeLayout taskTitleContainer, taskMainLayout, noAttachmentsValueLayout, errorContainer, loadingContainer;
    TextView detailsLabel, attachmentsLabel, commentsLabel, title, errorMessage, attachmentValues, dueDate, descriptionValue, createdByName, createdDate, approverName, approverMobNo, taskRecurrenceValue;
    LinearLayout taskRecurrenceLayout, approverLayout, attachmentValueLayout;
    ImageView createdByImage, approverImage, addAttachmentImage, assigedByImage;
    FlowLayout assignedToValue, labelsValue, assignedByValue;
    private RecyclerView listsView;
    RecyclerView attachmentRecyclerView, commentsListView;
    EditText commentContent;
    ImageView commentSend;

    int isCompleted = 0;
    int isApproved = 0;
    int approverId = 0;
    Typeface fontAwesomeFont;
    /**
     * Attachment view models behind attachmentRecyclerView. getData only assigns a new list when
     * the response has attachmentInfo; setData clears it and then setLocation, setContactInfo,
     * setLinkInfo and updateUrl append to it one entry at a time.
     */
    List<TaskAttachments> attachmentList;
    RecyclerView listsViewActivities;
    TaskPageActivityAdapter mAdapterActivityTask;
    /**
     * Absolute paths of the files chosen in the picker. uploadSequential reads it by
     * currentUploadingPosition, and the list is replaced with an empty one when a batch finishes
     * or aborts, so the next pick starts clean.
     */
    List<String> imgUrls = new ArrayList<>();
    List<Integer> taskRecurrenceMonthsList;
    /**
     * Last path resolved by onActivityResult; it is overwritten per URI, so after a multi-pick it
     * holds the final file's path, or null if that one could not be resolved.
     */
    String imgUrl = "";
    List<String> weekDaysList, weekDaysValueList;
    ArrayList<String> hoursList = new ArrayList<>(), newHoursList = new ArrayList<>();
    ArrayList<Long> minutesList = new ArrayList<>(), newMinutesList = new ArrayList<>();
    ArrayList<Integer> hoursValueList;
    /**
     * Kept as a field so that uploadLocation, called with urlFlag 1, can close the link dialog
     * once the server answers.
     */
    AlertDialog linkDialog = null;
    GlobalMultiPicker globalMultiPicker;
    /**
     * Index into imgUrls of the file currently being uploaded; uploadSequential sets it to 0, and
     * the upload Handler adds one for every message it receives, whatever the message code.
     */
    int currentUploadingPosition = 0;
    /**
     * Main-looper Handler built by uploadSequential and passed to uploadFileToS3, which reports
     * each file's outcome to it as message code 200 or 401.
     */
    Handler uploadHandler = null;
    /**
     * One Gson object per file that finished uploading (path, name, extension, size). postUrls
     * sends the whole list as a JSON string and then resets it.
     */
    List<JsonObject> uploadFiles = new ArrayList<>();
    /**
     * Task id read from the fragment arguments under "id", defaulting to 0; getData puts it
     * straight into the request path.
     */
    int taskId = 0;
    /**
     * Rebuilt from scratch on each successful getData response, then read by setData, the click
     * listeners and every request that needs the task id; it is null until the first response
     * arrives.
     */
    TaskPage taskPageData;
    /**
     * Total comment count reported by the server; getCommentsData only overwrites it with positive
     * values.
     */
    int totalData = 0;
    /**
     * Page size sent with paged comment requests and handed to GlobalDataAdapter.
     */
    int limit = 20;
    /**
     * Paging cursor for comments. getCommentsData resets it to the number of distinct comments
     * held after each load, and newReply overrides it.
     */
    int offset = 0;
    /**
     * Highest comment id seen so far; getCommentsData(1) sends it as afterId so that only newer
     * comments come back.
     */
    int maxCommentId = 0;
    ProgressBar mainProgressBar, progressBar, progressBarA, progressBarA2;
    String layoutTitle;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Sorted copy of the values in comments, newest id first, which is the list the adapter shows.
     */
    List<SocialComment> socialList = new ArrayList<>();
    /**
     * Comments keyed by id, so a comment that is fetched again replaces its earlier copy instead
     * of appearing twice.
     */
    Map<Integer, SocialComment> comments = new HashMap<>();
    /**
     * Replies grouped by parent comment id, then keyed by reply id; the same map object is handed
     * to GlobalDataAdapter when it is created.
     */
    Map<Integer, Map<Integer, SocialComment>> replies = new HashMap<>();
    /**
     * Read when the comment adapter is first created; a value of 1 opens the soft keyboard on the
     * comment box.
     */
    int flag = 0;
    Timer longPolling = new Timer();
    /**
     * Parsed from the OPTIONS preference in onActivityCreated; userInfo is the nested object from
     * which empId is taken.
     */
    JsonObject optionsObject = null, userInfo = null;
    int empId = 0;
    List<TaskPageActivity> taskPageActivityList = new ArrayList<>();
    int limitActivity = 10;
    int offsetActivity = 0;
    int isSuperAdmin = 0;
    /**
     * Member id read from the MEM_ID preference, 0 when absent.
     */
    private int memberId = 0;
    /**
     * Host activity, set in onAttach and cleared in onDetach; getData calls updateMenu on it after
     * each successful load.
     */
    private OnFragmentInteractionListener mListener;
    private int mHour, mMinute;
    LinearLayoutManager llm, llm2, attachmentLlm;
    StickyLayoutManager layoutManager;
    int lastFirstVisiblePosition;
    Locale mylocale;
    FlowLayout monthsFlowLayout;
    private SocialCommentsAdapter socialCommentsAdapter = null;
    /**
     * Created once, on the first comment load that returns data; later loads pass the new list to
     * its update method instead of replacing it.
     */
    private GlobalDataAdapter socialDataAdapter = null;
    /**
     * Remote URL of the attachment being opened; openImage sets it and DownloadingTask reads it on
     * its worker thread.
     */
    private String downloadUrl = "";
    /**
     * Last path segment of downloadUrl, used both to look up the cached copy and to name the
     * downloaded file.
     */
    String downloadFileName = "";
    /**
     * Attachment handed from openImage to DownloadingTask, whose onPostExecute passes it on to
     * openDocument.
     */
    TaskAttachments taskAttachmentsD;
    TextView end_on_option_date;
    EditText noOfOccurrrence;
    RelativeLayout noFolderValue, attachmentsLayout;
    GallerySlideshowDialogFragment slideshowDialogFragment = GallerySlideshowDialogFragment.newInstance();
    /**
     * Download progress dialog configured in onActivityCreated and driven by DownloadingTask.
     */
    ProgressDialog progressDialog;
    TaskAttachmentAdapter adapter;

    int recurrencePattern = 1;
    /**
     * Filled in setData for hourly recurrence with hour keys "1" to "23" plus "24" mapped to
     * labels such as "1 PM"; "24" stands for midnight and maps to "12 AM".
     */
    Map<String, String> hoursMap = new HashMap<>(), newHoursMap = new HashMap<>();
    int endOptionsValue = 1;
    int recurrenceEndType = 0;
    String recurrenceEndValue = "";
    int recurrenceMonthValue = 0;
    Map<Integer, JsonObject> images = new HashMap<>();
    /**
     * Converts density-independent pixels to pixels using the current display metrics, for example
     * 4 dp on a screen with density 2.0 gives 8.0 px; it needs the fragment to be attached, since
     * it calls getResources.
     */
    final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Credentials built in onActivityCreated for the selected identity pool and used by every S3
     * client created in uploadFileToS3.
     */
    CognitoCachingCredentialsProvider credentialsProvider;
    /**
     * Target S3 bucket for attachment uploads; onActivityCreated replaces it when
     * CommonHelper.checkIfDeveloper returns true.
     */
    String bucketName = "example-live-bucket";

    /**
     * Registers the files already uploaded to S3 with the task: uploadFiles goes out as one JSON
     * string under filesStr, together with the task id, to member/task/uploadAttachments. A
     * success reloads the task with getData, so the new attachments appear; a failure status shows
     * the server's errors text in a toast.
     */
    private void postUrls() {
        Log.d(TAG + "S3UP", "FILES");
        Log.d(TAG + "S3UP", gson.toJson(uploadFiles));

        JSONObject dataObj = new JSONObject();

        try {
            dataObj.put("filesStr", gson.toJson(uploadFiles));
            // Needs taskPageData to be loaded; if it is still null this throws and the generic
            // catch below only logs it.
            dataObj.put("taskId", taskPageData.getId());


            Call call = dbHelper.formSubmit(getContext(), "member/task/uploadAttachments", dataObj, "POST");

            Log.d(TAG, "addDrive: " + gson.toJson(dataObj));
            // A null call means no request was built, so nothing is sent and uploadFiles keeps its
            // entries.
            if (call != null) {
                Log.d(TAG, "call: " + gson.toJson(dataObj));

                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        call.cancel();
                        // The list is replaced on a network failure as well, so the next batch
                        // does not send these descriptors again.
                        uploadFiles = new ArrayList<>();
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {

                        String myResponse = null;


                        // OkHttp delivers this callback on a background thread, so all view
                        // changes below are posted with runOnUiThread.
                        myResponse = response.body().string();
                        Log.d(TAG + "MEM12", myResponse);
                        response.body().close();

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(myResponse);
                            // Reset before the status check so that both success and error
                            // responses clear the batch; only a response that fails to parse as
                            // JSON leaves the list in place.
                            uploadFiles = new ArrayList<>();
                            // matches applies a regular expression, but with this literal pattern
                            // it holds only for the exact string "success".
                            if (jsonObject.getString("status").matches("success")) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getData();
                                    }
                                });
                            } else {
                                final String errors = jsonObject.getString("errors");
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getContext(), errors, Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for storage access and, when both permissions are already held, opens the system
     * content picker with multi-select on, so the result comes back to onActivityResult under
     * PICKFILE_REQUEST_CODE. If access is missing and isDNDOn reports true on Android 6.0 or
     * later, a dialog offers to open the app settings page instead.
     */
    private void uploadFile() {
        String[] params = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        CheckPermission checkPermission = new CheckPermission(getContext(), PICKFILE_REQUEST_CODE);

        // The permission request is issued before the check, so on a first run the check below
        // still fails; onRequestPermissionsResult opens the same picker when it later receives a
        // grant for this request code.
        checkPermission.multiProcess(params);

        if (checkPermission.hasPermissions(getContext(), params)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any MIME type is allowed, CATEGORY_OPENABLE limits the choice to content that can be
            // opened as a stream, and EXTRA_ALLOW_MULTIPLE lets results arrive as ClipData.
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, PICKFILE_REQUEST_CODE);
        } else if (checkPermission.isDNDOn()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonHelper.openAppSettingsPage(getContext());
                    }
                };

                new AlertDialog.Builder(getContext())
                        .setMessage(getString(R.string.grantAccessCameraAndStorage))
                        .setPositiveButton(getString(R.string.go_to_settings), onClickListener)
                        .setNegativeButton(getString(R.string.dialog_option_cancel), null)
                        .create()
                        .show();
            }
        }
    }

    /**
     * Uploads every path in imgUrls to S3, one file after another, behind a progress dialog that
     * cannot be cancelled, then registers the results through postUrls. The first upload starts on
     * a background thread; each later one is started by the Handler when the previous file reports
     * back. With no network the method returns silently and imgUrls keeps its entries; with an
     * empty imgUrls the dialog is built but never shown.
     */
    private void uploadSequential() {

        // The cursor restarts at the first file even if an earlier batch stopped part way.
        currentUploadingPosition = 0;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!new NetworkConnectivity(getContext()).isNetworkAvailable()) {
                    return;
                }

                // Inflated with no parent because the dialog supplies the container through
                // customView.
                View uploadingFileDialogView = getLayoutInflater().inflate(R.layout.file_upload_progress_layout, null);
                TextView uploadsIndicator = (TextView) uploadingFileDialogView.findViewById(R.id.uploads_header);

                MaterialDialog.Builder uploadingFileDialogViewBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
                uploadingFileDialogViewBuilder.customView(uploadingFileDialogView, true);
                uploadingFileDialogViewBuilder.cancelable(false);

                MaterialDialog uploadingFileDialog = uploadingFileDialogViewBuilder.build();


                if (imgUrls.size() > 0) {
                    uploadingFileDialog.show();

                    // Each upload result message advances to the next file or finishes the batch
                    uploadHandler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message inputMessage) {
                            // The counter moves forward before any check. Example with 3 files:
                            // the first report makes it 1 and starts file index 1, the second
                            // makes it 2 and starts index 2, and the third makes it 3, which
                            // equals the size and ends the batch.
                            currentUploadingPosition += 1;
                            Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                            // The count check comes before the message code, so the report for the
                            // last file ends the batch whether it was 200 or 401, and postUrls
                            // then sends whatever uploadFiles holds.
                            if (imgUrls.size() == currentUploadingPosition) {
                                imgUrls = new ArrayList<>();
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {

                                        uploadingFileDialog.dismiss();
                                        postUrls();
                                    }
                                });
                            } else {
                                switch (inputMessage.what) {
                                    // Code 400 is the failure code that updatePhoto sends; like
                                    // 401 it stops the batch early, and the files that did finish
                                    // are still registered.
                                    case 400:
                                        imgUrls = new ArrayList<>();
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                uploadingFileDialog.dismiss();


                                                // With at least one finished upload the partial
                                                // batch is registered; with none, the task is only
                                                // reloaded.
                                                if (uploadFiles.size() > 0) {
                                                    postUrls();
                                                } else {
                                                    getData();
                                                }
                                            }
                                        });
                                        break;
                                    // Code 401 is what uploadFileToS3 sends on a failed transfer
                                    // or an error. Example: if the second of 3 files fails, the
                                    // counter becomes 2, the rest is dropped and postUrls
                                    // registers the single file that finished.
                                    case 401:
                                        imgUrls = new ArrayList<>();
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                uploadingFileDialog.dismiss();


                                                if (uploadFiles.size() > 0) {
                                                    postUrls();
                                                } else {
                                                    getData();
                                                }
                                            }
                                        });
                                        break;
                                    // Success for a file that is not the last, so the next file,
                                    // at the index just incremented, is started from the main
                                    // thread; the transfer itself runs asynchronously inside
                                    // TransferUtility.
                                    case 200:
                                        try {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The label counts from one, so when the counter is
                                                    // 1 in a 3-file batch it reads "Uploading 2 out of 3
                                                    // file(s)...".
                                                    uploadsIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                                }
                                            });

                                            if (imgUrls.get(currentUploadingPosition) != null) {
                                                File imagesFile = new File(imgUrls.get(currentUploadingPosition));
                                                uploadFileToS3(imagesFile.getAbsolutePath(), uploadHandler, uploadingFileDialog, imagesFile.getName(), uploadingFileDialogView);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }
                            }
                        }
                    };

                    // Only the first file starts here, off the UI thread; later files are started
                    // by the Handler above. If this start throws, the dialog is closed with an
                    // error popup and imgUrls is left as it was.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG + ":MULTI", "STEP 3");
                            try {
                                Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                                File imagesFile = null;

                                imagesFile = new File(imgUrls.get(currentUploadingPosition));

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadsIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                    }
                                });

                                uploadFileToS3(imagesFile.getAbsolutePath(), uploadHandler, uploadingFileDialog, imagesFile.getName(), uploadingFileDialogView);
                            } catch (Exception e) {
                                Log.d(TAG + ":MULTI", "STEP E 1");
                                Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                                e.printStackTrace();

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonHelper.showErrorPopup(getActivity(), "Something went wrong! Please try again");
                                        uploadingFileDialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    SharedPreferences sharedPreferences;

    public TaskPageDetailsFrag() {
        // Required empty public constructor
    }

    /**
     * Shows a dialog for adding a web link as an attachment. The Add button's listener is attached
     * in onShow, which keeps the dialog open when the input fails CommonHelper.isValidUrl, so the
     * user can correct the text. A valid link is sent as a type 103 custom attachment through
     * uploadLocation with urlFlag 1, and uploadLocation closes linkDialog when the server replies.
     */
    public void addLink() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogShareLayout = inflater.inflate(R.layout.task_add_link_dialog, null);

        RelativeLayout linkPopupHeader = (RelativeLayout) dialogShareLayout.findViewById(R.id.link_popup_header);
        // The header takes the member colour from the M_COLOR preference, or the default colour
        // string when it is absent; Color.parseColor throws IllegalArgumentException on text it
        // cannot parse.
        linkPopupHeader.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        final EditText linkInput = (EditText) dialogShareLayout.findViewById(R.id.link_text);

        AlertDialog.Builder d = new AlertDialog.Builder(getContext());
        // A null listener only creates the button; the real handler replaces it in onShow, because
        // the default handler would close the dialog on every press.
        d.setPositiveButton("Add", null);
        d.setNegativeButton(getString(R.string.dialog_option_cancel), null);
        d.setView(dialogShareLayout);

        linkDialog = d.create();
        linkDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                // AlertDialog.getButton returns the buttons only after the dialog has been shown,
                // which is why this wiring lives inside the OnShowListener.
                Button okButton = linkDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String linkText = linkInput.getText().toString().trim();

                        Log.d(TAG, "LLT => " + linkText);

                        if (CommonHelper.isValidUrl(linkText)) {
                            try {

                                JSONObject valueJson = new JSONObject();
                                valueJson.put("link", linkText);

                                JSONObject jsonObject = new JSONObject();
                                // The JSON sent is {"type":103,"value":{"link":...}};
                                // uploadLocation wraps it in the customAttachment array.
                                jsonObject.put("type", 103);
                                jsonObject.put("value", valueJson);

                                uploadLocation(jsonObject, 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            linkInput.setError("Enter valid Url");
                        }
                    }
                });
                // The positive button gets the member colour and the negative button black; the
                // one variable is reused for both buttons.
                Button cancelButton = linkDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                cancelButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                cancelButton = linkDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                cancelButton.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        linkDialog.show();
    }

    /**
     * Pads to two characters with a leading zero: 7 gives "07" and 12 gives "12". Every value up
     * to 9 takes the prefix, so -3 gives "0-3".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Loads comments for this task (component 56, componentId set to the task id) and merges them
     * into comments and replies. With offsetFlag 1 it requests only comments after maxCommentId;
     * any other value requests a page of limit items from offset. Example: a first call with
     * offset 0 returns ids 1 to 20, which sets maxCommentId to 20 and offset to 20; after a new
     * comment is posted, getCommentsData(1) sends afterId 20, receives id 21, and the list grows
     * to 21.
     */
    public void getCommentsData(final int offsetFlag) {

        JSONObject param = new JSONObject();
        try {
            param.put("component", 56);
            param.put("componentId", taskPageData.getId());

            // key starts as the paging offset and is replaced by maxCommentId in the after-id
            // mode.
            int key = offset;
            if (offsetFlag == 1) {
                key = maxCommentId;
                param.put("afterId", key);
            } else {
                param.put("limit", limit);
                param.put("offset", key);
            }

            Log.d(TAG, gson.toJson(param));

            Call call = dbHelper.formSubmit(getContext(), "comments", param, "GET");
            // A null call falls through to the else branch, which shows the connection message in
            // the error container.
            if (call != null) {

                errorContainer.setVisibility(View.GONE);
                // The full-screen loading state is only used while nothing is shown yet, so
                // loading later pages does not hide the comments already on screen.
                if (socialList.size() == 0) {
                    loadingContainer.setVisibility(View.VISIBLE);
                    commentsListView.setVisibility(View.GONE);
                }

                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request only cancels the call, with no view change, so a first
                        // load keeps showing the loading container.
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {


                        String myResponse = null;
                        try {
                            myResponse = response.body().string();
                            Log.d(TAG, myResponse);
                            response.body().close();

                            JSONObject jsonObject = new JSONObject(myResponse);
                            if (jsonObject.getString("status").matches("success")) {
                                JSONArray resultsArrays = jsonObject.getJSONArray("data");
                                // An empty data array is handled in the else branch below, which
                                // only changes the views when no comments are held yet.
                                if (resultsArrays.length() > 0) {
                                    try {
                                        // totalData is only updated when the server sends a
                                        // positive totalComments; a missing, null or zero value
                                        // keeps the previous total.
                                        if (jsonObject.has("totalComments") && !jsonObject.isNull("totalComments")) {
                                            if (jsonObject.getInt("totalComments") > 0) {
                                                totalData = jsonObject.getInt("totalComments");
                                            }

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    for (int i = 0; i < resultsArrays.length(); i++) {
                                        if (resultsArrays.getJSONObject(i) != null) {
                                            JSONObject results = resultsArrays.getJSONObject(i);


                                            SocialComment comment = new SocialComment();

                                            // Tracks the largest id in every response, so the next
                                            // after-id request starts past everything already
                                            // seen.
                                            if (maxCommentId < results.getInt("id")) {
                                                maxCommentId = results.getInt("id");
                                            }

                                            comment.setId(results.getInt("id"));

                                            comment.setMinistryId(results.getInt("ministryId"));

                                            comment.setMemberId(results.getInt("memberId"));

                                            // component and componentId are read as strings and
                                            // converted with Integer.parseInt rather than read
                                            // with getInt.
                                            comment.setComponent(Integer.parseInt(results.getString("component")));

                                            comment.setComponentId(Integer.parseInt(results.getString("componentId")));

                                            // Optional text fields are copied only when present,
                                            // not JSON null and non-empty; otherwise the model
                                            // keeps its default value.
                                            if (results.has("content") && !results.isNull("content") && !results.getString("content").equals("") && results.getString("content") != null) {
                                                comment.setContent(results.getString("content"));
                                            }

                                            if (results.has("likes") && !results.isNull("likes")) {
                                                comment.setLikes(results.getInt("likes"));
                                            }

                                            if (results.has("createdBy") && !results.isNull("createdBy")) {
                                                comment.setCreatedBy(results.getInt("createdBy"));
                                            }

                                            if (results.has("createdOn") && !results.isNull("createdOn") && !results.getString("createdOn").equals("") && results.getString("createdOn") != null) {
                                                comment.setCreatedOn(results.getString("createdOn"));
                                            }

                                            if (results.has("updatedOn") && !results.isNull("updatedOn") && !results.getString("updatedOn").equals("") && results.getString("updatedOn") != null) {
                                                comment.setUpdatedOn(results.getString("updatedOn"));
                                            }

                                            if (results.has("updatedBy") && !results.isNull("updatedBy")) {
                                                comment.setUpdatedBy(results.getInt("updatedBy"));
                                            }


                                            if (results.has("archivedBy") && !results.isNull("archivedBy")) {
                                                comment.setArchivedBy(results.getInt("archivedBy"));
                                            }

                                            if (results.has("archivedOn") && !results.isNull("archivedOn") && !results.getString("archivedOn").equals("") && results.getString("archivedOn") != null) {
                                                comment.setArchivedOn(results.getString("archivedOn"));
                                            }

                                            if (results.has("isArchived") && !results.isNull("isArchived")) {
                                                comment.setIsArchived(results.getInt("isArchived"));
                                            }

                                            // member_info is stored as a JSON string produced by
                                            // Gson from the org.json object, not as the object
                                            // itself.
                                            if (results.has("member_info") && !results.isNull("member_info")) {
                                                if (results.getJSONObject("member_info") != null) {
                                                    comment.setMemberInfo(gson.toJson(results.getJSONObject("member_info")));
                                                }
                                            }

                                            if (results.has("likedByMe") && !results.isNull("likedByMe")) {
                                                comment.setIsLikedByMe(results.getInt("likedByMe"));
                                            }

                                            // Marked as having replies only when replied_comment
                                            // is a non-empty array.
                                            comment.setHasReply(0);

                                            // Replies are parsed inside their own try, so a
                                            // malformed reply stops the reply loop but the parent
                                            // comment is still stored in comments below.
                                            try {
                                                if (results.has("replied_comment") && !results.isNull("replied_comment")) {
                                                    if (results.getJSONArray("replied_comment").length() > 0) {
                                                        comment.setHasReply(1);
                                                        // The reply map for this parent is recreated on each
                                                        // load, so it holds exactly the replies from the
                                                        // latest response.
                                                        replies.put(results.getInt("id"), new HashMap<Integer, SocialComment>());

                                                        JSONArray repliesArray = results.getJSONArray("replied_comment");

                                                        for (int r = 0; r < repliesArray.length(); r++) {
                                                            JSONObject reply = repliesArray.getJSONObject(r);

                                                            SocialComment replyComment = new SocialComment();

                                                            replyComment.setId(reply.getInt("id"));

                                                            replyComment.setMinistryId(reply.getInt("ministryId"));

                                                            replyComment.setMemberId(reply.getInt("memberId"));

                                                            replyComment.setComponent(Integer.parseInt(reply.getString("component")));

                                                            replyComment.setComponentId(Integer.parseInt(reply.getString("componentId")));

                                                            if (reply.has("content") && !reply.isNull("content") && !reply.getString("content").equals("") && reply.getString("content") != null) {
                                                                replyComment.setContent(reply.getString("content"));
                                                            }

                                                            if (reply.has("likes") && !reply.isNull("likes")) {
                                                                replyComment.setLikes(reply.getInt("likes"));
                                                            }

                                                            if (reply.has("createdBy") && !reply.isNull("createdBy")) {
                                                                replyComment.setCreatedBy(reply.getInt("createdBy"));
                                                            }

                                                            if (reply.has("createdOn") && !reply.isNull("createdOn") && !reply.getString("createdOn").equals("") && reply.getString("createdOn") != null) {
                                                                replyComment.setCreatedOn(reply.getString("createdOn"));
                                                            }

                                                            if (reply.has("updatedOn") && !reply.isNull("updatedOn") && !reply.getString("updatedOn").equals("") && reply.getString("updatedOn") != null) {
                                                                replyComment.setUpdatedOn(reply.getString("updatedOn"));
                                                            }

                                                            if (reply.has("updatedBy") && !reply.isNull("updatedBy")) {
                                                                replyComment.setUpdatedBy(reply.getInt("updatedBy"));
                                                            }


                                                            if (reply.has("archivedBy") && !reply.isNull("archivedBy")) {
                                                                replyComment.setArchivedBy(reply.getInt("archivedBy"));
                                                            }

                                                            if (reply.has("archivedOn") && !reply.isNull("archivedOn") && !reply.getString("archivedOn").equals("") && reply.getString("archivedOn") != null) {
                                                                replyComment.setArchivedOn(reply.getString("archivedOn"));
                                                            }

                                                            if (reply.has("isArchived") && !reply.isNull("isArchived")) {
                                                                replyComment.setIsArchived(reply.getInt("isArchived"));
                                                            }

                                                            // For a reply the member details are taken from the
                                                            // ministry_info key, while a top-level comment uses
                                                            // member_info.
                                                            if (reply.has("ministry_info") && !reply.isNull("ministry_info")) {
                                                                if (reply.getJSONObject("ministry_info") != null) {
                                                                    replyComment.setMemberInfo(gson.toJson(reply.getJSONObject("ministry_info")));
                                                                }
                                                            }

                                                            if (reply.has("likedByMe") && !reply.isNull("likedByMe")) {
                                                                replyComment.setIsLikedByMe(reply.getInt("likedByMe"));
                                                            }


                                                            replyComment.setHasReply(0);

                                                            Map<Integer, SocialComment> replyList = new HashMap<>();

                                                            try {
                                                                // The map put in place just above makes this lookup
                                                                // succeed, so each reply is added to this parent's
                                                                // map keyed by reply id, and a repeated id
                                                                // overwrites.
                                                                if (replies.containsKey(results.getInt("id"))) {
                                                                    replyList = replies.get(results.getInt("id"));
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }


                                                            replyList.put(replyComment.getId(), replyComment);
                                                            replies.put(results.getInt("id"), replyList);
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // Keyed by id, so fetching a comment a second time
                                            // replaces its entry instead of adding a copy.
                                            comments.put(results.getInt("id"), comment);
                                        }
                                    }

                                    // The response can arrive after the fragment has left its
                                    // activity; without an activity there is nothing to update,
                                    // and the data stays in the maps.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                commentsListView.setVisibility(View.VISIBLE);
                                                loadingContainer.setVisibility(View.GONE);
                                                errorContainer.setVisibility(View.GONE);

                                                // Touching the comment box scrolls the page to the
                                                // comments card; returning false leaves the touch to
                                                // the EditText, so it still takes focus. The send
                                                // handler replays a touch to trigger this scroll
                                                // after posting.
                                                commentContent.setOnTouchListener(new View.OnTouchListener() {
                                                    @Override
                                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                                        RelativeLayout commentCard = (RelativeLayout) getView().findViewById(R.id.comments_layout);
                                                        scrollView.setSmoothScrollingEnabled(true);
                                                        scrollView.scrollTo(0, (int) commentCard.getY());
                                                        return false;
                                                    }
                                                });

                                                // socialList is rebuilt from the map values only
                                                // when the map has entries, so an empty map keeps
                                                // the previous list.
                                                if (comments.size() > 0) {
                                                    socialList = new ArrayList<SocialComment>(comments.values());
                                                }

                                                // The next paged request starts after the comments
                                                // already held: with 21 distinct comments the next
                                                // offset is 21.
                                                offset = socialList.size();

                                                if (socialList.size() > 0) {
                                                    // Descending by id, so the newest comment comes
                                                    // first; ids 3, 7, 5 end up in the order 7, 5, 3.
                                                    Collections.sort(socialList, new Comparator<SocialComment>() {
                                                        @Override
                                                        public int compare(SocialComment o1, SocialComment o2) {
                                                            if (o1.getId() > o2.getId()) {
                                                                return -1;
                                                            }
                                                            if (o1.getId() < o2.getId()) {
                                                                return 1;
                                                            }
                                                            return 0;
                                                        }
                                                    });
                                                }

                                                // The adapter is created only once, with the page
                                                // size and the shared replies map; later loads hand
                                                // it the new list instead.
                                                if (socialDataAdapter == null) {
                                                    socialDataAdapter = new GlobalDataAdapter(getContext(), socialList, limit, replies);

                                                    commentsListView.setAdapter(socialDataAdapter);
                                                    commentsListView.setNestedScrollingEnabled(false);


                                                    if (flag == 1) {
                                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                        imm.showSoftInput(commentContent, InputMethodManager.SHOW_IMPLICIT);
                                                    }

                                                } else {
                                                    socialDataAdapter.update(socialList);
                                                    socialDataAdapter.notifyDataSetChanged();
                                                }

                                                // When the list holds as many comments as the server
                                                // total, the adapter is told setDataFinished(false).
                                                if (totalData == socialList.size()) {
                                                    Log.d(TAG, "YO MAN!!!!");
                                                    socialDataAdapter.setDataFinished(false);
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    // An empty page only shows the "be the first to comment"
                                    // message when nothing has been loaded yet; otherwise the
                                    // current list stays.
                                    if (socialList.size() == 0 && getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingContainer.setVisibility(View.GONE);
                                                errorContainer.setVisibility(View.VISIBLE);
                                                commentsListView.setVisibility(View.GONE);
                                                errorMessage.setText(getString(R.string.content_dialog_on_first_comment_below));
                                            }
                                        });
                                    }
                                }


                            }
                        } catch (JSONException e) {
                            // A response that cannot be parsed as JSON replaces the list with the
                            // "exit the app and try again" message.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    errorContainer.setVisibility(View.VISIBLE);
                                    commentsListView.setVisibility(View.GONE);
                                    loadingContainer.setVisibility(View.GONE);
                                    errorMessage.setText(getString(R.string.message_exit_app_and_try_again));
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // No call could be built, so the connection hint is shown instead of the list.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        errorContainer.setVisibility(View.VISIBLE);
                        commentsListView.setVisibility(View.GONE);
                        loadingContainer.setVisibility(View.GONE);
                        errorMessage.setText("Please check your Internet Connection and try again.");
                    }
                });
            }
        } catch (Exception e) {
            // This method runs from setData, newReply, onLoadMoreComment and the comment-send
            // callback, all on the UI thread, so this fallback changes the views directly.
            errorContainer.setVisibility(View.VISIBLE);
            commentsListView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
            errorMessage.setText("Something went wrong! Please exit the app and try again");
            e.printStackTrace();
        }
    }



    /**
     * Reloads the whole task and hands it to setData, which then loads the comments. Nothing
     * happens without a network connection. A non-success status shows the server errors and keeps
     * the previous taskPageData; a success builds a fresh TaskPage, so fields missing from this
     * response are left at their defaults rather than carried over from the last load.
     */
    public void getData(){
        if (new NetworkConnectivity(getContext()).isNetworkAvailable()){


            JSONObject object = new JSONObject();


            try {
                // GET with an empty JSON body; the task id is carried only in the path, for
                // example member/task/42.
                Call call = dbHelper.formSubmit(getContext(), "member/task/"+ taskId, object, "GET");
                Log.d(TAG, "CallforUpdate"+call);

                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a network failure the spinner is hidden and a no-connection toast is
                        // shown; the main layout keeps whatever visibility it had.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                if (mainProgressBar != null && mainProgressBar.getVisibility() == View.VISIBLE) {
                                    mainProgressBar.setVisibility(View.GONE);
                                }

                                Toast.makeText(getActivity(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String myResponse = null;
                        JSONObject jsonObject;
                        try {
                            myResponse = response.body().string();
                            response.body().close();


                            final JSONObject jsonObj = new JSONObject(myResponse);


                            // Any status other than "success" shows the server's errors text, then
                            // returns before taskPageData is touched.
                            if (!jsonObj.getString("status").matches("success")) {

                                if(getActivity() != null) {
                                    Log.d("CHECKINGTHERESPONSE"," INSIDE FAIL : "+jsonObj.toString());
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                mainProgressBar.setVisibility(View.GONE);
                                                CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                return;
                            }


                            jsonObject = jsonObj.getJSONObject("data");

                            Log.d("CHECKINGTHERESPONSES"," INSIDE SUCCESSE : "+jsonObject);
                            taskPageData = new TaskPage();

                            // id is required; when it is missing getInt throws JSONException, and
                            // the catch at the end only hides the spinner.
                            taskPageData.setId(jsonObject.getInt("id"));

                            // String fields use the same guard as the comments: present, not JSON
                            // null and non-empty.
                            if (jsonObject.has("title") && !jsonObject.isNull("title") && !jsonObject.getString("title").equals("") && jsonObject.getString("title")!= null) {
                                taskPageData.setTitle(jsonObject.getString("title"));
                            }

                            Log.d(TAG, "onResponse: CHECKTIT"+taskPageData.getTitle()+" "+ jsonObject.getString("title"));

                            if (jsonObject.has("description") && !jsonObject.isNull("description") && !jsonObject.getString("description").equals("") && jsonObject.getString("description")!= null) {
                                taskPageData.setDescription(jsonObject.getString("description"));
                            }

                            if (jsonObject.has("dueDate") && !jsonObject.isNull("dueDate") && !jsonObject.getString("dueDate").equals("") && jsonObject.getString("dueDate")!= null) {
                                taskPageData.setDueDate(jsonObject.getString("dueDate"));
                                // The raw due date is stored first and then replaced by the value
                                // that CommonHelper.getDateTimeFromGMTFormatted returns for it.
                                taskPageData.setDueDate(CommonHelper.getDateTimeFromGMTFormatted(taskPageData.getDueDate()));
                            }

                            if (jsonObject.has("labels") && !jsonObject.isNull("labels") && !jsonObject.getString("labels").equals("") && jsonObject.getString("labels")!= null) {
                                taskPageData.setLabels(jsonObject.getString("labels"));
                            }

                            if (jsonObject.has("isApproved") && !jsonObject.isNull("isApproved")) {
                                taskPageData.setIsApproved(jsonObject.getInt("isApproved"));
                            }

                            if (jsonObject.has("approvedBy") && !jsonObject.isNull("approvedBy")) {
                                taskPageData.setApprovedBy(jsonObject.getInt("approvedBy"));
                            }

                            if (jsonObject.has("approvedOn") && !jsonObject.isNull("approvedOn") && !jsonObject.getString("approvedOn").equals("") && jsonObject.getString("approvedOn")!= null) {
                                taskPageData.setApprovedOn(jsonObject.getString("approvedOn"));
                            }

                            if (jsonObject.has("color") && !jsonObject.isNull("color") && !jsonObject.getString("color").equals("") && jsonObject.getString("color")!= null) {
                                taskPageData.setTaskColor(jsonObject.getString("color"));

                            }

                            if (jsonObject.has("reminder") && !jsonObject.isNull("reminder")) {
                                taskPageData.setReminder(jsonObject.getInt("reminder"));
                            }

                            if (jsonObject.has("isCompleted") && !jsonObject.isNull("isCompleted")) {
                                taskPageData.setIsCompleted(jsonObject.getInt("isCompleted"));
                            }

                            if (jsonObject.has("completedBy") && !jsonObject.isNull("completedBy")) {
                                taskPageData.setCompletedBy(jsonObject.getInt("completedBy"));
                            }

                            if (jsonObject.has("completedOn") && !jsonObject.isNull("completedOn") && !jsonObject.getString("completedOn").equals("") && jsonObject.getString("completedOn")!= null) {
                                taskPageData.setCompletedOn(jsonObject.getString("completedOn"));
                            }

                            if (jsonObject.has("isRecurring") && !jsonObject.isNull("isRecurring")) {
                                taskPageData.setIsRecurring(jsonObject.getInt("isRecurring"));
                            }

                            if (jsonObject.has("parentTask") && !jsonObject.isNull("parentTask") && !jsonObject.getString("parentTask").equals("") && jsonObject.getString("parentTask")!= null) {
                                taskPageData.setParentTask(jsonObject.getString("parentTask"));
                            }

                            if (jsonObject.has("recurrencePattern") && !jsonObject.isNull("recurrencePattern")) {
                                taskPageData.setRecurrencePattern(jsonObject.getInt("recurrencePattern"));
                            }

                            if (jsonObject.has("recurrenceFrom") && !jsonObject.isNull("recurrenceFrom") && !jsonObject.getString("recurrenceFrom").equals("") && jsonObject.getString("recurrenceFrom")!= null) {
                                taskPageData.setRecurrenceFrom(jsonObject.getString("recurrenceFrom"));
                            }

                            if (jsonObject.has("recurrenceEndType") && !jsonObject.isNull("recurrenceEndType")) {
                                taskPageData.setRecurrenceEndType(jsonObject.getInt("recurrenceEndType"));
                            }

                            if (jsonObject.has("recurrenceEndValue") && !jsonObject.isNull("recurrenceEndValue") && !jsonObject.getString("recurrenceEndValue").equals("") && jsonObject.getString("recurrenceEndValue")!= null) {
                                taskPageData.setRecurrenceEndValue(jsonObject.getString("recurrenceEndValue"));
                            }

                            if (jsonObject.has("recurrenceDays") && !jsonObject.isNull("recurrenceDays") && !jsonObject.getString("recurrenceDays").equals("") && jsonObject.getString("recurrenceDays")!= null) {
                                taskPageData.setRecurrenceDays(jsonObject.getString("recurrenceDays"));
                            }

                            if (jsonObject.has("repeatsEvery") && !jsonObject.isNull("repeatsEvery")) {
                                taskPageData.setRepeatsEvery(jsonObject.getInt("repeatsEvery"));
                            }

                            if (jsonObject.has("recurrenceCount") && !jsonObject.isNull("recurrenceCount")) {
                                taskPageData.setRecurrenceCount(jsonObject.getInt("recurrenceCount"));
                            }

                            if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) {
                                taskPageData.setCreatedBy(jsonObject.getInt("createdBy"));
                            }

                            if (jsonObject.has("createdOn") && !jsonObject.isNull("createdOn") && !jsonObject.getString("createdOn").equals("") && jsonObject.getString("createdOn")!= null) {
                                taskPageData.setCreatedAt(jsonObject.getString("createdOn"));
                            }

                            // Each nested object is parsed in its own try, so a malformed creator,
                            // approver, staff or attachment block leaves only that part unset and
                            // parsing carries on.
                            if (jsonObject.has("creatorInfo") && !jsonObject.isNull("creatorInfo")) {
                                try {
                                    JSONObject creatorInfo = jsonObject.getJSONObject("creatorInfo");
                                    Employee employee = new Employee();
                                    employee.setFirstName(creatorInfo.getString("firstName"));
                                    employee.setLastName(creatorInfo.getString("lastName"));
                                    employee.setId(creatorInfo.getInt("id"));
                                    employee.setPicture(creatorInfo.getString("photo"));
                                    employee.setMobileNumber(creatorInfo.getString("mobileNumber"));
                                    taskPageData.setCreatorInfo(employee);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            if (jsonObject.has("approverInfo") && !jsonObject.isNull("approverInfo")) {
                                try {
                                    JSONObject approverInfo = jsonObject.getJSONObject("approverInfo");
                                    Employee employee = new Employee();
                                    employee.setFirstName(approverInfo.getString("firstName"));
                                    employee.setLastName(approverInfo.getString("lastName"));
                                    employee.setId(approverInfo.getInt("id"));
                                    employee.setPicture(approverInfo.getString("photo"));
                                    employee.setMobileNumber(approverInfo.getString("mobileNumber"));
                                    // Only the approver reads countryCode; setData shows it in
                                    // front of the approver's mobile number.
                                    employee.setCountryCode(approverInfo.getString("countryCode"));
                                    taskPageData.setApproverInfo(employee);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            if (jsonObject.has("staffInfo") && !jsonObject.isNull("staffInfo")) {
                                try {
                                    JSONArray staffList = jsonObject.getJSONArray("staffInfo");

                                    List<Employee> members = new ArrayList<>();

                                    for (int z = 0; z < staffList.length(); z++) {
                                        JSONObject staffObj = (JSONObject)staffList.get(z);
                                        Employee employee = new Employee();
                                        employee.setFirstName(staffObj.getString("firstName"));
                                        employee.setLastName(staffObj.getString("lastName"));
                                        employee.setId(staffObj.getInt("id"));
                                        employee.setPicture(staffObj.getString("photo"));
                                        employee.setMobileNumber(staffObj.getString("mobileNumber"));
                                        members.add(employee);
                                    }
                                    taskPageData.setAssignedStaffList(members);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            if (jsonObject.has("attachmentInfo") && !jsonObject.isNull("attachmentInfo")) {
                                try {
                                    // attachmentList is reset only when attachmentInfo is present;
                                    // a task without it keeps the list from the previous load
                                    // until setData clears it.
                                    attachmentList=new ArrayList<>();
                                    Log.d(TAG, "onResponse: Attachmntinfooo"+jsonObject.getJSONArray("attachmentInfo"));
                                    JSONArray attachmentList2 = jsonObject.getJSONArray("attachmentInfo");

                                    List<TaskAttachments> attachments = new ArrayList<>();

                                    for (int z = 0; z < attachmentList2.length(); z++) {
                                        JSONObject attchObj = (JSONObject)attachmentList2.get(z);
                                        TaskAttachments taskAttachments=new TaskAttachments();
                                        taskAttachments.setId(attchObj.getInt("id"));
                                        // The server's path becomes the attachment name; for file
                                        // attachments setData passes it to updateUrl, and
                                        // openImage later downloads from it.
                                        taskAttachments.setName(attchObj.getString("path"));

                                        if (attchObj.has("attachmentType") && !attchObj.isNull("attachmentType")) {
                                            taskAttachments.setAttachmentFlag(attchObj.getInt("attachmentType"));
                                        }

                                        if (attchObj.has("jsonAttachmentInfo") && !attchObj.isNull("jsonAttachmentInfo")) {
                                            try {
                                                JSONObject locationObj = attchObj.getJSONObject("jsonAttachmentInfo");
                                                // The attachment's structured info is stored as a
                                                // Gson JSON string, which setLocation,
                                                // setContactInfo and setLinkInfo later read back for
                                                // types 102, 101 and 103.
                                                taskAttachments.setLocationObj(gson.toJson(locationObj));
                                                Log.d(TAG, "onResponse: location===>"+taskAttachments.getLocationObj());
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }

                                        attachments.add(taskAttachments);
                                    }
                                    taskPageData.setTaskAttachmentsList(attachments);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            // Only presence is checked here; a JSON null value makes getJSONArray
                            // throw inside the try, which leaves labelList unset.
                            if (jsonObject.has("labelInfo")) {
                                try {
                                    JSONArray labelArray = jsonObject.getJSONArray("labelInfo");

                                    List<Label> labels = new ArrayList<>();

                                    for (int z = 0; z < labelArray.length(); z++) {
                                        JSONObject labelObj = (JSONObject)labelArray.get(z);
                                        Label label = new Label();
                                        label.setTitle(labelObj.getString("title"));
                                        label.setColor(labelObj.getString("color"));
                                        label.setId(labelObj.getInt("id"));
                                        labels.add(label);
                                    }
                                    taskPageData.setLabelList(labels);
                                    Log.d(TAG, "onResponse: LISTT"+labels);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            // View work runs only while attached. The order matters: the spinner
                            // is hidden, the main layout shown and the options menu enabled before
                            // setData fills the views, and updateMenu receives the finished
                            // TaskPage.
                            if(getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "run: INRUN"+gson.toJson(taskPageData));
                                        if (mainProgressBar != null && mainProgressBar.getVisibility() == View.VISIBLE) {
                                            mainProgressBar.setVisibility(View.GONE);
                                        }
                                        taskMainLayout.setVisibility(View.VISIBLE);

                                        setHasOptionsMenu(true);
                                        setData();
                                        mListener.updateMenu(taskPageData);
                                    }
                                });
                            }
                            Log.d(TAG, "onResponse: TASKPAGEDATA"+gson.toJson(taskPageData));

                        } catch (JSONException e) {
                            // A parse failure only hides the spinner; the main layout stays
                            // hidden, or keeps showing the previous task.
                            e.printStackTrace();
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        mainProgressBar.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }



        }
    }



    /**
     * Decides whether a colour is light enough to need dark text. Fully transparent colours count
     * as bright. Otherwise it takes a weighted root-mean-square of the RGB channels and compares
     * it with 200. Examples: white gives sqrt(65025 × 1.0) = 255, which is bright; pure red gives
     * sqrt(65025 × 0.241) ≈ 125, which is dark; yellow gives sqrt(65025 × 0.932) ≈ 246, which is
     * bright. setData uses the result to choose black or white label text.
     */
    public boolean isBrightColor(int color) {
        Log.d(TAG, "color isBrightColor: "+color);
        if (Color.alpha(color) == 0)
            return true;

        boolean rtnValue = false;

        int[] rgb = {Color.red(color), Color.green(color), Color.blue(color)};

        // Counting the perceptive luminance - human eye favors green color...
        int luminance = (int) Math.sqrt(rgb[0] * rgb[0] * 0.241 + rgb[1] * rgb[1] * 0.691 + rgb[2] * rgb[2] * 0.068);

        // Using the 200 as a common value for distinguishing.
        if (luminance >= 200)
            rtnValue = true;

        return rtnValue;
    }


    /**
     * Updates the cached comment after a like or unlike; likes arrives as a string and is parsed.
     * socialList is built from these same map values, so the objects it holds see the change. An
     * unknown id or a non-numeric count throws, and the catch only logs it.
     */
    public void itemCommentLiked(int commentId, int liked, String likes){
        try {
            comments.get(commentId).setIsLikedByMe(liked);
            comments.get(commentId).setLikes(Integer.parseInt(likes));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of comments starting at componentId - 1; for example componentId 5 gives
     * offset 4.
     */
    public void newReply(int componentId){
        offset = componentId-1;
        getCommentsData(0);
    }


    /**
     * Sets the fragment up once its view exists: it reads the preferences and the task id, binds
     * every view, selects the S3 identity pool and bucket, and attaches the click handlers. The
     * OPTIONS preference must hold JSON with a userInfo object, because both are read without null
     * checks. The task itself is not loaded here but in onResume.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated: Fragment Run");

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        taskId = getArguments().getInt("id", 0);

        Log.d(TAG, "onActivityCreated: Task id ==>" +taskId);

        String temp = sharedPreferences.getString("OPTIONS", "");
        optionsObject = gson.fromJson(temp, JsonObject.class);
        userInfo = optionsObject.getAsJsonObject("userInfo");
        if (userInfo.has("employee") && userInfo.get("employee").isJsonObject()) {
            JsonObject employee = userInfo.getAsJsonObject("employee");
            // empId is only taken from a non-zero employee id; otherwise it stays 0.
            if (employee.has("id") && employee.get("id").getAsInt() != 0) {
                Log.d(TAG, "updateMenu: " + employee.get("id").getAsInt());
                empId = employee.get("id").getAsInt();
            }
        }


        // getView is non-null here because onActivityCreated runs after onCreateView has returned
        // the inflated layout.
        title = (TextView) getView().findViewById(R.id.task_title);
        dueDate = (TextView) getView().findViewById(R.id.due_date);
        assignedToValue = (FlowLayout) getView().findViewById(R.id.assigned_to_value);
        scrollView = getView().findViewById(R.id.task_scroll_view);
        taskTitleContainer = getView().findViewById(R.id.task_title_container);
        labelsValue = (FlowLayout) getView().findViewById(R.id.task_labels_value);
        descriptionLayout = getView().findViewById(R.id.description_layout);
        descriptionValue = getView().findViewById(R.id.description_value);
        detailsLabel = getView().findViewById(R.id.details_label);
        attachmentsLabel = getView().findViewById(R.id.attachments_label);
        commentsLabel = getView().findViewById(R.id.comments_label);
        createdByImage = getView().findViewById(R.id.created_by_image);
        createdByName = getView().findViewById(R.id.created_by_name);
        createdDate = getView().findViewById(R.id.created_by_date);
        commentsListView = (RecyclerView) getView().findViewById(R.id.comment_list);
        commentContent = getView().findViewById(R.id.comment_content);
        commentSend = getView().findViewById(R.id.comment_send_img);
        loadingContainer = getView().findViewById(R.id.loading_container);
        llm2 = new LinearLayoutManager(getContext());
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        errorContainer = getView().findViewById(R.id.error_container);
        errorMessage = (TextView) getView().findViewById(R.id.error_message);
        taskMainLayout = getView().findViewById(R.id.task_main_container);
        mainProgressBar = (ProgressBar) getView().findViewById(R.id.main_progress_bar);
        attachmentValues = getView().findViewById(R.id.attachment_values);
        attachmentValueLayout = getView().findViewById(R.id.attachment_value_layout);
        attachmentRecyclerView = getView().findViewById(R.id.attachments_file_list);
        noAttachmentsValueLayout = getView().findViewById(R.id.attachments_value_container);
        approverName = getView().findViewById(R.id.approver_value);
        approverLayout = getView().findViewById(R.id.approver_layout);
        approverMobNo = getView().findViewById(R.id.approver_mobno);
        approverImage = getView().findViewById(R.id.approver_image);
        createdByLayout = getView().findViewById(R.id.created_by_layout);
        attachmentsLayout = getView().findViewById(R.id.attachments_layout);
        addAttachmentImage = getView().findViewById(R.id.add_attachment_image);
        taskRecurrenceLayout = getView().findViewById(R.id.recurrence_layout);
        attachmentLlm = new LinearLayoutManager(getContext());
        taskRecurrenceValue = getView().findViewById(R.id.recurrence);

        // The comment list uses llm2, which onLoadMoreComment reads to compare against totalData.
        commentsListView.setLayoutManager(llm2);
        commentsListView.setHasFixedSize(true);

        attachmentLlm = new LinearLayoutManager(getContext());
        attachmentRecyclerView.setLayoutManager(attachmentLlm);

        String identityPoolID = "us-east-1:YOUR_IDENTITY_POOL_ID";
        // The developer check switches the identity pool and bucketName together, so the
        // credentials and the upload bucket always come from the same pair.
        if (CommonHelper.checkIfDeveloper(getContext())) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            identityPoolID = "us-east-1:YOUR_DEV_IDENTITY_POOL_ID";
            bucketName = "example-local-bucket";
        }

        credentialsProvider = CommonHelper.cognitoCredentials(getContext(), identityPoolID, Regions.US_EAST_1);

        // Initializing the ProgressBar Dialog
        progressDialog = new ProgressDialog(getContext());
        // The dialog starts indeterminate; DownloadingTask switches it to a 0–100 bar once the
        // download size is known.
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);

        memberId = sharedPreferences.getInt("MEM_ID", 0);

        // The main layout stays hidden until getData has a successful response to show.
        taskMainLayout.setVisibility(View.GONE);
        detailsLabel.setText(getString(R.string.task_details_label));
        attachmentsLabel.setText(getString(R.string.task_details_attachments_label));
        commentsLabel.setText(getString(R.string.task_details_comments_label));
        attachmentValues.setText("No Attachments");
        taskRecurrenceValue.setText("Not Set");

        // Posts a new comment. Blank input only shows a toast, and nothing happens offline. While
        // the request runs the send icon turns into a rotating spinner and stops accepting clicks,
        // so the same comment cannot be sent twice. Both callbacks restore the icon. On success
        // the method fetches only the newer comments, clears the box and replays a touch so the
        // page scrolls to the comments.
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (commentContent.getText().toString().trim().equals("")) {
                        Toast.makeText(getActivity(), "Please enter comment content", Toast.LENGTH_SHORT).show();
                    } else {
                        if (new NetworkConnectivity(getContext()).isNetworkAvailable()) {
                            commentSend.setClickable(false);
                            commentSend.setImageDrawable(getResources().getDrawable(R.drawable.spinner_of_dots));
                            commentSend.setColorFilter(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                            Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
                            rotate.setDuration(1000);
                            commentSend.startAnimation(rotate);
                            try {
                                JSONObject object = new JSONObject();
                                // Uses the same component 56 and task id as getCommentsData, so
                                // the new comment belongs to the thread that is shown.
                                object.put("component", 56);
                                object.put("componentId", taskPageData.getId());
                                object.put("content", commentContent.getText().toString().trim());

                                Log.d(TAG, gson.toJson(object));

                                Call call = dbHelper.formSubmit(getContext(), "comment/create", object, "POST");
                                if (call != null) {
                                    call.enqueue(new Callback() {

                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                public void run() {
                                                    commentSend.setClickable(true);
                                                    commentSend.setImageDrawable(getResources().getDrawable(R.drawable.send));
                                                    commentSend.setColorFilter(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                    commentSend.setAnimation(null);
                                                    Toast.makeText(getActivity(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                                }
                                            });

                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) {
                                            // The button is restored before the body is parsed, so
                                            // it works again even if parsing fails.
                                            getActivity().runOnUiThread(new Runnable() {
                                                public void run() {
                                                    commentSend.setClickable(true);
                                                    commentSend.setImageDrawable(getResources().getDrawable(R.drawable.send));
                                                    commentSend.setColorFilter(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                    commentSend.setAnimation(null);
                                                }
                                            });

                                            String myResponse = null;
                                            try {
                                                myResponse = response.body().string();
                                                response.body().close();
                                                Log.d(TAG, myResponse);

                                                final JSONObject jsonObject = new JSONObject(myResponse);

                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            if (jsonObject.getString("status").matches("success")) {
                                                                // Mode 1 asks only for comments with ids above
                                                                // maxCommentId, which appends the new comment
                                                                // without reloading the thread.
                                                                getCommentsData(1);
                                                                commentContent.setText("");

                                                                // A synthetic ACTION_UP at (0,0) whose event time is
                                                                // 100 ms after its down time; sending it to
                                                                // commentContent fires the OnTouchListener set in
                                                                // getCommentsData, which scrolls to the comments
                                                                // card.
                                                                final MotionEvent tapEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis()
                                                                        + 100, MotionEvent.ACTION_UP, 0, 0, 0);

                                                                commentContent.dispatchTouchEvent(tapEvent);
                                                            } else {
                                                                try {
                                                                    CommonHelper.showError(getActivity(), jsonObject.getString("errors"));
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                });


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        addAttachmentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAttachmentPicker();
            }
        });

        attachmentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAttachmentPicker();
            }
        });

        taskRecurrenceLayout.setOnClickListener(new RecurrenceDialogHandler(this));

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; the same pattern is used for the creator and for each assigned staff member.
        approverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (taskPageData.getApproverInfo() != null) {
                    Employee approverInfo = taskPageData.getApproverInfo();
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + approverInfo.getMobileNumber()));
                    startActivity(callIntent);
                }
            }
        });

        createdByLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (taskPageData.getCreatorInfo() != null) {
                    Employee creatorInfo = taskPageData.getCreatorInfo();
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + creatorInfo.getMobileNumber()));
                    startActivity(callIntent);
                }
            }
        });

        try {
            slideshowDialogFragment.setActivityContext(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes every result back to its flow by request code. File picks collect local paths into
     * imgUrls and start uploadSequential; contact and location picks are sent as custom
     * attachments of type 101 and 102 through uploadLocation. A cancelled file pick returns null
     * data, which throws on the first read and is only logged by the outer catch, so no upload
     * starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG + ":MULTI1", "PICK_LOCATION_REQUEST => " + CreateTaskPage.PICK_LOCATION_REQUEST);
        Log.d(TAG + ":MULTI1", "onActivityResult:Req " + requestCode + " " + data);

        try {
            if (requestCode == PICKFILE_REQUEST_CODE) {
                Log.d(TAG, "onActivityResult:PICKFILE_REQUEST_CODE " + PICKFILE_REQUEST_CODE);
                // The list is replaced so that files from an earlier batch are not uploaded again.
                imgUrls = new ArrayList<>();
                // The picker returns either one URI in getData, a "multipleUris" list in the
                // extras, or several URIs in ClipData; each branch adds only the paths that
                // CommonHelper.getAbsoluteFilePath could resolve.
                if (data.getData() != null) {
                    Log.d(TAG + ":MULTI1", data.getData().toString());
                    try {
                        String filePath = CommonHelper.getAbsoluteFilePath(getContext(), data.getData());
                        imgUrl = filePath;
                        if (filePath != null) {
                            imgUrls.add(filePath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (imgUrl != null) {
                        new File(imgUrl);
                    }
                } else if (data.getExtras() != null) {
                    try {
                        ArrayList<Uri> uris = data.getExtras().getParcelableArrayList("multipleUris");
                        Log.d(TAG, "onActivityResult:MMessage: " + uris.toString());
                        for (int i = 0; i < uris.size(); i++) {
                            imgUrl = CommonHelper.getAbsoluteFilePath(getContext(), uris.get(i));
                            Log.d(TAG, "onActivityResult: " + imgUrl);
                            if (imgUrl != null) {
                                imgUrls.add(imgUrl);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (imgUrl != null) {
                        new File(imgUrl);
                    }
                } else {
                    // Reached when there is neither a single URI nor extras, which is how
                    // multi-selection arrives with EXTRA_ALLOW_MULTIPLE.
                    Log.d(TAG + ":MULTI1", "COUNT => " + data.getClipData().getItemCount());
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        Uri uri = data.getClipData().getItemAt(i).getUri();
                        try {
                            String filePath = CommonHelper.getAbsoluteFilePath(getContext(), uri);
                            imgUrl = filePath;
                            if (filePath != null) {
                                imgUrls.add(filePath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG + ":MULTI2", "onActivityResult: " + imgUrl);
                    }
                    if (imgUrl != null) {
                        new File(imgUrl);
                    }
                }
                uploadSequential();
            } else if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
                Uri imageUri = CropImage.getPickImageResultUri(getContext(), data);
                String path;
                try {
                    path = CommonHelper.getPath(getContext(), imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                    path = "";
                }
                if (path == null || path.equals("")) {
                    Log.d(TAG, "Creating in Cache folder => ");
                    path = CommonHelper.getAbsoluteFilePath(getContext(), imageUri);
                }
                Log.d(TAG, path);
                int fileSize = Integer.parseInt(String.valueOf(new File(path).length() / 1024L));
                Log.d(TAG + ":MULTI1", "onActivityResult: file_size" + fileSize);
                uploadSequential();
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode != CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    CropImageView.CropResult croppedResult = CropImage.getActivityResult(data);
                    if (resultCode != CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Uri resultUri = croppedResult.getUri();
                        new File(resultUri.getPath());
                    }
                } else {
                    result.getError();
                }
            } else if (requestCode == 9999) {
                Log.d(TAG + ":PATH", "Result URI " + data.getData());
            } else if (requestCode == CreateTaskPage.PICK_CONTACT_REQUEST) {
                Log.d(TAG, "IN CONTACT PICKER RESULT");
                // A cancelled pick returns before the cursor is touched.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // The picked contact row is read with a one-off projection of number and display
                // name.
                Uri contactUri = data.getData();
                // The picker was opened on phone entries, so each row carries the number and the
                // contact name.
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                Cursor cursor = getActivity().getContentResolver().query(contactUri, projection, null, null, null);
                String number;
                String name;
                try {
                    cursor.moveToFirst();
                    int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    number = cursor.getString(numberColumn);
                    name = cursor.getString(nameColumn);
                } finally {
                    cursor.close();
                }
                // Sent as {"type":101,"value":{"name":...,"number":...}}; urlFlag 0 because there
                // is no link dialog to close.
                JSONObject valueJson = new JSONObject();
                valueJson.put("name", name);
                valueJson.put("number", number);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", 101);
                jsonObject.put("value", valueJson);
                uploadLocation(jsonObject, 0);
                Log.d(TAG, "NAME => " + name + " |||| NUMBER => " + number);
            } else if (requestCode == CreateTaskPage.PICK_LOCATION_REQUEST) {
                Log.d(TAG, "IN LOCATION PICKER RESULT");
                // The location screen returns its data as a JSON string in the location_data
                // extra; it becomes the value of a type 102 attachment, and anything other than
                // RESULT_OK is ignored.
                if (resultCode == Activity.RESULT_OK) {
                    String locationData = data.getStringExtra("location_data");
                    Log.d(TAG, "onActivityResult: location==>" + locationData);
                    try {
                        JSONObject valueJson = new JSONObject(locationData);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", 102);
                        jsonObject.put("value", valueJson);
                        uploadLocation(jsonObject, 0);
                        Log.d(TAG, "onActivityResult: location " + jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.d(TAG, "UNHANDLED Result response => " + requestCode + " ||| " + resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener or attaching fails with a
     * RuntimeException; the stored reference lets getData call updateMenu.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        mListener = (OnFragmentInteractionListener) context;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_task_details_page, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Compares the number of child views in the comment list's layout manager with totalData.
     * Below the total, the next page is fetched from offset; otherwise the adapter is told
     * setDataFinished(false).
     */
    public void onLoadMoreComment() {
        if (llm2.getChildCount() < totalData) {
            getCommentsData(0);
        } else {
            socialDataAdapter.setDataFinished(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first requested permission is checked, and on grant the same picker as in
        // uploadFile opens.
        if (requestCode == PICKFILE_REQUEST_CODE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, PICKFILE_REQUEST_CODE);
        }
    }

    /**
     * getData runs on every resume, including the return from the pickers, the dialer and the
     * settings page this fragment opens, so the task is reloaded each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Offers four ways to attach: file, location, contact and link. Each choice closes the chooser
     * before starting its flow. Location and contact use the request codes defined in
     * CreateTaskPage, which onActivityResult matches in order to send the result through
     * uploadLocation.
     */
    public void openAttachmentPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.task_attachments_option, null);
        builder.setView(view);
        builder.setTitle(getString(R.string.task_select_action_label));

        RelativeLayout addAttachment = (RelativeLayout) view.findViewById(R.id.add_file_layout);
        RelativeLayout locationAttachment = (RelativeLayout) view.findViewById(R.id.add_location_layout);
        RelativeLayout contactAttachments = (RelativeLayout) view.findViewById(R.id.add_contact_layout);
        RelativeLayout linkAttachments = (RelativeLayout) view.findViewById(R.id.link_layout);

        final AlertDialog dialog = builder.create();
        addAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                uploadFile();
            }
        });

        locationAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent locationIntent
                        = new Intent(getContext(),
                        LocationActivity.class);
                startActivityForResult(locationIntent, CreateTaskPage.PICK_LOCATION_REQUEST);

            }
        });

        contactAttachments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(Intent.ACTION_PICK);
                // Picking from the phone content type returns a single phone row, so
                // onActivityResult can read NUMBER and DISPLAY_NAME straight from the returned
                // URI.
                intent.setDataAndType(Uri.parse("content://contacts"), ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, CreateTaskPage.PICK_CONTACT_REQUEST);

            }
        });

        linkAttachments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                addLink();
            }
        });

        dialog.show();

    }
    /**
     * Opens an attachment with an external app. The MIME type comes from the text after the last
     * dot in the URL path's final segment; for example tasks/7/abc/report.pdf gives "pdf" and
     * application/pdf. When the extension matches none of the types and the attachment is a
     * location (flag 102), its name is URL-encoded into a geo:0,0?q= query; any other unknown type
     * returns without doing anything. If no installed app handles the intent, a toast says so.
     */
    public void openDocument(File outputFile, TaskAttachments taskAttachmentsD) {

        try {
            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(taskAttachmentsD.getName());
            Log.d(TAG, uri.getPath());
            String fullPath = uri.getPath();
            Log.d(TAG, "openDocument: fullPath"+fullPath);
            String fileName = fullPath.substring(fullPath.lastIndexOf("/")+1);
            // If the file name has no dot, lastIndexOf returns -1 and the whole name is treated as
            // the extension.
            String str = fileName.substring(fileName.lastIndexOf(".")+1);
            Log.d(TAG, "openDocument: str::"+str);
            if (str.equals("doc") || str.equals("docx")) {
                intent.setDataAndType(uri,"application/msword");
            } else if (str.equals("pdf")) {
                intent.setDataAndType(Uri.parse(taskAttachmentsD.getName()), "application/pdf");

            } else if (str.equals("ppt") || str.equals("pptx")) {
                intent.setDataAndType(Uri.parse(taskAttachmentsD.getName()), "application/vnd.ms-powerpoint");

            } else if (str.equals("xls") || str.equals("xlsx")) {
                intent.setDataAndType(Uri.parse(taskAttachmentsD.getName()), "application/vnd.ms-excel");
            } else if (str.toLowerCase().equals("zip") || str.equals("rar")) {
                intent.setDataAndType(Uri.parse(taskAttachmentsD.getName()), "application/zip");
            } else if (str.toLowerCase().equals("rtf")) {
                intent.setDataAndType(Uri.parse(taskAttachmentsD.getName()), "application/rtf");
            } else if (str.toLowerCase().equals("wav") || str.toLowerCase().equals("mp3")) {
                intent.setDataAndType(Uri.parse(taskAttachmentsD.getName()), "audio/*");
            } else if (str.toLowerCase().equals("txt")) {
                intent.setDataAndType(Uri.parse(taskAttachmentsD.getName()), "text/plain");
            } else if (str.toLowerCase().equals("3gp") || str.equals("mpg") || str.equals("mpeg")
                    || str.equals("mpe") || str.equals("mp4") || str.equals("avi")
                    || str.equals("mov")) {
                intent.setDataAndType(Uri.parse(taskAttachmentsD.getName()), "video/*");
            } else if (str.toLowerCase().equals("jpg") || str.toLowerCase().equals("jpeg") || str.toLowerCase()
                    .equals("png") || str.toLowerCase().equals("gif")) {
                intent.setDataAndType(Uri.parse(taskAttachmentsD.getName()), "image/*");
            }else if (taskAttachmentsD.getAttachmentFlag() == 102){
                String address=taskAttachmentsD.getName();
                address=URLEncoder.encode(address,"utf-8");
                Log.d(TAG, "openDocument: address==>"+address);
                intent.setData(Uri.parse("geo:0,0?q="+address));
            }
            else {
                return;
            }

            // NEW_TASK starts the viewer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No application found to open this file format.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens a remote attachment, downloading it into the cache directory first when no file of
     * that name is there yet. The last segment of the URL path is used as the cache file name. On
     * a cache miss the attachment is stored in taskAttachmentsD, and DownloadingTask opens it once
     * the download completes.
     */
    public void openImage(final TaskAttachments taskAttachmentsD){
        downloadUrl = taskAttachmentsD.getName();
        Uri uri = Uri.parse(downloadUrl);
        Log.d(TAG, uri.getPath());
        String fullPath = uri.getPath();
        downloadFileName = fullPath.substring(fullPath.lastIndexOf("/")+1);
        Log.d(TAG, "onClick:FILENAMEURL " + downloadUrl.toString());
        File cacheDir = getContext().getCacheDir();
        File output = new File(cacheDir.getPath(), downloadFileName);
        Log.d(TAG, "onClick:FILENAME " + downloadFileName);


        if (output.exists()) {
            Toast.makeText(getContext(), "Opening...", Toast.LENGTH_LONG).show();
            openDocument(output, taskAttachmentsD);
        } else {
            this.taskAttachmentsD = taskAttachmentsD;
            new DownloadingTask().execute();
        }

    }

    /**
     * Asks for confirmation and then deletes an attachment on the server by posting the task id
     * and the attachment id to member/task/attachmentRemove. A progress dialog that cannot be
     * cancelled blocks the screen while the request runs; success reloads the task through
     * getData, and a failure status shows the server's errors.
     */
    public void removeImage(final TaskAttachments image){

        final MaterialDialog.Builder ab = new MaterialDialog.Builder(getContext());
        ab.title(getString(R.string.button_delete));
        ab.content(getString(R.string.content_dialog_delete_noahdrive_folder));
        ab.positiveText(getString(R.string.button_delete));
        ab.negativeText(getString(R.string.dialog_option_cancel));
        ab.cancelable(true);
        ab.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
        ab.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                JSONObject data = new JSONObject();
                try {
                    data.put("taskId", taskPageData.getId());
                    data.put("attachmentId", image.getId());
                    Log.d(TAG, "onClick: params::"+gson.toJson(data));
                }catch (Exception e) {
                    e.printStackTrace();
                }

                // The MaterialDialog is given a ContextThemeWrapper with AppTheme, as the upload
                // dialog in uploadSequential is.
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
                dialogBuilder.content("Deleting Attachment...");
                dialogBuilder.progress(true, 0);
                dialogBuilder.cancelable(false);
                dialogBuilder.progressIndeterminateStyle(true);
                MaterialDialog addLocationDialog = dialogBuilder.show();

                try {
                    Call call = dbHelper.formSubmit(getContext(), "member/task/attachmentRemove", data, "POST");
                    call.enqueue(new Callback() {

                        @Override
                        public void onFailure(Call call, final IOException e) {
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    addLocationDialog.dismiss();
                                    Toast.makeText(getActivity(), "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, final Response response) {

                            String myResponse = null;
                            try {
                                myResponse = response.body().string();
                                response.body().close();
                                Log.d(TAG, myResponse);
                                final JSONObject jsonObject = new JSONObject(myResponse);

                                if (jsonObject.getString("status").matches("success")) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            getData();
                                        }
                                    });
                                } else {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();
                                                CommonHelper.showError(getContext(), jsonObject.getString("errors"));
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
                } catch (JSONException e) {
                    addLocationDialog.dismiss();
                    e.printStackTrace();
                } catch (Exception e) {
                    addLocationDialog.dismiss();
                    e.printStackTrace();
                }
            }
        });

        ab.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });

        ab.build().show();

    }

    /**
     * Forwards a group selection to globalMultiPicker, and does nothing while that picker is not
     * set.
     */
    public void selectedGroup(String title, String type, int position) {
        if(globalMultiPicker != null) {
            globalMultiPicker.selectedGroup(title, type, position);
        }
    }

    /**
     * Adds a contact attachment (flag 101) built from the stored JSON's name and number, then
     * rebinds the list with a new TaskAttachmentAdapter. setData calls this once per attachment,
     * so the adapter from the last call, which holds the whole list, is the one shown. A missing
     * key throws, and the entry is skipped.
     */
    public void setContactInfo(String contactJson, int attachmentId) {
        try {
            TaskAttachments attachments = new TaskAttachments();
            JSONObject contactObj = gson.fromJson(contactJson, JSONObject.class);
            Log.d(TAG, "setLocation: " + gson.toJson(contactObj));
            String name = contactObj.getString("name");
            String number = contactObj.getString("number");
            attachments.setName(name);
            attachments.setMobNo(number);
            attachments.setAttachmentFlag(101);
            attachments.setId(attachmentId);
            attachmentList.add(attachments);
            Log.d(TAG, "updatePhoto: INA2:" + gson.toJson(attachmentList));
            adapter = new TaskAttachmentAdapter(getContext(), attachmentList, 0);
            attachmentRecyclerView.setAdapter(adapter);
            attachmentRecyclerView.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the group map to globalMultiPicker when it is set.
     */
    public void setGroups(Map<String, String> data) {
        if(globalMultiPicker != null) {
            globalMultiPicker.setGroups(data);
        }
    }

    /**
     * Adds a link attachment (flag 103) whose name is the stored link, and binds a new adapter
     * that, unlike the contact and location versions, is given 1 as its third argument.
     */
    public void setLinkInfo(String linkJson, int attachmentId) {
        try {
            TaskAttachments attachments = new TaskAttachments();
            JSONObject linkObj = gson.fromJson(linkJson, JSONObject.class);
            Log.d(TAG, "setLocation: " + gson.toJson(linkObj));
            attachments.setName(linkObj.getString("link"));
            attachments.setAttachmentFlag(103);
            attachments.setId(attachmentId);
            attachmentList.add(attachments);
            Log.d(TAG, "updatePhoto: INA2:" + gson.toJson(attachmentList));
            adapter = new TaskAttachmentAdapter(getContext(), attachmentList, 1);
            attachmentRecyclerView.setAdapter(adapter);
            attachmentRecyclerView.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a location attachment (flag 102) named "name,address", for example "Office,12 Main St",
     * and rebinds the list. state, city and country are read and their values discarded, but each
     * read still throws if the key is missing, which skips the whole entry.
     */
    public void setLocation(String locationJson, int attachmentId) {
        try {
            Log.d(TAG, "setLocation: " + locationJson);
            JSONObject locationObj = gson.fromJson(locationJson, JSONObject.class);
            Log.d(TAG, "setLocation: " + gson.toJson(locationObj));
            TaskAttachments attachments = new TaskAttachments();
            String name = locationObj.getString("name");
            String address = locationObj.getString("address");
            locationObj.getString("state");
            locationObj.getString("city");
            locationObj.getString("country");
            attachments.setName(name + "," + address);
            attachments.setAttachmentFlag(102);
            attachments.setId(attachmentId);
            attachmentList.add(attachments);
            Log.d(TAG, "updatePhoto: INA1:" + gson.toJson(Integer.valueOf(attachmentList.size())));
            adapter = new TaskAttachmentAdapter(getContext(), attachmentList, 0);
            attachmentRecyclerView.setAdapter(adapter);
            attachmentRecyclerView.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one file, or a form with only the task id when the file does not exist, to
     * member/task/uploadAttachments and reports the result to newHandler: 200 for success, 401 for
     * a non-success status, and 400 for network, parse or other failures. When no call could be
     * built, no message is sent.
     */
    public void updatePhoto(String photoUrl, final Handler newHandler) {
        JSONObject object = new JSONObject();
        boolean fileExists = false;
        File file = null;
        try {
            file = new File(photoUrl.replace("file://", ""));
            fileExists = file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            object.put("taskId", taskPageData.getId());
            Call call;
            if (fileExists && file != null) {
                Log.d(TAG, "update1: " + gson.toJson(object));
                Map files = new HashMap<>();
                // The file is sent as the multipart part named "file".
                files.put("file", file);
                Log.d(TAG, "updatePhoto: size::" + files.size());
                call = dbHelper.fileUpload(getContext(), "member/task/uploadAttachments", object, files, "POST");
            } else {
                Log.d(TAG, "update2: " + gson.toJson(object));
                call = dbHelper.formSubmit(getContext(), "member/task/uploadAttachments", object, "POST");
            }
            Log.d(TAG, "add: " + gson.toJson(object));
            if (call != null) {
                Log.d(TAG, "call: " + gson.toJson(object));
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        call.cancel();
                        Message message = newHandler.obtainMessage();
                        message.what = 400;
                        message.sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String myResponse = response.body().string();
                        Log.d(TAG + "MEM12", myResponse);
                        response.body().close();
                        try {
                            Message message;
                            if (new JSONObject(myResponse).getString("status").matches("success")) {
                                message = newHandler.obtainMessage();
                                message.what = 200;
                            } else {
                                message = newHandler.obtainMessage();
                                message.what = 401;
                            }
                            message.sendToTarget();
                        } catch (JSONException e) {
                            Message message = newHandler.obtainMessage();
                            message.what = 400;
                            message.sendToTarget();
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (JSONException e) {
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

    /**
     * Adds a plain file attachment whose name is its URL and rebinds the list with a new adapter;
     * the id is set after the add, and the list holds the same object, so the entry carries it
     * too.
     */
    public void updateUrl(String url, int attachmentId) {
        TaskAttachments attachments = new TaskAttachments();
        attachments.setName(url);
        attachmentList.add(attachments);
        attachments.setId(attachmentId);
        Log.d(TAG, "updatePhoto: INA2:" + attachmentList.size());
        adapter = new TaskAttachmentAdapter(getContext(), attachmentList, 0);
        Log.d(TAG, "updatePhoto: INA2" + url);
        attachmentRecyclerView.setAdapter(adapter);
        attachmentRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Uploads one local file to S3 and reports the outcome to newHandler: 200 once the transfer
     * completes, after its descriptor has been added to uploadFiles, and 401 on failure or error.
     * The key has the form tasks/{MID}/{md5 of the current time in ms}/{name}, so with MID 7 and
     * a.pdf it becomes tasks/7/<hash>/a.pdf, and uploads of the same file name land under
     * different prefixes. The dialog's progress widgets are reset first and then updated from the
     * transfer callbacks.
     */
    public void uploadFileToS3(final String photoUrl, final Handler newHandler, MaterialDialog uploadingFileDialog, final String name, View view) {
        final String filePath = "tasks/" + sharedPreferences.getInt("MID", 0) + "/"
                + CommonHelper.md5("" + new Date().getTime()) + "/" + name;
        TextView uploadsIndicator = (TextView) view.findViewById(R.id.uploads_indicator);
        final TextView progressValue = (TextView) view.findViewById(R.id.progress_values);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        final TextView processPercent = (TextView) view.findViewById(R.id.process_percent);
        // The view lookups above only read widgets; setting their text must happen on the UI
        // thread, since uploadSequential may call this from a background thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(0);
                processPercent.setText("");
                progressValue.setText("Initializing upload...");
                uploadsIndicator.setText("Uploading " + name);
            }
        });

        ClientConfiguration configuration = new ClientConfiguration();
        // Up to 3 retries, with connection and socket timeouts of 501000 ms (about 8.4 minutes),
        // over HTTPS.
        configuration.setMaxErrorRetry(3);
        configuration.setConnectionTimeout(501000);
        configuration.setSocketTimeout(501000);
        configuration.setProtocol(Protocol.HTTPS);

        Log.d(TAG + "S3UP", filePath);
        Log.d(TAG + "S3UP", bucketName);

        AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName("us-east-1")), configuration);
        s3Client.setRegion(Region.getRegion(Regions.fromName("us-east-1")));
        S3ClientOptions.Builder optionsBuilder = S3ClientOptions.builder();
        // Accelerate mode is enabled in the client options before CommonHelper.useS3Endpoint is
        // applied to the client.
        optionsBuilder.setAccelerateModeEnabled(true);
        s3Client.setS3ClientOptions(optionsBuilder.build());
        CommonHelper.useS3Endpoint(getContext(), s3Client);

        TransferObserver observer = new TransferUtility(s3Client, getContext())
                .upload(bucketName, filePath, new File(photoUrl));
        TransferNetworkLossHandler.getInstance(getContext());

        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject fileObj = new JsonObject();
                    File file = new File(photoUrl);
                    fileObj.addProperty("path", filePath);
                    fileObj.addProperty("name", file.getName());
                    fileObj.addProperty("extension", CommonHelper.getExtensionFromName(name));
                    fileObj.addProperty("size", Long.valueOf(file.length()));
                    // The descriptor is added before the 200 message is sent, so when the last
                    // file's message ends the batch, postUrls already sees this entry.
                    uploadFiles.add(fileObj);
                    Message message = newHandler.obtainMessage();
                    message.what = 200;
                    message.sendToTarget();
                } else if (state.equals(TransferState.FAILED)) {
                    Message message = newHandler.obtainMessage();
                    message.what = 401;
                    message.sendToTarget();
                }
            }

            @Override
            public void onError(int id, Exception e) {
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", String.valueOf(e.getMessage()));
                e.printStackTrace();
                Message message = newHandler.obtainMessage();
                message.what = 401;
                message.sendToTarget();
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);
                // Float division gives the share done; for example 524288 of 2097152 bytes is
                // 25.0, so the bar shows 25 and the label shows "25.0%".
                float percentage = (float) bytesCurrent / bytesTotal * 100.0F;
                Log.d(TAG + "S3UP", "DIVISION => " + (float) (bytesCurrent / bytesTotal));
                Log.d(TAG + "S3UP", "onProgressChanged => " + percentage);
                float roundedPercentage = Math.round(percentage);
                progressValue.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/"
                        + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) roundedPercentage);
                processPercent.setText(roundedPercentage + "%");
            }
        });
    }

    /**
     * Sends a non-file attachment (contact 101, location 102 or link 103) as a one-element
     * customAttachment array along with the task id, for example
     * {"customAttachment":[{"type":102,"value":{...}}],"taskId":42}. A success reloads the task.
     * With urlFlag 1 the link dialog is closed on any parsed response; a network failure only
     * cancels the call, which leaves that dialog open.
     */
    public void uploadLocation(JSONObject attachmentObj, final int urlFlag) {
        JSONObject object = new JSONObject();
        Log.d(TAG, "updatePhoto: " + attachmentObj);
        JSONArray array = new JSONArray();
        array.put(attachmentObj);
        try {
            object.put("customAttachment", array);
            object.put("taskId", taskPageData.getId());
            Log.d(TAG, "update2: " + object);
            Call call = dbHelper.formSubmit(getContext(), "member/task/uploadAttachments", object, "POST");
            Log.d(TAG, "add: " + object);
            if (call != null) {
                Log.d(TAG, "call: " + object);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String myResponse = response.body().string();
                        Log.d(TAG + "MEM12", myResponse);
                        response.body().close();
                        try {
                            if (new JSONObject(myResponse).getString("status").matches("success")) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "run: InSUCCESS Method");
                                        if (urlFlag == 1) {
                                            linkDialog.dismiss();
                                        }
                                        getData();
                                    }
                                });
                            } else if (urlFlag == 1) {
                                linkDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads downloadUrl into the cache directory under downloadFileName while showing
     * progressDialog, then calls openDocument and closes the dialog. It reads the fragment fields
     * that openImage set just before execute, so only one download's state is held at a time.
     */
    private class DownloadingTask extends AsyncTask<Void, Integer, Void> {

        File apkStorage = null;
        File outputFile = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.setMessage("Downloading... ");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            Log.d(TAG, "onPostExecute: ");
            Log.d(TAG, "onPostExecute: AttachementFlag==>"+taskAttachmentsD.getAttachmentFlag());

            // This runs even after a failed download, when outputFile is null; openDocument builds
            // its intent from the attachment's remote name, not from this file.
            openDocument(outputFile,taskAttachmentsD);

            progressDialog.dismiss();


        }




        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The first progress update switches the dialog from indeterminate to a 0–100 bar.
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(downloadUrl);
                c = (HttpURLConnection) url.openConnection();
                c.setInstanceFollowRedirects(true);
                c.setRequestMethod("GET");
                c.connect();
                // getContentLength returns -1 when the server does not send a length; in that case
                // the loop below publishes no progress.
                int fileLength = c.getContentLength();

                //If Connection response is not OK then show Logs
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());

                }

                File cacheDir = getContext().getCacheDir();
                apkStorage = new File(cacheDir.getPath());
                Log.d(TAG, "doInBackground: "+apkStorage.getAbsolutePath());
                //If File is not present create directory
                if (!apkStorage.exists()) {
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }

                outputFile = new File(apkStorage, downloadFileName);

                //Create New File if not present
                Log.d(TAG, "doInBackground:OF" + outputFile.getAbsolutePath());
                if (!outputFile.exists()) {
                    // An existing file is reused, and the FileOutputStream below truncates it
                    // before the new bytes are written.
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                fos = new FileOutputStream(outputFile);

                is = c.getInputStream();

                byte[] buffer = new byte[1024];
                long total = 0;
                int len1 = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;
                    // Integer percentage of the bytes read so far, for example 51200 of 204800
                    // gives 25.
                    if (fileLength > 0)
                        publishProgress((int) (total * 100 / fileLength));
                    fos.write(buffer, 0, len1);
                }

                //Close all connection after doing task
                fos.close();
                is.close();

            } catch (Exception e) {

                //Read exception if something went wrong
                e.printStackTrace();
                // outputFile is cleared on failure, so onPostExecute receives null for it.
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }

            return null;
        }
    }

    /**
     * Writes the loaded taskPageData into the views: title, description, due date, label chips,
     * assigned staff, attachments, creator, approver and a readable recurrence summary. Everything
     * except the final getCommentsData(0) sits inside one try, so an exception leaves the
     * remaining sections as they were but still loads comments. Because offset is kept between
     * loads, each later call asks for the page after the comments already held.
     */
    public void setData(){

        try {
            Log.d(TAG, "setData: data:" + gson.toJson(taskPageData.getRecurrenceDays()));
            // One set of Glide options, a circular crop with a loading placeholder that also
            // serves as the error image, is shared by every avatar loaded below.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.user_loading);
            options.apply(RequestOptions.circleCropTransform());
            options.error(R.drawable.user_loading);


            title.setText(taskPageData.getTitle());
            descriptionValue.setText(taskPageData.getDescription());
            if (taskPageData.getDescription() != null && !taskPageData.getDescription().equals("")) {

                // Long-pressing the description copies it to the clipboard; returning false
                // reports the long click as not consumed.
                descriptionLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ClipboardManager clipboard =
                                (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                        // Creates a new text clip to put on the clipboard
                        ClipData clip =
                                ClipData.newPlainText("desc", taskPageData.getDescription());
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(getContext(), "Description copied to clipboard", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                });
            }
            // OnScrollChangeListener exists only from API 23 on. getDrawingRect gives the title
            // container's own bounds starting at (0,0), so the test treats it as sitting at the
            // top of the scrolled content: with a 200 px container, scrollY 150 still overlaps it
            // and clears the toolbar title, while scrollY 300 does not and shows the task title
            // there.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                        Rect scrollBounds = new Rect();
                        taskTitleContainer.getDrawingRect(scrollBounds);

                        Rect previousBounds = new Rect(scrollView.getScrollX(),scrollView.getScrollY(),scrollView.getScrollX()+scrollView.getWidth(),scrollView.getScrollY() + scrollView.getHeight());
                        if (Rect.intersects(previousBounds, scrollBounds)){
                            getActivity().setTitle("");
                        }else {
                            getActivity().setTitle(taskPageData.getTitle());
                        }
                    }
                });
            }

            if (taskPageData.getDueDate() != null) {
                dueDate.setText(CommonHelper.formatDateTime(taskPageData.getDueDate()));
            }
            labelsValue.removeAllViews();
            // Chips are drawn only when both the raw labels string and the parsed label list are
            // non-empty.
            if (taskPageData.getLabels() != null && !taskPageData.getLabels().equals("") && taskPageData.getLabelList() != null && taskPageData.getLabelList().size() > 0) {

                for (int i = 0; i < taskPageData.getLabelList().size(); i++) {
                    final Label labelObj = taskPageData.getLabelList().get(i);

                    TextView labelView = new TextView(getContext());

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    layoutParams.setMargins((int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4));

                    labelView.setPadding((int) dpToPx(8), (int) dpToPx(3), (int) dpToPx(8), (int) dpToPx(3));
                    layoutParams.addRule(RelativeLayout.BELOW);

                    labelView.setLayoutParams(layoutParams);
                    labelView.setTextSize(13);

                    int textColor = 0;

                    // Bright label colours get black text and the rest white; an unparsable colour
                    // string throws and stops setData at this point.
                    if (isBrightColor(Color.parseColor(labelObj.getColor()))) {
                        Log.d(TAG, "bind: isBrightColor:: true");
                        textColor = Color.parseColor("#000000");
                    } else {
                        textColor = Color.parseColor("#FFFFFF");
                    }

                    labelView.setTextColor(textColor);
                    Drawable background = getContext().getDrawable(R.drawable.label_rounded_border);
                    // The rounded background drawable is tinted with the label's own colour.
                    background.setColorFilter(Color.parseColor(labelObj.getColor()), PorterDuff.Mode.SRC);

                    labelView.setBackground(background);

                    labelView.setText(labelObj.getTitle());
                    labelsValue.addView(labelView);

                }
            }

            assignedToValue.removeAllViews();

            if (taskPageData.getAssignedStaffList() != null && !taskPageData.getAssignedStaffList().equals("") && taskPageData.getAssignedStaffList() != null && taskPageData.getAssignedStaffList().size() > 0) {
                for (int i = 0; i < taskPageData.getAssignedStaffList().size(); i++) {

                    final Employee labelObj = taskPageData.getAssignedStaffList().get(i);

                    // Each assigned staff member becomes a chip with avatar and first name, and
                    // tapping it opens the dialer with their mobile number.
                    View assignedToLabel = LayoutInflater.from(getContext()).inflate(R.layout.task_details_assigned_user, null);

                    ImageView profilePic =  (ImageView) assignedToLabel.findViewById(R.id.profile_pic);
                    TextView profileFirstName =  (TextView) assignedToLabel.findViewById(R.id.profile_name);


                    String thumbnail = labelObj.getPicture();
                    Glide.with(getActivity()).setDefaultRequestOptions(options).load(thumbnail).into(profilePic);
                    profileFirstName.setText(labelObj.getFirstName());

                    assignedToLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d(TAG, "onClick: " + labelObj.getFirstName());
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + labelObj.getMobileNumber()));
                            startActivity(callIntent);
                        }
                    });

                    assignedToValue.addView(assignedToLabel);
                }
            }

            if (taskPageData.getTaskAttachmentsList() != null){
                Log.d(TAG, "setData: atatchments1::"+taskPageData.getTaskAttachmentsList());
                if(taskPageData.getTaskAttachmentsList().size() > 0){
                    Log.d(TAG, "setData: atatchments2::"+taskPageData.getTaskAttachmentsList());
                    if (!taskPageData.getTaskAttachmentsList().equals("")){
                        noAttachmentsValueLayout.setVisibility(View.GONE);
                        attachmentRecyclerView.setVisibility(View.VISIBLE);

                        // attachmentList and the task's attachment list are separate lists built
                        // in getData, so clearing one does not disturb the loop over the other.
                        attachmentList.clear();
                        for (int x=0;x<taskPageData.getTaskAttachmentsList().size();x++) {
                            TaskAttachments attachment = taskPageData.getTaskAttachmentsList().get(x);
                            Log.d(TAG, "setData: atatchments3::"+attachment.getAttachmentFlag());
                            // The attachment type chooses the builder: 102 location, 101 contact
                            // and 103 link, each of which parses the stored JSON info; any other
                            // type is treated as a file whose name is its URL.
                            if (attachment.getAttachmentFlag() == 102) {
                                setLocation(attachment.getLocationObj(),attachment.getId());
                            }
                            else if (attachment.getAttachmentFlag() == 101) {
                                setContactInfo(attachment.getLocationObj(),attachment.getId());
                            }
                            else if(attachment.getAttachmentFlag() == 103){
                                setLinkInfo(attachment.getLocationObj(),attachment.getId());

                            }
                            else {
                                updateUrl(attachment.getName(),attachment.getId());
                            }
                        }
                    }

                }else{
                    // An empty list hides the recycler and shows the "No Attachments" placeholder;
                    // a null list below does the same but leaves attachmentList as it was.
                    attachmentRecyclerView.setVisibility(View.GONE);
                    noAttachmentsValueLayout.setVisibility(View.VISIBLE);
                    attachmentList.clear();

                }
            }else {
                attachmentRecyclerView.setVisibility(View.GONE);
                noAttachmentsValueLayout.setVisibility(View.VISIBLE);
            }

            try {
                if (taskPageData.getCreatorInfo() != null) {
                    Employee employee = taskPageData.getCreatorInfo();

                    // The full name is shown only when both parts are non-empty; a null part
                    // throws and the catch skips the rest of the creator section.
                    if (!employee.getFirstName().equals("") && !employee.getLastName().equals("")) {
                        createdByName.setText(employee.getFirstName() + " " + employee.getLastName());
                    }

                    if (!taskPageData.getCreatedAt().equals("")) {
                        createdDate.setText(CommonHelper.formatDate(taskPageData.getCreatedAt()));
                    }

                    if (employee.getPicture() != null && !employee.getPicture().equals("")) {
                        Glide.with(getActivity()).setDefaultRequestOptions(options).load(employee.getPicture()).into(createdByImage);
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                if (taskPageData.getApproverInfo() != null) {
                    Employee employee = taskPageData.getApproverInfo();

                    if (!employee.getFirstName().equals("") && !employee.getLastName().equals("")) {
                        Log.d(TAG, "setData: inside"+employee.getFirstName().equals("")+" "+employee.getLastName().equals(""));
                        approverName.setText(employee.getFirstName() + " " + employee.getLastName());

                    } else {
                        approverName.setText("");
                    }

                    if (!employee.getMobileNumber().equals("")) {
                        // Country code and number are joined with one space, for example "+1" and
                        // "555" give "+1 555".
                        approverMobNo.setText(employee.getCountryCode() + " " + employee.getMobileNumber());
                    } else {
                        approverMobNo.setText("");
                    }


                    if (employee.getPicture() != null && !employee.getPicture().equals("")) {
                        Glide.with(getActivity()).setDefaultRequestOptions(options).load(employee.getPicture()).into(approverImage);
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // The weekday lists are rebuilt on each call, so they hold only the days of the task
            // just loaded.
            weekDaysList = new ArrayList<>();
            weekDaysValueList = new ArrayList<>();

            if (taskPageData.getRecurrencePattern() > 0){
                if (taskPageData.getRecurrencePattern() == 1){
                     taskRecurrenceValue.setText("Daily");
                }else if(taskPageData.getRecurrencePattern() == 2){

                    // Weekly days arrive as underscore-separated numbers, 1 for Monday through 7
                    // for Sunday. Example: "1_3_5" gives " Monday, Wednesday, Friday" and the text
                    // "Weekly, Repeats On Monday, Wednesday, Friday"; any other value, such as
                    // "8", is skipped.
                    if (!taskPageData.getRecurrenceDays().equals("")) {
                        String nowString = "";
                        List<String> taskRecurrenceWeekList = new ArrayList<>();
                        // The underscore is escaped because split takes a regular expression;
                        // "\\_" still matches a literal underscore.
                        List<String> taskRecurrenceWeekList2 = Arrays.asList(taskPageData.getRecurrenceDays().split("\\_"));

                        for (int x = 0; x < taskRecurrenceWeekList2.size(); x++) {
                            if (taskRecurrenceWeekList2.get(x).equals("") || taskRecurrenceWeekList2.get(x) == null){
                            }else if (taskRecurrenceWeekList2.get(x).equals("1")){
                                taskRecurrenceWeekList.add(" Monday");
                                weekDaysValueList.add("Monday");
                                weekDaysList.add("1");

                            }else if (taskRecurrenceWeekList2.get(x).equals("2")){
                                taskRecurrenceWeekList.add(" Tuesday");
                                weekDaysValueList.add("Tuesday");
                                weekDaysList.add("2");
                            }
                            else if (taskRecurrenceWeekList2.get(x).equals("3")){
                                taskRecurrenceWeekList.add(" Wednesday");
                                weekDaysValueList.add("Wednesday");
                                weekDaysList.add("3");
                            }
                            else if (taskRecurrenceWeekList2.get(x).equals("4")){
                                taskRecurrenceWeekList.add(" Thursday");
                                weekDaysValueList.add("Thursday");
                                weekDaysList.add("4");
                            }
                            else if (taskRecurrenceWeekList2.get(x).equals("5")){
                                taskRecurrenceWeekList.add(" Friday");
                                weekDaysValueList.add("Friday");
                                weekDaysList.add("5");
                            }
                            else if (taskRecurrenceWeekList2.get(x).equals("6")){
                                taskRecurrenceWeekList.add(" Saturday");
                                weekDaysValueList.add("Saturday");
                                weekDaysList.add("6");
                            }
                            else if (taskRecurrenceWeekList2.get(x).equals("7")){
                                taskRecurrenceWeekList.add(" Sunday");
                                weekDaysValueList.add("Sunday");
                                weekDaysList.add("7");
                            }
                        }

                        for (int o = 0; o < taskRecurrenceWeekList.size(); o++) {
                            // Commas go between entries and not after the last; the leading space
                            // stored with each name supplies the gap after each comma.
                            if (o == taskRecurrenceWeekList.size() - 1){
                                nowString += (taskRecurrenceWeekList.get(o));
                            }
                            else {
                                nowString += (taskRecurrenceWeekList.get(o)+",");
                            }
                        }
                        taskRecurrenceValue.setText("Weekly, Repeats On"+nowString);
                    }


                }else if(taskPageData.getRecurrencePattern() == 3){
                    // The monthly day number gets its English ordinal suffix: "1", "21" and "31"
                    // take "st", "2" and "22" "nd", "3" and "23" "rd", and 4–20 and 24–30 "th". So
                    // "22" reads "Monthly, On 22nd of the month". Numbers outside 1–31 get no
                    // suffix, and text that is not a number throws, which the outer catch only
                    // logs.
                    String taskMonthDays = taskPageData.getRecurrenceDays();
                    String setCharDays = "";

                    Log.d(TAG, "setData: n:"+taskMonthDays);


                    if (taskMonthDays.equals("1")) {
                        setCharDays="st";
                    }else if(taskMonthDays.equals("2")){
                        setCharDays="nd";
                    }else if(taskMonthDays.equals("3")){
                        setCharDays="rd";
                    }
                    else if(taskMonthDays.equals("21")){
                        setCharDays="st";
                    }
                    else if(taskMonthDays.equals("22")){
                        setCharDays="nd";
                    }
                    else if(taskMonthDays.equals("23")){
                        setCharDays="rd";
                    }
                    else if(taskMonthDays.equals("31")){
                        setCharDays="st";
                    }
                    else if((Integer.parseInt(taskMonthDays)>=4)&&(Integer.parseInt(taskMonthDays)<=20)){
                        setCharDays="th";
                    }
                    else if((Integer.parseInt(taskMonthDays)>=24)&&(Integer.parseInt(taskMonthDays)<=30)){
                        setCharDays="th";
                    }

                    taskRecurrenceValue.setText("Monthly, On "+taskPageData.getRecurrenceDays()+setCharDays +" of the month");

                }else if(taskPageData.getRecurrencePattern() == 4){
                    taskRecurrenceValue.setText("Yearly");
                }else if(taskPageData.getRecurrencePattern() == 5){

                    // Builds the 24 hour labels. The loops produce 1–11 AM and then 1–11 PM (22
                    // entries); "12 AM" is inserted at index 0 and "12 PM" at index 12, so index
                    // 13 is "1 PM" and index 23 is "11 PM".
                    String nowString = "";
                    ArrayList<String> hours = new ArrayList<String>();  //initialize array list of hours.
                    String suffix = " AM";
                    for (int x = 1; x <= 2; x++) { //use two loops to add am & pm to hour to display them individually from each other
                        if (x==2){suffix = " PM";} //set suffix to PM on second loop.
                        for (int v = 1; v <= 11; v++) {
                            hours.add(v + suffix);
                        }
                    }

                    hours.add(0, "12 AM");
                    hours.add(12, "12 PM");

                    for (int w = 0; w < hours.size(); w++) {
                        // Index 0 is stored under key "24", so midnight is looked up as 24 instead
                        // of 0.
                        if (w == 0) {hoursMap.put(String.valueOf(24), hours.get(w));}
                        else {hoursMap.put(String.valueOf(w), hours.get(w));}
                    }

                    // Hour slot -> stored minute offset (hour * 60 - 330)
                    Map<Integer, String> gmtList = new HashMap<>();

                    for (int x = 0; x < 24; x++) {
                        // Example values: the hour stored as key 24 maps to "-330", hour 5 to
                        // "-30", and hour 12 to "390".
                        if (x==0) {gmtList.put(24,String.valueOf(-330));}
                        else {gmtList.put(x,String.valueOf((x*60)-330));}
                    }

                    // Each stored token is matched against every hour's offset, and the matching
                    // hour keys are kept in token order; tokens that match no hour are dropped.
                    // Example: "-330_390" gives keys "24" and "12", which read "12 AM, 12 PM", so
                    // the text becomes "Hourly, Repeats At 12 AM, 12 PM".
                    if (taskPageData.getRecurrenceDays() != null && !taskPageData.getRecurrenceDays().equals("")){
                        List<String> taskRecurrenceTimeList2 = Arrays.asList(taskPageData.getRecurrenceDays().split("\\_"));
                        List<String> taskRecurrenceTimeList = new ArrayList<>();

                        for (int x = 0; x < taskRecurrenceTimeList2.size(); x++) {
                            for (Map.Entry<Integer, String> entry: gmtList.entrySet()) {
                                if (taskRecurrenceTimeList2.get(x).equals(entry.getValue())){
                                    taskRecurrenceTimeList.add(String.valueOf(entry.getKey()));
                                }
                            }
                        }
                        Log.d(TAG, "setData: time::"+taskRecurrenceTimeList.size());
                        for(int i = 0; i < taskRecurrenceTimeList.size(); i++){
                            for (Map.Entry<String, String> entry: hoursMap.entrySet()) {
                                if (entry.getKey().equals(taskRecurrenceTimeList.get(i))) {
                                    // The separator depends on the position in the matched-key
                                    // list, so the last matched hour gets no trailing comma.
                                    if (i == taskRecurrenceTimeList.size() - 1){
                                        nowString += (entry.getValue());
                                    }
                                    else {
                                        nowString += (entry.getValue()+", ");
                                    }
                                }
                            }
                        }
                        taskRecurrenceValue.setText("Hourly, Repeats At "+nowString);
                    }else {
                        taskRecurrenceValue.setText("Hourly");
                    }

                }

            }
            else{
                // A pattern of 0 or below only makes the row visible and keeps its current text,
                // which onActivityCreated sets to "Not Set".
                taskRecurrenceValue.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // Placed outside the try, so comments load even when filling the task views failed part
        // way.
        getCommentsData(0);
    }

    /**
     * Interface the host activity must implement: onFragmentInteraction receives what
     * onButtonPressed passes on, and updateMenu receives each freshly loaded TaskPage from
     * getData.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void updateMenu(TaskPage taskPage);
    }
}
