/*
 * Binds the checklist_item_reorder_card layout: a LinearLayout root with a title TextView and a
 * RelativeLayout. inflate produces the tree, and bind looks up both views by ID, then either
 * returns the binding or throws with the name of the first missing view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * It uses the same two view IDs as ChecklistReorderCardBinding but a different layout resource,
 * and it has no image view.
 */
public final class ChecklistItemReorderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checklistReorderTitle;

  @NonNull
  public final RelativeLayout checklistTitleLayout;

  private ChecklistItemReorderCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checklistReorderTitle, @NonNull RelativeLayout checklistTitleLayout) {
    this.rootView = rootView;
    this.checklistReorderTitle = checklistReorderTitle;
    this.checklistTitleLayout = checklistTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistItemReorderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ChecklistItemReorderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checklist_item_reorder_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistItemReorderCardBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    String name;
    missingId: {
      // For example, if checklist_title_layout is missing, the first lookup succeeds, name becomes
      // "checklistTitleLayout", and that is the name the exception reports.
      name = "checklistReorderTitle";
      TextView checklistReorderTitle = rootView.findViewById(R.id.checklist_reorder_title);
      if (checklistReorderTitle == null) {
        break missingId;
      }

      name = "checklistTitleLayout";
      RelativeLayout checklistTitleLayout = rootView.findViewById(R.id.checklist_title_layout);
      if (checklistTitleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both views have been found.
      return new ChecklistItemReorderCardBinding((LinearLayout) rootView, checklistReorderTitle,
          checklistTitleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
