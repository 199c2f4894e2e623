/*
 * Lets a user whose stored profile marks them as an employee pick one or more drive files and
 * returns them to the calling app as content URIs with grant flags. onCreate checks the stored
 * login token and employee flag, records which document intent started the screen in
 * currentAction, and shows a NoahDriveExternalShareFrag once storage permissions are held. The
 * fragment and adapter call back into openDocument, getFileId, openFolder and onDataSent. Files
 * are downloaded into the cache directory by DownloadingFile unless already cached there, and are
 * exposed through FileProvider. Selection state is shared across these callbacks in noahdriveList,
 * fileUrisMap, newfileUris and fileUris. openDocument returns one cached file at once, while a
 * multi-selection is returned as a list when the select menu item is pressed.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahDriveExternalAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.NoahDrive;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the fragment's interaction and data callback and as the adapter's item callback, so
 * each callback below reads and changes the same selection fields and the order in which they fire
 * matters.
 */
public class FileSelectActivity
        extends AppCompatActivity
        implements NoahDriveExternalShareFrag.OnFragmentInteractionListener, NoahDriveExternalAdapter.OnCallBack,
        NoahDriveExternalShareFrag.FragmentCallback {
    // These match the Intent actions for the known file operations
    public static final int ACTION_OPEN = 1;
    public static final int ACTION_CREATE = 2;
    public static final int ACTION_GET_CONTENT = 3;
    public static final int ACTION_OPEN_TREE = 4;

    /**
     * Request codes handed to CheckPermission; onRequestPermissionsResult tells the two flows
     * apart by them, the photo code opening the root folder and the download code calling
     * downloadFile.
     */
    private static final int MULTIPLE_PERMISSIONS_DOWNLOAD = 10232;
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    private static final String TAG = FileSelectActivity.class.getSimpleName();

    /**
     * USER_PREFERENCES supplies TOKEN, OPTIONS and M_COLOR, all read in onCreate.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Parsed from OPTIONS.userInfo.is_employee; while it is 0 the picker stays hidden behind the
     * error view.
     */
    int isEmployee = 0;
    /**
     * 1 while a multi-selection is active; onCreateOptionsMenu shows the select item only for 1,
     * and the value is passed to each new fragment as multiSelect.
     */
    int multipleSelect = 0;
    Map<Integer, Integer> copyIds = new HashMap<>();
    Button closeWindow;
    Gson gson = new Gson();
    RelativeLayout fragmentContainer;
    int userId = 0;
    int createdBy = 0;
    int folderId = 0;
    int permissionValue = 0;
    int parentId = 0;
    String folderName = "";
    /**
     * Widgets
     */
    TextView errorMessage;
    RelativeLayout errorContainer;
    /**
     * noahdriveList holds selected drive ids in selection order and is passed to each new
     * fragment; after merges it is re-copied through a LinkedHashSet to drop repeats.
     */
    List<Integer> multiCopyList;
    /**
     * Maps each selected drive id to its full URL; entries are added in getFileId and removed on
     * deselection.
     */
    Map<Integer, String> multiFileList;
    List<Integer> noahdriveList;
    /**
     * downloadUrl and downloadFileName are set just before a download starts, and DownloadingFile
     * reads them when its background step runs, so a task uses whatever values are current at that
     * moment rather than those at construction.
     */
    private String downloadUrl = "";
    /**
     * Stays null until the first download starts, which is why every dismiss call on it sits
     * inside a try.
     */
    private ProgressDialog imageProgressBar;
    String downloadFileName = "";
    /**
     * The URIs returned by the select action; they are rebuilt from fileUrisMap whenever a file is
     * deselected.
     */
    ArrayList<Uri> fileUris = new ArrayList<>();
    /**
     * Drive id to FileProvider URI of that item's cached file; this lets getFileId find the URI to
     * drop on deselection.
     */
    Map<Integer, Uri> fileUrisMap = new HashMap<>();
    /**
     * Collects the URI of every completed download that has not been deselected; onPostExecute
     * merges it into fileUris.
     */
    ArrayList<Uri> newfileUris = new ArrayList<>();
    /**
     * Left at -1 when the starting action is none of the four document actions; the grant-flag
     * switches then use their default branch.
     */
    int currentAction = -1;

    @SuppressLint("WrongThread")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_select);
        /**
         * Initiating Layout Views
         */
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // M_COLOR must be a color string Color.parseColor accepts; when it is absent the
        // default_color resource is used.
        mToolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Setting the status bar color sits in its own try, so a failure here is only logged and
        // setup continues.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "onDataSent:onActivityCreated: ");

        // The up button is drawn as a cancel icon; pressing it finishes the activity without
        // setting a result.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cancel_white_24dp);

        fragmentContainer = findViewById(R.id.fragment_container);
        errorContainer = findViewById(R.id.error_container);
        errorMessage = findViewById(R.id.error_message);
        closeWindow = findViewById(R.id.close_window);
        // The selection collections are created fresh on each onCreate, so a recreated activity
        // starts with nothing selected.
        multiCopyList = new ArrayList<>();
        multiFileList = new HashMap<>();
        fileUris = new ArrayList<>();
        noahdriveList = new ArrayList<>();
        /**
         * Checking Authentication
         */
        try {

            // An empty TOKEN means no login: the error view is shown and the close button hidden,
            // so only the toolbar cancel icon leaves the screen.
            if (sharedPreferences.getString("TOKEN", "").equals("")) {
                //It's not Logged IN...
                errorContainer.setVisibility(View.VISIBLE);
                errorMessage.setText("You are not logged in.");
                closeWindow.setVisibility(View.GONE);

            } else {
                Log.d(TAG, "onCreate: coming in else");
                try {
                    // An empty or malformed OPTIONS value, or a missing userInfo object, throws
                    // here, and the inner catch only logs it, leaving the views as the layout sets
                    // them.
                    String user = sharedPreferences.getString("OPTIONS", "");
                    JsonObject options = gson.fromJson(user, JsonObject.class);

                    JsonObject userInfo = options.getAsJsonObject("userInfo");
                    // is_employee is read only when present and non-empty; for example "1" gives 1
                    // and opens the picker, while "" leaves isEmployee at 0.
                    if (userInfo.has("is_employee") && !userInfo.get("is_employee").getAsString().equals(""))
                        isEmployee = userInfo.get("is_employee").getAsInt();
                    if (isEmployee == 0) {
                        /**
                         * This condition either it's a customer
                         * or non-employee user
                         */
                        fragmentContainer.setVisibility(View.GONE);
                        errorContainer.setVisibility(View.VISIBLE);
                        Button closeWindow = findViewById(R.id.close_window);
                        // In this branch the close button finishes the activity with no result
                        // set.
                        closeWindow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });


                    } else {
                        Intent intent = getIntent();

                        String action = intent.getAction();
                        int flags = intent.getFlags();
                        String mimeType = intent.getType();

                        Log.d(TAG, "ACTION => " + action);
                        Log.d(TAG, "FLAGS => " + flags);
                        Log.d(TAG, "TYPE => " + mimeType);

                        // currentAction is recorded here and later decides which URI grant flags
                        // accompany the result.
                        if (Intent.ACTION_OPEN_DOCUMENT.equals(action)) {
                            currentAction = ACTION_OPEN;
                        } else if (Intent.ACTION_CREATE_DOCUMENT.equals(action)) {
                            currentAction = ACTION_CREATE;
                        } else if (Intent.ACTION_GET_CONTENT.equals(action)) {
                            currentAction = ACTION_GET_CONTENT;
                        } else if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(action)) {
                            currentAction = ACTION_OPEN_TREE;
                        }

                        //SET PERMISSION FOR CHECKING

                        String[] PERMISSIONS_PHOTO = {
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };

                        // The same request code reaches onRequestPermissionsResult, which opens
                        // the root folder on a grant; when both permissions are already held the
                        // folder opens right here instead.
                        CheckPermission checkPermission = new CheckPermission(this, MULTIPLE_PERMISSIONS_PHOTO);
                        checkPermission.multiProcess(PERMISSIONS_PHOTO);

                        if (checkPermission.hasPermissions(this, PERMISSIONS_PHOTO)) {
                            Log.d(TAG, "onCreate: emp::1:");
                            openRootFolder();
                        } else {
                            // Without the permissions, the settings dialog appears only when
                            // isDNDOn returns true on API 23 or higher; otherwise the screen waits
                            // for the permission result.
                            if (checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int arg1) {
                                        CommonHelper.openAppSettingsPage(FileSelectActivity.this);
                                    }
                                };

                                AlertDialog.Builder editalert = new AlertDialog.Builder(this)
                                        .setMessage(getString(R.string.grantAccessCameraAndStorage))
                                        .setPositiveButton(getString(R.string.go_to_settings), cancelListener)
                                        .setNegativeButton(getString(R.string.dialog_option_cancel), null);
                                AlertDialog alert = editalert.create();
                                alert.show();
                            }

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Open the root folder of the drive
     */
    private void openRootFolder() {
        // Shows the fragment container and loads a NoahDriveExternalShareFrag with an empty
        // Bundle, so the first level receives no id, parentId or selection.
        Log.d(TAG, "onCreate: emp::");
        fragmentContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);


        final FragmentManager fragManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragManager.beginTransaction();

        Fragment fragment = new NoahDriveExternalShareFrag();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fragment_container, fragment)
                .commit();
        fragmentTransaction.addToBackStack("0");

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.noahdrive_multiple_share_menu, menu);


        MenuItem select = menu.findItem(R.id.action_select);

        // This runs again after each invalidateOptionsMenu, so the select item appears once
        // multipleSelect becomes 1 and hides after the last item is deselected.
        if (multipleSelect == 1) {
            select.setVisible(true);
        } else {
            select.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Receives the fragment's multi-select flag and its selected ids, appends the ids to
     * noahdriveList and, when the back stack is non-empty, replaces the current fragment's
     * arguments with the merged list and flag.
     */
    @Override
    public void onDataSent(int value, List<Integer> noahdriveList) {

        try {
            if (noahdriveList != null) {
                this.noahdriveList.addAll(noahdriveList);
            }

            multipleSelect = value;
            FragmentManager fragmentManager = getSupportFragmentManager();
            NoahDriveExternalShareFrag fragment = (NoahDriveExternalShareFrag) fragmentManager.findFragmentById(R.id.fragment_container);
            if (fragment instanceof NoahDriveExternalShareFrag) {

                Log.d(TAG, "onDataSent: instanceof:");
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    Log.d(TAG, "onDataSent: inside:" + this.noahdriveList.size() + " " + value);
                    Bundle args = new Bundle();

                    // Example: a list [4, 7] receiving [7, 9] becomes [4, 7, 7, 9] and then [4, 7,
                    // 9]; when this branch is skipped the repeats remain until openFolder or
                    // getFileId de-duplicates.
                    Set<Integer> uniqueNoahDrive = new LinkedHashSet<>(this.noahdriveList);
                    this.noahdriveList.clear();
                    this.noahdriveList.addAll(uniqueNoahDrive);

                    args.putSerializable("multipleSelectedList", (Serializable) this.noahdriveList);
                    args.putInt("multiSelect", multipleSelect);
                    fragment.setArguments(args);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // The select action first queues a pop for every back-stack entry counted at the start,
        // then returns fileUris only when at least one URI is present; with none, the activity
        // stays open.
        if (id == R.id.action_select) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int count = fragmentManager.getBackStackEntryCount();
            for (int i = 0; i < count; i++) {
                fragmentManager.popBackStack();
            }
            if (fileUris.size() > 0) {
                final Intent data = new Intent();
                Bundle bundle = new Bundle();
                for (int i = 0; i < fileUris.size(); i++) {
                    Log.d(TAG, "onOptionsItemSelected: " + fileUris.get(i));
                }
                // The whole list travels as the multipleUris parcelable extra; the Intent's data
                // field stays unset on this path.
                bundle.putParcelableArrayList("multipleUris", fileUris);
                data.putExtras(bundle);
                int mask = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                // GET_CONTENT receives read access only, OPEN_TREE adds write, persistable and
                // prefix grants, and OPEN, CREATE or an unmatched action (-1) receive read, write
                // and persistable grants.
                switch (currentAction) {
                    case ACTION_GET_CONTENT: {
                        mask = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                        break;
                    }
                    case ACTION_OPEN_TREE: {
                        mask = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION;
                        break;
                    }
                    default: {
                        mask = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION;
                        break;
                    }
                }
                data.addFlags(mask);
                setResult(RESULT_OK, data);
                finish();
            }

        } else if (id == android.R.id.home) {
            // android.R.id.home is the id of your Up button
            finish();
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        Log.d(TAG, "onDestroy: onBackPressed: ");
        final FragmentManager fragmentManager = getSupportFragmentManager();
        Log.d(TAG, "===> COUNT => " + fragmentManager.getBackStackEntryCount());
        // With one entry left, back finishes the activity; for example a count of 3 queues a pop,
        // still reads 3 and keeps the screen open on the previous folder.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            // The pop is asynchronous, so the count still includes the popped entry
            if (fragmentManager.getBackStackEntryCount() == 1) {
                finish();
            }
        } else {
            finish();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true and turns false on any entry that is not granted; an empty grantResults
        // array leaves it true.
        boolean permission = true;
        if (requestCode == MULTIPLE_PERMISSIONS_PHOTO) {
            //if permission passed
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) permission = false;
            }

            // Refusing storage access finishes the picker without a result.
            if (permission) {
                //Open the root folder
                Log.d(TAG, "onCreate: emp::2:");
                openRootFolder();
            } else {
                finish();
            }

        } else if (requestCode == MULTIPLE_PERMISSIONS_DOWNLOAD) {
            //if permission passed
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) permission = false;
            }
            if (permission) {
                downloadFile();
            }

        }
    }

    @Override
    public void openDocument(NoahDrive drive) {
        Log.d(TAG, "openDocument: ");
        downloadUrl = drive.getFullUrl();
        Uri mydownloadUrl = Uri.parse(downloadUrl);
        Log.d(TAG, mydownloadUrl.getPath());
        String downloadPath = mydownloadUrl.getPath();
        downloadFileName = downloadPath.substring(downloadPath.lastIndexOf("/") + 1);
        Log.d(TAG, "onClick:FILENAMEURL " + downloadUrl.toString());
        File cache = getBaseContext().getCacheDir();
        final File file = new File(cache.getPath(), downloadFileName);
        Log.d(TAG, "onClick:FILENAME " + downloadFileName);
        Log.d(TAG, "onClick:FILENAME " + file.getAbsolutePath());
        // A cached copy is returned at once as a FileProvider URI in the result's data field, with
        // no download.
        if (file.exists()) {
            Uri uri = FileProvider.getUriForFile(this, "com.jalrerex.noahmembers.fileprovider", file);
            // imageProgressBar is still null when no download has run yet; the try absorbs that
            // case.
            try {
                imageProgressBar.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Intent data = new Intent();
            Log.d(TAG, "HERE => " + uri.toString());
            data.setData(uri);
            int mask = Intent.FLAG_GRANT_READ_URI_PERMISSION;
            // Uses the same grant-flag choice as the select action, based on currentAction.
            switch (currentAction) {
                case ACTION_GET_CONTENT: {
                    Log.d(TAG, "openDocument: 1");
                    mask = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                    break;
                }
                case ACTION_OPEN_TREE: {
                    Log.d(TAG, "openDocument: 2");
                    mask = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION;
                    break;
                }
                default: {
                    mask = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION;
                    break;
                }
            }
            data.addFlags(mask);
            setResult(RESULT_OK, data);
            finish();
        } else {
            // With no cached copy, the file is downloaded in the background. DownloadingFile only
            // records the URI in the selection fields, so this call ends without a result, and a
            // later openDocument for the same item finds the cached file and returns it.
            String[] PERMISSIONS_DOWNLOAD = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            CheckPermission checkPermission = new CheckPermission(this, MULTIPLE_PERMISSIONS_DOWNLOAD);
            checkPermission.multiProcess(PERMISSIONS_DOWNLOAD);


            if (checkPermission.hasPermissions(this, PERMISSIONS_DOWNLOAD)) {
                // The dialog is dismissed in onPostExecute once the task ends, whether it
                // succeeded or failed.
                imageProgressBar = ProgressDialog.show(FileSelectActivity.this, "", "Please wait...");
                new FileSelectActivity.DownloadingFile(drive.getId()).execute();
            } else {
                if (checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            CommonHelper.openAppSettingsPage(FileSelectActivity.this);
                        }
                    };

                    AlertDialog.Builder editalert = new AlertDialog.Builder(this)
                            .setMessage(getString(R.string.grantAccessCameraAndStorage))
                            .setPositiveButton(getString(R.string.go_to_settings), cancelListener)
                            .setNegativeButton(getString(R.string.dialog_option_cancel), null);
                    AlertDialog alert = editalert.create();
                    alert.show();
                }
            }
        }


    }

    /**
     * Downloads downloadUrl into the cache directory as downloadFileName and records the
     * FileProvider URI under the drive id passed in. With a Void result, callers see success only
     * through fileUrisMap and newfileUris; on failure the partly written file is deleted and no
     * URI is recorded.
     */
    private class DownloadingFile extends AsyncTask<Void, Integer, Void> {
        File apkStorage = null;
        File outputFile = null;
        int id = 0;

        public DownloadingFile(int id) {
            this.id = id;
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
                URL url = new URL(downloadUrl);
                c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();

                // might be -1: server did not report the length
                int totalSize = c.getContentLength();

                // A non-OK status is only logged; for error statuses
                // HttpURLConnection.getInputStream throws below, which sends control to the catch
                // that deletes the output file.
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());
                }
                File cache = getBaseContext().getCacheDir();
                // Create a new file in the cache directory with the name
                // taken from the download URL.
                apkStorage = new File(cache.getPath());
                outputFile = new File(apkStorage, downloadFileName);
                Log.d(TAG, "doInBackground:OF" + outputFile.getAbsolutePath() + " " + outputFile.length());

                // An existing file of that name is overwritten, because a FileOutputStream opened
                // without append truncates it.
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                    Log.d(TAG, "File Created");
                }

                fos = new FileOutputStream(outputFile);

                is = c.getInputStream();

                // Copies in 1 KB chunks; progress is computed in long so total * 100 cannot
                // overflow int, for example 512 of 2048 bytes gives 25, and nothing is published
                // when the length is unknown (-1).
                byte[] buffer = new byte[1024];
                int len1 = 0;
                long total = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;
                    if (totalSize > 0) {
                        publishProgress((int) (total * 100 / totalSize));
                    }
                    fos.write(buffer, 0, len1);

                }
                fos.close();
                is.close();
                if (outputFile.canRead()) {
                    Log.d(TAG, "File Can Read");
                }
                // The authority must match the app's declared FileProvider and the cache directory
                // must be among its shared paths; otherwise getUriForFile throws and the catch
                // deletes the file.
                final Uri uri = FileProvider.getUriForFile(FileSelectActivity.this, "com.jalrerex.noahmembers.fileprovider", outputFile);
                // Keyed by the drive id so that getFileId can find and remove this URI when the
                // item is deselected.
                fileUrisMap.put(id, uri);
                newfileUris.add(uri);
                // newfileUris is never cleared, so it holds every URI downloaded in this activity
                // that has not been deselected; the LinkedHashSet drops repeats and keeps
                // first-seen order.
                Set<Uri> set = new LinkedHashSet<>(newfileUris);
                newfileUris.clear();
                newfileUris.addAll(set);
                Log.d(TAG, "run: " + newfileUris.size());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
                // Deleting the partial file keeps the exists() checks in openDocument and
                // getFileId from treating it as a complete cached copy.
                if (outputFile != null) {
                    outputFile.delete();
                }
                outputFile = null;
                Log.d(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                // The normal path may already have closed the streams, so closing again is wrapped
                // in try; the connection is released in every case.
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }


            return null;

        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            Log.d(TAG, "onPostExecute: ");
            try {
                // Runs on the UI thread and merges newfileUris into fileUris in first-seen order;
                // for example fileUris [a] with newfileUris [a, b] becomes [a, a, b] and then [a,
                // b].
                imageProgressBar.dismiss();
                if (newfileUris != null && newfileUris.size() > 0) {
                    fileUris.addAll(newfileUris);
                    Set<Uri> set = new LinkedHashSet<>(fileUris);
                    fileUris.clear();
                    fileUris.addAll(set);
                    Log.d(TAG, "onPostExecute:run: " + fileUris.size());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    private void downloadFile() {
        
    }

    @Override
    public void getFileId(int id, int isFolder, NoahDrive drive) {

        multipleSelect = 1;
        if (noahdriveList.contains(drive.getId())) {
            // The Integer cast makes the Map.remove(Object) by-key call explicit.
            multiFileList.remove((Integer) drive.getId());
            // fileUrisMap.remove returns the cached URI, or null when no download finished for
            // this id, in which case newfileUris is left unchanged.
            newfileUris.remove(fileUrisMap.remove((Integer) drive.getId()));
            fileUris.clear();
            // fileUris is rebuilt from the map, so its order follows HashMap iteration rather than
            // selection order.
            for (Map.Entry entry : fileUrisMap.entrySet()) {
                fileUris.add((Uri) entry.getValue());
            }
            Log.d(TAG, "getFileId:noahdriveList11: " + noahdriveList.size() + " " + fileUris.size());
            // indexOf returns a primitive int, so the remove below deletes by position instead of
            // searching for an Integer value; the contains check above keeps it from being -1.
            int linkId = noahdriveList.indexOf(drive.getId());


            noahdriveList.remove(linkId);

            Log.d(TAG, "getFileId:noahdriveList: " + noahdriveList.size());
            // Deselecting the last item turns multi-select off and hides the select action.
            if (noahdriveList.size() == 0) {
                multipleSelect = 0;
                invalidateOptionsMenu();
            }
        } else {
            invalidateOptionsMenu();
            //*==== For File type ========*//
            multipleSelect = 1;
            multiFileList.put(drive.getId(), drive.getFullUrl());
            noahdriveList.add(drive.getId());
            Set<Integer> uniqueSharedLinkId = new LinkedHashSet<>(noahdriveList);
            noahdriveList.clear();
            noahdriveList.addAll(uniqueSharedLinkId);
            Log.d(TAG, "getFileId: noahdriveId:" + noahdriveList.size());
            // These fields are read by DownloadingFile when its background step runs.
            downloadUrl = drive.getFullUrl();


            Uri mydownloadUrl = Uri.parse(downloadUrl);
            Log.d(TAG, mydownloadUrl.getPath());
            String downloadPath = mydownloadUrl.getPath();
            downloadFileName = downloadPath.substring(downloadPath.lastIndexOf("/") + 1);
            Log.d(TAG, "onClick:FILENAMEURL " + downloadUrl.toString());
            File cache = getBaseContext().getCacheDir();
            final File file = new File(cache.getPath(), downloadFileName);
            Log.d(TAG, "onClick:FILENAME " + file.getAbsolutePath());
            // The file is already cached, so its URI is recorded at once and no download runs.
            if (file.exists()) {
                Uri uri = FileProvider.getUriForFile(this, "com.jalrerex.noahmembers.fileprovider", file);
                fileUrisMap.put(drive.getId(), uri);

                fileUris.add(uri);

                Set<Uri> set = new LinkedHashSet<>(fileUris);
                fileUris.clear();
                fileUris.addAll(set);
                Log.d(TAG, "getFileIdif: fileUrl:" + fileUris.size());
            } else {
                final String[] PERMISSIONS_DOWNLOAD = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };

                CheckPermission checkPermission = new CheckPermission(this, MULTIPLE_PERMISSIONS_DOWNLOAD);
                checkPermission.multiProcess(PERMISSIONS_DOWNLOAD);


                // Otherwise a download starts, and its URI reaches fileUris in onPostExecute.
                if (checkPermission.hasPermissions(this, PERMISSIONS_DOWNLOAD)) {
                    imageProgressBar = ProgressDialog.show(FileSelectActivity.this, "", "Please wait...");
                    new FileSelectActivity.DownloadingFile(drive.getId()).execute();
                } else {
                    if (checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {
                                CommonHelper.openAppSettingsPage(FileSelectActivity.this);
                            }
                        };

                        AlertDialog.Builder editalert = new AlertDialog.Builder(this)
                                .setMessage(getString(R.string.grantAccessCameraAndStorage))
                                .setPositiveButton(getString(R.string.go_to_settings), cancelListener)
                                .setNegativeButton(getString(R.string.dialog_option_cancel), null);
                        AlertDialog alert = editalert.create();
                        alert.show();
                    }
                }
            }

        }
        if (multiFileList.size() > 0) {
            for (Map.Entry<Integer, String> entry : multiFileList.entrySet()) {
            }
        }

    }

    @Override
    public void openFolder(NoahDrive drive) {
        // Records the folder's owner, id and parent, then searches the staff entries for the
        // current userId to set permissionValue; an entry missing userId or permission throws, and
        // the catch leaves permissionValue unchanged.
        createdBy = drive.getCreatedBy();
        folderId = drive.getId();
        parentId = drive.getParentId();
        try {
            Map<Integer, JsonObject> parseCreatedBy = new HashMap<>();
            parseCreatedBy = drive.getStaffInfo();
            for (JsonObject asssignMemberInfo : parseCreatedBy.values()) {
                Log.d(TAG, "openFolder: cr" + gson.toJson(asssignMemberInfo));
                if (asssignMemberInfo.get("userId").getAsInt() == userId) {
                    Log.d(TAG, "openFolder: per" + asssignMemberInfo.get("permission").getAsInt());
                    permissionValue = asssignMemberInfo.get("permission").getAsInt();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();


        // Repeats are dropped before the list is passed to the new level.
        Set<Integer> uniqueNoahDrive = new LinkedHashSet<>(noahdriveList);
        Log.d(TAG, "openFolder11: " + noahdriveList.size());
        noahdriveList.clear();
        noahdriveList.addAll(uniqueNoahDrive);
        Log.d(TAG, "openFolder: " + noahdriveList.size());

        // Each folder level gets a new fragment carrying createdBy, the folder id, parentId, the
        // current selection and multiSelect, so the selection carries into the child level;
        // addToBackStack lets back return to the parent level.
        Fragment fragment = new NoahDriveExternalShareFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("createdBy", createdBy);
        bundle.putInt("id", drive.getId());
        bundle.putInt("parentId", parentId);
        bundle.putSerializable("multipleSelectedList", (Serializable) noahdriveList);
        bundle.putInt("multiSelect", multipleSelect);
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void setCurrentFolderId(int id) {
        // Only folderId changes here; createdBy and parentId keep the values set by the last
        // openFolder.
        Log.d(TAG, "setCurrentFolderId => " + id);
        this.folderId = id;
    }


}
