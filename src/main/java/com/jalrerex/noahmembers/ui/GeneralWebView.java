/*
 * Shows one web page, given by the "url" intent extra, in a WebView under a toolbar. The toolbar
 * is titled from the "title" extra and tinted, along with the status bar, by the M_COLOR
 * preference. updateView loads the page and shows a progress dialog that closes when the page
 * finishes or the main frame fails; on failure the WebView is swapped for the noInternet view.
 * mailto: and tel: links are handed to other apps, and an optional refresh menu item, enabled by
 * the "addRefresh" extra, reruns updateView.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;

public class GeneralWebView extends AppCompatActivity {
    public static final String TAG = GeneralWebView.class.getCanonicalName();

    String title = "";
    private ProgressDialog progressBar;
    String url = "";
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    View noInternet;
    /**
     * Only the value 1 shows the refresh item; other non-zero values are stored but still hide it.
     */
    int addRefresh = 0;

    /**
     * Builds a send intent for email apps: the message/rfc822 type narrows the chooser,
     * EXTRA_EMAIL and EXTRA_CC take arrays, and the CC extra is null when the link has none.
     */
    private Intent newEmailIntent(String mailto, String subject, String text, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailto});
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc != null ? new String[]{cc} : null);
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * Called from onCreate and from the refresh item. Each call reloads the URL, shows the WebView
     * again, hides noInternet, opens a new progress dialog in the progressBar field and installs a
     * new client.
     */
    private void updateView() {
        WebView myWebView = (WebView) findViewById(R.id.general_web_view);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.loadUrl(this.url);
        Log.d(TAG, this.url);
        myWebView.setVisibility(View.VISIBLE);
        this.noInternet.setVisibility(View.GONE);
        // Cancelable, so the user can close the dialog with back while a slow page loads.
        this.progressBar = ProgressDialog.show(this, "Please wait", "Loading...");
        this.progressBar.setCancelable(true);
        // Final copy so the anonymous client can hide this WebView on error.
        final WebView webView = myWebView;
        myWebView.setWebViewClient(new WebViewClient() {

            // The isShowing check avoids dismissing a dialog the user has already cancelled or an
            // error has closed.
            public void onPageFinished(WebView view, String url) {
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            // This also fires for failed subresources, so only main-frame errors hide the page
            // behind noInternet.
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                webView.setVisibility(View.GONE);
                noInternet.setVisibility(View.VISIBLE);
            }


            // mailto: and tel: links go to other apps. Everything else is loaded in this same
            // WebView, and returning true keeps the page from opening externally. When no app
            // handles the intent, startActivity's ActivityNotFoundException is only logged.
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                if (urlNewString.startsWith("mailto:")) {
                    MailTo mailTo = MailTo.parse(urlNewString);
                    Intent i = newEmailIntent(mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc());
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "No app to handle email link", e);
                    }
                    // Reloads the current page after handing the link off.
                    view.reload();
                    return true;
                } else if (urlNewString.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(urlNewString));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "No app to handle phone link", e);
                    }
                    view.reload();
                    return true;
                } else {
                    view.loadUrl(urlNewString);
                    return true;
                }
            }
        });
    }

    /**
     * The toolbar must become the support action bar before getSupportActionBar is used, and
     * noInternet must be found before updateView changes its visibility.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_web_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        Intent intent = getIntent();
        // Blank or whitespace-only titles leave the empty title set above; others are trimmed, so
        // "  Help " becomes "Help".
        if (intent.hasExtra("title") && !intent.getStringExtra("title").trim().equals("")) {
            setTitle(intent.getStringExtra("title").trim());
        }
        // A blank url extra leaves url as the empty string.
        if (intent.hasExtra("url") && !intent.getStringExtra("url").trim().equals("")) {
            this.url = intent.getStringExtra("url").trim();
        }
        if (intent.hasExtra("addRefresh") && intent.getIntExtra("addRefresh", 0) != 0) {
            this.addRefresh = intent.getIntExtra("addRefresh", 0);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        toolbar.setBackgroundColor(Color.parseColor(this.sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Any exception from these window calls, including an invalid stored color, is printed,
        // and the status bar keeps its color.
        try {
            Window window = getWindow();
            // setStatusBarColor takes effect only with the first flag set and the second cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(this.sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.noInternet = findViewById(R.id.no_internet);
        this.noInternet.setVisibility(View.GONE);
        updateView();
    }

    /**
     * Runs after onCreate, so addRefresh has already been read from the intent when the refresh
     * item's visibility is chosen.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_general_web_view, menu);
        MenuItem menuItem = menu.findItem(R.id.action_refresh);
        if (this.addRefresh == 1) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                updateView();
                break;
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
