/*
 * Gives typed access to the categories bar label, the main_content RelativeLayout and the
 * RecyclerView in activity_videos_all, whose root is also a RelativeLayout. Both inflate overloads
 * inflate the layout and pass the root to bind. Bind looks the three views up in order and builds
 * an immutable binding only when all are found.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityVideosAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoriesBar;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityVideosAllBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoriesBar, @NonNull RelativeLayout mainContent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoriesBar = categoriesBar;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideosAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only takes layout params from parent. The addView below
    // does the attaching when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_videos_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideosAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.categories_bar;
      missingId = "categoriesBar";
      TextView categoriesBar = rootView.findViewById(id);
      if (categoriesBar == null) {
        break missingId;
      }

      // findViewById also matches the root itself, so if the root carries the main_content id,
      // mainContent and the root are the same view.
      id = R.id.main_content;
      missingId = "mainContent";
      RelativeLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws ClassCastException here.
      return new ActivityVideosAllBinding((RelativeLayout) rootView, categoriesBar, mainContent,
          recyclerView);
    }
    // For example, a missing categories_bar reports categoriesBar, the field name rather than the
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
