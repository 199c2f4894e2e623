/*
 * Shows the member's stored photos grouped by month, newest month first, in a vertical list. On
 * creation it colors the toolbar and status bar from a saved preference and starts a batched sync.
 * The sync's handler runs on the main thread and keeps requesting batches of 400 while the sync
 * reports status 201, then reads the local database. The stored photos are grouped by month and
 * year, ordered by parsed date, cut into rows of four and handed to the list adapter. One progress
 * dialog, held in a shared field, is shown for each network phase; tapping a photo opens a detail
 * screen with a shared-element transition.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.BackgroundCrons.NoahPhotosSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahAlbumAdapter;
import com.jalrerex.noahmembers.adapters.NoahPhotosAdapter;
import com.jalrerex.noahmembers.adapters.NoahPhotosNewAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.NoahPhoto;
import com.jalrerex.noahmembers.models.NoahPhotosNewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Implements the callbacks of three adapters; only the single-photo openImage does any work, and
 * the other callbacks are left empty.
 */
public class NoahPhotosNew extends AppCompatActivity implements NoahPhotosNewAdapter.OnCallBack, NoahAlbumAdapter.OnCallBack, NoahPhotosAdapter.OnCallBack{

    private final static String TAG = NoahPhotosNew.class.getSimpleName();

    /**
     * Transition name that openImage attaches to the tapped thumbnail's image view.
     */
    public static final String VIEW_NAME_HEADER_IMAGE = "detail:image";

    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences.Editor editor;
    private RecyclerView gridView;
    ZDBHelper dbHelper = new ZDBHelper();
    NoahPhotosNewAdapter noahPhotosAdapter;
    LinearLayoutManager llm;
    MaterialDialog progress;
    Gson gson = new Gson();
    Map<Integer, JsonObject> images = new HashMap<>();
    int imgCount=0;
    Handler photosHandler;
    /**
     * Month groups as JSONObjects with month, year and list keys; loadData appends to it, then
     * clears and refills it in newest-first order.
     */
    ArrayList<JSONObject> album = new ArrayList();

    /**
     * Photos grouped by loadData under keys of the form "month-year", with the month shifted up by
     * one and not zero-padded.
     */
    HashMap<String, ArrayList<NoahPhoto>> monthWisePhotos = new HashMap<>();

    /**
     * Asks the server for a photo count with a GET to member/noahGramPhotoCount (limit 1000)
     * behind a cancelable progress dialog. On a success status it goes on to getPhotos, on another
     * status it shows the server's errors text, and with no network it only shows a toast.
     */
    private void getMonthViseData(){
        try{
            if (CommonHelper.isNetworkAvailable(this)) {
                MaterialDialog.Builder pbuilder = new MaterialDialog.Builder(new ContextThemeWrapper(NoahPhotosNew.this, R.style.AppTheme));
                pbuilder.content(getString(R.string.loading_message));
                pbuilder.progress(true, 0);
                pbuilder.cancelable(true);
                pbuilder.progressIndeterminateStyle(true);
                pbuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction dialogAction) {
                        // Cancel closes whatever dialog is held in the shared progress field at
                        // that moment, since getPhotos later replaces it.
                        progress.dismiss();
                    }
                });
                progress = pbuilder.show();
                JSONObject res = new JSONObject();
                Log.d(TAG, "getGramPosts: " + res.toString());
                res.put("limit", 1000);
                dbHelper.formSubmit(this, "member/noahGramPhotoCount", res, "GET")
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            progress.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Toast.makeText(NoahPhotosNew.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The body is read once into a string before it is closed; OkHttp
                                // calls this callback on a background thread, so every UI step
                                // below is posted with runOnUiThread.
                                String res = response.body().string();
                                Log.d(TAG, "onResponse: " + res);
                                response.body().close();
                                try {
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
                                    JSONObject jsonObj = new JSONObject(res);
                                    // matches takes a regular expression, but "success" has no
                                    // special characters, so this acts as an exact comparison.
                                    if (jsonObj.getString("status").matches("success")) {

                                        JSONObject data = jsonObj.getJSONObject("data");
                                        if (data.length() > 0) {
                                            Log.d(TAG, "Response Length => "+data.length());
                                            // keys are walked through but not used
                                            for (Iterator<String> iter = data.keys(); iter.hasNext(); ) {
                                                iter.next();
                                            }
                                        }else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                }
                                            });
                                        }


                                        // getPhotos is posted to the UI thread whether or not data
                                        // had keys, because it builds a dialog and a main-looper
                                        // handler.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getPhotos();
                                            }
                                        });

                                    } else {
                                        // The error text is read from the errors field; if that
                                        // field is missing, the exception is thrown inside the
                                        // runnable and only printed.
                                        final JSONObject finalJsonObj = jsonObj;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    CommonHelper.errorMessage(finalJsonObj.getString("errors"));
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
                        Toast.makeText(NoahPhotosNew.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Runs the photo sync in batches: the first NoahPhotosSync.getPhotos call runs on a background
     * thread, and each later batch is requested by the handler whenever a batch reports status
     * 201. Any other outcome closes the dialog and builds the list from the database.
     */
    private void getPhotos() {
        MaterialDialog.Builder pbuilder = new MaterialDialog.Builder(new ContextThemeWrapper(NoahPhotosNew.this, R.style.AppTheme));
        pbuilder.content(getString(R.string.loading_message));
        pbuilder.progress(true, 0);
        pbuilder.cancelable(true);
        pbuilder.progressIndeterminateStyle(true);
        pbuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction dialogAction) {
                progress.dismiss();
            }
        });
        progress = pbuilder.show();

        final NoahPhotosSync noahPhotosSync = new NoahPhotosSync(this);
        // Bound to the main looper, so handleMessage can touch the dialog and the list directly,
        // whichever thread the sync posts from.
        photosHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                Log.d(TAG, "MSG -> " + inputMessage.what);
                Bundle bd = inputMessage.getData();
                Log.d(TAG, gson.toJson(bd));
                // A message without a status key, such as the empty message sent on failure,
                // counts as 200 and ends the sync.
                int status = 200;
                if (bd.containsKey("status")) {
                    status = bd.getInt("status");
                }
                Log.d(TAG, "MSG -> " + status);
                // 201 means more photos are pending: fetch the next batch
                if (status == 201) {

                    // The progress text counts rows in noahPhotos whose isArchived is null or not
                    // 1, for example "350 Photos Synced." when 350 such rows exist.
                    int count = Database.getCount("noahPhotos", "WHERE (isArchived IS NULL OR isArchived != 1 OR isArchived = 0)");
                    progress.setContent(count + " Photos Synced.");
                    // The next batch is given the same handler, so this loop continues until a
                    // status other than 201 arrives.
                    noahPhotosSync.getPhotos(photosHandler, 400);
                } else {
                    // The handler already runs on the main thread, so runOnUiThread runs this at
                    // once; the dialog is dismissed before loadData reads the database.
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

        // start the sync off the main thread
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first batch runs on a background thread. Any exception here is logged
                    // and a message without a status is sent, so the dialog closes and the grid
                    // loads from what is stored.
                    noahPhotosSync.getPhotos(photosHandler, 400);
                } catch (Exception e) {
                    Log.d(TAG + ":GO", "STEP E 1");
                    Log.d(TAG + ":GO", "ERRRRRRRRR");
                    e.printStackTrace();
                    photosHandler.sendEmptyMessage(0);
                }
            }
        });

    }

    /**
     * Builds the adapter data from the photos returned by Database.getPhotos(0, 2000). It groups
     * them by month, sorts the groups newest month first, and splits each group into rows of four.
     */
    private void loadData(){

        List<NoahPhoto> temp = Database.getPhotos(0, 2000);
        // A null result is treated as no photos, which leads to an empty adapter.
        if(temp == null) temp = new ArrayList<>();

        for(int i =0; i<temp.size(); i++){
            NoahPhoto photo = temp.get(i);

            // getMonth is shifted up by one, so a month value of 2 with year Y gives the key
            // "3-Y"; the month is not zero-padded here.
            String key = ""+(photo.getMonth() + 1)+"-"+ photo.getYear();
            ArrayList<NoahPhoto> v = new ArrayList<>();
            if(monthWisePhotos.containsKey(key)){
                v = monthWisePhotos.get(key);
            }

            // Calling put after add registers a new group; for an existing key it puts back the
            // same list.
            v.add(photo);
            monthWisePhotos.put(key, v);

        }

        try{
            for(Map.Entry<String, ArrayList<NoahPhoto>> entry : monthWisePhotos.entrySet()) {

                JSONObject j = new JSONObject();
                try {
                    String date = entry.getKey();
                    String mm = date.split("-")[0];
                    String yyyy = date.split("-")[1];
                    j.put("month", mm);
                    j.put("year", yyyy);
                    // The photo list itself is stored as an object value, not as JSON text, and is
                    // read back later with get and a cast.
                    j.put("list", entry.getValue());

                    album.add(j);
                }catch (Exception e2){e2.printStackTrace();}

            }
        }catch (Exception e){e.printStackTrace();}

        HashMap<String, JSONObject> m = new HashMap<>();
        List<Date> rtnList = new ArrayList<>();

        for(int i =0;i<album.size();i++){
            try{
                Log.d(TAG, "loadData:before: "+gson.toJson(album.get(i)));
                // Single-digit months get a leading zero so keys fit the MM-yyyy pattern, e.g.
                // "3-Y" becomes "03-Y"; the month value stored inside the object stays "3".
                if(album.get(i).getString("month").length() == 1){
                    m.put("0"+album.get(i).getString("month")+"-"+album.get(i).getString("year"), album.get(i));
                }else{
                    m.put(album.get(i).getString("month")+"-"+album.get(i).getString("year"), album.get(i));
                }
            }catch (Exception e){e.printStackTrace();}

        }

        // A ParseException leaves through the outer catch before album is cleared, so album then
        // keeps its unsorted HashMap order.
        try {
            for(Map.Entry<String, JSONObject> entry : m.entrySet()) {
                rtnList.add(new SimpleDateFormat("MM-yyyy", Locale.ENGLISH).parse(entry.getKey()));
            }
            // newest month first
            Collections.sort(rtnList, new Comparator<Date>() {
                @Override
                public int compare(Date p1, Date p2) {
                    // Reversed arguments give descending order: a later month of a year sorts
                    // before an earlier one, and any month of a later year sorts before every
                    // month of an earlier year.
                    return p2.compareTo(p1);
                }
            });
            List<String> stringDates = new ArrayList<>();
            for(int i = 0; i < rtnList.size(); i++){
                // Formatting with the same pattern reproduces the zero-padded keys of m, so each
                // date finds its entry by equals below.
                stringDates.add(new SimpleDateFormat("MM-yyyy", Locale.ENGLISH).format(rtnList.get(i)));
            }
            album.clear();
            // The keys of m are distinct month-year strings, so each sorted date adds its one
            // matching object to album in sorted order.
            for(int i = 0; i < stringDates.size(); i++){
                for(Map.Entry<String, JSONObject> entry : m.entrySet()) {
                    String key = "00-"+(stringDates.get(i).substring(stringDates.get(i).lastIndexOf("-") + 1));
                    try {
                        if(stringDates.get(i).equals(entry.getKey())) {
                            JSONObject data = entry.getValue();
                            album.add(data);
                        }
                    }catch (Exception e){e.printStackTrace();}
                }
            }
        }catch (ParseException e){e.printStackTrace();}
        noahPhotosNewModels = new ArrayList<>();
        for(int i = 0; i<album.size(); i++){
            Log.d(TAG, "loadData: album:"+gson.toJson(album.get(i)));
            NoahPhotosNewModel obj = new NoahPhotosNewModel();
            try {
                // Month and year are copied as strings; the month is the unpadded value.
                obj.setMonth(""+album.get(i).getString("month"));
                obj.setYear(""+album.get(i).getString("year"));
                Log.d(TAG, "loadData: json:"+gson.toJson(album.get(i).getString("list")));
                List<NoahPhoto> list = (ArrayList<NoahPhoto> ) album.get(i).get("list");
                List<List<NoahPhoto>> finalList = new ArrayList<>();
                // split each month's photos into rows of four
                int listLen = 4;
                // Stepping by four with subList up to min(size, j + 4) turns 10 photos into rows
                // of 4, 4 and 2. Each row is copied into a new ArrayList rather than kept as a
                // view of the sublist.
                for (int j = 0; j < list.size(); j += listLen) {
                    Log.d(TAG, "loadData:g:: "+list.get(j).getCreatedOn());
                    finalList.add(new ArrayList(list.subList(j, Math.min(list.size(), j + listLen))));
                }

                obj.setNoahPhotosList(finalList);
            }catch (Exception e){e.printStackTrace();}
            // The model is added even if filling it threw, so there is one model per album object.
            noahPhotosNewModels.add(obj);
        }

        Log.d(TAG, "loadData: "+noahPhotosNewModels.size());

        // The cast holds because noahPhotosNewModels was assigned an ArrayList just above; the new
        // adapter replaces any earlier one on gridView.
        noahPhotosAdapter = new NoahPhotosNewAdapter(NoahPhotosNew.this, (ArrayList<NoahPhotosNewModel>) noahPhotosNewModels);
        gridView.setAdapter(noahPhotosAdapter);

    }

    /**
     * Month models, newest first, rebuilt on each loadData call and passed to the adapter.
     */
    List<NoahPhotosNewModel> noahPhotosNewModels;

    /**
     * Sets up the layout and colors, then starts the sync at once. gridView and its layout manager
     * must be set before getPhotos, because loadData sets the adapter on gridView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noahphotos_new_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Toolbar toolbar1 = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar color comes from the M_COLOR preference, falling back to the default_color
        // string resource; the value must be a string that Color.parseColor accepts.
        toolbar1.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // A failure while coloring the status bar is only printed; the color itself is set only on
        // Lollipop and later, where setStatusBarColor exists.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTitle("Noah Photos");

        llm = new LinearLayoutManager(this);

        gridView = (RecyclerView) findViewById(R.id.album_recycler_view);

        llm.setSmoothScrollbarEnabled(true);
        gridView.setLayoutManager(llm);
        images =  new HashMap<>();
        imgCount = 0;
        getPhotos();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onLoadMorePosts() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // The home item calls onBackPressed and then still falls through to the superclass
        // handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openImage(NoahPhoto displayImage, View header, String imageModel) {
        Intent intent = new Intent(this, PhotoDetails.class);
        intent.putExtra("HEADER_IMAGE", imageModel);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                new Pair<View, String>(header.findViewById(R.id.image_view), NoahPhotosNew.VIEW_NAME_HEADER_IMAGE));
        ContextCompat.startActivity(this, intent, options.toBundle());
    }

    @Override
    public void openImage(List<NoahPhoto> noahPhotos, NoahPhoto displayImage, View header, String imageModel, String month, int year) {

    }

    @Override
    public void selectId(int i, NoahPhoto p) {

    }


}
