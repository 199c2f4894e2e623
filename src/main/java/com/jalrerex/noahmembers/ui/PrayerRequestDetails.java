/*
 * Shows one prayer request as a page loaded into a WebView from the app's API, and lets the user
 * close it, archive it or post an update to it through JSON requests built by
 * ZDBHelper.formSubmit. onCreate reads the request id and the approval and closed flags from the
 * launching Intent into fields that the menu and its handlers use later. The close, archive and
 * post actions each show a blocking MaterialDialog and enqueue an OkHttp call whose callbacks run
 * off the main thread; they use runOnUiThread to dismiss dialogs and show results. The UI locale
 * is set from the "lang" preference in onCreate and again when the orientation changes.
 * showPostUpdates opens a bottom sheet and fills postAdapter and postProgressBar, which
 * getPostUpdatesData then updates from its callbacks.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.PrayerRequestPostAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.PrayerRequestModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrayerRequestDetails extends AppCompatActivity {
    /**
     * Used here only to turn request payloads into strings for the debug log.
     */
    Gson gson = new Gson();
    /**
     * Builds every network call on this screen: the post list, close, archive and post-create
     * requests.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * USER_PREFERENCES store read for "lang", "M_COLOR" and "TOKEN". It is assigned in onCreate,
     * so onConfigurationChanged depends on onCreate having run first.
     */
    SharedPreferences sharedPreferences;
    /**
     * Spinner dialog shown while the WebView loads. The WebViewClient's onPageFinished dismisses
     * it.
     */
    private ProgressDialog progressBar;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    /**
     * DEV_PREFERENCES store. When its IS_DEVELOPER value is 1, the page URL is built on the local
     * API base instead of the normal one.
     */
    SharedPreferences devSharedPreferences;
    Locale mylocale;
    private static final String TAG = PrayerRequestDetails.class.getSimpleName();
    Button closeRequest;
    /**
     * Copied from the Intent, defaulting to 0. A value of 1 shows the post-update menu item and,
     * together with a closed flag of 0 or less, turns on the close button.
     */
    int isApproved = 0;
    int type = 0;
    /**
     * Copied from the Intent extra "id" in onCreate, defaulting to 0. The archive, post-create and
     * post-list requests all send this value.
     */
    int prayerrequestId;
    PrayerRequestModel prayerRequestModel;
    /**
     * Replaced with a new list by each successful, non-empty post-list response, and emptied when
     * the bottom sheet is dismissed.
     */
    List<PrayerRequestModel> postRequestList;
    RecyclerView postAdapter;
    /**
     * Stays null until showPostUpdates inflates the bottom sheet, which is why the callbacks below
     * guard or catch around it.
     */
    ProgressBar postProgressBar;
    PrayerRequestPostAdapter prayerRequestPostAdapter;
    LinearLayoutManager llm;

    /**
     * Sends a GET to "member/prayerRequest/post/list" with this request's id. When the status is
     * success and the data array is non-empty, it turns each element into a PrayerRequestModel.
     * The spinner is hidden on network failure, on an empty array, on a non-success status and on
     * a parse error.
     */
    public void getPostUpdatesData(){
        JSONObject data = new JSONObject();
        try {
            data.put("prayerRequestId",prayerrequestId);
            Call call = dbHelper.formSubmit(PrayerRequestDetails.this, "member/prayerRequest/post/list", data, "GET");
            // When formSubmit returns null, no request is sent and the spinner stays visible.
            if (call != null) {
                Log.d(TAG, "getData: call");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        call.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The null check allows this to run before the bottom sheet has
                                // created the spinner.
                                if(postProgressBar != null) {
                                    if(postProgressBar.getVisibility() == View.VISIBLE) {
                                        postProgressBar.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // string() reads the whole body in one go, so the body is only read once
                        // and then closed.
                        final String s = response.body().string();
                        Log.d(TAG, s);
                        response.body().close();
                        try {
                            final JSONObject jsonObj = new JSONObject(s);
                            // matches treats "success" as a regex over the whole string, so the
                            // status has to be exactly that text. For example, "Success" or
                            // "success " goes to the error branch.
                            if (jsonObj.getString("status").matches("success")) {
                                JSONArray data = jsonObj.getJSONArray("data");
                                if (data.length() > 0) {
                                    // A new list is started for each response, so models from an
                                    // earlier fetch are not mixed in.
                                    postRequestList = new ArrayList<>();
                                    for (int i = 0; i < data.length(); i++) {
                                        if (data.getJSONObject(i) != null) {
                                            JSONObject requestObj = data.getJSONObject(i);
                                            PrayerRequestModel model = new PrayerRequestModel();
                                            // "id" is the only field read without a has/isNull
                                            // check. If it is missing, getInt throws into the
                                            // outer JSONException catch, and postRequestList keeps
                                            // only the models parsed before that element.
                                            model.setId(requestObj.getInt("id"));
                                            // Content is copied only when the key is present, not
                                            // JSON null and not an empty string. Otherwise the
                                            // model keeps its default.
                                            if(requestObj.has("content") && !requestObj.isNull("content")) {
                                                if (!requestObj.getString("content").equals("") && requestObj.getString("content") != null) {
                                                    model.setContent(requestObj.getString("content"));
                                                }
                                            }
                                            // The numeric fields follow the same rule: they are
                                            // set only when present and not null.
                                            if(requestObj.has("ministryId") && !requestObj.isNull("ministryId")) {
                                                model.setMinistryId(requestObj.getInt("ministryId"));
                                            }

                                            if(requestObj.has("memberId") && !requestObj.isNull("memberId")) {
                                                model.setMemberId(requestObj.getInt("memberId"));
                                            }

                                            if(requestObj.has("createdBy") && !requestObj.isNull("createdBy")) {
                                                model.setCreatedBy(requestObj.getInt("createdBy"));
                                            }

                                            if(requestObj.has("updatedBy") && !requestObj.isNull("updatedBy")) {
                                                model.setUpdatedBy(requestObj.getInt("updatedBy"));
                                            }

                                            // Timestamps are kept as the raw strings the server
                                            // sent. An empty string is skipped, just like a
                                            // missing key.
                                            if(requestObj.has("createdOn") && !requestObj.isNull("createdOn")) {
                                                if (!requestObj.getString("createdOn").equals("") && requestObj.getString("createdOn") != null) {
                                                    model.setCreatedOn(requestObj.getString("createdOn"));
                                                }
                                            }

                                            if(requestObj.has("updatedOn") && !requestObj.isNull("updatedOn")) {
                                                if (!requestObj.getString("updatedOn").equals("") && requestObj.getString("updatedOn") != null) {
                                                    model.setUpdatedOn(requestObj.getString("updatedOn"));
                                                }
                                            }

                                            if(requestObj.has("isArchived") && !requestObj.isNull("isArchived")) {
                                                model.setIsArchived(requestObj.getInt("isArchived"));
                                            }

                                            postRequestList.add(model);
                                        }
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                }
                                else {
                                    // An empty array only hides the spinner. postRequestList is
                                    // left unchanged.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The try/catch covers a null postProgressBar when no
                                            // bottom sheet has been opened.
                                            try {
                                                postProgressBar.setVisibility(View.GONE);
                                            }
                                            catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                            else {
                                // With a non-success status, the server's "errors" text is shown.
                                // If that key is missing, getString throws after the spinner is
                                // already hidden, and the exception is only logged.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            postProgressBar.setVisibility(View.GONE);
                                            CommonHelper.showError(PrayerRequestDetails.this, jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // Reached when the body is not valid JSON, or "status", "data" or a
                            // required "id" is missing.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        postProgressBar.setVisibility(View.GONE);
                                    }
                                    catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the orientation changes, re-applies the locale chosen by the "lang" preference,
     * following the same steps as onCreate. The portrait and landscape branches are identical. Any
     * other orientation value leaves the locale unchanged.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Locale locale = null;
        switch (newConfig.orientation){
            case Configuration.ORIENTATION_PORTRAIT:
                // Hindi and Marathi are matched with equals, Telugu and Malayalam with contains.
                // Anything else, including the empty default, becomes English. For example, ""
                // gives new Locale("en").
                String lang = sharedPreferences.getString("lang", "");
                if (lang.equals("हिंदी")) {
                    locale = new Locale("hi");
                }
                else if(lang.equals("मराठी")){
                    locale = new Locale("mr");
                }
                else if(lang.contains("తెలుగు")){
                    locale = new Locale("te");
                }
                else if(lang.contains("മലയാളം")){
                    locale = new Locale("ml");
                }
                else {
                    locale = new Locale("en");
                }
                mylocale = locale;
                // setDefault changes the default locale for the whole process, not only for this
                // activity.
                Locale.setDefault(mylocale);
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration config = resources.getConfiguration();
                // The Configuration object from the resources is changed in place and then pushed
                // back with updateConfiguration.
                config.locale = mylocale;
                resources.updateConfiguration(config, displayMetrics);
                // Telugu and Malayalam update the activity resources, the others the base context's
                if (lang.contains("తెలుగు") || lang.contains("മലയാളം")) {
                    getResources().updateConfiguration(config,getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // Same mapping as the portrait branch, applied to the same resources.
                String lang1 = sharedPreferences.getString("lang", "");
                if (lang1.equals("हिंदी")) {
                    locale = new Locale("hi");
                }
                else if(lang1.equals("मराठी")){
                    locale = new Locale("mr");
                }
                else if(lang1.contains("తెలుగు")){
                    locale = new Locale("te");
                }
                else if(lang1.contains("മലയാളം")){
                    locale = new Locale("ml");
                }
                else {
                    locale = new Locale("en");
                }
                mylocale = locale;
                Locale.setDefault(mylocale);
                Resources resources1 = getResources();
                DisplayMetrics displayMetrics1 = resources1.getDisplayMetrics();
                Configuration config1 = resources1.getConfiguration();
                config1.locale = mylocale;
                resources1.updateConfiguration(config1, displayMetrics1);
                if (lang1.contains("తెలుగు") || lang1.contains("മലയാളം")) {
                    getResources().updateConfiguration(config1,getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(config1,getBaseContext().getResources().getDisplayMetrics());
                }
                break;
        }
    }

    /**
     * Sets up the toolbar and theme colour, applies the saved locale, loads the request page into
     * the WebView, and decides from the Intent flags whether the close button is wired up or
     * hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_request_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_prayer_request_details));
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);
        // The colour string goes through Color.parseColor, falling back to the default_color
        // resource. This line is outside any try, so an unparseable stored colour throws here.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
        closeRequest = (Button) findViewById(R.id.close_prayer_request);

        Locale locale = null;
        // Same language-to-locale mapping as onConfigurationChanged. A missing preference gives ""
        // and therefore English.
        String lang = sharedPreferences.getString("lang", "");
        if (lang.equals("हिंदी")) {
            locale = new Locale("hi");
        }
        else if(lang.equals("मराठी")){
            locale = new Locale("mr");
        }
        else if(lang.contains("తెలుగు")){
            locale = new Locale("te");
        }
        else if(lang.contains("മലയാളം")){
            locale = new Locale("ml");
        }
        else {
            locale = new Locale("en");
        }

        mylocale = locale;
        Locale.setDefault(mylocale);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = mylocale;
        resources.updateConfiguration(config, displayMetrics);
        // Telugu and Malayalam update the activity resources, the others the base context's
        if (lang.contains("తెలుగు") || lang.contains("മലയാളം")) {
            getResources().updateConfiguration(config,getResources().getDisplayMetrics());
        } else {
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }

        try {
            final Window window = this.getWindow();
            // The window must draw its own system bar background, and translucency must be
            // cleared, for setStatusBarColor to take effect. setStatusBarColor itself exists only
            // from Lollipop, hence the SDK check. Any failure is only logged.
            window.setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        Intent intent = getIntent();
        // Missing extras default to 0. With no "id", for example, the page requested is
        // "member/prayerRequest/0".
        int closed = intent.getIntExtra("closed", 0);
        final int id = intent.getIntExtra("id", 0);
        isApproved = intent.getIntExtra("isApproved", 0);
        type = intent.getIntExtra("type",0);
        Log.d(TAG, "onCreate: id::" + id);
        prayerrequestId = id;
        closeRequest.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
        closeRequest.setText(getString(R.string.button_close_prayer_req));
        String urlRequest = null;
        // The URL is base + "member/prayerRequest/" + id + "?token=" + the stored token. With id
        // 42, for example, the path part is "member/prayerRequest/42". The base comes from
        // appAPIUrlLocal when IS_DEVELOPER is 1, otherwise from appAPIUrl.
        if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
            urlRequest = getString(R.string.appAPIUrlLocal) + "member/prayerRequest/" + id + "?token=" + sharedPreferences.getString("TOKEN", "");
        } else {
            urlRequest = getString(R.string.appAPIUrl) + "member/prayerRequest/" + id + "?token=" + sharedPreferences.getString("TOKEN", "");
        }
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The dialog is shown before loading starts. Loading continues asynchronously, so the
        // WebViewClient set just below is in place when the page finishes.
        progressBar = ProgressDialog.show(this, getString(R.string.please_wait_message), getString(R.string.loading_message));
        // the token is left out of the log
        Log.d(TAG, "onCreate:URL " + urlRequest.substring(0, urlRequest.indexOf("?token=")));
        webView.loadUrl(urlRequest);
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // The isShowing check keeps repeated onPageFinished calls from dismissing the
                // dialog again.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }
        });

        // The button works only for an approved, still-open request. For example, isApproved 1
        // with closed 0 enables it, while closed 1 or isApproved 0 hides it.
        if(isApproved == 1 && closed <= 0){
            closeRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject postData = new JSONObject();
                    try {
                        // The local id captured here is the same value stored in prayerrequestId.
                        postData.put("requestId", id);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(PrayerRequestDetails.this, R.style.AppTheme));
                    builder.content(getString(R.string.dialog_message_closing_prayer_req));
                    builder.progress(true, 0);
                    builder.cancelable(false);
                    builder.progressIndeterminateStyle(true);
                    // The dialog cannot be cancelled, so it stays up until one of the callbacks or
                    // catch blocks below dismisses it.
                    final MaterialDialog addLocationDialog = builder.show();
                    try {

                        // If formSubmit returns null, enqueue throws a NullPointerException. The
                        // generic catch below takes it and dismisses the dialog.
                        dbHelper.formSubmit(PrayerRequestDetails.this, "member/prayerRequest/close", postData, "POST").enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(PrayerRequestDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                try {
                                    final String s = response.body().string();
                                    response.body().close();
                                    Log.d(TAG, s);
                                    final JSONObject jsonObj = new JSONObject(s);
                                    if (jsonObj.getString("status").matches("success")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // On success, the local "prayerRequests" row for
                                                // this id is marked closed=1 before the screen is
                                                // left, so screens reading that table see the new
                                                // state.
                                                ContentValues values = new ContentValues();
                                                values.put("closed", 1);
                                                Database.exeUpdateQuery("prayerRequests", values,  "id = " + id);
                                                addLocationDialog.dismiss();
                                                Toast.makeText(PrayerRequestDetails.this, getString(R.string.message_toast_prayer_request_closed_successfully), Toast.LENGTH_SHORT).show();
                                                // Leaves the detail screen once the close has been
                                                // recorded.
                                                onBackPressed();
                                            }
                                        });
                                    }
                                    else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    addLocationDialog.dismiss();
                                                    CommonHelper.showError(PrayerRequestDetails.this, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                                catch (Exception e){
                                    // Covers an unreadable body or invalid JSON by dismissing the
                                    // blocking dialog and logging.
                                    addLocationDialog.dismiss();
                                    e.printStackTrace();
                                }
                            }
                        });

                    } catch (JSONException e) {
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    } catch (Exception e) {
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            });
        }
        else {
            closeRequest.setVisibility(View.GONE);
        }
    }

    /**
     * The post-update item is shown only when isApproved is 1. onCreate sets isApproved before the
     * menu is built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.prayer_request_option, menu);
        MenuItem postupdate = menu.findItem(R.id.action_post_update);
        if(isApproved == 1) {
            postupdate.setVisible(true);
        }
        else {
            postupdate.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }
        else if (id == R.id.action_delete) {
            // This confirmation can be cancelled. Only its positive button starts the archive
            // request.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title(getString(R.string.dialog_title_delete_prayer_request));
            builder.content(getString(R.string.content_dialog_want_to_delete_prayer_request));
            builder.positiveText(getString(R.string.button_delete));
            builder.negativeText(getString(R.string.dialog_option_cancel));
            builder.cancelable(true);
            builder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    JSONObject postData = new JSONObject();
                    try {
                        Log.d(TAG, "LOCATION PARAMETERS");
                        // prayerrequestId is sent both in the body and in the archive path.
                        postData.put("id",prayerrequestId);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "data:" + gson.toJson(postData));
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(PrayerRequestDetails.this, R.style.AppTheme));
                    builder.content(getString(R.string.content_dialog_deleting_prayer_request));
                    builder.progress(true, 0);
                    builder.cancelable(false);
                    builder.progressIndeterminateStyle(true);
                    final MaterialDialog addLocationDialog = builder.show();
                    try {
                        // Archiving uses the "my/prayerRequest/archive/<id>" endpoint with POST.
                        dbHelper.formSubmit(PrayerRequestDetails.this, "my/prayerRequest/archive/" + prayerrequestId, postData, "POST").enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(PrayerRequestDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                try {
                                    final String s = response.body().string();
                                    response.body().close();
                                    Log.d(TAG, s);
                                    final JSONObject jsonObj = new JSONObject(s);
                                    if (jsonObj.getString("status").matches("success")) {
                                        // On success, the local "prayerRequests" row is deleted.
                                        // This runs on the callback thread, before switching to
                                        // the UI thread to dismiss the dialog and go back.
                                        Database.deleteQuery("prayerRequests","id = " + prayerrequestId);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                onBackPressed();
                                            }
                                        });
                                    }
                                    else {
                                        // A non-success status keeps the local row and shows the
                                        // server's "errors" text.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    addLocationDialog.dismiss();
                                                    CommonHelper.showError(PrayerRequestDetails.this, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                                catch (Exception e){
                                    // Covers an unreadable body or invalid JSON by dismissing the
                                    // blocking dialog and logging.
                                    addLocationDialog.dismiss();
                                    e.printStackTrace();
                                }
                            }
                        });

                    } catch (JSONException e) {
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    } catch (Exception e) {
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            });
            // Cancel only closes the confirmation. No request is sent.
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            builder.build().show();
        }
        else if(id == R.id.action_post_update){
            // The update form is inflated without a parent, and the AlertDialog shows it through
            // setView.
            View v = LayoutInflater.from(PrayerRequestDetails.this).inflate(R.layout.prayer_request_post_update_layout,null);
            AlertDialog.Builder alert = new AlertDialog.Builder(PrayerRequestDetails.this);
            alert.setView(v);
            EditText content = (EditText)v.findViewById(R.id.post_update_content);
            content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // When the text reaches 160 characters, the same 160-character LengthFilter
                    // set below is applied again. Because of that filter, a 161st character is
                    // never accepted.
                    if(content.getText().length() == 160){
                        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(160)});
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Limits the update text to 160 characters from the start.
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(160)});
            alert.setTitle("Post Update");
            alert.setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only a completely empty field is rejected. Whitespace is not trimmed, so "
                    // " is posted.
                    if(!content.getText().toString().equals("")){
                        JSONObject data = new JSONObject();
                        try {
                            // The body carries the request id and the typed text.
                            data.put("prayerRequestId",prayerrequestId);
                            data.put("content", content.getText().toString());
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        Log.d(TAG, gson.toJson(data));
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(PrayerRequestDetails.this, R.style.AppTheme));
                        builder.content("Posting...");
                        builder.progress(true, 0);
                        builder.cancelable(false);
                        builder.progressIndeterminateStyle(true);
                        final MaterialDialog addLocationDialog = builder.show();
                        try {
                            // Posts the update to "member/prayerRequest/post/create".
                            dbHelper.formSubmit(PrayerRequestDetails.this, "member/prayerRequest/post/create", data, "POST").enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            Toast.makeText(PrayerRequestDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    try {
                                        final String s = response.body().string();
                                        response.body().close();
                                        Log.d(TAG, s);
                                        final JSONObject jsonObj = new JSONObject(s);
                                        // On success the progress dialog is only dismissed. The
                                        // bottom-sheet list is not fetched again here.
                                        if (jsonObj.getString("status").matches("success")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    addLocationDialog.dismiss();
                                                }
                                            });
                                        }
                                        else {
                                            // A non-success status shows the server's "errors"
                                            // text after dismissing the dialog.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        addLocationDialog.dismiss();
                                                        CommonHelper.showError(PrayerRequestDetails.this, jsonObj.getString("errors"));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                    catch (Exception e){
                                        // Covers an unreadable body or invalid JSON by dismissing
                                        // the blocking dialog and logging.
                                        addLocationDialog.dismiss();
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (JSONException e) {
                            addLocationDialog.dismiss();
                            e.printStackTrace();
                        } catch (Exception e) {
                            addLocationDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                    else {
                        // The AlertDialog's buttons close it on click, so after this toast the
                        // text must be typed again in a newly opened dialog.
                        Toast.makeText(PrayerRequestDetails.this, "Please enter content.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Cancel does nothing more than the automatic dismissal.
            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            alert.setCancelable(true);
            alert.show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the bottom sheet, stores its RecyclerView and spinner in fields so
     * getPostUpdatesData's callbacks can reach them, then starts the fetch and shows the sheet.
     * The fetch runs asynchronously, so its results arrive after the sheet is shown.
     */
    public void showPostUpdates(){
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.prayer_request_post_updates_dialog_layout,
                (RelativeLayout)findViewById(R.id.dialog_container));
        postAdapter = (RecyclerView) view.findViewById(R.id.list);
        llm = new LinearLayoutManager(this);
        postAdapter.setLayoutManager(llm);
        postProgressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Empties the list on dismiss. The next successful fetch replaces it with a new
                // list.
                if (postRequestList != null) {
                    postRequestList.clear();
                }
                dialogInterface.dismiss();
            }
        });
        // The request is enqueued before the sheet is shown. postProgressBar is already assigned
        // at this point, so the callbacks can hide it.
        getPostUpdatesData();
        dialog.setContentView(view);
        dialog.show();
    }


}
