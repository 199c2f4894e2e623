/*
 * Holds typed references to the activity_noah_drive_share layout's root and nine views in it,
 * among them two buttons, an app bar, a toolbar, two text views and three RelativeLayouts. Unlike
 * the other layouts here, its root is a RelativeLayout, so getRoot and the cast in bind use that
 * type. Both inflate overloads pass the inflated root to bind, which looks up the nine views by ID
 * in field order and either builds the instance or throws naming the first one absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNoahDriveShareBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button closeWindow;

  @NonNull
  public final TextView debugText;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNoahDriveShareBinding(@NonNull RelativeLayout rootView, @NonNull Button add,
      @NonNull RelativeLayout addLayout, @NonNull AppBarLayout appBar,
      @NonNull Button closeWindow, @NonNull TextView debugText,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMessage,
      @NonNull RelativeLayout fragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.addLayout = addLayout;
    this.appBar = appBar;
    this.closeWindow = closeWindow;
    this.debugText = debugText;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoahDriveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahDriveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params for the root; attaching is left to
    // addView so it happens only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_noah_drive_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahDriveShareBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // With nine lookups, missingId reports only the earliest failure: if add_layout and
    // fragment_container are both absent, the block breaks at addLayout and later IDs are not
    // looked up.
    missing: {
      missingId = "add";
      Button add = (Button) rootView.findViewById(R.id.add);
      if (add == null) {
        break missing;
      }

      missingId = "addLayout";
      RelativeLayout addLayout = (RelativeLayout) rootView.findViewById(R.id.add_layout);
      if (addLayout == null) {
        break missing;
      }

      missingId = "appBar";
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missing;
      }

      missingId = "closeWindow";
      Button closeWindow = (Button) rootView.findViewById(R.id.close_window);
      if (closeWindow == null) {
        break missing;
      }

      missingId = "debugText";
      TextView debugText = (TextView) rootView.findViewById(R.id.debug_text);
      if (debugText == null) {
        break missing;
      }

      missingId = "errorContainer";
      RelativeLayout errorContainer = (RelativeLayout) rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missing;
      }

      missingId = "errorMessage";
      TextView errorMessage = (TextView) rootView.findViewById(R.id.error_message);
      if (errorMessage == null) {
        break missing;
      }

      missingId = "fragmentContainer";
      RelativeLayout fragmentContainer =
          (RelativeLayout) rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missing;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missing;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException here rather than at getRoot.
      return new ActivityNoahDriveShareBinding((RelativeLayout) rootView, add, addLayout, appBar,
          closeWindow, debugText, errorContainer, errorMessage, fragmentContainer, toolbar);
    }
    // Reached only through a break, with missingId holding the field name, such as debugText, not
    // the resource ID debug_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
