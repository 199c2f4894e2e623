/*
 * Holds the profile bar's menu image, toolbar and username text. inflate places the layout's views
 * into the caller's parent and binds against that parent, and bind fails fast on the first
 * required view it cannot find.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class SnippetTopProfilebarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView profileMenu;

  @NonNull
  public final Toolbar profileToolBar;

  @NonNull
  public final TextView username;

  private SnippetTopProfilebarBinding(@NonNull View rootView, @NonNull ImageView profileMenu,
      @NonNull Toolbar profileToolBar, @NonNull TextView username) {
    this.rootView = rootView;
    this.profileMenu = profileMenu;
    this.profileToolBar = profileToolBar;
    this.username = username;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetTopProfilebarBinding bind(@NonNull View rootView) {
    // Views are checked in field order: profileMenu, profileToolBar, then username. The first null
    // lookup breaks to the throw, so a layout lacking both the toolbar and the username reports
    // only profileToolBar.
    String missingId;
    missingId: {
      ImageView profileMenu = rootView.findViewById(R.id.profileMenu);
      if (profileMenu == null) {
        missingId = "profileMenu";
        break missingId;
      }
      Toolbar profileToolBar = rootView.findViewById(R.id.profileToolBar);
      if (profileToolBar == null) {
        missingId = "profileToolBar";
        break missingId;
      }
      TextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        missingId = "username";
        break missingId;
      }
      return new SnippetTopProfilebarBinding(rootView, profileMenu, profileToolBar, username);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SnippetTopProfilebarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to parent, which is
    // why the lookups run on parent and getRoot later returns it.
    inflater.inflate(R.layout.snippet_top_profilebar, parent);
    return bind(parent);
  }
}
