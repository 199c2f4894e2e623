/*
 * Wraps the inflated activity_ebook_reader layout and keeps typed references to its six views: the
 * toolbar, the search field, and the buttons and containers around it. Both inflate overloads
 * build the view tree and pass its root to bind. Bind can also be called directly on a tree
 * inflated elsewhere. It looks up each id and calls the private constructor only after every
 * lookup succeeds. If a view is missing, bind throws a NullPointerException that names the field,
 * so a layout that loses an id fails at binding time.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityEbookReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView goButton;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEbookReaderBinding(@NonNull LinearLayout rootView, @NonNull TextView clearButton,
      @NonNull TextView goButton, @NonNull EditText search, @NonNull LinearLayout searchButton,
      @NonNull LinearLayout searchContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.goButton = goButton;
    this.search = search;
    this.searchButton = searchButton;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout root that bind cast from its argument; callers pass this view to
   * setContentView or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout params and inflate returns the layout's own root rather than the parent;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_ebook_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception names the first missing view.
    int id;
    String missingName;
    // Lookups run in field order, so if both clear_button and toolbar are missing, the message
    // names clearButton.
    missingId: {
      id = R.id.clear_button;
      missingName = "clearButton";
      TextView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.go_button;
      missingName = "goButton";
      TextView goButton = rootView.findViewById(id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.search;
      missingName = "search";
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_button;
      missingName = "searchButton";
      LinearLayout searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_container;
      missingName = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEbookReaderBinding((LinearLayout) rootView, clearButton, goButton, search,
          searchButton, searchContainer, toolbar);
    }
    // Only a break reaches this line, so missingName always holds the name set just before the
    // lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
