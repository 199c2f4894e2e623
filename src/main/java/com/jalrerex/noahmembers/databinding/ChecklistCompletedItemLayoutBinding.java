/*
 * Binds the checklist_completed_item_layout tree: a LinearLayout root with an item title, a
 * checkbox, text views for who completed the item and when, and a label. inflate creates the tree
 * and passes it to bind. bind finds the five required views in order and builds the binding, or
 * throws naming the first one that is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ChecklistCompletedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checklistItemTitle;

  @NonNull
  public final TextView completedBy;

  @NonNull
  public final TextView completedOn;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final TextView labelCompleteOn;

  /**
   * Only bind calls this, after checking each view for null, so the views are stored without
   * further checks.
   */
  private ChecklistCompletedItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checklistItemTitle, @NonNull TextView completedBy,
      @NonNull TextView completedOn, @NonNull CheckBox itemCheckbox,
      @NonNull TextView labelCompleteOn) {
    this.rootView = rootView;
    this.checklistItemTitle = checklistItemTitle;
    this.completedBy = completedBy;
    this.completedOn = completedOn;
    this.itemCheckbox = itemCheckbox;
    this.labelCompleteOn = labelCompleteOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistCompletedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ChecklistCompletedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checklist_completed_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistCompletedItemLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    String name;
    // Lookups run in the order checklistItemTitle, completedBy, completedOn, itemCheckbox,
    // labelCompleteOn, and the first null skips the rest.
    missingId: {
      name = "checklistItemTitle";
      TextView checklistItemTitle = rootView.findViewById(R.id.checklist_item_title);
      if (checklistItemTitle == null) {
        break missingId;
      }

      name = "completedBy";
      TextView completedBy = rootView.findViewById(R.id.completed_by);
      if (completedBy == null) {
        break missingId;
      }

      name = "completedOn";
      TextView completedOn = rootView.findViewById(R.id.completedOn);
      if (completedOn == null) {
        break missingId;
      }

      name = "itemCheckbox";
      CheckBox itemCheckbox = rootView.findViewById(R.id.item_checkbox);
      if (itemCheckbox == null) {
        break missingId;
      }

      // The reported name is the field name, not the ID: a missing R.id.label_completeOn produces
      // "Missing required view with ID: labelCompleteOn".
      name = "labelCompleteOn";
      TextView labelCompleteOn = rootView.findViewById(R.id.label_completeOn);
      if (labelCompleteOn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five views are found, so a wrong root type
      // shows up as a ClassCastException rather than as a missing-view error.
      return new ChecklistCompletedItemLayoutBinding((LinearLayout) rootView, checklistItemTitle,
          completedBy, completedOn, itemCheckbox, labelCompleteOn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
