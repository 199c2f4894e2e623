/*
 * Lets the user pick one PDF from external storage and returns it to the calling activity.
 * onCreate shows a cancellable progress dialog, sets up the toolbar and list, then walks the whole
 * storage tree with Search_Dir, which appends a ChatFiles entry to files for each PDF. search
 * filters files by name into selectedFiles and feeds the adapter, both on first load and on each
 * keystroke in the search box; onResume reapplies a non-empty filter. Tapping an entry reaches
 * addPdfFile through the adapter callback, which returns that file as the activity result and
 * closes the screen.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.PdfFileAdapter;
import com.jalrerex.noahmembers.models.ChatFiles;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PdfSelectorActivity extends AppCompatActivity implements PdfFileAdapter.OnCallBack {
    private static final String TAG = PdfSelectorActivity.class.getSimpleName();
    private int lastFirstVisiblePosition;
    private EditText searchInput;
    SharedPreferences sharedPreferences;
    private RecyclerView listsView;
    private PdfFileAdapter pdfAdapter;
    Gson gson = new Gson();
    /**
     * Every PDF found by Search_Dir, in scan order; this is the unfiltered source that search
     * filters.
     */
    List<ChatFiles> files = new ArrayList<>();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * What the list currently shows; for an empty keyword this is the same list object as files,
     * not a copy.
     */
    List<ChatFiles> selectedFiles = new ArrayList<>();
    LinearLayoutManager llm;
    /**
     * Saved scroll position and offset used by onResume; -1 means none has been saved.
     */
    private int index1 = -1, top1 = -1;
    private String searchInputStr = "";

    MaterialDialog progress = null;

    // Recursively collects the PDF files below the given directory.
    public void Search_Dir(File dir) {

        Log.d(TAG, "Search_Dir:OUTSIDE => " + dir.getAbsolutePath());

        // listFiles returns null for unreadable paths or non-directories, so such branches are
        // skipped without error.
        File FileList[] = dir.listFiles();

        if (FileList != null) {
            for (int i = 0; i < FileList.length; i++) {

                if (FileList[i].isDirectory()) {
                    Search_Dir(FileList[i]);
                } else {
                    {
                        // The match is case-sensitive: report.pdf is taken, report.PDF is not.
                        if (FileList[i].getName().endsWith(".pdf")) {

                            File file = FileList[i];
                            ChatFiles chatFile = new ChatFiles();
                            chatFile.setFileName(file.getName());
                            chatFile.setFilePath(file.getAbsolutePath());
                            // Attachment type 2 is written both to the model and to the JSON info
                            // below.
                            chatFile.setAttachmentType(2);
                            chatFile.setSize(file.length());
                            JsonObject object = new JsonObject();
                            try {
                                object.addProperty("attachmentType", chatFile.getAttachmentType());
                                object.addProperty("attachmentName", chatFile.getFileName());
                                // Size is stored as a JSON number, so a 2048-byte file gives
                                // attachmentSize 2048.0.
                                object.addProperty("attachmentSize", Double.valueOf(chatFile.getSize()));
                                Log.d("PARAM ", " : " + object.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The JSON text is kept on the model, for example
                            // {"attachmentType":2,"attachmentName":"a.pdf","attachmentSize":2048.0}.
                            chatFile.setAttachmentInfo(object.toString());

                            files.add(chatFile);
                            Log.d(TAG, "Search_Dir:INSIDE ");
                        }

                    }

                }
            }
        }
        // Runs at the end of every recursive call, not just the outermost one; onResume then
        // reapplies any search text to the files collected so far.
        progress.dismiss();
        onResume();
    }

    @Override
    public void addPdfFile(ChatFiles files) {
        Log.d(TAG,"addPdfFile: "+files.getSize());
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", files);
        setResult(10232, returnIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is shown before setContentView so it is visible during the scan that ends
        // onCreate; its cancel button leaves the screen the same way the back button does.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme))
                .content("Loading Pdf Files...")
                .progress(true, 0)
                .negativeText("cancel")
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .negativeColor(Color.RED)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        progress.dismiss();
                        onBackPressed();
                    }
                });
        progress = builder.show();
        setContentView(R.layout.activity_pdf_selector);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = this.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The toolbar and status bar take the colour string stored under M_COLOR, falling back to
        // the default_color resource; parseColor throws on a malformed value, and only the status
        // bar call below sits inside a try.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));
        getSupportActionBar().setTitle("PDF File Selector");
        try {
            Window window = this.getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// finally change the color

            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        searchInput = findViewById(R.id.search);

        listsView = findViewById(R.id.prayers_list);
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);

        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        // Builds the adapter once, from the still-empty files list; later calls only update it.
        search("");
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Log.d(TAG, s.toString());
                search(s.toString());
            }
        });

        // Runs on the main thread, so onCreate does not return until the whole external storage
        // tree has been walked.
        Search_Dir(Environment.getExternalStorageDirectory());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty search box skips refiltering, and the list keeps whatever the adapter already
        // holds.
        String inputTemp = searchInput.getText().toString();
        if (!inputTemp.isEmpty()) {
            searchInputStr = inputTemp;
            search(searchInputStr);
            if (index1 != -1) {
                llm.scrollToPositionWithOffset(index1, top1);
            }
        }

        LinearLayoutManager layoutManager = ((LinearLayoutManager) listsView.getLayoutManager());
        layoutManager.scrollToPosition(lastFirstVisiblePosition);
    }

    public void search(String keyword) {
        // A fresh list on each call, so results from an earlier keyword are never appended to.
        selectedFiles = new ArrayList<>();

        if (!keyword.trim().equals("")) {


            if (files != null) {
                if (files.size() > 0) {
                    for (int i = 0; i < files.size(); i++) {
                        // Substring match ignoring case, so the keyword "Rep" matches "Report
                        // 2.pdf".
                        if (files.get(i).getFileName().toLowerCase(Locale.ENGLISH).contains(keyword.toLowerCase())) {
                            selectedFiles.add(files.get(i));
                        }
                    }
                }
            }
        } else {
            if (files != null) {
                selectedFiles = files;
            }
        }


        // The first call creates the adapter; later calls push the new list into it and attach it
        // again.
        if (pdfAdapter == null) {
            Log.d(TAG, gson.toJson(files));
            pdfAdapter = new PdfFileAdapter(this, selectedFiles);
            listsView.setAdapter(pdfAdapter);
        } else {
            pdfAdapter.update(selectedFiles);
            listsView.setAdapter(pdfAdapter);
        }
    }
}
