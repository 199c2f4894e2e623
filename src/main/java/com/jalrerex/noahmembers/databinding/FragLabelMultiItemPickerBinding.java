/*
 * Binds the five views of the frag_label_multi_item_picker layout, whose root is a FrameLayout, to
 * typed fields. Both inflate methods end in bind, and bind can also be called directly on an
 * existing view. Views are looked up in a fixed order. The object is built only if every lookup
 * succeeds; otherwise bind throws an exception naming the first missing view.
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

public final class FragLabelMultiItemPickerBinding implements ViewBinding {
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
  public final Button selectAll;

  private FragLabelMultiItemPickerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull Button cancel,
      @NonNull ListView countryCodePickerListview, @NonNull EditText countryCodePickerSearch,
      @NonNull Button selectAll) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.cancel = cancel;
    this.countryCodePickerListview = countryCodePickerListview;
    this.countryCodePickerSearch = countryCodePickerSearch;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLabelMultiItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLabelMultiItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is handled
    // by addView. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_label_multi_item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLabelMultiItemPickerBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // Lookups run in field order. Example: if the cancel button is missing, actionsContainer is
    // found first, missingName then becomes "cancel", and the break skips the list, search and
    // selectAll lookups.
    missingId: {
      missingName = "actionsContainer";
      RelativeLayout actionsContainer = rootView.findViewById(R.id.actions_container);
      if (actionsContainer == null) {
        break missingId;
      }

      missingName = "cancel";
      Button cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingName = "countryCodePickerListview";
      ListView countryCodePickerListview = rootView.findViewById(R.id.country_code_picker_listview);
      if (countryCodePickerListview == null) {
        break missingId;
      }

      missingName = "countryCodePickerSearch";
      EditText countryCodePickerSearch = rootView.findViewById(R.id.country_code_picker_search);
      if (countryCodePickerSearch == null) {
        break missingId;
      }

      missingName = "selectAll";
      Button selectAll = rootView.findViewById(R.id.select_all);
      if (selectAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new FragLabelMultiItemPickerBinding((FrameLayout) rootView, actionsContainer, cancel,
          countryCodePickerListview, countryCodePickerSearch, selectAll);
    }
    // Only a break reaches this line, and the message uses the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
