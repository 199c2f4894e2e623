/*
 * Lets a member pick seats for an event on a server-rendered hall map in a WebView and reserve
 * passes for them. onCreate builds the map URL from the chosen API base, event id, token and pass
 * count. It exposes a JavaScript bridge named Android and wires the book button to call the page's
 * triggerBookTicket function. The page reports back through selectSeat; on success the member
 * confirms the seats, and addPass posts them to multiplePass/create. A successful reply closes the
 * screen with a toast or, when payment is pending, replaces it with AddDonation.
 * onConfigurationChanged reapplies the stored language as the locale on landscape and portrait
 * changes.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SeatSelection extends AppCompatActivity {

    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    private static final String TAG = SeatSelection.class.getSimpleName();
    /**
     * Tinted with M_COLOR; a tap asks the page to start booking instead of sending anything
     * itself.
     */
    Button bookSeat;

    WebView myWebView;
    SharedPreferences sharedPreferences, devSharedPreferences;
    Locale mylocale;
    /**
     * memberId comes from the stored MEM_ID (0 if absent) and is only forwarded to AddDonation.
     * eventId comes from the intent and selects the seat map.
     */
    int memberId =0, eventId=0;
    /**
     * Sent as the memberId field of the reservation; null when the launching intent has no
     * memberIds extra.
     */
    String memberIds = "";
    /**
     * Number of passes the seat map is opened for; defaults to 1 when the extra is missing.
     */
    int noOfPasses = 1;
    /**
     * Offline view swapped in for the map when the main page fails to load.
     */
    View noInternet;

    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();

    String Language = "";


    /**
     * Maps the stored "lang" label to a locale code. The Hindi and Marathi labels must match
     * exactly, the Telugu and Malayalam labels only need to be contained in the value, and
     * anything else, including an empty value, falls back to English.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {

            String language =  sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming inLand::"+ language);
            if(language.equals("हिंदी")) {

                mylocale = new Locale("hi");
            }

            else if(language.contains("తెలుగు")) {

                mylocale = new Locale("te");
            }
            else if(language.contains("മലയാളം")) {

                mylocale = new Locale("ml");
            }

            else if(language.equals("मराठी")) {

                mylocale = new Locale("mr");

            }

            else {

                mylocale = new Locale("en");
            }
            // Locale.setDefault changes the process-wide default, so later locale-sensitive
            // formatting anywhere in the app also uses this language.
            Locale.setDefault(mylocale);
            Configuration config= getResources().getConfiguration();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            config.locale= mylocale;
            // The locale is pushed with the current display metrics so that screen density and
            // size stay unchanged while strings switch language.
            getResources().updateConfiguration(config, dm);

            // Telugu and Malayalam update the activity resources, the other languages the base context's
            if(language.contains("తెలుగు") || language.contains("മലയാളം")) {
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            } else {
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }

        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Same mapping and updates as the landscape branch; a change to the language handling
            // has to be made in both branches.
            String language =  sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming in por::"+ language);
            if(language.equals("हिंदी")) {

                mylocale = new Locale("hi");
            }

            else if(language.contains("తెలుగు")) {

                mylocale = new Locale("te");
            }
            else if(language.contains("മലയാളം")) {

                mylocale = new Locale("ml");
            }

            else if(language.equals("मराठी")){

                mylocale = new Locale("mr");

            }

            else {

                mylocale = new Locale("en");
            }
            Locale.setDefault(mylocale);
            Configuration config= getResources().getConfiguration();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            config.locale= mylocale;
            getResources().updateConfiguration(config, dm);
            // Telugu and Malayalam update the activity resources, the other languages the base context's
            if(language.contains("తెలుగు") || language.contains("മലയാളം")) {
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            } else {
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat_selection);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_seat_select));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences= getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing MEM_ID yields 0, which is then passed on unchanged to AddDonation.
        memberId = sharedPreferences.getInt("MEM_ID",0);
        Intent intent = getIntent();
        eventId = intent.getIntExtra("eventId", 0);
        try {
            // getStringExtra returns null for a missing extra rather than throwing, so memberIds
            // is null in that case.
            memberIds = intent.getStringExtra("memberIds");
        } catch (Exception e){
            e.printStackTrace();
        }
        noOfPasses = intent.getIntExtra("noOfPasses", 1);
        myWebView = (WebView) findViewById(R.id.hall_design);
        bookSeat = (Button) findViewById(R.id.book_ticket);
        noInternet = findViewById(R.id.no_internet);
        noInternet.setVisibility(View.GONE);
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        bookSeat.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        Language =  sharedPreferences.getString("lang", "");
        devSharedPreferences= getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);

        try{
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        //Zoom
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        myWebView.setWebChromeClient(new WebChromeClient());
        String pdfUrl = "";
        //WEBVIEW
        if(devSharedPreferences.getInt("IS_DEVELOPER", 0)==1){
            pdfUrl = getString(R.string.appAPIUrlLocal);
        } else {
            pdfUrl = getString(R.string.appAPIUrl);
        }

        // Copied into a final local so the anonymous WebViewClient can capture it for its origin
        // check.
        final String appBaseUrl = pdfUrl;
        // Example: base B, eventId 42, token T and 3 passes give B +
        // "seatSelect/42?token=T&noOfPasses=3".
        String webUrl = pdfUrl+"seatSelect/"+eventId+"?token="
                +sharedPreferences.getString("TOKEN", "")+"&noOfPasses="+noOfPasses;

        // Only methods annotated with @JavascriptInterface are callable from the page. They run on
        // the WebView's bridge thread, not the UI thread, which is why every dialog show, dismiss
        // and back call here goes through runOnUiThread.
        class JsObject {
            @JavascriptInterface
            public void selectSeat(String toast1, String numArray) {

                if(toast1.equals("success")) {
                    // Example: "A1_A2_B5" is shown as "A1, A2, B5" and sent to the server as
                    // "A1|A2|B5".
                    String uiSelectedSeats = TextUtils.join(", ", TextUtils.split(numArray, "_"));
                    final String labelsParam = TextUtils.join("|", TextUtils.split(numArray, "_"));
                    int count = TextUtils.split(numArray, "_").length;
                    // The builder is filled on the bridge thread but only built and shown on the
                    // UI thread. cancelable(false) forces a choice between reserve and close.
                    final MaterialDialog.Builder confirmSeat = new MaterialDialog.Builder(SeatSelection.this);
                    confirmSeat.title(getString(R.string.dialog_option_confirm_seat));
                    confirmSeat.content(getString(R.string.content_dialog_on_confirm_seat) + ": "+uiSelectedSeats+"?");
                    confirmSeat.positiveText(getString(R.string.dialog_option_reserve));
                    confirmSeat.negativeText(getString(R.string.dialog_option_close));
                    confirmSeat.cancelable(false);
                    confirmSeat.positiveColor(getResources().getColor(R.color.colorPrimary));
                    confirmSeat.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                            SeatSelection.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    // addPass shows a progress dialog and starts the request, so
                                    // it is run here on the UI thread after the confirm dialog is
                                    // gone.
                                    addPass(labelsParam);
                                }
                            });
                        }
                    });

                    confirmSeat.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                            SeatSelection.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });

                    SeatSelection.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            confirmSeat.build().show();
                        }
                    });

                } else {
                    // The go-back button leaves the screen through onBackPressed, while close only
                    // dismisses the dialog and keeps the map for another try.
                    final MaterialDialog.Builder errorDialog = new MaterialDialog.Builder(SeatSelection.this);
                    errorDialog.title(getString(R.string.message_seat_reservation_failed));
                    errorDialog.titleColor(getResources().getColor(android.R.color.holo_red_light));
                    errorDialog.content(numArray);
                    errorDialog.positiveText(getString(R.string.dialog_option_go_back));
                    errorDialog.negativeText(getString(R.string.dialog_option_close));
                    errorDialog.cancelable(false);
                    errorDialog.positiveColor(getResources().getColor(R.color.colorPrimary));
                    errorDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                            SeatSelection.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    SeatSelection.this.onBackPressed();
                                }
                            });
                        }
                    });

                    errorDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                            SeatSelection.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });

                    SeatSelection.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            errorDialog.build().show();
                        }
                    });
                }
            }
        }

        // Registered before the first loadUrl so the seat map page sees window.Android from its
        // first load.
        myWebView.addJavascriptInterface(new JsObject(), "Android");
        myWebView.loadUrl(webUrl);
        myWebView.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);
        //Set WebViewClient
        myWebView.setWebViewClient(new WebViewClient()
        {

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            // This overload is invoked for every failing resource, not only the main page. Only a
            // main frame failure swaps the whole map for the offline view.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main frame failure swaps the map for the offline view; failures of
                // sub-resources leave the map in place.
                if (request.isForMainFrame()) {
                    myWebView.setVisibility(View.GONE);
                    noInternet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with the API base's scheme, host and port stay in the WebView. Others are
                // handed to an external app through ACTION_VIEW, and if no app can open them, the
                // exception is printed and the tap is ignored.
                if (isSameOrigin(url, appBaseUrl)) {
                    view.loadUrl(url);
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        bookSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posting to the WebView runs the javascript: URL on its thread. The booking
                // outcome reaches this activity only through the selectSeat bridge method.
                myWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        myWebView.loadUrl("javascript:triggerBookTicket();");
                    }
                });
            }
        });
    }

    private static boolean isSameOrigin(String url, String baseUrl) {
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        return target.getScheme() != null && target.getHost() != null
                && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getPort() == base.getPort();
    }

    /**
     * Without a network, only a toast is shown and no request is made. With one, an indeterminate,
     * non-cancelable progress dialog stays up until the callback paths dismiss it.
     */
    private void addPass(String seatLabels) {
        NetworkConnectivity isConnected = new NetworkConnectivity(SeatSelection.this);
        if(isConnected.isNetworkAvailable()){

            // The AppTheme wrapper gives the progress dialog the app's styling regardless of the
            // activity's own theme.
            final MaterialDialog.Builder dialog1 = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            dialog1.content(getString(R.string.content_dialog_reserving_pass));
            dialog1.progress(true, 0);
            dialog1.cancelable(false);
            dialog1.progressIndeterminateStyle(true);
            final MaterialDialog dialog = dialog1.show();

            try {
                final JSONObject passObj = new JSONObject();
                // A null memberIds leaves out the memberId key, because org.json's put with a null
                // value removes the name.
                passObj.put("memberId", memberIds);
                passObj.put("eventId", eventId);
                passObj.put("seatLabel", seatLabels);
                Log.d(TAG, gson.toJson(passObj));

                Call passCall = dbHelper.formSubmit(SeatSelection.this, "multiplePass/create", passObj, "POST");
                // OkHttp runs these callbacks on a background thread, so UI changes in them are
                // posted through runOnUiThread.
                passCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call passCall, final IOException e) {
                        SeatSelection.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                Toast.makeText(SeatSelection.this,
                                        getString(R.string.message_toast_no_internet_connection),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call passCall, Response response) {
                        // SHOW RESPONSE FROM THE SERVER BY UPDATING THE UI
                        /* run on UI thread */
                        boolean onDonation = false;
                        String amountInINR = "";
                        String amountInUSD = "";
                        int component = 0;
                        int componentId = 0;
                        int tempEventId = 0;
                        String connectedPassIds = "";

                        try {
                            // The body can be read only once; its text is kept in message for
                            // logging and parsing.
                            String message = response.body().string();
                            response.body().close();
                            Log.d(TAG, message);
                            final JSONObject jsonObj = new JSONObject(message);

                            // "success" has no regex metacharacters, so matches behaves like
                            // equals here. Any other status goes to the error branch.
                            if(jsonObj.getString("status").matches("success")){
                                final JSONObject passObj = jsonObj.getJSONObject("data");
                                // If data lacks paymentPending, the JSONException is caught and
                                // the pass is treated as complete. If paymentPending is 1 but a
                                // later key is missing, onDonation stays true and the keys not yet
                                // read keep their defaults (empty strings or 0).
                                try{
                                    if(passObj.getInt("paymentPending")==1){
                                        onDonation = true;
                                        amountInINR = passObj.getString("amountInINR");
                                        amountInUSD = passObj.getString("amountInUSD");
                                        component = passObj.getInt("component");
                                        componentId = passObj.getInt("componentId");
                                        tempEventId = passObj.getInt("eventId");
                                        connectedPassIds = passObj.getString("passes");
                                    }
                                }  catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // These locals are reassigned above, so final copies are needed
                                // for the anonymous Runnable to capture them.
                                final boolean finalOnDonation = onDonation;
                                final String finalAmountInINR = amountInINR;
                                final String finalAmountInUSD = amountInUSD;
                                final int finalComponent = component;
                                final int finalComponentId = componentId;
                                final int finalTempEventId = tempEventId;
                                final String finalConnectedPassIds = connectedPassIds;
                                SeatSelection.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {
                                            dialog.dismiss();
                                            // A pending payment opens AddDonation with the
                                            // amounts, component ids, event id and pass ids, with
                                            // blockAmountUpdate set to 1. This activity finishes
                                            // first, so going back from AddDonation does not
                                            // return to the seat map.
                                            if(finalOnDonation){
                                                Intent intent = new Intent(SeatSelection.this, AddDonation.class);
                                                intent.putExtra("memberId", memberId);
                                                intent.putExtra("blockAmountUpdate", 1);
                                                intent.putExtra("amountInINR", finalAmountInINR);
                                                intent.putExtra("amountInUSD", finalAmountInUSD);
                                                intent.putExtra("component", finalComponent);
                                                intent.putExtra("componentId", finalComponentId);
                                                intent.putExtra("tempEventId", finalTempEventId);
                                                intent.putExtra("connectedPassIds", finalConnectedPassIds);
                                                SeatSelection.this.finish();
                                                startActivity(intent);
                                            } else {
                                                SeatSelection.this.finish();
                                                Toast.makeText(SeatSelection.this,
                                                        getString(R.string.toast_message_pass_added_successfully),
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                SeatSelection.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            dialog.dismiss();
                                            // An errorCode of "555" shows the errors text in a
                                            // popup. Any other code, or a missing or empty one,
                                            // uses showError. If errors itself is missing, the
                                            // JSONException is caught and nothing is shown after
                                            // the dismissal.
                                            if(jsonObj.has("errorCode") && !jsonObj.getString("errorCode").equals("")){
                                                //Error code 555 is shown in a popup.
                                                if(jsonObj.getString("errorCode").equals("555")){
                                                    CommonHelper.showPopupError(SeatSelection.this,
                                                            jsonObj.getString("errors"));
                                                } else {
                                                    CommonHelper.showError(SeatSelection.this, jsonObj.getString("errors"));
                                                }
                                            } else {
                                                CommonHelper.showError(SeatSelection.this, jsonObj.getString("errors"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Reached when the body cannot be read, is not JSON, or has no status
                            // key; the progress is dismissed and a generic message is shown.
                            dialog.dismiss();
                            CommonHelper.showError(SeatSelection.this,"Something went wrong. Please try later.");
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // A failure while building the request body or the call dismisses the progress
                // dialog without any message.
                dialog.dismiss();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(SeatSelection.this, "Please check Internet Connection and try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts like back; the superclass result is returned for every item, this one
        // included.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
