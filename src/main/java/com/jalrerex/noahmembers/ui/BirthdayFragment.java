/*
 * Shows a from/to date range, both starting at today, and loads the matching birthday listing page
 * into a WebView. Tapping either field opens a spinner date picker. setDateFlag is set before the
 * picker opens, and onDateSet reads it to decide which field gets the chosen date. The go button
 * builds the listing URL from the stored token, the date range and the developer switch, then
 * loads it; onActivityCreated clicks it once so the list appears without a tap. Page script calls
 * back through the "Android" bridge with a member id. getMessage then POSTs that id, receives the
 * wish text and phone number, and opens a wa.me chat link with them.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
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
import android.webkit.WebSettings;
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
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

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
 * Implements OnDateSetListener so showDate can hand this fragment to the picker as its callback.
 */
public class BirthdayFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * USER_PREFERENCES supplies lang, M_COLOR and TOKEN. DEV_PREFERENCES supplies IS_DEVELOPER,
     * which switches between the local and the normal API base URL.
     */
    private static final String PREF_NAME = "USER_PREFERENCES", DEV_PREF_NAME = "DEV_PREFERENCES";
    private String mParam1;
    private String mParam2;
    private static final String TAG = BirthdayFragment.class.getSimpleName();
    private OnFragmentInteractionListener mListener;

    TextView until,since,go;
    ProgressDialog dialog;
    ZDBHelper dbHelper=new ZDBHelper();
    SharedPreferences sharedPreferences, devSharedPreferences;
    Locale mylocale;
    /**
     * Query-parameter forms of the two fields, recomputed on each go click. In the Hindi-label
     * branch, an empty field or a failed parse leaves the previous value in place.
     */
    String sinceDate="",untilDate="";
    /**
     * 0 sends the picker result to since and 1 sends it to until. Each field's click listener sets
     * it just before showDate.
     */
    int setDateFlag=0;
    Gson gson=new Gson();
    public BirthdayFragment() {
        // Required empty public constructor
    }



    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of BirthdayFragment.
     */
    public static BirthdayFragment newInstance(String param1, String param2) {
        // The two params travel in the arguments bundle, and onCreate reads them back, so they
        // survive fragment re-creation.
        BirthdayFragment fragment = new BirthdayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs once the view exists, so getView() can be used for the lookups below. The order
     * matters: listeners are wired first, then both fields are filled with today, and performClick
     * at the end relies on both.
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        // Read once here and captured by the go listener, so a later change to "lang" is not seen
        // until the fragment is recreated.
        String language=sharedPreferences.getString("lang","");

        devSharedPreferences = getContext().getSharedPreferences(DEV_PREF_NAME,
                Context.MODE_PRIVATE);
        until=(TextView)getView().findViewById(R.id.until_date);
        since=(TextView)getView().findViewById(R.id.since_date);
        go=(TextView)getView().findViewById(R.id.get_birthdays);
        go.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        since.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before the dialog opens, because onDateSet only sees the flag, not
                // which field was tapped.
                setDateFlag=0;
                // If the field already holds a date, the picker opens on that date; otherwise it
                // opens on today.
                if(since.getText()!=null && !since.getText().toString().trim().equals("") && !since.getText().equals("From")){
                    Date date=CommonHelper.getDateObject(since.getText().toString());
                    // Calendar.MONTH is zero-based, so March gives 2. It is passed unchanged, just
                    // as Calendar.MONTH is fed to formatDate at the end of onActivityCreated.
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    calendar.setTime(date);
                    int year = calendar.get(Calendar.YEAR);
                    int monthOfYear = calendar.get(Calendar.MONTH);
                    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                    showDate(year, monthOfYear, dayOfMonth, R.style.NumberPickerDateStyle);
                }else {
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH );
                    int year = calendar.get(Calendar.YEAR);
                    int monthOfYear = calendar.get(Calendar.MONTH);
                    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                    showDate(year, monthOfYear, dayOfMonth, R.style.NumberPickerDateStyle);
                }
            }
        });

        until.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFlag=1;
                if(until.getText()!=null && !until.getText().toString().trim().equals("") && !until.getText().equals("To")) {

                    Date date=CommonHelper.getDateObject(until.getText().toString());
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    calendar.setTime(date);

                    int year = calendar.get(Calendar.YEAR);
                    int monthOfYear = calendar.get(Calendar.MONTH);
                    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                    showDate(year, monthOfYear, dayOfMonth, R.style.NumberPickerDateStyle);
                }else {
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    int year = calendar.get(Calendar.YEAR);
                    int monthOfYear = calendar.get(Calendar.MONTH);
                    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                    showDate(year, monthOfYear, dayOfMonth, R.style.NumberPickerDateStyle);
                }
            }
        });
        // Every click looks up the WebView, registers a new bridge object, recomputes the date
        // parameters, loads the URL and attaches a new WebViewClient.
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final WebView webView=(WebView)getView().findViewById(R.id.webView);
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptEnabled(true);


                // Exposed to the page's JavaScript as "Android"
                class JsObject{

                    /**
                     * WebView calls JavascriptInterface methods off the UI thread, so the work is
                     * posted to the UI thread. The data is expected to be a JSON object with
                     * string fields id and isAnniversary. For example,
                     * {"id":"42","isAnniversary":"1"} leads to getMessage("42","1"). A missing key
                     * or malformed JSON throws inside the try and is only printed.
                     */
                    @JavascriptInterface
                    public void getWhatsAppMessage(final String data){

                        Log.d(TAG,"getWhatsAppMessage");
                        Log.d(TAG,data);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try{

                                    JsonObject response= gson.fromJson(data,JsonObject.class);

                                    Log.d(TAG,"ID => "+response.get("id").getAsString());
                                    Log.d(TAG,"ID => "+response.get("id").getAsString());

                                    getMessage(response.get("id").getAsString(),response.get("isAnniversary").getAsString());
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                    }


                }
                // Registered under the name "Android", so page script calls
                // Android.getWhatsAppMessage(json).
                webView.addJavascriptInterface(new JsObject(),"Android");
                // IS_DEVELOPER == 1 selects appAPIUrlLocal, and any other value selects appAPIUrl.
                // The token goes in as a query parameter, and is empty when none is stored.
                String url=(devSharedPreferences.getInt("IS_DEVELOPER",0)==1)?getString(R.string.appAPIUrlLocal)+ "member/birthdayAnniversary?token=" + sharedPreferences.getString("TOKEN", "")  :getString(R.string.appAPIUrl)+ "member/birthdayAnniversary?token=" +sharedPreferences.getString("TOKEN","");

                // Logs only the part before '?', which keeps the token out of the log.
                Log.d(TAG,"url"+url.substring(0, url.indexOf('?')));
                // For this language label, the fields are read as dd/MM/yyyy and rewritten as
                // yyyy-M-dd, with an unpadded month and a padded day. For example, day 5 of month
                // 3 becomes yyyy-3-05. Every other language goes through
                // CommonHelper.getTimestamp.
                if(language.equals("हिंदी")){
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        // An empty field skips the conversion, and sinceDate keeps whatever it
                        // held before.
                        if(!since.getText().toString().equals(""))
                        {
                            Date date = format.parse(since.getText().toString());
                            SimpleDateFormat sdfnewformat = new SimpleDateFormat("yyyy-M-dd");
                            sinceDate=sdfnewformat.format(date);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        if(!until.getText().toString().equals(""))
                        {
                            Date date = format.parse(until.getText().toString());
                            SimpleDateFormat sdfnewformat = new SimpleDateFormat("yyyy-M-dd");
                            untilDate=sdfnewformat.format(date);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    sinceDate=CommonHelper.getTimestamp(since.getText().toString());
                    untilDate=CommonHelper.getTimestamp(until.getText().toString());
                }
                // The dates are appended without URL encoding. In the Hindi branch they contain
                // only digits and dashes.
                url=url+"&from="+sinceDate+"&to="+untilDate;
                // Rebuilds the log line from the path plus the date parameters, again leaving the
                // token out.
                Log.d(TAG,"url==>"+url.substring(0, url.indexOf('?'))+"?from="+sinceDate+"&to="+untilDate);



                webView.loadUrl(url);


                // The WebView is made visible once the load has started.
                webView.setVisibility(View.VISIBLE);
                // Decides link by link whether a navigation stays in this WebView or goes to
                // another app.
                WebViewClient wc = new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {

                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // A mailto link is parsed into to, subject, body and cc, then sent as an
                        // ACTION_SEND email intent. A missing mail app is caught and only printed.
                        if (url.startsWith("mailto:")) {
                            MailTo mt = MailTo.parse(url);
                            Intent i = newEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else if (url.startsWith("tel:")) {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                            try {
                                startActivity(callIntent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else if (isAppUrl(url)) {
                            view.loadUrl(url);
                            return true;
                        } else {
                            try {
                                // Any other link goes to an external viewer. Returning true stops
                                // the WebView from also navigating to it.
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(browserIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                        // Only mailto and tel links reach this line; the current page is reloaded
                        // after handing them off.
                        view.reload();
                        return true;                    }

                };
                webView.setWebViewClient(wc);


            }
        });

        // Both fields default to today, so the first automatic load asks for today's range.
        Date aDate = new Date();
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(aDate);


        int sinceYear = newCalendar.get(Calendar.YEAR);
        int sinceMonth = newCalendar.get(Calendar.MONTH);
        int sinceDay = newCalendar.get(Calendar.DAY_OF_MONTH);
        since.setText(CommonHelper.formatDate(sinceYear,sinceMonth,sinceDay));


        Date uDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(uDate);


        int uYear = calendar.get(Calendar.YEAR);
        int uMonth = calendar.get(Calendar.MONTH);
        int uDay = calendar.get(Calendar.DAY_OF_MONTH);
        until.setText(CommonHelper.formatDate(uYear,uMonth,uDay));

      // Fires the go listener once, so the list loads on open. It must stay after the listeners
      // are set and the fields are filled.
      go.performClick();

    }
    /**
     * Does nothing, not even show the dialog, when there is no network. Otherwise it shows a
     * non-cancelable progress dialog and POSTs memberId and isAnniversary to the wishes endpoint.
     * On a "success" status it opens a wa.me link with the returned number and text. Every exit
     * path dismisses the dialog.
     */
    private void getMessage(final String memberId, final String isAnniversary) {
        NetworkConnectivity nwc = new NetworkConnectivity(getContext());
        if (nwc.isNetworkAvailable()) {
            // The builder gets a context themed with AppTheme, so the dialog is styled by that
            // theme.
            final MaterialDialog.Builder builder = new  MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
           final MaterialDialog getMessageDialog;
            builder.content("Generating message...");
            builder.progress(true,0);
            builder.cancelable(false);
            builder.progressIndeterminateStyle(true);
            getMessageDialog = builder.show();

            try{
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("memberId",memberId);
                jsonObject.put("isAnniversary",isAnniversary);

                Log.d(TAG,gson.toJson(jsonObject));
                Call call = dbHelper.formSubmit(getContext(), "member/birthdayAnniversaryWishes", jsonObject, "POST");

                // A null Call means no request was made, and the dialog is dismissed at the else
                // branch below.
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            final Activity activity = getActivity();
                            if (activity == null) {
                                getMessageDialog.dismiss();
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getMessageDialog.dismiss();
                                    Toast.makeText(activity, activity.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        @Override
                        public void onResponse(Call call, Response response) {

                            try {
                                // The body can be read only once; it is read into a string and
                                // closed before parsing.
                                final String jsData = response.body().string();
                                response.body().close();
                                Log.d(TAG,jsData);
                                final JSONObject jsonObj = new JSONObject(jsData);

                                // The dialog is dismissed before the status is checked, so a
                                // non-success reply just closes it and nothing else happens.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            getMessageDialog.dismiss();
                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });

                                // matches() needs the whole status to equal "success", because the
                                // pattern has no regex metacharacters.
                                if (jsonObj.getString("status").matches("success")) {

                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try{
                                             String text=jsonObj.getString("text");
                                             // Spaces and '+' are removed, then only the text
                                             // before the first '#' is kept. For example, "+12
                                             // 34#5" becomes "1234#5" and then "1234".
                                             String urlNumber=jsonObj.getString("number").replace(" ","").replace("+","");
                                                 String[] SplitNumber = urlNumber.split("#");
                                                // The text is UTF-8 URL-encoded so spaces and line
                                                // breaks survive the query string.
                                                String url = "https://wa.me/" + SplitNumber[0] + "?text=" + URLEncoder.encode(text, "utf-8");
                                                Log.d(TAG+"UUURRRLLL", url);
                                                Intent i = new Intent(Intent.ACTION_VIEW);
                                                i.setData(Uri.parse(url));
                                                startActivity(i);
                                                 }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                            } catch (Exception e) {
                                // A missing field, bad JSON or unreadable body lands here, and the
                                // dialog is closed.
                                e.printStackTrace();
                                getMessageDialog.dismiss();
                            }
                        }


                    });


                } else {
                    getMessageDialog.dismiss();
                }

            }catch (Exception e){
                e.printStackTrace();
                getMessageDialog.dismiss();
            }
        }

    }
    /**
     * Picks the same base URL as the go listener and compares scheme and host ignoring case, and
     * port exactly. An absent port is -1, so a URL that spells out the default port does not match
     * a base that omits it, and goes to the external viewer.
     */
    private boolean isAppUrl(String url) {
        String base = (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) ? getString(R.string.appAPIUrlLocal) : getString(R.string.appAPIUrl);
        Uri origin = Uri.parse(base);
        Uri target = Uri.parse(url);
        return origin.getHost() != null && origin.getHost().equalsIgnoreCase(target.getHost())
                && origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(target.getScheme())
                && origin.getPort() == target.getPort();
    }

    /**
     * EXTRA_EMAIL and EXTRA_CC take string arrays. A null cc stores a null CC extra. The
     * message/rfc822 type asks for email-capable apps.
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

    /**
     * The hosting context must implement OnFragmentInteractionListener; otherwise attaching fails
     * with a RuntimeException. BirthdayHome implements it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * In both landscape and portrait, the stored "lang" label is mapped to a locale and applied to
     * the default locale and the resources. Any other orientation value returns without changing
     * anything.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String language;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            language = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming inLand::" + language);
            // The first two labels need an exact match, and the other two only need to be
            // contained in the stored label. Anything else, including an empty or missing value,
            // falls back to "en".
            if (language.equals("हिंदी")) {
                mylocale = new Locale("hi");    //For Hindi
            } else if (language.equals("मराठी")) {
                mylocale = new Locale("mr");
            } else if (language.contains("తెలుగు")) {
                mylocale = new Locale("te");
            } else if (language.contains("മലയാളം")) {
                mylocale = new Locale("ml");
            } else {
                mylocale = new Locale("en");    // for English
            }

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            language = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming in por::" + language);
            if (language.equals("हिंदी")) {
                mylocale = new Locale("hi");    //For Hindi
            } else if (language.equals("मराठी")) {
                mylocale = new Locale("mr");
            } else if (language.contains("తెలుగు")) {
                mylocale = new Locale("te");
            } else if (language.contains("മലയാളം")) {
                mylocale = new Locale("ml");
            } else {
                mylocale = new Locale("en");    // for English
            }
        } else {
            return;
        }

        // Locale.setDefault changes the default for the whole process, not just this fragment.
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_birthday_reminder, container, false);

    }

    /**
     * The picker delivers a zero-based month, which is passed to formatDate as it arrives. The
     * field it goes into depends on setDateFlag.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String fromDate=CommonHelper.formatDate(year,month,dayOfMonth);
        if(setDateFlag==0)
            since.setText(fromDate);
        else  until.setText(fromDate);

    }

    /**
     * Opens the spinner picker on the given date, with this fragment as the OnDateSetListener
     * callback. A new dialog is built on each call.
     */
    void showDate(int year, int monthOfYear, int dayOfMonth, int spinnerTheme) {
        new SpinnerDatePickerDialogBuilder()
                .context(getContext())
                .callback(this)
                .spinnerTheme(spinnerTheme)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .build()
                .show();
    }

    /**
     * Must be implemented by activities that contain this fragment so that
     * interactions in this fragment can be passed on to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Required of the host by onAttach. BirthdayHome implements it with an empty body.
         */
        void onFragmentInteraction(Uri uri);
    }
}
