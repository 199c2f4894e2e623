/*
 * Lets a member write a prayer request, choose whether it goes only to prayer warriors or to
 * everyone, and post it to the server. onCreate themes the toolbar, status bar and buttons from
 * the colour saved in shared preferences. It also reads the character limit from the stored
 * options JSON and wires up the audience toggles, the character counter and the send button. On
 * send, the text is validated, the network is checked, and a JSON body is posted asynchronously
 * through ZDBHelper while a progress dialog blocks the screen. The OkHttp callback then returns to
 * the UI thread to dismiss the dialog and show either success or the server's errors.
 */
package com.jalrerex.noahmembers.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPrayerRequest extends AppCompatActivity {

    TextView onlyPrayerWarrior, everyOne, charCountText;
    EditText prayerContent;
    RadioGroup radioGroupStatus;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = AddPrayerRequest.class.getSimpleName();


    Gson gson = new Gson();
    /**
     * Audience sent as "type": 0 for prayer warriors only, which is the default and matches the
     * initial highlight, or 1 for everyone; it is written by the toggles and read on send.
     */
    int prayFor = 0;
    /**
     * Maximum prayer length read from the stored options; it stays 0 if they can't be read, and
     * the length filter then accepts no characters.
     */
    int characterLimit =0;

    ZDBHelper dbHelper = new ZDBHelper();
    Button sendPrayerRequest;

    /**
     * Text that is empty after trimming, including whitespace-only text, is rejected with an error
     * dialog and never sent.
     */
    private boolean validate() {
        if( prayerContent.getText().toString().trim().equals("")) {
            new AlertDialog.Builder(this)
                    .setTitle(Html.fromHtml(getString(R.string.title_dialog_error)))
                    .setMessage(getString(R.string.please_enter_prayer_content))
                    .setPositiveButton(Html.fromHtml(getString(R.string.dialog_option_close)), null).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_prayer_request);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_add_prayer_req));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // M_COLOR holds a colour string for Color.parseColor; the default colour resource is used
        // when none has been saved.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        try {
            // These flags let the window paint its own status bar background; setStatusBarColor
            // exists only from Lollipop, hence the version check, and the catch keeps any theming
            // failure from stopping the screen from opening.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        onlyPrayerWarrior = (TextView) findViewById(R.id.only_prayer_warrior);
        everyOne = (TextView) findViewById(R.id.everyone);
        prayerContent = findViewById(R.id.prayer_content);
        charCountText = findViewById(R.id.charCount);
        sendPrayerRequest = findViewById(R.id.send_prayer_request);

        // Starts with "only prayer warriors" highlighted, matching prayFor's default of 0.
        onlyPrayerWarrior.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        everyOne.setBackgroundColor(Color.parseColor("#EEEEEE"));
        everyOne.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // Each toggle sets prayFor and swaps the highlight: the chosen option gets the theme
        // colour with white text, the other a light grey background with theme-coloured text.
        onlyPrayerWarrior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prayFor = 0;
                 //type of prayer for only prayer warrior
                everyOne.setBackgroundColor(Color.parseColor("#EEEEEE"));
                everyOne.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                onlyPrayerWarrior.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                onlyPrayerWarrior.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        everyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prayFor = 1;
                // type of prayer request for everyone
                everyOne.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                everyOne.setTextColor(Color.parseColor("#FFFFFF"));
                onlyPrayerWarrior.setBackgroundColor(Color.parseColor("#EEEEEE"));
                onlyPrayerWarrior.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        });

        try{
            // If OPTIONS is missing, isn't JSON, or lacks prayerRequestCharacterLimit, the
            // exception is caught and characterLimit keeps its earlier value of 0.
            String json = sharedPreferences.getString("OPTIONS","");
            JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
            Log.d(TAG, "onCreate: chracterlimit"+jsonObject.toString());
            characterLimit = jsonObject.get("prayerRequestCharacterLimit").getAsInt();
            Log.d(TAG, "onCreate: chracterlimit" + characterLimit);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The counter starts at zero over the limit, e.g. "0/500" for a limit of 500.
        charCountText.setText("0/"+characterLimit);

        prayerContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(characterLimit)});

        // Only onTextChanged does real work: it rewrites the counter from the field's current
        // length, which the length filter keeps at or below characterLimit.
        prayerContent.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable editable)
            {
                Log.d(TAG, "onTextChanged: afterTextChanged");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                Log.d(TAG, "onTextChanged: beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                Log.d(TAG, "onTextChanged: prayer");
                charCountText.setText(prayerContent.getText().length()+"/"+characterLimit);
            }
        });
        prayerContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(characterLimit)});

        sendPrayerRequest.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        Database.initiate(AddPrayerRequest.this);
        sendPrayerRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validate()){

                    // Connectivity is checked before anything is built; when offline, only a toast
                    // is shown and no request is made.
                    if(CommonHelper.isNetworkAvailable(AddPrayerRequest.this)) {
                        JSONObject jsonParamsPrayerRequest = new JSONObject();
                            try{
                                // The raw, untrimmed text is sent as content, together with the
                                // chosen audience as type.
                                jsonParamsPrayerRequest.put("content", prayerContent.getText().toString());
                                jsonParamsPrayerRequest.put("type", prayFor);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        Log.d(TAG, "AddPrayerRequestFor : "+jsonParamsPrayerRequest.toString());
                        // The non-cancelable progress dialog stops further taps while the request
                        // is pending; every outcome below dismisses it.
                        final MaterialDialog addLocationDialog = new MaterialDialog.Builder(new ContextThemeWrapper(AddPrayerRequest.this, R.style.AppTheme))
                                .content(getString(R.string.sending_prayer_request))
                                .progress(true, 0)
                                .cancelable(false)
                                .progressIndeterminateStyle(true)
                                .show();
                        try {
                            // formSubmit yields an OkHttp Call, and enqueue delivers its callbacks
                            // on a background thread, so every view or toast update is posted back
                            // with runOnUiThread.
                            dbHelper.formSubmit(AddPrayerRequest.this, "member/prayerRequest/create", jsonParamsPrayerRequest, "POST").enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e)
                                {
                                    // Any transport-level failure is reported to the user as a
                                    // missing internet connection.
                                    AddPrayerRequest.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run()
                                            {
                                                addLocationDialog.dismiss();
                                                Toast.makeText(AddPrayerRequest.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                            }
                                    });

                                }

                                @Override
                                public void onResponse(Call call, final Response response)
                                {
                                    try{

                                        // The body is read once into a string and then closed; it
                                        // is expected to be a JSON object with a "status" field.
                                        String responseString = response.body().string();
                                        response.body().close();
                                        Log.d(TAG, responseString);
                                        final JSONObject jsonObj=new JSONObject(responseString);
                                        // matches() is a full regex match, so only the exact
                                        // status "success" counts; any other value takes the error
                                        // branch.
                                        if(jsonObj.getString("status").matches("success")){
                                            //success
                                            AddPrayerRequest.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run()
                                                    {
                                                        Log.d(TAG, "run: ParamsPrayer"+jsonObj.toString());
                                                        Toast.makeText(AddPrayerRequest.this, getString(R.string.message_toast_prayer_request_sent_successfully), Toast.LENGTH_SHORT).show();
                                                        addLocationDialog.dismiss();
                                                        // On success the activity closes itself, returning
                                                        // to the previous screen.
                                                        onBackPressed();

                                                    }
                                            });
                                        }else{
                                            // show the errors returned by the server
                                            AddPrayerRequest.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run()
                                                    {
                                                        try{

                                                            addLocationDialog.dismiss();
                                                            // The "errors" value is passed to showError as a
                                                            // string; if it is missing, the JSONException is
                                                            // caught after the dialog has already been
                                                            // dismissed.
                                                            Log.d(TAG, "run: PrayerRequestForCheck"+jsonObj.getString("errors"));
                                                            CommonHelper.showError(AddPrayerRequest.this, jsonObj.getString("errors"));
                                                        }catch (JSONException e){
                                                            e.printStackTrace();
                                                        }
                                                    }
                                            });
                                        }

                                    }catch(Exception e){
                                        // Bodies that aren't JSON or have no status end here: the
                                        // dialog is dismissed, but no message is shown.
                                        addLocationDialog.dismiss();
                                        e.printStackTrace();
                                    }
                                }
                            });

                            } catch (JSONException e) {
                            // Failures while creating or queueing the call dismiss the dialog and
                            // are only logged.
                            addLocationDialog.dismiss();
                            e.printStackTrace();
                        } catch (Exception e) {
                            addLocationDialog.dismiss();
                            e.printStackTrace();
                        }
                    }else{
                        Toast.makeText(AddPrayerRequest.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

    }
}
