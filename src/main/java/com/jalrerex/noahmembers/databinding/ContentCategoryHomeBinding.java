/*
 * Binds the content_category_home layout: a RelativeLayout root with a RecyclerView, a search
 * EditText and the LinearLayout around it. inflate creates the hierarchy detached, optionally adds
 * it to a parent, and passes it to bind. bind verifies the three children and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentCategoryHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dailymannaList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private ContentCategoryHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dailymannaList, @NonNull EditText search,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.dailymannaList = dailymannaList;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCategoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so inflate returns the layout root itself rather than the
    // parent, and the explicit addView below adds it exactly once.
    View root = inflater.inflate(R.layout.content_category_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCategoryHomeBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // All three lookups must succeed before the constructor runs; with searchContainer absent, the
    // first two succeed and the message ends in searchContainer.
    missingId: {
      missingId = "dailymannaList";
      RecyclerView dailymannaList = rootView.findViewById(R.id.dailymanna_list);
      if (dailymannaList == null) {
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

      // The cast requires a RelativeLayout root.
      return new ContentCategoryHomeBinding((RelativeLayout) rootView, dailymannaList, search,
          searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
