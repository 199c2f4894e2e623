/*
 * Binds the content_label_home layout: a RecyclerView list, a search EditText and a LinearLayout
 * search container under a RelativeLayout root. inflate builds the tree and passes its root to
 * bind, which looks up list, search and searchContainer in that order and constructs the binding
 * only when all three exist.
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

public final class ContentLabelHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private ContentLabelHomeBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull EditText search, @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.list = list;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLabelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLabelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, so the inflater returns this layout's root
    // rather than the parent for bind.
    View root = inflater.inflate(R.layout.content_label_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLabelHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.list;
      missingId = "list";
      // The search covers only rootView and its descendants, so a view with ID list elsewhere in
      // the window is not found here.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      missingId = "search";
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      missingId = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ContentLabelHomeBinding((RelativeLayout) rootView, list, search, searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
