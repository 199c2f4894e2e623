/*
 * Shows the details of one Bible-school plan loaded from the server. onCreate reads the plan id
 * and an optional start date from the launching Intent, colors the toolbar and status bar from the
 * stored theme color, binds the views with the start button hidden, and then calls getData.
 * getData shows a loading dialog and sends a GET through ZDBHelper. The OkHttp callback parses the
 * JSON off the UI thread into the shared planDetails and memberCount fields, then posts to the UI
 * thread to dismiss the dialog and call setData, which fills the views and lets a tap open
 * BibleStudyCalendar for the same plan.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BibleSchool;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BibleSchoolPlanDetails extends AppCompatActivity {
    ImageView bibleSchoolPlanImage;
    TextView planName, description, memberCountInfo, stepsCount, planStartLabel;
    RelativeLayout planStart;
    /**
     * A new dialog is built on each getData call, and every outcome path dismisses it inside a try
     * block.
     */
    MaterialDialog progress = null;
    /**
     * Written on the OkHttp callback thread and read in setData only after runOnUiThread has
     * posted the work to the main thread.
     */
    BibleSchool planDetails = new BibleSchool();
    /**
     * bibleSchoolPlanId stays 0 when the launching Intent has no "id" extra.
     */
    private int memberId = 0, bibleSchoolPlanId = 0;
    ZDBHelper dbHelper = new ZDBHelper();
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Stays 0 when the response omits memberCount or sends it as null, so the screen then shows
     * "100+".
     */
    int memberCount = 0;
    /**
     * An empty value means the plan has not been started; any other value switches the button
     * label to "Continue Plan".
     */
    private String planStartDate = "";
    Gson gson = new Gson();
    private static final String TAG = BibleSchoolPlanDetails.class.getSimpleName();

    /**
     * Does nothing but show the dialog and queue the request; views are filled later by setData
     * from the response callback.
     */
    private void getData() {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.content(getString(R.string.loading));
        // progress(true, 0) makes the dialog an indeterminate spinner rather than a bar.
        dialogBuilder.progress(true, 0);
        // Cancelling the dialog only hides it; the queued call still runs and can still call
        // setData.
        dialogBuilder.cancelable(true);
        progress = dialogBuilder.build();
        NetworkConnectivity nC = new NetworkConnectivity(BibleSchoolPlanDetails.this);
        // When offline, the dialog was never shown, so dismissing it is a no-op and only the toast
        // is seen.
        if (nC.isNetworkAvailable()) {
            progress.show();
            JSONObject params = new JSONObject();
            try {
                // The plan id is appended to the path, so id 7 requests
                // "member/bibleSchool/info/7" with empty params.
                Call call = dbHelper.formSubmit(
                        BibleSchoolPlanDetails.this, "member/bibleSchool/info/" + bibleSchoolPlanId, params,
                        "GET");
                // A null call means no request was queued, and the else branch just dismisses the
                // dialog.
                if (call != null)
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            call.cancel();
                            // A network failure only removes the spinner; no message is shown and
                            // the start button stays hidden.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        progress.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, final Response response) throws IOException {
                            // string() reads the whole body, so it must happen before the body is
                            // closed below.
                            final String data = response.body().string();
                            Log.d(TAG, "RESPONSE DATA" + data);
                            response.body().close();
                            JSONObject jobj;
                            try {
                                jobj = new JSONObject(data);
                                // matches() is a whole-string regex match, so the status must be
                                // exactly "success".
                                if (jobj.getString("status").matches("success")) {
                                    JSONObject itemData = jobj.getJSONObject("data");
                                    // id, name and description are required: getInt and getString
                                    // throw JSONException when a key is absent, which lands in the
                                    // catch below.
                                    planDetails.setId(itemData.getInt("id"));
                                    planDetails.setName(itemData.getString("name"));
                                    planDetails.setDescription(itemData.getString("description"));
                                    // Optional keys are checked with both has and isNull, so a
                                    // missing or JSON-null value leaves the planDetails value
                                    // unchanged.
                                    if (itemData.has("photo") && !itemData.isNull("photo"))
                                        planDetails.setImageUrl(itemData.getString("photo"));
                                    if (itemData.has("maxStepsPerDay") && !itemData.isNull("maxStepsPerDay"))
                                        planDetails.setMaxStepsPerDay(itemData.getInt("maxStepsPerDay"));
                                    if (itemData.has("stepCount") && !itemData.isNull("stepCount"))
                                        planDetails.setStepsCount(itemData.getInt("stepCount"));
                                    if (itemData.has("memberCount") && !itemData.isNull("memberCount"))
                                        memberCount = itemData.getInt("memberCount");
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                progress.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // The activity may be destroyed while the request is
                                            // in flight; Glide.with on a destroyed activity
                                            // throws, so setData is skipped.
                                            if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                                                return;
                                            setData();
                                        }
                                    });
                                }
                            } catch (final JSONException e) {
                                // A malformed or incomplete response only removes the spinner on
                                // the UI thread.
                                BibleSchoolPlanDetails.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            progress.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                e.printStackTrace();
                            }
                        }
                    });
                else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                progress.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Catches anything thrown while building or queuing the request; the dialog stays
                // as it is.
                e.printStackTrace();
            }
        } else {
            try {
                progress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(BibleSchoolPlanDetails.this, "Please check internet connection.",
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Must run on the UI thread after planDetails and memberCount are filled, since it writes
     * straight to the views.
     */
    private void setData() {
        Log.d(TAG + "::DATE", "Set DATA");
        RequestBuilder<Drawable> request;
        // A non-empty URL is loaded with the placeholder options; an empty URL shows the bundled
        // placeholder drawable itself.
        if (!planDetails.getImageUrl().equals("")) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.bible_placeholder);
            options.apply(RequestOptions.fitCenterTransform());
            options.error(R.drawable.bible_placeholder);

            request = Glide.with(this).setDefaultRequestOptions(options)
                    .load(planDetails.getImageUrl());
        } else
            request = Glide.with(this)
                    .load(R.drawable.bible_placeholder);
        request.into(bibleSchoolPlanImage);
        planName.setText(planDetails.getName());
        description.setText(planDetails.getDescription());
        // A plan with 30 steps shows "30 DAYS".
        stepsCount.setText(planDetails.getStepsCount() + " DAYS");
        if (!planStartDate.equals("")) {
            planStartLabel.setText("Continue Plan");
        } else
            planStartLabel.setText("Start Plan");
        // The button was hidden in onCreate, so it appears only once plan data has loaded.
        planStart.setVisibility(View.VISIBLE);
        planStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentToMainScreen = new Intent(BibleSchoolPlanDetails.this, BibleStudyCalendar.class);
                intentToMainScreen.putExtra("id", bibleSchoolPlanId);
                startActivity(intentToMainScreen);
                // finish() drops this screen from the back stack, so Back from the calendar does
                // not return here.
                finish();
            }
        });
        // Rounds the member count up to the next hundred for display
        int displayCount = (((memberCount) / 100) + 1) * 100;
        memberCountInfo.setText(displayCount + "+ Members are reading this Plan.");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_school_plan_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_bible_school_plan_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The same preferences file supplies the theme color in M_COLOR.
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        // Defaults to 0 when no "id" extra was passed.
        bibleSchoolPlanId = getIntent().getIntExtra("id", 0);
        try {
            // getStringExtra can return null even when hasExtra is true, so the equals call is
            // wrapped in try.
            if (getIntent().hasExtra("PLAN_START_DATE") && !getIntent().getStringExtra("PLAN_START_DATE").equals(""))
                planStartDate = getIntent().getStringExtra("PLAN_START_DATE");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the stored color string, or the default_color resource when M_COLOR is unset.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and translucent status cleared for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                getWindow().setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",
                        getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bibleSchoolPlanImage = (ImageView) findViewById(R.id.bible_study_plan_image);
        planName = (TextView) findViewById(R.id.plan_name);
        description = (TextView) findViewById(R.id.plan_description);
        stepsCount = (TextView) findViewById(R.id.steps_count);
        memberCountInfo = (TextView) findViewById(R.id.member_count_info);
        planStart = (RelativeLayout) findViewById(R.id.plan_start_button);
        planStartLabel = (TextView) findViewById(R.id.plan_start_label);
        planStart.setVisibility(View.GONE);
        // Called last because setData writes to the views bound just above.
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the Back key, and the item is still passed
                // on to super.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
