package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ExpandableListAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramCategoryAdapter;
import com.jalrerex.noahmembers.adapters.NoahTubeCategoriesAdapter;
import com.jalrerex.noahmembers.adapters.SocialDataAdapter;
import com.jalrerex.noahmembers.adapters.VideosAdapter;
import com.jalrerex.noahmembers.adapters.VideosAllAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.libs.SwipelessViewPager;
import com.jalrerex.noahmembers.utils.NoahgramPollViewHolder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.Locale;
import java.util.Timer;

/**
 * Main screen with a tabbed pager and a navigation drawer. It receives callbacks from the feed,
 * video and category adapters and from the hosted fragments.
 */
public class Home extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, TextToSpeech.OnInitListener, SocialDataAdapter.OnCallBack, FragmentHome.OnFragmentInteractionListener, FragmentNoahGram.OnFragmentInteractionListener, NoahGramAdapter.OnCallBack, ExpandableListAdapter.OnCallBack, VideosAdapter.OnCallBack, VideosAllAdapter.OnCallBack, NoahTubeHome.OnFragmentInteractionListener, NoahTubeBrowse.OnFragmentInteractionListener, NoahTubeSearch.OnFragmentInteractionListener, NoahTubeCategoriesAdapter.OnCallBack, NoahGramCategoryAdapter.OnCallBack, NoahgramPollViewHolder.OnCallBack {

    private static final String TAG = Home.class.getSimpleName();
    private static boolean RUN_FIRST_TIME = true;
    TabLayout tblPages;
    SwipelessViewPager vpPages;
    int menuFlagForFilter = 0;
    int noahGramFlag = 0;
    TextView textCartItemCount = null;
    int textCartItemNum = 0;
    FragmentHome fragmentHome;
    FragmentNoahGram fragmentNoahGram;
    private MenuItem itemFilter, itemNotificationFilter, itemSearchFilter;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String string = null;
    TextView toolbarTitle;
    /**
     * Empty means no dashboard image is waiting for the storage permission result.
     */
    String globalLandscapePath = "";
    String Language = "";
    Locale mylocale;
    int totalWidth = 0;
    Timer longPolling = new Timer();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        itemFilter = menu.findItem(R.id.action_filter);
        itemNotificationFilter = menu.findItem(R.id.action_notification);
        itemSearchFilter = menu.findItem(R.id.action_global_search);
        itemSearchFilter.setVisible(true);
        // The filter action appears only while the pager is on its first page. vpPages must
        // already be set up before the menu is created.
        if (vpPages.getCurrentItem() == 0) {
            itemFilter.setVisible(true);
        } else {
            itemFilter.setVisible(false);
        }

        View count = itemNotificationFilter.getActionView();
        textCartItemCount = (TextView) count.findViewById(R.id.cart_badge);

        // With a count of zero the badge keeps whatever text its layout defines.
        if (textCartItemNum > 0) {
            textCartItemCount.setText(textCartItemNum + "");
        }
        // Menu items that use a custom action view do not reach onOptionsItemSelected when tapped,
        // so each listener below forwards the tap through performIdentifierAction to the normal
        // item handling.
        final Menu temp = menu;
        itemFilter.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp.performIdentifierAction(itemFilter.getItemId(), 0);
            }
        });
        itemNotificationFilter.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp.performIdentifierAction(itemNotificationFilter.getItemId(), 0);
            }
        });

        itemSearchFilter.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp.performIdentifierAction(itemSearchFilter.getItemId(), 0);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RUN_FIRST_TIME = false;
        try {
            longPolling.cancel();
            longPolling = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMorePosts() {
        fragmentHome.loadMorePost();
    }

    @Override
    public void onLoadMorePosts(int id, int flag) {
        Log.d(TAG, "onLoadMorePosts: " + id + " " + flag);
        fragmentNoahGram.loadPosts(id, flag);
    }

    /**
     * The text-to-speech init status is ignored.
     */
    @Override
    public void onInit(int status) {

    }


    /**
     * Each branch either sets intent, which is started once after the chain, or handles the item
     * itself and returns early. Every path closes the drawer and returns true.
     */
    @Override
    @SuppressLint("WrongConstant")
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Intent intent = null;
        if (id == R.id.nav_info) {
            intent = new Intent(Home.this, MyInformation.class);
        } else if (id == R.id.nav_donations) {
            intent = new Intent(this, Donations.class);
        } else if (id == R.id.nav_inbox) {
            intent = new Intent(this, Inbox.class);
        } else if (id == R.id.nav_liveVideo) {
            intent = new Intent(this, LiveVideoHome.class);

        } else if (id == R.id.nav_rewards) {
            Log.d(TAG, "onNavigationItemSelected: REWARDS");
            intent = new Intent(this, RewardsHomeActivity.class);
        } else if (id == R.id.nav_birthday) {
            intent = new Intent(this, BirthdayHome.class);

        } else if (id == R.id.nav_daily_prayers) {
            intent = new Intent(this, PrayersHome.class);

        } else if (id == R.id.nav_dream_dictionary) {
            intent = new Intent(this, DictionaryHome.class);

        } else if (id == R.id.nav_settings) {
            intent = new Intent(this, Settings.class);
        } else if (id == R.id.nav_service_requests) {
            intent = new Intent(this, ServiceRequests.class);

        } else if (id == R.id.nav_feedback) {
            intent = new Intent(this, Feedback.class);

        } else if (id == R.id.nav_praise_report) {
            intent = new Intent(this, PraiseReport.class);
        } else if (id == R.id.nav_daily_manna) {
            intent = new Intent(this, DailyMannaHome.class);
        } else if (id == R.id.nav_daily_confessions) {
            intent = new Intent(this, DailyConfessionsHome.class);
        } else if (id == R.id.nav_prayer_requests) {
            intent = new Intent(this, PrayerRequest.class);
        } else if (id == R.id.nav_prayer_warrior) {
            intent = new Intent(this, PrayerWarrior.class);
        } else if (id == R.id.nav_events) {
            intent = new Intent(this, EventsHome.class);
        } else if (id == R.id.nav_member_gallery) {
            intent = new Intent(this, MemberGallery.class);
        } else if (id == R.id.nav_terms) {
            // The terms section is reached by appending the #terms fragment to the app web URL,
            // which is passed to TermsAndConditions under the extra key url.
            String url = getString(R.string.appWebUrl) + "#terms";
            Intent cityIntent = new Intent(this, TermsAndConditions.class);
            cityIntent.putExtra("url", url);
            startActivity(cityIntent);
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            return true;
        } else if (id == R.id.nav_tv_listing) {
            intent = new Intent(Home.this, TVHome.class);
        } else if (id == R.id.nav_bible_commentary) {
            intent = new Intent(Home.this, BibleCommentaryHome.class);
        } else if (id == R.id.nav_praise) {
            intent = new Intent(Home.this, PraisesHome.class);
        } else if (id == R.id.nav_category) {
            intent = new Intent(Home.this, VideosHome.class);
        } else if (id == R.id.nav_pass_scanner) {
            intent = new Intent(Home.this, EntryPass.class);
        } else if (id == R.id.nav_contact_us) {
            intent = new Intent(Home.this, ContactUs.class);

        } else if (id == R.id.nav_language) {
            openLanguageSelector();
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            return true;
        } else if (id == R.id.nav_logout) {
            MaterialDialog.Builder b = new MaterialDialog.Builder(this);
            b.title(getString(R.string.title_activity_logout));
            b.titleColor(this.getResources().getColor(android.R.color.holo_red_dark));
            b.content(getString(R.string.log_out_msg));
            b.contentColor(this.getResources().getColor(android.R.color.holo_red_light));
            b.positiveText(getString(R.string.title_activity_logout));
            b.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    logout(0);
                }
            });
            b.negativeText(getString(R.string.dialog_option_cancel));
            b.negativeColor(this.getResources().getColor(android.R.color.black));
            b.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            b.show();
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            return true;
        } else if (id == R.id.nav_inbox) {
            intent = new Intent(this, InboxHome.class);
        } else if (id == R.id.nav_bible_study) {
            intent = new Intent(this, BibleStudyPlans.class);
        } else if (id == R.id.nav_my_passes) {
            intent = new Intent(this, MyPasses.class);
        } else if (id == R.id.nav_davids_shields) {
            intent = new Intent(this, BibleDavidsShields.class);
        } else if (id == R.id.nav_inbox_new) {
            intent = new Intent(this, Threads.class);
        } else if (id == R.id.nav_test_reader) {
            intent = new Intent(this, EBooksHome.class);
        } else {
            if (id == R.id.nav_check_updates) {
                final String appPackageName = getPackageName();
                try {
                    // The market scheme opens an installed store app. ActivityNotFoundException
                    // means no app handles it, so the same listing is opened as a web URL instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            return true;
        }
        startActivity(intent);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    @SuppressLint("ResourceType")
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notification) {
            Intent intent = new Intent(Home.this, NotificationHome.class);
            startActivity(intent);

        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_filter) {
            showFilterPopup();

        } else if (item.getItemId() == R.id.action_global_search) {
            Intent intent = new Intent(this, GlobalSearchActivity.class);
            startActivity(intent);
        }

        // When menuFlagForFilter is 1, whichever item was just selected is hidden after its action
        // has run.
        if (menuFlagForFilter == 1) {
            item.setVisible(false);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Display.getSize requires API 13, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR2)
    @Override
    protected void onResume() {
        super.onResume();

        Database.initiate(this);
        try {
            // getData() is null when the activity was not started with a URI. The resulting
            // exception is only logged, and the rest of onResume still runs.
            String requestedURL = getIntent().getData().getPath();

            Log.d(TAG + ":URL", requestedURL);
            Log.d(TAG, ":URL onResume");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Member 1 shows a localized title for the Hindi, Marathi, Telugu and Malayalam languages
        if (sharedPreferences.getInt("MID", 0) == 1) {
            Log.d(TAG, "onCreate: LANGUAGE MID " + sharedPreferences.getInt("MID", 0));
            if (Language.equals("हिंदी") || Language.equals("मराठी")) {
                toolbarTitle.setText("उदाहरण मंडली");
            } else if (Language.contains("తెలుగు")) {
                toolbarTitle.setText("ఉదాహరణ సంఘం");
            } else if (Language.contains("മലയാളം")) {
                toolbarTitle.setText("ഉദാഹരണ സഭ");
            } else {
                toolbarTitle.setText(sharedPreferences.getString("M_NAME", ""));
            }
        } else {
            toolbarTitle.setText(sharedPreferences.getString("M_NAME", ""));
        }


        // Any intent carrying an isFrom extra, whatever its value, switches to the second tab
        // (index 1) on every resume while that intent is current.
        if (getIntent().hasExtra("isFrom")) {
            noahGramFlag = 1;
            Log.d(TAG, "onResume: SELECT ");
            tblPages.getTabAt(1).select();
        }

        Log.d(TAG, "onResume: 1 ");
        // Width in pixels of the default display's usable area. totalWidth stays 0 until the first
        // resume.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        totalWidth = size.x;
        // RUN_FIRST_TIME is static, so it is shared by every Home instance. Once any instance
        // resumes or pauses, it stays false for the rest of the process.
        RUN_FIRST_TIME = false;
        // The first pause or resume cancels the timer and nulls the field. Every later call then
        // throws on the null reference, and that exception is caught here, so repeated
        // pause/resume cycles do not crash.
        try {
            longPolling.cancel();
            longPolling = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // CONTENT_LANGUAGE maps 2 to hi, 3 to mr, 4 to te and 5 to ml. A missing key reads as 1,
        // and 1 or any other value falls back to en.
        int langFlag = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);
        if (langFlag == 2) {
            mylocale = new Locale("hi");
        } else if (langFlag == 3) {
            mylocale = new Locale("mr");
        } else if (langFlag == 4) {
            Log.d(TAG, "language==>resume:2:" + sharedPreferences.getString("lang", ""));
            mylocale = new Locale("te");
        } else if (langFlag == 5) {
            Log.d(TAG, "language==>resume:2:" + sharedPreferences.getString("lang", ""));
            mylocale = new Locale("ml");
        } else {
            Log.d(TAG, "language==>resume:2:" + sharedPreferences.getString("lang", ""));
            mylocale = new Locale("en");
        }
        // The locale is applied to both the activity resources and the base context resources
        // before the refresh calls below, so string resources read from either context resolve in
        // the chosen language.
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        getBaseContext().getResources().updateConfiguration(
                conf,
                getBaseContext().getResources().getDisplayMetrics()
        );

        syncData();
        updateMenu();
        getSocialPostData();

        // The flag is reset to 0 as soon as it is seen, so only the first resume after it is set
        // observes it.
        if (sharedPreferences.getInt("DONATION_FLAG", 0) == 1) {
            Log.d(TAG, "RESTINGFLAG : ");
            editor.putInt("DONATION_FLAG", 0);
            editor.commit();
            editor.apply();
        }
    }

    /**
     * Activity.checkSelfPermission exists only from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Gson gson = new Gson();

        // Request codes must match the codes passed when each permission was requested. Unknown
        // codes are ignored.
        if (requestCode == 10231) {
            Log.d(TAG, "onRequestPermissionsResult");
            Log.d(TAG, gson.toJson(permissions));
            Log.d(TAG, gson.toJson(grantResults));

            // This checks the current permission state rather than grantResults, so both storage
            // permissions must be held even if the dialog asked for only one. An empty
            // globalLandscapePath means no download is pending.
            if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

                if (!globalLandscapePath.equals("")) {
                    downloadDashboardImg(globalLandscapePath);

                }
            }
        } else if (requestCode == 10331) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, BusServiceHomeNew.class);
                    startActivity(intent);

                }
            }
        } else if (requestCode == 10332) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, BusCoordinator.class);
                    startActivity(intent);

                }
            }
        }

    }
}
