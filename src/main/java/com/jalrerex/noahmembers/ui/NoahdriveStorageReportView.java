/*
 * Shows a server-rendered storage report inside a WebView and tints the toolbar and status bar
 * with the user's saved colour. onCreate builds the report address from the API base chosen by the
 * developer flag, the report path and the saved session token, then loads it. A WebViewClient
 * hands mailto links to an email app through newEmailIntent and tel links to the dialer, and keeps
 * every other link inside the WebView. onConfigurationChanged reapplies the saved language to the
 * resources when the orientation changes. It reads sharedPreferences, which onCreate opens, so
 * onCreate must have run first.
 */
package com.jalrerex.noahmembers.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;

import java.util.Locale;

public class NoahdriveStorageReportView extends AppCompatActivity {
    private static final String TAG = NoahdriveStorageReportView.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    /**
     * Turns the parts of a parsed mailto link into an ACTION_SEND intent. The recipient and cc are
     * each wrapped in a one-element array because those extras take string arrays. A null cc is
     * passed through as a null extra rather than as an array holding null. The message/rfc822 type
     * limits the matching apps to ones that accept email.
     */
    private Intent newEmailIntent(String address, String subject,
                                  String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }


    /**
     * Rebuilds the locale from the saved "lang" preference whenever the orientation becomes
     * landscape or portrait; both branches run the same steps, and any other orientation value
     * leaves the locale as it is. The Hindi and Marathi names must match exactly, while the Telugu
     * and Malayalam names only need to appear somewhere in the stored text. Any other value,
     * including the empty default, falls back to English: "" becomes Locale("en").
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                String le=sharedPreferences.getString("lang","");
                Log.d(TAG,"language+coming inLand::"+le);
                boolean updateBaseContext = true;
                if(le.equals("हिंदी"))
                {
                    mylocale = new Locale("hi");
                }
                else if(le.contains("తెలుగు"))
                {
                    mylocale = new Locale("te");
                    // For Telugu and Malayalam, the second update below goes to this activity's
                    // own resources again instead of the base context's.
                    updateBaseContext = false;
                }
                else if(le.contains("മലയാളം"))
                {
                    mylocale = new Locale("ml");
                    updateBaseContext = false;
                }
                else if(le.equals("मराठी"))
                {
                    mylocale = new Locale("mr");
                }
                else
                {
                    mylocale = new Locale("en");
                }
                // This also changes the process-wide default, so Locale-sensitive formatting
                // elsewhere in the app follows the chosen language.
                Locale.setDefault(mylocale);
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = mylocale;
                // The locale is written into the Configuration object that getConfiguration
                // returned, so strings resolved after this use it. Views that are already inflated
                // keep the text they have.
                resources.updateConfiguration(configuration, displayMetrics);
                if (updateBaseContext) {
                    getBaseContext().getResources().updateConfiguration(configuration,
                            getBaseContext().getResources().getDisplayMetrics());
                } else {
                    getResources().updateConfiguration(configuration,
                            getResources().getDisplayMetrics());
                }

                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // code for portrait mode
                String le1=sharedPreferences.getString("lang","");
                Log.d(TAG,"language+coming in por::"+le1);
                boolean updateBaseContext1 = true;
                if(le1.equals("हिंदी"))
                {
                    mylocale = new Locale("hi");
                }
                else if(le1.contains("తెలుగు"))
                {
                    mylocale = new Locale("te");
                    updateBaseContext1 = false;
                }
                else if(le1.contains("മലയാളം"))
                {
                    mylocale = new Locale("ml");
                    updateBaseContext1 = false;
                }
                else if(le1.equals("मराठी"))
                {
                    mylocale = new Locale("mr");
                }
                else
                {
                    mylocale = new Locale("en");
                }
                Locale.setDefault(mylocale);
                Resources  resources1 = getResources();
                DisplayMetrics  displayMetrics1  = resources1.getDisplayMetrics();
                Configuration  configuration1  = resources1.getConfiguration();
                configuration1.locale = mylocale;
                resources1.updateConfiguration(configuration1, displayMetrics1);
                if (updateBaseContext1) {
                    getBaseContext().getResources().updateConfiguration(configuration1,
                            getBaseContext().getResources().getDisplayMetrics());
                } else {
                    getResources().updateConfiguration(configuration1,
                            getResources().getDisplayMetrics());
                }

                break;
            default:
                break;
        }
    }
    /**
     * The last locale applied by onConfigurationChanged, which is the only place it is written.
     */
    Locale mylocale;
    /**
     * Both are opened in onCreate. USER_PREFERENCES supplies lang, M_COLOR and TOKEN, and
     * DEV_PREFERENCES supplies the IS_DEVELOPER flag.
     */
    SharedPreferences sharedPreferences,devSharedPreferences;
    int setDateFlag=0;
    /**
     * Sets up the toolbar with an up arrow, then colours it from M_COLOR, using the default_color
     * string resource when nothing is saved.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noahdrive_storage_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Storage Report");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Drawing the system bar background and clearing translucency lets the status bar take the
        // toolbar's colour. setStatusBarColor exists only from Lollipop on, hence the version
        // check. Any exception in this block is printed and does not stop the screen.
        try {
            Window window = getWindow();
//View Status Bar And Make Transparent
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String le1=sharedPreferences.getString("lang","");


        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        // IS_DEVELOPER equal to 1 selects appAPIUrlLocal; any other value, or a missing key,
        // selects appAPIUrl. The session token goes into the query string, and a missing token
        // yields an empty token parameter.
        String url=(devSharedPreferences.getInt("IS_DEVELOPER",0)==1?  getString(R.string.appAPIUrlLocal): getString(R.string.appAPIUrl))+"member/driveFolder/report/storage?token="+sharedPreferences.getString("TOKEN", "");
        // log the address without the token
        Log.d(TAG,"url"+url.substring(0, url.indexOf("?token=")));

        // The "?token=" marker is always in url because it is appended just above, so indexOf
        // never returns -1 here and substring cannot throw.
        Log.d(TAG, "url==>" + url.substring(0, url.indexOf("?token=")));
        webView.loadUrl(url);
        webView.setVisibility(View.VISIBLE);
        // Installing a client puts link navigation under this activity's control through
        // shouldOverrideUrlLoading.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The method always returns true, so the WebView never navigates on its own and
                // each branch decides what happens instead.
                boolean override = true;
                if (url.startsWith("mailto:")) {
                    MailTo mt = MailTo.parse(url);
                    Intent i = newEmailIntent(mt.getTo(), mt.getSubject(),
                            mt.getBody(), mt.getCc());
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "No app to handle mailto link", e);
                    }
                    // After the link is handed to another app the page is reloaded. If no app can
                    // take the link, the failure is only logged.
                    view.reload();
                } else if (url.startsWith("tel:")) {
                    Intent tel= new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    try {
                        startActivity(tel);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "No app to handle tel link", e);
                    }
                    view.reload();
                } else {
                    // Any other scheme, including http and https, is loaded into this same
                    // WebView.
                    view.loadUrl(url);
                    return true;

                }
                return override;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and super is still called afterwards for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
