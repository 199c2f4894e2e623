/*
 * Shows the locally stored donation receipts for the signed-in member, lets the user filter and
 * open them, and emails a donation report for a chosen date range. On resume, setData() fills the
 * list from Database, and syncData() runs a chain of network sync steps whose last handler calls
 * setData() again to redraw the list. The export dialog, the two date pickers and onDateSet()
 * share the fromDate, toDate and email fields, and setDateFlag decides which date field a picked
 * date goes into. Search results come from the receipts list that setData() loaded.
 */
package com.jalrerex.noahmembers.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.EventSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ReceiptsAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Receipts;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class Donations extends AppCompatActivity implements ReceiptsAdapter.OnCallBack, DatePickerDialog.OnDateSetListener, com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener {

    /**
     * Log tag, built from the class's simple name so log lines from this screen can be filtered.
     */
    private static final String TAG = Donations.class
            .getSimpleName();
    /**
     * Holds user settings read here: theme colour "M_COLOR", language "lang", "MID" and "MEM_ID".
     */
    SharedPreferences sharedPreferences;
    /**
     * Holds the "IS_DEVELOPER" flag, which picks the base web URL in openDonationDetails().
     */
    SharedPreferences devSharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    LinearLayoutManager llm;
    private RecyclerView listsView;
    private ReceiptsAdapter adapter;
    Gson gson = new Gson();
    /**
     * Every receipt loaded by setData(); search() filters this list and never changes it.
     */
    List<Receipts> receipts = new ArrayList<Receipts>();
    /**
     * The receipts the adapter currently shows; with an empty query it is the same list object as
     * receipts, not a copy.
     */
    List<Receipts> selectedReceipts = new ArrayList<Receipts>();
    /**
     * Set to true only by the refresh menu item; while it is true, syncData() shows a cancelable
     * loading dialog.
     */
    boolean syncSelected = false;
    int fromNewEndPoint = 0;
    int ministryId = 0;
    /**
     * Adapter position saved in onPause() and scrolled back to in onResume(), so the list keeps
     * its place across pauses.
     */
    int lastFirstVisiblePosition;
    /**
     * Becomes 1 when syncData() first runs, so setData() only opens its own loading dialog before
     * any sync has started.
     */
    int firstTime = 0;
    /**
     * One loading dialog shared by syncData() and setData(); the sync handlers dismiss whichever
     * dialog it holds when a step completes.
     */
    MaterialDialog progress = null;
    Locale mylocale;
    String allOptions;
    RelativeLayout receiptsContainer, noDonations;
    private EditText fromDate, toDate;
    private EditText email;
    /**
     * Selects the target of onDateSet(): 0 writes the picked date into fromDate, 1 writes it into
     * toDate.
     */
    private int setDateFlag = 0;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Record of the signed-in member, loaded in onCreate(); the export dialog uses it to pre-fill
     * the email field.
     */
    Members members = null;

    /**
     * Converts density-independent pixels to pixels using the display density, e.g. 8dp at density
     * 2.0 gives 16px.
     */
    private float dpToPx(final float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    /**
     * Opens a dialog that asks for a date range and an email address, then sends them to
     * "member/donationExport" and reports the server's answer with a toast. When no network is
     * available it shows only a toast and opens no dialog.
     */
    private void exportDonationReport() {
        // Created once for each dialog opened, so pressing Export again overwrites the same three
        // keys rather than adding new ones.
        final JSONObject dataObj = new JSONObject();
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            final View dialogView = getLayoutInflater().inflate(R.layout.export_donation_report_dialog, null);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(Donations.this);
            builder.title("Export Donation Report");
            builder.customView(dialogView, true);
            builder.positiveText("Export");
            builder.negativeText("Cancel");
            // With autoDismiss off, the dialog stays open when validate() fails, so the user can
            // correct the inputs; it is closed by hand only after the request has been created.
            builder.autoDismiss(false);
            builder.negativeColor(getResources().getColor(android.R.color.black));
            builder.cancelable(false);
            // The Export button uses the stored theme colour, the same colour the toolbar and
            // status bar use.
            builder.positiveColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Binds the fields again from this dialog's view so that validate() and the
                    // values read below refer to these inputs.
                    email = (EditText) dialogView.findViewById(R.id.export_email);
                    fromDate = (EditText) dialogView.findViewById(R.id.from_date);
                    toDate = (EditText) dialogView.findViewById(R.id.to_date);
                    if (validate()) {
                        try {
                            // The displayed dates are converted with CommonHelper.getTimestamp
                            // before sending; the pickers further down parse that same output with
                            // the "yyyy-MM-dd" pattern.
                            String mFromDate = CommonHelper.getTimestamp(fromDate.getText().toString());
                            String mToDate = CommonHelper.getTimestamp(toDate.getText().toString());
                            dataObj.put("startDate", mFromDate);
                            dataObj.put("endDate", mToDate);
                            dataObj.put("emailId", email.getText().toString().trim());
                            Log.d(TAG, "RParams : " + gson.toJson(dataObj));

                            // The request is only enqueued, and the dialog only closed, when
                            // formSubmit returns a call object.
                            Call call = dbHelper.formSubmit(Donations.this, "member/donationExport", dataObj, "GET");
                            if (call != null) {
                                dialog.dismiss();
                                MaterialDialog.Builder progressBuilder = new MaterialDialog.Builder(Donations.this);
                                progressBuilder.title(getString(R.string.loading));
                                progressBuilder.content("Exporting Donation Report");
                                progressBuilder.progress(true, 0);
                                progressBuilder.progressIndeterminateStyle(true);
                                // A local progress dialog, separate from the shared progress
                                // field, so a running sync cannot dismiss the export's dialog and
                                // the export cannot dismiss the sync's.
                                final MaterialDialog progress = progressBuilder.show();
                                // OkHttp runs these callbacks off the main thread, so each toast
                                // and dismiss is posted with runOnUiThread.
                                call.enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        Log.d(TAG + ":GET", "ERRRRRORR");
                                        e.printStackTrace();
                                        Log.d(TAG + ":GET", call.toString());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // The body is read in full into a string before it is
                                        // closed, because string() consumes the stream and it
                                        // cannot be read again.
                                        String res = response.body().string();
                                        response.body().close();

                                        Log.d(TAG, res);
                                        try {

                                            JSONObject jobj = new JSONObject(res);
                                            // matches() compares against the whole status text, so
                                            // only a status of exactly "success" counts as
                                            // success; any other status shows the generic error
                                            // toast.
                                            if (jobj.getString("status").matches("success")) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progress.dismiss();
                                                        Toast.makeText(Donations.this, "Report sent successfully to your email.", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(Donations.this, "Some error has been occurred.", Toast.LENGTH_SHORT).show();
                                                        progress.dismiss();
                                                    }
                                                });
                                            }

                                        } catch (Exception e) {
                                            // Reached on malformed JSON or a missing "status" key,
                                            // and the user is told the server could not be
                                            // reached.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(Donations.this, "Could not reach to server. Please try again later.", Toast.LENGTH_SHORT).show();
                                                    progress.dismiss();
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

                }
            });
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            // Once the dialog is on screen, fills in default values and attaches the pickers to
            // both date fields.
            builder.showListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    email = (EditText) dialogView.findViewById(R.id.export_email);
                    fromDate = (EditText) dialogView.findViewById(R.id.from_date);
                    toDate = (EditText) dialogView.findViewById(R.id.to_date);
                    try {
                        // Pre-fills the email only when the member record has a non-empty address;
                        // a null address ends in the catch below and the field stays empty.
                        if (members != null && !members.getMemberEmail().equals("")) {
                            email.setText(members.getMemberEmail());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final TextInputLayout fromDateContainer = (TextInputLayout) dialogView.findViewById(R.id.from_date_container);
                    final TextInputLayout toDateContainer = (TextInputLayout) dialogView.findViewById(R.id.to_date_container);

                    // The default range runs from one month ago to today. Calendar.add clamps the
                    // day to the target month's length, so on 31 March the start becomes the last
                    // day of February.
                    Date currentTime = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentTime);
                    calendar.add(Calendar.MONTH, -1);
                    final int currentYear = calendar.get(Calendar.YEAR);
                    final int currentMonth = calendar.get(Calendar.MONTH);
                    final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                    fromDate.setText(CommonHelper.formatDate(currentYear, currentMonth, currentDay));

                    // The end date is today, read from a new Calendar so that the month shift
                    // above does not carry over.
                    currentTime = new Date();
                    calendar = Calendar.getInstance();
                    calendar.setTime(currentTime);
                    final int currentYear2 = calendar.get(Calendar.YEAR);
                    final int currentMonth2 = calendar.get(Calendar.MONTH);
                    final int currentDay2 = calendar.get(Calendar.DAY_OF_MONTH);
                    toDate.setText(CommonHelper.formatDate(currentYear2, currentMonth2, currentDay2));


                    // The start-date picker opens on the current start date, or on today if the
                    // field is empty. Its latest allowed date is the chosen end date, so the range
                    // cannot be reversed.
                    fromDateContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Set before the picker opens, so onDateSet() writes into fromDate.
                            setDateFlag = 0;
                            if (fromDate.getText() == null || fromDate.getText().toString().trim().equals("")) {
                                Calendar calendar = Calendar.getInstance();
                                Date earliestDate = null;
                                String sToDate = CommonHelper.getTimestamp(toDate.getText().toString());
                                // Parsing assumes getTimestamp returned "yyyy-MM-dd" text; on a
                                // ParseException the bound stays null.
                                SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    earliestDate = displayFormat.parse(sToDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Calendar earliestCal = Calendar.getInstance();
                                earliestCal.setTime(earliestDate);
                                // untilShowDate sets a maximum date, which here is the end date,
                                // despite the variable's name.
                                untilShowDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerDateStyle, earliestCal);
                            } else {
                                SimpleDateFormat displayFormat;
                                // The field's text is turned back into a Date so the picker opens
                                // on the date currently shown.
                                Date proposedDate = CommonHelper.getDateObject(fromDate.getText().toString());
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(proposedDate);
                                String sToDate = CommonHelper.getTimestamp(toDate.getText().toString());
                                Date earliestDate = null;
                                displayFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    earliestDate = displayFormat.parse(sToDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Calendar earliestCal = Calendar.getInstance();
                                earliestCal.setTime(earliestDate);
                                untilShowDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerDateStyle, earliestCal);
                            }
                        }
                    });
                    // Tapping the text field itself forwards to the container's handler, so both
                    // open the same picker.
                    fromDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fromDateContainer.performClick();
                        }
                    });

                    // The end-date picker mirrors the start-date one: it opens on the current end
                    // date or today, and its earliest allowed date is the chosen start date.
                    toDateContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set before the picker opens, so onDateSet() writes into toDate.
                            setDateFlag = 1;
                            if (toDate.getText() == null || toDate.getText().toString().trim().equals("")) {
                                Calendar calendar = Calendar.getInstance();
                                Date earliestDate = null;
                                String sFromDate = CommonHelper.getTimestamp(fromDate.getText().toString());
                                SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    earliestDate = displayFormat.parse(sFromDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Calendar earliestCal = Calendar.getInstance();
                                earliestCal.setTime(earliestDate);
                                // sinceShowDate sets a minimum date, so the end date cannot fall
                                // before the start date.
                                sinceShowDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerDateStyle, earliestCal);
                            } else {
                                SimpleDateFormat displayFormat;
                                Date proposedDate = CommonHelper.getDateObject(toDate.getText().toString());
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(proposedDate);

                                String sFromDate = CommonHelper.getTimestamp(fromDate.getText().toString());
                                Date earlisestDate = null;
                                displayFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    earlisestDate = displayFormat.parse(sFromDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Calendar earlisestCal = Calendar.getInstance();
                                earlisestCal.setTime(earlisestDate);
                                // Same lower bound as in the empty-field case; only the day the
                                // picker opens on differs.
                                sinceShowDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), R.style.NumberPickerDateStyle, earlisestCal);
                            }
                        }
                    });
                    toDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toDateContainer.performClick();
                        }
                    });

                }
            });
            MaterialDialog dialog = builder.build();
            dialog.show();

        } else {
            // Without a network no dialog is built, so nothing in the export flow runs.
            Toast.makeText(this, "No network", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the sync steps one after another: global options in the background, then the member,
     * then events, and finally a redraw through setData(). Each handler starts the next step when
     * it receives a message. The force value is passed to getMember: onResume() passes 0 and the
     * refresh menu passes 1.
     */
    private void syncData(final int force) {
        // Set before the network check, so even an offline attempt stops setData() from opening
        // its loading dialog later.
        firstTime = 1;
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            // The loading dialog is shown only for a sync the user asked for; automatic syncs on
            // resume run without it unless refresh was used earlier.
            if (syncSelected) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(
                        new ContextThemeWrapper(this, R.style.AppTheme));
                builder.title(getString(R.string.loading));
                builder.content(R.string.update_user_information);
                builder.progress(true, 0);
                builder.cancelable(true);
                builder.progressIndeterminateStyle(true);
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        progress.dismiss();
                    }
                });
                builder.negativeText(getString(R.string.dialog_option_cancel));
                builder.negativeColor(Color.RED);
                // Stored in the shared field so that optHandler and memberHandler can dismiss it.
                progress = builder.show();
            }
            // Both sync helpers are final so the anonymous handlers and the runnable below can use
            // them.
            final BackgroundProcessThread startSync = new BackgroundProcessThread(
                    this);
            final EventSync eventSync = new EventSync(this);
            // Last step: closes any loading dialog and reloads the list from Database on the main
            // thread.
            final Handler memberHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (progress != null)
                        progress.dismiss();
                    setData();
                }
            };
            // Second step: starts the event sync and passes on memberHandler as the next step.
            final Handler eventHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    eventSync.getEvent(memberHandler);
                }
            };
            // First callback: closes the dialog, then starts the member sync with the caller's
            // force value and passes on eventHandler as the next step.
            final Handler optHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (progress != null)
                        progress.dismiss();
                    startSync.getMember(eventHandler, force);
                }
            };

            // The first request is started off the main thread; exceptions thrown while starting
            // it are only logged, so the chain then stops with the dialog still open.
            Runnable bpReceipt = new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "" + "STEP 3");
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> "
                                + "");
                        Log.d(TAG + ":GO", "STEP 4");
                        startSync.getGlobalOptions(optHandler);
                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            };
            // AsyncTask.execute runs the runnable on AsyncTask's shared serial executor.
            AsyncTask.execute(bpReceipt);
        } else {
            // Offline case: closes any open loading dialog and asks the user to check the
            // connection.
            if (progress != null)
                progress.dismiss();
            Toast.makeText(this, getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * On a rotation, applies the stored "lang" setting again, since a configuration change can
     * otherwise leave the default locale in place. Only landscape and portrait are handled; any
     * other orientation value leaves the locale as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The stored language value picks a locale code: hi and mr need an exact match, te and ml
        // only need the value to contain the text, and anything else falls back to en.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            String lang = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming inLand::" + lang);
            if (lang.equals("\u0939\u093f\u0902\u0926\u0940")) {
                mylocale = new Locale("hi");
            } else if (lang.equals("\u092e\u0930\u093e\u0920\u0940")) {
                mylocale = new Locale("mr");
            } else if (lang.contains("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41")) {
                mylocale = new Locale("te");
            } else if (lang.contains("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02")) {
                mylocale = new Locale("ml");
            } else {
                mylocale = new Locale("en");
            }
            // Changes the JVM default locale as well as the resources, so locale-dependent
            // formatting elsewhere in the process follows it.
            Locale.setDefault(mylocale);
            Configuration config = this.getResources()
                    .getConfiguration();
            config.locale = mylocale;
            DisplayMetrics metrics = this.getResources()
                    .getDisplayMetrics();
            // Pushes the new locale into the activity's resources so that strings loaded
            // afterwards come from the matching language folder.
            getResources().updateConfiguration(config, metrics);
            // Telugu and Malayalam apply the locale to the activity's resources again instead of the base context's
            Resources targetResources = (lang.contains("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41")
                    || lang.contains("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02"))
                    ? getResources() : getBaseContext().getResources();
            targetResources.updateConfiguration(config, targetResources.getDisplayMetrics());
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            String lang = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming in por::" + lang);
            if (lang.equals("\u0939\u093f\u0902\u0926\u0940")) {
                mylocale = new Locale("hi");
            } else if (lang.equals("\u092e\u0930\u093e\u0920\u0940")) {
                mylocale = new Locale("mr");
            } else if (lang.contains("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41")) {
                mylocale = new Locale("te");
            } else if (lang.contains("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02")) {
                mylocale = new Locale("ml");
            } else {
                mylocale = new Locale("en");
            }
            Locale.setDefault(mylocale);
            Configuration config = this.getResources()
                    .getConfiguration();
            config.locale = mylocale;
            DisplayMetrics metrics = this.getResources()
                    .getDisplayMetrics();
            getResources().updateConfiguration(config, metrics);
            // Telugu and Malayalam apply the locale to the activity's resources again instead of the base context's
            Resources targetResources = (lang.contains("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41")
                    || lang.contains("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02"))
                    ? getResources() : getBaseContext().getResources();
            targetResources.updateConfiguration(config, targetResources.getDisplayMetrics());
        }
    }

    /**
     * Sets up the toolbar and status bar colours, the list and the add button, and loads the
     * member record. It does not load receipts; onResume() runs next and fills the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donations);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_donation));

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Ministry id from settings, defaulting to 0 when none is stored.
        ministryId = sharedPreferences.getInt("MID", 0);
        // "M_COLOR" must be a colour string that Color.parseColor accepts; the string resource
        // default_color is used when none is stored.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences
                .getString("M_COLOR", getString(R.string.default_color))));
        // Status-bar colouring is wrapped in try, so a failure here is only logged and does not
        // stop setup.
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from Lollipop on; earlier versions keep the system
            // colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences
                        .getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        listsView = (RecyclerView) findViewById(R.id.donations_list);
        noDonations  = findViewById(R.id.no_donations);
        receiptsContainer  = findViewById(R.id.receipts_container);

        // The list starts visible and the empty view hidden until setData() decides which one to
        // show.
        noDonations.setVisibility(View.GONE);
        receiptsContainer.setVisibility(View.VISIBLE);
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);
        // Database is initiated here, before the member lookup below and before setData() queries
        // it.
        Database.initiate(this);
        // Looks up the member by the stored "MEM_ID", which defaults to 0.
        members = Database.getMembersData(sharedPreferences.getInt("MEM_ID", 0));

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The add button opens WebAddDonation; the list is reloaded when this screen resumes.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        Donations.this,
                        WebAddDonation.class);
                startActivity(intent);
            }
        });

        fab.setBackgroundTintList(ColorStateList
               .valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
    }

    /**
     * Adds the refresh and export items handled in onOptionsItemSelected().
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.donations_menu, menu);
        return true;
    }

    /**
     * Required by the platform DatePickerDialog listener; the pickers built here report through
     * the spinner-library overload below.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

    }

    /**
     * Receives the date picked in any spinner dialog built in this class and formats it with the
     * same CommonHelper.formatDate used for the defaults.
     */
    @Override
    public void onDateSet(com.tsongkha.spinnerdatepicker.DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        String date = CommonHelper.formatDate(year, monthOfYear, dayOfMonth);
        // Any flag value other than 1 goes to fromDate.
        if (setDateFlag == 1) {
            toDate.setText(date);
        } else {
            fromDate.setText(date);

        }
    }

    /**
     * Refresh forces a visible sync, home goes back, and export opens the report dialog; every
     * case still reaches the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        int id = item.getItemId();
        // syncSelected is set first so that syncData() shows its loading dialog.
        if (id == R.id.action_refresh) {
            syncSelected = true;
            syncData(1);
        } else if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_export_donation_report) {
            exportDonationReport();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the scroll position for onResume().
     */
    @Override
    public void onPause() {
        super.onPause();
        // The first completely visible item is stored; if no item is fully visible, the value is
        // RecyclerView.NO_POSITION.
        lastFirstVisiblePosition = ((LinearLayoutManager) listsView
                .getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    /**
     * Shows the stored receipts at once, puts the scroll position back, then starts a background
     * sync without force.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // setData() runs before scrolling, so the adapter already holds the items the saved
        // position refers to.
        setData();
        ((LinearLayoutManager) listsView.getLayoutManager())
                .scrollToPosition(lastFirstVisiblePosition);
        // Passes 0, the non-forced mode; the refresh menu passes 1.
        syncData(0);
        fromNewEndPoint = 0;
    }

    /**
     * Builds a signed receipt URL and opens it in ReceiptDetails, together with the receipt id.
     */
    @Override
    public void openDonationDetails(int receiptId, int memberId) {
        // The hash input joins receiptId, memberId and a fixed string as text; e.g. receipt 12 and
        // member 34 give "1234" followed by that string.
        String hash = CommonHelper.md5(receiptId + "" + memberId + "SALT_PLACEHOLDER");
        // Only the last five characters of the digest go into the URL.
        hash = hash.substring(hash.length() - 5);
        // Developer mode, IS_DEVELOPER equal to 1, switches to the local base URL; the path is
        // "r/" + receiptId + "/" + memberId + "/" + hash, e.g. "r/12/34/" plus the five
        // characters.
        String receiptUrl = getString(devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1 ? R.string.appWebUrlLocal : R.string.appWebUrl)+"r/"+receiptId+"/"+memberId+"/"+hash;
        Log.d(TAG, "openDonationDetails: URL " + receiptUrl);
        Intent intent = new Intent(this, ReceiptDetails.class);
        intent.putExtra("receiptId", receiptId);
        intent.putExtra("url", receiptUrl);
        startActivity(intent);
    }

    /**
     * Filters receipts by a case-insensitive substring of the member name joined with the member
     * number, and pushes the result to the adapter.
     */
    public void search(String search) {
        selectedReceipts = new ArrayList<>();
        // A blank or whitespace-only query shows every receipt rather than none.
        if (!search.trim().equals("")) {
            if(receipts != null && receipts.size()>0) {
                for (int i = 0; i < receipts.size(); i++) {

                    // Joining name and number lets a query such as "smith 10" match across both
                    // parts.
                    String nameField = receipts.get(i).getMemberName() + " " + receipts.get(i).getMemberNumber();
                    String numberField = receipts.get(i).getMemberNumber();

                    // Receipt text is lower-cased with the English locale, while the query uses
                    // the default locale, which onConfigurationChanged() may have changed.
                    if (nameField.toLowerCase(Locale.ENGLISH).contains(
                            search.toLowerCase()) ||
                            numberField.toLowerCase(Locale.ENGLISH).contains(
                                    search.toLowerCase())) {
                        selectedReceipts.add(receipts.get(i));
                    }
                }
            }
        } else {
            // The full list is shared, not copied, so the adapter then holds the same list object
            // as receipts.
            if(receipts != null)
                selectedReceipts = receipts;
        }
        // The adapter is created once; later calls update its data and attach it to the list
        // again.
        if (adapter == null) {
            Log.d(TAG, gson.toJson(selectedReceipts));
            adapter = new ReceiptsAdapter(this, selectedReceipts);
            listsView.setAdapter(adapter);
        } else {
            adapter.update(selectedReceipts);
            listsView.setAdapter(adapter);
        }


    }

    /**
     * Reloads receipts from Database, switches between the list and the empty view, and shows
     * everything through search(""). Both onResume() and the last sync handler call it.
     */
    public void setData() {
        receipts = new ArrayList<>();
        receipts = Database.getReceipts();
        try {
            Log.d(TAG + ":FAILING", "SIZE -> " + receipts.size());
        }catch (Exception e){
            e.printStackTrace();
        }
        // With no receipts before any sync, a loading dialog appears; syncData() closes it when
        // its handlers run.
        if (receipts.size() == 0 && firstTime != 1) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(
                    new ContextThemeWrapper(this, R.style.AppTheme));
            builder.title(getString(R.string.loading));
            builder.content(R.string.update_user_information);
            builder.progress(true, 0);
            builder.cancelable(true);
            builder.progressIndeterminateStyle(true);
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                    progress.dismiss();
                }
            });
            builder.negativeText(getString(R.string.dialog_option_cancel));
            builder.negativeColor(Color.RED);
            progress = builder.show();
        }

        // Exactly one of the two containers is visible: the empty view when there are no receipts,
        // the list otherwise.
        if(receipts == null || receipts.size()==0){
            noDonations.setVisibility(View.VISIBLE);
            receiptsContainer.setVisibility(View.GONE);
        } else {
            noDonations.setVisibility(View.GONE);
            receiptsContainer.setVisibility(View.VISIBLE);
        }
        // An empty query shows the whole list; a filter already typed in is not applied again
        // here.
        search("");
    }

    /**
     * Opens a spinner date picker on the given date with no bounds; the month is zero-based, as
     * Calendar.MONTH returns it.
     */
    void showDate(int year, int monthOfYear, int dayOfMonth, int spinnerTheme) {
        com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder datePickerBuilder = new com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder()
                .context((Context) this)
                .callback((com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener) this)
                .spinnerTheme(spinnerTheme)
                .defaultDate(year, monthOfYear, dayOfMonth);
        datePickerBuilder.build().show();
    }

    /**
     * Same picker, but it refuses dates before sinceDate; used for the end date.
     */
    void sinceShowDate(int year, int monthOfYear, int dayOfMonth, int spinnerTheme, Calendar sinceDate) {
        com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder datePickerBuilder = new com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder()
                .context((Context) this)
                .callback((com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener) this)
                .spinnerTheme(spinnerTheme)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .minDate(sinceDate.get(Calendar.YEAR), sinceDate.get(Calendar.MONTH), sinceDate.get(Calendar.DAY_OF_MONTH));
        datePickerBuilder.build().show();
    }

    /**
     * Same picker, but it refuses dates after untilDate; used for the start date.
     */
    void untilShowDate(int year, int monthOfYear, int dayOfMonth, int spinnerTheme, Calendar untilDate) {
        com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder datePickerBuilder = new com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder()
                .context((Context) this)
                .callback((com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener) this)
                .spinnerTheme(spinnerTheme)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .maxDate(untilDate.get(Calendar.YEAR), untilDate.get(Calendar.MONTH), untilDate.get(Calendar.DAY_OF_MONTH));
        datePickerBuilder.build().show();
    }

     /**
      * Checks the export inputs in a fixed order and shows a toast only for the first problem
      * found.
      */
     private boolean validate() {
         String message = "";
         // Checks run in order: start date, end date, email present, email format. With the start
         // date filled but the end date empty, only "Please select To Date" appears.
         if (fromDate.getText().toString().trim().equals("")) {
             message = "Please select From Date";
         } else if (toDate.getText().toString().trim().equals("")) {
             message = "Please select To Date";
         } else if (email.getText().toString().trim().equals("")) {
             message = "Please enter Email";
         } else if (!CommonHelper.isValidEmail(email
                 .getText().toString().trim())) {
             message = "Please enter valid Email";
         } else return true;
         Toast.makeText(Donations.this, message,
                 Toast.LENGTH_SHORT).show();
         return false;
     }
}
