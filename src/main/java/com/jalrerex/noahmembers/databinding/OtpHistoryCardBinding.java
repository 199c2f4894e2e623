/*
 * Binds one otp_history_card layout, rooted at a RelativeLayout, and exposes twelve of its child
 * text, image and container views as typed final fields. inflate creates the tree and delegates to
 * bind. bind looks up each child by resource ID in a fixed order. It then either builds the
 * binding through the private constructor or throws NullPointerException naming the first absent
 * field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class OtpHistoryCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID under the root. The root is cast to RelativeLayout and this view to CardView, so
   * they must be different views.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView dateTimePicture;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberNumber;

  @NonNull
  public final TextView otpValue;

  @NonNull
  public final ImageView picture;

  /**
   * Declared as FrameLayout here, and bind casts the view with ID threadPictureContainer to that
   * type. A different container type in the layout fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout threadPictureContainer;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private OtpHistoryCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView dateTimePicture, @NonNull TextView eventDate,
      @NonNull ImageView eventImage, @NonNull LinearLayout eventLayout,
      @NonNull TextView eventName, @NonNull RelativeLayout infoLayout,
      @NonNull TextView memberName, @NonNull TextView memberNumber, @NonNull TextView otpValue,
      @NonNull ImageView picture, @NonNull FrameLayout threadPictureContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateTimePicture = dateTimePicture;
    this.eventDate = eventDate;
    this.eventImage = eventImage;
    this.eventLayout = eventLayout;
    this.eventName = eventName;
    this.infoLayout = infoLayout;
    this.memberName = memberName;
    this.memberNumber = memberNumber;
    this.otpValue = otpValue;
    this.picture = picture;
    this.threadPictureContainer = threadPictureContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. The view is added below only for
    // attachToParent true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.otp_history_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpHistoryCardBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Twelve lookups run in field order. With both eventName and picture absent, the break happens
    // at eventName and the message ends in eventName, because the later lookups never run.
    missingId: {
      missingId = "cardView";
      // The cast raises ClassCastException if this ID sits on a view of another type, which
      // bypasses the missing-view message.
      CardView cardView = (CardView) rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingId = "dateTimePicture";
      ImageView dateTimePicture = (ImageView) rootView.findViewById(R.id.date_time_picture);
      if (dateTimePicture == null) {
        break missingId;
      }

      missingId = "eventDate";
      TextView eventDate = (TextView) rootView.findViewById(R.id.event_date);
      if (eventDate == null) {
        break missingId;
      }

      missingId = "eventImage";
      ImageView eventImage = (ImageView) rootView.findViewById(R.id.event_image);
      if (eventImage == null) {
        break missingId;
      }

      missingId = "eventLayout";
      LinearLayout eventLayout = (LinearLayout) rootView.findViewById(R.id.event_layout);
      if (eventLayout == null) {
        break missingId;
      }

      missingId = "eventName";
      TextView eventName = (TextView) rootView.findViewById(R.id.event_name);
      if (eventName == null) {
        break missingId;
      }

      missingId = "infoLayout";
      RelativeLayout infoLayout = (RelativeLayout) rootView.findViewById(R.id.info_layout);
      if (infoLayout == null) {
        break missingId;
      }

      missingId = "memberName";
      TextView memberName = (TextView) rootView.findViewById(R.id.member_name);
      if (memberName == null) {
        break missingId;
      }

      missingId = "memberNumber";
      TextView memberNumber = (TextView) rootView.findViewById(R.id.member_number);
      if (memberNumber == null) {
        break missingId;
      }

      missingId = "otpValue";
      TextView otpValue = (TextView) rootView.findViewById(R.id.otp_value);
      if (otpValue == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = (ImageView) rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "threadPictureContainer";
      // This resource ID is camel-case, unlike the snake_case IDs above, and matches the field
      // name.
      FrameLayout threadPictureContainer = (FrameLayout) rootView.findViewById(R.id.threadPictureContainer);
      if (threadPictureContainer == null) {
        break missingId;
      }

      // The root is cast last, after every child is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new OtpHistoryCardBinding((RelativeLayout) rootView, cardView, dateTimePicture,
          eventDate, eventImage, eventLayout, eventName, infoLayout, memberName, memberNumber,
          otpValue, picture, threadPictureContainer);
    }
    // Reached only by a break, with missingId naming the view that was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
