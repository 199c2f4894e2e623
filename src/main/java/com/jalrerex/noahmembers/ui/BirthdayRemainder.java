/*
 * Shows a web page of birthday reminders for the stored member id, for a from/to date range the
 * user picks. onCreate hooks the two date labels to a spinner date picker. setDateFlag records
 * which label opened the picker, so onDateSet writes the chosen date back to that label. The go
 * button builds a URL from the preferences and both dates, then loads it in a WebView, where
 * mailto and tel links are handed to other apps. onCreate fills both labels with today's date and
 * clicks go, so today's reminders load at once. onConfigurationChanged re-applies the locale from
 * the "lang" preference when orientation changes.
 */
package com.jalrerex.noahmembers.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BirthdayRemainder extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * The chosen dates live only as label text; go and the date picker both read them back from
     * these views.
     */
    TextView since, until, go;
    Locale mylocale;
    /**
     * Query values rebuilt on each go click; in the Hindi path a blank or unparsable label leaves
     * the previous value, which starts as "".
     */
    String sinceDate = "", untilDate = "";
    /**
     * 0 means the since label opened the picker and any other value means until; onDateSet reads
     * it to choose the label.
     */
    int setDateFlag = 0;

    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    /**
     * Assigned in onCreate; onConfigurationChanged reads sharedPreferences, so it relies on
     * onCreate having run first.
     */
    SharedPreferences sharedPreferences, devSharedPreferences;

    private static final String TAG = BirthdayRemainder.class.getSimpleName();

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Telugu and Malayalam update the activity resources, the others the base context's
        boolean updateBaseResources = true;
        // Only landscape and portrait re-apply the locale; any other orientation value leaves
        // resources as they are.
        switch (config.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // Hindi and Marathi must match the stored value exactly, while Telugu and
                // Malayalam only need to appear in it; an empty or unknown value falls to English.
                String language = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming inLand::" + language);
                if (language.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                }else if (language.equals("मराठी")) {
                    mylocale = new Locale("mr");
                }  else if (language.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                    updateBaseResources = false;
                }  else if (language.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                    updateBaseResources = false;
                } else {
                    mylocale = new Locale("en");
                }
                // Changes the process-wide default, so SimpleDateFormat instances created later
                // without a locale, as in the go handler, follow it.
                Locale.setDefault(mylocale);
                Resources resources = getResources();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = mylocale;
                resources.updateConfiguration(configuration, metrics);
                // With updateBaseResources true the same configuration is pushed to the base
                // context's resources; otherwise it is applied to the activity resources a second
                // time.
                Resources target = updateBaseResources ? getBaseContext().getResources() : getResources();
                target.updateConfiguration(configuration,
                        target.getDisplayMetrics());
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // Repeats the landscape mapping; a language added to one branch must be added to
                // the other.
                String language1 = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming in por::" + language1);
                if (language1.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (language1.equals("मराठी")) {
                    mylocale = new Locale("mr");
                } else if (language1.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                    updateBaseResources = false;
                } else if (language1.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                    updateBaseResources = false;
                } else {
                    mylocale = new Locale("en");
                }

                Locale.setDefault(mylocale);
                Resources resources1 = getResources();
                DisplayMetrics metrics1 = resources1.getDisplayMetrics();
                Configuration configuration1 = resources1.getConfiguration();
                configuration1.locale = mylocale;
                resources1.updateConfiguration(configuration1, metrics1);

                Resources target1 = updateBaseResources ? getBaseContext().getResources() : getResources();
                target1.updateConfiguration(configuration1,
                        target1.getDisplayMetrics());

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_remainder);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both preference files must be opened before any use below and before any configuration
        // change arrives.
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);
        setTitle(getString(R.string.title_activity_birthday_rem));
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences
                .getString("M_COLOR", getString(R.string.default_color))));

        // Window tweaks are best effort; any exception is printed and the screen still opens.
        try {
            Window window = this.getWindow();
            // The status bar color set below only shows once system bar backgrounds are drawn and
            // the translucent flag is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                window.setStatusBarColor(Color.parseColor(sharedPreferences
                        .getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read once here and captured by the go handler, so a later change to "lang" is not seen
        // until the activity is created again.
        final String language = sharedPreferences.getString("lang", "");

        since = findViewById(R.id.since_date);
        until = findViewById(R.id.until_date);
        go = findViewById(R.id.get_birthdays);
        go.setBackgroundColor(Color.parseColor(sharedPreferences
                .getString("M_COLOR", getString(R.string.default_color))));

        since.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the since label as the target before the picker opens.
                setDateFlag = 0;
                // A label holding a date opens the picker on that date; a blank label or the
                // "From" placeholder opens it on today.
                if (since.getText() != null &&
                        !since.getText().toString().trim().equals("") &&
                        !since.getText().equals("From")) {
                    String f_date = since.getText().toString();
                    Date date = CommonHelper.getDateObject(f_date);
                    // Month is 0-based from Calendar and is passed to showDate unchanged.
                    Calendar c = Calendar.getInstance(Locale.ENGLISH);
                    c.setTime(date);
                    showDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                            c.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerDateStyle);
                } else {
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    showDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerDateStyle);
                }
            }
        });
        until.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the since label, but marks until as the target.
                setDateFlag = 1;
                if (until.getText() != null &&
                        !until.getText().toString().trim().equals("") &&
                        !until.getText().equals("To")) {
                    String t_date = until.getText().toString();
                    Date date = CommonHelper.getDateObject(t_date);
                    Calendar c = Calendar.getInstance(Locale.ENGLISH);
                    c.setTime(date);
                    showDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                            c.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerDateStyle);
                } else {
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    showDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerDateStyle);
                }
            }
        });

        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JavaScript is enabled before the first load so the page's scripts run.
                WebView webView = (WebView) findViewById(R.id.webView);
                webView.getSettings().setJavaScriptEnabled(true);
                String url = "";
                // IS_DEVELOPER equal to 1 picks the local base URL. MID defaults to 0, so with MID
                // 42 the path becomes base + "reminder/42/0".
                if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
                    url = getString(R.string.appWebUrlLocal) + "reminder/"
                            + sharedPreferences.getInt("MID", 0) + "/0";
                } else {
                    url = getString(R.string.appWebUrl) + "reminder/"
                            + sharedPreferences.getInt("MID", 0) + "/0";
                }
                Log.d(TAG, "url" + url);
                // For Hindi the labels are parsed as dd/MM/yyyy and rewritten as yyyy-M-dd, so day
                // 5 of month 3 in year Y becomes "Y-3-05". Each label has its own try, so a bad
                // since text does not stop the until parse.
                if (language.equals("हिंदी")) {
                    try {
                        SimpleDateFormat disp = new SimpleDateFormat("dd/MM/yyyy");
                        if (!since.getText().toString().equals("")) {
                            Date d = disp.parse(since.getText().toString());
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
                            sinceDate = format.format(d);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        SimpleDateFormat disp = new SimpleDateFormat("dd/MM/yyyy");
                        if (!until.getText().toString().equals("")) {
                            Date d = disp.parse(until.getText().toString());
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
                            untilDate = format.format(d);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // For other languages CommonHelper.getTimestamp turns each label's text into
                    // the query value.
                    sinceDate = (CommonHelper.getTimestamp(since.getText().toString()));
                    untilDate = (CommonHelper.getTimestamp(until.getText().toString()));
                }
                // Produces, for example, base + "reminder/42/0?from=A&to=B", with A and B the
                // converted dates.
                url = url + "?from=" + sinceDate + "&to=" + untilDate;
                Log.d(TAG , "url==>"+url);
                webView.loadUrl(url);
                webView.setVisibility(View.VISIBLE);
                // A new client is installed on every click, replacing the earlier one.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {

                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        // Every URL returns true, so the WebView never navigates on its own.
                        // mailto goes to an email app, tel to the dialer, and all other links are
                        // loaded in this WebView.
                        if (url.startsWith("mailto:")) {
                            MailTo mailTo = MailTo.parse(url);
                            Intent emailIntent = newEmailIntent(
                                    mailTo.getTo(),
                                    mailTo.getSubject(),
                                    mailTo.getBody(),
                                    mailTo.getCc());
                            try {
                                startActivity(emailIntent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Reloads the current page after handing the link off; a missing email
                            // app is only logged.
                            webView.reload();

                        } else if (url.startsWith("tel:")) {
                            Intent callIntent = new Intent(
                                    Intent.ACTION_DIAL, Uri.parse(url));
                            try {
                                startActivity(callIntent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Same as mailto: a missing dialer is only logged, then the page
                            // reloads.
                            webView.reload();
                        } else {
                            webView.loadUrl(url);
                        }
                        return true;
                    }

                });
            }
        });

        // Both labels start as today. Year, 0-based month and day go to formatDate the same way
        // onDateSet passes the picker's values.
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String formattedDate = CommonHelper.formatDate(year, month, day);
        since.setText(formattedDate);

        Date until_date = new Date();
        Calendar until_dateC = Calendar.getInstance();
        until_dateC.setTime(until_date);
        int until_year = until_dateC.get(Calendar.YEAR);
        int until_month = until_dateC.get(Calendar.MONTH);
        int until_day = until_dateC.get(Calendar.DAY_OF_MONTH);
        String untilFormattedDate = CommonHelper.formatDate(until_year, until_month, until_day);
        until.setText(untilFormattedDate);

        // Runs the go handler once, so today's reminders load at once; it must come after the
        // labels are filled and the listeners attached.
        go.performClick();
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Writes to since when setDateFlag is 0 and to until otherwise, using the same formatDate
        // as onCreate.
        String formattedDate = CommonHelper.formatDate(year, month, dayOfMonth);
        if (setDateFlag == 0)
            since.setText(formattedDate);
        else
            until.setText(formattedDate);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow acts like the back button; the event still goes on to the
        // superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds an ACTION_SEND intent typed message/rfc822. The single recipient and the cc are each
     * wrapped in a one-element array, and a null cc leaves the CC extra null.
     */
    private Intent newEmailIntent(String to, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * The dialog uses this activity as both context and listener, so the chosen date comes back
     * through onDateSet. monthOfYear is the 0-based Calendar month given by both click handlers.
     */
    void showDate(int year, int monthOfYear, int dayOfMonth, int spinnerTheme) {
        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
        builder.context((Context) this);
        builder.callback((DatePickerDialog.OnDateSetListener) this);
        builder.spinnerTheme(spinnerTheme);
        builder.defaultDate(year, monthOfYear, dayOfMonth);
        builder.build().show();
    }
}
