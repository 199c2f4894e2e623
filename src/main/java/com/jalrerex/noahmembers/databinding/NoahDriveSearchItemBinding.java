/*
 * Wraps one inflated noah_drive_search_item layout and exposes a LinearLayout root plus six views
 * found by ID: four TextViews, a RelativeLayout and an ImageView. inflate turns the layout
 * resource into a tree and passes its root to bind. bind either fills every field through the
 * private constructor or throws naming the first view it could not find.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahDriveSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView attachmentSize;

    @NonNull
    public final TextView breadcrumbText;

    @NonNull
    public final TextView name;

    @NonNull
    public final RelativeLayout nameContainer;

    @NonNull
    public final ImageView picture;

    @NonNull
    public final TextView updatedTime;

    /**
     * Called only from bind once all six lookups succeeded. Four arguments are TextView, so their
     * order must match the call in bind.
     */
    private NoahDriveSearchItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView attachmentSize, @NonNull TextView breadcrumbText,
            @NonNull TextView name, @NonNull RelativeLayout nameContainer,
            @NonNull ImageView picture, @NonNull TextView updatedTime) {
        this.rootView = rootView;
        this.attachmentSize = attachmentSize;
        this.breadcrumbText = breadcrumbText;
        this.name = name;
        this.nameContainer = nameContainer;
        this.picture = picture;
        this.updatedTime = updatedTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoahDriveSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoahDriveSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams; attaching happens through addView so root remains
        // the item's own root for bind. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.noah_drive_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoahDriveSearchItemBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        missingId: {
            // Five of these IDs (attachment_size, name, name_container, picture, updated_time) are
            // the same R.id constants the external card binding uses. Each lookup only covers this
            // rootView and its descendants, so the two layouts do not clash.
            id = R.id.attachment_size;
            missingId = "attachmentSize";
            TextView attachmentSize = rootView.findViewById(id);
            if (attachmentSize == null) {
                break missingId;
            }

            // breadcrumb_text is the only ID here that the external card binding lacks; if it is
            // absent the second lookup fails and the error names breadcrumbText.
            id = R.id.breadcrumb_text;
            missingId = "breadcrumbText";
            TextView breadcrumbText = rootView.findViewById(id);
            if (breadcrumbText == null) {
                break missingId;
            }

            id = R.id.name;
            missingId = "name";
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_container;
            missingId = "nameContainer";
            RelativeLayout nameContainer = rootView.findViewById(id);
            if (nameContainer == null) {
                break missingId;
            }

            id = R.id.picture;
            missingId = "picture";
            ImageView picture = rootView.findViewById(id);
            if (picture == null) {
                break missingId;
            }

            id = R.id.updated_time;
            missingId = "updatedTime";
            TextView updatedTime = rootView.findViewById(id);
            if (updatedTime == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; a root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new NoahDriveSearchItemBinding((LinearLayout) rootView, attachmentSize,
                    breadcrumbText, name, nameContainer, picture, updatedTime);
        }
        // Reached only through a break, with missingId holding the field name of the lookup that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
