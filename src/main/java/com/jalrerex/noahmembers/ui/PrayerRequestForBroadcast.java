/*
 * Shows a server-rendered page for broadcasting one prayer request, chosen by the "id" extra,
 * inside a WebView. onCreate applies the theme colour from USER_PREFERENCES and the saved
 * language. Each onResume builds the page URL from either the local or the live API base, chosen
 * by a flag in DEV_PREFERENCES, adds the stored token and loads it. It also shows a progress
 * dialog and attaches a WebViewClient. That client closes the dialog when loading ends, swaps in
 * the no-internet view on main-frame errors, and sends any navigation it is asked to override to
 * an outside app instead of loading it in place.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;

import java.util.Locale;

public class PrayerRequestForBroadcast extends AppCompatActivity {
    View noInternet;
    private ProgressDialog progressBar;
    private static final String TAG = PrayerRequestForBroadcast.class.getSimpleName();
    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    /**
     * Defaults to 0 when the launching intent carries no "id", and that 0 goes into the URL.
     */
    int prayerId = 0;
    SharedPreferences.Editor editor;
    Locale mylocale;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String lang;
        // Reapplies the saved language on rotation. "lang" is matched exactly for Hindi and
        // Marathi and by containment for Telugu and Malayalam, and anything else becomes English.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lang = sharedPreferences.getString("lang", "");
            if (lang.equals("हिंदी")) {
                mylocale = new Locale("hi");
            } else if (lang.equals("मराठी")) {
                mylocale = new Locale("mr");
            } else if (lang.contains("తెలుగు")) {
                mylocale = new Locale("te");
            } else if (lang.contains("മലയാളം")) {
                mylocale = new Locale("ml");
            } else {
                mylocale = new Locale("en");
            }
            Locale.setDefault(mylocale);
            Configuration config = getResources().getConfiguration();
            config.locale = mylocale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            // Telugu and Malayalam update the activity's resources again, the other languages the base context's
            Resources resources = (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml"))
                    ? getResources() : getBaseContext().getResources();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            lang = sharedPreferences.getString("lang", "");
            if (lang.equals("हिंदी")) {
                mylocale = new Locale("hi");
            } else if (lang.equals("मराठी")) {
                mylocale = new Locale("mr");
            } else if (lang.contains("తెలుగు")) {
                mylocale = new Locale("te");
            } else if (lang.contains("മലയാളം")) {
                mylocale = new Locale("ml");
            } else {
                mylocale = new Locale("en");
            }
            Locale.setDefault(mylocale);
            Configuration config = getResources().getConfiguration();
            config.locale = mylocale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Resources resources = (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml"))
                    ? getResources() : getBaseContext().getResources();
            resources.updateConfiguration(config, resources.getDisplayMetrics());

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_reuest_broadcast);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Prayer Request Broadcast");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // M_COLOR is parsed as a colour string, with default_color used when it is absent.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window win = getWindow();
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                win.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        prayerId = getIntent().getIntExtra("id", 0);
        noInternet = findViewById(R.id.no_internet);
        noInternet.setVisibility(View.GONE);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Only read in onResume, where its IS_DEVELOPER flag picks which API base the page is
        // loaded from.
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);
        Log.d(TAG, "onCreate: PrayerId" + prayerId);
        // Runs after setContentView and setTitle, so it affects resources looked up later, such as
        // the dialog strings in onResume, but not views already inflated.
        String lang = sharedPreferences.getString("lang", "");
        if (lang.equals("हिंदी")) {
            mylocale = new Locale("hi");
        } else if (lang.equals("मराठी")) {
            mylocale = new Locale("mr");
        } else if (lang.contains("తెలుగు")) {
            mylocale = new Locale("te");
        } else if (lang.contains("മലയാളം")) {
            mylocale = new Locale("ml");
        } else {
            mylocale = new Locale("en");
        }
        Locale.setDefault(mylocale);
        Configuration config = getResources().getConfiguration();
        config.locale = mylocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        // Telugu and Malayalam update the activity's resources again, the other languages the base context's
        Resources resources = (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml"))
                ? getResources() : getBaseContext().getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the page reloads each time the screen comes back and a new
        // client is attached.
        final WebView myWebView = (WebView) findViewById(R.id.prayer_req_view);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String URL;
        // Only a stored value of 1 selects the local base. An absent flag reads as 0 and selects
        // the live API.
        if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
            // For example, id 42 gives the base plus "member/prayerRequestForBroadcast/42?token="
            // and the stored TOKEN, or "NNNN" when no token is saved.
            URL = getString(R.string.appAPIUrlLocal) + "member/prayerRequestForBroadcast/" + prayerId + "?token=" + sharedPreferences.getString("TOKEN", "NNNN");
        } else {
            URL = getString(R.string.appAPIUrl) + "member/prayerRequestForBroadcast/" + prayerId + "?token=" + sharedPreferences.getString("TOKEN", "NNNN");
        }
        // Logs only the part before "?token=", so the token value stays out of the log.
        Log.d(TAG, "onResume: URL " + URL.substring(0, URL.indexOf("?token=")));
        myWebView.loadUrl(URL);
        myWebView.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);
        // Closes any dialog left from an earlier resume so repeated resumes do not stack dialogs.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        progressBar = android.app.ProgressDialog.show(this, getString(R.string.please_wait_message), getString(R.string.loading_message));
        // Cancelable, so the user can back out of a slow load without waiting for onPageFinished.
        progressBar.setCancelable(true);
        myWebView.setWebViewClient(new WebViewClient() {
            // Hides the progress dialog when loaded, shows the offline view on errors and hands links to other apps.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Guarded because the user may already have cancelled the dialog, or it may have
                // been dismissed by an earlier callback.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            // This overload also fires for failed subresources on API 23 and later, so only
            // main-frame failures hide the page.
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                // Uses the captured myWebView rather than the view parameter, and the two refer to
                // the same WebView here.
                myWebView.setVisibility(View.GONE);
                noInternet.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // mailto links become an email send intent built from the parsed recipient,
                    // subject, body and cc.
                    if (url.startsWith("mailto:")) {
                        MailTo mt = MailTo.parse(url);
                        Intent i = newEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                        startActivity(i);
                    } else if (url.startsWith("tel:")) {
                        // ACTION_DIAL only fills in the dialer with the number and places no call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        // Any other scheme is passed to whichever app handles ACTION_VIEW for that
                        // URI.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                    }
                } catch (ActivityNotFoundException e) {
                    // With no app for the link, the failure is logged and the page still reloads.
                    Log.w(TAG, "shouldOverrideUrlLoading: no app to handle link", e);
                }
                // Returning true stops the WebView from navigating itself, and the reload keeps
                // the current page showing.
                view.reload();
                return true;

            }
        });
    }

    /**
     * EXTRA_EMAIL and EXTRA_CC take String arrays, so each value is wrapped in a one-element
     * array, and a null cc is stored as null. The message/rfc822 type asks for apps that handle
     * email messages.
     */
    private Intent newEmailIntent(String address, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc != null ? new String[]{cc} : null);
        intent.setType("message/rfc822");
        return intent;
    }
}
