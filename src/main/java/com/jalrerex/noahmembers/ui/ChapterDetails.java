/*
 * Shows one e-book chapter in a WebView and lets the reader like it, change its font size and step
 * to the next or previous chapter. onCreate reads the chapter's ids, page URL, like state and
 * counts from the launching Intent. getFromJSON then reads the book's cached JSON, stored under
 * "eBook" + bookId in the user preferences, to find the neighbouring chapters and to record the
 * last visited chapter. onResume loads the page through updateWebView with the saved font size. A
 * like flips the local state at once, posts it to the server and, on success, rewrites likedByMe
 * in the cached JSON. Moving to another chapter starts a new instance of this activity with the
 * shared chapter list and finishes this one.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.EBookChapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class ChapterDetails extends AppCompatActivity {
    private static final String TAG = ChapterDetails.class.getSimpleName();
    /**
     * User preferences that hold the token, language label, member id, font size and each book's
     * cached JSON; editor is the single editor used for every write here.
     */
    SharedPreferences sharedPreferences;
    /**
     * Separate preferences whose IS_DEVELOPER flag picks which API base URL string resource is
     * used.
     */
    SharedPreferences devSharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Both ids come from Intent extras and stay 0 when an extra is missing.
     */
    int chapterId = 0;
    int bookId = 0;
    /**
     * Chapter page URL from the Intent; updateWebView appends "&fontSize=" to it, so it is
     * expected to already carry a query string.
     */
    String url = "";
    String name = "";
    /**
     * Filled by getFromJSON from the cached book JSON. An id of 0 hides the matching button, and
     * the liked flags are handed to the next instance as its isLikedByMe.
     */
    int nextChapterId = 0;
    int nextChapterLiked = 0;
    int previousChapterId = 0;
    int previousChapterLiked = 0;
    String nextChapterName = "";
    String previousChapterName = "";
    private int id = 0;
    private int memberId = 0;
    FloatingActionButton previousChapter;
    FloatingActionButton nextChapter;

    /**
     * 1 when the current member has liked this chapter and 0 otherwise; toggleLike is the only
     * method that changes it after onCreate.
     */
    private int isLikedByMe = 0;
    int likesCount = 0;
    int viewsCount = 0;
    /**
     * Passed from instance to instance as the "currentChapter" extra; like counts are written into
     * it before navigating so the next screen can read them back.
     */
    List<EBookChapter> chapters;


    ZDBHelper dBHelper = new ZDBHelper();
    Gson gson = new Gson();
    /**
     * API base URL chosen once in onCreate; the previous-chapter button builds its URL from it.
     */
    String urlString = "";
    /**
     * Search keyword from the Intent, appended URL-encoded to each chapter URL built here so the
     * next page receives it too.
     */
    String searchText = "";
    /**
     * Progress dialog shown while a like request runs. Every outcome of markAsLike dismisses it
     * when it is not null.
     */
    MaterialDialog progress = null;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    LinearLayout like;
    RelativeLayout likeContainer;
    TextView likesCountText;
    TextView viewsCountText;
    ImageView likeImageView;
    WebView myWebView;
    Locale mylocale;

    /**
     * Flips the like state, the count and the heart. Flipping again restores the earlier state,
     * which is how a failed like is undone.
     */
    private void toggleLike() {
        if (isLikedByMe == 1) {
            isLikedByMe = 0;
            // The count text and heart change only while the count is above zero, so the count
            // never goes below zero.
            if (likesCount > 0) {
                likesCount--;
                likesCountText.setText("" + likesCount);
                likeImageView.setImageResource(R.drawable.vector_heart_white);
            }
        } else {
            isLikedByMe = 1;
            likesCount++;
            likesCountText.setText("" + likesCount);
            likeImageView.setImageResource(R.drawable.vector_heart_red);
        }
    }

    /**
     * Sends a like/create request for the current chapter after flipping the local state. The
     * first like and a confirmed unlike both call this same request.
     */
    private void markAsLike() {
        // Toggling before the request makes the heart and count respond at once; the response
        // paths below call toggleLike again to restore the earlier state when the server rejects
        // the change or the reply cannot be read.
        toggleLike();

        final NetworkConnectivity networkConnectivity = new NetworkConnectivity(ChapterDetails.this);
        // Without a connection no request is sent, and the progress dialog is the only thing
        // closed here.
        if (networkConnectivity.isNetworkAvailable()) {
            try {
                JSONObject jsonObject = new JSONObject();
                // component and componentId together name the liked item; componentId is the
                // chapter being shown.
                jsonObject.put("component", 38);
                jsonObject.put("componentId", chapterId);
                Log.d(TAG, gson.toJson(jsonObject));
                // formSubmit returns the prepared Call, or null, in which case nothing is sent and
                // only the dialog is dismissed further down.
                Call call = dBHelper.formSubmit(ChapterDetails.this, "like/create", jsonObject, "POST");
                if (call != null) {
                    // enqueue runs the request asynchronously, so both callbacks arrive off the
                    // main thread and wrap every view change in runOnUiThread.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progress != null) {
                                        progress.dismiss();
                                    }

                                    Toast.makeText(ChapterDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // The body can be read once, so it is copied to a string before
                                // closing. A reply that is not JSON throws here and reaches the
                                // outer catch, which rolls the toggle back.
                                String responseData = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseData);
                                final JSONObject jsonObj = new JSONObject(responseData);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progress != null) {
                                            progress.dismiss();
                                        }
                                        try {
                                            // matches treats "success" as a regex over the whole
                                            // value, so only that exact status counts as success.
                                            if (jsonObj.getString("status").matches("success")) {
                                                JSONObject jsonObject = null;
                                                try {
                                                    // Reloads the cached book so this chapter's
                                                    // likedByMe agrees with the local state; getFromJSON
                                                    // in a later instance reads this flag when it sets
                                                    // up the neighbouring chapters' like state.
                                                    jsonObject = new JSONObject(sharedPreferences.getString("eBook" + bookId, ""));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    JSONArray jsonArray = (JSONArray) jsonObject.get("chapters");

                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        // Each entry is parsed again from its text, so
                                                        // jsonObject1 is a separate object and has to be put
                                                        // back at index i to replace the stored entry.
                                                        JSONObject jsonObject1 = new JSONObject(jsonArray.get(i).toString());
                                                        if (chapterId == jsonObject1.getInt("id")) {
                                                            try {
                                                                jsonObject1.put("likedByMe", isLikedByMe);
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                            jsonArray.put(i, jsonObject1);
                                                            break;
                                                        }
                                                    }
                                                    jsonObject.put("chapters", jsonArray);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                                // The edited book JSON replaces the cached copy;
                                                // commit writes synchronously before apply is
                                                // queued.
                                                editor.putString("eBook" + bookId, jsonObject.toString());
                                                editor.commit();
                                                editor.apply();
                                            } else {
                                                try {
                                                    // roll back the optimistic like toggle
                                                    toggleLike();
                                                    // Shows the server's "errors" value to the user
                                                    // after the rollback.
                                                    CommonHelper.showError(ChapterDetails.this, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progress != null) {
                                            progress.dismiss();
                                        }
                                        // roll back the optimistic like toggle
                                        toggleLike();
                                    }
                                });
                            }
                        }
                    });
                } else if (progress != null) {
                    progress.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Builds the page URL from url and the font size, then loads it on a dark background. For
     * example url ".../member/bookChapter/12?token=t" with size 2 gives
     * ".../member/bookChapter/12?token=t&fontSize=2".
     */
    private void updateWebView(int fontSize) {
        String pageUrl = url + "&fontSize=" + fontSize;
        myWebView.setBackgroundColor(Color.parseColor("#303030"));
        myWebView.loadUrl(pageUrl);
        // The regex replaces everything from "token=" up to the next '&' with asterisks, so the
        // token value is not written to the log.
        Log.d(TAG, pageUrl.replaceAll("token=[^&]*", "token=***"));
        myWebView.setVisibility(View.VISIBLE);

        // Setting a WebViewClient makes the WebView handle link loads itself instead of handing
        // them to a browser app; the finish callback does nothing.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
    }

    /**
     * Finds the current chapter in the cached "chapters" array by id. It takes the next and
     * previous ids from that entry's fields, but the names and liked flags from the array
     * neighbours at i + 1 and i - 1, so the array has to be stored in reading order for the two to
     * match. It also saves lastVisitedChapter and hides the buttons that have no target.
     */
    @SuppressLint("RestrictedApi")
    public void getFromJSON() {
        Log.d(TAG, "getFromJSON");
        Log.d(TAG, sharedPreferences.getString("eBook" + bookId, ""));
        Log.d(TAG, "getFromJSON: sharedPreferences:" + sharedPreferences);
        JSONObject jsonObject = null;
        try {

            // If the stored value cannot be parsed, the catch leaves jsonObject null and the check
            // below replaces it with an empty object, so lastVisitedChapter is still saved.
            jsonObject = new JSONObject(sharedPreferences.getString("eBook" + bookId, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        Log.d(TAG, "bookIdL:" + sharedPreferences.getString("eBook" + bookId, ""));
        try {
            // An object without "chapters" throws here and skips the loop. Both ids then stay 0
            // and both buttons are hidden below.
            JSONArray jsonArray = (JSONArray) jsonObject.get("chapters");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = new JSONObject(jsonArray.get(i).toString());
                if (chapterId == jsonObject1.getInt("id")) {
                    nextChapterId = jsonObject1.getInt("nextChapterId");
                    previousChapterId = jsonObject1.getInt("previousChapterId");
                    // The index checks stop at the array ends: the last entry gets no next name
                    // and the first no previous name, and their fields keep their defaults.
                    if ((i + 1) < jsonArray.length()) {
                        JSONObject jsonObject2 = new JSONObject(jsonArray.get(i + 1).toString());
                        nextChapterName = jsonObject2.getString("name");
                        nextChapterLiked = jsonObject2.getInt("likedByMe");
                    }
                    if (i > 0) {
                        JSONObject jsonObject3 = new JSONObject(jsonArray.get(i - 1).toString());
                        previousChapterName = jsonObject3.getString("name");
                        previousChapterLiked = jsonObject3.getInt("likedByMe");
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Recorded every time a chapter is opened, including when the chapter was not found in
            // the array.
            jsonObject.put("lastVisitedChapter", chapterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        editor.putString("eBook" + bookId, jsonObject.toString());
        editor.commit();
        editor.apply();

        // An id of 0 means there is no chapter in that direction. For example, the first chapter
        // with previousChapterId 0 shows only the next button.
        if (nextChapterId == 0) {
            nextChapter.setVisibility(View.GONE);
        }
        if (previousChapterId == 0) {
            previousChapter.setVisibility(View.GONE);
        }
    }

    /**
     * When orientation changes, reapplies the locale chosen from the stored language label to this
     * activity's resources. Both branches run the same steps, and unlike onCreate they also map
     * labels to the Telugu and Malayalam codes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Locale locale;

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // Two labels are matched with equals and two with contains; any other label,
                // including an empty one, falls back to English.
                String lang = sharedPreferences.getString("lang", "");
                if (lang.equals("हिंदी")) {
                    locale = new Locale("hi");
                } else if (lang.contains("తెలుగు")) {
                    locale = new Locale("te");
                } else if (lang.contains("മലയാളം")) {
                    locale = new Locale("ml");
                } else if (lang.equals("मराठी")) {
                    locale = new Locale("mr");
                } else {
                    locale = new Locale("en");
                }

                mylocale = locale;
                // setDefault changes the process-wide default locale, which also affects string
                // formatting outside this screen.
                Locale.setDefault(mylocale);
                android.content.res.Configuration conf = getResources().getConfiguration();
                conf.locale = mylocale;
                DisplayMetrics m = getResources().getDisplayMetrics();
                getResources().updateConfiguration(conf, m);
                // Telugu and Malayalam update the activity resources, the others the base context's
                Resources res = (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml"))
                        ? getResources() : getBaseContext().getResources();
                res.updateConfiguration(conf,
                        res.getDisplayMetrics());
                break;
            // Same steps as the landscape branch, so the locale does not depend on which
            // orientation is entered.
            case Configuration.ORIENTATION_PORTRAIT:
                String lang1 = sharedPreferences.getString("lang", "");
                if (lang1.equals("हिंदी")) {
                    locale = new Locale("hi");

                } else if (lang1.contains("తెలుగు")) {
                    locale = new Locale("te");
                } else if (lang1.contains("മലയാളം")) {
                    locale = new Locale("ml");
                } else if (lang1.equals("मराठी")) {
                    locale = new Locale("mr");
                } else {
                    locale = new Locale("en");
                }
                mylocale = locale;
                Locale.setDefault(mylocale);
                android.content.res.Configuration conf1 = getResources().getConfiguration();
                conf1.locale = mylocale;
                DisplayMetrics m1 = getResources().getDisplayMetrics();
                getResources().updateConfiguration(conf1, m1);
                Resources res1 = (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml"))
                        ? getResources() : getBaseContext().getResources();
                res1.updateConfiguration(conf1,
                        res1.getDisplayMetrics());
                break;
        }
    }

    /**
     * Reads the chapter's data from the Intent and preferences, applies the locale and dark
     * colours, fills the like and view counters, and wires the like, next and previous buttons.
     * The page itself is loaded later in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of the chapter and hides its content
        // in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_chapter_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();

        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);
        // IS_DEVELOPER equal to 1 selects the local API URL resource; any other value, including a
        // missing flag, selects the normal one.
        int isDev = devSharedPreferences.getInt("IS_DEVELOPER", 0);
        if (isDev == 1)
            urlString = getResources().getString(R.string.appAPIUrlLocal);
        else urlString = getResources().getString(R.string.appAPIUrl);

        nextChapter = (FloatingActionButton) findViewById(R.id.nextChapter);
        previousChapter = (FloatingActionButton) findViewById(R.id.previousChapter);

        Intent intent = getIntent();

        // Int extras default to 0; url and name are null when absent.
        chapterId = intent.getIntExtra("chapterId", 0);
        bookId = intent.getIntExtra("bookId", 0);
        url = intent.getStringExtra("url");
        name = intent.getStringExtra("name");
        id = intent.getIntExtra("id", 0);
        isLikedByMe = intent.getIntExtra("isLikedByMe", 0);
        likesCount = intent.getIntExtra("likesCount", 0);
        viewsCount = intent.getIntExtra("viewsCount", 0);
        // Unchecked cast of the serialized list. The loops below and in both click handlers
        // iterate it, so the extra has to be present.
        chapters = (List<EBookChapter>) intent.getSerializableExtra("currentChapter");
        searchText = intent.getStringExtra("searchKeyword");
        memberId = sharedPreferences.getInt("MEM_ID", 0);

        like = (LinearLayout) findViewById(R.id.like);
        viewsCountText = (TextView) findViewById(R.id.views_count);
        likesCountText = (TextView) findViewById(R.id.like_count);
        likeContainer = (RelativeLayout) findViewById(R.id.like_container);
        myWebView = (WebView) findViewById(R.id.webView);
        likeImageView = findViewById(R.id.like_img);

        String lang = sharedPreferences.getString("lang", "");
        Locale locale;
        // Only two labels are mapped at start-up; every other label uses English until an
        // orientation change reapplies the locale.
        if (lang.equals("हिंदी")) {
            locale = new Locale("hi");
        } else if (lang.equals("मराठी")) {
            locale = new Locale("mr");
        } else {
            locale = new Locale("en");
        }

        mylocale = locale;
        Locale.setDefault(mylocale);
        android.content.res.Configuration conf = getResources().getConfiguration();
        conf.locale = mylocale;
        DisplayMetrics m = getResources().getDisplayMetrics();
        getResources().updateConfiguration(conf, m);
        getBaseContext().getResources().updateConfiguration(conf,
                getBaseContext().getResources().getDisplayMetrics());

        // The like count stored in the chapter list replaces the Intent extra, so a count saved
        // into the list before navigating is what appears. If an id occurs more than once, the
        // last match wins.
        for (int i = 0; i < chapters.size(); i++) {
            if (chapterId == chapters.get(i).getChapterId()) {
                likesCount = chapters.get(i).getLikesCount();
            }
        }

        if (isLikedByMe == 1) likeImageView.setImageResource(R.drawable.vector_heart_red);
        else likeImageView.setImageResource(R.drawable.vector_heart_white);

        // JavaScript is enabled for the chapter page loaded into this WebView.
        myWebView.getSettings().setJavaScriptEnabled(true);

        likesCountText.setText(likesCount + "");
        viewsCountText.setText(viewsCount + "");

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.d(TAG, sharedPreferences.getString("eBook" + bookId, ""));
        // Called only after both buttons are looked up, because it may hide them.
        getFromJSON();

        toolbar.setBackgroundColor(Color.parseColor("#303030"));
        nextChapter.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
        previousChapter.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#000000")));

        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor("#303030"));
                window.setNavigationBarColor(Color.parseColor("#000000"));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // setDefaultNightMode sets the night-mode default for the whole app, not only this
        // activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        // A liked chapter asks for confirmation before the unlike request, with no progress
        // dialog; an unliked chapter shows a progress dialog and sends the like at once.
        likeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLikedByMe == 1) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(ChapterDetails.this);
                    builder.title(getString(R.string.dialog_title_unlike_post));
                    builder.content(getString(R.string.content_dialog_unlike_post));

                    builder.positiveText(getString(R.string.dialog_option_unlike));
                    builder.negativeText(getString(R.string.dialog_option_cancel));

                    builder.cancelable(true);
                    builder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            markAsLike();
                        }
                    });
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    builder.build().show();
                } else {
                    // The dialog is stored in progress before markAsLike runs, so the callbacks
                    // can dismiss it. Cancel only closes the dialog, and the request still
                    // completes.
                    progress = new MaterialDialog.Builder(new ContextThemeWrapper(ChapterDetails.this, R.style.AppTheme))
                            .title(getString(R.string.dialog_option_like_chapter))
                            .content(R.string.like_chapter).progress(true, 0)
                            .cancelable(true)
                            .progressIndeterminateStyle(true)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    progress.dismiss();
                                }
                            })
                            .negativeText(getString(R.string.dialog_option_cancel))
                            .negativeColor(Color.RED).show();
                    markAsLike();
                }
            }
        });

        // Writes the current like count into the shared list so the next instance shows it, and
        // reads the next chapter's view count from the list; it stays 0 when that id is not found.
        nextChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int nextViewsCount = 0;
                for (int i = 0; i < chapters.size(); i++) {
                    if (chapterId == chapters.get(i).getChapterId()) {
                        chapters.get(i).setLikesCount(likesCount);
                    }
                    if (nextChapterId == chapters.get(i).getChapterId()) {
                        nextViewsCount = chapters.get(i).getViewsCount();
                    }
                }

                // The developer flag is read again at click time, while the previous button reuses
                // urlString from onCreate.
                int isDev = devSharedPreferences.getInt("IS_DEVELOPER", 0);
                String urlString1 = "";
                if (isDev == 1)
                    urlString1 = getString(R.string.appAPIUrlLocal);
                else urlString1 = getString(R.string.appAPIUrl);

                // With nextChapterId 7 this gives base + "member/bookChapter/7?token=" + the
                // stored token. A keyword such as "two words" then adds "&keyword=two%20words".
                String url = urlString1 + "member/bookChapter/" + nextChapterId + "?token=" + sharedPreferences.getString("TOKEN", "NNNN");

                if (searchText != null && !searchText.equals("")) {
                    url += "&keyword=" + Uri.encode(searchText);
                }
                Intent intent = new Intent(ChapterDetails.this, ChapterDetails.class);
                intent.putExtra("chapterId", nextChapterId);
                intent.putExtra("bookId", bookId);
                intent.putExtra("url", url);
                intent.putExtra("isLikedByMe", nextChapterLiked);
                // One is added, as the chapter list does, so the count includes the view being opened.
                intent.putExtra("viewsCount", nextViewsCount + 1);
                intent.putExtra("name", nextChapterName);
                intent.putExtra("searchKeyword", searchText);
                intent.putExtra("currentChapter", (Serializable) chapters);
                // Finishing after starting the new instance keeps one chapter screen on the back
                // stack, so Back leaves the reader rather than returning to the earlier chapter.
                startActivity(intent);
                finish();
            }
        });

        // Mirrors the next button for previousChapterId, with the same list update, URL shape and
        // view count + 1.
        previousChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int previousViewsCount = 0;
                for (int i = 0; i < chapters.size(); i++) {
                    if (chapterId == chapters.get(i).getChapterId()) {
                        chapters.get(i).setLikesCount(likesCount);
                    }
                    if (previousChapterId == chapters.get(i).getChapterId()) {
                        previousViewsCount = chapters.get(i).getViewsCount();
                    }
                }
                String url = urlString + "member/bookChapter/" + previousChapterId + "?token=" + sharedPreferences.getString("TOKEN", "NNNN");

                if (searchText != null && !searchText.equals("")) {
                    url += "&keyword=" + Uri.encode(searchText);
                }

                Intent intent = new Intent(ChapterDetails.this, ChapterDetails.class);
                intent.putExtra("chapterId", previousChapterId);
                intent.putExtra("bookId", bookId);
                intent.putExtra("url", url);
                intent.putExtra("isLikedByMe", previousChapterLiked);
                intent.putExtra("viewsCount", previousViewsCount + 1);
                intent.putExtra("name", previousChapterName);
                intent.putExtra("searchKeyword", searchText);
                intent.putExtra("currentChapter", (Serializable) chapters);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the three font-size choices and their check state.
        getMenuInflater().inflate(R.menu.ebbok_chapter_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home behaves like Back. Each font choice saves 1, 2 or 3 under eBookFontSize and reloads
        // the page at once; the saved value is used again on resume and by later chapters.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.font_size_small:
                item.setChecked(true);
                editor.putInt("eBookFontSize", 1);
                editor.commit();
                editor.apply();
                updateWebView(1);
                break;
            case R.id.font_size_medium:
                item.setChecked(true);
                editor.putInt("eBookFontSize", 2);
                editor.commit();
                editor.apply();
                updateWebView(2);
                break;
            case R.id.font_size_large:
                item.setChecked(true);
                editor.putInt("eBookFontSize", 3);
                editor.commit();
                editor.apply();
                updateWebView(3);
                break;
        }
        // Every case falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item1 = menu.findItem(R.id.font_size_small);
        MenuItem item2 = menu.findItem(R.id.font_size_medium);
        MenuItem item3 = menu.findItem(R.id.font_size_large);
        // 0 means no size has been saved yet, and medium is then shown as checked.
        int fontSize = sharedPreferences.getInt("eBookFontSize", 0);
        if (fontSize == 1) item1.setChecked(true);
        else if (fontSize == 0 || fontSize == 2) item2.setChecked(true);
        else if (fontSize == 3) item3.setChecked(true);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, ("url:" + url).replaceAll("token=[^&]*", "token=***"));
        // Falls back to size 1 when nothing is saved. The page reloads on every resume, including
        // the first one after onCreate.
        int fontSize = sharedPreferences.getInt("eBookFontSize", 1);
        updateWebView(fontSize);
    }
}
