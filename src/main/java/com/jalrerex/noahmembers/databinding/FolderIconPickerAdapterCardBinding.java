/*
 * Gives typed access to one cell of the folder icon picker: an image for the icon inside a
 * RelativeLayout container. inflate creates the cell and passes its root to bind, which finds both
 * children by ID and throws on the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FolderIconPickerAdapterCardBinding implements ViewBinding {
    /**
     * The cell's top view. bind casts it to RelativeLayout, so the layout's root must be of that
     * class.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView folderIconImage;
    /**
     * A RelativeLayout nested under the root, distinct from rootView itself.
     */
    @NonNull
    public final RelativeLayout iconLayout;

    /**
     * Private, and called only by bind once both lookups have returned non-null.
     */
    private FolderIconPickerAdapterCardBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView folderIconImage, @NonNull RelativeLayout iconLayout) {
        this.rootView = rootView;
        this.folderIconImage = folderIconImage;
        this.iconLayout = iconLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderIconPickerAdapterCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderIconPickerAdapterCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Because the inflater does not attach, bind
        // gets the cell's root and not the parent.
        View root = inflater.inflate(R.layout.folder_icon_picker_adapter_card, parent, false);
        // addView is called on parent, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderIconPickerAdapterCardBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        String missingName;
        // The image is checked first. If both views are missing, the exception names
        // "folderIconImage", not "iconLayout".
        missingId: {
            missingName = "folderIconImage";
            ImageView folderIconImage = rootView.findViewById(R.id.folder_icon_image);
            if (folderIconImage == null) {
                break missingId;
            }

            missingName = "iconLayout";
            RelativeLayout iconLayout = rootView.findViewById(R.id.icon_layout);
            if (iconLayout == null) {
                break missingId;
            }

            return new FolderIconPickerAdapterCardBinding((RelativeLayout) rootView, folderIconImage,
                iconLayout);
        }
        // Thrown only after a break, with the field name recorded before the failed lookup, for
        // example "Missing required view with ID: iconLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
