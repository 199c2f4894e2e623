/*
 * Holds the description text, icon and title text of the global_search_item layout under a
 * LinearLayout root. Both inflate overloads end in bind, which finds each child by ID in field
 * order. bind either returns a holder with all three views or throws, naming the first absent
 * field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class GlobalSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchItemDescription;

  @NonNull
  public final ImageView searchItemIcon;

  @NonNull
  public final TextView searchItemTitle;

  private GlobalSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchItemDescription, @NonNull ImageView searchItemIcon,
      @NonNull TextView searchItemTitle) {
    this.rootView = rootView;
    this.searchItemDescription = searchItemDescription;
    this.searchItemIcon = searchItemIcon;
    this.searchItemTitle = searchItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so the root is created without container layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    String missingField;
    // For example, if search_item_description and search_item_icon resolve but search_item_title
    // does not, missingField is "searchItemTitle" when the break fires, and the exception ends
    // with that name.
    missingId: {
      missingField = "searchItemDescription";
      TextView searchItemDescription = (TextView) rootView.findViewById(R.id.search_item_description);
      if (searchItemDescription == null) {
        break missingId;
      }

      missingField = "searchItemIcon";
      ImageView searchItemIcon = (ImageView) rootView.findViewById(R.id.search_item_icon);
      if (searchItemIcon == null) {
        break missingId;
      }

      missingField = "searchItemTitle";
      TextView searchItemTitle = (TextView) rootView.findViewById(R.id.search_item_title);
      if (searchItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. The holder keeps it privately and hands it out only
      // through getRoot.
      return new GlobalSearchItemBinding((LinearLayout) rootView, searchItemDescription,
          searchItemIcon, searchItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
