/*
 * Loads the terms page into a WebView and keeps navigation inside the app only for pages on the
 * host of the terms page or of the app's web site; every other link is handed to the system. Both
 * hosts are worked out once in onCreate and captured by the WebViewClient.
 */
package com.jalrerex.noahmembers.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;

/**
 * Shows the ministry's terms and conditions: the web page of the "url" extra (the web site's
 * #terms section), or that section itself when the extra is missing.
 */
public class TermsAndConditions extends AppCompatActivity {
    private static final String TAG = TermsAndConditions.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Terms and Conditions");
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = getIntent().getStringExtra("url");
        // A missing or blank extra falls back to the site's own address with "#terms" appended.
        if (url == null || url.trim().equals("")) {
            url = getString(R.string.appWebUrl) + "#terms";
        }
        Log.d(TAG, url);
        // Host of the page actually loaded, which can differ from the site's host when the extra
        // points elsewhere.
        final String termsHost = Uri.parse(url).getHost();
        final String siteHost = Uri.parse(getString(R.string.appWebUrl)).getHost();
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Links within the site stay here; links that leave it open outside the app.
                String host = Uri.parse(link).getHost();
                // Returning false lets the WebView load the link itself, and the host comparison
                // ignores case. A link with no host, such as a mailto: link, goes outside the app.
                if (host != null && (host.equalsIgnoreCase(termsHost) || host.equalsIgnoreCase(siteHost))) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "No app can open " + link, e);
                }
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
