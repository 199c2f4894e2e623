/*
 * Binds the task_attachment_card layout, rooted at a LinearLayout, to six views: a picture, a name
 * in its container, a size label and a menu icon inside an option frame. Construction goes through
 * inflate or directly through bind. bind resolves the ids in a fixed order, returns a binding only
 * when every view exists, and otherwise throws naming the first absent field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class TaskAttachmentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachmentSize;

  @NonNull
  public final ImageView menuOption;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nameContainer;

  @NonNull
  public final FrameLayout optionContainer;

  @NonNull
  public final ImageView picture;

  private TaskAttachmentCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentSize, @NonNull ImageView menuOption, @NonNull TextView name,
      @NonNull RelativeLayout nameContainer, @NonNull FrameLayout optionContainer,
      @NonNull ImageView picture) {
    this.rootView = rootView;
    this.attachmentSize = attachmentSize;
    this.menuOption = menuOption;
    this.name = name;
    this.nameContainer = nameContainer;
    this.optionContainer = optionContainer;
    this.picture = picture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAttachmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAttachmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached, and only the attachToParent branch below adds it to the
    // parent. That branch throws NullPointerException when the parent is null.
    View root = inflater.inflate(R.layout.task_attachment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAttachmentCardBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    // Exits from this labelled block by break always reach the throw below. A successful bind
    // returns from inside the block.
    missingId: {
      id = R.id.attachment_size;
      missingId = "attachmentSize";
      TextView attachmentSize = rootView.findViewById(id);
      if (attachmentSize == null) {
        break missingId;
      }

      id = R.id.menu_option;
      missingId = "menuOption";
      ImageView menuOption = rootView.findViewById(id);
      if (menuOption == null) {
        break missingId;
      }

      // findViewById returns the first match in rootView's tree, so a second view with the name id
      // deeper in the layout is not the one bound here.
      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      missingId = "nameContainer";
      RelativeLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.option_container;
      missingId = "optionContainer";
      FrameLayout optionContainer = rootView.findViewById(id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.picture;
      missingId = "picture";
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      // The cast requires the card's root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all six lookups succeed.
      return new TaskAttachmentCardBinding((LinearLayout) rootView, attachmentSize, menuOption, name,
          nameContainer, optionContainer, picture);
    }
    // Example: if attachment_size is present but menu_option is not, the message names menuOption
    // and the remaining four ids are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
