/*
 * Binds the checklist_reorder_card layout: a LinearLayout root with a title TextView, a
 * RelativeLayout and an ImageView. inflate builds the tree and passes it to bind. bind resolves
 * the three IDs in order and either returns the binding through the private constructor or throws,
 * naming the first absent view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * It shares the checklist_reorder_title and checklist_title_layout IDs with
 * ChecklistItemReorderCardBinding and adds list_image; each class's bind checks only its own IDs.
 */
public final class ChecklistReorderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checklistReorderTitle;

  @NonNull
  public final RelativeLayout checklistTitleLayout;

  @NonNull
  public final ImageView listImage;

  private ChecklistReorderCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checklistReorderTitle, @NonNull RelativeLayout checklistTitleLayout,
      @NonNull ImageView listImage) {
    this.rootView = rootView;
    this.checklistReorderTitle = checklistReorderTitle;
    this.checklistTitleLayout = checklistTitleLayout;
    this.listImage = listImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistReorderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistReorderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout parameters; the view is attached below when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.checklist_reorder_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistReorderCardBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    String name;
    missingId: {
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

      // listImage is the last lookup, so a layout missing it still runs the two earlier lookups
      // before failing with "Missing required view with ID: listImage".
      name = "listImage";
      ImageView listImage = rootView.findViewById(R.id.list_image);
      if (listImage == null) {
        break missingId;
      }

      return new ChecklistReorderCardBinding((LinearLayout) rootView, checklistReorderTitle,
          checklistTitleLayout, listImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
