/*
 * Binds the noahdrive_folder_card layout: a LinearLayout root holding a Material TextInputLayout,
 * an EditText and a TextView. inflate creates the tree and passes it to bind. bind finds each of
 * the three children by ID and throws, naming the first missing one, before any instance exists.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class NoahdriveFolderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container and the EditText inside it are found independently by their own IDs. The
   * EditText is not obtained from the TextInputLayout.
   */
  @NonNull
  public final TextInputLayout folderContainer;

  @NonNull
  public final EditText folderValue;

  @NonNull
  public final TextView headerTitle;

  /**
   * The constructor is private, so instances exist only after bind has found all three views.
   */
  private NoahdriveFolderCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout folderContainer, @NonNull EditText folderValue,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.folderContainer = folderContainer;
    this.folderValue = folderValue;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahdriveFolderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahdriveFolderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the return value as the card's root. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.noahdrive_folder_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahdriveFolderCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Lookups follow field order. If R.id.folder_value is missing, folderContainer has been found,
    // missingId is "folderValue", and the message reads "Missing required view with ID:
    // folderValue".
    missingId: {
      missingId = "folderContainer";
      TextInputLayout folderContainer = rootView.findViewById(R.id.folder_container);
      if (folderContainer == null) {
        break missingId;
      }

      missingId = "folderValue";
      EditText folderValue = rootView.findViewById(R.id.folder_value);
      if (folderValue == null) {
        break missingId;
      }

      missingId = "headerTitle";
      TextView headerTitle = rootView.findViewById(R.id.header_title);
      if (headerTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after all
      // three lookups have passed.
      return new NoahdriveFolderCardBinding((LinearLayout) rootView, folderContainer, folderValue,
          headerTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
