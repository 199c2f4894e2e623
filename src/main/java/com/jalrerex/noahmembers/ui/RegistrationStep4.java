/*
 * Registration step that collects an image of an ID document. It follows the same permission path
 * as the photo step: with permissions granted it starts the CropImage picker and reports flag 1 to
 * the host, and otherwise it may show a settings dialog. Both the upload button and the
 * surrounding document container start this path. The public updateAdharPhoto is the only code
 * here that sets imgUrlLocal, and it shows the image center-cropped. nextIf passes the value to
 * the host through setAadahrPhoto and advances only when it is non-empty.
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
import android.widget.FrameLayout;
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
public class RegistrationStep4 extends AbstractStep {

    private static final String TAG = RegistrationStep4.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final int MULTIPLE_PERMISSIONS = 10221;
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;

    /**
     * Button that starts the upload; the document container forwards its taps here.
     */
    private Button uploadDocumentButton;
    FrameLayout documentContainer;
    private ImageView aadahrImage;

    SharedPreferences sharedPreferences;
    View v;

    /**
     * URI string of the chosen document image; empty means nothing has been uploaded yet, and
     * validate and error test for exactly that.
     */
    String imgUrlLocal = "";
    String photoUri = null;

    Activity activity;
    OnCallback callback;

    @SuppressLint("ValidFragment")
    public RegistrationStep4() {

    }

    /**
     * The picker starts only when hasPermissions returns true for both camera and storage after
     * multiProcess has run.
     */
    private void uploadAdharCard(){
        String [] arr= new String []{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission cp = new CheckPermission(getContext(),MULTIPLE_PERMISSIONS_PHOTO);
        cp.multiProcess(arr);
        if(cp.hasPermissions(getContext(),arr)){
            CropImage.startPickImageActivity(((Activity) getContext()));
            // Flag 1 tells the host this step launched the picker; the photo step uses 2 instead.
            callback.setFlag(1);
        }
        else if(cp.isDNDOn() ){

            // The dialog appears only from API 23, where permissions are granted at runtime and
            // can be changed in app settings.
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
     * True only after updateAdharPhoto has stored a non-empty string.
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
            error = "Please upload ID Proof";
        }
        return error;
    }

    @Override
    public String name() {
        return "Registration";
    }

    @Override
    public boolean nextIf() {
        if (validate()) {
            callback.setAadahrPhoto(imgUrlLocal);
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
        View rootView = inflater.inflate(R.layout.registration_step4, container, false);

        uploadDocumentButton = (Button) rootView.findViewById(R.id.upload_aadhar_button);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        documentContainer = rootView.findViewById(R.id.document_container);
        aadahrImage = (ImageView) rootView.findViewById(R.id.adhar_image_view);
        activity = (Activity) getContext();

        uploadDocumentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadAdharCard();
            }
        });

        // A tap anywhere on the container runs the button's own listener through performClick, so
        // both share a single permission and picker path.
        documentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDocumentButton.performClick();
            }
        });

        // Fails at view creation unless the host implements OnCallback; every later callback call
        // relies on this check.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString()
                    + "must implement OnFragmentInteractionListener");
        }

        callback = (OnCallback) getContext();

        // Empty on a fresh instance; it holds a value here only if updateAdharPhoto ran before the
        // view was created again.
        Log.d(TAG, "updatePhoto: photoIReg" + imgUrlLocal);

        InputMethodManager imm = (InputMethodManager)  getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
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
        Log.d(TAG, "onResume: registration Step4" + imgUrlLocal);
        super.onResume();

        if(imgUrlLocal.equals("") || imgUrlLocal!=null) {

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.files_and_folders);
            requestOptions.apply(RequestOptions.centerCropTransform());
            requestOptions.error(R.drawable.files_and_folders);

            Glide.with(getContext()).setDefaultRequestOptions(requestOptions)
                    .load(imgUrlLocal).into(aadahrImage);
        }
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();

        try {
            callback.setSubTitle("ID Proof Upload");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onPrevious() {
        super.onPrevious();
    }

    /**
     * Host contract, checked in onCreateView; setAadahrPhoto receives the image string when the
     * step is accepted.
     */
    public interface OnCallback {

        void setAadahrPhoto(String link);
        void setSubTitle(String subTitle);
        void setFlag(int flag);
    }

    /**
     * The input goes through Uri.parse and is kept in string form, then shown immediately.
     * aadahrImage must already be set, so this needs onCreateView to have run.
     */
    public void updateAdharPhoto(String photo) {
        Log.d(TAG, "updatePhoto: photoIReg" + photo);
        Uri	myUri = Uri.parse(photo);
        imgUrlLocal = myUri.toString();

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.files_and_folders);
        requestOptions.apply(RequestOptions.centerCropTransform());
        requestOptions.error(R.drawable.files_and_folders);

        Glide.with(getContext()).setDefaultRequestOptions(requestOptions)
                .load(imgUrlLocal).into(aadahrImage);
    }

}
