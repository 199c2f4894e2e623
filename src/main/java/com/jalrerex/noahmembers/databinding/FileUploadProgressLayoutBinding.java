/*
 * Gives typed access to the views of the file upload progress layout: two text labels for the
 * upload header and indicator, a progress bar, and two text views for the percent and the values.
 * Either inflate overload creates the tree and hands its root to bind. bind finds all five
 * children by ID, in a fixed order, and throws on the first one it cannot find.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * A view binding class for the layout {@code file_upload_progress_layout.xml}.
 */
public final class FileUploadProgressLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. Because bind casts the root to RelativeLayout, the layout's top element
     * must be of that class.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView processPercent;
    /**
     * The only non-text child. It is looked up from progress_bar and typed ProgressBar, so a view
     * of another class under that ID would fail the assignment's implicit cast.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressValues;
    @NonNull
    public final TextView uploadsHeader;
    @NonNull
    public final TextView uploadsIndicator;

    /**
     * Private, and called only from bind after all five views are known to be non-null.
     */
    private FileUploadProgressLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView processPercent, @NonNull ProgressBar progressBar,
            @NonNull TextView progressValues, @NonNull TextView uploadsHeader,
            @NonNull TextView uploadsIndicator) {
        this.rootView = rootView;
        this.processPercent = processPercent;
        this.progressBar = progressBar;
        this.progressValues = progressValues;
        this.uploadsHeader = uploadsHeader;
        this.uploadsIndicator = uploadsIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is created without parent-derived layout params.
     */
    @NonNull
    public static FileUploadProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileUploadProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is always the layout's own top view.
        // Attaching, when asked for, is done by hand below.
        View root = inflater.inflate(R.layout.file_upload_progress_layout, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileUploadProgressLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        String missingName;
        // If the first four lookups succeed and uploads_indicator is absent, missingName is
        // "uploadsIndicator" when the break happens.
        missingId: {
            missingName = "processPercent";
            TextView processPercent = rootView.findViewById(R.id.process_percent);
            if (processPercent == null) {
                break missingId;
            }

            missingName = "progressBar";
            ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            missingName = "progressValues";
            TextView progressValues = rootView.findViewById(R.id.progress_values);
            if (progressValues == null) {
                break missingId;
            }

            missingName = "uploadsHeader";
            TextView uploadsHeader = rootView.findViewById(R.id.uploads_header);
            if (uploadsHeader == null) {
                break missingId;
            }

            missingName = "uploadsIndicator";
            TextView uploadsIndicator = rootView.findViewById(R.id.uploads_indicator);
            if (uploadsIndicator == null) {
                break missingId;
            }

            return new FileUploadProgressLayoutBinding((RelativeLayout) rootView, processPercent,
                progressBar, progressValues, uploadsHeader, uploadsIndicator);
        }
        // The thrown message names the field, for example "Missing required view with ID:
        // progressBar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
