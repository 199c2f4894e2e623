/*
 * Runs one crop of the image at the intent's source uri. onCreate copies the options bundle into
 * the CropImageView and decodes the image scaled down. The Crop menu item calls crop, which saves
 * the window's pixels, and finishWith puts the outcome into the result intent and closes the
 * activity. The source uri and the minimum size are kept in fields because crop and finishWith
 * still need them after onCreate.
 */
package com.jalrerex.noahmembers.libs.Cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrerex.noahmembers.databinding.CropImageActivityBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the image it is given with the builder's settings. Crop writes the cropped part as a JPEG
 * into the cache and returns RESULT_OK with its file uri; a failure returns 204 with the error;
 * back returns RESULT_CANCELED.
 */
public class CropImageActivity extends AppCompatActivity {
    /**
     * Item ids for the menu built in onCreateOptionsMenu; onOptionsItemSelected tells the two
     * buttons apart by them.
     */
    private static final int MENU_ROTATE = 1;
    private static final int MENU_CROP = 2;
    /** Images are decoded no larger than this on either side. */
    private static final int MAX_SIDE = 2048;

    /**
     * Bound once in onCreate; every later call (rotate, crop) goes through it.
     */
    private CropImageView cropImageView;
    /**
     * Kept so that finishWith can report the original image in both the success and the error
     * result.
     */
    private Uri source;
    /**
     * Minimum output size in image pixels, read from the options; crop enlarges anything smaller
     * up to it.
     */
    private int minWidth;
    private int minHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CropImageActivityBinding binding = CropImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cropImageView = binding.cropImageView;

        source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Bundle options = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        // A caller may send no options bundle; an empty one makes every key below fall back to its
        // default.
        if (options == null) options = new Bundle();
        minWidth = options.getInt("minWidth", 40);
        minHeight = options.getInt("minHeight", 40);
        // valueOf throws IllegalArgumentException for a name that matches no constant, so the
        // option strings must be exact enum names.
        cropImageView.setGuidelines(CropImageView.Guidelines.valueOf(options.getString("guidelines", "ON_TOUCH")));
        cropImageView.setCropShape(CropImageView.CropShape.valueOf(options.getString("cropShape", "RECTANGLE")));
        cropImageView.setMinCropResultSize(minWidth, minHeight);
        cropImageView.setAspectRatio(options.getInt("aspectX", 1), options.getInt("aspectY", 1));
        cropImageView.setFixedAspectRatio(options.getBoolean("fixAspectRatio", false));
        try {
            // The view has no size yet at this point, so its layoutImage returns early and the
            // window is first placed in onSizeChanged; the ratio setters above are applied by that
            // first layout.
            cropImageView.setImageBitmap(decode(source));
        } catch (IOException e) {
            // A source that cannot be read or decoded ends the activity at once with the error
            // result.
            finishWith(null, e);
        }
    }

    /**
     * Decodes in two passes: first only the dimensions, then the pixels with a sample size chosen
     * from them.
     */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated; the stream is closed before the second open.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Sample size 0 counts as 1 and is doubled until the longer side fits MAX_SIDE; for
        // example, 5000 px gives 2 (2500, still too big) and then 4 (1250). When the bounds could
        // not be read, the sides are not above the limit and the loop is skipped.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (opts.inSampleSize == 0 ? 1 : opts.inSampleSize) > MAX_SIDE) {
            opts.inSampleSize = opts.inSampleSize == 0 ? 2 : opts.inSampleSize * 2;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            // decodeStream returns null for data it cannot decode; turning that into an
            // IOException routes it to the error result in onCreate.
            if (bitmap == null) throw new IOException("Not an image: " + uri);
            return bitmap;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Rotate may fold into the overflow menu when space is short, but Crop is always on the
        // bar.
        menu.add(Menu.NONE, MENU_ROTATE, 0, "Rotate").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, MENU_CROP, 1, "Crop").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ROTATE) {
            cropImageView.rotateImage(90);
            return true;
        }
        if (item.getItemId() == MENU_CROP) {
            crop();
            return true;
        }
        // Any other item, such as home, is left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /** Saves the cropped part, enlarged to the minimum size when it is smaller. */
    void crop() {
        // The image is already at bitmap resolution, so its size can be compared with the minimum
        // directly.
        Bitmap cropped = cropImageView.getCroppedImage();
        if (cropped.getWidth() < minWidth || cropped.getHeight() < minHeight) {
            // Takes the larger of the two factors so both sides reach their minimum and the shape
            // is kept; for example, a 20x30 crop with a 40x40 minimum gives max(2, 1.33) = 2 and
            // becomes 40x60.
            float s = Math.max((float) minWidth / cropped.getWidth(), (float) minHeight / cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(cropped.getWidth() * s), Math.round(cropped.getHeight() * s), true);
        }
        // The time in milliseconds makes each crop a new cache file, so a result already handed
        // back is not overwritten.
        File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // Quality 90 of 100; the stream is closed by the try block after finishWith has run.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            finishWith(Uri.fromFile(out), null);
        } catch (IOException e) {
            finishWith(null, e);
        }
    }

    /**
     * Exactly one of uri and error is expected to be set; the error decides the result code.
     */
    private void finishWith(Uri uri, Exception error) {
        Intent data = new Intent();
        // The result extra always carries the source, so the caller can match the output to its
        // input even on failure.
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, uri, error));
        // A null error means RESULT_OK; anything else uses the cropper's own error code.
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }
}
