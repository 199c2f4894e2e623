/*
 * Binds the completed-checklist layout, rooted in a RelativeLayout, to typed references for seven
 * child views. Besides the app bar and toolbar, these are a dialog container, an error container,
 * a progress bar, a RecyclerView and the layout that holds the list. bind walks the children in a
 * fixed order and either returns a binding with every field set or throws on the first absent one.
 * The inflate overloads only produce the tree and pass its root on to bind.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityCheckListCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerChecklistCompleted;

  @NonNull
  public final RelativeLayout recyclerLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCheckListCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appBar, @NonNull RelativeLayout dialogContainer,
      @NonNull RelativeLayout errorContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerChecklistCompleted, @NonNull RelativeLayout recyclerLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dialogContainer = dialogContainer;
    this.errorContainer = errorContainer;
    this.progressBar = progressBar;
    this.recyclerChecklistCompleted = recyclerChecklistCompleted;
    this.recyclerLayout = recyclerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckListCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckListCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root for bind. Attaching, if asked for,
    // happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_check_list_complete, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckListCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "appBar";
      // The appBar field here is a RelativeLayout found under app_bar. A different view type under
      // that id fails with ClassCastException when it is assigned.
      RelativeLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "dialogContainer";
      RelativeLayout dialogContainer = rootView.findViewById(R.id.dialog_container);
      if (dialogContainer == null) {
        break missingId;
      }

      missingId = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recyclerChecklistCompleted";
      // Reported as "recyclerChecklistCompleted" if absent, because missingId stores the field
      // name rather than the resource name.
      RecyclerView recyclerChecklistCompleted = rootView.findViewById(R.id.recycler_checklist_completed);
      if (recyclerChecklistCompleted == null) {
        break missingId;
      }

      missingId = "recyclerLayout";
      RelativeLayout recyclerLayout = rootView.findViewById(R.id.recycler_layout);
      if (recyclerLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root itself must be a RelativeLayout,
      // otherwise this cast throws ClassCastException.
      return new ActivityCheckListCompleteBinding((RelativeLayout) rootView, appBar, dialogContainer,
          errorContainer, progressBar, recyclerChecklistCompleted, recyclerLayout, toolbar);
    }
    // Only a break leads here, so missingId always names a field. For example, a layout without
    // progress_bar and toolbar reports "progressBar", the earlier of the two in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
