/*
 * Binds R.layout.activity_noah_gram_search: a RelativeLayout root holding an app bar, an inner
 * RelativeLayout and a toolbar. inflate creates and optionally attaches the tree, then calls bind.
 * bind finds each view by ID in field order and throws on the first absence, so a returned binding
 * always holds all three views.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNoahGramSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Looked up under R.id.fragment_container and typed as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNoahGramSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout fragmentContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoahGramSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahGramSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view; addView below
    // does the attaching only when asked.
    View root = inflater.inflate(R.layout.activity_noah_gram_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahGramSearchBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name; a missing view breaks out to the error below.
    int id;
    String name;
    missingId: {
      // Order matters only for reporting: the first missing view in this sequence is the one named
      // in the exception.
      id = R.id.app_bar;
      name = "appBar";
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      name = "fragmentContainer";
      RelativeLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      name = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root view passed to bind to be a RelativeLayout.
      return new ActivityNoahGramSearchBinding((RelativeLayout) rootView, appBar, fragmentContainer,
          toolbar);
    }
    // Reached only when a lookup breaks out. For example, if R.id.fragment_container is absent,
    // the message reads "Missing required view with ID: fragmentContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
