/*
 * Binds the activity_rewards_home_new layout: inflate turns the layout into views, bind resolves
 * the toolbar under the root, and the private constructor stores both. Callers then read toolbar
 * and getRoot directly. bind fails fast with a NullPointerException when the toolbar ID is absent,
 * and with a ClassCastException when the root is not a CoordinatorLayout.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityRewardsHomeNewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityRewardsHomeNewBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRewardsHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, nothing is attached and the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRewardsHomeNewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rewards_home_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRewardsHomeNewBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "toolbar";
            // findViewById searches the root and its descendants. The cast assumes the view with
            // this ID is a Toolbar.
            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityRewardsHomeNewBinding((CoordinatorLayout) rootView, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
