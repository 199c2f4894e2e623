/*
 * Binds the fragment_welcome_page_new layout, exposing a Button, two TextViews and an ImageView as
 * final fields under a RelativeLayout root. Creation runs from inflate through bind, which finds
 * the four views by ID in a fixed order and passes them to the private constructor. If any view is
 * absent, no instance is made and a NullPointerException names it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentWelcomePageNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView zLogo;

  /**
   * termsAndConditions and textView2 are both TextViews, so their order here and in bind's call
   * must match, or each field would hold the other's view.
   */
  private FragmentWelcomePageNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull TextView termsAndConditions,
      @NonNull TextView textView2, @NonNull ImageView zLogo) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.termsAndConditions = termsAndConditions;
    this.textView2 = textView2;
    this.zLogo = zLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomePageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomePageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent,
    // which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.fragment_welcome_page_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomePageNewBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The four lookups run in field order, each recording its name first; a null result sends
    // control past the return to the throw.
    missingId: {
      missingId = "continueButton";
      Button continueButton = rootView.findViewById(R.id.continueButton);
      if (continueButton == null) {
        break missingId;
      }

      missingId = "termsAndConditions";
      TextView termsAndConditions = rootView.findViewById(R.id.termsAndConditions);
      if (termsAndConditions == null) {
        break missingId;
      }

      missingId = "textView2";
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      missingId = "zLogo";
      ImageView zLogo = rootView.findViewById(R.id.zLogo);
      if (zLogo == null) {
        break missingId;
      }

      return new FragmentWelcomePageNewBinding((RelativeLayout) rootView, continueButton,
          termsAndConditions, textView2, zLogo);
    }
    // Reached only through a break. For example, a missing zLogo after the other three succeed
    // gives "Missing required view with ID: zLogo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
