/*
 * Wraps the RelativeLayout-rooted R.layout.activity_next tree and exposes a caption EditText, an
 * imageShare ImageView and two inner RelativeLayouts. inflate builds the tree and forwards it to
 * bind. bind resolves all four ids in field order and builds the binding only if none is missing;
 * otherwise it throws, naming the first missing field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText caption;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final RelativeLayout relLayout1;

  @NonNull
  public final RelativeLayout relLayout2;

  /**
   * Private, so the only way to get an instance is through bind after all four lookups succeed.
   */
  private ActivityNextBinding(@NonNull RelativeLayout rootView, @NonNull EditText caption,
      @NonNull ImageView imageShare, @NonNull RelativeLayout relLayout1,
      @NonNull RelativeLayout relLayout2) {
    this.rootView = rootView;
    this.caption = caption;
    this.imageShare = imageShare;
    this.relLayout1 = relLayout1;
    this.relLayout2 = relLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. The addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNextBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    // A null lookup breaks out with that field's name in missingId, and later lookups are skipped.
    // For example, if imageShare and relLayout2 are both absent, only imageShare is reported. If
    // all four succeed, the return inside the block prevents the throw.
    missingId: {
      missingId = "caption";
      EditText caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }

      missingId = "imageShare";
      ImageView imageShare = rootView.findViewById(R.id.imageShare);
      if (imageShare == null) {
        break missingId;
      }

      missingId = "relLayout1";
      RelativeLayout relLayout1 = rootView.findViewById(R.id.relLayout1);
      if (relLayout1 == null) {
        break missingId;
      }

      missingId = "relLayout2";
      RelativeLayout relLayout2 = rootView.findViewById(R.id.relLayout2);
      if (relLayout2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityNextBinding((RelativeLayout) rootView, caption, imageShare, relLayout1,
          relLayout2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
