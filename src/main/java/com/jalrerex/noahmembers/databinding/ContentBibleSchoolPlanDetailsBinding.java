/*
 * Provides typed references to the eight child views of the content_bible_school_plan_details
 * layout, whose root is a LinearLayout. inflate creates the tree, optionally adds it to a parent,
 * and passes the root to bind. bind searches for each ID in a fixed sequence and raises a
 * NullPointerException naming the first field it cannot find. Otherwise bind returns a binding
 * whose public final fields are all non-null. The root itself is available only through getRoot.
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

public final class ContentBibleSchoolPlanDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bibleStudyPlanImage;

  @NonNull
  public final TextView memberCountInfo;

  @NonNull
  public final RelativeLayout memberCountInfoContainer;

  @NonNull
  public final TextView planDescription;

  @NonNull
  public final TextView planName;

  /**
   * planStartButton is a RelativeLayout, not a Button widget, so click handling is set on a layout
   * container.
   */
  @NonNull
  public final RelativeLayout planStartButton;

  @NonNull
  public final TextView planStartLabel;

  @NonNull
  public final TextView stepsCount;

  /**
   * The constructor is private and takes the views in the same order bind finds them; it performs
   * no checks of its own.
   */
  private ContentBibleSchoolPlanDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bibleStudyPlanImage, @NonNull TextView memberCountInfo,
      @NonNull RelativeLayout memberCountInfoContainer, @NonNull TextView planDescription,
      @NonNull TextView planName, @NonNull RelativeLayout planStartButton,
      @NonNull TextView planStartLabel, @NonNull TextView stepsCount) {
    this.rootView = rootView;
    this.bibleStudyPlanImage = bibleStudyPlanImage;
    this.memberCountInfo = memberCountInfo;
    this.memberCountInfoContainer = memberCountInfoContainer;
    this.planDescription = planDescription;
    this.planName = planName;
    this.planStartButton = planStartButton;
    this.planStartLabel = planStartLabel;
    this.stepsCount = stepsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBibleSchoolPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attach, so the root's layout_ attributes are
    // not applied to LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBibleSchoolPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; parent, when given, only
    // determines that root's LayoutParams.
    View root = inflater.inflate(R.layout.content_bible_school_plan_details, parent, false);
    // Attaching relies on parent being non-null, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBibleSchoolPlanDetailsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup first stores the field name in missingId, so a break reports the exact view that
    // failed. If, say, planName is missing, lookups stop there and planStartButton and later views
    // are never searched.
    missingId: {
      id = R.id.bible_study_plan_image;
      missingId = "bibleStudyPlanImage";
      ImageView bibleStudyPlanImage = rootView.findViewById(id);
      if (bibleStudyPlanImage == null) {
        break missingId;
      }

      id = R.id.member_count_info;
      missingId = "memberCountInfo";
      TextView memberCountInfo = rootView.findViewById(id);
      if (memberCountInfo == null) {
        break missingId;
      }

      id = R.id.member_count_info_container;
      missingId = "memberCountInfoContainer";
      RelativeLayout memberCountInfoContainer = rootView.findViewById(id);
      if (memberCountInfoContainer == null) {
        break missingId;
      }

      id = R.id.plan_description;
      missingId = "planDescription";
      TextView planDescription = rootView.findViewById(id);
      if (planDescription == null) {
        break missingId;
      }

      id = R.id.plan_name;
      missingId = "planName";
      TextView planName = rootView.findViewById(id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_start_button;
      missingId = "planStartButton";
      // The assignment casts to RelativeLayout, so a Button placed under plan_start_button would
      // throw ClassCastException here instead of a NullPointerException.
      RelativeLayout planStartButton = rootView.findViewById(id);
      if (planStartButton == null) {
        break missingId;
      }

      id = R.id.plan_start_label;
      missingId = "planStartLabel";
      TextView planStartLabel = rootView.findViewById(id);
      if (planStartLabel == null) {
        break missingId;
      }

      id = R.id.steps_count;
      missingId = "stepsCount";
      TextView stepsCount = rootView.findViewById(id);
      if (stepsCount == null) {
        break missingId;
      }

      // All eight lookups succeeded to reach this line; the root must be a LinearLayout for the
      // cast to succeed.
      return new ContentBibleSchoolPlanDetailsBinding((LinearLayout) rootView, bibleStudyPlanImage,
          memberCountInfo, memberCountInfoContainer, planDescription, planName, planStartButton,
          planStartLabel, stepsCount);
    }
    // The message combines the fixed prefix with the field name, giving for example Missing
    // required view with ID: stepsCount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
