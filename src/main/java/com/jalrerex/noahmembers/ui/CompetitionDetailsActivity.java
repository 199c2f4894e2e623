/*
 * Shows one competition: a banner image in a collapsing app bar, the competition's posts in a
 * FragmentNoahGram, and a floating button that opens NoahgramPostNew to post to it. onCreate reads
 * competitionName, banner and id from the Intent, wires the toolbar colouring and the button, and
 * calls setData last; setData loads the banner with Glide and installs the fragment with
 * competitionId and an empty searchCaption. Adapter callbacks go to that fragment: paging requests
 * call loadPosts and category picks call setCategory. Colours come from M_COLOR in
 * USER_PREFERENCES, falling back to the default_color resource.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramCategoryAdapter;
import com.jalrerex.noahmembers.models.NoahGramCategory;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CompetitionDetailsActivity extends AppCompatActivity implements FragmentNoahGram.OnFragmentInteractionListener, NoahGramAdapter.OnCallBack, NoahGramCategoryAdapter.OnCallBack {
    private static final String TAG = CompetitionDetailsActivity.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    CollapsingToolbarLayout collapsingToolbarLayout;
    SharedPreferences sharedPreferences;
    ImageView header;
    String bannerUrl;
    /**
     * Overwritten in onCreate by the competitionName extra, which is null when the extra is
     * absent.
     */
    private String competitionName = " ";
    private int competitionId;
    /**
     * Assigned in setData, which onCreate calls last, so callbacks arriving after creation reach
     * this instance.
     */
    private FragmentNoahGram fragmentNoahGram;
    private FloatingActionButton fab;

    private void setData() {
        try{
            // The same drawable serves as placeholder while loading and as the image when loading
            // fails.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.noTransformation());
            requestOptions.error(R.drawable.daily_prayers);

            // A missing "banner" extra leaves bannerUrl null; that and an empty string both load
            // a fixed default image instead.
            if(bannerUrl != null && !bannerUrl.equals("")) {
                Glide.with(this).setDefaultRequestOptions(requestOptions).load(bannerUrl).into(header);
            }
            else {
                Glide.with(this).setDefaultRequestOptions(requestOptions).load("https://media.example/assets/dailyPrayers.jpg").into(header);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentNoahGram = new FragmentNoahGram();
        Bundle data = new Bundle();
        data.putInt("competitionId", competitionId);
        data.putString("searchCaption","");
        fragmentNoahGram.setArguments(data);

        // replace rather than add, so calling setData again leaves a single posts fragment in the
        // container.
        fragmentTransaction.replace(R.id.fragment_container, fragmentNoahGram).commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_details);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);                          // Setting toolbar as the ActionBar with setSupportActionBar() call

        final Window window = this.getWindow();

        // Shows the up arrow, which onOptionsItemSelected turns into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        header = findViewById(R.id.banner);
        fab = findViewById(R.id.fab);

        collapsingToolbarLayout = findViewById(R.id.toolbar_layout);

        AppBarLayout appBarLayout = findViewById(R.id.app_bar);

        competitionName = getIntent().getStringExtra("competitionName");

        bannerUrl = getIntent().getStringExtra("banner");

        competitionId = getIntent().getIntExtra("id", 0);

        Log.d(TAG, "onCreate: id : "+competitionId);

        Log.d(TAG, "onCreate: title : "+competitionName);

        setTitle(competitionName);
        collapsingToolbarLayout.setTitleEnabled(true);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Starts true so the first callback in the expanded state clears the title and paints
            // the bars for the banner view.
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is measured once, on the first callback, and reused afterwards.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the range when collapsed: with
                // a range of 300, an offset of -300 gives 0 and takes the collapsed branch, while
                // -120 gives 180 and takes the expanded one.
                if (scrollRange + verticalOffset <= 0) {
                    // While fully collapsed this branch repeats on every offset callback, painting
                    // the title, scrims, status bar and toolbar in the theme colour.
                    collapsingToolbarLayout.setTitle(competitionName);
                    collapsingToolbarLayout.setStatusBarScrimColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    collapsingToolbarLayout.setContentScrimColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    try{
                        window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    isShow = true;
                } else if(isShow) {
                    collapsingToolbarLayout.setTitle(" ");
                    toolbar.setBackgroundColor(Color.TRANSPARENT);

                    try{
                        window.setStatusBarColor(Color.parseColor("#000000"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    isShow = false;
                }
            }


        });

        try{
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Black from the start matches the expanded state, in which the banner fills the bar.
            window.setStatusBarColor(Color.parseColor("#000000"));
        }catch (Exception e){
            e.printStackTrace();
        }
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompetitionDetailsActivity.this, NoahgramPostNew.class);
                // The new-post screen receives the same competition id under the competitionId
                // key.
                intent.putExtra("competitionId", competitionId);
                startActivity(intent);
            }
        });



        setData();

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }


    @Override
    public void onLoadMorePosts(int page, int pageSize) {
        fragmentNoahGram.loadPosts(page, pageSize);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home (up) button acts as back, and the superclass result is still returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openDetails(NoahGramCategory category) {
        if(fragmentNoahGram !=null) {

            try {

                fragmentNoahGram.setCategory(category);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void enableSwipe() {
    }

    @Override
    public void openAd(String url) {

        String newUrl = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
        startActivity(browserIntent);

    }
}
