/*
 * Wraps one inflated noah_drive_external_card layout and exposes a LinearLayout root plus eight
 * views found by ID, among them a CheckBox, an ImageView and three TextViews. inflate builds the
 * tree from the layout resource, can attach it, and calls bind. bind either finds every view and
 * calls the private constructor, or throws naming the first view it could not find.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahDriveExternalCardBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout; bind casts the view it was given to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView attachmentSize;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final RelativeLayout checkboxLayout;

    /**
     * Looked up by its own ID inside the root. findViewById also checks the root itself, so if the
     * root carries main_layout, this field and rootView are the same object.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView name;

    @NonNull
    public final RelativeLayout nameContainer;

    @NonNull
    public final ImageView picture;

    @NonNull
    public final TextView updatedTime;

    /**
     * Only bind calls this, after all eight lookups succeeded. Several arguments share the
     * TextView or RelativeLayout type, so their order must match the call in bind.
     */
    private NoahDriveExternalCardBinding(@NonNull LinearLayout rootView,
            @NonNull TextView attachmentSize, @NonNull CheckBox checkbox,
            @NonNull RelativeLayout checkboxLayout, @NonNull LinearLayout mainLayout,
            @NonNull TextView name, @NonNull RelativeLayout nameContainer,
            @NonNull ImageView picture, @NonNull TextView updatedTime) {
        this.rootView = rootView;
        this.attachmentSize = attachmentSize;
        this.checkbox = checkbox;
        this.checkboxLayout = checkboxLayout;
        this.mainLayout = mainLayout;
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
    public static NoahDriveExternalCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoahDriveExternalCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching happens in the next step with addView
        // so root stays the layout's own root. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.noah_drive_external_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoahDriveExternalCardBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        // Each failed lookup breaks out of this block to the throw; finishing the block returns
        // the binding. Example: a tree with attachment_size but no checkbox stops at the second
        // lookup and reports checkbox.
        missingId: {
            id = R.id.attachment_size;
            missingId = "attachmentSize";
            TextView attachmentSize = rootView.findViewById(id);
            if (attachmentSize == null) {
                break missingId;
            }

            id = R.id.checkbox;
            missingId = "checkbox";
            // A view with ID checkbox that is not a CheckBox fails the implicit cast on assignment
            // with ClassCastException rather than counting as missing.
            CheckBox checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.checkbox_layout;
            missingId = "checkboxLayout";
            RelativeLayout checkboxLayout = rootView.findViewById(id);
            if (checkboxLayout == null) {
                break missingId;
            }

            id = R.id.main_layout;
            missingId = "mainLayout";
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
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

            return new NoahDriveExternalCardBinding((LinearLayout) rootView, attachmentSize,
                    checkbox, checkboxLayout, mainLayout, name, nameContainer, picture, updatedTime);
        }
        // Only reached through a break; the message ends with the field name held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
