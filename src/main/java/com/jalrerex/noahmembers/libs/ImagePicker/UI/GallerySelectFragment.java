/*
 * Shows a picker screen where images from the device media store fill a grid and the chosen one is
 * shown in a square cropper, and returns the cropped results to the hosting activity. The flow
 * starts in onActivityCreated: it reads the arguments, wires the views, then lists the images and
 * shows the first or the preselected ones. Grid taps come in through updateImage, which calls
 * setImage. setImage first saves the crop matrix and cropped bitmap of the image being left into
 * maps keyed by file path, then loads the new one. Pressing done calls cropImage, which writes
 * either the current crop or every saved crop for the adapter's copy list to JPEG files in the
 * cache directory, sets the activity result and finishes.
 */
package com.jalrerex.noahmembers.libs.ImagePicker.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.Adapters.GridImageAdapter;
import com.jalrerex.noahmembers.libs.ImagePicker.Utils.BitmapUtils;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.BitmapResult;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropMatrix;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropState;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropperView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements the cropper's gesture callbacks; in the code shown they only log.
 */
public class GallerySelectFragment extends Fragment implements CropperView.GridCallback {
    private static final String TAG = "CROPPERTEST" + GallerySelectFragment.class.getSimpleName();

    private static int defaultImage = R.drawable.gfs_image_placeholder;

    // -------------------------- UI Instances -------------------------- //

    // skeletal view
    private RecyclerView gridView;
    private ProgressBar mProgressBar;
    private CropperView galleryImage;
    private RelativeLayout cropperContainer;
    ImageView gfsClose, gfsRotate, gfsResize;
    LinearLayout gfsDoneContainer;
    TextView filesInfo;

    // -------------------------- Local variables -------------------------- //
    GridImageAdapter adapter;
    private static final int NUM_GRID_COLUMNS = 4;
    /**
     * Passed to the grid adapter and to setImage as a prefix string.
     */
    private String mAppend = "file:/";

    private String mSelectedImage; // selected image source

    private Bitmap originalBitmap;
    private Bitmap mBitmap;

    private boolean enableMultiselect = false;
    private int maxSelections = 10;
    GridLayoutManager glm ;
    Gson gson = new Gson();
    int oldSelected = 0;
    // Crop Screen specific vars
    private boolean  isSnappedToCenter = false;
    /**
     * Reset to zero whenever setImage loads a new image and incremented once per 90-degree turn in
     * rotateImage.
     */
    private int rotationCount = 0;

    /**
     * Crop matrix last saved for each image, keyed by absolute file path, so an image shown again
     * gets back its earlier position and zoom.
     */
    private HashMap<String,CropMatrix> matrixMap = new HashMap<>();
    /**
     * Cropped bitmap result last saved for each image, keyed by the same paths as matrixMap; the
     * multi-image branch of cropImage reads only paths present in both maps.
     */
    private  HashMap<String, BitmapResult> bitmapMap = new HashMap<>();
    /**
     * Path of the image now in the cropper, whose state is saved before another image replaces it;
     * null before the first load and after a decode fails.
     */
    private String currentFilePath = null;
    /**
     * Screen width in pixels, set in initViews and used as the cropper height and as its minimum
     * size when multi-select is active.
     */
    int width =0;
    // -------------------------- Fragment related vars -------------------------- //


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public GallerySelectFragment() {
        // Required empty public constructor
    }

    /**
     * Set in getImagesPath when more than one path was preselected; it switches updateImage to the
     * position-tracking branch.
     */
    boolean multiSelectActivated = false;
    String currentSelectedSrc = "";
    /**
     * Grid position to image path for the images touched while multi-select is active; updateImage
     * adds and removes entries.
     */
    HashMap<Integer,String> urls = new HashMap<>();
    /**
     * Preselected path to its index in the grid list, filled by getImagesPath and read by
     * setupGridView.
     */
    HashMap<String,Integer> selectedUrls = new HashMap<>();
    /**
     * Preselected image paths parsed from the SELECTED_IMAGES argument; never null once
     * onActivityCreated has run.
     */
    ArrayList<String> returnValue = new ArrayList<>();

    /**
     * Builds the result. If the adapter's copy list has at most one entry, only the current crop
     * is written and returned as the intent data. Otherwise it writes one file per listed image
     * that has saved crop state and returns their paths as a JSON array.
     */
    private void cropImage() {

        try {
            // Saves the on-screen image's crop first so the multi-image branch also sees the
            // latest changes to it.
            if(currentFilePath!=null)
            {
                if(!currentFilePath.equals("")){
                    matrixMap.put(currentFilePath,galleryImage.getCropMatrix());
                    bitmapMap.put(currentFilePath,galleryImage.getCroppedBitmap());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        HashMap map = adapter.getCopyList();
        Log.d(TAG, "COPY LIST => "+ gson.toJson(map));
        // The copy list's values are image paths; zero or one entry takes the single-image branch.
        if(map.size() <= 1){
            Log.d(TAG, "cropImage 1");
            galleryImage.setMakeSquare(false);
            BitmapResult bitmapResult = galleryImage.getCroppedBitmap();

            CropMatrix cropMatrix = galleryImage.getCropMatrix();
            Log.d(TAG, "Scale => " + cropMatrix.scale + " || xTrans => " + cropMatrix.xTrans + " || yTrans => " + cropMatrix.yTrans );


            // A crop taken while a gesture is still running is rejected, so the method returns and
            // the activity stays open until done is pressed again.
            if (bitmapResult.getState() == CropState.FAILURE_GESTURE_IN_PROCESS) {
                // still gesturing, so no action now
                Log.d(TAG, "onImageCropClicked 1");
                return;
            }

            Bitmap cropBitmap = bitmapResult.getBitmap();
            Intent intent = new Intent();


            if (cropBitmap != null) {

                Log.d(TAG,"currentFilePath => "+currentFilePath);
                Long tsLong = new Date().getTime();
                String ts = String.valueOf(tsLong);

                // Files are named by the current time in milliseconds, for example
                // crop_1700000000000.jpg in the cache directory; the same name is built again as f
                // before writing.
                File nFile =  new File(FacebookSdk.getCacheDir() + "/crop_"+ts+".jpg");
                Log.d(TAG,"new file => "+nFile.getAbsolutePath());
                if(nFile.exists())
                {
                    nFile.delete();
                }

                File f = new File(FacebookSdk.getCacheDir() + "/crop_"+ts+".jpg");
                Log.d(TAG, "crop1 bitmap: " + cropBitmap.getWidth() + ", " + cropBitmap.getHeight());

                try {
                    BitmapUtils.writeBitmapToFile(cropBitmap, f, 90);
                    // The data is the plain absolute path parsed as a Uri, with no file scheme.
                    intent.setData(Uri.parse(f.getAbsolutePath()));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    return;
                } catch (IOException ex) {
                    getActivity().setResult(Activity.RESULT_CANCELED);
                    getActivity().finish();
                    ex.printStackTrace();
                    return;
                }

            } else {
                // With no bitmap the result is cancelled and control falls through to the finish
                // at the end.
                getActivity().setResult(Activity.RESULT_CANCELED);
            }

        }
        else {
            MaterialDialog.Builder alertDialogBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme));
            alertDialogBuilder.title("Please wait");
            alertDialogBuilder.content("Getting Images Ready");
            alertDialogBuilder.progress(true, 0);
            alertDialogBuilder.cancelable(true);
            alertDialogBuilder.autoDismiss(true);


            MaterialDialog dialog  = alertDialogBuilder.build();
            Log.d(TAG, String.valueOf(urls));
            Log.d(TAG, gson.toJson(matrixMap));
            // Walks the copy list values, which are paths; the keys are not used.
            Iterator it = map.entrySet().iterator();


            List<String> finalArray = new ArrayList<>();

            while (it.hasNext()) {
                try {
                    Map.Entry pair = (Map.Entry) it.next();
                    Log.d(TAG, pair.getValue().toString());
                    String key = pair.getValue().toString();
                    // Only images that were shown in the cropper and then left, or current at the
                    // start, have entries in both maps; other listed paths are skipped without a
                    // file.
                    if (bitmapMap.containsKey(key) && matrixMap.containsKey(key)) {
                        BitmapResult bm = bitmapMap.get(key);
                        CropMatrix cropMatrix = matrixMap.get(key);

                        Bitmap parsedBitmap = bm.getBitmap();

                        Long tsLong = new Date().getTime();
                        String ts = String.valueOf(tsLong);

                        File nFile =  new File(FacebookSdk.getCacheDir() + "/crop_"+ts+".jpg");
                        Log.d(TAG,"new file => "+nFile.getAbsolutePath());
                        if(nFile.exists())
                        {
                            nFile.delete();
                        }
                        File f = new File(FacebookSdk.getCacheDir() + "/crop_"+ts+".jpg");
                        Log.d(TAG, "crop1 bitmap: " + parsedBitmap.getWidth() + ", " + parsedBitmap.getHeight());

                        try {
                            BitmapUtils.writeBitmapToFile(parsedBitmap, f, 90);
                            Log.d(TAG,"Final FIle path => "+f.getAbsolutePath());
                            finalArray.add(f.getAbsolutePath());
                        }catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            // If no file was written, the method returns before finish, so the activity stays open
            // with no result set.
            if(finalArray.size()<=0){
                return;
            }

            dialog.dismiss();

            Log.d(TAG,"Cropped Files");
            Log.d(TAG,gson.toJson(finalArray));
            Intent intent = new Intent();
            // The caller reads the written paths from the FILES extra as a JSON string array, for
            // example ["/cache/crop_1.jpg","/cache/crop_2.jpg"].
            intent.putExtra("FILES", gson.toJson(finalArray));
            getActivity().setResult(Activity.RESULT_OK, intent);
        }


        // Reached after the single-image branch with a null bitmap or after the multi-image branch
        // has set its result.
        getActivity().finish();
    }

    /**
     * Must run after initViews, because setupGridView uses gridView and galleryImage and setImage
     * needs the cropper view.
     */
    private void init(){
        ArrayList<JsonObject> imgURLs = getImagesPath();
        setupGridView(imgURLs);
    }

    /**
     * Finds the views, sizes the cropper area and attaches the toolbar click handlers.
     */
    private void initViews() {


        // Skeletal Views
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        this.width = width;

        glm = new GridLayoutManager(getContext(), NUM_GRID_COLUMNS);

        cropperContainer = (RelativeLayout) getView().findViewById(R.id.cropper_container);
        galleryImage = (CropperView) getView().findViewById(R.id.gallery_image_view);

        // Height equals the screen width, so the cropper container and view are square; for
        // example a 1080-pixel-wide screen gives a 1080 by 1080 area.
        RelativeLayout.LayoutParams relativeParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width);
        cropperContainer.setLayoutParams(relativeParam);
        galleryImage.setLayoutParams(relativeParam);

        gfsDoneContainer = (LinearLayout) getView().findViewById(R.id.gfs_done_container);

        gridView = (RecyclerView) getView().findViewById(R.id.grid_view);
        mProgressBar = (ProgressBar) getView().findViewById(R.id.progressBar);

        // initialize top toolbar view
        gfsClose = (ImageView) getView().findViewById(R.id.gfs_close);
        gfsRotate = (ImageView) getView().findViewById(R.id.gfs_rotate);
        gfsResize = (ImageView) getView().findViewById(R.id.gfs_resize);

        filesInfo = (TextView) getView().findViewById(R.id.files_info);

        gridView.setLayoutManager(glm);

        int color = Color.parseColor("#FFFFFF");
        gfsRotate.setColorFilter(color);

        // set onclick method for top toolbar
        gfsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Despite its name, this button toggles the adapter's multi-select flag between 0 and 1,
        // hides the resize button while the flag is 1 and swaps the button background to show the
        // state.
        gfsRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int flag = adapter.getMultiselectFlag();

                if(flag == 0){
                    flag = 1;
                    gfsResize.setVisibility(View.GONE);
                    Drawable myDrawable = getContext().getDrawable(R.drawable.circle_bg_active);
                    gfsRotate.setBackgroundDrawable(myDrawable);

                }
                else if(flag == 1){
                    flag = 0;
                    gfsResize.setVisibility(View.VISIBLE);
                    Drawable myDrawable = getContext().getDrawable(R.drawable.circle_bw);
                    gfsRotate.setBackgroundDrawable(myDrawable);

                }

                adapter.setMultiselectFlag(flag);
            }
        });

        // Passes 0 to snapImage, which toggles between the crop and fit modes.
        gfsResize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snapImage(0);
            }
        });

        // The done area starts the crop and the result.
        gfsDoneContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageCropClicked();
            }
        });

        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * The two strings are stored as arguments and read back in onCreate into mParam1 and mParam2.
     */
    public static GallerySelectFragment newInstance(String param1, String param2) {
        GallerySelectFragment fragment = new GallerySelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing until setImage has decoded a bitmap.
     */
    private void rotateImage() {

        if (mBitmap == null) {
            Log.d(TAG, "bitmap is not loaded yet");
            return;
        }
        // Turns the downscaled bitmap, not originalBitmap, so repeated presses add up: four
        // presses come back to the start.
        mBitmap = BitmapUtils.rotateBitmap(mBitmap, 90);
        galleryImage.setImageBitmap(mBitmap);
        rotationCount++;
        // Reapplies the current snap mode so the turned image is framed the same way.
        snapImage(1);
    }

    /**
     * Loads imgURL into the given cropper view. It saves the outgoing image's state, decodes the
     * file, applies the EXIF rotation, scales the bitmap so its longer side is 1280 pixels, and
     * then restores any saved crop matrix for this path.
     */
    private void setImage(int position, String imgURL, CropperView mCropperView, String mAppened){

        Log.d(TAG,"setImage:::: START => "+new Date().getTime());
        try {
            // Reads state from galleryImage, the same view every caller passes in, and keys it by
            // the outgoing path before currentFilePath changes.
            if(currentFilePath!=null){
                if(!currentFilePath.equals("")) {

                    Log.d(TAG, "OLD Matrix scale => "+mCropperView.getCropMatrix().scale);
                    Log.d(TAG, "OLD Matrix xTrans => "+mCropperView.getCropMatrix().xTrans);
                    Log.d(TAG, "OLD Matrix yTrans => "+mCropperView.getCropMatrix().yTrans);
                    matrixMap.put(currentFilePath, galleryImage.getCropMatrix());
                    bitmapMap.put(currentFilePath,galleryImage.getCroppedBitmap());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if(multiSelectActivated){

            mCropperView.setMinimumWidth(this.width);
            mCropperView.setMinimumHeight(this.width);
        }


        currentFilePath = imgURL;
        rotationCount = 0;

        Log.d(TAG, "load image: " + imgURL);

        // The whole file is decoded at full size; a file that cannot be decoded leaves the
        // previous bitmap in the view and clears currentFilePath so no state is saved under a bad
        // path.
        mBitmap = BitmapFactory.decodeFile(imgURL);
        if (mBitmap == null) {
            Log.d(TAG, "bitmap could not be decoded: " + imgURL);
            currentFilePath = null;
            return;
        }
        originalBitmap = mBitmap;
        //process the downsized image
        Log.d(TAG, "bitmap: " + mBitmap.getWidth() + " " + mBitmap.getHeight());

        // scaled is the longer side divided by 1280. For 4000 by 3000 it is 3.125 and the bitmap
        // becomes 1280 by 960. For 640 by 480 it is 0.5, so the bitmap is enlarged to 1280 by 960
        // too.
        double scaleFactor = 1280.0f;
        float bdim = Math.max(mBitmap.getWidth(), mBitmap.getHeight());
        float scaled = bdim / (float) scaleFactor;
        Log.d(TAG, "scaled: " + scaled + " - " + 1.0f / scaled);

        mCropperView.setMinimumWidth((int) (scaled / 100f * 75f));

        // add auto rotation calculator.

        int rotation = 0;

        Matrix matrixRot = new Matrix();

        try {
            ExifInterface exif = new ExifInterface(imgURL);
            int rotate = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            Log.d(TAG, "ROTATION => "+rotate);
            // Only the three rotation values change the angle; the flip and transpose values leave
            // it at 0.
            switch (rotate){

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "MAXZOOM 1280f => "+ 1280.0);


        // Max zoom is the view width times 2 over 1280; a 1080-pixel view gives 1.6875. If the
        // view has no width yet, the value is set just before its first draw.
        if (galleryImage.getWidth() != 0) {
            Log.d(TAG, "MAXZOOM 1 => "+ mCropperView.getWidth() * 2  / 1280f);
            Log.d(TAG, "GET MINZOOM 1 => "+ mCropperView.getMinZoom() );
            mCropperView.setMaxZoom( mCropperView.getWidth() * 2 / 1280f);
        } else {
            mCropperView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes it run only once per call.
                    mCropperView.getViewTreeObserver().removeOnPreDrawListener(this);
                    mCropperView.setMaxZoom(mCropperView.getWidth() * 2  / 1280f);

                    Log.d(TAG, "MAXZOOM 2 => "+ mCropperView.getWidth() * 2  / 1280f );
                    Log.d(TAG, "GET MINZOOM 2 => "+ mCropperView.getMinZoom() );

                    return true;
                }
            });
        }


        // Rotate the bitmap according to its EXIF orientation
        mBitmap = BitmapUtils.rotateBitmap(mBitmap, rotation);
        int w = (int) (mBitmap.getWidth() / scaled);
        int h = (int) (mBitmap.getHeight() / scaled);

        int targetW = mBitmap.getWidth();
        int targetH = mBitmap.getHeight();

        // autoscale
        if (targetW != w || targetH != h) {
            float scaleWidth = ((float) w) / targetW;
            float scaleHeight = ((float) h) / targetH;
            matrixRot.setScale(scaleWidth, scaleHeight);
        }
        // Scale the bitmap down
        mBitmap = Bitmap.createScaledBitmap(mBitmap, (int) (mBitmap.getWidth() / scaled), (int) (mBitmap.getHeight() / scaled), true);

        mCropperView.setImageBitmap(mBitmap);

        // A path shown before gets back its saved matrix.
        CropMatrix matrixCheck = matrixMap.get(imgURL);

        if(matrixCheck !=null){

            // The saved matrix is applied 30 ms later on the main thread, after this call has set
            // the new bitmap, rather than at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "new Handler().postDelayed");
                    Log.d(TAG, "matrixCheck.scale => "+matrixCheck.scale);
                    Log.d(TAG, "matrixCheck.xTrans => "+matrixCheck.xTrans);
                    Log.d(TAG, "matrixCheck.yTrans => "+matrixCheck.yTrans);
                    mCropperView.setCropMatrix(matrixCheck, false);
                }
            }, 30);

        }
        Log.d(TAG,"setImage:::: END => "+new Date().getTime());
    }

    /**
     * Creates the adapter over the listed images and fills the cropper. With no preselection the
     * newest image is shown. With preselection each preselected image is loaded in turn, so each
     * one gets saved crop state, and the last one stays shown.
     */
    private void setupGridView(ArrayList<JsonObject> objArr){

        final int gridWidth = getResources().getDisplayMetrics().widthPixels/NUM_GRID_COLUMNS;
        adapter = new GridImageAdapter(getContext(),R.layout.gfs_layout_grid_imageview,mAppend,objArr,enableMultiselect,maxSelections);
        gridView.setAdapter(adapter);
        try{
            if(returnValue.size()>0){
                if(objArr.size()>0){
                    for (int i = 0; i < returnValue.size(); i++) {
                        Log.d(TAG + ":INSIDE:", returnValue.get(i));
                        // A preselected path's index comes from selectedUrls, which getImagesPath
                        // fills only for paths found in the media store. A path no longer there
                        // (the file was deleted) has no index and is skipped.
                        if (!selectedUrls.containsKey(returnValue.get(i))) continue;
                        int index = selectedUrls.get(returnValue.get(i));
                        Log.d(TAG + ":INSIDE:", "INDEX => "+index);
                        // Each call saves the state of the image loaded by the previous pass, so
                        // after the loop every preselected image but the last has map entries;
                        // cropImage saves the last one itself.
                        setImage(index,objArr.get(index).get("url").getAsString(), galleryImage, mAppend);
                        mSelectedImage = objArr.get(index).get("url").getAsString();
                    }
                }
            }
            else {
                // An empty media list leaves the cropper empty.
                if(objArr.size()>0){
                    setImage(0,objArr.get(0).get("url").getAsString(), galleryImage, mAppend);
                    mSelectedImage = objArr.get(0).get("url").getAsString();
                }
            }
        }catch (ArrayIndexOutOfBoundsException e){
            // Only array index errors are caught here; other exceptions propagate to
            // onActivityCreated.
            Log.e(TAG, "setupGridView: ArrayIndexOutOfBoundsException: " +e.getMessage() );
        }
    }

    /**
     * @param type 0 toggles between crop and fit, any other number re-applies the current snap mode
     */
    private void snapImage(int type) {
        // After a toggle the flag is true when fitToCenter was last applied. For example, from
        // false, type 0 fits and sets true; a later type 1 with true fits again.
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
     * Queries the external image store for file paths, newest first, and keeps only files that
     * still exist on disk. Each kept path becomes a JSON object with url, isSelected (1 when it is
     * in returnValue, else 0) and isCurrent 0, and preselected paths are mapped to their list
     * index in selectedUrls.
     */
    public ArrayList<JsonObject> getImagesPath()
    {
        Log.d(TAG + ":INSIDE:", "getImagesPath");
        ArrayList<JsonObject> imageUrls = new ArrayList<>();
        Uri uri;
        Cursor cursor;
        int column_index_data;

        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        };
        // Newest first means index 0, the image shown when nothing is preselected, is the most
        // recently added image.
        final String orderBy = MediaStore.Images.Media.DATE_ADDED + " DESC";
        cursor = getContext().getContentResolver().query(uri, projection, null,
                null, orderBy);
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        String absolutePathOfImage;

        int arrayIndex = 0;

        // A single preselected path keeps the single-select behaviour of updateImage.
        if(returnValue.size()>1){
            multiSelectActivated = true;
        }

        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data);
            File img = new File(absolutePathOfImage);
            // Paths whose files are gone are skipped and do not use up an index.
            if(img.exists()){
                try {
                    Uri filePath = Uri.parse(absolutePathOfImage);
                    Log.d(TAG + ":INSIDE:", absolutePathOfImage);
                    if (filePath != null) {
                        JsonObject obj = new JsonObject();
                        obj.addProperty("isSelected", 0);
                        if(returnValue.size() > 0) {
                            for (int i = 0; i < returnValue.size(); i++) {
                                // A path listed twice in returnValue is still stored once, since
                                // the map key and property are the same.
                                if (returnValue.get(i).equals(absolutePathOfImage)) {
                                    selectedUrls.put(absolutePathOfImage, arrayIndex);
                                    obj.addProperty("isSelected", 1);
                                }
                            }
                        }

                        obj.addProperty("url", absolutePathOfImage);
                        obj.addProperty("isCurrent" , 0);
                        // Counts only added entries, so the stored index always matches the
                        // object's position in imageUrls.
                        arrayIndex++;
                        imageUrls.add(obj);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }

        cursor.close();
        return imageUrls;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing key reads as false and 0, so maxSelections becomes 0 when the argument is
        // absent.
        enableMultiselect = getArguments().getBoolean("enableMultiselect");
        maxSelections = getArguments().getInt("maxSelections");

        try {
            String a = getArguments().getString("SELECTED_IMAGES");
            // Gson gives null for a null string and the catch covers bad JSON; both end as an
            // empty list below.
            returnValue = gson.fromJson(a, ArrayList.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(returnValue == null){
            returnValue = new ArrayList<>();
        }
        // Views must exist before init fills the grid and the cropper.
        initViews();
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gallery_select, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching throws and the fragment
        // cannot be used.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Both gesture callbacks only log and return false.
     */
    @Override
    public boolean onGestureStarted() {
        Log.d(TAG, "TEST onGestureStarted");
        return false;
    }

    @Override
    public boolean onGestureCompleted() {
        Log.d(TAG, "TEST onGestureCompleted");
        return false;
    }

    /**
     * Called by the done area; all the work is in cropImage.
     */
    public void onImageCropClicked() {
        Log.d(TAG, "onImageCropClicked 1");
        cropImage();
    }

    /**
     * Handles a tap on grid position with image path imgURL. Flag 1 hides the resize button and
     * crops to the center; other values show the resize button. The image is then loaded through
     * setImage, and in multi-select mode the urls map records or drops the position.
     */
    public void updateImage(int position, String imgURL, int flag){
        // draw selected view
        if(flag == 1){
            gfsResize.setVisibility(View.GONE);
            galleryImage.cropToCenter();
        }
        else {
            gfsResize.setVisibility(View.VISIBLE);
        }

        // In multi-select mode the tapped position is added to urls unless it is already present
        // and is the current image, in which case it is removed.
        if(multiSelectActivated){
            // check if urls set has position
            Log.d(TAG, "HERE => STEP 1 => "+position);
            if(urls.size()>0){
                Log.d(TAG, "HERE => STEP 2");
                if(urls.containsKey(position)){
                    if(this.currentSelectedSrc.equals(imgURL)){

                        Log.d(TAG, "BEFORE => "+urls.size());
                        // Tapping the current image again deselects its position; the image is
                        // still loaded below, both when other positions remain and when none do.
                        urls.remove(position);
                        Log.d(TAG, "AFTER => "+urls.size());


                        try {
                            // throws when no other position is left selected
                            urls.entrySet().iterator().next().getKey();

                            this.currentSelectedSrc = imgURL;
                            setImage(position, imgURL, galleryImage, mAppend);
                            return;
                        }catch(Exception exp){
                            exp.printStackTrace();
                            // With the map empty the code goes on to make the tapped image current
                            // and load it at the end of the method.
                            if(urls.size() != 0){
                                return;
                            }

                        }
                        this.currentSelectedSrc = imgURL;

                    }
                    else {
                        this.currentSelectedSrc = imgURL;
                        urls.put(position, imgURL);
                    }

                }
                else {
                    this.currentSelectedSrc = imgURL;
                    urls.put(position,imgURL);
                }
            }
            else {
                this.currentSelectedSrc = imgURL;
                urls.put(position,imgURL);
            }


            // Every multi-select path that does not return early ends here, so the tapped image is
            // always shown.
            setImage(position,imgURL, galleryImage, mAppend);
        }
        else {
            // Single-select mode keeps no position map; only the current and selected paths
            // change.
            this.currentSelectedSrc = imgURL;
            setImage(position,imgURL, galleryImage, mAppend);
            mSelectedImage = imgURL;
        }



    }
}
