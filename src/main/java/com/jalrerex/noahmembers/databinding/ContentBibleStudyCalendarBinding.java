/*
 * Binds the content_bible_study_calendar layout to typed fields: a LinearLayout root with an
 * image, a progress TextView and two RecyclerViews. Either inflate overload ends in bind. bind
 * checks each required child and builds the instance only when all four are present, throwing
 * otherwise.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentBibleStudyCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bibleStudyPlanImage;

  @NonNull
  public final TextView currentProgress;

  /**
   * This is one of two RecyclerViews in the layout. days_list and sub_steps are distinct IDs, so
   * daysList and subSteps always hold different views.
   */
  @NonNull
  public final RecyclerView daysList;

  @NonNull
  public final RecyclerView subSteps;

  private ContentBibleStudyCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bibleStudyPlanImage, @NonNull TextView currentProgress,
      @NonNull RecyclerView daysList, @NonNull RecyclerView subSteps) {
    this.rootView = rootView;
    this.bibleStudyPlanImage = bibleStudyPlanImage;
    this.currentProgress = currentProgress;
    this.daysList = daysList;
    this.subSteps = subSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBibleStudyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBibleStudyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach; attaching happens afterwards through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_bible_study_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBibleStudyCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    // The first missing child in this order is the one named. With no days_list, the exception
    // reads "Missing required view with ID: daysList".
    missingId: {
      id = R.id.bible_study_plan_image;
      ImageView bibleStudyPlanImage = rootView.findViewById(id);
      if (bibleStudyPlanImage == null) {
        missingId = "bibleStudyPlanImage";
        break missingId;
      }

      id = R.id.current_progress;
      TextView currentProgress = rootView.findViewById(id);
      if (currentProgress == null) {
        missingId = "currentProgress";
        break missingId;
      }

      id = R.id.days_list;
      RecyclerView daysList = rootView.findViewById(id);
      if (daysList == null) {
        missingId = "daysList";
        break missingId;
      }

      id = R.id.sub_steps;
      RecyclerView subSteps = rootView.findViewById(id);
      if (subSteps == null) {
        missingId = "subSteps";
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new ContentBibleStudyCalendarBinding((LinearLayout) rootView, bibleStudyPlanImage,
          currentProgress, daysList, subSteps);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
