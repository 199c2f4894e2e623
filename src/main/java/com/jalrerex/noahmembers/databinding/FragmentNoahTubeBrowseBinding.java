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

/**
 * Wraps the inflated fragment_noah_tube_browse layout, exposing one RecyclerView for categories
 * beneath a RelativeLayout root. inflate creates the tree and hands it to bind, which looks up
 * that single child. bind either returns a holder or throws, naming the missing field.
 */
public final class FragmentNoahTubeBrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  private FragmentNoahTubeBrowseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView categoriesRecyclerView) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoahTubeBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoahTubeBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater is always told false.
    View root = inflater.inflate(R.layout.fragment_noah_tube_browse, parent, false);
    // parent has to be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoahTubeBrowseBinding bind(@NonNull View rootView) {
    // Only one child is required, so a single null check stands in for the labelled-block pattern.
    RecyclerView categoriesRecyclerView = rootView.findViewById(R.id.categories_recycler_view);
    if (categoriesRecyclerView == null) {
      // The message names the field, giving "Missing required view with ID:
      // categoriesRecyclerView".
      throw new NullPointerException("Missing required view with ID: ".concat("categoriesRecyclerView"));
    }

    // The cast throws ClassCastException if the view is not a RelativeLayout.
    return new FragmentNoahTubeBrowseBinding((RelativeLayout) rootView, categoriesRecyclerView);
  }
}
