/*
 * Binds the content_social_data layout, a RelativeLayout root around a single WebView, and exposes
 * the WebView as a typed field. inflate creates the tree and delegates to bind, which finds the
 * WebView or throws naming it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentSocialDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView webView;

    private ContentSocialDataBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSocialDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSocialDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation gives bind the layout root; parent, if any, only supplies layout
        // params, and attachToParent true needs it to be non-null.
        View root = inflater.inflate(R.layout.content_social_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSocialDataBinding bind(@NonNull View rootView) {
        int id;
        // Field name of the first missing view, reported in the exception.
        String missingId;
        // With one required view, the only failure path is a missing webView, reported by field
        // name below.
        missingId: {
            id = R.id.webView;
            missingId = "webView";
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ContentSocialDataBinding((RelativeLayout) rootView, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
