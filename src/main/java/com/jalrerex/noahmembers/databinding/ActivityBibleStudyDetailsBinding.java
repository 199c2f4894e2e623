/*
 * Wraps the activity_bible_study_details layout, exposing a back image, a title text, the toolbar
 * and an options image under a CoordinatorLayout root. inflate builds and optionally attaches the
 * tree, then passes the root to bind. bind resolves four IDs in a fixed order and builds the
 * binding only if every one is present; otherwise it throws, naming the first view it could not
 * find.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityBibleStudyDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the go_back ID. All four view fields are final and set once by the private
   * constructor, which only bind calls.
   */
  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from the vert_option ID, and checked last in bind.
   */
  @NonNull
  public final ImageView vertOption;

  private ActivityBibleStudyDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView goBack, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ImageView vertOption) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.title = title;
    this.toolbar = toolbar;
    this.vertOption = vertOption;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBibleStudyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleStudyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment happens below and only on request, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bible_study_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleStudyDetailsBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run goBack, title, toolbar, vertOption, and the first null stops the search. If
    // go_back is present but title is not, the message ends "title" and the later two are never
    // searched. The names are field names, so a missing go_back reports "goBack".
    missingId: {
      ImageView goBack = rootView.findViewById(R.id.go_back);
      if (goBack == null) {
        missingId = "goBack";
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      ImageView vertOption = rootView.findViewById(R.id.vert_option);
      if (vertOption == null) {
        missingId = "vertOption";
        break missingId;
      }
      // The root is cast rather than searched, so it must itself be a CoordinatorLayout; otherwise
      // a ClassCastException occurs here, after all four lookups succeeded.
      return new ActivityBibleStudyDetailsBinding((CoordinatorLayout) rootView, goBack, title,
          toolbar, vertOption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
