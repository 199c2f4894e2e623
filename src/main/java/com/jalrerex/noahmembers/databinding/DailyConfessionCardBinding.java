/*
 * Binds the daily_confession_card layout, a RelativeLayout root with eleven required children.
 * These are TextViews for the counter, title, writer and the published day and month, several
 * ImageViews, and two nested RelativeLayouts. Either inflate overload builds the tree and passes
 * its root to bind, which checks the children in alphabetical field order and throws a
 * NullPointerException naming the first absent one. A returned binding thus has all eleven fields
 * and its root set, and they never change.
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

public final class DailyConfessionCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView counter;

  /**
   * imageContainer and threadPictureContainer are both RelativeLayouts, found by the different IDs
   * image_container and threadPictureContainer.
   */
  @NonNull
  public final RelativeLayout imageContainer;

  /**
   * Field names do not always match the spelling of their IDs: this one uses the ID isFav as
   * written, while onlyPartners maps to only_partners.
   */
  @NonNull
  public final ImageView isFav;

  @NonNull
  public final ImageView onlyPartners;

  @NonNull
  public final ImageView prayerImage;

  @NonNull
  public final TextView publishedDay;

  @NonNull
  public final TextView publishedMonth;

  @NonNull
  public final ImageView readImage;

  @NonNull
  public final RelativeLayout threadPictureContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView writer;

  private DailyConfessionCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView counter,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView isFav,
      @NonNull ImageView onlyPartners, @NonNull ImageView prayerImage,
      @NonNull TextView publishedDay, @NonNull TextView publishedMonth,
      @NonNull ImageView readImage, @NonNull RelativeLayout threadPictureContainer,
      @NonNull TextView title, @NonNull TextView writer) {
    this.rootView = rootView;
    this.counter = counter;
    this.imageContainer = imageContainer;
    this.isFav = isFav;
    this.onlyPartners = onlyPartners;
    this.prayerImage = prayerImage;
    this.publishedDay = publishedDay;
    this.publishedMonth = publishedMonth;
    this.readImage = readImage;
    this.threadPictureContainer = threadPictureContainer;
    this.title = title;
    this.writer = writer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyConfessionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyConfessionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The explicit addView that follows requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.daily_confession_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyConfessionCardBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "counter";
      // This is the first lookup. If counter is absent, binding stops here and none of the other
      // ten IDs are searched.
      TextView counter = rootView.findViewById(R.id.counter);
      if (counter == null) {
        break missingId;
      }

      missingId = "imageContainer";
      RelativeLayout imageContainer = rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        break missingId;
      }

      missingId = "isFav";
      ImageView isFav = rootView.findViewById(R.id.isFav);
      if (isFav == null) {
        break missingId;
      }

      missingId = "onlyPartners";
      ImageView onlyPartners = rootView.findViewById(R.id.only_partners);
      if (onlyPartners == null) {
        break missingId;
      }

      missingId = "prayerImage";
      ImageView prayerImage = rootView.findViewById(R.id.prayer_image);
      if (prayerImage == null) {
        break missingId;
      }

      missingId = "publishedDay";
      TextView publishedDay = rootView.findViewById(R.id.published_day);
      if (publishedDay == null) {
        break missingId;
      }

      missingId = "publishedMonth";
      TextView publishedMonth = rootView.findViewById(R.id.published_month);
      if (publishedMonth == null) {
        break missingId;
      }

      missingId = "readImage";
      ImageView readImage = rootView.findViewById(R.id.readImage);
      if (readImage == null) {
        break missingId;
      }

      missingId = "threadPictureContainer";
      RelativeLayout threadPictureContainer = rootView.findViewById(R.id.threadPictureContainer);
      if (threadPictureContainer == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "writer";
      TextView writer = rootView.findViewById(R.id.writer);
      if (writer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Casting the root requires bind to get a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new DailyConfessionCardBinding((RelativeLayout) rootView, counter, imageContainer,
          isFav, onlyPartners, prayerImage, publishedDay, publishedMonth, readImage,
          threadPictureContainer, title, writer);
    }
    // The message uses the field name. For example, a missing published_month yields "Missing
    // required view with ID: publishedMonth".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
