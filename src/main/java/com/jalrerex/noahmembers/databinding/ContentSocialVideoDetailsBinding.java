/*
 * Binds the content_social_video_details layout with only its ConstraintLayout root, since no
 * child view is held as a field. inflate creates the tree and passes it to bind, which does no
 * lookups.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentSocialVideoDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ContentSocialVideoDetailsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSocialVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSocialVideoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so bind gets the layout root; a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.content_social_video_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSocialVideoDetailsBinding bind(@NonNull View rootView) {
        // With no lookups to fail, this explicit check is the only null handling; the cast below
        // still throws ClassCastException for a root that is not a ConstraintLayout.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        return new ContentSocialVideoDetailsBinding((ConstraintLayout) rootView);
    }
}
