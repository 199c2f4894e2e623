/*
 * Holds typed references to the two text views of the language_picker_item layout, so callers look
 * them up once instead of on each use. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each view by ID under that root and throws at once if any is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class LanguagePickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView memberPhone;

  @NonNull
  public final TextView rowTitle;

  private LanguagePickerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView memberPhone, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.memberPhone = memberPhone;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters. Attaching
    // happens below, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.language_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagePickerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "memberPhone";
      TextView memberPhone = rootView.findViewById(R.id.member_phone);
      if (memberPhone == null) {
        break missingId;
      }

      missingName = "rowTitle";
      TextView rowTitle = rootView.findViewById(R.id.row_title);
      if (rowTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException
      // even when both IDs were found.
      return new LanguagePickerItemBinding((RelativeLayout) rootView, memberPhone, rowTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
