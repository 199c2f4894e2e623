/*
 * Shows the member photo gallery as a two-column grid and opens a tapped photo in a slideshow
 * dialog. On each resume, setData first shows the items cached by Database, then syncData runs
 * MembersSync.getGalleryItems on a worker thread. A main-looper Handler is handed to that sync,
 * and its message triggers a reload of the grid. The scroll position saved in onPause is restored
 * after that reload. The adapter calls back into openImage, which passes the current list and the
 * tapped position to a new SlideshowDialogFragment.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.BackgroundCrons.MembersSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GalleryGridAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.GalleryItem;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberGallery extends AppCompatActivity implements GalleryGridAdapter.OnCallback {
    private static final String TAG = MemberGallery.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    Gson gson = new Gson();

    GalleryGridAdapter adapter;
    GridView gridView;
    TextView noPhotos;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Replaced with a new instance on every openImage, because arguments can only be set on a
     * fragment that is not yet shown.
     */
    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
    List<GalleryItem> galleryItems = new ArrayList<>();
    private int lastFirstVisiblePosition;
    /**
     * index1, top1 and lastFirstVisiblePosition are never read here; scroll restoring uses index
     * instead.
     */
    private int index1 = -1;
    private int top1 = -1;
    MaterialDialog progress = null;
    int index;
    /**
     * Set once the first background sync has reported back, and never cleared for this activity
     * instance.
     */
    private boolean syncFlag = false;


    private void setData() {

        galleryItems = Database.getGalleryItems();
        // The loading dialog appears only for an empty cache before any sync has finished. After a
        // sync, an empty result shows the no-photos text without a dialog.
        if (galleryItems.size() == 0 && !syncFlag) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            builder.title(getString(R.string.loading));
            builder.content(R.string.content_dialog_loading_gallery_images);
            builder.progress(true, 0);
            builder.cancelable(true);
            builder.progressIndeterminateStyle(true);
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    progress.dismiss();
                }
            });
            builder.negativeText(getString(R.string.dialog_option_cancel));
            builder.negativeColor(Color.RED);
            // Dismissing the old dialog before replacing the reference keeps repeated resumes from
            // stacking dialogs.
            if (progress != null) {
                progress.dismiss();
            }
            progress=builder.show();
        }
        if (galleryItems == null) {
            galleryItems = new ArrayList<>();
        }
        // Example: 3 cached items give a fresh adapter and a visible grid, while 0 items hide the
        // grid and show the no-photos text.
        if (galleryItems.size() > 0) {

            adapter = new GalleryGridAdapter(this, galleryItems);
            gridView.setAdapter(adapter);
            gridView.setVisibility(View.VISIBLE);
            noPhotos.setVisibility(View.GONE);
        } else {
            noPhotos.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
    }

    private void syncData() {
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            final MembersSync startSync = new MembersSync(this);
            // Bound to the main looper, so handleMessage runs on the UI thread whenever the sync
            // posts to it.
            android.os.Handler app_start = new android.os.Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // stuff that updates ui
                            syncFlag = true;
                            // With syncFlag now true, an empty result no longer reopens the
                            // loading dialog.
                            setData();
                            // Restores the first visible row recorded in onPause, since setting a
                            // new adapter resets the scroll.
                            gridView.setSelection(index);

                        }
                    });
                }
            };

            // Runs the network sync on AsyncTask's shared executor, off the main thread.
            AsyncTask.execute(new Runnable() {
                public void run() {
                    Log.d(TAG+":GO", "STEP 3");
                    try {
                        Log.d(TAG+":GO", "Background Process => afterId -> ");
                        Log.d(TAG+":GO", "STEP 4" );
                        startSync.getGalleryItems(app_start);
                    } catch (Exception e) {
                        Log.d(TAG+":GO", "STEP E 1");
                        Log.d(TAG+":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // When offline, the dialog opened by setData is closed, and a toast tells the user to
            // check the connection.
            if (progress != null) {
                progress.dismiss();
            }
            Toast.makeText(MemberGallery.this, "Please Check Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_member_gallery);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_my_gallery));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = this.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The color comes from the M_COLOR preference, falling back to the default_color string
        // resource.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        gridView = (GridView) findViewById(R.id.files_grid_view);
        noPhotos = (TextView) findViewById(R.id.no_photos);
        gridView.setNumColumns(2);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Any exception from dismissing the slideshow is printed and ignored, so pausing
            // always goes on to save the scroll position.
            newFragment.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read back in the sync handler to restore the scroll position.
        index = gridView.getFirstVisiblePosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setData runs before syncData, so cached photos show while the network sync is still
        // running.
        newFragment.setContext(this);
        setData();
        syncData();

    }

    @Override
    public void openImage(int position) {
        Bundle bundle = new Bundle();
        // The cast requires the list object that Database returned to be Serializable.
        bundle.putSerializable("images", (Serializable) galleryItems);
        bundle.putInt("position", position);
        try {
            // The old slideshow is dismissed and a fresh instance is created and given this
            // activity as context. If any step throws, the error is printed and the existing
            // instance is used.
            newFragment.dismiss();
            newFragment = SlideshowDialogFragment.newInstance();
            newFragment.setContext(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        newFragment.setArguments(bundle);
        newFragment.show(getFragmentManager(), "slideshow");
    }
}
