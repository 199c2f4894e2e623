/*
 * Lists saved OTP history entries and filters them as the user types in a search box. onCreate
 * colours the toolbar and status bar from the M_COLOR preference, initializes Database and wires
 * the text watcher to search. onResume reloads the full list from Database and shows it through
 * search(""). search builds the visible subset, creates the adapter on its first call and
 * afterwards passes each new subset to adapter.update.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.OtpHistoryAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.OtpHistory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OtpHistoryHome extends AppCompatActivity {

    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = OtpHistoryHome.class.getSimpleName();
    Gson gson = new Gson();

    SharedPreferences sharedPreferences;

    private RecyclerView listsView;
    private OtpHistoryAdapter adapter;
    LinearLayoutManager llm;
    String searchInputStr = "";

    private EditText searchInput;
    /**
     * Full list last loaded from Database in onResume; search always filters from this.
     */
    List<OtpHistory> list = new ArrayList<>();
    /**
     * Entries currently shown: either a filtered list or the same List object as list when the
     * query is blank.
     */
    List<OtpHistory> selectedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_history_home);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_otp_history));
        // Runs in onCreate, so it precedes onResume, which reads history through
        // Database.getOtpHistory.
        Database.initiate(OtpHistoryHome.this);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // M_COLOR holds a colour string for Color.parseColor; when the preference is absent, the
        // default_color string resource is used.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // The status-bar tint is inside try, so any failure there only prints a stack trace and
        // the screen still loads.
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        }catch (Exception e){
            e.printStackTrace();
        }

        searchInput = (EditText) findViewById(R.id.search);
        listsView = (RecyclerView) findViewById(R.id.event_language_list);
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Keeps the keyboard hidden on entry until the user taps the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
                Log.d(TAG, cs.toString());
                // Filters on every change using the whole current text, not just the edited range.
                search(cs.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar Up arrow behaves like the system Back button.
        if (id == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up entries added while the screen was away. search("")
        // then shows the full list even if text is still in the search box.
        list = Database.getOtpHistory();
        search("");
    }

    public void search(String query) {
        selectedList = new ArrayList<>();
        // A blank query shows everything; for example "  " trims to "" and takes the else branch.
        if (!query.trim().equals("")) {

            if (list != null && list.size() > 0) {

                // An entry is kept if the query is a substring of its member name or of its phone
                // number; for example, query "12" keeps an entry with number "0123" even when the
                // name does not match.
                for (int i = 0; i < list.size(); i++) {
                    // Entries and the query are both lowercased with Locale.ENGLISH.
                    if (list.get(i).getMemberName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))
                            || list.get(i).getPhoneNumber().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                        selectedList.add(list.get(i));
                    }
                }
            }
        } else {
            if (list != null) {
                // Shares the list object instead of copying it; if list is null, selectedList
                // stays the empty list created above.
                selectedList = list;
            }
        }


        // The adapter is built on the first search call and reused afterwards, with update
        // receiving each new subset.
        if (adapter == null) {
            Log.d(TAG, "coming here:" + gson.toJson(list.size()));
            Log.d(TAG, "coming here:" + gson.toJson(selectedList.size()));
            adapter = new OtpHistoryAdapter(this, selectedList);
            listsView.setAdapter(adapter);
            Log.d(TAG, gson.toJson(selectedList));
        } else {
            Log.d(TAG, "coming here:" + gson.toJson(list));
            adapter.update(selectedList);
            listsView.setAdapter(adapter);
        }
    }
}
