/*
 * Shows one NoahGram post, fetched by the id passed in the launching intent, and lets the member
 * write a formatted caption to repost it as a throwback. onCreate colours the bars from the saved
 * preference, wires the rich-text toolbar buttons, and calls getPost. The OkHttp callback in
 * getPost parses the JSON reply field by field into a NoahGramPost. It then binds a one-item list
 * to the Container through NoahGramAdapter on the UI thread. The colour buttons open a ColorDialog
 * tagged "text" or "background", and the tag comes back through onColorSelected to setColors,
 * which styles the editor. The share menu item posts the editor's HTML and the post id, blocks
 * input with a progress dialog until the reply arrives, and on success finishes with result code
 * 9989.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.NoahGramMember;
import com.jalrerex.noahmembers.models.NoahGramPost;
import com.jalrerex.noahmembers.models.Photo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kizitonwose.colorpreference.ColorDialog;
import com.kizitonwose.colorpreference.ColorShape;

import com.afollestad.materialdialogs.MaterialDialog;

import im.ene.toro.PlayerSelector;

import im.ene.toro.widget.Container;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen activity that also receives adapter callbacks for more posts and ads, and colour-picker
 * results; of these, only the colour callback does any work.
 */
public class NoahgramThrowbackPost extends AppCompatActivity implements NoahGramAdapter.OnCallBack , ColorDialog.OnColorSelectedListener {

    /**
     * Name of the private preferences file that holds the theme colour under the key M_COLOR.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    Toolbar toolbar;
    Gson gson = new Gson();
    private static final String TAG = NoahgramThrowbackPost.class.getSimpleName();
    SharedPreferences sharedPreferences;
    LinearLayoutManager llm;
    Container container;
    /**
     * Builds the OkHttp calls for both the fetch and the share request; formSubmit takes the
     * context, path, JSON params and HTTP method.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    NoahGramAdapter adapter;
    MaterialDialog progress = null;
    /**
     * Id of the post to repost, read from the intent extra "id" in onCreate, or 0 when the extra
     * is absent. It is the path segment of the GET and the throwBackPostId sent when sharing.
     */
    int noahgramId = 0;
    /**
     * Rich-text editor whose HTML becomes the throwback caption; the formatting buttons and
     * setColors all act on this editor.
     */
    RichEditor captionContent;
    /**
     * Post built by the fetch callback on OkHttp's thread; it is replaced on each success reply
     * that carries a data object.
     */
    NoahGramPost post;
    MaterialDialog dialog;
    List<NoahGramPost> socialPosts = new ArrayList<>();
    NoahGramPost noahGramPosts;
    int tabpos = 0;
    /**
     * Backing list handed to NoahGramAdapter; the fetch adds at most one post to it, before the
     * adapter is created on the UI thread.
     */
    List<NoahGramPost> noahGramPostList = new ArrayList<>();

    /**
     * Builds a #rrggbb string from the colour's red, green and blue channels and drops alpha. For
     * Color.GREEN (0xFF00FF00), red 0, green 255 and blue 0 give "#00ff00". Color.parseColor in
     * setColors accepts the lowercase hex.
     */
    private String getColorHex(int color2) {
        return String.format("#%02x%02x%02x", Color.red(color2), Color.green(color2), Color.blue(color2));
    }

    /**
     * ColorDialog callback. str is the tag set in openColourPicker ("text" or "background"), and
     * it decides which style setColors applies.
     */
    @Override
    public void onColorSelected(int color2, String str) {
        setColors(color2, str);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noahgram_throwback_post);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Preferences are loaded first because the status bar and toolbar colours below both come
        // from M_COLOR, falling back to the default_color string.
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        llm = new LinearLayoutManager(this);
        container = findViewById(R.id.recycler_view_new);
        captionContent = findViewById(R.id.caption_content);
        captionContent.setPlaceholder("Enter Throwback Caption");
        // Status bar tinting sits in a try because Color.parseColor throws on a malformed stored
        // string; on failure the bar keeps its default look and only the trace is printed.
        try {
            Window window = getWindow();
            // Drawing system bar backgrounds and clearing translucent status are both needed
            // before setStatusBarColor takes effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same preference colour as the status bar, so both bars match.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // A single space keeps the title area blank instead of showing the activity label.
        toolbar.setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("noahGramPostsObj");
        noahgramId = intent.getIntExtra("id", 0);
        // Gson's fromJson returns null for a null string, so this is null when the launching
        // intent has no noahGramPostsObj extra.
        noahGramPosts = gson.fromJson(stringExtra, NoahGramPost.class);
        // Bold, italic, underline, numbered and bulleted list apply straight to the editor. The
        // two colour buttons instead open the picker with a tag that routes the chosen colour back
        // through onColorSelected.
        findViewById(R.id.action_bold).setOnClickListener(v -> captionContent.setBold());
        findViewById(R.id.action_italic).setOnClickListener(v -> captionContent.setItalic());
        findViewById(R.id.action_bg_color).setOnClickListener(v -> openColourPicker("background"));
        findViewById(R.id.action_underline).setOnClickListener(v -> captionContent.setUnderline());
        findViewById(R.id.action_txt_color).setOnClickListener(v -> openColourPicker("text"));
        findViewById(R.id.action_number_pt).setOnClickListener(v -> captionContent.setNumbers());
        findViewById(R.id.action_bullet_pt).setOnClickListener(v -> captionContent.setBullets());
        // The fetch starts last, after container and the editor are found, because its callback
        // later uses container on the UI thread.
        getPost(noahgramId);
    }


    /**
     * Requests the post with the given id. On a success reply it parses the post into post,
     * appends it to noahGramPostList and binds the list to container. Network reading and parsing
     * run on OkHttp's callback thread, and every UI change is posted with runOnUiThread. The outer
     * try/catch covers only building and enqueuing the call, not the callback, which runs later.
     */
    private void getPost(final int id) {
        Log.d(TAG, "getPost: " + id);
        try {
            // When the device reports no network, no request is made and only a toast is shown.
            if (CommonHelper.isNetworkAvailable(this)) {
                JSONObject params = new JSONObject();
                // Params are empty for this GET and the id travels in the path: id 42 gives
                // member/noahGram/42.
                final Call call = dbHelper.formSubmit(this, "member/noahGram/" + id, params, "GET");
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call request, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(NoahgramThrowbackPost.this, "Could not connect, Please try after some time", Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String json = null;
                        // A response body can be read only once, so its text is kept in json
                        // before the body is closed.
                        json = response.body().string();
                        Log.d(TAG, "onResponse: " + json);
                        response.body().close();
                        JsonParser jp = new JsonParser();
                        // The cast assumes the reply is a JSON object, and the top-level status
                        // field is required.
                        final JsonObject jsonObject = (JsonObject) jp.parse(json);
                        // String.matches tests the whole string against the pattern, so only a
                        // status of exactly success takes this branch.
                        if (jsonObject.get("status").getAsString().matches("success")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            // data is used only when it is an object. Otherwise no post is parsed,
                            // but the adapter is still attached below with whatever the list
                            // holds.
                            JsonObject jsonObject1 = jsonObject.has("data") && jsonObject.get("data").isJsonObject() ? jsonObject.getAsJsonObject("data") : null;
                            if (jsonObject1 != null) {
                                post = new NoahGramPost();
                                // id, ministryId and memberId are read with no presence check, so
                                // the reply must carry them. A missing key yields null, and
                                // getAsInt then throws inside the callback.
                                post.setId(jsonObject1.get("id").getAsInt());
                                post.setMinistryId(jsonObject1.get("ministryId").getAsInt());
                                post.setMemberId(jsonObject1.get("memberId").getAsInt());
                                // Each optional string field follows one pattern: the key must
                                // exist, be non-null JSON and hold a non-empty string; otherwise
                                // its setter is not called.
                                if (jsonObject1.has("photo")) {
                                    if (!jsonObject1.get("photo").isJsonNull()) {
                                        if (!jsonObject1.get("photo").getAsString().equals("") && jsonObject1.get("photo").getAsString() != null)
                                            post.setPhotoIds(jsonObject1.get("photo").getAsString());
                                    }
                                }
                                if (jsonObject1.has("caption")) {
                                    if (!jsonObject1.get("caption").isJsonNull()) {
                                        if (!jsonObject1.get("caption").getAsString().equals("") && jsonObject1.get("caption").getAsString() != null)
                                            post.setCaption(jsonObject1.get("caption").getAsString());
                                    }
                                }
                                if (jsonObject1.has("formattedCaption")) {
                                    if (!jsonObject1.get("formattedCaption").isJsonNull()) {
                                        if (!jsonObject1.get("formattedCaption").getAsString().equals("") && jsonObject1.get("formattedCaption").getAsString() != null)
                                            post.setFormattedCaption(jsonObject1.get("formattedCaption").getAsString());
                                    }
                                }
                                if (jsonObject1.has("link")) {
                                    if (!jsonObject1.get("link").isJsonNull()) {
                                        if (!jsonObject1.get("link").getAsString().equals("") && jsonObject1.get("link").getAsString() != null) {
                                            post.setLink(jsonObject1.get("link").getAsString());
                                            Log.d(TAG, "onResponse: link " + post.getLink());
                                        }
                                    }
                                }
                                if (jsonObject1.has("locationData")) {
                                    if (!jsonObject1.get("locationData").isJsonNull()) {
                                        if (!jsonObject1.get("locationData").getAsString().equals("") && jsonObject1.get("locationData").getAsString() != null)
                                            post.setLocationData(jsonObject1.get("locationData").getAsString());
                                    }
                                }
                                if (jsonObject1.has("locationName")) {
                                    if (!jsonObject1.get("locationName").isJsonNull()) {
                                        if (!jsonObject1.get("locationName").getAsString().equals("") && jsonObject1.get("locationName").getAsString() != null)
                                            post.setLocationName(jsonObject1.get("locationName").getAsString());
                                    }
                                }
                                // Numeric fields need only presence and a non-null value. Gson's
                                // getAsDouble and getAsInt also parse numbers sent as strings,
                                // such as "12.5".
                                if (jsonObject1.has("lat")) {
                                    if (!jsonObject1.get("lat").isJsonNull())
                                        post.setLat(jsonObject1.get("lat").getAsDouble());
                                }
                                // The reply key is lon, and it is stored through setLng.
                                if (jsonObject1.has("lon")) {
                                    if (!jsonObject1.get("lon").isJsonNull())
                                        post.setLng(jsonObject1.get("lon").getAsDouble());
                                }
                                if (jsonObject1.has("isApproved")) {
                                    if (!jsonObject1.get("isApproved").isJsonNull())
                                        post.setIsApproved(jsonObject1.get("isApproved").getAsInt());
                                }
                                if (jsonObject1.has("isApprovedBy")) {
                                    if (!jsonObject1.get("isApprovedBy").isJsonNull())
                                        post.setIsApprovedBy(jsonObject1.get("isApprovedBy").getAsInt());
                                }
                                if (jsonObject1.has("isApprovedTime")) {
                                    if (!jsonObject1.get("isApprovedTime").isJsonNull()) {
                                        if (!jsonObject1.get("isApprovedTime").getAsString().equals("") && jsonObject1.get("isApprovedTime").getAsString() != null)
                                            post.setIsApprovedTime(jsonObject1.get("isApprovedTime").getAsString());
                                    }
                                }
                                if (jsonObject1.has("counter")) {
                                    if (!jsonObject1.get("counter").isJsonNull()) {
                                        post.setCounter(jsonObject1.get("counter").getAsInt());
                                    }
                                }
                                if (jsonObject1.has("views")) {
                                    if (!jsonObject1.get("views").isJsonNull())
                                        post.setViews(jsonObject1.get("views").getAsInt());
                                }
                                if (jsonObject1.has("likes")) {
                                    if (!jsonObject1.get("likes").isJsonNull())
                                        post.setLikes(jsonObject1.get("likes").getAsInt());
                                }
                                if (jsonObject1.has("comments")) {
                                    if (!jsonObject1.get("comments").isJsonNull())
                                        post.setComments(jsonObject1.get("comments").getAsInt());
                                }
                                if (jsonObject1.has("createdOn")) {
                                    if (!jsonObject1.get("createdOn").isJsonNull()) {
                                        if (!jsonObject1.get("createdOn").getAsString().equals("") && jsonObject1.get("createdOn").getAsString() != null)
                                            post.setCreatedOn(jsonObject1.get("createdOn").getAsString());
                                    }
                                }
                                if (jsonObject1.has("updatedOn")) {
                                    if (!jsonObject1.get("updatedOn").isJsonNull()) {
                                        if (!jsonObject1.get("updatedOn").getAsString().equals("") && jsonObject1.get("updatedOn").getAsString() != null)
                                            post.setUpdatedOn(jsonObject1.get("updatedOn").getAsString());
                                    }
                                }
                                if (jsonObject1.has("isArchived")) {
                                    if (!jsonObject1.get("isArchived").isJsonNull())
                                        post.setIsArchived(jsonObject1.get("isArchived").getAsInt());
                                }
                                if (jsonObject1.has("archivedBy")) {
                                    if (!jsonObject1.get("archivedBy").isJsonNull()) {
                                        if (!jsonObject1.get("archivedBy").getAsString().equals("") && jsonObject1.get("archivedBy").getAsString() != null)
                                            post.setArchivedBy(jsonObject1.get("archivedBy").getAsString());
                                    }
                                }
                                if (jsonObject1.has("archivedOn")) {
                                    if (!jsonObject1.get("archivedOn").isJsonNull()) {
                                        if (!jsonObject1.get("archivedOn").getAsString().equals("") && jsonObject1.get("archivedOn").getAsString() != null)
                                            post.setArchivedOn(jsonObject1.get("archivedOn").getAsString());
                                    }
                                }
                                // Video fields start as empty strings, so they are set even when
                                // the reply omits them or sends them blank.
                                post.setVideoId("");
                                post.setVideoType("");
                                if (jsonObject1.has("videoId")) {
                                    if (!jsonObject1.get("videoId").isJsonNull()) {
                                        if (!jsonObject1.get("videoId").getAsString().equals("") && jsonObject1.get("videoId").getAsString() != null)
                                            post.setVideoId(jsonObject1.get("videoId").getAsString());
                                    }
                                }
                                if (jsonObject1.has("videoType")) {
                                    if (!jsonObject1.get("videoType").isJsonNull()) {
                                        if (!jsonObject1.get("videoType").getAsString().equals("") && jsonObject1.get("videoType").getAsString() != null)
                                            post.setVideoType(jsonObject1.get("videoType").getAsString());
                                    }
                                }
                                if (jsonObject1.has("interactiveType")) {
                                    if (!jsonObject1.get("interactiveType").isJsonNull()) {
                                        if (!jsonObject1.get("interactiveType").getAsString().equals("") && jsonObject1.get("interactiveType").getAsString() != null)
                                            post.setInteractiveType(jsonObject1.get("interactiveType").getAsString());
                                    }
                                }
                                // member_info, when present, must be a JSON object. Its id is
                                // required, and its other fields use the same optional guards as
                                // the post fields.
                                if (jsonObject1.has("member_info")) {
                                    if (jsonObject1.get("member_info").getAsJsonObject() != null) {
                                        JsonObject member = jsonObject1.get("member_info").getAsJsonObject();
                                        NoahGramMember member1 = new NoahGramMember();
                                        member1.setId(member.get("id").getAsInt());
                                        if (member.has("salutation")) {
                                            if (!member.get("salutation").isJsonNull())
                                                member1.setSalutation(member.get("salutation").getAsInt());
                                        }
                                        if (member.has("firstName")) {
                                            if (!member.get("firstName").isJsonNull()) {
                                                if (!member.get("firstName").getAsString().equals("") && member.get("firstName").getAsString() != null)
                                                    member1.setFirstName(member.get("firstName").getAsString());
                                            }
                                        }
                                        if (member.has("middleName")) {
                                            if (!member.get("middleName").isJsonNull()) {
                                                if (!member.get("middleName").getAsString().equals("") && member.get("middleName").getAsString() != null)
                                                    member1.setMiddleName(member.get("middleName").getAsString());
                                            }
                                        }
                                        if (member.has("lastName")) {
                                            if (!member.get("lastName").isJsonNull()) {
                                                if (!member.get("lastName").getAsString().equals("") && member.get("lastName").getAsString() != null)
                                                    member1.setLastName(member.get("lastName").getAsString());
                                            }
                                        }
                                        if (member.has("countryCode")) {
                                            if (!member.get("countryCode").isJsonNull()) {
                                                if (!member.get("countryCode").getAsString().equals("") && member.get("countryCode").getAsString() != null)
                                                    member1.setCountryCode(member.get("countryCode").getAsString());
                                            }
                                        }
                                        // The reply key mobileNumber1 is stored as the member's
                                        // mobile number.
                                        if (member.has("mobileNumber1")) {
                                            if (!member.get("mobileNumber1").isJsonNull()) {
                                                if (!member.get("mobileNumber1").getAsString().equals("") && member.get("mobileNumber1").getAsString() != null)
                                                    member1.setMobileNo(member.get("mobileNumber1").getAsString());
                                            }
                                        }
                                        if (member.has("photo")) {
                                            if (!member.get("photo").isJsonNull()) {
                                                if (!member.get("photo").getAsString().equals("") && member.get("photo").getAsString() != null)
                                                    member1.setPhoto(member.get("photo").getAsString());
                                            }
                                        }
                                        if (member.has("isFollowing")) {
                                            if (!member.get("isFollowing").isJsonNull())
                                                member1.setIsFollowing(member.get("isFollowing").getAsInt());
                                        }
                                        if (member.has("profileVerified")) {
                                            if (!member.get("profileVerified").isJsonNull())
                                                member1.setProfileVerified(member.get("profileVerified").getAsInt());
                                        }
                                        // The member is attached only after all of its fields are
                                        // filled.
                                        post.setMember(member1);
                                    }
                                }
                                if (jsonObject1.has("likedByMe")) {
                                    if (!jsonObject1.get("likedByMe").isJsonNull())
                                        post.setLikeByMe(jsonObject1.get("likedByMe").getAsInt());
                                }
                                // largest attachment multiplier, used as the post's height multiplier
                                double findMax = 00;
                                // Each attachment becomes a Photo, and the loop also keeps the
                                // largest multiplier in findMax. For multipliers 0.75 and 1.33,
                                // findMax ends at 1.33; with no multipliers it stays 0.
                                if (jsonObject1.has("attachment_info")) {
                                    Log.d(TAG, "onResponse: 1 ");
                                    if (!jsonObject1.get("attachment_info").isJsonNull()) {
                                        Log.d(TAG, "onResponse: 2 ");
                                        JsonArray noahgramAttachments = jsonObject1.get("attachment_info").getAsJsonArray();
                                        List<Photo> photos1 = new ArrayList<>();
                                        // An empty array leaves setPhotos uncalled, the same as an
                                        // absent or null attachment_info.
                                        if (noahgramAttachments.size() > 0) {
                                            for (int i = 0; i < noahgramAttachments.size(); i++) {
                                                JsonObject jsonObject11 = noahgramAttachments.get(i).getAsJsonObject();
                                                Photo photo = new Photo();
                                                // id, ministryId, component, elementId and the
                                                // creator read below have no presence check, so
                                                // every attachment must carry them.
                                                photo.setId(jsonObject11.get("id").getAsInt());
                                                photo.setMinistryId(jsonObject11.get("ministryId").getAsInt());
                                                photo.setComponent(jsonObject11.get("component").getAsInt());
                                                photo.setElementId(jsonObject11.get("elementId").getAsInt());
                                                if (jsonObject11.has("path")) {
                                                    if (!jsonObject11.get("path").isJsonNull()) {
                                                        if (!jsonObject11.get("path").getAsString().equals("") && jsonObject11.get("path").getAsString() != null)
                                                            photo.setPath(jsonObject11.get("path").getAsString());
                                                    }
                                                }
                                                if (jsonObject11.has("attachmentType")) {
                                                    if (!jsonObject11.get("attachmentType").isJsonNull()) {
                                                        // attachmentType is checked as a non-empty string
                                                        // and then read as an int, so a numeric string such
                                                        // as "2" is accepted.
                                                        if (!jsonObject11.get("attachmentType").getAsString().equals("") && jsonObject11.get("attachmentType").getAsString() != null)
                                                            photo.setAttachmentType(jsonObject11.get("attachmentType").getAsInt());
                                                    }
                                                }
                                                if (jsonObject11.has("multiplier")) {
                                                    if (!jsonObject11.get("multiplier").isJsonNull()) {
                                                        // Only a larger value replaces findMax, so zero or
                                                        // negative multipliers leave it at 0.
                                                        if (findMax < jsonObject11.get("multiplier").getAsDouble())
                                                            findMax = jsonObject11.get("multiplier").getAsDouble();
                                                    }
                                                }
                                                Log.d(TAG, "onResponse: PHOTO " + photo.getPath());
                                                photo.setCreator(jsonObject11.get("creator").getAsInt());
                                                photos1.add(photo);
                                                Log.d(TAG, "onResponse: PHOTO LIST " + photos1.size());

                                            }
                                            post.setPhotos(photos1);
                                            Log.d(TAG, "onResponse: PHOTO POST " + post.getPhotos().toString());
                                        }
                                    }
                                } else Log.d(TAG, "onResponse: else ");

                                if (jsonObject1.has("shareLink")) {
                                    if (!jsonObject1.get("shareLink").isJsonNull()) {
                                        if (!jsonObject1.get("shareLink").getAsString().equals("") && jsonObject1.get("shareLink").getAsString() != null)
                                            post.setShareLink(jsonObject1.get("shareLink").getAsString());
                                    }
                                }
                                // Reaction counts are kept as the raw JsonObject, and only when
                                // the value is an object; any other form is ignored.
                                if (jsonObject1.has("noOFLikeReaction")) {
                                    if (jsonObject1.get("noOFLikeReaction").isJsonObject()) {
                                        JsonObject member = jsonObject1.get("noOFLikeReaction").getAsJsonObject();
                                        post.setNoOfLikeReactions(member);
                                    }
                                }
                                if (jsonObject1.has("reactionId")) {
                                    if (!jsonObject1.get("reactionId").isJsonNull())
                                        post.setReactionId(jsonObject1.get("reactionId").getAsInt());
                                }
                                // Marks the post as a throwback before it reaches the adapter.
                                post.setIsThowbackPost(1);
                                noahGramPostList.add(post);
                                // This is set after the add but the adapter still sees it, because
                                // the list holds a reference to the same object.
                                post.setHeightMultiplier(findMax);
                                Log.d(TAG, "onResponse: OBJ " + post.toString());
                            }
                            Log.d(TAG, "onResponse: " + jsonObject.toString());
                            // The list is filled before this Runnable is posted, so the UI thread
                            // sees the parsed post. The adapter also serves as the container's
                            // cache manager, and toro's default player selector handles media
                            // playback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter = new NoahGramAdapter(NoahgramThrowbackPost.this, noahGramPostList, 1, true);
                                    PlayerSelector playerSelector = PlayerSelector.DEFAULT;
                                    container.setAdapter(adapter);
                                    container.setLayoutManager(llm);
                                    container.setCacheManager(adapter);
                                    container.setPlayerSelector(playerSelector);
                                }
                            });
                        } else {
                            // A non-success status shows the server's errors value, which must be
                            // a string here.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonHelper.errorMessage(jsonObject.get("errors").getAsString());
                                }
                            });
                        }
                    }
                });
            } else {
                // getPost is called from onCreate on the UI thread, so runOnUiThread runs this
                // toast at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NoahgramThrowbackPost.this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Adapter paging callback left empty; this screen holds only the fetched post, so requests for
     * more load nothing.
     */
    @Override
    public void onLoadMorePosts(int start, int limit) {

    }

    /**
     * Adapter ad callback left empty, so ad requests from the list are ignored on this screen.
     */
    @Override
    public void openAd(String flag) {

    }

    /**
     * Opens a circular colour picker over the color_choices array with green preselected.
     * colourType is stored as the dialog tag and comes back as the second argument of
     * onColorSelected.
     */
    public void openColourPicker(String colourType) {
        ColorDialog.Builder sO;
        sO = new ColorDialog.Builder(this);
        sO.setColorShape(com.kizitonwose.colorpreference.ColorShape.CIRCLE);
        sO.setColorChoices(R.array.color_choices);
        sO.setSelectedColor(Color.GREEN);
        sO.setTag(colourType);
        sO.show();
    }

    /**
     * Applies the picked colour to the editor: "text" sets the text colour and "background" the
     * text background; any other type does nothing. The colour goes through getColorHex and back,
     * so it is always applied fully opaque.
     */
    public void setColors(int color, String colorType) {
        if (colorType.equals("text")) {
            try {
                captionContent.setTextColor(Color.parseColor(getColorHex(color)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (colorType.equals("background")) {
            try {
                captionContent.setTextBackgroundColor(Color.parseColor(getColorHex(color)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.noahgram_throwback_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    /**
     * Share posts the throwback and home goes back. Every path still returns the superclass
     * result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            NetworkConnectivity connectivity = new NetworkConnectivity(this);
            // When the device is offline, tapping share does nothing and shows no message.
            if (connectivity.isNetworkAvailable()) {
                try {
                    JSONObject params = new JSONObject();
                    // The caption is sent only when the editor holds non-empty HTML, so a blank
                    // caption leaves out throwBackCaption. throwBackPostId is always sent.
                    if (null != captionContent && null != captionContent.getHtml() && !captionContent.getHtml().equals(""))
                        params.put("throwBackCaption", captionContent.getHtml().toString());
                    params.put("throwBackPostId", noahgramId);
                    Log.d(TAG, "onOptionsItemSelected: " + params.toString());
                    // When formSubmit returns null, no dialog is shown and nothing is sent.
                    Call call = dbHelper.formSubmit(this, "member/noahGram/createThrowBackPost", params, "POST");
                    if (call != null) {
                        // The themed wrapper gives the dialog the app style. The spinner cannot be
                        // cancelled and blocks input until a callback dismisses it, and each
                        // callback path below dismisses it.
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(NoahgramThrowbackPost.this, R.style.AppTheme));
                        builder.content("Please wait");
                        builder.progress(true, 0);
                        builder.cancelable(false);
                        builder.progressIndeterminateStyle(true);
                        final MaterialDialog addLocationDialog = builder.show();
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call request, IOException e) {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            Toast.makeText(NoahgramThrowbackPost.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String json = null;
                                try {
                                    json = response.body().string();
                                    response.body().close();
                                    Log.d(TAG + "FILE", json);
                                    // A reply that is not JSON, has no status, or has a data value
                                    // that is not an object throws into the catch below, which
                                    // shows a generic error.
                                    final JSONObject jsonObj = new JSONObject(json);
                                    if (jsonObj.getString("status").matches("success")) {
                                        final JSONObject jsonArray = jsonObj.getJSONObject("data");
                                        Log.d(TAG, gson.toJson(jsonArray));
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                try {
                                                    // If the caller started this screen for a result, it
                                                    // receives 9989 as the result code; finish then
                                                    // returns to it.
                                                    setResult(9989);
                                                    finish();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    addLocationDialog.dismiss();
                                                    // getString throws JSONException when errors is
                                                    // missing, so it is read inside this try on the UI
                                                    // thread.
                                                    CommonHelper.showError(NoahgramThrowbackPost.this, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // The dialog is dismissed here too, so a bad reply never
                                    // leaves the screen blocked.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();
                                                CommonHelper.showError(NoahgramThrowbackPost.this, "Something went wrong! Please try again.");
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == android.R.id.home) {
            // The up arrow behaves like the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
