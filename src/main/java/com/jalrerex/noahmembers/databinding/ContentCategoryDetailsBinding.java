/*
 * Wraps the content_category_details layout, a RelativeLayout root holding two FrameLayouts, a
 * RecyclerView, a search EditText and the LinearLayout that contains it. inflate parses the layout
 * detached, attaches it to the parent only on request, and delegates to bind. bind checks all five
 * children in declaration order and constructs the binding only when every one is present, so
 * callers can use the public fields without null checks.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentCategoryDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the capital S of its resource ID R.id.Subcategories, so the error text for
   * this view reads Subcategories.
   */
  @NonNull
  public final FrameLayout Subcategories;

  @NonNull
  public final RecyclerView dailymannaList;

  @NonNull
  public final FrameLayout noSubcategories;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Private; only bind creates instances, after confirming that all five views exist.
   */
  private ContentCategoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout Subcategories, @NonNull RecyclerView dailymannaList,
      @NonNull FrameLayout noSubcategories, @NonNull EditText search,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.Subcategories = Subcategories;
    this.dailymannaList = dailymannaList;
    this.noSubcategories = noSubcategories;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters at this point. An attachToParent
    // of true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.content_category_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCategoryDetailsBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // The label value is updated before each lookup, so a break always reports the view whose
      // lookup just returned null; for instance, a missing R.id.search is reported as search after
      // three successful lookups.
      missingId = "Subcategories";
      FrameLayout Subcategories = rootView.findViewById(R.id.Subcategories);
      if (Subcategories == null) {
        break missingId;
      }

      missingId = "dailymannaList";
      RecyclerView dailymannaList = rootView.findViewById(R.id.dailymanna_list);
      if (dailymannaList == null) {
        break missingId;
      }

      missingId = "noSubcategories";
      FrameLayout noSubcategories = rootView.findViewById(R.id.no_subcategories);
      if (noSubcategories == null) {
        break missingId;
      }

      missingId = "search";
      EditText search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ContentCategoryDetailsBinding((RelativeLayout) rootView, Subcategories,
          dailymannaList, noSubcategories, search, searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
