/*
 * Shows the member rewards web page in a WebView with JavaScript enabled. onCreate themes the
 * toolbar and status bar from a stored color, then builds the page URL from a base URL and the
 * stored token. It loads the page through loadRewardsUrl, and a swipe-to-refresh reloads that same
 * URL. loadRewardsUrl installs new WebView clients on every call. They drive a progress dialog for
 * the first load, end the refresh spinner, and swap in a no-internet view when the main frame
 * fails.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.google.gson.Gson;

public class RewardsHomeActivity extends AppCompatActivity {

    private static final String TAG = RewardsHomeActivity.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Layout shown in place of the WebView after a main-frame load error; each load hides it
     * again.
     */
    View noInternet;
    SharedPreferences sharedPreferences;
    Gson gson = new Gson();

    WebView myWebView;

    //UI Elements
    private SwipeRefreshLayout swipeRefresh;

    /**
     * LoadingFrom is 0 for the initial load, which shows a progress dialog, and 1 for swipe
     * refresh, which relies on the refresh spinner. Each call replaces both clients, so every load
     * starts with a fresh mProgress.
     */
    private void loadRewardsUrl(String url, int LoadingFrom) {
        myWebView.loadUrl(url);
        myWebView.setWebChromeClient(new WebChromeClient() {

            // Created on the first progress callback and cleared at 100%, so each load gets at
            // most one dialog from this client.
            private ProgressDialog mProgress;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (LoadingFrom == 0) {
                    try {
                        if(mProgress == null){
                            mProgress = new ProgressDialog(RewardsHomeActivity.this);
                            mProgress.show();
                        }
                        // The message is the loading string followed by the percentage, for
                        // example 45%; it updates on each progress callback.
                        mProgress.setMessage(getString(R.string.loading) + String.valueOf(newProgress) + "%");
                        // At 100% the dialog is dismissed and dropped, and a later callback from
                        // the same client would open a new one.
                        if (newProgress == 100) {
                            mProgress.dismiss();
                            mProgress = null;
                        }
                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        // Resets any earlier error state so that a retry shows the page again.
        noInternet.setVisibility(View.GONE);
        myWebView.setVisibility(View.VISIBLE);


        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "onPageFinished: CALLED");
                // Ends the refresh spinner for both load types; for the initial load it was never
                // started.
                swipeRefresh.setRefreshing(false);
            }

            // This overload also fires for failed sub-resources; only a main-frame failure
            // swaps the whole page for the no-internet view.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d(TAG, "onReceivedError: ERROR");
                if (!request.isForMainFrame()) {
                    return;
                }

                myWebView.setVisibility(View.GONE);
                noInternet.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_home);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_rewards));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // M_COLOR must be a string Color.parseColor accepts, such as #RRGGBB; the default_color
        // resource is used when it is absent.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            // draw system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor( Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))) );
            }
        } catch(Exception e) {
            e.printStackTrace();
        }



        noInternet = findViewById(R.id.no_internet_layout);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

        myWebView = (WebView) findViewById(R.id.rewards_view);
        noInternet.setVisibility(View.GONE);

        // Loading web page

        myWebView.getSettings().setJavaScriptEnabled(true);

        // The base URL depends on checkIfDeveloper, and the token is appended as a query
        // parameter; a missing TOKEN gives an empty value.
        String baseUrl = (CommonHelper.checkIfDeveloper(RewardsHomeActivity.this) ? getString(R.string.appAPIUrlLocal) : getString(R.string.appAPIUrl)) + "memberReward?token=";
        String url = baseUrl + sharedPreferences.getString("TOKEN", "");

        // the token itself is kept out of the log
        Log.d(TAG, "LOADING URL : " + baseUrl);
        loadRewardsUrl(url, 0);

        // The listener captures the URL built above, so a refresh reloads it with the token read
        // at creation rather than a newer one.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myWebView.setVisibility(View.INVISIBLE);
                // Passes 1, so no progress dialog; the spinner stops in onPageFinished or on a
                // main-frame error.
                loadRewardsUrl(url, 1);
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.black);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
