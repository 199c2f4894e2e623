/*
 * Binds the snippet_top_gallerytoolbar layout, which is inflated into a parent the caller must
 * supply. inflate attaches the layout to that parent and then binds against the parent itself, so
 * getRoot returns the container that was passed in. bind finds an image view, a Toolbar, a Spinner
 * and a text view by ID. If any lookup returns null, it throws, naming the first view not found.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class SnippetTopGallerytoolbarBinding implements ViewBinding {
  /**
   * A plain View that bind never casts, so any container passed to inflate or bind can serve as
   * the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCloseShare;

  @NonNull
  public final Toolbar profileToolBar;

  @NonNull
  public final Spinner spinnerDirectory;

  @NonNull
  public final TextView tvNext;

  private SnippetTopGallerytoolbarBinding(@NonNull View rootView, @NonNull ImageView ivCloseShare,
      @NonNull Toolbar profileToolBar, @NonNull Spinner spinnerDirectory,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivCloseShare = ivCloseShare;
    this.profileToolBar = profileToolBar;
    this.spinnerDirectory = spinnerDirectory;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetTopGallerytoolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required as the attach target, so a null parent fails here with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated layout to parent, which is why parent, not the
    // inflated view, is the root passed to bind.
    inflater.inflate(R.layout.snippet_top_gallerytoolbar, parent);
    // The search covers the whole parent, so views with these IDs that were already in the parent
    // can satisfy the lookups.
    return bind(parent);
  }

  @NonNull
  public static SnippetTopGallerytoolbarBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingName;
    // Labelled block: the first null lookup breaks to the throw, so later views are not checked
    // and only a full set of four reaches the return.
    missingId: {
      id = R.id.ivCloseShare;
      missingName = "ivCloseShare";
      ImageView ivCloseShare = rootView.findViewById(id);
      if (ivCloseShare == null) {
        break missingId;
      }

      id = R.id.profileToolBar;
      missingName = "profileToolBar";
      Toolbar profileToolBar = rootView.findViewById(id);
      if (profileToolBar == null) {
        break missingId;
      }

      id = R.id.spinnerDirectory;
      missingName = "spinnerDirectory";
      Spinner spinnerDirectory = rootView.findViewById(id);
      if (spinnerDirectory == null) {
        break missingId;
      }

      id = R.id.tvNext;
      missingName = "tvNext";
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new SnippetTopGallerytoolbarBinding(rootView, ivCloseShare, profileToolBar,
          spinnerDirectory, tvNext);
    }
    // For example, if the Spinner is absent, ivCloseShare and profileToolBar are found, and the
    // message ends with spinnerDirectory.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
