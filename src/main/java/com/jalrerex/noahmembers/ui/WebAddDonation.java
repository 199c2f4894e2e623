/*
 * Shows a web payment form in a WebView and hands card payments from that page to Razorpay
 * Checkout. The page URL is built from the member id and salt in user preferences, plus optional
 * query parameters taken from the launching Intent's extras. A developer flag in a separate
 * preferences file picks which of two base URLs is used. The page calls back into the app through
 * the JsObject bridge registered as "Android". Its razorpay method parses a JSON string and opens
 * Checkout on the UI thread, with this activity as the PaymentResultListener. If the main page
 * fails to load, the WebView is swapped for a no-internet view whose button opens the same URL in
 * an external browser.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WebAddDonation extends AppCompatActivity implements PaymentResultListener {
    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;
    View noInternet;
    Button openInBrowser;
    Gson gson = new Gson();
    /**
     * Falls back to 0 when MEM_ID is missing, and is still written into the URL path.
     */
    int memberId = 0;
    String salt = "";
    /**
     * Each extra field keeps its default of 0 or "" when the extra is absent, and that default is
     * the marker that leaves its parameter out of the query string.
     */
    String amount = "";
    String email = "";
    int paymentType = 0;
    int eventId = 0;
    int component = 0, componentId = 0;
    String connectedPassIds = "";
    String amountInINR = "";
    String amountInUSD = "";
    static final String TAG = WebAddDonation.class.getSimpleName();
    /**
     * Assigned only in onConfigurationChanged, just before it is applied as the default locale.
     */
    Locale mylocale;
    /**
     * Replaced by a new Checkout on every razorpay call from the page.
     */
    Checkout co;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both orientation cases map the stored "lang" value the same way, by exact string
        // comparison: one value gives locale "hi", another gives "mr", and anything else,
        // including an empty or missing value, gives "en". Any other orientation value returns
        // before the locale is touched.
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                String language = sharedPreferences.getString("lang","");
                Log.d(TAG,"language+coming inLand::"+language);
                if(language.equals("हिंदी")){
                    mylocale = new Locale("hi");
                }else if(language.equals("मराठी")){
                    mylocale = new Locale("mr");
                }else{
                    mylocale = new Locale("en");
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                language = sharedPreferences.getString("lang","");
                Log.d(TAG,"language+coming in por::"+language);
                if(language.equals("हिंदी")){
                    mylocale = new Locale("hi");
                }else if(language.equals("मराठी")){
                    mylocale = new Locale("mr");
                }else{
                    mylocale = new Locale("en");
                }
                break;
            default:
                return;
        }
        // Setting the JVM default locale also changes later locale-dependent formatting in the
        // process, not only resource lookup.
        Locale.setDefault(mylocale);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        android.content.res.Configuration conf = resources.getConfiguration();
        conf.locale = mylocale;
        resources.updateConfiguration(conf, displayMetrics);
        // The base context has its own Resources, so it is updated as well; strings resolved
        // through either context then use the same locale.
        getBaseContext().getResources().updateConfiguration(conf,
                getBaseContext().getResources().getDisplayMetrics());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_add_donation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Both preference files are opened first because the member id, salt, colors and developer
        // flag read below all come from them.
        sharedPreferences = getSharedPreferences(PREF_NAME,MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME,MODE_PRIVATE);
        memberId = sharedPreferences.getInt("MEM_ID",0);
        salt = sharedPreferences.getString("SALT","");
        Intent intent = getIntent();
        // If an exception is thrown partway through, the extras read before it keep their values
        // and the rest stay at their defaults.
        try {
            if (intent.hasExtra("paymentType"))
                paymentType = intent.getIntExtra("paymentType", 0);
            if (intent.hasExtra("inr"))
                amountInINR = intent.getStringExtra("inr");
            if (intent.hasExtra("usd"))
                amountInUSD = intent.getStringExtra("usd");
            if (intent.hasExtra("amount"))
                amount = intent.getStringExtra("amount");
            if (intent.hasExtra("eventId"))
                eventId = intent.getIntExtra("eventId", 0);
            if (intent.hasExtra("email"))
                email = intent.getStringExtra("email");
            if (intent.hasExtra("component"))
                component = intent.getIntExtra("component", 0);
            if (intent.hasExtra("componentId"))
                componentId = intent.getIntExtra("componentId", 0);
            if (intent.hasExtra("connectedPassIds"))
                connectedPassIds = intent.getStringExtra("connectedPassIds");

        } catch (Exception e) {
            e.printStackTrace();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",this.getString(R.string.default_color))));
        noInternet = findViewById(R.id.no_internet);
        openInBrowser = findViewById(R.id.open_in_browser);
        // Guards the window changes, so a color string Color.parseColor rejects cannot stop the
        // rest of setup here.
        try {
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set and the translucent flag cleared for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",this.getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final WebView myWebView = findViewById(R.id.donations);
        // Declared final so the browser-button listener inside the WebViewClient can capture the
        // finished URL.
        final String u;
        WebSettings webSettings = myWebView.getSettings();
        // JavaScript must be enabled for the page to reach the "Android" bridge; DOM storage,
        // databases and cookies let the form keep state between loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(myWebView, true);
        // Exposes JsObject's @JavascriptInterface methods to the page as window.Android, so the
        // page can call Android.razorpay(jsonString).
        myWebView.addJavascriptInterface(new JsObject(), "Android");
        String url;
        // The renew URL already carries a query string, and the join below relies on that to
        // choose "&" rather than "?".
        if(intent.hasExtra("renewMemberId")){
            int renewMemberId = intent.getIntExtra("renewMemberId", 0);
            // The base URL comes from appWebUrlLocal only when IS_DEVELOPER is exactly 1; any
            // other value uses appWebUrl.
            url = (devSharedPreferences.getInt("IS_DEVELOPER",0)==1?getString(R.string.appWebUrlLocal):getString(R.string.appWebUrl))
                    + "paymentForm/" + memberId + "/" + salt + "?renewMemberId="+renewMemberId;
        }else{
            url = (devSharedPreferences.getInt("IS_DEVELOPER",0)==1?getString(R.string.appWebUrlLocal):getString(R.string.appWebUrl))
                    + "paymentForm/" + memberId + "/" + salt;
        }
        // Collects name=value pairs in a fixed order. For example, paymentType 2 and amount "500"
        // with no other extras give url + "?pg=2&amount=500". With renewMemberId 7 the result is
        // "...paymentForm/<id>/<salt>?renewMemberId=7&pg=2&amount=500".
        List<String> u1 = new ArrayList<>();
        if (paymentType != 0)
            u1.add("pg=" + paymentType);
        if (eventId != 0)
            u1.add("eventId=" + eventId);
        if (!amount.equals(""))
            u1.add("amount=" + amount);
        if (!email.equals(""))
            u1.add("email=" + email);
        if (component != 0)
            u1.add("component=" + component);
        if (componentId != 0)
            u1.add("componentId=" + componentId);
        if (!"".equals(amountInINR))
            u1.add("inr=" + amountInINR);
        if (!"".equals(amountInUSD))
            u1.add("usd=" + amountInUSD);
        if (!connectedPassIds.equals(""))
            u1.add("connectedPassIds=" + connectedPassIds);


        if (u1.size() > 0)
            u = url + (url.contains("?") ? "&" : "?") + TextUtils.join("&", u1);
        else
            u = url;

        Log.d(TAG, u);
        myWebView.loadUrl(u);
        setTitle(getString(R.string.title_activity_web_add_donation));
        // The success state is set up front; only the error callback below switches to the
        // no-internet view.
        myWebView.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);


        myWebView.setWebChromeClient(new WebChromeClient());

        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String readUrl) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images or scripts are ignored, so the error
                // view appears only when the page document itself fails.
                if (!request.isForMainFrame())
                    return;
                myWebView.setVisibility(View.GONE);
                noInternet.setVisibility(View.VISIBLE);
                openInBrowser.setVisibility(View.VISIBLE);
                // WebResourceError's getErrorCode and getDescription exist only from API 23, hence
                // the version check before logging them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.d(TAG, "ERROR CODE => " + error.getErrorCode());
                    Log.d(TAG, "ERROR MESSAGE => " + error.getDescription());
                }

                // Re-registered on each main-frame error, replacing the previous listener. It
                // opens the same URL u in whichever app handles ACTION_VIEW.
                openInBrowser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(u));
                        startActivity(intent);
                    }
                });
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like Back. The result of the superclass call is still
        // returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPaymentSuccess(String s) {

    }

    @Override
    public void onPaymentError(int i, String s) {

    }

    class JsObject {
        @JavascriptInterface
        public void razorpay(final String json) {
            try {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The page's JSON is expected to carry the keys name, email, contact,
                        // amount, key and id as values readable as strings.
                        JsonObject jsonData = gson.fromJson(json, JsonObject.class);
                        Log.d(TAG, "Name => " + jsonData.get("name").getAsString());
                        Log.d(TAG, "Email => " + jsonData.get("email").getAsString());
                        Log.d(TAG, "Contact => " + jsonData.get("contact").getAsString());
                        Log.d(TAG, "Amount => " + jsonData.get("amount").getAsString());
                        Log.d(TAG, "Key => " + jsonData.get("key").getAsString());
                        Log.d(TAG, "Id => " + jsonData.get("id").getAsString());
                        try {
                            co = new Checkout();
                            // The Checkout key comes from the RAZORPAY_KEY preference, falling
                            // back to the razorpay_key string resource. The JSON's own "key" field
                            // is only logged.
                            co.setKeyID(sharedPreferences.getString("RAZORPAY_KEY",getString(R.string.razorpay_key)));
                            // A non-numeric amount throws NumberFormatException, which the catch
                            // below turns into a toast. A valid value is re-sent as its double
                            // text, e.g. "50000" becomes "50000.0".
                            double amount = Double.parseDouble(jsonData.get("amount").getAsString());
                            JSONObject options = new JSONObject();
                            options.put("name", "NOAH");
                            // For example, id "12" gives the description "Donation-12".
                            options.put("description", "Donation-" + jsonData.get("id").getAsString());
                            options.put("currency", "INR");
                            options.put("amount", "" + amount);
                            JSONObject prefill = new JSONObject();
                            prefill.put("email", jsonData.get("email").getAsString());
                            prefill.put("contact", jsonData.get("contact").getAsString());
                            options.put("prefill", prefill);
                            // The activity is passed as the host, so Checkout reports results
                            // through the PaymentResultListener methods it implements.
                            co.open(WebAddDonation.this, options);
                        } catch (Exception e) {
                            // Any failure while building the options or opening Checkout is shown
                            // to the user with the exception message instead of propagating.
                            Toast.makeText(WebAddDonation.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
