/*
 * Wraps the inflated daily_manna_filter_layout. inflate builds the view tree and hands it to bind,
 * which looks up the one toolbar before calling the private constructor, so a returned binding
 * never holds a null field. Code that already has the inflated view can call bind directly.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class DailyMannaFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbarfilter;

  private DailyMannaFilterLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbarfilter) {
    this.rootView = rootView;
    this.toolbarfilter = toolbarfilter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyMannaFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyMannaFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from the parent, while false keeps
    // the root detached. The root is attached on the next line only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_manna_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyMannaFilterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.toolbarfilter;
      missingId = "toolbarfilter";
      Toolbar toolbarfilter = rootView.findViewById(id);
      if (toolbarfilter == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new DailyMannaFilterLayoutBinding((CoordinatorLayout) rootView, toolbarfilter);
    }
    // Reached only through the break, giving for example "Missing required view with ID:
    // toolbarfilter".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
