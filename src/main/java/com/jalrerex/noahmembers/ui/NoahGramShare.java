/*
 * Receives images shared from other apps and opens NoahgramPostNew with their local file paths
 * under "images", then finishes. Before inflating its layout it applies the language stored under
 * "lang" to the resources, then colors the toolbar and status bar from M_COLOR. onCreate stores
 * the shared Uris, then sets the fileUri field to each one in turn before calling processFiles,
 * which reads that field and appends to paths. A Uri whose path is an existing file is used
 * directly; otherwise CommonHelper.getPath resolves it, and if that gives nothing the content is
 * copied into a folder on external storage.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class NoahGramShare extends AppCompatActivity {
    private static final String TAG = NoahGramShare.class.getSimpleName();
    /**
     * Preferences file holding the language name under "lang" and the theme color under M_COLOR.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    Locale mylocale;
    SharedPreferences sharedPreferences;
    RelativeLayout errorContainer, processingContainer;
    /**
     * Holds the single shared Uri, and is also reused as the Uri that processFiles currently
     * handles.
     */
    Uri fileUri = null;
    ArrayList<Uri> fileUris = new ArrayList<>();
    /**
     * Absolute paths of the resolved files, in the order the Uris are processed.
     */
    ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SharedPref
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // The language is stored as its name in native script; an empty or unknown value falls
        // through to English.
        String mLanguage = sharedPreferences.getString("lang", "");

        // Telugu and Malayalam apply the configuration to the activity resources only
        boolean useActivityResources = false;
        // Hindi and Marathi need an exact match, while Telugu and Malayalam match anywhere in the
        // stored value.
        if (mLanguage.equals("हिंदी")) {
            mylocale = new Locale("hi");
        } else if (mLanguage.equals("मराठी")) {
            mylocale = new Locale("mr");
        } else if (mLanguage.contains("తెలుగు")) {
            mylocale = new Locale("te");
            useActivityResources = true;
        } else if (mLanguage.contains("മലയാളം")) {
            mylocale = new Locale("ml");
            useActivityResources = true;
        } else {
            mylocale = new Locale("en");
        }
        Locale.setDefault(mylocale);
        Configuration configuration = getResources().getConfiguration();
        configuration.locale = mylocale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // The second update targets either the activity's resources again or the base context's
        // resources.
        Resources resources = useActivityResources ? getResources() : getBaseContext().getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        setContentView(R.layout.activity_noah_gram_share);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        Log.d(TAG, "ACTION => " + action);
        Log.d(TAG, "TYPE => " + type);

        errorContainer = findViewById(R.id.error_container);
        processingContainer = findViewById(R.id.processing_indicator);
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            // clear FLAG_TRANSLUCENT_STATUS flag:
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Other actions and non-image types leave fileUri null and fileUris empty, so the post
        // screen still opens, with an empty list.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                handleSendFile(intent); // Handle single image being sent
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                handleSendMultiple(intent); // Handle multiple images being sent
            }
        }

        // Each shared image is resolved to a file, and the files go to the post screen under
        // "images", as the picker's images and NoahDriveShare's shared files do.
        if (fileUri != null) {
            processFiles();
        }
        // Each Uri overwrites fileUri first, because processFiles reads the field rather than
        // taking a parameter.
        for (Uri uri : fileUris) {
            fileUri = uri;
            processFiles();
        }
        Intent post = new Intent(this, NoahgramPostNew.class);
        post.putExtra("images", paths);
        startActivity(post);
        // Finishing removes the share screen, so back from the post screen does not return here.
        finish();
    }

    private void handleSendFile(Intent intent) {
        // If EXTRA_STREAM is absent, fileUri stays null and processFiles is skipped for the single
        // case.
        fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    private void handleSendMultiple(Intent intent) {
        // If the extra is absent, getParcelableArrayListExtra returns null and the empty list is
        // kept.
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (uris != null) {
            fileUris = uris;
        }
    }

    /**
     * The extension argument is only logged; the file is named exactly fileName. An existing file
     * with that name is reused and later overwritten by the copy.
     */
    private File createFile(String fileName, String extension) throws IOException {
        File file = null;
        File folder = new File(Environment.getExternalStorageDirectory() + "/Noah");
        Log.d(TAG, "****** =>" + fileName);
        Log.d(TAG, "****** =>" + extension);

        // mkdir creates only the last level, so the Noah folder is made before its NoahDriveTemp
        // subfolder.
        if (!folder.exists())
            folder.mkdir();
        folder = new File(Environment.getExternalStorageDirectory() + "/Noah/" + "NoahDriveTemp");
        if (!folder.exists())
            folder.mkdir();
        Log.d(TAG, "****** =>" + fileName);
        Log.d(TAG, "****** =>" + extension);
        Log.d(TAG, "****** =>" + folder.getAbsolutePath());
        file = new File(folder.getAbsolutePath() + "/" + fileName);
        file.createNewFile();
        return file;
    }

    private void processFiles() {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The Uri's path is first tried as a plain file path; a path with no existing file
        // triggers the lookup or copy below.
        File file = new File(this.fileUri.getPath());
        String path = null;
        try {
            if (!file.exists()) {
                try {
                    // If getPath throws, the exception is printed and path stays null, which leads
                    // to copying the content.
                    path = CommonHelper.getPath(NoahGramShare.this, fileUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (path == null) {
                    String fileName = CommonHelper.getDisplayNameColumn(NoahGramShare.this, fileUri, null, null);
                    if (fileName != null) {
                        // Keeps only the last name segment, so "a/b/photo.jpg" becomes
                        // "photo.jpg".
                        fileName = new File(fileName).getName();
                    }
                    Log.d(TAG, "FILE NAME => " + fileName);

                    // The extension comes from the resolver's MIME type, so image/png gives "png".
                    String extension = mime.getExtensionFromMimeType(NoahGramShare.this.getContentResolver().getType(fileUri));
                    Log.d(TAG, "Extension => " + extension);

                    InputStream inputStream = NoahGramShare.this.getContentResolver().openInputStream(fileUri);
                    File target = null;
                    OutputStream outputStream = null;
                    try {
                        target = createFile(fileName, "." + extension);
                        Log.d(TAG, "AFTER CREATING => " + target.getName());
                        outputStream = new FileOutputStream(target);
                        int read = 0;
                        byte[] bytes = new byte[1024];

                        // Copies up to 1024 bytes per read until read returns -1 at end of stream.
                        while ((read = inputStream.read(bytes)) != -1) {
                            outputStream.write(bytes, 0, read);
                        }
                        outputStream.close();
                        // Set to null after closing so the finally block does not close it again.
                        outputStream = null;
                        file = target;
                    } catch (Exception e) {
                        // A partly written copy is deleted, and the rethrow reaches the outer
                        // catch, which prints it.
                        if (target != null && target.isFile()) {
                            target.delete();
                        }
                        throw e;
                    } finally {
                        // The nested finally closes the input stream even if closing the output
                        // stream throws.
                        try {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } finally {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        }
                    }
                    Log.d(TAG, file.getAbsolutePath());
                } else {
                    Log.d(TAG, path+" +++++ ====");
                    file = new File(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After a failed lookup or copy, file keeps its earlier value, so only a file that is
        // present is reported and handed on.
        if (file.exists()) {
            Log.d(TAG, "File Uploaded => " + file.getName());
            // Paths are added in the order the Uris arrive, which is the order the post screen
            // receives.
            paths.add(file.getAbsolutePath());
        }
    }

}
