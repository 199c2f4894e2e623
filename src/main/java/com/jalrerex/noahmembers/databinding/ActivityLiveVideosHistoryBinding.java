/*
 * Binds the activity_live_videos_history layout: an error panel with its message text, a loading
 * panel, two progress bars and a toolbar, all under a CoordinatorLayout root. inflate creates the
 * views from the layout and hands the root to bind. bind finds all six children in order and stops
 * at the first lookup that returns null, throwing a NullPointerException with that field's name.
 * The result exposes each view as a public final field, and getRoot returns the root.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityLiveVideosHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Resolved from the resource ID progress_bar_2, while progressBar above comes from progress_bar.
   * Both must be present for bind to succeed.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLiveVideosHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMessage,
      @NonNull RelativeLayout loadingContainer, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideosHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideosHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added to it afterwards only if
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_videos_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideosHistoryBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the name of the lookup in progress. For example, with
    // error_container, error_message and loading_container present but progress_bar absent, the
    // break exits with "progressBar", and the thrown message ends with that name. Later views are
    // not looked up.
    missingId: {
      missingId = "errorContainer";
      RelativeLayout errorContainer = (RelativeLayout) rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "errorMessage";
      TextView errorMessage = (TextView) rootView.findViewById(R.id.error_message);
      if (errorMessage == null) {
        break missingId;
      }

      missingId = "loadingContainer";
      RelativeLayout loadingContainer =
          (RelativeLayout) rootView.findViewById(R.id.loading_container);
      if (loadingContainer == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "progressBar2";
      ProgressBar progressBar2 = (ProgressBar) rootView.findViewById(R.id.progress_bar_2);
      if (progressBar2 == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Every child has been checked non-null by this point. The only remaining failure is a
      // ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityLiveVideosHistoryBinding((CoordinatorLayout) rootView, errorContainer,
          errorMessage, loadingContainer, progressBar, progressBar2, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
