/*
 * Shows the member's prayer requests from the local Database in a RecyclerView and refreshes them
 * from the server on every resume. onResume calls setData to show what is cached, then syncData
 * runs PrayersRequestSync.getPrayerRequest on a background thread and hands it a main-looper
 * Handler: a message whose what is 200 reloads the list from the Database, and any other message
 * shows the empty view. The progress field is shared by setData, that Handler and the background
 * runnable. onPause saves the scroll position so it can be restored after the adapter is replaced.
 * Row taps come back through openPrayerContent.
 */
package com.jalrerex.noahmembers.ui;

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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.BackgroundCrons.PrayersRequestSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.PrayerRequestAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.PrayerRequestModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PrayerRequest extends AppCompatActivity implements PrayerRequestAdapter.OnCallBack {
    /**
     * Stays null until setData first finds an empty cache and shows the loading dialog, which is
     * why every dismiss checks for null.
     */
    MaterialDialog progress = null;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    List<PrayerRequestModel> prayerRequests = new ArrayList<PrayerRequestModel>();
    PrayerRequestAdapter prayerRequestAdapter;
    LinearLayoutManager llm;
    RelativeLayout emptyPrayerView, listsContainer;
    Locale mylocale;
    TextView emptyMessage;
    private RecyclerView listsView;
    private static final String TAG = PrayerRequest.class.getSimpleName();

    /**
     * Fallback scroll target, used only when index1 is -1. It is 0 until onPause first runs.
     */
    private int lastFirstVisiblePosition;
    /**
     * Both start at -1, meaning no position has been saved yet. onPause fills them in, and
     * onResume and the sync handler read them.
     */
    private int index1 = -1;
    private int top1 = -1;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String lang;
        // Reruns the language choice on rotation. Hindi and Marathi need an exact match on the
        // saved "lang" value, Telugu and Malayalam only need to be contained in it, and anything
        // else, including a missing or empty value, gives English.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lang = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming inLand::" + lang);
            if (lang.equals("हिंदी")) {
                mylocale = new Locale("hi");
            } else if (lang.equals("मराठी")) {
                mylocale = new Locale("mr");
            } else if (lang.contains("తెలుగు")) {
                mylocale = new Locale("te");
            } else if (lang.contains("മലയാളം")) {
                mylocale = new Locale("ml");
            } else {
                mylocale = new Locale("en");
            }
            Locale.setDefault(mylocale);
            Configuration config = getResources().getConfiguration();
            config.locale = mylocale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            // Telugu and Malayalam update the activity's resources again, the other languages the base context's
            Resources resources = (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml"))
                    ? getResources() : getBaseContext().getResources();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            lang = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming in por::" + lang);
            if (lang.equals("हिंदी")) {
                mylocale = new Locale("hi");
            } else if (lang.equals("मराठी")) {
                mylocale = new Locale("mr");

            } else if (lang.contains("తెలుగు")) {
                mylocale = new Locale("te");
            } else if (lang.contains("മലയാളം")) {
                mylocale = new Locale("ml");
            } else {
                mylocale = new Locale("en");
            }

            Locale.setDefault(mylocale);
            Configuration config = getResources().getConfiguration();
            config.locale = mylocale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Resources resources = (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml"))
                    ? getResources() : getBaseContext().getResources();
            resources.updateConfiguration(config, resources.getDisplayMetrics());

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_request);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_prayer_request));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must be assigned before the colour calls below, and before onConfigurationChanged reads
        // "lang". M_COLOR holds a colour string for Color.parseColor, and default_color is used
        // when it is absent.
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window win = getWindow();
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                win.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        listsContainer = (RelativeLayout) findViewById(R.id.list_container);
        emptyPrayerView = (RelativeLayout) findViewById(R.id.empty_prayer_view);
        emptyMessage = (TextView) findViewById(R.id.empty_message);
        listsView = (RecyclerView) findViewById(R.id.prayer_request_list);
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);
        // Runs here because onCreate always comes before onResume, whose setData and sync read the
        // Database.
        Database.initiate(this);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PrayerRequest.this, AddPrayerRequest.class);
                startActivity(intent);
            }
        });
        // The placeholder stays up until setData finds at least one row. setData never calls
        // setEmpty itself.
        setEmpty("Loading your Prayer Requests...");
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With no rows this is RecyclerView.NO_POSITION (-1), so the next restore falls back to
        // lastFirstVisiblePosition.
        index1 = llm.findFirstVisibleItemPosition();
        View startView = listsView.getChildAt(0);
        // Pixel offset of the first row from the list's top padding. For example, a row whose top
        // is at -22 with 8 px of padding gives -30, and scrollToPositionWithOffset(index1, -30)
        // shows that row cut off by the same amount.
        top1 = (startView == null) ? 0 : (startView.getTop() - listsView.getPaddingTop());
        lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setData runs first so an adapter is in place before the scroll restore. syncData then
        // refreshes in the background.
        setData();
        syncData();
        if (index1 != -1) {
            llm.scrollToPositionWithOffset(index1, top1);
        } else {
            ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
        }
    }

    /**
     * Replaces the list with the Database contents. An empty result opens a cancelable
     * indeterminate dialog and leaves the view as it was. A non-empty result builds a new adapter,
     * which resets the scroll, so the callers restore the position afterwards.
     */
    private void setData() {
        prayerRequests = Database.getPrayerRequests();
        if (prayerRequests.size() == 0) {
            MaterialDialog.Builder d = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            d.title(getString(R.string.loading));
            d.content(R.string.loading_prayer_request);
            d.progress(true, 0);
            d.cancelable(true);
            d.progressIndeterminateStyle(true);
            d.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Dismisses through the field, which holds this dialog once show() returns.
                    progress.dismiss();
                }
            });
            d.negativeText(getString(R.string.dialog_option_cancel));
            d.negativeColor(Color.RED);
            progress = d.show();
        }
        if (prayerRequests.size() > 0) {
            emptyPrayerView.setVisibility(View.GONE);
            listsContainer.setVisibility(View.VISIBLE);
            prayerRequestAdapter = new PrayerRequestAdapter(this, prayerRequests);
            listsView.setAdapter(prayerRequestAdapter);
        }
    }

    /**
     * The list container and the empty view are toggled as a pair, so only one of them is visible.
     */
    private void setEmpty(String message) {
        listsContainer.setVisibility(View.GONE);
        emptyPrayerView.setVisibility(View.VISIBLE);
        emptyMessage.setText(message);
    }

    private void syncData() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        // Offline, there is no sync: any loading dialog is closed and the empty view explains why.
        if (networkConnectivity.isNetworkAvailable()) {
            final PrayersRequestSync startSync = new PrayersRequestSync(this);
            // Bound to the main looper, so handleMessage can touch views even though the sync runs
            // on a background thread.
            Handler prayerHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Closed before the status is checked, so it goes away on success and failure
                    // alike.
                    if (progress != null) {
                        progress.dismiss();
                    }
                    // 200 is treated as a successful sync that has written new rows to the
                    // Database.
                    if (msg.what == 200) {
                        setData();
                        // Still empty after the sync, so the empty view switches to the prompt to
                        // add a request.
                        if (prayerRequests.size() == 0) {
                            if (progress != null) {
                                progress.dismiss();
                            }
                            setEmpty(getString(R.string.message_click_the_plus_button_to_add_a_new_Prayer_Request));
                        }
                        // setData has just set a new adapter, so the scroll position saved in
                        // onPause is applied again.
                        if (index1 != -1) {
                            llm.scrollToPositionWithOffset(index1, top1);
                        } else {
                            ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
                        }
                    } else {
                        setEmpty(getString(R.string.message_click_the_plus_button_to_add_a_new_Prayer_Request));

                    }
                }
            };
            // AsyncTask.execute runs the runnable on AsyncTask's shared serial executor, off the
            // UI thread.
            AsyncTask.execute(new Runnable() {
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        // The Handler is passed so the sync can report its status back to the main
                        // thread.
                        startSync.getPrayerRequest(prayerHandler, 1);
                    } catch (Exception e) {
                        if (progress != null) {
                            progress.dismiss();
                        }
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (progress != null) {
                progress.dismiss();
            }
            Toast.makeText(this, "Please Check Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
            setEmpty("No Internet Connection");
        }
    }

    /**
     * Called by PrayerRequestAdapter for a tapped row. PrayerRequestDetails must read the same
     * keys, and isOneToOne travels under "type".
     */
    @Override
    public void openPrayerContent(int prayerId, int closed, int isApproved, int isOneToOne) {
        Intent intent = new Intent(this, PrayerRequestDetails.class);
        intent.putExtra("id", prayerId);
        intent.putExtra("closed", closed);
        intent.putExtra("isApproved", isApproved);
        intent.putExtra("type", isOneToOne);
        startActivity(intent);
    }
}
