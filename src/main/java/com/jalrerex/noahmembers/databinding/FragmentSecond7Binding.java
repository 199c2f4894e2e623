/*
 * Maps fragment_second7 onto a holder with its ConstraintLayout root, buttonSecond and
 * textviewSecond. The inflate overloads create the tree and delegate to bind. bind checks the two
 * IDs in order and builds the holder only when both resolve.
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

public final class FragmentSecond7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final TextView textviewSecond;

  private FragmentSecond7Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSecond,
      @NonNull TextView textviewSecond) {
    this.rootView = rootView;
    this.buttonSecond = buttonSecond;
    this.textviewSecond = textviewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecond7Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecond7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must pass a non-null parent, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.fragment_second7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecond7Binding bind(@NonNull View rootView) {
    String missingId;
    // A null from either lookup breaks to the throw, and missingId then holds that field's name,
    // for example "buttonSecond".
    missingId: {
      missingId = "buttonSecond";
      Button buttonSecond = (Button) rootView.findViewById(R.id.button_second);
      if (buttonSecond == null) {
        break missingId;
      }

      missingId = "textviewSecond";
      TextView textviewSecond = (TextView) rootView.findViewById(R.id.textview_second);
      if (textviewSecond == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root of another type throws ClassCastException
      // at this cast.
      return new FragmentSecond7Binding((ConstraintLayout) rootView, buttonSecond, textviewSecond
          );
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
