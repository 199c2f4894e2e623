/*
 * Shows the posts tagged with one place, fetched using a search text passed in the intent, as a
 * collapsing profile header above a tabbed pager. onCreate builds the views, reads the extras and
 * ends by calling getPlaceInfo. getPlaceInfo's OkHttp callback fills photos, locationName and
 * postCount on a background thread, then builds FragmentAdapter and calls setData on the UI
 * thread. onActivityResult takes a picked image through an oval crop, a downscale and a JPEG
 * re-encode, shows the progress dialog and then calls updateProfileImage, whose callbacks dismiss
 * that dialog. The adapter callbacks forward to the fragments FragmentAdapter keeps in fields.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.pix.Pix;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GalleryGridAdapter;
import com.jalrerex.noahmembers.adapters.MyPostsAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.libs.Cropper.CropImageView;
import com.jalrerex.noahmembers.libs.ImageResize.ImageResizer;
import com.jalrerex.noahmembers.libs.ImageResize.operations.ResizeMode;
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

import org.json.JSONObject;

/**
 * Implements both adapter callback interfaces so it can act as their callback, forwarding each
 * call to the gallery or posts fragment that FragmentAdapter created and stored.
 */
public class NoahGramPlaceProfile extends AppCompatActivity implements GalleryGridAdapter.OnCallback, MyPostsAdapter.OnCallback {

    public static final String TAG = NoahGramPlaceProfile.class.getSimpleName();
    /**
     * Preferences file read for the theme colour "M_COLOR" and the stored member id "MEM_ID".
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();

    CircleImageView profileImage;
    TextView memberName;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    TextView postCountsText;
    ViewPager vpPages;
    BottomNavigationView navigationView;
    TabLayout tblPages;
    PagerAdapter pagerAdapter;

    /**
     * Offset passed to the posts fragment by onLoadMorePosts; it starts at 0 and is not changed in
     * this class.
     */
    int dataCount = 0;
    /**
     * Assigned in onActivityResult just before updateProfileImage runs; every callback of that
     * upload dismisses it, so the dialog has to exist before the upload starts.
     */
    MaterialDialog progress = null;
    int remainingCount = 5;
    /**
     * Upper bounds in pixels for the downscale in onActivityResult; both feed the scale factor,
     * but the resize only happens when the width exceeds resizeWidth.
     */
    int resizeWidth = 1024;
    int resizeHeight = 1024;
    int memberId = 0;
    /**
     * Place search text from the intent; sent to the server by getPlaceInfo and passed to
     * FragmentMyPostsPlaces for paging.
     */
    String searchText="";

    /**
     * Read together with searchText from the intent; in this class it is only written to a log
     * line.
     */
    int isFrom = 0;

    /**
     * Set only inside FragmentAdapter.getItem, so both stay null until the pager has created the
     * matching page.
     */
    FragmentMyGallery fragmentMyGallery;
    FragmentMyPostsPlaces fragmentMyPosts;
    /**
     * Filled from the last post in the response with a non-empty locationName; shown as the header
     * name and the collapsed toolbar title.
     */
    String locationName="";

    /**
     * Only ever appended to, on the OkHttp thread, and the same list instance is handed to
     * FragmentAdapter and the posts fragment.
     */
    List<Photo> photos = new ArrayList<>();
    int postCount = 0;
    /**
     * Request code matched in the second switch of onActivityResult for multi-image picks.
     */
    private static final int IMAGES_MULTI_SELECT = 10252;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gram_place_profile);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.app_bar);
        collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        // Sets the expanded header's starting colour; the offset listener below switches it as the
        // bar collapses and expands.
        collapsingToolbarLayout.setBackgroundColor(Color.WHITE);
        collapsingToolbarLayout.setTitleEnabled(true);
        final Window window = getWindow();

        NestedScrollView nes = (NestedScrollView) findViewById(R.id.nest_scrollview);
        nes.setFillViewport(true);

        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Color.parseColor throws IllegalArgumentException on a malformed stored colour
                // string, which the surrounding catch absorbs so the activity still opens with the
                // default status bar.
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",
                        getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow starts true so the first non-collapsed offset applies the expanded styling
            // once, and after that it only re-runs following a collapse.
            boolean isShow = true;
            // Cached on the first callback; the total scroll range is taken as fixed for the life
            // of the listener.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 down to minus the scroll range, so the sum is 0 only
                // when fully collapsed; with a range of 300, an offset of -300 takes this branch.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitle(locationName);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    }
                    collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
                    isShow = true;

                    // The arrow is tinted white here and black in the expanded branch so it stays
                    // visible against the colours each branch sets.
                    Drawable upArrow = getResources().getDrawable(R.drawable.back_arrow);
                    upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    getSupportActionBar().setHomeAsUpIndicator(upArrow);
                } else if (isShow) {
                    collapsingToolbarLayout.setTitle(" ");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(getResources().getColor(R.color.ms_black));
                    }
                    Drawable upArrow = getResources().getDrawable(R.drawable.back_arrow);
                    collapsingToolbarLayout.setBackgroundColor(Color.WHITE);
                    upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                    getSupportActionBar().setHomeAsUpIndicator(upArrow);
                    isShow = false;
                }
            }
        });
        // The listener above calls getSupportActionBar only when offsets change later, by which
        // time this toolbar is installed as the action bar.
        setSupportActionBar(toolbar);
        // locationName is still empty at this point; the real name only arrives with the
        // getPlaceInfo response.
        getSupportActionBar().setTitle(locationName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        profileImage = findViewById(R.id.profile_photo);
        memberName = findViewById(R.id.member_name);
        postCountsText = findViewById(R.id.tvPosts);

        navigationView = findViewById(R.id.bottom_navigation);
        navigationView.setBackgroundColor(Color.WHITE);
        navigationView.setItemIconTintList(ColorStateList.valueOf(Color.GRAY));
        // Each item opens its screen and finishes this one, and returning false leaves the item
        // unhighlighted; the member item relaunches this same activity without the searchText
        // extra.
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Intent intent = null;
                switch (item.getItemId()) {
                    case R.id.add:
                        intent = new Intent(NoahGramPlaceProfile.this, NoahgramPostNew.class);
                        break;
                    case R.id.home:
                        intent = new Intent(NoahGramPlaceProfile.this, Home.class);
                        // Home is the only destination that receives an isFrom extra.
                        intent.putExtra("isFrom", 1);
                        break;
                    case R.id.search:
                        intent = new Intent(NoahGramPlaceProfile.this, SearchPostActivity.class);
                        break;
                    case R.id.member:
                        intent = new Intent(NoahGramPlaceProfile.this, NoahGramPlaceProfile.class);
                        break;
                    case R.id.like:
                        intent = new Intent(NoahGramPlaceProfile.this, LikeActivity.class);
                        break;
                    default:
                        return false;
                }
                startActivity(intent);
                finish();
                return false;
            }
        });

        vpPages = (ViewPager) findViewById(R.id.container);
        tblPages = (TabLayout) findViewById(R.id.tbl_pages);
        // The selected tab indicator and text use the stored theme colour, and unselected text
        // uses a fixed translucent black.
        tblPages.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        tblPages.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // The pager has no adapter yet; it is set later in getPlaceInfo's callback, and
        // setupWithViewPager lets the tabs follow that adapter change.
        tblPages.setupWithViewPager(vpPages);
        Intent intent = getIntent();
        // isFrom is only read when searchText is present, so without that extra both fields keep
        // their defaults ("" and 0).
        if (intent.hasExtra("searchText")) {
            searchText = intent.getStringExtra("searchText");
            isFrom  = intent.getIntExtra("isFrom",0);
        }

        // Called last because its callbacks touch vpPages, memberName, postCountsText and
        // profileImage, which must already be bound.
        getPlaceInfo();
    }

    private File createImageFile() throws IOException {

        // The second-based timestamp only prefixes the name; createTempFile appends its own unique
        // part, so two calls in the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "NOAH_" + timeStamp;

        // The parent folder is created first because mkdir creates one level only and would fail
        // for Noah/Files while Noah is missing.
        File storageDirectory = new File(Environment.getExternalStorageDirectory() + "/Noah");
        if (!storageDirectory.exists()) storageDirectory.mkdir();

        File storageDir = new File(Environment.getExternalStorageDirectory() + "/Noah/Files");
        if (!storageDir.exists()) storageDir.mkdir();
        File file = File.createTempFile(imageFileName,".jpeg", storageDir);
        return file;
    }

    /**
     * Uses only the fields set by getPlaceInfo; the list parameter is not read.
     */
    private void setData(List<Photo> photos) {

        memberName.setText(locationName);
        // Three wordings: 0 gives the no-posts message, 1 gives "1" plus the singular label, any
        // other count such as 12 gives "12" plus the plural title.
        if (postCount == 0)
            postCountsText.setText(getString(R.string.no_posts_message));
        else if (postCount == 1)
            postCountsText.setText(postCount + " " + getString(R.string.single_post_label));

        else
            postCountsText.setText(postCount + " " + getString(R.string.title_posts));

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.user_loading);
        options.apply(RequestOptions.circleCropTransform());
        options.error(R.drawable.user_loading);

        // The header always shows this fixed map image rather than a loaded photo.
        profileImage.setImageResource(R.drawable.map_location_colour);

    }

    /**
     * Uploads the file to the updatePhoto endpoint with an empty JSON body; every branch that ends
     * the request, including the offline one, dismisses progress on the UI thread.
     */
    private void updateProfileImage(final File file) {
        try {
            if (CommonHelper.isNetworkAvailable(NoahGramPlaceProfile.this)) {
                JSONObject jsonObject = new JSONObject();
                okhttp3.Call call = dbHelper.fileUpload(NoahGramPlaceProfile.this, "member/noahGram/updatePhoto", jsonObject, file, "POST");
                // OkHttp invokes these callbacks on a background thread, so every view or dialog
                // change below goes through runOnUiThread.
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                                Toast.makeText(NoahGramPlaceProfile.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {
                        // The body can be read only once, so it is kept in res before being logged
                        // and parsed.
                        final String res = response.body().string();
                        Log.d(TAG, "onResponse: " + res);
                        response.body().close();
                        JsonParser parser = new JsonParser();
                        // A response whose root is not a JSON object fails this cast; the
                        // exception is thrown inside onResponse, outside the try of the enclosing
                        // method.
                        final JsonObject jsonObject = (JsonObject) parser.parse(res);
                        final String status = jsonObject.get("status").getAsString();
                        // matches is a whole-string regex test, so only a status of exactly
                        // "success" takes this branch.
                        if (status.matches("success")) {
                            JsonObject dataObj = jsonObject.getAsJsonObject("data");
                            Log.d(TAG, "onResponse: data " + dataObj.toString());

                            // The header image is replaced only when the server returns a non-null
                            // tmpPhoto URL, loaded through Glide with a circle crop.
                            if (dataObj.has("tmpPhoto") && !dataObj.get("tmpPhoto").isJsonNull()) {
                                final JsonObject finalDataObj = dataObj;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        RequestOptions options = new RequestOptions();
                                        options.placeholder(R.drawable.user_loading);
                                        options.apply(RequestOptions.circleCropTransform());
                                        options.error(R.drawable.user_loading);

                                        Glide.with(NoahGramPlaceProfile.this).setDefaultRequestOptions(options).load(finalDataObj.get("tmpPhoto").getAsString()).apply(RequestOptions.circleCropTransform()).into(profileImage);
                                    }
                                });
                            }

                            if (!dataObj.isJsonNull())
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                    }
                                });


                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.dismiss();
                                    // On failure the server's "errors" field is shown; it is read
                                    // as a single string.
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
                        progress.dismiss();
                        Toast.makeText(NoahGramPlaceProfile.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;

    /**
     * Requests camera and storage permissions, then opens the crop library's image picker only if
     * both are already granted; otherwise, on API 23 and above when isDNDOn is true, it offers a
     * dialog that opens the app settings page.
     */
    private void uploadPhoto() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission permission = new CheckPermission(NoahGramPlaceProfile.this, MULTIPLE_PERMISSIONS_PHOTO);
        permission.multiProcess(permissions);
        if (permission.hasPermissions(NoahGramPlaceProfile.this, permissions)) {
            CropImage.startPickImageActivity(this);
        } else {
            if (permission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonHelper.openAppSettingsPage(NoahGramPlaceProfile.this);
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(NoahGramPlaceProfile.this);
                builder.setMessage(getString(R.string.grantAccessCameraAndStorage))
                        .setPositiveButton(getString(R.string.go_to_settings), dialogClickListener).setNegativeButton(getString(R.string.dialog_option_cancel), null).create().show();
            }
        }
    }
    /**
     * Requests the posts for searchText and turns each element of the "data" array into a Photo.
     * An empty array leaves photos and postCount unchanged, but the pager and header are still
     * built.
     */
    public void getPlaceInfo() {
        try {
            if (CommonHelper.isNetworkAvailable(NoahGramPlaceProfile.this)) {
                JSONObject jsonObject = new JSONObject();
                Log.d(TAG, "getMemberInfo: isFrom " + isFrom);

                jsonObject.put("searchText", searchText);
                okhttp3.Call call = dbHelper.formSubmit(NoahGramPlaceProfile.this, "member/noahGram/locationWisePost", jsonObject, "GET");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(NoahGramPlaceProfile.this, "Could not connect, Please try after some time", Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {
                        final String res = response.body().string();
                        Log.d(TAG, "onResponse: " + res);
                        response.body().close();
                        JsonParser parser = new JsonParser();
                        final JsonObject jsonObject = (JsonObject) parser.parse(res);
                        final String status = jsonObject.get("status").getAsString();
                        if (status.matches("success")) {
                            JsonArray array = jsonObject.getAsJsonArray("data");
                            if (array.size() > 0) {
                                // Starts as the number of returned items, so 3 items give "3
                                // posts"; a top-level noahGramCount, checked for each item, then
                                // replaces it, so a count of 12 shows "12 posts".
                                postCount = array.size();
                                for (int i = 0; i < array.size(); i++) {
                                    JsonObject jsonObject1 = array.get(i).getAsJsonObject();
                                    Photo photo = new Photo();
                                    photo.setId(jsonObject1.get("id").getAsInt());
                                    photo.setMemberId(jsonObject1.get("memberId").getAsInt());
                                    // A missing, null or empty photoUrl leaves the Photo without a
                                    // path.
                                    if (jsonObject1.has("photoUrl") && !jsonObject1.get("photoUrl").isJsonNull()) {
                                        if (!jsonObject1.get("photoUrl").getAsString().equals(""))
                                            photo.setPath(jsonObject1.get("photoUrl").getAsString());
                                    }
                                    if (jsonObject1.has("attachmentType") && !jsonObject1.get("attachmentType").isJsonNull()) {
                                        if (!jsonObject1.get("attachmentType").getAsString().equals ( "" ) && jsonObject1.get("attachmentType").getAsString () != null)
                                            photo.setAttachmentType(jsonObject1.get("attachmentType").getAsInt());
                                    }
                                    // The key is read with exactly this spelling, "photoCOunt".
                                    if (jsonObject1.has("photoCOunt") && !jsonObject1.get("photoCOunt").isJsonNull()) {
                                        photo.setCount( jsonObject1.get("photoCOunt").getAsInt());
                                    }
                                    if (jsonObject1.has("locationName") && !jsonObject1.get("locationName").isJsonNull()) {
                                        if (!jsonObject1.get("locationName").getAsString().equals("")) {
                                            locationName = jsonObject1.get("locationName").getAsString();
                                        }
                                    }
                                    if (jsonObject.has("noahGramCount") && !jsonObject.get("noahGramCount").isJsonNull()) {
                                        postCount = jsonObject.get("noahGramCount").getAsInt();
                                    }
                                    photos.add(photo);
                                }
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A new adapter over the shared photos list is created on the
                                    // UI thread; FragmentAdapter uses postCount and searchText
                                    // when it creates the posts fragment.
                                    pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), photos);
                                    vpPages.setAdapter(pagerAdapter);
                                    setData(photos);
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
                        Toast.makeText(NoahGramPlaceProfile.this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image picked through startPickImageActivity launches the crop, whose result comes
        // back here as well.
        if (resultCode == RESULT_OK) {

            // The pick result starts the cropper, and the cropper's result returns here under the
            // crop request code.
            switch (requestCode) {
                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                    // The crop is fixed to a 1:1 oval of at least 200 by 200 pixels, with
                    // auto-zoom off.
                    CropImage.activity(CropImage.getPickImageResultUri(NoahGramPlaceProfile.this,data))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setMinCropResultSize(200, 200)
                            .setCropShape(CropImageView.CropShape.OVAL)
                            .setAutoZoomEnabled(false)
                            .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                            .setAspectRatio(1, 1)
                            .setFixAspectRatio(true)
                            .start(NoahGramPlaceProfile.this);
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImageView.CropResult result = CropImage.getActivityResult(data);
                    if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Exception error = result.getError();
                        break;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options ();
                    // With inJustDecodeBounds set, the later decodeFile call fills only outWidth
                    // and outHeight and does not allocate pixels.
                    options.inJustDecodeBounds = true;

                    CropImageView.CropResult activityResult = CropImage.getActivityResult(data);

                    if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        break;
                    } else {

                        Uri resultUri = activityResult.getUri();
                        File file = new File(resultUri.getPath());
                        Log.d(TAG + ":PHOTO", "File URl -> " + file.getAbsolutePath());

                        // This bitmap, produced by the rotation helper, is what gets resized and
                        // compressed; the bounds read below come from the cropped file itself.
                        Bitmap photo = CommonHelper.checkImageRotation(NoahGramPlaceProfile.this, file.getAbsolutePath());

                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        int resHeight = options.outHeight;
                        int resWidth = options.outWidth;

                        Log.d(TAG + ":PHOTO", "O Width => " + resWidth + " || O Height => " + resHeight);

                        ByteArrayOutputStream resizeImageStream = new ByteArrayOutputStream();
                        // Only images wider than resizeWidth are scaled. Using the smaller of the
                        // two ratios keeps both sides in bounds: for 2048x1536, sW is 0.5 and sH
                        // is about 0.667, so the scale is 0.5 and the result is 1024x768. An image
                        // 800 pixels wide is kept at its size.
                        if (resWidth > resizeWidth) {

                            double sW = (double) resizeWidth / (double) resWidth;
                            double sH = (double) resizeHeight / (double) resHeight;
                            double scale = sW;
                            if (scale > sH)
                                scale = sH;
                            int finalHeight = (int) (resHeight * scale);
                            int finalWidth = (int) (resWidth * scale);

                            photo = ImageResizer.resize(photo, finalWidth, finalHeight, ResizeMode.FIT_TO_WIDTH);
                        }
                        // The bitmap is always re-encoded as JPEG at quality 90, whether or not it
                        // was resized.
                        photo.compress(Bitmap.CompressFormat.JPEG, 90, resizeImageStream);

                        File finalTempFile = null;
                        try {
                            finalTempFile = createImageFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // If the new file could not be created, the re-encoded bytes overwrite the
                        // cropped file itself, and the delete below is skipped.
                        if (finalTempFile == null) {
                            finalTempFile = file;
                        }

                        // try-with-resources closes the stream even when the write throws.
                        try (FileOutputStream outputStream = new FileOutputStream(finalTempFile.getAbsolutePath())) {
                            resizeImageStream.writeTo(outputStream);
                            // The cropped source file is removed once the resized copy has been
                            // written to a separate file.
                            if (!finalTempFile.equals(file)) file.delete();

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Log.d(TAG + ":PHOTO", gson.toJson(finalTempFile));


                        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(NoahGramPlaceProfile.this, R.style.AppTheme));
                        builder.content(getString(R.string.processing_message));
                        builder.progress(true, 0);
                        builder.negativeText(getString(R.string.dialog_option_cancel));
                        builder.cancelable(true);
                        builder.progressIndeterminateStyle(true);
                        builder.negativeColor(Color.RED);
                        // Cancel only dismisses the dialog; the upload request already queued by
                        // updateProfileImage continues.
                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                progress.dismiss();
                            }
                        });
                        // progress must be assigned before updateProfileImage runs, because every
                        // callback of that upload dismisses it.
                        progress = builder.show();

                        updateProfileImage(finalTempFile);

                        break;
                    }
            }
        }
        // This switch runs for every result, outside the RESULT_OK block above. Multi-select picks
        // forward their image paths, read under Pix.IMAGE_RESULTS, to NoahgramPostNew.
        switch (requestCode) {
            case IMAGES_MULTI_SELECT:
                if (resultCode == RESULT_OK) {

                    ArrayList<String> images = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                    Log.d(TAG, "onActivityResult: " + images.size());
                    Intent intent = new Intent(NoahGramPlaceProfile.this, NoahgramPostNew.class);
                    intent.putExtra("images", images);

                    startActivity(intent);
                }
                break;
        }
    }



    /**
     * Ignores the page argument and forwards dataCount, limit and searchText; fragmentMyPosts is
     * null until the pager has created the posts page.
     */
    @Override
    public void onLoadMorePosts(int page, int limit) {

        Log.d(TAG, "onLoadMorePosts: " + limit + " " + dataCount);
        fragmentMyPosts.onLoadMorePosts(dataCount, limit,searchText);
    }

    @Override
    public void openImage(int position) {
        // Relies on fragmentMyGallery, which exists only when the gallery page was created, that
        // is, when the stored member id equals memberId.
        fragmentMyGallery.openImage(position);
    }

    @Override
    public void openPost(int position) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow goes back like the system back button; the item is then still passed to the
        // superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Page layout depends on whether the stored "MEM_ID" preference equals memberId. When they
     * match there are two pages, gallery then posts; otherwise there is a single posts page.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        List<Photo> photos;

        public FragmentAdapter(FragmentManager fm, List<Photo> photos) {
            super(fm);

            this.photos = photos;
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: 1 position");

            // Each fragment is stored in its field as it is created so the adapter callbacks can
            // reach it; position 1 returns null when the ids differ, but getCount then reports
            // only one page.
            switch (position) {
                case 0:
                    if (sharedPreferences.getInt("MEM_ID", 0) == memberId)
                    {
                        fragmentMyGallery = new FragmentMyGallery();
                        return fragmentMyGallery;
                    } else
                        fragmentMyPosts = new FragmentMyPostsPlaces(photos, postCount,searchText);
                    return fragmentMyPosts;
                case 1:
                    if (sharedPreferences.getInt("MEM_ID", 0) == memberId)
                    {
                        fragmentMyPosts = new FragmentMyPostsPlaces(photos, postCount,searchText);
                        return fragmentMyPosts;
                    } else return null;
            }
            return EventsHome.PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Must match getItem and getPageTitle: 2 pages when the ids match, otherwise 1.
            if (sharedPreferences.getInt("MEM_ID", 0) == memberId)
                return 2;
            else
                return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With matching ids the titles are gallery then posts; otherwise the single page is
            // titled posts.
            switch (position) {
                case 0:
                    if (sharedPreferences.getInt("MEM_ID", 0) == memberId)
                        return getString(R.string.title_activity_my_gallery);
                    else
                        return getString(R.string.title_posts);
                case 1:
                    return getString(R.string.title_posts);
            }
            return null;
        }
    }
}
