/*
 * Holds typed references to the thirteen views of the prayer wall home layout, rooted in a
 * CoordinatorLayout, so screen code can reach them as fields. inflate builds the tree from
 * R.layout.activity_prayer_wall_home and passes the root to bind. bind looks up each view by ID in
 * a fixed order and either constructs an instance holding all of them or throws on the first one
 * it cannot find. Every field is final and checked non-null before construction, so an instance
 * never holds a partial set.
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

public final class ActivityPrayerWallHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as CoordinatorLayout because bind
   * casts the root to that class.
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
   * Progress bar from the RoundCornerProgressBar library, distinct from the platform ProgressBar
   * held in progressBar.
   */
  @NonNull
  public final RoundCornerProgressBar progress1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLay;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPrayerWallHomeBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityPrayerWallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerWallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields layout params suited to parent and leaves
    // the attach step to the line below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_prayer_wall_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayerWallHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingField;
    missingId: {
      id = R.id.add_prayer;
      missingField = "addPrayer";
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view of another class under this ID fails with ClassCastException rather than
      // reaching the null check.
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

      // Toolbar is checked last; reaching the constructor means all thirteen lookups, from
      // addPrayer through toolbar, returned views.
      id = R.id.toolbar;
      missingField = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; bind on any other root view
      // fails here with ClassCastException even after every lookup succeeded.
      return new ActivityPrayerWallHomeBinding((CoordinatorLayout) rootView, addPrayer, appBar,
          backgroundImage, content, emptyMessage, emptyPrayerView, memberFramlayout, memberLay,
          memberName, progress1, progressBar, progressLay, toolbar);
    }
    // Only a break reaches this line, so missingField names the failed lookup. For example, if
    // add_prayer and the next seven resolve but member_name does not, the message ends in
    // "memberName" and the later views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
