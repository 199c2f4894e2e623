/*
 * Binds a GIF search layout: a RelativeLayout root holding a search field, go and clear texts, a
 * search button container, a search panel and a RecyclerView for results. Either inflate overload
 * builds the tree and calls bind, which resolves six children by id in a fixed order. bind returns
 * a fully populated instance or throws naming the first missing one. Fields are final and non-null
 * after construction, and getRoot returns the root that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahgramGifLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clearButton;

  /**
   * Typed as an AndroidX RecyclerView, so the view with R.id.files_grid_view must be one.
   */
  @NonNull
  public final RecyclerView filesGridView;

  @NonNull
  public final TextView goButton;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final RelativeLayout searchGif;

  private NoahgramGifLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clearButton, @NonNull RecyclerView filesGridView,
      @NonNull TextView goButton, @NonNull EditText search,
      @NonNull LinearLayout searchButton, @NonNull RelativeLayout searchGif) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.filesGridView = filesGridView;
    this.goButton = goButton;
    this.search = search;
    this.searchButton = searchButton;
    this.searchGif = searchGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahgramGifLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahgramGifLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation rather than by the inflater. A true value
    // with a null parent makes the addView call throw a NullPointerException.
    View root = inflater.inflate(R.layout.noahgram_gif_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahgramGifLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // Lookups run as clearButton, filesGridView, goButton, search, searchButton, searchGif. If
    // R.id.search is the first absent id, three views are found before the break and the message
    // ends with "search".
    missingId: {
      missingId = "clearButton";
      TextView clearButton = rootView.findViewById(R.id.clear_button);
      if (clearButton == null) {
        break missingId;
      }

      missingId = "filesGridView";
      RecyclerView filesGridView = rootView.findViewById(R.id.files_grid_view);
      if (filesGridView == null) {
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

      missingId = "searchGif";
      RelativeLayout searchGif = rootView.findViewById(R.id.search_gif);
      if (searchGif == null) {
        break missingId;
      }

      // Reached only once all six views are non-null; the cast here is the final type check on the
      // root.
      return new NoahgramGifLayoutBinding((RelativeLayout) rootView, clearButton, filesGridView,
          goButton, search, searchButton, searchGif);
    }
    // The text after the prefix is the field name recorded before the failing lookup, not the
    // resource id itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
