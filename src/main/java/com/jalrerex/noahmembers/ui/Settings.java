/*
 * A settings screen tinted with the stored M_COLOR. It offers three actions: copy the local
 * database file out, open the web address in the appWebUrl string, and start PasscodeHome. Only
 * the database copy is handled here; the other two hand off to other activities.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Tools for the ministry's own staff (Home shows the drawer entry only to them): copy the app's
 * local database out for inspection, open the ministry's web site, and set or change the app password.
 */
public class Settings extends AppCompatActivity {
    private static final String TAG = Settings.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /** The database DatabaseHandler opens. */
    private static final String DB_NAME = "noah_members.db";
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Settings");
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // This parse is outside the try below, so an unparsable M_COLOR throws here and stops
        // onCreate.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // The window flags and status-bar colour sit in a try, so a failure there only skips the
        // tint and the screen still loads.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.downloadDB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDB();
            }
        });
        findViewById(R.id.open_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens appWebUrl with ACTION_VIEW, which lets the system choose an app to show
                // it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.appWebUrl))));
            }
        });
        findViewById(R.id.passcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.this, PasscodeHome.class));
            }
        });
    }

    /** Copies the local database into the app's Downloads folder and says where. */
    private void downloadDB() {
        // getDatabasePath gives the file's location whether or not it exists, so exists() decides
        // whether there is anything to copy.
        File source = getDatabasePath(DB_NAME);
        if (!source.exists()) {
            Toast.makeText(this, "No local data yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // getExternalFilesDir is app-specific storage, which needs no storage permission. A file
        // copied earlier with the same name is overwritten.
        File target = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), DB_NAME);
        // Try-with-resources closes both streams, even when a read or write throws.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read() returns -1 at end of file, so the loop ends there. It copies in 8192-byte
            // chunks.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            Log.d(TAG, "downloadDB: " + target.getAbsolutePath());
            Toast.makeText(this, "Saved to " + target.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not copy the database", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, enabled in onCreate. It acts like the back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
