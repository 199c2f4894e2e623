/*
 * Shows one dream-dictionary entry as a web page loaded from the app's API, and lets the user mark
 * it as a favorite or remove that mark. onCreate builds the page URL from the entry id in the
 * Intent, the developer flag, the stored token and an optional search keyword. onResume then reads
 * the entry from the local Database: if the row exists, it takes the entry's favorite flag and
 * reports a view through incrementCount; if not, it runs syncData, whose handler calls getData
 * once the sync reports HTTP_OK. The favorite menu item posts the new flag to the server and flips
 * isFavorite before the reply arrives, flipping it back on any failure, and writes the local row
 * only when the server reports success.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.DreamDictionarySync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Dictionary;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class DictionaryDetails extends AppCompatActivity {

    /**
     * Preference file that holds the TOKEN, OPTIONS and M_COLOR values read here.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Separate preference file whose IS_DEVELOPER value chooses between the local and the regular
     * API base URL.
     */
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    private static final String TAG = DictionaryDetails.class.getSimpleName();
    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;

    WebView dictionaryview;
    Gson gson = new Gson();
    View noInternet;

    String allOptions;

    /**
     * Stays 0 when the Intent has no "id" extra; the notification cleanup in onCreate runs only
     * for ids above 0.
     */
    private int dictionaryID = 0;
    /**
     * Built once in onCreate and loaded again by updateView on every onResume, so the token and
     * keyword are fixed for the life of the activity.
     */
    private String urlString;
    private String searchText = "";
    Dictionary dictionary;
    MaterialDialog progress;
    ProgressDialog progressDialog;
    /**
     * 1 means favorite and any other value means not; it sets the menu title and the value posted
     * to the server.
     */
    int isFavorite = 0;

    /**
     * Sends the favorite toggle as a form request; see onOptionsItemSelected.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        Intent intent = getIntent();
        dictionaryID = intent.getIntExtra("id", 0);
        searchText = intent.getStringExtra("searchKeyword");
        dictionaryview = findViewById(R.id.dictionary_view);
        noInternet = findViewById(R.id.no_internet);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        allOptions = sharedPreferences.getString("OPTIONS", "");
        // The color comes from the stored M_COLOR string, or from the default_color resource when
        // none is stored, and Color.parseColor must be able to read it.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Status-bar tinting sits in its own try, so a failure there only prints a trace and the
        // screen still opens.
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep
            // their default bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When IS_DEVELOPER is 1, the local base is used; otherwise the regular base is used. For
        // example, id 42 gives "<base>member/dreamdictionary/42?token=<TOKEN>".
        if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
            urlString = getResources().getString(R.string.appAPIUrlLocal) + "member/dreamdictionary/"+dictionaryID+"?token=" + sharedPreferences.getString("TOKEN", "");
        } else {
            urlString = getResources().getString(R.string.appAPIUrl) + "member/dreamdictionary/"+dictionaryID+"?token=" + sharedPreferences.getString("TOKEN", "");
        }
        // The keyword is added only when it is non-null and non-empty. Uri.encode escapes it so
        // that spaces or '&' can't break the query; for example, "red car" becomes
        // "&keyword=red%20car".
        if(searchText != null && !searchText.equals("")){
            urlString += "&keyword="+ Uri.encode(searchText);
        }
        // The regex replaces everything after "token=" up to the next '&' with ***, so the logged
        // URL never shows the token.
        Log.d(TAG, "onCreate: URL : "+urlString.replaceAll("token=[^&]*", "token=***"));
        try {
            // Any exception from the notification cleanup is only printed, so a failure there
            // never stops the screen from opening.
            if(dictionaryID > 0) {
                Database.deleteNotification(dictionaryID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads the entry after a sync and, like onResume, takes its favorite flag.
     */
    public void getData() {
        try {
            Log.d(TAG, "dictionary DATA" + dictionaryID);
            dictionary = Database.getDictionarysData(dictionaryID);
            Log.d(TAG, "dictionary DATA" + dictionaryID);
            Log.d(TAG, "isFavorite==>" + gson.toJson(dictionary));
            // When the entry is still missing after the sync, the title, flag and menu are left
            // unchanged.
            if (dictionary != null) {
                setTitle("");
                isFavorite = dictionary.getIsFavorite();
                // Rebuilding the menu makes onCreateOptionsMenu read the new isFavorite and show
                // the matching title.
                invalidateOptionsMenu();
                incrementCount(4, dictionary.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports a view only when NetworkConnectivity says a network is available; offline, nothing
     * is sent and nothing is retried. The call runs on a background AsyncTask thread, and its
     * result comes back through a Handler on the main looper.
     */
    private void incrementCount(int option, int articleID) {
        NetworkConnectivity connectivity = new NetworkConnectivity(DictionaryDetails.this);
        boolean isNetworkAvailable = connectivity.isNetworkAvailable();
        if (isNetworkAvailable) {
            BackgroundProcessThread startSync1 = new BackgroundProcessThread(DictionaryDetails.this);
            // Because the handler is bound to the main looper, the dictionary field is replaced on
            // the UI thread. This happens only on HTTP_OK, and it does not touch isFavorite or the
            // menu.
            Handler dreamDictionaryHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == HttpURLConnection.HTTP_OK) {
                        dictionary = Database.getDictionarysData(dictionaryID);
                        Log.d("timepassdata", dictionary + "");
                    }
                }
            };

            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        // Any exception from the background call is only logged, so a failed count
                        // never reaches the user.
                        startSync1.incrementCount(option, articleID, dreamDictionaryHandler);
                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fav_menu, menu);
        // The title names the action the tap will take: "unfavorite" when the entry is already a
        // favorite (1), and "favorite" otherwise. It is read again after each
        // invalidateOptionsMenu.
        String favTitle = isFavorite == 1 ? getString(R.string.frag_title_unfavorite) : getString(R.string.frag_title_favorite);
        MenuItem item = menu.findItem(R.id.action_fav);
        item.setTitle(favTitle);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialogs may still be showing if the activity ends mid-request. Dismissing them here
        // keeps their windows from leaking.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                this.onBackPressed();
                break;
            case R.id.action_fav:
                // The flag is flipped before the request is sent. Each failure path below flips it
                // back, so after a failed request it matches the stored state again.
                if (isFavorite == 1) {
                    isFavorite = 0;
                } else {
                    isFavorite = 1;
                }
                // The body is {"dreamDictionaryId": id, "isFavorite": 0 or 1}. A JSONException
                // here is only printed, and the request is still sent.
                JSONObject newjsonobj = new JSONObject();
                try {
                    newjsonobj.put("dreamDictionaryId", dictionaryID);
                    newjsonobj.put("isFavorite", isFavorite);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    Log.d(TAG, gson.toJson(newjsonobj));
                    // The dialog can't be cancelled, which keeps the user from tapping the toggle
                    // again while a request is still pending.
                    MaterialDialog.Builder dialogbuilder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
                    dialogbuilder.content(getString(R.string.updating));
                    dialogbuilder.progress(true, 0);
                    dialogbuilder.cancelable(false);
                    dialogbuilder.progressIndeterminateStyle(true);
                    progress = dialogbuilder.show();
                    // enqueue runs the callbacks on OkHttp's background thread, so every UI update
                    // and every change to isFavorite below goes through runOnUiThread.
                    dbHelper.formSubmit(this, "my/dreamdictionary/setFavorite", newjsonobj, "POST").enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.dismiss();
                                    isFavorite = isFavorite == 1 ? 0 : 1;
                                    Toast.makeText(DictionaryDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, final Response response) {
                            try {
                                // string() reads the whole body at once, so the body is consumed
                                // before it is closed and parsed.
                                String jsonString = response.body().string();
                                response.body().close();
                                Log.d(TAG, jsonString);
                                final JSONObject jsonObj = new JSONObject(jsonString);
                                Log.d("timepassjsonobj", jsonObj + "");
                                // matches() treats "success" as a regex that must match the whole
                                // status, so only an exact "success" counts. A missing "status"
                                // key throws, and the catch below reverts the flag.
                                if (jsonObj.getString("status").matches("success")) {
                                    DictionaryDetails.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                progress.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            String toastMsgDescription = getString(R.string.message_toast_item_unfavorite);
                                            // The row defaults to 0 and is set to 1 only for a
                                            // favorite, so the local table changes only after the
                                            // server has confirmed.
                                            ContentValues cv = new ContentValues();
                                            cv.put("isFavorite", 0);
                                            if (isFavorite == 1) {
                                                toastMsgDescription = getString(R.string.message_toast_item_favorite);
                                                cv.put("isFavorite", 1);
                                            }
                                            // The where clause is built from the id, for example
                                            // "id = 42".
                                            Database.exeUpdateQuery("dictionary", cv, "id = " + dictionaryID);
                                            Toast.makeText(DictionaryDetails.this, toastMsgDescription, Toast.LENGTH_SHORT).show();
                                            invalidateOptionsMenu();
                                            String favTitle = isFavorite == 1 ? getString(R.string.frag_title_unfavorite) : getString(R.string.frag_title_favorite);
                                            // The item passed in is retitled directly as well as
                                            // through the menu rebuild, so the shown title changes
                                            // at once.
                                            item.setTitle(favTitle);
                                        }
                                    });
                                } else {
                                    DictionaryDetails.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // When the server rejects the change, the flag is
                                            // reverted and the reply's "errors" text is shown; if
                                            // that key is missing, only a trace is printed.
                                            progress.dismiss();
                                            isFavorite = isFavorite == 1 ? 0 : 1;
                                            try {
                                                CommonHelper.showError(DictionaryDetails.this, jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                DictionaryDetails.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                        isFavorite = isFavorite == 1 ? 0 : 1;
                                    }
                                });
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Both handled cases still fall through to the superclass, which returns its default
        // result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the screen, so both the local lookup and the page load are repeated
     * each time.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Database is opened here before the entry is read, because this can run before any
            // other Database call in the activity.
            Database.initiate(this);
            try {
                Log.d(TAG, "dictionary DATA" + dictionaryID);
                dictionary = Database.getDictionarysData(dictionaryID);
                Log.d(TAG, "dictionary DATA" + dictionaryID);
                Log.d(TAG, "isFavorite==>" + gson.toJson(dictionary));
                if (dictionary != null) {
                    setTitle("");
                    isFavorite = dictionary.getIsFavorite();
                    incrementCount(4, dictionary.getId());
                }else{
                    // When there is no local row, a sync is started; once it succeeds, getData
                    // fills in the flag and menu.
                    syncData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside both try blocks, so the page loads even when the local lookup throws.
        updateView();
    }

    /**
     * Calls DreamDictionarySync.getDictionarys on a background thread, and then posts a
     * "Loading..." dialog that can't be cancelled. The main-looper handler reacts only to HTTP_OK:
     * it reloads the entry through getData and then dismisses the dialog.
     */
    public void syncData() {
        DreamDictionarySync dictionarySync = new DreamDictionarySync(DictionaryDetails.this);
        Handler dreamDictionaryHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == HttpURLConnection.HTTP_OK) {
                    // handleMessage already runs on the main looper, so runOnUiThread runs this
                    // block right away rather than queuing it.
                    DictionaryDetails.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                Log.d(TAG, "run: dreamDictionaryHandler");
                                getData();
                                // The dismiss is inside the try, so an exception from getData or
                                // from the dialog is only printed.
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                }
            }
        };
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG + ":GO", "Background Process => afterId -> ");
                    Log.d(TAG + ":GO", "STEP 4");
                    dictionarySync.getDictionarys(dreamDictionaryHandler);
                    // The dialog is posted only after getDictionarys returns, and is skipped if
                    // that call throws.
                    DictionaryDetails.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog = new ProgressDialog(DictionaryDetails.this);
                            progressDialog.setMessage("Loading...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                        }
                    });
                } catch (Exception e) {
                    Log.d(TAG + ":GO", "STEP E 1");
                    Log.d(TAG + ":GO", "ERRRRRRRRR");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns on JavaScript before loading urlString. It resets the page to visible and hides the
     * no-internet view first, so an error view left from an earlier load is cleared on each call.
     */
    public void updateView(){
        String url = urlString;
        dictionaryview.getSettings().setJavaScriptEnabled(true);
        dictionaryview.loadUrl(url);

        dictionaryview.setWebChromeClient(new WebChromeClient(){

            private ProgressDialog mProgress;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        dictionaryview.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);

        // Keep the app's own pages in the WebView and hand other links to a chooser
        dictionaryview.setWebViewClient(new WebViewClient(){

            // Base URLs used as prefixes. A link that starts with either one stays in the WebView
            // (return false); any other link opens through a system "Open With" chooser, and the
            // WebView does not load it (return true).
            String url_local = getResources().getString(R.string.appAPIUrlLocal);
            String url_beta = getResources().getString(R.string.appAPIUrl);


            // This overload receives a WebResourceRequest and is annotated for API 24 (N); the
            // String overload below applies the same prefix rule.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Holds the full URL, not just its host, so the prefix test compares it with the
                // whole base URL.
                String host = request.getUrl().toString();

                if (host != null && (host.startsWith(url_beta) || host.startsWith(url_local))){
                    return false;
                }
                // Otherwise allow the OS to handle it
                Intent intent =  Intent.createChooser(new Intent(Intent.ACTION_VIEW,request.getUrl()), "Open With");
                view.getContext().startActivity(intent);

                return true;
            }


            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.d(TAG, "shouldOverrideUrlLoading: String");

                // This String overload has no null check, unlike the request-based overload above.
                if(url.startsWith(url_beta)  || url.startsWith(url_local) ){
                    return false;
                }
                Intent intent =  Intent.createChooser(new Intent(Intent.ACTION_VIEW,Uri.parse(url)), "Open With");

                view.getContext().startActivity(intent);

                return true;

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                dictionaryview.setVisibility(View.GONE);
                noInternet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

    }

}
