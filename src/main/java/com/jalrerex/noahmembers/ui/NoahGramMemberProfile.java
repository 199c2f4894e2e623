/*
 * Shows a member's NoahGram profile. Depending on how it is opened, the profile is either a
 * member's posts or the posts found for a location. onCreate binds the views and calls setView,
 * which reads the intent and starts getMemberInfo or getPlaceInfo. Their callbacks fill the shared
 * photos, member and count fields, then rebuild the tab pager and call setData. A cropped profile
 * photo runs through onActivityResult, updateProfileImage, uploadSequential and uploadFileToS3,
 * and postUrls then reports the uploaded S3 keys to the server. The tab fragments call back
 * through the implemented interfaces to update tab titles and to request more pages.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.pix.Pix;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GalleryGridAdapter;
import com.jalrerex.noahmembers.adapters.MyPostsAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramMemberAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.libs.Cropper.CropImageView;
import com.jalrerex.noahmembers.libs.ImageResize.ImageResizer;
import com.jalrerex.noahmembers.libs.ImageResize.operations.ResizeMode;
import com.jalrerex.noahmembers.models.NoahGramMember;
import com.jalrerex.noahmembers.models.Photo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.hdodenhof.circleimageview.CircleImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the callback target for the gallery, posts, follower and following pages it
 * hosts, so those fragments can update its tab titles and ask for more data.
 */
public class NoahGramMemberProfile extends AppCompatActivity implements GalleryGridAdapter.OnCallback, MyPostsAdapter.OnCallback, NoahGramMemberAdapter.OnCallBack, FragmentMyGallery.OnFragmentInteractionListener, FragmentMyPosts.OnFragmentInteractionListener, FragmentNoahgramFollower.OnFragmentInteractionListener, FragmentNoahgramFollowing.OnFragmentInteractionListener {

    public static final String TAG = NoahGramMemberProfile.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    ImageView editAboutMe;
    TextView editDescription;
    /**
     * Request code passed to CheckPermission; onRequestPermissionsResult matches it to reopen the
     * image picker once the permission is granted.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    TextView postCountsText;
    RelativeLayout.LayoutParams params;
    ImageView verifiedBadge;
    SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    ZDBHelper dBHelper = new ZDBHelper();
    CircleImageView profileImage;
    BottomNavigationView navigationView;
    ImageView profileEdit;
    ProgressBar progressBar;
    Toolbar toolbar;
    TextView memberName;
    TextView aboutMe;
    TextView connectionTest;
    PagerAdapter pagerAdapter;
    int featureId = 0;
    int flagHome = 0;
    /**
     * These four counts feed the tab titles built in FragmentAdapter.getPageTitle and the
     * updateTabCountFrom callbacks; a count of zero or less shows the bare title with no number in
     * brackets.
     */
    int galleryCount = 0;
    int postsCount = 0;
    int followingCount = 0;
    int followersCount = 0;
    /**
     * Written as a side effect of FragmentAdapter.getCount: 1 when the first tab is selected,
     * otherwise 0.
     */
    int isSelected = 0;
    List<NoahGramMember> noahGramFollowerList = new ArrayList<>();
    MaterialDialog progress = null;
    int remainingCount = 5;
    /**
     * Bounding box for the cropped profile photo; onActivityResult scales a wider image to fit
     * inside 1024 by 1024 while keeping its aspect ratio.
     */
    int resizeWidth = 1024;
    int resizeHeight = 1024;
    LinearLayout memberInfoCont;
    /**
     * The member whose profile is shown. setView first sets it to the logged-in member from the
     * "MEM_ID" preference and replaces it with the intent's "memberId" extra when one is present.
     * Many branches compare it to "MEM_ID" to decide whether the viewer is looking at their own
     * profile.
     */
    int memberId = 0;
    /**
     * Sent as "beforeId" only when greater than zero; getMemberInfo omits it on the first load.
     */
    int beforeId = 0;
    String searchText = "";
    /**
     * 1 when the screen was opened with a "searchText" extra; getPlaceInfo is then used instead of
     * getMemberInfo, and setData shows a location image instead of a member photo.
     */
    int isFrom = 0;
    /**
     * Page size sent to the members-post endpoint with every member request.
     */
    int limit = 50;
    /**
     * Shared list that both load methods append to; the same list object is handed to
     * FragmentAdapter and to the posts fragment.
     */
    List<Photo> photos = new ArrayList<>();
    /**
     * Total number of posts shown in the header and tab titles. getMemberInfo first sets it to the
     * rows received and then replaces it with the server's "noahGramCount" when that field is
     * present.
     */
    int postCount = 0;
    /**
     * Number of rows in the last member response. onLoadMorePosts passes it to the posts fragment,
     * unlike postCount, which can hold the server total.
     */
    int dataCount = 0;
    /**
     * Full name from setData; the app bar offset listener shows it as the collapsed toolbar title.
     */
    String title = " ";
    TabLayout tblPages;
    ViewPager vpPages;
    NoahGramMember member;
    /**
     * Each of these is set in FragmentAdapter.getItem when the pager creates that page, and stays
     * null until then. The activity uses them to refresh or page the fragments.
     */
    FragmentMyGallery fragmentMyGallery;
    FragmentNoahgramFollower follower;
    FragmentNoahgramFollowing following;
    FragmentMyPosts fragmentMyPosts;
    /**
     * Request code checked in onActivityResult for the multi-image picker result, which opens the
     * new-post screen.
     */
    private static final int IMAGES_MULTI_SELECT = 10252;
    Button followButton, followButtonToolBar;
    /**
     * Local file paths waiting to be uploaded; uploadSequential walks it by index and the upload
     * handler replaces it with an empty list when the batch ends.
     */
    List<String> imgUrls = new ArrayList<>();
    /**
     * Main-looper handler built in uploadSequential; S3 transfer callbacks post 200 on completion
     * or 401 on failure to it, which moves the batch forward.
     */
    Handler uploadHandler = null;
    /**
     * One JSON descriptor per completed S3 upload (path, name, extension, size). postUrls sends it
     * to the server and then replaces it with an empty list.
     */
    List<JsonObject> uploadFiles = new ArrayList<>();
    CognitoCachingCredentialsProvider credentialsProvider;
    /**
     * S3 bucket used by uploadFileToS3; onCreate replaces it when CommonHelper.checkIfDeveloper
     * returns true.
     */
    String bucketName = "your-live-bucket";
    /**
     * Index into imgUrls of the file being uploaded. It is reset to 0 at the start of each batch
     * and incremented once per handler message.
     */
    int currentUploadingPosition = 0;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    int isFollowed = 0;


    /**
     * Creates an empty, uniquely named JPEG file in a "Noah/Files" folder under external storage.
     * The resized profile photo is written into it. Throws IOException when the temp file cannot
     * be created.
     */
    private File createImageFile() throws IOException {

        String imageFileName = "NOAH_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The parent folder is made first because mkdir creates only one level; without it the
        // "Files" subfolder could not be created.
        File storageDir = new File(Environment.getExternalStorageDirectory() + "/"
                + "Noah");
        if (!storageDir.exists())
            storageDir.mkdir();

        storageDir = new File(Environment.getExternalStorageDirectory() + "/"
                + "Noah" + "/Files");
        if (!storageDir.exists())
            storageDir.mkdir();

        // createTempFile adds its own unique characters between the prefix and suffix. Two files
        // requested within the same second therefore still get distinct names.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpeg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * Loads one page of the member's posts and their profile info from
     * "member/noahGram/membersPost". It appends the posts to photos, stores member, then on the UI
     * thread shows the app bar, rebuilds the pager and calls setData. With no network it only
     * shows a toast.
     */
    private void getMemberInfo() {

        try {
            if (CommonHelper.isNetworkAvailable(this)) {
                JSONObject jsonObject = new JSONObject();
                // A search-opened screen sends only the search text. Otherwise the request carries
                // the member id, the page size and, after the first page, the id to page before.
                if (isFrom == 1) {
                    Log.d(TAG, "getMemberInfo: isFrom " + isFrom);
                    jsonObject.put("searchText", searchText);
                } else {
                    jsonObject.put("memberId", memberId);
                    if (beforeId > 0)
                        jsonObject.put("beforeId", beforeId);
                    jsonObject.put("limit", limit);
                }
                Log.d(TAG, "getMemberInfo");
                Log.d(TAG, gson.toJson(jsonObject));

                // OkHttp calls onFailure and onResponse on a background thread, so every view
                // change inside them goes through runOnUiThread.
                dbHelper.formSubmit(NoahGramMemberProfile.this, "member/noahGram/membersPost", jsonObject, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (fragmentMyPosts != null)
                                    fragmentMyPosts.progressBar2.setVisibility(View.GONE);
                                Toast.makeText(NoahGramMemberProfile.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {

                        // The body can be read only once, so it is read into a string before
                        // parsing and logging.
                        String responseData = response.body().string();
                        Log.d(TAG, "onResponse: " + responseData);
                        response.body().close();
                        JsonParser parser = new JsonParser();
                        JsonObject jsonObject = (JsonObject) parser.parse(responseData);
                        // String.matches treats "success" as a regex that must match the whole
                        // status string, so only the exact word "success" takes this branch.
                        if (jsonObject.get("status").getAsString().matches("success")) {
                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            if (jsonArray.size() > 0) {
                                // Example: a page of 50 rows sets postCount and dataCount to 50.
                                // If the response also has "noahGramCount" of 120, postCount
                                // becomes 120 below, while dataCount stays 50 for the load-more
                                // call.
                                postCount = jsonArray.size();
                                dataCount = jsonArray.size();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonObject object = jsonArray.get(i).getAsJsonObject();
                                    Photo p = new Photo();
                                    p.setId(object.get("id").getAsInt());
                                    p.setMemberId(object.get("memberId").getAsInt());
                                    // Each optional field is copied only when present, not JSON
                                    // null and not empty, so Photo keeps its defaults for missing
                                    // values. "id" and "memberId" are read without checks.
                                    if (object.has("photoUrl") && !object.get("photoUrl").isJsonNull() && !object.get("photoUrl").getAsString().equals("")) {
                                        p.setPath(object.get("photoUrl").getAsString());
                                    }
                                    if (object.has("attachmentType") && !object.get("attachmentType").isJsonNull() && !object.get("attachmentType").getAsString().equals("") && object.get("attachmentType").getAsString() != null) {
                                        p.setAttachmentType(object.get("attachmentType").getAsInt());
                                    }
                                    if (object.has("videoImage") && !object.get("videoImage").isJsonNull() && !object.get("videoImage").getAsString().equals("") && object.get("videoImage").getAsString() != null) {
                                        p.setVideoThumbnail(object.get("videoImage").getAsString());
                                        Log.d(TAG, "onResponse: thumb " + p.getVideoThumbnail());
                                    }
                                    if (object.has("photoCOunt") && !object.get("photoCOunt").isJsonNull()) {
                                        p.setCount(object.get("photoCOunt").getAsInt());
                                    }
                                    photos.add(p);
                                }
                            }
                            if (jsonObject.has("noahGramCount") && !jsonObject.get("noahGramCount").isJsonNull()) {
                                postCount = jsonObject.get("noahGramCount").getAsInt();
                            }
                            Log.d(TAG, "onResponse: postcount:" + postCount);
                            // A new NoahGramMember replaces the previous one only when
                            // "memberInfo" is present and not null; otherwise the member from an
                            // earlier load is kept.
                            if (jsonObject.has("memberInfo") && !jsonObject.get("memberInfo").isJsonNull()) {
                                JsonObject memberObject = jsonObject.getAsJsonObject("memberInfo");
                                member = new NoahGramMember();
                                member.setId(memberObject.get("id").getAsInt());
                                if (memberObject.has("salutation") && !memberObject.get("salutation").isJsonNull()) {
                                    member.setSalutation(memberObject.get("salutation").getAsInt());
                                }
                                if (memberObject.has("firstName") && !memberObject.get("firstName").isJsonNull() && !memberObject.get("firstName").getAsString().equals("") && memberObject.get("firstName").getAsString() != null) {
                                    member.setFirstName(memberObject.get("firstName").getAsString());
                                }
                                if (memberObject.has("middleName") && !memberObject.get("middleName").isJsonNull() && !memberObject.get("middleName").getAsString().equals("") && memberObject.get("middleName").getAsString() != null) {
                                    member.setMiddleName(memberObject.get("middleName").getAsString());
                                }
                                if (memberObject.has("lastName") && !memberObject.get("lastName").isJsonNull() && !memberObject.get("lastName").getAsString().equals("") && memberObject.get("lastName").getAsString() != null) {
                                    member.setLastName(memberObject.get("lastName").getAsString());
                                }
                                if (memberObject.has("countryCode") && !memberObject.get("countryCode").isJsonNull() && !memberObject.get("countryCode").getAsString().equals("") && memberObject.get("countryCode").getAsString() != null) {
                                    member.setCountryCode(memberObject.get("countryCode").getAsString());
                                }
                                if (memberObject.has("mobileNumber1") && !memberObject.get("mobileNumber1").isJsonNull() && !memberObject.get("mobileNumber1").getAsString().equals("") && memberObject.get("mobileNumber1").getAsString() != null) {
                                    member.setMobileNo(memberObject.get("mobileNumber1").getAsString());
                                }
                                if (memberObject.has("photo") && !memberObject.get("photo").isJsonNull() && !memberObject.get("photo").getAsString().equals("") && memberObject.get("photo").getAsString() != null) {
                                    member.setPhoto(memberObject.get("photo").getAsString());
                                }
                                if (memberObject.has("isFollowing") && !memberObject.get("isFollowing").isJsonNull())
                                    member.setIsFollowing(memberObject.get("isFollowing").getAsInt());
                                if (memberObject.has("profileVerified") && !memberObject.get("profileVerified").isJsonNull())
                                    member.setProfileVerified(memberObject.get("profileVerified").getAsInt());
                                if (memberObject.has("aboutMe") && !memberObject.get("aboutMe").isJsonNull() && !memberObject.get("aboutMe").getAsString().equals("") && memberObject.get("aboutMe").getAsString() != null) {
                                    member.setAboutMe(memberObject.get("aboutMe").getAsString());
                                }
                            }
                            // View work must run on the main thread. A new FragmentAdapter is
                            // created and set on every successful response, and setData then
                            // refreshes the header from the same photos and member.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    appBarLayout.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                    if (fragmentMyPosts != null) {
                                        fragmentMyPosts.progressBar2.setVisibility(View.GONE);
                                        // A posts page restored after the phone turns is reused by
                                        // the new adapter below, not rebuilt, so it gets the
                                        // member id and the loaded posts here.
                                        fragmentMyPosts.memberId = memberId;
                                        fragmentMyPosts.setAdapter(photos);
                                    }
                                    // A new adapter is built on every response, so the pages it
                                    // builds get the current photo list and postCount.
                                    pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), photos);
                                    vpPages.setAdapter(pagerAdapter);
                                    setData(photos, member);
                                }
                            });

                        } else {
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NoahGramMemberProfile.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the shown member id equals the logged-in member id stored under "MEM_ID" (0 when
     * absent).
     */
    private boolean isLoginUser() {
        if (memberId == sharedPreferences.getInt("MEM_ID", 0)) {
            Log.d(TAG, "isLoginUser: ");
            return true;
        }
        Log.d(TAG, "isLoginUser: f ");
        return false;
    }

    /**
     * Sends the descriptors of all files uploaded in this batch to "member/noahGram/updatePhoto"
     * as one JSON string, and shows a confirmation dialog when the server reports success.
     */
    private void postUrls() {
        Log.d(TAG + "S3UP", "FILES");
        Log.d(TAG + "S3UP", gson.toJson(uploadFiles));
        JSONObject params = new JSONObject();
        try {

            // uploadFiles is serialized with Gson into a single string field, "filesStr", not sent
            // as a nested JSON array.
            params.put("filesStr", gson.toJson(uploadFiles));
            okhttp3.Call call = dbHelper.formSubmit((Context) NoahGramMemberProfile.this, "member/noahGram/updatePhoto", params, "POST");
            Log.d(TAG, "addNoahGram: " + gson.toJson(params));
            if (call != null) {
                Log.d(TAG, "callNoahGramMember: " + gson.toJson(params));
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        Log.d(TAG, "onFailure");

                        call.cancel();
                        // The list is emptied on failure as well, so a later upload batch does not
                        // resend these descriptors.
                        uploadFiles = new ArrayList<>();

                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {
                        String responsedata = null;
                        try {
                            responsedata = response.body().string();
                            Log.d(TAG + "POSTURLDATA", responsedata);
                            response.body().close();
                            final JSONObject jsonObj = new JSONObject(responsedata);
                            // Emptied as soon as the response parses, whatever the status, so the
                            // next batch starts with no entries.
                            uploadFiles = new ArrayList<>();
                            if (jsonObj.getString("status").matches("success")) {
                                Log.d(TAG, "onResponse: Inside Success Post");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "runNoahgram: Inside runnn");
                                        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(NoahGramMemberProfile.this);
                                        dialogBuilder.content(getString(R.string.noahgram_profile_photo_update_message));
                                        dialogBuilder.positiveText(getString(R.string.ok_label));
                                        dialogBuilder.cancelable(true);
                                        dialogBuilder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
                                        dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        });

                                        MaterialDialog customDialog = dialogBuilder.build();
                                        customDialog.show();
                                        try {
                                            Log.d(TAG, "runNoahgram: " + jsonObj.getString("tmpPhoto").equals(""));
                                            // The "tmpPhoto" value is only checked and logged
                                            // here; nothing on screen changes from it.
                                            if (!(jsonObj.getString("tmpPhoto").equals("")) && !jsonObj.isNull("tmpPhoto")) {
                                                Log.d(TAG, "runNoahgram: TmpPhoton not null");
                                            }

                                        } catch (JSONException e) {
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header from a loaded member: follow button style, owner-only edit controls, name,
     * post count text, photo or location image and the verified badge. The list argument is not
     * read. result must be non-null; getPlaceInfo checks this before calling.
     */
    private void setData(List<Photo> list, NoahGramMember result) {
        Log.d(TAG, "********* => setting data");

        // Following is drawn as a filled button with white text, and not following as a white
        // button with coloured text and border. Both use the "M_COLOR" preference or the default
        // colour string, which Color.parseColor must be able to read.
        if (result.getIsFollowing() == 1) {
            followButton.setText(getString(R.string.title_following));
            GradientDrawable gd = (GradientDrawable) followButton.getBackground();
            gd.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            gd.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            followButton.setTextColor(Color.WHITE);
        } else {
            followButton.setText(getString(R.string.follow_label));
            GradientDrawable gd = (GradientDrawable) followButton.getBackground();
            gd.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            gd.setColor(Color.WHITE);
            followButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        }
        // On the viewer's own profile the edit controls replace the follow button. When the intent
        // carried "flagHome" = 1, the photo picker opens straight away.
        if (memberId == sharedPreferences.getInt("MEM_ID", 0)) {
            profileEdit.setVisibility(View.VISIBLE);
            editDescription.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.GONE);
            if (flagHome == 1) {
                uploadPhoto();
            }

        } else {
            profileEdit.setVisibility(View.GONE);
            editDescription.setVisibility(View.GONE);
            followButton.setVisibility(View.VISIBLE);

        }
        memberName.setText(result.getFirstName() + " " + result.getLastName());
        title = result.getFirstName() + " " + result.getLastName();
        // Example: 0 shows the no-posts message, 1 shows "1 " plus the singular label, and 7 shows
        // "7 " plus the plural posts label.
        if (postCount == 0) {
            postCountsText.setText(getString(R.string.no_posts_message));
        } else if (postCount == 1) {
            postCountsText.setText("1 " + getString(R.string.single_post_label));
        } else {
            postCountsText.setText(postCount + " " + getString(R.string.title_posts));
        }
        Log.d(TAG, "setData: postCount:" + postCountsText.getText().toString());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.user_loading);
        requestOptions.apply(RequestOptions.circleCropTransform());
        requestOptions.error(R.drawable.user_loading);
        // A location search has no member photo or about-me text, so it gets a fixed location
        // drawable and the about-me view keeps its current text.
        if (isFrom == 1) {
            profileImage.setImageResource(R.drawable.map_location_colour);
        } else {
            aboutMe.setText(result.getAboutMe());
            Glide.with(getApplicationContext()).setDefaultRequestOptions(requestOptions)
                    .load(result.getPhoto()).apply(RequestOptions.circleCropTransform()).into(profileImage);
        }
        // The badge shows only when profileVerified is 1; tapping it hands off to
        // CommonHelper.checkVerifiedProfile.
        if (result.getProfileVerified() == 1)
            verifiedBadge.setVisibility(View.VISIBLE);
        else verifiedBadge.setVisibility(View.GONE);
        verifiedBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.checkVerifiedProfile(NoahGramMemberProfile.this);
            }
        });

    }


    /**
     * isFollowing is the state before the tap: 1 sends "member/unfollow", anything else sends
     * "member/follow" for the shown member. On success member's state is flipped, both follow
     * buttons are restyled to match, and the follower and following pages reload.
     */
    private void setFollowing(int isFollowing) {
        if (CommonHelper.isNetworkAvailable(this)) {
            try {
                JSONObject objParams = new JSONObject();
                objParams.put("followingMemberId", memberId);
                okhttp3.Call call = null;
                if (isFollowing == 1) {
                    call = dBHelper.formSubmit((Context) NoahGramMemberProfile.this, "member/unfollow", objParams, "POST");
                } else {
                    call = dBHelper.formSubmit((Context) NoahGramMemberProfile.this, "member/follow", objParams, "POST");
                }
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(NoahGramMemberProfile.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) {
                        try {
                            final String responsedata = response.body().string();
                            response.body().close();
                            Log.d(TAG, responsedata);
                            final JSONObject jsonObj = new JSONObject(responsedata);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (jsonObj.getString("status").matches("success")) {
                                            Log.d(TAG, "run: " + jsonObj.toString());
                                            jsonObj.getJSONObject("data");
                                            // The new state is derived from the argument, not read
                                            // from the response. Example: called with 1, a
                                            // successful unfollow sets member's state to 0.
                                            if (isFollowing == 1) {
                                                member.setIsFollowing(0);
                                            } else {
                                                member.setIsFollowing(1);
                                            }

                                            // Both buttons are restyled here so the button in the
                                            // expanded header and the one in the collapsed toolbar
                                            // agree.
                                            if (member.getIsFollowing() == 1) {
                                                followButton.setText("Following");
                                                GradientDrawable gd = (GradientDrawable) followButton.getBackground();
                                                gd.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                gd.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                followButton.setTextColor(Color.WHITE);
                                                followButtonToolBar.setText("Following");
                                                GradientDrawable gdt = (GradientDrawable) followButtonToolBar.getBackground();
                                                gdt.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                gdt.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                followButtonToolBar.setTextColor(Color.WHITE);
                                            } else {
                                                followButton.setText("Follow");
                                                GradientDrawable gd = (GradientDrawable) followButton.getBackground();
                                                gd.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                gd.setColor(Color.WHITE);
                                                followButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                followButtonToolBar.setText("Follow");
                                                GradientDrawable gdt = (GradientDrawable) followButtonToolBar.getBackground();
                                                gdt.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                gdt.setColor(Color.WHITE);
                                                followButtonToolBar.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                            }
                                            /** call followers and following to refresh*/
                                            follower.getFollowers();
                                            following.getFollowing();
                                        } else {
                                            try {
                                                CommonHelper.showError(NoahGramMemberProfile.this, jsonObj.getString("errors"));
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
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Links the tabs to the pager and reads the intent: feature id, home flag, member id and
     * search text. It shows or hides the owner controls and wires the edit handlers, then starts
     * the first load. It needs the views found in onCreate, so onCreate calls it only after they
     * are bound.
     */
    private void setView() {
        tblPages.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        tblPages.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // The tabs are linked before any adapter exists; their titles appear once a load callback
        // sets a FragmentAdapter, whose getPageTitle supplies them.
        tblPages.setupWithViewPager(vpPages);
        // A limit of 4 keeps every page on both sides of the current one alive, so each of the at
        // most four fragments is created once and the fields set in getItem stay valid while the
        // user swipes.
        vpPages.setOffscreenPageLimit(4);
        Intent intent = getIntent();
        // A positive "featureId" extra makes CommonHelper.deleteFeatureRecord run for that id
        // before the profile loads.
        featureId = intent.getIntExtra("featureId", 0);
        flagHome = intent.getIntExtra("flagHome", 0);
        if (featureId > 0) {
            CommonHelper.deleteFeatureRecord(NoahGramMemberProfile.this, featureId);
        }
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        profileEdit.setVisibility(View.GONE);
        editDescription.setVisibility(View.GONE);
        Log.d(TAG, "MEMBER ID => " + memberId);
        Log.d(TAG, "PASSED MEMBER ID => " + intent.getIntExtra("memberId", 0));
        // Only the presence of the extra counts: a "memberId" extra is treated as another member's
        // profile, even if its value equals the logged-in id, until setData compares the ids after
        // loading.
        if (intent.hasExtra("memberId")) {
            memberId = intent.getIntExtra("memberId", 0);
            profileEdit.setVisibility(View.GONE);
            editDescription.setVisibility(View.GONE);
            followButton.setVisibility(View.VISIBLE);
        } else {
            profileEdit.setVisibility(View.VISIBLE);
            editDescription.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.GONE);
        }
        // Followers and following pages the system rebuilt after the phone turns recorded
        // themselves in their fields in super.onCreate; they get the member id here, before their
        // first load.
        if (follower != null)
            follower.memberId = memberId;
        if (following != null)
            following.memberId = memberId;
        editDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.caption_input, null);
                final EditText logComment = (EditText) view.findViewById(R.id.log_comment);
                Log.d(TAG, "onClick: " + member.getAboutMe());
                logComment.setText(member.getAboutMe());
                // The cursor is placed at the end of the current about-me text so the user can
                // keep typing.
                logComment.setSelection(member.getAboutMe().length());
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(NoahGramMemberProfile.this);
                dialogBuilder.customView(view, true);
                dialogBuilder.positiveText(getString(R.string.done));
                dialogBuilder.negativeText(getString(R.string.dialog_option_cancel));
                dialogBuilder.negativeColor(getResources().getColor(R.color.red));
                dialogBuilder.cancelable(true);
                dialogBuilder.positiveColor(getResources().getColor(R.color.colorPrimary));
                dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String caption = logComment.getText().toString().trim();
                        // The trimmed text is sent as entered, including an empty string.
                        setaboutMe(caption);
                    }
                });

                MaterialDialog customDialog = dialogBuilder.build();
                customDialog.show();
            }
        });
        profileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPhoto();
            }
        });
        if (intent.hasExtra("searchText")) {
            searchText = intent.getStringExtra("searchText");
            isFrom = intent.getIntExtra("isFrom", 0);
        }
        // isFrom is still 0 here unless the "searchText" extra just set it, so only a
        // search-opened screen loads location posts.
        if (isFrom == 1) {
            getPlaceInfo();
        } else
            getMemberInfo();
    }

    /**
     * Sends the new about-me text to "member/updateAboutMe" and, on success, copies the server's
     * "aboutMe" into member and shows it.
     */
    private void setaboutMe(String desc) {
        try {
            if (CommonHelper.isNetworkAvailable(this)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("text", desc);
                dbHelper.formSubmit(NoahGramMemberProfile.this, "member/updateAboutMe", jsonObject, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(NoahGramMemberProfile.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {
                        final String responseData = response.body().string();
                        Log.d(TAG, "onResponse: " + responseData);
                        response.body().close();
                        JsonParser parser = new JsonParser();
                        final JsonObject jsonObject = (JsonObject) parser.parse(responseData);
                        if (jsonObject.get("status").getAsString().matches("success")) {
                            JsonObject dataObj = jsonObject.getAsJsonObject("data");
                            // member is updated only when it exists and the response data has
                            // "aboutMe"; a JSON null there becomes an empty string.
                            if (member != null && dataObj.has("aboutMe")) {
                                if (!dataObj.get("aboutMe").isJsonNull()) {
                                    if (!dataObj.get("aboutMe").equals(""))
                                        member.setAboutMe(dataObj.get("aboutMe").getAsString());
                                } else {
                                    member.setAboutMe("");
                                    Log.d(TAG, "onResponse: else " + member.getAboutMe());

                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    aboutMe.setText(member.getAboutMe());
                                }
                            });

                        } else {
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NoahGramMemberProfile.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the file's absolute path and starts the sequential S3 upload; the path list may
     * already hold other entries.
     */
    private void updateProfileImage(File file) {
        imgUrls.add(file.getAbsolutePath());
        uploadSequential();
    }

    //noinspection ResultOfMethodCallIgnored
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {


            // Handles three request codes: the image chooser result opens the cropper, the cropper
            // result is scaled and saved, and the multi-image picker result opens the new-post
            // screen. Nothing runs when the result is not RESULT_OK.
            switch (requestCode) {
                // image picked: open the cropper
                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                    // The chosen image goes on to the cropper.
                    Uri imageUri = CropImage.getPickImageResultUri(this, intent);
                    // The cropper is fixed to a 1:1 rectangle of at least 200 by 200 pixels, which
                    // suits the square profile photo.
                    CropImage.activity(imageUri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setMinCropResultSize(200, 200)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setAutoZoomEnabled(false)
                            .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                            .setAspectRatio(1, 1)
                            .setFixAspectRatio(true)
                            .start(this);
                    break;
                // cropped image returned
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImageView.CropResult result = CropImage.getActivityResult(intent);
                    if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        result.getError();
                    } else if (resultCode == Activity.RESULT_OK) {

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        CropImageView.CropResult activityResult = CropImage.getActivityResult(intent);
                        if (resultCode != CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                            Uri resultUri = activityResult.getUri();
                            File file = new File(resultUri.getPath());
                            Log.d(TAG + ":PHOTO", "File URl -> " + file.getAbsolutePath());
                            // CommonHelper.checkImageRotation returns the bitmap that is scaled
                            // and compressed; the bounds decode below reads the size of the file
                            // on disk.
                            Bitmap rotatedBitmap = CommonHelper.checkImageRotation(NoahGramMemberProfile.this, file.getAbsolutePath());
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            int outHeight = options.outHeight;
                            int outWidth = options.outWidth;
                            Log.d(TAG + ":PHOTO", "O Width => " + outWidth + " || O Height => " + outHeight);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // Only a width above 1024 starts scaling, and the smaller of the two
                            // ratios is used so both sides fit the box. Example: 2048x1536 gives
                            // ratios 0.5 and about 0.667, so 0.5 is used and the result is
                            // 1024x768.
                            if (outWidth > resizeWidth) {
                                double propWidth = resizeWidth / (double) outWidth;
                                double propHeight = resizeHeight / (double) outHeight;
                                double prop = propWidth <= propHeight ? propWidth : propHeight;
                                rotatedBitmap = ImageResizer.resize(rotatedBitmap, (int) (outWidth * prop), (int) (outHeight * prop), ResizeMode.FIT_TO_WIDTH);
                            }
                            // JPEG at quality 90 into memory; the bytes are written to a file
                            // below.
                            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                            File f = null;
                            try {
                                f = createImageFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // When no new file can be created, the compressed bytes overwrite the
                            // cropped file itself.
                            if (f == null) {
                                f = file;
                            }
                            // try-with-resources closes the output stream. The cropped source is
                            // deleted only when the bytes went to a different, new file, so an
                            // overwritten source is kept.
                            try (FileOutputStream out = new FileOutputStream(f.getAbsolutePath())) {
                                stream.writeTo(out);
                                if (f != file)
                                    file.delete();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.d(TAG + ":PHOTO", gson.toJson(f));
                            // The path passed on is the saved JPEG, whether the new file or the
                            // overwritten crop.
                            updateProfileImage(f);
                        }
                        break;
                    }
            }
        }
        // Pix returns the chosen image paths under Pix.IMAGE_RESULTS, and NoahgramPostNew receives
        // them as "images".
        if (resultCode == RESULT_OK && requestCode == IMAGES_MULTI_SELECT) {
            // Pix returns the selected image paths under Pix.IMAGE_RESULTS. They are passed to the new-post
            // screen as "images".
            ArrayList<String> returnValue = intent.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            Log.d(TAG, "onActivityResult: " + returnValue.size());
            Intent in = new Intent(this, NoahgramPostNew.class);
            in.putExtra("images", returnValue);
            startActivity(in);
        }

        if (resultCode == RESULT_OK && requestCode == IMAGES_MULTI_SELECT) {
            //The array list has the image paths of the selected images
            ArrayList<String> returnValue = intent.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            Log.d(TAG, "onActivityResult: " + returnValue.size());
            Intent in = new Intent(this, NoahgramPostNew.class);
            in.putExtra("images", returnValue);
            startActivity(in);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gram_member_profile);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.app_bar);
        connectionTest = findViewById(R.id.connection_text);

        collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setBackgroundColor(Color.WHITE);
        collapsingToolbarLayout.setTitleEnabled(true);
        final Window window = this.getWindow();
        NestedScrollView nestedScrollView = findViewById(R.id.nest_scrollview);
        nestedScrollView.setFillViewport(true);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The division truncates before the multiply. Example: a 1080-pixel display gives 1080/100
        // = 10, then 10*40 = 400, so a 400-by-400 layout size.
        int width = size.x / 100;
        width = width * 40;
        params = new RelativeLayout.LayoutParams(width, width);
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The identity pool and bucket both switch to the developer values when
        // CommonHelper.checkIfDeveloper returns true; the Cognito credentials below and every S3
        // client built in uploadFileToS3 use them.
        String identityPoolId = "YOUR_IDENTITY_POOL_ID";
        if (CommonHelper.checkIfDeveloper(NoahGramMemberProfile.this)) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            bucketName = "your-local-bucket";
            identityPoolId = "YOUR_DEV_IDENTITY_POOL_ID";
        }

        // Initialize the Amazon Cognito credentials provider
        credentialsProvider = CommonHelper.cognitoCredentials(getApplicationContext(), identityPoolId, Regions.US_EAST_1);


        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Switches the header between two looks as the app bar scrolls. Fully collapsed, it shows
        // a coloured toolbar and status bar, the member's name, a white back arrow and, on someone
        // else's profile, the toolbar follow button. Otherwise it shows a transparent toolbar, a
        // black status bar and a black arrow.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read once, on the first callback, and reused afterwards.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset is negative while collapsing. Example: with a range of 600, an offset
                // of -600 gives 0, which counts as fully collapsed.
                if (scrollRange + verticalOffset <= 0) {
                    if (isLoginUser()) {
                        followButtonToolBar.setVisibility(View.GONE);
                    } else {
                        followButtonToolBar.setVisibility(View.VISIBLE);

                        if (member.getIsFollowing() == 1) {
                            followButtonToolBar.setText(getString(R.string.title_following));
                            GradientDrawable gd = (GradientDrawable) followButtonToolBar.getBackground();
                            gd.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                            gd.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                            followButtonToolBar.setTextColor(Color.WHITE);
                        } else {
                            followButtonToolBar.setText(getString(R.string.follow_label));
                            GradientDrawable gd = (GradientDrawable) followButtonToolBar.getBackground();
                            gd.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                            gd.setColor(Color.WHITE);
                            followButtonToolBar.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                        }
                    }
                    collapsingToolbarLayout.setTitle(title);
                    isShow = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    }
                    collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));

                    Drawable upArrow = getResources().getDrawable(R.drawable.back_arrow);
                    upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    getSupportActionBar().setHomeAsUpIndicator(upArrow);
                    toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                } else if (isShow) {
                    followButtonToolBar.setVisibility(View.GONE);
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(getResources().getColor(R.color.ms_black));
                    }
                    Drawable upArrow = getResources().getDrawable(R.drawable.back_arrow);
                    upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    getSupportActionBar().setHomeAsUpIndicator(upArrow);

                }
            }
        });
        profileImage = (CircleImageView) findViewById(R.id.profile_photo);
        aboutMe = findViewById(R.id.description);
        editDescription = findViewById(R.id.edit_description);
        verifiedBadge = findViewById(R.id.verified_badge);
        profileEdit = findViewById(R.id.edit_image);
        progressBar = findViewById(R.id.progress_bar);
        memberName = findViewById(R.id.member_name);
        postCountsText = findViewById(R.id.tvPosts);
        memberInfoCont = findViewById(R.id.linLayout2);
        navigationView = findViewById(R.id.bottom_navigation);
        navigationView.setBackgroundColor(Color.WHITE);
        followButton = findViewById(R.id.follow_button);
        followButtonToolBar = findViewById(R.id.follow_button_tool);
        navigationView.setItemIconTintList(null);

        // The header stays hidden and the spinner shows until a load callback has data for
        // setData.
        appBarLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);


        MenuItem likeItem = navigationView.getMenu().findItem(R.id.like);
        MenuItem addItem = navigationView.getMenu().findItem(R.id.add);
        MenuItem homeItem = navigationView.getMenu().findItem(R.id.home);
        MenuItem searchItem = navigationView.getMenu().findItem(R.id.search);
        MenuItem memberItem = navigationView.getMenu().findItem(R.id.member);
        Drawable drawableading = getResources().getDrawable(R.drawable.add_grey);
        drawableading.setColorFilter(getResources().getColor(R.color.app_gray), PorterDuff.Mode.SRC_ATOP);
        addItem.setIcon(drawableading);

        Drawable drawablehome = getResources().getDrawable(R.drawable.home_grey);
        drawablehome.setColorFilter(getResources().getColor(R.color.app_gray), PorterDuff.Mode.SRC_ATOP);
        homeItem.setIcon(drawablehome);

        Drawable drawablesearch = getResources().getDrawable(R.drawable.magnifier_grey);
        drawablesearch.setColorFilter(getResources().getColor(R.color.app_gray), PorterDuff.Mode.SRC_ATOP);
        searchItem.setIcon(drawablesearch);

        Drawable drawableMember = getResources().getDrawable(R.drawable.avatar_grey);
        drawableMember.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        memberItem.setIcon(drawableMember);

        Drawable drawableLike = getResources().getDrawable(R.drawable.heart_grey);
        drawableLike.setColorFilter(getResources().getColor(R.color.app_gray), PorterDuff.Mode.SRC_ATOP);
        likeItem.setIcon(drawableLike);

        // Each bottom-bar item except "add" opens its screen and finishes this one. "add" opens
        // the new-post screen and keeps this profile open. Returning false leaves the tapped item
        // unmarked.
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Intent i = null;
                switch (item.getItemId()) {

                    case R.id.add:
                        Intent intent = new Intent(NoahGramMemberProfile.this, NoahgramPostNew.class);
                        startActivity(intent);
                        return false;
                    case R.id.home:
                        i = new Intent(NoahGramMemberProfile.this, Home.class);
                        i.putExtra("isFrom", 1);
                        break;
                    case R.id.search:
                        i = new Intent(NoahGramMemberProfile.this, SearchPostActivity.class);
                        break;
                    case R.id.like:
                        i = new Intent(NoahGramMemberProfile.this, LikeActivity.class);
                        break;
                    case R.id.member:
                        i = new Intent(NoahGramMemberProfile.this, NoahGramMemberProfile.class);
                        break;
                }
                if (i != null) {
                    startActivity(i);
                    finish();
                }
                return false;
            }


        });

        vpPages = (ViewPager) findViewById(R.id.container);
        tblPages = (TabLayout) findViewById(R.id.tbl_pages);
        // setView runs after every view it touches is bound; the follow listeners set below are in
        // place before any load can answer, because answers arrive later on the main thread.
        setView();
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A current follow must be confirmed in a dialog before setFollowing is called
                // with 1. A new follow calls setFollowing with 0 at once. Both show interim text
                // on the button until the response restyles it.
                if (member.getIsFollowing() == 1) {
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(NoahGramMemberProfile.this);
                    dialogBuilder.title(getString(R.string.dialog_title_unfollow));
                    dialogBuilder.content(getString(R.string.content_dialog_unfollow));
                    dialogBuilder.positiveText(getString(R.string.dialog_option_unfollow));
                    dialogBuilder.negativeText(getString(R.string.dialog_option_cancel));
                    dialogBuilder.cancelable(true);
                    dialogBuilder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
                    dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            followButton.setText(getString(R.string.unfollowing_message));
                            GradientDrawable gd = (GradientDrawable) followButton.getBackground();
                            gd.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                            gd.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                            followButton.setTextColor(Color.WHITE);
                            setFollowing(member.getIsFollowing());
                        }
                    });
                    dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    MaterialDialog customDialog = dialogBuilder.build();
                    customDialog.show();

                } else {
                    followButton.setText(getString(R.string.title_following));
                    GradientDrawable gd = (GradientDrawable) followButton.getBackground();
                    gd.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    gd.setColor(Color.WHITE);
                    followButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    setFollowing(member.getIsFollowing());
                }
            }
        });
        followButtonToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar copy of the button reuses the main button's handler, so both follow
                // the same confirm-and-request path.
                followButton.performClick();
            }
        });
    }

    /**
     * Called by the gallery adapter; fragmentMyGallery is set only on the viewer's own profile,
     * where page 0 is the gallery.
     */
    @Override
    public void openImage(int position) {
        fragmentMyGallery.openImage(position);
    }

    @Override
    public void openPost(int position) {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * The counts passed in are not used; both lists are reloaded from the server instead.
     */
    @Override
    public void onLoadFollow(int followersCount, int followingCount) {
        Log.d(TAG, "onLoadFollow: +onLoadFollow");
        follower.getFollowers();
        following.getFollowing();
    }

    /**
     * The adapter's total is replaced by dataCount, the size of the last page this activity
     * loaded.
     */
    @Override
    public void onLoadMorePosts(int total, int firstVisible) {
        Log.d(TAG, "onLoadMorePosts: " + firstVisible + " " + dataCount);
        fragmentMyPosts.onLoadMorePosts(dataCount, firstVisible);
    }


    /**
     * Position 3 pages the follower list and position 4 the following list; other values do
     * nothing.
     */
    @Override
    public void loadMore(int position) {
        if (position == 3) {
            follower.onLoadMore();
        } else if (position == 4) {
            following.onLoadMoreFollowing();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS_PHOTO:
                // Only the first result, the first permission requested, is checked before the
                // image chooser opens again; a denial does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImage.startPickImageActivity(NoahGramMemberProfile.this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The offline banner is shown or hidden each time the screen comes back to the front.
        connectionTest.setVisibility(CommonHelper.isNetworkAvailable(this) ? View.GONE : View.VISIBLE);
    }

    /**
     * Updates the first tab's title, which holds the gallery only on the viewer's own profile; for
     * another member the call is ignored. Zero does not change the title.
     */
    @Override
    public void updateTabCountFromGallery(int galleryCount) {
        if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
            this.galleryCount = galleryCount;
            if (galleryCount > 0) {
                Log.d(TAG, "HERE");
                if (tblPages != null) {
                    Log.d(TAG, "CAME INSIDE");
                    if (tblPages.getTabAt(0) != null) {
                        tblPages.getTabAt(0).setText(getString(R.string.title_activity_my_gallery) + " (" + this.galleryCount + ")");
                    }
                }
            }
        }
    }

    /**
     * Posts sit at tab 1 on the viewer's own profile, behind the gallery, and at tab 0 otherwise.
     * Example: 12 posts on another member's profile set tab 0 to the posts label plus " (12)". The
     * count is stored even when it is zero, but the title changes only for a positive count.
     */
    @Override
    public void updateTabCountFromPosts(int postCount) {
        this.postCount = postCount;
        int pos = 0;
        if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
            pos = 1;
        }
        if (postCount > 0) {
            Log.d(TAG, "HERE");
            if (tblPages != null) {
                Log.d(TAG, "CAME INSIDE");
                if (tblPages.getTabAt(pos) != null) {
                    tblPages.getTabAt(pos).setText(getString(R.string.title_posts) + " (" + this.postCount + ")");
                }
            }
        }
    }

    /**
     * Followers sit one tab to the right on the viewer's own profile: tab 2 there, tab 1 for
     * another member. A positive count is written into the title.
     */
    @Override
    public void updateTabCountFromFollower(int followerCount) {
        this.followersCount = followerCount;
        int pos = 1;
        if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
            pos = 2;
        }
        if (followerCount > 0) {
            Log.d(TAG, "HERE");
            if (tblPages != null) {
                Log.d(TAG, "CAME INSIDE");
                if (tblPages.getTabAt(pos) != null) {
                    tblPages.getTabAt(pos).setText(getString(R.string.title_followers) + " (" + this.followersCount + ")");
                }
            }
        }
    }

    /**
     * Following is the last tab: tab 3 on the viewer's own profile, tab 2 otherwise.
     */
    @Override
    public void updateTabCountFromFollowing(int followingCount) {
        this.followingCount = followingCount;
        int pos = 2;
        if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
            pos = 3;
        }
        if (followingCount > 0) {
            Log.d(TAG, "HERE");
            if (tblPages != null) {
                Log.d(TAG, "CAME INSIDE");
                if (tblPages.getTabAt(pos) != null) {
                    tblPages.getTabAt(pos).setText(getString(R.string.title_following) + " (" + this.followingCount + ")");
                }
            }
        }
    }

    /**
     * Builds the profile tabs. The viewer's own profile has four tabs: gallery, posts, followers
     * and following. Another member's profile has three: posts, followers and following. Each page
     * it creates is also stored in the matching activity field so the activity can call into it.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        List<Photo> photos;

        public FragmentAdapter(FragmentManager fm, List<Photo> photos) {
            super(fm);
            this.photos = photos;
        }

        @Override
        public int getCount() {
            // getCount also records whether the first tab is selected into the activity's
            // isSelected field each time the pager asks for the count.
            if (tblPages != null) {
                if (tblPages.getSelectedTabPosition() == 0) {
                    isSelected = 1;
                } else {
                    isSelected = 0;
                }
            }
            // The tab count follows the ownership check: 4 with the gallery, 3 without it.
            if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
                return 4;
            } else
                return 3;
        }

        @Override
        public Fragment getItem(int page) {
            Log.d(TAG, "getItem: 1 position");
            switch (page) {
                case 0:
                    if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
                        // The posts page is built with the adapter's photo list, the current
                        // member id and postCount as they are when the page is first created.
                        fragmentMyGallery = new FragmentMyGallery();
                        return fragmentMyGallery;
                    } else {
                        fragmentMyPosts = new FragmentMyPosts(photos, memberId, postCount);
                        return fragmentMyPosts;
                    }
                case 1:
                    if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
                        fragmentMyPosts = new FragmentMyPosts(photos, memberId, postCount);
                        return fragmentMyPosts;
                    } else {
                        follower = new FragmentNoahgramFollower(memberId);
                        return follower;
                    }
                case 2:
                    if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
                        follower = new FragmentNoahgramFollower(memberId);
                        return follower;
                    } else {
                        following = new FragmentNoahgramFollowing(memberId);
                        return following;
                    }

                case 3:
                    if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
                        following = new FragmentNoahgramFollowing(memberId);
                        return following;
                    }
            }

            // Reached only for a page number that no case returns for, for example page 3 on
            // another member's profile, which getCount does not offer.
            return EventsHome.PlaceholderFragment.newInstance(page + 1);

        }

        /**
         * Titles follow the same ownership-dependent order as getItem and get " (n)" only when the
         * stored count is positive. Example: 5 followers on the viewer's own profile make tab 2
         * read the followers label plus " (5)".
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
                        if (galleryCount <= 0)
                            return getString(R.string.title_activity_my_gallery);
                        return getString(R.string.title_activity_my_gallery) + " (" + galleryCount + ")";
                    } else {
                        if (postCount <= 0)
                            return getString(R.string.title_posts);
                        return getString(R.string.title_posts) + " (" + postCount + ")";
                    }

                case 1:
                    if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
                        if (postCount <= 0)
                            return getString(R.string.title_posts);
                        return getString(R.string.title_posts) + " (" + postCount + ")";
                    } else {
                        if (followersCount <= 0)
                            return getString(R.string.title_followers);
                        return getString(R.string.title_followers) + " (" + followersCount + ")";
                    }

                case 2:
                    if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
                        if (followersCount <= 0)
                            return getString(R.string.title_followers);
                        return getString(R.string.title_followers) + " (" + followersCount + ")";
                    } else {
                        if (followingCount <= 0)
                            return getString(R.string.title_following);
                        return getString(R.string.title_following) + " (" + followingCount + ")";
                    }

                case 3:
                    if (sharedPreferences.getInt("MEM_ID", 0) == memberId) {
                        if (followingCount <= 0)
                            return getString(R.string.title_following);
                        return getString(R.string.title_following) + " (" + followingCount + ")";
                    } else
                        return null;
            }
            return null;
        }
    }

    /**
     * Asks for camera and storage permissions and opens the image chooser once both are granted.
     */
    private void uploadPhoto() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        CheckPermission checkPermission = new CheckPermission(NoahGramMemberProfile.this, MULTIPLE_PERMISSIONS_PHOTO);

        // multiProcess is given the same request code as onRequestPermissionsResult, which reopens
        // the chooser after a grant.
        checkPermission.multiProcess(permissions);
        // When both are already granted the chooser opens here; otherwise it waits for the
        // permission callback.
        if (checkPermission.hasPermissions(NoahGramMemberProfile.this, permissions)) {
            CropImage.startPickImageActivity(NoahGramMemberProfile.this);
        } else if (checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    CommonHelper.openAppSettingsPage(NoahGramMemberProfile.this);
                }
            };
            new AlertDialog.Builder(NoahGramMemberProfile.this)
                    .setMessage(getString(R.string.grantAccessCameraAndStorage))
                    .setPositiveButton("Go to Settings", listener)
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show();
        }
    }


    /**
     * Uploads every path in imgUrls to S3 one after another behind a non-cancelable progress
     * dialog, then calls postUrls with the descriptors collected. The first upload starts on a
     * background thread; each later one starts from the main-thread handler when the previous
     * transfer reports back.
     */
    private void uploadSequential() {
        // The index restarts at 0 so a new batch begins with the first queued path.
        currentUploadingPosition = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NetworkConnectivity connectivity = new NetworkConnectivity(NoahGramMemberProfile.this);
                if (connectivity.isNetworkAvailable()) {
                    LayoutInflater inflater = getLayoutInflater();
                    final View convertView = inflater.inflate(R.layout.file_upload_progress_layout, null);
                    final TextView filesIndicator = (TextView) convertView.findViewById(R.id.uploads_header);
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(NoahGramMemberProfile.this, R.style.AppTheme));
                    builder.customView(convertView, true);
                    // The dialog cannot be dismissed by the user; only the batch ending or an
                    // error closes it.
                    builder.cancelable(false);
                    final MaterialDialog uploadingFileDialog1 = builder.build();
                    uploadingFileDialog1.show();

                    if (imgUrls.size() > 0) {
                        // Each message marks one transfer as finished, successful or not. Example
                        // with three files: completions raise the index to 1 and 2, starting files
                        // 1 and 2, and the third raises it to 3, which equals the size, so the
                        // dialog closes and postUrls runs.
                        uploadHandler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                currentUploadingPosition++;
                                Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                                // The finished branch is checked before the message code, so a
                                // failure on the last file also ends here and still reports the
                                // files that did upload.
                                if (imgUrls.size() == currentUploadingPosition) {
                                    imgUrls = new ArrayList<>();
                                     runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadingFileDialog1.dismiss();
                                            Log.d(TAG, "Calling postUrls: ");
                                            if (uploadFiles.size() > 0)
                                                postUrls();
                                        }
                                    });
                                } else {
                                    switch (msg.what) {
                                        // A failure before the last file drops the rest of the
                                        // queue. Example: with three files, if the second fails,
                                        // only the first one's descriptor is posted. When nothing
                                        // had uploaded, onResume is called instead.
                                        case 400:
                                        case 401:
                                            imgUrls = new ArrayList<>();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    uploadingFileDialog1.dismiss();
                                                    if (uploadFiles.size() > 0) {
                                                        Log.d(TAG, "UploadSize==>: " + uploadFiles.size());
                                                        postUrls();
                                                    } else {
                                                        onResume();
                                                    }
                                                }
                                            });

                                            break;
                                        // After a success, the next path at the new index is
                                        // uploaded with the same handler and dialog.
                                        case 200:
                                            try {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                                    }
                                                });
                                                if (imgUrls.get(currentUploadingPosition) != null) {
                                                    File file = new File(imgUrls.get(currentUploadingPosition));
                                                    Log.d(TAG,"handleMessage: ===>"+file.getAbsolutePath());
                                                    uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog1, file.getName(), convertView);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                    }
                                }
                            }
                        };
                        final MaterialDialog uploadingFileDialog2 = uploadingFileDialog1;
                        // The first transfer is set up off the main thread. Any exception there
                        // shows an error popup and closes the dialog, and no handler message
                        // follows.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG + ":MULTI", "STEP 3");
                                try {
                                    Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                                    File file = new File(imgUrls.get(currentUploadingPosition));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                        }
                                    });
                                    uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog2, file.getName(), convertView);
                                } catch (Exception e) {
                                    Log.d(TAG + ":MULTI", "STEP E 1");
                                    Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonHelper.showErrorPopup(NoahGramMemberProfile.this, "Something went wrong! Please try again");
                                            uploadingFileDialog2.dismiss();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Uploads one file to S3 under a per-upload key and shows progress in the shared dialog view.
     * When the transfer ends, it adds a descriptor to uploadFiles and sends 200 to the handler on
     * completion, or 401 on failure or error.
     */
    public void uploadFileToS3(String photoUrl, Handler uploadHandler,
                               MaterialDialog uploadingFileDialog, String name, View convertView) {
        // The key is built from the "MID" preference (0 when absent), an MD5 hash of the current
        // time in milliseconds, and the file name, so repeated uploads of the same name get
        // different keys.
        String s3Photo = sharedPreferences.getInt("MID", 0) + "/" + CommonHelper.md5(new Date().getTime() + "") + "/" + name;
        final TextView uploadsIndicator = (TextView) convertView.findViewById(R.id.uploads_indicator);
        final TextView progressValue = (TextView) convertView.findViewById(R.id.progress_values);
        final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
        final TextView processPercent = (TextView) convertView.findViewById(R.id.process_percent);
        runOnUiThread(() -> {
            progressBar.setProgress(0);
            processPercent.setText("");
            progressValue.setText("Initializing upload...");
            uploadsIndicator.setText("Uploading " + name);
        });


        // Up to three retries and 501-second connection and socket timeouts over HTTPS.
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setMaxErrorRetry(3);
        clientConfiguration.setConnectionTimeout(501 * 1000);
        clientConfiguration.setSocketTimeout(501 * 1000);
        clientConfiguration.setProtocol(Protocol.HTTPS);

        Log.d(TAG + "S3UP", s3Photo);
        Log.d(TAG + "S3UP", bucketName);
        AmazonS3Client s3 = new AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName("us-east-1")), clientConfiguration);
        s3.setRegion(Region.getRegion(Regions.fromName("us-east-1")));
        // Transfer acceleration is turned on in the client options before
        // CommonHelper.useS3Endpoint adjusts the client's endpoint.
        S3ClientOptions.Builder builder = S3ClientOptions.builder().setAccelerateModeEnabled(true);
        s3.setS3ClientOptions(builder.build());
        CommonHelper.useS3Endpoint(this, s3);
        TransferUtility transferUtility = new TransferUtility(s3, getApplicationContext());
        // TransferUtility runs the upload in the background and reports through the listener set
        // below.
        TransferObserver observer = transferUtility.upload(bucketName, s3Photo, new File(photoUrl));
        TransferNetworkLossHandler.getInstance(NoahGramMemberProfile.this);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // The descriptor is added to uploadFiles before the message is sent, so when the
                // handler finishes the batch the list already holds this file.
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject jsonFileObject = new JsonObject();
                    File file = new File(photoUrl);
                    jsonFileObject.addProperty("path", s3Photo);
                    jsonFileObject.addProperty("name", file.getName());
                    jsonFileObject.addProperty("extension", CommonHelper.getExtensionFromName(name));
                    jsonFileObject.addProperty("size", file.length());
                    uploadFiles.add(jsonFileObject);
                    Message msg = uploadHandler.obtainMessage();
                    msg.what = 200;
                    msg.sendToTarget();
                } else if (state.equals(TransferState.FAILED)) {
                    Message msg = uploadHandler.obtainMessage();
                    msg.what = 401;
                    msg.sendToTarget();
                }

            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);
                // Example: 512 KB sent of 2048 KB gives 25.0; Math.round returns a whole number,
                // stored as a float, so the label reads "25.0%".
                float per = (((float) bytesCurrent / bytesTotal) * 100.0F);
                Log.d(TAG + "S3UP", "DIVISION => " + ((float) (bytesCurrent / bytesTotal)));
                Log.d(TAG + "S3UP", "onProgressChanged => " + per);
                float value = Math.round(per);
                progressValue.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) value);
                processPercent.setText(value + "%");
            }

            @Override
            public void onError(int id, Exception ex) {
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", String.valueOf(ex.getMessage()));
                ex.printStackTrace();
                Message msg = uploadHandler.obtainMessage();
                msg.what = 401;
                msg.sendToTarget();
            }
        });


    }

    public void getPlaceInfo() {

        try {
            if (CommonHelper.isNetworkAvailable(this)) {
                JSONObject jsonObject = new JSONObject();
                Log.d(TAG, "getMemberInfo: isFrom " + isFrom);
                jsonObject.put("searchText", searchText);
                dbHelper.formSubmit(NoahGramMemberProfile.this, "member/noahGram/locationWisePost", jsonObject, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(NoahGramMemberProfile.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {

                        String responseData = response.body().string();
                        Log.d(TAG, "onResponse: " + responseData);
                        response.body().close();
                        JsonParser parser = new JsonParser();
                        JsonObject jsonObject = (JsonObject) parser.parse(responseData);
                        if (jsonObject.get("status").getAsString().matches("success")) {
                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            if (jsonArray.size() > 0) {
                                member = new NoahGramMember();
                                // postCount is the number of rows received; this path has no
                                // server total.
                                postCount = jsonArray.size();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonObject object = jsonArray.get(i).getAsJsonObject();
                                    Photo p = new Photo();
                                    p.setId(object.get("id").getAsInt());
                                    p.setMemberId(object.get("memberId").getAsInt());
                                    if (object.has("photoUrl") && !object.get("photoUrl").isJsonNull() && !object.get("photoUrl").getAsString().equals("")) {
                                        p.setPath(object.get("photoUrl").getAsString());
                                    }
                                    if (object.has("videoImage") && !object.get("videoImage").isJsonNull() && !object.get("videoImage").getAsString().equals("")) {
                                        p.setVideoThumbnail(object.get("videoImage").getAsString());
                                    }
                                    if (object.has("attachmentType") && !object.get("attachmentType").isJsonNull() && !object.get("attachmentType").getAsString().equals("") && object.get("attachmentType").getAsString() != null) {
                                        p.setAttachmentType(object.get("attachmentType").getAsInt());
                                    }
                                    if (object.has("photoCOunt") && !object.get("photoCOunt").isJsonNull()) {
                                        p.setCount(object.get("photoCOunt").getAsInt());
                                    }
                                    // Each row with a location name overwrites the first name, so
                                    // the last non-empty name in the response is shown.
                                    if (object.has("locationName") && !object.get("locationName").isJsonNull() && !object.get("locationName").getAsString().equals("")) {
                                        member.setFirstName(object.get("locationName").getAsString());
                                    }
                                    photos.add(p);
                                }
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    appBarLayout.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                    pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), photos);
                                    vpPages.setAdapter(pagerAdapter);
                                    // setData needs a member, so an empty first result leaves the
                                    // header as laid out, while the pager is still rebuilt above.
                                    if (member != null)
                                        setData(photos, member);

                                }
                            });

                        } else {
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NoahGramMemberProfile.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
