/*
 * Binds R.layout.activity_noah_gram_profile: a CoordinatorLayout root with an app bar, a Fresco
 * SimpleDraweeView, a toolbar and a collapsing toolbar layout. inflate produces the tree and sends
 * it to bind. bind resolves all four views by ID before building the object, so every public field
 * is non-null in any binding it returns.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityNoahGramProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up under R.id.app_bar; the field name is the camel-case form used in error messages.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A Fresco image view, required like the others; bind fails if it is absent.
   */
  @NonNull
  public final SimpleDraweeView profileImages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityNoahGramProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SimpleDraweeView profileImages,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.profileImages = profileImages;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoahGramProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahGramProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind needs; the
    // parent, if any, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_noah_gram_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahGramProfileBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name; a missing view breaks out to the error below.
    int id;
    String name;
    missingId: {
      // The four lookups run in field order, and the first absent view ends the search.
      id = R.id.app_bar;
      name = "appBar";
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.profile_images;
      name = "profileImages";
      SimpleDraweeView profileImages = rootView.findViewById(id);
      if (profileImages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      name = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      name = "toolbarLayout";
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityNoahGramProfileBinding((CoordinatorLayout) rootView, appBar, profileImages,
          toolbar, toolbarLayout);
    }
    // For example, if only R.id.toolbar_layout is absent, the first three lookups pass and the
    // message ends in "toolbarLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
