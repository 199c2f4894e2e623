/*
 * Binds prayer_request_post_updates_dialog_layout, exposing its app bar container, dialog
 * container, RecyclerView list, ProgressBar and the layout around the list. inflate turns the
 * resource into views and passes the root to bind. bind finds all five children by id in order and
 * fails with the name of the first one missing. The fields refer to the same view objects that sit
 * in the tree, so changes made through them show on screen.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class PrayerRequestPostUpdatesDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final RelativeLayout dialogContainer;

  /**
   * A RecyclerView needs an adapter and a layout manager before it shows any rows, and this
   * binding sets neither; the caller must supply them.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout recyclerLayout;

  private PrayerRequestPostUpdatesDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbarLayout, @NonNull RelativeLayout dialogContainer,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout recyclerLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.dialogContainer = dialogContainer;
    this.list = list;
    this.progressBar = progressBar;
    this.recyclerLayout = recyclerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerRequestPostUpdatesDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is returned detached, and its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerRequestPostUpdatesDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prayer_request_post_updates_dialog_layout, parent, false);
    // parent is dereferenced only on this branch, so a null parent is allowed when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerRequestPostUpdatesDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name to report if that view is missing.
    int id;
    String missingName;
    // Lookups run in field order; the first null one breaks out with missingName already set for
    // the throw.
    missingId: {
      id = R.id.appbar_layout;
      missingName = "appbarLayout";
      RelativeLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      missingName = "dialogContainer";
      RelativeLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.list;
      missingName = "list";
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      missingName = "recyclerLayout";
      RelativeLayout recyclerLayout = rootView.findViewById(id);
      if (recyclerLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a RelativeLayout for the
      // cast to work.
      return new PrayerRequestPostUpdatesDialogLayoutBinding((RelativeLayout) rootView,
          appbarLayout, dialogContainer, list, progressBar, recyclerLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
