/*
 * Shows two tabbed lists of likes ("you" and "other") in a ViewPager, with a bottom navigation bar
 * to other screens, tinted with the theme color saved under "M_COLOR". The pager adapter records
 * the current tab in isSelected whenever the pager asks for its count. The fragments' load-more
 * requests come back through onLoadMoreLikes and are routed to the fragment of that tab. The
 * "other" list is loaded once, the first time its tab is seen selected. Image paths returned by
 * Pix are forwarded to NoahgramPostNew.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fxn.pix.Pix;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahGramLikeByAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class LikeActivity extends AppCompatActivity implements NoahGramLikeByAdapter.OnCallBack {

    public static final String TAG = LikeActivity.class.getSimpleName();
    /**
     * Request code that onActivityResult matches to tell an image-picker result apart from other
     * results.
     */
    private static final int IMAGES_MULTI_SELECT = 10252;
    /**
     * Name of the preferences file read for the theme color.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    BottomNavigationView navigationView;
    Toolbar toolbar;
    TabLayout tblPages;
    FragmentLikedByMe likedByMe;
    FragmentLikedByOthers likedByOthers;
    /**
     * 1 while the first ("you") tab is selected and 0 otherwise; getCount sets it and
     * onLoadMoreLikes reads it.
     */
    int isSelected = 0;
    /**
     * Becomes 1 once the "other" fragment has been told to load, so setData(0) runs only once.
     */
    int firstTime = 0;
    int remainingCount = 5;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored, so data is read only for a
        // successful image pick.
        if (resultCode == RESULT_OK && requestCode == IMAGES_MULTI_SELECT) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            Log.d(TAG, "onActivityResult: " + returnValue.size());
            // The chosen paths go to the new-post screen as the "images" extra; this activity is
            // not finished, so back returns here.
            Intent intent = new Intent(LikeActivity.this, NoahgramPostNew.class);
            intent.putExtra("images", returnValue);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_likes_activity));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Status bar setup is wrapped in a try block so that a malformed saved color string is
        // only logged instead of crashing the activity.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        navigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        navigationView.setBackgroundColor(Color.WHITE);
        // Clearing the tint list stops the navigation view from recoloring the icons, so the tints
        // set below stay as they are.
        navigationView.setItemIconTintList(null);
        MenuItem like = navigationView.getMenu().findItem(R.id.like);
        MenuItem add = navigationView.getMenu().findItem(R.id.add);
        MenuItem home = navigationView.getMenu().findItem(R.id.home);
        MenuItem search = navigationView.getMenu().findItem(R.id.search);
        MenuItem member = navigationView.getMenu().findItem(R.id.member);
        Drawable img = getResources().getDrawable(R.drawable.add_grey);
        img.setColorFilter(getResources().getColor(R.color.app_gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
        add.setIcon(img);
        Drawable img4 = getResources().getDrawable(R.drawable.home_grey);
        img4.setColorFilter(getResources().getColor(R.color.app_gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
        home.setIcon(img4);
        Drawable img3 = getResources().getDrawable(R.drawable.magnifier_grey);
        img3.setColorFilter(getResources().getColor(R.color.app_gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
        search.setIcon(img3);
        Drawable img2 = getResources().getDrawable(R.drawable.avatar_grey);
        img2.setColorFilter(getResources().getColor(R.color.app_gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
        member.setIcon(img2);
        // The like icon gets colorPrimary while the other four stay app_gray, marking this screen
        // as the current one.
        Drawable img5 = getResources().getDrawable(R.drawable.heart_grey);
        img5.setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_ATOP);
        like.setIcon(img5);
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Home, search and member open their screen and finish this one; add opens a new
                // post and keeps this screen; like stays here. Returning false keeps the
                // navigation view from changing its selected item.
                Intent intent = null;
                switch (item.getItemId()) {
                    case R.id.home:
                        intent = new Intent(LikeActivity.this, Home.class);
                        // The home screen is opened with isFrom set to 1.
                        intent.putExtra("isFrom", 1);
                        break;
                    case R.id.search:
                        intent = new Intent(LikeActivity.this, SearchPostActivity.class);
                        break;
                    case R.id.add:
                        intent = new Intent(LikeActivity.this, NoahgramPostNew.class);
                        startActivity(intent);
                        return false;
                    case R.id.like:
                        navigationView.setSelected(true);
                        return false;
                    case R.id.member:
                        intent = new Intent(LikeActivity.this, NoahGramMemberProfile.class);
                        break;
                    default:
                        return false;
                }
                startActivity(intent);
                finish();
                return false;
            }
        });
        // The adapter is set before tblPages is assigned, so the first getCount calls skip the tab
        // check below.
        ViewPager viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(new SectionPageAdapter(getSupportFragmentManager()));
        tblPages = (TabLayout) findViewById(R.id.tbl_pages);
        try {
            tblPages.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            tblPages.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tblPages.setupWithViewPager(viewPager);
    }

    @Override
    public void onLoadMoreLikes(int currentPage, int total) {
        // Page requests go to the fragment of the tab last recorded by getCount: isSelected 1 is
        // "you", anything else is "other".
        if (isSelected == 1) {
            Log.d(TAG, "onLoadMoreLikes: 1 " + total);
            likedByMe.onLoadMoreLikes(currentPage, total);
        } else {
            Log.d(TAG, "onLoadMoreLikes: 2 " + total);
            likedByOthers.onLoadMoreLikes(currentPage, total);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * likedByMe and likedByOthers are assigned in instantiateItem, so they stay null until the
     * pager builds or restores those pages.
     */
    class SectionPageAdapter extends FragmentPagerAdapter {
        public SectionPageAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only positions 0 and 1 have titles, matching the count of 2.
            switch (position) {
                case 0:
                    return getString(R.string.you_label);
                case 1:
                    return getString(R.string.other_label);
            }
            return null;
        }

        @Override
        public int getCount() {

            // ViewPager calls getCount whenever it updates its pages, so it is used here to record
            // the selected tab. For example, selecting tab 1 for the first time, with its fragment
            // already built, calls setData(0) and sets isSelected to 0.
            if (tblPages != null) {

                if (tblPages.getSelectedTabPosition() == 0) {
                    isSelected = 1;
                } else {
                    // Load the "others" list the first time its tab is shown
                    if (likedByOthers != null && firstTime == 0) {
                        firstTime = 1;
                        Log.d(TAG, "getCount: " + 0);
                        likedByOthers.setData(0);

                    }
                    isSelected = 0;

                }


            }
            // The count is fixed at 2, whatever happens above.
            return 2;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass returns a fragment already held by the FragmentManager if one exists,
            // and calls getItem only otherwise.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                likedByMe = (FragmentLikedByMe) fragment;
            } else if (position == 1) {
                likedByOthers = (FragmentLikedByOthers) fragment;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: ");
            // Each new fragment is also stored in its field, although instantiateItem sets the
            // same field afterwards.
            switch (position) {
                case 0:
                    likedByMe = new FragmentLikedByMe();
                    return likedByMe;
                case 1:
                    likedByOthers = new FragmentLikedByOthers();
                    return likedByOthers;
            }
            return null;
        }
    }
}
