/*
 * Wraps the notification-home layout, whose root is a CoordinatorLayout, and holds direct
 * references to its error panel (container, image, message), its loading panel with two progress
 * bars, and its toolbar. Callers either use an inflate overload, which builds the view tree and
 * passes it to bind, or call bind on a tree they already have. bind looks up each required child
 * by ID and either returns a fully populated instance or throws, naming the first view it could
 * not find. Every field is final and assigned once in the private constructor, so a binding never
 * changes after bind returns it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityNotificationHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotificationHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull ImageView errorImage,
      @NonNull TextView errorMessage, @NonNull RelativeLayout loadingContainer,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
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
  public static ActivityNotificationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, and that root is what bind expects. Attachment, if requested, happens through
    // addView on the next lines.
    View root = inflater.inflate(R.layout.activity_notification_home, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationHomeBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: before each lookup the field name is stored in missingId, and a null result
    // breaks out, so the throw after the block reports that lookup. Lookups run in a fixed order,
    // so if both error_image and toolbar are absent, the message names errorImage.
    missingId: {
      missingId = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "errorImage";
      ImageView errorImage = rootView.findViewById(R.id.error_image);
      if (errorImage == null) {
        break missingId;
      }

      missingId = "errorMessage";
      TextView errorMessage = rootView.findViewById(R.id.error_message);
      if (errorMessage == null) {
        break missingId;
      }

      missingId = "loadingContainer";
      RelativeLayout loadingContainer = rootView.findViewById(R.id.loading_container);
      if (loadingContainer == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "progressBar2";
      ProgressBar progressBar2 = rootView.findViewById(R.id.progress_bar_2);
      if (progressBar2 == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast requires the layout root to be
      // a CoordinatorLayout; any other root throws ClassCastException instead of the missing-ID
      // error.
      return new ActivityNotificationHomeBinding((CoordinatorLayout) rootView, errorContainer,
          errorImage, errorMessage, loadingContainer, progressBar, progressBar2, toolbar);
    }
    // For example, if loading_container is absent, missingId was last set to "loadingContainer"
    // and the message reads "Missing required view with ID: loadingContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
