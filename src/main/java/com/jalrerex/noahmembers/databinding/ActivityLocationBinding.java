/*
 * Binds the activity_location layout to seven views under a RelativeLayout root: an app bar,
 * cancel and search images, an error TextView, a ListView, a search EditText and a toolbar.
 * inflate builds the views and calls bind on the root. bind looks up each child by ID in a fixed
 * sequence and returns a binding only when every lookup succeeds. On the first miss it throws a
 * NullPointerException naming that field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field and resource ID are both appBarLayout2, so this name appears unchanged in the
   * missing-view message.
   */
  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView error;

  @NonNull
  public final ListView locationListview;

  @NonNull
  public final ImageView search;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull ImageView cancel, @NonNull TextView error,
      @NonNull ListView locationListview, @NonNull ImageView search, @NonNull EditText searchEdit,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.cancel = cancel;
    this.error = error;
    this.locationListview = locationListview;
    this.search = search;
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the layout root, not parent. The explicit
    // addView below attaches it only when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the field name before searching. If, say, cancel and error are found but
    // location_listview is absent, the break leaves "locationListview", giving "Missing required
    // view with ID: locationListview". Views after the first miss are not looked up.
    missingId: {
      missingId = "appBarLayout2";
      AppBarLayout appBarLayout2 = (AppBarLayout) rootView.findViewById(R.id.appBarLayout2);
      if (appBarLayout2 == null) {
        break missingId;
      }

      missingId = "cancel";
      ImageView cancel = (ImageView) rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "error";
      TextView error = (TextView) rootView.findViewById(R.id.error);
      if (error == null) {
        break missingId;
      }

      missingId = "locationListview";
      ListView locationListview = (ListView) rootView.findViewById(R.id.location_listview);
      if (locationListview == null) {
        break missingId;
      }

      missingId = "search";
      ImageView search = (ImageView) rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchEdit";
      EditText searchEdit = (EditText) rootView.findViewById(R.id.search_edit);
      if (searchEdit == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // All seven children are non-null here. Casting rootView to RelativeLayout throws
      // ClassCastException for any other root type, and each earlier child cast throws the same
      // way if its view class differs.
      return new ActivityLocationBinding((RelativeLayout) rootView, appBarLayout2, cancel, error,
          locationListview, search, searchEdit, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
