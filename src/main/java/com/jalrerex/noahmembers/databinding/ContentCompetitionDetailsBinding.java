/*
 * Binds the content_competition_details layout, whose RelativeLayout root contains a second
 * RelativeLayout with ID fragment_container, and exposes that inner layout as a field. inflate
 * optionally attaches the root to a parent and then calls bind, which requires the container to
 * exist.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentCompetitionDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentContainer;

  private ContentCompetitionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the return value is the layout root. When attachToParent is true,
    // the root is then added to the parent, which must not be null.
    View root = inflater.inflate(R.layout.content_competition_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCompetitionDetailsBinding bind(@NonNull View rootView) {
    String missingId;
    // There is one required view: a layout without R.id.fragment_container skips the constructor
    // and throws with fragmentContainer in the message.
    missingId: {
      missingId = "fragmentContainer";
      RelativeLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Both the root and the container are RelativeLayouts; the root cast fails with
      // ClassCastException for any other root type.
      return new ContentCompetitionDetailsBinding((RelativeLayout) rootView, fragmentContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
