/*
 * Binds the content_global_search layout, whose FrameLayout root holds two RecyclerViews (list and
 * categoriesList), a loading icon, a message text, an initial layout, a search container and an
 * allSearchGroups text. inflate creates the tree and hands its root to bind, which resolves the
 * seven children in field order and returns an instance only when every lookup succeeds. The first
 * failing lookup ends the search, so the exception names just that one view even if later ones are
 * also absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allSearchGroups;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final RelativeLayout initialLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout searchContainer;

  private ContentGlobalSearchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView allSearchGroups, @NonNull RecyclerView categoriesList,
      @NonNull RelativeLayout initialLayout, @NonNull RecyclerView list,
      @NonNull ImageView loadingIcon, @NonNull TextView message,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.allSearchGroups = allSearchGroups;
    this.categoriesList = categoriesList;
    this.initialLayout = initialLayout;
    this.list = list;
    this.loadingIcon = loadingIcon;
    this.message = message;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, since attaching there would make it
    // return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.content_global_search, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGlobalSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.all_search_groups;
      missingId = "allSearchGroups";
      // Lookups run in field order, so a layout lacking both message and loading_icon reports
      // loadingIcon.
      TextView allSearchGroups = rootView.findViewById(id);
      if (allSearchGroups == null) {
        break missingId;
      }

      id = R.id.categories_list;
      missingId = "categoriesList";
      RecyclerView categoriesList = rootView.findViewById(id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.initial_layout;
      missingId = "initialLayout";
      RelativeLayout initialLayout = rootView.findViewById(id);
      if (initialLayout == null) {
        break missingId;
      }

      id = R.id.list;
      missingId = "list";
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      missingId = "loadingIcon";
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.message;
      missingId = "message";
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.search_container;
      missingId = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ContentGlobalSearchBinding((FrameLayout) rootView, allSearchGroups,
          categoriesList, initialLayout, list, loadingIcon, message, searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
