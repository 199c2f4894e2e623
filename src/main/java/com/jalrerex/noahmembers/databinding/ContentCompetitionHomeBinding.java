/*
 * Binds the content_competition_home layout, a LinearLayout root with an error container, its
 * message text and a RecyclerView, and keeps each as a non-null field. inflate parses the layout
 * detached, optionally adds the root to a parent, and delegates to bind. bind resolves the three
 * children in order and throws a NullPointerException naming the first one that is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentCompetitionHomeBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot typed as LinearLayout, not as the plain View
   * that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final RecyclerView list;

  private ContentCompetitionHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMsg,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorMsg = errorMsg;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCompetitionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCompetitionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_competition_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCompetitionHomeBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The order error container, message text, list decides what is reported; a layout lacking
    // R.id.error_msg reports errorMsg even if list is also missing.
    missingId: {
      missingId = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "errorMsg";
      TextView errorMsg = rootView.findViewById(R.id.error_msg);
      if (errorMsg == null) {
        break missingId;
      }

      missingId = "list";
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ContentCompetitionHomeBinding((LinearLayout) rootView, errorContainer, errorMsg,
          list);
    }
    // Reached only by a break, so each instance built above holds three views that were all found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
