/*
 * Gives typed access to the folder icon card, which has three image views: the folder icon plus
 * edit and delete images. inflate creates the card and hands its root to bind. bind looks up the
 * three images by ID, in a fixed order, and builds the binding only when all are present;
 * otherwise it throws, naming the first one missing.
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

public final class FolderIconCardBinding implements ViewBinding {
    /**
     * The card's top view, exposed by getRoot. bind's cast requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each image field is non-null, since the constructor runs only after bind has checked all
     * three.
     */
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView editImage;
    @NonNull
    public final ImageView folderIconImage;

    private FolderIconCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteImage,
            @NonNull ImageView editImage, @NonNull ImageView folderIconImage) {
        this.rootView = rootView;
        this.deleteImage = deleteImage;
        this.editImage = editImage;
        this.folderIconImage = folderIconImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderIconCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the card's root gets no parent-derived layout params until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderIconCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is the card itself. This matters because
        // bind casts it and searches under it.
        View root = inflater.inflate(R.layout.folder_icon_card, parent, false);
        // Needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderIconCardBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        String missingName;
        // For example, if delete_image exists but edit_image does not, missingName is "editImage"
        // at the break and folder_icon_image is never looked up.
        missingId: {
            missingName = "deleteImage";
            ImageView deleteImage = rootView.findViewById(R.id.delete_image);
            if (deleteImage == null) {
                break missingId;
            }

            missingName = "editImage";
            ImageView editImage = rootView.findViewById(R.id.edit_image);
            if (editImage == null) {
                break missingId;
            }

            missingName = "folderIconImage";
            // folder_icon_image is also used in the icon picker card. The lookup is scoped to this
            // card's rootView, so the shared ID does not clash.
            ImageView folderIconImage = rootView.findViewById(R.id.folder_icon_image);
            if (folderIconImage == null) {
                break missingId;
            }

            return new FolderIconCardBinding((RelativeLayout) rootView, deleteImage, editImage,
                folderIconImage);
        }
        // Reached only when a lookup returned null. The message ends with the recorded field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
