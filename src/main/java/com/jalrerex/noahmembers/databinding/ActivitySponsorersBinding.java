/*
 * Binds the activity_sponsorers layout, exposing a toolbar and two text labels found by ids
 * user_name and user_number under a LinearLayout root. inflate creates the tree and routes it
 * through bind. bind resolves toolbar, userName and userNumber in that order, and stops at the
 * first absent view with a NullPointerException naming it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivitySponsorersBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNumber;

  private ActivitySponsorersBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView userName, @NonNull TextView userNumber) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userNumber = userNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySponsorersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySponsorersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the root is then added with
    // addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_sponsorers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySponsorersBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // The names assigned here are field names, not resource ids, so a missing user_number is
    // reported as "userNumber".
    missingId: {
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "userName";
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      missingId = "userNumber";
      TextView userNumber = rootView.findViewById(R.id.user_number);
      if (userNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups have returned non-null views.
      return new ActivitySponsorersBinding((LinearLayout) rootView, toolbar, userName, userNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
