/*
 * Runs one message thread screen: it loads the thread's stored messages from the local Database
 * into messagesMap, keyed by local row id. updateView turns that map into JSON rows sorted newest
 * first for MessagesAdapter, which is shown in a reverse-layout RecyclerView, and ThreadsSync
 * refreshes the store from the server on every resume. Text is posted straight to "message/create"
 * through ZDBHelper. Attachments (cropped photos, PDFs, downloaded GIFs) first collect in files.
 * uploadSequential then sends each one to S3, and postFiles posts each uploaded key as its own
 * message. Two main-looper handlers step through those lists one entry per reply. The adapters
 * call back into this activity for replies, image and video viewing, and closing the file dialog.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.AppClass;
import com.jalrerex.noahmembers.BackgroundCrons.ThreadsSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ChatFileAdapter;
import com.jalrerex.noahmembers.adapters.MessagesAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.libs.Cropper.CropImageView;
import com.jalrerex.noahmembers.libs.ImageResize.ImageResizer;
import com.jalrerex.noahmembers.libs.ImageResize.operations.ResizeMode;
import com.jalrerex.noahmembers.models.ChatFiles;
import com.jalrerex.noahmembers.models.ChatImage;
import com.jalrerex.noahmembers.models.ThreadMessage;
import com.jalrerex.noahmembers.models.ThreadModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.stfalcon.imageviewer.StfalconImageViewer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONObject;
import okhttp3.Call;

public class Conversation extends AppCompatActivity implements MessagesAdapter.OnCallback, ChatFileAdapter.OnCallback {
    // LogCat tag
    private static final String TAG = Conversation.class.getSimpleName();
    /**
     * Name of the shared preferences file that holds the signed-in user's id ("UID"), ministry id
     * ("MID"), display name and theme colour ("M_COLOR").
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Request code for the GIF picker activity; its result carries the chosen URL in the "gifUrl"
     * extra and is handled in onActivityResult.
     */
    private static final int GIF_PERMISSIONS_LINK = 2;

    /**
     * Request codes passed to CheckPermission; onRequestPermissionsResult tells the photo flow
     * from the PDF flow by these values.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    private static final int MULTIPLE_PERMISSIONS_PDF = 10232;
    /**
     * Request code for both the system PDF picker and PdfSelectorActivity, so both land in the
     * same onActivityResult case.
     */
    public static final int PDF_SELECTOR_CODE = 10232;
    /**
     * Thread being shown, read from the "threadId" intent extra; 0 when the extra is absent, which
     * makes the thread lookup fail and the screen close.
     */
    int threadId = 0;
    /**
     * Upper bound in bytes for a cropped photo attachment, 1.024E07 = 10,240,000 bytes; a larger
     * file is rejected with a toast and the picker reopens.
     */
    private final double SIZE_LIMIT = 1.024E07;
    /**
     * True between onResume and onPause; other code reads it through isConversationViewActive.
     */
    private boolean isActiveActivity;
    /**
     * Running position counter for idToIndex. updateView resets it to 0 and recounts it, and each
     * insert between rebuilds bumps it by one.
     */
    int index = 0;
    /**
     * Server id of the message being replied to, sent as "inReplyToMessage"; 0 means the next
     * message is not a reply.
     */
    int replyTo = 0;
    boolean replySelected = false;
    /**
     * Photos wider than resizeWidth are scaled so that neither side exceeds these bounds before
     * JPEG compression.
     */
    int resizeWidth = 1024;
    int resizeHeight = 1024;
    ImageView broadcastImage;
    FrameLayout broadcastImageContainer;
    String mName = "";
    /**
     * The message chosen for a reply, set by the adapter's reply callback; sendMessage copies its
     * fields into the new message's replyInfo JSON.
     */
    ThreadMessage replyInfo = null;
    List<ThreadMessage> messages = new ArrayList<>();
    /**
     * Rows handed to MessagesAdapter, newest first. Each holds "type" (2 = own message, 1 =
     * other), "chatMessageTime", "chatMessageId" (local id) and "chatMessage" (the ThreadMessage).
     */
    List<JSONObject> threadMessagesJS = new ArrayList<>();
    List<ThreadMessage> threadMessages = new ArrayList<>();
    /**
     * Every message on screen, keyed by local database id; putting the same id again replaces the
     * entry, so reloading from the store does not duplicate rows.
     */
    Map<Long, ThreadMessage> messagesMap = new HashMap<>();
    /**
     * Dialog shared by the GIF download and the sync; the sync handler and DownloadingTask dismiss
     * it when they finish.
     */
    MaterialDialog progress = null;
    ThreadModel threadInfo = null;
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Paging window passed to ThreadsSync.getThreadMessages; neither value is changed in this
     * class.
     */
    int offset = 0;
    int limit = 40;
    int userId = 0;
    int ministryId = 0;
    /**
     * Seed for temporary server ids of locally created messages; sendMessage bumps it before each
     * use so every local message gets a distinct id.
     */
    int tempId = 9999999;
    File newFile = null;
    EditText message;
    ImageView sendChat;
    ImageView addFile;
    /**
     * Attachments chosen but not yet uploaded; uploadSequential walks it by index and replaces it
     * with a new empty list when it finishes or fails.
     */
    List<ChatFiles> files = new ArrayList<>();
    AlertDialog alert = null;
    SharedPreferences sharedPreferences;
    RelativeLayout replyContainer;
    TextView replyName;
    TextView replyMessageValue;
    private RecyclerView listsView;
    private MessagesAdapter messagesAdapter;
    ImageView cancelReply;
    LinearLayoutManager llm;
    /**
     * Maps a message's local id to its row in threadMessagesJS, so updateChatStatus can patch one
     * row without rebuilding the list.
     */
    private Map<Integer, Integer> idToIndex = new HashMap<>();
    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
    /**
     * Set in onCreate when any connected user has userId 0; it switches how updateView decides
     * whether a message is the user's own.
     */
    boolean isMinistryThread = false;
    /**
     * First visible row after the last layout pass. 0 means the newest message is on screen, and
     * only then does a shrinking list scroll back to it.
     */
    int scrollPosition = 0;
    int lastPosition = 0;

    /**
     * Handlers that step the upload and post loops: each message they receive moves the matching
     * position counter forward by one.
     */
    Handler uploadHandler = null;
    Handler postHandler = null;
    /**
     * Uploaded-file descriptors (S3 key path, name, extension, size and the ChatFiles JSON under
     * "file") waiting to be posted as messages by postFiles.
     */
    List<JsonObject> uploadFiles = new ArrayList<>();
    /**
     * S3 bucket for attachments; onCreate switches it to the development bucket for developer
     * accounts.
     */
    String bucketName = "uploads-production-bucket";
    /**
     * Indexes into files and uploadFiles of the item now being uploaded or posted; both are reset
     * to 0 when their loop starts.
     */
    int currentUploadingPosition = 0;
    int currentPostingPosition = 0;

    private int selectedPosition = 0;

    private RelativeLayout header;
    private LinearLayout footer, share;
    private TextView lblCount, lblTitle, lblDate, locationStr;
    private ImageView close;
    private RelativeLayout locationContainer;
    private ProgressDialog imageProgressBar;
    CognitoCachingCredentialsProvider credentialsProvider;

    private String downloadUrl = "";
    File downloadFileUrl = null;

    /**
     * Exposes the open thread's id to code outside the activity.
     */
    public int getThreadId() {
        return threadId;
    }

    String downloadFileName = "";
    /**
     * Absolute path of the file the camera writes into, saved when the capture starts; request
     * code 20214 reads it to build the crop source URI.
     */
    private String currentPhotoPath;
    TextView pdfFileName, pdfFileSize;
    ImageView pdfImage;
    RelativeLayout pdfContainer;

    /**
     * Copy action from the message adapter; nothing is done with it here.
     */
    @Override
    public void copy(int id, String value) {
    }

    /**
     * Image viewer currently open; the overlay's close button closes it.
     */
    StfalconImageViewer<ChatImage> st;

    ImageView downScroll;
    int isFrom = 0;
    int correctPosition = 0;
    /**
     * Values kept as fields for the full-screen viewer; correctPosition follows the image shown
     * after each swipe.
     */
    int type = 1;
    File apkStorage = null;
    File outputFile = null;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: the Database must be initiated before getThreadInfo, and threadInfo
        // must be loaded before the user list and listeners that read it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_conversation));
        Database.initiate(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_activity_conversation));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Intent intent = getIntent();

        // The thread row comes from the local store, not the server; a thread not yet synced gives
        // null and the activity backs out below.
        threadId = intent.getIntExtra("threadId", 0);
        threadInfo = Database.getThreadInfo(threadId);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        userId = sharedPreferences.getInt("UID", 0);
        ministryId = sharedPreferences.getInt("MID", 0);
        mName = sharedPreferences.getString("NAME", "");
        // The ministry colour is read as a hex string and parsed; the same value also tints the
        // send button and the status bar.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        Drawable drawableSend = getResources().getDrawable(R.drawable.circle_bg_primary);
        // SRC mode replaces the drawable's pixels with the colour, so the send circle takes the
        // ministry colour exactly.
        drawableSend.setColorFilter(new PorterDuffColorFilter(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))), PorterDuff.Mode.SRC));
        message = (EditText) findViewById(R.id.message);
        sendChat = (ImageView) findViewById(R.id.chat_send);
        addFile = (ImageView) findViewById(R.id.chat_add_file_button);
        replyContainer = (RelativeLayout) findViewById(R.id.replyContainer);
        replyName = (TextView) findViewById(R.id.replyName);
        pdfImage = (ImageView) findViewById(R.id.pdf_image);
        pdfFileName = (TextView) findViewById(R.id.pdf_name);
        pdfFileSize = (TextView) findViewById(R.id.pdf_size);
        pdfContainer = (RelativeLayout) findViewById(R.id.pdf_container);
        replyMessageValue = (TextView) findViewById(R.id.replyMessageValue);
        listsView = (RecyclerView) findViewById(R.id.chats_container);
        cancelReply = (ImageView) findViewById(R.id.remove);
        llm = new LinearLayoutManager(this);
        broadcastImageContainer = (FrameLayout) findViewById(R.id.broadcast_image_container);
        broadcastImage = (ImageView) findViewById(R.id.broadcast_image);
        downScroll = (ImageView) findViewById(R.id.down_scroll);
        // Reverse layout puts adapter position 0 at the bottom. updateView sorts newest first, so
        // the newest message sits at the bottom and scrolling to 0 jumps to it.
        llm.setReverseLayout(true);
        llm.setSmoothScrollbarEnabled(false);
        llm.setStackFromEnd(true);
        listsView.setLayoutManager(llm);
        listsView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Keep the newest message visible when the list shrinks (e.g. keyboard opens)
                Log.d(TAG, "scrollPosition -> " + scrollPosition);
                // A smaller bottom means the list got shorter, for example when the soft keyboard
                // opens under SOFT_INPUT_ADJUST_RESIZE; the delayed scroll runs after the new
                // layout settles.
                if (bottom < oldBottom) {
                    if (scrollPosition == 0) {
                        listsView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listsView.smoothScrollToPosition(0);
                            }
                        }, 100);
                    }
                }

                // Stored after every layout so the next shrink can tell whether the user was at
                // the newest message.
                scrollPosition = llm.findFirstVisibleItemPosition();
            }
        });

        listsView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // In the reversed list, a last visible position above 10 means the user has
                // scrolled more than about ten rows into older messages, so the jump-to-newest
                // arrow is shown.
                if (llm.findLastVisibleItemPosition() > 10) {
                    downScroll.setVisibility(View.VISIBLE);
                    downScroll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listsView.scrollToPosition(0);
                        }
                    });

                } else {
                    downScroll.setVisibility(View.GONE);
                }
            }
        });

        // The Cognito identity pool and the bucket are paired. Developer accounts switch both
        // together, so uploads are authorised against the matching bucket.
        String poolId = "us-east-1:YOUR_COGNITO_IDENTITY_POOL_ID";
        if (CommonHelper.checkIfDeveloper(getApplicationContext())) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            bucketName = "uploads-development-bucket";
            poolId = "us-east-1:YOUR_DEV_COGNITO_IDENTITY_POOL_ID";
        }

        // The credentials provider is built once here and reused by every S3 client created in
        // uploadFileToS3.
        credentialsProvider = CommonHelper.cognitoCredentials(getApplicationContext(), poolId, Regions.US_EAST_1);
        sendChat.setBackground(drawableSend);
        replyContainer.setVisibility(View.GONE);
        // Status bar colouring needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent
        // flag cleared; a colour that will not parse lands in the catch and leaves the default
        // bar.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without stored thread info, nothing else in the screen can work, so it backs out before
        // any listeners are attached.
        if (threadInfo == null) {
            onBackPressed();
        } else {
            try {
                // connectedUsers is a JSON array string. Each entry with "userId" 0 marks a
                // ministry thread. Every other user except the signed-in one overrides the
                // thread's name and picture, so a one-to-one thread shows the other person.
                JsonArray connectedUsers = gson.fromJson(threadInfo.getConnectedUsers(), JsonArray.class);
                Log.d(TAG, gson.toJson(connectedUsers));
                if (connectedUsers.size() > 0) {
                    Log.d(TAG,"Step 2");
                    for (int u = 0; u < connectedUsers.size(); u++) {
                        Log.d(TAG,"Step 3");
                        Log.d(TAG,connectedUsers.get(u).getAsJsonObject().toString());
                        JsonObject user = connectedUsers.get(u).getAsJsonObject();
                        Log.d(TAG, "USER ID-> " + user.get("userId").getAsInt());
                        try {
                            if (user.get("userId").getAsInt() == 0) {
                                isMinistryThread = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Any entry without "userId" throws here, and the outer catch ends the
                        // loop, leaving the remaining users unread.
                        if (user.get("userId").getAsInt() != userId) {
                            Log.d(TAG,"Step 4");
                            if (user.has("name") && !user.get("name").getAsString().equals("")) {
                                threadInfo.setName(user.get("name").getAsString());
                            }
                            if (user.has("photo") && !user.get("photo").getAsString().equals("")) {
                                threadInfo.setPicture(user.get("photo").getAsString());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            getSupportActionBar().setTitle(threadInfo.getName());
            getSupportActionBar().setTitle(threadInfo.getName());
            addFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int p = files.size();
                    // With attachments already queued, the button reopens the queue dialog instead
                    // of the type picker, so a user can add to or send the list.
                    if (files.size() > 0) {
                        getUploadDialog();
                    } else {
                        openTypeSelector();
                    }
                }
            });

            sendChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG,"onClick:IMAGECHECK MESSAGE ");
                    // The text path: validate rejects blank text, and sendMessageFiles with two
                    // nulls posts the typed text directly.
                    if (validate()) {
                        sendMessageFiles(null,null);
                    }
                }
            });
        }

        cancelReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the reply preview and the quoted message.
                replyInfo = null;
                Log.d(TAG, "replyInfo::" + gson.toJson(replyInfo));
                replyContainer.setVisibility(View.GONE);
            }
        });
        // Set here as well as in onResume so the flag is true as soon as creation finishes.
        isActiveActivity = true;
        message.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The attach button only shows while the box is empty, so a message carries either
            // text or files, never both.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG,"messageval=>"+ s.toString());
                // The add-file button is only shown while the message field is empty
                if (s.toString().equals(null) || s.toString().equals("")) {
                    addFile.setVisibility(View.VISIBLE);
                }else {
                    addFile.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Lists the queued files in a dialog. "Ok" starts the upload-then-post chain, and "Add More"
     * reopens the type picker while keeping the queue. The dialog is kept in alert so the file
     * adapter can close it through dismissDialog.
     */
    private void getUploadDialog() {
        ChatFileAdapter fileAdapter = new ChatFileAdapter(Conversation.this,R.layout.chat_file_selector, files);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(Conversation.this);
        builderSingle.setTitle("Files");
        builderSingle.setCancelable(true);

        builderSingle.setAdapter(fileAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { }
        });

        builderSingle.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Guard so an empty queue never starts an upload dialog.
                if (files.size()>0) {
                    Log.d(TAG,"onClick:IMAGECHECK IMAGE ");
                    uploadSequential();
                }
            }
        });

        builderSingle.setNegativeButton("Add More", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openTypeSelector();
            }
        });
        alert = builderSingle.create();
        alert.show();
    }

    /**
     * Offers three choices by list index: 0 starts the camera photo flow, 1 picks a PDF, and 2
     * opens the GIF search screen. Each result comes back through onActivityResult.
     */
    private void openTypeSelector() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Conversation.this);
        builder.setTitle(getString(R.string.dialog_title_chat_select_action));
        // add a list
        String[] animals = {getString(R.string.content_dialog_upload_photo), getString(R.string.content_dialog_upload_file), "Upload a GIF"};
        builder.setItems(animals, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Upload Photo
                        uploadPhoto();
                        break;
                    case 1:
                        // Upload File
                        String permissions[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // multiProcess asks for any missing permissions. If they are already held,
                        // the PDF picker opens at once; otherwise onRequestPermissionsResult opens
                        // PdfSelectorActivity after the grant.
                        CheckPermission checkPermission = new CheckPermission(Conversation.this, MULTIPLE_PERMISSIONS_PDF);
                        checkPermission.multiProcess(permissions);
                        boolean granted = checkPermission.hasPermissions(Conversation.this, permissions);
                        if (granted) {
                            Intent pdfIntent = new Intent();
                            pdfIntent.setAction(Intent.ACTION_GET_CONTENT);
                            pdfIntent.setType("application/pdf");
                            startActivityForResult(pdfIntent, PDF_SELECTOR_CODE);
                        } else {
                            if (checkPermission.isDNDOn()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            CommonHelper.openAppSettingsPage(Conversation.this);
                                        }
                                    };
                                }
                            }
                        }
                        break;
                    case 2:
                        // Pick a GIF
                        Intent intentTenor = new Intent(Conversation.this, NoahgramGifCall.class);
                        intentTenor.putExtra("isChat", 1);
                        startActivityForResult(intentTenor, GIF_PERMISSIONS_LINK);
                }
            }
        });
        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that code checking isConversationViewActive knows the screen is in the
        // background.
        isActiveActivity = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActiveActivity = true;
        ((AppClass) getApplicationContext()).conversation = this;
        // Local messages are shown first, then the server sync refreshes them; the handler in
        // syncData calls setData again once the sync reports 200.
        setData();
        syncData();
    }

    // Loads the stored messages of this thread and refreshes the list
    private void setData() {
        // Reads every stored message of the thread. Each one goes into messagesMap under its local
        // id, so re-reads replace older copies of the same rows; entries added to the map but
        // missing from the store stay.
        messages = Database.getThreadMessages(threadId);
        Log.d(TAG, "BEFORE 1 -> " + messages.size());

        if (messages.size() > 0) {
            for (int p = 0; p < messages.size(); p++) {
                try {
                    messagesMap.put((long) messages.get(p).getLocalId(), messages.get(p));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Rebuilds the rows and scrolls to the newest message.
        updateView(1);
    }

    /**
     * Removes every null entry in place and returns the same list object.
     */
    private List<ThreadMessage> cleanList(List<ThreadMessage> collection) {
        collection.removeAll(Collections.singleton(null));
        return collection;
    }

    private List<JSONObject> cleanListJSON(List<JSONObject> collection) {
        collection.removeAll(Collections.singleton(null));
        return collection;
    }

    /**
     * Rebuilds threadMessagesJS from messagesMap. It marks each message as own or other, stamps it
     * with a numeric time from its created string, and sorts newest first. It then rewrites
     * idToIndex to match the sorted positions, and passes 1 to jump to the newest row.
     */
    private void updateView(int isScrollRequired) {
        Log.d(TAG, "BEFORE -> " + messagesMap.size());
        // HashMap values come out in no set order, which is why the rows are sorted by time below.
        threadMessages = new ArrayList<>(messagesMap.values());
        Log.d(TAG, "AFTER -> " + messagesMap.values());
        threadMessagesJS = new ArrayList<>();
        JSONObject jsonObject = null;
        index = 0;
        for (int p = 0; p < threadMessages.size(); p++) {
            try {
                jsonObject = new JSONObject();
                // Own messages get type 2. In a ministry thread, a message is own when
                // isFromMinistry is not 1; in other threads, it is own when its creator is the
                // signed-in user.
                if (isMinistryThread ? threadMessages.get(p).getIsFromMinistry() != 1 : threadMessages.get(p).getCreator() == userId) {
                    jsonObject.put("type", 2);
                } else {
                    jsonObject.put("type", 1);
                }
                jsonObject.putOpt("chatMessageTime", CommonHelper.getTimestampForEvents(threadMessages.get(p).getCreated()));
                jsonObject.putOpt("chatMessageId", threadMessages.get(p).getLocalId());
                jsonObject.putOpt("chatMessage", threadMessages.get(p));
                Log.d("threadMessage=>","chatMessage"+threadMessages.get(p));
                // A row that throws while being built is skipped, so threadMessagesJS can be
                // shorter than threadMessages.
                threadMessagesJS.add(index, jsonObject);
                idToIndex.put(threadMessages.get(p).getLocalId(), index);
                index++;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }


        // Sorts by chatMessageTime, largest first. With times 100, 300 and 200, the order becomes
        // 300, 200, 100. Equal times, or a row missing its time, compare as 0, and the stable sort
        // keeps their earlier order.
        Collections.sort(threadMessagesJS, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                try {
                    if (o1.getLong("chatMessageTime") > o2.getLong("chatMessageTime")) {
                        return -1;
                    } else if (o1.getLong("chatMessageTime") < o2.getLong("chatMessageTime")) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        // The first loop's idToIndex values were pre-sort positions; this pass overwrites them
        // with sorted positions. With the 300, 200, 100 example, their ids map to 0, 1 and 2.
        if (threadMessagesJS.size() > 0) {
            index = 0;
            for (int p = 0; p < threadMessagesJS.size(); p++) {
                try {
                    idToIndex.put(threadMessagesJS.get(p).getInt("chatMessageId"), index);
                    index++;
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        }
        Log.d(TAG, "HERE => " + threadMessages.size());
        // The adapter is created once; later rebuilds hand it the new list and redraw every row.
        if (messagesAdapter == null) {
            messagesAdapter = new MessagesAdapter(this, threadMessagesJS, isMinistryThread);
            listsView.setAdapter(messagesAdapter);
        } else {
            messagesAdapter.update(threadMessagesJS);
            messagesAdapter.notifyDataSetChanged();
        }
        // 0 keeps the user's scroll position, as used by updateChatStatus; 1 jumps to the newest
        // message at position 0.
        if (isScrollRequired == 1) {
            llm.scrollToPosition(0);
            listsView.scrollToPosition(0);
        }
    }

    /**
     * Fetches the thread's messages from the server on a background thread. ThreadsSync reports on
     * the handler, where 200 reloads from the local store through setData on the UI thread. Any
     * reply dismisses the shared progress dialog; without a network only a toast is shown.
     */
    private void syncData() {
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            ThreadsSync ts = new ThreadsSync(this);
            Handler threadsSyncHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    if (msg.what == 200) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setData();
                            }
                        });
                    }
                }
            };
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        // ThreadsSync gets the paging window (limit 40, offset 0) and the
                        // main-looper handler to report to when finished.
                        ts.getThreadMessages(threadId, limit, offset, threadsSyncHandler);
                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (progress != null) {
                progress.dismiss();
            }
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Trimmed text must be non-empty, so a message of only spaces shows the error dialog and
     * returns false.
     */
    private boolean validate() {
        if (message.getText().toString().trim().equals("")) {
            new AlertDialog.Builder(this).setTitle(getString(R.string.title_dialog_error)).setMessage(getString(R.string.please_enter_message)).
                    setPositiveButton(getString(R.string.dialog_option_close), null).show();
            return false;
        }
        return true;
    }


    @Override
    public void dismissDialog(){
        alert.dismiss();
    }

    /**
     * Posts one message to "message/create". With a currentFile and listner, it posts an uploaded
     * attachment with empty text; otherwise it posts the typed text. The stored copy of the
     * server's reply is added to the list. A listner gets 400 on network failure and 200 after any
     * response, which drives postFiles to the next file.
     */
    private void sendMessageFiles(JsonObject currentFile,Handler listner) {
        int attachmentType= 0 ;
        double attachmentSize = 0.0;
        String attachmentName = "";
        JSONObject requestFP = new JSONObject();
        try {
            if (new NetworkConnectivity(this).isNetworkAvailable()) {
                // currentFile is one uploadFiles entry. Its "file" member is the serialised
                // ChatFiles whose attachmentInfo JSON supplies type, name and size; the other
                // members describe the S3 object.
                if(currentFile != null && listner != null ){
                    ChatFiles currentList = gson.fromJson(currentFile.get("file").getAsString(), ChatFiles.class);
                    requestFP.put("threadId", threadId);
                    requestFP.put("message", "");
                    requestFP.put("appId", Integer.parseInt(getString(R.string.appId)));
                    requestFP.put("sourceType", 1);
                    requestFP.put("inReplyToMessage", replyTo);
                    JSONObject attachmentInfo = new JSONObject(currentList.getAttachmentInfo());
                    // The type, name and size stay 0, "" and 0.0 when the attachment info has no
                    // "attachmentType".
                    if (attachmentInfo.has("attachmentType")) {
                        Log.d(TAG, "run:ATTACHMENTTYPE " + attachmentInfo.getInt("attachmentType") + " " + attachmentInfo.getString("attachmentName"));
                        attachmentType = attachmentInfo.getInt("attachmentType");
                        attachmentName = attachmentInfo.getString("attachmentName");
                        attachmentSize = attachmentInfo.getDouble("attachmentSize");
                    }
                    requestFP.put("attachmentType",attachmentType);
                    requestFP.put("attachmentName",attachmentName);
                    requestFP.put("attachmentSize",attachmentSize);
                    List<JsonObject> filesList = new ArrayList<>();
                    JsonObject obj = new JsonObject();
                    obj.addProperty("path",currentFile.get("path").getAsString());
                    obj.addProperty("name",currentFile.get("name").getAsString());
                    obj.addProperty("extension" ,currentFile.get("extension").getAsString());
                    obj.addProperty("size",  currentFile.get("size").getAsString());
                    filesList.add(obj);
                    // filesStr is a one-element list holding the S3 key path, file name, extension
                    // and size of this single attachment.
                    requestFP.put("filesStr",filesList);
                    Log.d(TAG,"FILES STR => " + gson.toJson(filesList));
                }else {
                    // Text messages send only the trimmed text; no attachment fields are added.
                    requestFP.put("threadId", threadId);
                    requestFP.put("message", message.getText().toString().trim());
                    requestFP.put("appId", Integer.parseInt(getString(R.string.appId)));
                    requestFP.put("sourceType", 1);
                    requestFP.put("inReplyToMessage", replyTo);
                }
                // The send button turns into a spinning indicator and stops taking clicks until
                // the request answers; both callbacks restore it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendChat.setClickable(false);
                        sendChat.setImageDrawable(getResources().getDrawable(R.drawable.spinner_of_dots));
                        sendChat.setColorFilter(Color.parseColor("#FFFFFF"));
                        Animation animation = AnimationUtils.loadAnimation(Conversation.this,R.anim.rotate_anim);
                        animation.setDuration(1000);
                        sendChat.startAnimation(animation);
                    }
                });
                Log.d(TAG,"run:IMAGECHECK IMAGE" + gson.toJson(requestFP));
                // The request runs on OkHttp's threads, so every view change inside the callbacks
                // goes through runOnUiThread.
                dbHelper.formSubmit(this, "message/create", requestFP, "POST").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed request ends the posting loop, because 400 tells
                                // postFiles to clear its queue and close.
                                if (listner != null) {
                                    Message message = listner.obtainMessage();
                                    message.what = 400;
                                    message.sendToTarget();
                                }
                                sendChat.setClickable(true);
                                sendChat.setImageDrawable(getResources().getDrawable(R.drawable.send));
                                sendChat.setColorFilter(Color.parseColor("#FFFFFF"));
                                sendChat.setAnimation(null);
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read once into a string; a second read of an OkHttp body is
                        // not possible, so everything below parses data.
                        String data = response.body().string();
                        response.body().close();
                        Log.d(Conversation.TAG, "SUCCESS");
                        Log.d(Conversation.TAG, "DATA IS HERE " + data);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendChat.setClickable(true);
                                sendChat.setImageDrawable(getResources().getDrawable(R.drawable.send));
                                sendChat.setColorFilter(Color.parseColor("#FFFFFF"));
                                sendChat.setAnimation(null);
                            }
                        });
                        try {
                            JSONObject result = new JSONObject(data);
                            // matches needs the whole status string to equal "success"; any other
                            // status skips storing the message.
                            if (result.getString("status").matches("success")) {
                                List<ThreadMessage> incomingMessages = new ArrayList<>();
                                JSONObject currentMessage = result.getJSONObject("data");
                                call.cancel();
                                ThreadMessage newMessage = new ThreadMessage();

                                newMessage.setId(currentMessage.getInt("id"));
                                newMessage.setMinistryId(currentMessage.getInt("ministryId"));
                                newMessage.setThreadId(currentMessage.getInt("threadId"));

                                if (currentMessage.has("appId") && !currentMessage.isNull("appId")) {
                                    newMessage.setAppId(currentMessage.getInt("appId"));
                                }
                                if (currentMessage.has("sourceType") && !currentMessage.isNull("sourceType")) {
                                    newMessage.setSourceType(currentMessage.getInt("sourceType"));
                                }
                                // Optional fields are copied only when present and not JSON null;
                                // empty strings are treated as absent for message, created,
                                // archivedOn and sourceTypeText.
                                if (currentMessage.has("message") && !currentMessage.isNull("message") && !currentMessage.getString("message").equals("")) {
                                    newMessage.setMessage(currentMessage.getString("message"));
                                }

                                if (currentMessage.has("replyTo") && !currentMessage.isNull("replyTo")) {
                                    newMessage.setReplyTo(currentMessage.getInt("replyTo"));
                                }

                                if (currentMessage.has("attachmentInfo")) {
                                    Log.d(TAG, "onResponse:ATTACHMENT " + currentMessage.getString("attachmentInfo"));
                                    // attachmentInfo arrives as a nested object and is stored as
                                    // its JSON text; a value that is not an object fails
                                    // getJSONObject and the message keeps no attachment.
                                    if (!currentMessage.isNull("attachmentInfo") && !currentMessage.getString("attachmentInfo").equals("") && currentMessage.getString("attachmentInfo") != null) {
                                        try {
                                            JSONObject jsonAttached = currentMessage.getJSONObject("attachmentInfo");
                                            JsonParser parser = new JsonParser();
                                            JsonObject attachment = (JsonObject) parser.parse(jsonAttached.toString());
                                            Log.d(TAG, "onResponse:JSONObjectCHATQUE " + attachment);
                                            jsonAttached.has("path");
                                            newMessage.setAttachment(gson.toJson(attachment, JsonObject.class));
                                        }catch (Exception ignored){
                                            ignored.printStackTrace();
                                        }
                                    }
                                }

                                if (currentMessage.has("creator") && !currentMessage.isNull("creator")) {
                                    newMessage.setCreator(currentMessage.getInt("creator"));
                                }

                                // The nested creatorInfo and attachmentInfo are stored as JSON strings
                                if (currentMessage.has("replyInfo") && !currentMessage.isNull("replyInfo") && !currentMessage.getString("replyInfo").equals("")  && currentMessage.getString("replyInfo") != null) {

                                    String reply="";
                                    try {
                                        JsonParser parser = new JsonParser();
                                        JSONObject replyInfo = currentMessage.getJSONObject("replyInfo");
                                        JSONObject creatorInfo = replyInfo.getJSONObject("creatorInfo");
                                        replyInfo.put("creatorInfo",gson.toJson(creatorInfo));
                                        if(!replyInfo.isNull("attachmentInfo")) {
                                            Log.d("inareplyattachment","aaa");
                                            JsonObject attachmentInfo = (JsonObject) parser.parse(replyInfo.getJSONObject("attachmentInfo").toString());
                                            replyInfo.put("attachmentInfo",gson.toJson(attachmentInfo));
                                        }
                                        reply = gson.toJson(replyInfo);
                                        Log.d(TAG, "replyInfo==>" + reply);
                                    } catch (Exception ignored) {
                                        ignored.printStackTrace();
                                    }
                                    newMessage.setReplyInfo(reply);
                                }



                                if (currentMessage.has("created") && !currentMessage.isNull("created") && !currentMessage.getString("created").equals("")) {
                                    newMessage.setCreated(currentMessage.getString("created"));
                                }
                                if (currentMessage.has("archived") && !currentMessage.isNull("archived")) {
                                    newMessage.setArchived(currentMessage.getInt("archived"));
                                }
                                if (currentMessage.has("archivedOn") && !currentMessage.isNull("archivedOn") && !currentMessage.getString("archivedOn").equals("")) {
                                    newMessage.setArchivedOn(currentMessage.getString("archivedOn"));
                                }
                                if (currentMessage.has("sourceTypeText") && !currentMessage.isNull("sourceTypeText") && !currentMessage.getString("sourceTypeText").equals("")) {
                                    newMessage.setSourceTypeText(currentMessage.getString("sourceTypeText"));
                                }
                                // The stored copy is already confirmed by the server, so it is not
                                // queued, has no failures and counts as not sent by the ministry.
                                newMessage.setIsInQueue(0);
                                newMessage.setFailedCount(0);
                                newMessage.setIsFromMinistry(0);
                                Log.d("tmessageinmesage", "njdn" + newMessage.toString());
                                incomingMessages.add(newMessage);
                                if (incomingMessages.size() > 0) {
                                    // Stored first, so its local row id can key messagesMap and
                                    // idToIndex the same way setData would.
                                    long localId = Database.addThreadMessage(newMessage);
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                Log.d(TAG, "Local Id -> " + localId);
                                                messagesMap.put(localId, newMessage);
                                                idToIndex.put((int) localId, index);
                                                index++;
                                            } catch (Exception ignored) {
                                                ignored.printStackTrace();
                                            }
                                            try {
                                                message.setText("");
                                                updateView(1);
                                                replyContainer.setVisibility(View.GONE);
                                            } catch (Exception ignored) {
                                                ignored.printStackTrace();
                                            }
                                        }
                                    });
                                    // The reply state is cleared on the callback thread right
                                    // after the UI update is posted, so the next message is not
                                    // sent as a reply.
                                    replyInfo = null;
                                    replyTo = 0;
                                }

                                // Keep the locally stored thread's last message in sync
                                try {
                                    // The server's threadInfo refreshes the local thread row's
                                    // last message, its sender and updated time, so thread lists
                                    // show the new message.
                                    if (currentMessage.has("threadInfo")) {
                                        JSONObject currentThread = currentMessage.getJSONObject("threadInfo");

                                        ContentValues values = new ContentValues();
                                        values.put("lastMessage", currentThread.getString("lastMessage"));
                                        values.put("lastMessageUserId", currentThread.getInt("lastMessageUserId"));
                                        values.put("updated", currentThread.getString("updated"));

                                        Database.exeUpdateQuery("threads",
                                                values,
                                                "id = " + currentThread.getInt("id"));
                                    }
                                } catch (Exception excp) {
                                    excp.printStackTrace();
                                }
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                        // The 200 is sent whenever a response arrives, even when the status was
                        // not "success" or parsing threw; postFiles then moves on to the next
                        // file.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listner != null) {
                                    Message message = listner.obtainMessage();
                                    message.what = 200;
                                    message.sendToTarget();
                                }
                            }
                        });
                    }
                });
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Builds a message locally, before any server reply. It gets a temporary id, is queued
     * (isInQueue 1), and carries any attachment from chatFile. It is stored in the Database and
     * shown at once; updateChatStatus can later swap in the server id and clear the queue flag.
     */
    private void sendMessage(ChatFiles chatFile) {
        tempId++;
        ThreadMessage message = new ThreadMessage();
        message.setId(tempId);
        message.setMinistryId(ministryId);
        message.setThreadId(threadId);
        message.setAppId(Integer.parseInt(getString(R.string.appId)));
        message.setSourceType(1);
        message.setMessage(this.message.getText().toString().trim());

        if (chatFile != null) {
            Log.d(TAG,"sendMessage:CHECK " + chatFile.getFileName() + " " + chatFile.getAttachmentInfo() + " " + chatFile.getAttachmentType());
            message.setLocalUrl(chatFile.getFilePath());
            message.setAttachment(chatFile.getAttachmentInfo());
            message.setAttachmentType(chatFile.getAttachmentType());
        }

        message.setCreator(userId);
        message.setIsInQueue(1);
        message.setIsFromMinistry(0);

        try {
            // A reply needs both the target id and the quoted message; the quoted message's fields
            // are frozen into a JSON string so the row can show the quote without another lookup.
            if (replyTo != 0 && replyInfo != null) {
                message.setReplyTo(replyTo);
                JSONObject json = new JSONObject();
                Log.d(TAG + ":REPLY", "REPLY INFO");
                json.put("id", replyInfo.getId());
                json.put("ministryId", replyInfo.getMinistryId());
                json.put("appId", replyInfo.getAppId());
                json.put("threadId", replyInfo.getThreadId());
                json.put("sourceType", replyInfo.getSourceType());
                json.put("isFromMinistry", replyInfo.getIsFromMinistry());
                json.put("message", replyInfo.getMessage());
                // The quote's own replyTo is written empty, so a quote never nests a further
                // quote.
                json.put("replyTo", "");
                json.put("broadcastId", replyInfo.getBroadcastId());
                json.put("broadcastInfo", replyInfo.getBroadcastInfo());
                json.put("creator", replyInfo.getCreator());
                json.put("created", replyInfo.getCreated());
                json.put("archived", replyInfo.getArchived());
                json.put("archivedOn", replyInfo.getArchivedOn());
                json.put("creatorInfo", replyInfo.getCreatorInfo());
                json.put("attachmentInfo", replyInfo.getAttachment());
                Log.d(TAG + ":REPLYIncovo", gson.toJson(json));
                message.setReplyInfo(gson.toJson(json));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Timestamped now in GMT, matching the server's created strings so updateView can sort
        // local and server messages together.
        message.setCreated(CommonHelper.getCurrentDateTimeInGMT());
        message.setSourceTypeText("NOAH");
        Log.d(TAG, "Message::" + gson.toJson(message));
        // The returned local row id keys messagesMap; idToIndex is then rebuilt by the updateView
        // call below.
        long localId = Database.addThreadMessage(message);
        try {
            Log.d(TAG, "Local Id -> " + localId);
            messagesMap.put(localId, message);
            idToIndex.put((int) localId, index);
            index++;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            this.message.setText("");
            updateView(1);
        } catch (Exception exespection) {
            exespection.printStackTrace();
        }
        // The reply state and preview are cleared only after the message is stored, so the quote
        // is captured first.
        replyInfo = null;
        replyTo = 0;
        replyContainer.setVisibility(View.GONE);
    }

    /**
     * Does the same steps as sendMessage; the only difference is that the attachment fields are
     * set before the text.
     */
    private void sendMessageOld(ChatFiles chatFile) {
        tempId++;
        ThreadMessage message = new ThreadMessage();
        message.setId(tempId);
        message.setMinistryId(ministryId);
        message.setThreadId(threadId);
        message.setAppId(Integer.parseInt(getString(R.string.appId)));
        message.setSourceType(1);

        if (chatFile != null) {
            Log.d(TAG,"sendMessage:CHECK " + chatFile.getFileName() + " " + chatFile.getAttachmentInfo() + " " + chatFile.getAttachmentType());
            message.setLocalUrl(chatFile.getFilePath());
            message.setAttachment(chatFile.getAttachmentInfo());
            message.setAttachmentType(chatFile.getAttachmentType());
        }

        message.setMessage(this.message.getText().toString().trim());
        message.setCreator(userId);
        message.setIsInQueue(1);
        message.setIsFromMinistry(0);

        try {
            if (replyTo != 0 && replyInfo != null) {
                message.setReplyTo(replyTo);
                JSONObject json = new JSONObject();
                Log.d(TAG + ":REPLY", "REPLY INFO");
                json.put("id", replyInfo.getId());
                json.put("ministryId", replyInfo.getMinistryId());
                json.put("appId", replyInfo.getAppId());
                json.put("threadId", replyInfo.getThreadId());
                json.put("sourceType", replyInfo.getSourceType());
                json.put("isFromMinistry", replyInfo.getIsFromMinistry());
                json.put("message", replyInfo.getMessage());
                json.put("replyTo", "");
                json.put("broadcastId", replyInfo.getBroadcastId());
                json.put("broadcastInfo", replyInfo.getBroadcastInfo());
                json.put("creator", replyInfo.getCreator());
                json.put("created", replyInfo.getCreated());
                json.put("archived", replyInfo.getArchived());
                json.put("archivedOn", replyInfo.getArchivedOn());
                json.put("creatorInfo", replyInfo.getCreatorInfo());
                json.put("attachmentInfo", replyInfo.getAttachment());
                Log.d(TAG + ":REPLYIncovo", gson.toJson(json));
                message.setReplyInfo(gson.toJson(json));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        message.setCreated(CommonHelper.getCurrentDateTimeInGMT());
        message.setSourceTypeText("NOAH");
        Log.d(TAG, "Message::" + gson.toJson(message));
        long localId = Database.addThreadMessage(message);
        try {
            Log.d(TAG, "Local Id -> " + localId);
            messagesMap.put(localId, message);
            idToIndex.put((int) localId, index);
            index++;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            this.message.setText("");
            updateView(1);
        } catch (Exception exespection) {
            exespection.printStackTrace();
        }
        replyInfo = null;
        replyTo = 0;
        replyContainer.setVisibility(View.GONE);
    }

    /**
     * Adds a message delivered from outside the screen. Work is posted to the UI thread because
     * callers may be on a background thread. The message is keyed by its local id, so a repeat
     * delivery replaces the earlier entry rather than adding a row.
     */
    public void addItem(final ThreadMessage incomingMessage) {
        runOnUiThread(new Runnable() {
            public void run() {
                messagesMap.put((long) incomingMessage.getLocalId(), incomingMessage);
                idToIndex.put(incomingMessage.getLocalId(), index);
                index++;
                updateView(1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        Log.d("RESULCODE",": " + resultCode + " " + requestCode);
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case GIF_PERMISSIONS_LINK:
                if (resultCode == Activity.RESULT_OK) {
                    String path = imageReturnedIntent.getStringExtra("gifUrl");
                    Log.d(TAG,"onActivityResult: GIF_PERMISSIONS_LINK" + path);

                    // An indeterminate, cancellable dialog stays up while DownloadingTask fetches
                    // the GIF; the task's onPostExecute dismisses it.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(new androidx.appcompat.view.ContextThemeWrapper(this, R.style.AppTheme));
                    builder.title("Loading...");
                    builder.progress(true, 0);
                    builder.cancelable(true);
                    builder.progressIndeterminateStyle(true);
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            progress.dismiss();
                        }
                    });

                    builder.negativeText("Cancel");
                    builder.negativeColor(Color.RED);
                    progress = builder.show();

                    // Passing 1 prefixes the saved file name with a timestamp, so repeated
                    // downloads of the same GIF get separate files.
                    new Conversation.DownloadingTask(path,1).execute();
                }
                break;

            case PDF_SELECTOR_CODE:
                String displayName = null;
                long mSize = 0;

                if (resultCode != RESULT_OK ) {
                    return;
                }else{
                    Uri uri = imageReturnedIntent.getData();
                    String path = uri.toString();
                    File file = new File(path);
                    String absolutePathPDF = file.getAbsolutePath();

                    if (path.startsWith("content://")) {
                        Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query(uri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                mSize = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else if (path.startsWith("file://")) {
                        displayName = file.getName();
                    }

                    // CommonHelper.getPath turns the picked URI into a file path that the S3
                    // upload can read, using the display name found above.
                    String pdfPath = CommonHelper.getPath(this,uri,displayName);
                    Log.d(TAG+"::PDF::","DISPLAY PATH => "+pdfPath);
                    Log.d(TAG+"::PDF::","DISPLAY NAME => "+displayName);
                    File pdfFile = new File(pdfPath);

                    ChatFiles currentUrl = new ChatFiles();
                    Log.d(TAG+"::PDF::", "onActivityResult:URLIMAGE " + pdfFile.getAbsolutePath());
                    currentUrl.setFilePath(pdfFile.getAbsolutePath());
                    currentUrl.setFileName(displayName);
                    // attachmentType 2 marks a PDF here; 1 is a photo and 4 a downloaded GIF in
                    // the other result paths.
                    currentUrl.setAttachmentType(2);
                    currentUrl.setSize(mSize);

                    JsonObject parameters = new JsonObject();
                    try {
                        parameters.addProperty("attachmentType", currentUrl.getAttachmentType());
                        parameters.addProperty("attachmentName", currentUrl.getFileName());
                        parameters.addProperty("attachmentSize", currentUrl.getSize());
                        Log.d(TAG+"::PDF::", " : " + parameters.toString());
                    }catch (Exception error){
                        error.printStackTrace();
                    }
                    // attachmentInfo is the JSON string that sendMessageFiles later reads back for
                    // attachmentType, attachmentName and attachmentSize.
                    currentUrl.setAttachmentInfo(parameters.toString());
                    files.add(currentUrl);
                }
                // The queue dialog reopens so the user can add more or start the upload.
                getUploadDialog();
                break;

            // Same as the PDF case, except that the name comes from the URI path itself; the
            // provider lookup's results are not kept.
            case 999:
                if (resultCode != RESULT_OK) {
                    return;
                }else{
                        Uri uri = imageReturnedIntent.getData();
                        String path = uri.toString();
                        File file = new File(path);
                        String absolutePathPDF = file.getAbsolutePath();

                        if (path.startsWith("content://")) {
                            Cursor cursor = null;
                            try {
                                cursor = getContentResolver().query(uri, null, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                }
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        } else if (path.startsWith("file://")) {
                            file.getName();
                        }

                    ChatFiles currentUrl = new ChatFiles();
                    Log.d(TAG, "onActivityResult:URLIMAGE " + file.getAbsolutePath());
                    currentUrl.setFilePath(file.getAbsolutePath());
                    currentUrl.setFileName(file.getName());
                    currentUrl.setAttachmentType(2);
                    currentUrl.setSize(file.getTotalSpace());

                    JsonObject parameters = new JsonObject();
                    try {
                        parameters.addProperty("attachmentType", currentUrl.getAttachmentType());
                        parameters.addProperty("attachmentName", currentUrl.getFileName());
                        parameters.addProperty("attachmentSize", currentUrl.getSize());
                        Log.d("PARAM ", " : " + parameters.toString());
                    }catch (Exception error){
                        error.printStackTrace();
                    }
                    currentUrl.setAttachmentInfo(parameters.toString());

                    files.add(currentUrl);
                }
                getUploadDialog();
                break;

            default:
                // Every other code belongs to the image flow: picking or capturing produces a crop
                // request, and the crop result produces a queued photo.
                if(resultCode != RESULT_OK) {
                    Log.d("INSIDE Not OK", "");
                } else {
                    Log.d("INSIDE OK", "");
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds, decodeFile below fills only outWidth and outHeight
                    // without loading pixels; those sizes drive the scaling decision.
                    options.inJustDecodeBounds = true;

                    CropImage.ActivityBuilder _cropImageDialog = null;
                    switch (requestCode) {
                        case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                            Log.d("INSIDE PICK_IMAGE_", "CHOOSER_REQUEST_CODE");
                            Log.d("REQUESTCODEISTHIS1",": "  + requestCode);
                            Uri imageUri = CropImage.getPickImageResultUri(this, imageReturnedIntent);
                            // A chosen gallery image opens in the cropper with a minimum crop of
                            // 200 by 200 pixels.
                            _cropImageDialog = CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.ON).setMinCropResultSize(200, 200);
                            break;
                        case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                            Log.d("INSIDE CROP_IMAGE_", "ACTIVITY_REQUEST_CODE");
                            Log.d("REQUESTCODEISTHIS2",": "  + requestCode);

                            CropImageView.CropResult cropImageResult = CropImage.getActivityResult(imageReturnedIntent);
                            // Any crop result other than the error code is treated as success and
                            // read from the crop result's URI.
                            if(resultCode != CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                                Log.d("INSIDE IF CROP_IMAGE_", "ACTIVITY_RESULT_ERROR_CODE");

                                Uri resultUri = cropImageResult.getUri();
                                Log.d(TAG,"onActivityResult:" + resultUri);
                                File mainFile = new File(resultUri.getPath());

                                // checkImageRotation returns the bitmap for the cropped file, and
                                // it is this bitmap that gets scaled and compressed.
                                Bitmap bitmap = CommonHelper.checkImageRotation(this, mainFile.getAbsolutePath());
                                BitmapFactory.decodeFile(mainFile.getAbsolutePath(), options);
                                int imageHeight = options.outHeight;
                                int imageWidth = options.outWidth;
                                newFile = null;
                                ByteArrayOutputStream recentImageData = new ByteArrayOutputStream();
                                // Only width triggers scaling. A 3000x2000 image gives ratioW
                                // 1024/3000 ≈ 0.341 and ratioH 1024/2000 = 0.512; the smaller
                                // ratio wins, so it becomes 1024x682.
                                if (imageWidth > resizeWidth) {
                                    double ratioW = (double) resizeWidth / (double) imageWidth;
                                    double ratioH = (double) resizeHeight / (double) imageHeight;
                                    double finalRatio = ratioW <= ratioH ? ratioW : ratioH;
                                    bitmap = ImageResizer.resize(
                                            bitmap,
                                            (int) ((double) imageWidth * finalRatio),
                                            (int) ((double) imageHeight * finalRatio),
                                            ResizeMode.FIT_TO_WIDTH);
                                }
                                // JPEG at quality 90 is written into memory first, so it can go
                                // either to a fresh cache file or back over the cropped file.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, recentImageData);
                                try {
                                    newFile = createImageFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // When the cache file cannot be created, the compressed data
                                // overwrites the cropped file itself.
                                if(newFile == null){
                                    newFile  = mainFile;
                                }
                                try (FileOutputStream imageOut = new FileOutputStream(newFile.getAbsolutePath())) {
                                    recentImageData.writeTo(imageOut);
                                    // The cropper's own output is deleted only when the data went
                                    // to a separate file, so the sole copy is never removed.
                                    if (!newFile.equals(mainFile)) {
                                        mainFile.delete();
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if(newFile!=null) {
                                    ChatFiles currentUrl = new ChatFiles();
                                    Log.d(TAG, "onActivityResult:URLIMAGE " + newFile.getAbsolutePath());
                                    currentUrl.setFilePath(newFile.getAbsolutePath());
                                    currentUrl.setFileName(newFile.getName());
                                    // Type 1 marks a photo attachment; its size is the compressed
                                    // file's length on disk.
                                    currentUrl.setAttachmentType(1);
                                    currentUrl.setSize(newFile.length());

                                    JsonObject parameters = new JsonObject();
                                    try {
                                        parameters.addProperty("attachmentType", currentUrl.getAttachmentType());
                                        parameters.addProperty("attachmentName", currentUrl.getFileName());
                                        parameters.addProperty("attachmentSize", currentUrl.getSize());
                                        Log.d("PARAM ", " : " + parameters.toString());
                                    }catch (Exception error){
                                        error.printStackTrace();
                                    }
                                    currentUrl.setAttachmentInfo(parameters.toString());
                                    Log.d(TAG,"onActivityResult:SIZE "+newFile.length());
                                    // The limit applies to the compressed file; for example, a
                                    // 12,000,000-byte result exceeds 10,240,000, so the picker
                                    // reopens and nothing is queued.
                                    if(newFile.length()>SIZE_LIMIT){
                                        Toast.makeText(this, "Please Select File Below 10 MB", Toast.LENGTH_LONG).show();
                                        openTypeSelector();
                                    } else{
                                        files.add(currentUrl);
                                        getUploadDialog();
                                    }
                                }
                                Log.d(TAG,gson.toJson(newFile));
                                Log.d(TAG, "PHOTOISCOMING==>" + newFile.getAbsolutePath());
                            } else if(resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                                Log.d("INSIDE else CROP_IMAGE_", "ACTIVITY_RESULT_ERROR_CODE");
                                cropImageResult.getError();
                            }
                            break;
                        // Result of the camera capture started by uploadPhoto; the photo is read
                        // back from currentPhotoPath and cropped with a minimum of 400 by 225.
                        case 20214:
                            Uri photoUri = Uri.parse("file://" + new File(currentPhotoPath).getAbsolutePath());
                            _cropImageDialog = CropImage.activity(photoUri).setGuidelines(CropImageView.Guidelines.ON).setMinCropResultSize(400, 225);
                            break;
                        // This works like the image chooser case but with a 400x225 minimum crop.
                        case 20215:
                            Log.d(TAG,"MULTIPLE_PERMISSIONS_PHOTO");
                            Uri imageUriChat = CropImage.getPickImageResultUri(this, imageReturnedIntent);
                            _cropImageDialog = CropImage.activity(imageUriChat).setGuidelines(CropImageView.Guidelines.ON).setMinCropResultSize(400, 225);
                            break;
                        default:
                            break;
                    }

                    // All cropper launches share these settings: a free rectangle with no
                    // auto-zoom. The result comes back to the crop case above.
                    if(_cropImageDialog != null) {
                        _cropImageDialog.setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setAutoZoomEnabled(false)
                                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                                .setFixAspectRatio(false)
                                .start(this);
                    }
                }
                break;
        }

    }


    /**
     * Makes an empty .jpeg file in the app cache named "NOAH_" plus the current time;
     * createTempFile adds a unique part, so two photos in the same second do not clash.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "NOAH_" + timeStamp;
        File storageDir = this.getCacheDir();
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpeg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void reply(int id, ThreadMessage answer, boolean isReplyAvailable, boolean isSourceTypePDFImageText) {
        Log.d(TAG, "Id::" + id);
        Log.d(TAG, "Id::" + answer);
        Log.d(TAG, "reply:REPLYATTACHMENTINFO " + answer.toString() + "*");
        // A message without an attachment parses to null, which makes showReplyContainer hide both
        // attachment previews.
        JsonObject parser = gson.fromJson(answer.getAttachment(),JsonObject.class);
        replyTo = id;
        replyInfo = answer;
        if (isReplyAvailable) {
            showReplyContainer(parser);
            replyContainer.setVisibility(View.VISIBLE);
            replyName.setText(threadInfo.getName());
            replyMessageValue.setText(answer.getMessage());
        }

        if (isSourceTypePDFImageText){
            showReplyContainer(parser);
            try {
                // creatorInfo is a JSON string; if it is missing or has no name, the name field is
                // left empty.
                JsonObject replyCreator = gson.fromJson(answer.getCreatorInfo(), JsonObject.class);
                replyName.setText(replyCreator.get("name").getAsString());
            } catch (Exception ignored) {
                replyName.setText("");
                ignored.printStackTrace();
            }
            replyContainer.setVisibility(View.VISIBLE);
            JSONObject currentCreatorInfoObj = gson.fromJson(answer.getCreatorInfo(), JSONObject.class);
            try{
                if (currentCreatorInfoObj.has("name") && !currentCreatorInfoObj.getString("name").equals("")) {
                    replyName.setText(currentCreatorInfoObj.getString("name"));
                }
            }catch (Exception ignored){
                ignored.printStackTrace();
            }
            replyMessageValue.setText(answer.getMessage());
        }
    }

    /**
     * Shows the reply preview's attachment. Type 1 loads the image from the "path" URL with Glide,
     * and type 2 shows a PDF row whose size is attachmentSize divided by 1000. For example, 250000
     * shows "250.0 KB". Any other type leaves both previews as they were.
     */
    private void showReplyContainer(JsonObject attachmentInfo) {
        if(attachmentInfo != null) {
            if(attachmentInfo.get("attachmentType").getAsInt() == 1) {
                pdfContainer.setVisibility(View.GONE);
                broadcastImageContainer.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_gallery);
                options.apply(RequestOptions.noTransformation());
                options.error(R.drawable.ic_gallery);
                Glide.with(this)
                        .setDefaultRequestOptions(options)
                        .load(attachmentInfo.get("path").getAsString())
                        .into(broadcastImage);
            } else if(2 == attachmentInfo.get("attachmentType").getAsInt()){
                    broadcastImageContainer.setVisibility(View.GONE);
                    pdfContainer.setVisibility(View.VISIBLE);
                    double fileSize = (attachmentInfo.get("attachmentSize").getAsDouble() / 1000);
                    pdfImage.setImageDrawable(getResources().getDrawable(R.drawable.pdf));
                    pdfFileName.setText(attachmentInfo.get("attachmentName").getAsString());
                    pdfFileSize.setText(fileSize + " KB");
            }
        } else {
            broadcastImageContainer.setVisibility(View.GONE);
            pdfContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a status change to a shown message, keyed by its local id: the queue flag, plus the
     * server id when serverId is non-zero. When idToIndex has a row, only that JSON row is patched
     * and the adapter redrawn; otherwise the whole list is rebuilt without scrolling. View work is
     * posted to the UI thread, so callers may be on any thread.
     */
    public void updateChatStatus(final int id, final int inQueue, int serverId) {
        Log.d(TAG, "Local Chat Id in update Chat Status => " + id);
        if (messagesMap != null) {
            Log.d(TAG, "STEP 1 => " + id);
            if (messagesMap.size() > 0) {
                Log.d(TAG, "STEP 2 => " + id);
                Log.d(TAG, gson.toJson(messagesMap.get((long) id)));
                if (messagesMap.containsKey((long) id)) {
                    Log.d(TAG, "STEP 3 => " + id);
                    final ThreadMessage currentMessage = messagesMap.get((long) id);
                    currentMessage.setIsInQueue(inQueue);
                    // 0 means no server id is known yet, so the temporary id is kept.
                    if (serverId != 0) {
                        currentMessage.setId(serverId);
                    }
                    messagesMap.put((long) id, currentMessage);

                    boolean isChanged = false;
                    threadMessages = Arrays.asList(messagesMap.values().toArray(new ThreadMessage[0]));
                    threadMessages = cleanList(threadMessages);
                    Log.d(TAG, "ID TO INDEX");
                    Log.d(TAG, gson.toJson(idToIndex));
                    if (idToIndex.get(id) != null) {
                        Log.d(TAG, "STEP 4 => " + id);
                        // The row is found through idToIndex, which updateView keeps in step with
                        // the sorted order; the same ThreadMessage object is put back into that
                        // row so the adapter sees the new status.
                        if (threadMessagesJS.get(idToIndex.get(id)) != null) {
                            Log.d(TAG, "STEP 5 => " + id);
                            try {
                                Log.d(TAG, "STEP 6 => " + id);
                                JSONObject job = threadMessagesJS.get(idToIndex.get(id));
                                job.putOpt("chatMessage", currentMessage);
                                isChanged = true;
                                Log.d(TAG, gson.toJson(job));
                                Log.d(TAG, "INDEX FOR => " + id + " |||| " + idToIndex.get(id));
                                threadMessagesJS.set(idToIndex.get(id), job);

                                threadMessagesJS = cleanListJSON(threadMessagesJS);
                                Log.d(TAG, "SIZE => " + threadMessagesJS.size());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        messagesAdapter.setData(threadMessagesJS);
                                        messagesAdapter.notifyDataSetChanged();
                                    }
                                });
                            } catch (Exception e) {
                                Log.d(TAG, "STEP 6 ERROR => " + id);
                                e.printStackTrace();
                            }
                        }
                    }
                    if (!isChanged) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateView(0);
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Posts every uploaded file in uploadFiles as its own message, one at a time, behind a dialog
     * that cannot be cancelled. The first post starts from a background task. Each reply to
     * postHandler moves currentPostingPosition on; when it reaches the list size, the queue is
     * cleared and the dialog closes.
     */
    private void postFiles(){
        Log.d(TAG,"postFiles");
        Log.d(TAG, gson.toJson(uploadFiles));
        currentPostingPosition = 0;
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            View uploadFileProgressView = getLayoutInflater().inflate(R.layout.file_upload_progress_layout, null);
            final TextView filesIndicator = (TextView) uploadFileProgressView.findViewById(R.id.uploads_header);
            filesIndicator.setVisibility(View.VISIBLE);
            final TextView fileIndicator = (TextView) uploadFileProgressView.findViewById(R.id.uploads_indicator);
            // Only the header line is used while posting; the per-file progress views from the
            // shared layout stay hidden.
            fileIndicator.setVisibility(View.GONE);
            final TextView progressValues = (TextView) uploadFileProgressView.findViewById(R.id.progress_values);
            progressValues.setVisibility(View.GONE);
            final ProgressBar progressBar = (ProgressBar) uploadFileProgressView.findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.GONE);
            final TextView processPercent = (TextView) uploadFileProgressView.findViewById(R.id.process_percent);
            processPercent.setVisibility(View.GONE);

            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            builder.customView(uploadFileProgressView, true);
            builder.cancelable(false);

            final MaterialDialog postingFileDialog = builder.build();
            // An empty list shows no dialog and sends nothing.
            if(uploadFiles.size() > 0){
                postingFileDialog.show();
                postHandler  = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        // The position advances before any check. With three files, replies move
                        // it 1, 2, 3, and the third reply equals the size and ends the loop before
                        // its status is looked at.
                        currentPostingPosition ++;
                        Log.d(TAG + "MULTI", "POSITION => " + currentPostingPosition);
                        if(uploadFiles.size() == currentPostingPosition ) {
                            uploadFiles = new ArrayList<>();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    postingFileDialog.dismiss();
                                    Log.d(TAG, "Calling :PostImage ");
                                }
                            });
                        }else if (msg.what == 200) {
                            // Success case
                            // any operation related to UI shall be done through this UI thread
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        filesIndicator.setText("Posting " + (currentPostingPosition + 1) + " out of " + uploadFiles.size() + " file(s)...");
                                    }
                                });
                                // A 200 posts the next descriptor with this same handler, so each
                                // reply triggers exactly one more post until the list is done.
                                if (uploadFiles.get(currentPostingPosition) != null) {
                                    sendMessageFiles(uploadFiles.get(currentPostingPosition), postHandler);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else if(msg.what == 400 || msg.what == 401){
                            uploadFiles = new ArrayList<>();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    postingFileDialog.dismiss();
                                }
                            });
                        }
                    }
                };
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG + ":MULTI", "STEP 3");
                        try {
                            Log.d(TAG + ":MULTI", "STEP 4 => " + currentPostingPosition);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    filesIndicator.setText("Posting " + (currentPostingPosition + 1) + " out of " + uploadFiles.size() + " file(s)...");
                                }
                            });
                            // Posts the first descriptor; every later post is started from the
                            // handler.
                            sendMessageFiles(uploadFiles.get(currentPostingPosition), postHandler);
                        } catch (Exception e) {
                            Log.d(TAG + ":MULTI", "STEP E 1");
                            Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonHelper.showErrorPopup(Conversation.this, "Something went wrong! Please try again");
                                    postingFileDialog.dismiss();
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Uploads each queued file in files to S3 one after another, behind a dialog that cannot be
     * cancelled. uploadHandler advances currentUploadingPosition after each transfer. Once every
     * file is done, the queue is cleared and postFiles posts what was uploaded. A failure clears
     * the queue and posts only the files that already finished.
     */
    private void uploadSequential(){
        currentUploadingPosition = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built on the UI thread, so this method can be called from a
                // background callback such as DownloadingTask or a dialog button.
                if (new NetworkConnectivity(Conversation.this).isNetworkAvailable()) {
                    View uploadFileProgressView = getLayoutInflater().inflate(R.layout.file_upload_progress_layout, null);
                    final TextView filesIndicator = (TextView) uploadFileProgressView.findViewById(R.id.uploads_header);

                    MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(Conversation.this, R.style.AppTheme));
                    builder.customView(uploadFileProgressView, true);
                    builder.cancelable(false);
                    final MaterialDialog uploadingFileDialog = builder.build();

                    if(files.size() > 0){
                        uploadingFileDialog.show();
                        uploadHandler  = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                currentUploadingPosition ++;
                                Log.d(TAG+"MULTI", "POSITION => " + currentUploadingPosition);
                                // Checked before the status, so a failure on the last file still
                                // ends here and posts all files that succeeded.
                                if(files.size() == currentUploadingPosition ){
                                    files = new ArrayList<>();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadingFileDialog.dismiss();
                                            Log.d(TAG,"Calling :PostImage ");
                                            postFiles();
                                        }
                                    });
                                } else if (msg.what == 200) {
                                    // Success case
                                    // any operation related to UI shall be done through this UI thread
                                    try {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + files.size() + " file(s)...");
                                            }
                                        });
                                        // The next file uses the same dialog, progress view and
                                        // handler, so the progress bar restarts for each file.
                                        if(files.get(currentUploadingPosition) != null){
                                            File file = new File(files.get(currentUploadingPosition).getFilePath());
                                            uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog,file.getName(),uploadFileProgressView, files.get(currentUploadingPosition));
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else if(msg.what == 400 || msg.what == 401){
                                    files = new ArrayList<>();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadingFileDialog.dismiss();
                                            if(uploadFiles.size() > 0) {
                                                postFiles();
                                            }
                                        }
                                    });
                                }
                            }
                        };
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG + ":MULTI", "STEP 3");
                                try {
                                    Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                                    // The first file is started from a background thread; every
                                    // later one is started from the handler after its predecessor
                                    // reports.
                                    File file = new File(files.get(currentUploadingPosition).getFilePath());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + files.size() + " file(s)...");
                                        }
                                    });
                                    uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog,file.getName(), uploadFileProgressView, files.get(currentUploadingPosition));
                                } catch (Exception e) {
                                    Log.d(TAG + ":MULTI", "STEP E 1");
                                    Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonHelper.showErrorPopup(Conversation.this, "Something went wrong! Please try again");
                                            uploadingFileDialog.dismiss();
                                        }
                                    });
                                }
                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * Uploads one file to the bucket under a fresh key and reports on newHandler: 200 after the
     * descriptor is added to uploadFiles, or 401 on failure or error. Progress goes into the
     * dialog's bar and labels. The descriptor's "path" is the S3 key that sendMessageFiles later
     * sends to the server.
     */
    public void uploadFileToS3(final String path, final Handler newHandler, final MaterialDialog uploadingFileDialog, final String fileName, View uploadFileProgressView, final ChatFiles chatFile) {
        String keyParam = "chatAttachment/" + sharedPreferences.getInt("MID", 0) + "/" + CommonHelper.md5("" + new Date().getTime()) + "/" + fileName;
        final TextView fileIndicator = (TextView) uploadFileProgressView.findViewById(R.id.uploads_indicator);
        final TextView progressValues = (TextView) uploadFileProgressView.findViewById(R.id.progress_values);
        final ProgressBar progressBar = (ProgressBar) uploadFileProgressView.findViewById(R.id.progress_bar);
        final TextView processPercent = (TextView) uploadFileProgressView.findViewById(R.id.process_percent);

        // The progress views are reset before the transfer starts, because the same view is reused
        // for every file in the batch.
        runOnUiThread(() -> {
            progressBar.setProgress(0);
            processPercent.setText("");
            progressValues.setText("Initializing upload...");

            fileIndicator.setText("Uploading " + fileName);
        });

        //Initializing aws connection
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // Up to three retries, 501-second connect and socket timeouts, and HTTPS only. The client
        // uses us-east-1 with transfer acceleration, and CommonHelper.useS3Endpoint may then set
        // the endpoint.
        clientConfiguration.setMaxErrorRetry(3);
        clientConfiguration.setConnectionTimeout(501000); // 501 seconds
        clientConfiguration.setSocketTimeout(501000); // in milliseconds
        clientConfiguration.setProtocol(Protocol.HTTPS);
        Log.d(TAG + "S3UP", keyParam);
        Log.d(TAG + "S3UP", bucketName);
        AmazonS3Client s3 = new AmazonS3Client(credentialsProvider,
                Region.getRegion(Regions.fromName("us-east-1")),
                clientConfiguration);
        s3.setRegion(Region.getRegion(Regions.fromName("us-east-1")));
        S3ClientOptions clientOptions = S3ClientOptions.builder().setAccelerateModeEnabled(true).build();
        s3.setS3ClientOptions(clientOptions);
        CommonHelper.useS3Endpoint(this, s3);
        // TransferUtility runs the upload in the background and reports through the listener
        // below; the observer returned by upload is how that listener is attached.
        TransferUtility transferUtility = new TransferUtility(s3, getApplicationContext());

        TransferObserver uploadObserver =
                transferUtility.upload(bucketName, keyParam, new File(path));

        // TransferUtility needs this network-loss handler created so transfers can pause and
        // resume when connectivity changes.
        TransferNetworkLossHandler.getInstance(getApplicationContext());

        uploadObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED and FAILED are acted on; other states, such as in-progress or
                // paused, send nothing, so the loop waits.
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject params = new JsonObject();
                    File fileObj = new File(path);
                    params.addProperty("path", keyParam);
                    params.addProperty("name", fileObj.getName());
                    params.addProperty("extension", CommonHelper.getExtensionFromName(fileName));
                    // The size reported to the server is the file's byte length on disk at
                    // completion.
                    params.addProperty("size", fileObj.length());
                    params.addProperty("file", gson.toJson(chatFile));
                    // The descriptor is added before the 200 is sent, so by the time the handler
                    // moves on, postFiles will find it in uploadFiles.
                    uploadFiles.add(params);
                    Log.d(TAG,"onStateChanged: " + gson.toJson(uploadFiles));
                    Message completeMessage = newHandler.obtainMessage();
                    completeMessage.what = 200;
                    completeMessage.sendToTarget();
                } else if (state.equals(TransferState.FAILED)) {
                    Message completeMessage = newHandler.obtainMessage();
                    completeMessage.what = 401;
                    completeMessage.sendToTarget();
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", ex.getMessage());
                ex.printStackTrace();
                // An error also sends 401, which ends the upload loop the same way as a FAILED
                // state.
                Message completeMessage = newHandler.obtainMessage();
                completeMessage.what = 401;
                completeMessage.sendToTarget();
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);

                // Floating-point division gives the fraction done. 512000 of 2048000 bytes is
                // 25.0; it is rounded and shown as "25.0%", and the bar gets 25.
                final float percentage = (float) bytesCurrent / bytesTotal * 100;
                Log.d(TAG + "S3UP", "DIVISION => " + (float) (bytesCurrent / bytesTotal));

                Log.d(TAG + "S3UP", "onProgressChanged => " + percentage);
                float roundPercent = Math.round(percentage);

                progressValues.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) roundPercent);
                processPercent.setText(roundPercent + "%");
            }
        });
    }

    /**
     * Image loader for the full-screen viewer, passed in as Conversation.this::openImage. It fills
     * the given view with the image at the ChatImage's URL, fitted and centred, with a placeholder
     * while loading or on error.
     */
    public void openImage(final ImageView view, final ChatImage chatImage) {
        Log.d(TAG,"openImage: ");
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.image_placeholder_img);
        options.apply(RequestOptions.fitCenterTransform());
        options.error(R.drawable.image_placeholder_img);
        Glide.with(this)
                .setDefaultRequestOptions(options)
                .load(chatImage.getUrl())
                .apply(RequestOptions.fitCenterTransform())
                .into(view);
    }

    @Override
    public void openImage(final ChatImage postImage,int correctPosition) {
        final List<ChatImage> galleryItems = new ArrayList<>();
        galleryItems.add(postImage);
        Bundle bundle = new Bundle();
        bundle.putSerializable("images", (Serializable) galleryItems);
        bundle.putInt("position", 0);
        bundle.putInt("type", 2);
        LayoutInflater inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View view = inflater.inflate(R.layout.fragment_noahphotos_view, null);
        lblCount = view.findViewById(R.id.lbl_count);
        lblTitle = view.findViewById(R.id.title);
        lblDate = view.findViewById(R.id.date);
        header = view.findViewById(R.id.view_pager_header);
        footer = view.findViewById(R.id.view_pager_footer);
        close = view.findViewById(R.id.close);

        share = view.findViewById(R.id.share);
        locationContainer = view.findViewById(R.id.location_container);
        locationStr = view.findViewById(R.id.location_str);
        locationContainer.setVisibility(View.GONE);
        this.correctPosition = correctPosition;


        lblCount.setText("");
        ChatImage chatImage =   galleryItems.get(correctPosition);
        lblTitle.setText(chatImage.getCaption());
        lblDate.setText("");

        StfalconImageViewer.Builder<ChatImage> chatImageImageViewerBuilder = new StfalconImageViewer.Builder<>(Conversation.this, galleryItems, Conversation.this::openImage);
        chatImageImageViewerBuilder.withOverlayView(view);
        chatImageImageViewerBuilder.withStartPosition(correctPosition);
        chatImageImageViewerBuilder.allowZooming(true);
        chatImageImageViewerBuilder.allowSwipeToDismiss(true);
        chatImageImageViewerBuilder.withImageChangeListener(new com.stfalcon.imageviewer.listeners.OnImageChangeListener() {
            @Override public void onImageChange(int position) {
                // Keeps correctPosition and the caption in step when the viewer changes image.
                Conversation.this.correctPosition = position;
                lblCount.setText("");
                ChatImage chatImage =  galleryItems.get(position);
                lblTitle.setText(chatImage.getCaption());
                lblDate.setText("");

            }
        });

        st = chatImageImageViewerBuilder.show();

        // The overlay must be detached from its parent before the viewer closes, because the same
        // view is attached inside the viewer's window.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                ((ViewGroup) view.getParent()).removeView(view);
                st.close();
            }
        });
    }

    @Override
    public void openVideo(JSONObject postVideo) {
        try{
            Log.d(TAG,"openVideo: " + postVideo.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(postVideo.getString("videoUrl")));
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts the camera flow once the camera and storage permissions are held. The target file's
     * path is kept for request code 20214, where the shot is cropped. Without the permissions,
     * multiProcess asks for them and onRequestPermissionsResult starts the camera after a grant.
     */
    private void uploadPhoto() {
        String permissions[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission checkPermission = new CheckPermission(Conversation.this, MULTIPLE_PERMISSIONS_PHOTO);
        checkPermission.multiProcess(permissions);
        boolean granted = checkPermission.hasPermissions(this, permissions);
        if (granted) {
            try {
                File photoFile = CommonHelper.createImageFile(this,"CHAT");
                CommonHelper.uploadPhoto(this, photoFile);
                // Saved after the camera launch so that, when the result returns, onActivityResult
                // can find the photo.
                currentPhotoPath = photoFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            if(checkPermission.isDNDOn()){
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
                    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonHelper.openAppSettingsPage(Conversation.this);
                        }
                    };
                }
            }
        }
    }

    /**
     * Lets code holding this instance check whether the screen is in the foreground.
     */
    public boolean isConversationViewActive() {
        return isActiveActivity;
    }

    /**
     * Downloads a chosen GIF into the app's files directory on a background thread. It queues the
     * result in files as attachment type 4, then starts the upload chain from onPostExecute on the
     * UI thread.
     */
    private class DownloadingTask extends AsyncTask<Void, Integer, Void> {
        URL fileUri;
        String urlPhoto = "";
        String photoUrl = "";
        String downloadFileName = "";

        String fileName;

        /**
         * The saved name is the URL path's last segment. With photofile 1, it is prefixed by the
         * current time in seconds, e.g. time 1234 and path "/a/b.gif" give "1234b.gif".
         */
        public DownloadingTask(String photoUrl, int photofile) {
            this.photoUrl = photoUrl;

            String imagefile = "";
            Uri uri = Uri.parse(photoUrl);
            Log.d(Conversation.TAG, uri.getPath());
            String uriPath = uri.getPath();
            downloadFileName = uriPath.substring(uriPath.lastIndexOf("/") + 1);
            Long tsLong = System.currentTimeMillis() / 1000;
            String ts = tsLong.toString();
            imagefile = uriPath.substring(uriPath.lastIndexOf("/") + 1);

            fileName = imagefile;
            if (photofile == 1) {
                fileName = ts + imagefile;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }


        @Override
        protected Void doInBackground(Void... arg0) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(photoUrl); //Create Download URl
                c = (HttpURLConnection) url.openConnection();//Open Url Connection
                c.setRequestMethod("GET"); //Set Request Method to "GET" since we are grtting data
                c.connect();//connect the URL Connection
                // The length can be -1 when the server sends none, in which case progress is not
                // published.
                int fileLength = c.getContentLength();

                //If Connection response is not OK then show Logs
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());
                }
                Log.d(TAG, "doInBackground: " + urlPhoto);
                // The app's private files directory normally already exists; it is created only if
                // missing.
                apkStorage = new File(String.valueOf(getFilesDir()));
                Log.d(TAG, "doInBackground: " + apkStorage.getAbsolutePath());
                if (!apkStorage.exists()) {
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }

                outputFile = new File(apkStorage, fileName);//Create Output file in Main File
                Log.d(TAG, "doInBackground:OF" + outputFile.getAbsolutePath());

                //Create New File if not present
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                fos = new FileOutputStream(outputFile);//Get OutputStream for NewFile Location

                is = c.getInputStream();//Get InputStream for connection

                byte[] buffer = new byte[1024];//Set buffer type
                int len1 = 0;//init length
                long total = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;
                    if (fileLength > 0) {
                        // Percent is computed in long arithmetic: 5120 of 20480 bytes gives 25.
                        // onProgressUpdate does nothing with it beyond the base call.
                        publishProgress((int) (total * 100 / fileLength));
                    }
                    fos.write(buffer, 0, len1);//Write new file
                }

                //Close all connection after doing task
                fos.close();
                is.close();
                downloadFileUrl = outputFile.getAbsoluteFile();

                ChatFiles currentUrl = new ChatFiles();
                Log.d(TAG, "onActivityResult:URLIMAGE " + outputFile.getAbsolutePath());
                currentUrl.setFilePath(outputFile.getAbsolutePath());
                currentUrl.setFileName(outputFile.getName());
                // Type 4 marks a GIF attachment; its metadata follows the same JSON format as
                // photos and PDFs.
                currentUrl.setAttachmentType(4);
                currentUrl.setSize(outputFile.length());

                JsonObject parameters = new JsonObject();
                try {
                    parameters.addProperty("attachmentType", currentUrl.getAttachmentType());
                    parameters.addProperty("attachmentName", currentUrl.getFileName());
                    parameters.addProperty("attachmentSize", currentUrl.getSize());
                    Log.d("PARAM ", " : " + parameters.toString());
                }catch (Exception error){
                    error.printStackTrace();
                }
                currentUrl.setAttachmentInfo(parameters.toString());
                // The file is added from the background thread; uploadSequential reads the list
                // only after onPostExecute runs on the UI thread.
                files.add(currentUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        message.setText("");
                    }
                });
            } catch (Exception e) {
                // On any failure, nothing is added to files, so the upload chain that follows
                // finds an empty queue and shows nothing.
                e.printStackTrace();
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                // The finally block closes the streams whether or not the download succeeded; a
                // second close after the normal path does no harm.
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after the download. The loading dialog from the GIF case
            // closes first, then the upload and post chain starts for whatever is queued.
            progress.dismiss();
            super.onPostExecute(result);
            uploadSequential();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode == MULTIPLE_PERMISSIONS_PHOTO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                File pictureFile = CommonHelper.createImageFile(this,"CHAT");
                CommonHelper.uploadPhoto(this, pictureFile);
                currentPhotoPath = pictureFile.getAbsolutePath();
            } catch (Exception exceptionObject) {
                exceptionObject.printStackTrace();
            }
        } else if (requestCode == MULTIPLE_PERMISSIONS_PDF && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // This path uses the app's own PDF selector rather than the system picker; its result
            // is handled by the same PDF_SELECTOR_CODE case.
            startActivityForResult(
                    new Intent(this, PdfSelectorActivity.class),PDF_SELECTOR_CODE
            );
        }
    }

}
