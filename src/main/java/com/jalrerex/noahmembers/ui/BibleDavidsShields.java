/*
 * Shows a server-generated Bible study statistics report in a WebView. The report URL is built
 * from the API base address and the stored token, and the developer flag swaps in a local base
 * address. The options menu lists the Bible plans returned by Database.getBibleStudy. Choosing a
 * plan reloads the report filtered by that plan and records its id in flag, which
 * onPrepareOptionsMenu uses to tick the matching item. On orientation changes the locale is
 * reapplied from the stored language. Links in the page that start with mailto: or tel: are handed
 * to an email app or the dialer.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.BibleStudy;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class BibleDavidsShields extends AppCompatActivity {
    /**
     * Shared preference name
     **/
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Shared preferences
     **/
    SharedPreferences sharedPreferences;
    private ProgressDialog progressBar;
    WebView myWebView;
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    SharedPreferences devSharedPreferences;
    List<BibleStudy> bibleStudyList = new ArrayList<>();
    JSONObject jsonObject = new JSONObject();
    Gson gson = new Gson();
    /**
     * This view is shown in place of the WebView when the main page fails to load.
     */
    View noInternet;
    /**
     * To identify current Bible plan id
     **/
    int flag = 0;

    /**
     * Log cat TAG
     **/
    private static final String TAG = BibleDavidsShields.class.getSimpleName();

    /**
     * Builds a send intent of type message/rfc822, so email apps are the ones offered. CC is a
     * one-element array, or null when the link had no cc.
     */
    private Intent newEmailIntent(String address, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * Holds the locale picked most recently from the stored "lang" value.
     */
    Locale mylocale;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Both orientation branches do the same work: they map the stored language name to hi, te,
        // ml or en and push that locale into the resources. Any other orientation value leaves the
        // locale unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // code for Landscape Mode
                String language = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming inLand::" + language);
                // Hindi needs an exact match, while Telugu and Malayalam only need to appear in
                // the stored value. Anything else, including an empty value, falls back to
                // English.
                if (language.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (language.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                } else if (language.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                } else {
                    mylocale = new Locale("en");
                }
                // Locale.setDefault changes the default locale for the whole process, not just
                // this screen.
                Locale.setDefault(mylocale);
                Resources mResources = getResources();
                DisplayMetrics mDisplayMetrics = mResources.getDisplayMetrics();
                Configuration mConfiguration = mResources.getConfiguration();
                // The configuration object taken from the resources is changed in place and then
                // written back with updateConfiguration.
                mConfiguration.locale = mylocale;
                mResources.updateConfiguration(mConfiguration, mDisplayMetrics);

                // Telugu and Malayalam update the activity resources, the others the base context's
                if (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml")) {
                    getResources().updateConfiguration(mConfiguration, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(mConfiguration, getBaseContext().getResources().getDisplayMetrics());
                }

                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // code for Portrait Mode
                String language1 = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming in por::" + language1);
                if (language1.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (language1.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                } else if (language1.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                } else {
                    mylocale = new Locale("en");
                }
                Locale.setDefault(mylocale);
                Resources mResources1 = getResources();
                DisplayMetrics mDisplayMetrics1 = mResources1.getDisplayMetrics();
                Configuration mConfiguration1 = mResources1.getConfiguration();
                mConfiguration1.locale = mylocale;
                mResources1.updateConfiguration(mConfiguration1, mDisplayMetrics1);

                // Telugu and Malayalam update the activity resources, the others the base context's
                if (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml")) {
                    getResources().updateConfiguration(mConfiguration1, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(mConfiguration1, getBaseContext().getResources().getDisplayMetrics());
                }
                break;
            default:

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_davids_shields);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_activity_bible_davids_shields));
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);
        // The plan list must be filled before the menu is first prepared, because
        // onPrepareOptionsMenu and onOptionsItemSelected both loop over it.
        bibleStudyList = Database.getBibleStudy();
        // The toolbar and the status bar both take their color from the stored M_COLOR string,
        // falling back to the default_color resource.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        //for status bar color
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from Lollipop on. The surrounding try lets the screen
            // open even if colouring the window fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        noInternet = findViewById(R.id.no_internet);
        /**
         * Developer mode uses the local API URL
         **/
        String url = getString(R.string.appAPIUrl) + "member/bibleStatReport?token=" + sharedPreferences.getString("TOKEN", "");
        // When IS_DEVELOPER is 1, the same path and token are sent to the local API base instead.
        // The token is empty if none is stored.
        if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
            url = getString(R.string.appAPIUrlLocal) + "member/bibleStatReport?token=" + sharedPreferences.getString("TOKEN", "");
        }

        //for webview
        myWebView = (WebView) findViewById(R.id.top_donors_view);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.loadUrl(url);
        // A progress dialog is created on the first progress callback and its message updated on
        // each one. It is dismissed and cleared at 100, so the next page load opens a new dialog.
        // At 40, the message is the loading text followed by "40%".
        myWebView.setWebChromeClient(new WebChromeClient() {

            private ProgressDialog mProgress;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    if (mProgress == null) {
                        mProgress = new ProgressDialog(BibleDavidsShields.this);
                        mProgress.show();
                    }
                    mProgress.setMessage(getString(R.string.loading) + String.valueOf(newProgress) + "%");
                    if (newProgress == 100) {
                        mProgress.dismiss();
                        mProgress = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Every load starts with the WebView visible; onReceivedError switches to the no-internet
        // view.
        myWebView.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main page swaps in the no-internet view. Failed images or
                // scripts leave the page on screen.
                if (request.isForMainFrame()) {
                    myWebView.setVisibility(View.GONE);
                    noInternet.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For a mailto link, the address, subject, body and cc are parsed into an email
                // intent. For tel, the number is passed to the dialer. In both cases the page is
                // reloaded and true is returned, so the WebView does not try to open the link.
                if (url.startsWith("mailto:")) {
                    MailTo mt = MailTo.parse(url);
                    Intent i = newEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                    startActivity(i);
                    view.reload();
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                    return true;
                } else {
                    // Any other link is loaded into this same WebView.
                    view.loadUrl(url);
                    return false;
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Plan menu items are added with their BibleStudy id as the item id, so a matching id
        // identifies the chosen plan. For example, plan id 7 makes the URL end with
        // "&biblePlanId=7" and sets flag to 7, which onPrepareOptionsMenu reads to tick that item.
        for (int i = 0; i < bibleStudyList.size(); i++) {
            if (bibleStudyList.get(i).getId() == item.getItemId()) {
                flag = id;
                String url = getString(R.string.appAPIUrl) + "member/bibleStatReport?token=" + sharedPreferences.getString("TOKEN", "") + "&biblePlanId=" + id;
                if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
                    url = getString(R.string.appAPIUrlLocal) + "member/bibleStatReport?token=" + sharedPreferences.getString("TOKEN", "") + "&biblePlanId=" + id;
                }
                myWebView.getSettings().setJavaScriptEnabled(true);
                myWebView.loadUrl(url);
                // This replaces the previous chrome client, so the new load gets a fresh progress
                // dialog that starts as null.
                myWebView.setWebChromeClient(new WebChromeClient() {

                    private ProgressDialog mProgress;

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        try {
                            if (mProgress == null) {
                                mProgress = new ProgressDialog(BibleDavidsShields.this);
                                mProgress.show();
                            }
                            mProgress.setMessage(getString(R.string.loading) + String.valueOf(newProgress) + "%");
                            if (newProgress == 100) {

                                mProgress.dismiss();
                                mProgress = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }

        // Home goes back. The select-plan item resets flag to 0 and reloads the report with no
        // plan filter.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_select_plan) {
            flag = 0;
            String url = getString(R.string.appAPIUrl) + "member/bibleStatReport?token=" + sharedPreferences.getString("TOKEN", "");
            if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
                url = getString(R.string.appAPIUrlLocal) + "member/bibleStatReport?token=" + sharedPreferences.getString("TOKEN", "");
            }
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.loadUrl(url);
        }

        // The superclass is called for every item, including plan items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt each time it is prepared. Without the clear, the plan items would be
        // added again and again.
        menu.clear();
        getMenuInflater().inflate(R.menu.select_bible_plan, menu);
        MenuItem menuItem = menu.findItem(R.id.action_select_plan);
        menuItem.setTitle(getString(R.string.menu_option_all));
        menuItem.setCheckable(true);

        for (int i = 0; i < bibleStudyList.size(); i++) {
            // Each plan is added with order i + 1 and its id as the item id, so
            // onOptionsItemSelected can match a click back to the plan.
            menu.add(Menu.NONE, bibleStudyList.get(i).getId(), i + 1, bibleStudyList.get(i).getName()).setCheckable(true);
        }
        // A flag of 0 means no plan is chosen, so the select-plan item is ticked. Otherwise the
        // plan whose id equals flag is ticked, using index i + 1, one past its position in the
        // list.
        if (flag == 0) {
            menuItem.setChecked(true);
        } else {

            for (int i = 0; i < bibleStudyList.size(); i++) {
                if (bibleStudyList.get(i).getId() == flag) {
                    MenuItem menuItem1 = menu.getItem(i + 1);
                    menuItem1.setChecked(true);
                }
            }
        }

        return super.onCreateOptionsMenu(menu);

    }

}
