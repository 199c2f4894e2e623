/*
 * Wraps the inflated fragment_multi_item_picker layout: a ListView with a search EditText above
 * it, plus a RelativeLayout holding cancel and share buttons. Callers obtain an instance from
 * either inflate overload or from bind on an existing tree. bind resolves the five required
 * children in a fixed order and fails fast with the first missing field name. The FrameLayout root
 * is kept private and reached only through getRoot.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentMultiItemPickerBinding implements ViewBinding {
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
  public final Button share;

  private FragmentMultiItemPickerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull Button cancel,
      @NonNull ListView countryCodePickerListview, @NonNull EditText countryCodePickerSearch,
      @NonNull Button share) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.cancel = cancel;
    this.countryCodePickerListview = countryCodePickerListview;
    this.countryCodePickerSearch = countryCodePickerSearch;
    this.share = share;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching; the parent still supplies layout
    // parameters when it is non-null.
    View root = inflater.inflate(R.layout.fragment_multi_item_picker, parent, false);
    // Needs a non-null parent here; a null parent with a true flag throws a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiItemPickerBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found
    String missingId;
    // missingId is overwritten before each of the five lookups, so at the break it names exactly
    // the child that failed; e.g. if cancel is missing, the message names "cancel" and the list,
    // search field and share lookups are skipped.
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
      // The field is named after the country_code_picker_listview ID, so the code uses that name
      // as it stands.
      ListView countryCodePickerListview = rootView.findViewById(R.id.country_code_picker_listview);
      if (countryCodePickerListview == null) {
        break missingId;
      }

      missingId = "countryCodePickerSearch";
      EditText countryCodePickerSearch = rootView.findViewById(R.id.country_code_picker_search);
      if (countryCodePickerSearch == null) {
        break missingId;
      }

      missingId = "share";
      Button share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; the passed view must itself be a
      // FrameLayout or the cast throws ClassCastException.
      return new FragmentMultiItemPickerBinding((FrameLayout) rootView, actionsContainer, cancel,
          countryCodePickerListview, countryCodePickerSearch, share);
    }
    // Turns a missing child into an exception at bind time, so each public field is non-null once
    // an instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
