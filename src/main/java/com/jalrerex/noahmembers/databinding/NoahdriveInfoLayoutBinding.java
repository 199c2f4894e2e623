/*
 * Holds references to the views of the noahdrive_info_layout resource, so callers can fill them in
 * without looking each one up again. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind resolves twenty-nine view IDs in a fixed order and builds the object only when every
 * one of them is found. Otherwise it throws a NullPointerException naming the first absent field.
 * Every reference is final, so the views a binding points at stay the same for its whole life.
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
import com.nex3z.flowlayout.FlowLayout;

public final class NoahdriveInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closePopup;

  @NonNull
  public final RelativeLayout createdByContainer;

  @NonNull
  public final TextView createdByCount;

  @NonNull
  public final ImageView createdByImage;

  @NonNull
  public final RelativeLayout createdOnContainer;

  @NonNull
  public final TextView createdOnCount;

  @NonNull
  public final ImageView createdOnImage;

  @NonNull
  public final TextView filesCount;

  @NonNull
  public final RelativeLayout filesCountContainer;

  @NonNull
  public final ImageView filesCountImage;

  @NonNull
  public final TextView folderCount;

  @NonNull
  public final RelativeLayout folderCountContainer;

  @NonNull
  public final ImageView folderCountImage;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final LinearLayout folderIconLayout;

  @NonNull
  public final LinearLayout folderInfoContainerMain;

  @NonNull
  public final TextView folderInfoLabel;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final TextView iconLabel;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout membersContainer;

  @NonNull
  public final LinearLayout membersContainerMain;

  /**
   * Unlike the other fields, this one is typed with the third-party FlowLayout class rather than a
   * framework widget, so the layout must declare that exact view class for this ID.
   */
  @NonNull
  public final FlowLayout membersFlowlayout;

  @NonNull
  public final TextView membersLabel;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nameContainer;

  @NonNull
  public final ImageView totalCountImage;

  @NonNull
  public final RelativeLayout totalSizeContainer;

  @NonNull
  public final TextView totalSizeCount;

  private NoahdriveInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closePopup,
      @NonNull RelativeLayout createdByContainer, @NonNull TextView createdByCount,
      @NonNull ImageView createdByImage, @NonNull RelativeLayout createdOnContainer,
      @NonNull TextView createdOnCount, @NonNull ImageView createdOnImage,
      @NonNull TextView filesCount, @NonNull RelativeLayout filesCountContainer,
      @NonNull ImageView filesCountImage, @NonNull TextView folderCount,
      @NonNull RelativeLayout folderCountContainer, @NonNull ImageView folderCountImage,
      @NonNull ImageView folderIcon, @NonNull LinearLayout folderIconLayout,
      @NonNull LinearLayout folderInfoContainerMain, @NonNull TextView folderInfoLabel,
      @NonNull RelativeLayout iconContainer, @NonNull TextView iconLabel,
      @NonNull LinearLayout infoLayout, @NonNull RelativeLayout membersContainer,
      @NonNull LinearLayout membersContainerMain, @NonNull FlowLayout membersFlowlayout,
      @NonNull TextView membersLabel, @NonNull TextView name,
      @NonNull RelativeLayout nameContainer, @NonNull ImageView totalCountImage,
      @NonNull RelativeLayout totalSizeContainer, @NonNull TextView totalSizeCount) {
    this.rootView = rootView;
    this.closePopup = closePopup;
    this.createdByContainer = createdByContainer;
    this.createdByCount = createdByCount;
    this.createdByImage = createdByImage;
    this.createdOnContainer = createdOnContainer;
    this.createdOnCount = createdOnCount;
    this.createdOnImage = createdOnImage;
    this.filesCount = filesCount;
    this.filesCountContainer = filesCountContainer;
    this.filesCountImage = filesCountImage;
    this.folderCount = folderCount;
    this.folderCountContainer = folderCountContainer;
    this.folderCountImage = folderCountImage;
    this.folderIcon = folderIcon;
    this.folderIconLayout = folderIconLayout;
    this.folderInfoContainerMain = folderInfoContainerMain;
    this.folderInfoLabel = folderInfoLabel;
    this.iconContainer = iconContainer;
    this.iconLabel = iconLabel;
    this.infoLayout = infoLayout;
    this.membersContainer = membersContainer;
    this.membersContainerMain = membersContainerMain;
    this.membersFlowlayout = membersFlowlayout;
    this.membersLabel = membersLabel;
    this.name = name;
    this.nameContainer = nameContainer;
    this.totalCountImage = totalCountImage;
    this.totalSizeContainer = totalSizeContainer;
    this.totalSizeCount = totalSizeCount;
  }

  /**
   * Returns the root captured at bind time, typed as LinearLayout rather than the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * container, and the caller is responsible for adding it somewhere.
   */
  @NonNull
  public static NoahdriveInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahdriveInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when the caller wants attaching. With true the inflater would
    // return the parent instead of the inflated root, and bind needs the root itself. Passing
    // parent still lets the inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.noahdrive_info_layout, parent, false);
    // Attaching is done by hand, after inflating, so the returned binding still wraps the layout's
    // own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths converge here, so a layout missing any required ID fails the same way
    // whether it was inflated here or by the caller.
    return bind(root);
  }

  /**
   * Each lookup goes through findViewById on rootView, which searches rootView and its
   * descendants. The method stops at the first ID that is not found.
   */
  @NonNull
  public static NoahdriveInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first view that could not be found.
    String missingId;
    // Every failed check sets missingId and breaks out of this block, skipping the constructor
    // call and reaching the throw below. The only way out without a break is the return at the end
    // of the block. This is why missingId is always assigned by the time the throw reads it.
    missingId: {
      // The order of these lookups decides which name gets reported when several views are absent.
      // For example, if both close_popup and name are missing, only closePopup is named, because
      // its check runs first.
      id = R.id.close_popup;
      ImageView closePopup = rootView.findViewById(id);
      if (closePopup == null) {
        missingId = "closePopup";
        break missingId;
      }

      id = R.id.createdBy_container;
      RelativeLayout createdByContainer = rootView.findViewById(id);
      if (createdByContainer == null) {
        missingId = "createdByContainer";
        break missingId;
      }

      id = R.id.createdBy_count;
      TextView createdByCount = rootView.findViewById(id);
      if (createdByCount == null) {
        missingId = "createdByCount";
        break missingId;
      }

      id = R.id.createdBy_image;
      ImageView createdByImage = rootView.findViewById(id);
      if (createdByImage == null) {
        missingId = "createdByImage";
        break missingId;
      }

      id = R.id.createdOn_container;
      RelativeLayout createdOnContainer = rootView.findViewById(id);
      if (createdOnContainer == null) {
        missingId = "createdOnContainer";
        break missingId;
      }

      id = R.id.createdOn_count;
      TextView createdOnCount = rootView.findViewById(id);
      if (createdOnCount == null) {
        missingId = "createdOnCount";
        break missingId;
      }

      id = R.id.createdOn_image;
      ImageView createdOnImage = rootView.findViewById(id);
      if (createdOnImage == null) {
        missingId = "createdOnImage";
        break missingId;
      }

      id = R.id.files_count;
      TextView filesCount = rootView.findViewById(id);
      if (filesCount == null) {
        missingId = "filesCount";
        break missingId;
      }

      id = R.id.files_count_container;
      RelativeLayout filesCountContainer = rootView.findViewById(id);
      if (filesCountContainer == null) {
        missingId = "filesCountContainer";
        break missingId;
      }

      id = R.id.files_count_image;
      ImageView filesCountImage = rootView.findViewById(id);
      if (filesCountImage == null) {
        missingId = "filesCountImage";
        break missingId;
      }

      id = R.id.folder_count;
      TextView folderCount = rootView.findViewById(id);
      if (folderCount == null) {
        missingId = "folderCount";
        break missingId;
      }

      id = R.id.folder_count_container;
      RelativeLayout folderCountContainer = rootView.findViewById(id);
      if (folderCountContainer == null) {
        missingId = "folderCountContainer";
        break missingId;
      }

      id = R.id.folder_count_image;
      ImageView folderCountImage = rootView.findViewById(id);
      if (folderCountImage == null) {
        missingId = "folderCountImage";
        break missingId;
      }

      id = R.id.folder_icon;
      ImageView folderIcon = rootView.findViewById(id);
      if (folderIcon == null) {
        missingId = "folderIcon";
        break missingId;
      }

      id = R.id.folder_icon_layout;
      LinearLayout folderIconLayout = rootView.findViewById(id);
      if (folderIconLayout == null) {
        missingId = "folderIconLayout";
        break missingId;
      }

      id = R.id.folder_info_container_main;
      LinearLayout folderInfoContainerMain = rootView.findViewById(id);
      if (folderInfoContainerMain == null) {
        missingId = "folderInfoContainerMain";
        break missingId;
      }

      id = R.id.folder_info_label;
      TextView folderInfoLabel = rootView.findViewById(id);
      if (folderInfoLabel == null) {
        missingId = "folderInfoLabel";
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        missingId = "iconContainer";
        break missingId;
      }

      id = R.id.icon_label;
      TextView iconLabel = rootView.findViewById(id);
      if (iconLabel == null) {
        missingId = "iconLabel";
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        missingId = "infoLayout";
        break missingId;
      }

      id = R.id.members_container;
      RelativeLayout membersContainer = rootView.findViewById(id);
      if (membersContainer == null) {
        missingId = "membersContainer";
        break missingId;
      }

      id = R.id.members_container_main;
      LinearLayout membersContainerMain = rootView.findViewById(id);
      if (membersContainerMain == null) {
        missingId = "membersContainerMain";
        break missingId;
      }

      id = R.id.members_flowlayout;
      FlowLayout membersFlowlayout = rootView.findViewById(id);
      if (membersFlowlayout == null) {
        missingId = "membersFlowlayout";
        break missingId;
      }

      id = R.id.members_label;
      TextView membersLabel = rootView.findViewById(id);
      if (membersLabel == null) {
        missingId = "membersLabel";
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      id = R.id.name_container;
      RelativeLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        missingId = "nameContainer";
        break missingId;
      }

      id = R.id.total_count_image;
      ImageView totalCountImage = rootView.findViewById(id);
      if (totalCountImage == null) {
        missingId = "totalCountImage";
        break missingId;
      }

      id = R.id.total_size_container;
      RelativeLayout totalSizeContainer = rootView.findViewById(id);
      if (totalSizeContainer == null) {
        missingId = "totalSizeContainer";
        break missingId;
      }

      id = R.id.total_size_count;
      TextView totalSizeCount = rootView.findViewById(id);
      if (totalSizeCount == null) {
        missingId = "totalSizeCount";
        break missingId;
      }

      // The cast requires the root of the bound view to be a LinearLayout. Any other root type
      // fails here with a ClassCastException instead of the NullPointerException below.
      return new NoahdriveInfoLayoutBinding((LinearLayout) rootView, closePopup,
          createdByContainer, createdByCount, createdByImage, createdOnContainer, createdOnCount,
          createdOnImage, filesCount, filesCountContainer, filesCountImage, folderCount,
          folderCountContainer, folderCountImage, folderIcon, folderIconLayout,
          folderInfoContainerMain, folderInfoLabel, iconContainer, iconLabel, infoLayout,
          membersContainer, membersContainerMain, membersFlowlayout, membersLabel, name,
          nameContainer, totalCountImage, totalSizeContainer, totalSizeCount);
    }
    // The message uses the Java field name rather than the resource name. For example, if
    // createdBy_container is absent, the message is "Missing required view with ID:
    // createdByContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
