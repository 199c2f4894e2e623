/*
 * Gives typed access to the eighteen views of the noahdrive_option_bottom_popup resource, a
 * RelativeLayout root holding a header, a name container and a set of LinearLayout containers.
 * inflate produces the view tree and hands its root to bind. bind checks every required ID in a
 * fixed order before calling the private constructor, so a built instance always has all eighteen
 * references filled. A missing view stops the process with a NullPointerException that carries the
 * field name of the first ID not found.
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

public final class NoahdriveOptionBottomPopupBinding implements ViewBinding {
  /**
   * The same view given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionHeader;

  @NonNull
  public final RelativeLayout actionNameContainer;

  @NonNull
  public final LinearLayout copyContainer;

  @NonNull
  public final LinearLayout createFolderContainer;

  @NonNull
  public final LinearLayout deleteContainer;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final LinearLayout embedContainer;

  @NonNull
  public final LinearLayout moveContainer;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final LinearLayout sortByDateContainer;

  /**
   * The sort_by_date and sort_by_name entries each have an ImageView field of their own, next to
   * their container, and both kinds are looked up as required views.
   */
  @NonNull
  public final ImageView sortByDateImage;

  @NonNull
  public final LinearLayout sortByNameContainer;

  @NonNull
  public final ImageView sortByNameImage;

  @NonNull
  public final LinearLayout uploadFileContainer;

  @NonNull
  public final LinearLayout uploadThumbContainer;

  @NonNull
  public final LinearLayout vimeoContainer;

  /**
   * Reached only from bind once all eighteen lookups have succeeded. Arguments are matched by
   * position, so bind must pass them in this order.
   */
  private NoahdriveOptionBottomPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionHeader, @NonNull RelativeLayout actionNameContainer,
      @NonNull LinearLayout copyContainer, @NonNull LinearLayout createFolderContainer,
      @NonNull LinearLayout deleteContainer, @NonNull LinearLayout downloadContainer,
      @NonNull LinearLayout editContainer, @NonNull LinearLayout emailContainer,
      @NonNull LinearLayout embedContainer, @NonNull LinearLayout moveContainer,
      @NonNull LinearLayout shareContainer, @NonNull LinearLayout sortByDateContainer,
      @NonNull ImageView sortByDateImage, @NonNull LinearLayout sortByNameContainer,
      @NonNull ImageView sortByNameImage, @NonNull LinearLayout uploadFileContainer,
      @NonNull LinearLayout uploadThumbContainer, @NonNull LinearLayout vimeoContainer) {
    this.rootView = rootView;
    this.actionHeader = actionHeader;
    this.actionNameContainer = actionNameContainer;
    this.copyContainer = copyContainer;
    this.createFolderContainer = createFolderContainer;
    this.deleteContainer = deleteContainer;
    this.downloadContainer = downloadContainer;
    this.editContainer = editContainer;
    this.emailContainer = emailContainer;
    this.embedContainer = embedContainer;
    this.moveContainer = moveContainer;
    this.shareContainer = shareContainer;
    this.sortByDateContainer = sortByDateContainer;
    this.sortByDateImage = sortByDateImage;
    this.sortByNameContainer = sortByNameContainer;
    this.sortByNameImage = sortByNameImage;
    this.uploadFileContainer = uploadFileContainer;
    this.uploadThumbContainer = uploadThumbContainer;
    this.vimeoContainer = vimeoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and attachToParent false. The caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static NoahdriveOptionBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahdriveOptionBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the inflater returns the layout's own root rather
    // than the parent. parent is still passed so that layout params suited to it are created for
    // the root.
    View root = inflater.inflate(R.layout.noahdrive_option_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required ID under rootView and aborts at the first one that is not found.
   * Otherwise it returns a binding holding every view it found.
   */
  @NonNull
  public static NoahdriveOptionBottomPopupBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first view that could not be found.
    String missingId;
    // Any failed check breaks out of this block to the throw after it. The return at the end of
    // the block is reached only when no check failed.
    missingId: {
      // The lookups run top to bottom, so when several views are absent the earliest one in this
      // sequence is the one reported. For example, if both action_header and vimeo_container are
      // missing, actionHeader is named.
      id = R.id.action_header;
      TextView actionHeader = rootView.findViewById(id);
      if (actionHeader == null) {
        missingId = "actionHeader";
        break missingId;
      }

      id = R.id.action_name_container;
      RelativeLayout actionNameContainer = rootView.findViewById(id);
      if (actionNameContainer == null) {
        missingId = "actionNameContainer";
        break missingId;
      }

      id = R.id.copy_container;
      LinearLayout copyContainer = rootView.findViewById(id);
      if (copyContainer == null) {
        missingId = "copyContainer";
        break missingId;
      }

      id = R.id.create_folder_container;
      LinearLayout createFolderContainer = rootView.findViewById(id);
      if (createFolderContainer == null) {
        missingId = "createFolderContainer";
        break missingId;
      }

      id = R.id.delete_container;
      LinearLayout deleteContainer = rootView.findViewById(id);
      if (deleteContainer == null) {
        missingId = "deleteContainer";
        break missingId;
      }

      id = R.id.download_container;
      LinearLayout downloadContainer = rootView.findViewById(id);
      if (downloadContainer == null) {
        missingId = "downloadContainer";
        break missingId;
      }

      id = R.id.edit_container;
      LinearLayout editContainer = rootView.findViewById(id);
      if (editContainer == null) {
        missingId = "editContainer";
        break missingId;
      }

      id = R.id.email_container;
      LinearLayout emailContainer = rootView.findViewById(id);
      if (emailContainer == null) {
        missingId = "emailContainer";
        break missingId;
      }

      id = R.id.embed_container;
      LinearLayout embedContainer = rootView.findViewById(id);
      if (embedContainer == null) {
        missingId = "embedContainer";
        break missingId;
      }

      id = R.id.move_container;
      LinearLayout moveContainer = rootView.findViewById(id);
      if (moveContainer == null) {
        missingId = "moveContainer";
        break missingId;
      }

      id = R.id.share_container;
      LinearLayout shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        missingId = "shareContainer";
        break missingId;
      }

      id = R.id.sort_by_date_container;
      LinearLayout sortByDateContainer = rootView.findViewById(id);
      if (sortByDateContainer == null) {
        missingId = "sortByDateContainer";
        break missingId;
      }

      id = R.id.sort_by_date_image;
      ImageView sortByDateImage = rootView.findViewById(id);
      if (sortByDateImage == null) {
        missingId = "sortByDateImage";
        break missingId;
      }

      id = R.id.sort_by_name_container;
      LinearLayout sortByNameContainer = rootView.findViewById(id);
      if (sortByNameContainer == null) {
        missingId = "sortByNameContainer";
        break missingId;
      }

      id = R.id.sort_by_name_image;
      ImageView sortByNameImage = rootView.findViewById(id);
      if (sortByNameImage == null) {
        missingId = "sortByNameImage";
        break missingId;
      }

      id = R.id.upload_file_container;
      LinearLayout uploadFileContainer = rootView.findViewById(id);
      if (uploadFileContainer == null) {
        missingId = "uploadFileContainer";
        break missingId;
      }

      id = R.id.upload_thumb_container;
      LinearLayout uploadThumbContainer = rootView.findViewById(id);
      if (uploadThumbContainer == null) {
        missingId = "uploadThumbContainer";
        break missingId;
      }

      id = R.id.vimeo_container;
      LinearLayout vimeoContainer = rootView.findViewById(id);
      if (vimeoContainer == null) {
        missingId = "vimeoContainer";
        break missingId;
      }

      // Casts the root to RelativeLayout. A root of another type fails here with a
      // ClassCastException even though every child ID was found.
      return new NoahdriveOptionBottomPopupBinding((RelativeLayout) rootView, actionHeader,
          actionNameContainer, copyContainer, createFolderContainer, deleteContainer,
          downloadContainer, editContainer, emailContainer, embedContainer, moveContainer,
          shareContainer, sortByDateContainer, sortByDateImage, sortByNameContainer,
          sortByNameImage, uploadFileContainer, uploadThumbContainer, vimeoContainer);
    }
    // For example, a layout without delete_container produces the message "Missing required view
    // with ID: deleteContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
