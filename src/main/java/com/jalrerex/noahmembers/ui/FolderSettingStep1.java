/*
 * Implements the photo step of a material-stepper flow for a folder icon. The step can only
 * advance once picUrl is non-empty. picUrl is set either by setImage with an existing icon's
 * fullPath when editing, or by updatePhoto after the host passes back a captured or picked image
 * URI. The host activity must implement OnCallback. It receives the capture file path from
 * uploadPhoto, the local image path when the user moves on, and the step subtitle.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.FolderSettings;
import com.google.gson.Gson;

import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.io.File;
import java.io.IOException;

@SuppressLint("ValidFragment")
public class FolderSettingStep1 extends AbstractStep {


    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    /**
     * Request code for the combined camera and storage permission request.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    private static final String TAG = FolderSettingStep1.class.getSimpleName();
    private Button uploadButton;
    Gson gson = new Gson();
    String allOptions;
    /**
     * Local file path of a newly chosen image. It stays empty when editing without choosing a new
     * one, so nextIf then hands an empty string to the host.
     */
    private String imgUrlLocal = "";
    private String currentPhotoPath = "";
    FolderSettings folderSettings;
    private ImageView photo;
    /**
     * A non-empty value is what makes validate and error treat the step as complete; it may be a
     * remote URL or a local path.
     */
    String picUrl = "";
    OnCallback callback;

    @SuppressLint("ValidFragment")
    public FolderSettingStep1(FolderSettings folderSettings) {
        this.folderSettings = folderSettings;
    }


    /**
     * Implemented by the host activity and looked up from the context in onCreateView.
     */
    public interface OnCallback {
        public void setImageUri(String uri);

        public void setImage(String uri);

        public void setSubTitle(String uri);


    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Requests camera and storage permissions through CheckPermission. If both are granted, it
     * creates an image file under "NOAHDRIVE_ICONS", starts the capture with it, and reports the
     * absolute path through setImageUri. If they are not granted and isDNDOn reports true, on
     * Android M or later it offers a dialog that opens the app's settings page.
     */
    private void uploadPhoto() {

        String[] PERMISSIONS_PHOTO = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission checkPermission = new CheckPermission(getContext(), MULTIPLE_PERMISSIONS_PHOTO);
        checkPermission.multiProcess(PERMISSIONS_PHOTO);

        if (checkPermission.hasPermissions(getContext(), PERMISSIONS_PHOTO)) {
            try {
                File f = CommonHelper.createImageFile(getContext(), "NOAHDRIVE_ICONS");
                CommonHelper.uploadPhoto(getContext(), f);
                currentPhotoPath = f.getAbsolutePath();
                Log.d(TAG, "uploadPhoto: FILE  Expense : " + currentPhotoPath);
                // The host keeps this path; the image itself reaches the step later through
                // updatePhoto.
                callback.setImageUri(currentPhotoPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (checkPermission.isDNDOn()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonHelper.openAppSettingsPage(getContext());
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener)
                        .setNegativeButton("Cancel", null).create().show();
            }

        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public String error() {
        // The stepper shows this text while no image is set; an empty string means no error.
        return picUrl.equals("") ? "Please add an image" : "";
    }

    @Override
    public String name() {
        return "Upload Photo";
    }

    @Override
    public boolean nextIf() {

        // Before advancing, the host receives imgUrlLocal, which is empty when the image came only
        // from setImage.
        if (validate()) {
            callback.setImage(imgUrlLocal);
            return true;
        } else {
            return false;
        }
    }


    private boolean validate() {
        if (picUrl.equals(""))
            return false;

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.folder_setting_step1, container, false);
        uploadButton = (Button) view.findViewById(R.id.upload_button);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        photo = view.findViewById(R.id.imageView);

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadPhoto();
            }
        });

        // The callback comes from the hosting context. A host that does not implement OnCallback
        // makes onCreateView throw a RuntimeException.
        if (getContext() instanceof OnCallback) {
            callback = (OnCallback) getContext();
        } else {
            throw new RuntimeException(getContext().toString() + " must implement OnFragmentInteractionListener");
        }

        // In edit mode the existing icon is previewed, which also marks the step as valid.
        if (folderSettings !=null) {
            setImage(folderSettings.getFullPath());
        }


        return view;
    }


    @Override
    public void onPrevious() {
        super.onPrevious();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        try {
            callback.setSubTitle("Folder Icon");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A non-empty url becomes picUrl and is loaded into the preview. An empty url loads a fixed
     * placeholder image and leaves picUrl unchanged, so the step stays invalid. A null url throws
     * inside the try and is only printed.
     */
    public void setImage(String url) {
        try {
            Log.d(TAG, "setImage: ");
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.daily_prayers).apply(RequestOptions.fitCenterTransform()).error(R.drawable.daily_prayers);

            if (!url.equals("")) {
                picUrl = url;
                Glide.with(getContext()).setDefaultRequestOptions(requestOptions).load(url).into(photo);
            } else {
                Glide.with(getContext()).setDefaultRequestOptions(requestOptions).load("https://assets.example/assets/dailyPrayers.jpg").into(photo);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resolves the URI to a file path with CommonHelper.getPath and stores it in both fields. If
     * that file does not exist, the placeholder image is shown and imgUrlLocal is reset to "", but
     * picUrl keeps the path. The step then still passes validate, and nextIf hands "" to the host.
     */
    public void updatePhoto(String uri) {
        Uri photoUri = Uri.parse(uri);
        imgUrlLocal = CommonHelper.getPath(getContext(), photoUri);
        picUrl = imgUrlLocal;

        File imgFile = new File(imgUrlLocal);

        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.daily_prayers).apply(RequestOptions.fitCenterTransform()).error(R.drawable.daily_prayers);
        if (imgFile.exists()) {
            Log.d(TAG, "YO MAN!!!");
            Glide.with(getContext()).setDefaultRequestOptions(requestOptions).load(imgFile).into(photo);
        } else {
            Glide.with(getContext()).setDefaultRequestOptions(requestOptions).load("https://assets.example/assets/dailyPrayers.jpg").into(photo);
            imgUrlLocal = "";
        }

    }

}
