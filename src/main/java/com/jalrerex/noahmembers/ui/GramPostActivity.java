/*
 * Shows one feed post, chosen by the "postId" intent extra, and a follow toggle for that post's
 * author. onCreate reads the id and calls getPost. getPost sends an asynchronous GET, turns the
 * JSON reply into a NoahGramPost on a background thread, adds it to noahGramPostList, and then
 * binds the list to a Container on the UI thread. Every later follow action reads the post at
 * index 0 of that list. setFollowing sends follow or unfollow, and on success flips the author's
 * isFollowing flag and restyles the button. onResume and onDestroy register and unregister this
 * instance on the AppClass object.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrerex.noahmembers.AppClass;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Comment;
import com.jalrerex.noahmembers.models.NoahGramMember;
import com.jalrerex.noahmembers.models.NoahGramPost;
import com.jalrerex.noahmembers.models.Photo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synnapps.carouselview.ImageClickListener;

import com.afollestad.materialdialogs.DialogAction;

import im.ene.toro.PlayerSelector;

import im.ene.toro.widget.Container;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NoahGramAdapter.OnCallBack so the adapter can call back into this screen. Its two
 * callbacks, openAd and onLoadMorePosts, are empty here.
 */
public class GramPostActivity extends AppCompatActivity implements NoahGramAdapter.OnCallBack {

    /**
     * Log tag taken from the class's simple name, so it matches the class name.
     */
    public static final String TAG = GramPostActivity.class.getSimpleName();
    Toolbar toolbar;
    /**
     * Filled by getPost's response handler on an OkHttp thread and read on the UI thread
     * afterwards. The follow button, the follow listener and setFollowing all read only element 0.
     */
    List<NoahGramPost> noahGramPostList = new ArrayList<>();
    /**
     * Name of the private SharedPreferences file opened in onCreate.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Post id taken from the launching intent. It stays 0 when the "postId" extra is absent.
     */
    int id = 0;
    ProgressBar progressBar;
    NoahGramAdapter adapter;
    Container container;

    SharedPreferences sharedPreferences;

    LinearLayoutManager layoutManager;
    LinearLayout postCont;
    /**
     * Client used only by getPost to fetch the post.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    Button followButton;
    /**
     * The post most recently built by getPost. It is assigned on the background callback thread
     * before it is added to noahGramPostList.
     */
    NoahGramPost post;
    /**
     * A second, separate ZDBHelper instance, used only by setFollowing for the follow and unfollow
     * POSTs.
     */
    ZDBHelper dBHelper = new ZDBHelper();

    /**
     * Fetches a single post and shows it. When offline it only shows a toast. Otherwise it
     * enqueues the request and returns at once, and all parsing happens later in onResponse on an
     * OkHttp worker thread. Any work that touches views is wrapped in runOnUiThread.
     */
    private void getPost(int id) {
        Log.d(TAG, "getPost: " + id);
        try {
            if (CommonHelper.isNetworkAvailable(GramPostActivity.this)) {
                JSONObject jsonObject = new JSONObject();

                // The id is appended to the path, so id 42 becomes "member/noahGram/42". The empty
                // JSONObject is passed as the body argument even though the method is "GET".
                dbHelper.formSubmit(GramPostActivity.this, "member/noahGram/" + id, jsonObject, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp calls onFailure off the main thread, so the toast is posted to
                        // the UI thread.
                        GramPostActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(GramPostActivity.this, "Could not connect, Please try after some time", Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String s;
                        // A response body can be read only once, so its text is kept in s for
                        // logging and parsing. The body is closed right after.
                        s = response.body().string();
                        Log.d(TAG, "onResponse: " + s);
                        response.body().close();

                        // Parses with Gson. The cast assumes the top-level value is a JSON object.
                        JsonObject jsonObject = (JsonObject) new JsonParser().parse(s);
                        // matches treats "success" as a regex with no special characters, so only
                        // the exact string "success" passes.
                        if (jsonObject.get("status").getAsString().matches("success")) {

                            // The progress bar is hidden as soon as a success status arrives,
                            // before the post is parsed. The second block repeats the same
                            // visibility check with a different log message.
                            GramPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                        Log.d(TAG, "run: pb");
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                        Log.d(TAG, "run: pb2");
                                        progressBar.setVisibility(View.GONE);
                                    }
                                }
                            });

                            // Everything below this point reads fields from the "data" object.
                            JsonObject jsonObj = jsonObject.getAsJsonObject("data");
                            if (!jsonObj.isJsonNull()) {

                                post = new NoahGramPost();

                                // id, ministryId and memberId are read with no guard, so the reply
                                // must include them as numbers.
                                post.setId(jsonObj.get("id").getAsInt());

                                post.setMinistryId(jsonObj.get("ministryId").getAsInt());
                                post.setMemberId(jsonObj.get("memberId").getAsInt());

                                // Optional string fields pass a three-step guard: the key must
                                // exist, must not be JSON null, and must not be empty. The null
                                // check has to come before getAsString, because Gson's JsonNull
                                // throws on getAsString. A field that fails the guard is left
                                // unset on the post.
                                if (jsonObj.has("photo") && !jsonObj.get("photo").isJsonNull() && !jsonObj.get("photo").getAsString().equals("") && jsonObj.get("photo").getAsString() != null) {
                                    post.setPhotoIds(jsonObj.get("photo").getAsString());
                                }

                                if (jsonObj.has("caption") && !jsonObj.get("caption").isJsonNull() && !jsonObj.get("caption").getAsString().equals("") && jsonObj.get("caption").getAsString() != null) {
                                    post.setCaption(jsonObj.get("caption").getAsString());
                                }

                                if (jsonObj.has("formattedCaption") && !jsonObj.get("formattedCaption").isJsonNull() && !jsonObj.get("formattedCaption").getAsString().equals("") && jsonObj.get("formattedCaption").getAsString() != null) {
                                    post.setFormattedCaption(jsonObj.get("formattedCaption").getAsString());
                                }

                                if (jsonObj.has("link") && !jsonObj.get("link").isJsonNull() && !jsonObj.get("link").getAsString().equals("") && jsonObj.get("link").getAsString() != null) {
                                    post.setLink(jsonObj.get("link").getAsString());
                                    Log.d(TAG, "onResponse: link " + post.getLink());
                                }

                                if (jsonObj.has("locationData") && !jsonObj.get("locationData").isJsonNull() && !jsonObj.get("locationData").getAsString().equals("") && jsonObj.get("locationData").getAsString() != null) {
                                    post.setLocationData(jsonObj.get("locationData").getAsString());
                                }

                                if (jsonObj.has("locationName") && !jsonObj.get("locationName").isJsonNull() && !jsonObj.get("locationName").getAsString().equals("") && jsonObj.get("locationName").getAsString() != null) {
                                    post.setLocationName(jsonObj.get("locationName").getAsString());
                                }

                                // Numeric fields only need the key to be present and not null.
                                // Note that "lon" is stored through setLng.
                                if (jsonObj.has("lat") && !jsonObj.get("lat").isJsonNull()) {
                                    post.setLat(jsonObj.get("lat").getAsDouble());
                                }

                                if (jsonObj.has("lon") && !jsonObj.get("lon").isJsonNull()) {
                                    post.setLng(jsonObj.get("lon").getAsDouble());
                                }

                                if (jsonObj.has("isApproved") && !jsonObj.get("isApproved").isJsonNull()) {
                                    post.setIsApproved(jsonObj.get("isApproved").getAsInt());
                                }

                                if (jsonObj.has("isApprovedBy") && !jsonObj.get("isApprovedBy").isJsonNull()) {
                                    post.setIsApprovedBy(jsonObj.get("isApprovedBy").getAsInt());
                                }

                                if (jsonObj.has("isApprovedTime") && !jsonObj.get("isApprovedTime").isJsonNull() && !jsonObj.get("isApprovedTime").getAsString().equals("") && jsonObj.get("isApprovedTime").getAsString() != null) {
                                    post.setIsApprovedTime(jsonObj.get("isApprovedTime").getAsString());
                                }

                                if (jsonObj.has("counter") && !jsonObj.get("counter").isJsonNull()) {
                                    post.setCounter(jsonObj.get("counter").getAsInt());
                                }

                                if (jsonObj.has("views") && !jsonObj.get("views").isJsonNull()) {
                                    post.setViews(jsonObj.get("views").getAsInt());
                                }

                                if (jsonObj.has("likes") && !jsonObj.get("likes").isJsonNull()) {
                                    post.setLikes(jsonObj.get("likes").getAsInt());
                                }

                                if (jsonObj.has("comments") && !jsonObj.get("comments").isJsonNull()) {
                                    post.setComments(jsonObj.get("comments").getAsInt());
                                }

                                if (jsonObj.has("createdOn") && !jsonObj.get("createdOn").isJsonNull() && !jsonObj.get("createdOn").getAsString().equals("") && jsonObj.get("createdOn").getAsString() != null) {
                                    post.setCreatedOn(jsonObj.get("createdOn").getAsString());
                                }

                                if (jsonObj.has("updatedOn") && !jsonObj.get("updatedOn").isJsonNull() && !jsonObj.get("updatedOn").getAsString().equals("") && jsonObj.get("updatedOn").getAsString() != null) {
                                    post.setUpdatedOn(jsonObj.get("updatedOn").getAsString());
                                }

                                if (jsonObj.has("isArchived") && !jsonObj.get("isArchived").isJsonNull()) {
                                    post.setIsArchived(jsonObj.get("isArchived").getAsInt());
                                }

                                if (jsonObj.has("archivedBy") && !jsonObj.get("archivedBy").isJsonNull() && !jsonObj.get("archivedBy").getAsString().equals("") && jsonObj.get("archivedBy").getAsString() != null) {
                                    post.setArchivedBy(jsonObj.get("archivedBy").getAsString());
                                }

                                if (jsonObj.has("archivedOn") && !jsonObj.get("archivedOn").isJsonNull() && !jsonObj.get("archivedOn").getAsString().equals("") && jsonObj.get("archivedOn").getAsString() != null) {
                                    post.setArchivedOn(jsonObj.get("archivedOn").getAsString());
                                }

                                // videoId and videoType default to empty strings, so the post
                                // holds non-null values even when the reply omits them.
                                post.setVideoId("");
                                post.setVideoType("");
                                if (jsonObj.has("videoId") && !jsonObj.get("videoId").isJsonNull() && !jsonObj.get("videoId").getAsString().equals("") && jsonObj.get("videoId").getAsString() != null) {
                                    post.setVideoId(jsonObj.get("videoId").getAsString());
                                }

                                if (jsonObj.has("videoType") && !jsonObj.get("videoType").isJsonNull() && !jsonObj.get("videoType").getAsString().equals("") && jsonObj.get("videoType").getAsString() != null) {
                                    post.setVideoType(jsonObj.get("videoType").getAsString());
                                }

                                if (jsonObj.has("interactiveType") && !jsonObj.get("interactiveType").isJsonNull() && !jsonObj.get("interactiveType").getAsString().equals("") && jsonObj.get("interactiveType").getAsString() != null) {
                                    post.setInteractiveType(jsonObj.get("interactiveType").getAsString());
                                }

                                // The author block is turned into a NoahGramMember. Its
                                // isFollowing value (1 means following) later decides the follow
                                // button's label and style, and its id is compared with the
                                // signed-in member id.
                                if (jsonObj.has("member_info") && jsonObj.get("member_info").getAsJsonObject() != null) {
                                    JsonObject memberInfo = jsonObj.get("member_info").getAsJsonObject();

                                    NoahGramMember member = new NoahGramMember();
                                    // The member id is read with no guard and must be present.
                                    member.setId(memberInfo.get("id").getAsInt());

                                    if (memberInfo.has("salutation") && !memberInfo.get("salutation").isJsonNull()) {
                                        member.setSalutation(memberInfo.get("salutation").getAsInt());
                                    }

                                    if (memberInfo.has("firstName") && !memberInfo.get("firstName").isJsonNull() && !memberInfo.get("firstName").getAsString().equals("") && memberInfo.get("firstName").getAsString() != null) {
                                        member.setFirstName(memberInfo.get("firstName").getAsString());
                                    }

                                    if (memberInfo.has("middleName") && !memberInfo.get("middleName").isJsonNull() && !memberInfo.get("middleName").getAsString().equals("") && memberInfo.get("middleName").getAsString() != null) {
                                        member.setMiddleName(memberInfo.get("middleName").getAsString());
                                    }

                                    if (memberInfo.has("lastName") && !memberInfo.get("lastName").isJsonNull() && !memberInfo.get("lastName").getAsString().equals("") && memberInfo.get("lastName").getAsString() != null) {
                                        member.setLastName(memberInfo.get("lastName").getAsString());
                                    }

                                    if (memberInfo.has("countryCode") && !memberInfo.get("countryCode").isJsonNull() && !memberInfo.get("countryCode").getAsString().equals("") && memberInfo.get("countryCode").getAsString() != null) {
                                        member.setCountryCode(memberInfo.get("countryCode").getAsString());
                                    }

                                    if (memberInfo.has("mobileNumber1") && !memberInfo.get("mobileNumber1").isJsonNull() && !memberInfo.get("mobileNumber1").getAsString().equals("") && memberInfo.get("mobileNumber1").getAsString() != null) {
                                        member.setMobileNo(memberInfo.get("mobileNumber1").getAsString());
                                    }

                                    if (memberInfo.has("photo") && !memberInfo.get("photo").isJsonNull() && !memberInfo.get("photo").getAsString().equals("") && memberInfo.get("photo").getAsString() != null) {
                                        member.setPhoto(memberInfo.get("photo").getAsString());
                                    }

                                    if (memberInfo.has("isFollowing") && !memberInfo.get("isFollowing").isJsonNull()) {
                                        member.setIsFollowing(memberInfo.get("isFollowing").getAsInt());
                                    }

                                    if (memberInfo.has("profileVerified") && !memberInfo.get("profileVerified").isJsonNull()) {
                                        member.setProfileVerified(memberInfo.get("profileVerified").getAsInt());
                                    }

                                    post.setMember(member);
                                }


                                // "comment_info" is parsed as a single comment object, not an
                                // array, and attached with setComment. When the key is missing,
                                // only a log line is written.
                                if (jsonObj.has("comment_info")) {
                                    if (!jsonObj.get("comment_info").isJsonNull() && jsonObj.get("comment_info").getAsJsonObject() != null) {
                                        JsonObject commentInfo = jsonObj.get("comment_info").getAsJsonObject();

                                        Comment comment = new Comment();
                                        // These five numeric comment fields are required. Each is
                                        // read with getAsInt with no presence check.
                                        comment.setId(commentInfo.get("id").getAsInt());
                                        comment.setMinistryId(commentInfo.get("ministryId").getAsInt());
                                        comment.setMemberId(commentInfo.get("memberId").getAsInt());
                                        comment.setComponent(commentInfo.get("component").getAsInt());
                                        comment.setComponentId(commentInfo.get("componentId").getAsInt());


                                        if (commentInfo.has("content") && !commentInfo.get("content").isJsonNull() && !commentInfo.get("content").getAsString().equals("") && commentInfo.get("content").getAsString() != null) {
                                            comment.setContent(commentInfo.get("content").getAsString());
                                        }

                                        if (commentInfo.has("isFromMinistry") && !commentInfo.get("isFromMinistry").isJsonNull()) {
                                            comment.setIsFromMinistry(commentInfo.get("isFromMinistry").getAsInt());
                                        }

                                        if (commentInfo.has("parentId") && !commentInfo.get("parentId").isJsonNull()) {
                                            comment.setParentId(commentInfo.get("parentId").getAsInt());
                                        }

                                        if (commentInfo.has("likes") && !commentInfo.get("likes").isJsonNull()) {
                                            comment.setLikes(commentInfo.get("likes").getAsInt());
                                        }

                                        if (commentInfo.has("flagged") && !commentInfo.get("flagged").isJsonNull()) {
                                            comment.setFlagged(commentInfo.get("flagged").getAsInt());
                                        }

                                        if (commentInfo.has("notApproved") && !commentInfo.get("notApproved").isJsonNull()) {
                                            comment.setNotApproved(commentInfo.get("notApproved").getAsInt());
                                        }

                                        // The comment author gets the same name, contact and photo
                                        // fields as the post author, but not isFollowing or
                                        // profileVerified.
                                        if (commentInfo.has("member_info") && commentInfo.get("member_info").getAsJsonObject() != null) {
                                            JsonObject memberInfo = commentInfo.get("member_info").getAsJsonObject();

                                            NoahGramMember member = new NoahGramMember();
                                            member.setId(memberInfo.get("id").getAsInt());

                                            if (memberInfo.has("salutation") && !memberInfo.get("salutation").isJsonNull()) {
                                                member.setSalutation(memberInfo.get("salutation").getAsInt());
                                            }

                                            if (memberInfo.has("firstName") && !memberInfo.get("firstName").isJsonNull() && !memberInfo.get("firstName").getAsString().equals("") && memberInfo.get("firstName").getAsString() != null) {
                                                member.setFirstName(memberInfo.get("firstName").getAsString());
                                            }

                                            if (memberInfo.has("middleName") && !memberInfo.get("middleName").isJsonNull() && !memberInfo.get("middleName").getAsString().equals("") && memberInfo.get("middleName").getAsString() != null) {
                                                member.setMiddleName(memberInfo.get("middleName").getAsString());
                                            }

                                            if (memberInfo.has("lastName") && !memberInfo.get("lastName").isJsonNull() && !memberInfo.get("lastName").getAsString().equals("") && memberInfo.get("lastName").getAsString() != null) {
                                                member.setLastName(memberInfo.get("lastName").getAsString());
                                            }

                                            if (memberInfo.has("countryCode") && !memberInfo.get("countryCode").isJsonNull() && !memberInfo.get("countryCode").getAsString().equals("") && memberInfo.get("countryCode").getAsString() != null) {
                                                member.setCountryCode(memberInfo.get("countryCode").getAsString());
                                            }

                                            if (memberInfo.has("mobileNumber1") && !memberInfo.get("mobileNumber1").isJsonNull() && !memberInfo.get("mobileNumber1").getAsString().equals("") && memberInfo.get("mobileNumber1").getAsString() != null) {
                                                member.setMobileNo(memberInfo.get("mobileNumber1").getAsString());
                                            }

                                            if (memberInfo.has("photo") && !memberInfo.get("photo").isJsonNull() && !memberInfo.get("photo").getAsString().equals("") && memberInfo.get("photo").getAsString() != null) {
                                                member.setPhoto(memberInfo.get("photo").getAsString());
                                            }

                                            comment.setMember(member);
                                        }
                                        Log.d(TAG, "onResponse: COMMENT "+comment.toString());
                                        post.setComment(comment);
                                    }
                                }else{
                                    Log.d(TAG, "onResponse: COMMENT Else");
                                }

                                if (jsonObj.has("likedByMe") && !jsonObj.get("likedByMe").isJsonNull()) {
                                    post.setLikeByMe(jsonObj.get("likedByMe").getAsInt());
                                }

                                // Tracks the largest "multiplier" among the attachments, starting
                                // at 0. For example, multipliers 0.75, 1.25 and 1.0 give 1.25.
                                // With no attachments, or none carrying a multiplier, it stays 0.
                                double maxMulti = 0;
                                if (jsonObj.has("attachment_info")) {
                                    Log.d(TAG, "onResponse: 1 ");
                                    if (!jsonObj.get("attachment_info").isJsonNull()) {
                                        Log.d(TAG, "onResponse: 2 ");
                                        // The value must be a JSON array when present and not
                                        // null.
                                        JsonArray photosArray = jsonObj.get("attachment_info").getAsJsonArray();

                                        List<Photo> photos = new ArrayList<>();
                                        // setPhotos is called only when the array has at least one
                                        // entry. An empty or missing array leaves the post's photo
                                        // list as NoahGramPost initialises it.
                                        if (photosArray.size() > 0) {
                                            for (int j = 0; j < photosArray.size(); j++) {
                                                JsonObject photoObj = photosArray.get(j).getAsJsonObject();

                                                Photo photo = new Photo();
                                                // id, ministryId, component and elementId are
                                                // required on every attachment.
                                                photo.setId(photoObj.get("id").getAsInt());
                                                photo.setMinistryId(photoObj.get("ministryId").getAsInt());
                                                photo.setComponent(photoObj.get("component").getAsInt());
                                                photo.setElementId(photoObj.get("elementId").getAsInt());
                                                if (photoObj.has("path") && !photoObj.get("path").isJsonNull() && !photoObj.get("path").getAsString().equals("") && photoObj.get("path").getAsString() != null) {
                                                    photo.setPath(photoObj.get("path").getAsString());
                                                }

                                                // The guard reads attachmentType as text, but it is
                                                // stored as an int. A numeric JSON value such as 2
                                                // reads as "2" through getAsString, passes the
                                                // guard, and getAsInt then returns 2.
                                                if (photoObj.has("attachmentType") && !photoObj.get("attachmentType").isJsonNull() && !photoObj.get("attachmentType").getAsString().equals("") && photoObj.get("attachmentType").getAsString() != null) {
                                                    photo.setAttachmentType(photoObj.get("attachmentType").getAsInt());
                                                }

                                                if (photoObj.has("multiplier") && !photoObj.get("multiplier").isJsonNull()) {
                                                    // Keeps the running maximum. A value equal to the
                                                    // current maximum does not replace it.
                                                    if (maxMulti < photoObj.get("multiplier").getAsDouble()) {
                                                        maxMulti = photoObj.get("multiplier").getAsDouble();
                                                    }
                                                }
                                                Log.d(TAG, "onResponse: PHOTO " + photo.getPath());
                                                // "creator" is read with no guard, so every
                                                // attachment must include it.
                                                photo.setCreator(photoObj.get("creator").getAsInt());
                                                photos.add(photo);
                                                Log.d(TAG, "onResponse: PHOTO LIST " + photos.size());
                                            }
                                            post.setPhotos(photos);
                                            Log.d(TAG, "onResponse: PHOTO POST " + post.getPhotos().toString());
                                        }
                                    }
                                } else {
                                    Log.d(TAG, "onResponse: else ");
                                }

                                if (jsonObj.has("shareLink") && !jsonObj.get("shareLink").isJsonNull() && !jsonObj.get("shareLink").getAsString().equals("") && jsonObj.get("shareLink").getAsString() != null) {
                                    post.setShareLink(jsonObj.get("shareLink").getAsString());
                                }

                                // The reaction counts are stored as the raw Gson JsonObject,
                                // without being copied into model fields.
                                if (jsonObj.has("noOFLikeReaction") && !jsonObj.get("noOFLikeReaction").isJsonNull() && jsonObj.get("noOFLikeReaction").getAsJsonObject() != null) {
                                    JsonObject obj = jsonObj.get("noOFLikeReaction").getAsJsonObject();
                                    post.setNoOfLikeReactions(obj);
                                }

                                if (jsonObj.has("reactionId") && !jsonObj.get("reactionId").isJsonNull()) {
                                    post.setReactionId(jsonObj.get("reactionId").getAsInt());
                                }

                                // The multiplier is set just after the add. Because the list holds
                                // a reference to the same post object, the stored element still
                                // gets the value.
                                noahGramPostList.add(post);
                                post.setHeightMultiplier(maxMulti);
                                Log.d(TAG, "onResponse: OBJ " + post.toString());
                            }

                            Log.d(TAG, "onResponse: " + jsonObj.toString());

                            // Toro's default selector, passed to the Container below to decide
                            // which video items play.
                            PlayerSelector selector = PlayerSelector.DEFAULT;

                            // Posted to the UI thread because it touches views. postCont,
                            // container and layoutManager are assigned at the end of onCreate.
                            // That is safe because this runnable is queued to the main thread and
                            // cannot run until onCreate has returned.
                            GramPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Hides the follow button when the post's author is the
                                    // signed-in member. The id is read from the "MEM_ID"
                                    // preference, and a missing preference gives 0.
                                    if (noahGramPostList.get(0).getMember().getId() == sharedPreferences.getInt("MEM_ID", 0)) {
                                        followButton.setVisibility(View.GONE);
                                    } else {
                                        followButton.setVisibility(View.VISIBLE);
                                        // A followed author gets a button filled with the
                                        // "M_COLOR" brand colour and white text. Otherwise the
                                        // button is white with brand-coloured text. Both styles
                                        // use a 1px brand-coloured stroke and fall back to
                                        // R.string.default_color. The cast assumes the button's
                                        // background is a GradientDrawable.
                                        if (noahGramPostList.get(0).getMember().getIsFollowing() == 1) {
                                            followButton.setText("Following");
                                            GradientDrawable drawable = (GradientDrawable) followButton.getBackground();
                                            drawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                            drawable.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                            followButton.setTextColor(Color.WHITE);
                                        } else {
                                            followButton.setText("Follow");
                                            GradientDrawable drawable = (GradientDrawable) followButton.getBackground();
                                            drawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                            drawable.setColor(Color.WHITE);
                                            followButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                        }
                                    }

                                    // A new adapter is built over the one-post list on each
                                    // successful fetch. The adapter is also passed to
                                    // setCacheManager, so it serves both roles for the Container.
                                    adapter = new NoahGramAdapter(GramPostActivity.this, noahGramPostList, 1, true);
                                    postCont.setVisibility(View.VISIBLE);
                                    container.setAdapter(adapter);
                                    // The Container receives the LinearLayoutManager that onCreate
                                    // created.
                                    container.setLayoutManager(layoutManager);
                                    container.setCacheManager(adapter);
                                    container.setPlayerSelector(selector);
                                }
                            });
                        } else {
                            // For a non-success status, the server's "errors" string is shown
                            // through CommonHelper on the UI thread.
                            GramPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonHelper.errorMessage(jsonObject.get("errors").getAsString());
                                }
                            });
                        }
                    }
                });
            }else{
                // Offline path. getPost is called from onCreate on the main thread, so this toast
                // is posted to that same thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(GramPostActivity.this,"Please Check Your Internet Connection",Toast.LENGTH_LONG).show();
                    }
                });


            }
        } catch (Exception ex) {
            // This catch covers only the code that runs before enqueue returns. The callback
            // bodies run later on another thread, outside this try.
            ex.printStackTrace();
        }
    }

    /**
     * Required by NoahGramAdapter.OnCallBack. The body is empty, so ad taps from the adapter do
     * nothing on this screen.
     */
    @Override
    public void openAd(String id) {

    }

    /**
     * Required by NoahGramAdapter.OnCallBack. The body is empty, so load-more requests from the
     * adapter fetch nothing here.
     */
    @Override
    public void onLoadMorePosts(int offset, int limit) {

    }

    /**
     * Sets up the toolbar and looks up views, then starts the fetch when a "postId" extra is
     * present. It also tints the status bar and wires the follow button. Without the extra, no
     * request is made and the list stays empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gram_post);

        // This file holds "MEM_ID" and "M_COLOR".
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was called just before.
        getSupportActionBar().setTitle(getString(R.string.single_post_label));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(R.id.progress_bar);
        followButton = findViewById(R.id.follow_button);

        Intent intent = getIntent();
        if (intent.hasExtra("postId")) {
            // An extra that is present but not an int gives the default 0.
            id = intent.getIntExtra("postId", 0);
            Log.d(TAG, "onCreate: " + id);

            // Runs asynchronously. onCreate continues while the request is in flight.
            getPost(id);

        }


        // The status bar is tinted with the "M_COLOR" preference. Any exception, such as an
        // unparsable colour string, is caught and printed, and the default bar is kept.
        try {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The system bar background flag is added before setStatusBarColor, because that
            // colour applies only while the window draws the system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // The click reads element 0, so it expects getPost to have added the post. Unfollowing
        // goes through a confirmation dialog first. Following starts at once.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the author is already followed (isFollowing is 1), ask for confirmation
                // before unfollowing.
                if (noahGramPostList.get(0).getMember().getIsFollowing() == 1) {
                    com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(GramPostActivity.this);
                    builder.title(GramPostActivity.this.getString(R.string.dialog_title_unfollow));
                    builder.content(GramPostActivity.this.getString(R.string.content_dialog_unfollow));
                    builder.positiveText(GramPostActivity.this.getString(R.string.dialog_option_unfollow));
                    builder.negativeText(GramPostActivity.this.getString(R.string.dialog_option_cancel));
                    builder.cancelable(true);
                    // The confirm button uses the platform's holo red colour.
                    builder.positiveColor(GramPostActivity.this.getResources().getColor(android.R.color.holo_red_dark));
                    builder.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                            // Shows an in-progress label while keeping the filled "following"
                            // style. setFollowing receives the current state, 1, which selects the
                            // unfollow endpoint.
                            followButton.setText("Unfollowing..");
                            GradientDrawable drawable = (GradientDrawable) followButton.getBackground();
                            drawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                            drawable.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                            followButton.setTextColor(Color.WHITE);
                            setFollowing(noahGramPostList.get(0).getMember().getIsFollowing());
                        }
                    });
                    builder.onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                            // Cancel only closes the dialog. The follow state and button stay
                            // unchanged.
                            dialog.dismiss();
                        }
                    });
                    com.afollestad.materialdialogs.MaterialDialog unfollowDialog = builder.build();
                    unfollowDialog.show();


                } else {
                    // Shows an in-progress label with the unfollowed white style. setFollowing
                    // receives the current state, which selects the follow endpoint.
                    followButton.setText("Following..");
                    GradientDrawable drawable = (GradientDrawable) followButton.getBackground();
                    drawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    drawable.setColor(Color.WHITE);
                    followButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    setFollowing(noahGramPostList.get(0).getMember().getIsFollowing());

                }
            }
        });


        // These lookups run after getPost has started. The UI runnable that uses them is queued to
        // the main thread, so they are assigned before it runs.
        postCont = findViewById(R.id.post_container);
        container = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow has the id android.R.id.home and is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * follow is the author's current state, not the target state. A value of 1 sends an unfollow,
     * and any other value sends a follow, both posting followingMemberId. The local flag changes
     * only after a success reply, and the button is restyled to match. For example, with follow
     * equal to 1 the code posts to "member/unfollow", sets isFollowing to 0 on success, and shows
     * "Follow".
     */
    private void setFollowing(int follow) {
        if (CommonHelper.isNetworkAvailable(GramPostActivity.this)) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The target is the author of the single post at index 0.
                jsonObject.put("followingMemberId", noahGramPostList.get(0).getMember().getId());

                Call call;
                if (follow == 1) {
                    call = dBHelper.formSubmit(GramPostActivity.this, "member/unfollow", jsonObject, "POST");
                } else {
                    call = dBHelper.formSubmit(GramPostActivity.this, "member/follow", jsonObject, "POST");
                }

                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        GramPostActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On a transport failure the in-progress label stays as it was,
                                // and only a toast is shown.
                                Toast.makeText(GramPostActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        final String s;

                        try {

                            s = response.body().string();
                            response.body().close();

                            Log.d(TAG, s);
                            // Parsed with org.json on the callback thread. The status check and
                            // view updates then run on the UI thread.
                            final JSONObject jsonObj = new JSONObject(s);
                            GramPostActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (jsonObj.getString("status").matches("success")) {
                                            JSONObject jsonObject = jsonObj;
                                            Log.d(TAG, "run: " + jsonObject.toString());
                                            // The returned object is not used, but getJSONObject
                                            // throws when "data" is missing or is not an object.
                                            // The catch below then skips the state flip and
                                            // restyle.
                                            jsonObject.getJSONObject("data");

                                            // Flips the stored state to the opposite of what was
                                            // sent, so a repeat tap hits the other endpoint.
                                            if (follow == 1) {
                                                noahGramPostList.get(0).getMember().setIsFollowing(0);
                                            } else {
                                                noahGramPostList.get(0).getMember().setIsFollowing(1);
                                            }

                                            // Restyles using the same two looks that getPost
                                            // applies, and replaces the in-progress label.
                                            if (noahGramPostList.get(0).getMember().getIsFollowing() == 1) {
                                                followButton.setText("Following");
                                                GradientDrawable drawable = (GradientDrawable) followButton.getBackground();
                                                drawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                drawable.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                followButton.setTextColor(Color.WHITE);
                                            } else {
                                                followButton.setText("Follow");
                                                GradientDrawable drawable = (GradientDrawable) followButton.getBackground();
                                                drawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                drawable.setColor(Color.WHITE);
                                                followButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                            }


                                        } else {
                                            try {
                                                // Shows the server's "errors" string. A missing
                                                // "errors" key throws JSONException, which is caught
                                                // and printed.
                                                CommonHelper.showError(GramPostActivity.this, jsonObj.getString("errors"));

                                            } catch (JSONException e) {
                                                e.printStackTrace();

                                            }

                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Runs on the caller's thread, the UI thread for click handlers, so no runOnUiThread
            // is needed.
            Toast.makeText(GramPostActivity.this, "Please Check Your Network Connectivity", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores this instance on the application object on every resume, so the field holds whichever
     * GramPostActivity resumed last, until that instance is destroyed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppClass appClass = (AppClass) getApplicationContext();
        appClass.gramPostActivity = this;
        Log.d(TAG, "onResume: ");
    }

    @Override
    protected void onDestroy() {
        // Clears the field only when it still points at this instance. That way, a newer
        // GramPostActivity that resumed later keeps its registration.
        AppClass appClass = (AppClass) getApplicationContext();
        if (appClass.gramPostActivity == this) {
            appClass.gramPostActivity = null;
        }
        super.onDestroy();
    }


    /**
     * Inner, non-static click helper that splits taps into single and double. The first tap of a
     * double still fires onSingleClick. Each instance keeps its own lastClickTime.
     */
    public abstract class SimpleDoubleClickListener implements View.OnClickListener {
        private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds

        long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long clickTime = System.currentTimeMillis();
            // Clicks at 1000, 1200 and 1350 ms give: single (1000 - 0 is not under 300), double
            // (200 is under 300), then single. The third click is single because the double reset
            // lastClickTime to 0.
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(v);
                // Resetting to 0 stops a third quick tap from counting as another double.
                clickTime = 0;
            } else {
                onSingleClick(v);
            }
            lastClickTime = clickTime;
        }

        public abstract void onSingleClick(View v);

        public abstract void onDoubleClick(View v);
    }

    /**
     * Same single and double split, but for taps on carousel images reported by position. One
     * lastClickTime is shared across positions, so quick taps on two different images still count
     * as a double for the second one.
     */
    public abstract class DoubleClickListener implements ImageClickListener {
        private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds

        long lastClickTime = 0;

        @Override
        public void onClick(int position) {
            long clickTime = System.currentTimeMillis();
            // A gap under 300 ms triggers onDoubleClick. After that, clickTime is zeroed so the
            // next tap starts fresh.
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(position);
                clickTime = 0;
            } else {
                onSingleClick(position);
            }
            lastClickTime = clickTime;
        }

        public abstract void onSingleClick(int position);

        public abstract void onDoubleClick(int position);
    }
}
