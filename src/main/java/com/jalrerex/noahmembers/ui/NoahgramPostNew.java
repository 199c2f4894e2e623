/*
 * Builds one post from a single media choice and sends it. The choices are up to five images, one
 * trimmed and transcoded video, a cropped link-preview image, a Vimeo search result, a GIF, or a
 * photo or video handed in by another screen. The post also carries a caption with hashtag
 * suggestions, an optional location and an optional schedule date. The list returnValue holds
 * local file paths and drives both the preview grid and the upload queue. Each picker or editor
 * returns through onActivityResult, which rewrites that list and switches the views between the
 * grid, the video preview and the media choosers. Done leads to uploadSequential, which sends the
 * files to S3 one at a time in list order, and then postImages, which posts the collected file
 * records with the caption, location, link and video fields.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.deep.videotrimmer.utils.FileUtils;
import com.fxn.pix.Pix;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahgramHashTagAdapter;
import com.jalrerex.noahmembers.adapters.NoahgramImageAdapter;
import com.jalrerex.noahmembers.adapters.NoahgramLinkImageAdapter;
import com.jalrerex.noahmembers.adapters.YoutubeVideoAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.DateTimePicker;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.SimpleDateTimePicker;
import com.jalrerex.noahmembers.helpers.VideoTrimmerActivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.libs.Cropper.CropImageView;
import com.jalrerex.noahmembers.libs.ImagePicker.UI.SelectorNewActivity;
import com.jalrerex.noahmembers.libs.ImageResize.ImageResizer;
import com.jalrerex.noahmembers.libs.ImageResize.operations.ResizeMode;
import com.jalrerex.noahmembers.libs.MediaTranscoder;
import com.jalrerex.noahmembers.libs.format.MediaFormatStrategyPresets;
import com.jalrerex.noahmembers.models.Hashtag;
import com.jalrerex.noahmembers.models.VimeoVideo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tenor.android.core.network.ApiClient;
import com.tenor.android.core.network.ApiService;
import com.tenor.android.core.network.IApiClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity to handle create posts,
 * Image selection, video selection, linking of photos videos and url, location, caption
 * Can share from other activity
 */
public class NoahgramPostNew extends AppCompatActivity implements NoahgramImageAdapter.OnCallback, NoahgramLinkImageAdapter.OnCallback, DateTimePicker.OnDateTimeSetListener, YoutubeVideoAdapter.OnCallback, NoahgramHashTagAdapter.OnCallback {
    /**
     * Log tag; the upload code appends suffixes such as "S3UP" and "MULTI" to it so those lines
     * can be filtered on their own.
     */
    private static final String TAG = NoahgramPostNew.class.getSimpleName();
    /**
     * Intent request code to add more images
     */
    private static final int IMAGES_MULTI_SELECT = 10252;
    /**
     * Intent request code to select a single image
     */
    private static final int IMAGES_SINGLE_SELECT = 10253;
    /**
     * Intent request code to get gif
     */
    private static final int GIF_PERMISSIONS_LINK = 2;
    /**
     * Intent request code to check permission for adding images
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10331;
    /**
     * Intent request code to check permission for getting link
     */
    private static final int MULTIPLE_PERMISSIONS_LINK = 21442;
    /**
     * Intent request code to check permission for getting Youtube link
     */
    private static final int YOUTUBE_PERMISSIONS_LINK = 21443;
    /**
     * Intent request code to select image from camera
     */
    private static final int SELECT_FROM_CAMERA = 10341;
    /**
     * Intent request code to select/crop image from camera
     */
    private static final int CROPPED_FROM_CAMERA = 10342;
    /**
     * Intent request code to crop a picture, not in use for now
     */
    private static final int PIC_CROP = 2323;
    /**
     * Intent request code for selected images
     */

    private static final int IMG_SELECTED = 10999;

    /**
     * Same preferences file is read in onCreate for the stored OPTIONS JSON and in uploadFileToS3
     * for the member id under "MID".
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * A video picked from the gallery or recorded with the camera comes back with this code (948);
     * onActivityResult compares against the literal 948 and sends the Uri on to the trimmer.
     */
    private final int REQUEST_VIDEO_TRIMMER = 948;
    /**
     * The trimmer returns with this code (342); that result starts transcoding and fills the video
     * preview. A video handed in through the "video" extra also goes to the trimmer with this
     * code.
     */
    private final int REQUEST_VIDEO_TRIMMER_RESULT = 342;
    GridView gridView;
    /**
     * Two-column grid previewing the paths in returnValue; setBaseAdapter and removeImage show it
     * only while returnValue is non-empty and otherwise show the media choosers.
     */
    private RecyclerView imagesGridView;
    /**
     * Holds currently selected Index of a picture for the editing purposes
     */
    int position = 9999;
    private int GALLERY = 1;
    /**
     * Remembers which chooser asked for permissions, 1 for images and 2 for video, so
     * onRequestPermissionsResult can reopen the matching dialog once access is granted.
     */
    int permissionFlag = 0;
    /**
     * Holds caption
     */
    MultiAutoCompleteTextView caption;
    /**
     * Adapter for Image selection
     */
    NoahgramImageAdapter adapter;

    /**
     * Adapter for Link image selection
     */
    NoahgramLinkImageAdapter linkImagesAdapter;
    /**
     * Holds image selection CardView
     */
    CardView imageCardView;
    /**
     * Holds Video selection CardView
     */
    CardView videoCardView;
    /**
     * Holds Link image selection CardView
     */
    CardView linkCardView;
    /**
     * Holds Youtube video selection CardView
     */
    CardView youtubeCardView;

    /**
     * Holds vimeo video selection CardView
     */
    CardView vimeoCardView;
    /**
     * Holds gif selection CardView
     */
    CardView gifCardView;
    /**
     * Gson object for parsing/creating Json strings
     */
    Gson gson = new Gson();
    int endOfStr = 0;
    /**
     * Dialog for the link preview selection
     */
    AlertDialog alertDialog;
    /**
     * array list of urls returned from the image picker or gif image picker
     */
    ArrayList<String> returnValue = new ArrayList<>();
    List<String> imgUrls = new ArrayList<>();
    /**
     * Handler to hold multiple file upload call
     */
    Handler uploadHandler = null;
    /**
     * credentials to connect the s3
     */
    CognitoCachingCredentialsProvider credentialsProvider;
    /**
     * Holds Json which used for creating post request
     */
    List<JsonObject> uploadFiles = new ArrayList<>();
    /**
     * s3 bucket name
     */
    String bucketName = "noah-live";
    /**
     * image resize width
     */
    int resizeWidth = 1024;
    /**
     * image resize height
     */
    int resizeHeight = 1024;
    /**
     * list view for video search results
     */
    private ListView countryListView;
    /**
     * search button of the video selector
     */
    private ImageView searchVideo;
    /**
     * search field of the video selector
     */
    private EditText searchEditText;
    /**
     * Holds text when user first time open the picker  or when search return 0 entity
     */
    private TextView searchInstruction;
    /**
     * no result textview content won't exists, make it visible if there is no content
     */
    private TextView noResult;
    /**
     * progress for the vimeo loading
     */
    private ProgressBar loading;
    /**
     * selected location text
     */
    TextView location;
    /**
     * location container which holds location field
     */
    LinearLayout locationCont;
    /**
     * clears the selected location
     */
    ImageView clear;
    /**
     * preview of the selected video
     */
    VideoView recordVideo;
    /**
     * Still image of the chosen video, set from thumbFile once transcoding completes or fails.
     */
    ImageView recordVideoThumb;
    /**
     * Opens a video in an external player through ACTION_VIEW; its click listener is set once when
     * the trimmed video arrives and set again by the transcoding callbacks.
     */
    ImageButton playButton;
    /**
     * delete selected video
     */
    ImageView deleteVideo;
    ImageView selectedVideoThumb;
    /**
     * container of the video preview
     */
    FrameLayout videoCont;
    /**
     * holds video and images primary selection
     */
    LinearLayout mediaCont;
    /**
     * Second row of media choosers; every branch that fills the grid or the video preview hides it
     * together with mediaCont.
     */
    LinearLayout mediaSecondCont;
    /**
     * link selection view
     */
    LinearLayout viewCont;
    /**
     * used when link image download api fails
     */
    LinearLayout errorCont;
    /**
     * used to display error only for link image selection
     */
    TextView errorText;
    /**
     * sharedpreference
     */
    SharedPreferences sharedPreferences;
    /**
     * dialog to hold progress bar for download
     */
    MaterialDialog progress;
    /**
     * thumbnail file of the selected video
     */
    private File thumbFile;
    /**
     * language beta users from the stored options
     */
    JsonArray betaNumbers;
    /**
     * json object from shared pref for userInfo
     */
    JsonObject userInfo;
    /**
     * number of current user
     */
    String userNumber;
    /**
     * Last path segment of the trimmed video's Uri; getFileFromBitmap builds the thumbnail file
     * name from it, so it is assigned just before the thumbnail is made.
     */
    private String selectedVideoName = null;
    /**
     * Path of the trimmed video's Uri, recorded next to selectedVideoName.
     */
    private String selectedVideoFile = null;
    /**
     * Tag list fetched once by getHashTags and filtered by searchTags; a successful fetch with
     * data replaces the whole list, with each title prefixed by '#'.
     */
    List<Hashtag> hashTags = new ArrayList<>();
    /**
     * Builds the OkHttp Call for every server request in this activity: link preview, tags, Vimeo
     * search and post creation.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Uri of the trimmed video. Being non-null lets Done open the send dialog even when
     * returnValue is empty; the delete button sets it back to null.
     */
    Uri videoUri = null;
    /**
     * Handle of the running transcode, kept so the progress dialog's Cancel button can call
     * cancel(true) on it.
     */
    private Future<Void> mFuture;
    /**
     * Output of transcoding: a temp .mp4 created in NoahGram/Media, whose contents clearFolder
     * removes on the next onCreate.
     */
    File file = null;
    /**
     * Local path of the video being posted. postImages sends attachmentType 3 with video metadata
     * when this is non-empty and attachmentType 1 when it is empty; cancel and delete reset it to
     * "".
     */
    String fileUrl = "";
    /**
     * A value of -1 turns off the oversize toast in onTranscodeFailed; any other value is compared
     * with the original file's length.
     */
    private long maxFileSize = -1;
    /**
     * This and the next four fields are filled by readMetaData and sent by postImages inside
     * videoMetaData; width and height also become imgWidth and imgHeight of an uploaded video
     * record.
     */
    String mimeType = "";
    int width = 0;
    int height = 0;
    String frameRate = "";
    String rotation = "";
    /**
     * Set to 1 by cropImage so that the single-Uri IMG_SELECTED result replaces the image at
     * position instead of being appended; openSelectImageDialog resets it to 0.
     */
    int editImageFlag = 0;
    /**
     * Link scraped values
     */
    int isLink = 0;
    /**
     * Title and description scraped by getLink or getVimeoLink. A later scrape overwrites them
     * only with non-empty values, and the crop branches put them into the caption when the title
     * is non-empty.
     */
    String titleText = "";
    String descriptionText = "";
    /**
     * Link returned by the scrape; postImages sends it as "link", together with descriptionText,
     * whenever isLink is above zero.
     */
    String website = "";
    /**
     * Set when the YouTube card opens the link dialog, so the crop result takes the YouTube
     * branch.
     */
    int isYoutubeLink = 0;
    /**
     * Set when the Vimeo card opens the search sheet, so the crop result takes the Vimeo branch.
     */
    int isVimeoLink = 0;
    /**
     * hold vimeoselector original dialog
     */
    Dialog mBottomVimeoSelectorDialog;
    /**
     * Index into returnValue of the file now being uploaded. The background runnable starts at
     * index 0 and the handler in uploadSequential advances it each time an upload ends.
     */
    int currentUploadingPosition = 0;

    BottomSheetDialog bottomSheetDialog = null;

    /**
     * Negative button of the link dialog
     */
    Button cancelButton;
    /**
     * Selected due date of the date time picker
     */
    Date finalSelectedDueDate;
    /**
     * formatted schedule date
     */
    String formattedDate;
    /**
     * Directory into which DownloadingTask writes, taken from the app's private files directory.
     */
    File apkStorage = null;
    /**
     * File DownloadingTask writes into; it is set back to null when the download throws.
     */
    File outputFile = null;
    /**
     * Absolute form of outputFile after a finished download; its path is what gets appended to
     * returnValue.
     */
    File downloadFileUrl = null;
    /**
     * Target file handed to the camera through EXTRA_OUTPUT; the SELECT_FROM_CAMERA branch reads
     * it back, so it must still hold the same file when the result arrives.
     */
    File capturedImageFile = null;
    /**
     * Name, address and id from the location screen; together with the text label they make up
     * what the user sees.
     */
    private String locationName = "";
    private String locationAddress = "";
    private String locationId = "";
    /**
     * Whole JSON returned by the location screen, posted as "locationData"; the clear button
     * empties only this field and the label.
     */
    private String locationData = "";
    /**
     * Sent as "lat" and "lon" by postImages; the location result branch does not change them.
     */
    private double lat = 0.0;
    private double lon = 0.0;
    /**
     * Remote photo URL from the "photo" extra; DownloadingTask fetches it on start.
     */
    String photoUrl = "";
    MaterialDialog addLocationDialog;
    /**
     * Glide options built in onCreate: center-crop, an overlay color for the placeholder and error
     * images, and disk caching of the decoded resource.
     */
    private RequestOptions simpleOptions;

    /**
     * Two-column layout manager for imagesGridView.
     */
    GridLayoutManager llm;

    /**
     * place request code
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * called when more images are requested
     */
    @Override
    public void addMoreImages() {
        // Adapter callback for the "add more" tile. It goes through the permission-checked
        // chooser, which resets editImageFlag, so the new pick is appended rather than replacing
        // an image.
        openSelectImageDialog();
    }

    /**
     * Called on activity result method. Hold results from multiple choices.
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning screen comes through here; branches are chosen by requestCode, and most
        // act only on RESULT_OK.
        Log.d(TAG, "onActivityResult: resu " + requestCode + " " + resultCode + " " + data);
        // Crops started with CropImage.activity(...).start(this), from cropLinkImage and the 10253
        // branch, come back here.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            Log.d("INSIDE CROP_IMAGE_", "ACTIVITY_REQUEST_CODE");
            Log.d("REQUESTCODEISTHIS2", ": " + requestCode);

            // Reads the cropper's result out of the intent; it can be null when the crop was
            // backed out of, which the next condition checks.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // Proceeds only when the cropper did not report an error and a result exists.
            if (resultCode != CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE && result != null) {
                BitmapFactory.Options resOptions = new BitmapFactory.Options();
                Log.d("INSIDE IF CROP_IMAGE_", "ACTIVITY_RESULT_ERROR_CODE");
                Uri resultUri = result.getUri();
                File resultFile = new File(resultUri.getPath());
                // Bitmap of the cropped file loaded through CommonHelper.checkImageRotation; this
                // bitmap, not the file, is what gets resized and re-encoded.
                Bitmap tempResultBitmap = CommonHelper.checkImageRotation(this, resultFile.getAbsolutePath());

                // Full decode with default options, used only to read outWidth and outHeight into
                // resOptions.
                BitmapFactory.decodeFile(resultFile.getAbsolutePath(), resOptions);
                int imageHeight = resOptions.outHeight;
                int imageWidth = resOptions.outWidth;

                // In-memory buffer that receives the JPEG bytes before they are written to the
                // destination file.
                ByteArrayOutputStream bytes2 = new ByteArrayOutputStream();
                //Compress the image
                if (imageWidth > resizeWidth) {
                    // Resizing happens only when the width passes 1024, so a tall narrow image,
                    // for example 800x3000, is left at its size.
                    double w = (double) resizeWidth / (double) imageWidth;
                    double h = (double) resizeHeight / (double) imageHeight;
                    // Takes the smaller of the two ratios so both sides fit within 1024x1024.
                    // Example: 2048x1536 gives w=0.5 and h=0.667, scale 0.5, so the result is
                    // 1024x768.
                    double scale = ((w > h) ? h : w);
                    int h2 = (int) (imageHeight * scale);
                    int w2 = (int) (imageWidth * scale);
                    tempResultBitmap = ImageResizer.resize(tempResultBitmap, w2, h2, ResizeMode.FIT_TO_WIDTH);
                }


                // Re-encodes as JPEG at quality 90, whatever format the crop produced.
                tempResultBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes2);
                // New timestamped path in NoahGram/Media; when none is returned, the crop output
                // file itself is overwritten.
                File destination = createImageFile();
                if (destination == null) {
                    destination = resultFile;
                }

                //write the bytes in file
                try {
                    // The crop output is deleted only after the write succeeds; on an exception it
                    // stays and destination may hold nothing.
                    bytes2.writeTo(new FileOutputStream(destination.getAbsolutePath()));
                    resultFile.delete();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The file Uri here is only logged; the branches below store the absolute path
                // string instead.
                Uri editedResult = Uri.fromFile(destination);

                Log.d(TAG, "onActivityResult: " + position + " " + editedResult);


                // Link preview crop: the single cropped image replaces the whole selection, the
                // grid shows it with adapter type 0, and the caption is pre-filled with the title
                // and description.
                if (isLink == 1) {
                    returnValue.clear();
                    returnValue.add(0,destination.getAbsolutePath());
                    mediaCont.setVisibility(View.GONE);
                    imagesGridView.setVisibility(View.VISIBLE);
                    if (!titleText.equals("")) {
                        caption.setText(titleText + "\n" + descriptionText);
                    }
                    Log.d(TAG, "onActivityResult: " + returnValue.size());
                    adapter = new NoahgramImageAdapter(this, returnValue, 0);
                    imagesGridView.setAdapter(adapter);

                    mediaSecondCont.setVisibility(View.GONE);

                } else if (isYoutubeLink == 1) {
                    returnValue.clear();
                    returnValue.add(0,destination.getAbsolutePath());
                    mediaCont.setVisibility(View.GONE);
                    mediaSecondCont.setVisibility(View.GONE);
                    imagesGridView.setVisibility(View.VISIBLE);
                    if (!titleText.equals("")) {
                        caption.setText(titleText + "\n" + descriptionText);
                    }
                    Log.d(TAG, "onActivityResult: " + returnValue.size());
                    adapter = new NoahgramImageAdapter(this, returnValue, 0);
                    imagesGridView.setAdapter(adapter);

                } else if (isVimeoLink == 1) {
                    Log.d(TAG, "onActivityResult: isVimeoLink:" + isVimeoLink);
                    returnValue.clear();
                    returnValue.add(0,destination.getAbsolutePath());
                    mediaCont.setVisibility(View.GONE);
                    mediaSecondCont.setVisibility(View.GONE);
                    imagesGridView.setVisibility(View.VISIBLE);
                    if (!titleText.equals("")) {
                        caption.setText(titleText + "\n" + descriptionText);
                    }
                    Log.d(TAG, "onActivityResult: " + returnValue.size());
                    adapter = new NoahgramImageAdapter(this, returnValue, 0);
                    imagesGridView.setAdapter(adapter);

                } else {
                    Log.d(TAG, "onActivityResult: else cropImage::"+returnValue.size());
                    mediaCont.setVisibility(View.GONE);
                    mediaSecondCont.setVisibility(View.GONE);
                    returnValue.remove(position);
                    returnValue.add(position, destination.getAbsolutePath());
                    adapter = new NoahgramImageAdapter(this, returnValue);
                    imagesGridView.setAdapter(adapter);
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Log.d("INSIDE else CROP_IMAGE_", "ACTIVITY_RESULT_ERROR_CODE" + result.getError());
                Exception error = result.getError();
            }
        } else if (requestCode == GIF_PERMISSIONS_LINK) {
            if (resultCode == Activity.RESULT_OK) {
                String value = data.getStringExtra("gifUrl");
                Log.d(TAG, "onActivityResult: GIF_PERMISSIONS_LINK" + value);
                MaterialDialog.Builder progressBuilder = new MaterialDialog.Builder(new androidx.appcompat.view.ContextThemeWrapper(this, R.style.AppTheme));
                progressBuilder.title(getString(R.string.loading_message));
                progressBuilder.content(getString(R.string.preparing_to_share_on_noahgram_message));
                progressBuilder.progress(true, 0);
                progressBuilder.cancelable(true);
                progressBuilder.progressIndeterminateStyle(true);
                progressBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        progress.dismiss();
                    }
                });
                progressBuilder.negativeText(getString(R.string.dialog_option_cancel));
                progressBuilder.negativeColor(Color.RED);
                // The dialog is stored in the field progress because DownloadingTask.onPostExecute
                // dismisses it, so it is assigned before the task starts.
                progress = progressBuilder.show();
                new DownloadingTask(value, 1).execute();

            }
        } else if (requestCode == 10252) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> value = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                for (int i = 0; i < value.size(); i++) {
                    if (returnValue.size() < 5) {
                        returnValue.add(value.get(i));
                        Log.d(TAG, "onActivityResult: " + returnValue.get(i) + " " + returnValue.size());
                    }
                }
                // Rebuilds the grid with adapter type 0 and switches the views to match the new
                // size.
                setBaseAdapter(returnValue,0);

            }
        }  else if (requestCode == 10253) {
            if (resultCode == Activity.RESULT_OK) {
                isLink = 1;
                try {
                    // alertDialog stays null until a link dialog has been built; the catch absorbs
                    // that case.
                    alertDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The picker's list replaces the selection outright, and its first path is sent to
                // the cropper.
                returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

                Uri uri = Uri.fromFile(new File(returnValue.get(0)));
                CropImage.activity(uri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setAutoZoomEnabled(false)
                        .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                        .setFixAspectRatio(false)
                        .start(NoahgramPostNew.this);
            }
        } else if (requestCode == IMG_SELECTED) {
            if (resultCode == Activity.RESULT_OK) {

                // Single-Uri result: a camera capture, or an image re-edited through cropImage.
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    Log.d(TAG, uri.getPath());
                    File uriFile = new File(uri.getPath());
                    mediaCont.setVisibility(View.VISIBLE);
                    mediaSecondCont.setVisibility(View.GONE);
                    try {
                        // returnValue can be null after a picker's extra replaced it, so it is
                        // recreated before use.
                        if (returnValue == null) {
                            returnValue = new ArrayList<>();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "Final is Link value => " + editImageFlag);
                    Log.d(TAG, "Final file absolute path => " + uriFile.getAbsolutePath());
                    // Re-edit mode replaces the image at position; otherwise the file is appended.
                    // The five-image limit is not checked in this path.
                    if (editImageFlag == 1) {
                        returnValue.remove(position);
                        returnValue.add(position, uriFile.getAbsolutePath());
                        adapter = new NoahgramImageAdapter(this, returnValue);
                    } else {
                        returnValue.add(uriFile.getAbsolutePath());
                        adapter = new NoahgramImageAdapter(this, returnValue);
                    }
                    imagesGridView.setAdapter(adapter);
                    mediaCont.setVisibility(View.GONE);
                    mediaSecondCont.setVisibility(View.GONE);
                    imagesGridView.setVisibility(View.VISIBLE);
                } else {

                    // Gallery result: "FILES" holds a JSON array of Uri strings. Each is parsed,
                    // reduced to its path and appended in the order returned.
                    String value = data.getStringExtra("FILES");
                    ArrayList<String> files = gson.fromJson(value, ArrayList.class);
                    // An empty result leaves the selection and the views as they were.
                    if (files.size() > 0) {
                        mediaCont.setVisibility(View.VISIBLE);
                        try {
                            if (returnValue == null) {
                                returnValue = new ArrayList<>();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        for (int i = 0; i < files.size(); i++) {
                            Uri uri = Uri.parse(files.get(i));
                            Log.d(TAG, uri.getPath());
                            File uriFile = new File(uri.getPath());
                            Log.d(TAG, "Final file absolute path => " + uriFile.getAbsolutePath());
                            returnValue.add(uriFile.getAbsolutePath());
                        }
                        adapter = new NoahgramImageAdapter(this, returnValue);
                        imagesGridView.setAdapter(adapter);
                        mediaCont.setVisibility(View.GONE);
                        imagesGridView.setVisibility(View.VISIBLE);
                        mediaSecondCont.setVisibility(View.GONE);
                    }
                }
            }

        } else if (requestCode == SELECT_FROM_CAMERA)

        {
            // The camera wrote its picture into capturedImageFile through EXTRA_OUTPUT; that path
            // goes on to CameraSelectActivity, whose result comes back as IMG_SELECTED.
            if (resultCode == Activity.RESULT_OK) {

                Uri imageUri = null;
                try {
                    imageUri = Uri.fromFile(capturedImageFile);
                    Log.d(TAG, "onActivityResult: ImageURI" + imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(this, CameraSelectActivity.class);
                intent.putExtra("filePath", imageUri.getPath());
                startActivityForResult(intent, IMG_SELECTED);
                Log.d(TAG, "FILE URI => " + imageUri.getPath());
            }
        } else if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("location_data");
                try {
                    JSONObject resultObj = new JSONObject(result);
                    Log.d(TAG, "onActivityResult: location " + resultObj.toString());
                    locationName = resultObj.getString("name");
                    locationAddress = resultObj.getString("address");
                    locationId = resultObj.getString("locationId");
                    locationData = resultObj.toString();
                    location.setText(locationName + " \n" + locationAddress);
                    clear.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 948) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri1 = data.getData();
                Log.d(TAG, "onActivityResult: uri1 " + uri1);
                if (uri1 != null) {
                    startTrimActivity(uri1);
                }
            }
        } else if (requestCode == 342) {
            Log.d(TAG, "onActivityResult: uri2 CHECK 1");
            Log.d(TAG, "onActivityResult: resultCode => " + resultCode);
            Log.d(TAG, "onActivityResult: Activity.RESULT_OK => " + Activity.RESULT_OK);
            if (resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "onActivityResult: uri2 CHECK 2");
                Uri uri = data.getData();
                Log.d(TAG, "onActivityResult: uri2 CHECK 3");
                Log.d(TAG, "onActivityResult: uri2 " + uri);
                // Setting videoUri now lets Done open the send dialog while transcoding is still
                // running.
                videoUri = uri;
                // Treats the Uri's string form as a file path and makes a file Uri from it; that
                // Uri is what the descriptor is opened on.
                Uri fileUri = Uri.fromFile(new File(String.valueOf(uri)));
                ContentResolver resolver = getContentResolver();
                // Base name of the trimmed file without its extension, used as the prefix of the
                // temp output file.
                String outputPath = CommonHelper.getOnlyName(new File(CommonHelper.getPath(this, uri)).getName());


                // Each directory level is made by its own mkdir call, parent first, because mkdir
                // creates only one level.
                File videosAppDir = new File(Environment.getExternalStorageDirectory() + "/NoahGram");
                if (!videosAppDir.exists()) {
                    videosAppDir.mkdir();
                    Log.d(TAG, "createImageFile: Directory Created " + videosAppDir.getAbsolutePath());
                }
                File videoMediaDir = new File(Environment.getExternalStorageDirectory() + "/NoahGram/Media");
                if (!videoMediaDir.exists()) {
                    videoMediaDir.mkdir();
                }

                // Opened read-only; a missing file shows a toast and abandons the result before
                // any dialog or output file is made.
                final ParcelFileDescriptor parcelFileDescriptor;
                try {
                    parcelFileDescriptor = resolver.openFileDescriptor(fileUri, "r");
                    Log.d(TAG, parcelFileDescriptor.getFileDescriptor().toString());
                } catch (FileNotFoundException e) {
                    Log.w("Could not open 1'" + data.getDataString() + "'", e);
                    Toast.makeText(this, "File not found.", Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    // Unique name built as prefix, random digits and ".mp4" inside NoahGram/Media;
                    // the IOException is only printed.
                    file = File.createTempFile(outputPath, ".mp4", videoMediaDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                MaterialDialog.Builder builder = new MaterialDialog.Builder(NoahgramPostNew.this);
                // Determinate progress from 0 to 100. The dialog cannot be dismissed by touch or
                // back, so its Cancel button is the way to stop.
                builder.progress(false, 100, true);
                builder.canceledOnTouchOutside(false);
                builder.cancelable(false);
                builder.title(getString(R.string.processing_message));
                builder.negativeText(getString(R.string.dialog_option_cancel));
                // Cancel clears fileUrl, hides the preview and cancels the transcode future; the
                // selection in returnValue is left as it was.
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        fileUrl = "";
                        recordVideo.setVisibility(View.GONE);
                        recordVideoThumb.setVisibility(View.GONE);
                        playButton.setVisibility(View.GONE);
                        mFuture.cancel(true);
                        dialog.dismiss();
                    }
                });
                final MaterialDialog dialog = builder.build();

                MediaTranscoder.Listener listener;

                FileDescriptor pfd = parcelFileDescriptor.getFileDescriptor();
                // Effectively final copy of the field, so the listener still refers to this output
                // file even if file is reassigned later.
                final File finalFile2 = file;
                final long startTime = SystemClock.uptimeMillis();
                listener = new MediaTranscoder.Listener() {

                    @Override
                    public void onTranscodeProgress(double progress) {
                        // Converts the 0..1 fraction to whole percent; 0.426 becomes 42 because
                        // the cast truncates.
                        int i = (int) (progress * 100);
                        dialog.setProgress(i);

                        Log.d(TAG, "====> onTranscodeProgress " + progress);
                    }

                    @Override
                    public void onTranscodeCompleted() {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG, "transcoding took " + (SystemClock.uptimeMillis() - startTime) + "ms");
                        Log.d(TAG, "New File size => " + CommonHelper.humanReadableByteCount(finalFile2.length(), true));
                        Log.d(TAG, "New File path => " + finalFile2.getAbsolutePath());
                        // This local videoUri hides the field; the play button opens the original
                        // picked Uri, not the transcoded file.
                        Uri videoUri = data.getData();
                        readMetaData(finalFile2);
                        fileUrl = finalFile2.getAbsolutePath();
                        returnValue = new ArrayList<>();
                        returnValue.add(fileUrl);
                        Log.d(TAG, "onTranscodeCompleted: Retrunvalue data==>" + returnValue.get(0));
                        Log.d(TAG, "coming in GALLERY success " + fileUrl);
                        recordVideoThumb.setVisibility(View.VISIBLE);
                        recordVideoThumb.setImageURI(Uri.parse(thumbFile.getAbsolutePath()));
                        recordVideo.setVideoPath(fileUrl);
                        recordVideo.requestFocus();
                        // Seeking to 100 ms gives the VideoView a frame to show before playback.
                        recordVideo.seekTo(100);
                        playButton.setVisibility(View.VISIBLE);
                        playButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, videoUri);
                                intent.setDataAndType(videoUri, "video/*");
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onTranscodeCanceled() {
                        dialog.dismiss();
                        try {
                            finalFile2.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTranscodeFailed(Exception exception) {
                        dialog.dismiss();
                        Log.d(TAG, "transcoding into " + finalFile2);
                        exception.printStackTrace();
                        Uri originalUri = data.getData();
                        String filePath = originalUri.toString();
                        File originalFile = new File(filePath);
                        filePath = CommonHelper.getPath(NoahgramPostNew.this, originalUri);
                        Log.d(TAG, "File Path => " + filePath);
                        File file2 = new File(filePath);
                        Log.d(TAG, "File Size => " + file2.length());
                        Uri videoUri = data.getData();
                        fileUrl = CommonHelper.getPath(NoahgramPostNew.this, videoUri);
                        Log.d(TAG, "coming in GALLERY failed " + fileUrl);
                        returnValue = new ArrayList<>();
                        returnValue.add(fileUrl);
                        // Metadata is read from the original file, because that file is what gets
                        // uploaded in this branch.
                        readMetaData(file2);
                        Log.d(TAG, "onTranscodeCompleted: Retrunvalue data==>" + returnValue.get(0));
                        Log.d(TAG, "fileUrl==> G" + fileUrl);
                        returnValue.add(thumbFile.getAbsolutePath());
                        recordVideoThumb.setVisibility(View.VISIBLE);
                        recordVideoThumb.setImageURI(Uri.parse(thumbFile.getAbsolutePath()));
                        recordVideo.setVideoPath(fileUrl);
                        recordVideo.requestFocus();
                        recordVideo.seekTo(100);
                        playButton.setVisibility(View.VISIBLE);
                        playButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, videoUri);
                                intent.setDataAndType(videoUri, "video/*");
                                startActivity(intent);
                            }
                        });

                        // An oversize original only raises a toast; the file stays selected and
                        // can still be sent.
                        if (maxFileSize != -1) {
                            if (maxFileSize < file2.length()) {
                                Toast.makeText(NoahgramPostNew.this, "supports file sizes of upto " + CommonHelper.humanReadableByteCount(maxFileSize, true), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                };

                // The dialog is shown before the transcode starts, so the first progress callback
                // has a visible dialog to update.
                dialog.show();
                // Starts transcoding from the read descriptor into the temp file with a preset
                // 720p strategy; the returned future is stored for the Cancel button.
                mFuture = MediaTranscoder.getInstance().transcodeVideo(pfd, file.getAbsolutePath(), MediaFormatStrategyPresets.createAndroid720pStrategy(
                        2500000,
                        196000, 1), listener
                );


                // The video container replaces the choosers at once, before transcoding ends.
                videoCont.setVisibility(View.VISIBLE);
                mediaCont.setVisibility(View.GONE);
                mediaSecondCont.setVisibility(View.GONE);


                // Until transcoding ends, the preview and the play button use the trimmed Uri.
                recordVideo.setVideoURI(uri);
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);
                    }
                });
                // getFileFromBitmap is called twice; each call rewrites the same thumb_ file and
                // assigns thumbFile, and the second call's result is the one kept.
                if (uri != null) {
                    selectedVideoFile = data.getData().getPath();
                    selectedVideoName = data.getData().getLastPathSegment();
                    Bitmap thumbBitmap = ThumbnailUtils.createVideoThumbnail(uri.getPath(),
                            MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                    Log.d(TAG, "onActivityResult: " + getFileFromBitmap(thumbBitmap).getAbsolutePath());
                    thumbFile = getFileFromBitmap(thumbBitmap);

                }
            } else {
                Log.d(TAG, "CAME IN ELSE");
            }

        }

    }




    /**
     * Writes the bitmap as a PNG named thumb_<selectedVideoName>.png in the cache directory,
     * replacing any earlier file of that name. It sets the thumbFile field itself as well as
     * returning it.
     */
    private File getFileFromBitmap(Bitmap bitmap) {

        // The name depends on selectedVideoName, so every call made for the same video writes to
        // one file.
        thumbFile = new File(getCacheDir(), "thumb_" + selectedVideoName + ".png");
        try {
            thumbFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
        byte[] bitmapdata = bos.toByteArray();

//write the bytes in file
        FileOutputStream fos = null;
        // Write failures are only printed; the returned file can then be empty but still exists.
        try {
            fos = new FileOutputStream(thumbFile);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return thumbFile;
    }


    /**
     * Fills mimeType, width, height, frameRate and rotation from the file in that order. A failure
     * part way, such as a missing width that makes Integer.valueOf throw, leaves the later fields
     * at their previous values.
     */
    public void readMetaData(File file) {
        Log.d(TAG, "readMetaData: Inside");
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getAbsolutePath());
            mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            // Integer.valueOf throws on a null or non-numeric string, which ends the method
            // through the catch.
            width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // frameRate receives the frame-count metadata as a string.
            frameRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
            rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            retriever.release();
            Log.d(TAG, "readMetaData: width " + width);
            Log.d(TAG, "readMetaData: height " + height);
            Log.d(TAG, "readMetaData: mimeTyep " + mimeType);
            Log.d(TAG, "readMetaData: frame count " + frameRate);
            Log.d(TAG, "readMetaData: rotation " + rotation);
            Log.d(TAG, "readMetaData: reciever " + retriever.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * called while creating activity
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the screen, handles any shared photo, images or video passed in the intent, and
        // wires every chooser card.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_noahgram_post);
        // Clears leftover files from earlier sessions: everything in NoahGram/Media and any
        // "crop_" files in the cache.
        clearFolder();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // A "photo" extra shares a remote image. It is downloaded with saveGif 0, which keeps the
        // original file name, while a cancelable spinner is shown.
        if (intent.hasExtra("photo")) {
            Log.d(TAG, "onCreate: " + intent.getStringExtra("photo"));
            photoUrl = intent.getStringExtra("photo");
            MaterialDialog.Builder progressBuilder = new MaterialDialog.Builder(new androidx.appcompat.view.ContextThemeWrapper(this, R.style.AppTheme));
            progressBuilder.title(getString(R.string.loading_message));
            progressBuilder.content(getString(R.string.preparing_to_share_on_noahgram_message));
            progressBuilder.progress(true, 0);
            progressBuilder.cancelable(true);
            progressBuilder.progressIndeterminateStyle(true);
            progressBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    progress.dismiss();
                }
            });
            progressBuilder.negativeText(getString(R.string.dialog_option_cancel));
            progressBuilder.negativeColor(Color.RED);
            progress = progressBuilder.show();
            // The task's grid update is posted through runOnUiThread after the download, so it
            // runs after onCreate has finished and the views have been found.
            new DownloadingTask(intent.getStringExtra("photo"), 0).execute();
        }
        try {
            // Light status bar with a white background; any failure is printed and the default bar
            // stays.
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    window.setStatusBarColor(Color.parseColor("#FFFFFF"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x / 2;

        // Requires stored OPTIONS JSON with a userInfo object holding "number"; betaNumbers,
        // userInfo and userNumber all come from it.
        String optionsStr = sharedPreferences.getString("OPTIONS", "");
        JsonObject options = gson.fromJson(optionsStr, JsonObject.class);

        betaNumbers = options.getAsJsonArray("languageBetaUsers");
        userInfo = options.getAsJsonObject("userInfo");
        userNumber = userInfo.get("number").getAsString();


        caption = findViewById(R.id.caption);

        // Loads the tag list once; the argument is not part of the request.
        getHashTags("");
        // On each edit, finds the word holding the cursor and offers tag suggestions only when
        // that word starts with '#'.
        caption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                if (text != null && !text.equals("")) {
                    // Example: text "hi #fo" with the cursor at 6. After "hi" the length is 3,
                    // which is not above 6; after "#fo" it is 7, above 6, so "#fo" is the selected
                    // word.
                    int position = caption.getSelectionStart();
                    String[] words = caption.getText().toString().split(" ");
                    int length = 0;
                    String selectedWord = "";
                    for (String currentWord : words) {
                        Log.d(TAG, "onTextChanged:currentWord: " + currentWord);
                        // The +1 counts the single space removed by split; runs of spaces produce
                        // empty words, each counting 1.
                        length += currentWord.length() + 1;
                        Log.d(TAG, "onTextChanged: length:" + length + " " + position);
                        if (length > position) {
                            selectedWord = currentWord;
                            Log.d(TAG, "onTextChanged: inside:" + currentWord + " " + selectedWord);
                            break;
                        }
                    }
                    if (selectedWord != null && !selectedWord.equals("")) {
                        Log.d(TAG, "onTextChanged:endOfStr: " + endOfStr);
                        if (selectedWord.charAt(0) == '#') {
                            // Uses the text from the last '#' in the word, so "#a#b" searches for
                            // "#b".
                            String tag = selectedWord.substring(selectedWord.lastIndexOf("#"), selectedWord.length());
                            Log.d(TAG, "onTextChanged: tag:" + tag);
                            searchTags(tag);
                        } else {
                            Log.d(TAG, "onTextChanged: selectedWord else");
                            try {
                                caption.setAdapter(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Log.d(TAG, "onTextChanged:seel else");
                        try {
                            caption.setAdapter(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Log.d(TAG, "onTextChanged:text else");
                    try {
                        caption.setAdapter(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        imagesGridView = findViewById(R.id.images_grid_view);
        location = (TextView) findViewById(R.id.corrLocationSelector);
        locationCont = findViewById(R.id.location_container);
        clear = findViewById(R.id.location_clear);
        // Images are previewed two per row.
        llm = new GridLayoutManager(this, 2);
        imagesGridView.setLayoutManager(llm);
        recordVideo = findViewById(R.id.record_video);
        recordVideoThumb = findViewById(R.id.record_video_thumb);
        playButton = findViewById(R.id.play_button);
        deleteVideo = (ImageView) findViewById(R.id.delete_video);
        videoCont = (FrameLayout) findViewById(R.id.video_container);
        mediaCont = findViewById(R.id.media_container);
        mediaSecondCont = findViewById(R.id.media_second_container);

        // Live identity pool by default; a developer build switches both the pool and the bucket,
        // and the credentials built next are used by every S3 client in uploadFileToS3.
        String poolId = "us-east-1:YOUR_LIVE_IDENTITY_POOL_ID";

        if (CommonHelper.checkIfDeveloper(getApplicationContext())) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            poolId = "us-east-1:YOUR_DEV_IDENTITY_POOL_ID";
            bucketName = "noah-local";
        }
        credentialsProvider = CommonHelper.cognitoCredentials(getApplicationContext(), poolId, Regions.US_EAST_1);


        // Initialises the Tenor API client with a key before any GIF work.
        ApiService.IBuilder builder = new ApiService.Builder<>(this, IApiClient.class);
        builder.apiKey("YOUR_TENOR_API_KEY");

        ApiClient.init(this, builder);

        // Glide options: center-crop, overlay color while loading or on error, and disk caching of
        // the decoded resource.
        simpleOptions = new RequestOptions().centerCrop()
                .placeholder(R.color.blackOverlay)
                .error(R.color.blackOverlay)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        videoCardView = (CardView) findViewById(R.id.card_view_video);
        imageCardView = findViewById(R.id.card_view);
        linkCardView = findViewById(R.id.card_view_link);
        youtubeCardView = findViewById(R.id.card_view_youtube);
        gifCardView = findViewById(R.id.card_view_gif);
        vimeoCardView = findViewById(R.id.card_view_vimeo);
        // The Vimeo card appears only for admins and superadmins.
        if (CommonHelper.isSuperadmin(this) || CommonHelper.isAdmin(this)) {
            vimeoCardView.setVisibility(View.VISIBLE);
        } else {
            vimeoCardView.setVisibility(View.GONE);
        }


        // An "images" extra preselects paths. choosePhotoFromGallery(1) keeps them and opens the
        // selector with the remaining slots; for example, 2 paths give MAX_IMAGES 3, and the paths
        // are passed as SELECTED_IMAGES.
        if (intent.hasExtra("images")) {
            Log.d(TAG, "onCreate: " + intent.getStringArrayListExtra("images"));
            returnValue = intent.getStringArrayListExtra("images");
            choosePhotoFromGallery(1);

            if (returnValue.size() == 0) {
                imagesGridView.setVisibility(View.GONE);
                mediaCont.setVisibility(View.VISIBLE);
                mediaSecondCont.setVisibility(View.VISIBLE);
            } else {
                imagesGridView.setVisibility(View.VISIBLE);
                mediaCont.setVisibility(View.GONE);
                mediaSecondCont.setVisibility(View.GONE);
            }
        }
        // Deleting the video also empties returnValue, so a thumbnail added by the
        // transcode-failure path goes too.
        deleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The deleted video, and its thumbnail, leave the post.
                fileUrl = "";
                videoUri = null;
                returnValue = new ArrayList<>();
                videoCont.setVisibility(View.GONE);
                mediaCont.setVisibility(View.VISIBLE);
                mediaSecondCont.setVisibility(View.VISIBLE);

            }
        });
        // Video card: flag 2 lets the permission result reopen the video chooser.
        videoCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionFlag = 2;
                showPictureDialog();
            }
        });
        // Link card: first deletes the files directly inside Noah/ChatMedia, then opens the link
        // dialog in website mode (argument 1) once camera and storage access are held.
        linkCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File apkStorage = new File(Environment.getExternalStorageDirectory() + "/Noah/ChatMedia");
                if (apkStorage.isDirectory()) {
                    try {
                        String[] children = apkStorage.list();
                        for (int i = 0; i < children.length; i++) {
                            new File(apkStorage, children[i]).delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The check is started with MULTIPLE_PERMISSIONS_LINK; if access is granted later,
                // onRequestPermissionsResult opens the link dialog with that code.
                String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                CheckPermission check = new CheckPermission(NoahgramPostNew.this, MULTIPLE_PERMISSIONS_LINK);
                check.multiProcess(PERMISSIONS);
                // If Permission is already granted
                if (check.hasPermissions(NoahgramPostNew.this, PERMISSIONS)) {
                    openLinkDialog(1);

                } else if (check.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonHelper.openAppSettingsPage(NoahgramPostNew.this);
                        }
                    };
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(NoahgramPostNew.this).setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener).setNegativeButton("Cancel", null);
                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();

                }

            }
        });
        // YouTube card: same cleanup and permission check as the link card, then the link dialog
        // in video mode (argument 0), with isYoutubeLink set so the crop result takes the YouTube
        // branch.
        youtubeCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File apkStorage = new File(Environment.getExternalStorageDirectory() + "/Noah/ChatMedia");
                if (apkStorage.isDirectory()) {
                    try {
                        String[] children = apkStorage.list();
                        for (int i = 0; i < children.length; i++) {
                            new File(apkStorage, children[i]).delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                CheckPermission check = new CheckPermission(NoahgramPostNew.this, YOUTUBE_PERMISSIONS_LINK);
                check.multiProcess(PERMISSIONS);
                // If Permission is already granted
                if (check.hasPermissions(NoahgramPostNew.this, PERMISSIONS)) {
                    isYoutubeLink = 1;
                    openLinkDialog(0);

                } else if (check.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonHelper.openAppSettingsPage(NoahgramPostNew.this);


                        }
                    };
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(NoahgramPostNew.this).setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener).setNegativeButton("Cancel", null);

                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();


                }

            }
        });
        // Vimeo card: same cleanup, checked under YOUTUBE_PERMISSIONS_LINK, then isVimeoLink is
        // set and the search sheet opens.
        vimeoCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File apkStorage = new File(Environment.getExternalStorageDirectory() + "/Noah/ChatMedia");
                if (apkStorage.isDirectory()) {
                    try {
                        String[] children = apkStorage.list();
                        for (int i = 0; i < children.length; i++) {
                            new File(apkStorage, children[i]).delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                CheckPermission check = new CheckPermission(NoahgramPostNew.this, YOUTUBE_PERMISSIONS_LINK);
                check.multiProcess(PERMISSIONS);
                // If Permission is already granted
                if (check.hasPermissions(NoahgramPostNew.this, PERMISSIONS)) {
                    isVimeoLink = 1;
                    openVimeoDialog();

                } else if (check.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonHelper.openAppSettingsPage(NoahgramPostNew.this);


                        }
                    };
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(NoahgramPostNew.this).setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener).setNegativeButton("Cancel", null);

                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();


                }

            }
        });
        imageCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionFlag = 1;
                openSelectImageDialog();
            }
        });
        // GIF card: the result returns as GIF_PERMISSIONS_LINK carrying "gifUrl".
        gifCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoahgramPostNew.this, NoahgramGifCall.class);
                startActivityForResult(intent, GIF_PERMISSIONS_LINK);
            }
        });
        // Polls are made in their own activity; no result comes back here.
        findViewById(R.id.card_view_poll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NoahgramPostNew.this, NoahGramPollActivity.class));
            }
        });

        // Starts the location screen with code 123 and shows the clear icon straight away.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NoahgramPostNew.this, LocationActivity.class);
                startActivityForResult(intent, 123);
                clear.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the container performs a long click on the location label, not its click.
        locationCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                location.performLongClick();

            }
        });
        // Clearing resets the label and locationData; locationName, address and id keep their old
        // values, but only locationData is posted.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear.setVisibility(View.INVISIBLE);
                location.setText(getString(R.string.select_location_message));
                locationData = "";
            }
        });

        // Sets the grid and chooser visibility from whatever returnValue holds at this point.
        setBaseAdapter(returnValue,0);
        // A "video" extra is resolved to a real path and goes to the trimmer, so its result comes
        // back as 342 like a picked video.
        if (intent.hasExtra("video")) {
            Log.d(TAG, "onCreate: " + String.valueOf(intent.getParcelableExtra("video")));
            try {
                videoUri = intent.getParcelableExtra("video");
                if (videoUri.equals("")) {
                    Log.d(TAG, "onCreate: 1");
                    imagesGridView.setVisibility(View.GONE);
                    mediaCont.setVisibility(View.VISIBLE);
                } else {
                    Intent trimmer = new Intent(this, VideoTrimmerActivity.class);
                    trimmer.putExtra("videoPath", FileUtils.getPath(this, videoUri));
                    startActivityForResult(trimmer, REQUEST_VIDEO_TRIMMER_RESULT);
                }

            } catch (
                    Exception e) {
                e.printStackTrace();
            }

        }
        setTitle(getString(R.string.create_post_title));
    }

    /**
     * Initialise options menu for done button
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the crop menu: its crop item acts as Done and the rotate item is hidden.
        getMenuInflater().inflate(R.menu.crop_image_menu, menu);
        menu.findItem(R.id.crop_image_menu_rotate_right).setVisible(false);
        return true;
    }

    /**
     * Menu option click listener and its action management
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.crop_image_menu_crop:
                Log.d(TAG, "onOptionsItemSelected: onClick Done");
                // Done needs at least one selected file or a video Uri; otherwise a toast asks for
                // an image.
                if (returnValue.size() > 0 || videoUri != null) {
                    openSendPostDialog();
                } else {
                    Toast.makeText(this, getString(R.string.select_image_to_upload_message), Toast.LENGTH_LONG).show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ask whether to post now or schedule the post
     */
    private void openSendPostDialog() {
        // Two choices: post now clears formattedDate and uploads straight away; schedule opens a
        // date-time picker whose DateTimeSet callback starts the same upload with a date.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{getString(R.string.noahgram_post_now), getString(R.string.noahgram_schedule_post)}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (returnValue.size() > 0) {
                            formattedDate = "";
                            uploadSequential();
                        } else if (videoUri != null) {
                            formattedDate = "";
                            uploadSequential();
                        } else {
                            Toast.makeText(NoahgramPostNew.this, getString(R.string.select_image_to_upload_message), Toast.LENGTH_LONG).show();
                        }

                        break;
                    case 1:
                        Date now = new Date();
                        // The picker reports back to this activity through DateTimeSet or
                        // ClearDateTime.
                        final SimpleDateTimePicker simpleDateTimePicker = SimpleDateTimePicker.make("Due", now, NoahgramPostNew.this, getSupportFragmentManager(), finalSelectedDueDate, new Date());
                        simpleDateTimePicker.destroy();
                        simpleDateTimePicker.show();
                        break;
                }
            }
        });

        builder.show();
    }

    @Override
    public void DateTimeSet(Date befDate) {
        Log.d(TAG, "DateTimeSet: befDate-->" + befDate.toString());
        // Converts the chosen time to seconds, formats it as a due date, converts that to GMT and
        // stores it; postImages sends it as scheduleDate. For example, 90,500 ms becomes 90 s
        // before formatting.
        formattedDate = CommonHelper.getDateTimeNewInGMT(CommonHelper.fullFormatDueDate(befDate.getTime() / 1000));
        Log.d(TAG, "DateTimeSet: Shcedule Date : " + formattedDate);
        // Choosing a date starts the upload at once; the schedule applies only on the server.
        uploadSequential();
    }

    @Override
    public void ClearDateTime() {
        // Clearing the picker leaves formattedDate empty, so a later post is not scheduled.
        formattedDate = "";
    }

    /**
     * Hands the video's real path, from FileUtils.getPath, to the trimmer; the result returns as
     * REQUEST_VIDEO_TRIMMER_RESULT.
     */
    private void startTrimActivity(@NonNull Uri uri) {
        Intent intent = new Intent(this, VideoTrimmerActivity.class);
        intent.putExtra("videoPath", FileUtils.getPath(this, uri));
        startActivityForResult(intent, REQUEST_VIDEO_TRIMMER_RESULT);
    }

    /**
     * Creates Noah/NoahDriveTemp/<name>, making each missing directory level; type is only logged,
     * and createNewFile leaves an existing file in place.
     */
    private File createFile(String name, String type) throws IOException {
        File imagesAppDir = new File(Environment.getExternalStorageDirectory() + "/Noah");
        Log.d(TAG, "****** =>" + name);
        Log.d(TAG, "****** =>" + type);

        if (!imagesAppDir.exists()) {
            imagesAppDir.mkdir();
        }
        File videosAppDir = new File(Environment.getExternalStorageDirectory() + "/Noah/NoahDriveTemp");
        if (!videosAppDir.exists()) {
            videosAppDir.mkdir();
        }
        Log.d(TAG, "****** =>" + name);
        Log.d(TAG, "****** =>" + type);
        Log.d(TAG, "****** =>" + videosAppDir.getAbsolutePath());
        File imageFile = new File(videosAppDir.getAbsolutePath() + "/" + name);
        imageFile.createNewFile();
        return imageFile;
    }

    /**
     * Deletes cache files whose name contains "crop_"; the thumb_ files written by
     * getFileFromBitmap are kept.
     */
    private void cleanCache() {
        File internalFolder = NoahgramPostNew.this.getCacheDir();
        if (internalFolder.exists()) {
            for (File child : internalFolder.listFiles()) {
                if (child.getName().contains("crop_")) {
                    if (child.exists()) {
                        Log.d(TAG, "THIS FILE SHOULD GET DELETED");
                        Log.d(TAG, child.getName());
                        child.delete();
                    }
                }
            }
        }
    }

    /**
     * pos 0 starts a fresh selection; any other value keeps the current one and offers the
     * remaining slots. Example: 4 kept gives MAX_IMAGES 1; 5 kept gives 0, raised to 1.
     */
    public void choosePhotoFromGallery(int pos) {
        int maxSelection = 5;
        int size = returnValue.size();
        if (pos == 0) {
            returnValue = new ArrayList<>();
        }
        if (returnValue.size() > 0) {
            maxSelection = 5 - returnValue.size();
        }

        if (maxSelection <= 0) {
            maxSelection = 1;
        }
        Intent intent = new Intent(NoahgramPostNew.this, SelectorNewActivity.class);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
        intent.putExtra("MAX_IMAGES",maxSelection);

        // Already-chosen paths go to the selector as a JSON list under SELECTED_IMAGES.
        if(returnValue.size()>0){
            String images = gson.toJson(returnValue);
            intent.putExtra("SELECTED_IMAGES", images);
        }

        startActivityForResult(intent, IMG_SELECTED);
    }

    /**
     * Called on clicking on an image of Image recycler view
     * @param pos
     * @param url
     */
    @Override
    public void cropImage(int pos, Uri url) {
        // Marks re-edit mode and remembers the index, so the IMG_SELECTED result from
        // CameraSelectActivity replaces this image. The Uri's string form is used as a file path.
        try {
            editImageFlag = 1;
            position = pos;
            Log.d(TAG, "cropImage: " + url);
            Uri uri = Uri.fromFile(new File(String.valueOf(url)));
            Intent intent = new Intent(this, CameraSelectActivity.class);
            intent.putExtra("filePath", uri.getPath());
            Log.d(TAG, "cropImage: INTENTVALUE=> " + uri.getPath());
            startActivityForResult(intent, IMG_SELECTED);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Called on clicking on an image of Image recycler view of link preview images
     * @param url
     */
    @Override
    public void cropLinkImage(Uri url) {
        // The link preview dialog closes before cropping. isLink makes the crop result branch treat
        // the result as the single link image.
        alertDialog.dismiss();
        isLink = 1;
        try {
            position = position;
            Log.d(TAG, "cropImage: " + url);
            // The Uri's string form is treated as a local file path and cropped freely, without a
            // fixed aspect ratio; the result returns through the crop branch.
            Uri uri = Uri.fromFile(new File(String.valueOf(url)));
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setAutoZoomEnabled(false)
                    .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                    .setFixAspectRatio(false)
                    .start(NoahgramPostNew.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete images that are not used
     */
    private void clearFolder() {
        // Deletes the entries directly inside NoahGram/Media; list() returns null when the folder
        // cannot be read, which the check below covers.
        File folder = new File(Environment.getExternalStorageDirectory() + "/NoahGram/Media");
        if (folder.isDirectory()) {
            String[] list = folder.list();
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    new File(folder, list[i]).delete();
                }
            }
        }
        cleanCache();
    }

    /**
     * Camera capture intent
     */
    public void takePictureWithCamera() {
        // Opens the camera with a file Uri as EXTRA_OUTPUT; any exception is swallowed and no
        // camera opens.
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Kept in a field so the SELECT_FROM_CAMERA branch can find the captured file.
            capturedImageFile = createImageFile();
            if (capturedImageFile != null) {
                Uri imageUri = Uri.fromFile(capturedImageFile);
                Log.d(TAG, "takePictureWithCamera: IMAGEURI" + imageUri);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, SELECT_FROM_CAMERA);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Image picker intent
     */
    public void openSelectImageDialog() {
        // Resets re-edit mode so whatever is picked next is appended. The gallery choice calls
        // choosePhotoFromGallery(0), which starts a fresh selection.
        editImageFlag = 0;
        String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission check = new CheckPermission(NoahgramPostNew.this, MULTIPLE_PERMISSIONS_PHOTO);
        check.multiProcess(PERMISSIONS);
        // If Permission is already granted
        if (check.hasPermissions(this, PERMISSIONS)) {
            AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
            pictureDialog.setTitle(getString(R.string.dialog_title_select_action_testimonials));
            String[] pictureDialogItems = {
                    getString(R.string.content_dialog_select_image_from_gallery),
                    getString(R.string.content_dialog_capture_image_from_camera)};
            pictureDialog.setItems(pictureDialogItems,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    choosePhotoFromGallery(0);
                                    break;
                                case 1:
                                    takePictureWithCamera();
                                    break;
                            }
                        }
                    });
            pictureDialog.show();
        } else if (check.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CommonHelper.openAppSettingsPage(NoahgramPostNew.this);


                }
            };
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(NoahgramPostNew.this).setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener).setNegativeButton("Cancel", null);

            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();


        }
    }

    /**
     * Video picker dialog
     */
    private void showPictureDialog() {
        // Same permission code as the image chooser; permissionFlag tells the two apart when the
        // grant comes back.
        String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission check = new CheckPermission(NoahgramPostNew.this, MULTIPLE_PERMISSIONS_PHOTO);
        check.multiProcess(PERMISSIONS);
        // If Permission is already granted
        if (check.hasPermissions(this, PERMISSIONS)) {
            AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
            pictureDialog.setTitle(getString(R.string.dialog_title_select_action_testimonials));
            String[] pictureDialogItems = {
                    getString(R.string.content_dialog_select_video_from_gallery),
                    getString(R.string.content_dialog_capture_video_from_camera)};
            pictureDialog.setItems(pictureDialogItems,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    onGalleryClicked();
                                    break;
                                case 1:
                                    openVideoCapture();
                                    break;
                            }
                        }
                    });
            pictureDialog.show();
        } else if (check.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CommonHelper.openAppSettingsPage(NoahgramPostNew.this);
                }
            };
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(NoahgramPostNew.this).setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton(getString(R.string.go_to_settings), dialogClickListener).setNegativeButton(getString(R.string.dialog_option_cancel), null);

            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * video picker intent
     */
    private void onGalleryClicked() {
        // Gallery video picker; the result returns as 948 and goes to the trimmer.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_VIDEO_TRIMMER);
    }

    /**
     * video capture intent
     */
    private void openVideoCapture() {
        // Recording is capped at 15 seconds with quality 1, the high-quality setting; the result
        // takes the same 948 path as a gallery pick.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, REQUEST_VIDEO_TRIMMER);
    }

    /**
     * file creator for the image capture and crop option
     *
     * @return
     */
    private File createImageFile() {
        // Create an image file name
        String imageFileName = "NOAH_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        // Only the path is built; no file is created. The name has one-second resolution, so two
        // calls within the same second give the same path.
        File imagesAppDir = new File(Environment.getExternalStorageDirectory() + "/NoahGram");
        if (!imagesAppDir.exists()) {
            imagesAppDir.mkdir();
            Log.d(TAG, "createImageFile: Directory Created " + imagesAppDir.getAbsolutePath());
        }

        File videoMediaDir = new File(Environment.getExternalStorageDirectory() + "/NoahGram/Media");
        if (!videoMediaDir.exists()) {
            videoMediaDir.mkdir();
        }
        File image = new File(videoMediaDir, imageFileName);
        Log.d("INSIDE NEW", ": DIR " + (image.getAbsolutePath()).toString());
        return image;
    }

    /**
     * Handles the results of the permission requests
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only when the first result is a grant and both camera and storage access are now
        // held; a denial changes nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: " + requestCode);
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Reopens the image or video chooser chosen by permissionFlag.
            if (requestCode == MULTIPLE_PERMISSIONS_PHOTO) {
                Log.d(TAG, "onRequestPermissionsResult: permissionFlag" + permissionFlag);
                if (permissionFlag == 1) {
                    openSelectImageDialog();
                } else if (permissionFlag == 2) {
                    showPictureDialog();
                }
            }
            if (requestCode == MULTIPLE_PERMISSIONS_LINK) {

                Log.d(TAG, "onRequestPermissionsResult: coming here");
                openLinkDialog(1);
            }
            // gallery is computed before the reset, so the selector opens only when the selection
            // was empty; the reset then leaves maxSelection at 5.
            if (requestCode == 10252) {
                int maxSelection = 5;
                int gallery = returnValue.size() > 0 ? 1 : 0;
                returnValue = new ArrayList<>();
                if (returnValue.size() > 0) {
                    maxSelection = 5 - returnValue.size();
                }
                if (maxSelection <= 0) {
                    maxSelection = 1;
                }
                if (gallery == 0) {
                    Intent intent = new Intent(NoahgramPostNew.this, SelectorNewActivity.class);
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
                    intent.putExtra("MAX_IMAGES",maxSelection);

                    if(returnValue.size()>0){
                        String images = gson.toJson(returnValue);
                        intent.putExtra(Intent.ACTION_ATTACH_DATA, images);
                    }

                    startActivityForResult(intent, IMG_SELECTED);
                }
            }
            // Opens the selector for a single image, and the result returns as IMG_SELECTED.
            if (requestCode == 10253) {

                int gallery = returnValue.size() > 0 ? 1 : 0;
                returnValue = new ArrayList<>();
                Intent intent = new Intent(NoahgramPostNew.this, SelectorNewActivity.class);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,false);
                startActivityForResult(intent, IMG_SELECTED);
            }
        }
    }

    /**
     * adapter for the multiple picture selection
     */
    public void setBaseAdapter(ArrayList<String> val, int type) {
        // Visibility is decided from the returnValue field while the adapter gets val; callers
        // pass returnValue, so the two agree. A non-empty list also hides the video container.
        if (returnValue.size() == 0) {
            imagesGridView.setVisibility(View.GONE);
            mediaCont.setVisibility(View.VISIBLE);
            mediaSecondCont.setVisibility(View.VISIBLE);
        }
        else
        {
            imagesGridView.setVisibility(View.VISIBLE);
            mediaCont.setVisibility(View.GONE);
            videoCont.setVisibility(View.GONE);
            mediaSecondCont.setVisibility(View.GONE);
        }
        adapter = new NoahgramImageAdapter(this, val, type);
        imagesGridView.setAdapter(adapter);
    }

    /**
     * Open the link preview dialog
     *
     * @param isLink
     */
    private void openLinkDialog(int isLink) {
        // Full-screen dialog for entering a URL. isLink here only picks the hint. The error and
        // view containers are stored in fields so the getLink callbacks update the dialog most
        // recently built.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        final LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.link_upload_layout, null);
        final RecyclerView linkImagesGridView = dialogView.findViewById(R.id.images_grid_view);
        linkImagesGridView.setLayoutManager(new GridLayoutManager(this, 2));
        final TextView go = (TextView) dialogView.findViewById(R.id.get_link);
        final EditText linkText = (EditText) dialogView.findViewById(R.id.link_text);
        final TextView title = (TextView) dialogView.findViewById(R.id.link_title);
        final TextView desp = (TextView) dialogView.findViewById(R.id.link_description);
        final LinearLayout cont = dialogView.findViewById(R.id.title_cont);
        final RelativeLayout contSel = dialogView.findViewById(R.id.select_layout);
        errorCont = dialogView.findViewById(R.id.error_cont);
        viewCont = dialogView.findViewById(R.id.view_cont);
        errorText = dialogView.findViewById(R.id.error_text);
        linkText.setHint(isLink == 1 ? "e.g. https://www.website.example" : "e.g. https://www.youtube.com/watch?v=6_4n8t874ok");
        builder.setNegativeButton(getString(R.string.dialog_option_cancel), null);
        // The keyboard's Done action works like the Go button.
        linkText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    go.performClick();
                    return true;
                }
                return false;
            }
        });
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input and invalid URLs stop with a toast; both link modes then call
                // getLink the same way.
                if (!linkText.getText().toString().trim().equals("")) {
                    if (CommonHelper.isValidUrl(linkText.getText().toString().trim())) {
                        if (isYoutubeLink == 1) {
                            getLink(linkText.getText().toString(), title, desp, linkImagesGridView, cont, contSel);
                        } else {
                            getLink(linkText.getText().toString(), title, desp, linkImagesGridView, cont, contSel);
                        }
                    } else {
                        Toast.makeText(NoahgramPostNew.this, "Please enter a valid link", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(NoahgramPostNew.this, "Please enter a link", Toast.LENGTH_LONG).show();
                }
            }
        });

        builder.setView(dialogView);
        alertDialog = builder.create();
        // The negative button exists only once the dialog is shown, so it is looked up here; it
        // stays hidden until a preview loads.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                cancelButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                cancelButton.setVisibility(View.GONE);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * Get the link through the api call
     *
     * @param url
     * @param title
     * @param desp
     * @param linkImagesGridView
     * @param cont
     * @param contSel
     */
    private void getLink(String url, final TextView title, final TextView desp, final RecyclerView linkImagesGridView, final LinearLayout cont, final RelativeLayout contSel) {
        // Posts the URL to staff/noahGram/url behind a non-cancelable progress dialog. On success
        // it shows title, description and a grid of candidate images; tapping one calls
        // cropLinkImage.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (CommonHelper.isNetworkAvailable(this)) {
            final JSONObject loginDateObj = new JSONObject();
            try {
                loginDateObj.put("website", url);
                Call callObj = dbHelper.formSubmit(this, "staff/noahGram/url", loginDateObj, "POST");
                callObj.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });

                    }


                    @Override
                    public void onResponse(Call call, Response response) throws IOException {


                        final String res = response.body().string();
                        ArrayList<String> linkImages = new ArrayList<>();
                        response.close();
                        Log.d(TAG, "onResponse: data " + res);
                        try {
                            final JSONObject responseObj = new JSONObject(res);
                            // Fields are copied only when present and non-empty, so values from an
                            // earlier scrape remain when a later page lacks them.
                            if (responseObj.getString("status").equals("success")) {
                                JSONObject data = responseObj.getJSONObject("data");

                                if (data.has("title") && !data.isNull("title") && !data.getString("title").equals("")) {
                                    titleText = data.getString("title").trim();
                                }
                                if (data.has("description") && !data.isNull("description") && !data.getString("description").equals("")) {
                                    descriptionText = data.getString("description").trim();
                                }
                                if (data.has("link") && !data.isNull("link") && !data.getString("link").equals("")) {
                                    website = data.getString("link");
                                }
                                if (data.has("images") && !data.isNull("images")) {

                                    // Every image URL in the response becomes a candidate in the
                                    // grid.
                                    JSONArray images = data.getJSONArray("images");
                                    for (int i = 0; i < images.length(); i++) {
                                        linkImages.add(images.getString(i));
                                    }
                                }
                                // Final copies, because the UI runnable needs effectively final
                                // values.
                                final String finalTitleText = titleText;
                                final String finalDescriptionText = descriptionText;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        progressDialog.dismiss();
                                        errorCont.setVisibility(View.GONE);
                                        viewCont.setVisibility(View.VISIBLE);
                                        title.setText(finalTitleText);
                                        desp.setText(finalDescriptionText);
                                        cont.setVisibility(View.VISIBLE);
                                        contSel.setVisibility(View.VISIBLE);
                                        // The Cancel button is revealed only once results are on
                                        // screen.
                                        cancelButton.setVisibility(View.VISIBLE);
                                        linkImagesAdapter = new NoahgramLinkImageAdapter(NoahgramPostNew.this, linkImages);
                                        linkImagesGridView.setAdapter(linkImagesAdapter);

                                    }
                                });

                            } else {
                                // A non-success status shows the server's "errors" text in the
                                // error container and as a toast.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            progressDialog.dismiss();
                                            errorCont.setVisibility(View.VISIBLE);
                                            viewCont.setVisibility(View.GONE);
                                            errorText.setText(responseObj.getString("errors"));
                                            Toast.makeText(NoahgramPostNew.this, responseObj.getString("errors"), Toast.LENGTH_LONG).show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            });

                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Get the link through the api call
     *
     * @param url
     * @param title
     * @param desp
     * @param linkImagesGridView
     * @param cont
     * @param contSel
     */
    private void getVimeoLink(String url, final TextView title, final TextView desp, final RecyclerView linkImagesGridView, final LinearLayout cont, final RelativeLayout contSel) {
        // Same request and display as getLink, started from selectedVideo with the chosen Vimeo
        // URL.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (CommonHelper.isNetworkAvailable(this)) {
            final JSONObject loginDateObj = new JSONObject();
            try {
                loginDateObj.put("website", url);
                Log.d(TAG, "getVimeoLink: " + gson.toJson(loginDateObj));
                Call callObj = dbHelper.formSubmit(this, "staff/noahGram/url", loginDateObj, "POST");
                callObj.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });

                    }


                    @Override
                    public void onResponse(Call call, Response response) throws IOException {


                        final String res = response.body().string();
                        ArrayList<String> linkImages = new ArrayList<>();
                        response.close();
                        Log.d(TAG, "onResponse: data " + res);
                        try {
                            final JSONObject responseObj = new JSONObject(res);
                            if (responseObj.getString("status").equals("success")) {
                                JSONObject data = responseObj.getJSONObject("data");

                                if (data.has("title") && !data.isNull("title") && !data.getString("title").equals("")) {
                                    titleText = data.getString("title").trim();
                                }
                                if (data.has("description") && !data.isNull("description") && !data.getString("description").equals("")) {
                                    descriptionText = data.getString("description").trim();
                                }
                                if (data.has("link") && !data.isNull("link") && !data.getString("link").equals("")) {
                                    website = data.getString("link");
                                }
                                if (data.has("images") && !data.isNull("images")) {
                                    JSONArray images = data.getJSONArray("images");
                                    for (int i = 0; i < images.length(); i++) {
                                        linkImages.add(images.getString(i));
                                    }
                                }
                                final String finalTitleText = titleText;
                                final String finalDescriptionText = descriptionText;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        progressDialog.dismiss();
                                        errorCont.setVisibility(View.GONE);
                                        viewCont.setVisibility(View.VISIBLE);
                                        title.setText(finalTitleText);
                                        desp.setText(finalDescriptionText);
                                        cont.setVisibility(View.VISIBLE);
                                        contSel.setVisibility(View.VISIBLE);

                                        cancelButton.setVisibility(View.VISIBLE);
                                        linkImagesAdapter = new NoahgramLinkImageAdapter(NoahgramPostNew.this, linkImages);
                                        linkImagesGridView.setAdapter(linkImagesAdapter);

                                    }
                                });

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            progressDialog.dismiss();
                                            errorCont.setVisibility(View.VISIBLE);
                                            viewCont.setVisibility(View.GONE);
                                            errorText.setText(responseObj.getString("errors"));
                                            Toast.makeText(NoahgramPostNew.this, responseObj.getString("errors"), Toast.LENGTH_LONG).show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            });

                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Filters hashTags by case-insensitive substring; an empty query uses the whole list. Example:
     * "#fo" matches "#football" but not "#info". Nothing happens before tags are loaded.
     */
    public void searchTags(String queryString) {

        List<Hashtag> msg = new ArrayList<>();
        if (hashTags != null && hashTags.size() > 0) {
            Log.d(TAG, "searchTags: iffff" + hashTags.size() + " " + queryString);
            if (!queryString.trim().equals("")) {
                if ((hashTags != null) && (hashTags.size() > 0)) {
                    for (int i = 0; i < hashTags.size(); i++) {
                        // Titles are lowercased with the English locale and the query with the
                        // default locale.
                        if (hashTags.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(queryString.toLowerCase())) {
                            msg.add(hashTags.get(i));
                        }
                    }
                }
            } else {
                if ((hashTags != null) && (hashTags.size() > 0)) {
                    // The whole list object is reused here, not copied.
                    msg = hashTags;
                }
            }
            if (msg.size() > 0) {
                Log.d(TAG, "run: inside:" + msg.size() + " " + hashTags.size());
                NoahgramHashTagAdapter hashTagAdapter = new NoahgramHashTagAdapter(NoahgramPostNew.this, msg);
                caption.setAdapter(hashTagAdapter);
                // SpaceTokenizer makes each space-separated word a token, so choosing a suggestion
                // replaces only the word at the cursor.
                caption.setTokenizer(new SpaceTokenizer());
            } else {
                Log.d(TAG, "run: else");
                try {
                    caption.setAdapter(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.d(TAG, "searchTags: ellsee");
        }
    }

    /**
     * Fetches up to 1000 tags with GET member/noahGram/tag. A failure dismisses progress, when
     * present, and shows a no-connection toast; an empty result keeps the earlier list.
     */
    public void getHashTags(String queryString) {

        try {
            JSONObject params = new JSONObject();
            params.put("limit", 1000);
            Log.d(TAG, "getGramPosts: " + gson.toJson(params));
            Call callObj = dbHelper.formSubmit(NoahgramPostNew.this, "member/noahGram/tag", params, "GET");
            callObj.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                progress.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(NoahgramPostNew.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                        }
                    });

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String res = response.body().string();
                    Log.d(TAG, "onResponse: " + res);
                    response.body().close();
                    try {
                        final JSONObject respObj = new JSONObject(res);
                        if (respObj.getString("status").matches("success")) {
                            JSONArray data = respObj.getJSONArray("data");
                            if (data.length() > 0) {
                                Log.d(TAG, "Response Length => " + data.length());
                                JSONObject tagJson;
                                // A new list is assigned on the OkHttp callback thread; searchTags
                                // reads it later on the UI thread.
                                hashTags = new ArrayList<>();
                                for (int i = 0; i < data.length(); i++) {
                                    tagJson = data.getJSONObject(i);
                                    Hashtag hashtag = new Hashtag();
                                    // The leading '#' is added here, which is why searchTags
                                    // compares the query with its '#' included.
                                    hashtag.setTitle("#" + tagJson.getString("tag"));
                                    hashtag.setCount(tagJson.getInt("count"));
                                    hashTags.add(hashtag);
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (hashTags.size() > 0) {
                                            Log.d(TAG, "CAME HERE IN CAPTION");
                                            Log.d(TAG, gson.toJson(hashTags));

                                        }
                                    }
                                });
                            } else {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            }

                            NoahgramPostNew.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });


                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {

                                        // A non-success status passes the server's errors to
                                        // CommonHelper.errorMessage.
                                        CommonHelper.errorMessage(respObj.getString("errors"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTag(String tagName) {
        // Replaces the word at the cursor with the chosen tag. Example: "hi #fo" with the cursor
        // at 6 gives selected word "#fo"; inserting "#food" at 6 and deleting 3..6 leaves "hi
        // #food".
        int position = caption.getSelectionStart();
        String[] words = caption.getText().toString().split(" ");
        int length = 0;
        String selectedWord = "";
        for (String currentWord : words) {
            length += currentWord.length() + 1;
            if (length > position) {
                selectedWord = currentWord;
                break;
            }
        }

        int t = caption.getSelectionStart();
        caption.getText().insert(t, tagName);
        // The delete happens after the insert, so t still marks the end of the typed word.
        caption.getText().delete(t - selectedWord.length(), t);
        Log.d(TAG, "setTag:c: " + caption.getText().toString());
        // When the cursor is at the end of the text it stays; otherwise it moves one character
        // further, past the following character.
        if (caption.getSelectionStart() == caption.getText().toString().length())
            caption.setSelection(caption.getSelectionStart());
        else
            caption.setSelection(caption.getSelectionStart() + 1);
    }

    /**
     * Hold the uploading files and upload them sequentially
     */
    private void uploadSequential() {

        // The index and uploadFiles restart for every send, so a send after a failed one
        // carries each selected file once.
        currentUploadingPosition = 0;
        uploadFiles = new ArrayList<>();
        Log.d(TAG, "uploadSequential: " + returnValue.size());
        // Posts the UI work to the main thread, because the date picker callback and the dialog
        // item clicks both reach this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NetworkConnectivity connectivity = new NetworkConnectivity(NoahgramPostNew.this);
                if (connectivity.isNetworkAvailable()) {

                    // Progress view inside a non-cancelable dialog; the handler closes it when the
                    // run ends or fails.
                    final View viewInflated = getLayoutInflater().inflate(R.layout.file_upload_progress_layout, null);
                    final MaterialDialog uploadingFileDialog;
                    final TextView uploadsIndicator = (TextView) viewInflated.findViewById(R.id.uploads_header);
                    final MaterialDialog.Builder builder1 = new MaterialDialog.Builder(new ContextThemeWrapper(NoahgramPostNew.this, R.style.AppTheme1));
                    builder1.customView(viewInflated, true);
                    builder1.cancelable(false);
                    uploadingFileDialog = builder1.build();
                    uploadingFileDialog.show();
                    if (returnValue.size() > 0) {
                        // Receives one message per finished upload on the main looper, with 200
                        // for success and 400 or 401 for failure, and starts the next file.
                        uploadHandler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message inputMessage) {

                                // Each message means the file at currentUploadingPosition has
                                // finished, either uploaded (200) or failed (400/401). The counter
                                // moves forward before anything else. With three files the run is:
                                // index 0 uploads, a 200 raises the counter to 1 and index 1
                                // uploads, the next raises it to 2 and index 2 uploads, and the
                                // last raises it to 3, which equals the size and ends the run.
                                currentUploadingPosition = currentUploadingPosition + 1;
                                Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                                // Only a success for the last file goes to postImages. A failure,
                                // for the last file too, takes the failure branch below.
                                if (inputMessage.what == 200 && returnValue.size() == currentUploadingPosition) {
                                    // The selection stays, so if the post is refused or
                                    // fails, Done sends it again.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadingFileDialog.dismiss();
                                            Log.d(TAG + ":UF", "Calling :PostImage ");

                                            Log.d(TAG + ":UF", gson.toJson(uploadFiles));
                                            postImages();
                                        }
                                    });

                                    return;
                                }
                                switch (inputMessage.what) {
                                    case 200:
                                        try {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    uploadsIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of "
                                                            + returnValue.size() + " file(s)...");
                                                }
                                            });


                                            // Starts the file at the newly advanced index; a null
                                            // entry is skipped and starts no upload.
                                            if (returnValue.get(currentUploadingPosition) != null) {
                                                File file = new File(returnValue.get(currentUploadingPosition));
                                                uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog, file.getName(), viewInflated);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        break;
                                    case 400:
                                    case 401:
                                        // A failure starts no further upload. Nothing is posted
                                        // and an error is shown; the selection stays, so Done
                                        // uploads every file again.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.d(TAG, "run: 400");
                                                uploadingFileDialog.dismiss();
                                                CommonHelper.showErrorPopup(NoahgramPostNew.this, "Something went wrong! Please try again");
                                            }
                                        });

                                        break;
                                }
                            }
                        };
                        // The first upload, at index 0, starts from a background thread.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG + ":MULTI", "STEP 3");
                                try {
                                    Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                                    File file = new File(returnValue.get(currentUploadingPosition));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadsIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of "
                                                    + returnValue.size() + " file(s)...");
                                        }
                                    });
                                    uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog, file.getName(), viewInflated);
                                } catch (Exception e) {
                                    Log.d(TAG + ":MULTI", "STEP E 1");
                                    Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonHelper.showErrorPopup(NoahgramPostNew.this, "Something went wrong! Please try again");
                                            uploadingFileDialog.dismiss();
                                        }
                                    });

                                }
                            }
                        });

                    } else {
                        // Nothing is selected, as when a video's processing was cancelled: no
                        // upload would close the dialog, so it closes here and a picture is asked
                        // for.
                        uploadingFileDialog.dismiss();
                        Toast.makeText(NoahgramPostNew.this, getString(R.string.select_image_to_upload_message), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


    }

    /**
     * Upload a file to S3 servers
     */
    public void uploadFileToS3(String url, final Handler uploadHandler, final MaterialDialog uploadingFileDialog, final String filedName, final View viewInflated) {
        int uid = sharedPreferences.getInt("MID", 0);
        Date date = new Date();
        final String fileKey = "Noahgram/" + uid + "/" + CommonHelper.md5(date.getTime() + "") + "/" + filedName;
        final File file = new File(url);

        final TextView uploadsIndicator = (TextView) viewInflated.findViewById(R.id.uploads_indicator);

        final TextView progressValue = (TextView) viewInflated.findViewById(R.id.progress_values);

        final ProgressBar progressBar = (ProgressBar) viewInflated.findViewById(R.id.progress_bar);

        final TextView processPercent = (TextView) viewInflated.findViewById(R.id.process_percent);

        // Resets the progress views before each file.
        runOnUiThread(() -> {
            progressBar.setProgress(0);
            processPercent.setText("");
            progressValue.setText("Initializing upload...");

            uploadsIndicator.setText("Uploading " + filedName);
        });

        // Client settings: up to 3 retries, 501-second connect and socket timeouts, HTTPS.
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setMaxErrorRetry(3);
        clientConfiguration.setConnectionTimeout(501 * 1000);
        clientConfiguration.setSocketTimeout(501 * 1000);
        clientConfiguration.setProtocol(Protocol.HTTPS);

        Log.d(TAG + "S3UP", fileKey);
        Log.d(TAG + "S3UP", bucketName);
        com.amazonaws.services.s3.AmazonS3Client s3 = new com.amazonaws.services.s3.AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName(Regions.US_EAST_1.getName())), clientConfiguration);
        s3.setRegion(Region.getRegion(Regions.fromName(Regions.US_EAST_1.getName())));
        // Enables transfer acceleration; CommonHelper.useS3Endpoint then adjusts the client before
        // the transfer starts.
        S3ClientOptions s3ClientOptions = S3ClientOptions.builder().setAccelerateModeEnabled(true).build();
        s3.setS3ClientOptions(s3ClientOptions);
        CommonHelper.useS3Endpoint(this, s3);
        TransferUtility uploaderNew = new TransferUtility(s3, getApplicationContext());
        // Starts the transfer; the listener below reports completion, failure and progress.
        TransferObserver observer = uploaderNew.upload(bucketName, fileKey, file);
        TransferNetworkLossHandler transferNetworkLossHandler = TransferNetworkLossHandler.getInstance(getApplicationContext());
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // On completion, builds the record postImages will send: key path, name, extension
                // and size, plus dimensions for images and videos.
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject jsonObject = new JsonObject();
                    File file = new File(url);
                    jsonObject.addProperty("path", fileKey);
                    jsonObject.addProperty("name", file.getName());
                    jsonObject.addProperty("extension", CommonHelper.getExtensionFromName(filedName));
                    jsonObject.addProperty("size", file.length());
                    if (CommonHelper.getMimeType(file).contains("image/")) {
                        // Bounds-only decode gives the image size without loading the pixels.
                        BitmapFactory.Options o = new BitmapFactory.Options();
                        o.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), o);
                        int imageHeight = o.outHeight;
                        jsonObject.addProperty("imgWidth", o.outWidth);
                        jsonObject.addProperty("imgHeight", imageHeight);
                    } else if (CommonHelper.getMimeType(file).contains("video/")) {

                        // Videos get the dimensions stored by readMetaData, and only when both are
                        // positive.
                        if (width > 0 && height > 0) {
                            jsonObject.addProperty("imgWidth", width);
                            jsonObject.addProperty("imgHeight", height);
                        }
                    }
                    // The same object is added before "key" is set, so the key still appears when
                    // uploadFiles is serialised.
                    uploadFiles.add(jsonObject);
                    // The thumbnail from the transcode-failure path is marked as the video's
                    // image.
                    if (thumbFile != null && (thumbFile.getAbsolutePath().equals(file.getAbsolutePath()))) {
                        jsonObject.addProperty("key", "videoImage");
                    }
                    Log.d(TAG, "onStateChanged: " + gson.toJson(uploadFiles));
                    Message msg = uploadHandler.obtainMessage();
                    msg.what = 200;
                    msg.sendToTarget();

                } else if (state.equals(TransferState.FAILED)) {
                    Message msg = uploadHandler.obtainMessage();
                    msg.what = 401;
                    msg.sendToTarget();
                }

            }

            @Override
            public void onError(int id, Exception ex) {
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", ex.getMessage());
                ex.printStackTrace();
                Message msg = uploadHandler.obtainMessage();
                msg.what = 401;
                msg.sendToTarget();
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);
                // Percent of bytes sent. Example: 512 of 2048 gives 25; Math.round returns a long
                // stored in a float, so the label reads "25.0%".
                float percentDonef = ((float) (bytesCurrent) / (float) (bytesTotal)) * 100;
                Log.d(TAG + "S3UP", "DIVISION => " + (float) (bytesCurrent / bytesTotal));
                Log.d(TAG + "S3UP", "onProgressChanged => " + percentDonef);
                float percentDone = Math.round(percentDonef);
                progressValue.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) percentDone);
                processPercent.setText(percentDone + "%");

            }
        });

    }

    /**
     * Downloads a remote photo or GIF into the app's files directory, appends its path to
     * returnValue and refreshes the grid with adapter type 2; onPostExecute closes the progress
     * dialog.
     */
    private class DownloadingTask extends AsyncTask<Void, Integer, Void> {

        String urlPhoto = "";
        String photoUrl = "";
        String downloadFileName = "";
        String fileName;
        URL fileUri;

        /**
         * The file name is the last segment of the URL path. With saveGif 1 it is prefixed with
         * the current time in seconds, so "abc.gif" at 12345 becomes "12345abc.gif".
         */
        public DownloadingTask(String uriPath, int saveGif) {
            photoUrl = uriPath;
            Uri uri = Uri.parse(uriPath);
            Log.d(TAG, uri.getPath());
            String tempPath = uri.getPath();
            downloadFileName = tempPath.substring(tempPath.lastIndexOf("/") + 1);
            final String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            String temFileName = tempPath.substring(tempPath.lastIndexOf("/") + 1);
            if (saveGif == 1) {
                fileName = timeStamp.concat(temFileName);
            } else {
                fileName = temFileName;
            }

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(photoUrl);
                c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();
                int lenghtOfFile = c.getContentLength();
                // A non-200 status is only logged. For 4xx and 5xx responses getInputStream
                // throws, and the catch clears outputFile.
                if (c.getResponseCode() != 200) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode() + " " + c.getResponseMessage());

                }
                Log.d(TAG, "doInBackground: " + urlPhoto);
                long total = 0;
                apkStorage = new File(String.valueOf(getFilesDir()));

                Log.d(TAG, "doInBackground: " + apkStorage.getAbsolutePath());
                if (!apkStorage.exists()) {
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }

                outputFile = new File(apkStorage, fileName);
                Log.d(TAG, "doInBackground:OF" + outputFile.getAbsolutePath());
                // An existing file of that name is reused; the FileOutputStream then truncates it.
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                fos = new FileOutputStream(outputFile);
                is = c.getInputStream();//Get InputStream for connection
                byte[] buffer = new byte[1024];//Set buffer type
                int len1 = 0;//init length
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;
                    // Progress is published only when the length is known, because
                    // getContentLength returns -1 otherwise. Example: 300 of 1200 bytes gives 25.
                    if (lenghtOfFile > 0) {
                        publishProgress((int) (total * 100 / lenghtOfFile));
                    }
                    fos.write(buffer, 0, len1);//Write new file
                }
                //Close all connection after doing task
                fos.close();
                is.close();

                downloadFileUrl = outputFile.getAbsoluteFile();
                // The path is appended from the background thread; only the grid update goes to
                // the UI thread.
                returnValue.add(String.valueOf(downloadFileUrl));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "run: " + returnValue.get(0));
                        setBaseAdapter(returnValue,2);
                    }
                });

            } catch (Exception e) {

                e.printStackTrace();
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                // The streams were already closed on the success path; closing again here is
                // harmless and covers the failure path.
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on both success and failure, so the dialog always closes after the task.
            progress.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

        }

    }

    /**
     * POST request
     */
    private void postImages() {

        // Sends the caption, location, uploaded file records, link fields, video metadata,
        // schedule date and competition id to member/noahGram/create behind a non-cancelable
        // dialog. Success finishes the activity; a refusal shows the server's errors.
        if (CommonHelper.isNetworkAvailable(this)) {
            final MaterialDialog.Builder builder1 = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            builder1.content(getString(R.string.sending_posts_for_verification_message));
            builder1.progress(true, 0);
            builder1.cancelable(false);
            builder1.progressIndeterminateStyle(true);
            // This local dialog hides the field of the same name.
            final MaterialDialog addLocationDialog = builder1.show();
            JSONObject params = new JSONObject();
            try {
                params.put("caption", caption.getText().toString());
                params.put("locationData", locationData);
                params.put("lat", lat);
                params.put("lon", lon);
                if (uploadFiles.size() > 0) {
                    // The file records go as one JSON string, not a nested array.
                    params.put("filesStr", gson.toJson(uploadFiles));
                }
                // isLink is set by cropLinkImage and the 10253 result, so it is above zero for any
                // post built from a link image.
                if (isLink > 0) {
                    params.put("link", website);
                    params.put("description", descriptionText);
                }

                // attachmentType 1 covers every non-video post; 3 marks a video and carries the
                // metadata read by readMetaData.
                if (fileUrl.equals("")) {
                    params.put("attachmentType", 1);
                } else if (!fileUrl.equals("")) {

                    JSONObject meta = new JSONObject();
                    meta.put("videoWidth", width);
                    meta.put("videoHeight", height);
                    meta.put("videoMimeType", mimeType);
                    meta.put("videoFrameCount", frameRate);
                    meta.put("videoRotation", rotation);
                    params.put("attachmentType", 3);
                    params.put("videoMetaData", meta);
                    Log.d(TAG, "postImages: " + params.toString());

                }


                if (!formattedDate.equals("")) {
                    params.put("scheduleDate", formattedDate);
                }
                // A post started from a competition (CompetitionDetailsActivity) is entered in it.
                if (getIntent().getIntExtra("competitionId", 0) > 0) {
                    params.put("competitionId", getIntent().getIntExtra("competitionId", 0));
                }
                Log.d(TAG, "postImages: " + params.toString());
                Log.d(TAG, "postImages: Params" + params.toString());

                Call callObj = dbHelper.formSubmit(this, "member/noahGram/create", params, "POST");
                callObj.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addLocationDialog.dismiss();
                                Toast.makeText(NoahgramPostNew.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                addLocationDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            String res = response.body().string();
                            response.body().close();
                            Log.d(TAG, "DATAPOST" + res);
                            JSONObject responseObj = new JSONObject(res);
                            if (responseObj.getString("status").matches("success")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "run: Success upload");
                                        addLocationDialog.dismiss();
                                        finish();
                                        // Finishes the activity first, then cancels the already
                                        // completed call.
                                        call.cancel();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            addLocationDialog.dismiss();
                                            // The activity stays open with the selection intact,
                                            // so the user can change the post and press Done
                                            // again.
                                            CommonHelper.showError(NoahgramPostNew.this, responseObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Posts only the uploaded file records as attachmentType 1. uploadFiles is reset after any
     * parsed response or failure, and a success finishes the activity.
     */
    private void postUrls() {
        Log.d(TAG + "S3UP", "FILES");
        Log.d(TAG + "S3UP", gson.toJson(uploadFiles));
        JSONObject params = new JSONObject();
        try {
            params.put("filesStr", gson.toJson(uploadFiles));
            params.put("attachmentType", 1);
            Call callObj = dbHelper.formSubmit(this, "member/noahGram/create", params, "POST");
            Log.d(TAG, "add: " + gson.toJson(params));
            if (callObj != null) {
                Log.d(TAG, "call: " + gson.toJson(params));
                callObj.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        call.cancel();
                        uploadFiles = new ArrayList<>();

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String res = response.body().string();
                        Log.d(TAG + "MEM12", res);
                        response.body().close();
                        try {
                            JSONObject responseObj = new JSONObject(res);
                            uploadFiles = new ArrayList<>();
                            if (responseObj.getString("status").matches("success")) {
                                NoahgramPostNew.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        Log.d(TAG, "onResponse: SUCCESS ");
                                        finish();
                                    }
                                });

                            } else {
                                Log.d(TAG, "onResponse: ELSE ERROR ");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });

            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * adaptor click listener
     * @param item
     */
    @Override
    public void selectedVideo(VimeoVideo item) {
        // Closes the Vimeo search sheet and opens the preview dialog with its URL field hidden,
        // then scrapes the chosen video.
        if (mBottomVimeoSelectorDialog != null) {
            try {
                mBottomVimeoSelectorDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        final LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.link_upload_layout, null);
        final RecyclerView linkImagesGridView = dialogView.findViewById(R.id.images_grid_view);
        linkImagesGridView.setLayoutManager(new GridLayoutManager(this, 2));
        final TextView go = (TextView) dialogView.findViewById(R.id.get_link);
        final EditText linkText = (EditText) dialogView.findViewById(R.id.link_text);
        final TextView title = (TextView) dialogView.findViewById(R.id.link_title);
        final TextView desp = (TextView) dialogView.findViewById(R.id.link_description);
        final LinearLayout cont = dialogView.findViewById(R.id.title_cont);
        final RelativeLayout contSel = dialogView.findViewById(R.id.select_layout);
        errorCont = dialogView.findViewById(R.id.error_cont);
        viewCont = dialogView.findViewById(R.id.view_cont);
        errorText = dialogView.findViewById(R.id.error_text);
        final RelativeLayout searchCont = dialogView.findViewById(R.id.search_container);
        searchCont.setVisibility(View.GONE);
        builder.setNegativeButton(getString(R.string.dialog_option_cancel), null);


        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                cancelButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                cancelButton.setVisibility(View.GONE);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        alertDialog.show();

        // Every "videos" is removed from the video URL before scraping; "a/videos/42" becomes
        // "a//42".
        getVimeoLink(item.getVideoUrl().replace("videos", ""), title, desp, linkImagesGridView, cont, contSel);
    }

    /**
     * open Vimeo Search Dialog
     */
    private void openVimeoDialog() {
        // Full-screen sheet anchored to the bottom. It starts with the instruction shown and the
        // results hidden, and any earlier sheet still showing is closed first.
        final View view = getLayoutInflater().inflate(R.layout.vimeo_video_selector_popup, null);

        try {
            if (mBottomVimeoSelectorDialog != null && mBottomVimeoSelectorDialog.isShowing()) {
                mBottomVimeoSelectorDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBottomVimeoSelectorDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomVimeoSelectorDialog.setContentView(view);
        mBottomVimeoSelectorDialog.setCancelable(true);
        mBottomVimeoSelectorDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mBottomVimeoSelectorDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomVimeoSelectorDialog.show();
        mBottomVimeoSelectorDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        searchEditText = view.findViewById(R.id.country_code_picker_search);
        countryListView = view.findViewById(R.id.country_code_picker_listview);
        searchVideo = view.findViewById(R.id.search);
        searchInstruction = view.findViewById(R.id.welcome_message);
        noResult = view.findViewById(R.id.no_results);
        loading = view.findViewById(R.id.loading);
        searchInstruction.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        countryListView.setVisibility(View.GONE);
        Button cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomVimeoSelectorDialog.dismiss();
            }
        });
        // The search icon closes the sheet; searching runs from the keyboard's search action.
        searchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomVimeoSelectorDialog.dismiss();
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only non-blank text, trimmed, is searched.
                    if (searchEditText.getText().toString().trim().length() > 0) {
                        search(searchEditText.getText().toString().trim());
                    }


                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Search Method
     * @param text
     */
    private void search(String text) {
        // Posts the query to member/vimeo/search and shows the results as a list. Each item needs
        // videoId, videoUrl, title, description and a thumbnails.default.url; channelTitle may be
        // absent.
        Log.d(TAG, "CAME HERE IN SEARCH");
        NetworkConnectivity connectivity = new NetworkConnectivity(NoahgramPostNew.this);

        if (connectivity.isNetworkAvailable()) {
            // Moves to the loading state and sets the text that the no-result view will show.
            searchInstruction.setVisibility(View.GONE);
            noResult.setVisibility(View.GONE);
            noResult.setText("No results for this keyword");
            loading.setVisibility(View.VISIBLE);
            countryListView.setVisibility(View.GONE);
            Log.d(TAG, "Connection Available");
            final JSONObject joinDiscussion = new JSONObject();
            try {

                joinDiscussion.put("search", text);
                Call callObj = dbHelper.formSubmit(NoahgramPostNew.this, "member/vimeo/search", joinDiscussion, "POST");


                callObj.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                searchInstruction.setVisibility(View.GONE);
                                noResult.setVisibility(View.VISIBLE);
                                noResult.setText("Could not connect, Please try after some time");
                                loading.setVisibility(View.GONE);
                                countryListView.setVisibility(View.GONE);
                                Toast.makeText(NoahgramPostNew.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                            }
                        });


                    }

                    @Override
                    public void onResponse(Call call, Response response) {

                        try {
                            final String res = response.body().string();
                            response.body().close();
                            Log.d(TAG, res);
                            final JSONObject responseObj = new JSONObject(res);
                            if (responseObj.getString("status").matches("success")) {
                                JSONArray data = responseObj.getJSONArray("data");
                                JSONObject jsonVideo;
                                List<VimeoVideo> features = new ArrayList<>();
                                if (data.length() > 0) {
                                    VimeoVideo video;
                                    for (int i = 0; i < data.length(); i++) {

                                        video = new VimeoVideo();
                                        jsonVideo = data.getJSONObject(i);
                                        video.setVideoId(jsonVideo.getString("videoId"));
                                        video.setVideoUrl(jsonVideo.getString("videoUrl"));
                                        video.setVideoThumbnail(jsonVideo.getJSONObject("thumbnails").getJSONObject("default").getString("url"));
                                        video.setVideoTitle(jsonVideo.getString("title"));
                                        video.setVideoDescription(jsonVideo.getString("description"));
                                        video.setVideoChannelTitle(jsonVideo.has("channelTitle") ? jsonVideo.getString("channelTitle") : "");
                                        features.add(video);
                                    }
                                }

                                if (features.size() > 0) {
                                    // The adapter is built on the callback thread and attached on
                                    // the UI thread; tapping an item calls selectedVideo.
                                    final YoutubeVideoAdapter youtubeAdapter = new YoutubeVideoAdapter(NoahgramPostNew.this, features);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            searchInstruction.setVisibility(View.GONE);
                                            noResult.setVisibility(View.GONE);
                                            loading.setVisibility(View.GONE);
                                            countryListView.setVisibility(View.VISIBLE);
                                            countryListView.setAdapter(youtubeAdapter);
                                        }
                                    });
                                } else {

                                    // An empty list and a non-success status both show the
                                    // no-result text.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            searchInstruction.setVisibility(View.GONE);
                                            noResult.setVisibility(View.VISIBLE);
                                            loading.setVisibility(View.GONE);
                                            countryListView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        searchInstruction.setVisibility(View.GONE);
                                        noResult.setVisibility(View.VISIBLE);
                                        loading.setVisibility(View.GONE);
                                        countryListView.setVisibility(View.GONE);
                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    @Override
    public void removeImage(int position) {
        // Removes by index and rebuilds the adapter; once the list is empty the choosers come
        // back.
        returnValue.remove(position);
        if (returnValue.size() == 0) {
            imagesGridView.setVisibility(View.GONE);
            mediaCont.setVisibility(View.VISIBLE);
            mediaSecondCont.setVisibility(View.VISIBLE);
        }
        else
        {
            mediaCont.setVisibility(View.GONE);
            imagesGridView.setVisibility(View.VISIBLE);
            mediaSecondCont.setVisibility(View.GONE);
        }
        adapter = new NoahgramImageAdapter(this, returnValue);
        imagesGridView.setAdapter(adapter);
    }

    /**
     * Treats each run of non-space characters as one token for the caption's suggestions.
     */
    public class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {

        /**
         * Walks back to just after the previous space, then skips spaces forward. Example: "hi
         * #fo" with the cursor at 6 gives 3.
         */
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;

            while (i > 0 && text.charAt(i - 1) != ' ') {
                i--;
            }
            while (i < cursor && text.charAt(i) == ' ') {
                i++;
            }

            return i;
        }

        /**
         * Ends at the next space after the cursor, or at the end of the text.
         */
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            int len = text.length();

            while (i < len) {
                if (text.charAt(i) == ' ') {
                    return i;
                } else {
                    i++;
                }
            }

            return len;
        }

        /**
         * Appends one space to the chosen suggestion and keeps its spans, so "#food" becomes
         * "#food " and typing can continue.
         */
        public CharSequence terminateToken(CharSequence text) {
            int i = text.length();

            while (i > 0 && text.charAt(i - 1) == ' ') {
                i--;
            }

            if (i > 0 && text.charAt(i - 1) == ' ') {
                return text;
            } else {
                if (text instanceof Spanned) {
                    SpannableString sp = new SpannableString(text + " ");
                    TextUtils.copySpansFrom((Spanned) text, 0, text.length(),
                            Object.class, sp, 0);
                    return sp;
                } else {
                    return text + " ";
                }
            }
        }
    }

}
