/*
 * Shows one bible-school step as a web page served by the app's API and lets the member mark that
 * step complete. onCreate reads the plan, step and sub-step ids, title and search keyword from the
 * launching intent, colours the toolbar and status bar from the stored M_COLOR, and applies the
 * stored language to the resources; onConfigurationChanged applies the language again when the
 * orientation changes. Each onResume calls loadStep, which shows a progress dialog, builds the URL
 * from the token and ids, and loads it into the WebView. The WebView client decides whether the
 * complete button appears, and page script can hide it through the "Android" bridge by setting the
 * volatile flag that onPageFinished reads. The button posts the ids through markThisStepComplete,
 * and the activity closes when the server answers with status "success".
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BibleStudyStep;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONObject;
import okhttp3.Call;

public class BibleSchoolSubStepDetails extends AppCompatActivity {

    private static final String TAG = BibleSchoolSubStepDetails.class.getSimpleName();
    /**
     * Holds the login token under TOKEN, the theme colour under M_COLOR and the chosen language
     * label under lang.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Only its IS_DEVELOPER int is read, and a value of 1 switches requests to the local API URL.
     */
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";

    RelativeLayout stepContainer;
    TextView descriptionLabel;

    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;


    /**
     * A value of 0 means the id was not supplied; loadStep leaves the step and sub-step ids out of
     * the URL when they are 0.
     */
    int biblePlanId = 0;
    int bibleStepId = 0;
    int bibleSubStepId = 0;
    String title = "";
    /**
     * Can become null, because getStringExtra returns null when the launching intent has no
     * searchKeyword extra.
     */
    String searchText = "";

    Gson gson = new Gson();
    BibleStudyStep stepDetails;
    int stepId = 0;

    //Hide Marks Step complete Button
    volatile boolean hideStepperButton = false;
    /**
     * Holds the stored language label that onCreate reads; onConfigurationChanged reads the
     * preference again into a local variable.
     */
    String language = "";
    ZDBHelper dBHelper = new ZDBHelper();
    /**
     * Set in onCreate and again on each portrait or landscape change, and pushed into the resource
     * configuration each time.
     */
    Locale mylocale;

    /**
     * One field is shared by the page-load dialog and the completion dialog; each builder.show()
     * replaces the reference, so later dismiss calls act only on the newest dialog.
     */
    MaterialDialog progress = null;

    /**
     * Works out the locale again from the lang preference on each change to landscape or portrait,
     * and leaves it unchanged for any other orientation value. It needs sharedPreferences, which
     * onCreate assigns.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        Resources resources;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            String language = sharedPreferences.getString("lang","");
            Log.d(TAG,"language+"+language);
            if(language.equals("हिंदी")){
                mylocale= new Locale("hi");
            } else if(language.equals("मराठी")){
                mylocale= new Locale("mr");
            }  else if(language.contains("తెలుగు")){
                mylocale= new Locale("te");
            }  else if(language.contains("മലയാളം")){

                mylocale= new Locale("ml");
            }   else {
                mylocale= new Locale("en");
            }

            // Locale.setDefault changes the default for the whole process, so string formatting
            // elsewhere in the app also follows the chosen language.
            Locale.setDefault(mylocale);
            resources = getResources();
            DisplayMetrics displayMetrics2 = resources.getDisplayMetrics();
            // getConfiguration returns the resources' own Configuration object; it is changed in
            // place and then passed back through updateConfiguration.
            Configuration configuration2 = resources.getConfiguration();
            configuration2.locale = mylocale;
            resources.updateConfiguration(configuration2, displayMetrics2);

            // Telugu and Malayalam are applied to the activity resources, the others to the base context resources
            if (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml")) {
                getResources().updateConfiguration(configuration2,
                        getResources().getDisplayMetrics());
            } else {
                getBaseContext().getResources().updateConfiguration(configuration2,
                        getBaseContext().getResources().getDisplayMetrics());
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            // The portrait branch makes the same choice; a label that contains the Telugu or
            // Malayalam script anywhere still matches, because those two cases use contains.
            String language = sharedPreferences.getString("lang","");
            Log.d(TAG,"language+"+language);
            if(language.equals("हिंदी")){
                mylocale= new Locale("hi");
            } else if(language.equals("मराठी")){
                mylocale= new Locale("mr");
            } else if(language.contains("తెలుగు")){
                mylocale= new Locale("te");
            }  else if(language.contains("മലയാളം")){

                mylocale= new Locale("ml");
            }   else {
                mylocale= new Locale("en");
            }


            Locale.setDefault(mylocale);
            resources = getResources();
            DisplayMetrics displayMetrics2 = resources.getDisplayMetrics();
            Configuration configuration2 = resources.getConfiguration();
            configuration2.locale = mylocale;
            resources.updateConfiguration(configuration2, displayMetrics2);

            // Telugu and Malayalam are applied to the activity resources, the others to the base context resources
            if (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml")) {
                getResources().updateConfiguration(configuration2,
                        getResources().getDisplayMetrics());
            } else {
                getBaseContext().getResources().updateConfiguration(configuration2,
                        getBaseContext().getResources().getDisplayMetrics());
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout and toolbar must be set before getSupportActionBar and
        // findViewById can return them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_school_sub_step_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);

        // Not null, because setSupportActionBar has just installed the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        try {
            // Without an "id" extra the plan id stays 0, and the URL then carries biblePlanId=0.
            biblePlanId = intent.getIntExtra("id", 0);
            searchText = intent.getStringExtra("searchKeyword");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The hasExtra checks keep the 0 defaults when an extra is missing.
        if (intent.hasExtra("bibleStepId")) {
            bibleStepId = intent.getIntExtra("bibleStepId", 0);
        }
        if (intent.hasExtra("bibleSubStepId")) {
            bibleSubStepId = intent.getIntExtra("bibleSubStepId", 0);
        }
        // Without a title extra the activity keeps its default label.
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
            setTitle(title);
        }

        stepContainer = (RelativeLayout) findViewById(R.id.step_container);
        descriptionLabel = (TextView) findViewById(R.id.description_label);
        // The stored colour, or the default_color resource when none is stored, must be a string
        // Color.parseColor accepts, such as #RRGGBB.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        try{
            Window window = this.getWindow();
            // The status bar colour only takes effect when the window draws the system bar
            // backgrounds and translucent status is off; setStatusBarColor itself needs API 21,
            // hence the version check.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //noinspection deprecation
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Hindi and Marathi must equal the stored label, Telugu and Malayalam only need to be
        // contained in it; every other stored value starts in English.
        language = sharedPreferences.getString("lang","");
        if(language.equals("हिंदी")){
            mylocale= new Locale("hi");
        } else if(language.equals("मराठी")){
            mylocale= new Locale("mr");
        } else if(language.contains("తెలుగు")){
            mylocale= new Locale("te");
        } else if(language.contains("മലയാളം")){
            mylocale= new Locale("ml");
        } else {
            mylocale= new Locale("en");
        }

        // Here the configuration goes to both the activity resources and the base context
        // resources, whereas onConfigurationChanged updates only one of them, depending on the
        // language.
        Locale.setDefault(mylocale);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = mylocale;
        resources.updateConfiguration(conf, dm);
        getBaseContext().getResources().updateConfiguration(conf,
                getBaseContext().getResources().getDisplayMetrics());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating a menu leaves the toolbar with only the up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, and it acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity comes back to the foreground, so returning from the dialer
        // or an external browser reloads the page and shows a new progress dialog.
        loadStep(0, 0, 0);
    }

    /**
     * Sets up the complete button, the progress dialog, the JavaScript bridge, the request URL and
     * the WebView client, then starts the load.
     */
    private void loadStep(int distance, int totalSteps, int parentActivityId) {

        final Button save = (Button) findViewById(R.id.complete);
        // The button stays hidden until onPageFinished decides whether to show it.
        save.setVisibility(View.GONE);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(BibleSchoolSubStepDetails.this);
        builder.title(getString(R.string.loading));
        builder.progress(true, 0);
        builder.progressIndeterminateStyle(true);
        // The indeterminate dialog is dismissed by onPageFinished, onReceivedError or
        // shouldOverrideUrlLoading, whichever runs first.
        progress = builder.show();



        save.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    markThisStepComplete();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        String url = null;


        final View noInternet = findViewById(R.id.no_internet);

        // get webview ID
        final WebView myWebView = (WebView) findViewById(R.id.verses_preview_view);
        WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Cleared on each load so that a hide request from an earlier page does not carry over to
        // this one.
        hideStepperButton = false;
        // Methods marked @JavascriptInterface run on a WebView background thread, so the button
        // change is posted with runOnUiThread, and the flag is volatile so onPageFinished on the
        // UI thread sees it.
        class JsObject {
            @JavascriptInterface
            public void hideMarkAsCompleteButton() {
                hideStepperButton = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        save.setVisibility(View.GONE);
                    }
                });
            }
        }
        // Exposed to page script as window.Android, so the page calls
        // Android.hideMarkAsCompleteButton().
        myWebView.addJavascriptInterface(new JsObject(), "Android");

        // Construct webview URL
        url = (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1 ? getString(R.string.appAPIUrlLocal) : getString(R.string.appAPIUrl)) + "member/bibleSchoolSteps?token=" + sharedPreferences.getString("TOKEN", "") + "&biblePlanId=" + biblePlanId ;
        // Example: with IS_DEVELOPER 0, plan 5, step 3 and sub-step 0, the URL becomes appAPIUrl
        // followed by member/bibleSchoolSteps?token=<TOKEN>&biblePlanId=5&bibleStepId=3; ids of 0
        // are omitted.
        if (bibleStepId != 0) {
            url += "&bibleStepId=" + bibleStepId;
        }
        if (bibleSubStepId != 0) {
            url += "&bibleSubStepId=" + bibleSubStepId;
        }

        // getStringExtra returns null when the extra is missing, so both null and empty skip the
        // keyword. The text is URL-encoded before it is appended.
        if (searchText != null && !searchText.equals("")) {
            url += "&keyword=" + Uri.encode(searchText);
        }
        Log.d(TAG,"URL");
        // The token is masked in the log
        Log.d(TAG,url.replace("token=" + sharedPreferences.getString("TOKEN", ""), "token=***"));
        // A final copy, so the anonymous WebViewClient can compare link origins with it.
        final String stepsUrl = url;

        // Load web view
        myWebView.loadUrl(url);
        myWebView.setVisibility(View.VISIBLE);
        // The no-internet view is reset here so that onPageFinished's visibility check reflects
        // only this load's errors.
        noInternet.setVisibility(View.GONE);
        myWebView.setWebChromeClient(new WebChromeClient());
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    if (progress.isShowing()) {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!hideStepperButton && noInternet.getVisibility() != View.VISIBLE) {
                    save.setVisibility(View.VISIBLE);
                } else {
                    save.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored, and only a
                // failed main document switches to the no-internet view. This overload is called
                // on API 23 and later.
                if (!request.isForMainFrame()) {
                    return;
                }
                myWebView.setVisibility(View.GONE);
                noInternet.setVisibility(View.VISIBLE);
                try {
                    if (progress.isShowing()) {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (progress.isShowing()) {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    // The reload re-runs onPageFinished, which shows the button again unless the
                    // page hides it.
                    view.reload();
                    return true;
                } else if (isSameOrigin(url, stepsUrl)) {
                    view.loadUrl(url);
                    return true;
                } else {
                    // startActivity throws ActivityNotFoundException when no app can open the
                    // link; the exception is caught, and the link is still reported as handled.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        });
    }

    private static boolean isSameOrigin(String url, String baseUrl) {
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        String scheme = target.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            return false;
        }
        return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getPort() == base.getPort();
    }

    /**
     * Does nothing, and shows no dialog, when NetworkConnectivity reports no network. Otherwise it
     * shows a dialog, sends the ids, and leaves it to the callback to dismiss the dialog and
     * possibly finish.
     */
    private void markThisStepComplete(){
        if (new NetworkConnectivity(BibleSchoolSubStepDetails.this).isNetworkAvailable()) {

            try {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(BibleSchoolSubStepDetails.this);
                builder.title(getString(R.string.loading));
                builder.progress(true, 0);
                builder.progressIndeterminateStyle(true);
                progress = builder.show();
                JSONObject params = new JSONObject();

                // The step id goes under biblePlanStepId and the sub-step id under subStepId; ids
                // of 0 are sent as 0.
                params.put("biblePlanId", biblePlanId);
                params.put("biblePlanStepId", bibleStepId);
                params.put("subStepId", bibleSubStepId);

                Log.d(TAG, gson.toJson(params));

                // formSubmit can return null, and the else branch then only dismisses the dialog,
                // with no toast.
                Call call = dBHelper.formSubmit(BibleSchoolSubStepDetails.this, "member/bibleSchool/content/complete", params, "POST");

                if (call != null) {
                    // OkHttp calls these callbacks on a background thread, so every dialog, toast
                    // and finish call is posted with runOnUiThread.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    // Any IOException, not only a lost connection, shows the
                                    // no-internet message, and the activity stays open.
                                    Toast.makeText(BibleSchoolSubStepDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response){
                            try{
                                // string() consumes the body and can be read only once; a body
                                // that is not JSON throws in the JSONObject constructor, and the
                                // catch below still dismisses the dialog.
                                String responseData = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseData);

                                final JSONObject jsonObj = new JSONObject(responseData);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                        } catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        try {
                                            // matches treats "success" as a regex over the whole
                                            // string, so only an exact "success" status finishes;
                                            // any other status, or a missing status key, leaves
                                            // the activity open with the dialog closed.
                                            if (jsonObj.getString("status").matches("success")) {
                                                finish();
                                            }
                                        } catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            } catch (Exception e){
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                        } catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    try {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Restarts this activity with its original intent and without animation:
     * overridePendingTransition(0, 0) both before and after finish stops the exit and enter
     * transitions.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Shows the step container when given true and removes it from layout (GONE) when given false.
     */
    private void setVisibility(boolean param) {
        stepContainer.setVisibility(param ? View.VISIBLE : View.GONE);
    }
}
