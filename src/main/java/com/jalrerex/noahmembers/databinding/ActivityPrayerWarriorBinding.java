/*
 * Wraps the thirteen views of the prayer warrior layout, rooted in a CoordinatorLayout, as typed
 * final fields; the view set and lookup order match ActivityPrayerWallHomeBinding, and only the
 * layout resource differs. inflate creates the tree from R.layout.activity_prayer_warrior and
 * forwards the root to bind, which resolves the IDs one by one from add_prayer to toolbar. An
 * instance exists only after every lookup returned a view, and a missing one aborts with
 * NullPointerException naming its field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPrayerWarriorBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, whose CoordinatorLayout return type relies on the cast done in
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addPrayer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyPrayerView;

  @NonNull
  public final FrameLayout memberFramlayout;

  @NonNull
  public final RelativeLayout memberLay;

  @NonNull
  public final TextView memberName;

  /**
   * A RoundCornerProgressBar from its own library; progressBar below is the separate platform
   * ProgressBar.
   */
  @NonNull
  public final RoundCornerProgressBar progress1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLay;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPrayerWarriorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addPrayer, @NonNull AppBarLayout appBar, @NonNull ImageView backgroundImage,
      @NonNull TextView content, @NonNull TextView emptyMessage,
      @NonNull RelativeLayout emptyPrayerView, @NonNull FrameLayout memberFramlayout,
      @NonNull RelativeLayout memberLay, @NonNull TextView memberName,
      @NonNull RoundCornerProgressBar progress1, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPrayer = addPrayer;
    this.appBar = appBar;
    this.backgroundImage = backgroundImage;
    this.content = content;
    this.emptyMessage = emptyMessage;
    this.emptyPrayerView = emptyPrayerView;
    this.memberFramlayout = memberFramlayout;
    this.memberLay = memberLay;
    this.memberName = memberName;
    this.progress1 = progress1;
    this.progressBar = progressBar;
    this.progressLay = progressLay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayerWarriorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes produce no layout params and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerWarriorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to inflate lets it build matching layout params, while attaching is left to
    // the explicit addView; that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prayer_warrior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayerWarriorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingField;
    // The labeled block lets any failed check skip the constructor call and jump straight to the
    // throw after it.
    missingId: {
      id = R.id.add_prayer;
      missingField = "addPrayer";
      // findViewById matches rootView or any descendant and casts to the assigned type, so a
      // non-Button under add_prayer throws ClassCastException here rather than the
      // NullPointerException below.
      Button addPrayer = rootView.findViewById(id);
      if (addPrayer == null) {
        break missingId;
      }

      id = R.id.appBar;
      missingField = "appBar";
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background_image;
      missingField = "backgroundImage";
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.content;
      missingField = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_message;
      missingField = "emptyMessage";
      TextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_prayer_view;
      missingField = "emptyPrayerView";
      RelativeLayout emptyPrayerView = rootView.findViewById(id);
      if (emptyPrayerView == null) {
        break missingId;
      }

      id = R.id.member_framlayout;
      missingField = "memberFramlayout";
      FrameLayout memberFramlayout = rootView.findViewById(id);
      if (memberFramlayout == null) {
        break missingId;
      }

      id = R.id.member_lay;
      missingField = "memberLay";
      RelativeLayout memberLay = rootView.findViewById(id);
      if (memberLay == null) {
        break missingId;
      }

      id = R.id.member_name;
      missingField = "memberName";
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      // progress_1 is checked before progress_bar, so with both absent the message names
      // progress1.
      id = R.id.progress_1;
      missingField = "progress1";
      RoundCornerProgressBar progress1 = rootView.findViewById(id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      missingField = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_lay;
      missingField = "progressLay";
      LinearLayout progressLay = rootView.findViewById(id);
      if (progressLay == null) {
        break missingId;
      }

      // This is the last of thirteen checks; passing it means every constructor argument has a
      // view.
      id = R.id.toolbar;
      missingField = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // bind accepts any view, but this cast throws ClassCastException unless the root is a
      // CoordinatorLayout.
      return new ActivityPrayerWarriorBinding((CoordinatorLayout) rootView, addPrayer, appBar,
          backgroundImage, content, emptyMessage, emptyPrayerView, memberFramlayout, memberLay,
          memberName, progress1, progressBar, progressLay, toolbar);
    }
    // missingField always holds the name of the lookup that broke out. If only toolbar is absent,
    // twelve lookups succeed first and the message ends in "toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
