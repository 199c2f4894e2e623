/*
 * Wraps one inflated noah_drive_grid_card layout and exposes a RelativeLayout root plus six views
 * found by ID: two TextViews, two ImageViews, a RelativeLayout and a FrameLayout. The inflate
 * overloads create the tree and pass its root to bind. bind builds the instance through the
 * private constructor only when every lookup succeeds, and otherwise throws naming the first
 * missing field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahDriveGridCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gridAttachmentSize;

    @NonNull
    public final ImageView gridMenuOption;

    @NonNull
    public final ImageView gridPicture;

    @NonNull
    public final TextView gridTitle;

    /**
     * A RelativeLayout like the root but fetched by its own ID; it is the root object only if the
     * root itself carries noahdrive_grid_card_container.
     */
    @NonNull
    public final RelativeLayout noahdriveGridCardContainer;

    @NonNull
    public final FrameLayout pictureLayout;

    /**
     * Private; bind is the only caller and runs it only after all six lookups returned non-null.
     * gridMenuOption and gridPicture are both ImageView, so swapping them in the call would
     * compile without error.
     */
    private NoahDriveGridCardBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView gridAttachmentSize, @NonNull ImageView gridMenuOption,
            @NonNull ImageView gridPicture, @NonNull TextView gridTitle,
            @NonNull RelativeLayout noahdriveGridCardContainer,
            @NonNull FrameLayout pictureLayout) {
        this.rootView = rootView;
        this.gridAttachmentSize = gridAttachmentSize;
        this.gridMenuOption = gridMenuOption;
        this.gridPicture = gridPicture;
        this.gridTitle = gridTitle;
        this.noahdriveGridCardContainer = noahdriveGridCardContainer;
        this.pictureLayout = pictureLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoahDriveGridCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoahDriveGridCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, because parent only supplies
        // LayoutParams. addView attaches afterwards, so bind gets the card's root rather than the
        // parent. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.noah_drive_grid_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoahDriveGridCardBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        // Lookups run in the field order below and the first null breaks to the throw. Example: if
        // grid_title is absent, the first three lookups pass and the error names gridTitle.
        missingId: {
            id = R.id.grid_attachment_size;
            missingId = "gridAttachmentSize";
            TextView gridAttachmentSize = rootView.findViewById(id);
            if (gridAttachmentSize == null) {
                break missingId;
            }

            id = R.id.grid_menu_option;
            missingId = "gridMenuOption";
            ImageView gridMenuOption = rootView.findViewById(id);
            if (gridMenuOption == null) {
                break missingId;
            }

            id = R.id.grid_picture;
            missingId = "gridPicture";
            ImageView gridPicture = rootView.findViewById(id);
            if (gridPicture == null) {
                break missingId;
            }

            id = R.id.grid_title;
            missingId = "gridTitle";
            TextView gridTitle = rootView.findViewById(id);
            if (gridTitle == null) {
                break missingId;
            }

            id = R.id.noahdrive_grid_card_container;
            missingId = "noahdriveGridCardContainer";
            RelativeLayout noahdriveGridCardContainer = rootView.findViewById(id);
            if (noahdriveGridCardContainer == null) {
                break missingId;
            }

            id = R.id.picture_layout;
            missingId = "pictureLayout";
            FrameLayout pictureLayout = rootView.findViewById(id);
            if (pictureLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a RelativeLayout, and only
            // after all six lookups have passed.
            return new NoahDriveGridCardBinding((RelativeLayout) rootView, gridAttachmentSize,
                    gridMenuOption, gridPicture, gridTitle, noahdriveGridCardContainer,
                    pictureLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
