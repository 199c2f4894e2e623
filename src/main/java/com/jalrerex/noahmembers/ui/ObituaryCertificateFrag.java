/*
 * Runs one stepper step that captures or picks a certificate photo for an obituary and hands its
 * path to the host. The host activity must implement OnCallback; onCreateView binds it, so the
 * other methods that call the callback need the view to exist first. Tapping the image container
 * checks camera and storage permissions and prepares a capture file, and a granted permission
 * request opens the image picker. The host is expected to pass the chosen path to updatePhoto,
 * which compresses it and previews it. nextIf then sends that path as {"image": path} through
 * setCertificate.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.models.Obituary;
import com.google.gson.Gson;

import com.github.fcannizzaro.materialstepper.AbstractStep;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ObituaryCertificateFrag extends AbstractStep {


    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = ObituaryCertificateFrag.class.getSimpleName();
    private LinearLayout imageContainer;
    private TextView selectedImage;
    private ImageView dailyImage;
    OnCallback callback;
    Obituary obituary;
    /**
     * Path sent on nextIf: "" until updatePhoto runs, then the compressed file, the original file
     * or "" again when the chosen file is missing.
     */
    private String imgUrlLocal = "";
    /**
     * Path shown or last chosen; validate reads it and nextIf and onPrevious overwrite it with
     * imgUrlLocal.
     */
    private String picUrl = "";
    private String currentPhotoPath;
    private String chequeFileUrl;
    SharedPreferences sharedPreferences;
    /**
     * Request code passed to CheckPermission and matched again in onRequestPermissionsResult
     * before the picker is opened.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;

    // The system rebuilds a restored step with this one; setImage reads the obituary.
    public ObituaryCertificateFrag() {
        this(new Obituary());
    }

    @SuppressLint("ValidFragment")
    public ObituaryCertificateFrag(Obituary obituary) {
        this.obituary = obituary;
    }

    /**
     * Uses the window token of the activity's focused view; with no focused view nothing is
     * hidden.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initView(View view) {
        imageContainer = view.findViewById(R.id.image_container);
        selectedImage = view.findViewById(R.id.selected_image);
        dailyImage = view.findViewById(R.id.daily_image);
    }


    private void uploadPhoto() {

        String[] multipulInput = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // The request code given here is the one onRequestPermissionsResult compares before
        // opening the picker.
        CheckPermission permission = new CheckPermission(getContext(), MULTIPLE_PERMISSIONS_PHOTO);
        permission.multiProcess(multipulInput);

        if (permission.hasPermissions(getContext(), multipulInput)) {
            // imageUploadFlag(2) is reported before the capture file is made and again after
            // setImageUri; if createImageFile or uploadPhoto throws IOException, only this first
            // call happens and currentPhotoPath keeps its old value.
            callback.imageUploadFlag(2);
            File photoFile = null;
            try {
                photoFile = CommonHelper.createImageFile(getContext(), "OBITUARY");
                CommonHelper.uploadPhoto(getContext(), photoFile);
                currentPhotoPath = photoFile.getAbsolutePath();
                Log.d(TAG, "uploadPhoto: FILE : " + currentPhotoPath);
                callback.setImageUri(currentPhotoPath);
                callback.imageUploadFlag(2);
            } catch (IOException e) {
                e.printStackTrace();
            }


        } else {
            // When the check fails, the settings dialog appears only if isDNDOn returns true on
            // API 23 or later; otherwise the tap does nothing visible.
            if (permission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CommonHelper.openAppSettingsPage(getContext());
                        return;
                    }
                };

                AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setMessage(getString(R.string.grantAccessCameraAndStorage))
                        .setPositiveButton("Go to Settings", listener)
                        .setNegativeButton("Cancel", null)
                        .create();
                dialog.show();
            }
        }
    }

    private boolean validate() {
        // True only when picUrl has a character other than whitespace, so "  " fails and "/x.jpg"
        // passes.
        return !(picUrl.trim().equals("") || picUrl.equals(""));
    }

    @Override
    public String error() {
        return "";
    }

    @Override
    public String name() {
        return null;
    }

    @Override
    public boolean nextIf() {
        // Always returns true, so the stepper advances even with no photo; in that case the host
        // receives {"image": ""}.
        JSONObject jsonObject = new JSONObject();
        try {
            picUrl = imgUrlLocal;
            jsonObject.put("image", imgUrlLocal);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.setCertificate(jsonObject);
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obituary_certificate_frag_layout, container, false);
        initView(view);
        // The host is checked on every view creation; a host without OnCallback stops the fragment
        // with a RuntimeException.
        if (getContext() instanceof OnCallback) {
            callback = (OnCallback) getContext();
        } else {
            throw new RuntimeException(getContext().toString()
                    + " must implement OnFragmentInteractionListener");
        }
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadPhoto();
            }
        });
        // Runs after initView so dailyImage exists and any certificate URL already on the obituary
        // is drawn.
        setImage(obituary);
        return view;
    }

    @Override
    public void onNext() {
        super.onNext();
    }

    @Override
    public void onPrevious() {
        JSONObject jsonObject = new JSONObject();
        try {
            picUrl = imgUrlLocal;
            jsonObject.put("image", imgUrlLocal);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: ANdroid " + requestCode);
        Gson gson = new Gson();
        if (requestCode == MULTIPLE_PERMISSIONS_PHOTO) {
            Log.d(TAG, "onRequestPermissionsResult");
            Log.d(TAG, gson.toJson(permissions));
            Log.d(TAG, gson.toJson(grantResults));
            // Opens the picker for this request code only when every permission was granted. The
            // cast needs the fragment to be attached to an Activity.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) granted = false;
            }
            if (granted) CropImage.startPickImageActivity((Activity) getContext());
        }
    }


    @Override
    public void onResume() {
        hideKeyboard(getActivity());
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStepVisible() {
        hideKeyboard(getActivity());
        super.onStepVisible();
        // A second hide uses the fragment's own root view token, which does not depend on a
        // focused view; it is skipped when the view is not yet created.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getView() != null) imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        // The catch also absorbs a null callback when the step is shown before onCreateView has
        // bound it.
        try {
            callback.setSubTitle("Upload Certificate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The fragment calls setSubTitle when the step becomes visible, imageUploadFlag and
     * setImageUri while preparing a capture, and setCertificate from nextIf.
     */
    public interface OnCallback {
        void setSubTitle(String s);

        void setCertificate(JSONObject jsonObject);

        void imageUploadFlag(int i);

        void setImageUri(String i);
    }

    /**
     * Before onCreateView, dailyImage is null, so only the obituary is stored and picUrl is left
     * alone; onCreateView calls this again to draw it.
     */
    public void setImage(Obituary doas) {
        obituary = doas;
        Log.d(TAG, "setImage:c: " + obituary.getDateCertificateUrl());
        if (dailyImage != null) {
            // A null certificate URL becomes "", and nothing is loaded for an empty URL.
            picUrl = obituary.getDateCertificateUrl() != null ? obituary.getDateCertificateUrl() : "";
            if (!picUrl.equals("")) {
            } else if (obituary.getDateCertificateUrl() != null && !obituary.getDateCertificateUrl().equals(""))
                picUrl = obituary.getDateCertificateUrl();
            RequestOptions requestOptions = new RequestOptions();
            // daily_prayers is shown while loading and again if the load fails, scaled with
            // fitCenter.
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.fitCenterTransform());
            requestOptions.error(R.drawable.daily_prayers);


            if (!picUrl.equals(""))
                Glide.with(getContext()).setDefaultRequestOptions(requestOptions).load(picUrl).into(dailyImage);
        }
        Log.d(TAG, "setImage:c: " + picUrl);
    }


    /**
     * imgUrlLocal ends as the compressed file path, or "" when the chosen file is missing. picUrl
     * keeps the uncompressed path.
     */
    public void updatePhoto(String currentPhotoPath) {
        Uri file = Uri.parse(currentPhotoPath);
        // getPath may return null, and then the raw string is kept; "/sdcard/a.jpg" parses as a
        // Uri without a scheme and toString gives the same path back.
        imgUrlLocal = CommonHelper.getPath(getContext(), file);
        if (imgUrlLocal == null) imgUrlLocal = file.toString();
        Log.d(TAG, "updatePhoto: " + imgUrlLocal);
        File file1 = new File(imgUrlLocal);
        picUrl = imgUrlLocal;
        Log.d(TAG, "updatePhoto: " + picUrl);
        try {
            Compressor imageCompressor = new Compressor(getContext());
            // Output is JPEG at quality 75, capped at 1000 pixels wide and high, and written into
            // the app folder; imgUrlLocal then points at that copy.
            imageCompressor.setMaxWidth(1000);
            imageCompressor.setMaxHeight(1000);
            imageCompressor.setQuality(75);
            imageCompressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
            imageCompressor.setDestinationDirectoryPath(CommonHelper.getAppFolder());
            File file2 = imageCompressor.compressToFile(file1);
            imgUrlLocal = file2.getAbsolutePath();
            Log.d(TAG, "Compressed File size => " + file2.length());
            Log.d(TAG, "Compressed File Path => " + imgUrlLocal);

            // The preview loads the original file1, not the compressed copy; a missing original
            // clears imgUrlLocal even though compression returned a file.
            if (file1.exists()) {
                Log.d(TAG, "YO MAN!!!");
                Glide.with(getContext()).load(file1).into(dailyImage);
            } else {
                Log.d(TAG, "FILE NOT EXISTS");
                imgUrlLocal = "";
            }
        } catch (Exception e) {
            // When compression fails but the original exists, imgUrlLocal keeps the original path,
            // so that path is what nextIf sends.
            if (file1.exists()) {
                Log.d(TAG, "YO MAN!!!");
                Glide.with(getContext()).load(file1).into(dailyImage);
            } else {
                Log.d(TAG, "FILE NOT EXISTS");
                imgUrlLocal = "";
            }
            e.printStackTrace();
        }
    }

}
