/*
 * Gives typed access to the views of the noah_file_options_layout resource, so callers use fields
 * instead of repeated ID lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each of the four child views by ID and calls the private constructor only after
 * all of them are found, so every instance holds only non-null views. bind can also be called
 * directly on a tree that was inflated elsewhere, as long as its root is a RelativeLayout.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahFileOptionsLayoutBinding implements ViewBinding {
  /**
   * This is the root of the tree that bind received. getRoot returns it so the caller can attach
   * or display the whole layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noahdriveContainer;

  @NonNull
  public final TextView noahdriveOption;

  @NonNull
  public final LinearLayout noahgramContainer;

  @NonNull
  public final TextView noahgramOption;

  /**
   * The constructor is private so that instances can only come from bind, after every lookup has
   * succeeded.
   */
  private NoahFileOptionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout noahdriveContainer, @NonNull TextView noahdriveOption,
      @NonNull LinearLayout noahgramContainer, @NonNull TextView noahgramOption) {
    this.rootView = rootView;
    this.noahdriveContainer = noahdriveContainer;
    this.noahdriveOption = noahdriveOption;
    this.noahgramContainer = noahgramContainer;
    this.noahgramOption = noahgramOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahFileOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for, so layout
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahFileOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that suit
    // parent. Attaching is done separately below so that the returned view is always the inflated
    // root and never parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.noah_file_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahFileOptionsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // missingId is set before each lookup so that a break leaves it naming the view that failed.
    // For example, if R.id.noahdrive_option is absent, the message reads "Missing required view
    // with ID: noahdriveOption".
    missingId: {
      missingId = "noahdriveContainer";
      LinearLayout noahdriveContainer = rootView.findViewById(R.id.noahdrive_container);
      if (noahdriveContainer == null) {
        break missingId;
      }

      missingId = "noahdriveOption";
      TextView noahdriveOption = rootView.findViewById(R.id.noahdrive_option);
      if (noahdriveOption == null) {
        break missingId;
      }

      missingId = "noahgramContainer";
      LinearLayout noahgramContainer = rootView.findViewById(R.id.noahgram_container);
      if (noahgramContainer == null) {
        break missingId;
      }

      missingId = "noahgramOption";
      TextView noahgramOption = rootView.findViewById(R.id.noahgram_option);
      if (noahgramOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a RelativeLayout.
      return new NoahFileOptionsLayoutBinding((RelativeLayout) rootView, noahdriveContainer,
          noahdriveOption, noahgramContainer, noahgramOption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
