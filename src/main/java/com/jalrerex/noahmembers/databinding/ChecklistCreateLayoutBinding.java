/*
 * Binds the checklist_create_layout tree, whose RelativeLayout root holds a header title, close
 * and delete images, a title EditText and a create button, along with several layout containers.
 * inflate turns the layout into views and hands the root to bind. bind resolves nine required
 * views by ID in a fixed order. The first absent view aborts binding with an exception naming it;
 * otherwise the private constructor stores all nine. The bound views are final fields, so a
 * binding stays tied to the tree it was made from.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ChecklistCreateLayoutBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout because bind casts the view it is given to that class, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateChecklist;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final EditText edtCheckListTitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutEditText;

  @NonNull
  public final LinearLayout layoutHeader;

  private ChecklistCreateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateChecklist, @NonNull RelativeLayout dialogContainer,
      @NonNull EditText edtCheckListTitle, @NonNull TextView headerTitle,
      @NonNull ImageView imgClose, @NonNull ImageView imgDelete, @NonNull LinearLayout layoutClose,
      @NonNull LinearLayout layoutEditText, @NonNull LinearLayout layoutHeader) {
    this.rootView = rootView;
    this.btnCreateChecklist = btnCreateChecklist;
    this.dialogContainer = dialogContainer;
    this.edtCheckListTitle = edtCheckListTitle;
    this.headerTitle = headerTitle;
    this.imgClose = imgClose;
    this.imgDelete = imgDelete;
    this.layoutClose = layoutClose;
    this.layoutEditText = layoutEditText;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without layout parameters from a parent; the caller adds
   * getRoot() where it is needed.
   */
  @NonNull
  public static ChecklistCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for that
    // parent without adding the view. The explicit addView below does the attaching, and it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.checklist_create_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistCreateLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    String name;
    // A failed lookup breaks out of this block to the throw, so the later lookups and the
    // constructor are skipped.
    missingId: {
      name = "btnCreateChecklist";
      Button btnCreateChecklist = rootView.findViewById(R.id.btn_create_checklist);
      if (btnCreateChecklist == null) {
        break missingId;
      }

      name = "dialogContainer";
      RelativeLayout dialogContainer = rootView.findViewById(R.id.dialog_container);
      if (dialogContainer == null) {
        break missingId;
      }

      // The field name and the ID differ in case and spelling: a missing R.id.edt_checkList_title
      // is reported as edtCheckListTitle.
      name = "edtCheckListTitle";
      EditText edtCheckListTitle = rootView.findViewById(R.id.edt_checkList_title);
      if (edtCheckListTitle == null) {
        break missingId;
      }

      name = "headerTitle";
      TextView headerTitle = rootView.findViewById(R.id.header_title);
      if (headerTitle == null) {
        break missingId;
      }

      name = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      name = "imgDelete";
      ImageView imgDelete = rootView.findViewById(R.id.img_delete);
      if (imgDelete == null) {
        break missingId;
      }

      name = "layoutClose";
      LinearLayout layoutClose = rootView.findViewById(R.id.layout_close);
      if (layoutClose == null) {
        break missingId;
      }

      name = "layoutEditText";
      LinearLayout layoutEditText = rootView.findViewById(R.id.layout_edit_text);
      if (layoutEditText == null) {
        break missingId;
      }

      name = "layoutHeader";
      LinearLayout layoutHeader = rootView.findViewById(R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }

      // The arguments follow the constructor's order; imgClose and imgDelete share a type, so
      // swapping them would still compile but would bind the wrong views.
      return new ChecklistCreateLayoutBinding((RelativeLayout) rootView, btnCreateChecklist,
          dialogContainer, edtCheckListTitle, headerTitle, imgClose, imgDelete, layoutClose,
          layoutEditText, layoutHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
