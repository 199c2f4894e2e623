/*
 * Holds typed references to the views of the praise_report_list layout, whose root must be a
 * RelativeLayout. Both inflate overloads turn the layout resource into a view tree and pass it to
 * bind. bind looks up each required child by id in a fixed order and builds the instance only when
 * all eight are found. Callers then read the public final fields to fill in the views and use
 * getRoot to place the tree on screen.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class PraiseReportListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pipe;

  @NonNull
  public final TextView praiseReportDate;

  @NonNull
  public final RelativeLayout praiseReportDetails;

  @NonNull
  public final TextView praiseReportImage;

  @NonNull
  public final TextView praiseReportMemberEmail;

  @NonNull
  public final TextView praiseReportMemberName;

  @NonNull
  public final TextView praiseReportText;

  @NonNull
  public final TextView praiseReportVideoLink;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PraiseReportListBinding(@NonNull RelativeLayout rootView, @NonNull TextView pipe,
      @NonNull TextView praiseReportDate, @NonNull RelativeLayout praiseReportDetails,
      @NonNull TextView praiseReportImage, @NonNull TextView praiseReportMemberEmail,
      @NonNull TextView praiseReportMemberName, @NonNull TextView praiseReportText,
      @NonNull TextView praiseReportVideoLink) {
    this.rootView = rootView;
    this.pipe = pipe;
    this.praiseReportDate = praiseReportDate;
    this.praiseReportDetails = praiseReportDetails;
    this.praiseReportImage = praiseReportImage;
    this.praiseReportMemberEmail = praiseReportMemberEmail;
    this.praiseReportMemberName = praiseReportMemberName;
    this.praiseReportText = praiseReportText;
    this.praiseReportVideoLink = praiseReportVideoLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PraiseReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraiseReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit that parent type, but
    // attachment is left false here and done by hand below.
    View root = inflater.inflate(R.layout.praise_report_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraiseReportListBinding bind(@NonNull View rootView) {
    // Each lookup records the field name to report if that view is missing.
    int id;
    String missingName;
    // A failed lookup breaks out of this labeled block straight to the throw below, so the
    // constructor runs only if every view was found, and checking stops at the first missing one.
    missingId: {
      id = R.id.pipe;
      missingName = "pipe";
      TextView pipe = rootView.findViewById(id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.praise_report_date;
      missingName = "praiseReportDate";
      TextView praiseReportDate = rootView.findViewById(id);
      if (praiseReportDate == null) {
        break missingId;
      }

      id = R.id.praise_report_details;
      missingName = "praiseReportDetails";
      RelativeLayout praiseReportDetails = rootView.findViewById(id);
      if (praiseReportDetails == null) {
        break missingId;
      }

      id = R.id.praise_report_image;
      missingName = "praiseReportImage";
      TextView praiseReportImage = rootView.findViewById(id);
      if (praiseReportImage == null) {
        break missingId;
      }

      id = R.id.praise_report_memberEmail;
      missingName = "praiseReportMemberEmail";
      TextView praiseReportMemberEmail = rootView.findViewById(id);
      if (praiseReportMemberEmail == null) {
        break missingId;
      }

      id = R.id.praise_report_memberName;
      missingName = "praiseReportMemberName";
      TextView praiseReportMemberName = rootView.findViewById(id);
      if (praiseReportMemberName == null) {
        break missingId;
      }

      id = R.id.praise_report_text;
      missingName = "praiseReportText";
      TextView praiseReportText = rootView.findViewById(id);
      if (praiseReportText == null) {
        break missingId;
      }

      id = R.id.praise_report_video_link;
      missingName = "praiseReportVideoLink";
      TextView praiseReportVideoLink = rootView.findViewById(id);
      if (praiseReportVideoLink == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new PraiseReportListBinding((RelativeLayout) rootView, pipe, praiseReportDate,
          praiseReportDetails, praiseReportImage, praiseReportMemberEmail, praiseReportMemberName,
          praiseReportText, praiseReportVideoLink);
    }
    // Names only the first missing view: if pipe is found but praise_report_date is not, the
    // message ends with praiseReportDate and the later views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
