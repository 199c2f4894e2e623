/*
 * Binds the content_settings layout, a LinearLayout root with two Buttons, for typed access
 * without repeated lookups. inflate creates the tree and passes its root to bind, which finds both
 * buttons by id and returns the instance, or throws naming the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button downloadDB;

    @NonNull
    public final Button openLink;

    private ContentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button downloadDB,
            @NonNull Button openLink) {
        this.rootView = rootView;
        this.downloadDB = downloadDB;
        this.openLink = openLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the layout root itself for bind; attaching happens
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.content_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Field name of the first missing view, reported in the exception.
        String missingId;
        // downloadDB is checked before open_link, so if both are absent the message names
        // downloadDB only.
        missingId: {
            id = R.id.downloadDB;
            missingId = "downloadDB";
            Button downloadDB = rootView.findViewById(id);
            if (downloadDB == null) {
                break missingId;
            }

            // The id is open_link while the field is openLink; missingId carries the field name,
            // so the exception text uses openLink.
            id = R.id.open_link;
            missingId = "openLink";
            Button openLink = rootView.findViewById(id);
            if (openLink == null) {
                break missingId;
            }

            return new ContentSettingsBinding((LinearLayout) rootView, downloadDB, openLink);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
