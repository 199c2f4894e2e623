/*
 * Wraps the fragment_noahphotos_view layout, rooted in a RelativeLayout, in a holder with eleven
 * required child references: image views, text views, relative layouts and linear layouts. Both
 * inflate overloads feed their root to bind, which finds each child by id in a fixed order and
 * builds the holder only when every lookup succeeds. An absent id ends binding with a
 * NullPointerException naming the first missing field, so a holder never holds null.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentNoahphotosViewBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; a layout with another root class throws
   * ClassCastException at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView lblCount;

  @NonNull
  public final RelativeLayout locationContainer;

  @NonNull
  public final ImageView locationPin;

  @NonNull
  public final TextView locationStr;

  /**
   * Required like every other child; bind throws if the m_lay id is absent.
   */
  @NonNull
  public final RelativeLayout mLay;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewPagerFooter;

  @NonNull
  public final RelativeLayout viewPagerHeader;

  /**
   * Private, reachable only through bind once all eleven references are known to be non-null; it
   * only stores them.
   */
  private FragmentNoahphotosViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView date, @NonNull TextView lblCount,
      @NonNull RelativeLayout locationContainer, @NonNull ImageView locationPin,
      @NonNull TextView locationStr, @NonNull RelativeLayout mLay, @NonNull LinearLayout share,
      @NonNull TextView title, @NonNull LinearLayout viewPagerFooter,
      @NonNull RelativeLayout viewPagerHeader) {
    this.rootView = rootView;
    this.close = close;
    this.date = date;
    this.lblCount = lblCount;
    this.locationContainer = locationContainer;
    this.locationPin = locationPin;
    this.locationStr = locationStr;
    this.mLay = mLay;
    this.share = share;
    this.title = title;
    this.viewPagerFooter = viewPagerFooter;
    this.viewPagerHeader = viewPagerHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoahphotosViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params and the caller must
    // add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoahphotosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root, not parent, which bind must
    // receive; parent still supplies layout params when present.
    View root = inflater.inflate(R.layout.fragment_noahphotos_view, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent on this path throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoahphotosViewBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each failed lookup sets missingName and breaks to the throw after the block, so later ids
    // are not checked; if close and title are both missing, only close is reported.
    missingId: {
      id = R.id.close;
      // findViewById checks rootView and its descendants and yields null for an unknown id; the
      // typed assignment casts, so a non-ImageView under this id throws ClassCastException.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        missingName = "close";
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        missingName = "date";
        break missingId;
      }

      id = R.id.lbl_count;
      TextView lblCount = rootView.findViewById(id);
      if (lblCount == null) {
        missingName = "lblCount";
        break missingId;
      }

      id = R.id.location_container;
      RelativeLayout locationContainer = rootView.findViewById(id);
      if (locationContainer == null) {
        missingName = "locationContainer";
        break missingId;
      }

      id = R.id.location_pin;
      ImageView locationPin = rootView.findViewById(id);
      if (locationPin == null) {
        missingName = "locationPin";
        break missingId;
      }

      id = R.id.location_str;
      TextView locationStr = rootView.findViewById(id);
      if (locationStr == null) {
        missingName = "locationStr";
        break missingId;
      }

      id = R.id.m_lay;
      RelativeLayout mLay = rootView.findViewById(id);
      if (mLay == null) {
        missingName = "mLay";
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        missingName = "share";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingName = "title";
        break missingId;
      }

      id = R.id.view_pager_footer;
      LinearLayout viewPagerFooter = rootView.findViewById(id);
      if (viewPagerFooter == null) {
        missingName = "viewPagerFooter";
        break missingId;
      }

      id = R.id.view_pager_header;
      RelativeLayout viewPagerHeader = rootView.findViewById(id);
      if (viewPagerHeader == null) {
        missingName = "viewPagerHeader";
        break missingId;
      }

      // Reached only after all eleven lookups succeed, with arguments in constructor parameter
      // order.
      return new FragmentNoahphotosViewBinding((RelativeLayout) rootView, close, date, lblCount,
          locationContainer, locationPin, locationStr, mLay, share, title, viewPagerFooter,
          viewPagerHeader);
    }
    // Reports the field name, e.g. "Missing required view with ID: locationStr", not the numeric
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
