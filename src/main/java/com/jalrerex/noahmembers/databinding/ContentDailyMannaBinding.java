/*
 * Binds content_daily_manna, whose root is a ConstraintLayout, to typed references for a
 * RecyclerView list, a search EditText, a filter TextView with its container, the clearButton and
 * goButton TextViews, and the searchButton and searchContainer layouts. inflate produces the tree
 * and passes its root to bind. bind checks eight ids in field order and only then builds the
 * holder, so every public field of a returned instance is non-null. A missing id ends bind with a
 * NullPointerException naming the field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentDailyMannaBinding implements ViewBinding {
  /**
   * getRoot returns this same view, which bind received and cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final RecyclerView dailyMannaList;

  @NonNull
  public final TextView filterValues;

  @NonNull
  public final RelativeLayout filterValuesContainer;

  @NonNull
  public final TextView goButton;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Only bind calls this constructor, after all eight lookups have returned non-null views.
   */
  private ContentDailyMannaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearButton, @NonNull RecyclerView dailyMannaList,
      @NonNull TextView filterValues, @NonNull RelativeLayout filterValuesContainer,
      @NonNull TextView goButton, @NonNull EditText search, @NonNull LinearLayout searchButton,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.dailyMannaList = dailyMannaList;
    this.filterValues = filterValues;
    this.filterValuesContainer = filterValuesContainer;
    this.goButton = goButton;
    this.search = search;
    this.searchButton = searchButton;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDailyMannaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDailyMannaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. addView below does any
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_daily_manna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDailyMannaBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // A failed lookup breaks out of this block to the throw. The return inside runs only when none
    // broke out.
    missingId: {
      missingId = "clearButton";
      // Lookups start at rootView and search its descendants. The first absent id in this order is
      // the one that gets reported.
      TextView clearButton = rootView.findViewById(R.id.clear_button);
      if (clearButton == null) {
        break missingId;
      }

      missingId = "dailyMannaList";
      // The same dailyManna_list and search_container ids are used by
      // ContentDailyConfessionsHomeBinding. Each binding searches only within the root it is
      // given.
      RecyclerView dailyMannaList = rootView.findViewById(R.id.dailyManna_list);
      if (dailyMannaList == null) {
        break missingId;
      }

      missingId = "filterValues";
      TextView filterValues = rootView.findViewById(R.id.filter_values);
      if (filterValues == null) {
        break missingId;
      }

      missingId = "filterValuesContainer";
      RelativeLayout filterValuesContainer = rootView.findViewById(R.id.filter_values_container);
      if (filterValuesContainer == null) {
        break missingId;
      }

      missingId = "goButton";
      TextView goButton = rootView.findViewById(R.id.go_button);
      if (goButton == null) {
        break missingId;
      }

      missingId = "search";
      EditText search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchButton";
      LinearLayout searchButton = rootView.findViewById(R.id.search_button);
      if (searchButton == null) {
        break missingId;
      }

      missingId = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here after every lookup has passed.
      return new ContentDailyMannaBinding((ConstraintLayout) rootView, clearButton, dailyMannaList,
          filterValues, filterValuesContainer, goButton, search, searchButton, searchContainer);
    }
    // For example, if R.id.filter_values and R.id.go_button were both absent, filterValues is
    // checked first, so the message ends in "filterValues".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
