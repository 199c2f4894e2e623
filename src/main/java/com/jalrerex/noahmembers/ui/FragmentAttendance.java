/*
 * Shows an attendance report in a WebView for a chosen date range, with two tappable date labels
 * and a button that reloads it. onActivityCreated looks up the views, fills any placeholder labels
 * with a default range of the last week, loads the report once, and then wires the click handlers.
 * Tapping a label opens a spinner date dialog whose result comes back through onDateSet, which
 * uses setDateFlag to know which label to update. Only the go button converts the label text to
 * yyyy-MM-dd and calls loadAttendance again. The host activity must implement
 * OnFragmentInteractionListener or onAttach throws.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as the date-set callback for both date dialogs, so a single onDateSet serves the since and
 * the until label.
 */
public class FragmentAttendance extends Fragment implements DatePickerDialog.OnDateSetListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG = FragmentAttendance.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    /**
     * Which label the next onDateSet writes: 0 for since, 1 for until. Each label's click handler
     * sets it before opening its dialog.
     */
    int setDateFlag = 0;
    /**
     * Range sent with the report request, in yyyy-MM-dd as produced by getDate. These change only
     * in onActivityCreated and in the go button handler, not when a dialog sets a label.
     */
    String sinceDate = "", untilDate = "";
    private String mParam1;
    private String mParam2;
    /**
     * Read from the "id" argument in onActivityCreated; Bundle.getInt gives 0 when that key is
     * absent.
     */
    int staffId = 0;

    TextView go, since, until, error;
    RelativeLayout progressCont;
    LinearLayoutManager llm;
    private OnFragmentInteractionListener mListener;
    SharedPreferences sharedPreferences, devSharedPreferences;
    WebView myWebView;

    public FragmentAttendance() {
        // Required empty public constructor
    }

    /**
     * Builds the report address from the stored token and the current sinceDate and untilDate,
     * then shows it in the WebView.
     */
    private void loadAttendance()
    {
        myWebView.getSettings().setJavaScriptEnabled(true);
        String url = "";


        // The developer flag in the separate DEV_PREFERENCES file picks the local API base instead
        // of the normal one; both add the same path and token.
        if(devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1)
        {
            // The base address and token go in only for a non-zero staffId.
            if (staffId != 0)
                url = getString(R.string.appAPIUrlLocal) + "member/attendance/report?token=" + sharedPreferences.getString("TOKEN", "");
        }
        else
        {
            if (staffId != 0)
                url = getString(R.string.appAPIUrl) + "member/attendance/report?token=" + sharedPreferences.getString("TOKEN", "");
        }

        // Date parameters are appended in every case, with sinceDate and untilDate already in
        // yyyy-MM-dd.
        url += "&startDate=" + sinceDate + "&sendDate=" + untilDate;

        myWebView.loadUrl(url);
        myWebView.setVisibility(View.VISIBLE);




        myWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView webView, String urlStr) {
            }

            // Returning true tells the WebView not to load any address the page navigates to, so
            // the report page stays on screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return true;
            }
        });
    }

    /**
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2; onCreate reads them back into mParam1
     * and mParam2.
     */
    public static FragmentAttendance newInstance(String param1, String param2) {
        FragmentAttendance fragment = new FragmentAttendance();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }




    /**
     * Opens the since dialog on the given date with no lower limit and maxDate as the upper limit;
     * the choice comes back through onDateSet.
     */
    void SinceShowDate(int year, int month, int day, int dateStyleId, Calendar maxDate)
    {
        Log.d("my Donation report", String.valueOf(year));
        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
        builder.context(getActivity());
        builder.callback(this);
        builder.spinnerTheme(dateStyleId);
        builder.defaultDate(year, month, day);
        builder.maxDate(maxDate.get(Calendar.YEAR),
                maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DATE));
        DatePickerDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Same as SinceShowDate but also bounds the earliest pickable date, so callers pass the since
     * date as minDate to keep until from going before it.
     */
    void UntilShowDate(int year, int month, int day, int dateStyleId, Calendar minDate, Calendar maxDate) {
        Log.d("my Donation report", String.valueOf(year));
        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
        builder.context(getActivity());
        builder.callback(this);
        builder.spinnerTheme(dateStyleId);
        builder.defaultDate(year, month, day);
        builder.minDate(minDate.get(Calendar.YEAR),
                minDate.get(Calendar.MONTH), minDate.get(Calendar.DATE));
        builder.maxDate(maxDate.get(Calendar.YEAR),
                maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DATE));
        DatePickerDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Converts label text in the "MMM dd, yyyy" pattern (English month abbreviation, day, comma,
     * year) into yyyy-MM-dd for the request. Empty text is returned as is, and text that fails to
     * parse is logged and returned unchanged.
     */
    public String getDate(String formatDate) {
        Log.d(TAG, "getDate: " + formatDate);
        try {
            SimpleDateFormat input = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
            SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            if (!formatDate.equals("")) {
                Date oneWayTripDate = input.parse(formatDate);                 // parse input
                formatDate = output.format(oneWayTripDate);    // format output
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        Log.d(TAG, "getDate:2 " + formatDate);
        return formatDate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both preference files are opened here and loadAttendance reads both, so it must not run
        // before this point.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences = getContext().getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        since = (TextView) getView().findViewById(R.id.since_date);
        until = (TextView) getView().findViewById(R.id.until_date);
        go = (TextView) getView().findViewById(R.id.get_top_donors);
        progressCont = (RelativeLayout) getView().findViewById(R.id.progress_bar_cont);
        error = (TextView) getView().findViewById(R.id.error_text);
        myWebView =(WebView) getView().findViewById(R.id.webView);


        staffId =  getArguments().getInt("id");

        // The labels hold "From" and "To" only until a date is set; on first creation this fills
        // since with a week back and until with today.
        if (since.getText().toString().trim().equals("From"))
        {

            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            int fromYear = calendar.get(Calendar.YEAR);
            int fromMonth = calendar.get(Calendar.MONTH);
            // Seven is subtracted from the day-of-month field alone, and the result is handed to
            // CommonHelper.formatDate as is.
            int fromDay = calendar.get(Calendar.DAY_OF_MONTH) - 7;

            String dob = CommonHelper.formatDate(fromYear, fromMonth, fromDay);
            Log.d(TAG, "onActivityCreated: " + dob);
            since.setText(dob);
            sinceDate =  getDate(since.getText().toString() );
        }

        if (until.getText().toString().trim().equals("To"))
        {

            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            int fromYear = calendar.get(Calendar.YEAR);
            int fromMonth = calendar.get(Calendar.MONTH);
            int fromDay = calendar.get(Calendar.DAY_OF_MONTH);

            String dob = CommonHelper.formatDate(fromYear, fromMonth, fromDay);
            Log.d(TAG, "onActivityCreated: " + dob);
            until.setText(dob);
            untilDate =  getDate(until.getText().toString());
        }
        // The first load uses the default range set above.
        loadAttendance();

        // The button colour comes from the stored M_COLOR string, falling back to the
        // default_color resource; Color.parseColor throws on text it can't parse.
        go.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both labels are re-read here, so dates picked in the dialogs take effect only
                // when go is tapped.
                sinceDate = getDate(since.getText().toString() );
                untilDate =  getDate(until.getText().toString());
                Log.d(TAG, "onClick: " + sinceDate + " " + untilDate);
                loadAttendance();
            }
        });

        since.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFlag = 0;
                // With no date shown the dialog opens on today, otherwise on the label's date.
                // Both cases cap the choice at today.
                if (since.getText() == null || since.getText().toString().trim().equals("") || since.getText().equals("From")) {
                    Calendar calendar = Calendar.getInstance();
                    int fromYear = calendar.get(Calendar.YEAR);
                    int fromMonth = calendar.get(Calendar.MONTH);
                    int fromDay = calendar.get(Calendar.DAY_OF_MONTH);
                    Log.d(TAG,"dateOfBirth else");

                    Calendar toDate = Calendar.getInstance();

                    SinceShowDate(fromYear, fromMonth, fromDay, R.style.NumberPickerDateStyle,toDate);
                } else {
                    Date sinceTime = CommonHelper.getDateObject(since.getText().toString());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(sinceTime);
                    int fromYear = calendar.get(Calendar.YEAR);
                    int fromMonth = calendar.get(Calendar.MONTH);
                    int fromDay = calendar.get(Calendar.DAY_OF_MONTH);

                    Calendar toDate = Calendar.getInstance();

                    SinceShowDate(fromYear, fromMonth, fromDay, R.style.NumberPickerDateStyle,toDate);
                }
            }
        });

        until.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFlag = 1;
                // The until dialog is bounded below by the date in the since label and above by
                // today, opening on today or on the date already shown.
                if (until.getText() == null || until.getText().toString().trim().equals("") || until.getText().equals("To")) {
                    Calendar calendar = Calendar.getInstance();
                    int fromYear = calendar.get(Calendar.YEAR);
                    int fromMonth = calendar.get(Calendar.MONTH);
                    int fromDay = calendar.get(Calendar.DAY_OF_MONTH);

                    Calendar toDate = Calendar.getInstance();
                    toDate.setTime(CommonHelper.getDateObject(since.getText().toString()));
                    // Here calendar is today, so it serves as both the default date and the upper
                    // limit.
                    UntilShowDate(fromYear, fromMonth, fromDay,R.style.NumberPickerDateStyle,toDate, calendar);
                } else {
                    Date sinceTime = CommonHelper.getDateObject(until.getText().toString());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(sinceTime);
                    int fromYear = calendar.get(Calendar.YEAR);
                    int fromMonth = calendar.get(Calendar.MONTH);
                    int fromDay = calendar.get(Calendar.DAY_OF_MONTH);

                    Calendar fromDate = Calendar.getInstance();
                    fromDate.setTime(CommonHelper.getDateObject(since.getText().toString()));
                    Calendar toDate = Calendar.getInstance();

                    UntilShowDate(fromYear, fromMonth, fromDay,R.style.NumberPickerDateStyle,fromDate, toDate);
                }
            }
        });



    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener causes a RuntimeException as soon as the
        // fragment attaches.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards the address to the host only while attached, since onDetach clears mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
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
        return inflater.inflate(R.layout.fragment_fragment_attendance, container, false);
    }

    /**
     * Formats the picked date like the labels and writes it to since or until according to
     * setDateFlag; the report is not reloaded here.
     */
    @Override
    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

        String dob = CommonHelper.formatDate(selectedYear, selectedMonth, selectedDay);

        if (setDateFlag == 0)
            since.setText(dob);
        else
            until.setText(dob);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
