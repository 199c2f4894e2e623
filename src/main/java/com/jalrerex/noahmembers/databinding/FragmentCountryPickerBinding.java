/*
 * Binds the fragment_country_picker layout's list and search field to typed fields. inflate builds
 * the tree and passes its root to bind. bind looks up the list first and then the search field,
 * and throws on the first that is missing. Otherwise it wraps the FrameLayout root together with
 * both views.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentCountryPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView countryCodePickerListview;

  @NonNull
  public final EditText countryCodePickerSearch;

  private FragmentCountryPickerBinding(@NonNull FrameLayout rootView,
      @NonNull ListView countryCodePickerListview, @NonNull EditText countryCodePickerSearch) {
    this.rootView = rootView;
    this.countryCodePickerListview = countryCodePickerListview;
    this.countryCodePickerSearch = countryCodePickerSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve the root's layout params. Attaching, if asked, happens
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryPickerBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // If country_code_picker_listview is absent, the break leaves the block with missingId set to
    // "countryCodePickerListview", and the search field is never looked up.
    missingId: {
      missingId = "countryCodePickerListview";
      ListView countryCodePickerListview = rootView.findViewById(R.id.country_code_picker_listview);
      if (countryCodePickerListview == null) {
        break missingId;
      }

      missingId = "countryCodePickerSearch";
      EditText countryCodePickerSearch = rootView.findViewById(R.id.country_code_picker_search);
      if (countryCodePickerSearch == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires the layout's top view to be a
      // FrameLayout.
      return new FragmentCountryPickerBinding((FrameLayout) rootView, countryCodePickerListview,
          countryCodePickerSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
