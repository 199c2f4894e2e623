/*
 * One step of a material stepper form that collects a photo for an obituary and hands the chosen
 * image path to the hosting activity. On view creation it binds the host as OnCallback and shows
 * any photo URL already on the Obituary. Tapping the container runs the permission check and
 * image-file setup in uploadPhoto, and updatePhoto later takes a picked image URI and compresses
 * it. The fields picUrl and imgUrlLocal carry state between these calls: picUrl decides whether
 * the step may advance, and imgUrlLocal is what nextIf sends to the host.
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

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ObituaryPhotoFrag extends AbstractStep {
    private static final String TAG = ObituaryPhotoFrag.class.getSimpleName();
    /**
     * Set in onCreateView from the fragment's context and null before that, so onStepVisible wraps
     * its use in a catch-all.
     */
    OnCallback callback;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";

    private LinearLayout imageContainer;
    private TextView selectedImage;
    private ImageView dailyImage;
    /**
     * picUrl holds either the obituary's stored URL or a picked file path and is what validate and
     * error test; imgUrlLocal is set only by updatePhoto. Both start as empty strings, so the
     * equality checks never meet null.
     */
    private String imgUrlLocal = "", picUrl = "";
    private String chequeFileUrl;
    Obituary obituary;
    /**
     * Absolute path of the file made in uploadPhoto, which is also passed to the host through
     * setImageUri.
     */
    private String currentPhotoPath;


    /**
     * Passed to CheckPermission and matched again in onRequestPermissionsResult to pick out this
     * step's permission request.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;

    // The system rebuilds a restored step with this one; setImage reads the obituary.
    public ObituaryPhotoFrag() {
        this(new Obituary());
    }

    @SuppressLint("ValidFragment")
    public ObituaryPhotoFrag(Obituary obituary) {
        this.obituary = obituary;
    }

    /**
     * Hides the keyboard through the token of whichever view has focus, so it does nothing when no
     * view is focused; a null activity throws.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Must run before setImage, because setImage skips all loading while dailyImage is still null.
     */
    private void initView(View view) {
        imageContainer = (LinearLayout) view.findViewById(R.id.image_container);
        selectedImage = (TextView) view.findViewById(R.id.selected_image);
        dailyImage = (ImageView) view.findViewById(R.id.daily_image);

    }

    /**
     * Asks for camera and storage together. Only when both are already held does it create an
     * image file tagged "OBITUARY", hand it to CommonHelper and report the path to the host.
     * Otherwise the grant outcome comes back later in onRequestPermissionsResult.
     */
    private void uploadPhoto() {

        String[] permissionsUpload = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission checkPermissionProcess = new CheckPermission(getContext(), MULTIPLE_PERMISSIONS_PHOTO);
        checkPermissionProcess.multiProcess(permissionsUpload);
        if (checkPermissionProcess.hasPermissions(getContext(), permissionsUpload)) {
            callback.imageUploadFlag(1);
            try {
                File photoFile = CommonHelper.createImageFile(getContext(), "OBITUARY");
                CommonHelper.uploadPhoto(getContext(), photoFile);
                currentPhotoPath = photoFile.getAbsolutePath();
                Log.d(TAG, "uploadPhoto: FILE : " + currentPhotoPath);
                callback.setImageUri(currentPhotoPath);
                callback.imageUploadFlag(1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The settings dialog needs API 23 or later and a true isDNDOn; when either fails,
            // nothing is shown beyond the request made by multiProcess.
            if (checkPermissionProcess.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonHelper.openAppSettingsPage(getContext());
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(getString(R.string.grantAccessCameraAndStorage))
                        .setPositiveButton("Go to Settings", dialogClickListener)
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
            }
        }
    }

    @Override
    public String error() {
        // An empty return means no error. Otherwise it returns the alert text, for example when
        // picUrl is "  ", which trims to "".
        return picUrl.trim().equals("") || picUrl.equals("") ? getString(R.string.alert_select_photo) : "";
    }


    @Override
    public String name() {
        return null;
    }


    /**
     * True only when picUrl has at least one non-whitespace character.
     */
    private boolean validate() {
        Log.d(TAG, "validate: " + picUrl);
        return !picUrl.trim().equals("") && !picUrl.equals("");
    }

    @Override
    public boolean nextIf() {
        Log.d(TAG, "nextIf: " + picUrl);
        if (validate()) {
            JSONObject jsonObject = new JSONObject();
            try {
                picUrl = imgUrlLocal;
                jsonObject.put("image", imgUrlLocal);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.setImage(jsonObject);
            return true;
        } else
            return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.obituary_photo_frag_layout, container, false);
        initView(v);
        // The callback comes from the context, which is the hosting activity, not a parent
        // fragment; any other host fails fast here.
        if (getContext() instanceof OnCallback) {
            callback = (OnCallback) getContext();
        } else {
            throw new RuntimeException(getContext().toString()
                    + " must implement OnFragmentInteractionListener");
        }

        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPhoto();
            }
        });

        // Runs after initView, so an existing obituary photo URL is loaded into dailyImage as soon
        // as the view exists.
        setImage(obituary);
        return v;
    }

    @Override
    public void onPrevious() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Going back copies a picked imgUrlLocal into picUrl, so a photo known only from the
            // obituary URL keeps picUrl set.
            if (!imgUrlLocal.equals("")) picUrl = imgUrlLocal;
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
            // The picker opens only when every permission was granted;
            // the host context must be an Activity.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) granted = false;
            }
            // The picker's result goes to the activity, not to this fragment.
            if (granted) CropImage.startPickImageActivity((Activity) getContext());
        }
    }


    @Override
    public void onResume() {
        hideKeyboard(getActivity());
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, getContext().MODE_PRIVATE);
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
        InputMethodManager inv = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getView() != null) inv.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        try {
            callback.setSubTitle("Deceased Photo");
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * The obituary is always stored, even before the view exists; picUrl and the preview change
     * only once dailyImage is bound. A null photo URL becomes "", and an empty URL starts no Glide
     * request. The same drawable serves as placeholder and error image.
     */
    public void setImage(Obituary obituary) {
        this.obituary = obituary;
        Log.d(TAG, "setImage: " + obituary.getPhotoUrl());
        if (dailyImage != null) {
            picUrl = obituary.getPhotoUrl() != null ? obituary.getPhotoUrl() : "";
            if (picUrl.equals("") && obituary.getPhotoUrl() != null && !obituary.getPhotoUrl().equals("")) {
                picUrl = obituary.getPhotoUrl();
            }
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.fitCenterTransform());
            requestOptions.error(R.drawable.daily_prayers);
            if (!picUrl.equals("")) {
                Glide.with(getContext())
                        .setDefaultRequestOptions(requestOptions)
                        .load(picUrl)
                        .into(dailyImage);
            }

        }
        Log.d(TAG, "setImage: img::" + picUrl);

    }

    /**
     * The URI is resolved to a file path, then the file is re-encoded as JPEG at quality 75,
     * within 1000 by 1000 bounds, in the app folder. On success, imgUrlLocal and picUrl both point
     * at the compressed file.
     */
    public void updatePhoto(String s) {
        Uri uri = Uri.parse(s);
        imgUrlLocal = CommonHelper.getPath(getContext(), uri);
        if (imgUrlLocal == null) imgUrlLocal = uri.toString();
        // The File is built from the resolved path, falling back to the raw URI string when no
        // path is found.
        File file = new File(imgUrlLocal);
        // picUrl is set from that path before compressing; it is cleared again if compression
        // throws and the file is missing.
        picUrl = imgUrlLocal;
        Log.d(TAG, "updatePhoto: " + picUrl);
        try {
            // Downscale and re-encode the picked image as JPEG into the app folder
            id.zelory.compressor.Compressor compressedImage = new id.zelory.compressor.Compressor(getContext());
            compressedImage.setMaxWidth(1000);
            compressedImage.setMaxHeight(1000);
            compressedImage.setQuality(75);
            compressedImage.setCompressFormat(Bitmap.CompressFormat.JPEG);
            compressedImage.setDestinationDirectoryPath(CommonHelper.getAppFolder());
            File compressedImageFile = compressedImage.compressToFile(file);
            imgUrlLocal = compressedImageFile.getAbsolutePath();
            picUrl = imgUrlLocal;
            Log.d(TAG, "Compressed File size => " + compressedImageFile.length());
            Log.d(TAG, "Compressed File Path => " + imgUrlLocal);
            // The preview loads the original picked file, not the compressed copy. If that
            // original is gone, only imgUrlLocal is cleared and picUrl keeps the compressed path.
            if (file.exists()) {
                Log.d(TAG, "YO MAN!!!");
                Glide.with(getContext()).load(file).into(dailyImage);
            } else {
                Log.d(TAG, "FILE NOT EXISTS");
                imgUrlLocal = "";
            }
        } catch (Exception e) {
            if (file.exists()) {
                Log.d(TAG, "YO MAN!!!");
                Glide.with(getContext()).load(file).into(dailyImage);
            } else {
                Log.d(TAG, "FILE NOT EXISTS");
                imgUrlLocal = "";
                picUrl = "";
            }
            e.printStackTrace();
        }
    }


    /**
     * Must be implemented by the hosting activity. setImage receives {"image": path} from nextIf,
     * setImageUri receives the created file path, and imageUploadFlag is only ever called with 1
     * here.
     */
    public interface OnCallback {
        void imageUploadFlag(int value);
        void setImage(JSONObject dailyPrayer);
        void setImageUri(String uri);
        void setSubTitle(String value);
    }


}
