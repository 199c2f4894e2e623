/*
 * Shows a member's salary slip as a server-rendered page inside a WebView. onCreate reads the user
 * and developer preference files, tints the toolbar and status bar with the stored M_COLOR, and
 * picks the local or production API base from the IS_DEVELOPER flag. It then builds the view URL
 * from the stored token plus the date, staffId and optional id extras of the launching intent.
 * Link taps go through a WebViewClient: mailto links become a send intent built by newEmailIntent,
 * tel links open the dialer, and all other links load in the same WebView.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;

public class SalarySlipView extends AppCompatActivity {

    //PREFERENCE NAMES
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";

    //LOG TAG
    private static final String TAG = SalarySlipView.class.getSimpleName();

    int setDateFlag = 0, salarySlipId;
    TextView go;
    SharedPreferences sharedPreferences, devSharedPreferences;
    String date = "", shareUrl = "";
    int staffId = 0;

    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Uses the message/rfc822 type so mail apps can answer the ACTION_SEND. EXTRA_EMAIL and
     * EXTRA_CC take String arrays, so each address is wrapped in a one-element array, and a null
     * cc stores a null extra instead of an array.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_slip_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Database.initiate(this);
        sharedPreferences= getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences= getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        setTitle("Salary Slip");
        // M_COLOR must hold a string Color.parseColor accepts, such as #RRGGBB. The same value
        // tints the status bar below.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Any exception from the window setup or the colour parsing inside this block is printed,
        // and onCreate goes on to load the page.
        try{
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The system-bar-background flag must be set and translucent status cleared for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        Intent intent = getIntent();
        // Each extra falls back to 0 when absent. An id of 0 means no id parameter is sent.
        salarySlipId = intent.getIntExtra("id",0);
        // date has no default, so a missing extra is null and is appended to the URL as the text
        // "null".
        date = intent.getStringExtra("date");
        staffId = intent.getIntExtra("staffId",0);
        String url = "";

        WebView wv = (WebView) findViewById(R.id.webView);
        wv.getSettings().setJavaScriptEnabled(true);

        //WEBVIEW
        if(devSharedPreferences.getInt("IS_DEVELOPER", 0)==1){
            // An IS_DEVELOPER value of 1 selects the local API base; any other value, including a
            // missing one, uses production. A missing TOKEN leaves token= empty.
            url = getString(R.string.appAPIUrlLocal)+"member/salaryslip/view?token="
                        +sharedPreferences.getString("TOKEN", "");
        } else {
            url = getString(R.string.appAPIUrl)+"member/salaryslip/view?token="
                        +sharedPreferences.getString("TOKEN", "");
        }
        // The token is masked in the log output
        Log.d(TAG, "url"+url.replaceAll("token=[^&]*", "token=***"));
        // Example: date D, staffId 12 and id 0 add "&date=D&staffId=12" with no id parameter. An
        // id of 7 would add "&id=7" as well.
        url += "&date="+date+"&staffId="+staffId;
        if(salarySlipId!=0)
            url += "&id="+salarySlipId;

        Log.d(TAG, "url==>"+url.replaceAll("token=[^&]*", "token=***"));
        wv.loadUrl(url);
        wv.setVisibility(View.VISIBLE);
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //Mail and dial links open in external apps.
                if (url.startsWith("mailto:")) {
                    MailTo mt = MailTo.parse(url);
                    Intent i = newEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                    startActivity(i);
                    view.reload();
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(callIntent);
                    view.reload();
                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, and it acts like the back key. Other items go to the
        // superclass.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
