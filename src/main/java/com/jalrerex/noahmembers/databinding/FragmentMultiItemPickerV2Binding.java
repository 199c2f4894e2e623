/*
 * Wraps the inflated fragment_multi_item_picker_v2 layout, exposing an actions container, a cancel
 * button, a ListView and a ProgressBar, with no search field or share button. Inflation ends in
 * bind, which checks the four children by ID in declaration order. It returns a holder only when
 * all four are present and otherwise throws, naming the first one missing. getRoot returns the top
 * FrameLayout.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentMultiItemPickerV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout actionsContainer;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ListView countryCodePickerListview;

  @NonNull
  public final ProgressBar progress;

  private FragmentMultiItemPickerV2Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull Button cancel,
      @NonNull ListView countryCodePickerListview, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.cancel = cancel;
    this.countryCodePickerListview = countryCodePickerListview;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiItemPickerV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor sized by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiItemPickerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is left to the addView below so it happens only on
    // request.
    View root = inflater.inflate(R.layout.fragment_multi_item_picker_v2, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiItemPickerV2Binding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found
    String missingId;
    // Same early-exit pattern as the other bind methods; e.g. a layout with actions_container,
    // cancel and the list view but no progress ID leaves missingId as "progress".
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
      ListView countryCodePickerListview = rootView.findViewById(R.id.country_code_picker_listview);
      if (countryCodePickerListview == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      // All four references are known non-null here; a root that is not a FrameLayout throws
      // ClassCastException on the cast.
      return new FragmentMultiItemPickerV2Binding((FrameLayout) rootView, actionsContainer, cancel,
          countryCodePickerListview, progress);
    }
    // Uses the field name for the missing view, e.g. "Missing required view with ID:
    // countryCodePickerListview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
