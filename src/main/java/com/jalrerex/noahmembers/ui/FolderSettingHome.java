/*
 * Shows the member's folder icons in a two-column grid and lets them add, edit, preview or delete
 * an icon. Each onResume calls getData, which GETs "member/driveIcon/list" and rebuilds the grid,
 * so returning from FolderSettingsAdd shows fresh data. OkHttp callbacks run off the main thread,
 * so all view work is posted back with runOnUiThread. The list and map fields hold the same
 * FolderSettings objects; a confirmed delete posts to "member/driveIcon/archive", then removes the
 * id from map and rebuilds list from it. The adapter calls back into openDetails, deleteImage and
 * editImage through FolderIconAdapter.OnCallBack.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.FolderIconAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.FolderSettings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FolderSettingHome extends AppCompatActivity implements FolderIconAdapter.OnCallBack {
    /**
     * Used as the log tag, and with a ":GET" suffix for request failures in getData.
     */
    static final String TAG = FolderSettingHome.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Editor is created in onCreate, but this activity only reads preferences.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;

    FolderIconAdapter folderIconAdapter;

    private RecyclerView gridView;

    FloatingActionButton fab;



    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();



    /**
     * Backing list for the adapter. A successful load replaces it with a new instance, and a
     * delete refills it from map's values.
     */
    List<FolderSettings> list = new ArrayList<>();
    /**
     * Same FolderSettings objects as list, keyed by server id. Deletes go through it, so after a
     * delete the grid order follows HashMap iteration instead of server order.
     */
    Map<Integer, FolderSettings> map = new HashMap<Integer, FolderSettings>();

    GridLayoutManager glm;

    /**
     * Last visible grid position, saved in onPause and scrolled back to after the next reload. It
     * stays at -1 until the first pause.
     */
    int lastPosition = -1;
    /**
     * Created eagerly so onPause and onResume can call it before any preview was opened;
     * openDetails replaces it with a fresh instance each time.
     */
    GallerySlideshowDialogFragment slideshowDialogFragment = GallerySlideshowDialogFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_icon_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The "M_COLOR" entry in these preferences holds the theme color applied to the FAB, the
        // toolbar and the status bar.
        sharedPreferences = getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();




        fab = (FloatingActionButton) findViewById(R.id.fab);

        gridView = (RecyclerView) findViewById(R.id.list);

        glm = new GridLayoutManager(this, 2);

        gridView.setLayoutManager(glm);
        gridView.setHasFixedSize(true);
        gridView.setNestedScrollingEnabled(false);

        setTitle("Folder Icon");


        // The stored M_COLOR string goes through Color.parseColor, falling back to the
        // default_color resource when the key is absent. The same lookup is repeated for the
        // toolbar and the status bar.
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));


        // Status-bar coloring is wrapped so that any failure is only printed and the window keeps
        // its default status bar.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the add screen with no "id" extra; editImage passes one.
                Intent intent = new Intent(FolderSettingHome.this, FolderSettingsAdd.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved before leaving so the reload that onResume triggers can restore the scroll
        // position.
        lastPosition = glm.findLastVisibleItemPosition();
        try {
            // Closes any open preview when the activity pauses; an exception from dismissing is
            // only printed.
            slideshowDialogFragment.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Rebinds the preview fragment to this activity on every resume, before the reload.
            slideshowDialogFragment.setActivityContext(FolderSettingHome.this);
        } catch (Exception e

        ) {
            e.printStackTrace();
        }
        getData();
    }

    /**
     * Sends an empty JSON body as a GET through ZDBHelper.formSubmit. The progress dialog and
     * callback are set up only when a Call comes back. On a "success" status the data array is
     * parsed into new list and map contents and a new adapter is set. Any other status, or a parse
     * failure, shows the no-connection toast.
     */
    private void getData() {
        try {
            JSONObject object = new JSONObject();
            Call call = dbHelper.formSubmit(this, "member/driveIcon/list", object, "GET");
            if (call != null) {
                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
                builder.title(getString(R.string.loading));
                builder.content("Please wait...");
                builder.progress(true, 0);
                builder.progressIndeterminateStyle(true);
                com.afollestad.materialdialogs.MaterialDialog progress = builder.show();
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only closes the progress dialog, so the grid keeps
                        // whatever it showed before.
                        Log.d(TAG + ":GET", "ERRRRRORR");
                        e.printStackTrace();
                        Log.d(TAG + ":GET", call.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read once into a string and then closed; all parsing below
                        // works on that string.
                        String rs = response.body().string();
                        response.body().close();
                        Log.d(TAG, rs);
                        try {
                            JSONObject jsonObj = new JSONObject(rs);
                            // String.matches treats "success" as a regex, so only that exact
                            // status value counts; anything else goes to the else branch.
                            if (jsonObj.getString("status").matches("success")) {
                                runOnUiThread(new Runnable() {
                                              @Override
                                              public void run() {
                                                  progress.dismiss();
                                                  try {


                                                      JSONArray jsonArray = jsonObj.getJSONArray("data");
                                                      // An empty data array leaves list, map and the
                                                      // adapter untouched, so the previous grid stays on
                                                      // screen.
                                                      if (jsonArray.length() > 0) {
                                                          // list gets a new instance while map is cleared in
                                                          // place. Both are filled in the same loop, so they
                                                          // hold the same entries.
                                                          list = new ArrayList<>();
                                                          map.clear();
                                                          for (int i = 0; i < jsonArray.length(); i++) {
                                                              // getJSONObject throws for an element that is not an
                                                              // object. The catch below then abandons the rest of
                                                              // the loop and leaves the adapter unchanged.
                                                              if (jsonArray.getJSONObject(i) != null) {
                                                                  JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                                  FolderSettings folderSettings = new FolderSettings();
                                                                  folderSettings.setId(jsonObject.getInt("id"));


                                                                  // path and fullPath are copied only when present,
                                                                  // non-null and non-empty; otherwise the
                                                                  // FolderSettings defaults stay.
                                                                  if (jsonObject.has("path") && !jsonObject.isNull("path") && !jsonObject.getString("path").equals("") && jsonObject.getString("path") != null)
                                                                      folderSettings.setPath(jsonObject.getString("path"));

                                                                  if (jsonObject.has("fullPath") && !jsonObject.isNull("fullPath") && !jsonObject.getString("fullPath").equals("") && jsonObject.getString("fullPath") != null)
                                                                      folderSettings.setFullPath(jsonObject.getString("fullPath"));


                                                                  list.add(folderSettings);
                                                                  map.put(jsonObject.getInt("id"), folderSettings);
                                                              }
                                                          }


                                                          // This runnable already runs on the main thread. The
                                                          // nested post runs the adapter swap after the
                                                          // parsing runnable finishes.
                                                          runOnUiThread(new Runnable() {
                                                              @Override
                                                              public void run() {
                                                                  if (list != null && list.size() > 0) {
                                                                      try {
                                                                          // A new adapter is built on each load, rather than
                                                                          // updated, with both trailing int arguments set to
                                                                          // 0.
                                                                          folderIconAdapter = new FolderIconAdapter(FolderSettingHome.this, list, 0, 0);
                                                                          gridView.setAdapter(folderIconAdapter);
                                                                          gridView.scrollToPosition(lastPosition);

                                                                      } catch (Exception e) {
                                                                          e.printStackTrace();
                                                                      }
                                                                  }
                                                              }
                                                          });
                                                      }
                                                  } catch (Exception e) {
                                                      e.printStackTrace();

                                                  }
                                              }
                                          }
                                );

                            } else {
                                // A non-success status is reported with the same no-connection
                                // toast as a network problem.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(FolderSettingHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                        progress.dismiss();
                                    }
                                });
                            }
                        } catch (Exception e) {

                            // A parse failure, such as a missing "status" key, shows the toast and
                            // closes the progress dialog.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(FolderSettingHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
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

    /**
     * Previews a single icon. A one-element "images" list holding the url is put in the bundle
     * with position 0, fromDetails 0 and folderIconFlag 1, then shown in the slideshow dialog.
     */
    @Override
    public void openDetails(int id, String url) {
        try {

            Bundle bundle;
            ArrayList<JsonObject> images;
            // A local map that shadows the field; it only ever holds this one id.
            Map<Integer, JsonObject> map = new HashMap<Integer, JsonObject>();

            bundle = new Bundle();

            JsonObject obj = new JsonObject();
            obj.addProperty("url", url);
            map.put(id, obj);

            images = new ArrayList<JsonObject>(map.values());
            bundle.putSerializable("images", images);

            bundle.putInt("position", 0);
            bundle.putInt("fromDetails", 0);
            bundle.putInt("folderIconFlag",1);

            try {
                // The old dialog is dismissed and a new instance is made, so the arguments below
                // go onto a fragment that has not been shown yet.
                slideshowDialogFragment.dismiss();
                slideshowDialogFragment = GallerySlideshowDialogFragment.newInstance();
                slideshowDialogFragment.setActivityContext(FolderSettingHome.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            slideshowDialogFragment.setArguments(bundle);
            slideshowDialogFragment.show(getSupportFragmentManager(), "slideshow");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Opens a cancelable confirmation dialog. Only the Delete button sends the archive request for
     * this id; Cancel just closes the dialog.
     */
    @Override
    public void deleteImage(final int id) {

        final com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(FolderSettingHome.this);

        builder.title("Delete Icon");
        builder.content("Are you sure you want to delete this Icon?");
        builder.positiveText("Delete");
        builder.negativeText("Cancel");
        builder.cancelable(true);
        builder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
        builder.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                JSONObject object = new JSONObject();
                try {
                    object.put("id", id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, gson.toJson(object));
                // The progress dialog is built with a ContextThemeWrapper over AppTheme, so it
                // uses the app theme instead of the activity's.
                com.afollestad.materialdialogs.MaterialDialog.Builder progressBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(new ContextThemeWrapper(FolderSettingHome.this, R.style.AppTheme));
                progressBuilder.content("Deleting ...");
                progressBuilder.progress(true, 0);
                // Not cancelable, so the dialog stays up until the request reports back.
                progressBuilder.cancelable(false);
                progressBuilder.progressIndeterminateStyle(true);
                final com.afollestad.materialdialogs.MaterialDialog progress = progressBuilder.show();
                try {

                    Call call;
                    // formSubmit's result is used without a null check here. A null Call throws
                    // inside this try, and the catch closes the progress dialog.
                    call = dbHelper.formSubmit(FolderSettingHome.this, "member/driveIcon/archive", object, "POST");
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.dismiss();
                                    Toast.makeText(FolderSettingHome.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                String rs = response.body().string();
                                response.body().close();
                                Log.d(TAG, rs);
                                final JSONObject object = new JSONObject(rs);
                                if (object.getString("status").matches("success")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.dismiss();
                                            // The deleted id is removed from map, list is refilled
                                            // from what remains, and the existing adapter gets
                                            // that list. The grid updates without another fetch.
                                            map.remove(id);
                                            list.clear();
                                            list.addAll(map.values());
                                            folderIconAdapter.update(list);
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                progress.dismiss();
                                                // The server's "errors" string is shown through
                                                // CommonHelper.showError. If the key is missing, the
                                                // JSONException is only printed, after the dialog is
                                                // already closed.
                                                CommonHelper.showError(FolderSettingHome.this, object.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // Covers body reading and parsing failures; no message is shown to
                                // the user.
                                progress.dismiss();
                                e.printStackTrace();
                            }


                        }
                    });

                } catch (JSONException e) {
                    progress.dismiss();
                    e.printStackTrace();
                } catch (Exception e) {
                    progress.dismiss();
                    e.printStackTrace();
                }
            }
        });
        builder.onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {

                dialog.dismiss();

            }
        });
        builder.build().show();
    }

    @Override
    public void editImage(int id)
    {
        // Opens the same add screen as the FAB, but with the icon's id as the "id" extra.
        Intent intent = new Intent(FolderSettingHome.this, FolderSettingsAdd.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
