/*
 * Gives typed access to the name text and picture of an assigned-user row rooted in a
 * LinearLayout. inflate builds the row from its layout resource and passes the root to bind, and
 * bind can also wrap a view built elsewhere. Both children are found once and kept in final
 * fields.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class TaskDetailsAssignedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ImageView profilePic;

  private TaskDetailsAssignedUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileName, @NonNull ImageView profilePic) {
    this.rootView = rootView;
    this.profileName = profileName;
    this.profilePic = profilePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsAssignedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsAssignedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. With attach false, the row root is returned
    // for bind. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.task_details_assigned_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsAssignedUserBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup, for the error message.
    String missingId;
    // The first null lookup jumps to the throw. A row with a name but no picture fails with
    // profilePic.
    missingId: {
      missingId = "profileName";
      TextView profileName = rootView.findViewById(R.id.profile_name);
      if (profileName == null) {
        break missingId;
      }

      missingId = "profilePic";
      ImageView profilePic = rootView.findViewById(R.id.profile_pic);
      if (profilePic == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new TaskDetailsAssignedUserBinding((LinearLayout) rootView, profileName, profilePic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
