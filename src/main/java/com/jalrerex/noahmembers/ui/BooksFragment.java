/*
 * Shows commentary books in a RecyclerView and narrows them by a name query typed into the search
 * box. search builds the filtered list and hands it to the adapter, creating the adapter on the
 * first call and updating it after that. It runs on every keystroke and on each resume. The
 * adapter outlives the view, so a rebuilt view gets it back in onCreateView.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BibleCommentaryAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.BibleCommentaryBooks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The list arrives through the constructor. A page the system recreates through the no-argument
 * constructor takes it from its host in onAttach.
 */
@SuppressLint("ValidFragment")
public class BooksFragment extends Fragment {
    private static final String PREF_NAME = "USER_PREFERENCES";
    private RecyclerView listsView;
    /**
     * All books for this page; search never changes it.
     */
    private List<BibleCommentaryBooks> bibleCommentaries = new ArrayList<>();
    private List<BibleCommentaryBooks> selectedList = new ArrayList<>();
    private static final String TAG = BooksFragment.class.getSimpleName();
    LinearLayoutManager llm;
    private EditText searchInput;
    /**
     * Null until the first search, and kept across view rebuilds.
     */
    public BibleCommentaryAdapter adapter;
    SharedPreferences sharedPreferences;

    public BooksFragment() {
    }

    @SuppressLint("ValidFragment")
    public BooksFragment(List<BibleCommentaryBooks> list) {
        this.bibleCommentaries = list;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // When the host already holds a fragment in booksFragment, nothing changes here and the
        // list from the constructor stays.
        super.onAttach(context);
        // A page the system recreates takes the host's list, and the host refreshes it as before.
        if (context instanceof BibleCommentaryHome && ((BibleCommentaryHome) context).booksFragment == null) {
            ((BibleCommentaryHome) context).booksFragment = this;
            bibleCommentaries = ((BibleCommentaryHome) context).bibleCommentary;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext is set from onAttach onward, so preferences can be read here.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bible_books, container, false);
        // Database is initiated with this context each time the view is built.
        Database.initiate(getContext());
        searchInput = rootView.findViewById(R.id.search);

        listsView = (RecyclerView) rootView.findViewById(R.id.bookList);
        llm = new LinearLayoutManager(getContext());

        listsView.setLayoutManager(llm);
        // A rebuilt view gets the adapter kept from before, so the list shows before the next
        // search.
        if (adapter != null) {
            listsView.setAdapter(adapter);
        }
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both calls ask the system to keep the soft keyboard hidden for this new view.
        inputManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        inputManager.hideSoftInputFromInputMethod(rootView.getWindowToken(), 0);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG,s.toString());
                search(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return rootView;
    }

    /**
     * A blank query passes the full list itself, not a copy; any other query keeps the books whose
     * name contains it. listsView must already exist, which holds because only the text watcher
     * and onResume call this, both after onCreateView.
     */
    private void search(String searchString) {
        selectedList = new ArrayList<>();

        if (!searchString.trim().equals("")) {
            if (bibleCommentaries != null && bibleCommentaries.size() > 0) {
                for (int i = 0; i < bibleCommentaries.size(); i++) {
                    String content = "";
                    // An empty name never matches a non-blank query.
                    if (!bibleCommentaries.get(i).getBookName().equals(""))
                        content = bibleCommentaries.get(i).getBookName();

                    // The name and the query are both lowercased in Locale.ENGLISH.
                    // A null name throws NullPointerException.
                    if (content.toLowerCase(Locale.ENGLISH).contains(searchString.toLowerCase(Locale.ENGLISH))) {
                        selectedList.add(bibleCommentaries.get(i));

                    }
                }
            }
        } else {
            if (bibleCommentaries != null) {
                selectedList = bibleCommentaries;
            }
        }

        if(adapter == null){
            adapter = new BibleCommentaryAdapter(getContext(),selectedList);
            listsView.setAdapter(adapter);
        } else {
            // The existing adapter is given the new list, and notifyDataSetChanged redraws all
            // rows.
            adapter.update(selectedList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Applying the text already in the box keeps the list in step with a query restored with
        // the view or left from before.
        String search = searchInput.getText().toString();
        Log.d(TAG, "returned search" + search);
        search(search);
    }
}
