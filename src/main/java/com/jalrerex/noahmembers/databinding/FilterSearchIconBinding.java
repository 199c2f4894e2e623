/*
 * Wraps the filter search icon layout. It exposes no child views, only its RelativeLayout root.
 * inflate builds the tree and passes it to bind, which checks for null and casts.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FilterSearchIconBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FilterSearchIconBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterSearchIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterSearchIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching, if requested, happens afterwards
        // through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.filter_search_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterSearchIconBinding bind(@NonNull View rootView) {
        // There is no child lookup that would dereference rootView, so this check is the only
        // thing that stops a null root from being cast and stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the layout's top view is not a RelativeLayout.
        return new FilterSearchIconBinding((RelativeLayout) rootView);
    }
}
