/*
 * Binds the live_video_card layout the same way. inflate builds the tree from
 * R.layout.live_video_card and optionally adds it to a parent. bind then finds eleven child views
 * by ID and passes them, with the root, to the private constructor. Every field is required, so a
 * missing view makes bind throw and a partial binding is never returned. The binding only stores
 * references; filling in text or images is left to the caller.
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

/**
 * Immutable after construction: all twelve references are final and are set only by the private
 * constructor, which bind calls after every lookup has succeeded.
 */
public final class LiveVideoCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout eventDetails;

  @NonNull
  public final ImageView onlyDonation;

  @NonNull
  public final ImageView onlyPartners;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final RelativeLayout typeContainer;

  @NonNull
  public final ImageView typeIndicator;

  @NonNull
  public final RelativeLayout videoThumbContainer;

  private LiveVideoCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookImage,
      @NonNull TextView description, @NonNull LinearLayout eventDetails,
      @NonNull ImageView onlyDonation, @NonNull ImageView onlyPartners, @NonNull TextView status,
      @NonNull TextView title, @NonNull TextView type, @NonNull RelativeLayout typeContainer,
      @NonNull ImageView typeIndicator, @NonNull RelativeLayout videoThumbContainer) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.description = description;
    this.eventDetails = eventDetails;
    this.onlyDonation = onlyDonation;
    this.onlyPartners = onlyPartners;
    this.status = status;
    this.title = title;
    this.type = type;
    this.typeContainer = typeContainer;
    this.typeIndicator = typeIndicator;
    this.videoThumbContainer = videoThumbContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that inflate returns the card's own root for bind, then adds it to parent
   * only when asked. parent must be non-null in that case, because addView is called on it
   * directly.
   */
  @NonNull
  public static LiveVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView in field-name order and stops at the first null. A found
   * view of the wrong class fails with ClassCastException at its typed local instead.
   */
  @NonNull
  public static LiveVideoCardBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "bookImage";
      ImageView bookImage = rootView.findViewById(R.id.book_image);
      if (bookImage == null) {
        break missingId;
      }

      missingId = "description";
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "eventDetails";
      LinearLayout eventDetails = rootView.findViewById(R.id.event_details);
      if (eventDetails == null) {
        break missingId;
      }

      missingId = "onlyDonation";
      ImageView onlyDonation = rootView.findViewById(R.id.only_donation);
      if (onlyDonation == null) {
        break missingId;
      }

      missingId = "onlyPartners";
      ImageView onlyPartners = rootView.findViewById(R.id.only_partners);
      if (onlyPartners == null) {
        break missingId;
      }

      missingId = "status";
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "type";
      TextView type = rootView.findViewById(R.id.type);
      if (type == null) {
        break missingId;
      }

      missingId = "typeContainer";
      RelativeLayout typeContainer = rootView.findViewById(R.id.type_container);
      if (typeContainer == null) {
        break missingId;
      }

      missingId = "typeIndicator";
      ImageView typeIndicator = rootView.findViewById(R.id.type_indicator);
      if (typeIndicator == null) {
        break missingId;
      }

      missingId = "videoThumbContainer";
      RelativeLayout videoThumbContainer = rootView.findViewById(R.id.video_thumb_container);
      if (videoThumbContainer == null) {
        break missingId;
      }

      // The cast requires the card root to be a RelativeLayout. A view from another layout whose
      // IDs all match would still fail here with ClassCastException.
      return new LiveVideoCardBinding((RelativeLayout) rootView, bookImage, description,
          eventDetails, onlyDonation, onlyPartners, status, title, type, typeContainer,
          typeIndicator, videoThumbContainer);
    }
    // For example, a card without only_partners passes the onlyDonation check, then throws Missing
    // required view with ID: onlyPartners. The message names the field rather than the resource
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
