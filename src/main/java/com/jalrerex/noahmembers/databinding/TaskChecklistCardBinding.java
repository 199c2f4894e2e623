/*
 * Collects 14 descendant views of the task_checklist_card layout, together with its LinearLayout
 * root, into one object. inflate turns the layout into views and hands the root to bind. bind
 * resolves the IDs one after another and calls the private constructor only when every lookup
 * found a view. Otherwise it throws with the field name of the first absent view.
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

public final class TaskChecklistCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because the field is private, callers reach the root only through that
   * method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addItem;

  @NonNull
  public final ImageView addItemImage;

  @NonNull
  public final RelativeLayout addItemLayout;

  @NonNull
  public final RelativeLayout addMainLay;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView checklistIcon;

  @NonNull
  public final TextView checklistTitle;

  @NonNull
  public final RelativeLayout checklistTitleLayout;

  @NonNull
  public final TextView completeCount;

  @NonNull
  public final TextView itemComplete;

  @NonNull
  public final TextView itemsCount;

  /**
   * textViewOptions is found by R.id.textViewOptions, an ID spelled like the field, unlike the
   * underscore-separated IDs of the other views.
   */
  @NonNull
  public final TextView textViewOptions;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Typed as plain View, so any view class under title_view is accepted, and no cast can fail for
   * it.
   */
  @NonNull
  public final View titleView;

  /**
   * Private, so bind is the only way to build an instance. The argument order in bind must follow
   * this parameter list, because several parameters share the TextView, ImageView and
   * RelativeLayout types.
   */
  private TaskChecklistCardBinding(@NonNull LinearLayout rootView, @NonNull TextView addItem,
      @NonNull ImageView addItemImage, @NonNull RelativeLayout addItemLayout,
      @NonNull RelativeLayout addMainLay, @NonNull ImageView arrow,
      @NonNull ImageView checklistIcon, @NonNull TextView checklistTitle,
      @NonNull RelativeLayout checklistTitleLayout, @NonNull TextView completeCount,
      @NonNull TextView itemComplete, @NonNull TextView itemsCount,
      @NonNull TextView textViewOptions, @NonNull RelativeLayout titleLayout,
      @NonNull View titleView) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.addItemImage = addItemImage;
    this.addItemLayout = addItemLayout;
    this.addMainLay = addMainLay;
    this.arrow = arrow;
    this.checklistIcon = checklistIcon;
    this.checklistTitle = checklistTitle;
    this.checklistTitleLayout = checklistTitleLayout;
    this.completeCount = completeCount;
    this.itemComplete = itemComplete;
    this.itemsCount = itemsCount;
    this.textViewOptions = textViewOptions;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant return: callers get the root as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static TaskChecklistCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskChecklistCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. A true attachToParent with a null parent makes the
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.task_checklist_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any ID missing from the inflated layout surfaces as bind's NullPointerException.
    return bind(root);
  }

  @NonNull
  public static TaskChecklistCardBinding bind(@NonNull View rootView) {
    // The field name of the view being looked up is kept for the error message.
    String missingId;
    // missingId is set before each lookup, and a null result breaks out of this labeled block to
    // the throw. If the arrow view is absent, addItem, addItemImage, addItemLayout and addMainLay
    // are found first, and the exception names arrow.
    missingId: {
      missingId = "addItem";
      TextView addItem = rootView.findViewById(R.id.add_item);
      if (addItem == null) {
        break missingId;
      }

      missingId = "addItemImage";
      ImageView addItemImage = rootView.findViewById(R.id.add_item_image);
      if (addItemImage == null) {
        break missingId;
      }

      missingId = "addItemLayout";
      RelativeLayout addItemLayout = rootView.findViewById(R.id.add_item_layout);
      if (addItemLayout == null) {
        break missingId;
      }

      missingId = "addMainLay";
      RelativeLayout addMainLay = rootView.findViewById(R.id.add_main_lay);
      if (addMainLay == null) {
        break missingId;
      }

      missingId = "arrow";
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      missingId = "checklistIcon";
      ImageView checklistIcon = rootView.findViewById(R.id.checklist_icon);
      if (checklistIcon == null) {
        break missingId;
      }

      missingId = "checklistTitle";
      TextView checklistTitle = rootView.findViewById(R.id.checklist_title);
      if (checklistTitle == null) {
        break missingId;
      }

      missingId = "checklistTitleLayout";
      RelativeLayout checklistTitleLayout = rootView.findViewById(R.id.checklist_title_layout);
      if (checklistTitleLayout == null) {
        break missingId;
      }

      missingId = "completeCount";
      TextView completeCount = rootView.findViewById(R.id.complete_count);
      if (completeCount == null) {
        break missingId;
      }

      missingId = "itemComplete";
      TextView itemComplete = rootView.findViewById(R.id.item_complete);
      if (itemComplete == null) {
        break missingId;
      }

      missingId = "itemsCount";
      TextView itemsCount = rootView.findViewById(R.id.items_count);
      if (itemsCount == null) {
        break missingId;
      }

      missingId = "textViewOptions";
      TextView textViewOptions = rootView.findViewById(R.id.textViewOptions);
      if (textViewOptions == null) {
        break missingId;
      }

      missingId = "titleLayout";
      RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "titleView";
      // Completes the 14th lookup. Only after it succeeds does control reach the return below.
      View titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new TaskChecklistCardBinding((LinearLayout) rootView, addItem, addItemImage,
          addItemLayout, addMainLay, arrow, checklistIcon, checklistTitle, checklistTitleLayout,
          completeCount, itemComplete, itemsCount, textViewOptions, titleLayout, titleView);
    }
    // Reached only through a break, with missingId holding the name of the lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
