/*
 * Gives typed, non-null access to the eight child views of the activity_videos_home_noah layout,
 * rooted at a RelativeLayout. Both inflate methods create the tree and pass it to bind. bind
 * checks each ID in field declaration order and throws a NullPointerException naming the first
 * missing one; otherwise it builds the binding through the private constructor.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.SwipelessViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityVideosHomeNoahBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backLogo;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * SwipelessViewPager is the app's own class from its libs package. The view stored under the
   * container ID must be that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SwipelessViewPager container;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ActivityVideosHomeNoahBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backLogo,
      @NonNull BottomNavigationView bottomNavigation, @NonNull SwipelessViewPager container,
      @NonNull RelativeLayout mainContent, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backLogo = backLogo;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The root is created without a parent, and the
   * caller attaches it.
   */
  @NonNull
  public static ActivityVideosHomeNoahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosHomeNoahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which is
    // what bind needs. parent still supplies the root's layout parameters and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_videos_home_noah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideosHomeNoahBinding bind(@NonNull View rootView) {
    // Example: if app_bar and back_logo resolve but bottom_navigation returns null, missingId was
    // set to "bottomNavigation" just before that lookup. The break then produces "Missing required
    // view with ID: bottomNavigation".
    String missingId;
    missingId: {
      missingId = "appBar";
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "backLogo";
      ImageView backLogo = (ImageView) rootView.findViewById(R.id.back_logo);
      if (backLogo == null) {
        break missingId;
      }

      missingId = "bottomNavigation";
      BottomNavigationView bottomNavigation =
          (BottomNavigationView) rootView.findViewById(R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      missingId = "container";
      SwipelessViewPager container = (SwipelessViewPager) rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "mainContent";
      RelativeLayout mainContent = (RelativeLayout) rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarTitle";
      TextView toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the top element of the tree passed to bind to be a RelativeLayout;
      // otherwise it throws ClassCastException.
      return new ActivityVideosHomeNoahBinding((RelativeLayout) rootView, appBar, backLogo,
          bottomNavigation, container, mainContent, progressBar, toolbar, toolbarTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
