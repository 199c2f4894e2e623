/*
 * Binds the views of the frag_create_task_step2 layout to typed fields on an object whose root is
 * a RelativeLayout. Both inflate methods end in bind, and bind can also be called on a view that
 * is already inflated. bind looks up six views by ID in a fixed order. It builds the instance only
 * when all six are found; otherwise it throws an exception naming the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragCreateTaskStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final ImageView dailyImage;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final LinearLayout filesContainer;

  @NonNull
  public final TextView imageLabel;

  @NonNull
  public final TextView selectedAttachment;

  private FragCreateTaskStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attachmentContainer, @NonNull ImageView dailyImage,
      @NonNull RecyclerView fileList, @NonNull LinearLayout filesContainer,
      @NonNull TextView imageLabel, @NonNull TextView selectedAttachment) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.dailyImage = dailyImage;
    this.fileList = fileList;
    this.filesContainer = filesContainer;
    this.imageLabel = imageLabel;
    this.selectedAttachment = selectedAttachment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCreateTaskStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCreateTaskStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here and is done by addView below instead. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.frag_create_task_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCreateTaskStep2Binding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // missingName is set before each lookup, so a break leaves it naming the view that failed.
    // Example: if file_list is absent, the first two lookups succeed, the third breaks with
    // missingName "fileList", and no later lookup runs.
    missingId: {
      missingName = "attachmentContainer";
      LinearLayout attachmentContainer = rootView.findViewById(R.id.attachment_container);
      if (attachmentContainer == null) {
        break missingId;
      }

      missingName = "dailyImage";
      ImageView dailyImage = rootView.findViewById(R.id.daily_image);
      if (dailyImage == null) {
        break missingId;
      }

      missingName = "fileList";
      RecyclerView fileList = rootView.findViewById(R.id.file_list);
      if (fileList == null) {
        break missingId;
      }

      missingName = "filesContainer";
      LinearLayout filesContainer = rootView.findViewById(R.id.files_container);
      if (filesContainer == null) {
        break missingId;
      }

      missingName = "imageLabel";
      TextView imageLabel = rootView.findViewById(R.id.image_label);
      if (imageLabel == null) {
        break missingId;
      }

      missingName = "selectedAttachment";
      TextView selectedAttachment = rootView.findViewById(R.id.selected_attachment);
      if (selectedAttachment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new FragCreateTaskStep2Binding((RelativeLayout) rootView, attachmentContainer,
          dailyImage, fileList, filesContainer, imageLabel, selectedAttachment);
    }
    // Reached only through a break. The message holds the field name, such as "dailyImage", not
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
