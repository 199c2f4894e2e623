/*
 * Binds the prayers_list_left layout, the largest binding here, with eleven child views: four text
 * views for title, content, date and count, four ImageViews, two RelativeLayouts and a
 * LinearLayout. inflate builds the view tree from the resource, and bind resolves each child by id
 * in declaration order. The binding is created only when all eleven exist. The first absent view
 * stops binding with a NullPointerException that names its field, and callers then work with the
 * views through the public fields and getRoot.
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

public final class PrayersListLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView isFav;

  @NonNull
  public final ImageView onlyPartners;

  @NonNull
  public final TextView prayerContent;

  @NonNull
  public final TextView prayerCount;

  @NonNull
  public final TextView prayerDate;

  @NonNull
  public final ImageView prayerImage;

  @NonNull
  public final TextView prayerTitle;

  /**
   * Uses the same id, prayers_details, as the other item layouts, but each binding searches only
   * its own root, so there is no clash.
   */
  @NonNull
  public final RelativeLayout prayersDetails;

  @NonNull
  public final ImageView readImage;

  @NonNull
  public final LinearLayout readLayout;

  /**
   * Private; bind is the only caller, and it passes views already checked for null in the same
   * order as the fields.
   */
  private PrayersListLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView isFav,
      @NonNull ImageView onlyPartners, @NonNull TextView prayerContent,
      @NonNull TextView prayerCount, @NonNull TextView prayerDate, @NonNull ImageView prayerImage,
      @NonNull TextView prayerTitle, @NonNull RelativeLayout prayersDetails,
      @NonNull ImageView readImage, @NonNull LinearLayout readLayout) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.isFav = isFav;
    this.onlyPartners = onlyPartners;
    this.prayerContent = prayerContent;
    this.prayerCount = prayerCount;
    this.prayerDate = prayerDate;
    this.prayerImage = prayerImage;
    this.prayerTitle = prayerTitle;
    this.prayersDetails = prayersDetails;
    this.readImage = readImage;
    this.readLayout = readLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayersListLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayersListLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.prayers_list_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayersListLeftBinding bind(@NonNull View rootView) {
    // Each lookup records the field name to report if that view is missing.
    int id;
    String missingName;
    // Eleven lookups follow; each null result breaks out here with missingName already naming that
    // view, so the later lookups are skipped.
    missingId: {
      id = R.id.image_container;
      missingName = "imageContainer";
      RelativeLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.isFav;
      missingName = "isFav";
      ImageView isFav = rootView.findViewById(id);
      if (isFav == null) {
        break missingId;
      }

      id = R.id.only_partners;
      missingName = "onlyPartners";
      ImageView onlyPartners = rootView.findViewById(id);
      if (onlyPartners == null) {
        break missingId;
      }

      id = R.id.prayer_content;
      missingName = "prayerContent";
      TextView prayerContent = rootView.findViewById(id);
      if (prayerContent == null) {
        break missingId;
      }

      id = R.id.prayer_count;
      missingName = "prayerCount";
      TextView prayerCount = rootView.findViewById(id);
      if (prayerCount == null) {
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

      // readImage and read_layout are checked last, so a layout missing either of them still
      // passes the first nine lookups before failing.
      id = R.id.readImage;
      missingName = "readImage";
      ImageView readImage = rootView.findViewById(id);
      if (readImage == null) {
        break missingId;
      }

      id = R.id.read_layout;
      missingName = "readLayout";
      LinearLayout readLayout = rootView.findViewById(id);
      if (readLayout == null) {
        break missingId;
      }

      // Every argument is non-null here; the cast needs the root to be a RelativeLayout, or it
      // throws ClassCastException.
      return new PrayersListLeftBinding((RelativeLayout) rootView, imageContainer, isFav,
          onlyPartners, prayerContent, prayerCount, prayerDate, prayerImage, prayerTitle,
          prayersDetails, readImage, readLayout);
    }
    // For example, a root that contains every view except read_layout throws after ten successful
    // lookups, with a message ending in readLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
