/*
 * Binds R.layout.activity_noah_gram_poll, whose root must be a CoordinatorLayout, and exposes its
 * one required child, the toolbar. inflate creates the tree and delegates to bind. bind returns a
 * binding only after the toolbar has been found, and throws otherwise.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityNoahGramPollBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reached only from bind, after the toolbar lookup has succeeded.
   */
  private ActivityNoahGramPollBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoahGramPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahGramPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; when attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_noah_gram_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahGramPollBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.toolbar;
      name = "toolbar";
      // findViewById searches rootView and all its descendants, so the toolbar may be nested at
      // any depth.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException if the layout's root is
      // some other type.
      return new ActivityNoahGramPollBinding((CoordinatorLayout) rootView, toolbar);
    }
    // With a single lookup, the only possible message is "Missing required view with ID: toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
