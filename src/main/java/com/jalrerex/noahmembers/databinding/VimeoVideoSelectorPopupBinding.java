/*
 * Binds the vimeo_video_selector_popup layout, whose root is a FrameLayout rather than a
 * RelativeLayout. It exposes nine children: a search field and icon, a list, a progress bar, a
 * no-results label, a welcome label, a cancel button and two containers. inflate builds the tree
 * from the resource, and bind resolves the children by ID in field order. bind calls the private
 * constructor only after every lookup has returned a view, so a built instance never holds null.
 * getRoot returns that FrameLayout.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class VimeoVideoSelectorPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout actionsContainer;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ListView countryCodePickerListview;

  @NonNull
  public final EditText countryCodePickerSearch;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView noResults;

  @NonNull
  public final ImageView search;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final TextView welcomeMessage;

  /**
   * Private and used only by bind, which guarantees that all nine arguments are non-null.
   */
  private VimeoVideoSelectorPopupBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull Button cancel,
      @NonNull ListView countryCodePickerListview, @NonNull EditText countryCodePickerSearch,
      @NonNull ProgressBar loading, @NonNull TextView noResults, @NonNull ImageView search,
      @NonNull RelativeLayout searchContainer, @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.cancel = cancel;
    this.countryCodePickerListview = countryCodePickerListview;
    this.countryCodePickerSearch = countryCodePickerSearch;
    this.loading = loading;
    this.noResults = noResults;
    this.search = search;
    this.searchContainer = searchContainer;
    this.welcomeMessage = welcomeMessage;
  }

  /**
   * Returns FrameLayout, matching the cast in bind, so callers can use the root as a FrameLayout
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VimeoVideoSelectorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the popup root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VimeoVideoSelectorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A non-null parent still provides layout params, and the
    // returned view is the popup's own root for bind to search.
    View root = inflater.inflate(R.layout.vimeo_video_selector_popup, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView and all its descendants are searched, so the view passed in must contain every one of
   * the nine IDs.
   */
  @NonNull
  public static VimeoVideoSelectorPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "actionsContainer";
      RelativeLayout actionsContainer = rootView.findViewById(R.id.actions_container);
      if (actionsContainer == null) {
        break missingId;
      }

      missingId = "cancel";
      Button cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "countryCodePickerListview";
      // The list and the search field use country_code_picker IDs in this layout, and the lookups
      // must match those IDs exactly.
      ListView countryCodePickerListview = rootView.findViewById(R.id.country_code_picker_listview);
      if (countryCodePickerListview == null) {
        break missingId;
      }

      missingId = "countryCodePickerSearch";
      EditText countryCodePickerSearch = rootView.findViewById(R.id.country_code_picker_search);
      if (countryCodePickerSearch == null) {
        break missingId;
      }

      missingId = "loading";
      ProgressBar loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "noResults";
      TextView noResults = rootView.findViewById(R.id.no_results);
      if (noResults == null) {
        break missingId;
      }

      missingId = "search";
      // The ImageView at R.id.search is a different view from the EditText that
      // countryCodePickerSearch holds.
      ImageView search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchContainer";
      RelativeLayout searchContainer = rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      missingId = "welcomeMessage";
      TextView welcomeMessage = rootView.findViewById(R.id.welcome_message);
      if (welcomeMessage == null) {
        break missingId;
      }

      // Runs only once all nine lookups succeed. The cast throws ClassCastException unless the
      // popup's top element is a FrameLayout.
      return new VimeoVideoSelectorPopupBinding((FrameLayout) rootView, actionsContainer, cancel,
          countryCodePickerListview, countryCodePickerSearch, loading, noResults, search,
          searchContainer, welcomeMessage);
    }
    // The message names the field. For example, if no_results is missing, it ends with noResults,
    // and the search, searchContainer and welcomeMessage lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
