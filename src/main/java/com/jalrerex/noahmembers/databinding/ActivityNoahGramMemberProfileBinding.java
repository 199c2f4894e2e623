/*
 * Binds R.layout.activity_noah_gram_member_profile: a RelativeLayout root plus four required
 * descendants, namely an app bar, a progress bar, an inner RelativeLayout and a toolbar. inflate
 * builds the tree, attaches it to a parent if asked, and passes it to bind. bind resolves each
 * view by ID and throws on the first one it cannot find, so a binding exists only when all four
 * were found.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNoahGramMemberProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar profileProgressBar;

  @NonNull
  public final RelativeLayout relLayout2;

  /**
   * This is the androidx.appcompat Toolbar, so the view found under R.id.toolbar must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityNoahGramMemberProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ProgressBar profileProgressBar,
      @NonNull RelativeLayout relLayout2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.profileProgressBar = profileProgressBar;
    this.relLayout2 = relLayout2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoahGramMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahGramMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives this layout's root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_noah_gram_member_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahGramMemberProfileBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name; a missing view breaks out to the error below.
    int id;
    String name;
    missingId: {
      // Checked in field order; a missing appbar stops the lookups before any later view is
      // searched.
      id = R.id.appbar;
      name = "appbar";
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.profileProgressBar;
      name = "profileProgressBar";
      ProgressBar profileProgressBar = rootView.findViewById(id);
      if (profileProgressBar == null) {
        break missingId;
      }

      id = R.id.relLayout2;
      name = "relLayout2";
      RelativeLayout relLayout2 = rootView.findViewById(id);
      if (relLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      name = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, matching the declared type of rootView.
      return new ActivityNoahGramMemberProfileBinding((RelativeLayout) rootView, appbar,
          profileProgressBar, relLayout2, toolbar);
    }
    // name holds the field name of the failed lookup. For example, with appbar and
    // profileProgressBar present but R.id.relLayout2 absent, the message ends in "relLayout2".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
