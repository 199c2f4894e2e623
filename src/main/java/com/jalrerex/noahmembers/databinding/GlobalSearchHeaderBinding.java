/*
 * Binds the global_search_header layout, whose root is a ConstraintLayout holding an icon, a title
 * and a "more" TextView. inflate creates the tree, optionally attaches it and passes it to bind.
 * bind fetches the three children and builds the holder only when all of them exist.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class GlobalSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchHeaderIcon;

  @NonNull
  public final TextView searchHeaderMore;

  @NonNull
  public final TextView searchHeaderTitle;

  private GlobalSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchHeaderIcon, @NonNull TextView searchHeaderMore,
      @NonNull TextView searchHeaderTitle) {
    this.rootView = rootView;
    this.searchHeaderIcon = searchHeaderIcon;
    this.searchHeaderMore = searchHeaderMore;
    this.searchHeaderTitle = searchHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because the inflater would otherwise
    // return parent and bind would search and cast the wrong view. The addView that follows
    // performs the attach.
    View root = inflater.inflate(R.layout.global_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    String missingField;
    // Lookups go icon, more, title, matching the alphabetical order of the fields. The first null
    // fixes the reported name; for example, "searchHeaderMore" when the icon exists but the more
    // text does not.
    missingId: {
      missingField = "searchHeaderIcon";
      ImageView searchHeaderIcon = (ImageView) rootView.findViewById(R.id.search_header_icon);
      if (searchHeaderIcon == null) {
        break missingId;
      }

      missingField = "searchHeaderMore";
      TextView searchHeaderMore = (TextView) rootView.findViewById(R.id.search_header_more);
      if (searchHeaderMore == null) {
        break missingId;
      }

      missingField = "searchHeaderTitle";
      TextView searchHeaderTitle = (TextView) rootView.findViewById(R.id.search_header_title);
      if (searchHeaderTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after the lookups have already succeeded.
      return new GlobalSearchHeaderBinding((ConstraintLayout) rootView, searchHeaderIcon,
          searchHeaderMore, searchHeaderTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
