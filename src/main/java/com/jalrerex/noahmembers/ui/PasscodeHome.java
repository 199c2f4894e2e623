/*
 * Lets the signed-in user set a first password or change an existing one, choosing the mode from
 * the IS_PASS_CODE_SET preference (0 or absent means set). onCreate lays out the screen for that
 * mode and tints the toolbar, buttons and status bar with the M_COLOR preference. Both buttons
 * lead to resetPassCode, which checks the fields and builds the JSON body. setOrResetPassCode then
 * shows a blocking progress dialog and posts the body through ZDBHelper.formSubmit. The OkHttp
 * callback runs off the main thread, so every dialog change is sent back with runOnUiThread, and
 * the success dialog closes the activity when dismissed.
 */
package com.jalrerex.noahmembers.ui;

import android.content.DialogInterface;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class PasscodeHome extends AppCompatActivity {

    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = PasscodeHome.class.getSimpleName();
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Read in onCreate and again in resetPassCode, so the layout shown and the request body both
     * follow the same IS_PASS_CODE_SET flag.
     */
    SharedPreferences sharedPreferences;
    Button resetPassCode, setPassCode;
    EditText newPassCode, oldPassCode;
    TextView passCodeMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must be loaded before any M_COLOR lookup or mode check below, since each of them reads
        // from it.
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        Log.d(TAG, "" + sharedPreferences.getInt("IS_PASS_CODE_SET", 5));
        // M_COLOR falls back to the default_color resource; the stored string must be in a form
        // Color.parseColor accepts, such as #RRGGBB.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        passCodeMessage = (TextView) findViewById(R.id.passCodeMessage);
        oldPassCode = (EditText) findViewById(R.id.oldPassCode);
        newPassCode = (EditText) findViewById(R.id.newPassCode);
        resetPassCode = (Button) findViewById(R.id.resetPassCode);
        setPassCode = (Button) findViewById(R.id.setPassCode);

        resetPassCode.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        setPassCode.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // In set mode only oldPassCode stays visible, used as the single new-password field, and
        // only the set button is shown. In update mode oldPassCode takes the current password,
        // newPassCode the new one, and the reset button is shown.
        if (sharedPreferences.getInt("IS_PASS_CODE_SET", 0) == 0) {
            toolbar.setTitle("Set Password");
            passCodeMessage.setText("Set your Password");
            oldPassCode.setHint("Set Password");
            newPassCode.setVisibility(View.INVISIBLE);
            resetPassCode.setVisibility(View.INVISIBLE);
            setPassCode.setVisibility(View.VISIBLE);
        } else {
            toolbar.setTitle("Update Password");
            setPassCode.setVisibility(View.INVISIBLE);
        }

        // - Change status bar color only on Android 5.0+
        try {
            Window window = this.getWindow();
            // Drawing the system bar background and clearing translucent status are needed for
            // setStatusBarColor to take effect; the try keeps a failure here from stopping the
            // rest of onCreate.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Both buttons call the same method; resetPassCode picks set or update from the
        // preference, not from which button was pressed.
        resetPassCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassCode();
            }
        });
        setPassCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassCode();
            }
        });
    }

    /**
     * Builds the request for the current mode. In set mode, typing 1234 gives oldPasscode "" and
     * newPasscode "1234", with finalString "1234". In update mode, old 1111 and new 2222 give
     * oldPasscode "1111", newPasscode "2222" and finalString "2222". Input under four characters
     * only sets an error on the field and leaves params empty; finalString still holds that short
     * text, and setOrResetPassCode then sends nothing.
     */
    private void resetPassCode() {
        JSONObject params = new JSONObject();
        // Both modes post to the same endpoint and differ only in the body and the progress text.
        String endPoint = "passcode/update";
        String progressMessage = "Setting passcode...";
        String finalString = "";

        try {

            if (sharedPreferences.getInt("IS_PASS_CODE_SET", 0) == 0) {
                if ((oldPassCode.getText().toString().length() < 4)) {
                    oldPassCode.setError("Minimum 4 characters required!");
                } else {
                    if (!oldPassCode.getText().toString().equals("") && !oldPassCode.getText().toString().equals(null)) {
                        params.put("oldPasscode", "");
                        params.put("newPasscode", oldPassCode.getText().toString());
                    }
                }
                finalString = oldPassCode.getText().toString();
            } else {
                progressMessage = "Updating passcode...";
                if ((newPassCode.getText().toString().length() < 4)) {
                    newPassCode.setError("Minimum 4 characters required!");
                } else {
                    if (!newPassCode.getText().toString().equals("") && !newPassCode.getText().toString().equals(null)) {
                        params.put("oldPasscode", oldPassCode.getText().toString());
                        params.put("newPasscode", newPassCode.getText().toString());
                    }
                }
                finalString = newPassCode.getText().toString();
            }

            // The method is fixed to POST here; setOrResetPassCode passes whatever method string
            // it gets on to formSubmit.
            setOrResetPassCode(finalString, endPoint, params, "POST", progressMessage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Acts only when finalString has at least four characters, the same limit resetPassCode
     * checks, so shorter input returns with no dialog and no request. The progress dialog cannot
     * be cancelled by the user, so each outcome path below dismisses it itself.
     */
    private void setOrResetPassCode(String finalString, String endPoint, JSONObject params, String method, String progressMessage) {
        if (finalString.length() > 3) {
            MaterialDialog.Builder dlgAnimationWall = new MaterialDialog.Builder(new ContextThemeWrapper(PasscodeHome.this,
                    R.style.AppTheme));
            dlgAnimationWall.content(progressMessage);
            dlgAnimationWall.progress(true, 0);
            dlgAnimationWall.cancelable(false);
            dlgAnimationWall.progressIndeterminateStyle(true);
            final MaterialDialog updatePassCodeDialog = dlgAnimationWall.show();
            NetworkConnectivity networkConnectivity = new NetworkConnectivity(PasscodeHome.this);
            // Connectivity is checked before sending; when offline the dialog is dismissed at once
            // and the same network message used for a failed request is shown.
            if (networkConnectivity.isNetworkAvailable()) {
                try {
                    okhttp3.Call submitPassCodeReset = dbHelper.formSubmit(PasscodeHome.this, endPoint, params, method);
                    // enqueue returns at once and runs the request on OkHttp's worker threads, so
                    // the callbacks below are not on the main thread and wrap each UI change in
                    // runOnUiThread.
                    submitPassCodeReset.enqueue(new Callback() {
                        // A transport failure such as a timeout is reported with the same network
                        // message as the offline case.
                        @Override
                        public void onFailure(okhttp3.Call call, IOException e) {
                            PasscodeHome.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updatePassCodeDialog.dismiss();
                                    new AlertDialog.Builder(PasscodeHome.this).setTitle(Html.fromHtml("<font color='#C22338'>Error</font>"))
                                            .setMessage("Network connection is not available, please check your internet settings.")
                                            .setPositiveButton(Html.fromHtml("<font color='#C22338'>Close</font>"), null).show();
                                }
                            });

                        }

                        @Override
                        public void onResponse(okhttp3.Call call, Response response) {
                            try {
                                // string() reads the whole body into memory before parsing, and
                                // close then releases the connection.
                                String responseData = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseData);
                                final JSONObject jsonObject = new JSONObject(responseData);
                                // String.matches tests the whole value against the pattern, so
                                // only a status of exactly success counts; any other value goes to
                                // the error branch, which shows the errors field as plain text.
                                if (jsonObject.getString("status").matches("success")) {
                                    PasscodeHome.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            updatePassCodeDialog.dismiss();
                                            new AlertDialog.Builder(PasscodeHome.this).setTitle(Html.fromHtml("<font color='#2D9586'>Success</font>"))
                                                    .setMessage("Password updated Successfully, use the updated Password for login.")
                                                    .setPositiveButton(Html.fromHtml("<font color='#2D9586'>Close</font>"), new DialogInterface.OnClickListener() {
                                                        // Closing the success dialog finishes this activity
                                                        // and returns to the screen that opened it.
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            finish();
                                                        }
                                                    }).show();
                                        }
                                    });

                                } else {
                                    PasscodeHome.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updatePassCodeDialog.dismiss();
                                            // If the response has no errors field, getString
                                            // throws and no error dialog appears, though the
                                            // progress dialog is already gone.
                                            try {
                                                new AlertDialog.Builder(PasscodeHome.this).setTitle(Html.fromHtml("<font color='#C22338'>Error</font>"))
                                                        .setMessage(jsonObject.getString("errors"))
                                                        .setPositiveButton(Html.fromHtml("<font color='#C22338'>Close</font>"), null).show();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                }


                            } catch (Exception e) {
                                // Reached on an unreadable body, non-JSON text or a missing status
                                // field; the progress dialog is dismissed with no message to the
                                // user.
                                e.printStackTrace();
                                PasscodeHome.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updatePassCodeDialog.dismiss();
                                    }
                                });
                            }
                        }
                    });


                } catch (JSONException jsonE) {
                    jsonE.printStackTrace();
                } catch (Exception ioex) {
                    ioex.printStackTrace();
                }
            } else {
                updatePassCodeDialog.dismiss();
                new AlertDialog.Builder(PasscodeHome.this).setTitle(Html.fromHtml("<font color='#C22338'>Error</font>"))
                        .setMessage("Network connection is not available, please check your internet settings.")
                        .setPositiveButton(Html.fromHtml("<font color='#C22338'>Close</font>"), null).show();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
