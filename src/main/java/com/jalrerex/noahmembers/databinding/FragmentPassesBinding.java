/*
 * Wraps the fragment_passes layout, rooted in a FrameLayout, in a holder for four required
 * children: a RecyclerView, a TextView and two RelativeLayouts. The inflate overloads inflate the
 * root and pass it to bind, which resolves each id in order and constructs the holder only if all
 * four exist; otherwise it throws NullPointerException naming the first missing field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentPassesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout noPassContainerMessage;

  @NonNull
  public final TextView noPassTextMessage;

  /**
   * Bound without an adapter or layout manager; the caller sets both before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView passesList;

  @NonNull
  public final RelativeLayout relativeLayout;

  private FragmentPassesBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout noPassContainerMessage, @NonNull TextView noPassTextMessage,
      @NonNull RecyclerView passesList, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.noPassContainerMessage = noPassContainerMessage;
    this.noPassTextMessage = noPassTextMessage;
    this.passesList = passesList;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given container layout params nor attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root rather than parent; the
    // root is added below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_passes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassesBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // A missing view records its field name and breaks to the throw, so only the first absent id
    // is reported, e.g. noPassContainerMessage when both it and passes_list are missing.
    missingId: {
      id = R.id.no_pass_container_message;
      RelativeLayout noPassContainerMessage = rootView.findViewById(id);
      if (noPassContainerMessage == null) {
        missingName = "noPassContainerMessage";
        break missingId;
      }

      id = R.id.no_pass_text_message;
      TextView noPassTextMessage = rootView.findViewById(id);
      if (noPassTextMessage == null) {
        missingName = "noPassTextMessage";
        break missingId;
      }

      id = R.id.passes_list;
      RecyclerView passesList = rootView.findViewById(id);
      if (passesList == null) {
        missingName = "passesList";
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        missingName = "relativeLayout";
        break missingId;
      }

      // Only reached with all four views found; the cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new FragmentPassesBinding((FrameLayout) rootView, noPassContainerMessage,
          noPassTextMessage, passesList, relativeLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
