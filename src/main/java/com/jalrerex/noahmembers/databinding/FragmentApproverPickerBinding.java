/*
 * Holds the two views of the fragment_approver_picker layout, a ListView and an EditText found by
 * the country_code_picker IDs, under a FrameLayout root. inflate creates the tree and passes it to
 * bind. bind checks both IDs in turn and either returns the binding or throws with the name of the
 * missing one.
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

public final class FragmentApproverPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView countryCodePickerListview;

  @NonNull
  public final EditText countryCodePickerSearch;

  private FragmentApproverPickerBinding(@NonNull FrameLayout rootView,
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
  public static FragmentApproverPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApproverPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. A non-null parent must be
    // given when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_approver_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApproverPickerBinding bind(@NonNull View rootView) {
    // If the list view is missing, the message names countryCodePickerListview, and the search
    // field is never looked up.
    String missingId;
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

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new FragmentApproverPickerBinding((FrameLayout) rootView, countryCodePickerListview,
          countryCodePickerSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
