/*
 * Holds the thirteen looked-up child views of the bible_school_card layout together with its
 * RelativeLayout root. inflate builds the tree from that layout and passes it to bind. bind
 * resolves each view by ID in declaration order and returns a fully populated holder, or throws at
 * the first ID that is absent. The lookups are done once here, so callers read the public fields
 * directly.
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

public final class BibleSchoolCardBinding implements ViewBinding {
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
   * Typed as plain View, so any widget under R.id.separator satisfies the lookup; bind checks only
   * that it is present.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView stepsCount;

  @NonNull
  public final RelativeLayout threadPictureContainer;

  /**
   * Named view but typed TextView, so a non-text widget under R.id.view throws ClassCastException
   * in bind.
   */
  @NonNull
  public final TextView view;

  /**
   * bind is the only caller and passes arguments in field declaration order, so reordering
   * parameters means changing that single constructor call to match.
   */
  private BibleSchoolCardBinding(@NonNull RelativeLayout rootView,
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
  public static BibleSchoolCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleSchoolCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a non-null parent can supply layout params; attaching happens
    // only on request in the next step.
    View root = inflater.inflate(R.layout.bible_school_card, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleSchoolCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingName;
    // Lookups stop at the first gap: with both R.id.plan_image and R.id.steps_count absent, the
    // message names only planImage, because the steps_count lookup is never reached.
    missingId: {
      id = R.id.bible_study_donation_icon;
      missingName = "bibleStudyDonationIcon";
      ImageView bibleStudyDonationIcon = rootView.findViewById(id);
      if (bibleStudyDonationIcon == null) {
        break missingId;
      }

      id = R.id.bible_study_partner_icon;
      missingName = "bibleStudyPartnerIcon";
      ImageView bibleStudyPartnerIcon = rootView.findViewById(id);
      if (bibleStudyPartnerIcon == null) {
        break missingId;
      }

      id = R.id.description;
      missingName = "description";
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.event_date_container;
      missingName = "eventDateContainer";
      RelativeLayout eventDateContainer = rootView.findViewById(id);
      if (eventDateContainer == null) {
        break missingId;
      }

      id = R.id.event_month;
      missingName = "eventMonth";
      TextView eventMonth = rootView.findViewById(id);
      if (eventMonth == null) {
        break missingId;
      }

      id = R.id.image_container;
      missingName = "imageContainer";
      // BookCardBinding binds the same R.id.image_container as a RelativeLayout; here the view
      // must be a FrameLayout or this assignment throws ClassCastException.
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.name;
      missingName = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.only_partners_container;
      missingName = "onlyPartnersContainer";
      LinearLayout onlyPartnersContainer = rootView.findViewById(id);
      if (onlyPartnersContainer == null) {
        break missingId;
      }

      id = R.id.plan_image;
      missingName = "planImage";
      ImageView planImage = rootView.findViewById(id);
      if (planImage == null) {
        break missingId;
      }

      id = R.id.separator;
      missingName = "separator";
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.steps_count;
      missingName = "stepsCount";
      TextView stepsCount = rootView.findViewById(id);
      if (stepsCount == null) {
        break missingId;
      }

      // Unlike the snake_case IDs above, this ID is already camelCase, so the resource name and
      // missingName read the same.
      id = R.id.threadPictureContainer;
      missingName = "threadPictureContainer";
      RelativeLayout threadPictureContainer = rootView.findViewById(id);
      if (threadPictureContainer == null) {
        break missingId;
      }

      id = R.id.view;
      missingName = "view";
      TextView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new BibleSchoolCardBinding((RelativeLayout) rootView, bibleStudyDonationIcon,
          bibleStudyPartnerIcon, description, eventDateContainer, eventMonth, imageContainer, name,
          onlyPartnersContainer, planImage, separator, stepsCount, threadPictureContainer, view);
    }
    // missingName carries the field name of the first absent view, e.g. onlyPartnersContainer for
    // R.id.only_partners_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
