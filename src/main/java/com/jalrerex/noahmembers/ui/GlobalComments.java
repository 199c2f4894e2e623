/*
 * Shows the comments for one item, identified by component and componentId, and posts new ones
 * with optional GIF or file attachments. setData fetches a page, or after a post only the newer
 * comments, and parses each into a SocialComment off the main thread. It then merges them by id
 * into the shared comments and replies maps and rebuilds socialList, sorted by descending id, for
 * GlobalDataAdapter. sendComment posts the editor HTML and the first entry of returnValue, then
 * calls setData(1) on success. returnValue is filled by the GIF picker result or DownloadingTask,
 * and uploadSequential pushes local files to S3 one at a time through uploadFileToS3 and a
 * main-looper Handler before posting.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GlobalDataAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.SocialComment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kizitonwose.colorpreference.ColorDialog;
import com.kizitonwose.colorpreference.ColorShape;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's callback target and as the colour dialog's listener. The list state below
 * is shared between network callbacks, which build data off the main thread, and the main-thread
 * blocks that publish it.
 */
public class GlobalComments extends AppCompatActivity  implements GlobalDataAdapter.OnCallBack,ColorDialog.OnColorSelectedListener {
    /**
     * Used as the log tag throughout, with suffixes such as ":MULTI", "S3UP" and ":UF" marking the
     * upload steps.
     */
    private static final String TAG = GlobalComments.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    TextView title;
    ImageView backArrow;
    int currentItems,totalItems;
    /**
     * Created fresh for each upload batch in uploadSequential; uploadFileToS3 posts 200 to it
     * after a completed transfer and 401 after a failure or error.
     */
    Handler uploadHandler = null;
    /**
     * Metadata (S3 key, name, extension, size) of each file that finished uploading, appended in
     * completion order by the transfer listener.
     */
    List<JsonObject> uploadFiles = new ArrayList<>();
    /**
     * Target bucket for uploads; onCreate replaces it when CommonHelper.checkIfDeveloper is true,
     * so it must not be read before onCreate has run.
     */
    String bucketName = "example-live-bucket";
    /**
     * Set in onCreate from one of two identity pools and handed to every AmazonS3Client built in
     * uploadFileToS3.
     */
    CognitoCachingCredentialsProvider credentialsProvider;
    ImageView gifImage;
    /**
     * Position of the item in the NoahGram list, copied from the intent only when nonzero and
     * written back into FragmentNoahGram.itemPosition on resume.
     */
    int noahgramItemPosition = 0;
    /**
     * Builds the OkHttp calls for both the comment list and comment creation; a null call from
     * formSubmit is handled as if there were no connection.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * All three come from intent extras and default to 0; component and componentId identify whose
     * comments are shown and are sent with every request.
     */
    int memberId = 0, component = 0, componentId = 0;
    /**
     * limit is the page size sent with list fetches; offset is the count already held, reset to
     * socialList.size() after every merge; maxCommentId is the highest top-level id parsed so far,
     * sent as afterId to fetch only newer comments.
     */
    int limit = 20, offset = 0, maxCommentId = 0;
    int scrolledOutItems = 0;
    boolean isScrolling = false;
    /**
     * Server-reported total comment count; it is raised only when a response gives a positive
     * totalComments, and compared with socialList.size() to decide whether more pages exist.
     */
    int totalData = 0;
    LinearLayoutManager llm;
    SharedPreferences sharedPreferences;
    /**
     * Request code for the GIF picker opened by the GIF action; onActivityResult reacts only to
     * this code.
     */
    private static final int GIF_PERMISSIONS_LINK = 2;
    String photoUrl = "";
    File apkStorage = null;
    File outputFile = null;
    File downloadFileUrl = null;
    File capturedImageFile = null;
    /**
     * Attachment sources waiting to be sent: a GIF URL from the picker, a downloaded file path, or
     * local paths for uploadSequential. Several methods replace it with a new list instead of
     * clearing it, so a reference captured earlier keeps the old contents.
     */
    ArrayList<String> returnValue= new ArrayList<>();
    /**
     * Index into returnValue of the file currently uploading, advanced by the upload handler on
     * each message.
     */
    int currentUploadingPosition = 0;
    /**
     * One Gson instance, shared for logging payloads and for turning member info objects into
     * strings.
     */
    Gson gson = new Gson();
    /**
     * Each state change sets loadingContainer, errorContainer and listsView together so that one
     * of them shows; progressBar2 is the footer spinner shown while onLoadMoreComment fetches the
     * next page.
     */
    RelativeLayout loadingContainer, errorContainer,progressBar2;
    TextView errorMessage;
    private RichEditor commentContent;
    private RecyclerView listsView;
    private GlobalDataAdapter socialDataAdapter = null;
    ImageView commentSend;
    ProgressBar progressBar;
    /**
     * Dismissed by DownloadingTask when it finishes, so it must be built and shown before that
     * task runs.
     */
    MaterialDialog progress = null;
    //Declare the maps and lists
    List<SocialComment> socialList = new ArrayList<>();
    /**
     * Every top-level comment loaded so far, keyed by comment id. Merging with putAll replaces an
     * entry with the same id, so fetching a page again refreshes entries instead of duplicating
     * them.
     */
    Map<Integer, SocialComment> comments = new HashMap<>();
    /**
     * Replies keyed by parent comment id, each an inner map from reply id to reply; putAll
     * replaces a parent's whole inner map with the one from the newest response.
     */
    Map<Integer, Map<Integer, SocialComment>> replies = new HashMap<>();
    String prayerTitle;
    /**
     * When 1, the keyboard is requested for the editor at the moment the adapter is first created.
     */
    int flag = 0;
    /**
     * When 1, onResume writes this screen's item back into FragmentNoahGram's static fields.
     */
    int isNoahgramSelected = 0;
    /**
     * Reassigned from the saved language on every orientation change.
     */
    Locale mylocale;

    /**
     * Formats the red, green and blue channels as lowercase two-digit hex and drops alpha, so
     * 0x80FF8000 becomes "#ff8000" and parses back as an opaque colour.
     */
    private String getColorHex(int color) {
        String colorStr = String.format("#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color));
        return colorStr;
    }

    /**
     * Uploads every path in returnValue to S3 in turn, then posts the comment. A background
     * runnable starts the first upload, and each transfer outcome arrives at uploadHandler. The
     * handler advances currentUploadingPosition and either starts the next file or, once the
     * position reaches the list size, dismisses the dialog and calls sendComment. With two paths:
     * the first finishes, the position becomes 1 and index 1 uploads; that finishes, the position
     * becomes 2, equal to the size, and the comment is sent.
     */
    private void uploadSequential() {
        // Reset before the handler exists so that the first upload and the count shown in the
        // dialog both start at index 0.
        currentUploadingPosition = 0;

        Log.d(TAG, "uploadSequential: " + returnValue.size());
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NetworkConnectivity net = new NetworkConnectivity(GlobalComments.this);
                // Without network nothing is shown or uploaded, and returnValue keeps its paths.
                if (net.isNetworkAvailable()) {
                    //Display progress
                    final View contentView = getLayoutInflater().inflate(R.layout.file_upload_progress_layout, null);
                    final TextView filesIndicator = (TextView) contentView.findViewById(R.id.uploads_header);
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(GlobalComments.this, R.style.AppTheme1));
                    builder.customView(contentView, true);
                    // Not cancelable, so the user cannot close the dialog while the chain of
                    // uploads is still running.
                    builder.cancelable(false);
                    final MaterialDialog uploadingFileDialog = builder.build();
                    uploadingFileDialog.show();
                    if (returnValue.size() > 0) {
                        //Add handler on the uploading process
                        uploadHandler = new Handler(Looper.getMainLooper()) {
                            // Runs on the main looper, so messages from the transfer listeners are
                            // handled on the UI thread in the order they were sent.
                            public void handleMessage(Message msg) {
                                // Counts the transfer that just ended, so the value becomes the
                                // index of the next file to upload.
                                currentUploadingPosition++;
                                Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                                // Equal to the size only after the message for the last index,
                                // when every path has had its turn.
                                if (returnValue.size() == currentUploadingPosition) {
                                    // Replaced before sendComment runs, so the post carries no
                                    // attachmentData or type field; the uploaded files are
                                    // recorded only in uploadFiles.
                                    returnValue = new ArrayList<>();
                                    //Thread to run on ui
                                    GlobalComments.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadingFileDialog.dismiss();
                                            //Now call the service for posting the image
                                            Log.d(TAG + ":UF", "Calling :PostImage ");
                                            Log.d(TAG + ":UF", gson.toJson(uploadFiles));
                                            sendComment();
                                        }
                                    });


                                } else {
                                    // uploadFileToS3 sends only 200 and 401; the 400 case shares
                                    // the failure handling.
                                    switch (msg.what) {
                                        case 200:
                                            try {
                                                //Run on ui thread
                                                GlobalComments.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Shows a one-based count, for example "Uploading 2
                                                        // out of 3 file(s)..." when index 1 of three paths
                                                        // is next.
                                                        filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + returnValue.size() + " file(s)...");
                                                    }
                                                });

                                                //Upload the next file if its path is present
                                                if (returnValue.get(currentUploadingPosition) != null) {
                                                    File imageFile = null;
                                                    // Reads the index the increment above has already
                                                    // moved past the finished file.
                                                    imageFile = new File(returnValue.get(currentUploadingPosition));

                                                    //Now upload the file to the server
                                                    uploadFileToS3(imageFile.getAbsolutePath(), uploadHandler, uploadingFileDialog, imageFile.getName(), contentView);
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            break;
                                        // A failed transfer discards the remaining paths and
                                        // closes the dialog without posting.
                                        case 400:
                                        case 401:
                                            returnValue = new ArrayList<>();
                                            GlobalComments.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.d(TAG, "run: 400");
                                                    uploadingFileDialog.dismiss();
                                                    if (uploadFiles.size() > 0) {
                                                    }

                                                }
                                            });
                                            break;
                                    }

                                }


                            }
                        };
                        // Starts only the first file, off the UI thread; the handler starts each
                        // later file.
                        Runnable runnable = new Runnable() {
                            public void run() {
                                Log.d(TAG + ":MULTI", "STEP 3");
                                try {
                                    File imageFile;

                                    Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);

                                    // The enclosing size check guarantees at least one path here;
                                    // any exception on this path shows an error popup and closes
                                    // the dialog.
                                    imageFile = new File(returnValue.get(currentUploadingPosition));
                                    GlobalComments.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + returnValue.size() + " file(s)...");
                                        }
                                    });

                                    uploadFileToS3(imageFile.getAbsolutePath(), uploadHandler, uploadingFileDialog, imageFile.getName(), contentView);

                                } catch (Exception ex) {
                                    Log.d(TAG + ":MULTI", "STEP E 1");
                                    Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                                    ex.printStackTrace();
                                    //Thread for showing message
                                    GlobalComments.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonHelper.showErrorPopup(GlobalComments.this, "Something went wrong! Please try again");
                                            uploadingFileDialog.dismiss();
                                        }
                                    });

                                }
                            }
                        };
                        // The static AsyncTask.execute runs the runnable on the shared serial
                        // executor, so it waits behind any other AsyncTask work such as
                        // DownloadingTask.
                        AsyncTask.execute(runnable);
                    }
                }
            }
        });

    }

    /**
     * Downloads a remote file into the app's private files directory; on success its local path
     * becomes the only entry of returnValue and is shown in the GIF preview.
     */
    private class DownloadingTask extends AsyncTask<Void, Integer, Void> {
        URL fileUri;
        String urlPhoto = "";
        String photoUrl = "";
        String fileName;
        String downloadFileName = "";

        /**
         * fileName is the last path segment of the URL. With addTime 1 it is prefixed with the
         * current Unix time in seconds and no separator, so ".../media/cat.gif" becomes
         * "<seconds>cat.gif". Downloads of one URL started at least a second apart therefore get
         * different local files.
         */
        public DownloadingTask(String photoUrl, int addTime) {
            this.photoUrl = photoUrl;
            Uri uri = Uri.parse(photoUrl);
            Log.d(TAG, uri.getPath());
            // Holds the same last segment as fileName but never takes the time prefix.
            downloadFileName = uri.getPath();
            downloadFileName = downloadFileName.substring(downloadFileName.lastIndexOf("/") + 1);
            Long tsLong = System.currentTimeMillis() / 1000;
            String ts = tsLong.toString();
            this.fileName = uri.getPath().substring(uri.getPath().lastIndexOf("/") + 1);
            if (addTime == 1) {
                this.fileName = ts + this.fileName;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground whether or not the download succeeded,
            // and needs the progress field to be assigned by then.
            progress.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Declared outside the try so the finally block can close the streams and disconnect
            // on every path, exceptions included.
            HttpURLConnection conn = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                // Replaced first, so after a failed download the list is empty instead of still
                // holding an earlier attachment.
                returnValue = new ArrayList<>();
                URL url = new URL(photoUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.connect();
                // getContentLength gives -1 when the server sends no length; progress is then
                // never published.
                int FileSize = conn.getContentLength();
                // A non-OK status is only logged. For 4xx and 5xx responses getInputStream throws
                // below, which sends control to the catch.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + conn.getResponseCode()
                            + " " + conn.getResponseMessage());
                }

                Log.d(TAG, "doInBackground: " + urlPhoto);
                // Writes into the app's private files directory, which needs no storage
                // permission.
                apkStorage = new File(String.valueOf(GlobalComments.this.getFilesDir()));
                Log.d(TAG, "doInBackground: " + apkStorage.getAbsolutePath());
                if (!apkStorage.exists()) {
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }
                // We create a file
                outputFile = new File(apkStorage, fileName);
                Log.d(TAG, "doInBackground:OF" + outputFile.getAbsolutePath());
                // An existing file with the same name is overwritten by the FileOutputStream
                // below, which opens without append.
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                fos = new FileOutputStream(outputFile);
                is = conn.getInputStream();
                byte[] buffer = new byte[1024];
                long total = 0;
                int len1;
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;
                    if (FileSize > 0) {
                        // Percent of bytes read, e.g. 512 of 2048 bytes publishes 25. total is a
                        // long, so total * 100 stays in range for large files.
                        publishProgress((int) (total * 100 / FileSize));
                    }
                    fos.write(buffer, 0, len1);
                }
                // Closed here on success and again in finally, where a second close is harmless
                // and any exception is swallowed.
                fos.close();
                is.close();
                downloadFileUrl = outputFile.getAbsoluteFile();
                Log.d(TAG, "TEST => " + downloadFileUrl);
                // The local absolute path becomes the single attachment source that sendComment
                // sends.
                returnValue.add(String.valueOf(downloadFileUrl));
                // Glide and view changes must run on the UI thread, while doInBackground runs on a
                // worker thread.
                GlobalComments.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "run: " + returnValue.get(0));
                        gifImage.setVisibility(View.VISIBLE);
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.drawable.daily_prayers);
                        options.apply(RequestOptions.centerInsideTransform());
                        options.error(R.drawable.daily_prayers);
                        // Loads from the local path just written, with the daily_prayers drawable
                        // as both placeholder and error image.
                        Glide.with(GlobalComments.this).load(String.valueOf(downloadFileUrl)).apply(options).into(gifImage);

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                // Cleared so that a failed download leaves no output file reference; returnValue
                // stays empty from the reset above.
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (conn != null) conn.disconnect();
            }

            return null;


        }

    }

    /**
     * Uploads one local file, given by its path in photoUrl, to S3 and reports through newHandler.
     * It sends 200 after the transfer completes and its metadata is appended to uploadFiles, and
     * 401 on failure or error. view must be the inflated upload-progress layout, whose widgets are
     * reset here and updated as bytes are sent.
     */
    public void uploadFileToS3(final String photoUrl, final Handler newHandler, MaterialDialog progressDialog, final String name,View view) {
        // The MD5 of the current epoch milliseconds gives a per-upload folder. For MID 42 and name
        // "a.gif" the key is "Comments/42/<hash>/a.gif", so two files with the same name land in
        // different folders unless started in the same millisecond.
        String md5Url = CommonHelper.md5(new Date().getTime() + "");

        // MID is read from shared preferences and defaults to 0 when unset; the memberId extra is
        // not used here.
        final String filePath = "Comments/" + this.sharedPreferences.getInt("MID", 0) + "/" + md5Url + "/" + name;

        // These ids are looked up inside the given view, so it must contain the upload indicator,
        // progress text, bar and percent views.
        final TextView uploadsIndicator = (TextView)view.findViewById(R.id.uploads_indicator);
        final TextView progressValue = (TextView)view.findViewById(R.id.progress_values);
        final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        final TextView processPercent = (TextView)view.findViewById(R.id.process_percent);

        //Reset the progress views
        progressBar.setProgress(0);
        processPercent.setText("");
        progressValue.setText("Initializing upload...");
        uploadsIndicator.setText("Uploading " + name);


        // Allows up to three retries over HTTPS; both timeouts are in milliseconds.
        ClientConfiguration config = new ClientConfiguration();
        config.setMaxErrorRetry(3);        //Retry three times
        config.setConnectionTimeout(501000);
        config.setSocketTimeout(501000);
        config.setProtocol(Protocol.HTTPS);

        Log.d(TAG + "S3UP", filePath);
        Log.d(TAG + "S3UP", bucketName);

        // Built for a fixed region; setRegion below sets the same region again.
        final AmazonS3Client s3Client = new
                AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName("us-east-1")), config);
        s3Client.setRegion(Region.getRegion(Regions.fromName("us-east-1")));
        // Turns on S3 transfer acceleration for this client before the endpoint helper is applied.
        S3ClientOptions options = S3ClientOptions.builder()
                .setAccelerateModeEnabled(true)
                .build();
        s3Client.setS3ClientOptions(options);
        CommonHelper.useS3Endpoint(this, s3Client);

        // A new client and TransferUtility are built for every file, so the files of one batch
        // share neither.
        TransferUtility transferUtility = new TransferUtility(s3Client, getApplicationContext());
        TransferObserver observer = transferUtility.upload(bucketName, filePath, new File(photoUrl));
        TransferNetworkLossHandler.getInstance(getApplicationContext());
        observer.setTransferListener(new TransferListener(){

            @Override
            public void onStateChanged(int id, TransferState state) {
                Message msg = null;

                // Only COMPLETED and FAILED produce messages; states such as IN_PROGRESS or
                // WAITING_FOR_NETWORK send nothing, and the handler keeps waiting.
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject fileObject = new JsonObject();
                    File fileUpload = new File(photoUrl);
                    fileObject.addProperty("path", filePath);
                    fileObject.addProperty("name", fileUpload.getName());
                    fileObject.addProperty("extension", CommonHelper.getExtensionFromName(name));
                    // size is the local file length in bytes; path holds the S3 key, not the local
                    // path.
                    fileObject.addProperty("size",fileUpload.length());
                    uploadFiles.add(fileObject);
                    Log.d(TAG, "onStateChanged: " + gson.toJson(uploadFiles));

                    // obtainMessage binds the message to newHandler, so sendToTarget delivers it
                    // on that handler's looper, the main looper when called from uploadSequential.
                    msg = newHandler.obtainMessage();
                    msg.what = 200;
                    msg.sendToTarget();
                } else if (state.equals(TransferState.FAILED)) {
                    msg = newHandler.obtainMessage();
                    msg.what = 401;
                    msg.sendToTarget();
                }
            }

            // Progress is bytes sent over total times 100, e.g. 512 KB of 2048 KB gives 25.0.
            // Math.round returns an int that is widened back to float, so the label reads "25.0%"
            // and the bar gets 25.
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);
                //Now check the bytes that have been sent
                float progress = (float) bytesCurrent / (float) bytesTotal * 100;
                Log.d(TAG + "S3UP", "DIVISION => " + (float) (bytesCurrent / bytesTotal));
                Log.d(TAG + "S3UP", "onProgressChanged => " + progress);

                //Now round that to the nearest whole number
                float roundedPercentage =  Math.round(progress);

                progressValue.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) roundedPercentage);
                processPercent.setText(roundedPercentage + "%");
            }

            @Override
            public void onError(int id, Exception ex) {
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", ex.getMessage());

                ex.printStackTrace();
                // A listener error is reported the same way as a FAILED state, with code 401.
                Message msg = newHandler.obtainMessage();
                msg.what = 401;
                msg.sendToTarget();
            }
        });

    }

    /**
     * Updates the cached comment so a later rebuild of socialList keeps the new like state. An
     * unknown id makes comments.get return null, and a non-numeric likes string fails to parse;
     * both are caught and only printed.
     */
    @Override
    public void itemCommentLiked(int commentId, int isLikedbyMe, String likes){
        try{
            comments.get(commentId).setIsLikedByMe(isLikedbyMe);
            comments.get(commentId).setLikes(Integer.parseInt(likes));
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Removes the key equal to the value passed by the adapter from the id-keyed comments map;
     * socialList keeps its entries until the next setData merge rebuilds it.
     */
    @Override
    public void itemRemoved(int position){
        comments.remove(position);
    }

    /**
     * Moves offset to one below replyValue and loads a page from there, e.g. replyValue 5 requests
     * offset 4; the merge then sets offset back to the number of comments held.
     */
    @Override
    public void newReply(int replyValue){
        this.offset = replyValue - 1;
        setData(0);

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: resu " + requestCode + " " + resultCode + " " + data);
        // Only the GIF picker result is handled. returnValue was replaced with an empty list when
        // the picker opened, so the chosen URL becomes its only entry.
        if (requestCode == GIF_PERMISSIONS_LINK) {
            if (resultCode == RESULT_OK) {
                final String gifUrl = data.getStringExtra("gifUrl");
                Log.d(TAG, "onActivityResult: GIF_PERMISSIONS_LINK" + gifUrl);
                returnValue.add(String.valueOf(gifUrl));
                // onActivityResult already runs on the UI thread, so runOnUiThread executes this
                // block at once.
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "run: " + returnValue.get(0));
                        gifImage.setVisibility(View.VISIBLE);
                        RequestOptions options = new RequestOptions();
                        // The GIF drawable shows while loading and on error.
                        options.placeholder(R.drawable.gif_image);
                        options.apply(RequestOptions.centerInsideTransform());
                        options.error(R.drawable.gif_image);
                        Glide.with(GlobalComments.this).load(String.valueOf(gifUrl)).apply(options).into(gifImage);

                    }
                });

            }
        }
    }

    @Override
    public void onColorSelected(int color, String tag) {
        // Any failure while applying the colour is printed and ignored, leaving the editor as it
        // was.
        try {
            setColors(color, tag);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Both orientation branches apply the same mapping; any other orientation value leaves the
        // locale unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:  //switch between different languages
                // The saved "lang" preference holds the language's own name. Hindi and Marathi
                // must match exactly, Telugu and Malayalam need only appear in the string, and
                // anything else, the empty default included, falls back to English.
                String language = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+" + language);

                if (language.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (language.equals("मराठी")) {
                    mylocale = new Locale("mr");
                } else if (language.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                } else if (language.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                } else {
                    mylocale = new Locale("en");
                }

                // Changes the JVM default locale as well, which affects formatting across the
                // whole process, not just this activity's strings.
                Locale.setDefault(mylocale);
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                android.content.res.Configuration config = resources.getConfiguration();
                // The Configuration is the resources' own object and is changed in place before
                // being applied.
                config.locale = mylocale;
                resources.updateConfiguration(config, displayMetrics);
                //Telugu and Malayalam update the activity resources again, the other languages the base context
                if (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml")) {
                    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                String language2 = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+" + language2);

                if (language2.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (language2.equals("मराठी")) {
                    mylocale = new Locale("mr");
                } else if (language2.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                } else if (language2.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                } else {
                    mylocale = new Locale("en");
                }
                Locale.setDefault(mylocale);
                Resources resources2 = getResources();
                DisplayMetrics displayMetrics2 = resources2.getDisplayMetrics();
                android.content.res.Configuration config2 = resources2.getConfiguration();
                config2.locale = mylocale;
                resources2.updateConfiguration(config2, displayMetrics2);
                //Telugu and Malayalam update the activity resources again, the other languages the base context
                if (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml")) {
                    getResources().updateConfiguration(config2, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
                }
                break;

        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_global_comments);
        // Must be assigned before anything reads M_COLOR or MID, including uploadFileToS3 and
        // onConfigurationChanged.
        this.sharedPreferences = this.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);

        //Set the colour
        try {
            Window window = getWindow();

            // These flags let setStatusBarColor take effect; the colour itself is set only on
            // Lollipop and later.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // M_COLOR must be a string Color.parseColor accepts; an invalid value throws, is
                // caught here and leaves the default status bar colour.
                window.setStatusBarColor(Color.parseColor(this.sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        //Set the colour of ImageView
        android.widget.ImageView imageView = (ImageView) findViewById(R.id.comment_send_img);
        imageView.setColorFilter(Color.parseColor(this.sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));

        title = (TextView) findViewById(R.id.comment_prayer_title);
        backArrow = (ImageView) findViewById(R.id.go_back);
        gifImage = (ImageView) findViewById(R.id.gif_image);

        Intent intent = getIntent();
        // A missing title gives null, and missing integer extras give 0, which are still sent with
        // requests.
        prayerTitle = intent.getStringExtra("title");
        memberId = intent.getIntExtra("memberId", 0);
        component = intent.getIntExtra("component", 0);
        componentId = intent.getIntExtra("componentId", 0);
        flag = intent.getIntExtra("commentFlag", 0);
        isNoahgramSelected = intent.getIntExtra("isNoahgramSelected", 0);

        //Pick the bucket and the identity pool for the build
        if (CommonHelper.checkIfDeveloper(getApplicationContext())) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            bucketName = "example-local-bucket";
            // Developer builds use their own bucket and identity pool. Both are read in
            // uploadFileToS3, so this choice must be made before any upload.
            credentialsProvider = CommonHelper.cognitoCredentials(this.getApplicationContext(), "us-east-1:YOUR_DEV_IDENTITY_POOL_ID", Regions.US_EAST_1);
        } else {
            credentialsProvider = CommonHelper.cognitoCredentials(this.getApplicationContext(), "us-east-1:YOUR_LIVE_IDENTITY_POOL_ID", Regions.US_EAST_1);
        }

        try {
            // A position of 0 counts as not supplied, so noahgramItemPosition stays 0 and onResume
            // leaves FragmentNoahGram.itemPosition alone.
            if (intent.getIntExtra("itemPosition", 0) != 0) {
                noahgramItemPosition = intent.getIntExtra("itemPosition", 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        commentContent = (RichEditor) findViewById(R.id.comment_content);
        commentContent.setEditorHeight(24);
        commentContent.setEditorFontColor(Color.BLACK);
        commentContent.setPadding(10, 10, 10, 10);

        // Shown while the editor is empty.
        commentContent.setPlaceholder(getString(R.string.hint_enter_comment));

        commentSend = (ImageView) findViewById(R.id.comment_send_img);

        //THE RECYCLER VIEW CONTAINERS
        loadingContainer = (RelativeLayout) findViewById(R.id.loading_container);
        errorContainer = (RelativeLayout) findViewById(R.id.error_container);
        errorMessage = (TextView) findViewById(R.id.error_message);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar2 = (RelativeLayout) findViewById(R.id.progress_bar_2);
        Log.d(TAG, String.valueOf(memberId));
        Log.d(TAG, String.valueOf(component));
        Log.d(TAG, String.valueOf(componentId));

        listsView = (RecyclerView) findViewById(R.id.prayers_comment_list);
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);
        listsView.setHasFixedSize(true);

        title.setText(prayerTitle);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Remove the data from the maps and lists and then navigate to the back
                socialList.clear();
                comments.clear();
                replies.clear();
                onBackPressed();
            }
        });

        findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentContent.setBold();
            }
        });

        findViewById(R.id.action_italic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentContent.setItalic();
            }
        });

        findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentContent.setUnderline();
            }
        });

        findViewById(R.id.action_txt_color).setOnClickListener(new View.OnClickListener() {
            private boolean isChanged;

            @Override
            public void onClick(View v) {
                // Tagged "text", so the chosen colour is applied to the editor text in setColors.
                openColourPicker("text");
            }
        });

        //Set the event for the gif image
        findViewById(R.id.action_gif).setOnClickListener(new View.OnClickListener() {
            private boolean isChanged;

            @Override
            public void onClick(View v) {
                // A new GIF selection discards any earlier attachment and hides the old preview
                // before the picker opens.
                returnValue = new ArrayList<>();
                gifImage.setVisibility(View.GONE);
                commentContent.setVisibility(View.VISIBLE);
                Intent intent = new Intent(GlobalComments.this, NoahgramGifCall.class);
                // The chosen URL comes back through onActivityResult under GIF_PERMISSIONS_LINK.
                startActivityForResult(intent, GIF_PERMISSIONS_LINK);

            }
        });

        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: " + returnValue.size());
                // A comment can go out with only an attachment and no text. Blank HTML with no
                // attachment is rejected with a toast that reuses the editor hint.
                if (returnValue.size() > 0 || (commentContent.getHtml() != null && !commentContent.getHtml().toString().trim().equals(""))) {
                    sendComment();
                } else {
                    Toast.makeText(GlobalComments.this, getString(R.string.hint_enter_comment), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Called by the adapter when more items are wanted. It only fetches while fewer comments are
     * loaded than the server total.
     */
    @Override
    public void onLoadMoreComment(){
        // Compares the number of comments loaded with the server total.
        if (socialList.size() < totalData) {
            progressBar2.setVisibility(View.VISIBLE);
            setData(0);
        } else {
            // Reached once the loaded count is no longer below totalData.
            socialDataAdapter.setDataFinished(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume fetches the first page again; the comments already held are merged by id.
        offset = 0;
        setData(0);
        Log.d(TAG, "onResume: flag:" + isNoahgramSelected);
        if (isNoahgramSelected == 1) {
            // itemPosition is written only when positive, while noahGramId is always replaced by
            // this screen's componentId.
            if (noahgramItemPosition > 0) {
                FragmentNoahGram.itemPosition = noahgramItemPosition;
            }
            FragmentNoahGram.noahGramId = componentId;
        }
    }

    @Override
    public void openDetail(int token) {

    }

    //Now open color picker on the view
    public void openColourPicker(String colorType) {
        // The tag comes back in onColorSelected: "text" colours the text, "background" the
        // highlight, and any other tag changes nothing.
        final ColorDialog.Builder dialog = new ColorDialog.Builder(this);
        dialog.setColorShape(ColorShape.CIRCLE);
        dialog.setColorChoices(R.array.color_choices);
        // Green is only the initially selected swatch; the choices come from
        // R.array.color_choices.
        dialog.setSelectedColor(Color.GREEN);
        dialog.setTag(colorType);
        dialog.show();
    }

    /**
     * Posts the current editor HTML and the first attachment, if any, to "comment/create". Without
     * network nothing happens and no message is shown. On success it fetches only the comments
     * newer than maxCommentId through setData(1), then clears the editor and the GIF preview.
     */
    public void sendComment() {
        //Check for the internet and then submit to the network
        NetworkConnectivity net = new NetworkConnectivity(this);
        if (net.isNetworkAvailable()) {
            Log.d(TAG, "sendComment: " + componentId + " " + component);
            // Disabled first so repeated taps cannot send the same comment again while the request
            // is pending.
            commentSend.setClickable(false);
            //Show the loading spinner on the send button
            commentSend.setImageDrawable(getResources().getDrawable(R.drawable.spinner_of_dots));
            commentSend.setColorFilter(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
            Animation rotation = AnimationUtils.loadAnimation(GlobalComments.this, R.anim.rotate_anim);
            // Sets the rotation to 1000 ms, replacing the duration loaded from rotate_anim.
            rotation.setDuration(1000);
            commentSend.startAnimation(rotation);

            try {
                //Construct the JSON Object
                JSONObject jsonObject = new JSONObject();
                // Ties the new comment to the same item whose list is shown, so the following
                // afterId fetch finds it.
                jsonObject.put("component", component);
                jsonObject.put("componentId", componentId);
                //Set the content of the comment
                if (commentContent != null) {
                    if (commentContent.getHtml() != null) {
                        // Empty HTML leaves out the content field entirely.
                        if (!commentContent.getHtml().equals("")) {
                            jsonObject.put("content", commentContent.getHtml().toString().trim());
                        }

                    }

                }
                if (returnValue.size() > 0) {
                    // Only the first entry is sent, as attachmentData, with type 3; later entries
                    // are ignored.
                    jsonObject.put("attachmentData", returnValue.get(0));
                    jsonObject.put("type", 3);
                }
                Log.d(TAG, gson.toJson(jsonObject));
                //Perform a post and add the comment
                Call request = dbHelper.formSubmit(GlobalComments.this, "comment/create", jsonObject, "POST");
                // A null request means the call could not be built. The button has already been
                // disabled and spinning, and is restored below in that case.
                if (request != null) {
                    request.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException ex) {
                            // Shown for any failure cause, the toast reports no internet
                            // connection.
                            GlobalComments.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    commentSend.setClickable(true);
                                    //Now change the icon back
                                    commentSend.setImageDrawable(getResources().getDrawable(R.drawable.send));
                                    commentSend.setColorFilter(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
                                    commentSend.setAnimation(null);
                                    //Now toast that error
                                    Toast.makeText(GlobalComments.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                GlobalComments.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The button is restored before the body is read, so it
                                        // comes back even if parsing below fails.
                                        commentSend.setClickable(true);
                                        //Now change the icon back
                                        commentSend.setImageDrawable(getResources().getDrawable(R.drawable.send));
                                        commentSend.setColorFilter(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
                                        commentSend.setAnimation(null);
                                    }
                                });

                                //Get the body of the response
                                String responseBody = response.body().string();
                                // The body is read in full before closing, and the string is
                                // parsed on the callback thread.
                                response.body().close();
                                Log.d(TAG, responseBody);
                                final JSONObject jsonObj = new JSONObject(responseBody);
                                GlobalComments.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // String.matches needs the whole status to be
                                            // "success"; on success, setData(1) keeps the loaded
                                            // comments and adds the new one by id.
                                            if (jsonObj.getString("status").matches("success")) {
                                                //Reload the comments added after the newest loaded one
                                                setData(1);

                                                //Set the gif to be empty
                                                if (gifImage.getVisibility() == View.VISIBLE) {
                                                    gifImage.setVisibility(View.GONE);
                                                    commentContent.setVisibility(View.VISIBLE);
                                                    // returnValue is replaced only when the preview was
                                                    // visible, that is, when a GIF or download had been
                                                    // attached.
                                                    returnValue = new ArrayList<>();
                                                }
                                                commentContent.setVisibility(View.VISIBLE);
                                                commentContent.setHtml("");
                                            } else {
                                                // Shows the errors value as the raw string from the
                                                // response.
                                                try {
                                                    //Show the error
                                                    CommonHelper.showError(GlobalComments.this, jsonObj.getString("errors"));
                                                } catch (JSONException ex) {
                                                    ex.printStackTrace();
                                                }
                                            }

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                        }
                    });

                } else {
                    restoreSendButton();
                }


            } catch (Exception ex) {
                ex.printStackTrace();
                restoreSendButton();
            }

        }
    }

    /**
     * Returns the send button to its idle icon, tint and clickable state when a post could not be
     * made.
     */
    private void restoreSendButton() {
        commentSend.setClickable(true);
        commentSend.setImageDrawable(getResources().getDrawable(R.drawable.send));
        commentSend.setColorFilter(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
        commentSend.setAnimation(null);
    }

    /**
     * Colours pass through getColorHex, so alpha is dropped and the applied colour is always
     * opaque.
     */
    public void setColors(int color, String tag) {
        if (tag.equals("text")) {
            try {
                commentContent.setTextColor(Color.parseColor(getColorHex(color)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (tag.equals("background")) {
            try {
                commentContent.setTextBackgroundColor(Color.parseColor(getColorHex(color)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    /**
     * Fetches comments for the current item and merges them into the shared maps. With
     * isRequestFromAddComment 1 it asks only for comments above maxCommentId; otherwise it asks
     * for limit comments starting at offset. Parsing fills fresh maps on the OkHttp callback
     * thread, and only the UI-thread block touches comments, replies, socialList and the adapter.
     */
    public void setData(final int isRequestFromAddComment) {
        //Perform a fetch and populate the JSON Objects
        //Construct the data set
        JSONObject jsonObject = new JSONObject();
        try {
            //Construct the JSONObject and fetch the data now
            jsonObject.put("component", component);
            jsonObject.put("componentId", componentId);
            // enableTags is always 1 for this screen.
            jsonObject.put("enableTags", 1);
            if (isRequestFromAddComment == 1) {
                // afterId replaces paging, so no limit is sent and the response decides how many
                // newer comments arrive.
                jsonObject.put("afterId", maxCommentId);
            } else {
                jsonObject.put("limit", limit);
                jsonObject.put("offset", offset);
            }


            Log.d(TAG, gson.toJson(jsonObject));
            Call request = dbHelper.formSubmit(GlobalComments.this, "comments", jsonObject, "GET");
            if (request != null) {

                // The full-screen loader appears only for the first load; later fetches keep the
                // list on screen.
                if (socialList.size() == 0) {
                    //Set the loading to be visible
                    loadingContainer.setVisibility(View.VISIBLE);
                    errorContainer.setVisibility(View.GONE);
                    listsView.setVisibility(View.GONE);
                }

                //Add the call back
                request.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException ex) {
                        // A failed fetch cancels the call and, when nothing has been loaded yet,
                        // replaces the loader with the error view.
                        call.cancel();
                        GlobalComments.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // When comments are already shown, a failed fetch leaves them in
                                // place and shows no message.
                                if (socialList.size() == 0) {
                                    errorContainer.setVisibility(View.VISIBLE);
                                    listsView.setVisibility(View.GONE);
                                    loadingContainer.setVisibility(View.GONE);
                                    errorMessage.setText("Please check your Internet Connection and try again.");
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the callback thread; an IOException here propagates
                        // out of onResponse.
                        String apiResponse = response.body().string();

                        Log.d(TAG, apiResponse);
                        // Closed once the string has been read.
                        response.body().close();
                        try {
                            JSONObject jsonObj = new JSONObject(apiResponse);
                            // A status other than "success" changes nothing on screen.
                            if (jsonObj.getString("status").matches("success")) {
                                JSONArray array = jsonObj.getJSONArray("data");
                                // An empty data array counts as "no comments yet" only when
                                // nothing has been loaded; otherwise it is ignored.
                                if (array.length() > 0) {
                                    //Now add the data to the comment data
                                    try {
                                        // A missing, null or zero totalComments keeps the previous
                                        // total.
                                        if (jsonObj.has("totalComments") && !jsonObj.isNull("totalComments")) {
                                            if (jsonObj.getInt("totalComments") > 0) {
                                                totalData = jsonObj.getInt("totalComments");
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    //Now form data
                                    final Map<Integer, SocialComment> newComments = new HashMap<>();
                                    final Map<Integer, Map<Integer, SocialComment>> newReplies = new HashMap<>();
                                    // Null entries in the data array are skipped.
                                    for (int i = 0; i < array.length(); i++) {
                                        if (array.getJSONObject(i) != null) {
                                            JSONObject obj = array.getJSONObject(i);
                                            SocialComment socialComment = new SocialComment();

                                            // Tracks the largest top-level id across all
                                            // responses, e.g. ids 40, 38 and 35 with a previous
                                            // maximum of 30 give 40, so the next afterId fetch
                                            // skips everything already loaded.
                                            if (maxCommentId < obj.getInt("id")) {
                                                maxCommentId = obj.getInt("id");
                                            }
                                            //Now set the object
                                            socialComment.setId(obj.getInt("id"));
                                            socialComment.setMinistryId(obj.getInt("ministryId"));
                                            socialComment.setMemberId(obj.getInt("memberId"));
                                            // Read as strings and parsed with Integer.parseInt;
                                            // getString also turns a numeric JSON value into a
                                            // string.
                                            socialComment.setComponent(Integer.parseInt(obj.getString("component")));
                                            socialComment.setComponentId(Integer.parseInt(obj.getString("componentId")));

                                            //SET THE CONTENT
                                            if (obj.has("content") && !obj.isNull("content") && !obj.getString("content").equals("") && obj.getString("content") != null) {
                                                socialComment.setContent(obj.getString("content"));
                                            }

                                            //Set likes
                                            if (obj.has("likes") && !obj.isNull("likes")) {
                                                socialComment.setLikes(obj.getInt("likes"));
                                            }

                                            //Set Type
                                            if (obj.has("type") && !obj.isNull("type")) {
                                                socialComment.setType(obj.getInt("type"));
                                            }

                                            //Set created by
                                            if (obj.has("createdBy") && !obj.isNull("createdBy")) {
                                                socialComment.setCreatedBy(obj.getInt("createdBy"));
                                            }

                                            // has and isNull run before getString, so a missing or
                                            // null key never reaches getString; empty strings are
                                            // skipped and leave the model's default.
                                            if (obj.has("createdOn") && !obj.isNull("createdOn") && !obj.getString("createdOn").equals("") && obj.getString("createdOn") != null) {
                                                socialComment.setCreatedOn(obj.getString("createdOn"));
                                            }

                                            if (obj.has("updatedOn") && !obj.isNull("updatedOn") && !obj.getString("updatedOn").equals("") && obj.getString("updatedOn") != null) {
                                                socialComment.setUpdatedOn(obj.getString("updatedOn"));
                                            }

                                            //Set the updated by
                                            if (obj.has("updatedBy") && !obj.isNull("updatedBy")) {
                                                socialComment.setUpdatedBy(obj.getInt("updatedBy"));
                                            }

                                            //Archived by
                                            if (obj.has("archivedBy") && !obj.isNull("archivedBy")) {
                                                socialComment.setArchivedBy(obj.getInt("archivedBy"));
                                            }

                                            if (obj.has("archivedOn") && !obj.isNull("archivedOn") && !obj.getString("archivedOn").equals("") && obj.getString("archivedOn") != null) {
                                                socialComment.setArchivedOn(obj.getString("archivedOn"));
                                            }

                                            //Set is archived
                                            if (obj.has("isArchived") && !obj.isNull("isArchived")) {
                                                socialComment.setIsArchived(obj.getInt("isArchived"));
                                            }

                                            //Set member info
                                            if (obj.has("member_info") && !obj.isNull("member_info") && obj.getJSONObject("member_info") != null) {
                                                //Convert to a JSON string
                                                JSONObject memberInfo = obj.getJSONObject("member_info");
                                                // Stored as a Gson-produced string rather than as a
                                                // JSON object.
                                                socialComment.setMemberInfo(gson.toJson(memberInfo));
                                            }

                                            //Set likedBy Me
                                            if (obj.has("likedByMe") && !obj.isNull("likedByMe")) {
                                                socialComment.setIsLikedByMe(obj.getInt("likedByMe"));
                                            }

                                            //No replies unless the replied comments are present
                                            socialComment.setHasReply(0);

                                            // hasReply was set to 0 above and becomes 1 only for a
                                            // non-empty replied_comment array. Any exception while
                                            // reading replies is caught here, so the parent is
                                            // still stored, possibly with only some of its
                                            // replies.
                                            try {
                                                if (obj.has("replied_comment") && !obj.isNull("replied_comment") && obj.getJSONArray("replied_comment").length() > 0) {
                                                    socialComment.setHasReply(1);
                                                    Map<Integer, SocialComment> newMap = new HashMap<>();
                                                    // The parent's inner map is registered before the
                                                    // loop, and each reply below goes into it keyed by
                                                    // reply id, so a repeated reply id keeps its last
                                                    // occurrence.
                                                    newReplies.put(obj.getInt("id"), newMap);
                                                    JSONArray commentReply = obj.getJSONArray("replied_comment");

                                                    for (int j = 0; j < commentReply.length(); j++) {
                                                        JSONObject innerObj = commentReply.getJSONObject(j);
                                                        SocialComment socialInnerCommentReply = new SocialComment();

                                                        socialInnerCommentReply.setId(innerObj.getInt("id"));
                                                        socialInnerCommentReply.setMinistryId(innerObj.getInt("ministryId"));
                                                        socialInnerCommentReply.setMemberId(innerObj.getInt("memberId"));
                                                        socialInnerCommentReply.setComponent(Integer.parseInt(innerObj.getString("component")));
                                                        socialInnerCommentReply.setComponentId(Integer.parseInt(innerObj.getString("componentId")));

                                                        //SET THE CONTENT
                                                        if (innerObj.has("content") && !innerObj.isNull("content") && !innerObj.getString("content").equals("") && innerObj.getString("content") != null) {
                                                            socialInnerCommentReply.setContent(innerObj.getString("content"));
                                                        }

                                                        //Set likes
                                                        if (innerObj.has("likes") && !innerObj.isNull("likes")) {
                                                            socialInnerCommentReply.setLikes(innerObj.getInt("likes"));
                                                        }

                                                        //Set created by
                                                        if (innerObj.has("createdBy") && !innerObj.isNull("createdBy")) {
                                                            socialInnerCommentReply.setCreatedBy(innerObj.getInt("createdBy"));
                                                        }

                                                        if (innerObj.has("createdOn") && !innerObj.isNull("createdOn") && !innerObj.getString("createdOn").equals("") && innerObj.getString("createdOn") != null) {
                                                            socialInnerCommentReply.setCreatedOn(innerObj.getString("createdOn"));
                                                        }

                                                        if (innerObj.has("updatedOn") && !innerObj.isNull("updatedOn") && !innerObj.getString("updatedOn").equals("") && innerObj.getString("updatedOn") != null) {
                                                            socialInnerCommentReply.setUpdatedOn(innerObj.getString("updatedOn"));
                                                        }

                                                        //Set the updated by
                                                        if (innerObj.has("updatedBy") && !innerObj.isNull("updatedBy")) {
                                                            socialInnerCommentReply.setUpdatedBy(innerObj.getInt("updatedBy"));
                                                        }

                                                        //Archived by
                                                        if (innerObj.has("archivedBy") && !innerObj.isNull("archivedBy")) {
                                                            socialInnerCommentReply.setArchivedBy(innerObj.getInt("archivedBy"));
                                                        }

                                                        if (innerObj.has("archivedOn") && !innerObj.isNull("archivedOn") && !innerObj.getString("archivedOn").equals("") && innerObj.getString("archivedOn") != null) {
                                                            socialInnerCommentReply.setArchivedOn(innerObj.getString("archivedOn"));
                                                        }

                                                        //Set is archived
                                                        if (innerObj.has("isArchived") && !innerObj.isNull("isArchived")) {
                                                            socialInnerCommentReply.setIsArchived(innerObj.getInt("isArchived"));
                                                        }

                                                        //Set member info
                                                        if (innerObj.has("ministry_info") && !innerObj.isNull("ministry_info") && innerObj.getJSONObject("ministry_info") != null) {
                                                            //Convert to a JSON string
                                                            JSONObject memberInfo = innerObj.getJSONObject("ministry_info");
                                                            // Replies take their info from ministry_info, where
                                                            // top-level comments use member_info.
                                                            socialInnerCommentReply.setMemberInfo(gson.toJson(memberInfo));
                                                        }

                                                        //Set likedBy Me
                                                        if (innerObj.has("likedByMe") && !innerObj.isNull("likedByMe")) {
                                                            socialInnerCommentReply.setIsLikedByMe(innerObj.getInt("likedByMe"));
                                                        }

                                                        //Set profile verified
                                                        if (innerObj.has("profileVerified") && !innerObj.isNull("profileVerified")) {
                                                            socialInnerCommentReply.setProfileVerified(innerObj.getInt("profileVerified"));
                                                        }


                                                        //Replies have no replies of their own
                                                        socialInnerCommentReply.setHasReply(0);

                                                        //Now add the data to the map
                                                        Map<Integer, SocialComment> innerMap = new HashMap<>();
                                                        // containsKey is true after the put above, so
                                                        // innerMap normally becomes the parent's existing
                                                        // map and the new HashMap is discarded.
                                                        try {
                                                            if (newReplies.containsKey(obj.getInt("id"))) {
                                                                innerMap = newReplies.get(obj.getInt("id"));
                                                            }
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        innerMap.put(socialInnerCommentReply.getId(), socialInnerCommentReply);
                                                        newReplies.put(obj.getInt("id"), innerMap);


                                                    }
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }


                                            //Now add the content and images
                                            if (obj.has("attachmentData") && !obj.isNull("attachmentData") && !obj.getString("attachmentData").equals("") && obj.getString("attachmentData") != null) {
                                                // Kept as the raw string, such as the URL or path
                                                // that sendComment posted.
                                                socialComment.setAttachmentData(obj.getString("attachmentData"));
                                            }
                                            //Set profile verified
                                            if (obj.has("profileVerified") && !obj.isNull("profileVerified")) {
                                                socialComment.setProfileVerified(obj.getInt("profileVerified"));
                                            }

                                            // Keyed by id, so a comment repeated within one
                                            // response keeps its last occurrence.
                                            newComments.put(obj.getInt("id"), socialComment);
                                        }
                                    }


                                    // Merging on the UI thread means the adapter never sees the
                                    // shared maps or list half-changed.
                                    GlobalComments.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listsView.setVisibility(View.VISIBLE);
                                            loadingContainer.setVisibility(View.GONE);
                                            errorContainer.setVisibility(View.GONE);
                                            if (progressBar2.getVisibility() == View.VISIBLE) {
                                                progressBar2.setVisibility(View.GONE);
                                            }

                                            // putAll overwrites comments with the same id, so a
                                            // re-fetched page refreshes likes and content in
                                            // place.
                                            comments.putAll(newComments);
                                            replies.putAll(newReplies);
                                            // With empty maps the previous list is kept.
                                            if (comments.size() > 0) {
                                                socialList = new ArrayList<>(comments.values());
                                            }
                                            // After a first page of 20, offset becomes 20; after
                                            // another 20 from onLoadMoreComment it is 40, and an
                                            // afterId fetch that adds one comment makes it 41.
                                            offset = socialList.size();

                                            // Sorted by descending id, so the highest id sits at
                                            // position 0.
                                            if (socialList.size() > 0) {
                                                //Now sort the list by id
                                                Collections.sort(socialList, new Comparator<SocialComment>() {
                                                    @Override
                                                    public int compare(SocialComment prayer1, SocialComment prayer2) {
                                                        //descending order
                                                        if (prayer1.getId() > prayer2.getId()) {
                                                            return -1;
                                                        } else if (prayer1.getId() < prayer2.getId()) {
                                                            return 1;
                                                        } else {
                                                            return 0;
                                                        }
                                                    }
                                                });
                                            }

                                            // The adapter is built once with socialList and the
                                            // replies map; later responses hand over the new list
                                            // through update and redraw every row.
                                            if (socialDataAdapter == null) {
                                                //Now set the data to live
                                                socialDataAdapter = new GlobalDataAdapter(GlobalComments.this, socialList, limit, replies);
                                                listsView.setAdapter(socialDataAdapter);
                                                listsView.setNestedScrollingEnabled(false);

                                                // Applies only when the adapter is first created;
                                                // later refreshes do not request the keyboard again.
                                                if (flag == 1) {
                                                    //Now display the keyboard
                                                    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    inputMethodManager.showSoftInput(commentContent, InputMethodManager.SHOW_IMPLICIT);
                                                }

                                            } else {
                                                socialDataAdapter.update(socialList);
                                                socialDataAdapter.notifyDataSetChanged();
                                            }

                                            // Ends paging when the held count equals the total,
                                            // e.g. 45 loaded with totalData 45; onLoadMoreComment
                                            // also stops once the count is no longer below
                                            // totalData.
                                            if (totalData == socialList.size()) {
                                                Log.d(TAG, "YO MAN!!!!");
                                                socialDataAdapter.setDataFinished(false);
                                            }

                                        }
                                    });

                                } else {
                                    if (socialList.size() == 0) {
                                        GlobalComments.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                //This is when there are no comments yet
                                                errorContainer.setVisibility(View.VISIBLE);
                                                listsView.setVisibility(View.GONE);
                                                loadingContainer.setVisibility(View.GONE);
                                                errorMessage.setText(getString(R.string.content_dialog_on_first_comment_below));
                                            }
                                        });
                                    }

                                }


                            }
                        } catch (JSONException ex) {
                            // A JSON error in the response, or in a required field such as id,
                            // replaces the screen with the error view even when comments were
                            // already shown.
                            GlobalComments.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    errorContainer.setVisibility(View.VISIBLE);
                                    listsView.setVisibility(View.GONE);
                                    loadingContainer.setVisibility(View.GONE);
                                    errorMessage.setText("Something went wrong! Please exit the app and try again");
                                }
                            });
                            ex.printStackTrace();
                        }
                    }
                });
            } else {
                // A null call from formSubmit is shown as a connection problem.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        errorContainer.setVisibility(View.VISIBLE);
                        listsView.setVisibility(View.GONE);
                        loadingContainer.setVisibility(View.GONE);
                        errorMessage.setText("Please check your Internet Connection and try again.");
                    }
                });
            }

        } catch (Exception ex) {
            // This catch runs on the caller's thread and touches views directly, so setData must
            // be called from the UI thread.
            errorContainer.setVisibility(View.VISIBLE);
            listsView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
            errorMessage.setText("Something went wrong! Please exit the app and try again");
            ex.printStackTrace();
        }
    }
}
