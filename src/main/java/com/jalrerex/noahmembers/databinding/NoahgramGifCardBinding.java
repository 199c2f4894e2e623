/*
 * Binds a card layout containing a single image, found by R.id.file_icon, under a RelativeLayout
 * root. The inflate overloads create the tree, and bind returns an instance or throws if that one
 * image is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahgramGifCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fileIcon;

  private NoahgramGifCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fileIcon) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahgramGifCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahgramGifCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the root is attached only by the
    // addView below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.noahgram_gif_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahgramGifCardBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // With a single lookup, the only possible message here is "Missing required view with ID:
    // fileIcon".
    missingId: {
      missingId = "fileIcon";
      ImageView fileIcon = rootView.findViewById(R.id.file_icon);
      if (fileIcon == null) {
        break missingId;
      }

      return new NoahgramGifCardBinding((RelativeLayout) rootView, fileIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
