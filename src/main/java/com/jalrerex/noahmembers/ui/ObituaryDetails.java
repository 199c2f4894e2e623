/*
 * Shows one obituary as a web page inside the app. onCreate reads the obituary id from the intent,
 * enables JavaScript in the WebView and colours the toolbar and status bar from the stored
 * M_COLOR. Every onResume rebuilds the page URL from the developer switch, the id and the stored
 * token, then reloads it. The toolbar menu opens GlobalComments for component 74 with this
 * obituary's id.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;

public class ObituaryDetails extends AppCompatActivity {

    private static final String TAG = ObituaryDetails.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();
    WebView webView;
    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;
    String title = "";
    String postUrl = "";
    private int id = 0;
    private int liveId = 0;
    int openEdit = 0;
    int isApprove = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obituary_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent i = getIntent();
        // A missing "id" extra leaves 0, so the page requested is view/0.
        id = i.getIntExtra("id", 0);
        isApprove = i.getIntExtra("isApprove", 0);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Uses the stored M_COLOR string, or default_color when none is stored; Color.parseColor
        // needs a form such as "#RRGGBB".
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (i.hasExtra("OPEN_EDIT") && i.getIntExtra("OPEN_EDIT", 0) == 1) {
                openEdit = 1;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTitle("");

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.obituary_menu_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id is the menu item id; the obituary id is read as this.id.
        int id = item.getItemId();
        if (id == R.id.action_messages) {
            Intent intent = new Intent(this, GlobalComments.class);
            intent.putExtra("title", "");
            intent.putExtra("component", 74);
            intent.putExtra("componentId", this.id);
            startActivity(intent);
        } else if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so a new token or developer switch takes effect on return. With
        // IS_DEVELOPER 1 and id 12 the URL is appAPIUrlLocal + "member/obituary/view/12?token=" +
        // TOKEN, and an absent token gives "token=".
        if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1)
            postUrl = getString(R.string.appAPIUrlLocal) + "member/obituary/view/" + id + "?token=" + sharedPreferences.getString("TOKEN", "");
        else
            postUrl = getString(R.string.appAPIUrl) + "member/obituary/view/" + id + "?token=" + sharedPreferences.getString("TOKEN", "");

        webView.loadUrl(postUrl);
        // The session token is masked so it never reaches the log
        Log.d(TAG, "onResume: url:" + postUrl.replaceFirst("token=.*", "token=***"));
    }
}
