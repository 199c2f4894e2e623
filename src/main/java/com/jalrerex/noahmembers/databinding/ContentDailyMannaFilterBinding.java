/*
 * Binds the content_daily_manna_filter layout, rooted in a RelativeLayout, to typed fields for its
 * expandable list and its filter button. inflate creates the tree without attaching it, adds it to
 * the parent only on request, and then delegates to bind. bind resolves both views, and if either
 * is absent it throws a NullPointerException naming it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentDailyMannaFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView extendedList;

  @NonNull
  public final Button filterButton;

  private ContentDailyMannaFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView extendedList, @NonNull Button filterButton) {
    this.rootView = rootView;
    this.extendedList = extendedList;
    this.filterButton = filterButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDailyMannaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the result stays detached, and the inflater creates no layout parameters
    // for the root from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDailyMannaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that addView below does the attaching; a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.content_daily_manna_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDailyMannaFilterBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // extended_list is checked before filter_button, so if both are absent the message names
    // "extendedList", and if only the button is absent it ends in "filterButton".
    missingId: {
      missingId = "extendedList";
      ExpandableListView extendedList = rootView.findViewById(R.id.extended_list);
      if (extendedList == null) {
        break missingId;
      }

      missingId = "filterButton";
      Button filterButton = rootView.findViewById(R.id.filter_button);
      if (filterButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ContentDailyMannaFilterBinding((RelativeLayout) rootView, extendedList,
          filterButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
