package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * This class is the entry point for accessing the views in your layout files.
 *
 * <p>It is also a view holder for the views with IDs, no 'include' tag, and that don't have a custom binding. The
 * root View is made available by the {@link #getRoot()} method.
 *
 * <p>For Activities, the root View is also made available to
 * {@link android.app.Activity#setContentView(View)}.
 */
public final class ContentNoahGramShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final RelativeLayout processingIndicator;

  private ContentNoahGramShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull ProgressBar processBar,
      @NonNull RelativeLayout processingIndicator) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.processBar = processBar;
    this.processingIndicator = processingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoahGramShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahGramShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so bind receives the layout's own root, not parent. parent still supplies
    // LayoutParams, and addView below attaches the root before binding, so a failed bind leaves it
    // attached.
    View root = inflater.inflate(R.layout.content_noah_gram_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahGramShareBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing is reported by its field name.
    String missingId;
    // Views are checked in the order errorContainer, processBar, processingIndicator. Only the
    // first missing one is reported, by field name; for example, a missing R.id.process_bar gives
    // "Missing required view with ID: processBar".
    missingId: {
      missingId = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "processBar";
      ProgressBar processBar = rootView.findViewById(R.id.process_bar);
      if (processBar == null) {
        break missingId;
      }

      missingId = "processingIndicator";
      RelativeLayout processingIndicator = rootView.findViewById(R.id.processing_indicator);
      if (processingIndicator == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root of another type throws
      // ClassCastException here.
      return new ContentNoahGramShareBinding((ConstraintLayout) rootView, errorContainer,
          processBar, processingIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
