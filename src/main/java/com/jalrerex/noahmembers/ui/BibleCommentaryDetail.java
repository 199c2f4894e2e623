/*
 * Shows one Bible commentary chapter in a WebView and lets the member like it, open its comments
 * and step to the chapter before or after it. onCreate reads preferences, intent extras and the
 * stored book JSON, then loads a page URL built from the chapter id and token. getFromJSON fills
 * in the neighbouring chapters' ids, names, ranges, like counts and partner flags from that stored
 * JSON. Likes are shown at once through toggleLike and sent by markAsLike, which toggles back when
 * the server does not answer with success. Moving to a neighbour goes through checkPartner, which
 * either replaces this screen with a new instance for that chapter or offers a donation dialog.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.BibleCommentary;
import com.jalrerex.noahmembers.models.Members;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * State lives in instance fields set by onCreate and getFromJSON. Click listeners and network
 * callbacks read and change these fields, and the callbacks post their view changes to the UI
 * thread with runOnUiThread.
 */
public class BibleCommentaryDetail extends AppCompatActivity {
    /*-- VIEWS --*/
    ImageView likeImageView;
    TextView likeCountText;
    TextView commentCountText;
    RelativeLayout likesConatiner;
    LinearLayout commentContainer;
    WebView bibleChapter;
    TextView titleName;

    /**
     * Chapter id of the commentary shown. It is the componentId for likes and comments, the lookup
     * key in the stored book JSON and part of the page URL. It stays 0 when the intent has no id
     * extra.
     */
    int id = 0;
    String bookName = "";
    /**
     * Range shown in the title. When start and end are equal, only one number is shown.
     */
    int start = 0;
    int end = 0;
    /**
     * Ranges of the neighbouring chapters, read from the current entry's startN/endN and
     * startP/endP keys in getFromJSON and handed to the next screen as its start and end.
     */
    int startNext = 0;
    int endNext = 0;
    int startPrev = 0;
    int endPrev = 0;
    String titleStr = "";
    /**
     * Like count shown beside the heart. It starts from the likes extra and is changed only by
     * toggleLike.
     */
    int likesCount = 0;
    private int memberId = 0;
    /**
     * 1 when the member has liked this chapter, 0 otherwise. toggleLike flips it, and the heart
     * icon and the unlike confirmation depend on it.
     */
    int isLikeByMe = 0;

    Gson gson = new Gson();
    ZDBHelper dBHelper = new ZDBHelper();
    int commentsCount = 0;
    String title = " ";
    int bookId = 0;
    /**
     * Editor on USER_PREFERENCES. getFromJSON writes the edited book JSON back through it.
     */
    SharedPreferences.Editor editor;
    private final static String TAG = BibleCommentaryDetail.class.getSimpleName();
    /**
     * Zero means there is no neighbour on that side, and getFromJSON then hides the matching
     * button.
     */
    int nextChapterId = 0;
    int nextChapterLiked = 0;
    int previousChapterId = 0;
    int previousChapterLiked = 0;
    FloatingActionButton nextChapter, previousChapter;
    String nextChapterName = "";
    String previousChapterName = "";
    SharedPreferences sharedPreferences;
    /**
     * Search keyword carried from chapter to chapter. It is null when the intent lacks
     * searchKeyword, so each use checks for null first.
     */
    String searchText = "";
    Locale mylocale;
    SharedPreferences devSharedPreferences;
    private final static String PREF_NAME = "USER_PREFERENCES";
    private final static String DEV_PREF_NAME = "DEV_PREFERENCES";
    /**
     * Base API address, chosen as local or remote from the IS_DEVELOPER flag in DEV_PREFERENCES.
     */
    String urlString = "";

    /**
     * Replaced in onCreate by the list in the currentChapter extra. checkPartner forwards it to
     * the next screen after writing like counts into it.
     */
    List<BibleCommentary> chapters = new ArrayList<>();

    /**
     * 1 marks the neighbouring chapter as partner-only, so checkPartner then requires an unexpired
     * partnership. The value comes from the intent and may be overwritten by getFromJSON.
     */
    int onlyForPartnersNext = 0;
    int onlyForPartnersPrevious = 0;
    int nextIsLikedByMe = 0;
    int prevIsLikedByMe = 0;

    /**
     * Local record of the signed-in member, looked up by MEM_ID. Its partnership expiry date
     * decides access to partner-only chapters.
     */
    Members member;

    /**
     * Flips the like state, the count and the heart. Flipping again restores the earlier state,
     * which is how a failed like is undone.
     */
    private void toggleLike() {
        if (isLikeByMe == 1) {
            isLikeByMe = 0;
            // With a count of 0, only the flag is cleared and the text and heart stay as they
            // were, so the count never goes below zero.
            if (likesCount > 0) {
                likesCount -= 1;
                likeCountText.setText("" + likesCount);
                likeImageView.setImageResource(R.drawable.vector_heart_white);
            }
        } else {
            isLikeByMe = 1;
            likesCount += 1;
            likeCountText.setText("" + likesCount);
            likeImageView.setImageResource(R.drawable.vector_heart_red);
        }
    }

    /**
     * Toggles the like state of this chapter and submits it to the server,
     * reverting the toggle if the server reports a failure.
     */
    private void markAsLike() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        Log.d(TAG, "markAsLike: " + isLikeByMe);
        // The view changes before any request is made. When no network is available, nothing is
        // sent and the toggled state is kept.
        toggleLike();
        if (networkConnectivity.isNetworkAvailable()) {
            try {
                JSONObject requestBody = new JSONObject();
                // This screen uses component 34 for both likes and comments, and componentId is
                // the chapter id.
                requestBody.put("component", 34);
                requestBody.put("componentId", id);
                Log.d(TAG, gson.toJson(requestBody));
                Call mcall = dBHelper.formSubmit(BibleCommentaryDetail.this, "like/create", requestBody, "POST");
                // If formSubmit returns null, no request is made and the local toggle stays.
                if (mcall != null)
                    mcall.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            // OkHttp calls onFailure on a background thread, so the toast is
                            // posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(BibleCommentaryDetail.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // The body is read and parsed off the UI thread. Any exception
                                // here, such as a body that is not JSON, goes to the catch below,
                                // which reverts the toggle.
                                final String jsonData = response.body().string();
                                response.body().close();
                                Log.d(TAG, jsonData);
                                final JSONObject jsonObj = new JSONObject(jsonData);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // matches treats its argument as a regular expression
                                            // over the whole string, so only a status of exactly
                                            // success counts as a success.
                                            if (!jsonObj.getString("status").matches("success")) {
                                                try {
                                                    // Toggling again restores the earlier state. For
                                                    // example, 5 likes and liked becomes 4 and unliked
                                                    // on tap, then 5 and liked again on a failed
                                                    // response.
                                                    toggleLike();
                                                    CommonHelper.showError(BibleCommentaryDetail.this, jsonObj.getString("errors"));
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
                                        // This is the same revert as for an unsuccessful status: a
                                        // body that cannot be read or parsed undoes the change
                                        // shown on tap.
                                        toggleLike();
                                        Toast.makeText(BibleCommentaryDetail.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the next chapter when type is 1 and the previous chapter for any other type. If mem is
     * 1 and the member has no partnership ending today or later, it shows a donation dialog
     * instead. Both dates are parsed without a time of day, so they compare as local midnights in
     * seconds; an expiry date equal to today still passes. A missing, empty or unparseable expiry
     * date leaves access denied.
     */
    public void checkPartner(int mem, int type) {

        boolean isValid = true;
        if (mem == 1) {
            isValid = false;
            if (member != null && member.getPartnershipExpireOn() != null && !member.getPartnershipExpireOn().equals("")) {
                String partnershipDate = member.getPartnershipExpireOn();
                try {
                    AgeCalculation ageCalculation = new AgeCalculation();
                    String currDate = ageCalculation.getCurrentDate();
                    // AgeCalculation gives today's date as dd:MM:yyyy, while the stored expiry
                    // uses yyyy-M-dd. Each string must match its own pattern, or the
                    // ParseException leaves isValid false.
                    long unixTime = new SimpleDateFormat("dd:MM:yyyy").parse(currDate).getTime() / 1000;

                    SimpleDateFormat inFormatBirth = new SimpleDateFormat("yyyy-M-dd");
                    Date d2 = inFormatBirth.parse(partnershipDate);

                    long unixTime1 = d2.getTime() / 1000;
                    if (unixTime1 >= unixTime) {
                        isValid = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        if (isValid) {
            // Copies the current like count into the matching list entries so the list handed on
            // carries it.
            for (int i = 0; i < chapters.size(); i++) {
                if (this.id == chapters.get(i).getBibleBookId()) {
                    chapters.get(i).setLikes(likesCount);
                }
            }
            String url = urlString + "member/bookChapter/" + previousChapterId + "?token=" + sharedPreferences.getString("TOKEN", "NNNN");
            // The keyword is URI-encoded so spaces and reserved characters survive in the query
            // string.
            if (searchText != null && !searchText.equals("")) {
                url = url + "&keyword=" + android.net.Uri.encode(searchText);
            }

            Intent intent_like_chapter = new Intent(BibleCommentaryDetail.this, BibleCommentaryDetail.class);
            // These extras mirror the ones onCreate reads, so the new instance shows the neighbour
            // with its like count, range, liked state and partner flag. bookName is put twice, and
            // the later value, the current book's name, is the one delivered.
            if (type == 1) {
                intent_like_chapter.putExtra("id", nextChapterId);
                intent_like_chapter.putExtra("bookId", bookId);
                intent_like_chapter.putExtra("url", url);
                intent_like_chapter.putExtra("likes", nextChapterLiked);
                intent_like_chapter.putExtra("bookName", nextChapterName);
                intent_like_chapter.putExtra("currentChapter", (Serializable) chapters);
                intent_like_chapter.putExtra("bookName", bookName);
                intent_like_chapter.putExtra("start", startNext);
                intent_like_chapter.putExtra("end", endNext);
                if (searchText != null) {
                    intent_like_chapter.putExtra("searchKeyword", searchText.trim());
                }
                // The flag passed on is the one just checked, under the key for the same
                // direction.
                intent_like_chapter.putExtra("onlyForPartnerNext", mem);
                intent_like_chapter.putExtra("likedByMe", nextIsLikedByMe);
            } else {
                intent_like_chapter.putExtra("id", previousChapterId);
                intent_like_chapter.putExtra("bookId", bookId);
                intent_like_chapter.putExtra("url", url);
                intent_like_chapter.putExtra("likes", previousChapterLiked);
                intent_like_chapter.putExtra("bookName", previousChapterName);
                intent_like_chapter.putExtra("currentChapter", (Serializable) chapters);
                intent_like_chapter.putExtra("bookName", bookName);
                intent_like_chapter.putExtra("start", startPrev);
                if (searchText != null) {
                    intent_like_chapter.putExtra("searchKeyword", searchText.trim());
                }
                intent_like_chapter.putExtra("end", endPrev);
                intent_like_chapter.putExtra("onlyForPartnerPrevious", mem);
                intent_like_chapter.putExtra("likedByMe", prevIsLikedByMe);
            }


            // Finishing first means the new chapter takes this screen's place instead of stacking
            // on top of it, so Back returns to the screen that opened the first chapter.
            finish();
            startActivity(intent_like_chapter);
        } else {
            // Access is denied here, so a donation prompt is inflated with its header in the
            // member colour M_COLOR.
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);

            // Inflate a custom view using layout inflater
            View view = inflater.inflate(R.layout.donate_popup, null);
            RelativeLayout headerLayout = (RelativeLayout) view.findViewById(R.id.donation_popup_header);
            headerLayout.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

            TextView dialog_message = (TextView) view.findViewById(R.id.donation_info);
            String firmMinDonationLimit = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
            String message = getString(R.string.content_dialog_become_partner);
            dialog_message.setText(message);

            // Create a alert dialog builder.
            final AlertDialog upgradeDialog = new AlertDialog.Builder(BibleCommentaryDetail.this)
                    // Set the custom layout as alert dialog view
                    .setView(view)
                    .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent donateIntent = new Intent(BibleCommentaryDetail.this, WebAddDonation.class);
                            startActivity(donateIntent);
                        }
                    })
                    .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setCancelable(true)
                    .create();

            // Display the custom alert dialog on interface
            upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                // The buttons are coloured in the show listener, at which point getButton can
                // return them.
                @Override
                public void onShow(DialogInterface dialog) {

                    Button pButton = upgradeDialog.getButton(dialog.BUTTON_POSITIVE);
                    pButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                    Button nButton = upgradeDialog.getButton(dialog.BUTTON_NEUTRAL);
                    nButton.setTextColor(getResources().getColor(android.R.color.black));
                }
            });
            upgradeDialog.show();

        }
    }

    /**
     * Reads the book JSON stored under eBook plus bookId and finds the entry whose id equals this
     * chapter's id. It copies that entry's neighbour data into fields: next-chapter data only when
     * an entry follows it in the array, and previous-chapter data only when one comes before it.
     * The neighbour ids come from the entry's own nextChapterId and previousChapterId. It then
     * saves the JSON with lastVisitedChapter set and hides the buttons for missing neighbours. It
     * needs bookId, id and both buttons set first.
     */
    @SuppressLint("RestrictedApi")
    public void getFromJSON() {
        // Reading the stored book JSON from preferences
        Log.d(TAG, "getFromJSON");
        Log.d(TAG, sharedPreferences.getString("eBook" + bookId, ""));
        Log.d(TAG, "getFromJSON: sharedPreferences:" + sharedPreferences);
        JSONObject bookJSONObject;
        try {
            // If the stored value is missing or cannot be parsed, an empty object is used instead.
            // Reading chapters from it then throws, the exception is caught, and the neighbour ids
            // stay 0, so both buttons are hidden.
            bookJSONObject = new JSONObject(sharedPreferences.getString("eBook" + bookId, ""));
        } catch (JSONException e) {
            e.printStackTrace();
            bookJSONObject = null;
        }

        if (bookJSONObject == null) {
            bookJSONObject = new JSONObject();
        }

        Log.d(TAG, "bookIdL:" + sharedPreferences.getString("eBook" + bookId, ""));
        try {
            // Getting Array of Chapters
            JSONArray chapters = (JSONArray) bookJSONObject.get("chapters");
            for (int i = 0; i < chapters.length(); i++) {
                // Each element is re-parsed from its string form. getInt and getString throw when
                // id or name is absent, which ends the scan with only the fields set so far.
                JSONObject chapterJSONObject = new JSONObject(chapters.get(i).toString());
                if (this.id == chapterJSONObject.getInt("id")) {
                    // isNull is true for both absent keys and JSON null, so a missing optional key
                    // leaves the field unchanged.
                    if (!chapterJSONObject.isNull("nextChapterId")) {
                        nextChapterId = chapterJSONObject.getInt("nextChapterId");
                    }
                    if (!chapterJSONObject.isNull("previousChapterId")) {
                        previousChapterId = chapterJSONObject.getInt("previousChapterId");
                    }
                    // For example, with three entries and this chapter at index 1, index 2
                    // supplies nextChapterName and index 0 supplies previousChapterName. At index
                    // 0 the previous block is skipped, and at index 2 the next block is skipped.
                    if (i + 1 < chapters.length()) {
                        JSONObject nextChapter = new JSONObject(chapters.get(i + 1).toString());
                        nextChapterName = nextChapter.getString("name");
                        if (!chapterJSONObject.isNull("startN")) {
                            startNext = chapterJSONObject.getInt("startN");
                        }
                        if (!chapterJSONObject.isNull("endN")) {
                            endNext = chapterJSONObject.getInt("endN");
                        }
                        if (!chapterJSONObject.isNull("onlyForPartnerNext")) {
                            onlyForPartnersNext = chapterJSONObject.getInt("onlyForPartnerNext");
                        }
                        // A missing like count resets the field to 0 instead of keeping an earlier
                        // value, and the liked flags below do the same.
                        if (!chapterJSONObject.isNull("likesNext")) {
                            nextChapterLiked = chapterJSONObject.getInt("likesNext");
                            Log.d(TAG, "getFromJSON: n " + i + " " + nextChapterLiked);
                        } else {
                            nextChapterLiked = 0;
                            Log.d(TAG, "getFromJSON: n " + i + " " + nextChapterLiked);
                        }
                        if (!chapterJSONObject.isNull("nextIsLikedByMe")) {
                            nextIsLikedByMe = chapterJSONObject.getInt("nextIsLikedByMe");
                        } else {
                            nextIsLikedByMe = 0;
                        }
                    }
                    if (i > 0) {
                        JSONObject previousChapter = new JSONObject(chapters.get(i - 1).toString());
                        previousChapterName = previousChapter.getString("name");

                        if (!chapterJSONObject.isNull("likesPrevious")) {
                            previousChapterLiked = chapterJSONObject.getInt("likesPrevious");
                            Log.d(TAG, "getFromJSON: p " + i + " " + previousChapterLiked);
                        } else {
                            previousChapterLiked = 0;
                            Log.d(TAG, "getFromJSON: p " + i + " " + previousChapterLiked);
                        }
                        if (!chapterJSONObject.isNull("startP")) {
                            startPrev = chapterJSONObject.getInt("startP");
                        }
                        if (!chapterJSONObject.isNull("endP")) {
                            endPrev = chapterJSONObject.getInt("endP");
                        }

                        if (!chapterJSONObject.isNull("onlyForPartnerPrevious")) {
                            onlyForPartnersPrevious = chapterJSONObject.getInt("onlyForPartnerPrevious");
                        }

                        if (!chapterJSONObject.isNull("prevIsLikedByMe")) {
                            prevIsLikedByMe = chapterJSONObject.getInt("prevIsLikedByMe");
                        } else {
                            prevIsLikedByMe = 0;
                        }
                    }
                    // The scan stops at the first entry with a matching id.
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Records this chapter as the last one visited in the book. This happens even when the
            // scan above failed.
            bookJSONObject.put("lastVisitedChapter", this.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The edited copy replaces the stored book JSON under the same key.
        editor.putString("eBook" + bookId, bookJSONObject.toString());
        editor.commit();
        editor.apply();

        Log.d(TAG, "getFromJSON: " + nextChapterId + " " + previousChapterId);
        // A zero id here comes either from the JSON or from nothing having been read.
        if (this.nextChapterId == 0) {
            nextChapter.setVisibility(View.GONE);
        }
        if (this.previousChapterId == 0) {
            previousChapter.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the screen in a fixed order. It opens preferences and finds views first, then sets
     * the API base, member record, colours and locale. Next it reads the intent extras, sets the
     * title, loads the WebView page and attaches listeners. It then runs getFromJSON, wires the
     * neighbour buttons and finally passes the chapter id to Database.deleteNotification.
     */
    @SuppressLint("RestrictedApi")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both preference files must be open before any colour, token, language or developer flag
        // is read below.
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);

        editor = sharedPreferences.edit();
        setContentView(R.layout.bible_commentary_detail);

        // finding views by ids
        likesConatiner = findViewById(R.id.like);
        likeImageView = findViewById(R.id.like_img);
        likeCountText = findViewById(R.id.like_count);
        commentContainer = findViewById(R.id.comment);
        commentCountText = findViewById(R.id.comment_count);
        titleName = findViewById(R.id.title);
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        nextChapter = findViewById(R.id.nextChapter);
        previousChapter = findViewById(R.id.previousChapter);
        // The developer flag switches the API base to its local address. The web page URL below
        // checks the same flag again for its own base.
        int developer = devSharedPreferences.getInt("IS_DEVELOPER", 0);
        if (developer == 1) {
            urlString = getResources().getString(R.string.appAPIUrlLocal);
        } else {
            urlString = getResources().getString(R.string.appAPIUrl);
        }
        // Looked up once per screen. checkPartner uses this record and does not read it again.
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));

        // The try keeps a bad M_COLOR value or a window failure from stopping the screen from
        // opening.
        try {
            // Get window
            Window window = getWindow();
            // Set flags and clear others
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Set the color
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        nextChapter.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
        previousChapter.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#000000")));

        // The stored language name, written in its own script, selects the hi or mr locale. Any
        // other value, including no value, falls back to en.
        String lang = sharedPreferences.getString("lang", "");
        if (lang.equals("हिंदी")) {
            mylocale = new Locale("hi");
        } else if (lang.equals("मराठी")) {
            mylocale = new Locale("mr");
        } else {
            mylocale = new Locale("en");
        }
        // The locale is applied to the resources of both the activity and the base context so that
        // later getString calls use it.
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);

        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());

        Intent intent = getIntent();
        if (intent.hasExtra("TITLE_STR")) {
            titleStr = intent.getStringExtra("TITLE_STR");
            Log.d(BibleCommentaryDetail.class.getSimpleName() + "::TITLE", titleStr);
        }
        // Chapter extras are read only when id is present. Without it, the fields keep their
        // defaults and the page loads for id 0.
        if (intent.hasExtra("id")) {
            id = intent.getIntExtra("id", 0);
            bookName = intent.getStringExtra("bookName");
            start = intent.getIntExtra("start", 0);
            end = intent.getIntExtra("end", 0);
            likesCount = intent.getIntExtra("likes", 0);
            isLikeByMe = intent.getIntExtra("likedByMe", 0);
            commentsCount = intent.getIntExtra("comments", 0);
            title = intent.getStringExtra("title");
            bookId = intent.getIntExtra("bookId", 0);
            onlyForPartnersNext = intent.getIntExtra("onlyForPartnerNext", 0);
            onlyForPartnersPrevious = intent.getIntExtra("onlyForPartnerPrevious", 0);
            chapters = (List<BibleCommentary>) intent.getSerializableExtra("currentChapter");
            searchText = intent.getStringExtra("searchKeyword");
        }

        likeImageView.setVisibility(View.VISIBLE);
        likeCountText.setVisibility(View.VISIBLE);

        // A TITLE_STR extra replaces the book-and-range title and hides the like views. Otherwise
        // a range from 3 to 5 gives a title ending in "3 to 5", while start and end both equal to
        // 3 give just "3".
        if (!titleStr.equals("")) {
            toolbar.setTitle(titleStr);
            likeImageView.setVisibility(View.GONE);
            likeCountText.setVisibility(View.GONE);
        } else {
            if (start != end) {
                toolbar.setTitle(bookName + " " + start + " to " + end);
                titleName.setText(bookName + " " + start + " to " + end);
            } else {
                toolbar.setTitle(bookName + " " + start);
                titleName.setText(bookName + " " + start);
            }
        }
        bibleChapter = (WebView) findViewById(R.id.webViewBibleCommentary);
        // The heart starts red or white to match the likedByMe extra. toggleLike keeps it in step
        // after that.
        if (isLikeByMe == 1) likeImageView.setImageResource(R.drawable.vector_heart_red);
        else likeImageView.setImageResource(R.drawable.vector_heart_white);

        bibleChapter.getSettings().setJavaScriptEnabled(true);

        // CALLING WEB VIEW
        int developer1 = devSharedPreferences.getInt("IS_DEVELOPER", 0);
        String url1 = "";
        if (developer1 == 1) {
            url1 = getString(R.string.appWebUrlLocal) + "api/bibleCommentary/view/" + this.id + "?token=" + sharedPreferences.getString("TOKEN", "");
        } else {
            url1 = getString(R.string.appWebUrl) + "api/bibleCommentary/view/" + this.id + "?token=" + sharedPreferences.getString("TOKEN", "");
        }
        if (this.searchText != null && !this.searchText.equals("")) {
            url1 = url1 + "&keyword=" + android.net.Uri.encode(searchText);
        }
        Log.d(TAG, "onCreate: URL :" + url1);
        bibleChapter.loadUrl(url1);

        likeCountText.setText("" + likesCount);
        commentCountText.setText("" + commentsCount);

        // Unliking asks for confirmation first, while liking calls markAsLike straight away. In
        // both cases markAsLike works out the direction from isLikeByMe at the time it runs.
        likesConatiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLikeByMe == 1) {
                    // Ask for confirmation before removing the like
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(BibleCommentaryDetail.this);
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

                    MaterialDialog dialog = builder.build();
                    dialog.show();
                } else {
                    markAsLike();
                }
            }
        });
        // The comments screen gets the same component 34 and chapter id used for likes, along with
        // the title and member id.
        commentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BibleCommentaryDetail.this, GlobalComments.class);
                intent.putExtra("title", title);
                intent.putExtra("memberId", memberId);
                intent.putExtra("component", 34);
                intent.putExtra("componentId", id);
                startActivity(intent);
            }
        });
        // This runs after the intent extras are read and both buttons are found. Partner flags
        // present in the stored JSON overwrite the ones from the intent.
        getFromJSON();
        // The partner flags are read at click time, so values set by getFromJSON apply.
        nextChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPartner(onlyForPartnersNext, 1);
            }
        });
        previousChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPartner(onlyForPartnersPrevious, 2);
            }
        });
        // Only positive ids are passed to deleteNotification, and any exception is logged and
        // ignored.
        try {
            if (this.id > 0) {
                Database.deleteNotification(this.id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*-- OPTIONS MENU --*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the toolbar gets no menu entries.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home (up) arrow is handled; it acts like the back button, and the call still
        // reaches the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
