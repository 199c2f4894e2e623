/*
 * Binds R.layout.activity_noah_photos_location: a RelativeLayout root with seven required views,
 * namely an app bar, two ImageViews, a TextView, a ListView, an EditText and a toolbar. inflate
 * builds the tree, attaches it only on request, and hands it to bind. bind resolves the seven
 * views by ID in field order and throws on the first one missing, so a returned binding never
 * holds a null field.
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

public final class ActivityNoahPhotosLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  /**
   * One of two ImageViews in this binding; it is told apart from search only by its ID,
   * R.id.cancel.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView error;

  /**
   * A platform ListView, not a RecyclerView, looked up under R.id.location_listview.
   */
  @NonNull
  public final ListView locationListview;

  @NonNull
  public final ImageView search;

  /**
   * Looked up under R.id.search_edit; the assignment requires the found view to be an EditText.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNoahPhotosLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull ImageView cancel, @NonNull TextView error,
      @NonNull ListView locationListview, @NonNull ImageView search,
      @NonNull EditText searchEdit, @NonNull Toolbar toolbar) {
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
  public static ActivityNoahPhotosLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahPhotosLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root instead of the parent; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_noah_photos_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahPhotosLocationBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name; a missing view breaks out to the error below.
    int id;
    String name;
    missingId: {
      // Seven lookups follow in field order, and each one runs only if every earlier one
      // succeeded.
      id = R.id.appBarLayout2;
      name = "appBarLayout2";
      AppBarLayout appBarLayout2 = rootView.findViewById(id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.cancel;
      name = "cancel";
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.error;
      name = "error";
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.location_listview;
      name = "locationListview";
      ListView locationListview = rootView.findViewById(id);
      if (locationListview == null) {
        break missingId;
      }

      // This ImageView shares its type with cancel, so swapping the two IDs in the layout would
      // still bind without error.
      id = R.id.search;
      name = "search";
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_edit;
      name = "searchEdit";
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      name = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityNoahPhotosLocationBinding((RelativeLayout) rootView, appBarLayout2, cancel,
          error, locationListview, search, searchEdit, toolbar);
    }
    // For example, if R.id.search_edit is absent, the first five lookups succeed and the message
    // reads "Missing required view with ID: searchEdit".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
