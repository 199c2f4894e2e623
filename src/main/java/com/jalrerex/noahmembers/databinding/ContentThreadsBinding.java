/*
 * Holds the single RecyclerView found under an inflated content_threads layout, together with its
 * ConstraintLayout root. inflate creates the layout and hands it to bind. bind can also be called
 * directly on a view inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentThreadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView threadsList;

  private ContentThreadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView threadsList) {
    this.rootView = rootView;
    this.threadsList = threadsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentThreadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentThreadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.content_threads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentThreadsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String idName;
    missingId: {
      id = R.id.threads_list;
      idName = "threadsList";
      RecyclerView threadsList = rootView.findViewById(id);
      if (threadsList == null) {
        break missingId;
      }

      return new ContentThreadsBinding((ConstraintLayout) rootView, threadsList);
    }
    // Reached only when threads_list is absent; with a single lookup the message always names
    // "threadsList".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
