/*
 * Binds a category card layout whose RelativeLayout root holds a background container, a
 * background image, an icon, an inner layout and a name text. The inflate overloads build the tree
 * and delegate to bind. bind looks up the five children by id in a fixed order and returns an
 * instance only if all are found, throwing with the first missing field name otherwise. The
 * resulting object is immutable, and getRoot gives back the bound root view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahgramCatgeoryCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundCard;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final TextView nameValue;

  private NoahgramCatgeoryCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundCard, @NonNull ImageView bgImage,
      @NonNull ImageView categoryIcon, @NonNull RelativeLayout categoryLayout,
      @NonNull TextView nameValue) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.bgImage = bgImage;
    this.categoryIcon = categoryIcon;
    this.categoryLayout = categoryLayout;
    this.nameValue = nameValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahgramCatgeoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahgramCatgeoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive layout parameters for that
    // container. The addView call below then attaches it only on request, and would throw if
    // parent were null.
    View root = inflater.inflate(R.layout.noahgram_catgeory_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahgramCatgeoryCardBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // The order of checks decides which name is reported. If both R.id.bg_image and
    // R.id.name_value are absent, only "bgImage" appears in the message, because the block is left
    // at the first null.
    missingId: {
      missingId = "backgroundCard";
      RelativeLayout backgroundCard = rootView.findViewById(R.id.background_card);
      if (backgroundCard == null) {
        break missingId;
      }

      missingId = "bgImage";
      ImageView bgImage = rootView.findViewById(R.id.bg_image);
      if (bgImage == null) {
        break missingId;
      }

      missingId = "categoryIcon";
      ImageView categoryIcon = rootView.findViewById(R.id.category_icon);
      if (categoryIcon == null) {
        break missingId;
      }

      missingId = "categoryLayout";
      RelativeLayout categoryLayout = rootView.findViewById(R.id.category_layout);
      if (categoryLayout == null) {
        break missingId;
      }

      missingId = "nameValue";
      TextView nameValue = rootView.findViewById(R.id.name_value);
      if (nameValue == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast here is the one point where the
      // root's type is checked.
      return new NoahgramCatgeoryCardBinding((RelativeLayout) rootView, backgroundCard, bgImage,
          categoryIcon, categoryLayout, nameValue);
    }
    // Thrown as a NullPointerException carrying the field name, so a layout lacking a required id
    // fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
