/*
 * Shows the member's video section as four swipeable tabs (featured, latest, most popular,
 * categories) and refreshes them from the server each time the screen resumes. onCreate builds the
 * pager, reads the member id, content language and theme colour from shared preferences, and shows
 * a progress dialog when no popular videos are stored yet for that language. onResume calls
 * syncData, which downloads categories and then videos on a background chain of handlers and
 * finally calls onResume on whichever tab fragments exist. Fragments and the category adapter call
 * back into openContentVideo and openContentCategory, where partner-only and donation-only
 * categories are checked before CategoryDetails opens.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrerex.noahmembers.BackgroundCrons.CategorySync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.VideoCategoryAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Members;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the fragment and adapter callback interfaces so that taps inside the tabs reach this
 * activity, which starts the detail screens and runs the access checks.
 */
public class VideosHome extends AppCompatActivity
        implements VideosFeatured.OnFragmentInteractionListener, VideosLatest.OnFragmentInteractionListener,
        VideosMostPopular.OnFragmentInteractionListener, VideosCategories.OnFragmentInteractionListener, VideoCategoryAdapter.OnCallBack {
    private static final String TAG = VideosHome.class.getSimpleName();
    /**
     * Preferences file holding the keys read here: MEM_ID, CONTENT_LANGUAGE, M_COLOR and
     * MIN_PARTNERSHIP_AMOUNT.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;

    Members member;
    /**
     * Read into show after the verifyPurchase request is queued. In this class it is only ever
     * assigned false, inside the failure branch of that request's callback.
     */
    boolean isSuccess;
    /**
     * Sync progress dialog. It exists only when onCreate found no popular videos for the language,
     * so every dismissal checks it for null first.
     */
    MaterialDialog progress = null;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Falls back to 0 when MEM_ID is missing from preferences. It is passed unchanged to
     * AddDonation.
     */
    private int memberId = 0;
    /**
     * Language code used to look up locally stored popular videos. Defaults to 1 when
     * CONTENT_LANGUAGE is missing.
     */
    int contentLanguage = 1;

    /**
     * These four are assigned in SectionsPagerAdapter.instantiateItem. They are null until the pager
     * creates or restores their page, which is why the refresh after sync checks each one.
     */
    VideosFeatured videoFeatured;
    VideosLatest videoLatest;
    VideosMostPopular videosMostPopular;
    VideosCategories videosCategories;

    /**
     * Records the type of the last gated category (2 or 3). The closing branch of
     * openContentCategory checks it before showing the partnership dialog.
     */
    int flag = 0;

    Gson gson = new Gson();
    /**
     * Builds the OkHttp call for the verifyPurchase check on donation-only categories.
     */
    ZDBHelper dbHelper = new ZDBHelper();


    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // FragmentPagerAdapter keeps created fragments in the FragmentManager, so after a restore
        // it reuses them instead of calling getItem. That is why instantiateItem also records the
        // tab fields.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Links the tabs and the pager in both directions: swiping moves the tab indicator, and
        // tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // Stays null when no member row matches the stored id. In that case partner-only and
        // donation-only categories are refused in openContentCategory.
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));

        // The progress dialog is shown only when nothing is stored for this language. The handler
        // in syncData closes it once the video download reports back.
        if (Database.getPopularVideos(contentLanguage).size() == 0) {
            Log.d("INSIDE Videos IF", "");

            // Wrapping the context in AppTheme styles the dialog with the app theme whatever theme
            // this activity uses.
            MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            mBuilder.title(getString(R.string.updating));
            mBuilder.content(R.string.update_TV_information);
            mBuilder.progress(true, 0);
            mBuilder.cancelable(true);
            mBuilder.progressIndeterminateStyle(true);
            // Cancel only closes the dialog. The sync keeps running, and the later dismiss from
            // the handler acts on a dialog that is already closed.
            mBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    progress.dismiss();
                }
            });
            mBuilder.negativeText(R.string.dialog_option_cancel);
            mBuilder.negativeColor(Color.RED);
            progress = mBuilder.show();
        }

        // Color.parseColor throws IllegalArgumentException if M_COLOR holds an unparsable value.
        // Here, unlike the window block below, nothing catches it, so onCreate would fail.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", (getString(R.string.default_color)))));

        try {
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from Lollipop onward. Older devices keep the default
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", (getString(R.string.default_color)))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", (getString(R.string.default_color)))));
        // Unselected tab labels use a fixed translucent black (alpha 0x88). The selected label
        // uses the member's theme colour.
        tabLayout.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", (getString(R.string.default_color)))));

        setTitle(getString(R.string.title_activity_video));

    }


    /**
     * Required by the fragment listener interfaces. Nothing in this activity reacts to it.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button. The item is still passed to super, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs on every resume. The chain goes: background getCategory, then optHandler on the main
     * thread calls getVideo, then videoHandler closes the progress dialog and refreshes the tabs.
     * Categories are therefore always requested before videos.
     */
    private void syncData()
    {
        // Without a network, no request starts and the user is told to check the connection.
        final NetworkConnectivity networkConnectivity=new NetworkConnectivity(this);
        if(networkConnectivity.isNetworkAvailable())
        {


            final CategorySync startSync = new CategorySync(this);
            // Bound to the main looper so its work runs on the UI thread, whichever thread
            // CategorySync posts the message from.
            final Handler videoHandler=new Handler(Looper.getMainLooper())
            {
                @Override
                public void handleMessage(Message inputMessage) {
                    // The dialog is closed for any result code. Only 200 triggers the tab refresh
                    // below.
                    if(progress!=null)
                        progress.dismiss();
                    if (inputMessage.what==200)
                    {
                        // The handler already runs on the main thread, so runOnUiThread executes
                        // this block at once rather than queuing it.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Each tab refresh has its own try block, so an exception in one
                                // fragment does not stop the other tabs from refreshing. Null
                                // fields belong to pages the pager has not created yet.
                                try {
                                    if (videoFeatured != null) {
                                        videoFeatured.onResume();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if(videoLatest!=null)
                                    {
                                        videoLatest.onResume();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try{
                                    if(videosMostPopular!=null)
                                    {
                                        Log.d("dev","home ");
                                        videosMostPopular.onResume();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if(videosCategories!=null)
                                    {
                                        videosCategories.onResume();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });


                    }
                }
            };
            // Receives the message from getCategory on the main thread and only then starts the
            // video download. This guarantees the order categories, then videos, whatever message
            // code the category step sends.
            final Handler optHandler=new Handler(Looper.getMainLooper())
            {
                @Override
                public void handleMessage(Message inputMessage) {

                    startSync.getVideo(videoHandler);

                }
            };


            // The category request starts on a background thread so that onResume returns without
            // waiting for it.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG+":GO", "STEP 3");
                    try {
                        Log.d(TAG+":GO", "Background Process => afterId -> ");
                        Log.d(TAG+":GO", "STEP 4");
                        startSync.getCategory(optHandler);


                    } catch (Exception ex) {
                        Log.d(TAG+":GO", "STEP E 1");
                        Log.d(TAG+":GO", "ERRRRRRRRR");
                        ex.printStackTrace();

                    }


                }
            });
        }
        else
        {

            // Offline path: the first-load progress dialog is closed so it does not stay on screen
            // without a sync behind it.
            if (progress != null)
                progress.dismiss();
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Because sync runs here and not in onCreate, returning from VideoDetails, CategoryDetails or
     * AddDonation starts another full download.
     */
    @Override
    protected void onResume() {
        super.onResume();
        syncData();
    }


    /**
     * Supplies the four tab fragments and their titles. It also keeps the activity's fragment
     * fields pointing at the live instances.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Called only for pages the FragmentManager does not already hold. Each new fragment is
         * saved to its field so that syncData can refresh it.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.

            if (position == 0) {
                videoFeatured = new VideosFeatured();
                return videoFeatured;
            } else if (position == 1) {
                videoLatest = new VideosLatest();
                return videoLatest;
            } else if (position == 2) {
                videosMostPopular = new VideosMostPopular();
                return videosMostPopular;
            } else if (position == 3) {
                videosCategories = new VideosCategories();
                return videosCategories;
            } else {
                return PlaceholderFragment.newInstance(position + 1);
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Restored fragments skip getItem, so the fields are recorded here as well.
            Object item = super.instantiateItem(container, position);
            if (item instanceof VideosFeatured) {
                videoFeatured = (VideosFeatured) item;
            } else if (item instanceof VideosLatest) {
                videoLatest = (VideosLatest) item;
            } else if (item instanceof VideosMostPopular) {
                videosMostPopular = (VideosMostPopular) item;
            } else if (item instanceof VideosCategories) {
                videosCategories = (VideosCategories) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Show 4 total pages.
            return 4;
        }

        /**
         * Titles match the order in getItem. Any position outside 0–3 gets a null title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.frag_title_featured);
                case 1:
                    return getString(R.string.frag_title_latest);
                case 2:
                    return getString(R.string.frag_title_popular);
                case 3:
                    return getString(R.string.frag_title_categories);
            }
            return null;
        }
    }


    /**
     * Simple page that shows only its section number, formatted with section_format, in the
     * fragment_videos layout.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // Putting the section number in the arguments Bundle lets it survive recreation, which
            // a constructor parameter would not. onCreateView reads it back from there.
            PlaceholderFragment fragment = new PlaceholderFragment();

            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_videos, container, false);
            TextView textView = (TextView) rootView.findViewById(R.id.section_label);
            // getArguments is non-null only for instances built through newInstance. The empty
            // constructor alone would leave it null.
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }

    /**
     * Opens the detail screen for one video. The id is passed under the extra key "id".
     */
    @Override
    public void openContentVideo(int videoId) {
        Intent videodetails = new Intent(VideosHome.this,
                VideoDetails.class);
        videodetails.putExtra("id", videoId);
        startActivity(videodetails);
    }

    /**
     * Decides whether the member may open a category. Type 2 is checked locally against the
     * partnership expiry date. Type 3 is checked by the server, and that branch opens the screen
     * or shows the donation dialog itself once the answer arrives. Every other type opens
     * CategoryDetails straight away.
     */
    @Override
    public void openContentCategory(int id, int type, String MinDonationAmt, String minAmountUSD) {
        Log.d(TAG, "coming in videoHome==>");
        Log.d(TAG,"id is==>"+id );
        Log.d(TAG, "type is coming==>" + type);
        Log.d("TAG", "my min Donation amout == >" + MinDonationAmt);
        Log.d("TAG", "my min Donation amout USD== >" + minAmountUSD);
        // type
        //2=Only for Partners
        //3=For Donation
        boolean show = true;
        if (type == 2) {
            flag = 2;
            Log.d(TAG, "Only for Partners");
            Log.d(TAG, "show value==>" + show);
            if (member != null) {
                Log.d(TAG, "Step 1");
                // A missing or empty expiry string means the member was never a partner, and
                // access is refused.
                if (member.getPartnershipExpireOn() == null) {
                    show = false;
                } else {
                    Log.d(TAG, "Step 2");
                    Log.d(TAG, "show value==>" + show);
                    if (member.getPartnershipExpireOn().equals("")) {
                        show = false;
                    } else {

                        Log.d(TAG, "show value==>" + show);

                        Log.d(TAG, "Step 3");
                        // Get Current Date
                        AgeCalculation ageCalculation = new AgeCalculation();
                        // The current date comes from AgeCalculation as a string parsed with the
                        // dd:MM:yyyy pattern. If its format differs, parse throws and the catch
                        // below refuses access.
                        String currentDate = ageCalculation.getCurrentDate();
                        SimpleDateFormat sm = new SimpleDateFormat("dd:MM:yyyy");
                        //Get End Date
                        String endDate = member.getPartnershipExpireOn();
                        Log.d(TAG, "End Date => " + endDate);

                        try {
                            // Both dates are parsed to local midnight and divided by 1000, so
                            // start and end are whole seconds since the epoch.
                            long start = sm.parse(currentDate).getTime() / 1000;
                            // The expiry date uses a different pattern: a single-digit month is
                            // accepted and parts are separated by hyphens.
                            sm = new SimpleDateFormat("yyyy-M-dd");
                            long end = sm.parse(endDate).getTime() / 1000;

                            Log.d(TAG, "currentDate => " + start);
                            Log.d(TAG, "endTimestamp => " + end);

                            // Expiry on the current day gives end equal to start, and access is
                            // granted. Expiry on the day before gives an end about 86,400 seconds
                            // smaller, and access is refused.
                            if (end >= start) {
                                show = true;
                                // Move to Content Page
                            } else {
                                show = false;
                                // Show Dialog
                            }
                        } catch (Exception err) {
                            // Any parse failure, or a null returned by parse, lands here and
                            // counts as no partnership.
                            show = false;
                            err.printStackTrace();
                        }
                    }
                }
            } else {
                show = false;
            }
        } else     if (type == 3) {
            flag = 3;
            // Starts false because the decision comes from the server. The code below only queues
            // the request and never blocks waiting for it.
            show = false;
            Log.d(TAG, "Only for Donation");
            Log.d(TAG, "show value==>" + show);
            if (member != null) {
               try{

                    final JSONObject arrayParams = new JSONObject();
                    // Component 10 identifies video categories in the verifyPurchase request and
                    // in the AddDonation extras. componentId is the category id.
                    arrayParams.put("component", 10);
                    arrayParams.put("componentId", id);

                    Log.d(TAG,"PARAMS" );
                    Log.d(TAG,gson.toJson(arrayParams) );


                    // formSubmit builds the POST request. A null call means no request, no dialog
                    // and no navigation.
                    Call call2 = dbHelper.formSubmit(this,"verifyPurchase", arrayParams, "POST");


                        if(call2!=null){
                            final MaterialDialog.Builder builder = new MaterialDialog.Builder(VideosHome.this);
                            builder.title(getString(R.string.loading));
                            builder.content(getString(R.string.checking_access_message_to_video_category));
                            builder.progress(true, 0);
                            builder.progressIndeterminateStyle(true);
                            // This local dialog shadows the progress field, so the callbacks below
                            // close this one and not the sync dialog.
                            final MaterialDialog progress = builder.show();

                            // OkHttp runs both callbacks on a background thread. Every dialog or
                            // activity action inside them is therefore posted through
                            // runOnUiThread.
                            call2.enqueue(new Callback() {    @Override
                            public void onFailure(Call call, IOException e) {
                                Log.d(TAG+":GET", "ERRRRRORR");

                                e.printStackTrace();
                                Log.d(TAG+":GET", call.toString());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                    }
                                });

                            }



                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // string() reads the whole body into memory. The body is closed
                                // only after that read.
                                String jsonData=response.body().string();
                                response.body().close();
                                Log.d(TAG,jsonData );

                                try{

                                    JSONObject responseData = new JSONObject(jsonData);
                                    // Access requires a status field that equals exactly success.
                                    // A missing status throws JSONException and ends in the catch
                                    // below.
                                    if(responseData.getString("status").matches("success")){

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                // Navigation for granted donation access happens
                                                // here, after the response, not at the shared show
                                                // check at the end of the method.
                                                Intent categorydetails = new Intent(VideosHome.this, CategoryDetails.class);
                                                categorydetails.putExtra("id", id);
                                                startActivity(categorydetails);
                                            }
                                        });

                                    } else {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                LayoutInflater layoutInflater
                                                        = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                                                // Reuses the donate_popup layout with the header
                                                // tinted in the theme colour. The message includes
                                                // both minimum amounts passed in by the caller.
                                                View popupView = layoutInflater.inflate(R.layout.donate_popup, null);
                                                final RelativeLayout llpopup = (RelativeLayout) popupView.findViewById(R.id.donation_popup_header);
                                                final TextView popupTitle = (TextView) popupView.findViewById(R.id.donation_popup_header_title);
                                                final ImageView popupImage = (ImageView) popupView.findViewById(R.id.upgrade_image);
                                                popupTitle.setText(getString(R.string.dialog_title_donate));
                                                llpopup.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", (getString(R.string.default_color)))));
                                                final TextView popupDesc = (TextView) popupView.findViewById(R.id.donation_info);
                                                String minimum_amount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");

                                                // The two amounts are inserted as the caller passed
                                                // them, with no formatting, between the two message
                                                // string resources.
                                                popupDesc.setText(getString(R.string.content_dialog_on_donation_message1) + "  "+MinDonationAmt+" / USD   "+minAmountUSD+ getString(R.string.content_dialog_on_donation_message2));

                                                // Donate opens AddDonation for this category. Later
                                                // only closes the dialog. Tapping outside also
                                                // cancels it.
                                                final AlertDialog dialog = new AlertDialog.Builder(VideosHome.this).setView(popupView)
                                                        .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                Intent homeIntent = new Intent(VideosHome.this,
                                                                        AddDonation.class);

                                                                homeIntent.putExtra("memberId", memberId);
                                                                homeIntent.putExtra("component", 10);
                                                                homeIntent.putExtra("componentId", id);
                                                                homeIntent.putExtra("amountInINR", MinDonationAmt);
                                                                homeIntent.putExtra("amountInUSD", minAmountUSD);
                                                                // Sends the category's minimum amounts together with
                                                                // blockAmountUpdate set to 1 for AddDonation to
                                                                // read.
                                                                homeIntent.putExtra("blockAmountUpdate", 1);
                                                                startActivity(homeIntent);
                                                            }
                                                        })
                                                        .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).setCancelable(true).create();
                                                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                    @Override
                                                    public void onShow(DialogInterface dialogInterface) {

                                                        // Buttons are styled in onShow because AlertDialog
                                                        // creates its button views only when the dialog is
                                                        // shown.
                                                        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                        button.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", (getString(R.string.default_color)))));
                                                        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                        neutralButton.setTextColor(getResources().getColor(android.R.color.black));
                                                    }
                                                });

                                                dialog.show();

                                            }
                                        });


                                        // Runs on the OkHttp thread after the method has already
                                        // returned. So it cannot affect the show value read below
                                        // the enqueue call.
                                        isSuccess=false;
                                        Log.d("Inside failure", String.valueOf(isSuccess));
                                    }
                                }
                                catch (JSONException e) {

                                    // A malformed response only closes the loading dialog. The
                                    // user gets no message and stays on the list.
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
                            // Reads the field right after queuing the request, before any
                            // response. Since the field is only ever set to false, show is false
                            // here and the method ends through the empty type-3 branch.
                            show=isSuccess;


                        }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

        }
        // Reached with show true for unchecked types, and for partner categories whose expiry date
        // has not passed.
        if (show) {
            Intent categorydetails = new Intent(VideosHome.this, CategoryDetails.class);
            categorydetails.putExtra("id", id);
            startActivity(categorydetails);
        } else if (type == 3) {
            // The donation check shows its own dialog when access is denied.
        } else {
            // Only a refused partner-only category reaches this point. Every other type either has
            // show true or is type 3.
            if (flag == 2) {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.donate_popup, null);
                final RelativeLayout llpopup = (RelativeLayout) popupView.findViewById(R.id.donation_popup_header);
                llpopup.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", (getString(R.string.default_color)))));
                final TextView popupDesc = (TextView) popupView.findViewById(R.id.donation_info);
                String minimum_amount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                // Same popup layout as the donation dialog, but with the become-partner message
                // and no amounts.
                popupDesc.setText(getString(R.string.content_dialog_become_partner));
                final AlertDialog dialog = new AlertDialog.Builder(this).setView(popupView)
                        .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent homeIntent = new Intent(VideosHome.this,
                                        AddDonation.class);
                                // Unlike the donation dialog, this opens AddDonation with no
                                // extras, so no member, category or amount is passed.
                                startActivity(homeIntent);
                            }
                        })
                        .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true).create();
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {

                        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        button.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", (getString(R.string.default_color)))));
                        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                        neutralButton.setTextColor(getResources().getColor(android.R.color.black));
                    }
                });

                dialog.show();
            }
        }
    }
}
