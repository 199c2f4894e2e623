/*
 * Shows one e-book's details and decides whether the member may open its chapters. onCreate reads
 * the book id, name, access type and donation amounts from the launching Intent, loads the
 * signed-in member from the local database using the id saved in preferences, and wires the read
 * button. onResume loads the book row by id and setData copies it into the views. The read button
 * opens EBookChapterActivity at once for ordinary books, after a partnership expiry check for type
 * 2, or after a server purchase check for type 3, and offers a donation dialog when the check
 * fails. DownloadingTask saves a book file into app storage, records its path locally and reports
 * the download to the server.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.EBooks;
import com.jalrerex.noahmembers.models.Members;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import com.afollestad.materialdialogs.MaterialDialog;

public class BookDetails extends AppCompatActivity {
    private static final String TAG = BookDetails.class.getSimpleName();
    /**
     * Preference file holding MEM_ID, M_COLOR and MIN_PARTNERSHIP_AMOUNT for this screen; a
     * different name here would open a separate, empty preference file.
     */
    private static final String PREF_NAME="USER_PREFERENCES";
    /**
     * Null when no local member row matches the saved id; both access gates check for null before
     * using it.
     */
    Members member;
    /**
     * Stays 0 when MEM_ID was never saved; passed on to AddDonation from the donation popup.
     */
    private int memberId=0;



    LinearLayout readButtonCont;



    /**
     * Book id from the Intent, 0 if absent; it keys the local lookup in onResume, the
     * verifyPurchase and book/counter requests, and the localPath update after a download.
     */
    int id = 0;
    String name = "";
    String minAmountUSD = "";
    String MinDonationAmt = "";
    /**
     * Replaced only when the Intent carries the extra, so it stays empty rather than null
     * otherwise.
     */
    String searchText = "";

    private TextView bookName, description, author,language,chapterViewCount,chapterLikes;
    private TextView filePath, filePathLabel;
    private ImageView bookImage;

    /**
     * Access rule from the Intent: 2 needs an unexpired partnership, 3 needs a server-verified
     * purchase, and any other value opens the chapters freely.
     */
    int type = 0;
    /**
     * Records which gate the last click went through (2 or 3); the become-partner dialog is shown
     * only when it is 2.
     */
    int flag = 0;
    /**
     * Builds the OkHttp calls used for verifyPurchase and book/counter.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    Toolbar toolbar;
    Button readButton;
    File checkFile;
    /**
     * If set, DownloadingTask deletes this file before writing a new one.
     */
    File deleteFile;
    /**
     * Set to false when purchase verification fails; copied into show right after the request is
     * enqueued.
     */
    boolean isSuccess;


    /**
     * Current book row; null until the first onResume, then reloaded on every resume and read by
     * setData and DownloadingTask.
     */
    EBooks eBooks;
    EBooks oldBook;
    /**
     * One dialog reused by every download; it starts indeterminate and switches to 0–100 once
     * percentages arrive.
     */
    ProgressDialog progressBar;

    SharedPreferences sharedPreferences;

    /**
     * Read by DownloadingTask; both must be set before the task runs, since new URL on an empty
     * string throws and the task takes its error path.
     */
    private String downloadUrl = "", downloadFileName = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_details);
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recents list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Initiated here, ahead of the member lookup below and the book lookup in onResume.
        Database.initiate(this);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = new ProgressDialog(this);
        progressBar.setIndeterminate(true);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Cancelable, so back closes the dialog, but that does not stop a running download task.
        progressBar.setCancelable(true);





        // Defaults to 0 when no member is saved; the same key is read again for the member lookup.
        memberId = sharedPreferences.getInt("MEM_ID",0);
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID",0));

        // Extras are read once; name, minAmt and minAmtusd come back null if the caller did not
        // put them.
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        name = intent.getStringExtra("name");
        type = intent.getIntExtra("type", 0);
        MinDonationAmt = intent.getStringExtra("minAmt");
        minAmountUSD = intent.getStringExtra("minAmtusd");
        if (intent.hasExtra("searchText"))
            searchText = intent.getStringExtra("searchText");
        Log.d(TAG, "onCreate: id::" + id);

        bookName = findViewById(R.id.book_name);
        description=findViewById(R.id.description);
        author=findViewById(R.id.author);
        language=findViewById(R.id.language);
        bookImage=findViewById(R.id.bookImage);
        chapterViewCount=findViewById(R.id.chapter_view_count);
        chapterLikes=findViewById(R.id.chapter_likes);
        readButtonCont=findViewById(R.id.read_button_container);
        readButton=findViewById(R.id.read_button);

        toolbar.setBackgroundColor(Color.parseColor("#303030"));
        readButton.setBackgroundColor(Color.parseColor("#FF9900"));


        // Window changes are wrapped so that any failure is only logged and the screen still
        // loads.
        try {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // setStatusBarColor and setNavigationBarColor exist only from Lollipop on, hence the
            // guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor("#303030"));
                window.setNavigationBarColor(Color.parseColor("#000000"));


            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // setDefaultNightMode applies app-wide through AppCompatDelegate, not only to this
        // activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);


        // The click ends in show: true opens the chapter screen, false with flag 2 shows the
        // become-partner dialog. For type 3 the real outcome is handled inside the network
        // callback.
        readButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                boolean show = false;
                // Partner gate: show turns true only when the member exists, has a non-empty
                // expiry, both dates parse and the expiry is not earlier than today; any missing
                // piece leaves it false.
                if (type == 2) {
                    flag = 2;
                    Log.d(TAG, "Only for Partners");
                    Log.d(TAG, "show value==>" + true);

                    if (member != null) {
                        Log.d(TAG, "Step 1");
                        if (member.getPartnershipExpireOn() != null) {
                            Log.d(TAG, "Step 2");
                            Log.d(TAG, "show value==>" + true);
                            if (!member.getPartnershipExpireOn().equals("")) {
                                Log.d(TAG, "show value==>" + true);
                                Log.d(TAG, "Step 3");
                                String endDate = member.getPartnershipExpireOn();
                                Log.d(TAG, "End Date => " + endDate);

                                // Today's text is parsed with dd:MM:yyyy and the expiry with
                                // yyyy-M-dd, which also accepts one-digit months. Both become
                                // midnight in the default zone and are cut to seconds, so an
                                // expiry on today's date gives equal values and still passes
                                // through >=.
                                try {
                                    @SuppressLint("SimpleDateFormat")
                                    SimpleDateFormat df1 = new SimpleDateFormat("dd:MM:yyyy");

                                    String currentDate = new AgeCalculation().getCurrentDate();

                                    long currentDateTimestamp = df1.parse(currentDate).getTime();
                                    @SuppressLint("SimpleDateFormat")
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd");
                                    long endTimestamp = sdf.parse(endDate).getTime();

                                    currentDateTimestamp = currentDateTimestamp / 1000;
                                    endTimestamp = endTimestamp / 1000;

                                    Log.d(TAG, "currentDate => " + currentDateTimestamp);
                                    Log.d(TAG, "endTimestamp => " + endTimestamp);


                                    if (endTimestamp >= currentDateTimestamp) {
                                        show = true;
                                    } else {
                                        show = false;
                                    }

                                } catch (Exception e) {
                                    // A parse failure leaves show false, so the become-partner
                                    // dialog appears.
                                    e.printStackTrace();
                                }

                            }
                        }
                    }


                } else if (type == 3) {
                    flag = 3;
                    show = false;


                Log.d(TAG, "Only for Donation");
                Log.d(TAG, "show value==>" + show);

                // With no member no request is sent; show stays false and, as flag is 3, nothing
                // is shown.
                if (member != null) {

                    try {

                        Call call;
                        
                        // Component 35 plus the book id names what the server should check; the
                        // same pair is passed to AddDonation.
                        JSONObject params = new JSONObject();
                        params.put("component",35);
                        params.put("componentId",id);
                        Log.d(TAG, "PARAMS");
                            call=dbHelper.formSubmit(BookDetails.this,"verifyPurchase",params,"POST");
                        MaterialDialog progress = null;
                        // formSubmit may return null; then no dialog appears, nothing is sent and
                        // the click has no visible effect.
                        if (call != null) {

                            MaterialDialog.Builder builder = new MaterialDialog.Builder(BookDetails.this);
                            builder.title(getString(R.string.loading));
                            builder.content(getString(R.string.content_dialog_on_checking_access_to_category));
                            builder.progress(true, 0);
                            builder.progressIndeterminateStyle(true);
                            progress = builder.show();
                            // Effectively final copy so the anonymous callbacks below can use it.
                            MaterialDialog finalProgress = progress;
                            // OkHttp calls these methods off the main thread, so each UI change
                            // goes through runOnUiThread, and each path dismisses the loading
                            // dialog.
                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.d(TAG + ":GET","ERRRRRORR");
                                    e.printStackTrace();
                                    Log.d(TAG+":GET",call.toString());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finalProgress.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {

                                    // The body is read fully into a string before it is closed.
                                    final String data=response.body().string();
                                    response.body().close();
                                    Log.d(TAG,"data:: "+data);

                                    try {
                                        JSONObject jo=new JSONObject(data);
                                        // matches treats "success" as a regex over the whole
                                        // string, which for these letters is an exact comparison;
                                        // a missing status throws JSONException, handled below.
                                        if(jo.getString("status").matches("success")){

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    finalProgress.dismiss();
                                                    // Verified: opens the chapter screen with the same
                                                    // id and name extras as the free path.
                                                    Intent i3 = new Intent(BookDetails.this, EBookChapterActivity.class);
                                                    i3.putExtra("id",id);
                                                    i3.putExtra("name",name);
                                                    startActivity(i3);
                                                }
                                            });


                                        }else{
                                            // Not verified: builds the donation popup showing the
                                            // INR and USD minimums from the Intent.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    finalProgress.dismiss();
                                                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                                    final View donatePopupLayout = inflater.inflate(R.layout.donate_popup, null);

                                                    RelativeLayout donatePopupHeader =(RelativeLayout) donatePopupLayout.findViewById(R.id.donation_popup_header);
                                                    TextView donatePopupHeaderTitle = (TextView) donatePopupLayout.findViewById(R.id.donation_popup_header_title);
                                                    ImageView upgrade_image = (ImageView) donatePopupLayout.findViewById(R.id.upgrade_image);

                                                    donatePopupHeaderTitle.setText(getString(R.string.dialog_title_donate_and_watch_video));

                                                    // Header colour comes from M_COLOR, falling back to
                                                    // the default_color resource; Color.parseColor
                                                    // throws on text it cannot parse.
                                                    donatePopupHeader.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                                                    TextView donatePopupInfo = (TextView) donatePopupLayout.findViewById(R.id.donation_info);
                                                    String minAmount=sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                                                    donatePopupInfo.setText(getString(R.string.content_dialog_on_donation_message1) + " " + MinDonationAmt + " / USD  " + minAmountUSD + getString(R.string.content_dialog_on_donation_message2));
                                                    final AlertDialog dialog = new AlertDialog.Builder(BookDetails.this)
                                                            .setView(donatePopupLayout)
                                                            .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // AddDonation receives the member, component, book
                                                                    // id and both amounts, with blockAmountUpdate set to
                                                                    // 1.
                                                                    Intent i = new Intent(BookDetails.this, AddDonation.class);
                                                                    i.putExtra("memberId", memberId);
                                                                    i.putExtra("component", 35);
                                                                    i.putExtra("componentId", id);
                                                                    i.putExtra("amountInINR", MinDonationAmt);
                                                                    i.putExtra("amountInUSD", minAmountUSD);
                                                                    i.putExtra("blockAmountUpdate", 1);
                                                                    startActivity(i);

                                                                }
                                                            }).setNeutralButton(getString(R.string.dialog_option_cancel), new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            }).setCancelable(true).create();
                                                    // Button colours are set in onShow because getButton
                                                    // returns null before the dialog is shown.
                                                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                        @Override
                                                        public void onShow(DialogInterface dialogInterface) {
                                                            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                            positiveButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                            Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                            neutralButton.setTextColor(getResources().getColor(android.R.color.black));
                                                        }
                                                    });
                                                    dialog.show();

                                                }
                                            });
                                            // This runs on the callback thread, after the click
                                            // handler has already returned.
                                            isSuccess=false;
                                            Log.d("Inside failure", String.valueOf(isSuccess));
                                        }

                                    } catch (JSONException e) {
                                        // Malformed JSON or a missing status only closes the
                                        // loading dialog.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                finalProgress.dismiss();
                                            }
                                        });
                                        e.printStackTrace();
                                    }

                                }
                            });
                            // Runs as soon as enqueue returns, before any callback, so show takes
                            // whatever isSuccess holds at that moment.
                            show=isSuccess;

                        }

                    } catch (JSONException e) {
                        show=false;
                        e.printStackTrace();
                    }
                    catch (Exception e) {
                        show=false;
                        e.printStackTrace();
                    }
                }
            } else {
                    // Any type other than 2 or 3 opens the chapters directly.
                    show = true;
                }

                if (show == true) {

                    Intent i3 = new Intent(BookDetails.this, EBookChapterActivity.class);
                    i3.putExtra("id",id);
                    i3.putExtra("name",name);
                    startActivity(i3);

                } else {
                    // Limited to partner-gate failures; type 3 failures are answered by the popup
                    // in its own callback.
                    if (type != 3 && flag == 2) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        final View donatePopupLayout = inflater.inflate(R.layout.donate_popup, null);

                        RelativeLayout donatePopupHeader = (RelativeLayout) donatePopupLayout.findViewById(R.id.donation_popup_header);
                        donatePopupHeader.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                        TextView donatePopupInfo = (TextView) donatePopupLayout.findViewById(R.id.donation_info);
                        String minAmount=sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                        donatePopupInfo.setText(getString(R.string.content_dialog_become_partner));

                        final AlertDialog dialog = new AlertDialog.Builder(BookDetails.this)
                                .setView(donatePopupLayout)
                                .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Unlike the purchase popup, this starts AddDonation with
                                        // no extras.
                                        Intent i = new Intent(BookDetails.this, AddDonation.class);
                                        startActivity(i);

                                    }
                                }).setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setCancelable(true).create();
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface arg0) {
                                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                positiveButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                neutralButton.setTextColor(getResources().getColor(android.R.color.black));
                            }
                        });

                        dialog.show();
                    }


                }


            }
        });


    }




    /**
     * Requires eBooks to be loaded; the toolbar title comes from the Intent name while every other
     * field comes from the database row. Counts are joined with "" to become text, and the likes
     * and author steps are wrapped so a failure leaves those views unchanged. Called from onResume
     * and after the download count is refreshed.
     */
    private void setData() {
        toolbar.setTitle(name);
        bookName.setText(eBooks.getName());
        chapterViewCount.setText(eBooks.getTotalViews()+"");
        try{
            chapterLikes.setText(eBooks.getTotalLikes()+"");
        }catch(Exception e){
            e.printStackTrace();
        }
        description.setText(eBooks.getDescription());

        try{
            author.setText(eBooks.getAuthor());
        }catch(Exception e){
            e.printStackTrace();
        }
         // Glide loads the photo off the main thread and binds the request to this activity's
         // lifecycle.
         Glide.with(this)
                 .load(eBooks.getPhoto())
                 .into(bookImage);
        Log.d(TAG, "setData: LANGUAGE "+eBooks.getLanguage());
         language.setText(eBooks.getLanguage());
    }


    /**
     * Reads an asset as text, putting '\n' between lines but none after the last: lines "a" and
     * "b" give "a\nb". readLine drops each line's own terminator. Returns null if the asset cannot
     * be opened or read; the reader is closed in finally either way.
     */
    private String loadAssetTextAsString(String name) {
        BufferedReader in = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = getAssets().open(name);
            in = new BufferedReader(new InputStreamReader(is));

            String str;
            boolean isFirst = true;
            while ((str = in.readLine()) != null) {
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);
            }
            return buf.toString();
        } catch (IOException e) {
            Log.e("HomeActivity", "Error opening asset " + name);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("HomeActivity", "Error closing asset " + name);
                }
            }
        }

        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, doInBackground on a worker thread, so
     * the file transfer stays off the UI.
     */
    private class DownloadingTask extends AsyncTask<Void, Integer, Void> {

        File apkStorage = null;
        File outputFile = null;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Removes a previously chosen file before the new download starts.
            if (deleteFile != null)
                if (deleteFile.exists())
                    deleteFile.delete();

            // Needs eBooks loaded by onResume before the task is executed.
            progressBar.setMessage("Downloading " + eBooks.getName());
            progressBar.show();


        }

        @Override
        protected Void doInBackground(Void... arg0) {

            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(downloadUrl);

                c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();

                // -1 when the server sends no length; then no percentages are published and the
                // dialog stays indeterminate.
                int fileLength = c.getContentLength();

                // A non-200 status is only logged; for error statuses getInputStream below throws
                // and the catch takes over.
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());

                }


                // The app's private files directory; mkdir runs only if it is missing.
                apkStorage = new File(String.valueOf(getFilesDir()));
                Log.d(TAG, "doInBackground: " + apkStorage.getAbsolutePath());
                if (!apkStorage.exists()) {
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }

                // The same file name is reused, and FileOutputStream truncates, so a new download
                // replaces earlier content.
                outputFile = new File(apkStorage, downloadFileName);
                Log.d(TAG, "doInBackground:OF" + outputFile.getAbsolutePath());

                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                fos = new FileOutputStream(outputFile);

                is = c.getInputStream();

                byte[] buffer = new byte[1024];
                int len1 = 0;
                long total = 0;

                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;
                    if (fileLength > 0) {
                        // Multiplying the long total avoids int overflow: 1024 of 2048 bytes gives
                        // 1024*100/2048 = 50.
                        int percentage = (int) (total * 100 / fileLength);
                        this.publishProgress(percentage);
                    }
                    fos.write(buffer, 0, len1);

                }

                fos.close();
                is.close();


            } catch (Exception e) {

                e.printStackTrace();
                // A null outputFile marks that the download failed.
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());

            } finally {
                // The finally block closes the streams and the connection on the exception path
                // too; closing a stream a second time after the normal close has no effect.
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Saves the file path into the EBooks row for this id, reports the download, adds the
            // book to the old e-books list, then reloads through onResume and closes the progress
            // dialog.
            ContentValues values = new ContentValues();
            values.put("localPath", outputFile.getAbsolutePath());
            Database.exeUpdateQuery("EBooks", values, "id = " + eBooks.getId());


            try {
                setDownloadCount();
            }catch (JSONException e){
                e.printStackTrace();
            }

            EBooks oldBooks = new EBooks();
            oldBooks.setId(eBooks.getId());
            oldBooks.setName(eBooks.getName());
            oldBooks.setSource(eBooks.getSource());
            oldBooks.setLocalPath(outputFile.getAbsolutePath());
            Database.addOldEBooks(oldBooks);

            // This already runs on the main thread, so runOnUiThread calls onResume immediately.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onResume();
                }
            });
            progressBar.dismiss();


        }

        /**
         * Only when the network is available: posts the book id to book/counter, and on success
         * stores the returned count in eBooks and redraws through setData; a failed request shows
         * the no-internet toast.
         */
        private void setDownloadCount() throws JSONException {
            if (CommonHelper.isNetworkAvailable(getApplicationContext())) {
                Call call;
                JSONObject params = new JSONObject();
                try {
                    params.put("id",id);
                    call=dbHelper.formSubmit(getApplicationContext(),"book/counter",params,"POST");
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(),getString(R.string.message_toast_no_internet_connection),Toast.LENGTH_LONG).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            final String data=response.body().string();
                            Log.d(TAG, "onResponse:BOOKDOWNLOAD "+data.toString());
                            response.body().close();
                            try {
                                JSONObject jo=new JSONObject(data);
                                // Any status other than success, or a missing data field, leaves
                                // the count unchanged.
                                if(jo.getString("status").matches("success")){
                                    Log.d(TAG, "onResponse:BOOKDOWNLOAD "+jo.toString());
                                    eBooks.setDownloads(jo.getInt("data"));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setData();
                                        }
                                    });
                                }
                            } catch (JSONException e) {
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
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The first update switches the dialog from indeterminate to a 0–100 bar.
            progressBar.setIndeterminate(false);
            progressBar.setMax(100);
            progressBar.setProgress(values[0]);
        }
    }

    void downloadFile(Uri uri) {

    }

    /**
     * True only for MEDIA_MOUNTED; a read-only mount returns false.
     */
    public boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a new localPath or count from a finished download shows
        // when the view is redrawn.
        eBooks = Database.getBookData(id);


        setData();
    }




}
