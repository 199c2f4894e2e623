/*
 * Shows a member record in tabs made by a FragmentStatePagerAdapter, which gives each fragment the
 * member id and the signed-in user id in its arguments. onCreate picks the member, opens the
 * requested tab, then starts a background member sync. When the sync handler gets 200, the pager
 * is rebuilt on the same tab so the fragments read the fresh record. The activity also answers
 * fragment and adapter callbacks: picking a file for the documents tab, opening a family member's
 * record in a new instance, and opening a document in the image viewer.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrerex.noahmembers.BackgroundCrons.MembersSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.MemberDocAdapter;
import com.jalrerex.noahmembers.adapters.MemberFamilyAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.MemberDocument;

/**
 * The member's own record in four tabs: details, family, partnership and documents (the extra
 * "open" picks a tab, 1 to 4; EventDetails opens 4 to upload ID documents). "memberId" shows a
 * family member instead of the signed-in member. The record is refreshed from GET member/details.
 */
public class MyInformation extends AppCompatActivity implements MemberDetailsFragment.OnFragmentInteractionListener,
        MemberKidsFragment.OnFragmentInteractionListener, MemberPartnershipFragment.OnFragmentInteractionListener,
        MemberDocFragment.OnFragmentInteractionListener, MemberFamilyAdapter.OnCallBack, MemberDocAdapter.OnCallBack {
    private static final String TAG = MyInformation.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Tab titles in pager order; their count also sets the number of pages and the upper clamp on
     * the open extra.
     */
    private static final String[] TABS = {"Details", "Family", "Partnership", "Documents"};
    /**
     * Request code for the document chooser. The chooser is started from the documents fragment,
     * so the result is delivered to that fragment, not to this activity.
     */
    private static final int PICK_DOCUMENT = 1;
    SharedPreferences sharedPreferences;
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * The live documents fragment, updated by getItem and instantiateItem; it stays null until the
     * pager has made or restored that page.
     */
    MemberDocFragment memberDocFragment;
    /**
     * The member whose record is shown; 0 when neither the extra nor MEM_ID is set.
     */
    int memberId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_my_information));
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int color = Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)));
        toolbar.setBackgroundColor(color);
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Database.initiate(this);
        // The extra takes precedence over the saved MEM_ID, so openMemberDetail can reuse this
        // screen for a family member.
        memberId = getIntent().getIntExtra("memberId", sharedPreferences.getInt("MEM_ID", 0));

        viewPager = findViewById(R.id.container);
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setBackgroundColor(color);
        // The tab titles come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // The open extra is 1-based and is clamped to 1..4 before it becomes 0-based: open 1 gives
        // tab 0, open 0 or -5 give tab 0, and open 9 gives tab 3.
        setupPager(Math.max(0, Math.min(TABS.length, getIntent().getIntExtra("open", 1)) - 1));
        syncData();
    }

    /** (Re)builds the tabs, so each fragment reads the member record again. */
    private void setupPager(int tab) {
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(tab);
    }

    private void syncData() {
        // Offline, no sync is started and the pager is not rebuilt.
        if (!new NetworkConnectivity(this).isNetworkAvailable()) {
            return;
        }
        final MembersSync membersSync = new MembersSync(this);
        // The handler is bound to the main looper, so handleMessage can rebuild the pager while
        // getMember runs on a background thread.
        final Handler memberHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Log.d(TAG, "member sync: " + msg.what);
                // Only code 200 rebuilds the pager, and only while the activity is not finishing;
                // any other code is just logged.
                if (msg.what == 200 && !isFinishing()) {
                    setupPager(viewPager.getCurrentItem());
                }
            }
        };
        // AsyncTask.execute runs the sync on AsyncTask's shared serial executor; any exception
        // there is only logged.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    membersSync.getMember(memberHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /** The documents tab asks for a file; its result goes back to that fragment. */
    @Override
    public void uploadPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "application/pdf"});
        memberDocFragment.startActivityForResult(Intent.createChooser(intent, "Select document"), PICK_DOCUMENT);
    }

    @Override
    public void openMemberDetail(int memId) {
        // Each tap starts another instance of this screen on top, for the tapped family member.
        Intent intent = new Intent(this, MyInformation.class);
        intent.putExtra("memberId", memId);
        startActivity(intent);
    }

    @Override
    public void openImages(MemberDocument document) {
        Intent intent = new Intent(this, ImageViewerActivity.class);
        intent.putExtra("url", document.getUrl());
        // A null title is passed as an empty string.
        intent.putExtra("title", document.getTitle() == null ? "" : document.getTitle());
        intent.putExtra("isFile", 0);
        startActivity(intent);
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen tabs below the resumed state; only
     * the visible one is resumed.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Positions 0 to 2 are fixed tabs; any other position gives the documents fragment and
            // records it in memberDocFragment.
            if (position == 0) {
                fragment = MemberDetailsFragment.newInstance("", "");
            } else if (position == 1) {
                fragment = MemberKidsFragment.newInstance("", "");
            } else if (position == 2) {
                fragment = MemberPartnershipFragment.newInstance("", "");
            } else {
                memberDocFragment = MemberDocFragment.newInstance("", "");
                fragment = memberDocFragment;
            }
            // memberId picks the record to show; userId is the signed-in user read from UID.
            fragment.getArguments().putInt("memberId", memberId);
            fragment.getArguments().putInt("userId", sharedPreferences.getInt("UID", 0));
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages restored from saved state come back through instantiateItem without getItem,
            // so memberDocFragment is refreshed here too.
            Object item = super.instantiateItem(container, position);
            if (item instanceof MemberDocFragment) {
                memberDocFragment = (MemberDocFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return TABS.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TABS[position];
        }
    }

    /**
     * A page that shows only its section number.
     */
    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }

        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_my_information, container, false);
            TextView textView = rootView.findViewById(R.id.section_label);
            // Fills section_format with the number saved in the arguments by newInstance.
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }
}
