/*
 * Binds R.layout.activity_noah_gram_share, a CoordinatorLayout root with a single required
 * toolbar. Both inflate overloads end in bind, which finds the toolbar by ID and either wraps root
 * and toolbar in a new binding or throws.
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

public final class ActivityNoahGramShareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it calls it only once the toolbar is found.
   */
  private ActivityNoahGramShareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoahGramShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahGramShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached separately so that bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_noah_gram_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahGramShareBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.toolbar;
      name = "toolbar";
      // Searches the whole tree under rootView, including rootView itself.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityNoahGramShareBinding((CoordinatorLayout) rootView, toolbar);
    }
    // The only possible message here names "toolbar", since it is the single lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
