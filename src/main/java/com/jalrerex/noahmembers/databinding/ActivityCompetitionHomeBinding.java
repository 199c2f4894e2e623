/*
 * Wraps the competition home layout and gives callers typed references to its root
 * CoordinatorLayout, loading container, progress bar and toolbar. Both inflate overloads lead to
 * bind, which looks each view up once and stores it in a final field, so a built binding never
 * changes. A missing view stops construction with a NullPointerException naming the first absent
 * field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityCompetitionHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCompetitionHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout loadingContainer, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays unattached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // leaves attaching to the addView step below. With attachToParent true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_competition_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitionHomeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when that view is missing.
    String missingId;
    // Breaking out of this labeled block skips the return and falls through to the throw, with
    // missingId holding the first failed lookup; with both progressBar and toolbar absent, the
    // message names only progressBar.
    missingId: {
      missingId = "loadingContainer";
      RelativeLayout loadingContainer = (RelativeLayout) rootView.findViewById(R.id.loading_container);
      if (loadingContainer == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a CoordinatorLayout throws
      // ClassCastException even after all three lookups succeed.
      return new ActivityCompetitionHomeBinding((CoordinatorLayout) rootView, loadingContainer,
          progressBar, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
