/*
 * Binds the seventeen child views of the event_card layout to public final fields of one object
 * that is rooted at a RelativeLayout. Inflation always goes through bind, which looks the children
 * up one by one in alphabetical order of field name. It stops at the first ID that is not found
 * and throws, so a partly bound instance never exists. The constructor is private, which means
 * every instance has passed that check.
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

public final class EventCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventCount;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final RelativeLayout eventDateContainer;

  @NonNull
  public final TextView eventDay;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final RelativeLayout eventDetails;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventMonth;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView readImage;

  @NonNull
  public final LinearLayout readLayout;

  /**
   * Declared as a plain View, so a view of any class under R.id.separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView syncStatus;

  @NonNull
  public final RelativeLayout threadPictureContainer;

  /**
   * This field is a TextView despite its name; callers use it through TextView methods.
   */
  @NonNull
  public final TextView view;

  /**
   * The arguments are positional and several share the type TextView or RelativeLayout. Two
   * swapped arguments in the call from bind would still compile and would silently bind the wrong
   * views to the fields.
   */
  private EventCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView eventCount,
      @NonNull TextView eventDate, @NonNull RelativeLayout eventDateContainer,
      @NonNull TextView eventDay, @NonNull TextView eventDescription,
      @NonNull RelativeLayout eventDetails, @NonNull TextView eventLocation,
      @NonNull TextView eventMonth, @NonNull TextView eventName, @NonNull ImageView image,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView readImage,
      @NonNull LinearLayout readLayout, @NonNull View separator, @NonNull ImageView syncStatus,
      @NonNull RelativeLayout threadPictureContainer, @NonNull TextView view) {
    this.rootView = rootView;
    this.eventCount = eventCount;
    this.eventDate = eventDate;
    this.eventDateContainer = eventDateContainer;
    this.eventDay = eventDay;
    this.eventDescription = eventDescription;
    this.eventDetails = eventDetails;
    this.eventLocation = eventLocation;
    this.eventMonth = eventMonth;
    this.eventName = eventName;
    this.image = image;
    this.imageContainer = imageContainer;
    this.readImage = readImage;
    this.readLayout = readLayout;
    this.separator = separator;
    this.syncStatus = syncStatus;
    this.threadPictureContainer = threadPictureContainer;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root narrowed to RelativeLayout; this is the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static EventCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving placement of the card to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params here, and adding the view to it happens in
    // the step after this one.
    View root = inflater.inflate(R.layout.event_card, parent, false);
    // A true flag with a null parent fails in addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCardBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so the first missing one can be reported.
    String missingId;
    // Because the lookups run alphabetically, a card missing both event_date and sync_status
    // reports only "eventDate". Once that view is restored, the next bind reports "syncStatus".
    missingId: {
      missingId = "eventCount";
      TextView eventCount = rootView.findViewById(R.id.event_count);
      if (eventCount == null) {
        break missingId;
      }

      missingId = "eventDate";
      TextView eventDate = rootView.findViewById(R.id.event_date);
      if (eventDate == null) {
        break missingId;
      }

      missingId = "eventDateContainer";
      RelativeLayout eventDateContainer = rootView.findViewById(R.id.event_date_container);
      if (eventDateContainer == null) {
        break missingId;
      }

      missingId = "eventDay";
      TextView eventDay = rootView.findViewById(R.id.event_day);
      if (eventDay == null) {
        break missingId;
      }

      missingId = "eventDescription";
      TextView eventDescription = rootView.findViewById(R.id.event_description);
      if (eventDescription == null) {
        break missingId;
      }

      missingId = "eventDetails";
      RelativeLayout eventDetails = rootView.findViewById(R.id.event_details);
      if (eventDetails == null) {
        break missingId;
      }

      missingId = "eventLocation";
      TextView eventLocation = rootView.findViewById(R.id.event_location);
      if (eventLocation == null) {
        break missingId;
      }

      missingId = "eventMonth";
      TextView eventMonth = rootView.findViewById(R.id.event_month);
      if (eventMonth == null) {
        break missingId;
      }

      missingId = "eventName";
      TextView eventName = rootView.findViewById(R.id.event_name);
      if (eventName == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "imageContainer";
      RelativeLayout imageContainer = rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        break missingId;
      }

      missingId = "readImage";
      // The resource names differ in style: some IDs, such as readImage and
      // threadPictureContainer, are camel-case, while most are snake_case. The reported name is
      // always the field name.
      ImageView readImage = rootView.findViewById(R.id.readImage);
      if (readImage == null) {
        break missingId;
      }

      missingId = "readLayout";
      LinearLayout readLayout = rootView.findViewById(R.id.read_layout);
      if (readLayout == null) {
        break missingId;
      }

      missingId = "separator";
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      missingId = "syncStatus";
      ImageView syncStatus = rootView.findViewById(R.id.sync_status);
      if (syncStatus == null) {
        break missingId;
      }

      missingId = "threadPictureContainer";
      RelativeLayout threadPictureContainer = rootView.findViewById(R.id.threadPictureContainer);
      if (threadPictureContainer == null) {
        break missingId;
      }

      missingId = "view";
      TextView view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast fails after all seventeen lookups
      // have succeeded.
      return new EventCardBinding((RelativeLayout) rootView, eventCount, eventDate,
          eventDateContainer, eventDay, eventDescription, eventDetails, eventLocation, eventMonth,
          eventName, image, imageContainer, readImage, readLayout, separator, syncStatus,
          threadPictureContainer, view);
    }
    // Reached only through a break, with missingId holding the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
