/*
 * Asks the user to confirm the device screen lock as soon as it is created, then acts on the
 * answer. A confirmed lock shows a welcome toast and finishes. A cancelled one sets AppClass's
 * flag, finishes and sends the user to the launcher home screen. A device with no secure lock gets
 * no prompt and simply finishes.
 */
package com.jalrerex.noahmembers.ui;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrerex.noahmembers.AppClass;
import com.jalrerex.noahmembers.R;

public class CheckLockCredentials extends AppCompatActivity {

    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Bundle savedState;
    KeyguardManager keyguardManager;
    /**
     * Ties the credential prompt's result back to onActivityResult; any other request code is
     * ignored there.
     */
    public static final int LOCK_REQUEST_CODE = 123;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCK_REQUEST_CODE) {
            //If the pattern or passcode matches, the result code will be RESULT_OK
            //and our app will be unlocked.
            if (resultCode == RESULT_OK) {
                String name = sharedPreferences.getString("NAME", "User");
                String mName = sharedPreferences.getString("M_NAME", "NOAH");
                String salutaion = sharedPreferences.getString("salutation", "");

                String ms = "";

                // When M_NAME is missing or at its default, the greeting reads 'Welcome to' plus
                // that name. Otherwise it greets the stored NAME, which defaults to User.
                if(mName.equals("NOAH")){
                    ms = "Welcome to " + mName ;
                }else{
                    ms = "Welcome " + name ;
                }
                Toast.makeText(this, ms, Toast.LENGTH_SHORT).show();
                finish();
            }

            //If the pattern or passcode doesn't match, the result code
            //will be RESULT_CANCELED and the user is sent to the home screen.
            else if (resultCode == RESULT_CANCELED) {
                new AppClass().setFlag(true);
                finish();
                // Launching the home category with NEW_TASK takes the user out of the app rather
                // than back to the screen below.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_lock_credentials);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.savedState = savedInstanceState;
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();

        keyguardManager = (KeyguardManager) getSystemService(
                KEYGUARD_SERVICE);
        Intent i =
                keyguardManager.createConfirmDeviceCredentialIntent
                        ("Unlock NOAH",
                                "Confirm your screen lock pattern, PIN or password");
        // createConfirmDeviceCredentialIntent returns null when no secure lock is set, so the
        // check is skipped.
        if (i != null) {
            startActivityForResult(i, LOCK_REQUEST_CODE);
        } else {
            finish();
        }
    }
}
