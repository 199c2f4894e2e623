/*
 * Places content into the Drive folder tree from a share intent, a copy or a move. onCreate
 * applies the stored language and colours, reads the user's employee flag and the intent extras,
 * and for shared images or videos lets employees choose between the Drive and a post screen;
 * setData then shows the folder-browsing fragment and wires the add button. Shared files are
 * resolved to local paths in imgUrls and sent one at a time to an S3 bucket through
 * uploadSequential and uploadFileToS3, whose listener posts result codes to a main-thread Handler
 * that starts the next file and records each finished upload in uploadFiles. updatePhoto finally
 * posts either that upload metadata or the copy/move ids, with the chosen folderId, to the server,
 * and opens the destination folder on success.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.jalrerex.noahmembers.adapters.NoahDriveAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.NoahDrive;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the fragment listener and the adapter callback interfaces; of their methods only
 * openFolder and setCurrentFolderId do any work here, updating the destination folder and the
 * permission that the add button checks.
 */
public class NoahDriveShare extends AppCompatActivity implements NoahDriveShareFrag.OnFragmentInteractionListener, NoahDriveAdapter.OnCallBack{

    Button add;
    public int PICKFILE_REQUEST_CODE = 1;
    String action;
    String type;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Builds the POST call that updatePhoto sends for upload, copy and move.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    Intent intent;
    /**
     * Local file for a single shared URI: the URI's own path, a path resolved through
     * CommonHelper, or a copy made in the temp folder by createFile.
     */
    File shareFile;
    String sharedText = "";
    SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    /**
     * Index into imgUrls of the file being uploaded; reset to 0 for each batch and advanced by the
     * upload handler on every report it accepts.
     */
    int currentUploadingPosition = 0;
    /**
     * Created anew for each batch in uploadSequential; receives 200 when a file completes and 401
     * when one fails.
     */
    Handler uploadHandler = null;
    /**
     * Absolute local paths of the current batch. It is replaced with an empty list when a batch
     * ends, and the handler ignores any report that arrives while it is empty.
     */
    List<String> imgUrls = new ArrayList<>();
    CognitoCachingCredentialsProvider credentialsProvider;
    private static final int MULTIPLE_PERMISSIONS = 10238;
    /**
     * folderId is the destination folder, 0 when none is chosen, in which case updatePhoto sends
     * no folder field and success returns to the drive home. permissionValue is the user's
     * permission on the last opened folder, 0 when no staff entry matches.
     */
    int userId = 0, createdBy = 0, folderId = 0, permissionValue = 0, parentId = 0;
    String folderName = "";
    RelativeLayout fragmentContainer, errorContainer, addLayout;
    /**
     * Single file being copied, from the "fileId" extra; a value above 0 selects single-file copy
     * over the id map.
     */
    int fileIdFromCopy=0;
    Uri fileUri = null;
    /**
     * Stream URIs of an ACTION_SEND_MULTIPLE share, filled by handleSendMultiple or by the post
     * branch of the choice dialog.
     */
    ArrayList<Uri> fileUris = new ArrayList<>();
    /**
     * From the "copy" extra; 1 puts the screen into paste-for-copy mode, and any value above 0
     * makes cancel return to the drive home.
     */
    int fromCopy=0;
    private static final String TAG = NoahDriveShare.class.getSimpleName();
    String fullUrl="";
    Locale mylocale;
    int isEmployee=0;
    List<Integer> idList = new ArrayList<>();
    /**
     * From the "multipleCopyIds" extra; only its keys are used, as the file ids to copy or move.
     */
    Map<Integer,Integer> copyIdsMap =new HashMap<>();
    /**
     * Keys of copyIdsMap, rebuilt on each paste tap and joined with "_" in the request body.
     */
    List<Integer> copyIdsList= new ArrayList<>();
    /**
     * From the "move" extra; 1 puts the screen into paste-for-move mode.
     */
    int move = 0;
    /**
     * Replaced in onCreate when the developer check passes; every upload in uploadFileToS3 goes to
     * whichever bucket is set here.
     */
    String bucketName = "noah-live";
    /**
     * One JSON object per completed S3 upload, holding path, name, extension and size; sent as
     * filesStr. Entries are only ever added in this class, so the list holds every upload made
     * during this activity's life.
     */
    List<JsonObject> uploadFiles = new ArrayList<>();

    /**
     * popBackStack only schedules the pop, so the count read right after still includes the entry
     * being popped; a count of 1 means the only entry is leaving and the activity finishes as
     * well.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            if (fragmentManager.getBackStackEntryCount()==1){
                finish();
            }
        }else {
            // With no back stack entries, back closes the share screen.
            finish();
        }
    }

    /**
     * The locale is applied to the resources before setContentView, so that the inflated layout
     * and the getString calls below use the chosen language.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The stored language is a display label: the Hindi label maps to "hi", the Marathi label
        // to "mr", and anything else, including an unset empty value, falls back to English.
        String languageToLoad = sharedPreferences.getString("lang","");
        if(languageToLoad.equals("हिंदी")){
            mylocale = new Locale("hi");
        }else if(languageToLoad.equals("मराठी")){
            mylocale = new Locale("mr");
        }else{
            mylocale = new Locale("en");
        }
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        // The same configuration is also applied to the base context's resources, not only the
        // activity's.
        getBaseContext().getResources().updateConfiguration(conf,
                getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_noah_drive_share);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cancel_white_24dp);
        add = findViewById(R.id.add);
        addLayout = findViewById(R.id.add_layout);
        fragmentContainer = findViewById(R.id.fragment_container);
        errorContainer = findViewById(R.id.error_container);
        addLayout.setBackgroundColor(Color.WHITE);
        // Toolbar and status bar both take the stored M_COLOR, or default_color when it is unset;
        // Color.parseColor needs a form such as "#RRGGBB".
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // The system-bar flags let setStatusBarColor take effect; the block is wrapped so that a
        // failure in it does not stop creation.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // action and type decide in setData and in the post branch which handler reads
        // EXTRA_STREAM.
        intent = getIntent();
        action = intent.getAction();
        type = intent.getType();

        Log.d(TAG, "onCreate: Type : "+type);
        Log.d(TAG, "onCreate: Intent : "+intent);
        Log.d(TAG, "onCreate: Action : "+action);

        // OPTIONS holds the user JSON. is_employee is read from its userInfo object; an empty
        // string leaves isEmployee at 0, which setData treats as a non-employee and answers with
        // only the error panel.
        String options = sharedPreferences.getString("OPTIONS","");
        JsonObject jsonObject = gson.fromJson(options, JsonObject.class);
        jsonObject = jsonObject.getAsJsonObject("userInfo");
        if (jsonObject.has("is_employee") && !jsonObject.get("is_employee").getAsString().equals(""))
            isEmployee = jsonObject.get("is_employee").getAsInt();
        // Copy and move extras: "copy", "file" (the copied file's full URL, used only for the
        // title), "fileId", the optional "multipleCopyIds" map, and "move".
        fromCopy = intent.getIntExtra("copy",0);
        fullUrl = intent.getStringExtra("file");
        fileIdFromCopy =intent.getIntExtra("fileId",0);
        Log.d(TAG, "onCreate: fromCopy::"+fromCopy);
        if (intent.hasExtra("multipleCopyIds")){
            copyIdsMap = (HashMap<Integer, Integer>) intent.getSerializableExtra("multipleCopyIds");
            Log.d(TAG, "onCreate: "+ copyIdsMap.size());
        }
        // UID replaces the default 0 only when positive; openFolder matches staff entries against
        // this id.
        if (sharedPreferences.getInt("UID",0)>0)
            userId = sharedPreferences.getInt("UID",0);
        move = intent.getIntExtra("move",0);
        Log.d(TAG, "onCreate: emp::"+isEmployee);
        // mediaType is the part of the MIME type before the slash, e.g. "image/jpeg" gives
        // "image". A null type throws inside the try and leaves it empty, which sends the flow
        // straight to setData.
        String mediaType = "";
        try {
            if (intent != null) {
                mediaType = intent.getType().substring(0, intent.getType().indexOf("/"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.d(TAG, "onCreate: intent::"+ mediaType);
        // Only employees sharing images or videos get the choice dialog; every other case goes
        // directly to setData, where non-employees see the error panel.
        if (mediaType.equals("video") || mediaType.equals("image")){
            if (isEmployee == 1){
                // The add button stays hidden while the dialog is up; setData makes it visible
                // again if the Drive option is chosen.
                add.setVisibility(View.GONE);
                View customLayout = LayoutInflater.from(this).inflate(R.layout.noah_file_options_layout,null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setView(customLayout);
                LinearLayout noahdrivecontainer = customLayout.findViewById(R.id.noahdrive_container);
                TextView noahdriveContainer = customLayout.findViewById(R.id.noahdrive_option);
                LinearLayout noahgramContainer = customLayout.findViewById(R.id.noahgram_container);
                TextView noahgramContent = customLayout.findViewById(R.id.noahgram_option);
                noahdriveContainer.setText(getString(R.string.add_to_noah_drive));
                noahgramContent.setText(getString(R.string.add_to_noahgram));
                AlertDialog optionsDialog = dialogBuilder.create();
                noahdrivecontainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsDialog.dismiss();
                        // The Drive option continues into the folder picker and add-button flow.
                        setData();
                    }
                });
                String finalType = mediaType;
                noahgramContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish() only marks the activity as finishing, so the rest of this
                        // handler still runs and starts the post screen.
                        optionsDialog.dismiss();
                        finish();
                        MimeTypeMap myMime = MimeTypeMap.getSingleton();
                        BitmapFactory.Options option = new BitmapFactory.Options();
                        option.inJustDecodeBounds = true;
                        Intent shareIntent = new Intent(NoahDriveShare.this, NoahgramPostNew.class);
                        shareIntent.putExtra("fromNoahDriveShare",1);
                        // The stream extras are read here because setData, which normally reads
                        // them, does not run on this branch.
                        if(Intent.ACTION_SEND.equals(action) && finalType != null) {
                            fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        }else if(Intent.ACTION_SEND_MULTIPLE.equals(action) && finalType != null){
                            fileUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                        }
                        ArrayList<String> paths = new ArrayList<>();
                        // A single file first tries the URI's path directly; if nothing exists
                        // there, as with content URIs, it resolves through CommonHelper.getPath
                        // and, failing that, copies the stream into the temp folder under its
                        // display name.
                        if (fileUri != null){
                            try {
                                String path = fileUri.getPath();
                                shareFile = new File(path);
                                Log.d(TAG, "onClick: path::"+fileUri.getPath());
                                if (!shareFile.exists()) {
                                    String path2 = null;
                                    try {
                                        path2 = CommonHelper.getPath(NoahDriveShare.this, fileUri);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (path2 == null) {
                                        String name = CommonHelper.getDisplayNameColumn(NoahDriveShare.this, fileUri, null, null);
                                        Log.d(TAG, "FILE NAME => " + name);
                                        String mimeType = getContentResolver().getType(fileUri);
                                        String extension = myMime.getExtensionFromMimeType(mimeType);
                                        Log.d(TAG, "Extension => " + extension);
                                        // Copies in 1024-byte chunks until read returns -1;
                                        // try-with-resources closes both streams even when the
                                        // copy throws.
                                        try (InputStream in =
                                                getContentResolver().openInputStream(fileUri)) {
                                            shareFile = createFile(name, "." + extension);
                                            Log.d(TAG, "AFTER CREATING => " + shareFile.getName());
                                            try (OutputStream out = new FileOutputStream(shareFile)) {
                                                byte[] buf = new byte[1024];
                                                int len;
                                                while ((len = in.read(buf)) != -1) {
                                                    out.write(buf, 0, len);
                                                }
                                            }
                                        }
                                        Log.d(TAG, shareFile.getAbsolutePath());
                                    } else {
                                        Log.d(TAG, path2 + " +++++ ====");
                                        shareFile = new File(path2);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // paths ends up holding the one resolved absolute path.
                            paths = new ArrayList<>();
                            paths.add(shareFile.getAbsolutePath());
                        }else {
                            // Each shared URI is turned into an absolute path and appended to
                            // imgUrls in the order it was shared.
                            if (fileUris.size()>0){
                                Log.d(TAG, "onClick: video:"+finalType);
                                for (int i = 0; i < fileUris.size(); i++) {
                                    String streamablePath = CommonHelper.getAbsoluteFilePath(NoahDriveShare.this, fileUris.get(i));
                                    Log.d(TAG, "onClick: video:"+streamablePath);
                                    imgUrls.add(streamablePath);
                                }
                                paths = new ArrayList<>();
                                paths.addAll(imgUrls);
                            }
                        }
                        // Videos pass the single shared URI under "video"; images pass the
                        // resolved path list under "images".
                        if (finalType.equals("video")){
                            shareIntent.putExtra("video",fileUri);
                        }else if (finalType.equals("image")){
                            shareIntent.putExtra("images",paths);
                        }
                        startActivity(shareIntent);
                    }
                });
                // The dialog cannot be dismissed without choosing one of the two options.
                optionsDialog.setCancelable(false);
                optionsDialog.show();
            } else {
                setData();
            }
        }else {
            setData();
        }

        String poolId;
        // Developer builds use the development identity pool and switch bucketName; both pools
        // belong to us-east-1, the same region the S3 client uses.
        if (CommonHelper.checkIfDeveloper(this)) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            poolId = "us-east-1:DEV_IDENTITY_POOL_ID"; //DEV ID
            bucketName = "noah-local";
        }else {
            poolId = "us-east-1:LIVE_IDENTITY_POOL_ID"; //LIVE ID
        }
        // Created after setData, but it is first used by uploadFileToS3, which runs only from
        // add-button taps after onCreate has returned.
        credentialsProvider = CommonHelper.cognitoCredentials(
                getApplicationContext(),
                poolId,
                Regions.US_EAST_1);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.noahdrive_share_menu, menu);
        return true;
    }

    @Override
    public void onFragmentInteraction(Uri dat) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // fromCopy above 0 returns to the drive home; otherwise Home is opened with NEW_TASK and
        // CLEAR_TOP and an EXIT flag, and this screen closes either way.
        if (item.getItemId() == android.R.id.home) { //cancel
            Intent intent;
            if (fromCopy>0)
                intent = new Intent(this, NoahDriveHome.class);
            else {
                intent = new Intent(getApplicationContext(), Home.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXIT", true);
            }
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates Noah and then Noah/NoahDriveTemp under external storage one level at a time, and
     * keeps only the last path segment of the display name. The canonical-path check rejects any
     * name that resolves outside that folder, e.g. ".." resolves to its parent and throws
     * IOException. A null name becomes the file name "null" through String.valueOf.
     */
    private File createFile(String displayNameColumn,String endWith) throws IOException {
        File NoahDrive = new File(Environment.getExternalStorageDirectory() + "/Noah");
        Log.d(TAG, "****** =>"+displayNameColumn);
        Log.d(TAG, "****** =>"+endWith);
        if (!NoahDrive.exists()) {
            NoahDrive.mkdir();
        }
        NoahDrive = new File(Environment.getExternalStorageDirectory() + "/Noah/NoahDriveTemp");
        if (!NoahDrive.exists()) {
            NoahDrive.mkdir();
        }
        Log.d(TAG, "****** =>"+displayNameColumn);
        Log.d(TAG, "****** =>"+endWith);
        Log.d(TAG, "****** =>"+NoahDrive.getAbsolutePath());
        String fileName = new File(String.valueOf(displayNameColumn)).getName();
        File workFile = new File(NoahDrive.getAbsolutePath(), fileName);
        if (!workFile.getCanonicalPath().startsWith(NoahDrive.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + displayNameColumn);
        }
        // createNewFile leaves an existing file of the same name in place; the callers then
        // overwrite its contents through FileOutputStream.
        workFile.createNewFile();
        return workFile;
    }

    @Override
    public void openFolder(NoahDrive noahDrive) {
        createdBy = noahDrive.getCreatedBy();
        folderId = noahDrive.getId();
        parentId = noahDrive.getParentId();
        permissionValue = 0;
        try {
            Map<Integer, JsonObject> staffs = new HashMap<>();
            staffs = noahDrive.getStaffInfo();
            if (staffs != null) {
                // If several staff entries match userId, the last one iterated from the HashMap
                // wins; a missing key throws, is caught, and leaves permissionValue at 0.
                for (JsonObject obj : staffs.values()) {
                    Log.d(TAG, "openFolder: cr" + gson.toJson(obj));
                    if (obj.get("userId").getAsInt() == userId) {
                        Log.d(TAG, "openFolder: per" + obj.get("permission").getAsInt());
                        permissionValue = obj.get("permission").getAsInt();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Permission 3 or 4 shows the add layout; any other value hides it unless in copy mode or
        // an admin, in which case its earlier visibility is kept.
        if (permissionValue == 3 || permissionValue == 4 )
            addLayout.setVisibility(View.VISIBLE);
        else if (fromCopy != 1 && !(CommonHelper.isSuperadmin(this) || CommonHelper.isAdmin(this)))
            addLayout.setVisibility(View.GONE);

        // Each opened folder replaces the container and is added to the back stack, so back
        // returns to the previous listing.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new NoahDriveShareFrag();
        Bundle data = new Bundle();
        data.putInt("createdBy",createdBy);
        data.putInt("id",noahDrive.getId());
        data.putInt("parentId",parentId);
        fragment.setArguments(data);
        fragmentTransaction.replace(R.id.fragment_container,fragment).addToBackStack(null).commit();
    }

    @Override
    public void openDocument(NoahDrive noahDrive) {

    }

    @Override
    public void openImage(int position) {

    }

    @Override
    public void playAudio(String audioUrl) {

    }

    @Override
    public void setCurrentFolderId(int folderId) {
        Log.d(TAG, "setCurrentFolderId => " + folderId);
        this.folderId = folderId;
    }

    @Override
    public void getOptions(int i, String fileIds,NoahDrive noahDrive) {
    }

    @Override
    public void getFileId(int i, int mid) {

    }
    /**
     * Runs once the Drive path is chosen. It sets the paste label and title in copy or move mode,
     * shows the error panel to non-employees, and otherwise loads the root folder fragment, reads
     * the share extras, checks storage permission and wires the add button.
     */
    public void setData(){
        add.setVisibility(View.VISIBLE);
        if (fromCopy==1){
            add.setText("Paste");
            if (fileIdFromCopy>0){
                String filePath =fullUrl;
                // The title is the text after the last "/", e.g. ".../docs/report.pdf" gives
                // "report.pdf".
                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                setTitle(fileName);
            }
        }
        if (move==1){
            add.setText("Paste");
        }
        // Non-employees see only the error panel, and its close button ends the activity.
        if (isEmployee==0){
            fragmentContainer.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
            errorContainer.setVisibility(View.VISIBLE);
            Button closeWindow =findViewById(R.id.close_window);
            closeWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else {
            Log.d(TAG, "setData: else => "+isEmployee);
            fragmentContainer.setVisibility(View.VISIBLE);
            add.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new NoahDriveShareFrag();
            Bundle data = new Bundle();
            // The root fragment gets the id map and move flag but no folder id, so folderId stays
            // 0 until a folder is opened or set.
            data.putSerializable("multipleIds", (Serializable) copyIdsMap);
            data.putInt("move",move);
            fragment.setArguments(data);
            fragmentTransaction.replace(R.id.fragment_container,fragment).commit();
            fragmentTransaction.addToBackStack("0");
            // Share intents need a non-null type; a single stream goes to handleSendFile and
            // several to handleSendMultiple. Copy and move launches carry neither action, so
            // neither handler runs for them.
            if(Intent.ACTION_SEND.equals(action) && type != null) {
                handleSendFile(intent);
            }else if(Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null){
                handleSendMultiple(intent);
            }
            // Write access to external storage is requested through CheckPermission; if it is
            // still missing and isDNDOn returns true on API 23 or later, a dialog offers the app
            // settings page.
            String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            CheckPermission checkPermission = new CheckPermission(this,MULTIPLE_PERMISSIONS);
            checkPermission.multiProcess(PERMISSIONS);
            if (!checkPermission.hasPermissions(this, PERMISSIONS)) {
                if (checkPermission.isDNDOn()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonHelper.openAppSettingsPage(NoahDriveShare.this);
                            }
                        };
                        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).setMessage(getString(R.string.grantAccessCameraAndStorage))
                                .setPositiveButton(getString(R.string.go_to_settings), onClickListener)
                                .setNegativeButton(getString(R.string.dialog_option_cancel), null).create();
                        dialog.show();
                    }
                }
            }
            // Outside copy mode only admins see the add layout at the root; openFolder may change
            // this for each folder.
            if (fromCopy!=1) {
                if (CommonHelper.isSuperadmin(this) || CommonHelper.isAdmin(this)) {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    addLayout.setVisibility(View.GONE);
                }
            }
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is handled in this order of modes: copy first, then move, then
                    // upload of shared files.
                    MimeTypeMap myMime = MimeTypeMap.getSingleton();
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    option.inJustDecodeBounds = true;
                    try {
                        if (fromCopy == 1) {
                            Log.d(TAG, "onClick:permissionValue:fromCopy: " + permissionValue);
                            // Single-file copy: permission 1 refuses; any other value, including 0
                            // at the root, posts the copy.
                            if (fileIdFromCopy > 0) {
                                if (permissionValue == 1) {
                                    Toast.makeText(NoahDriveShare.this, "Can't paste file", Toast.LENGTH_SHORT).show();
                                }else
                                    updatePhoto();
                            } else {
                                // Multi-file copy gathers the map keys into copyIdsList; an empty
                                // map makes the tap do nothing.
                                if (copyIdsMap.size() > 0) {
                                    copyIdsList.clear();
                                    for (Map.Entry<Integer, Integer> photoNoMap : copyIdsMap.entrySet())
                                        copyIdsList.add(photoNoMap.getKey());
                                    if (permissionValue == 1) {
                                        Toast.makeText(NoahDriveShare.this, "You don't have permission", Toast.LENGTH_SHORT).show();
                                    }else
                                        updatePhoto();
                                }else return;
                            }
                        } else if (move == 1) {
                            if (copyIdsMap.size() > 0) {
                                copyIdsList.clear();
                                for (Map.Entry<Integer, Integer> photoNoMap : copyIdsMap.entrySet())
                                    copyIdsList.add(photoNoMap.getKey());
                                // Move is allowed only with permission 4 or 0, and 0 also covers
                                // the root where no folder has been opened.
                                if (permissionValue == 4 || permissionValue == 0) {
                                    updatePhoto();
                                }else
                                    Toast.makeText(NoahDriveShare.this, "You don't have permission", Toast.LENGTH_SHORT).show();
                            }else return;
                        } else {
                            // A single shared file is resolved to a local file the same way as in
                            // the post branch; if that file still does not exist, the tap does
                            // nothing.
                            if (fileUri != null) {
                                imgUrls = new ArrayList<>();
                                shareFile = new File(fileUri.getPath());
                                if (!shareFile.exists()) {
                                    String path2 = null;
                                    try {
                                        path2 = CommonHelper.getPath(NoahDriveShare.this, fileUri);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (path2 == null) {
                                        String name = CommonHelper.getDisplayNameColumn(NoahDriveShare.this, fileUri, null, null);
                                        Log.d(TAG, "FILE NAME => " + name);
                                        String mimeType = getContentResolver().getType(fileUri);
                                        String extension = myMime.getExtensionFromMimeType(mimeType);
                                        Log.d(TAG, "Extension => " + extension);
                                        try (InputStream in =
                                                getContentResolver().openInputStream(fileUri)) {
                                            shareFile = createFile(name, "." + extension);
                                            Log.d(TAG, "AFTER CREATING => " + shareFile.getName());
                                            try (OutputStream out = new FileOutputStream(shareFile)) {
                                                byte[] buf = new byte[1024];
                                                int len;
                                                while ((len = in.read(buf)) != -1) {
                                                    out.write(buf, 0, len);
                                                }
                                            }
                                        }
                                        Log.d(TAG, shareFile.getAbsolutePath());
                                    } else {
                                        Log.d(TAG, path2 + " +++++ ====");
                                        shareFile = new File(path2);
                                    }
                                }
                                if (!shareFile.exists()) return;
                                imgUrls.add(shareFile.getAbsolutePath());
                                Log.d(TAG, "onClick:permissionValue: " + permissionValue);
                                // Upload proceeds for users whose SUPER_ADMIN or ADMIN preference
                                // is 1, or for employees with folder permission 3 or 4; in every
                                // other case the add layout is hidden and nothing is sent.
                                if (sharedPreferences.getInt("SUPER_ADMIN", 0) == 1 || sharedPreferences.getInt("ADMIN", 0) == 1) {
                                    Log.d(TAG, "onClick:permissionValue:1 " + permissionValue);
                                    uploadSequential();
                                } else if ((sharedPreferences.getInt("SUPER_ADMIN", 0) == 0 || sharedPreferences.getInt("ADMIN", 0) == 0) && isEmployee == 1 && (permissionValue == 3 || permissionValue == 4)) {
                                    uploadSequential();
                                    Log.d(TAG, "onClick:permissionValue2: " + permissionValue);
                                } else {
                                    addLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // Each shared URI is converted to an absolute path, with no
                                // existence check, before the same permission test.
                                if (fileUris.size() > 0) {
                                    imgUrls = new ArrayList<>();
                                    for (int i = 0; i < fileUris.size(); i++) {
                                        String streamablePath = CommonHelper.getAbsoluteFilePath(NoahDriveShare.this, fileUris.get(i));
                                        imgUrls.add(streamablePath);
                                    }
                                    if (sharedPreferences.getInt("SUPER_ADMIN", 0) == 1 || sharedPreferences.getInt("ADMIN", 0) == 1) {
                                        Log.d(TAG, "onClick:permissionValue:1 " + permissionValue);
                                        uploadSequential();
                                    } else if ((sharedPreferences.getInt("SUPER_ADMIN", 0) == 0 || sharedPreferences.getInt("ADMIN", 0) == 0) && isEmployee == 1 && (permissionValue == 3 || permissionValue == 4)) {
                                        uploadSequential();
                                        Log.d(TAG, "onClick:permissionValue2: " + permissionValue);
                                    } else {
                                        addLayout.setVisibility(View.GONE);
                                    }
                                } else
                                    return;
                            }
                        }
                    }catch (Exception e){
                        // Any exception from resolving, copying or starting the work shows a
                        // generic error popup.
                        e.printStackTrace();
                        CommonHelper.showErrorPopup(NoahDriveShare.this, "Something went wrong! Please try again");
                    }
                }
            });
        }
    }
    /**
     * A missing stream extra cannot be handled, so the user is told with a toast and the activity
     * closes; otherwise the title shows the file's display name.
     */
    private void handleSendFile(Intent intent) {
        fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        Log.d(TAG, "handleSendFile: fileUri::"+fileUri);
        if (fileUri != null) {
            setTitle(CommonHelper.getDisplayNameColumn(this,fileUri,null,null));
        }else {
            Toast.makeText(this, "File Format Not Supported....", Toast.LENGTH_LONG).show();
            finish();
        }
    }
    private void handleSendMultiple(Intent intent) {
        fileUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The title counts the URIs, e.g. three shared files give "Add 3 Files".
        setTitle("Add "+fileUris.size()+" Files");
    }
    /**
     * Uploads imgUrls one file at a time behind a non-cancelable progress dialog. The first upload
     * starts on a background thread, and each later one is started by the handler when the
     * previous one reports back. Without network nothing is shown and nothing is sent.
     */
    private void uploadSequential(){
        Log.d(TAG, "uploadSequential: "+imgUrls.size());
        currentUploadingPosition = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (new NetworkConnectivity(NoahDriveShare.this).isNetworkAvailable()) {
                    final View progressLayout = getLayoutInflater().inflate(R.layout.file_upload_progress_layout, null);
                    final  TextView filesIndicator = progressLayout.findViewById(R.id.uploads_header);
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(NoahDriveShare.this, R.style.AppTheme));
                    builder.customView(progressLayout,true);
                    builder.cancelable(false);
                    final MaterialDialog uploadingFileDialog = builder.build();
                    uploadingFileDialog.show();
                    if (imgUrls.size()>0){
                        // Handler on the main looper that drives the batch. Trace with 3 files:
                        // file 0 completes and position becomes 1, so imgUrls[1] starts; then
                        // position 2 starts imgUrls[2]; then position 3 equals the size, so the
                        // batch ends and updatePhoto runs.
                        uploadHandler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message inputMessage) {
                                // A failed file reports twice (onError, then FAILED): a report after the batch has ended is dropped.
                                if (imgUrls.size() == 0) return;
                                currentUploadingPosition= currentUploadingPosition+1;
                                Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                                // After the last successful file the list is emptied before
                                // updatePhoto runs, so any further report is ignored.
                                if (inputMessage.what == 200 && imgUrls.size() == currentUploadingPosition){
                                    imgUrls = new ArrayList<>();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadingFileDialog.dismiss();
                                        updatePhoto();
                                        }
                                    });
                                }else {
                                    switch (inputMessage.what){
                                        // For a success that is not the last one, position has
                                        // already been advanced and points at the next file to
                                        // upload.
                                        case 200:
                                            try {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        filesIndicator.setText("Uploading "+(currentUploadingPosition+1)+" out of "+imgUrls.size()+" file(s)...");
                                                    }
                                                });
                                                if (imgUrls.get(currentUploadingPosition) != null) {
                                                    File fileToUpload = new File(imgUrls.get(currentUploadingPosition));
                                                    uploadFileToS3(fileToUpload.getAbsolutePath(),uploadHandler,uploadingFileDialog,fileToUpload.getName(),progressLayout);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        // Codes 400 and 401 both end the batch early: the
                                        // remaining files are skipped, and files already uploaded
                                        // are still registered through updatePhoto when
                                        // uploadFiles is non-empty.
                                        case 400:
                                            imgUrls = new ArrayList<>();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    uploadingFileDialog.dismiss();
                                                    if (uploadFiles.size()>0)
                                                    updatePhoto();
                                                }
                                            });
                                            break;
                                        case 401:
                                            imgUrls = new ArrayList<>();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    uploadingFileDialog.dismiss();
                                                    if (uploadFiles.size()>0)
                                                    updatePhoto();
                                                }
                                            });
                                            break;
                                    }
                                }
                            }
                        };
                        // The first upload is started off the main thread; uploadFileToS3 posts
                        // its own view updates through runOnUiThread.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG + ":MULTI", "STEP 3");
                                try {
                                    Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                                    File fileToUpload = new File(imgUrls.get(currentUploadingPosition));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            filesIndicator.setText("Uploading "+(currentUploadingPosition+1)+" out of "+imgUrls.size()+" file(s)...");
                                        }
                                    });
                                    uploadFileToS3(fileToUpload.getAbsolutePath(),uploadHandler,uploadingFileDialog,fileToUpload.getName(),progressLayout);
                                } catch (Exception e) {
                                    // If starting the first upload throws, no handler message is
                                    // ever sent, so this path itself shows the error and closes
                                    // the dialog.
                                    Log.d(TAG + ":MULTI", "STEP E 1");
                                    Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonHelper.showErrorPopup(NoahDriveShare.this, "Something went wrong! Please try again");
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
     * Sends the final request for the current mode: copy to member/drivefile/copy, move to
     * member/drivefile/move, and otherwise the uploaded-file metadata to
     * member/driveFolder/uploadFileNew. The folder field is added only when folderId is above 0.
     */
    public void updatePhoto() {
        JSONObject jsonObj = new JSONObject();
        try {
            String path = "";
            String loadingMessage = "Uploading...";

            // With no id map, a copy sends the single fileIdFromCopy instead.
            if (fromCopy==1) {
                path = "member/drivefile/copy";
                if (folderId>0)
                    jsonObj.put("folderId", folderId);
                if (copyIdsMap.size()>0){
                    if (copyIdsList.size()>0) {
                        // Ids are joined with "_", e.g. keys 5 and 9 give "5_9" in HashMap
                        // iteration order; copy sends them under "fileId", move under "fileIds".
                        String ids = TextUtils.join("_", copyIdsList);
                        jsonObj.put("fileId",ids);
                    }
                } else
                    jsonObj.put("fileId", fileIdFromCopy);
                loadingMessage = "Copying...";
            } else if (move==1) {
                if (copyIdsMap.size()>0) {
                    if (copyIdsList.size()>0) {
                        String ids = TextUtils.join("_", copyIdsList);
                        jsonObj.put("fileIds",ids);
                    }
                    path = "member/drivefile/move";
                    if (folderId>0)
                        jsonObj.put("folderId", folderId);
                }
                loadingMessage = "Moving...";
            }else {
                // For uploads the folder goes under "parentId", and filesStr is the JSON array
                // string of uploadFiles, e.g.
                // [{"path":...,"name":...,"extension":...,"size":...}].
                path = "member/driveFolder/uploadFileNew";
                if (folderId>0)
                    jsonObj.put("parentId", folderId);
                if (uploadFiles.size()>0) {
                    jsonObj.put("filesStr",gson.toJson(uploadFiles));
                }
            }
            Log.d(TAG, "update2: " + gson.toJson(jsonObj));
            // When formSubmit returns null, nothing is sent and no dialog appears.
            final Call call = dbHelper.formSubmit(this, path
                    , jsonObj, "POST");
            Log.d(TAG, "add: " + gson.toJson(jsonObj));
            if (call != null) {
                Log.d(TAG, "call: " + gson.toJson(jsonObj));
                MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(NoahDriveShare.this, R.style.AppTheme));
                builder.content(loadingMessage);
                builder.progress(true, 0);
                builder.cancelable(true);
                builder.progressIndeterminateStyle(true);
                final MaterialDialog uploadingFileDialog = builder.show();
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // Error
                        Log.d(TAG, "onFailure"+e.toString());
                        // The call is cancelled and the progress dialog closed before the generic
                        // error popup appears.
                        call.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadingFileDialog.dismiss();
                                CommonHelper.showErrorPopup(NoahDriveShare.this, "Something went wrong! Please try again");
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // The body is read fully as a string before it is closed. status must be
                        // exactly "success", since matches tests the whole string against the
                        // pattern.
                        String result = response.body().string();
                        Log.d(TAG + "MEM12", result);
                        response.body().close();
                        try {
                            final JSONObject jsonObj = new JSONObject(result);
                            if (jsonObj.getString("status").matches("success")) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        uploadingFileDialog.dismiss();
                                        Intent intent;
                                        // On success, NoahDriveDetails opens for the destination
                                        // folder with its name, parent and creator, or the drive
                                        // home opens when no folder was chosen; finish then
                                        // removes this screen from the back stack.
                                        if (folderId>0){
                                            intent = new Intent(NoahDriveShare.this,NoahDriveDetails.class);
                                            intent.putExtra("id",folderId);
                                            intent.putExtra("folderName",folderName);
                                            intent.putExtra("parentId",parentId);
                                            intent.putExtra("createdBy",createdBy);
                                        }else intent = new Intent(NoahDriveShare.this,NoahDriveHome.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            uploadingFileDialog.dismiss();
                                            // The server's "errors" field is shown; if it is
                                            // absent, the JSONException is caught after the dialog
                                            // has already closed.
                                            CommonHelper.showError(NoahDriveShare.this,jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }

                        } catch (JSONException e) {
                            // A response that is not valid JSON only closes the dialog, with no
                            // message to the user.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        uploadingFileDialog.dismiss();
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
        } catch (final JSONException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
    /**
     * Uploads one file under a key built from the MID preference, a hash of the current time and
     * the file name, and reports its progress into the views of the dialog layout. It returns at
     * once; completion and failure reach newHandler as messages 200 and 401.
     */
    public void uploadFileToS3(final String filePath, final Handler newHandler, final MaterialDialog uploadingFileDialog, final String fileName, final View parent) {
        // With MID 42 and photo.jpg the key is "NoahDrive/42/<hash>/photo.jpg"; the hash comes
        // from CommonHelper.md5 of the millisecond time, so two files with the same name get
        // different folders unless they start in the same millisecond.
        String photoName = "NoahDrive/" + sharedPreferences.getInt("MID", 0) + "/" + CommonHelper.md5("" + new Date().getTime()) + "/" + fileName;
        final TextView uploadsIndicator = parent.findViewById(R.id.uploads_indicator);
        final TextView progressText = parent.findViewById(R.id.progress_values);
        final ProgressBar progressBar = parent.findViewById(R.id.progress_bar);
        final TextView progressPercent = parent.findViewById(R.id.process_percent);
        // The progress views are reset on the UI thread because this method is also called from
        // the background thread that starts the first file.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(0);
                progressPercent.setText("");
                progressText.setText("Initializing upload...");
                uploadsIndicator.setText("Uploading "+fileName);
            }
        });
        // Up to 3 retries, and connect and socket timeouts of 501000 ms (about 8.4 minutes), over
        // HTTPS.
        ClientConfiguration clientConfig = new ClientConfiguration();
        clientConfig.setMaxErrorRetry(3);
        clientConfig.setConnectionTimeout(501000);
        clientConfig.setSocketTimeout(501000);
        clientConfig.setProtocol(Protocol.HTTPS);
        Log.d(TAG + "S3UP", photoName);
        Log.d(TAG + "S3UP", bucketName);
        AmazonS3Client s3 = new AmazonS3Client(credentialsProvider,
                Region.getRegion(Regions.fromName("us-east-1")), clientConfig);
        s3.setRegion(Region.getRegion(Regions.fromName("us-east-1")));
        S3ClientOptions.Builder S3ClientOptionbuilder = S3ClientOptions.builder();
        //enable s3 transfer acceleration
        S3ClientOptionbuilder.setAccelerateModeEnabled(true);
        s3.setS3ClientOptions(S3ClientOptionbuilder.build());
        CommonHelper.useS3Endpoint(this, s3);

        TransferUtility transferUtility = new TransferUtility(s3, getApplicationContext());
        // TransferUtility.upload returns an observer immediately while the transfer runs in the
        // background.
        final TransferObserver observer = transferUtility.upload(bucketName, photoName, new File(filePath));
        TransferNetworkLossHandler.getInstance(this);
        observer.setTransferListener(new TransferListener() {
            // This method is called to notify state changes.
            // eg. Pause, resume, completed, canceled, failed.

            @Override
            public void onStateChanged(int id, TransferState state) {
                // On completion the metadata is stored with the S3 key as path, the local name,
                // the extension taken from fileName and the size in bytes. It is added before the
                // 200 message is sent, so updatePhoto sees it.
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject fileDetails = new JsonObject();
                    File file = new File(filePath);
                    fileDetails.addProperty("path",photoName);
                    fileDetails.addProperty("name",file.getName());
                    fileDetails.addProperty("extension", CommonHelper.getExtensionFromName(fileName));
                    fileDetails.addProperty("size",file.length());
                    uploadFiles.add(fileDetails);
                    Message completeMsg = newHandler.obtainMessage();
                    completeMsg.what = 200;
                    completeMsg.sendToTarget();
                } else if (state.equals(TransferState.FAILED)){
                    Message completeMsg = newHandler.obtainMessage();
                    completeMsg.what = 401;
                    completeMsg.sendToTarget();
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", ex.getMessage());
                ex.printStackTrace();
                Message completeMsg = newHandler.obtainMessage();
                completeMsg.what = 401;
                completeMsg.sendToTarget();
            }

            // This method is called periodically to notify updates
            // of the progress for a particular upload ID.
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // The percentage is bytesCurrent over bytesTotal times 100, e.g. 524288 of 2097152
                // gives 25.0, shown as "25.0%" because percent is a float. With a total of 0 the
                // division gives NaN, and Math.round(NaN) is 0.
                Log.d(TAG + "S3UP", "ID => " + id
                        + " |||| bytesCurrent => " + bytesCurrent
                        + " |||| bytesTotal => " + bytesTotal);
                Float percentf = ((float) bytesCurrent / (float) bytesTotal) * 100;
                Log.d(TAG + "S3UP", "DIVISION => " + ((float) bytesCurrent / (float) bytesTotal));
                Log.d(TAG + "S3UP", "onProgressChanged => " + percentf);
                float percent = Math.round(percentf);
                progressText.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) percent);
                progressPercent.setText(percent + "%");

            }

        });

    }
}
