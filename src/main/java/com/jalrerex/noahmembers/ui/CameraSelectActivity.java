/*
 * Shows the image file named by the launching intent in a cropper view and returns the crop to the
 * caller. setImage decodes the file, turns it upright from its EXIF orientation and rescales it so
 * its longer side is 1280 pixels. Tapping done runs cropImage, which saves the crop as a JPEG in
 * the cache directory and finishes with its path, or cancels. onCreate must find the views before
 * setImage runs, because setImage drives the cropper view.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.Utils.BitmapUtils;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.BitmapResult;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropMatrix;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropState;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropperView;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class CameraSelectActivity extends AppCompatActivity {

    private static final String TAG = CameraSelectActivity.class.getSimpleName();

    private RelativeLayout cropperContainer;
    private CropperView galleryImage;
    private Button done;

    /**
     * Filled from the "filePath" intent extra, then both decoded as a file path and parsed as a
     * Uri whose path is handed to the EXIF reader.
     */
    String filePath = "";

    /**
     * mBitmap is replaced step by step by the rotated and then the scaled copy, while
     * originalBitmap keeps the bitmap first decoded from the file.
     */
    private Bitmap mBitmap, originalBitmap;
    private int rotationCount = 0;

    /**
     * Every branch ends with setResult and finish, so one tap on done always closes the screen,
     * with RESULT_OK only when a cropped bitmap was written.
     */
    private void cropImage() {

        Log.d(TAG, "cropImage 1");
        galleryImage.setMakeSquare(false);
        BitmapResult bitmapResult = galleryImage.getCroppedBitmap();

        CropMatrix cropmatrix = galleryImage.getCropMatrix();

        Log.d(TAG, "Scale => " + cropmatrix.scale + " || xTrans => " + cropmatrix.xTrans + " || yTrans => " + cropmatrix.yTrans);

        // A crop taken while the user is still dragging or pinching counts as a cancel; there is
        // no retry.
        if (bitmapResult.getState() == CropState.FAILURE_GESTURE_IN_PROCESS) {
            Log.d(TAG, "onImageCropClicked 1");
            setResult(RESULT_CANCELED);
            finish();
        } else {
            Bitmap bitmap = bitmapResult.getBitmap();
            Intent intent = new Intent();

            if (bitmap != null) {
                // The millisecond timestamp gives each crop its own name in the cache directory,
                // and any file already there under that name is deleted first.
                String currentTime = String.valueOf(new Date().getTime());
                File crop1 = new File(getCacheDir() + "/" + "crop_" + currentTime + ".jpg");
                Log.d(TAG, "new file => " + crop1.getAbsolutePath());
                if (crop1.exists()) crop1.delete();
                crop1 = new File(getCacheDir() + "/" + "crop_" + currentTime + ".jpg");

                Log.d(TAG, "crop1 bitmap: " + bitmap.getWidth() + ", " + bitmap.getHeight());

                try {
                    BitmapUtils.writeBitmapToFile(bitmap, crop1, 90);
                    // The data Uri is parsed from a bare absolute path with no scheme, so the
                    // caller gets the file path back as the Uri's path.
                    intent.setData(Uri.parse(crop1.getAbsolutePath()));
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (IOException e) {
                    setResult(RESULT_CANCELED);
                    finish();
                    e.printStackTrace();
                }
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    private void setImage() {
        rotationCount = 0;

        Log.d(TAG, "load image: " + filePath);

        mBitmap = BitmapFactory.decodeFile(filePath);
        originalBitmap = mBitmap;

        Log.d(TAG, "bitmap: " + mBitmap.getWidth() + " " + mBitmap.getHeight());

        int largeSide = Math.max(mBitmap.getWidth(), mBitmap.getHeight());
        // Ratio of the longer side to 1280: for a 4000x3000 photo scaled is 3.125, and for an
        // 800-pixel image it is 0.625, which later enlarges it.
        float scaled = largeSide / 1280f;
        Log.d(TAG, "scaled: " + scaled + " - " + (1f / scaled));

        galleryImage.setMinimumWidth((int) (scaled / 100 * 75));

        Matrix m = new Matrix();
        int rotationInDegrees = 0;
        try {
            // If the EXIF data can't be read, the IOException is only printed and
            // rotationInDegrees stays 0.
            ExifInterface exif = new ExifInterface(Uri.parse(filePath).getPath());
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Log.d(TAG, "ROTATION => " + rotation);
            // Map the EXIF orientation to degrees
            switch (rotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationInDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationInDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationInDegrees = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        float MAX_SIZE = 1280f;
        Log.d(TAG, "MAXZOOM 1280f => " + MAX_SIZE);

        // The view width is still 0 before layout, as it normally is when called from onCreate, so
        // max zoom is then set just before the first draw. A 1080-pixel-wide view gives 2 * 1080 /
        // 1280 = 1.6875.
        if (galleryImage.getWidth() != 0) {
            Log.d(TAG, "MAXZOOM 1 => " + (galleryImage.getWidth() * 2 / MAX_SIZE));
            Log.d(TAG, "GET MINZOOM 1 => " + galleryImage.getMinZoom());
            galleryImage.setMaxZoom(2 * galleryImage.getWidth() / MAX_SIZE);
        } else {
            galleryImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so max zoom is set once, and returning true lets
                    // that draw go ahead.
                    galleryImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    galleryImage.setMaxZoom(galleryImage.getWidth() * 2 / MAX_SIZE);
                    Log.d(TAG, "MAXZOOM 2 => " + (galleryImage.getWidth() * 2 / MAX_SIZE));
                    Log.d(TAG, "GET MINZOOM 2 => " + galleryImage.getMinZoom());
                    return true;
                }
            });
        }


        // Rotating by 90 or 270 degrees swaps width and height, but scaled came from the longer
        // side, so it still applies.
        mBitmap = BitmapUtils.rotateBitmap(mBitmap, rotationInDegrees);

        int VIEW_SIZE = (int) (mBitmap.getWidth() / scaled);
        int bitmapHeight = (int) (mBitmap.getHeight() / scaled);
        int bitmapWidth = mBitmap.getWidth();
        int bitmapHeight2 = mBitmap.getHeight();

        if (bitmapWidth != VIEW_SIZE || bitmapHeight2 != bitmapHeight) {
            m.setScale((float) VIEW_SIZE / bitmapWidth, (float) bitmapHeight / bitmapHeight2);
        }

        // Each side is divided by scaled, so the 4000x3000 example becomes 1280x960 before it is
        // handed to the cropper.
        mBitmap = Bitmap.createScaledBitmap(mBitmap, (int) (mBitmap.getWidth() / scaled),
                (int) (mBitmap.getHeight() / scaled), true);
        galleryImage.setImageBitmap(mBitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_select);

        cropperContainer = findViewById(R.id.cropper_container);
        galleryImage = findViewById(R.id.gallery_image_view);
        done = findViewById(R.id.done);

        // With no such extra this is null, and setImage then has no file to decode.
        filePath = getIntent().getStringExtra("filePath");
        Log.d(TAG, "onCreate: " + filePath);

        setImage();

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage();
            }
        });
    }
}
