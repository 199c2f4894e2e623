/*
 * Shows a screen built from the activity_files_provider layout and makes its toolbar the
 * activity's action bar.
 */
package com.jalrerex.noahmembers.ui;

import android.os.Bundle;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;

public class FilesProviderActivity extends AppCompatActivity {

    private SimpleCursorAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files_provider);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Once the toolbar is registered here, AppCompat shows the title and any menu items inside
        // it.
        setSupportActionBar(toolbar);

    }
}
