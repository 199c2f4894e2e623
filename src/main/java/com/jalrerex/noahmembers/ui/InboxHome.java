/*
 * Shows the inbox as a web page from the app's API instead of a native list. Each resume loads the
 * chat view page into a WebView with the stored token. A failure of the page itself swaps the
 * WebView for a no-internet view. The toolbar, status bar and action button take the color saved
 * under M_COLOR, and the button opens MessageActivity.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

public class InboxHome extends AppCompatActivity {
    private ProgressDialog progressBar;
    private EditText searchInput;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    SharedPreferences devSharedPreferences;
    boolean isActiveActivity;
    private static final String TAG= InboxHome.class.getSimpleName();
    View noInternet;
    Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        searchInput = (EditText) findViewById(R.id.search);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //set default status bar color
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Color.parseColor throws on a string it cannot parse, so M_COLOR and default_color must
        // hold a form such as #RRGGBB.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists from API 21 only, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        setTitle(getString(R.string.title_activity_inbox));

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

        //floating action
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InboxHome.this, MessageActivity.class);
                startActivity(intent);
            }
        });
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));

        noInternet = findViewById(R.id.no_internet);

        // Stays hidden until the WebView reports that the page itself failed to load.
        noInternet.setVisibility(View.GONE);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typed text is only logged, and nothing filters the page.
                Log.d(TAG, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
            // This runs on every resume, so returning to the screen reloads the page and retries
            // after an earlier failure.
            WebView finalWebView = (WebView) findViewById(R.id.webView_inbox);
            final WebView myWebView = finalWebView;
            finalWebView.getSettings().setJavaScriptEnabled(true);
            // The token from USER_PREFERENCES goes into the query string. A missing token leaves
            // the parameter empty rather than skipping the load.
            String allAccess = getString(R.string.appAPIUrl) + "chat/view?token=" + sharedPreferences.getString("TOKEN", "");
            String loadUrl = allAccess;
            // IS_DEVELOPER set to 1 in DEV_PREFERENCES switches the base to appAPIUrlLocal. Any
            // other value, including the default 0, keeps appAPIUrl.
            if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
                loadUrl = getString(R.string.appAPIUrlLocal) + "chat/view?token=" + sharedPreferences.getString("TOKEN", "");
            }
            finalWebView.loadUrl(loadUrl);
            // Both views are reset before each load so that a failure shown earlier is cleared.
            finalWebView.setVisibility(View.VISIBLE);
            noInternet.setVisibility(View.GONE);
            finalWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Failed subresources such as images or scripts are ignored, and only a
                    // failure of the page itself hides the WebView. This overload is called on API
                    // 23 and above.
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    myWebView.setVisibility(View.GONE);

                    noInternet.setVisibility(View.VISIBLE);
                }
            });
    }
}
