/*
 * Gives typed access to the thirteen child views of a bible_card layout under a RelativeLayout
 * root: icons, text fields, containers, a plan image and a separator. The inflate overloads build
 * the tree from the layout and pass it to bind. bind looks up each child in declaration order,
 * casts it to its field type and, once all are found, passes them to the private constructor in
 * that same order. A missing child ends bind at the first gap with a NullPointerException naming
 * that field. A child of the wrong type fails with ClassCastException instead, so the returned
 * binding never holds null or mistyped fields.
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
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class BibleCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bibleStudyDonationIcon;

  @NonNull
  public final ImageView bibleStudyPartnerIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout eventDateContainer;

  @NonNull
  public final TextView eventMonth;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout onlyPartnersContainer;

  @NonNull
  public final ImageView planImage;

  /**
   * Kept as a plain View, so any widget type with this ID satisfies the binding.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView stepsCount;

  @NonNull
  public final RelativeLayout threadPictureContainer;

  /**
   * A TextView despite the field name; bind casts R.id.view to TextView.
   */
  @NonNull
  public final TextView view;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private BibleCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bibleStudyDonationIcon, @NonNull ImageView bibleStudyPartnerIcon,
      @NonNull TextView description, @NonNull RelativeLayout eventDateContainer,
      @NonNull TextView eventMonth, @NonNull FrameLayout imageContainer, @NonNull TextView name,
      @NonNull LinearLayout onlyPartnersContainer, @NonNull ImageView planImage,
      @NonNull View separator, @NonNull TextView stepsCount,
      @NonNull RelativeLayout threadPictureContainer, @NonNull TextView view) {
    this.rootView = rootView;
    this.bibleStudyDonationIcon = bibleStudyDonationIcon;
    this.bibleStudyPartnerIcon = bibleStudyPartnerIcon;
    this.description = description;
    this.eventDateContainer = eventDateContainer;
    this.eventMonth = eventMonth;
    this.imageContainer = imageContainer;
    this.name = name;
    this.onlyPartnersContainer = onlyPartnersContainer;
    this.planImage = planImage;
    this.separator = separator;
    this.stepsCount = stepsCount;
    this.threadPictureContainer = threadPictureContainer;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the card's root has no
    // container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root size itself against that
    // parent without being attached. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.bible_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleCardBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // The labeled block makes each null check jump straight to the throw below, skipping the
    // remaining lookups and the return.
    missingId: {
      missingId = "bibleStudyDonationIcon";
      ImageView bibleStudyDonationIcon = (ImageView) rootView.findViewById(R.id.bible_study_donation_icon);
      if (bibleStudyDonationIcon == null) {
        break missingId;
      }

      missingId = "bibleStudyPartnerIcon";
      ImageView bibleStudyPartnerIcon = (ImageView) rootView.findViewById(R.id.bible_study_partner_icon);
      if (bibleStudyPartnerIcon == null) {
        break missingId;
      }

      missingId = "description";
      TextView description = (TextView) rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "eventDateContainer";
      RelativeLayout eventDateContainer = (RelativeLayout) rootView.findViewById(R.id.event_date_container);
      if (eventDateContainer == null) {
        break missingId;
      }

      missingId = "eventMonth";
      TextView eventMonth = (TextView) rootView.findViewById(R.id.event_month);
      if (eventMonth == null) {
        break missingId;
      }

      missingId = "imageContainer";
      FrameLayout imageContainer = (FrameLayout) rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "onlyPartnersContainer";
      LinearLayout onlyPartnersContainer = (LinearLayout) rootView.findViewById(R.id.only_partners_container);
      if (onlyPartnersContainer == null) {
        break missingId;
      }

      missingId = "planImage";
      ImageView planImage = (ImageView) rootView.findViewById(R.id.plan_image);
      if (planImage == null) {
        break missingId;
      }

      missingId = "separator";
      // No cast here, unlike the other lookups, so this step can fail only by being absent.
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      missingId = "stepsCount";
      TextView stepsCount = (TextView) rootView.findViewById(R.id.steps_count);
      if (stepsCount == null) {
        break missingId;
      }

      missingId = "threadPictureContainer";
      // This resource ID is camelCase, unlike most others, so the reported name matches the
      // resource name only in this case.
      RelativeLayout threadPictureContainer = (RelativeLayout) rootView.findViewById(R.id.threadPictureContainer);
      if (threadPictureContainer == null) {
        break missingId;
      }

      missingId = "view";
      TextView view = (TextView) rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two fields of the same
      // type, such as the two icons, would compile but bind the wrong views.
      return new BibleCardBinding((RelativeLayout) rootView, bibleStudyDonationIcon,
          bibleStudyPartnerIcon, description, eventDateContainer, eventMonth, imageContainer, name,
          onlyPartnersContainer, planImage, separator, stepsCount, threadPictureContainer, view);
    }
    // With thirteen checks ahead of it, the message names only the first absent view. For example,
    // a card missing both description and view reports "description".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
