/*
 * Shows search results by hosting a FragmentNoahGram built from the search text, with categories
 * hidden, inside fragment_container. onCreate reads the text from the intent and builds the first
 * fragment through setData. While resumed, the activity registers itself in
 * AppClass.noahGramSearch and sets isActiveActivity; updateData rebuilds the fragment only when
 * the text changes. Paging and category callbacks go to the current fragment, and ad links open
 * through an ACTION_VIEW intent.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.jalrerex.noahmembers.AppClass;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramCategoryAdapter;
import com.jalrerex.noahmembers.models.NoahGramCategory;

public class NoahGramSearch extends AppCompatActivity implements FragmentNoahGram.OnFragmentInteractionListener, NoahGramAdapter.OnCallBack, NoahGramCategoryAdapter.OnCallBack {
    /**
     * Preferences file read for the theme color stored under M_COLOR.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    String searchText = "";
    RelativeLayout fragmentContainer;
    FragmentNoahGram fragmentNoahGram;
    SharedPreferences sharedPreferences;
    /**
     * True from onCreate or onResume until onPause; read through isNoahGramSearchViewActive.
     */
    private boolean isActiveActivity;

    public boolean isNoahGramSearchViewActive() {
        return isActiveActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noah_gram_search);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Window styling errors, such as parseColor rejecting a stored value, are printed and
        // setup continues.
        try {
            // clear FLAG_TRANSLUCENT_STATUS flag:
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, so older devices get the flag changes
            // without a color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // The search text comes from the launching intent's SEARCH_TEXT extra before the first
        // fragment is built.
        searchText = getIntent().getStringExtra("SEARCH_TEXT");
        isActiveActivity = true;
        setData();
    }

    /**
     * A repeated query, "cats" then "cats", keeps the existing fragment and starts no transaction.
     */
    public void updateData(String searchText) {
        if (!this.searchText.equals(searchText)) {
            this.searchText = searchText;
            setData();
        }
    }

    /**
     * Each call replaces the container's content with a new fragment, so fragmentNoahGram always
     * refers to the latest instance that the callbacks below use.
     */
    private void setData() {
        fragmentContainer = findViewById(R.id.fragment_container);

        setTitle(searchText);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentNoahGram = new FragmentNoahGram();

        Bundle bundle = new Bundle();
        bundle.putString("searchCaption", searchText);
        bundle.putInt("hideCategories", 1);

        fragmentNoahGram.setArguments(bundle);

        // commit() is asynchronous, so the new fragment is not yet attached when setData returns.
        fragmentTransaction.replace(R.id.fragment_container, fragmentNoahGram).commit();
    }

    @Override
    public void onLoadMorePosts(int pageNumber, int totalItemsCount) {
        // Relies on setData having run in onCreate, which sets fragmentNoahGram.
        fragmentNoahGram.loadPosts(pageNumber, totalItemsCount);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home item still falls through to the superclass after the back navigation.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActiveActivity = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActiveActivity = true;
        ((AppClass) getApplicationContext()).noahGramSearch = this;
    }

    @Override
    protected void onDestroy() {
        AppClass appClass = (AppClass) getApplicationContext();
        if (appClass.noahGramSearch == this) {
            appClass.noahGramSearch = null;
        }
        super.onDestroy();
    }

    @Override
    public void openDetails(NoahGramCategory mNoahGramCategory) {
        if (fragmentNoahGram != null) {
            try {
                // Exceptions from setCategory are printed so a failed category switch does not end
                // the activity.
                fragmentNoahGram.setCategory(mNoahGramCategory);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void openAd(String mUrl) {
        String url = mUrl;
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        Intent openAdIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(openAdIntent);
    }

    @Override
    public void enableSwipe() {
    }
}
