/*
 * Shows one book's list of commentary chapters and the book's name in the current content
 * language. The chapter list is passed in or taken from the host. The book name comes from the
 * OPTIONS preference JSON under bibleBooksFullTranslations, and setBookId picks which entry of
 * that language's array is shown. onCreateView reads the preferences and builds the view. onResume
 * then fills the list and sets the title, so both rely on state set before they run.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BibleCommentaryChapterAdapter;
import com.jalrerex.noahmembers.models.BibleCommentary;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter list comes in through the constructor rather than through arguments. A page the
 * system recreates through the no-argument constructor takes it from its host in onAttach.
 */
@SuppressLint("ValidFragment")
public class ChaptersFragement extends Fragment {

    private static final String TAG = ChaptersFragement.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private TextView bookName;
    private RecyclerView listsView;
    /**
     * Kept across view rebuilds; onResume reuses it rather than creating a new one.
     */
    public BibleCommentaryChapterAdapter adapter;
    SharedPreferences sharedPreferences;
    LinearLayoutManager llm;
    JsonObject options;
    JsonArray booksArray;

    List<BibleCommentary> bibleCommentaries = new ArrayList<>();
    BibleCommentary commentary;
    Gson gson = new Gson();
    int contentLanguage = 1;
    List<BibleCommentary> filteredbibleCommentary = new ArrayList<>();
    /**
     * A zero-based index into the language's book-name array. It stays 0 until setBookId is
     * called.
     */
    private int bookId = 0;

    public ChaptersFragement() {
    }

    public ChaptersFragement(List<BibleCommentary> bibleCommentaryList) {
        bibleCommentaries = bibleCommentaryList;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A page the system recreates takes the host's list, and the host refreshes it as before.
        if (context instanceof BibleCommentaryHome && ((BibleCommentaryHome) context).chaptersFragement == null) {
            ((BibleCommentaryHome) context).chaptersFragement = this;
            bibleCommentaries = ((BibleCommentaryHome) context).bibleCommentaryChapter;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_bible_chapters, container, false);

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String optionStr = sharedPreferences.getString("OPTIONS", "");
        // OPTIONS is expected to hold a JSON object whose bibleBooksFullTranslations member maps
        // language codes to arrays of book names.
        options = gson.fromJson(optionStr, JsonObject.class);
        options = options.getAsJsonObject("bibleBooksFullTranslations");

        listsView = viewRoot.findViewById(R.id.chapterList);
        bookName = viewRoot.findViewById(R.id.bookName);

        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);

        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        return viewRoot;

    }


    public void setBookId(int id) {
        // Only stores the index; the title changes on the next onResume.
        bookId = id;

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "size::::bibleCommentaries:" + gson.toJson(bibleCommentaries.size()));
        if (adapter == null) {
            Log.d(TAG, "size:::1:add:" + gson.toJson(bibleCommentaries.size()));
            adapter = new BibleCommentaryChapterAdapter(getContext(), bibleCommentaries);
            listsView.setAdapter(adapter);
        } else {
            Log.d(TAG, "size:::2:update:" + gson.toJson(bibleCommentaries.size()));
            adapter.update(bibleCommentaries);
            adapter.notifyDataSetChanged();
            // onCreateView makes a new RecyclerView each time, so a kept adapter is attached again
            // when the view was rebuilt.
            if (listsView.getAdapter() != adapter) {
                listsView.setAdapter(adapter);
            }
        }

        //set title
        if (contentLanguage == 1) {

            booksArray = options.getAsJsonArray("en");

        } else if (contentLanguage == 2) {
            booksArray = options.getAsJsonArray("hi");
        } else if (contentLanguage == 3) {
            booksArray = options.getAsJsonArray("mr");
        } else if (contentLanguage == 4) {
            booksArray = options.getAsJsonArray("te");
        } else if (contentLanguage == 5) {
            booksArray = options.getAsJsonArray("ml");
        }

        Log.d(TAG, "onResume: booksArray:" + gson.toJson(booksArray));
        bookName.setText(booksArray.get(bookId).getAsString());
    }
}
