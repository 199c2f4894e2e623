/*
 * Binds the frag_test_obituary layout, whose root is a RelativeLayout, to a container, a Material
 * FloatingActionButton, a RecyclerView and a message TextView. Both inflate methods end in bind.
 * bind looks up all four views in a fixed order and builds the object only when every view is
 * found; otherwise it throws an exception naming the first missing view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragTestObituaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addPhotosContainer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView messageText;

  private FragTestObituaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addPhotosContainer, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView list, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.addPhotosContainer = addPhotosContainer;
    this.fab = fab;
    this.list = list;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTestObituaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTestObituaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, and addView does the
    // attaching. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.frag_test_obituary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTestObituaryBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // Lookups run in field order. Example: if the list is missing, addPhotosContainer and fab are
    // found first, missingName becomes "list", and message_text is never looked up.
    missingId: {
      missingName = "addPhotosContainer";
      RelativeLayout addPhotosContainer = rootView.findViewById(R.id.add_photos_container);
      if (addPhotosContainer == null) {
        break missingId;
      }

      missingName = "fab";
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingName = "list";
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      missingName = "messageText";
      TextView messageText = rootView.findViewById(R.id.message_text);
      if (messageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new FragTestObituaryBinding((RelativeLayout) rootView, addPhotosContainer, fab, list,
          messageText);
    }
    // Only a break reaches this line, and it reports the field name that was set last before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
