/*
 * Gives typed access to the four views of one filter list row: two indicator text views, a check
 * image and a label. Both inflate overloads create the row and pass its root to bind, which finds
 * each child by ID in declaration order and builds the binding only when all four are present.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FilterListItemBinding implements ViewBinding {
    /**
     * The row's top view, returned by getRoot and required to be a RelativeLayout by the cast in
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * colorIndicator is a TextView, not an image, and is looked up from color_indicator.
     */
    @NonNull
    public final TextView colorIndicator;
    @NonNull
    public final TextView countIndicator;
    @NonNull
    public final ImageView filterCheck;
    /**
     * Looked up from lblListItem. Unlike the other IDs here, this one is camel case, so the
     * resource name matches the field name.
     */
    @NonNull
    public final TextView lblListItem;

    /**
     * Private, and reached only from bind once every lookup has returned non-null.
     */
    private FilterListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView colorIndicator, @NonNull TextView countIndicator,
            @NonNull ImageView filterCheck, @NonNull TextView lblListItem) {
        this.rootView = rootView;
        this.colorIndicator = colorIndicator;
        this.countIndicator = countIndicator;
        this.filterCheck = filterCheck;
        this.lblListItem = lblListItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the row's root layout_ attributes get no parent-derived layout params
        // at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the inflater does not attach, so bind receives
        // the row's root rather than the parent.
        View root = inflater.inflate(R.layout.filter_list_item, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterListItemBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        String missingName;
        // The first null stops the scan. For example, a row lacking filter_check reports
        // "filterCheck", even if lblListItem is missing too.
        missingId: {
            missingName = "colorIndicator";
            TextView colorIndicator = rootView.findViewById(R.id.color_indicator);
            if (colorIndicator == null) {
                break missingId;
            }

            missingName = "countIndicator";
            TextView countIndicator = rootView.findViewById(R.id.count_indicator);
            if (countIndicator == null) {
                break missingId;
            }

            missingName = "filterCheck";
            ImageView filterCheck = rootView.findViewById(R.id.filter_check);
            if (filterCheck == null) {
                break missingId;
            }

            missingName = "lblListItem";
            TextView lblListItem = rootView.findViewById(R.id.lblListItem);
            if (lblListItem == null) {
                break missingId;
            }

            return new FilterListItemBinding((RelativeLayout) rootView, colorIndicator,
                countIndicator, filterCheck, lblListItem);
        }
        // Reached only by break. The message ends with the field name recorded just before the
        // failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
