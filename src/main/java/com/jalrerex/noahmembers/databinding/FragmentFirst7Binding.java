/*
 * Binds the fragment_first7 layout to typed Button and TextView fields. inflate builds the view
 * tree, optionally adds it to parent, and hands it to bind, which resolves button_first and then
 * textview_first. A binding is constructed only when both lookups succeed, so its fields are never
 * null.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentFirst7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final TextView textviewFirst;

  private FragmentFirst7Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFirst,
      @NonNull TextView textviewFirst) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.textviewFirst = textviewFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirst7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirst7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is the literal false, so parent only supplies layout params for
    // the root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_first7, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirst7Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String name;
    missingId: {
      id = R.id.button_first;
      name = "buttonFirst";
      Button buttonFirst = rootView.findViewById(id);
      if (buttonFirst == null) {
        break missingId;
      }

      // Lookups run in field order, so when both views are missing only buttonFirst is reported.
      id = R.id.textview_first;
      name = "textviewFirst";
      TextView textviewFirst = rootView.findViewById(id);
      if (textviewFirst == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last; another root type throws ClassCastException
      // even though both children were found.
      return new FragmentFirst7Binding((ConstraintLayout) rootView, buttonFirst, textviewFirst);
    }
    // Example: if textview_first is absent, name was last set to "textviewFirst", and the message
    // ends with that field name rather than an ID.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
