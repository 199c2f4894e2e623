/*
 * Drives a six-step form that builds one Obituary and submits it to the server. Every step
 * fragment is built around the same Obituary instance and reports its input through a callback
 * such as step1, funeralStep, setImage, setCertificate, setMultiplePhotos or setContent, which
 * copies the values onto that object, into the url map or into the photo lists. Picked, camera and
 * cropped images come back through onActivityResult, where photoFlag decides which fragment gets
 * the cropped file. setContent starts the submit: the main photo and certificate are uploaded to
 * S3 in one batch, the extra photos in a second, and each finished upload is recorded as a JSON
 * entry. addData then posts the fields together with those entries.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ObituaryPhotoAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.libs.Cropper.CropImageView;
import com.jalrerex.noahmembers.models.Obituary;
import com.jalrerex.noahmembers.models.ObituaryPhoto;
import com.github.fcannizzaro.materialstepper.AbstractStep;
import com.github.fcannizzaro.materialstepper.style.DotStepper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the host for every step fragment: the callback interfaces it implements are how the
 * fragments push data up, and it pushes results back down by calling the fragments' own methods,
 * such as updatePhoto, setPhoto and setLocation.
 */
public class ObituaryAdd extends DotStepper implements ObituaryStep1.OnCallback, ObituaryFuneralStep.OnCallback, ObituaryCertificateFrag.OnCallback, ObituaryStep3.OnCallback, ObituaryPhotoFrag.OnCallback, ObituaryPhotosFrag.OnCallback, ObituaryPhotoAdapter.OnCallBack, ObituaryPhotosFrag.OnFragmentInteractionListener {
    /**
     * Name of the private preferences file that supplies the theme colour (M_COLOR) and the member
     * id (MID) used in upload keys.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    Toolbar toolbar;
    private static final String TAG = ObituaryAdd.class.getSimpleName();
    ObituaryStep1 obituaryStep1;
    ObituaryStep3 obituaryStep3;
    ObituaryFuneralStep obituaryFuneralStep;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ZDBHelper zDBHelper = new ZDBHelper();
    /**
     * Path of the camera output file, handed over by setImageUri before the camera returns with
     * request code 20214, and read there to start the cropper.
     */
    private String mUploadImagePath;
    /**
     * Last non-empty funeral time seen by funeralStep for a funeral type other than 1. An empty
     * time in a later call therefore does not wipe out one entered earlier.
     */
    String funeralTime = "";

    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Upload records for the extra photos, the ones uploaded while multipleFiles is 1. addData
     * sends them as the attachmentStr JSON array.
     */
    List<JsonObject> uploadFiles = new ArrayList<>();

    /**
     * Index into imgUrlList of the file being uploaded. uploadSequential resets it to 0, and the
     * upload handler raises it by one for each message it receives.
     */
    int currentUploadingPosition = 0;
    /**
     * Target bucket for the uploads. onCreate swaps it for the local bucket when CommonHelper
     * reports a developer build.
     */
    String bucketName = "example-live-bucket";
    /**
     * Handler on the main looper, created in uploadSequential. uploadFileToS3 posts 200 to it for
     * a finished file and 401 for a failed one.
     */
    Handler uploadHandler = null;
    MaterialDialog progress = null;
    /**
     * Cognito credentials chosen in onCreate. Every S3 client built in uploadFileToS3 uses them.
     */
    CognitoCachingCredentialsProvider credentialsProvider;

    ObituaryPhotoFrag obituaryPhotoFrag;
    ObituaryCertificateFrag obituaryCertificateFrag;
    ObituaryPhotosFrag obituaryPhotosFrag;
    /**
     * The single Obituary shared by all step fragments and filled in by the callbacks. addData
     * reads it to build the request.
     */
    private Obituary obituary;
    /**
     * Device paths of the extra photos, replaced in full by setMultiplePhotos and trimmed by
     * removeImages. The upload code moves them into imgUrlList and clears this list, but puts them
     * back if the batch fails.
     */
    List<String> multiplePhotosList = new ArrayList<>();

    /**
     * Works as a 0/1 flag for the batch in progress. When it is 1, a completed upload is appended
     * to uploadFiles (extra photos); when it is 0, it goes to uploadSingleFiles (main photo and
     * certificate).
     */
    int multipleFiles = 0;
    /**
     * Request code for the location picker. onActivityResult handles it whatever photoFlag holds.
     */
    public static int LOCATION_REQUEST = 9000;

    /**
     * Device paths of the batch currently uploading. uploadSequential and its handler index this
     * field directly, so it has to be filled before an upload starts.
     */
    private ArrayList<String> imgUrlList;
    /**
     * Upload records for the main photo and the certificate. addData sends them as the filesStr
     * JSON array.
     */
    List<JsonObject> uploadSingleFiles = new ArrayList<>();
    /**
     * Device path of the most recently cropped image. It is resolved from the crop result URI and
     * then passed to the fragment chosen by photoFlag.
     */
    private String chequeFileUrl;
    private int imageUploadFlag = 0;
    /**
     * Running counter for createFragment, so the six steps get position arguments 0 to 5 in the
     * order they are added.
     */
    private int position = 0;
    /**
     * Maps "photo" and "deathCertificate" to device paths. setContent uploads its values, and
     * uploadFileToS3 adds the matching key to each upload record whose path equals one of these
     * values.
     */
    private Map<String,String > url = new HashMap<>();
    /**
     * Tells onActivityResult which image flow is active: 1 is the main photo with a square crop, 2
     * the certificate, and 4 the extra photos, which selectMultiple sets.
     */
    private int photoFlag = 0;
    private Gson gson = new Gson();
    private int id = 0;
    /**
     * JSON text from the location picker. funeralStep uses it in place of the fragment's own
     * location data when the funeral type is 3.
     */
    String locationData="";

    /**
     * Builds the steps, then sets up the toolbar and status bar colour and picks the bucket and
     * credentials for the build type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        setTitle(getString(R.string.obituary_add));
        // Must be read before the toolbar colour is parsed and before uploadFileToS3 reads MID.
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        id = getIntent().getIntExtra("id",0);
        // A new Obituary is created on every launch. The id extra is read, but the form always
        // starts empty.
        obituary = new Obituary();
        if (obituary == null){
            obituary = new Obituary();
        }

        // Every step gets the same Obituary, so values a fragment writes to it directly are what
        // addData later reads.
        obituaryStep1 = new ObituaryStep1(obituary);
        obituaryFuneralStep = new ObituaryFuneralStep(obituary);
        obituaryStep3 = new ObituaryStep3(obituary);
        obituaryPhotoFrag = new ObituaryPhotoFrag(obituary);
        obituaryCertificateFrag = new ObituaryCertificateFrag(obituary);
        obituaryPhotosFrag = new ObituaryPhotosFrag(obituary);

        // The order of these calls is the step order on screen. It also sets the position
        // arguments, from 0 for step 1 to 5 for the content step.
        addStep(createFragment(obituaryStep1));
        addStep(createFragment(obituaryFuneralStep));
        addStep(createFragment(obituaryPhotoFrag));
        addStep(createFragment(obituaryPhotosFrag));
        addStep(createFragment(obituaryCertificateFrag));
        addStep(createFragment(obituaryStep3));


        // The steps are added before super.onCreate runs, so the stepper's own onCreate already
        // sees all six.
        super.onCreate(savedInstanceState);
        Drawable arrowDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_back_black_24dp);
        // Tints the back arrow white. SRC_ATOP keeps the drawable's shape and replaces its colour.
        arrowDrawable.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(arrowDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar takes the saved theme colour, or the default colour string when none is
        // saved. Color.parseColor throws for a string it cannot parse, and this call is outside
        // the try below.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        try{
            // Android only paints the status bar with setStatusBarColor when
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and FLAG_TRANSLUCENT_STATUS is cleared, so
            // the flags come first.
            Window window = getWindow();
// clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// finally change the color
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Developer builds upload to the local bucket with a separate identity pool. Both branches
        // use the US_EAST_1 region, which matches the region hard-coded in uploadFileToS3.
        if (CommonHelper.checkIfDeveloper(this)) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            bucketName = "example-local-bucket";
            credentialsProvider = CommonHelper.cognitoCredentials(
                    getApplicationContext(),
                    "YOUR_DEV_IDENTITY_POOL_ID", // Identity Pool ID
                    Regions.US_EAST_1 // Region
            );
        } else {
            credentialsProvider = CommonHelper.cognitoCredentials(
                    getApplicationContext(),
                    "YOUR_IDENTITY_POOL_ID", // Identity Pool ID
                    Regions.US_EAST_1 // Region
            );
        }

    }

    /**
     * Stamps each step with the next value of the position counter and returns the same instance,
     * so addStep gets the fragment it was passed.
     */
    private AbstractStep createFragment(AbstractStep fragment){
        Bundle b = new Bundle();
        b.putInt("position", position++);
        fragment.setArguments(b);
        return fragment;
    }


    /**
     * Copies the first step's fields onto the shared Obituary.
     */
    @Override
    public void step1(JSONObject results) {


        // getString throws JSONException for a missing key, and the outer catch only logs it. For
        // example, if "place" is missing, the deceased name is set and the fields after it keep
        // their old values.
        try {
            // A memberId of 0 or below leaves the stored id untouched, and addData then leaves
            // memberId out of the request.
            if (results.getInt("memberId") > 0) {
                obituary.setMemberId(results.getInt("memberId"));
            }
            obituary.setNameOfDeacesed(results.getString("deceasedName"));
            obituary.setPlace(results.getString("place"));
            obituary.setFamilyMember(results.getString("familyMember"));
            obituary.setDateOfPassing(results.getString("dateOfPassing"));
            obituary.setDateOfBirth(results.getString("dateOfBirth"));

            try{
                // Age is optional: it is skipped when absent or an empty string. Text that is not
                // a number, such as "ten", makes parseInt throw NumberFormatException. The inner
                // catch only takes JSONException, so that exception falls through to the outer
                // catch.
                if (results.has("age") && !results.getString("age").equals("")) {
                    obituary.setAge(Integer.parseInt(results.getString("age")));
                }
            } catch (JSONException e) {
                Log.d(TAG, "step1: ");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the funeral step's fields. The time and location can then be overridden by values
     * kept on this activity.
     */
    @Override
    public void funeralStep(JSONObject obj) {
        try {

            obituary.setFuneralYoutubeLink(obj.getString("videoUrl"));
            obituary.setFuneralDate(obj.getString("funeralDate"));
            obituary.setFuneralTime(obj.getString("funeralTime"));
            obituary.setFuneralAddress(obj.getString("funeralAddress"));
            obituary.setLocationData(obj.getString("locationData"));
            obituary.setLat(obj.getDouble("lat"));
            obituary.setLng(obj.getDouble("lon"));
            // The funeral type chooses what follows: types other than 1 reuse the remembered time,
            // and type 3 takes the picker's location.
            obituary.setFuneralType(obj.getInt("funeralType"));
            // Example for type 2: a first call with "10:00" remembers that time. A later call with
            // "" first sets the time to "" above and then restores "10:00" here.
            if (obituary.getFuneralType() !=1) {
                Log.d(TAG, "funeralStep:1: " + obituary.getFuneralType());
                if (!obj.getString("funeralTime").equals("")) {
                    Log.d(TAG, "funeralStep:2: " + obj.getString("funeralTime"));
                    funeralTime = obj.getString("funeralTime");
                }
                if (!funeralTime.equals("")) {
                    Log.d(TAG, "funeralStep:3: " + funeralTime);
                    obituary.setFuneralTime(funeralTime);
                }
            }
            // Location picked through LOCATION_REQUEST wins over the fragment's own locationData,
            // but only for type 3 and only once a pick has returned.
            if (obituary.getFuneralType() ==3 && !locationData.equals("")){
                Log.d(TAG, "funeralStep: Location GOT :"+locationData);
                obituary.setLocationData(locationData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the certificate image path. A non-empty path is put into url under "deathCertificate",
     * so it is uploaded and its record is tagged with that key.
     */
    @Override
    public void setCertificate(JSONObject photoUrl) {
        try {
            obituary.setDateCertificateUrl(photoUrl.getString("image"));
            // An empty path leaves any earlier "deathCertificate" entry in url unchanged, so a
            // previously chosen file is still uploaded.
            if(!obituary.getDateCertificateUrl().equals("")){
                url.put("deathCertificate",obituary.getDateCertificateUrl());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the main photo path. A non-empty path goes into url under "photo", in the same way as
     * setCertificate.
     */
    @Override
    public void setImage(JSONObject photoUrl) {

        try {
            obituary.setPhotoUrl(photoUrl.getString("image"));
            Log.d(TAG, "setImage: "+obituary.getPhotoUrl());
            if(!obituary.getPhotoUrl().equals("")){
                url.put("photo",obituary.getPhotoUrl());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called by the last step and starts the submit. Content is stored, then the files to upload
     * are chosen, and addData runs directly only when there is nothing to upload.
     */
    @Override
    public void setContent(String content) {

        try {
            obituary.setContent(content);
            Log.d(TAG, "Coming");
            // Collects the paths from url. HashMap iteration order is not defined, so the photo
            // and the certificate may upload in either order.
            imgUrlList = new ArrayList<>();
            if(url.size()>0){
                for (Map.Entry<String, String> entry : url.entrySet()) {
                    Log.d(TAG, "setStep7: "+entry.getValue());
                    imgUrlList.add(entry.getValue());
                }
            }

            // Only when there is no main photo or certificate do the extra photos go into this
            // first batch. multipleFiles is set to 1 so their records land in uploadFiles.
            // Otherwise they wait in multiplePhotosList for the second batch, which the upload
            // handler starts.
            if(imgUrlList.size()==0 && multiplePhotosList.size()>0){
                Log.d(TAG, "setStep7:multiplePhotosList: "+multiplePhotosList.size());
                imgUrlList.addAll(multiplePhotosList);
                multipleFiles = 1;
                multiplePhotosList.clear();
            }

            if(imgUrlList.size()>0){
                Log.d(TAG, "setStep7: "+imgUrlList.size());
                uploadSequential(imgUrlList);
            }else{
                addData();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Records which image flow a fragment opened. photoFlag is the value onActivityResult checks.
     */
    @Override
    public void imageUploadFlag(int flag) {
        this.imageUploadFlag = flag;
        photoFlag = flag;
    }

    /**
     * Routes picker, camera, crop and location results. The three photoFlag blocks differ only in
     * crop options and in which fragment receives the final path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: calledobi");
        // The pick chooser's result and 20215 hand a picked image to the cropper, 20214 hands over
        // the camera file from setImageUri, and the cropper returns the crop result. For the main
        // photo the crop is locked to 1:1, with a minimum of 400 by 225.
        if (photoFlag == 1 && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                    try {
                        CropImage.activity(CropImage.getPickImageResultUri(this, data))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setMinCropResultSize(400, 225)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setAutoZoomEnabled(false)
                                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                                .setAspectRatio(1, 1)
                                .setFixAspectRatio(true)

                                .start(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


                case 20214:

                    if (resultCode != Activity.RESULT_OK) {
                        Log.d(TAG + ":UPLOAD", "CASE 0.97");

                    } else {
                        if (resultCode == Activity.RESULT_OK) {
                            try {
                                Log.d(TAG, "onActivityResult: mImgeURI : " + mUploadImagePath);
                                File imgFile = new File(mUploadImagePath);
                                Log.d(TAG, "onActivityResult: size :" + imgFile.length());

                                CropImage.activity(Uri.parse("file://" + imgFile.getAbsolutePath()))
                                        .setGuidelines(CropImageView.Guidelines.ON)
                                        .setMinCropResultSize(400, 225)
                                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                                        .setAutoZoomEnabled(false)
                                        .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                                        .setAspectRatio(1, 1)
                                        .setFixAspectRatio(true)
                                        .start(this);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Log.d(TAG + ":UPLOAD", "CASE 0.98");

                        }
                    }
                    break;

                case 20215:
                    if (resultCode == Activity.RESULT_OK) {
                        CropImage.activity(CropImage.getPickImageResultUri(this, data))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setMinCropResultSize(400, 225)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setAutoZoomEnabled(false)
                                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                                .setAspectRatio(1, 1)
                                .setFixAspectRatio(true)
                                .start(this);
                    }
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The crop result URI is turned into a file path with CommonHelper.getPath. If
                    // that yields null or "", the absolute-path helper is tried next.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);


                    if (resultCode == RESULT_OK) {
                        Uri resultUri = result.getUri();

                        Log.d(TAG, "image!!! PRAYER :" + resultUri);

                        try {
                            chequeFileUrl = CommonHelper.getPath(this, resultUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (chequeFileUrl == null || chequeFileUrl.equals("")) {
                            chequeFileUrl = CommonHelper.getAbsoluteFilePath(this, resultUri);
                        }
                        Log.d(TAG, "file:" + chequeFileUrl);
                        File fileData = new File(chequeFileUrl);
                        // Hands the cropped file path to the main photo step, which is expected to
                        // report it back through setImage.
                        obituaryPhotoFrag.updatePhoto(fileData.toString());

                    }
                    break;

            }
        }

        // Certificate flow: the same pick, camera and crop sequence, but with a free aspect ratio.
        // The minimum size stays at 400 by 225.
        if (photoFlag == 2 && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                    try {
                        CropImage.activity(CropImage.getPickImageResultUri(this, data))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setMinCropResultSize(400, 225)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setAutoZoomEnabled(false)
                                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                                .setFixAspectRatio(false)

                                .start(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


                case 20214:

                    if (resultCode != Activity.RESULT_OK) {
                        Log.d(TAG + ":UPLOAD", "CASE 0.97");

                    } else {
                        if (resultCode == Activity.RESULT_OK) {
                            try {
                                Log.d(TAG, "onActivityResult: mImgeURI : " + mUploadImagePath);
                                File imgFile = new File(mUploadImagePath);
                                Log.d(TAG, "onActivityResult: size :" + imgFile.length());

                                CropImage.activity(Uri.parse("file://" + imgFile.getAbsolutePath()))
                                        .setGuidelines(CropImageView.Guidelines.ON)
                                        .setMinCropResultSize(400, 225)
                                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                                        .setAutoZoomEnabled(false)
                                        .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                                        .setFixAspectRatio(false)
                                        .start(this);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Log.d(TAG + ":UPLOAD", "CASE 0.98");

                        }
                    }
                    break;

                case 20215:
                    if (resultCode == Activity.RESULT_OK) {
                        CropImage.activity(CropImage.getPickImageResultUri(this, data))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setMinCropResultSize(400, 225)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setAutoZoomEnabled(false)
                                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                                .setFixAspectRatio(false)
                                .start(this);
                    }
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);


                    if (resultCode == RESULT_OK) {
                        Uri resultUri = result.getUri();

                        Log.d(TAG, "image!!!" + resultUri);

                        try {
                            chequeFileUrl = CommonHelper.getPath(this, resultUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (chequeFileUrl == null || chequeFileUrl.equals("")) {
                            chequeFileUrl = CommonHelper.getAbsoluteFilePath(this, resultUri);
                        }
                        Log.d(TAG, chequeFileUrl);
                        File fileData = new File(chequeFileUrl);
                        // The certificate step gets the cropped path and is expected to report it
                        // back through setCertificate.
                        obituaryCertificateFrag.updatePhoto(fileData.toString());

                    }
                    break;

            }
        }


        // Runs whatever photoFlag holds. The picker returns a JSON string under "location_data",
        // which is re-serialised and kept for funeralStep before being passed to the funeral step
        // for display.
        if (requestCode == LOCATION_REQUEST) {
            Log.d(TAG, "onActivityResult: loc");
            if (resultCode == Activity.RESULT_OK) {
                String locationData = data.getStringExtra("location_data");
                try {
                    // Invalid JSON is only logged, leaving the previous locationData and the
                    // fragment as they were.
                    JSONObject jsonObject = new JSONObject(locationData);
                    Log.d(TAG, "onActivityResult: location " + jsonObject.toString());
                    this.locationData = jsonObject.toString();
                    obituaryFuneralStep.setLocation(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Extra photos flow: crops have a free aspect ratio, and each finished crop is added to
        // the photos step through setPhoto.
        if (photoFlag == 4 && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                    try {
                        CropImage.activity(CropImage.getPickImageResultUri(this, data))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setMinCropResultSize(400, 225)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setAutoZoomEnabled(false)
                                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                                .setFixAspectRatio(false)

                                .start(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


                case 20214:

                    if (resultCode != Activity.RESULT_OK) {
                        Log.d(TAG + ":UPLOAD", "CASE 0.97");

                    } else {
                        if (resultCode == Activity.RESULT_OK) {
                            try {
                                Log.d(TAG, "onActivityResult: mImgeURI : " + mUploadImagePath);
                                File imgFile = new File(mUploadImagePath);
                                Log.d(TAG, "onActivityResult: size :" + imgFile.length());

                                CropImage.activity(Uri.parse("file://" + imgFile.getAbsolutePath()))
                                        .setGuidelines(CropImageView.Guidelines.ON)
                                        .setMinCropResultSize(400, 225)
                                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                                        .setAutoZoomEnabled(false)
                                        .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                                        .setFixAspectRatio(false)
                                        .start(this);

                                // Returns right after starting the cropper, so nothing below runs
                                // for this camera result.
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Log.d(TAG + ":UPLOAD", "CASE 0.98");

                        }
                    }
                    break;

                case 20215:
                    if (resultCode == Activity.RESULT_OK) {
                        CropImage.activity(CropImage.getPickImageResultUri(this, data))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setMinCropResultSize(400, 225)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setAutoZoomEnabled(false)
                                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                                .setFixAspectRatio(false)
                                .start(this);
                    }
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);


                    if (resultCode == RESULT_OK) {
                        Uri resultUri = result.getUri();

                        Log.d(TAG, "image!!!" + resultUri);

                        try {
                            chequeFileUrl = CommonHelper.getPath(this, resultUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (chequeFileUrl == null || chequeFileUrl.equals("")) {
                            chequeFileUrl = CommonHelper.getAbsoluteFilePath(this, resultUri);
                        }
                        Log.d(TAG, chequeFileUrl);
                        File fileData = new File(chequeFileUrl);
                        // The photos step receives one cropped path at a time and is expected to
                        // send the full list back through setMultiplePhotos.
                        obituaryPhotosFrag.setPhoto(fileData.toString());

                    }
                    break;

            }
        }



    }

    /**
     * Stores the camera output path that the 20214 result reads. It has to be called before the
     * camera returns, or the crop starts from a stale or null path.
     */
    @Override
    public void setImageUri(String mImageUri) {
        this.mUploadImagePath = mImageUri;
    }

    /**
     * Builds the create request from the Obituary and any upload records and posts it. On success
     * the activity closes; on failure the form stays open.
     */
    public void addData() {
        // Resets the batch flag so that a later upload starts in single-file mode.
        multipleFiles = 0;
        Log.d(TAG, "callToEmployeeAdd: uploadFile" + uploadFiles.toString());


        JSONObject params = new JSONObject();
        try {
            if (obituary.getMemberId() > 0) {
                params.put("memberId", obituary.getMemberId());
            }
            params.put("deceasedName", obituary.getNameOfDeacesed());
            // An age of 0 is taken to mean not entered, so deceasedAge is left out of the request.
            if (obituary.getAge() != 0) {
                params.put("deceasedAge", obituary.getAge());
            }
            params.put("place", obituary.getPlace());
            params.put("immediateFamilyMembers", obituary.getFamilyMember());
            params.put("dateOfPassingAway", obituary.getDateOfPassing());
            params.put("funeralYoutubeLink", obituary.getFuneralYoutubeLink());
            params.put("funeralTime", obituary.getFuneralTime());
            params.put("funeralDate", obituary.getFuneralDate());
            params.put("funeralAddress", obituary.getFuneralAddress());
            params.put("content", obituary.getContent());
            params.put("dateOfBirth", obituary.getDateOfBirth());
            params.put("locationData", obituary.getLocationData());
            params.put("funeralType", obituary.getFuneralType());
            params.put("lat", obituary.getLat());
            params.put("lon",obituary.getLng());


            // Each record list is sent as a JSON array string, and only when it is non-empty, so a
            // submit without images carries neither field.
            if (uploadFiles.size() > 0) {

                params.put("attachmentStr", gson.toJson(uploadFiles));
            }
            if (uploadSingleFiles.size() > 0) {

                params.put("filesStr", gson.toJson(uploadSingleFiles));
            }
            Log.d(TAG, "Data::1" + gson.toJson(uploadFiles));
            Log.d(TAG, "Data::1" + gson.toJson(uploadSingleFiles));
            Log.d(TAG, "Data::2" + gson.toJson(obituary));


            // When formSubmit returns null, no dialog is shown and no request is sent.
            Call call = dbHelper.formSubmit(this, "member/obituary/create", params, "POST");


            if (call != null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));

                builder.content("Adding...");
                builder.progress(true, 0);
                builder.cancelable(false);
                builder.progressIndeterminateStyle(true);
                // A non-cancelable progress dialog blocks the form until one of the callbacks
                // dismisses it.
                final MaterialDialog addLocationDialog = builder.show();
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, final IOException iox) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addLocationDialog.dismiss();
                                Toast.makeText(ObituaryAdd.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // Reads the whole body into a string before parsing it, then closes the
                        // body.
                        String resStr = response.body().string();
                        response.body().close();
                        Log.d(TAG + "FILE", resStr);
                        try {
                            JSONObject jsonObj = new JSONObject(resStr);
                            // Only a status exactly equal to "success" counts. It is used as a
                            // regex here, but it holds no special characters. Any other status
                            // shows the server's "errors" text.
                            if (jsonObj.getString("status").matches("success")) {
                                JSONObject jData = jsonObj.getJSONObject("data");
                                Log.d(TAG, gson.toJson(jData));
                               ObituaryAdd.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        try {
                                            // Closing the activity ends the flow. The caller
                                            // receives no result data.
                                            finish();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                ObituaryAdd.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            addLocationDialog.dismiss();
                                            CommonHelper.showError(ObituaryAdd.this, jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                        } catch (Exception e) {
                            ObituaryAdd.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        addLocationDialog.dismiss();

                                        CommonHelper.showError(ObituaryAdd.this, "Something went wrong! Please restart the app and try again.");
                                    } catch (Exception e) {
                                        e.printStackTrace();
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

    /**
     * Uploads imgUrlList one file at a time. The first file starts on a background thread, and
     * each later one starts from the handler when the previous one reports back. The argument is
     * only logged, so callers must set imgUrlList first.
     */
    public void uploadSequential(final List<String> imageUrl) {
        Log.d(TAG,"uploadSequential: imageUrl"+imageUrl.size());
        currentUploadingPosition = 0;
        ObituaryAdd.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                final NetworkConnectivity networkConnectivity = new NetworkConnectivity(ObituaryAdd.this);

                // Without a network connection it returns quietly: no dialog, no upload and no
                // addData.
                if (networkConnectivity.isNetworkAvailable()) {


                    LayoutInflater layoutInflater = getLayoutInflater();

                    // A single progress view is shared by every file in the batch. uploadFileToS3
                    // resets its bar and labels at the start of each file.
                    final View fileUploadProgressView = layoutInflater.inflate(R.layout.file_upload_progress_layout, null);
                    final TextView filesIndicator = (TextView) fileUploadProgressView.findViewById(R.id.uploads_header);
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(ObituaryAdd.this, R.style.AppTheme));
                    builder.customView(fileUploadProgressView, true);
                    builder.cancelable(false);
                    final MaterialDialog uploadingFileDialog = builder.build();
                    uploadingFileDialog.show();

                    if (imgUrlList.size() > 0) {
                        // The handler runs on the main looper. That lets it update the dialog
                        // directly and start the next upload from the main thread.
                        uploadHandler = new Handler(Looper.getMainLooper()) {
                            public void handleMessage(Message msg) {

                                // Every message counts as one finished file before its code is
                                // read, so the counter also serves as the index of the next file.
                                // With three files, index 0 is started directly, the first 200
                                // moves the counter to 1 and uploads index 1, and the third 200
                                // brings it to 3, which equals the size and ends the batch. A
                                // failure, on the last file too, takes the failure branch below.
                                currentUploadingPosition++;
                                Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                                // Success on the last file ends the batch. Any other message
                                // either uploads the next file or handles a failure in the switch
                                // below.
                                if (msg.what == 200 && imgUrlList.size() == currentUploadingPosition) {

                                    Log.d(TAG, "handleMessage: imgUrls::" + imgUrlList.size() + " " + currentUploadingPosition);

                                    // A fresh list is set up so the code below can rebuild the
                                    // next batch without touching the paths that just finished.
                                    imgUrlList = new ArrayList<>();



                                    ObituaryAdd.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadingFileDialog.dismiss();
                                            try {

                                                // Puts the extra-photo device paths already uploaded
                                                // into the new list. The branches below then either
                                                // replace them or leave them unused, because addData
                                                // does not read imgUrlList.
                                                if (uploadFiles != null && uploadFiles.size() > 0) {
                                                    for (int i = 0; i < uploadFiles.size(); i++) {

                                                        final String filePath = uploadFiles.get(i).get("fileStoragePath").getAsString();

                                                        imgUrlList.add(filePath);
                                                    }
                                                }
                                                // The flag is worked out again from what is left.
                                                // Example: after a photo and certificate batch with
                                                // two extra photos waiting, it becomes 1, those two
                                                // are uploaded as a second batch into uploadFiles,
                                                // and when that batch ends the list is empty, so
                                                // addData runs.
                                                multipleFiles = 0;
                                                if (multiplePhotosList.size() > 0 && multipleFiles == 0){
                                                    multipleFiles = 1;
                                                }
                                                if (multipleFiles == 1) {
                                                    Log.d(TAG, "run: 00");
                                                    if(multiplePhotosList.size()>0){
                                                        imgUrlList.clear();
                                                        imgUrlList.addAll(multiplePhotosList);
                                                        multiplePhotosList.clear();
                                                        if (imgUrlList.size() >0) {
                                                            Log.d(TAG, "run:called: "+imgUrlList.size());
                                                            // A recursive call starts a new dialog, handler and
                                                            // counter for the second batch. This handler's own
                                                            // dialog has already been dismissed above.
                                                            uploadSequential(imgUrlList);

                                                        } else {
                                                            multipleFiles = 0;
                                                            addData();
                                                        }
                                                    }else{
                                                        multipleFiles = 0;
                                                        addData();
                                                    }

                                                }else{
                                                    multipleFiles = 0;
                                                    Log.d(TAG, "run: 111");
                                                    addData();
                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();

                                            }
                                        }
                                    });
                                } else {


                                    switch (msg.what) {
                                        case 200:
                                            try {

                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The counter already points at the next file, so +1
                                                        // gives its number for display. Example: after the
                                                        // first of three files it reads "Uploading 2 out of
                                                        // 3".
                                                        filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrlList.size() + " file(s)...");

                                                    }
                                                });

                                                // get throws IndexOutOfBoundsException if the list
                                                // changed under the counter; that is caught and
                                                // logged, and the upload stalls with the dialog
                                                // still open.
                                                if (imgUrlList.get(currentUploadingPosition) != null) {
                                                    Log.d(TAG, "handleMessage: 200::");
                                                    File currentImageFile = new File(imgUrlList.get(currentUploadingPosition));

                                                    uploadFileToS3(currentImageFile.getAbsolutePath(), uploadHandler, uploadingFileDialog, currentImageFile.getName(), fileUploadProgressView, imgUrlList.get(currentUploadingPosition));

                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        // A failure clears the list and closes the dialog without
                                        // calling addData, so nothing is submitted for this
                                        // attempt. The attempt is dropped whole: further photos
                                        // go back to their list and the records are cleared, so
                                        // the next Done uploads and sends each file once.
                                        case 400:
                                        case 401:
                                            Log.d(TAG, "handleMessage: 400::");

                                            if (multipleFiles == 1) multiplePhotosList.addAll(imgUrlList);
                                            multipleFiles = 0;
                                            uploadFiles.clear();
                                            uploadSingleFiles.clear();
                                            imgUrlList.clear();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    uploadingFileDialog.dismiss();
                                                }
                                            });


                                            break;
                                    }
                                }
                            }
                        };



                        // The first upload starts off the main thread. Any exception while
                        // starting it shows an error popup and closes the dialog, and no handler
                        // message is sent.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG + ":MULTI", "STEP 3");
                                try {
                                    Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                                    File currentImageFile = new File(imgUrlList.get(currentUploadingPosition));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrlList.size() + " file(s)...");

                                        }
                                    });

                                    uploadFileToS3(currentImageFile.getAbsolutePath(), uploadHandler, uploadingFileDialog, currentImageFile.getName(), fileUploadProgressView, imgUrlList.get(currentUploadingPosition));

                                } catch (Exception e) {
                                    Log.d(TAG + ":MULTI", "STEP E 1");
                                    Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                                    e.printStackTrace();
                                    ObituaryAdd.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonHelper.showErrorPopup(ObituaryAdd.this, "Something went wrong! Please try again");
                                            uploadingFileDialog.dismiss();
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
     * Uploads one file to S3 under a member-scoped key and records a JSON entry when it completes.
     * It reports to newHandler with 200 on success and 401 on failure.
     */
    public void uploadFileToS3(final String photoUrl, final Handler newHandler, final MaterialDialog dialog, final String name, View fileprogressView, final String imgDeviceName) {
        final String filesWithPath = "obituary/" + sharedPreferences.getInt("MID", 0) + "/" + name;


        final TextView uploadsIndicator = (TextView) fileprogressView.findViewById(R.id.uploads_indicator);
        final TextView progressValue = (TextView) fileprogressView.findViewById(R.id.progress_values);

        final ProgressBar progressBar = (ProgressBar) fileprogressView.findViewById(R.id.progress_bar);

        final TextView processPercent = (TextView) fileprogressView.findViewById(R.id.process_percent);
        // Resets the shared progress view for this file on the UI thread, because this method is
        // also called from the background task.
        ObituaryAdd.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(0);
                processPercent.setText("");
                progressValue.setText("Initializing upload...");
                uploadsIndicator.setText("Uploading " + name);
            }
        });

        ClientConfiguration clientConfiguration = new ClientConfiguration();

        // Timeouts are in milliseconds, and failed requests are retried up to three times.
        clientConfiguration.setMaxErrorRetry(3);

        clientConfiguration.setConnectionTimeout(501000);
        clientConfiguration.setSocketTimeout(501000);

        clientConfiguration.setProtocol(Protocol.HTTPS);

        Log.d(TAG + "S3UP", filesWithPath);
        Log.d(TAG + "S3UP", bucketName);

        // A new client and a new TransferUtility are built for every file. The region is set
        // through the constructor and then set again.
        AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName("us-east-1")), clientConfiguration);
        Region usEast_1 = Region.getRegion(Regions.fromName("us-east-1"));
        s3Client.setRegion(usEast_1);

        // Enable Accelerate Endpoint.
        S3ClientOptions.Builder  options = S3ClientOptions.builder();
        // Transfer Acceleration is turned on before CommonHelper.useS3Endpoint gets the client, so
        // that helper's settings are applied last.
        options.setAccelerateModeEnabled(true);
        s3Client.setS3ClientOptions(options.build());
        CommonHelper.useS3Endpoint(this, s3Client);


        final TransferUtility transferUtility = new TransferUtility(s3Client, getApplicationContext());
        // TransferUtility.upload returns straight away. The listener below reports the result.
        final TransferObserver observer = transferUtility.upload(
                bucketName,     /* The bucket to upload to */
                filesWithPath,    /* The key for the uploaded object */
                new File(photoUrl)        /* The file where the data to upload exists */
        );

        final TransferNetworkLossHandler networkLossHandler = TransferNetworkLossHandler.getInstance(ObituaryAdd.this);

        observer.setTransferListener(new TransferListener() {


            @Override
            public void onStateChanged(int id, TransferState state) {

                Message msg;
                // A completed upload is recorded with the S3 key, file name, extension, size in
                // bytes and the original device path. addData sends these records.
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject newUploadFile = new JsonObject();
                    File completed = new File(photoUrl);
                    newUploadFile.addProperty("path", filesWithPath);
                    newUploadFile.addProperty("name", completed.getName());
                    newUploadFile.addProperty("extension", CommonHelper.getExtensionFromName(name));
                    newUploadFile.addProperty("size", completed.length());
                    newUploadFile.addProperty("fileStoragePath", imgDeviceName);
                    Log.d(TAG, "onStateChanged: "+imgDeviceName);
                    // Compares the device path with the url map values, so only the main photo and
                    // certificate get "key" set to "photo" or "deathCertificate". Extra photos
                    // normally get no key.
                    for (Map.Entry<String, String> map : url.entrySet()) {
                        Log.d(TAG, "onStateChanged:in: "+map.getValue());
                        if(imgDeviceName.equals(map.getValue())){
                            newUploadFile.addProperty("key",map.getKey());
                        }

                    }
                    Log.d(TAG, "onStateChanged: "+newUploadFile);
                    // multipleFiles decides which list receives the record. It has to stay
                    // unchanged between starting a batch and the completion of its last file.
                    if(multipleFiles==1){
                        uploadFiles.add(newUploadFile);
                    }else{
                        uploadSingleFiles.add(newUploadFile);
                    }

                    Log.d(TAG, "onStateChanged: UPLOADFILE :" + gson.toJson(uploadFiles));
                    msg = newHandler.obtainMessage();
                    msg.what = 200;
                    msg.sendToTarget();
                } else if (state.equals(TransferState.FAILED)) {
                    msg = newHandler.obtainMessage();
                    msg.what = 401;
                    msg.sendToTarget();
                }
            }
            @Override
            public void onError(int id, Exception ex) {
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", ex.getMessage());
                ex.printStackTrace();
                Message msg = newHandler.obtainMessage();
                msg.what = 401;
                msg.sendToTarget();
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);

                // Float division gives the percentage. Example: 512000 of 2048000 bytes gives
                // 25.0, so the bar shows 25 and the label shows "25.0%", because the rounded value
                // is still a float.
                final float percent = (float) bytesCurrent / (float) bytesTotal * 100;
                // Only logged: long division gives 0 until bytesCurrent reaches bytesTotal.
                Log.d(TAG + "S3UP", "DIVISION => " + (float) (bytesCurrent / bytesTotal));
                Log.d(TAG + "S3UP", "onProgressChanged => " + percent);

                final float roundedPercent = Math.round(percent);

                progressValue.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) roundedPercent);
                processPercent.setText(roundedPercent + "%");
            }
        });
    }

    @Override
    public void setSubTitle(String subtitle) {
        toolbar.setSubtitle(subtitle);
    }

    /**
     * Replaces the list of extra photos with the photos step's current selection, copying one path
     * at a time.
     */
    @Override
    public void setMultiplePhotos(ArrayList<String> photosList) {
        try{
            multiplePhotosList.clear();
            for (int i = 0; i < photosList.size(); i++) {
                multiplePhotosList.add(photosList.get(i));
                Log.d(TAG, "setMultiplePhotos: "+multiplePhotosList.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag argument is ignored. Opening the multi-photo flow always selects photoFlag 4.
     */
    @Override
    public void selectMultiple(int flag) {
        photoFlag = 4;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void openImage(ObituaryPhoto photo) {

    }

    /**
     * Passes the adapter's remove request on to the photos step, which is expected to report the
     * new state back.
     */
    @Override
    public void removeImage(String path, int position) {
        obituaryPhotosFrag.removeImage(path,position);
    }

    /**
     * Removes the given photos' paths from multiplePhotosList. It works on a copy so the lists
     * being looped over are not changed while looping.
     */
    @Override
    public void removeImages(ArrayList<ObituaryPhoto> photos) {
        List<String> tempList = new ArrayList<>(multiplePhotosList);
        for (int i = 0; i < photos.size(); i++) {
            for (int j = 0; j < multiplePhotosList.size(); j++) {
                // List.remove(Object) drops only the first equal entry, but the inner loop reaches
                // every duplicate. Example: [a, b, a] with photo a removes both entries and leaves
                // [b].
                if(photos.get(i).getPath().equals(multiplePhotosList.get(j))){
                    Log.d(TAG, "removeImages: ");
                    tempList.remove(multiplePhotosList.get(j));
                }
            }
            Log.d(TAG, "removeImages: "+photos.get(i).getId());
        }
        multiplePhotosList.clear();
        multiplePhotosList.addAll(tempList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The toolbar's home arrow acts like the system back button. super still runs afterwards
        // for every item.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
