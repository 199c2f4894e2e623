/*
 * Binds the PDF-selector layout: a RelativeLayout root containing an AppBarLayout, a RecyclerView
 * for the list, an EditText for search input, the LinearLayout around it, and a toolbar. Either
 * inflate overload builds the tree and passes it to bind. bind resolves all five children by ID in
 * a fixed order and returns a binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent field. The fields are final, so they hold the same
 * views for the life of the binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPdfSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView prayersList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPdfSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView prayersList, @NonNull EditText search,
      @NonNull LinearLayout searchContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.prayersList = prayersList;
    this.search = search;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout root; attaching through addView
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSelectorBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run appBar, prayersList, search, searchContainer, toolbar. The label records the
      // current field before each lookup, so for example a layout lacking both search and toolbar
      // reports "search".
      missingId = "appBar";
      // This ID is written appBar, unlike the underscore style of the other IDs here; renaming it
      // in the layout means changing this lookup too.
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "prayersList";
      RecyclerView prayersList = rootView.findViewById(R.id.prayers_list);
      if (prayersList == null) {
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

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires a RelativeLayout root, or a
      // ClassCastException is thrown instead of the missing-ID error.
      return new ActivityPdfSelectorBinding((RelativeLayout) rootView, appBar, prayersList, search,
          searchContainer, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
