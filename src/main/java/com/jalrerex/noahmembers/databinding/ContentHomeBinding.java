/*
 * Binds the content_home layout, a RelativeLayout whose only required child is the RecyclerView
 * prayersList. inflate builds the tree and passes its root to bind, which looks the list up by ID
 * and builds the binding, or throws a NullPointerException naming prayersList when it is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView prayersList;

  private ContentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView prayersList) {
    this.rootView = rootView;
    this.prayersList = prayersList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to addView below, not to the inflater, so the inflated root rather than
    // the parent reaches bind.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.prayers_list;
      missingId = "prayersList";
      RecyclerView prayersList = rootView.findViewById(id);
      if (prayersList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ContentHomeBinding((RelativeLayout) rootView, prayersList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
