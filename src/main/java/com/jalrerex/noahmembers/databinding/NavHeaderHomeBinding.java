/*
 * Gives typed access to ten child views of the nav_header_home layout and to its RelativeLayout
 * root, among them an ExpandableHeightGridView, an EditText and two ImageViews. The inflate
 * overloads build the tree and pass it to bind, which resolves each id in declaration order and
 * calls the private constructor only when all ten are found. Otherwise bind throws
 * NullPointerException naming the first missing field. Callers keep the returned binding and reach
 * the views through its public final fields.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.ExpandableHeightGridView;

public final class NavHeaderHomeBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerBackground;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final RelativeLayout memberNameContainer;

  @NonNull
  public final TextView memberNumber;

  /**
   * The only field typed by a class from the app's own helpers package; the view with this id must
   * be of that class.
   */
  @NonNull
  public final ExpandableHeightGridView menuGridContainer;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final ImageView verifiedBadge;

  @NonNull
  public final TextView versionCode;

  /**
   * Private, so bind is the only caller, and every argument reaching it has passed a null check.
   */
  private NavHeaderHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerBackground, @NonNull TextView memberName,
      @NonNull RelativeLayout memberNameContainer, @NonNull TextView memberNumber,
      @NonNull ExpandableHeightGridView menuGridContainer, @NonNull ImageView profileImageView,
      @NonNull EditText searchBar, @NonNull RelativeLayout searchContainer,
      @NonNull ImageView verifiedBadge, @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.memberName = memberName;
    this.memberNameContainer = memberNameContainer;
    this.memberNumber = memberNumber;
    this.menuGridContainer = menuGridContainer;
    this.profileImageView = profileImageView;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
    this.verifiedBadge = verifiedBadge;
    this.versionCode = versionCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so the inflater returns the layout root; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingName;
    // The order of these lookups decides the reported name: with both search_bar and version_code
    // missing, the block breaks at searchBar and versionCode is never searched.
    missingId: {
      id = R.id.header_background;
      missingName = "headerBackground";
      RelativeLayout headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.member_name;
      missingName = "memberName";
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_name_container;
      missingName = "memberNameContainer";
      RelativeLayout memberNameContainer = rootView.findViewById(id);
      if (memberNameContainer == null) {
        break missingId;
      }

      id = R.id.member_number;
      missingName = "memberNumber";
      TextView memberNumber = rootView.findViewById(id);
      if (memberNumber == null) {
        break missingId;
      }

      id = R.id.menu_grid_container;
      missingName = "menuGridContainer";
      // findViewById takes its type from this assignment, so a view with this id of any other
      // class throws ClassCastException rather than being reported as missing.
      ExpandableHeightGridView menuGridContainer = rootView.findViewById(id);
      if (menuGridContainer == null) {
        break missingId;
      }

      id = R.id.profile_image_view;
      missingName = "profileImageView";
      ImageView profileImageView = rootView.findViewById(id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      missingName = "searchBar";
      EditText searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_container;
      missingName = "searchContainer";
      RelativeLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.verified_badge;
      missingName = "verifiedBadge";
      ImageView verifiedBadge = rootView.findViewById(id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.version_code;
      missingName = "versionCode";
      TextView versionCode = rootView.findViewById(id);
      if (versionCode == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException
      // after every child lookup has succeeded.
      return new NavHeaderHomeBinding((RelativeLayout) rootView, headerBackground, memberName,
          memberNameContainer, memberNumber, menuGridContainer, profileImageView, searchBar,
          searchContainer, verifiedBadge, versionCode);
    }
    // Reached only by a break, so missingName always holds the field that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
