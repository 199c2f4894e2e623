/*
 * Inflates or wraps a fragment layout and resolves its error panel, error text, list and two
 * progress bars into final fields, so callers reach them without repeated view lookups. Both
 * inflate methods end in bind, which looks the views up in a fixed order and either returns a
 * fully populated binding or throws. getRoot returns the view that was passed to bind.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * A view binding implementation of the {@link R.layout.fragment_listview_noah_gram} layout file.
 */
public final class FragmentListviewNoahGramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView gramList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Private, so instances come only from bind, after each of the five views has been found
   * non-null.
   */
  private FragmentListviewNoahGramBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMessage,
      @NonNull RecyclerView gramList, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.gramList = gramList;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListviewNoahGramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListviewNoahGramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that inflate returns the layout's own root
    // rather than the parent; the parent still supplies layout params. Passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_listview_noah_gram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListviewNoahGramBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId before searching, and a break jumps past the return to the throw,
    // so the message names the first missing view; for example, if gram_list is absent, it ends
    // with "gramList".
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

      missingId = "gramList";
      RecyclerView gramList = (RecyclerView) rootView.findViewById(R.id.gram_list);
      if (gramList == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentListviewNoahGramBinding((FrameLayout) rootView, errorContainer,
          errorMessage, gramList, progressBar, progressBar2);
    }
    // Reached only through a break, when a lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
