/*
 * Binds the prayers_list_center layout, exposing text views for title, content and date, an
 * ImageView and a RelativeLayout container. inflate creates the view tree, and bind looks up the
 * five children by id, building the binding only when all are present. Callers fill in the views
 * through the public fields and place getRoot in their container.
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

public final class PrayersListCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView prayerContent;

  @NonNull
  public final TextView prayerDate;

  /**
   * This is an ImageView rather than a TextView, so if the view with prayer_image has an unrelated
   * type, bind fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageView prayerImage;

  @NonNull
  public final TextView prayerTitle;

  @NonNull
  public final RelativeLayout prayersDetails;

  private PrayersListCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView prayerContent, @NonNull TextView prayerDate,
      @NonNull ImageView prayerImage, @NonNull TextView prayerTitle,
      @NonNull RelativeLayout prayersDetails) {
    this.rootView = rootView;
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
  public static PrayersListCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached, ready for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayersListCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prayers_list_center, parent, false);
    // parent must be non-null on this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayersListCenterBinding bind(@NonNull View rootView) {
    // Each lookup records the field name to report if that view is missing.
    int id;
    String missingName;
    // A null lookup breaks out to the throw, so the constructor never receives a null view.
    missingId: {
      id = R.id.prayer_content;
      missingName = "prayerContent";
      TextView prayerContent = rootView.findViewById(id);
      if (prayerContent == null) {
        break missingId;
      }

      id = R.id.prayer_date;
      missingName = "prayerDate";
      TextView prayerDate = rootView.findViewById(id);
      if (prayerDate == null) {
        break missingId;
      }

      id = R.id.prayer_image;
      missingName = "prayerImage";
      ImageView prayerImage = rootView.findViewById(id);
      if (prayerImage == null) {
        break missingId;
      }

      id = R.id.prayer_title;
      missingName = "prayerTitle";
      TextView prayerTitle = rootView.findViewById(id);
      if (prayerTitle == null) {
        break missingId;
      }

      id = R.id.prayers_details;
      missingName = "prayersDetails";
      RelativeLayout prayersDetails = rootView.findViewById(id);
      if (prayersDetails == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new PrayersListCenterBinding((RelativeLayout) rootView, prayerContent, prayerDate,
          prayerImage, prayerTitle, prayersDetails);
    }
    // If prayer_content, prayer_date and prayer_image resolve but prayer_title does not, the
    // message ends with prayerTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
