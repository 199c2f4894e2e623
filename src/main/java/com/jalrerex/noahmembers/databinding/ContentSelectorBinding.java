/*
 * Wraps the content_selector layout so callers reach its twelve child views through typed final
 * fields instead of repeated lookups. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up each child by id and stops at the first one not found;
 * otherwise it builds the instance, whose getRoot returns the CoordinatorLayout root. Either
 * static entry point yields a fully populated object, and every field is set once in the
 * constructor.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropperView;

public final class ContentSelectorBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot, which returns it
     * typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RelativeLayout actionsContainer;

    @NonNull
    public final RelativeLayout cropperContainer;

    @NonNull
    public final TextView filesInfo;

    @NonNull
    public final CropperView galleryImageView;

    @NonNull
    public final ImageView gfsClose;

    @NonNull
    public final TextView gfsDone;

    @NonNull
    public final LinearLayout gfsDoneContainer;

    @NonNull
    public final TextView gfsLabel;

    @NonNull
    public final ImageView gfsResize;

    @NonNull
    public final ImageView gfsRotate;

    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private ContentSelectorBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout actionsContainer,
            @NonNull RelativeLayout cropperContainer, @NonNull TextView filesInfo,
            @NonNull CropperView galleryImageView, @NonNull ImageView gfsClose, @NonNull TextView gfsDone,
            @NonNull LinearLayout gfsDoneContainer, @NonNull TextView gfsLabel, @NonNull ImageView gfsResize,
            @NonNull ImageView gfsRotate, @NonNull RecyclerView gridView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.actionsContainer = actionsContainer;
        this.cropperContainer = cropperContainer;
        this.filesInfo = filesInfo;
        this.galleryImageView = galleryImageView;
        this.gfsClose = gfsClose;
        this.gfsDone = gfsDone;
        this.gfsDoneContainer = gfsDoneContainer;
        this.gfsLabel = gfsLabel;
        this.gfsResize = gfsResize;
        this.gfsRotate = gfsRotate;
        this.gridView = gridView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // attached nowhere; the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // rather than parent; parent, when given, still supplies layout params for that root.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.content_selector, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSelectorBinding bind(@NonNull View rootView) {
        int id;
        // Field name of the first missing view, reported in the exception.
        String missingId;
        // Each lookup sets missingId first, so a break out of this labelled block leaves the name
        // of the view that failed. Only a complete pass reaches the return inside; any break falls
        // through to the throw below. Lookups run in field order, so if both gfs_close and
        // grid_view are absent, the message names gfsClose.
        missingId: {
            id = R.id.actions_container;
            missingId = "actionsContainer";
            RelativeLayout actionsContainer = rootView.findViewById(id);
            if (actionsContainer == null) {
                break missingId;
            }

            id = R.id.cropper_container;
            missingId = "cropperContainer";
            RelativeLayout cropperContainer = rootView.findViewById(id);
            if (cropperContainer == null) {
                break missingId;
            }

            id = R.id.files_info;
            missingId = "filesInfo";
            TextView filesInfo = rootView.findViewById(id);
            if (filesInfo == null) {
                break missingId;
            }

            id = R.id.gallery_image_view;
            missingId = "galleryImageView";
            // findViewById searches rootView and its descendants; if the view at this id is not a
            // CropperView, the assignment throws ClassCastException rather than taking the null
            // branch.
            CropperView galleryImageView = rootView.findViewById(id);
            if (galleryImageView == null) {
                break missingId;
            }

            id = R.id.gfs_close;
            missingId = "gfsClose";
            ImageView gfsClose = rootView.findViewById(id);
            if (gfsClose == null) {
                break missingId;
            }

            id = R.id.gfs_done;
            missingId = "gfsDone";
            TextView gfsDone = rootView.findViewById(id);
            if (gfsDone == null) {
                break missingId;
            }

            id = R.id.gfs_done_container;
            missingId = "gfsDoneContainer";
            LinearLayout gfsDoneContainer = rootView.findViewById(id);
            if (gfsDoneContainer == null) {
                break missingId;
            }

            id = R.id.gfs_label;
            missingId = "gfsLabel";
            TextView gfsLabel = rootView.findViewById(id);
            if (gfsLabel == null) {
                break missingId;
            }

            id = R.id.gfs_resize;
            missingId = "gfsResize";
            ImageView gfsResize = rootView.findViewById(id);
            if (gfsResize == null) {
                break missingId;
            }

            id = R.id.gfs_rotate;
            missingId = "gfsRotate";
            ImageView gfsRotate = rootView.findViewById(id);
            if (gfsRotate == null) {
                break missingId;
            }

            id = R.id.grid_view;
            missingId = "gridView";
            RecyclerView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            missingId = "progressBar";
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CoordinatorLayout; any other root type
            // throws ClassCastException here, after all lookups have succeeded.
            return new ContentSelectorBinding((CoordinatorLayout) rootView, actionsContainer, cropperContainer,
                    filesInfo, galleryImageView, gfsClose, gfsDone, gfsDoneContainer, gfsLabel, gfsResize, gfsRotate,
                    gridView, progressBar);
        }
        // Reached only through a break; for example, a layout lacking progressBar gives "Missing
        // required view with ID: progressBar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
