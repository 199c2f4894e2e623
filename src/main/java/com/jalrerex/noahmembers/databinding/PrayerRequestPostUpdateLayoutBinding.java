/*
 * Binds the prayer_request_post_update_layout layout, which holds a Material TextInputLayout and
 * an EditText. inflate produces the view tree, and bind resolves both children by id, throwing if
 * either is absent. Callers read or change the input through the public fields and show the
 * RelativeLayout returned by getRoot.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class PrayerRequestPostUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout postUpdateContainer;

  @NonNull
  public final EditText postUpdateContent;

  private PrayerRequestPostUpdateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout postUpdateContainer, @NonNull EditText postUpdateContent) {
    this.rootView = rootView;
    this.postUpdateContainer = postUpdateContainer;
    this.postUpdateContent = postUpdateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerRequestPostUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerRequestPostUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root's layout params fit it. Attachment, if requested,
    // happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.prayer_request_post_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerRequestPostUpdateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name to report if that view is missing.
    int id;
    String missingName;
    // The container is checked before the text field, so if both are missing the message names
    // postUpdateContainer.
    missingId: {
      id = R.id.post_update_container;
      missingName = "postUpdateContainer";
      TextInputLayout postUpdateContainer = rootView.findViewById(id);
      if (postUpdateContainer == null) {
        break missingId;
      }

      id = R.id.post_update_content;
      missingName = "postUpdateContent";
      EditText postUpdateContent = rootView.findViewById(id);
      if (postUpdateContent == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a RelativeLayout.
      return new PrayerRequestPostUpdateLayoutBinding((RelativeLayout) rootView,
          postUpdateContainer, postUpdateContent);
    }
    // missingName holds the name of the lookup that failed, for example postUpdateContent when
    // only the container was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
