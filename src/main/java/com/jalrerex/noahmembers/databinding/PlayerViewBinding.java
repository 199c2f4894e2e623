/*
 * Binds the player_view layout, a RelativeLayout root with one required ImageButton,
 * draggable_view. inflate inflates the layout and defers to bind for the lookup, and bind throws
 * if the button is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class PlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton draggableView;

  private PlayerViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton draggableView) {
    this.rootView = rootView;
    this.draggableView = draggableView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that never attaches: the root comes back with no parent and no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than passed to the inflater, so when it is true
    // parent must not be null.
    View root = inflater.inflate(R.layout.player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    int id;
    missingId: {
      id = R.id.draggable_view;
      ImageButton draggableView = rootView.findViewById(id);
      if (draggableView == null) {
        missingId = "draggableView";
        break missingId;
      }

      return new PlayerViewBinding((RelativeLayout) rootView, draggableView);
    }
    // Only the failed lookup above breaks out, so the message always names draggableView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
