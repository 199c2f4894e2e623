/*
 * Holds typed references to the twenty views of the member profile screen: collapsing toolbar
 * parts, profile photo and name, description and follow controls, bottom navigation and a progress
 * bar. An instance comes from inflate, which builds activity_gram_member_profile and passes it to
 * bind, or from bind called directly on an existing tree. bind checks each view in field order and
 * throws on the first one that is absent, so a returned binding never holds a null field. The
 * fields are final and are set once by the private constructor.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGramMemberProfileBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind received; exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout aboutMeContainer;

  /**
   * AppBarLayout, CollapsingToolbarLayout and BottomNavigationView come from the Material
   * components library, so the layout must declare those exact classes for the typed lookups in
   * bind to succeed.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView editDescription;

  @NonNull
  public final ImageView editImage;

  /**
   * followButton and followButtonTool are separate views with distinct ids, so a change of state
   * made on one is not seen on the other.
   */
  @NonNull
  public final Button followButton;

  @NonNull
  public final Button followButtonTool;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final LinearLayout linLayout2;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final RelativeLayout memberNameContainer;

  @NonNull
  public final RelativeLayout profileLayout;

  /**
   * Circular image view from the imported circleimageview library; the lookup in bind needs the
   * view under this id to be of that class.
   */
  @NonNull
  public final CircleImageView profilePhoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeCheck;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvPosts;

  @NonNull
  public final ImageView verifiedBadge;

  /**
   * Private so instances come only from bind, after each of the twenty-one arguments has been
   * found non-null.
   */
  private ActivityGramMemberProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout aboutMeContainer, @NonNull AppBarLayout appBar,
      @NonNull BottomNavigationView bottomNavigation, @NonNull TextView description,
      @NonNull TextView editDescription, @NonNull ImageView editImage,
      @NonNull Button followButton, @NonNull Button followButtonTool,
      @NonNull LinearLayout linLayout, @NonNull LinearLayout linLayout2,
      @NonNull TextView memberName, @NonNull RelativeLayout memberNameContainer,
      @NonNull RelativeLayout profileLayout, @NonNull CircleImageView profilePhoto,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeCheck,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvPosts, @NonNull ImageView verifiedBadge) {
    this.rootView = rootView;
    this.aboutMeContainer = aboutMeContainer;
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.description = description;
    this.editDescription = editDescription;
    this.editImage = editImage;
    this.followButton = followButton;
    this.followButtonTool = followButtonTool;
    this.linLayout = linLayout;
    this.linLayout2 = linLayout2;
    this.memberName = memberName;
    this.memberNameContainer = memberNameContainer;
    this.profileLayout = profileLayout;
    this.profilePhoto = profilePhoto;
    this.progressBar = progressBar;
    this.relativeCheck = relativeCheck;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvPosts = tvPosts;
    this.verifiedBadge = verifiedBadge;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Typed as CoordinatorLayout rather than View, so callers can use it as one without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityGramMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-based layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGramMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; attachment is always false here and handled just
    // below.
    View root = inflater.inflate(R.layout.activity_gram_member_profile, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so an inflated layout missing any view fails the
    // same way.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, and rootView must be a
   * CoordinatorLayout for the cast when the instance is built.
   */
  @NonNull
  public static ActivityGramMemberProfileBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Any failed lookup breaks out of this labeled block to the throw, with missingId naming the
    // view that was not found; views after it are not looked up.
    missingId: {
      missingId = "aboutMeContainer";
      // A view with this id but of another class fails with ClassCastException from the cast
      // inside findViewById, not through the null check.
      RelativeLayout aboutMeContainer = rootView.findViewById(R.id.about_me_container);
      if (aboutMeContainer == null) {
        break missingId;
      }

      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "bottomNavigation";
      BottomNavigationView bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      missingId = "description";
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "editDescription";
      TextView editDescription = rootView.findViewById(R.id.edit_description);
      if (editDescription == null) {
        break missingId;
      }

      missingId = "editImage";
      ImageView editImage = rootView.findViewById(R.id.edit_image);
      if (editImage == null) {
        break missingId;
      }

      missingId = "followButton";
      Button followButton = rootView.findViewById(R.id.follow_button);
      if (followButton == null) {
        break missingId;
      }

      missingId = "followButtonTool";
      Button followButtonTool = rootView.findViewById(R.id.follow_button_tool);
      if (followButtonTool == null) {
        break missingId;
      }

      missingId = "linLayout";
      // Here the field name and the resource name are the same text, so the error message matches
      // the id exactly; for most other views it does not, for example editDescription against
      // R.id.edit_description.
      LinearLayout linLayout = rootView.findViewById(R.id.linLayout);
      if (linLayout == null) {
        break missingId;
      }

      missingId = "linLayout2";
      LinearLayout linLayout2 = rootView.findViewById(R.id.linLayout2);
      if (linLayout2 == null) {
        break missingId;
      }

      missingId = "memberName";
      TextView memberName = rootView.findViewById(R.id.member_name);
      if (memberName == null) {
        break missingId;
      }

      missingId = "memberNameContainer";
      RelativeLayout memberNameContainer = rootView.findViewById(R.id.member_name_container);
      if (memberNameContainer == null) {
        break missingId;
      }

      missingId = "profileLayout";
      RelativeLayout profileLayout = rootView.findViewById(R.id.profile_layout);
      if (profileLayout == null) {
        break missingId;
      }

      missingId = "profilePhoto";
      CircleImageView profilePhoto = rootView.findViewById(R.id.profile_photo);
      if (profilePhoto == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "relativeCheck";
      RelativeLayout relativeCheck = rootView.findViewById(R.id.relative_check);
      if (relativeCheck == null) {
        break missingId;
      }

      missingId = "toolbar";
      // R.id.toolbar is also used by the search screen; the lookup is limited to this rootView's
      // subtree, so only the toolbar in this layout can be found.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarLayout";
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      missingId = "tvPosts";
      TextView tvPosts = rootView.findViewById(R.id.tvPosts);
      if (tvPosts == null) {
        break missingId;
      }

      missingId = "verifiedBadge";
      ImageView verifiedBadge = rootView.findViewById(R.id.verified_badge);
      if (verifiedBadge == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the cast of rootView happens here,
      // after the lookups.
      return new ActivityGramMemberProfileBinding((CoordinatorLayout) rootView, aboutMeContainer,
          appBar, bottomNavigation, description, editDescription, editImage, followButton,
          followButtonTool, linLayout, linLayout2, memberName, memberNameContainer, profileLayout,
          profilePhoto, progressBar, relativeCheck, toolbar, toolbarLayout, tvPosts, verifiedBadge);
    }
    // For example, if R.id.verified_badge is absent, the last lookup fails and the message reads
    // "Missing required view with ID: verifiedBadge".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
