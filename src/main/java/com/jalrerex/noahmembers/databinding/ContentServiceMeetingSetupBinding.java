/*
 * Gives typed access to the content_service_meeting_setup layout: inflate creates the tree and
 * passes its root to bind, which finds the single required TextView and returns an instance
 * holding it and the RelativeLayout root.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentServiceMeetingSetupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView message;

    private ContentServiceMeetingSetupBinding(@NonNull RelativeLayout rootView, @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentServiceMeetingSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentServiceMeetingSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the result is the layout root; parent only lends layout params.
        // Attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.content_service_meeting_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentServiceMeetingSetupBinding bind(@NonNull View rootView) {
        int id;
        // Field name of the first missing view, reported in the exception.
        String missingId;
        // Only one lookup here; if message is absent, the break skips the return and the throw
        // reports "message".
        missingId: {
            id = R.id.message;
            missingId = "message";
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ContentServiceMeetingSetupBinding((RelativeLayout) rootView, message);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
