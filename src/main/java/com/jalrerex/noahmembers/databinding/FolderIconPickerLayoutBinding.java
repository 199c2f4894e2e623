/*
 * Gives typed access to the folder icon picker screen: a RecyclerView named list and a
 * RelativeLayout named noValueLayout, both under a FrameLayout root. inflate builds the tree and
 * passes it to bind, which finds both children by ID and creates the binding only when both are
 * present.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FolderIconPickerLayoutBinding implements ViewBinding {
    /**
     * Typed FrameLayout rather than RelativeLayout, matching the cast in bind and the return type
     * of getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView list;
    /**
     * A RelativeLayout child, looked up from no_value_layout, that sits alongside list under the
     * FrameLayout root.
     */
    @NonNull
    public final RelativeLayout noValueLayout;

    private FolderIconPickerLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView list, @NonNull RelativeLayout noValueLayout) {
        this.rootView = rootView;
        this.list = list;
        this.noValueLayout = noValueLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderIconPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderIconPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the root handed to bind is this layout's
        // FrameLayout rather than the parent.
        View root = inflater.inflate(R.layout.folder_icon_picker_layout, parent, false);
        // If attachToParent is true, parent must be non-null, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderIconPickerLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        String missingName;
        // list is checked before noValueLayout. A layout missing both reports "list".
        missingId: {
            missingName = "list";
            RecyclerView list = rootView.findViewById(R.id.list);
            if (list == null) {
                break missingId;
            }

            missingName = "noValueLayout";
            RelativeLayout noValueLayout = rootView.findViewById(R.id.no_value_layout);
            if (noValueLayout == null) {
                break missingId;
            }

            // Reached only with both views found. The cast throws ClassCastException if the top
            // view is not a FrameLayout.
            return new FolderIconPickerLayoutBinding((FrameLayout) rootView, list, noValueLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
