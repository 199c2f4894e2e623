/*
 * Binds snippet_top_nexttoolbar, which is inflated into a required parent and bound against that
 * parent, so getRoot returns the container passed in. bind looks up the image view ivBackArrow, a
 * Toolbar and a text view by ID, in that order, and throws NullPointerException naming the first
 * one not found.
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

public final class SnippetTopNexttoolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final Toolbar profileToolBar;

  @NonNull
  public final TextView tvShare;

  private SnippetTopNexttoolbarBinding(@NonNull View rootView, @NonNull ImageView ivBackArrow,
      @NonNull Toolbar profileToolBar, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.profileToolBar = profileToolBar;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetTopNexttoolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent, which is why parent is also the view that bind searches and
    // returns as root.
    inflater.inflate(R.layout.snippet_top_nexttoolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static SnippetTopNexttoolbarBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingName;
    // Labelled block: a missing view breaks to the throw, so later lookups are skipped; only all
    // three found reaches the constructor.
    missingId: {
      id = R.id.ivBackArrow;
      missingName = "ivBackArrow";
      ImageView ivBackArrow = rootView.findViewById(id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.profileToolBar;
      missingName = "profileToolBar";
      Toolbar profileToolBar = rootView.findViewById(id);
      if (profileToolBar == null) {
        break missingId;
      }

      id = R.id.tvShare;
      missingName = "tvShare";
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      return new SnippetTopNexttoolbarBinding(rootView, ivBackArrow, profileToolBar, tvShare);
    }
    // For example, if R.id.tvShare is absent, the first two lookups succeed and the message ends
    // with tvShare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
