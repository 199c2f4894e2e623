/*
 * Binds the content_service_requests layout, a ConstraintLayout holding a RecyclerView list, a
 * search EditText and the LinearLayout around it. inflate builds the tree and delegates to bind,
 * which resolves the three views in order and builds the instance, or throws naming the first view
 * it could not find.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentServiceRequestsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView dailyMannaList;

    @NonNull
    public final EditText search;

    @NonNull
    public final LinearLayout searchContainer;

    private ContentServiceRequestsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dailyMannaList,
            @NonNull EditText search, @NonNull LinearLayout searchContainer) {
        this.rootView = rootView;
        this.dailyMannaList = dailyMannaList;
        this.search = search;
        this.searchContainer = searchContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentServiceRequestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentServiceRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so bind receives the layout root rather than parent;
        // parent only contributes layout params.
        View root = inflater.inflate(R.layout.content_service_requests, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentServiceRequestsBinding bind(@NonNull View rootView) {
        int id;
        // Field name of the first missing view, reported in the exception.
        String missingId;
        // Lookups run dailyManna_list, then search, then search_container. The first null breaks
        // out with its field name; for example, a layout without the EditText reports "search"
        // even if search_container is also missing.
        missingId: {
            id = R.id.dailyManna_list;
            missingId = "dailyMannaList";
            RecyclerView dailyMannaList = rootView.findViewById(id);
            if (dailyMannaList == null) {
                break missingId;
            }

            id = R.id.search;
            missingId = "search";
            // Any EditText subclass at this id is accepted; a view of another type causes
            // ClassCastException on assignment.
            EditText search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            id = R.id.search_container;
            missingId = "searchContainer";
            LinearLayout searchContainer = rootView.findViewById(id);
            if (searchContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ContentServiceRequestsBinding((ConstraintLayout) rootView, dailyMannaList, search,
                    searchContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
