/*
 * Shows the member's events in six tabs (today, tomorrow, this week, this month, next month, all),
 * themed with the color saved in preferences. onCreate builds the pager and tabs, works out the
 * yyyy-MM-dd boundary dates, reads a pastor flag from the stored options to decide whether the
 * old-events menu item shows, and gives each tab a custom view with a count label. Each onResume
 * calls syncData, which fetches passes on a background thread, then events on another, and finally
 * on the main thread either opens a notified event or reloads the fragment of the visible tab. The
 * fragments and adapter call back into setTabCount and openEventContent, and the pager adapter
 * keeps the six fragment fields pointing at the live instances.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.BackgroundCrons.EventSync;
import com.jalrerex.noahmembers.BackgroundCrons.MembersSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.EventAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.Events;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the callback target for the event adapter and for all six tab fragments, so they can
 * open an event and push their counts into the tab labels.
 */
public class EventsHome extends AppCompatActivity implements EventAdapter.OnCallBack, AllEventFragment.OnFragmentInteractionListener, TodayEventFragment.OnFragmentInteractionListener, TomorrowEventFragment.OnFragmentInteractionListener, WeekEventFragment.OnFragmentInteractionListener, ThisMonthEventFragment.OnFragmentInteractionListener, NextMonthEventFragment.OnFragmentInteractionListener {
    SharedPreferences sharedPreferences;
    TabLayout tabLayout;


    LinearLayoutManager llm;
    private EventAdapter adapter;
    private RecyclerView listsView;
    private EditText searchInput;
    private List<Events> selectedList = new ArrayList<>();
    private List<Events> eventList = new ArrayList<>();
    private List<Events> activeEvents = new ArrayList<>();

    private static final String TAG = EventsHome.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    Gson gson = new Gson();

    /**
     * Boundary dates as yyyy-MM-dd strings, computed once in onCreate and used in the count
     * queries; they are not recomputed if the activity stays open past midnight.
     */
    String todayDate = "", tomorrowDate = "", weekDate = "", thisMonthDate = "", nextMonthDate = "";


    private int lastFirstVisiblePosition;
    private int index1 = -1;
    private int top1 = -1;

    MaterialDialog progress = null;
    int width = 0;
    boolean menuVisible = false;

    /**
     * Starts true and is flipped together with the checkable old-events menu item; the same value
     * is copied into allEventFragment.oldEventFlag.
     */
    boolean oldEventFlag = true;


    /**
     * The first five are seeded by database queries in onCreate and all six are overwritten by
     * setTabCount; allEventsCount is set only by setTabCount.
     */
    int allEventsCount = 0, todayEventCount = 0, tomorrowEventCount = 0, weekEventCount = 0, thisMonthEventCount = 0, nextMonthEventCount = 0;
    /**
     * Custom tab views inflated in onCreate; each is expected to hold a TextView with id count
     * that setTabCount fills.
     */
    View allEventView, todayEventView, tomorrowEventView, weekEventView, thisMonthEventView, nextMonthEventView;
    String nextMonthFirstValue = "", nextMonthLastValue = "";
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    /**
     * Event id from the launching intent; a value above zero makes the next successful sync open
     * that event's details instead of refreshing a tab.
     */
    int eventId = 0;

    boolean isActivityVisible = true;

    /**
     * Set by SectionsPagerAdapter in getItem and instantiateItem; any of them can still be null
     * before the pager has created that page.
     */
    AllEventFragment allEventFragment;
    TodayEventFragment todayEventFragment;
    TomorrowEventFragment tomorrowEventFragment;
    WeekEventFragment weekEventFragment;
    ThisMonthEventFragment thisMonthEventFragment;
    NextMonthEventFragment nextMonthEventFragment;


    /**
     * Reloads only the fragment on the visible page by calling its onResume; page 0 is today and
     * page 5 is all events, the same mapping the syncData handler uses.
     */
    private void setData() {
        int pos = mViewPager.getCurrentItem();
        if (pos == 0) {
            if (todayEventFragment != null) {
                todayEventFragment.onResume();
            }
        } else if (pos == 1) {
            if (tomorrowEventFragment != null) {
                tomorrowEventFragment.onResume();
            }
        } else if (pos == 2) {
            if (weekEventFragment != null) {
                weekEventFragment.onResume();
            }
        } else if (pos == 3) {
            if (thisMonthEventFragment != null) {
                thisMonthEventFragment.onResume();
            }
        } else if (pos == 4) {
            if (nextMonthEventFragment != null) {
                nextMonthEventFragment.onResume();
            }
        } else if (pos == 5) {
            if (allEventFragment != null) {
                allEventFragment.onResume();
            }
        }
    }


    /**
     * Opens EventDetails for the notified event, then resets eventId to 0 so later syncs refresh
     * tabs instead of opening the details again.
     */
    public void getNotificationData() {
        Intent intent = new Intent(this, com.jalrerex.noahmembers.ui.EventDetails.class);
        intent.putExtra("id", eventId);
        startActivity(intent);
        eventId = 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_events_home));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The saved M_COLOR string, or the default_color resource when none is saved, themes the
        // toolbar here and the status bar and tabs below.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, so older devices keep their default
            // status bar color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // A limit of 6 is more than the five neighbours a six-page pager can have, so every tab
        // fragment stays alive and its field stays usable while the activity runs.
        mViewPager.setOffscreenPageLimit(6);
        tabLayout = findViewById(R.id.tab_layout);

        // A positive id from a notification starts a sync right away; onResume, which follows
        // onCreate, also calls syncData.
        eventId = getIntent().getIntExtra("id", 0);
        if (eventId > 0) {
            syncData();
        }

        try {
            // When OPTIONS is absent, Gson returns null for the empty string, the next line
            // throws, the catch logs it, and menuVisible stays false.
            String jsonString = sharedPreferences.getString("OPTIONS", "");
            JsonObject loginObject = gson.fromJson(jsonString, JsonObject.class);
            loginObject = loginObject.getAsJsonObject("userInfo");
            // The menu item is shown only when userInfo.employee.isPastor equals 1; a missing key
            // or any parse error leaves it hidden.
            if (loginObject.has("employee") && !loginObject.get("employee").getAsJsonObject().equals(null)) {
                JsonObject employee = loginObject.getAsJsonObject("employee");
                if (employee.has("isPastor")) {
                    if (employee.get("isPastor").getAsInt() == 1) {
                        menuVisible = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        llm = new LinearLayoutManager(this);

        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        tabLayout.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        todayDate = sdf.format(date.getTime());

        // Tomorrow is found by adding one calendar day, so month and year ends roll over
        // correctly.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = c.getTime();
        tomorrowDate = sdf.format(tomorrow.getTime());

        Calendar cal = Calendar.getInstance();
        // Moves to the last day of the current week of the default locale (the day before its
        // first day). For example, on a Wednesday with weeks starting Sunday, this moves three
        // days forward to Saturday.
        cal.set(Calendar.DAY_OF_WEEK, (cal.getFirstDayOfWeek() + 5) % 7 + 1);
        Date nextSunday = cal.getTime();
        weekDate = sdf.format(nextSunday.getTime());

        Calendar cal2 = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, so a 30-day month yields
        // day 30 and a 31-day month yields day 31.
        cal2.set(Calendar.DATE, cal2.getActualMaximum(Calendar.DATE));
        Date thisMonthdata = cal2.getTime();
        thisMonthDate = sdf.format(thisMonthdata.getTime());

        Calendar cal1 = Calendar.getInstance();
        // The month is advanced before the day is set, so on the 31st it first clamps to the last
        // day of next month and then moves to its day 1, staying in next month.
        cal1.add(Calendar.MONTH, 1);
        cal1.set(Calendar.DATE, cal1.getActualMinimum(Calendar.DATE));
        Date first = cal1.getTime();
        cal1.set(Calendar.DATE, cal1.getActualMaximum(Calendar.DATE));
        Date last = cal1.getTime();

        nextMonthFirstValue = sdf.format(first.getTime());
        nextMonthLastValue = sdf.format(last.getTime());
        // The tab views are inflated without a parent because TabLayout attaches them when they
        // become custom views below.
        allEventView = getLayoutInflater().inflate(R.layout.all_event_tab_view, null);
        todayEventView = getLayoutInflater().inflate(R.layout.today_event_tab_view, null);
        tomorrowEventView = getLayoutInflater().inflate(R.layout.tomorrow_event_tab_view, null);
        weekEventView = getLayoutInflater().inflate(R.layout.week_event_tab_view, null);
        thisMonthEventView = getLayoutInflater().inflate(R.layout.this_month_event_tab_view, null);
        nextMonthEventView = getLayoutInflater().inflate(R.layout.next_month_event_tab_view, null);

        try {
            // eventValue is compared as text; with zero-padded yyyy-MM-dd values, string order
            // matches date order, so BETWEEN covers both ends inclusively. Rows with archived = 1
            // are excluded and NULL or 0 count as active. The week and this-month ranges start at
            // today, not at the start of the period.
            todayEventCount = Database.getCount("events", "WHERE eventValue = '" + todayDate + "' and (archived != 1 OR archived IS NULL OR archived = 0) ");
            tomorrowEventCount = Database.getCount("events", "WHERE eventValue = '" + tomorrowDate + "' and (archived != 1 OR archived IS NULL OR archived = 0) ");
            weekEventCount = Database.getCount("events", "WHERE eventValue BETWEEN '" + todayDate + "' AND '" + weekDate + "' and (archived != 1 OR archived IS NULL OR archived = 0)");
            thisMonthEventCount = Database.getCount("events", "WHERE eventValue BETWEEN '" + todayDate + "' AND '" + thisMonthDate + "' and (archived != 1 OR archived IS NULL OR archived = 0)");
            nextMonthEventCount = Database.getCount("events", "WHERE eventValue BETWEEN '" + nextMonthFirstValue + "' AND '" + nextMonthLastValue + "' and (archived != 1 OR archived IS NULL OR archived = 0)");
            Log.d(TAG, "count:" + tomorrowEventCount);
            // Tab positions follow the pager order, so the All tab is index 5 and today is index
            // 0; getTabAt only returns tabs after setupWithViewPager has run above.
            tabLayout.getTabAt(5).setCustomView(allEventView);
            tabLayout.getTabAt(0).setCustomView(todayEventView);
            tabLayout.getTabAt(1).setCustomView(tomorrowEventView);
            tabLayout.getTabAt(2).setCustomView(weekEventView);
            tabLayout.getTabAt(3).setCustomView(thisMonthEventView);
            tabLayout.getTabAt(4).setCustomView(nextMonthEventView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.event_options, menu);
        // onCreate has already set menuVisible by the time the menu is built, so the item shows
        // only for pastors.
        menu.findItem(R.id.showOldEvents).setVisible(menuVisible);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The checked state and oldEventFlag change before allEventFragment is touched, so if that
        // fragment is still null the catch logs the error and the activity flag has already moved.
        if (id == R.id.showOldEvents) {
            try {
                if (item.isChecked()) {
                    item.setChecked(false);
                    oldEventFlag = false;
                    allEventFragment.oldEventFlag = false;
                } else {
                    item.setChecked(true);
                    oldEventFlag = true;
                    allEventFragment.oldEventFlag = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fragment reloading logic
            onResume();
        } else if (id == android.R.id.home) {
            // The toolbar's up arrow acts the same as the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen width is read again on every resume, so it follows rotation and display
        // changes.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        Log.d(TAG, "resume");
        // Every return to this screen, including coming back from EventDetails, starts a new
        // network sync.
        syncData();
    }


    @Override
    public void openEventContent(int pos) {
        Intent intent = new Intent(this, EventDetails.class);
        intent.putExtra("id", pos);
        startActivity(intent);
    }

    @Override
    public void setTabCount(int count, int pos) {
        // pos is one higher than the pager index: 1 is today on page 0 and 6 is all events on page
        // 5. Values outside 1 to 6 are ignored. A count of 3 shows as " (3)" after the tab title.
        if (pos == 1) {
            todayEventCount = count;
            TextView countView = todayEventView.findViewById(R.id.count);
            countView.setText(" (" + todayEventCount + ")");
        } else if (pos == 2) {
            tomorrowEventCount = count;
            TextView countView = tomorrowEventView.findViewById(R.id.count);
            countView.setText(" (" + tomorrowEventCount + ")");
        } else if (pos == 3) {
            weekEventCount = count;
            TextView countView = weekEventView.findViewById(R.id.count);
            countView.setText(" (" + weekEventCount + ")");
        } else if (pos == 4) {
            thisMonthEventCount = count;
            TextView countView = thisMonthEventView.findViewById(R.id.count);
            countView.setText(" (" + thisMonthEventCount + ")");
        } else if (pos == 5) {
            nextMonthEventCount = count;
            TextView countView = nextMonthEventView.findViewById(R.id.count);
            countView.setText(" (" + nextMonthEventCount + ")");
        } else if (pos == 6) {
            allEventsCount = count;
            TextView countView = allEventView.findViewById(R.id.count);
            countView.setText(" (" + allEventsCount + ")");
        }

    }

    /**
     * getItem creates each fragment and records it in the matching activity field; instantiateItem
     * re-records it when the fragment manager hands back an existing instance.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: " + position);
            if (position == 0) {
                todayEventFragment = new TodayEventFragment();
                return todayEventFragment;
            } else if (position == 1) {
                tomorrowEventFragment = new TomorrowEventFragment();
                return tomorrowEventFragment;
            } else if (position == 2) {
                weekEventFragment = new WeekEventFragment();
                return weekEventFragment;
            } else if (position == 3) {
                thisMonthEventFragment = new ThisMonthEventFragment();
                return thisMonthEventFragment;
            } else if (position == 4) {
                nextMonthEventFragment = new NextMonthEventFragment();
                return nextMonthEventFragment;
            } else if (position == 5) {
                allEventFragment = new AllEventFragment();
                return allEventFragment;
            } else {
                // getCount returns 6, so the pager never asks for positions outside 0 to 5 and
                // this branch is not reached through it.
                return PlaceholderFragment.newInstance(position + 1);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the fragment manager can return a restored fragment without calling
            // getItem, so the fields are set again here; otherwise they would stay null or point
            // at instances no longer shown.
            Object fragment = super.instantiateItem(container, position);
            if (fragment instanceof TodayEventFragment) {
                todayEventFragment = (TodayEventFragment) fragment;
            } else if (fragment instanceof TomorrowEventFragment) {
                tomorrowEventFragment = (TomorrowEventFragment) fragment;
            } else if (fragment instanceof WeekEventFragment) {
                weekEventFragment = (WeekEventFragment) fragment;
            } else if (fragment instanceof ThisMonthEventFragment) {
                thisMonthEventFragment = (ThisMonthEventFragment) fragment;
            } else if (fragment instanceof NextMonthEventFragment) {
                nextMonthEventFragment = (NextMonthEventFragment) fragment;
            } else if (fragment instanceof AllEventFragment) {
                allEventFragment = (AllEventFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of tabs given custom views in onCreate, because
            // getTabAt(5) needs a sixth page.
            return 6;
        }
    }


    /**
     * Runs two steps in a fixed order: passes are fetched first, and only when passHandler
     * receives a message are events fetched, after which optHandler updates the screen.
     */
    public void syncData() {
        // With no network nothing is fetched and the else branch only shows a toast.
        NetworkConnectivity Obj = new NetworkConnectivity(this);
        if (Obj.isNetworkAvailable()) {
            final EventSync startSync = new EventSync(this);
            final MembersSync membersSync = new MembersSync(this);
            // Runs on the main looper; it dismisses any progress dialog for every message, but
            // only what == 200 leads to a refresh or to opening the notified event.
            final Handler optHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message inputMessage) {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    if (inputMessage.what == 200) {
                        // The handler already runs on the main thread, so runOnUiThread runs this
                        // block at once.
                        EventsHome.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A pending notification id takes priority: the event details open
                                // and the tab refresh is skipped for this sync.
                                if (eventId > 0) {
                                    getNotificationData();
                                }else {
                                    // Only the fragment on the visible page is reloaded, using the
                                    // same position mapping as setData.
                                    int pos = mViewPager.getCurrentItem();
                                    if (pos == 0) {
                                        if (todayEventFragment != null) {
                                            todayEventFragment.onResume();
                                        }
                                    } else if (pos == 1) {
                                        if (tomorrowEventFragment != null) {
                                            tomorrowEventFragment.onResume();
                                        }
                                    } else if (pos == 2) {
                                        if (weekEventFragment != null) {
                                            weekEventFragment.onResume();
                                        }
                                    } else if (pos == 3) {
                                        if (thisMonthEventFragment != null) {
                                            thisMonthEventFragment.onResume();
                                        }
                                    } else if (pos == 4) {
                                        if (nextMonthEventFragment != null) {
                                            nextMonthEventFragment.onResume();
                                        }
                                    } else if (pos == 5) {
                                        if (allEventFragment != null) {
                                            allEventFragment.onResume();
                                        }
                                    }
                                }


                            }
                        });
                    }
                }

            };
            // Any message, whatever its what value, starts the event sync, so it follows the pass
            // sync even when the pass step reported no success.
            final Handler passHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message inputMessage) {
                    // The event request runs off the main thread through AsyncTask's default
                    // executor, which runs these runnables one at a time in submission order.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // optHandler is handed on so the final result of the event sync can
                            // update the screen from the main thread.
                            startSync.getEvent(optHandler);
                            Log.d(TAG + ":GO", "STEP 3");
                            try {
                                Log.d("jordan", "event sync");
                                Log.d(TAG + ":GO", "Background Process => afterId -> ");
                                Log.d(TAG + ":GO", "STEP 4");
                            } catch (Exception e) {
                                Log.d(TAG + ":GO", "STEP E 1");
                                Log.d(TAG + ":GO", "ERRRRRRRRR");
                                e.printStackTrace();
                            }
                        }
                    });
                }
            };
            // The pass request is the first step and also runs off the main thread; its completion
            // is signalled through passHandler.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d("jordan", "pass sync");
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        // The first argument is passed as 1 exactly as written; passHandler is
                        // what starts the event step.
                        membersSync.getPasses(1, passHandler);

                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Offline, the toast is shown and any progress dialog is closed, so the tabs keep
            // showing what is already stored.
            Toast.makeText(this, "Please cheak your Internet Connection", Toast.LENGTH_SHORT).show();
            if (progress != null) {
                progress.dismiss();
            }
        }
    }

    /**
     * A simple page that shows its section number, returned by getItem only for positions past the
     * six event tabs.
     */
    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }

        /**
         * The section number goes into the arguments bundle, which the framework keeps when it
         * recreates the fragment, instead of into a field.
         */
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
            View rootView = inflater.inflate(R.layout.events_fragment, container, false);
            TextView textView = (TextView) rootView.findViewById(R.id.section_label);
            // The number shown is one-based, since getItem passes position + 1.
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }

}
