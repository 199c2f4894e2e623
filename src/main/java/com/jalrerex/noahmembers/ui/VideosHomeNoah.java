package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrerex.noahmembers.BackgroundCrons.CategorySync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahTubeCategoriesAdapter;
import com.jalrerex.noahmembers.adapters.VideosAdapter;
import com.jalrerex.noahmembers.adapters.VideosAllAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.SwipelessViewPager;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Videos;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every fragment and adapter callback interface so each page fragment and list adapter
 * can route clicks (open video, view all, current video) back here, where the pager and back stack
 * are managed.
 */
public class VideosHomeNoah extends AppCompatActivity
        implements VideosAdapter.OnCallBack,
        VideosAllAdapter.OnCallBack,
        NoahTubeCategoriesAdapter.OnCallBack,
        NoahTubeHome.OnFragmentInteractionListener,
        NoahTubeBrowse.OnFragmentInteractionListener,
        NoahTubeSearch.OnFragmentInteractionListener,
        NoahTubeAccount.OnFragmentInteractionListener,
        VideosAll.OnFragmentInteractionListener,
        NoahTubePlayVideo.OnFragmentInteractionListener {
    /**
     * Name of the private preferences file read for MEM_ID, CONTENT_LANGUAGE, M_COLOR and
     * MIN_PARTNERSHIP_AMOUNT.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    Gson gson = new Gson();

    /**
     * Video id passed in by the launching intent; getData's video handler hands it to updateData
     * once and then resets it to 0, so the deep link is followed only after the first successful
     * sync.
     */
    int videoId = 0;
    private static final String TAG = VideosHomeNoah.class.getSimpleName();
    List<Categories> allVideoCategories;
    Toolbar toolbar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    RelativeLayout relativeLayoutCollaps;
    CollapsingToolbarLayout.LayoutParams collapsParam;
    CollapsingToolbarLayout collapsingToolbarLayout;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private SwipelessViewPager mViewPager;
    Members member;
    BottomNavigationView navigationView;
    AppBarLayout appBarLayout;
    TextView toolbarTitle;
    ImageView backLogo;
    ProgressBar progressBar;
    String str = "";

    
    /**
     * Helper that builds the OkHttp calls; checkDonation uses it for the verifyPurchase request.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    MaterialDialog progress = null;

    /**
     * Logged-in member id from preferences, forwarded to AddDonation in the donation dialog; 0
     * when no member is stored.
     */
    private int memberId = 0;
    /**
     * Remembers which restricted type (2 partner, 3 donation) the last checkDonation call handled;
     * the closing branch of checkDonation reads it to decide whether to show the partnership
     * dialog.
     */
    int donationFlagCategory = 0;
    /**
     * Language code passed to every Database query so categories and video lists match the user's
     * content language; defaults to 1.
     */
    int contentLanguage = 1;


    /**
     * Page fragment references stay null until the pager adapter instantiates the page, so every
     * caller checks them for null before use.
     */
    NoahTubeHome noahTubeHome;
    NoahTubeBrowse noahTubeBrowse;
    NoahTubeSearch noahTubeSearch;
    NoahTubeAccount noahTubeAccount;

    VideosAll videosAll;
    NoahTubePlayVideo noahTubePlayVideo;
    /**
     * Parameters of the most recent view-all request; they feed the VideosAll constructor when
     * page 4 is first created.
     */
    int categoryId = 0;
    int categoryType = 0;
    String categoryName = "";
    /**
     * Video id for the player page, given to the NoahTubePlayVideo constructor when page 5 is
     * first built and pushed through setData afterwards.
     */
    int videoIdPlay = 0;
    int currentPlayingVideo = 0;

    Videos videoObj = null;

    boolean isSuccess;

    /**
     * Decides whether a video in a restricted category may play, from the category type: type 2
     * needs a current partnership, type 3 asks the server for a previous purchase, and any other
     * type plays at once. Playing means storing videoIdPlay, pushing it into the player fragment
     * if it exists and moving the pager to page 5; a refused partner check ends in
     * showDonationDialog, while a refused type 3 check shows its own donation dialog from the
     * network callback.
     */
    private void checkDonation(final int videoId, String name, final int componentId, int type, final String MinDonationAmt, final String minAmountUSD) {

        boolean show = true;

        // Partner categories: access stays granted only if a member is loaded, has a non-empty
        // partnership expiry and that expiry is not earlier than today; every other path sets show
        // to false.
        if (type == 2) {
            // Partner category

            donationFlagCategory = 2;

            Log.d(TAG, "Only for Partners");
            Log.d(TAG, "show value==>" + show);

            if (member != null) {
                Log.d(TAG, "Step 1");
                if (member.getPartnershipExpireOn() != null) {
                    Log.d(TAG, "Step 2");
                    Log.d(TAG, "show value==>" + show);

                    if (!member.getPartnershipExpireOn().equals("")) {
                        Log.d(TAG, "show value==>" + show);
                        Log.d(TAG, "Step 3");

                        // Both dates are turned into whole seconds since the epoch so they can be
                        // compared as numbers; dividing both by 1000 keeps their order unchanged.
                        String startDate = new AgeCalculation().getCurrentDate();
                        String endDate = member.getPartnershipExpireOn();
                        Log.d(TAG, "End Date => " + endDate);
                        long startTimestamp = 0;
                        long endTimestamp = 0;
                        try {
                            // The current date string must match dd:MM:yyyy and the stored expiry
                            // must match yyyy-M-dd; a string in another shape makes parse throw,
                            // and the catch below then denies access.
                            SimpleDateFormat formatter = new SimpleDateFormat("dd:MM:yyyy");
                            Date date = formatter.parse(startDate);

                            startTimestamp = date.getTime();
                            startTimestamp = startTimestamp / 1000;

                            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-M-dd");
                            Date date2 = formatter2.parse(endDate);

                            endTimestamp = date2.getTime();
                            endTimestamp = endTimestamp / 1000;

                            Log.d(TAG, "currentDate => " + startTimestamp);
                            Log.d(TAG, "endTimestamp => " + endTimestamp);

                            // Only an expiry strictly before today blocks: with endTimestamp 100
                            // and startTimestamp 200 show becomes false, while equal values keep
                            // show true, so the expiry day itself still counts as valid.
                            if (endTimestamp < startTimestamp) {
                                show = false;
                            } else {
                                show = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            show = false;
                        }


                    } else {
                        show = false;
                    }

                } else {
                    show = false;
                }
            } else {
                show = false;
            }
        } else if (type == 3) {
            // Give a donation or subscribe

            donationFlagCategory = 3;

            // Scan for previous transactions

            JSONObject params = null;

            if (member != null) {

                try {
                    // Check if there is a previous subscription or donation

                    params = new JSONObject();
                    // Component 10 together with the category id as componentId identifies what is
                    // being checked; the same two values are sent to AddDonation if the member
                    // chooses to donate.
                    params.put("component", 10);
                    params.put("componentId", componentId);

                    Log.d(TAG, "PARAMS");
                    Log.d(TAG, gson.toJson(params));


                    // A null call means no request was made, so no progress dialog is shown and
                    // the callback never runs.
                    Call call = dbHelper.formSubmit(VideosHomeNoah.this, "verifyPurchase", params, "POST");
                    if (call != null) {

                        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                        // This local dialog shadows the progress field; every branch of the
                        // callback dismisses this one.
                        final MaterialDialog progress = builder.title(getString(R.string.loading)).content("Checking access to this Video Category").progress(true, 0).progressIndeterminateStyle(true).show();

                        // enqueue returns at once and OkHttp calls back on a background thread,
                        // which is why every view change in the callback is wrapped in
                        // runOnUiThread.
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // A network failure only closes the progress dialog; the video is
                                // neither played nor is a donation offered.
                                Log.d(TAG + ":GET", "ERRRRRORR");
                                e.printStackTrace();

                                Log.d(TAG + ":GET", call.toString());

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {

                                // The body can be read only once, so it is copied to a string
                                // before being closed and parsed.
                                String myResponse = response.body().string();
                                response.body().close();


                                Log.d(TAG, myResponse);

                                try {
                                    JSONObject jsonObject = new JSONObject(myResponse);
                                    // matches treats its argument as a regular expression over the
                                    // whole string, so only a status of exactly success grants
                                    // access; any other status leads to the donation dialog.
                                    if (jsonObject.getString("status").matches("success")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                // Same playing sequence as at the end of
                                                // checkDonation: store the id, update the player
                                                // fragment if it exists, then switch to page 5.
                                                videoIdPlay = videoId;
                                                if (noahTubePlayVideo != null) {
                                                    noahTubePlayVideo.setData(videoIdPlay);
                                                }
                                                mViewPager.setCurrentItem(5);
                                            }
                                        });

                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                // Builds the donation dialog from the shared
                                                // donate_popup layout, coloured with the member's
                                                // theme colour from M_COLOR or the default colour.
                                                LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                                View layout = li.inflate(R.layout.donate_popup, null);

                                                RelativeLayout relativeLayout = layout.findViewById(R.id.donation_popup_header);
                                                TextView donateHeaderTitle = layout.findViewById(R.id.donation_popup_header_title);
                                                ImageView donationImage = layout.findViewById(R.id.upgrade_image);
                                                String title = "Donate And Watch video";
                                                donateHeaderTitle.setText(title.toString());

                                                relativeLayout.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                                                TextView donateTextMessage = layout.findViewById(R.id.donation_info);
                                                String partnerAmount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                                                // The message places the category's minimum donation
                                                // amount and its USD amount between two string
                                                // resources.
                                                donateTextMessage.setText(getString(R.string.content_dialog_on_donation_message1) + "  " + MinDonationAmt + " / USD   " + minAmountUSD + getString(R.string.content_dialog_on_donation_message2));

                                                AlertDialog upgradeDialog = new AlertDialog.Builder(VideosHomeNoah.this).setView(layout)

                                                        .setPositiveButton(("Donate"), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                // Unlike the partnership dialog, this intent carries
                                                                // the member, component, category and both amounts,
                                                                // and blockAmountUpdate set to 1 for AddDonation.
                                                                Intent intent = new Intent(VideosHomeNoah.this, AddDonation.class);
                                                                intent.putExtra("memberId", memberId);
                                                                intent.putExtra("component", 10);
                                                                intent.putExtra("componentId", componentId);
                                                                intent.putExtra("amountInINR", MinDonationAmt);
                                                                intent.putExtra("amountInUSD", minAmountUSD);
                                                                intent.putExtra("blockAmountUpdate", 1);


                                                                startActivity(intent);
                                                            }
                                                        })
                                                        .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                            }
                                                        })

                                                        .setCancelable(true)
                                                        .create();
                                                // Button colours are set in the show listener
                                                // because an AlertDialog creates its buttons only
                                                // when shown, so getButton returns null before that.
                                                upgradeDialog.setOnShowListener( new DialogInterface.OnShowListener() {

                                                    @Override
                                                    public void onShow(DialogInterface arg0) {
                                                        upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                        upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(android.R.color.black));
                                                    }

                                                });

                                                upgradeDialog.show();


                                            }
                                        });

                                        isSuccess = false;

                                        Log.d("Inside failure", String.valueOf(isSuccess));
                                    }
                                } catch (JSONException e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.dismiss();
                                        }
                                    });

                                    e.printStackTrace();
                                }
                            }
                        });
                        show = isSuccess;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }


        // Reached at once for every type, without waiting for the network answer; for types other
        // than 2 and 3 show is still true here, so the video plays straight away.
        if (show) {
            videoIdPlay = videoId;
            if (noahTubePlayVideo != null) {
                noahTubePlayVideo.setData(videoIdPlay);
            }
            mViewPager.setCurrentItem(5);

        } else {
            // For type 3 the callback above already plays the video or shows the donation dialog,
            // so nothing more is done here.
            if (type == 3) {
                // do nothing
            } else {
                // A failed partner check ends in the partnership dialog rather than the donation
                // dialog.
                if (donationFlagCategory == 2) {
                    showDonationDialog();
                }
            }

        }

    }

    /**
     * Syncs remote data in two chained stages when the network is up: CategorySync fetches
     * categories on a background thread, its handler then starts the video fetch, and the video
     * handler refreshes the screen. Offline, it shows a toast and refreshes the pages from
     * whatever the local Database already holds.
     */
    private void getData() {
        NetworkConnectivity connectivity = new NetworkConnectivity(VideosHomeNoah.this);
        if (connectivity.isNetworkAvailable()) {

            final CategorySync startSync = new CategorySync(VideosHomeNoah.this);


            // Runs on the main looper, so the UI work inside runs on the main thread; only message
            // code 200 counts as a finished video sync, and any other code just closes the
            // progress dialog.
            Handler videoData = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (progress != null) {
                        progress.dismiss();
                    }

                    if (message.what == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Hides the loading spinner that onResume shows when no popular
                                // videos were stored yet.
                                if (progressBar.getVisibility() == View.VISIBLE) {
                                    progressBar.setVisibility(View.GONE);
                                }

                                // A pending deep-link video is handled only after the sync, so
                                // updateData can find the video and its category in the Database;
                                // videoId is then cleared so later syncs do not open it again.
                                if (videoId > 0) {
                                    updateData();
                                    videoId = 0;
                                }

                                mViewPager.setVisibility(View.VISIBLE);
                                setData();
                            }
                        });

                    }
                }
            };
            // Any message from the category stage starts the video stage, regardless of its what
            // code, so videos are fetched after categories even if that stage reports a failure.
            final Handler catData = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {

                    startSync.getVideo(videoData);
                }
            };
            // Runs the category sync off the main thread; exceptions are only logged, in which
            // case the video stage and the screen refresh do not happen.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        //getting category sync data
                        startSync.getCategory(catData);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            if (progress != null) {
                progress.dismiss();
            }
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
            setData();
        }

    }

    /**
     * Reloads the category list for the current language and re-runs onResume on each page
     * fragment created so far, so each page reloads its data. Each call has its own try block so
     * an exception in one page does not stop the others from refreshing.
     */
    private void setData() {
        Log.d(TAG, "setData");

        allVideoCategories = Database.getCategories(contentLanguage);

        try {
            if (noahTubeHome != null) {
                noahTubeHome.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (noahTubeBrowse != null) {
                noahTubeBrowse.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (noahTubeSearch != null) {
                noahTubeSearch.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (noahTubeAccount != null) {
                noahTubeAccount.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (videosAll != null) {
                videosAll.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            Log.d(TAG + ":VIDEO", "STEP 1");
            Log.d(TAG + ":VIDEO", "currentPlayingVideo => " + currentPlayingVideo);

            if (noahTubePlayVideo != null) {
                Log.d(TAG + ":VIDEO", "STEP 2");
                noahTubePlayVideo.onResume();
            } else {
                Log.d(TAG + ":VIDEO", "STEP 4");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks the custom back stack: the top entry is dropped and the pager jumps to the new top.
     * For example, with 0, 4 and 5 on the stack, back removes 5 and shows page 4; with a single
     * entry left the activity itself handles back.
     */
    @Override
    public void onBackPressed() {
        if (backStack.size() > 0) {
            if (backStack.size() > 1) {
                backStack.remove(backStack.size() - 1);
                String lastPositionStr = backStack.get(backStack.size() - 1);
                mViewPager.setCurrentItem(Integer.parseInt(lastPositionStr));
            } else {
                super.onBackPressed();
            }


        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the screen: toolbar, pager with its six-page adapter, preferences, member data,
     * status bar and bottom navigation colours, the page-change title listener and the back stack.
     * It ends by reading the intent and calling getData, so a deep-link video is opened once the
     * first sync finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_home_noah);

        Log.d(TAG + ":VIDEO", "onCreate");


        appBarLayout = findViewById(R.id.app_bar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbarTitle = findViewById(R.id.toolbar_title);
        backLogo = findViewById(R.id.back_logo);

        // Must come before any Database call below, such as loading the member and the categories.
        Database.initiate(this);
        toolbarTitle.setText(getResources().getText(R.string.title_activity_noah_tube));

        progressBar = findViewById(R.id.progress_bar);
        // Create the adapter that will return a fragment for each page.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (SwipelessViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Swiping is disabled so pages change only through the navigation, view-all and play
        // calls, which keep the back stack in step.
        mViewPager.disableScroll(true);


        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Both the id and the member record come from the same MEM_ID preference; with no stored
        // member the id is 0.
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));

        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        appBarLayout = findViewById(R.id.app_bar);
        Window window = getWindow();
        try {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            // setStatusBarColor exists only from Lollipop on, so older devices keep the default
            // status bar colour.
            if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(getResources().getColor(R.color.noah_videos_statusbar_color));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        backLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        navigationView = findViewById(R.id.bottom_navigation);
        navigationView.setBackgroundColor(getResources().getColor(R.color.noah_videos_background_color));
        navigationView.setItemIconTintList(ColorStateList.valueOf(Color.WHITE));


        // Sets the starting look of the bottom navigation: home, the first page shown, gets the
        // highlight colour and the other three items are white.
        MenuItem menuItem1 = navigationView.getMenu().findItem(R.id.home);
        MenuItem menuItem2 = navigationView.getMenu().findItem(R.id.browse);
        MenuItem menuItem3 = navigationView.getMenu().findItem(R.id.search);
        MenuItem menuItem4 = navigationView.getMenu().findItem(R.id.account);
        Drawable drawable = getResources().getDrawable(R.drawable.home_grey);
        drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
        menuItem1.setIcon(drawable);
        SpannableString spannableStringFirst = new SpannableString(menuItem1.getTitle());
        spannableStringFirst
                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color)), 0, spannableStringFirst.length(), 0);
        menuItem1.setTitle(spannableStringFirst);


        drawable = getResources().getDrawable(R.drawable.playlist);
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        menuItem2.setIcon(drawable);
        SpannableString string1 = new SpannableString(menuItem2.getTitle());
        string1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.white)), 0, string1.length(), 0);
        menuItem2.setTitle(string1);


        drawable = getResources().getDrawable(R.drawable.magnifier_grey);
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        menuItem3.setIcon(drawable);
        SpannableString string2 = new SpannableString(menuItem3.getTitle());
        string2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.white)), 0, string2.length(), 0);
        menuItem3.setTitle(string2);


        drawable = getResources().getDrawable(R.drawable.avatar_grey);
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        menuItem4.setIcon(drawable);
        SpannableString string3 = new SpannableString(menuItem4.getTitle());
        string3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.white)), 0, string3.length(), 0);
        menuItem4.setTitle(string3);


        // Each tab resets the back stack to just its own page index, so back from a tab root
        // leaves the activity; it also sets the toolbar title and moves the pager.
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.home:
                        backStack.clear();
                        backStack.add("0");
                        toolbarTitle.setText(getResources().getText(R.string.title_activity_noah_tube));
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.browse:
                            backStack.clear();
                            backStack.add("1");

                            toolbarTitle.setText(getString(R.string.all_categories_label));
                            mViewPager.setCurrentItem(1);
                        break;
                    case R.id.search:
                        backStack.clear();
                        backStack.add("2");

                        toolbarTitle.setText(getString(R.string.hint_search));
                        mViewPager.setCurrentItem(2);

                        break;
                    case R.id.account:
                        backStack.clear();
                        backStack.add("3");

                        toolbarTitle.setText(getString(R.string.my_account_label));
                        mViewPager.setCurrentItem(3);

                        break;
                }


                // Every item is first reset to white, then only the selected item is painted with
                // the highlight colour, so exactly one tab looks active.
                MenuItem menuItem1 = navigationView.getMenu().findItem(R.id.home);
                MenuItem menuItem2 = navigationView.getMenu().findItem(R.id.browse);
                MenuItem menuItem3 = navigationView.getMenu().findItem(R.id.search);
                MenuItem menuItem4 = navigationView.getMenu().findItem(R.id.account);


                Drawable drawable = getResources().getDrawable(R.drawable.home_grey);
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                menuItem1.setIcon(drawable);
                SpannableString spannableString = new SpannableString(menuItem1.getTitle());
                spannableString
                        .setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.white)), 0, spannableString.length(), 0);
                menuItem1.setTitle(spannableString);


                drawable = getResources().getDrawable(R.drawable.playlist);
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                menuItem2.setIcon(drawable);
                SpannableString string1 = new SpannableString(menuItem2.getTitle());
                string1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.white)), 0, string1.length(), 0);
                menuItem2.setTitle(string1);


                drawable = getResources().getDrawable(R.drawable.magnifier_grey);
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                menuItem3.setIcon(drawable);
                SpannableString string2 = new SpannableString(menuItem3.getTitle());
                string2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.white)), 0, string2.length(), 0);
                menuItem3.setTitle(string2);


                drawable = getResources().getDrawable(R.drawable.avatar_grey);
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                menuItem4.setIcon(drawable);
                SpannableString string3 = new SpannableString(menuItem4.getTitle());
                string3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.white)), 0, string3.length(), 0);
                menuItem4.setTitle(string3);



                // Items are matched by reference against the menu's own items, which works because
                // findItem returns the same MenuItem objects passed to this listener.
                if (menuItem1 == item) {
                    drawable = getResources().getDrawable(R.drawable.home_grey);
                    drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
                    item.setIcon(drawable);
                    SpannableString spannableStringFirst = new SpannableString(item.getTitle());
                    spannableStringFirst
                            .setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color)), 0, spannableStringFirst.length(), 0);
                    item.setTitle(spannableStringFirst);

                } else if (menuItem2 == item) {
                    drawable = getResources().getDrawable(R.drawable.playlist);
                    drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
                    item.setIcon(drawable);
                    SpannableString spannableStringFirst = new SpannableString(item.getTitle());
                    spannableStringFirst
                            .setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color)), 0, spannableStringFirst.length(), 0);
                    item.setTitle(spannableStringFirst);
                } else if (menuItem3 == item) {
                    drawable = getResources().getDrawable(R.drawable.magnifier_grey);
                    drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
                    item.setIcon(drawable);
                    SpannableString spannableStringFirst = new SpannableString(item.getTitle());
                    spannableStringFirst
                            .setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color)), 0, spannableStringFirst.length(), 0);
                    item.setTitle(spannableStringFirst);
                } else if (menuItem4 == item) {
                    drawable = getResources().getDrawable(R.drawable.avatar_grey);
                    drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
                    item.setIcon(drawable);

                    SpannableString spannableStringFirst = new SpannableString(item.getTitle());
                    spannableStringFirst
                            .setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color)), 0, spannableStringFirst.length(), 0);
                    item.setTitle(spannableStringFirst);
                }


                // Returning true lets the navigation view mark the tapped item as selected.
                return true;
            }
        });

        allVideoCategories = Database.getCategories(contentLanguage);

        // The stack starts with page 0, the page the pager opens on; it must exist before any back
        // press or tab tap.
        backStack = new ArrayList<>();
        backStack.add("0");
        // Keeps the toolbar title in step with the page shown; pages 4 and 5 take their titles
        // from the listing's category name and the player's current video.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if (position == 0) {
                        toolbarTitle.setText(getResources().getText(R.string.title_activity_noah_tube));

                    } else if (position == 1) {
                        toolbarTitle.setText(getString(R.string.all_categories_label));

                    } else if (position == 2) {
                        toolbarTitle.setText(getString(R.string.hint_search));

                    } else if (position == 3) {
                        toolbarTitle.setText(getString(R.string.my_account_label));

                    } else if (position == 4) {
                        // If the listing or player fragment, or its video, is still null, the
                        // exception is caught below and the title stays unchanged.
                        toolbarTitle.setText(videosAll.categoryName + "");

                    } else if (position == 5) {
                        toolbarTitle.setText(noahTubePlayVideo.video.getTitle() + "");
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });



        // The open extra is stored in str, and a videoId extra of 0 or absent means no deep link.
        Intent intent = getIntent();
        try {
            str = intent.getStringExtra("open");
            try {
                videoId = intent.getIntExtra("videoId", 0);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // getData is also called from onResume whenever the network is up.
            getData();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Required by the fragment listener interfaces; nothing is done with the Uri.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Gives the toolbar home button the same back-stack behaviour as onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (backStack.size() > 0) {
                if (backStack.size() > 1) {
                    backStack.remove(backStack.size() - 1);
                    String lastPositionStr = backStack.get(backStack.size() - 1);
                    mViewPager.setCurrentItem(Integer.parseInt(lastPositionStr));
                } else {
                    super.onBackPressed();
                }

            } else {
                super.onBackPressed();
            }

        }

        // Always returns false, so the system still gets to handle the item as well.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Refreshes the pages from local data every time the activity resumes, starting a sync when
     * online. With no popular videos stored yet, the pager is hidden behind the progress bar until
     * the video sync handler shows it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG + ":VIDEO", "VideosHomeNoah onResume");

        List<Videos> popularVideos = Database.getPopularVideos(contentLanguage);
        if (popularVideos.size() == 0) {
            NetworkConnectivity connectivity = new NetworkConnectivity(VideosHomeNoah.this);
            if (connectivity.isNetworkAvailable()) {
                mViewPager.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            // Pages are refreshed from the Database first so any cached content appears before the
            // sync completes.
            setData();
            if (connectivity.isNetworkAvailable()) {
                getData();
            }
        } else {

            setData();

            if (new NetworkConnectivity(VideosHomeNoah.this).isNetworkAvailable()) {
                getData();
            }
        }

        // These three cached lists are what openVideoold and updateData check to decide whether a
        // video plays without an access check.
        featuredVideosList = Database.getFeaturedVideos(contentLanguage);
        popularVideosList = Database.getPopularVideos(contentLanguage);
        latestVideosList = Database.getLatestVideos(contentLanguage);

    }

    /**
     * Required by the fragment listener interface; swiping is already disabled for good in
     * onCreate.
     */
    @Override
    public void disableSwipe() {

    }

    /**
     * Opens a video in NoahTubeDetailsActivity, passing only its id, instead of playing it on the
     * in-pager player page.
     */
    @Override
    public void openVideo(Videos video) {
        Intent intent = new Intent(VideosHomeNoah.this, NoahTubeDetailsActivity.class);
        intent.putExtra("id", video.getId());
        startActivity(intent);

    }

    List<Videos> featuredVideosList;
    List<Videos> popularVideosList;
    List<Videos> latestVideosList;

    /**
     * Plays a video on the in-pager player page, checking access first when needed. Videos found
     * in the featured, popular or latest lists, or with no category, play directly; others go
     * through checkDonation for their category. It depends on the three lists cached by onResume.
     */
    public void openVideoold(Videos video) {

        // Page 5 is pushed once at most, so repeated plays do not stack several player entries.
        if (!backStack.contains("5")) {
            backStack.add("5");
        }

        boolean playable = false;
        int id = video.getId();
        // This local categoryId shadows the field holding the last view-all category.
        int categoryId = video.getCategoryId();

        // Searches by id in the featured list, then the popular list, then the latest list,
        // stopping at the first match.
        for (int i = 0; i < featuredVideosList.size(); i++) {
            Videos video2 = featuredVideosList.get(i);
            if (id == video2.getId()) {
                playable = true;
                break;
            }
        }

        if (!playable) {
            for (int i = 0; i < popularVideosList.size(); i++) {
                Videos video2 = popularVideosList.get(i);
                if (id == video2.getId()) {
                    playable = true;
                    break;
                }
            }
        }

        if (!playable) {
            for (int i = 0; i < latestVideosList.size(); i++) {
                Videos video2 = latestVideosList.get(i);
                if (id == video2.getId()) {
                    playable = true;
                    break;
                }
            }
        }

        if (playable) {
            videoIdPlay = id;
            if (noahTubePlayVideo != null) {
                noahTubePlayVideo.setData(videoIdPlay);
            }
            toolbarTitle.setText(video.getTitle());
        } else {
            // A category id of 0 or below means the video has no category and plays without an
            // access check.
            if (categoryId > 0) {


                for (int i = 0; i < allVideoCategories.size(); i++) {
                    Categories category = allVideoCategories.get(i);
                    if (categoryId == category.getId()) {
                        // The loop does not break, so checkDonation runs for every category whose
                        // id matches; when none matches, nothing plays.
                        checkDonation(id, video.getTitle(), category.getId(), category.getType(), category.getMinDonationAmt(), category.getMinAmountUSD());
                    }
                }
                // Returns before the page switch below because checkDonation moves to page 5
                // itself when access is granted.
                return;


            } else {
                videoIdPlay = id;
                if (noahTubePlayVideo != null) {
                    noahTubePlayVideo.setData(videoIdPlay);
                }
            }
        }
        mViewPager.setCurrentItem(5);
    }

    /**
     * The featured listing is requested as type 3 with category 0 and the label Featured.
     */
    @Override
    public void viewAllFeaturedVideos() {
        viewAllVideos(3, 0, "Featured");
    }

    @Override
    public void viewAll(int type, int categoryId, String categoryName) {

        viewAllVideos(type, categoryId, categoryName);
    }

    /**
     * Records the request so a listing page created later is built with it, and updates an
     * existing listing fragment directly, starting it with an empty list. videoIdPlay is cleared,
     * and page 4 is pushed on every call, so each call adds one more entry for back to pop.
     */
    private void viewAllVideos(int type, int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryType = type;
        this.categoryName = categoryName;

        videoIdPlay = 0;

        if (videosAll != null) {
            videosAll.setAllData(categoryId, type, categoryName, new ArrayList<Videos>());
        }

        backStack.add("4");
        mViewPager.setCurrentItem(4);

    }

    /**
     * Stores the id reported by the player fragment; setData only logs it.
     */
    @Override
    public void setCurrentPlayingVideo(int videoId) {
        Log.d(TAG + ":VIDEO", "FROM FRAG => " + videoId);
        currentPlayingVideo = videoId;
    }

    /**
     * Page indices stored as strings, parsed back with Integer.parseInt when navigating back; the
     * last entry is the page shown.
     */
    List<String> backStack;

    /**
     * Shows the partnership dialog used when a partner-only category is refused, themed with the
     * M_COLOR preference like the donation dialog in checkDonation.
     */
    private void showDonationDialog() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = li.inflate(R.layout.donate_popup, null);

        RelativeLayout relativeLayout = layout.findViewById(R.id.donation_popup_header);
        relativeLayout.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        TextView donateTextMessage = layout.findViewById(R.id.donation_info);
        String partnerAmount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
        donateTextMessage.setText(getString(R.string.content_dialog_become_partner));

        AlertDialog upgradeDialog = new AlertDialog.Builder(VideosHomeNoah.this).setView(layout)

                .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens AddDonation with no extras, so unlike the donation dialog no
                        // component or amounts are passed in.
                        Intent intent = new Intent(VideosHomeNoah.this, AddDonation.class);
                        startActivity(intent);
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })

                .setCancelable(true)
                .create();

        // Button colours can only be set once the dialog is showing, since that is when
        // AlertDialog creates its buttons.
        upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface arg0) {
                upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(android.R.color.black));
            }
        });

        upgradeDialog.show();
    }

    /**
     * Handles a deep-link video once data is synced, with the same rules as openVideoold: a video
     * in any cached list, or with no category, goes straight to the player page; otherwise
     * checkDonation runs for its category. Any exception, such as empty category data, is only
     * logged and nothing plays.
     */
    public void updateData() {
        Log.d(TAG, "updateData: ");
        try{
            if (videoId > 0) {
                Log.d(TAG, "updateData: 1"+videoId);
                videoObj = Database.getVideoData(videoId);
                // A video missing from the Database gives category 0 and is treated as having no
                // category.
                int videoCategoryId = videoObj != null ? videoObj.getCategoryId() : 0;
                boolean listed = containsVideo(featuredVideosList, videoId)
                        || containsVideo(popularVideosList, videoId)
                        || containsVideo(latestVideosList, videoId);
                // Example: a video with category 7 that is in none of the three lists goes to the
                // else branch and is checked against category 7.
                if (listed || videoCategoryId <= 0) {
                    Log.d(TAG, "updateData: 2"+videoId);

                    videoIdPlay = videoId;
                    if (noahTubePlayVideo != null) {
                        Log.d(TAG, "updateData: 3");
                        noahTubePlayVideo.setData(videoIdPlay);
                    }
                    mViewPager.setCurrentItem(5);
                } else {
                    Log.d(TAG, "updateData: 4");
                    if (videoCategoryId > 0) {

                        // As in openVideoold, every matching category triggers checkDonation, and
                        // no match means the video is not played.
                        for (int i = 0; i < allVideoCategories.size(); i++) {
                            Categories category = allVideoCategories.get(i);
                            if (videoCategoryId == category.getId()) {
                                checkDonation(videoId, videoObj.getTitle(), category.getId(), category.getType(), category.getMinDonationAmt(), category.getMinAmountUSD());
                            }
                        }
                    } else {
                        Log.d(TAG, "updateData: 5");
                        videoIdPlay = videoId;
                        if (noahTubePlayVideo != null) {
                            noahTubePlayVideo.setData(videoIdPlay);
                        }
                        mViewPager.setCurrentItem(5);
                    }
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Returns true when any non-null entry has the given id; a null list or null entries simply
     * count as no match.
     */
    private boolean containsVideo(List<Videos> videos, int id) {
        if (videos != null) {
            for (Videos v : videos) {
                if (v != null && v.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Supplies the six pages in fixed positions: 0 home, 1 browse, 2 search, 3 account, 4 category
     * listing, 5 player. Each new fragment is also stored in the matching activity field so the
     * activity can talk to it directly.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
         * the listing and player pages keep the constructor values from their first creation;
         * later changes go through setAllData and setData.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.

            Bundle bundle = new Bundle();
            bundle.putInt("memberId", memberId);

            if (position == 0) {
                noahTubeHome = new NoahTubeHome();
                return noahTubeHome;
            } else if (position == 1) {
                noahTubeBrowse = new NoahTubeBrowse();
                return noahTubeBrowse;
            } else if (position == 2) {
                noahTubeSearch = new NoahTubeSearch();
                return noahTubeSearch;
            } else if (position == 3) {
                noahTubeAccount = new NoahTubeAccount();
                return noahTubeAccount;
            } else if (position == 4) {
                // Built from the last view-all request stored by viewAllVideos.
                videosAll = new VideosAll(categoryId, categoryType, categoryName);
                return videosAll;
            } else if (position == 5) {
                // Built with the video id chosen before the player page was first needed; 0 when
                // none was chosen.
                noahTubePlayVideo = new NoahTubePlayVideo(videoIdPlay);
                return noahTubePlayVideo;
            }

            // Unreachable for positions 0 to 5, the only ones getCount allows.
            return null;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Restored fragments skip getItem, so the fields are recorded here as well.
            Object item = super.instantiateItem(container, position);
            if (item instanceof NoahTubeHome) {
                noahTubeHome = (NoahTubeHome) item;
            } else if (item instanceof NoahTubeBrowse) {
                noahTubeBrowse = (NoahTubeBrowse) item;
            } else if (item instanceof NoahTubeSearch) {
                noahTubeSearch = (NoahTubeSearch) item;
            } else if (item instanceof NoahTubeAccount) {
                noahTubeAccount = (NoahTubeAccount) item;
            } else if (item instanceof VideosAll) {
                videosAll = (VideosAll) item;
            } else if (item instanceof NoahTubePlayVideo) {
                noahTubePlayVideo = (NoahTubePlayVideo) item;
            }
            return item;
        }

        /**
         * Only the four tab pages have titles; the listing and player pages return null.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.home_label);
                case 1:
                    return getString(R.string.browse_label);
                case 2:
                    return getString(R.string.hint_search);
                case 3:
                    return getString(R.string.account_label);
            }
            return null;
        }

        /**
         * Six pages, matching the indices stored in the back stack and used with setCurrentItem.
         */
        @Override
        public int getCount() {
            return 6;
        }
    }

    /**
     * Simple fragment that shows its section number in a label, formatted through the
     * section_format string resource.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static MyInformation.PlaceholderFragment newInstance(int sectionNumber) {
            // Builds a MyInformation.PlaceholderFragment and stores the section number in its
            // arguments bundle.
            MyInformation.PlaceholderFragment fragment = new MyInformation.PlaceholderFragment();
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
            // Reads the section number from the arguments set in newInstance and fills it into
            // section_format for the label.
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }

}
