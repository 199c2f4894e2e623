/*
 * Feeds search results to an expandable RecyclerView from the bignerdranch library. Each
 * GlobalSearchHeader is a parent row and its GlobalSearchItem entries are children. Child rows are
 * bound with the searched text so that matches can be highlighted. Header rows get the component
 * id and limit that decide whether their view-more link shows. Taps go to the hosting Context
 * through OnCallback: a child tap opens that item, and a view-more tap opens the whole category.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.GlobalSearchHeader;
import com.jalrerex.noahmembers.models.GlobalSearchItem;
import com.google.gson.Gson;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import java.util.List;

public class GlobalSearchAdapter extends ExpandableRecyclerAdapter<GlobalSearchHeader, GlobalSearchItem, GlobalSearchHeaderListViewHolder, GlobalSearchItemViewHolder> {
    public static final String TAG = GlobalSearchAdapter.class.getSimpleName();
    private LayoutInflater mInflater;
    Context context;
    List<GlobalSearchHeader> checkListList;
    int componentId = 0, limit = 0;
    /**
     * Gson is used only to turn bound objects into JSON for log output.
     */
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    OnCallback onCallback;
    String searchedText  = "";

    public GlobalSearchAdapter(Context context, List<GlobalSearchHeader> checkListList, int componentId,int limit, String searchedText) {
        // The library takes the header list here to build its expandable structure, and the same
        // list is also kept in checkListList.
        super(checkListList);
        this.checkListList = checkListList;
        this.context = context;
        this.componentId = componentId;
        this.limit = limit;
        this.searchedText = searchedText;
        mInflater = LayoutInflater.from(context);
        sharedPreferences =context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The Context must implement OnCallback, or construction fails with a RuntimeException.
        if (context instanceof OnCallback){
            onCallback = (OnCallback) context;
        }else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @NonNull
    @Override
    public GlobalSearchHeaderListViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, final int viewType) {
        Log.d(TAG, "onCreateParentViewHolder: ");
        View checkboxList = mInflater.inflate(R.layout.global_search_header, parentViewGroup, false);
        return new GlobalSearchHeaderListViewHolder(checkboxList);
    }

    @NonNull
    @Override
    public GlobalSearchItemViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, final int viewType) {
        Log.d(TAG, "onCreateChildViewHolder: ");
        View checkListItem = mInflater.inflate(R.layout.global_search_item, childViewGroup, false);
        return new GlobalSearchItemViewHolder(checkListItem);
    }

    @Override
    public void onBindChildViewHolder(@NonNull GlobalSearchItemViewHolder childViewHolder, final int parentPosition, int childPosition, @NonNull final GlobalSearchItem child) {
        Log.d(TAG, "onBindChildViewHolder: "+ gson.toJson(child));
        childViewHolder.bind(child, searchedText);

        // A new listener is set on every bind and replaces the one for whatever child a recycled
        // holder showed before, so a tap opens the child bound last.
        childViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallback.openSearchItem(child);
            }
        });

    }

    @Override
    public void onBindParentViewHolder(@NonNull final GlobalSearchHeaderListViewHolder parentViewHolder, final int position, @NonNull final GlobalSearchHeader parent) {
        Log.d(TAG, "onBindParentViewHolder: "+ gson.toJson(parent));
        // componentId and limit pass through unchanged. The holder hides viewMore when componentId
        // is positive or when limit exceeds the header's item count.
        parentViewHolder.bind(parent, componentId, limit);

        parentViewHolder.viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallback.openSearchCategory(parent);
            }
        });
    }

    /**
     * Implemented by the hosting Context to open a chosen result or a whole result category.
     */
    public interface OnCallback
    {
        void openSearchItem(GlobalSearchItem globalSearchItem);
        void openSearchCategory(GlobalSearchHeader globalSearchHeader);
    }
}
