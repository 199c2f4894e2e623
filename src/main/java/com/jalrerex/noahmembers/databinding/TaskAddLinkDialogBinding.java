/*
 * Holds typed references to the four named views of the task_add_link_dialog layout under a
 * LinearLayout root: a header container, its title, a link title and an editable link field.
 * inflate builds the tree and passes it to bind. bind fetches each view by id in order and throws
 * with the first missing field's name.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class TaskAddLinkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView donationPopupHeaderTitle;

  @NonNull
  public final RelativeLayout linkPopupHeader;

  /**
   * An EditText, so text entered by the user is read from this field after the binding is built.
   */
  @NonNull
  public final EditText linkText;

  @NonNull
  public final TextView linkTitle;

  private TaskAddLinkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView donationPopupHeaderTitle, @NonNull RelativeLayout linkPopupHeader,
      @NonNull EditText linkText, @NonNull TextView linkTitle) {
    this.rootView = rootView;
    this.donationPopupHeaderTitle = donationPopupHeaderTitle;
    this.linkPopupHeader = linkPopupHeader;
    this.linkText = linkText;
    this.linkTitle = linkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAddLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAddLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this step. A true attachToParent adds the
    // view afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.task_add_link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAddLinkDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    // A break from this block skips the constructor call and reaches the throw. The block
    // completes only through the return once all four views are found.
    missingId: {
      id = R.id.donation_popup_header_title;
      missingId = "donationPopupHeaderTitle";
      TextView donationPopupHeaderTitle = rootView.findViewById(id);
      if (donationPopupHeaderTitle == null) {
        break missingId;
      }

      id = R.id.link_popup_header;
      missingId = "linkPopupHeader";
      RelativeLayout linkPopupHeader = rootView.findViewById(id);
      if (linkPopupHeader == null) {
        break missingId;
      }

      id = R.id.link_text;
      missingId = "linkText";
      EditText linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.link_title;
      missingId = "linkTitle";
      TextView linkTitle = rootView.findViewById(id);
      if (linkTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TaskAddLinkDialogBinding((LinearLayout) rootView, donationPopupHeaderTitle,
          linkPopupHeader, linkText, linkTitle);
    }
    // Example: if link_text is missing, the header lookups have already passed, and the message is
    // "Missing required view with ID: linkText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
