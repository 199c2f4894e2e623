/*
 * Binds the content_inbox layout: a RecyclerView for the inbox, a search EditText and a
 * LinearLayout search container. inflate creates the tree and hands its root to bind, which
 * resolves inboxView, search and searchContainer in that order and constructs the binding only
 * when all three are found.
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

public final class ContentInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView inboxView;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private ContentInboxBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView inboxView,
      @NonNull EditText search, @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.inboxView = inboxView;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: without a parent the root gets no container layout params and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so that the inflated root, not the parent, is what bind
    // searches.
    View root = inflater.inflate(R.layout.content_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInboxBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.inbox_view;
      missingId = "inboxView";
      RecyclerView inboxView = rootView.findViewById(id);
      if (inboxView == null) {
        break missingId;
      }

      id = R.id.search;
      missingId = "search";
      EditText search = rootView.findViewById(id);
      // If both search and search_container are missing, the exception names search, since lookup
      // order decides which field is reported.
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      missingId = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException.
      return new ContentInboxBinding((RelativeLayout) rootView, inboxView, search, searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
