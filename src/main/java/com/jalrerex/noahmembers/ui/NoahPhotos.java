/*
 * Shows the member's photo album as a four-column grid grouped by month, with a full-screen
 * viewer, multi-select and sharing. Each time the screen resumes, getPhotos starts a background
 * sync through NoahPhotosSync. Its Handler keeps asking for more pages while the sync reports
 * status 201, then calls loadData. loadData reads photos from the local Database in pages of
 * limit, groups them into monthWisePhotos and rebuilds the adapter's flat cell list. The adapter
 * calls back into openImage, selectId and onLoadMorePosts; sharing fetches a download URL and
 * hands a cached file to the system share sheet through FileProvider.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.BackgroundCrons.NoahPhotosSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahAlbumAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.NoahPhoto;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NoahPhotos extends AppCompatActivity implements NoahAlbumAdapter.OnCallBack {

    /**
     * Loading dialog shared by getMonthViseData and getPhotos; each call replaces it, so a dismiss
     * always acts on the most recently shown dialog.
     */
    MaterialDialog progress;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Builds the OkHttp calls used for the count request and for the share endpoint through
     * formSubmit.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    private static final String TAG = NoahPhotos.class.getSimpleName();

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Gson gson = new Gson();
    NoahAlbumAdapter noahPhotosAdapter;

    private RecyclerView gridView;
    /**
     * Reset in onCreate together with imgCount and selectedStrings; no other member shown here
     * reads it.
     */
    Map<Integer, JsonObject> images = new HashMap<Integer, JsonObject>();
    int imgCount = 0;
    private ArrayList<String> selectedStrings;
    /**
     * Ids of the photos the user has ticked, in tap order; joined with underscores when the send
     * action is chosen.
     */
    List<Integer> selectedList = new ArrayList<>();
    /**
     * Passed to the adapter at construction, so the adapter sees later additions and removals
     * through the same list; it is only replaced by a new list once the selection becomes empty.
     */
    List<NoahPhoto> selectedData = new ArrayList<>();
    /**
     * Controls whether the send item is visible; onCreateOptionsMenu reads it after
     * invalidateOptionsMenu rebuilds the menu.
     */
    private boolean show = false;
    /**
     * Request code handed to CheckPermission when the share action asks for storage access.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    public List<Integer> selectedPositions = new ArrayList<>();
    Handler photosHandler;
    /**
     * Number of rows already read from the local Database; loadData adds each page's size, so the
     * next call continues after the last row read.
     */
    int offset = 0;
    /**
     * Page size for Database.getPhotos; a page shorter than this tells the adapter that no more
     * data is available.
     */
    int limit = 1000;
    ArrayList<JSONObject> album = new ArrayList<>();


    LinearLayoutManager llm;

    /**
     * Accumulates photos across loadData calls, keyed by "yyyy-MM". Each load rebuilds the whole
     * grid list from every photo gathered so far, not only from the new page.
     */
    Map<String, ArrayList<NoahPhoto>> monthWisePhotos = new HashMap<>();
    private int selectedPosition = 0;

    /**
     * Set by the share endpoint's response and read by DownloadingFile on its background thread,
     * so it must be assigned before the task is executed.
     */
    private String downloadUrl = "";
    private TextView lblCount;
    private TextView lblTitle;
    private TextView lblDate;
    private RelativeLayout header;
    private LinearLayout footer;
    private ImageView close;
    private LinearLayout share;
    private RelativeLayout locationContainer;
    private TextView locationStr;
    File downloadFileUrl = null;
    /**
     * Last path segment of downloadUrl; used both for the cache lookup and as the name of the file
     * DownloadingFile writes.
     */
    String downloadFileName = "";
    private ProgressDialog imageProgressBar;
    public static final String VIEW_NAME_HEADER_IMAGE = "detail:image";
    /**
     * Handle to the open full-screen viewer, kept so the overlay's close button can close it.
     */
    StfalconImageViewer<NoahPhoto> st;
    int isFrom = 0;
    /**
     * Index of the photo currently shown in the viewer, within the photo-only list; the share
     * button reads it so it shares what is on screen.
     */
    int correctPosition = 0;
    int type = 1;

    /**
     * Asks the server for a month-wise photo count and, on a success status, continues into
     * getPhotos on the UI thread. With no network it only shows a toast and starts no sync.
     */
    private void getMonthViseData() {
        try {
            if (CommonHelper.isNetworkAvailable(this)) {
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
                dialogBuilder.content(getString(R.string.loading_message));
                dialogBuilder.progress(true, 0);
                // Cancelable, so the user can back out of the wait; the negative callback also
                // dismisses the shared progress field.
                dialogBuilder.cancelable(true);

                dialogBuilder.progressIndeterminateStyle(true);
                dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        progress.dismiss();
                    }
                });

                progress = dialogBuilder.show();
                JSONObject data = new JSONObject();

                Log.d(TAG, "getGramPosts: " + data.toString());
                // Sends a limit of 1000, the same value as the limit field used for local paging.
                data.put("limit", 1000);

                // The request goes out as a GET through ZDBHelper; enqueue runs the callbacks on
                // OkHttp's worker thread, which is why every UI change below is wrapped in
                // runOnUiThread.
                Call call = dbHelper.formSubmit(NoahPhotos.this, "member/noahGramPhotoCount", data, "GET");
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only dismisses the dialog and shows a toast; no sync
                        // is started.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    progress.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(NoahPhotos.this, NoahPhotos.this.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                            }
                        });
                    }


                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read fully into a string before closing, because an OkHttp
                        // response body can be consumed only once.
                        String resStr = response.body().string();
                        Log.d(TAG, "onResponse: " + resStr);
                        response.body().close();
                        try {
                            // The dismiss is posted to the UI thread while parsing continues here
                            // on the worker thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        progress.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            JSONObject jsonObject = new JSONObject(resStr);
                            // matches() needs the whole status string to match "success"; a value
                            // like "success_partial" would take the error branch.
                            if (jsonObject.getString("status").matches("success")) {
                                JSONObject responsedata = jsonObject.getJSONObject("data");
                                if (responsedata.length() > 0) {
                                    Log.d(TAG, "Response Length => " + responsedata.length());
                                    Iterator<String> monthWise = responsedata.keys();
                                    while (monthWise.hasNext()) {
                                        String key = monthWise.next();
                                    }
                                } else {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                }
                                // Runs whether or not the data object had entries, so any success
                                // response leads to a full sync.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPhotos();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The error text comes from the "errors" field; if
                                            // that field is missing the JSONException is caught
                                            // and nothing is shown.
                                            CommonHelper.errorMessage(jsonObject.getString("errors"));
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
                });
            } else {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NoahPhotos.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a loading dialog and pages photos from the server into local storage through
     * NoahPhotosSync. The handler drives the loop: each message with status 201 updates the synced
     * count and requests the next batch of 400. Any other status, or a message with no status at
     * all, ends the loop by dismissing the dialog and calling loadData.
     */
    private void getPhotos() {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
        dialogBuilder.content(getString(R.string.loading_message));
        dialogBuilder.progress(true, 0);
        dialogBuilder.cancelable(true);
        dialogBuilder.progressIndeterminateStyle(true);
        dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                progress.dismiss();
            }
        });
        progress = dialogBuilder.show();
        NoahPhotosSync noahPhotosSync = new NoahPhotosSync(NoahPhotos.this);
        // Bound to the main looper, so handleMessage runs on the UI thread and may touch the
        // dialog directly, whichever thread NoahPhotosSync posts from.
        photosHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Log.d(TAG, "MSG -> " + msg.what);
                Bundle b = msg.getData();
                Log.d(TAG, b.toString());
                // Defaults to 200, so a message without a "status" key is treated as the end of
                // the sync.
                int resultStatus = 200;
                if (b.containsKey("status")) resultStatus = b.getInt("status");

                Log.d(TAG, "MSG -> " + resultStatus);
                if (resultStatus == 201) {
                    // Counts rows whose isArchived is NULL or not 1, so archived photos are left
                    // out of the progress text.
                    int count = Database.getCount("noahPhotos", "WHERE (isArchived IS NULL OR isArchived != 1 OR isArchived = 0)");

                    progress.setContent(count + " Photos Synced.");

                    // This later request is made from the handler on the main thread, unlike the
                    // first request, which runs inside AsyncTask.execute.
                    noahPhotosSync.getPhotos(photosHandler, 400);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.dismiss();
                            loadData();
                        }
                    });
                }
            }
        };
        // The first page is requested on AsyncTask's shared background executor so the activity
        // can finish drawing the dialog.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    noahPhotosSync.getPhotos(photosHandler, 400);
                } catch (Exception e) {
                    Log.d(TAG + ":GO", "STEP E " + "1");
                    Log.d(TAG + ":GO", "ERRRRRRRRR");
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reads the next page from the local Database and turns every photo loaded so far into the
     * flat list the four-column grid shows. Each month contributes a header row of four cells
     * (month header, year header, two blanks), then its photos, then blanks up to the next
     * multiple of four. Months run newest first.
     */
    private void loadData() {
        /*
        Loading Photos.
         */
        Log.d(TAG, "START TIME => " + System.currentTimeMillis());
        // A null result is treated as an empty page, which also marks the adapter as having no
        // more data.
        List<NoahPhoto> photos = Database.getPhotos(offset, limit);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        if (photos.size() < limit) {
            if (noahPhotosAdapter != null) {
                noahPhotosAdapter.setMoreDataAvailable(false);
            }
        }
        Log.d(TAG, "RESPONSE SIZE => " + photos.size());

        // Advanced by the actual number returned, so a short final page still leaves offset at the
        // true row count.
        offset += photos.size();

        for (int i = 0; i < photos.size(); i++) {
            NoahPhoto photo = photos.get(i);
            // One is added to the stored month and the result is padded to two digits so plain
            // string order matches date order; a stored month of 2 in year 2021 gives the key
            // "2021-03".
            int currentMonth = photo.getMonth() + 1;
            String currentMonthStr = currentMonth + "";
            if (currentMonth < 10) currentMonthStr = "0" + currentMonth;
            String mapKey = photo.getYear() + "-" + currentMonthStr;

            ArrayList<NoahPhoto> photoArrayList = new ArrayList<>();
            if (monthWisePhotos.containsKey(mapKey)) {
                photoArrayList = monthWisePhotos.get(mapKey);
            }
            // Sets the photo's 1-based position within its month; the first photo of a month gets
            // 1, the fifth gets 5.
            photo.setCount(photoArrayList.size() + 1);
            photoArrayList.add(photo);
            monthWisePhotos.put(mapKey, photoArrayList);
        }
        // Only logs the keys in ascending order through a TreeMap copy; the ordering used for the
        // grid comes from the sort below.
        sortbykey();

        List<String> stringList = new ArrayList<>(monthWisePhotos.keySet());

        Log.d(TAG, "BEFORE");
        Log.d(TAG, gson.toJson(stringList));

        // Descending string order puts the newest month first, so "2021-03" comes before "2021-01"
        // and "2020-12".
        Collections.sort(stringList, Collections.reverseOrder());

        Log.d(TAG, "AFTER");
        Log.d(TAG, gson.toJson(stringList));

        List<NoahPhoto> photoList = new ArrayList<>();
        if (stringList.size() > 0) for (int i = 0; i < stringList.size(); i++) {
            try {
                String key = stringList.get(i);
                // Split on "-" gives the year at index 0 and the two-digit month at index 1,
                // matching the key format built above.
                String year = key.split("-")[0];
                String month = key.split("-")[1];
                ArrayList<NoahPhoto> list1 = monthWisePhotos.get(key);

                Log.d(TAG, "KEY => " + month + "-" + year + " |||| COUNT => " + list1.size());
                // The month header and year header occupy the first two cells of the header row
                // and both carry the month's photo count.
                NoahPhoto monthPhoto = new NoahPhoto();
                monthPhoto.setType("headerMonth");
                monthPhoto.setMonthStr(month);
                monthPhoto.setYearStr(year);
                monthPhoto.setCount(list1.size());
                photoList.add(monthPhoto);
                NoahPhoto yearPhoto = new NoahPhoto();
                yearPhoto.setType("headerYear");
                yearPhoto.setMonthStr(month);
                yearPhoto.setYearStr(year);
                yearPhoto.setCount(list1.size());
                photoList.add(yearPhoto);
                NoahPhoto blankPostClass = new NoahPhoto();
                blankPostClass.setType("blank");
                // One blank object is added several times; it is only a spacer and holds no
                // per-cell data.
                photoList.add(blankPostClass);
                photoList.add(blankPostClass);
                // The "pad the month's photos" switch falls through on purpose: a remainder of 1
                // adds three blanks, 2 adds two, 3 adds one, and 0 adds none. Five photos give 5 %
                // 4 = 1, so three blanks follow and the month ends on a full row of 8 cells.
                photoList.addAll(list1);
                // pad the month's photos up to a full row of four
                switch (list1.size() % 4) {
                    case 1:
                        photoList.add(blankPostClass);
                    case 2:
                        photoList.add(blankPostClass);
                    case 3:
                        photoList.add(blankPostClass);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<String> selectedIdsNew = new ArrayList<>();
        Log.d(TAG, "END TIME => " + System.currentTimeMillis());
        // On the first load the adapter is created and the grid's layout manager is swapped from
        // the linear one set in onCreate to a four-span GridLayoutManager.
        if (this.noahPhotosAdapter == null) {
            this.noahPhotosAdapter = new NoahAlbumAdapter(this, photoList, 0, selectedData);
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
            LinearLayoutManager llm = new GridLayoutManager(this, 4);
            llm.setSmoothScrollbarEnabled(true);
            gridView.setLayoutManager(llm);
            // The spacing decoration is added only in this first-load branch, so later loads do
            // not stack extra offsets on every cell.
            gridView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
            gridView.setAdapter(this.noahPhotosAdapter);


            // Both scroll callbacks only call super; more data is requested through the adapter's
            // onLoadMorePosts callback.
            gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } else {
            Log.d(TAG, "loadData: else" + selectedData.size());
            // Later loads hand the rebuilt list to the existing adapter; the refresh is posted to
            // the RecyclerView so it runs after any layout pass in progress.
            this.noahPhotosAdapter.updateData(photoList, 0);
            try {
                gridView.post(new Runnable() {
                    @Override
                    public void run() {
                        noahPhotosAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sets up the toolbar, the status bar colour and the RecyclerView. Photo loading does not
     * start here; it starts in onResume, which follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noah_photos);
        Toolbar toolbar = findViewById(R.id.toolbar);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        Toolbar toolbar1 = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The colour comes from the "M_COLOR" preference and falls back to the app's default
        // colour string when the preference is unset.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, so older devices keep the default status
            // bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A linear manager is set first so the list can be attached before data exists; loadData
        // replaces it with the grid manager.
        llm = new LinearLayoutManager(this);
        gridView = (RecyclerView) findViewById(R.id.album_recycler_view);
        llm.setSmoothScrollbarEnabled(true);
        gridView.setLayoutManager(llm);

        images = new HashMap<Integer, JsonObject>();
        imgCount = 0;
        selectedStrings = new ArrayList<>();
    }

    /**
     * The send item is shown only while show is true; selectId calls invalidateOptionsMenu, which
     * makes this method run again and pick up the new state.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.noah_photos_options, menu);
        if (show) {
            menu.findItem(R.id.action_send).setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Called by the adapter when it needs more cells; loadData continues from the current offset
     * and rebuilds the grid.
     */
    @Override
    public void onLoadMorePosts() {
        Log.d(TAG, "onLoadMorePosts || offset => " + offset + " || limit => " + limit);
        loadData();
    }

    /**
     * The send action passes the selected ids to NoahPhotosLocation joined by underscores, so ids
     * 12 and 40 become "12_40", and then starts a fresh empty id list.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // if user select send menu
        switch (item.getItemId()) {
            case R.id.action_send:
                String ids = TextUtils.join("_", selectedList);
                Log.d(TAG, "onOptionsItemSelected: " + ids);
                Intent intent = new Intent(this, NoahPhotosLocation.class);
                intent.putExtra("ids", ids);
                startActivity(intent);
                selectedList = new ArrayList<>();
                break;
            case android.R.id.home:
                onBackPressed();
                break;

        }


        // Both handled cases fall through to super, so the result is whatever the base class
        // returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs on every return to the screen as well as the first start: selection state is reset and
     * a full sync is started again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        show = false;
        selectedList = new ArrayList<>();
        getPhotos();
    }

    /**
     * Image loader for StfalconImageViewer, passed in as this::openImage; it loads the photo's
     * full URL with Glide. The placeholder drawable shows while loading and again if the load
     * fails.
     */
    public void openImage(ImageView v, NoahPhoto photo) {
        Log.d(TAG, "openImage: ");
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.image_placeholder_img);
        requestOptions.apply(RequestOptions.fitCenterTransform());
        requestOptions.error(R.drawable.image_placeholder_img);
        Glide.with(this)
                .setDefaultRequestOptions(requestOptions)
                .load(photo.getFullUrl())
                .apply(RequestOptions.fitCenterTransform())
                .into(v);
    }

    /**
     * Opens the full-screen viewer for a tapped cell. The adapter list mixes photos with header
     * and blank cells, so it keeps only the photos (empty type). It counts the non-photo cells
     * before the tapped one, found by comparing full URLs with caption, and subtracts them to get
     * an index into the photo-only list.
     */
    @Override
    public void openImage(List<NoahPhoto> images, NoahPhoto photo, View view, String fullUrl, String caption, int position) {
        List<NoahPhoto> monthWiseList = new ArrayList<>();
        int offSet = 0;
        boolean foundPhoto = false;
        // With one month of three photos the adapter list is header, header, blank, blank, then
        // the photos at positions 4, 5 and 6; tapping position 5 counts four non-photo cells and
        // gives index 1.
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getType().equals("")) {
                monthWiseList.add(images.get(i));
                if (images.get(i).getFullUrl().equals(caption)) foundPhoto = true;
            } else {
                // Once the tapped photo is found, later headers and blanks are no longer counted,
                // so months after it do not shift the index.
                if (!foundPhoto) offSet++;
            }
        }
        if (offSet > 0) position = position - offSet;
        // Clamped at zero so a position smaller than the counted offset still opens the first
        // photo instead of indexing before the list.
        if (position < 0) position = 0;

        Bundle b = new Bundle();
        b.putSerializable("images", (Serializable) monthWiseList);
        b.putInt("position", position);
        b.putInt("type", 3);
        b.putInt("isFromNoahPhotos", 2);

        LayoutInflater inflaterView = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The overlay is inflated with no parent; the viewer attaches it, and the close handler
        // removes it again.
        View layout = inflaterView.inflate(R.layout.fragment_noahphotos_view, null);
        lblCount = (TextView) layout.findViewById(R.id.lbl_count);
        lblTitle = (TextView) layout.findViewById(R.id.title);
        lblDate = (TextView) layout.findViewById(R.id.date);
        header = (RelativeLayout) layout.findViewById(R.id.view_pager_header);
        footer = (LinearLayout) layout.findViewById(R.id.view_pager_footer);
        close = (ImageView) layout.findViewById(R.id.close);
        share = (LinearLayout) layout.findViewById(R.id.share);
        locationContainer = (RelativeLayout) layout.findViewById(R.id.location_container);
        locationStr = (TextView) layout.findViewById(R.id.location_str);
        correctPosition = position;
        // The counter shows a 1-based position, so index 0 of 12 photos reads "1 of 12".
        lblCount.setText((position + 1) + " of " + monthWiseList.size());
        lblTitle.setText(monthWiseList.get(position).getName());

        lblDate.setText(monthWiseList.get(position).getCreatedOn());

        share.setVisibility(View.VISIBLE);
        // A non-empty location name shows the location row; an empty one hides it and clears its
        // text.
        if (!(monthWiseList.get(position).getLocationName()).equals("")) {
            locationContainer.setVisibility(View.VISIBLE);
            locationStr.setText(monthWiseList.get(position).getLocationName());
        } else {
            locationContainer.setVisibility(View.GONE);
            locationStr.setText("");
        }
        // The viewer gets the photo-only list, so swipe positions match indexes in monthWiseList
        // and correctPosition.
        StfalconImageViewer.Builder<NoahPhoto> imageViewer1 = new StfalconImageViewer.Builder<NoahPhoto>(this, monthWiseList, this::openImage);
        imageViewer1.withOverlayView(layout);
        imageViewer1.withStartPosition(correctPosition);
        imageViewer1.allowZooming(true);
        imageViewer1.allowSwipeToDismiss(true);
        // On each swipe the stored position and overlay labels are updated, so the share button
        // always acts on the photo on screen.
        imageViewer1.withImageChangeListener(new OnImageChangeListener() {
            @Override
            public void onImageChange(int mCurrentPosition) {
                correctPosition = mCurrentPosition;
                lblCount.setText((mCurrentPosition + 1) + " of " + monthWiseList.size());
                lblTitle.setText(monthWiseList.get(mCurrentPosition).getName());
                lblDate.setText(monthWiseList.get(mCurrentPosition).getCreatedOn());
                share.setVisibility(View.VISIBLE);
                Log.d(TAG, "onCreateView: 1");
                if (!(monthWiseList.get(mCurrentPosition).getLocationName()).equals("")) {
                    locationContainer.setVisibility(View.VISIBLE);
                    locationStr.setText(monthWiseList.get(mCurrentPosition).getLocationName());

                } else {
                    locationContainer.setVisibility(View.GONE);
                    locationStr.setText("");
                }

            }
        });
        st = imageViewer1.show();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is detached from its parent before the viewer closes.
                ViewGroup parent = (ViewGroup) layout.getParent();
                parent.removeView(layout);
                st.close();
            }
        });

        // Shares the current photo. Network and storage permission are checked first; then the
        // server is asked for a download URL, and the file is either taken from the cache
        // directory or downloaded by DownloadingFile before the system share chooser opens.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoahPhoto image = monthWiseList.get(correctPosition);

                NetworkConnectivity networkConnectivity = new NetworkConnectivity(NoahPhotos.this);
                if (networkConnectivity.isNetworkAvailable()) {
                    String[] permissionsRequired = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    CheckPermission permissions = new CheckPermission(NoahPhotos.this, MULTIPLE_PERMISSIONS_PHOTO);
                    // multiProcess asks for any missing permissions; hasPermissions then decides
                    // whether the share goes ahead on this tap.
                    permissions.multiProcess(permissionsRequired);

                    if (permissions.hasPermissions(NoahPhotos.this, permissionsRequired)) {
                        try {
                            JSONObject data = new JSONObject();
                            // The endpoint is cut from the photo URL, from its last "member/" up
                            // to its last "?"; for ".../api/member/photos/7?t=1" that gives
                            // "member/photos/7". If either marker is missing, substring throws and
                            // the outer catch swallows it.
                            String ep = image.getPhotoUrl().substring(image.getPhotoUrl().lastIndexOf("member/"), image.getPhotoUrl().lastIndexOf("?"));
                            Log.d(TAG, "onClick: ep:" + ep);
                            try {
                                // Posted with an empty JSON body; the response is read on OkHttp's
                                // worker thread.
                                Call call = dbHelper.formSubmit(NoahPhotos.this, ep, data, "POST");
                                call.enqueue(new Callback() {

                                    @Override
                                    public void onFailure(Call call, IOException e) {


                                        NoahPhotos.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(NoahPhotos.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }


                                    @Override
                                    public void onResponse(Call call, Response response) {


                                        String resStr = null;
                                        try {


                                            resStr = response.body().string();
                                            response.body().close();
                                            Log.d(TAG, "VimeoResponse  : " + resStr);
                                            JSONObject jsonObject = new JSONObject(resStr);

                                            if (jsonObject.getString("status").matches("success")) {
                                                if (jsonObject.has("url") && !jsonObject.isNull("url")) {
                                                    // Stored in the field so DownloadingFile, which
                                                    // takes no URL argument, can read it.
                                                    downloadUrl = jsonObject.getString("url");
                                                    Uri videoUrl = Uri.parse(downloadUrl);
                                                    Log.d(TAG, "onClick: URL" + videoUrl.getPath());
                                                    String startPath = videoUrl.getPath();
                                                    // The cache file name is the last path segment of
                                                    // the returned URL, so the same URL maps to the same
                                                    // cached file on later shares.
                                                    downloadFileName = startPath.substring(startPath.lastIndexOf("/") + 1);
                                                    Log.d(TAG, "onClick:FILENAMEURL " + downloadUrl.toString());
                                                    File dir = getCacheDir();
                                                    File fileCache = new File(dir.getPath(), downloadFileName);
                                                    Log.d(TAG, "onClick:FILENAME " + downloadFileName);
                                                    Log.d(TAG, "onClick:FILENAME " + fileCache.getAbsolutePath());
                                                    // A file already in the cache is shared straight
                                                    // away without downloading it again.
                                                    if (!fileCache.exists()) {
                                                        if (networkConnectivity.isNetworkAvailable()) {
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {

                                                                    // The progress dialog and the task start both run on
                                                                    // the UI thread, because AsyncTask.execute must be
                                                                    // called from the main thread.
                                                                    imageProgressBar = ProgressDialog.show(NoahPhotos.this, "", "Please wait...");
                                                                    imageProgressBar.setCancelable(true);
                                                                    new DownloadingFile(image.getExtension()).execute();
                                                                }
                                                            });

                                                        } else {
                                                            Toast.makeText(NoahPhotos.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
                                                        }


                                                    } else {
                                                        String fileExtension = image.getExtension();

                                                        Intent share = new Intent(Intent.ACTION_SEND);
                                                        // The file is exposed through the app's FileProvider
                                                        // authority, so the receiving app gets a content URI
                                                        // instead of a raw cache path.
                                                        share.putExtra(Intent.EXTRA_STREAM,
                                                                FileProvider.getUriForFile(
                                                                        NoahPhotos.this,
                                                                        "com.jalrerex.noahmembers.fileprovider",
                                                                        fileCache));
                                                        share.setType((fileExtension.equals("jpg") || fileExtension.equals("jpeg") || fileExtension.equals("png") || fileExtension.equals("gif")) ? "image/*" : "*/*");
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                startActivity(Intent.createChooser(share, "Share via..."));

                                                            }
                                                        });
                                                    }

                                                }

                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            CommonHelper.showError(NoahPhotos.this, jsonObject.getString("errors"));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });


                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (permissions.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //take user to settings to grant access
                        DialogInterface.OnClickListener markYes = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonHelper.openAppSettingsPage(NoahPhotos.this);
                            }
                        };
                        new AlertDialog.Builder(NoahPhotos.this).setMessage(NoahPhotos.this.getString(R.string.grantAccessCameraAndStorage)).setPositiveButton(NoahPhotos.this.getString(R.string.go_to_settings), markYes).setNegativeButton(NoahPhotos.this.getString(R.string.dialog_option_cancel), null).create().show();
                    }
                } else {
                    Toast.makeText(NoahPhotos.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }

        });


    }

    /**
     * Toggles a photo's selection: an id already present is removed, otherwise it is added and
     * show becomes true. When the last id is removed, show turns false and selectedData is
     * replaced with a new empty list.
     */
    @Override
    public void selectId(int id, NoahPhoto photo) {
        Log.d(TAG, "selectId: " + id);
        if (selectedList.contains(id)) {
            // Removal goes through indexOf so remove(int) takes a list index; passing the int id
            // directly would remove by position, not by value.
            int index = selectedList.indexOf(id);
            selectedList.remove(index);
            selectedData.remove(photo);
            if (selectedList.size() == 0) {
                show = false;
                selectedData = new ArrayList<>();
            }

        } else {
            selectedList.add(id);
            selectedData.add(photo);
            show = true;
        }
        invalidateOptionsMenu();
    }

    /**
     * Copies monthWisePhotos into a TreeMap and logs its keys in ascending order; monthWisePhotos
     * itself is left unchanged.
     */
    public void sortbykey() {
        TreeMap<String, ArrayList<NoahPhoto>> map = new TreeMap<String, ArrayList<NoahPhoto>>();
        map.putAll(monthWisePhotos);
        for (Map.Entry<String, ArrayList<NoahPhoto>> entry : map.entrySet()) {
            Log.d(TAG, "KEY => " + entry.getKey());
        }

    }

    /**
     * Streams the file at downloadUrl into the cache directory as downloadFileName, then opens the
     * share chooser for it. Both inputs are activity fields set by the share handler before
     * execute.
     */
    private class DownloadingFile extends AsyncTask<Void, Integer, Void> {
        File apkStorage = null;
        File outputFile = null;
        String fileExtension = "";


        /**
         * The extension chooses the MIME type of the share intent once the download finishes.
         */
        public DownloadingFile(String extension) {
            this.fileExtension = extension;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            Log.d(TAG, "onPostExecute: ");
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
                // getContentLength returns -1 when the server sends no length; progress is then
                // skipped.
                int fileLength = c.getContentLength();
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());

                }
                File dir = getCacheDir();

                apkStorage = new File(dir.getPath());

                /**
                 * Create a File for saving an image
                 */
                outputFile = new File(apkStorage, downloadFileName);//Create Output file in Main File

                Log.d(TAG, "doInBackground:OF" + outputFile.getAbsolutePath() + " " + outputFile.length());
                /**
                 * Create New File if not present
                 */
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                // A new FileOutputStream truncates any existing file, so a file of the same name
                // is overwritten, not appended to.
                fos = new FileOutputStream(outputFile);//Get OutputStream for NewFile Location

                is = c.getInputStream();//Get InputStream for connection

                byte[] buffer = new byte[1024];//Set buffer type
                long sum = 0;//init length
                int len1 = 0;//init length
                while ((len1 = is.read(buffer)) != -1) {
                    sum += len1;
                    if (fileLength > 0) {
                        // The sum is a long, so sum * 100 cannot overflow on large files; 512 KB
                        // read of 2048 KB reports 25.
                        publishProgress((int) (sum * 100 / fileLength));
                    }
                    fos.write(buffer, 0, len1);//Write new file
                }

                //Close all connection after doing task
                fos.close();
                is.close();

                // Kept in downloadFileUrl once writing finishes.
                downloadFileUrl = outputFile.getAbsoluteFile();
                // The share intent and the dialog dismissal must run on the UI thread, since
                // doInBackground runs on a worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(
                                        NoahPhotos.this,
                                        "com.jalrerex.noahmembers.fileprovider",
                                        outputFile));
                        share.setType((fileExtension.equals("jpg") || fileExtension.equals("jpeg") || fileExtension.equals("png") || fileExtension.equals("gif")) ? "image/*" : "*/*");
                        try {
                            //dismiss the dialog after the file was downloaded
                            imageProgressBar.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startActivity(Intent.createChooser(share, "Share via..."));
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                // A partial file is deleted on failure so a later share does not find it in the
                // cache and send a truncated file.
                if (outputFile != null) outputFile.delete();
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                // Closing again after the normal close is harmless, and each close is guarded on
                // its own so one failure does not skip the others.
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }

            return null;
        }
    }

    /**
     * Adds left and bottom spacing to every grid cell; the top and right offsets stay zero.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;

        }
    }


}
