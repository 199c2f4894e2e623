/*
 * Binds a label card layout with a LinearLayout root holding a title text view and a
 * RelativeLayout container. The inflate overloads build the view and hand it to bind. bind looks
 * up both children and does not construct the binding if either is absent, reporting the missing
 * field name instead.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class LabelCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final RelativeLayout nameContainer;

  private LabelCardBinding(@NonNull LinearLayout rootView, @NonNull TextView labelTitle,
      @NonNull RelativeLayout nameContainer) {
    this.rootView = rootView;
    this.labelTitle = labelTitle;
    this.nameContainer = nameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout parameters only. The separate addView keeps the return
    // value as the card root, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.label_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelCardBinding bind(@NonNull View rootView) {
    // Holds the field name of the first missing view for the error message.
    String id;
    missingId: {
      id = "labelTitle";
      TextView labelTitle = rootView.findViewById(R.id.label_title);
      if (labelTitle == null) {
        break missingId;
      }

      id = "nameContainer";
      RelativeLayout nameContainer = rootView.findViewById(R.id.name_container);
      if (nameContainer == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast expects the layout root to be a
      // LinearLayout.
      return new LabelCardBinding((LinearLayout) rootView, labelTitle, nameContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
