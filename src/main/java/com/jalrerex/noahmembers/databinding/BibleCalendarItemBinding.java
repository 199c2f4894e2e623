/*
 * Binds one bible_calendar_item row: a RelativeLayout root, a marker image, two TextViews and an
 * inner RelativeLayout. bind resolves the four children in a fixed order and stops at the first
 * one that is absent, reporting it by field name. The inflate overloads only create the view tree
 * and then hand it to bind.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class BibleCalendarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView completeMarker;

  @NonNull
  public final TextView dateStr;

  @NonNull
  public final TextView dayItem;

  @NonNull
  public final RelativeLayout itemLayout;

  private BibleCalendarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView completeMarker, @NonNull TextView dateStr, @NonNull TextView dayItem,
      @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.completeMarker = completeMarker;
    this.dateStr = dateStr;
    this.dayItem = dayItem;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent-derived layout params; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.bible_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleCalendarItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // Lookups run in declaration order, so only the first gap is reported. For example, if both
    // date_str and item_layout are missing, the message names "dateStr" alone.
    missingId: {
      missingId = "completeMarker";
      ImageView completeMarker = (ImageView) rootView.findViewById(R.id.complete_marker);
      if (completeMarker == null) {
        break missingId;
      }

      missingId = "dateStr";
      TextView dateStr = (TextView) rootView.findViewById(R.id.date_str);
      if (dateStr == null) {
        break missingId;
      }

      missingId = "dayItem";
      TextView dayItem = (TextView) rootView.findViewById(R.id.day_item);
      if (dayItem == null) {
        break missingId;
      }

      missingId = "itemLayout";
      // findViewById also checks the root view itself, so item_layout matches whether it is the
      // root or a descendant.
      RelativeLayout itemLayout = (RelativeLayout) rootView.findViewById(R.id.item_layout);
      if (itemLayout == null) {
        break missingId;
      }

      // Each cast above throws ClassCastException if the view with that ID has a different widget
      // type, and the root must be a RelativeLayout.
      return new BibleCalendarItemBinding((RelativeLayout) rootView, completeMarker, dateStr,
          dayItem, itemLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
