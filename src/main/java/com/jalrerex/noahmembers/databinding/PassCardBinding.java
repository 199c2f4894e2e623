/*
 * Binds the pass_card layout, a RelativeLayout with eighteen child views, and exposes each as a
 * typed final field so callers reach them without repeated lookups. Both inflate overloads end in
 * bind. bind finds the children by resource ID in field order. It either passes all of them to the
 * private constructor or throws NullPointerException naming the first one that is absent. Two
 * children are kept as plain View with no cast, so any view type is accepted for them.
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

public final class PassCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind takes whatever view carries content_separator without a cast and
   * cannot fail with ClassCastException for it.
   */
  @NonNull
  public final View contentSeparator;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final RelativeLayout eventDateContainer;

  @NonNull
  public final TextView eventDateStr;

  @NonNull
  public final TextView eventDay;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final RelativeLayout eventInfo;

  @NonNull
  public final TextView eventMonth;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventSeatLabel;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageContainer;

  /**
   * A LinearLayout found separately from passCount and passPluralString. bind does not check that
   * those two sit inside it.
   */
  @NonNull
  public final LinearLayout noOfPasses;

  @NonNull
  public final TextView passCount;

  @NonNull
  public final TextView passPluralString;

  @NonNull
  public final View separator;

  /**
   * A RelativeLayout here, unlike the FrameLayout field of the same name in OtpHistoryCardBinding;
   * each class casts to the type its own layout uses.
   */
  @NonNull
  public final RelativeLayout threadPictureContainer;

  /**
   * Private; bind is the only caller and passes the nineteen views in declaration order.
   */
  private PassCardBinding(@NonNull RelativeLayout rootView, @NonNull View contentSeparator,
      @NonNull TextView eventDate, @NonNull RelativeLayout eventDateContainer,
      @NonNull TextView eventDateStr, @NonNull TextView eventDay,
      @NonNull TextView eventDescription, @NonNull RelativeLayout eventInfo,
      @NonNull TextView eventMonth, @NonNull TextView eventName,
      @NonNull TextView eventSeatLabel, @NonNull TextView expiry, @NonNull ImageView image,
      @NonNull RelativeLayout imageContainer, @NonNull LinearLayout noOfPasses,
      @NonNull TextView passCount, @NonNull TextView passPluralString, @NonNull View separator,
      @NonNull RelativeLayout threadPictureContainer) {
    this.rootView = rootView;
    this.contentSeparator = contentSeparator;
    this.eventDate = eventDate;
    this.eventDateContainer = eventDateContainer;
    this.eventDateStr = eventDateStr;
    this.eventDay = eventDay;
    this.eventDescription = eventDescription;
    this.eventInfo = eventInfo;
    this.eventMonth = eventMonth;
    this.eventName = eventName;
    this.eventSeatLabel = eventSeatLabel;
    this.expiry = expiry;
    this.image = image;
    this.imageContainer = imageContainer;
    this.noOfPasses = noOfPasses;
    this.passCount = passCount;
    this.passPluralString = passPluralString;
    this.separator = separator;
    this.threadPictureContainer = threadPictureContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params without adding the
    // view. addView below runs only for attachToParent true and throws NullPointerException if
    // parent is null then.
    View root = inflater.inflate(R.layout.pass_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassCardBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Eighteen lookups run in field order, and each sets missingId first so a null result can
    // break straight to the throw. With both expiry and separator absent, lookups stop at expiry
    // and the message ends in expiry.
    missingId: {
      missingId = "contentSeparator";
      // No cast here, so only a missing view can fail this step.
      View contentSeparator = rootView.findViewById(R.id.content_separator);
      if (contentSeparator == null) {
        break missingId;
      }

      missingId = "eventDate";
      // Casts like this one throw ClassCastException when the ID exists on a view of another type,
      // which bypasses the missing-view message.
      TextView eventDate = (TextView) rootView.findViewById(R.id.event_date);
      if (eventDate == null) {
        break missingId;
      }

      missingId = "eventDateContainer";
      RelativeLayout eventDateContainer = (RelativeLayout) rootView.findViewById(R.id.event_date_container);
      if (eventDateContainer == null) {
        break missingId;
      }

      missingId = "eventDateStr";
      TextView eventDateStr = (TextView) rootView.findViewById(R.id.event_date_str);
      if (eventDateStr == null) {
        break missingId;
      }

      missingId = "eventDay";
      TextView eventDay = (TextView) rootView.findViewById(R.id.event_day);
      if (eventDay == null) {
        break missingId;
      }

      missingId = "eventDescription";
      TextView eventDescription = (TextView) rootView.findViewById(R.id.event_description);
      if (eventDescription == null) {
        break missingId;
      }

      missingId = "eventInfo";
      RelativeLayout eventInfo = (RelativeLayout) rootView.findViewById(R.id.event_info);
      if (eventInfo == null) {
        break missingId;
      }

      missingId = "eventMonth";
      TextView eventMonth = (TextView) rootView.findViewById(R.id.event_month);
      if (eventMonth == null) {
        break missingId;
      }

      missingId = "eventName";
      TextView eventName = (TextView) rootView.findViewById(R.id.event_name);
      if (eventName == null) {
        break missingId;
      }

      missingId = "eventSeatLabel";
      TextView eventSeatLabel = (TextView) rootView.findViewById(R.id.event_seat_label);
      if (eventSeatLabel == null) {
        break missingId;
      }

      missingId = "expiry";
      TextView expiry = (TextView) rootView.findViewById(R.id.expiry);
      if (expiry == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = (ImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "imageContainer";
      RelativeLayout imageContainer = (RelativeLayout) rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        break missingId;
      }

      missingId = "noOfPasses";
      LinearLayout noOfPasses = (LinearLayout) rootView.findViewById(R.id.no_of_passes);
      if (noOfPasses == null) {
        break missingId;
      }

      missingId = "passCount";
      TextView passCount = (TextView) rootView.findViewById(R.id.pass_count);
      if (passCount == null) {
        break missingId;
      }

      missingId = "passPluralString";
      TextView passPluralString = (TextView) rootView.findViewById(R.id.pass_plural_string);
      if (passPluralString == null) {
        break missingId;
      }

      missingId = "separator";
      // Plain View like contentSeparator, found under its own ID.
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      missingId = "threadPictureContainer";
      // Uses the camel-case resource ID threadPictureContainer.
      RelativeLayout threadPictureContainer = (RelativeLayout) rootView.findViewById(R.id.threadPictureContainer);
      if (threadPictureContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eighteen children are found.
      return new PassCardBinding((RelativeLayout) rootView, contentSeparator, eventDate,
          eventDateContainer, eventDateStr, eventDay, eventDescription, eventInfo, eventMonth,
          eventName, eventSeatLabel, expiry, image, imageContainer, noOfPasses, passCount,
          passPluralString, separator, threadPictureContainer);
    }
    // Only a break reaches this line, so missingId always names the view that was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
