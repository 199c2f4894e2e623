/*
 * Gives typed access to the first step of folder setup: an image view and an upload button under a
 * LinearLayout root. Either inflate overload creates the tree and hands its root to bind. bind
 * looks up both children by ID, in order, and throws on the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FolderSettingStep1Binding implements ViewBinding {
    /**
     * The step's top view, typed LinearLayout to match the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageView;
    /**
     * Typed Button, so the view with ID upload_button must be a Button or one of its subclasses.
     */
    @NonNull
    public final Button uploadButton;

    /**
     * Private, and reached only from bind once both lookups are non-null.
     */
    private FolderSettingStep1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull Button uploadButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.uploadButton = uploadButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderSettingStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderSettingStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params, and attaching is left to the check below, so bind always
        // receives the LinearLayout root.
        View root = inflater.inflate(R.layout.folder_setting_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderSettingStep1Binding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        String missingName;
        missingId: {
            // The field name is recorded before the lookup. If imageView is missing, the exception
            // names "imageView", and upload_button is never searched for.
            missingName = "imageView";
            ImageView imageView = rootView.findViewById(R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            missingName = "uploadButton";
            Button uploadButton = rootView.findViewById(R.id.upload_button);
            if (uploadButton == null) {
                break missingId;
            }

            return new FolderSettingStep1Binding((LinearLayout) rootView, imageView, uploadButton);
        }
        // Thrown only after a break. The message ends with the field name of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
