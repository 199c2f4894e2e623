/*
 * Screen where a member writes the WhatsApp greeting sent for birthdays, or for anniversaries when
 * the launching intent carries isAnniversary 1. Each time it resumes with a network available, a
 * background member sync runs, and once it signals code 200 to a main-thread handler, setData
 * loads the stored wish into the text field. That wish belongs to the member id saved in
 * preferences. Tapping a placeholder label inserts a token such as {firstname} at the cursor.
 * Submit validates the text, posts it with the member id to member/updateWish, and closes the
 * screen when the reply status is success. The display language is reapplied from the "lang"
 * preference when the orientation changes.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import com.afollestad.materialdialogs.MaterialDialog;

public class ComposeBirthdayMsgHome extends AppCompatActivity
{
    private static final String TAG = ComposeBirthdayMsgHome.class.getSimpleName();
    /**
     * Preferences file holding the lang, M_COLOR and MEM_ID values read by this screen.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    private EditText etMessageContent;
    private TextView salutation, firstname, lastname, fullname;
    Locale mylocale;
    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;
    Button submit;
    /**
     * A value of 1 selects the anniversary wish for both loading and posting. Any other value
     * means birthday, including the default 0 used when the extra is absent.
     */
    int isAnniversary = 0;
    /**
     * Builds the HTTP call used by postData; postData treats a null call as nothing to send.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();

    /**
     * Reapplies the language saved under "lang" whenever the orientation changes to landscape or
     * portrait; other orientation values leave the locale untouched. Hindi and Marathi need an
     * exact match, while Telugu and Malayalam only need to appear somewhere in the saved string.
     * Anything else, including a missing or empty value, falls back to English. This relies on
     * sharedPreferences having been set in onCreate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                String str_loc = sharedPreferences.getString("lang","");
                Log.d(TAG, "language+coming inLand::" + str_loc);
                if(str_loc.equals("हिंदी"))
                {
                    mylocale = new Locale("hi");
                }
                else if(str_loc.equals("मराठी"))
                {
                    mylocale = new Locale("mr");
                }
                else if(str_loc.contains("తెలుగు"))
                {
                    mylocale = new Locale("te");
                }
                else if(str_loc.contains("മലയാളം"))
                {
                    mylocale = new Locale("ml");
                }
                else
                {
                    mylocale = new Locale("en");

                }
                // Sets the JVM default locale as well as the resource configuration, then pushes
                // the updated configuration back so that later string lookups resolve in the
                // chosen language. For example, a saved value of मराठी gives Locale("mr").
                Locale.setDefault(mylocale);
                Resources tresources = this.getResources();
                DisplayMetrics dm = tresources.getDisplayMetrics();
                Configuration tconf = tresources.getConfiguration();
                tconf.locale = mylocale;
                tresources.updateConfiguration(tconf, dm);
                // Telugu and Malayalam are applied through the activity's resources, the other languages through the base context's
                if(str_loc.contains("తెలుగు") || str_loc.contains("മലയാളം"))
                {
                    this.getResources().updateConfiguration(tconf, this.getResources().getDisplayMetrics());
                }
                else
                {
                    this.getBaseContext().getResources().updateConfiguration(tconf, this.getBaseContext().getResources().getDisplayMetrics());
                }
                break;
            // Same mapping and resource update as the landscape branch.
            case Configuration.ORIENTATION_PORTRAIT:
                String str_lang = sharedPreferences.getString("lang","");
                Log.d(TAG, "language+coming in por::" + str_lang);
                if(str_lang.equals("हिंदी"))
                {
                    mylocale = new Locale("hi");
                }
                else if(str_lang.equals("मराठी"))
                {
                    mylocale = new Locale("mr");
                }
                else if(str_lang.contains("తెలుగు"))
                {
                    mylocale = new Locale("te");

                }
                else if(str_lang.contains("മലയാളം"))
                {
                    mylocale = new Locale("ml");

                }
                else
                {
                    mylocale = new Locale("en");

                }
                Locale.setDefault(mylocale);
                Resources tresources1 = this.getResources();
                DisplayMetrics dm1 = tresources1.getDisplayMetrics();
                Configuration tconf1 = tresources1.getConfiguration();
                tconf1.locale = mylocale;
                tresources1.updateConfiguration(tconf1, dm1);
                // Telugu and Malayalam are applied through the activity's resources, the other languages through the base context's
                if(str_lang.contains("తెలుగు") || str_lang.contains("മലയാളം"))
                {
                    this.getResources().updateConfiguration(tconf1, this.getResources().getDisplayMetrics());
                }
                else
                {
                    this.getBaseContext().getResources().updateConfiguration(tconf1, this.getBaseContext().getResources().getDisplayMetrics());
                }
                break;
        }
    }
    /**
     * Builds the screen: a toolbar with an up arrow, the theme colour from M_COLOR, the
     * placeholder labels and the submit button. The message text is not filled in here; setData
     * does that after the sync started from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_birthday_msg);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        setTitle("");
        // M_COLOR must be a string that Color.parseColor accepts, such as "#RRGGBB"; when it is
        // unset, the default_color resource is used.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));


        try {

            // Status-bar tinting sits in a try, so any failure here is only logged and the screen
            // still opens.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, so older devices keep their default
            // status bar colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        String str_lang = sharedPreferences.getString("lang","");
        // Read once here; setData and postData both branch on it later.
        isAnniversary = getIntent().getIntExtra("isAnniversary", 0);
        etMessageContent = (EditText) findViewById(R.id.etMessageContent);
        salutation = (TextView) findViewById(R.id.salutation_text);
        firstname = (TextView) findViewById(R.id.firstname_text);
        lastname = (TextView) findViewById(R.id.lastname_text);
        fullname = (TextView) findViewById(R.id.fullname_text);
        submit = (Button) findViewById(R.id.submit);

        submit.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // Each label inserts its token, with a leading space, at the start of the current
        // selection, and only while the message field has focus; taps made at any other time are
        // ignored. For example, with "Happy birthday" and the cursor at the end, tapping the
        // firstname label gives "Happy birthday {firstname}". A selected range is not replaced;
        // the token goes in front of it.
        salutation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etMessageContent.isFocused())
                {
                    etMessageContent.getText().insert(etMessageContent.getSelectionStart(), " {salutation}");
                }

            }
        });
        firstname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etMessageContent.isFocused())
                {
                    etMessageContent.getText().insert(etMessageContent.getSelectionStart(), " {firstname}");
                }
            }
        });
        lastname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etMessageContent.isFocused())
                {
                    etMessageContent.getText().insert(etMessageContent.getSelectionStart(), " {lastname}");
                }

            }
        });
        fullname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etMessageContent.isFocused())
                {
                    etMessageContent.getText().insert(etMessageContent.getSelectionStart(), " {fullname}");
                }
            }
        });
        // postData runs validate first, so an empty message never reaches the network.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });



    }
    /**
     * The toolbar up arrow acts as the back button, and the item is still passed to the superclass
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshes local member data each time the screen comes to the front, so the message shown
     * reflects what the sync stores. Without a network, only a toast is shown and the field keeps
     * whatever it already had.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        Context context = ComposeBirthdayMsgHome.this;
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(context);
        if (networkConnectivity.isNetworkAvailable())
        {
            /* Background services here to update local db*/
            final BackgroundProcessThread startSync = new BackgroundProcessThread(context);

            // Bound to the main looper so that setData, which touches views, runs on the UI
            // thread. Only message code 200 triggers it, and other codes are ignored. Because the
            // handler already runs on the UI thread, the runOnUiThread wrap executes its body
            // straight away.
            final Handler memberHandler = new Handler(Looper.getMainLooper())
            {
                @Override
                public void handleMessage(Message msg)
                {

                    if(msg.what == 200)
                    {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run()
                            {
                                Log.d(TAG, "run: sync");
                                setData();
                            }
                        });
                    }

                }
            };


            // getMember is called off the main thread on the AsyncTask executor, with 0 as its
            // second argument. An exception here is only logged, and setData is then never called
            // for this resume.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run()
                {
                    Log.d(TAG + ":GO", "STEP 3");



                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        startSync.getMember(memberHandler,0);
                    }catch (Exception e)
                    {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }

                }
            });
        }
        else
        {
            Toast.makeText(this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();;
        }
    }

    /**
     * Looks up the member in the local database by the MEM_ID preference, using 0 when unset. It
     * then puts the anniversary or birthday wish into the field according to isAnniversary,
     * replacing any text already typed. An empty stored wish leaves the field empty, ready for a
     * new message.
     */
    private void setData()
    {
        Members m = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));
        Log.d(TAG, "setData: "+m.getWhatsAppAnniversaryWish() +" ::" +m.getWhatsAppBirthdayWish());
        if(isAnniversary == 1)
        {
            if(!m.getWhatsAppAnniversaryWish().equals(""))
            {
                etMessageContent.setText(m.getWhatsAppAnniversaryWish());
            }
            else
            {
                etMessageContent.setText("");
            }
        }
        else
        {
            if(!m.getWhatsAppBirthdayWish().equals(""))
            {
                etMessageContent.setText(m.getWhatsAppBirthdayWish());
            }
            else
            {
                etMessageContent.setText("");
            }
        }
    }
    /**
     * Sends the message under whatsAppAnniversaryWish or whatsAppBirthdayWish, never both,
     * together with memberId, as a POST to member/updateWish. An empty field stops at validate and
     * nothing is sent.
     */
    public void postData()
    {
        if(validate())
        {
            try {
                JSONObject params = new JSONObject();
                if(isAnniversary == 1)
                {
                    params.put("whatsAppAnniversaryWish", etMessageContent.getText().toString());
                }
                else
                {
                    params.put("whatsAppBirthdayWish", etMessageContent.getText().toString());
                }
                params.put("memberId", sharedPreferences.getInt("MEM_ID", 0));

                Log.d(TAG, "postData: "+gson.toJson(params));
                Call call = dbHelper.formSubmit(ComposeBirthdayMsgHome.this, "member/updateWish", params, "POST");
                // The progress dialog is shown only once a call exists; a null call means no
                // request and no dialog.
                if (call != null) {
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(ComposeBirthdayMsgHome.this);
                    dialogBuilder.title(getString(R.string.loading));
                    dialogBuilder.content("Please wait...");
                    dialogBuilder.progress(true, 0);
                    dialogBuilder.progressIndeterminateStyle(true);
                    final MaterialDialog progress = dialogBuilder.show();
                    // These callbacks run off the UI thread, so every dialog and toast change is
                    // posted with runOnUiThread. A network failure only closes the dialog, with no
                    // message to the user, and the screen stays open with the text intact.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.d(TAG + ":GET", "ERRRRRORR");
                            e.printStackTrace();
                            Log.d(TAG + ":GET", call.toString());
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    progress.dismiss();
                                }
                            });
                        }
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read once into a string and closed before it is parsed.
                            final String res = response.body().string();
                            response.body().close();
                            Log.d(TAG, res);

                            try
                            {
                                JSONObject jsonObject = new JSONObject(res);
                                String status = jsonObject.getString("status");
                                // matches tests the whole string against the pattern, so only a
                                // status of exactly "success" counts, and the screen then closes.
                                // A toast is shown and the user's text is kept in place when the
                                // status is anything else, when the reply lacks a status field, or
                                // when it is not JSON.
                                if(status.matches("success"))
                                {
                                    ComposeBirthdayMsgHome.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            progress.dismiss();
                                            onBackPressed();
                                        }
                                    });
                                }
                                else
                                {
                                    ComposeBirthdayMsgHome.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(ComposeBirthdayMsgHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                            progress.dismiss();
                                        }
                                    });
                                }
                            }catch (Exception e)
                            {
                                ComposeBirthdayMsgHome.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(ComposeBirthdayMsgHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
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
    /**
     * Rejects only a completely empty message; text made only of spaces passes and is sent as it
     * is.
     */
    public boolean validate()
    {
        if(etMessageContent.getText().toString().equals(""))
        {
            Toast.makeText(this, "Please enter message", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
