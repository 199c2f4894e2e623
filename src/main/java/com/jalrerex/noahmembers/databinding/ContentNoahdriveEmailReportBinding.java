/*
 * Binds the layout content_noahdrive_email_report to a RecyclerView and a RelativeLayout under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind finds both
 * children by ID, then returns the binding or throws NullPointerException naming the first one
 * missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentNoahdriveEmailReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView emailList;

  @NonNull
  public final RelativeLayout notificationContainer;

  /**
   * Private, so bind is the only way to get an instance, and both child fields arrive non-null.
   */
  private ContentNoahdriveEmailReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView emailList, @NonNull RelativeLayout notificationContainer) {
    this.rootView = rootView;
    this.emailList = emailList;
    this.notificationContainer = notificationContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoahdriveEmailReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahdriveEmailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_noahdrive_email_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahdriveEmailReportBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // emailList is checked first, so when both views are absent the message names "emailList".
    missingId: {
      missingId = "emailList";
      RecyclerView emailList = rootView.findViewById(R.id.email_list);
      if (emailList == null) {
        break missingId;
      }

      missingId = "notificationContainer";
      RelativeLayout notificationContainer = rootView.findViewById(R.id.notification_container);
      if (notificationContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or bind fails with
      // ClassCastException even after both lookups succeed.
      return new ContentNoahdriveEmailReportBinding((RelativeLayout) rootView, emailList,
          notificationContainer);
    }
    // The name in the message is the Java field name, not the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
