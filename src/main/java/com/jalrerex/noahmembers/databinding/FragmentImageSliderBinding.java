/*
 * Binds the fragment_image_slider layout, rooted in a RelativeLayout, to eleven typed child views.
 * These are a ViewPager, a header RelativeLayout, a footer LinearLayout, and the close, share,
 * title, date, count and three location views. Both inflate methods end in bind, which resolves
 * each child by id in declaration order, stops at the first null and throws a NullPointerException
 * with that field's name. On success, all eleven and the root go to the private constructor and
 * stay fixed as final references.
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
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;

public final class FragmentImageSliderBinding implements ViewBinding {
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
   * Typed as LinearLayout, so share is a container view rather than a single widget.
   */
  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewPagerFooter;

  @NonNull
  public final RelativeLayout viewPagerHeader;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private FragmentImageSliderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView date, @NonNull TextView lblCount,
      @NonNull RelativeLayout locationContainer, @NonNull ImageView locationPin,
      @NonNull TextView locationStr, @NonNull LinearLayout share, @NonNull TextView title,
      @NonNull LinearLayout viewPagerFooter, @NonNull RelativeLayout viewPagerHeader,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.close = close;
    this.date = date;
    this.lblCount = lblCount;
    this.locationContainer = locationContainer;
    this.locationPin = locationPin;
    this.locationStr = locationStr;
    this.share = share;
    this.title = title;
    this.viewPagerFooter = viewPagerFooter;
    this.viewPagerHeader = viewPagerHeader;
    this.viewpager = viewpager;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root rather than parent; attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSliderBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    // Reassigned before every lookup, so the throw always names the lookup that failed.
    String missingName;
    missingId: {
      // Ids mix single words like close and viewpager with snake_case ones like lbl_count.
      // missingName always uses the field name, so a missing lbl_count is reported as lblCount.
      id = R.id.close;
      missingName = "close";
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date;
      missingName = "date";
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lbl_count;
      missingName = "lblCount";
      TextView lblCount = rootView.findViewById(id);
      if (lblCount == null) {
        break missingId;
      }

      id = R.id.location_container;
      missingName = "locationContainer";
      RelativeLayout locationContainer = rootView.findViewById(id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_pin;
      missingName = "locationPin";
      ImageView locationPin = rootView.findViewById(id);
      if (locationPin == null) {
        break missingId;
      }

      id = R.id.location_str;
      missingName = "locationStr";
      TextView locationStr = rootView.findViewById(id);
      if (locationStr == null) {
        break missingId;
      }

      id = R.id.share;
      missingName = "share";
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager_footer;
      missingName = "viewPagerFooter";
      LinearLayout viewPagerFooter = rootView.findViewById(id);
      if (viewPagerFooter == null) {
        break missingId;
      }

      id = R.id.view_pager_header;
      missingName = "viewPagerHeader";
      RelativeLayout viewPagerHeader = rootView.findViewById(id);
      if (viewPagerHeader == null) {
        break missingId;
      }

      id = R.id.viewpager;
      missingName = "viewpager";
      // A view under R.id.viewpager that is not a ViewPager or subclass throws ClassCastException
      // here, not the missing-view NullPointerException.
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root of another class throws
      // ClassCastException here.
      return new FragmentImageSliderBinding((RelativeLayout) rootView, close, date, lblCount,
          locationContainer, locationPin, locationStr, share, title, viewPagerFooter,
          viewPagerHeader, viewpager);
    }
    // With only date and viewpager absent, the search stops at date and the message is Missing
    // required view with ID: date.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
