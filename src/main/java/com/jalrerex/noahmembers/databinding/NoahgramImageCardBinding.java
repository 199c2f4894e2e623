/*
 * Inflates the noahgram_image_card layout, or wraps a view already inflated from it, and keeps
 * typed references to its RelativeLayout root, one CardView and three ImageViews. The one-argument
 * inflate delegates with no parent, and the three-argument one inflates and optionally attaches.
 * Both hand the root to bind, which does every id lookup once and either returns a complete
 * binding or throws.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahgramImageCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView noahgramImage;

  private NoahgramImageCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView icon, @NonNull ImageView iconEdit, @NonNull ImageView noahgramImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.iconEdit = iconEdit;
    this.noahgramImage = noahgramImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahgramImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahgramImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching here lets the root take layout params from it, and
    // keeps the returned view the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.noahgram_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahgramImageCardBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    String missingName;
    // Each check sets missingName before its lookup, so a break reports the view just searched
    // for, and later views are not looked up. For example, with card_view and icon present but
    // icon_edit absent, the message ends in iconEdit.
    missingId: {
      missingName = "cardView";
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingName = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingName = "iconEdit";
      ImageView iconEdit = rootView.findViewById(R.id.icon_edit);
      if (iconEdit == null) {
        break missingId;
      }

      missingName = "noahgramImage";
      ImageView noahgramImage = rootView.findViewById(R.id.noahgram_image);
      if (noahgramImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // all four children were found.
      return new NoahgramImageCardBinding((RelativeLayout) rootView, cardView, icon, iconEdit,
          noahgramImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
