/*
 * Hosts two swipeable tabs in a ViewPager: position 0 is a BirthdayFragment and position 1 an
 * AnniversaryFragment, titled "Birthday" and "Anniversary". The stored M_COLOR string colors the
 * toolbar, the status bar and the selected tab. The options menu opens ComposeBirthdayMsgHome with
 * an isAnniversary extra of 0 or 1. The up arrow goes back.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.EventAdapter;
import com.jalrerex.noahmembers.models.Events;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing both listener interfaces is required, because BirthdayFragment.onAttach throws
 * unless its host implements its interface.
 */
public class BirthdayHome extends AppCompatActivity implements BirthdayFragment.OnFragmentInteractionListener,AnniversaryFragment.OnFragmentInteractionListener   {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private static final String TAG = BirthdayHome.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private EditText searchInput;
    private List<Events> selectedList = new ArrayList<>();
    private ViewPager mViewPager;
    private EventAdapter adapter;
    private RecyclerView listsView;
    private int lastFirstVisiblePosition;
    /**
     * Assigned inside getItem. FragmentPagerAdapter calls getItem only when it has no fragment for
     * a position, so after the activity is recreated these can remain null.
     */
    BirthdayFragment birthdayFragment;
    AnniversaryFragment anniversaryFragment;

    private List<Events> eventList = new ArrayList<>();
    private List<Events> activeEvents = new ArrayList<>();
    Gson gson=new Gson();
    private int index1 = -1;
    private int top1 = -1;
    SharedPreferences sharedPreferences;
    TabLayout tabLayout;
    MaterialDialog progress = null;
    int width = 0;
    boolean menuVisible = false;
    boolean oldEventFlag = true;
    int eventId = 0;
    boolean isActivityVisible = true;
    LinearLayoutManager llm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_reminder);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_birthday_rem));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        // M_COLOR is a color string parsed by Color.parseColor, with the default_color resource as
        // the fallback.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // Status bar coloring is wrapped so that any failure is only printed. Translucency is
        // cleared and system-bar drawing enabled so the color takes effect.
        try {
            Window window = getWindow();
            window.addFlags( WindowManager.LayoutParams.


                    FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.
                    FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from Lollipop on, hence the version check.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

            }
        } catch (Exception e) {e.printStackTrace();}
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout=(TabLayout)findViewById(R.id.tab_layout);
        Intent intent = getIntent();
        llm = new LinearLayoutManager(this);
        // Tab titles come from getPageTitle once the TabLayout is linked to the pager.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Unselected tabs use a fixed semi-transparent black, and the selected tab uses M_COLOR.
        tabLayout.setTabTextColors(Color.parseColor("#88000000") , Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // With only two pages, a limit of 1 keeps both fragments alive. The other tab is created
        // on open and runs its own initial load.
        mViewPager.setOffscreenPageLimit(1);




    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.birthday_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns a new fragment each time it is called: BirthdayFragment for 0,
         * AnniversaryFragment for every other position.
         */
        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: " + position);
            if (position == 0) {
                birthdayFragment= new BirthdayFragment();
                return birthdayFragment;
            } else {
                anniversaryFragment = new AnniversaryFragment();
                return anniversaryFragment;
            }
        }

        @Override
        public int getCount() {

            // Must stay in step with getItem and getPageTitle, which handle positions 0 and 1.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Birthday";
                case 1:
                    return "Anniversary";
            }
            // Positions other than 0 and 1 get no title.
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();

        // The compose screen gets isAnniversary 0 for the birthday wish item and 1 for the
        // anniversary wish item.
        if (id == R.id.action_birthday_wish) {

            intent = new Intent(this, ComposeBirthdayMsgHome.class);
            intent.putExtra("isAnniversary", 0);

            startActivity(intent);
        }
        else if (id == R.id.action_anniversary_wish) {

            intent = new Intent(this, ComposeBirthdayMsgHome.class);
            intent.putExtra("isAnniversary", 1);
            startActivity(intent);
        }

        // The home arrow, enabled in onCreate, acts as Back. Every item still passes to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Shows its section number through the section_format string. Its arguments must be set
     * through newInstance, because onCreateView reads them without a null check.
     */
    public static class PlaceholderFragment extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";

        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_my_information, container, false);
            TextView textView = (TextView) rootView.findViewById(R.id.section_label);
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



   }
