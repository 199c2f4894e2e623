/*
 * Shows the signed-in member's podcasts as a scrolling list and opens a podcast's episodes when
 * one is tapped. onCreate only prepares the toolbar, status bar and views. onResume then calls
 * getPodCasts, which sends a GET request through ZDBHelper. On OkHttp's background thread it turns
 * the JSON "data" array into Podcast objects, then moves to the UI thread to hide the loading view
 * and attach a new PodcastAdapter. refreshPodcast posts to a refresh endpoint behind a blocking
 * dialog and reloads the list on success. PodcastAdapter reports taps back through the OnCallBack
 * method openPodcastDetails.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.PodcastAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Podcast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PodcastHome extends AppCompatActivity implements PodcastAdapter.OnCallBack {

    private static final String TAG = PodcastHome.class.getSimpleName();
    /**
     * Name of the private preferences file; the only key read from it here is M_COLOR, the theme
     * colour for the toolbar and status bar.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Builds and sends the server requests for both the list and the refresh calls.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    SharedPreferences sharedPreferences;
    /**
     * Loading overlay; every outcome of getPodCasts, whether success, error or offline, hides it.
     */
    RelativeLayout progressBar;
    /**
     * Empty-state view, made visible only when the server returns an empty data array.
     */
    RelativeLayout noDataLayout;
    LinearLayoutManager llm;
    /**
     * Replaced by a new list on each successful fetch. It is filled on the network thread and read
     * on the UI thread only after filling is done.
     */
    ArrayList<Podcast> podcastList;
    private RecyclerView listsView;
    private PodcastAdapter podcastAdapter;

    /**
     * Asks the server to refresh the member's podcasts and, once it reports success, fetches the
     * list again through getPodCasts.
     */
    private void refreshPodcast() {
        // The request carries an empty JSON body; the endpoint path alone selects the action.
        JSONObject object = new JSONObject();
        // Loading dialog shown while the refresh request runs
        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
        builder.content("Refreshing...");
        builder.progress(true, 0);
        // The dialog cannot be cancelled by the user, so each outcome below must dismiss it or the
        // screen stays blocked.
        builder.cancelable(false);
        builder.progressIndeterminateStyle(true);
        final MaterialDialog addLocationDialog = builder.show();

        try {
            // enqueue returns at once and OkHttp calls back on a background thread, so all view
            // work inside is wrapped in runOnUiThread.
            dbHelper.formSubmit(this, "member/podcast/refresh", object, "POST").enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addLocationDialog.dismiss();
                            Toast.makeText(PodcastHome.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) {
                    try {
                        String jsonData;
                        // A response body can be read only once, so the text is kept in jsonData
                        // before the body is closed.
                        jsonData = response.body().string();
                        response.body().close();
                        Log.d(TAG, "RefreshData ==>" + jsonData);
                        final JSONObject jsonObj = new JSONObject(jsonData);
                        // matches is a full regular-expression match, so only a status of exactly
                        // "success" passes; "Success" or "success " take the error branch.
                        if (jsonObj.getString("status").matches("success")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addLocationDialog.dismiss();
                                    // The reload starts only after the dialog is closed, so the
                                    // list's own loading overlay takes over from the dialog.
                                    getPodCasts();
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        addLocationDialog.dismiss();
                                        // The server's "errors" value is shown as given; if that
                                        // key is missing, the JSONException is only logged, after
                                        // the dialog is already dismissed.
                                        CommonHelper.showError(PodcastHome.this, jsonObj.getString("errors"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });

                        }
                    } catch (Exception e) {
                        // Reached when the body is not JSON or has no "status" key.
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

    /**
     * Fetches the podcast list and rebuilds the adapter. It is called on every resume and after a
     * successful refresh, so each call throws away the earlier list.
     */
    public void getPodCasts() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(PodcastHome.this);
        // With no network the loading view is hidden, a toast is shown and no request is made.
        if (networkConnectivity.isNetworkAvailable()) {
            try {
                JSONObject object = new JSONObject();
                // An empty JSONObject is passed because this GET request needs no parameters.
                dbHelper.formSubmit(this, "member/podcast", object, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(PodcastHome.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) {
                        String jsonData;
                        try {
                            jsonData = response.body().string();
                            response.body().close();
                            Log.d(TAG, "PodCastData==>" + jsonData);
                            final JSONObject jsonObj = new JSONObject(jsonData);
                            if (jsonObj.getString("status").matches("success")) {
                                // A new list, rather than clearing the old one, leaves the adapter
                                // still on screen with its own data until the new adapter is
                                // attached below.
                                podcastList = new ArrayList<>();
                                try {
                                    JSONArray jsonArray = jsonObj.getJSONArray("data");
                                    // With no braces, the else below pairs with this length check.
                                    // An empty array therefore shows the no-data view instead of
                                    // looping.
                                    if (jsonArray.length() > 0)
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            if (jsonArray.getJSONObject(i) != null) {
                                                JSONObject eventsObj = jsonArray.getJSONObject(i);
                                                Log.d(TAG, "onResponse: " + eventsObj.toString());
                                                Podcast podcast = new Podcast();

                                                // Each optional field is copied only when present
                                                // and not JSON null. Absent fields keep whatever
                                                // default Podcast gives them.
                                                if (eventsObj.has("id") && !eventsObj.isNull("id"))
                                                    podcast.setId(eventsObj.getInt("id"));

                                                // ministryId is written into the title first and is
                                                // then overwritten at the next step when a non-empty
                                                // title exists. For example,
                                                // {"ministryId":"7","title":""} gives the title "7",
                                                // while {"ministryId":"7","title":"Sunday"} gives
                                                // "Sunday".
                                                if (eventsObj.has("ministryId") && !eventsObj.isNull("ministryId") && !eventsObj.getString("ministryId").equals("") && eventsObj.getString("ministryId") != null)
                                                    podcast.setTitle(eventsObj.getString("ministryId"));

                                                if (eventsObj.has("title") && !eventsObj.isNull("title") && !eventsObj.getString("title").equals("") && eventsObj.getString("title") != null)
                                                    podcast.setTitle(eventsObj.getString("title"));

                                                if (eventsObj.has("description") && !eventsObj.isNull("description") && !eventsObj.getString("description").equals("") && eventsObj.getString("description") != null)
                                                    podcast.setDescription(eventsObj.getString("description"));

                                                if (eventsObj.has("link") && !eventsObj.isNull("link") && !eventsObj.getString("link").equals("") && eventsObj.getString("link") != null)
                                                    podcast.setLink(eventsObj.getString("link"));

                                                if (eventsObj.has("imageUrl") && !eventsObj.isNull("imageUrl") && !eventsObj.getString("imageUrl").equals("") && eventsObj.getString("imageUrl") != null)
                                                    podcast.setImageUrl(eventsObj.getString("imageUrl"));


                                                if (eventsObj.has("createdOn") && !eventsObj.isNull("createdOn") && !eventsObj.getString("createdOn").equals("") && eventsObj.getString("createdOn") != null)
                                                    podcast.setCreatedOn(eventsObj.getString("createdOn"));

                                                // getInt accepts a number or a numeric string. Any
                                                // other value throws, which lands in the catch below
                                                // and shows the generic error for the whole list.
                                                if (eventsObj.has("createdBy") && !eventsObj.isNull("createdBy"))
                                                    podcast.setCreatedBy(eventsObj.getInt("createdBy"));

                                                if (eventsObj.has("updatedBy") && !eventsObj.isNull("updatedBy"))
                                                    podcast.setUpdatedBy(eventsObj.getInt("updatedBy"));

                                                if (eventsObj.has("updatedOn") && !eventsObj.isNull("updatedOn") && !eventsObj.getString("updatedOn").equals("") && eventsObj.getString("updatedOn") != null)
                                                    podcast.setUpdatedOn(eventsObj.getString("updatedOn"));

                                                if (eventsObj.has("archivedOn") && !eventsObj.isNull("archivedOn") && !eventsObj.getString("archivedOn").equals("") && eventsObj.getString("archivedOn") != null)
                                                    podcast.setArchivedOn(eventsObj.getString("archivedOn"));

                                                if (eventsObj.has("archivedBy") && !eventsObj.isNull("archivedBy"))
                                                    podcast.setArchivedBy(eventsObj.getInt("archivedBy"));

                                                // The archived flag is stored as the raw integer
                                                // from the server.
                                                if (eventsObj.has("isArchived") && !eventsObj.isNull("isArchived"))
                                                    podcast.setArchived(eventsObj.getInt("isArchived"));

                                                podcastList.add(podcast);
                                            }
                                        }
                                    else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                noDataLayout.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }
                                    // Runs after the loop whether or not the array was empty. It
                                    // hides the loading view and attaches a fresh adapter even
                                    // when the list is empty.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressBar.setVisibility(View.GONE);
                                            // The no-data view is hidden only for a non-empty
                                            // list, so a previous empty state is cleared once
                                            // podcasts arrive.
                                            if (!podcastList.isEmpty())
                                                noDataLayout.setVisibility(View.GONE);
                                            podcastAdapter = new PodcastAdapter(PodcastHome.this, podcastList);
                                            listsView.setAdapter(podcastAdapter);
                                        }
                                    });

                                } catch (Exception e) {
                                    // Reached when "data" is missing or not an array, or when a
                                    // field has the wrong type.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressBar.setVisibility(View.GONE);
                                            CommonHelper.showError(PodcastHome.this, "Something went wrong. Please try later.");
                                        }
                                    });
                                    e.printStackTrace();
                                }
                            } else {
                                // A non-success status shows the server's "errors" text and leaves
                                // the no-data view as it was.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            progressBar.setVisibility(View.GONE);
                                            CommonHelper.showError(PodcastHome.this, jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }
                        } catch (Exception e) {
                            // Catches an unreadable body, malformed JSON or a missing "status"
                            // key.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                            CommonHelper.showError(PodcastHome.this, "Something went wrong. Please try later.");
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // Catches failures while the request is built, before anything is sent.
                progressBar.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            // With no network, no request is made and the current adapter, if any, stays in place.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Please check Internet Connection and try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podcast_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Podcast");
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // The stored colour string is parsed with Color.parseColor, so it must be in a form that
        // method accepts, such as "#RRGGBB". When the key is missing, the default_color resource
        // is used.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            // Drawing the system bar background and clearing translucency are both needed for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getResources().getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        listsView = findViewById(R.id.podcast_list);
        progressBar = findViewById(R.id.loading_container);
        noDataLayout = findViewById(R.id.error_container);
        // The empty-state view starts hidden and appears only after a fetch returns no items.
        noDataLayout.setVisibility(View.GONE);
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here means the list is reloaded on first start and again each time the user
        // comes back, for example from the episode screen.
        getPodCasts();
    }

    @Override
    public void openPodcastDetails(Podcast podcast) {
        Log.d(TAG, "openPodcastDetails: ID : " + podcast.getId());
        Intent intent = new Intent(this, PodcastEpisodeActivity.class);
        intent.putExtra("podcastId", podcast.getId());
        intent.putExtra("imageUrl", podcast.getImageUrl());
        intent.putExtra("title", podcast.getTitle());
        intent.putExtra("description", podcast.getDescription());
        startActivity(intent);
    }
}
