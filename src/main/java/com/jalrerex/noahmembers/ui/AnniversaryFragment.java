/*
 * Shows a server-rendered page in a WebView for a date range picked with two spinner date pickers,
 * and lets that page open a WhatsApp chat with a generated greeting. onActivityCreated fills both
 * date fields with today and clicks the Go button itself, so the page loads as soon as the view is
 * ready. The Go handler builds the URL from the stored token and the two dates, registers a
 * JavaScript bridge named Android, and routes mailto and tel links to outside apps. When the page
 * calls Android.getWhatsAppMessage, getMessage posts the member id to the server and opens a wa.me
 * link built from the reply. setDateFlag is the shared state that tells onDateSet which of the two
 * fields the open picker belongs to.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONObject;
import okhttp3.Call;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link AnniversaryFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link AnniversaryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AnniversaryFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set by onConfigurationChanged to the locale mapped from the saved "lang" preference.
     */
    Locale mylocale;

    private String mParam1;
    private String mParam2;
    /**
     * USER_PREFERENCES holds lang, M_COLOR and TOKEN. It is assigned in onActivityCreated, so
     * onConfigurationChanged depends on that having run first.
     */
    SharedPreferences sharedPreferences;
    TextView since, until, go;


    /**
     * Rebuilt from the field text on each Go click and appended as the from and to query values.
     * They start empty, and a field that is empty or fails to parse keeps the previous click's
     * value.
     */
    String sinceDate="",untilDate="";
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    /**
     * 0 means the picker was opened from the since field and 1 means the until field. onDateSet
     * reads it to decide which field gets the picked date.
     */
    int setDateFlag=0;
    private static final String TAG = AnniversaryFragment.class.getSimpleName();
    ProgressDialog dialog;
    /**
     * dbHelper builds the OkHttp call in getMessage; gson parses the bridge's JSON and logs
     * request data.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson=new Gson();
    SharedPreferences devSharedPreferences;

    /**
     * Does nothing when no network is available. Otherwise it shows a spinner, posts memberId and
     * isAnniversary to member/birthdayAnniversaryWishes, and on a "success" reply opens WhatsApp.
     * OkHttp runs the callbacks off the main thread, so every UI change is posted with
     * runOnUiThread.
     */
    private void getMessage(String usrId,String isAnniversary){

        NetworkConnectivity networkConnectivity = new NetworkConnectivity(getContext());
        if(networkConnectivity.isNetworkAvailable()) {
            final MaterialDialog.Builder customDialog = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));

            customDialog.content("Generating message...");
            customDialog.progress(true, 0);
            customDialog.cancelable(false);
            customDialog.progressIndeterminateStyle(true);

            // Declared final so both callbacks can close it. It is built non-cancelable, so the
            // user cannot close it; the callbacks below are what dismiss it.
            final MaterialDialog messageDialog = customDialog.show();
            try {
                JSONObject data = new JSONObject();

                data.put("memberId",usrId);
                data.put("isAnniversary",isAnniversary);

                Log.d(TAG,gson.toJson(data));
                // formSubmit may return null; in that case no request is queued and neither
                // callback runs.
                Call call = dbHelper.formSubmit(getContext(), "member/birthdayAnniversaryWishes", data, "POST");
                if (call!=null)
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            // The fragment may be detached by the time the request fails, and
                            // getActivity() then returns null.
                            if (getActivity() == null) return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    messageDialog.dismiss();
                                    Toast.makeText(getContext(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {

                                // An OkHttp body can be read only once, so the text is copied into
                                // myResponse for logging and parsing.
                                final String myResponse = response.body().string();

                                response.body().close();

                                Log.d(TAG, myResponse);

                                // The dismissal is posted before parsing, so the dialog closes
                                // even when the reply is not valid JSON; that parse error is
                                // caught by the outer handler.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            messageDialog.dismiss();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                // Parsed on the network thread and captured as final by the UI
                                // runnable below.
                                final JSONObject jsonObj = new JSONObject(myResponse);

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // matches() tests the whole string as a regex, so the
                                            // status must be exactly "success". Any other status
                                            // does nothing. A missing "text" or "number" throws
                                            // and is caught below, so no intent is sent.
                                            if (jsonObj.getString("status").matches("success")) {
                                                String msg = jsonObj.getString("text");
                                                String number = jsonObj.getString("number");
                                                // Spaces and plus signs are stripped, and only the
                                                // part before the first '#' is kept. For example,
                                                // "+12 345#678" becomes "12345#678" and then
                                                // "12345".
                                                String cleanedNumber = number.replace(" ","")
                                                        .replace("+","");

                                                String[] phoneNumber;
                                                String changeNumber;
                                                phoneNumber = cleanedNumber.split("#");
                                                changeNumber = phoneNumber[0];


                                                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                                // The message is URL-encoded as UTF-8 so it survives
                                                // as a query value; URLEncoder turns spaces into
                                                // '+'. If no app can open the link, startActivity
                                                // throws and the exception is caught below.
                                                String url ="https://wa.me/"+changeNumber+"?text="+ URLEncoder.encode(msg,"utf-8");
                                                Log.d(TAG+"UUURRRLLL",url);
                                                sendIntent.setData(Uri.parse(url));
                                                startActivity(sendIntent);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    private boolean isAppUrl(String url) {
        if (url == null) return false;
        Uri target = Uri.parse(url);
        String[] bases = {getString(R.string.appAPIUrl), getString(R.string.appAPIUrlLocal)};
        for (String base : bases) {
            Uri baseUri = Uri.parse(base);
            if (baseUri.getHost() != null && baseUri.getHost().equalsIgnoreCase(target.getHost())
                    && baseUri.getScheme() != null && baseUri.getScheme().equalsIgnoreCase(target.getScheme())
                    && baseUri.getPort() == target.getPort()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a send intent for mail apps from a parsed mailto link. EXTRA_EMAIL and EXTRA_CC
     * take arrays.
     */
    private Intent newEmailIntent(String address, String subject, String body, String cc) {
        // The cc extra is added only when the mailto link had one.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        // Same static constant as Intent.EXTRA_TEXT, reached through the instance.
        intent.putExtra(intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (cc != null) intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }

    private OnFragmentInteractionListener mListener;

    public AnniversaryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AnniversaryFragment.
     */
    public static AnniversaryFragment newInstance(String param1, String param2) {
        // Values go through setArguments, so the framework restores them when it recreates the
        // fragment.
        AnniversaryFragment fragment = new AnniversaryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // The language is read once here into the final saved variable, which the Go handler
        // captures. A later language change is not seen by that handler until the fragment is
        // recreated.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        final String saved = sharedPreferences.getString("lang", "");

        devSharedPreferences = getContext().getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);

        // Looked up through getView(), so onCreateView must already have returned the inflated
        // layout.
        since =(TextView)getView().findViewById(R.id.since_date);
        until = (TextView) getView().findViewById(R.id.until_date);
        go = (TextView) getView().findViewById(R.id.get_birthdays);

        // Uses the M_COLOR preference, falling back to the default_color string. Color.parseColor
        // throws IllegalArgumentException on a malformed value.
        go.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",
                getString(R.string.default_color))));

        // Sets the flag to 0 before opening the picker so that onDateSet writes back into since. A
        // non-empty field other than the "From" placeholder opens the picker on its current date;
        // otherwise the picker opens on today.
        since.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar;

                setDateFlag = 0;

                if (since.getText()!=null && !since.getText().toString().trim().equals("") &&
                        !since.getText().equals("From")) {

                    String strDate = since.getText().toString();

                    Date date = CommonHelper.getDateObject(strDate);

                    calendar = Calendar.getInstance(Locale.ENGLISH);
                    calendar.setTime(date);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    showDate(year, month, day, R.style.NumberPickerDateStyle);

                } else {

                    calendar = Calendar.getInstance(Locale.ENGLISH);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    showDate(year, month, day, R.style.NumberPickerDateStyle);

                }
            }
        });

        // Mirror of the since handler, using flag 1 and the "To" placeholder.
        until.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar;

                setDateFlag = 1;

                if (until.getText()!=null && !until.getText().toString().trim().equals("") &&
                        !until.getText().equals("To")) {

                    String strDate = until.getText().toString();

                    Date date = CommonHelper.getDateObject(strDate);

                    calendar = Calendar.getInstance(Locale.ENGLISH);
                    calendar.setTime(date);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    showDate(year, month, day, R.style.NumberPickerDateStyle);

                } else {

                    calendar = Calendar.getInstance(Locale.ENGLISH);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    showDate(year, month, day, R.style.NumberPickerDateStyle);

                }
            }
        });

        // Each click turns JavaScript on, registers a new Android bridge, rebuilds the URL from
        // the current field text, loads it, and installs the link-routing client.
        go.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                final WebView webview = (WebView) getView().findViewById(R.id.webView);
                webview.getSettings().setJavaScriptEnabled(true);
                // The @JavascriptInterface annotation makes getWhatsAppMessage callable from page
                // script as Android.getWhatsAppMessage. WebView calls it on its own background
                // thread, so the work is posted to the UI thread, where webview.getUrl() must be
                // called.
                class JsObject {
                    @JavascriptInterface
                    public void getWhatsAppMessage(final String data) {

                        Log.d(TAG,"getWhatsAppMessage");
                        Log.d(TAG,data);

                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {

                                // Ignores the call unless the page currently shown comes from one
                                // of the app's API base URLs (see isAppUrl).
                                if (!isAppUrl(webview.getUrl())) {
                                    return;
                                }
                                try {
                                    // Expects JSON with "id" and "isAnniversary". A missing key
                                    // makes get() return null, and the resulting exception is
                                    // caught, so getMessage is not called.
                                    JsonObject usrData=gson.fromJson(data,JsonObject.class);
                                    Log.d(TAG,"ID => "+usrData.get("id").getAsString());
                                    Log.d(TAG,"ID => "+usrData.get("id").getAsString());
                                    getMessage(usrData.get("id").getAsString(),usrData.get("isAnniversary").getAsString());
                                } catch (Exception e){e.printStackTrace();}

                            }
                        });
                    }
                }
                webview.addJavascriptInterface(new JsObject(), "Android");
                String str_url ;
                // IS_DEVELOPER set to 1 in DEV_PREFERENCES switches the base to appAPIUrlLocal;
                // any other value uses appAPIUrl.
                if(devSharedPreferences.getInt("IS_DEVELOPER",0)==1){
                    str_url= getString(R.string.appAPIUrlLocal) + "member/birthdayAnniversary?token=" +
                            sharedPreferences.getString("TOKEN", "");
                } else {
                    str_url= getString(R.string.appAPIUrl) + "member/birthdayAnniversary?token=" +
                            sharedPreferences.getString("TOKEN", "");
                }
                Log.d(TAG,"url"+str_url);
                Date date = null;
                Date date2 =null;
                // For the language that onConfigurationChanged maps to "hi", each field is parsed
                // as dd/MM/yyyy and rewritten as yyyy-M-dd with the month unpadded. For example,
                // day 05 and month 03 become year-3-05.
                if(saved.equals("हिंदी")){
                    try {
                        String pattern = "dd/MM/yyyy";
                        SimpleDateFormat format = new SimpleDateFormat(pattern);
                        if(!since.getText().toString().equals("")) {
                            date = format.parse(since.getText().toString());
                            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-M-dd");
                            String newDate = newFormat.format(date);
                            sinceDate = newDate;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        String pattern = "dd/MM/yyyy";
                        SimpleDateFormat format = new SimpleDateFormat(pattern);
                        if(!until.getText().toString().equals("")) {
                            date2 = format.parse(until.getText().toString());
                            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-M-dd");
                            String newDate = newFormat.format(date2);
                            untilDate = newDate;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else{
                    // For every other language, the conversion is left to
                    // CommonHelper.getTimestamp.
                    sinceDate = CommonHelper.getTimestamp(since.getText().toString());
                    untilDate = CommonHelper.getTimestamp(until.getText().toString());
                }
                // The final URL has the form base +
                // member/birthdayAnniversary?token=T&from=S&to=U&isAnniversary=1, with the date
                // values not URL-encoded.
                str_url += "&from=" + sinceDate +
                        "&to=" + untilDate;
                str_url +="&isAnniversary=1";
                Log.d(TAG, "url==>" + str_url);
                webview.loadUrl(str_url);
                webview.setVisibility(View.VISIBLE);
                webview.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                    }
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // A mailto link is parsed and handed to a mail app, and a tel link opens
                        // the dialer. If no app handles it, the exception is swallowed and the
                        // page is reloaded. Every other URL is loaded into this same WebView.
                        // Because the method returns true in every branch, no navigation leaves
                        // the WebView on its own.
                        if (url.startsWith("mailto:")) {
                            MailTo mt = MailTo.parse(url);
                            Intent i = newEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Reload current page
                            view.reload();
                            return true;
                        } else if (url.startsWith("tel:")) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                            try {
                                startActivity(callIntent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Reload current page
                            view.reload();
                            return true;
                        } else {
                            view.loadUrl(url);
                        }
                        return true;
                    }
                });
            }
        });
        // Calendar.MONTH is zero-based, the same convention onDateSet passes to formatDate, so
        // both fields show today in the same format the picker produces.
        Date currentTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        since.setText(CommonHelper.formatDate(year, month, day));

        currentTime = new Date();
        calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        until.setText(CommonHelper.formatDate(year, month, day));


        // Runs the Go handler right away, so the page loads for today's date without the user
        // tapping Go.
        go.performClick();

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved language on rotation. Two names are matched exactly ("hi", "mr"),
        // two by substring ("te", "ml"), and anything else falls back to "en". Locale.setDefault
        // is process-wide, so it also changes SimpleDateFormat instances built without an explicit
        // locale, such as those in the Go handler. Orientations other than landscape and portrait
        // change nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            String lang = sharedPreferences.getString("lang", "");
            Locale locale = null;

            Log.d(TAG,"language+coming inLand::"+lang);

            if (lang.equals("हिंदी")) {
                locale = new Locale("hi");
            } else if (lang.equals("मराठी")) {
                locale = new Locale("mr");
            }else if(lang.contains("తెలుగు")){
                locale = new Locale("te");
            }else if(lang.contains("മലയാളം")){
                locale = new Locale("ml");
            }
            else {
                locale = new Locale("en");
            }
            mylocale=locale;
            Locale.setDefault(mylocale);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.locale = mylocale;
            resources.updateConfiguration(configuration, displayMetrics);

            getResources().updateConfiguration(configuration,
                    getResources().getDisplayMetrics());

        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            // Same mapping and update as the landscape branch.
            String lang = sharedPreferences.getString("lang", "");
            Locale locale = null;

            Log.d(TAG,"language+coming in por::"+lang);

            if (lang.equals("हिंदी")) {
                locale = new Locale("hi");
            } else if (lang.equals("मराठी")) {
                locale = new Locale("mr");
            }else if(lang.contains("తెలుగు")){
                locale = new Locale("te");
            }else if(lang.contains("മലയാളം")){
                locale = new Locale("ml");
            }
            else {
                locale = new Locale("en");
            }
            mylocale=locale;
            Locale.setDefault(mylocale);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.locale = mylocale;
            resources.updateConfiguration(configuration, displayMetrics);

            getResources().updateConfiguration(configuration,
                    getResources().getDisplayMetrics());

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * onActivityCreated looks up since_date, until_date, get_birthdays and webView in this layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_birthday_reminder, container, false);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String date = CommonHelper.formatDate(year, monthOfYear, dayOfMonth);

        if(setDateFlag==0){

            since.setText(date);

        }else{

            until.setText(date);

        }

    }
    /**
     * Builds a spinner picker that reports back to this fragment's onDateSet and opens on the
     * given date and theme. It needs an attached context.
     */
    void showDate(int year, int monthOfYear, int dayOfMonth, int spinnerTheme) {
        com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder pickerBuilder = new com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder();
        pickerBuilder.context(getContext());
        pickerBuilder.callback(AnniversaryFragment.this);
        pickerBuilder.spinnerTheme(spinnerTheme);
        pickerBuilder.defaultDate(year, monthOfYear, dayOfMonth);
        pickerBuilder.build().show();
    }
    /**
     * Contract that onAttach requires of the host activity; the cast instance is kept in
     * mListener.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
