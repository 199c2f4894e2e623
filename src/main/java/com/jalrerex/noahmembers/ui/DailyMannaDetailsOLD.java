/*
 * Shows one Daily Manna entry read from the local database, lets the member like or unlike it,
 * open its comments, and share it as a PDF downloaded from the app's web URL. onResume loads the
 * row by its local id, copies its like state into fields, calls setData to fill the views and then
 * asks BackgroundProcessThread to increment a count, whose handler reloads the row and redraws it.
 * Liking posts to the like/create endpoint; on success it flips isLikedByMe and likesCount and
 * writes them back to the local table, so the next onResume shows them. Sharing checks storage
 * permissions, shows a progress dialog and runs DownloadPDFTask, which writes the bytes under
 * external storage and hands the file to a share chooser.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.DailyManna;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class DailyMannaDetailsOLD extends AppCompatActivity {

    /**
     * Log tag from the class's simple name, also used with ":GO" and ":PHOTO" suffixes to separate
     * log streams.
     */
    private static final String TAG = DailyMannaDetailsOLD.class.getSimpleName();
    /**
     * Request code passed to CheckPermission for the storage request; onRequestPermissionsResult
     * only reacts when this same code comes back.
     */
    private static final int MULTIPLE_PERMISSIONS_DOWNLOAD = 10231;
    /**
     * Title of the loaded entry, set in setData and passed to the comments screen; it stays null
     * until setData has run.
     */
    String DailyMannaTitle;
    private TextView title, publishedDay, publishedMonth, writer, content, prayer, prayerLabel,
            prayerCount, prayerDay;
    TextView commentsCountText, likesCountText;
    private ImageView dailyImage;
    /**
     * Local database key from the "localId" extra, used only to read the row through
     * Database.getDailyMannaData.
     */
    private int dailyId = 0;
    /**
     * Member id read from the MEM_ID preference in onCreate, 0 when absent, and forwarded to the
     * comments screen.
     */
    private int memberId = 0;
    /**
     * Server-side id from the "id" extra; used as componentId for likes and comments, and in the
     * where clause when the local row is updated after a like.
     */
    private int id = 0;
    /**
     * 1 when the current member has liked the entry, 0 otherwise; loaded in onResume and flipped
     * by a successful like request.
     */
    private int isLikedByMe = 0;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Like total shown on screen, kept in step with the local row after each successful like or
     * unlike.
     */
    int likesCount = 0;
    Gson gson = new Gson();
    LinearLayout comment, like;
    /**
     * Progress dialog held as a field so DownloadPDFTask can dismiss it when the download ends.
     */
    MaterialDialog pdfDialog;
    SharedPreferences sharedPreferences;
    ZDBHelper dBHelper = new ZDBHelper();

    DailyManna dailyManna;

    /**
     * Builds the target file for a shared PDF: creates Noah and then Noah/Files under external
     * storage one level at a time, since mkdir does not create missing parents, and names the file
     * Daily_Manna_<id>.pdf from the loaded entry. Sharing the same entry again reuses that name;
     * createNewFile leaves an existing file alone and the stream opened later overwrites its
     * contents. A failed create is only logged and the File is still returned.
     */
    private File createPdfFile()
    {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "NOAH_" + timeStamp;
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/Noah");
        if (!mediaStorageDir.exists())
            mediaStorageDir.mkdir();
        File mediaStorageFileDir = new File(Environment.getExternalStorageDirectory() + "/Noah/Files");
        if (!mediaStorageFileDir.exists())
            mediaStorageFileDir.mkdir();
        File image = null;
        image = new File(mediaStorageFileDir, "Daily_Manna_" + dailyManna.getId() + ".pdf");
        try {
            image.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Downloads the bytes at imageLink into the file from createPdfFile and returns that file, or
     * null if any IO step throws. It does blocking network and disk work, so it must run off the
     * main thread, as DownloadPDFTask does. The finally block closes both streams and disconnects
     * whatever was opened, even after a partial write.
     */
    private File getLoadedImage(String imageLink) {
        FileOutputStream fos = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            File f = createPdfFile();
            fos = new FileOutputStream(f.getAbsolutePath());

            URL url = new URL(imageLink);
            conn = (HttpURLConnection) url
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();

            // Copies in 1 KB chunks until read returns -1 at end of stream, so a 2500-byte body is
            // written as 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            while ((bufferLength = is.read(buffer)) > 0) {
                fos.write(buffer, 0, bufferLength);
            }
            fos.close();

            return f;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try { if (fos != null) fos.close(); } catch (Exception ignored) { }
            try { if (is != null) is.close(); } catch (Exception ignored) { }
            if (conn != null) conn.disconnect();
        }

        return null;
    }

    /**
     * Runs the download on a background thread and, back on the main thread, closes the progress
     * dialog and offers the file to other apps.
     */
    private class DownloadPDFTask extends AsyncTask<String, Integer, File> {

        @Override
        protected File doInBackground(String... strings) {

            return getLoadedImage(strings[0]);
        }

        @Override
        protected void onPostExecute(File result) {
            try {
                // Dismiss is wrapped because the dialog may already be gone, for instance after
                // the user cancelled it; cancelling does not stop the task, so the chooser can
                // still open afterwards.
                pdfDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Download failed, nothing to share
            if (result == null)
                return;

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(result));
            shareIntent.setType("application/pdf");
            startActivity(Intent.createChooser(shareIntent, "Share PDF..."));
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }


    /**
     * Stays true until the increment handler receives its first message; after that, later calls
     * to incrementCount, such as from a later onResume, skip the request.
     */
    boolean calledOnce = true;

    /**
     * Asks BackgroundProcessThread, on a pooled background thread, to increment a count for the
     * given source code and entry id, passing a main-looper handler for the reply. Nothing happens
     * without a network connection or once calledOnce is false.
     */
    private void incrementCount(int from, int id){

        if(new NetworkConnectivity(this).isNetworkAvailable()){
            if(calledOnce) {
                BackgroundProcessThread startSync = new BackgroundProcessThread(this);

                // Bound to the main looper so handleMessage can touch views; any message clears
                // calledOnce, but only what == 200 reloads the row by its local id and redraws it.
                Handler optHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        calledOnce = false;
                        if (msg.what == 200) {
                            // UI or main thread

                            dailyManna = Database.getDailyMannaData(dailyId);

                            if (dailyManna != null){
                                setData();
                            }
                        }
                    }
                };

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG + ":GO", "STEP 3");
                        try {
                            Log.d(TAG + ":GO", "Background Process => afterId -> ");
                            Log.d(TAG + ":GO", "STEP 4");

                            // Exceptions thrown by the increment call are caught and logged here,
                            // so they never reach the handler and calledOnce stays true.
                            startSync.incrementCount(from, id, optHandler);

                        } catch (Exception e) {
                            Log.d(TAG + ":GO", "STEP E 1");
                            Log.d(TAG + ":GO", "ERRRRRRRRR");
                            e.printStackTrace();
                        }

                    }
                });
            }
        }

    }



    /**
     * Shows a cancelable indeterminate "Generating PDF..." dialog and starts DownloadPDFTask with
     * the given URL, which callers build as the PDF endpoint; without a network only a toast is
     * shown and nothing is downloaded.
     */
    private void loadImage(String imageUrl) {
        if (new NetworkConnectivity(this).isNetworkAvailable()) {

            // create a progress dialog
            MaterialDialog.Builder pdfBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            pdfBuilder.content("Generating PDF...");
            pdfBuilder.progress(true, 0);
            pdfBuilder.cancelable(true);
            pdfBuilder.progressIndeterminateStyle(true);
            pdfDialog = pdfBuilder.show();
            DownloadPDFTask downloadPDFTask = new DownloadPDFTask();
            downloadPDFTask.execute(imageUrl);
        }
        else
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a like toggle for this entry to like/create as component 7 with the server id; the
     * same request both likes and unlikes, and local state is flipped only after the server
     * answers success. Nothing is sent without a network connection, and if formSubmit returns no
     * call the method does nothing.
     */
    private void markAsLike(){
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            try{
                JSONObject requestObject = new JSONObject();
                requestObject.put("component", 7);
                requestObject.put("componentId", id);
                Log.d(TAG, gson.toJson(requestObject));

                Call wsCall = dBHelper.formSubmit(this, "like/create", requestObject, "POST");
                if (wsCall != null) {
                    wsCall.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // OkHttp calls back on a background thread, so the toast is posted to
                            // the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(DailyMannaDetailsOLD.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // Reads the whole body as a string and then closes it; the JSON is
                                // parsed on this thread and only the view updates are posted to
                                // the UI thread.
                                String jsonData = response.body().string();
                                response.body().close();
                                Log.d(TAG, jsonData);
                                try {
                                    final JSONObject jsonObj = new JSONObject(jsonData);

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try{
                                                // matches treats its argument as a regex that must
                                                // cover the whole string, so only a status of
                                                // exactly "success" counts.
                                                if(jsonObj.getString("status").matches("success"))
                                                {

                                                    // Flips the like state: liked with 3 likes becomes
                                                    // not liked with 2, not liked with 3 becomes liked
                                                    // with 4, and a count already at 0 stays at 0 while
                                                    // the flag still clears.
                                                    if(isLikedByMe == 1) {
                                                        isLikedByMe = 0;
                                                        if(likesCount > 0) {
                                                            likesCount -= 1;
                                                            likesCountText.setText(likesCount + "");
                                                        }
                                                    }
                                                    else {
                                                        isLikedByMe = 1;
                                                        likesCount += 1;
                                                        likesCountText.setText(likesCount + "");
                                                    }

                                                    //Actualiza datos en la base de datos interna
                                                    ContentValues cVal = new ContentValues();
                                                    // Writes the new count and flag to the local
                                                    // dailyManna row matched by server id, so the next
                                                    // onResume reloads the toggled state.
                                                    cVal.put("likes", likesCount);
                                                    cVal.put("likedByMe", isLikedByMe);
                                                    Database.exeUpdateQuery("dailyManna", cVal, "id = " + id);


                                                    // Asks the system to rebuild the options menu after
                                                    // the state change.
                                                    invalidateOptionsMenu();
                                                }
                                                else {
                                                    try {
                                                        // Non-success replies show the server's "errors"
                                                        // text; a missing field is only logged.
                                                        CommonHelper.showError(DailyMannaDetailsOLD.this, jsonObj.getString("errors"));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                            catch (Exception ex){
                                                ex.printStackTrace();

                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Fills every view from dailyManna, which must be non-null. Colours for the date and label
     * views come from the M_COLOR preference with the default_color resource as fallback.
     */
    private void setData(){
        Log.d(TAG, "inasetDatadaily" + likesCount);
        DailyMannaTitle = dailyManna.getTitle();
        title.setText(dailyManna.getTitle());
        // The prayer count view is shown only for a positive counter and hidden for zero or less.
        if(dailyManna.getCounter() > 0) {
            prayerCount.setVisibility(View.VISIBLE);
            if(dailyManna.getCounter() == 1)
                prayerCount.setText("1" + " ");
            else
                prayerCount.setText(dailyManna.getCounter() + " ");
        }
        else
            prayerCount.setVisibility(View.GONE);
        // publishedDate is expected in yyyy-MM-dd form; the same formatter is re-patterned to "dd"
        // and then "MMM", so a parsed date yields its two-digit day and its abbreviated month name
        // in the default locale.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date dateForrmated = null;
        try {
            dateForrmated = dateFormatter.parse(dailyManna.getPublishedDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateFormatter.applyPattern("dd");
        String publishDate = dateFormatter.format(dateForrmated);
        String getDate = CommonHelper.formatDateOnlyDay(dailyManna.getPublishedDate());
        prayerDay.setText(getDate);
        prayerDay.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        publishedDay.setText(publishDate);
        publishedDay.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        dateFormatter.applyPattern("MMM");
        String publishMonth = dateFormatter.format(dateForrmated);
        publishedMonth.setText(publishMonth);
        publishedMonth.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        writer.setText(dailyManna.getWriter());
        content.setText(dailyManna.getContent());
        prayerLabel.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        prayerLabel.setText(dailyManna.getIsConfession() == 1 ? "Confession" : "Prayer");
        likesCountText.setText(dailyManna.getLikes() + "");
        prayer.setText(dailyManna.getPrayer());
        // The comment count is set only when above zero, leaving the layout's own text otherwise.
        if(dailyManna.getComments() > 0)
            commentsCountText.setText(dailyManna.getComments() + "");

        try {
            String imgUrl = "";
            boolean isLocal = false;

            // Starts from the remote URL, which the local copy below may replace.
            if(dailyManna.getImageUrl() != null && !dailyManna.getImageUrl().equals(""))
                imgUrl = dailyManna.getImageUrl();

            // Prefer the local copy only when the file is actually there
            if(dailyManna.getLocalImageUrl() != null && !dailyManna.getLocalImageUrl().equals("")) {
                String localImgUrl = dailyManna.getLocalImageUrl().replace("file://","");
                File localImgF = new File(localImgUrl);
                if (localImgF.exists()) {
                    imgUrl = localImgUrl;
                    isLocal = true;
                }
            }

            Log.d(TAG + ":PHOTO", imgUrl);
            // With neither source the image view is hidden; otherwise Glide shows the placeholder
            // while loading and the same drawable on error.
            if(!imgUrl.equals(""))
            {
                dailyImage.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.noTransformation());
                options.error(R.drawable.daily_prayers);
                // Local copies load as a File, remote ones by URL string.
                if(isLocal){
                    File file = new File(imgUrl);
                    Glide.with(this).setDefaultRequestOptions(options).load(file).into(dailyImage);
                }
                else
                    Glide.with(this).setDefaultRequestOptions(options).load(imgUrl).into(dailyImage);
            }
            else
                dailyImage.setVisibility(View.GONE);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Binds views, reads both ids from the launching intent and the member id from preferences,
     * tints the toolbar and status bar, and wires the comment and like buttons; the entry itself
     * is loaded in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_manna_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // Two ids arrive: "localId" keys the local row and "id" is the server id; both default to
        // 0 when missing.
        dailyId = intent.getIntExtra("localId", 0);
        id = intent.getIntExtra("id", 0);
        comment =  (LinearLayout) findViewById(R.id.comment);
        commentsCountText = (TextView) findViewById(R.id.comments_count);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        like =  (LinearLayout) findViewById(R.id.like);
        likesCountText = (TextView) findViewById(R.id.likes_count);
        dailyImage = (ImageView) findViewById(R.id.dailyImage);
        title = (TextView) findViewById(R.id.title);
        publishedDay = (TextView) findViewById(R.id.published_day);
        publishedMonth = (TextView) findViewById(R.id.published_month);
        prayerDay = (TextView) findViewById(R.id.manna_day);
        writer = (TextView) findViewById(R.id.writer);
        content = (TextView) findViewById(R.id.content);
        prayer = (TextView) findViewById(R.id.prayer);
        prayerLabel = (TextView) findViewById(R.id.prayer_label);
        prayerCount = (TextView) findViewById(R.id.prayer_count);

        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Status bar tinting needs API 21, hence the version check; any failure here is logged and
        // the screen still opens.
        try{
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Opens the comments screen for component 7 and the server id, passing the title and
        // member id.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyMannaDetailsOLD.this, GlobalComments.class);
                intent.putExtra("title", DailyMannaTitle);
                intent.putExtra("memberId", memberId);
                intent.putExtra("component", 7);
                intent.putExtra("componentId", id);
                startActivity(intent);
            }
        });

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unliking goes through a confirmation dialog whose positive button calls
                // markAsLike; liking calls it directly. Both paths send the same toggle request.
                if(isLikedByMe == 1){
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(DailyMannaDetailsOLD.this);
                    builder.title(getString(R.string.dialog_title_unlike_daily_manna));
                    builder.content(getString(R.string.content_dialog_daily_manna_unlike));
                    builder.positiveText(getString(R.string.dialog_option_unlike));
                    builder.negativeText(getString(R.string.dialog_option_close));
                    builder.cancelable(true);
                    builder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            markAsLike();
                        }
                    });
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });

                    MaterialDialog dialog = builder.build();
                    dialog.show();
                }
                else
                    markAsLike();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.daily_manna_details_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home goes back; share requests storage permissions and, if they are already granted, starts
     * the PDF download. When they are not granted, isDNDOn is true and the API level is 23 or
     * higher, a dialog offers to open the app settings page. The super call's result is returned
     * for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if(id ==  android.R.id.home)
            onBackPressed();
        else if(item.getItemId() == R.id.action_share){
            String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            CheckPermission checkPermission = new CheckPermission(this, MULTIPLE_PERMISSIONS_DOWNLOAD);
            checkPermission.multiProcess(PERMISSIONS);
            if (checkPermission.hasPermissions(this, PERMISSIONS)) {
                // Builds the PDF address as appWebUrl + "/dailymanapdf/<id>/pdf" from the loaded
                // entry, so sharing relies on onResume having found the row.
                loadImage(getString(R.string.appWebUrl)+"/dailymanapdf/"+dailyManna.getId() +"/pdf");
            } else if (checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonHelper.openAppSettingsPage(DailyMannaDetailsOLD.this);
                    }
                };
                new AlertDialog.Builder(DailyMannaDetailsOLD.this).setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", onClickListener).setNegativeButton("Cancel", null).create().show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the storage request started from the share item: when both read and write storage
     * are granted, it starts the same PDF download as the share action. Other request codes are
     * ignored.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Gson gson = new Gson();
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS_DOWNLOAD:
                Log.d(TAG, "onRequestPermissionsResult");
                Log.d(TAG, gson.toJson(permissions));
                Log.d(TAG, gson.toJson(grantResults));

                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "checkSelfPermission");
                    Log.d(TAG, "Read contacts in background");
                    loadImage(getString(R.string.appWebUrl)+"/dailymanapdf/"+dailyManna.getId() +"/pdf");
                }
        }
    }

    /**
     * Reloads the row each time the screen comes to the front, so likes saved by markAsLike show
     * up. Database.initiate runs before the query. Like state is copied from the row before
     * setData, and incrementCount is then called with source code 2 and the entry's id.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Database.initiate(this);

        dailyManna = Database.getDailyMannaData(dailyId);
        if (dailyManna != null) {
            isLikedByMe = dailyManna.getLikedByMe();
            likesCount = dailyManna.getLikes();
        }

        Log.d(TAG, "prayers DATA");
        Log.d(TAG, gson.toJson(dailyManna));

        if (dailyManna != null){
            setTitle("");
            setData();
            incrementCount(2, dailyManna.getId());
        }
    }
}
