/*
 * Lets the user pick a photo from the device gallery, frame it in a square cropper above a
 * four-column thumbnail grid, and return the crop as a JPEG path. Setup runs once storage and
 * camera permissions are held: initViews wires the views and the image loader, then init queries
 * MediaStore and setupGridView shows the newest image. Taps on the grid come back through
 * updateImage, which calls setImage to decode, orient and downscale the file while saving and
 * restoring each image's framing in matrixMap. The rotate and resize buttons change the shown
 * bitmap and its framing, and the done button calls cropImage, which writes the result to the
 * cache directory and finishes the activity.
 */
package com.jalrerex.noahmembers.libs.ImagePicker.UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.Adapters.GridImageAdapter;
import com.jalrerex.noahmembers.libs.ImagePicker.Utils.BitmapUtils;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.BitmapResult;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropInfo;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropMatrix;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropResult;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropState;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropperCallback;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropperView;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.ScaledCropper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Serves as the grid adapter's callback, so the adapter's taps arrive through updateImage and
 * decide what the cropper shows.
 */
public class SelectorActivity extends AppCompatActivity implements GridImageAdapter.OnCallBack {
    private static final String TAG = SelectorActivity.class.getSimpleName();
    private static final int NUM_GRID_COLUMNS = 4;
    private static int defaultImage = R.drawable.gfs_image_placeholder;

    private RecyclerView gridView;
    GridImageAdapter adapter;
    private CropperView galleryImage;
    private ProgressBar mProgressBar;

    /**
     * Raw full-resolution decode of the current file, before EXIF rotation and downscaling; only
     * the original-image crop path reads it.
     */
    private Bitmap originalBitmap;

    /**
     * Bitmap actually shown in the cropper: EXIF-rotated, scaled so its longer side is 1280 px,
     * and turned again by each tap of the rotate button.
     */
    private Bitmap mBitmap;

    private String mAppend = "file:/";

    private RelativeLayout cropperContainer;

    ImageView gfsClose;

    ImageView gfsRotate;

    ImageView gfsResize;

    TextView filesInfo;

    LinearLayout gfsDoneContainer;

    /**
     * True when the resize button last applied fitToCenter, false at start or after cropToCenter;
     * snapImage reads it to toggle or to reapply the current mode.
     */
    private boolean isSnappedToCenter = false;

    /**
     * Quarter turns made with the rotate button since the current image was loaded; setImage
     * resets it, and prepareCropForOriginalImage uses it to map the crop back onto originalBitmap.
     */
    private int rotationCount = 0;
    /**
     * Crop framing per image keyed by file path, so going back to an image restores its pan and
     * zoom.
     */
    private HashMap<String, CropMatrix> matrixMap = new HashMap<>();

    /**
     * setImage uses the previous value as the key when saving the outgoing image's framing.
     */
    private String currentFilePath = null;

    private boolean enableMultiselect = false;

    GridLayoutManager glm;
    private int maxSelections = 10;

    /**
     * While true, taps add or remove grid positions in urls instead of simply replacing the shown
     * image.
     */
    boolean multiSelectActivated = false;
    /**
     * Position last reported to the adapter as current, passed back so the adapter can clear the
     * old highlight.
     */
    int oldSelected = 0;
    private String mSelectedImage;
    String currentSelectedSrc = "";
    /**
     * Grid position to file path for each multi-selected image; cropImage produces a result only
     * while this map is empty.
     */
    HashMap<Integer, String> urls = new HashMap<>();
    /**
     * Filled from the ACTION_ATTACH_DATA JSON extra in onCreate; a parse error is caught and
     * leaves the empty list in place.
     */
    ArrayList<String> returnValue = new ArrayList<>();
    /**
     * Screen width in pixels, set in initViews; the cropper is laid out as a width-by-width
     * square.
     */
    int width = 0;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, and the catch keeps
        // that from stopping creation.
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
        enableMultiselect = getIntent().getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        try {
            if (getIntent().hasExtra(Intent.ACTION_ATTACH_DATA)) {
                String result = getIntent().getStringExtra(Intent.ACTION_ATTACH_DATA);
                returnValue = gson.fromJson(result, ArrayList.class);
                Log.d(TAG+":RETURN", gson.toJson(returnValue));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout is set before the permission check so that initViews finds its views whether
        // it runs here or after the grant.
        setContentView(R.layout.activity_selector);
        // Views are wired and the gallery queried only when all three permissions are held;
        // otherwise onRequestPermissionsResult resumes setup. initViews must run before init
        // because setupGridView uses the grid and cropper that it looks up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 10000);
        } else {
            initViews();
            init();
        }
    }

    public void onImageCropClicked() {
        Log.d(TAG, "onImageCropClicked 1");
        cropImage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the real permission state rather than grantResults or requestCode, and denying
        // any one of the three closes the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    this.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                initViews();
                init();
            }else{
                finish();
            }
        }
    }

    private void init() {
        setupGridView(getImagesPath());
    }

    private void initViews(){
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        glm = new GridLayoutManager(this,NUM_GRID_COLUMNS);
        cropperContainer = findViewById(R.id.cropper_container);
        galleryImage = findViewById(R.id.gallery_image_view);
        galleryImage.setDebug(true);
        // One params object is shared by container and cropper, making both full-width squares,
        // e.g. 1080x1080 on a 1080-pixel-wide screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        cropperContainer.setLayoutParams(params);
        galleryImage.setLayoutParams(params);
        gfsDoneContainer = (LinearLayout) findViewById(R.id.gfs_done_container);
        gridView = (RecyclerView) findViewById(R.id.grid_view);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        gfsClose = (ImageView) findViewById(R.id.gfs_close);
        gfsRotate = (ImageView) findViewById(R.id.gfs_rotate);
        gfsResize = (ImageView) findViewById(R.id.gfs_resize);
        filesInfo = (TextView) findViewById(R.id.files_info);
        gridView.setLayoutManager(glm);

        gfsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        gfsRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateImage();
            }
        });

        gfsResize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 makes the resize button alternate between fit and crop framing.
                snapImage(0);
            }
        });

        gfsDoneContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageCropClicked();
            }
        });

        mProgressBar.setVisibility(View.GONE);
        // The placeholder shows while loading, for empty URIs and on failure; images are cached in
        // memory and on disk and downsampled by powers of two.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImage)
                .showImageForEmptyUri(defaultImage)
                .showImageOnFail(defaultImage)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .memoryCache(new WeakMemoryCache())
                .diskCacheSize(100 * 1024 * 1024).build();

        // Initializes the library's process-wide singleton loader with these defaults and a 100 MB
        // disk cache.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
    }

    /**
     * Works only in single-image mode, when urls is empty; with multi-selections pending it just
     * logs and the activity stays open. The crop is saved as a quality-90 JPEG named crop_ plus
     * the current millisecond time in the cache directory and returned as the intent's data. A
     * gesture in progress, a null bitmap or a write error each finish with RESULT_CANCELED.
     */
    private void cropImage(){
        if(urls.size() == 0) {
            Log.d(TAG, "cropImage 1");
            galleryImage.setMakeSquare(false);
            BitmapResult croppedBitmap = galleryImage.getCroppedBitmap();
            CropMatrix cropMatrix = galleryImage.getCropMatrix();
            Log.d(TAG, "Scale => " + cropMatrix.scale + " || xTrans => " + cropMatrix.xTrans + " || yTrans => " + cropMatrix.yTrans);
            if (croppedBitmap.getState() == CropState.FAILURE_GESTURE_IN_PROCESS) {
                Log.d(TAG, "onImageCropClicked 1");
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            Bitmap bitmap = croppedBitmap.getBitmap();
            if (bitmap != null) {
                Log.d(TAG, "currentFilePath => " + currentFilePath);
                String nameNewFile = String.valueOf(new Date().getTime());
                File file = new File(getCacheDir() + "/crop_" + nameNewFile + ".jpg");
                Log.d(TAG, "new file => " + file.getAbsolutePath());
                // file and src_file name the same path, so any file already there is removed
                // before the write.
                if (file.exists()) {
                    file.delete();
                }

                File src_file = new File(getCacheDir() + "/crop_" + nameNewFile + ".jpg");
                Log.d(TAG, "crop1 bitmap: " + bitmap.getWidth() + ", " + bitmap.getHeight());

                try {
                    BitmapUtils.writeBitmapToFile(bitmap, src_file, 90);
                    Intent intent = new Intent();
                    // The data is a bare absolute path parsed as a Uri with no scheme, so a caller
                    // reads it back with getPath.
                    intent.setData(Uri.parse(src_file.getAbsolutePath()));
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
        }else{
            Log.d(TAG,String.valueOf(urls));
        }
    }

    /**
     * Crops the shown bitmap asynchronously into crop_test.jpg on external storage, then crops the
     * full-resolution original separately. A gesture in progress only shows a toast, and the
     * original crop still runs.
     */
    private void cropImageAsync() {
        Log.d(TAG, "cropImageAsync 1");
        CropState result = galleryImage.getCroppedBitmapAsync(new CropperCallback() {
            @Override
            public void onCropped(Bitmap bitmap) {
                Log.d(TAG, "cropImageAsync onCropped 1");
                if (bitmap != null) {
                    Log.d(TAG, "cropImageAsync onCropped 2");

                    try {
                        BitmapUtils.writeBitmapToFile(bitmap, new File(Environment.getExternalStorageDirectory() + "/crop_test.jpg"), 90);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onOutOfMemoryError() {

            }
        });
        if (result == CropState.FAILURE_GESTURE_IN_PROCESS) {
            Toast.makeText(this, "unable to crop. Gesture in progress", Toast.LENGTH_SHORT).show();
        }

        cropOriginalImageAsync();
    }


    /**
     * Writes the crop of originalBitmap to crop_test_info_orig.jpg on external storage; does
     * nothing if no image is loaded or the cropper has no crop info yet.
     */
    private void cropOriginalImageAsync() {
        Log.d(TAG, "cropOriginalImageAsync 1");
        if (originalBitmap != null) {
            ScaledCropper cropper = prepareCropForOriginalImage();
            if (cropper == null) return;
            cropper.crop(new CropperCallback() {
                @Override
                public void onCropped(Bitmap bitmap) {
                    if (bitmap != null) {
                        try {
                            BitmapUtils.writeBitmapToFile(bitmap, new File(Environment.getExternalStorageDirectory() + "/crop_test_info_orig.jpg"), 90);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

    }


    private ScaledCropper prepareCropForOriginalImage() {
        CropResult cropResult = galleryImage.getCropInfo();
        if (cropResult.getCropInfo() == null) return null;
        // Displayed-to-original pixel scale: the original's width divided by the displayed side it
        // matches, which swaps after an odd number of quarter turns. A 4000x3000 original shown at
        // 1280x960 gives 4000/1280 = 3.125, and after one turn the display is 960x1280, so its
        // height gives the same 3.125.
        float scale = rotationCount % 2 == 0 ?
                (float) originalBitmap.getWidth() / mBitmap.getWidth() :
                (float) originalBitmap.getWidth() / mBitmap.getHeight();
        // The crop rectangle is turned back by rotationCount quarter turns, using the shown
        // bitmap's current size, so that it lines up with the unrotated original.
        CropInfo info = cropResult.getCropInfo().rotate90XTimes(mBitmap.getWidth(), mBitmap.getHeight(), rotationCount);

        return new ScaledCropper(info, originalBitmap, scale);
    }

    /**
     * Each tap turns the shown bitmap 90 degrees and counts the turn. snapImage(1) then reapplies
     * the current fit or crop mode to the new shape without toggling it.
     */
    private void rotateImage() {
        if (mBitmap == null) {
            Log.d(TAG, "bitmap is not loaded yet");
            return;
        }
        mBitmap = BitmapUtils.rotateBitmap(mBitmap, 90);
        galleryImage.setImageBitmap(mBitmap);
        rotationCount++;

        snapImage(1);
    }

    private void setupGridView(final ArrayList<JsonObject> imgURLs) {
        final int gridWidth = getResources().getDisplayMetrics().widthPixels / NUM_GRID_COLUMNS;
        adapter = new GridImageAdapter(SelectorActivity.this, R.layout.gfs_layout_grid_imageview, mAppend, imgURLs, enableMultiselect, maxSelections);
        gridView.setAdapter(adapter);
        try {
            // With an empty gallery the adapter gets an empty list and the cropper stays blank;
            // otherwise the first entry, the newest image, is shown.
            if (imgURLs.size() > 0) {
                setImage(0, imgURLs.get(0).get("url").getAsString(), galleryImage, mAppend);
                mSelectedImage = imgURLs.get(0).get("url").getAsString();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e(TAG, "setupGridView: ArrayIndexOutOfBoundsException: " + e.getMessage());
        }
    }

    /**
     * Type 0 alternates, fitting on the first call, cropping on the next, and so on. Any other
     * type reapplies the mode last applied: fit when isSnappedToCenter is true, crop when it is
     * false.
     */
    private void snapImage(int type) {
        if (type == 0) {
            if (isSnappedToCenter) {
                Log.d(TAG, "snapImage rotate 1");
                galleryImage.cropToCenter();
            } else {
                Log.d(TAG, "snapImage rotate 2");
                galleryImage.fitToCenter();
            }

            isSnappedToCenter = !isSnappedToCenter;
        } else {
            Log.d(TAG, "snapImage rotate and keep old");
            if (isSnappedToCenter) {
                Log.d(TAG, "snapImage rotate and keep old 1");

                galleryImage.fitToCenter();
            } else {
                Log.d(TAG, "snapImage rotate and keep old 2");

                galleryImage.cropToCenter();
            }
        }
    }

    /**
     * Saves the outgoing image's crop matrix under its path, then decodes the new file, applies
     * its EXIF rotation, scales it so the longer side is 1280 px and restores any saved framing.
     * If decoding fails it returns early with currentFilePath already updated and mBitmap null.
     */
    private void setImage(int position, String imgURL, CropperView mImageView, final String append) {
        if(multiSelectActivated) {
            mImageView.setMinimumWidth(width);
            mImageView.setMinimumHeight(width);
        }
        // Framing is stored only when a bitmap was loaded, so a failed decode does not record a
        // matrix under that path.
        if (currentFilePath != null && mBitmap != null) {
            matrixMap.put(currentFilePath, mImageView.getCropMatrix());
        }
        currentFilePath = imgURL;
        rotationCount = 0;

        Log.d(TAG, "load image: " + imgURL);

        // originalBitmap keeps the raw decode, while mBitmap is replaced below by rotated and
        // scaled copies.
        originalBitmap = mBitmap = BitmapFactory.decodeFile(imgURL);
        if (mBitmap == null) {
            Log.d(TAG, "unable to decode image: " + imgURL);
            return;
        }
        Log.d(TAG, "bitmap: " + mBitmap.getWidth() + " " + mBitmap.getHeight());
        // Longer side divided by 1280: 4000x3000 gives 3.125 and ends as 1280x960, while 640x480
        // gives 0.5 and is enlarged to 1280x960.
        float scaled = Math.max(mBitmap.getWidth(), mBitmap.getHeight()) / 1280f;
        Log.d(TAG,"scaled: " + scaled + " - " + (1/scaled));
        mImageView.setMinimumWidth((int)((75f/100f) * scaled));
        Matrix matrix = new Matrix();

        int rotationRequired = 0;

        try {
            ExifInterface exifInterface = new ExifInterface(Uri.parse(imgURL).getPath());
            // Only the four plain rotation tags map to degrees; mirrored, transposed or undefined
            // orientations leave the rotation at 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Log.d(TAG, "ROTATION => " + orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    rotationRequired = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationRequired = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationRequired = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationRequired = 270;
                    break;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Log.d(TAG,"MAXZOOM 1280f => 1280.0");
        // Max zoom is twice the view width over 1280, e.g. a 1080 px view gives 1.6875.
        if(galleryImage.getWidth() != 0) {
            Log.d(TAG, "MAXZOOM 1 => " + ((mImageView.getWidth() * 2))/1280f);
            Log.d(TAG, "GET MINZOOM 1 => " + mImageView.getMinZoom());
            mImageView.setMaxZoom(((mImageView.getWidth() * 2))/1280f);
        }else{
            // The view has no size yet, so the zoom limit is set once it is laid out
            mImageView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        public boolean onPreDraw() {
                            // The listener removes itself so that the limit is set only once, on
                            // the first draw after layout, and returning true lets that draw go
                            // ahead.
                            mImageView.getViewTreeObserver().removeOnPreDrawListener(this);

                            mImageView.setMaxZoom(((mImageView.getWidth() * 2))/1280f);
                            Log.d(TAG, "MAXZOOM 2 => " + ((mImageView.getWidth() * 2))/1280f);
                            Log.d(TAG, "GET MINZOOM 2 => " + mImageView.getMinZoom());

                            return true;
                        }
                    });
        }

        // Rotating first keeps the factor valid, since a turn keeps the longer side: a 4000x3000
        // photo tagged 90 degrees becomes 3000x4000 and then 960x1280.
        mBitmap = BitmapUtils.rotateBitmap(mBitmap, rotationRequired);

        int dstWidth = (int)(mBitmap.getWidth()/scaled);
        int dstHeight = (int)(mBitmap.getHeight()/scaled);

        int srcWidth = mBitmap.getWidth();
        int srcHeight = mBitmap.getHeight();
        if(srcWidth != dstWidth || srcHeight != dstHeight)
            matrix.setScale(dstWidth/(float)srcWidth, dstHeight/(float)srcHeight);

        mBitmap = Bitmap.createScaledBitmap(mBitmap, (int)(mBitmap.getWidth()/scaled), (int)(mBitmap.getHeight()/scaled), true);

        mImageView.setImageBitmap(mBitmap);

        final CropMatrix cropMatrix = matrixMap.get(imgURL);

        if (cropMatrix != null) {
            // Saved framing is posted to this thread's looper and applied 30 ms later, after this
            // method has returned, rather than straight after setImageBitmap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mImageView.setCropMatrix(cropMatrix, true);
                }
            }, 30);
        }
    }

    /**
     * Lists each image path in external MediaStore, newest first by DATE_ADDED, as JSON objects
     * with url, isSelected 0 and isCurrent 0 for the adapter; an empty gallery gives an empty
     * list.
     */
    public ArrayList<JsonObject> getImagesPath() {
        ArrayList<JsonObject> imagesList = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
        Cursor cursor = getContentResolver().query(uri, projection, null,
                null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        // The index is discarded; the call only makes the method throw IllegalArgumentException
        // when the bucket name column is missing.
        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            String path = cursor.getString(columnIndex);
            JsonObject data = new JsonObject();
            data.addProperty("url",path);
            data.addProperty("isSelected",0);
            data.addProperty("isCurrent",0);
            imagesList.add(data);
        }
        cursor.close();
        return imagesList;
    }

    /**
     * Has the adapter move its current highlight from the recorded position to the new one, then
     * records the new one; a null adapter makes it a no-op.
     */
    private void updatedSelected(int position,GridImageAdapter adapter) {
            if(adapter!=null){
                adapter.setCurrentSelected(this.oldSelected,position);
                this.oldSelected = position;
            }
    }

    @Override
    public void updateImage(int position, String s, int total) {
        if(multiSelectActivated) {
            Log.d(TAG,"HERE => STEP 1 => " + String.valueOf(position));
            if(urls.size() > 0){
                Log.d(TAG,"HERE => STEP 2");
                // Deselects only when the position is selected and its path equals the image shown
                // now; otherwise the tap counts as a selection.
                if(urls.containsKey(position) && this.currentSelectedSrc.equals(s)){
                    Log.d(TAG,"BEFORE => " + urls.size());
                    urls.remove(position);
                    Log.d(TAG,"AFTER => " + urls.size());
                    try{
                        // Throws when no selection is left after the removal
                        urls.entrySet().iterator().next().getKey();
                        this.currentSelectedSrc = s;
                        setImage(position, s, galleryImage, mAppend);
                    }catch (Exception e){
                        e.printStackTrace();
                        // Reached when the removal emptied the map, so the tapped image is still
                        // loaded into the cropper.
                        if(urls.size() == 0){
                            this.currentSelectedSrc = s;
                            setImage(position, s, galleryImage, mAppend);
                        }
                    }
                }else{
                    this.currentSelectedSrc = s;
                    urls.put(position,s);
                    setImage(position, s, galleryImage, mAppend);
                }
            }else{
                this.currentSelectedSrc = s;
                urls.put(position, s);
                setImage(position, s, galleryImage, mAppend);
            }
            // Once the last selection is gone, multi-select ends and the adapter is given an empty
            // list of selected positions.
            if(urls.size()==0){
                multiSelectActivated = false;
                ArrayList<Integer> indexes = new ArrayList<>();
                adapter.setSelectedPositions(indexes);
            }
        }else{
            this.currentSelectedSrc = s;
            setImage(position, s, galleryImage, mAppend);
            mSelectedImage = s;
        }
    }
}
