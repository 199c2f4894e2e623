/*
 * Wraps an inflated prayers_list_right view tree and exposes its root RelativeLayout plus six
 * named children as final fields, so callers reach them without their own findViewById calls. Both
 * inflate overloads build the tree and hand its root to bind. bind looks up every child by ID and
 * only then calls the private constructor, so an instance exists only when all six children were
 * found. The children are looked up once, and the fields keep pointing at those views even if the
 * tree is later rearranged.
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

public final class PrayersListRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final TextView prayerContent;

  @NonNull
  public final TextView prayerDate;

  @NonNull
  public final ImageView prayerImage;

  @NonNull
  public final TextView prayerTitle;

  @NonNull
  public final RelativeLayout prayersDetails;

  private PrayersListRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageContainer, @NonNull TextView prayerContent,
      @NonNull TextView prayerDate, @NonNull ImageView prayerImage, @NonNull TextView prayerTitle,
      @NonNull RelativeLayout prayersDetails) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.prayerContent = prayerContent;
    this.prayerDate = prayerDate;
    this.prayerImage = prayerImage;
    this.prayerTitle = prayerTitle;
    this.prayersDetails = prayersDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayersListRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params resolved against a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayersListRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for it.
    // attachToRoot stays false and attaching is done by the addView below, so bind always receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.prayers_list_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayersListRightBinding bind(@NonNull View rootView) {
    // missingId is set to a view's name just before that view is looked up, so a break leaves it
    // naming the first child not found. Checks run in field order: if both prayer_content and
    // prayer_title are absent, the message names prayerContent.
    String missingId;
    missingId: {
      missingId = "imageContainer";
      RelativeLayout imageContainer = rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        break missingId;
      }

      missingId = "prayerContent";
      TextView prayerContent = rootView.findViewById(R.id.prayer_content);
      if (prayerContent == null) {
        break missingId;
      }

      missingId = "prayerDate";
      TextView prayerDate = rootView.findViewById(R.id.prayer_date);
      if (prayerDate == null) {
        break missingId;
      }

      missingId = "prayerImage";
      ImageView prayerImage = rootView.findViewById(R.id.prayer_image);
      if (prayerImage == null) {
        break missingId;
      }

      missingId = "prayerTitle";
      TextView prayerTitle = rootView.findViewById(R.id.prayer_title);
      if (prayerTitle == null) {
        break missingId;
      }

      missingId = "prayersDetails";
      RelativeLayout prayersDetails = rootView.findViewById(R.id.prayers_details);
      if (prayersDetails == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; any other root type makes
      // bind throw ClassCastException after all lookups succeeded.
      return new PrayersListRightBinding((RelativeLayout) rootView, imageContainer, prayerContent,
          prayerDate, prayerImage, prayerTitle, prayersDetails);
    }
    // Reached only through a break, since the labelled block otherwise returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
