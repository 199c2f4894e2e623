/*
 * Shows an event's attendance page in a WebView. onCreate reads the "liveId" extra and uses it to
 * look up the event for the toolbar title, falling back to an empty Events. It then reads
 * preferences, colours the toolbar, status bar and go button from M_COLOR, and fills the since and
 * until labels with a range from one month ago to today. Finally it clicks go, which runs
 * webView(). webView builds the attendance URL from either the developer or the production base
 * URL, the stored token and the event id, then loads it. Its client sends tel: links to the dialer
 * and swaps in the no-internet view when the main frame fails.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Events;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;

/**
 * Activity used to show a webview with the attendance of an event.
 */
public class EventInfo extends AppCompatActivity {

    private static final String TAG = EventInfo.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Holds the IS_DEVELOPER flag that chooses between the two base URLs in webView.
     */
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    String allOptions;
    Gson gson = new Gson();

    SharedPreferences sharedPreferences, devSharedPreferences;
    SharedPreferences.Editor editor;

    Events events;
    /**
     * Both ids come from the same "liveId" extra. eventId drives the database lookup and
     * liveEventId goes into the URL.
     */
    private int eventId = 0;
    private int liveEventId = 0;
    TextView since, until, go;
    View noInternet;
    /**
     * Set to 0 when the since field is tapped and to 1 when the until field is tapped.
     */
    int setDateFlag = 0;

    private void webView() {

        WebView myWebView = findViewById(R.id.top_donors_view);
        // Enabled before the page loads so scripts on the attendance page can run.
        myWebView.getSettings().setJavaScriptEnabled(true);
        String url;
        // Only a stored value of 1 picks appAPIUrlLocal. Any other value, including the default 0,
        // picks appAPIUrl. For event 7 the path ends
        // "eventAttendance?token=<TOKEN>&eventId=7&offset=5&sign=plus&isPastor=1".
        if(devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1){
            url = getString(R.string.appAPIUrlLocal) +
                    "eventAttendance?token=" + sharedPreferences.getString("TOKEN", "") +
                    "&eventId=" + liveEventId +
                    "&offset=5&sign=plus&isPastor=1";
        }else {
            url = getString(R.string.appAPIUrl) +
                    "eventAttendance?token=" + sharedPreferences.getString("TOKEN", "") +
                    "&eventId=" + liveEventId +
                    "&offset=5&sign=plus&isPastor=1";
        }

        myWebView.loadUrl(url);
        Log.d("eventInfo::", "eventId:::::::" + liveEventId);
        // Each call resets to the page view, so pressing go again after a failure hides the
        // no-internet view.
        myWebView.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to the dialer through ACTION_DIAL, which opens it without placing
                // a call. Returning true keeps the WebView from trying to load that scheme.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                    return true;
                }
                // Every other link loads inside this same WebView instead of an external browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload also fires for failed subresources, so only a main frame failure
                // hides the page.
                if (request.isForMainFrame()) {
                    myWebView.setVisibility(View.GONE);
                    noInternet.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_info);

        Intent intent = getIntent();
        // 0 when the extra is missing.
        eventId = intent.getIntExtra("liveId", 0);
        events = Database.getEventData(eventId);

        if (events == null) {
            // An empty Events keeps the getName() call for the title from being made on null.
            events = new Events();
        }

        liveEventId = intent.getIntExtra("liveId", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Database.initiate(EventInfo.this);

        // Concatenating "" turns the value into a String for setTitle.
        getSupportActionBar().setTitle(events.getName() + "");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);

        since = findViewById(R.id.since_date);
        until = findViewById(R.id.until_date);
        go = findViewById(R.id.get_top_donors);
        noInternet = findViewById(R.id.no_internet);
        // Resets the P_P preference to an empty string. commit writes it synchronously.
        editor = sharedPreferences.edit();
        editor.putString("P_P", "");
        editor.commit();
        editor.apply();

        allOptions = sharedPreferences.getString("OPTIONS", "");

        // Color.parseColor throws on text it cannot parse. default_color is used only when M_COLOR
        // is unset.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Failures in these window calls are only logged, so the activity keeps starting.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        go.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));



        since.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks the starting Calendar: today when the field is blank or shows its "From"
                // label, otherwise the date parsed from its text by CommonHelper.getDateObject.
                EventInfo.this.setDateFlag = 0;
                Calendar c;
                if (since.getText() == null || since.getText().toString().trim().equals("")
                        || since.getText().equals("From")) {
                    c = Calendar.getInstance();

                } else {
                    Date d = CommonHelper.getDateObject(since.getText().toString());
                    c = Calendar.getInstance();
                    c.setTime(d);
                }
            }
        });

        until.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same selection as for since, with "To" as the label text.
                EventInfo.this.setDateFlag = 1;
                Calendar c;
                if (until.getText() == null || until.getText().toString().trim().equals("")
                        || until.getText().equals("To")) {
                    c = Calendar.getInstance();
                } else {
                    Date d = CommonHelper.getDateObject(until.getText().toString());
                    c = Calendar.getInstance();
                    c.setTime(d);
                }
            }
        });


        // Hidden at start. webView and its error handler switch between this view and the page.
        noInternet.setVisibility(View.GONE);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press rebuilds the URL from the current preferences and reloads the page.
                EventInfo.this.webView();
            }
        });

        // start date defaults to one month ago
        Date date1 = new Date();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(date1);
        // Calendar rolls the year and clamps the day. Subtracting one month from month index 0
        // gives month 11 of the previous year, and day 31 becomes the last day of a shorter month.
        startCalendar.add(Calendar.MONTH, -1);
        int startYear = startCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based and is passed to formatDate as is.
        int startMonth = startCalendar.get(Calendar.MONTH);
        int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        since.setText(CommonHelper.formatDate(startYear, startMonth, startDay));


        Date date = new Date();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(date);
        int endYear = endCalendar.get(Calendar.YEAR);
        int endMonth = endCalendar.get(Calendar.MONTH);
        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        until.setText(CommonHelper.formatDate(endYear, endMonth, endDay));



        // Fires the go listener so the attendance page loads as soon as the screen opens.
        go.performClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow behaves like Back, and the item still goes on to the superclass
            // afterwards.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

}
