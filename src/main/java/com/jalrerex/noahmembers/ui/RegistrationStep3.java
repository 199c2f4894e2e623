/*
 * Registration step that collects a profile photo. The upload button checks camera and storage
 * permissions through CheckPermission. When hasPermissions returns true, it starts the CropImage
 * picker on the host activity and reports flag 2. Otherwise it may show a dialog that leads to the
 * app settings page. The public updatePhoto is the only code here that sets imgUrlLocal. nextIf
 * lets the step pass only once that value is non-empty, and then hands it to the host through
 * setPhoto.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;

import com.github.fcannizzaro.materialstepper.AbstractStep;

@SuppressLint("ValidFragment")
public class RegistrationStep3 extends AbstractStep {

    private static final String TAG = RegistrationStep3.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final int MULTIPLE_PERMISSIONS = 10221;
    /**
     * Request code passed to CheckPermission for the camera and storage request; RegistrationStep4
     * uses the same value.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;

    private Button uploadButton;
    private ImageView profileImage;

    SharedPreferences sharedPreferences;
    View v;

    /**
     * Path or URI string of the chosen photo. It starts empty, and validate and error treat empty
     * as no photo yet.
     */
    String imgUrlLocal = "";

    Activity activity;
    /**
     * Host context cast in onCreateView; upload, nextIf and onStepVisible call it, so they assume
     * the view has already been created.
     */
    OnCallback callback;

    @SuppressLint("ValidFragment")
    public RegistrationStep3() {

    }

    /**
     * Both permissions are checked as one array, and the picker starts only when hasPermissions
     * returns true for the whole array after multiProcess has run.
     */
    private void uploadPhoto(){
        String [] arr= new String []{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission cp = new CheckPermission(getContext(),MULTIPLE_PERMISSIONS_PHOTO);
        cp.multiProcess(arr);
        if(cp.hasPermissions(getContext(),arr)){
            CropImage.startPickImageActivity(((Activity) getContext()));
            // Flag 2 is sent right after the picker is launched; RegistrationStep4 sends 1 from
            // its own picker, so the value differs per step.
            callback.setFlag(2);
        }
        else if(cp.isDNDOn() ){
            // Runtime permissions exist from API 23, so the settings dialog is offered only there.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                DialogInterface.OnClickListener onClickMsg = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CommonHelper.openAppSettingsPage(getContext());
                    }
                };
                new AlertDialog.Builder(getContext())
                        .setMessage(getString(R.string.grantAccessCameraAndStorage))
                        .setPositiveButton("Go to Settings", onClickMsg)
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
            }



        }

    }
    /**
     * True only for a non-empty imgUrlLocal, which in practice means updatePhoto has run with a
     * non-empty string.
     */
    private boolean validate() {
        if (!imgUrlLocal.equals(null) && !imgUrlLocal.equals("") ){
            return true;
        }

        return false;
    }

    @Override
    public String error() {
        String error = "";
        if (imgUrlLocal.equals(null) || imgUrlLocal.equals("")) {
            error = "Please upload Profile Photo";
        }
        return error;
    }

    @Override
    public String name() {
        return "Upload Photo";
    }

    @Override
    public boolean nextIf() {
        if (validate()) {
            callback.setPhoto(imgUrlLocal);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.registration_step3, container, false);

        uploadButton = (Button) rootView.findViewById(R.id.upload_button);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        profileImage = (ImageView) rootView.findViewById(R.id.imageView);
        activity = (Activity) getContext();

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPhoto();
            }
        });


        // Fails at view creation if the host can't take callbacks, so every later use of callback
        // has the right type.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString()
                    + "must implement OnFragmentInteractionListener");
        }

        callback = (OnCallback) getContext();

        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        imm.hideSoftInputFromInputMethod(rootView.getWindowToken(), 0);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onResume() {
        super.onResume();

        if(imgUrlLocal.equals("") || imgUrlLocal!=null) {

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.user_loading);
            requestOptions.apply(RequestOptions.circleCropTransform());
            requestOptions.error(R.drawable.user_loading);

            Glide.with(getContext()).setDefaultRequestOptions(requestOptions)
                    .load(imgUrlLocal).into(profileImage);
        }
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();

        try {
            callback.setSubTitle("Photo Upload");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onPrevious() {
        super.onPrevious();
    }

    /**
     * Contract the host activity must implement; onCreateView checks for it.
     */
    public interface OnCallback {

        void setPhoto(String link);
        void setFlag(int Flag);
        void setSubTitle(String subTitle);
    }



    /**
     * The input goes through Uri.parse and is stored as the URI's string form, then loaded at once
     * as a circle crop. profileImage must already exist, so this needs onCreateView to have run.
     */
    public void updatePhoto(String photo) {
        Log.d(TAG, "updatePhoto: photoIReg" + photo);
        Uri	myUri = Uri.parse(photo);
        imgUrlLocal = myUri.toString();

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.user_loading);
        requestOptions.apply(RequestOptions.circleCropTransform());
        requestOptions.error(R.drawable.user_loading);

        Glide.with(getContext()).setDefaultRequestOptions(requestOptions)
                .load(imgUrlLocal).into(profileImage);
    }
}
