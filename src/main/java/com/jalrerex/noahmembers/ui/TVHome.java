/*
 * Shows TV channels from a local table with a text filter, and refreshes that table from the
 * server each time the screen resumes. onResume first shows the stored list through setData, then
 * syncData fetches the server's list, stores it through Database.addChannelList and calls setData
 * again on the UI thread. channels holds the unfiltered list from the database, while search hands
 * the adapter a filtered copy built with the current search text, so a refresh keeps the user's
 * filter. A tap reaches openContent with a channel id, which is looked up in the full list.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ChannelAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.TVListing;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TV listing: the TV channels that carry the ministry's programmes, with their languages, days and
 * times. The list is kept in the local channels table and refreshed from GET member/tvListing; a
 * tap opens the channel's live stream.
 */
public class TVHome extends AppCompatActivity implements ChannelAdapter.OnCallBack {
    private static final String TAG = TVHome.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();
    RecyclerView channelList;
    EditText searchInput;
    ChannelAdapter adapter;
    /**
     * The full, unfiltered list last read from the database; each setData call replaces it.
     */
    List<TVListing> channels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvhome);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_tv_listing));
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Database.initiate(this);
        channelList = findViewById(R.id.dailymanna_list);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first content arrives in onResume.
        adapter = new ChannelAdapter(this, new ArrayList<>());
        channelList.setAdapter(adapter);
        searchInput = findViewById(R.id.search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored list is shown before the network request, so the screen has content while
        // syncing or when offline.
        setData();
        syncData();
    }

    private void setData() {
        channels = Database.getChannels();
        // Re-applying the current search text keeps the filter after a reload.
        search(searchInput.getText().toString());
    }

    private void search(String text) {
        List<TVListing> selected = new ArrayList<>();
        for (TVListing channel : channels) {
            // Channels with a null name never match. The search text is trimmed, so "abc " matches
            // like "abc", and an empty text keeps every named channel.
            if (channel.getName() != null && channel.getName().toLowerCase(Locale.ENGLISH).contains(text.trim().toLowerCase(Locale.ENGLISH))) {
                selected.add(channel);
            }
        }
        adapter.update(selected);
    }

    private void syncData() {
        if (!new NetworkConnectivity(this).isNetworkAvailable()) {
            // Without a network the sync is skipped silently and the stored list stays on screen.
            return;
        }
        try {
            Call call = dbHelper.formSubmit(this, "member/tvListing", new JSONObject(), "GET");
            if (call == null) {
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failures are dropped, and the stored list stays as it is.
                    call.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String res = response.body().string();
                    response.body().close();
                    Log.d(TAG, res);
                    try {
                        JSONObject answer = new JSONObject(res);
                        if (answer.getString("status").matches("success")) {
                            // Parsing and the database write run on OkHttp's background thread;
                            // only the redraw goes to the UI thread.
                            List<TVListing> list = gson.fromJson(answer.getJSONArray("data").toString(), new TypeToken<List<TVListing>>() {
                            }.getType());
                            // The database is initiated again here before the write, as onCreate
                            // does before the first read.
                            Database.initiate(TVHome.this);
                            Database.addChannelList(list);
                            // The list is read back from the database rather than taken from list
                            // directly, so the screen shows what the table holds after the write.
                            runOnUiThread(() -> setData());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openContent(int itemId) {
        // The full list is searched, so the id is found whatever filter is active; an id with no
        // match does nothing.
        for (TVListing channel : channels) {
            if (channel.getId() == itemId) {
                if (channel.getLiveUrl() != null && !channel.getLiveUrl().equals("")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getLiveUrl())));
                } else {
                    // Without a live stream, the toast shows when the channel airs instead, as its
                    // name, day and timing.
                    Toast.makeText(this, channel.getName() + ": " + channel.getDay() + " " + channel.getTiming(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
