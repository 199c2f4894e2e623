/*
 * Shows a receipt web page, whose address comes from the launching intent, in a WebView, and lets
 * the user share a PDF copy of it. onCreate reads the intent extras, colours the bars from saved
 * preferences and applies the saved language, then loads the page, or shows an error dialog that
 * finishes the activity. The share menu item checks storage permissions and calls loadReceipt.
 * loadReceipt shows a progress dialog held in pdfDialog and starts DownloadReceiptPDFTask. That
 * task downloads url plus "/pdf" on a worker thread into a file from createPdfFile, then dismisses
 * the dialog and offers an ACTION_SEND chooser.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReceiptDetails extends AppCompatActivity {
    /**
     * Filled from the "url" extra in onCreate. setData treats null or empty as nothing to show,
     * and the share action appends "/pdf" to it.
     */
    String url = "";
    Locale mylocale;
    ConnectivityManager manager;
    NetworkInfo networkInfo;
    private static final String TAG = ReceiptDetails.class.getSimpleName();
    /**
     * Created in setData just before the page load and dismissed from the WebViewClient when the
     * page finishes.
     */
    private ProgressDialog progressBar;
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    SharedPreferences devSharedPreferences;
    /**
     * Request code handed to CheckPermission for the storage permission request.
     */
    private static final int MULTIPLE_PERMISSIONS_DOWNLOAD = 1080;
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;

    /**
     * Taken from the "receiptId" extra, defaulting to 0. It becomes the last part of the PDF file
     * name.
     */
    int receiptId = 0;

    /**
     * Assigned in loadReceipt before the download task starts, so onPostExecute can dismiss it.
     */
    MaterialDialog pdfDialog;

    /**
     * The name is the prefix, a yyyyMMdd_HHmmss timestamp, an underscore, the receipt id and
     * ".pdf", so receipt 42 gives a name ending "_42.pdf". The two folders are made one level at a
     * time because mkdir creates only the last directory, so the parent must exist first.
     */
    private File createPdfFile() {
        String fileName = "ACME_DONATION_" + (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        File root = new File(Environment.getExternalStorageDirectory() + "/Acme");
        if (!root.exists()) {
            root.mkdir();
        }

        File folder = new File(Environment.getExternalStorageDirectory() + "/Acme" + "/" + "Files");
        if (!folder.exists()) {
            folder.mkdir();
        }

        File pdfFile = new File(folder, fileName + "_" + receiptId + ".pdf");

        try {
            // createNewFile returns false when the file already exists; the file is returned
            // either way, and the FileOutputStream in getLoadedPDF creates or truncates it.
            pdfFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return pdfFile;
    }

    /**
     * Runs on the task's worker thread. It streams the HTTP response body into a new file and
     * returns that file, or returns null if any IOException occurs.
     */
    private File getLoadedPDF(String URL) {
        Log.d(TAG, "getLoadedPDF: URL : " + URL);
        FileOutputStream fos = null;
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            File file = createPdfFile();

            fos = new FileOutputStream(file.getAbsolutePath());
            connection = (HttpURLConnection) new URL(URL).openConnection();
            connection.setDoInput(true);
            // getInputStream below throws an IOException for error status codes such as 404, which
            // lands in the catch and makes the method return null.
            connection.connect();

            is = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int bufferLength;

            // read blocks until at least one byte arrives and returns -1 at end of stream, so the
            // loop copies up to 1024 bytes per pass until the body is exhausted.
            while ((bufferLength = is.read(buffer)) > 0) {
                fos.write(buffer, 0, bufferLength);
            }

            // Closing before returning makes sure all bytes are on disk when the caller shares the
            // file; the second close in finally has no further effect.
            fos.close();

            return file;

        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "getLoadedPDF: " + e.getMessage());
        } finally {
            // Each close has its own try so a failure closing one stream still lets the other
            // close and the connection disconnect.
            try { if (fos != null) fos.close(); } catch (Exception ignored) { }
            try { if (is != null) is.close(); } catch (Exception ignored) { }
            if (connection != null) connection.disconnect();
        }
        return null;
    }

    /**
     * doInBackground runs off the main thread while onPostExecute runs on it, which is why the
     * dialog and startActivity calls live in onPostExecute.
     */
    private class DownloadReceiptPDFTask extends AsyncTask<String, Integer, File> {

        @Override
        protected File doInBackground(String... strings) {
            // Only the first argument is used; loadReceipt passes exactly one URL.
            return getLoadedPDF(strings[0]);
        }

        @Override
        protected void onPostExecute(File result) {
            try {
                // Wrapped so that an exception while dismissing does not stop the share step that
                // follows.
                pdfDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Download failed, nothing to share
            if (result == null) {
                return;
            }

            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(result));
            emailIntent.setType("application/pdf");

            startActivity(Intent.createChooser(emailIntent, "Share PDF..."));
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            Log.d(TAG, "onProgressUpdate: " + values);
        }
    }

    /**
     * Checks connectivity through the helper at the moment of the tap. When online, it shows an
     * indeterminate, cancelable dialog and starts the download; otherwise it only shows a toast.
     * Cancelling the dialog does not stop the task, so the chooser still appears when the download
     * completes.
     */
    private void loadReceipt(String URL) {

        // Check network connectivity

        boolean isConnected = (new NetworkConnectivity(ReceiptDetails.this)).isNetworkAvailable();

        if(isConnected) {

            // Show PDF Generator Dialog

            final MaterialDialog.Builder builder = new MaterialDialog.Builder(
                    new ContextThemeWrapper(ReceiptDetails.this, R.style.AppTheme));
            builder.content(getString(R.string.generating_pdf_label));
            builder.progress(true, 0);
            builder.cancelable(true);
            builder.canceledOnTouchOutside(true);
            pdfDialog = builder.show();

            new DownloadReceiptPDFTask().execute(URL);
        }
        else {
            Toast.makeText(this, getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null or empty url leaves the screen via onBackPressed. The page loads asynchronously, so
     * the client set just after loadUrl still receives onPageFinished.
     */
    private void setData() {
        if (url != null && !url.equals("")) {
            WebView browser = (WebView) findViewById(R.id.webView);
            browser.getSettings().setJavaScriptEnabled(true);
            progressBar = ProgressDialog.show(this, getString(R.string.please_wait_message), getString(R.string.loading_message));
            browser.loadUrl(url);
            browser.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    // onPageFinished can fire more than once for one load, such as on redirects,
                    // so the dialog is dismissed only while it is showing.
                    if (progressBar.isShowing()) {
                        progressBar.dismiss();
                    }
                }
            });
        } else {
            onBackPressed();
        }
    }

    /**
     * Re-applies the saved language when the orientation is landscape or portrait, using the same
     * steps as onCreate. An undefined orientation leaves the locale untouched.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            String lang = sharedPreferences.getString("lang", "");
            // Telugu and Malayalam are applied to the activity resources, the others to the base context's
            boolean useBaseContext = true;
            // The first two values must match exactly, the last two only need to be contained in
            // the stored string. Anything else, including the empty default, falls back to "en".
            if (lang.equals("\u0939\u093f\u0902\u0926\u0940")) {
                mylocale = new Locale("hi");
            } else if (lang.equals("\u092e\u0930\u093e\u0920\u0940")) {
                mylocale = new Locale("mr");
            } else if (lang.contains("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41")) {
                mylocale = new Locale("te");
                useBaseContext = false;
            } else if (lang.contains("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02")) {
                mylocale = new Locale("ml");
                useBaseContext = false;
            } else {
                mylocale = new Locale("en");
            }
            // This changes the process-wide default, which also affects default-locale formatting
            // such as the SimpleDateFormat timestamp in createPdfFile.
            Locale.setDefault(mylocale);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            // conf is the configuration object of the activity's resources; changing its locale
            // only takes effect through the updateConfiguration call that follows.
            conf.locale = mylocale;
            res.updateConfiguration(conf, dm);
            // Base-context resources are updated for hi, mr and en, while te and ml update the
            // activity resources a second time with the same configuration.
            Resources target = useBaseContext ? getBaseContext().getResources() : getResources();
            target.updateConfiguration(conf, target.getDisplayMetrics());
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            String lang = sharedPreferences.getString("lang", "");
            // Telugu and Malayalam are applied to the activity resources, the others to the base context's
            boolean useBaseContext = true;
            if (lang.equals("\u0939\u093f\u0902\u0926\u0940")) {
                mylocale = new Locale("hi");
            } else if (lang.equals("\u092e\u0930\u093e\u0920\u0940")) {
                mylocale = new Locale("mr");
            } else if (lang.contains("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41")) {
                mylocale = new Locale("te");
                useBaseContext = false;
            } else if (lang.contains("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02")) {
                mylocale = new Locale("ml");
                useBaseContext = false;
            } else {
                mylocale = new Locale("en");
            }
            Locale.setDefault(mylocale);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = mylocale;
            res.updateConfiguration(conf, dm);
            Resources target = useBaseContext ? getBaseContext().getResources() : getResources();
            target.updateConfiguration(conf, target.getDisplayMetrics());
        }
    }

    /**
     * sharedPreferences must be assigned before the colour and language code below read it, and
     * before onConfigurationChanged can run. The network state is read once here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = manager.getActiveNetworkInfo();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        receiptId = intent.getIntExtra("receiptId", 0);
        String receiptTitle = intent.getStringExtra("title");

        Log.d("ReceiptDetails", "url: " + url);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);

        // Color.parseColor throws IllegalArgumentException for a stored value it cannot parse.
        // This toolbar call is outside the try, while the status bar call is inside it.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception E) {
            E.printStackTrace();
        }

        String lang = sharedPreferences.getString("lang", "");
        // Telugu and Malayalam are applied to the activity resources, the others to the base context's
        boolean useBaseContext = true;
        if (lang.equals("\u0939\u093f\u0902\u0926\u0940")) {
            mylocale = new Locale("hi");
        } else if (lang.equals("\u092e\u0930\u093e\u0920\u0940")) {
            mylocale = new Locale("mr");
        } else if (lang.contains("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41")) {
            mylocale = new Locale("te");
            useBaseContext = false;
        } else if (lang.contains("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02")) {
            mylocale = new Locale("ml");
            useBaseContext = false;
        } else {
            mylocale = new Locale("en");
        }

        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        Resources target = useBaseContext ? getBaseContext().getResources() : getResources();
        target.updateConfiguration(conf, target.getDisplayMetrics());

        // A missing or empty "title" extra falls back to the default receipt title string.
        if (receiptTitle != null && !receiptTitle.equals("")) {
            toolbar.setTitle(receiptTitle);
            setTitle(receiptTitle);
        } else {
            toolbar.setTitle(getString(R.string.title_receipt_details));
            setTitle(getString(R.string.title_receipt_details));
        }

        // getActiveNetworkInfo returns null when there is no active network, in which case the
        // dialog's Close button finishes the activity without loading anything.
        if (networkInfo != null) {
            setData();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(Html.fromHtml("<font color='#FF7F27'>Error</font>"))
                    .setMessage("Network connection is not available, please check your internet settings.")
                    .setPositiveButton(Html.fromHtml("<font color='#FF7F27'>Close</font>"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            ReceiptDetails.this.finish();
                        }
                    })
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_receipt_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // If both storage permissions are held, the PDF is fetched from url plus "/pdf", so
        // ".../receipt/5" becomes ".../receipt/5/pdf". Otherwise, when the helper's isDNDOn is
        // true on API 23 or later, a dialog offers the app settings page. In any other case
        // nothing more happens.
        if (id == R.id.action_share) {
            String[] PERMISSIONS_DOWNLOAD = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };

            CheckPermission checkPermission = new CheckPermission(ReceiptDetails.this, MULTIPLE_PERMISSIONS_DOWNLOAD);
            checkPermission.multiProcess(PERMISSIONS_DOWNLOAD);

            // Check permission

            if (checkPermission.hasPermissions(ReceiptDetails.this, PERMISSIONS_DOWNLOAD)) {
                loadReceipt(url + "/pdf");
            } else if (checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonHelper.openAppSettingsPage(ReceiptDetails.this);
                    }
                };

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ReceiptDetails.this);
                android.app.AlertDialog alertDialog = builder
                        .setMessage(getString(R.string.grantAccessCameraAndStorage))
                        .setPositiveButton(getString(R.string.go_to_settings), onClickListener)
                        .setNegativeButton(getString(R.string.dialog_option_cancel), null)
                        .create();

                // The negative button has a null listener, so Cancel only dismisses the dialog.
                alertDialog.show();
            }
        } else if (id == android.R.id.home) {
            onBackPressed();
        }

        // The superclass is called even for items handled above; for home, onBackPressed has
        // already run.
        return super.onOptionsItemSelected(item);
    }
}
