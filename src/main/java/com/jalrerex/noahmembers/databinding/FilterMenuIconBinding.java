/*
 * Wraps the filter menu icon layout, which has no child views with IDs to expose, so the binding
 * holds only its RelativeLayout root. inflate creates the tree and bind wraps it.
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

public final class FilterMenuIconBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FilterMenuIconBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterMenuIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterMenuIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false avoids attaching inside the inflater, so the root itself, not the parent, is
        // passed to bind. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.filter_menu_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterMenuIconBinding bind(@NonNull View rootView) {
        // An explicit check is needed here, since no findViewById call dereferences rootView. A
        // null cast to RelativeLayout succeeds, which would otherwise yield a binding whose root
        // is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new FilterMenuIconBinding((RelativeLayout) rootView);
    }
}
