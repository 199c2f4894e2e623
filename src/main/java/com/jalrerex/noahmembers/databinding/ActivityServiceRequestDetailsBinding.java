/*
 * Binds the views of the activity_service_request_details layout to typed fields, so callers reach
 * them without their own findViewById calls. A caller gets an instance from an inflate overload,
 * which inflates the layout and passes its root to bind, or calls bind directly on a root it
 * already has. bind looks up each required child in a fixed order and throws on the first one
 * absent, so a returned binding holds non-null references to all six views plus the root.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityServiceRequestDetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout joinMeetingLay;

  @NonNull
  public final WebView marriageDetailsView;

  @NonNull
  public final Button meetingLink;

  /**
   * Nested binding built by NoInternetBinding.bind over the view with id no_internet, rather than
   * a raw view.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final Toolbar toolbar;

  private ActivityServiceRequestDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout joinMeetingLay,
      @NonNull WebView marriageDetailsView, @NonNull Button meetingLink,
      @NonNull NoInternetBinding noInternet, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.joinMeetingLay = joinMeetingLay;
    this.marriageDetailsView = marriageDetailsView;
    this.meetingLink = meetingLink;
    this.noInternet = noInternet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so parent only supplies
    // layout parameters here. The addView below does the attaching, and it throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_service_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceRequestDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // A break out of this labeled block skips the constructor call and reaches the throw, carrying
    // the name assigned last. For example, if appBarLayout is found but join_meeting_lay is
    // absent, the message ends in "joinMeetingLay".
    missingId: {
      missingId = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "joinMeetingLay";
      LinearLayout joinMeetingLay = rootView.findViewById(R.id.join_meeting_lay);
      if (joinMeetingLay == null) {
        break missingId;
      }

      missingId = "marriageDetailsView";
      WebView marriageDetailsView = rootView.findViewById(R.id.marriage_details_view);
      if (marriageDetailsView == null) {
        break missingId;
      }

      missingId = "meetingLink";
      Button meetingLink = rootView.findViewById(R.id.meeting_link);
      if (meetingLink == null) {
        break missingId;
      }

      missingId = "noInternet";
      View noInternet = rootView.findViewById(R.id.no_internet);
      if (noInternet == null) {
        break missingId;
      }
      // The found view is handed to NoInternetBinding.bind so the no_internet subtree gets its own
      // typed fields.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityServiceRequestDetailsBinding((LinearLayout) rootView, appBarLayout,
          joinMeetingLay, marriageDetailsView, meetingLink, binding_noInternet, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
