/*
 * Lists book categories for the saved content language, keeping only those whose publish window
 * covers today. The lifecycle order matches the other fragments: onAttach stores context and
 * listener, onActivityCreated finds the RecyclerView, reads CONTENT_LANGUAGE and sets a one-column
 * grid, and onResume calls setData. setData fetches every category for the language, turns today
 * and each category's start and end dates into midnight timestamps, keeps the categories that pass
 * the window test, and installs a new list adapter with them. gridView and contentLanguage come
 * from onActivityCreated, so setData depends on it having run.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BooksCategoryAdapterList;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.BooksCategory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EbooksCategoryFragment extends Fragment {
    private static final String TAG = EbooksCategoryFragment.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    Context context;
    RecyclerView gridView;
    GridLayoutManager glm;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    SharedPreferences sharedPreferences;
    /**
     * Defaults to 1 until onActivityCreated reads the stored preference.
     */
    int contentLanguage = 1;

    private String mParam1;
    private String mParam2;
    BooksCategoryAdapterList adapterList;
    /**
     * Filtered categories shown on screen. It is rebuilt from categoriesListNew on each setData.
     */
    private List<BooksCategory> categoriesList = new ArrayList<>();
    /**
     * Unfiltered query result for the current language.
     */
    private List<BooksCategory> categoriesListNew = new ArrayList<>();
    private OnFragmentInteractionListener mListener;

    public EbooksCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EbooksCategoryFragment.
     */
    public static EbooksCategoryFragment newInstance(String param1, String param2) {
        EbooksCategoryFragment fragment = new EbooksCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before onResume, so the Database call in setData follows this initiate call.
        Database.initiate(getContext());

        gridView = getView().findViewById(R.id.ebook_category_list);

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, getContext().MODE_PRIVATE);
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        // A span count of 1 gives a single vertical column. The divider therefore draws horizontal
        // lines between rows.
        glm = new GridLayoutManager(getContext(), 1);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(gridView.getContext(),
                glm.getOrientation());

        //if list sets a divider line between items
        gridView.addItemDecoration(mDividerItemDecoration);
        gridView.setLayoutManager(glm);
        gridView.setHasFixedSize(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the listener throws, which ties this fragment to hosts that
        // implement it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        Log.d(TAG, "onAttach: " + context);
        // Only assigned here. setData checks it before creating the adapter.
        this.context = context;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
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
        View view = inflater.inflate(R.layout.fragment_ebooks_chapter, container, false);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    public void setData() {
        Log.d("EBooksERR", "CATEGORY FRA SET DATA");
        // Fetches every category for the language. Filtering by date happens in the loop below.
        categoriesListNew = Database.getBookCategories(contentLanguage, "");
        // Logs the previous pass's filtered size, because categoriesList is rebuilt only on the
        // next line.
        Log.d(TAG, "setData:  " + categoriesList.size());
        // A fresh list keeps results from an earlier resume from piling up.
        categoriesList = new ArrayList<>();
        for (int i = 0; i < categoriesListNew.size(); i++) {

            AgeCalculation ac = new AgeCalculation();
            // Appending midnight makes the parsed time the start of today, to match the
            // midnight-normalised bounds below.
            String currentDate = ac.getCurrentDate() + " 00:00:00";
            Log.d(TAG, "setData:CURRENTDATE " + currentDate);
            long currentTimestamp = 0;
            try {
                SimpleDateFormat sdf;
                // Day, month and year are colon-separated, then hours, minutes and seconds. Text
                // in any other shape fails to parse.
                sdf = new SimpleDateFormat("d:M:yyyy h:m:s");
                if (!currentDate.equals("")) {
                    Date d = sdf.parse(currentDate);
                    // getTime() is milliseconds, so dividing by 1000 gives seconds. For example,
                    // 1,700,000,000,000 ms becomes 1,700,000,000.
                    currentTimestamp = d.getTime() / 1000;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any parse failure today becomes 0, and every comparison below is made against
                // 0.
                currentTimestamp = 0;
            }

            String startDateTl = categoriesListNew.get(i).getPublishStart();
            String endDateTl = categoriesListNew.get(i).getPublishEnd();
            Log.d(TAG, "setData:CATEGORY4 " + startDateTl);
            Log.d(TAG, "setData:CATEGORY5 " + endDateTl);
            // Keeps only the first whitespace-separated token and adds midnight, so "X 14:30:00"
            // becomes "X 00:00:00". An empty value stays empty.
            if (!startDateTl.equals("")) {
                startDateTl = startDateTl.split("\\s+")[0] + " 00:00:00";
            }
            if (!endDateTl.equals("")) {
                endDateTl = endDateTl.split("\\s+")[0] + " 00:00:00";
            }

            // These results are compared directly with currentTimestamp in seconds. In the test
            // below, 0 acts as a missing bound.
            long startTStamp = CommonHelper.getTimestampForEvents(startDateTl);
            long endTStamp = CommonHelper.getTimestampForEvents(endDateTl);

            Log.d(TAG, "setData:CATEGORY1 " + startTStamp + "-" + startDateTl + "-");
            Log.d(TAG, "setData:CATEGORY2 " + endTStamp + "-" + endDateTl + "-");
            // && binds tighter than ||. A category is kept when both bounds are 0, when today is
            // between them, when a 0 bound is paired with the other bound on the right side of
            // today, or when either bound equals today. Tracing with day = 86,400 s: start 0 and
            // end 0 is kept; start one day ago with end 0 passes the third clause; start one day
            // ahead with end 0 fails everything; start and end both before today is dropped.
            if ((startTStamp == 0 && endTStamp == 0) ||
                    (startTStamp == 0 || startTStamp <= currentTimestamp) && endTStamp >= currentTimestamp ||
                    (endTStamp == 0 || endTStamp >= currentTimestamp) && startTStamp <= currentTimestamp ||
                    (startTStamp == currentTimestamp) ||
                    (endTStamp == currentTimestamp)) {
                categoriesList.add(categoriesListNew.get(i));
                Log.d(TAG, "setData:CATEGORY3 " + categoriesList.size());
            }
        }
        // Set on each call, before the adapter is replaced.
        gridView.setItemAnimator(new DefaultItemAnimator());
        Log.d(TAG, "setData: listSize::" + categoriesList.size());
        if (context != null) {
            Log.d(TAG, "CATEGORY FRA CONTEXT NOT NULL");
            // A new adapter replaces the previous one instead of updating it.
            adapterList = new BooksCategoryAdapterList(context, categoriesList);
            gridView.setAdapter(adapterList);
        } else {
            Log.d(TAG, "CATEGORY FRA CONTEXT NULL");
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
