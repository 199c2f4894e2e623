/*
 * Binds the fragment_fragment_noah_gram layout, rooted in a CoordinatorLayout, to typed fields for
 * its eleven child views. Among them are a bottom navigation bar, two progress bars, a search
 * field, a swipe-refresh layout, two RecyclerViews and a Container. Both inflate methods end in
 * bind, which looks up each child by id in a fixed order, stops at the first one missing and
 * reports it by field name. Every field is final and set once in the private constructor, so a
 * binding either holds all eleven views or is never created.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import im.ene.toro.widget.Container;

public final class FragmentFragmentNoahGramBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final RelativeLayout categoryContainer;

  @NonNull
  public final TextView connectionText;

  @NonNull
  public final RecyclerView customGridView;

  @NonNull
  public final RecyclerView gramList;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Container recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentFragmentNoahGramBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull RelativeLayout categoryContainer,
      @NonNull TextView connectionText, @NonNull RecyclerView customGridView,
      @NonNull RecyclerView gramList, @NonNull TextView message, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar2, @NonNull Container recyclerView, @NonNull EditText search,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.categoryContainer = categoryContainer;
    this.connectionText = connectionText;
    this.customGridView = customGridView;
    this.gramList = gramList;
    this.message = message;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.recyclerView = recyclerView;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentNoahGramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and nothing is
    // attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentNoahGramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent instead of the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_fragment_noah_gram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentNoahGramBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    // missingName is reassigned before every lookup, so at any break it names the view that was
    // just not found.
    String missingName;
    // Every break skips the return and lands on the throw, so bind either returns a binding with
    // all views present or throws.
    missingId: {
      id = R.id.bottom_navigation;
      missingName = "bottomNavigation";
      // findViewById searches rootView and its descendants. A view with this id but another class
      // throws ClassCastException at this assignment instead of taking the missing-view path, and
      // a null rootView fails here with a NullPointerException.
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.category_container;
      missingName = "categoryContainer";
      RelativeLayout categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.connection_text;
      missingName = "connectionText";
      TextView connectionText = rootView.findViewById(id);
      if (connectionText == null) {
        break missingId;
      }

      id = R.id.custom_grid_view;
      missingName = "customGridView";
      RecyclerView customGridView = rootView.findViewById(id);
      if (customGridView == null) {
        break missingId;
      }

      id = R.id.gram_list;
      missingName = "gramList";
      RecyclerView gramList = rootView.findViewById(id);
      if (gramList == null) {
        break missingId;
      }

      id = R.id.message;
      missingName = "message";
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_2;
      missingName = "progressBar2";
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingName = "recyclerView";
      Container recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      missingName = "search";
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      missingName = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new FragmentFragmentNoahGramBinding((CoordinatorLayout) rootView, bottomNavigation,
          categoryContainer, connectionText, customGridView, gramList, message, progressBar,
          progressBar2, recyclerView, search, swipeRefresh);
    }
    // Only the first missing view is reported. With both category_container and search absent, the
    // message is Missing required view with ID: categoryContainer, which names the field rather
    // than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
