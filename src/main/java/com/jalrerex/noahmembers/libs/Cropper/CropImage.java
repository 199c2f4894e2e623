/*
 * Starts the image pick and crop activities and reads their results. startPickImageActivity offers
 * gallery apps and cameras, with the camera writing to a fixed cache file, and
 * getPickImageResultUri turns the pick's result into a Uri. activity() returns an ActivityBuilder
 * that gathers crop options in a Bundle and starts CropImageActivity with the source Uri.
 * getActivityResult reads the ActivityResult back out of the returned Intent.
 */
package com.jalrerex.noahmembers.libs.Cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry points of the image cropper: pick an image (gallery or camera, result under 200), crop it
 * in CropImageActivity (result under 203, error result code 204), read the result.
 */
public final class CropImage {
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    /**
     * One fixed name, so each camera pick overwrites the previous photo.
     */
    private static final String CAPTURE_FILE = "pickImageResult.jpeg";
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this
     * authority is declared and its paths cover the cache directory.
     */
    private static final String AUTHORITY = "com.jalrerex.noahmembers.fileprovider";

    private CropImage() {
    }

    /** Where the camera of the pick chooser writes its photo. */
    private static File captureFile(Context context) {
        return new File(context.getCacheDir(), CAPTURE_FILE);
    }

    /** Opens a chooser of the gallery apps and the cameras; the pick comes back under 200. */
    public static void startPickImageActivity(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        List<Intent> cameras = new ArrayList<>();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A content Uri rather than a file Uri, so the camera app can be granted write access to
        // the app's private cache file.
        Uri output = FileProvider.getUriForFile(activity, AUTHORITY, captureFile(activity));
        for (ResolveInfo info : pm.queryIntentActivities(capture, 0)) {
            // One copy per camera app, pinned to that activity, so each appears as its own entry
            // in the chooser.
            Intent i = new Intent(capture);
            i.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            i.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // Lets the camera write to the content Uri without any broader permission.
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameras.add(i);
        }
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        Intent chooser = Intent.createChooser(gallery, "Select source");
        // Adds the cameras to the chooser's list beside the apps that answer the gallery intent.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameras.toArray(new Intent[0]));
        activity.startActivityForResult(chooser, PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    /** The picked image: the gallery's uri, or the camera's photo when the result has none. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        // The camera case is chosen when there is no result intent, no data Uri, or the action is
        // image capture; a gallery pick returns its Uri as data with no such action, so that Uri
        // is used.
        boolean camera = data == null || data.getData() == null || MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction());
        // The camera branch returns a file Uri for the cache file, not the content Uri handed to
        // the camera.
        return camera ? Uri.fromFile(captureFile(context)) : data.getData();
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result CropImageActivity returned, or null. */
    public static ActivityResult getActivityResult(Intent data) {
        // Also null when the extra is absent.
        return data == null ? null : (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
    }

    /** The crop settings, handed to CropImageActivity in a Bundle. */
    public static final class ActivityBuilder {
        private final Uri source;
        private final Bundle options = new Bundle();

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            // Enums are stored by name, which valueOf on the same enum maps back to the constant.
            options.putString("guidelines", guidelines.name());
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            options.putString("cropShape", cropShape.name());
            return this;
        }

        public ActivityBuilder setScaleType(CropImageView.ScaleType scaleType) {
            options.putString("scaleType", scaleType.name());
            return this;
        }

        public ActivityBuilder setMinCropResultSize(int minWidth, int minHeight) {
            options.putInt("minWidth", minWidth);
            options.putInt("minHeight", minHeight);
            return this;
        }

        public ActivityBuilder setAutoZoomEnabled(boolean autoZoom) {
            options.putBoolean("autoZoom", autoZoom);
            return this;
        }

        /**
         * Also sets fixAspectRatio to true; a later setFixAspectRatio(false) overwrites that key,
         * so the call order decides the final value.
         */
        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            options.putInt("aspectX", aspectX);
            options.putInt("aspectY", aspectY);
            options.putBoolean("fixAspectRatio", true);
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fix) {
            options.putBoolean("fixAspectRatio", fix);
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            // The Uri goes in as a Parcelable extra and the options as a nested Bundle.
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, options);
            return intent;
        }

        /** Opens the cropper; its result comes back under 203. */
        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** The crop result CropImageActivity returns. */
    public static final class ActivityResult extends CropImageView.CropResult {
        public ActivityResult(Uri originalUri, Uri uri, Exception error) {
            super(originalUri, uri, error);
        }

        /**
         * Used by CREATOR to rebuild a result from a Parcel.
         */
        private ActivityResult(Parcel in) {
            super(in);
        }

        /**
         * Android needs this public static CREATOR to unparcel the result, as getParcelableExtra
         * does in getActivityResult.
         */
        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
