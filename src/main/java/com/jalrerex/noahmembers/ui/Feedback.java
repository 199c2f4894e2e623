/*
 * Shows a feedback form for the signed-in member, filled in from the locally stored member record,
 * and posts it to the "feedback/create" endpoint. onCreate reads the member id and theme color
 * from the "USER_PREFERENCES" preferences, fills in name, phone and email, and wires the category
 * row to openCategorySelector and the send button to validate and then the request. The chosen
 * category id is kept in selectedCategory, and choosing one may also reveal a disclaimer looked up
 * in the cached "OPTIONS" JSON. The request is enqueued through OkHttp, so its callbacks run off
 * the main thread and use runOnUiThread before touching the progress dialog or any view.
 */
package com.jalrerex.noahmembers.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Feedback extends AppCompatActivity {
    private static final String TAG = Feedback.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Stays 0 until onCreate reads MEM_ID, and 0 is also the fallback when nothing is stored; this
     * id both loads the member record and goes into the request body.
     */
    int memberId = 0;
    Members member = new Members();
    SharedPreferences sharedPreferences;

    EditText memberName, memberNumber, memberEmail, feedbackContent;
    Button sendFeedback;

    /**
     * Builds the HTTP call for sending; formSubmit returns an OkHttp call that the send handler
     * enqueues.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    TextView category, disclaimer;
    /**
     * Holds the id of the last picked category, sent as "category". validate looks at the label
     * text, not at this number.
     */
    int selectedCategory = 0;
    LinearLayout categoryContainer;
    Gson gson = new Gson();
    String optionsKey = "";

    /**
     * Opens GlobalPicker with option key "feedback_category" and sort 1 in its arguments. The
     * listener copies the chosen name into the label, keeps the id, closes the picker and then
     * decides whether a disclaimer applies.
     */
    private void openCategorySelector() {
        final GlobalPicker picker = GlobalPicker.newInstance("feedback_category");
        Bundle bundle = new Bundle();
        bundle.putString("optionKey", "feedback_category");
        bundle.putInt("sort", 1);
        picker.setArguments(bundle);
        picker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
        picker.setListenersetListener(new GlobalPicker.GlobalPickerListener() {
            @Override
            public void onSelectCountry(String name, String id) {
                category.setText(name);
                // The id must be a decimal string; "3" becomes 3, and a non-numeric id throws here
                // before the picker is dismissed.
                selectedCategory = Integer.parseInt(id);
                picker.dismiss();
                String allOptions = sharedPreferences.getString("OPTIONS", "");
                Log.d(TAG, "allOptions -> " + allOptions);
                String key = "feedback_category_disclaimer";
                Log.d(TAG, key);
                // Hidden first, so a disclaimer left from an earlier pick does not stay on screen
                // when the new category has none.
                disclaimer.setVisibility(View.GONE);
                // OPTIONS is read as a JSON object whose "feedback_category_disclaimer" entry maps
                // category id strings to text. With {"feedback_category_disclaimer":{"3":"Replies
                // take two days"}}, picking id "3" shows that text, while id "4" finds no entry
                // and the disclaimer stays hidden.
                JsonObject optionsObject = gson.fromJson(allOptions, JsonObject.class);
                Log.d(TAG, "optionsObject.has(key) -> " + gson.toJson(optionsObject));
                if (optionsObject.has(key)) {
                    Log.d(TAG, "optionsObject.has(key)");
                    JsonObject disclaimersObject = optionsObject.getAsJsonObject(key);
                    // The entry must exist, must not be JSON null and must not be empty. If any
                    // check fails, the early return leaves the disclaimer GONE.
                    if (disclaimersObject.has(id) && !disclaimersObject.get(id).isJsonNull() && !disclaimersObject.get(id).getAsString().equals(""))
                        disclaimer.setText(disclaimersObject.get(id).getAsString());
                    else return;
                    // Reached only after the text was set, so a visible disclaimer always belongs
                    // to the current category.
                    disclaimer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Checks run in this order and stop at the first failure: category, email present, email
     * format, feedback text. Each failure shows one error dialog and returns false. A label that
     * is empty or still reads "Select Category" counts as no choice.
     */
    private boolean validate(){
        if(category.getText().toString().equals("") || category.getText().toString().equals("Select Category")){
            new AlertDialog.Builder(this).setTitle(Html.fromHtml("<font color='#C22338'>Error</font>"))
                    .setMessage("Please select category.")
                    .setPositiveButton(Html.fromHtml("<font color='#C22338'>Close</font>"), null).show();
            return false;
        }
        if(memberEmail.getText().toString().trim().equals("")){
            new AlertDialog.Builder(this).setTitle(Html.fromHtml("<font color='#C22338'>Error</font>"))
                    .setMessage("Please enter email.")
                    .setPositiveButton(Html.fromHtml("<font color='#C22338'>Close</font>"), null).show();
            return false;
        }

        // Runs only after the empty check has passed; the format rule itself lives in
        // CommonHelper.isValidEmail.
        if(!CommonHelper.isValidEmail(memberEmail.getText().toString().trim())){
            new AlertDialog.Builder(this).setTitle(Html.fromHtml("<font color='#C22338'>Error</font>"))
                    .setMessage("Please enter valid email.")
                    .setPositiveButton(Html.fromHtml("<font color='#C22338'>Close</font>"), null).show();
            return false;
        }

        if(feedbackContent.getText().toString().trim().equals("")){
            new AlertDialog.Builder(this).setTitle(Html.fromHtml("<font color='#C22338'>Error</font>"))
                    .setMessage("Please enter feedback.")
                    .setPositiveButton(Html.fromHtml("<font color='#C22338'>Close</font>"), null).show();
            return false;
        }
        return  true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_help_desk));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // M_COLOR must be a string Color.parseColor accepts, such as "#RRGGBB". The same value
        // colors the toolbar, the send button and the status bar.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        // Must run before Database.getMembersData below, which loads the member record for this
        // screen.
        Database.initiate(this);

        categoryContainer = ((LinearLayout) findViewById(R.id.category_container));
        category = ((TextView) findViewById(R.id.category));
        disclaimer = ((TextView) findViewById(R.id.disclaimer));
        memberName = ((EditText) findViewById(R.id.member_name));
        memberNumber = ((EditText) findViewById(R.id.member_phone_number));
        memberEmail = ((EditText) findViewById(R.id.member_email));
        feedbackContent = ((EditText) findViewById(R.id.feedback_content));
        sendFeedback = ((Button) findViewById(R.id.send_feedback));
        sendFeedback.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // Tint the status bar with the member's color
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, so older devices keep their default
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        categoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategorySelector();
            }
        });

        // The full name joins first, optional middle and last name with spaces. For "Ana", "",
        // "Cruz" it is "Ana Cruz"; with middle name "Lee" it is "Ana Lee Cruz". A null middle name
        // is skipped.
        member = Database.getMembersData(memberId);
        String name = member.getFirstName();
        if(member.getMiddleName() != null && !member.getMiddleName().equals("")){
            name += " " + member.getMiddleName();
        }
        name += " " + member.getLastName();
        memberName.setText(name);
        // CommonHelper formats the stored mobile number together with its country code.
        memberNumber.setText(CommonHelper.formatPhoneNumber(member.getMemberMobileNumber(), member.getCountryCode()));
        // Any exception while reading the email is only logged, which leaves the field empty for
        // the member to fill in.
        try{
            memberEmail.setText(member.getMemberEmail());
        }catch (Exception ex){
            ex.printStackTrace();
        }


        // The send flow is: validate, check the network, build the body, show a blocking progress
        // dialog, then enqueue the request.
        sendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(validate()){
                    if (CommonHelper.isNetworkAvailable(Feedback.this)) {
                        // Name and phone are read from the editable fields, so anything the member
                        // changed there is what gets sent, not the stored record.
                        JSONObject params = new JSONObject();
                        try {
                            params.put("memberId", memberId);
                            params.put("category", selectedCategory);
                            params.put("memberName", memberName.getText().toString());
                            params.put("phoneNumber", memberNumber.getText().toString());
                            params.put("email", memberEmail.getText().toString());
                            params.put("text", feedbackContent.getText().toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        Log.d(TAG, gson.toJson(params));

                        // The dialog cannot be cancelled and shows indeterminate progress, so only
                        // a callback or a catch below can close it.
                        final MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(Feedback.this, R.style.AppTheme));
                        builder.content("Sending feedback...")
                                .progress(true, 0)
                                .cancelable(false)
                                .progressIndeterminateStyle(true);

                        // Every outcome below dismisses this progress dialog, whatever its name
                        // suggests.
                        final MaterialDialog addLocationDialog = builder.show();
                        try{
                            // enqueue returns at once, and the callbacks run later on an OkHttp
                            // worker thread.
                            dbHelper.formSubmit(Feedback.this, "feedback/create", params, "POST").enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            Toast.makeText(Feedback.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                                @Override
                                public void onResponse(Call call, Response response) {
                                    try{
                                        // The body can be read only once, so it is kept as a
                                        // string before parsing.
                                        String rString = response.body().string();
                                        response.body().close();
                                        Log.d(TAG, rString);

                                        JSONObject jsonObj = new JSONObject(rString);
                                        // matches is a full regex match, and "success" has no
                                        // special characters, so only a status of exactly
                                        // "success" passes.
                                        if(jsonObj.getString("status").matches("success")){
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(Feedback.this, "Feedback sent successfully", Toast.LENGTH_SHORT).show();
                                                    addLocationDialog.dismiss();
                                                    // After a successful send the screen closes as if
                                                    // Back were pressed.
                                                    onBackPressed();
                                                }
                                            });
                                        }
                                        else{
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try{
                                                        addLocationDialog.dismiss();
                                                        // The server's "errors" value is shown through
                                                        // CommonHelper.showError. If that key is missing,
                                                        // the JSONException is only logged, but the dialog
                                                        // has already been dismissed.
                                                        CommonHelper.showError(Feedback.this, jsonObj.getString("errors"));
                                                    }catch (JSONException ex){
                                                        ex.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }catch (Exception ex){
                                        // A body that isn't JSON or has no "status" ends here, and
                                        // the user is told the feedback was not sent.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                Toast.makeText(Feedback.this, "Unable to send feedback. Please try again.", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            // Covers failures thrown while building or enqueuing the call. The
                            // dialog is dismissed so the screen is not left blocked, but no
                            // message is shown.
                            addLocationDialog.dismiss();
                            e.printStackTrace();
                        } catch (Exception e) {
                            addLocationDialog.dismiss();
                            e.printStackTrace();
                        }
                    } else {
                        // When offline, no body is built and nothing is sent.
                        Toast.makeText(Feedback.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * The toolbar's Up arrow (android.R.id.home) acts like Back, and the item is still passed on
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
