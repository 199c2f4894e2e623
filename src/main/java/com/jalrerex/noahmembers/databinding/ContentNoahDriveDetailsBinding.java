/*
 * Holds typed references to the views of the content_noah_drive_details layout, so callers reach
 * them through final fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * calls findViewById for twenty ids in a fixed order and builds the object only after every lookup
 * succeeded, so each public field is non-null once an instance exists. The first id that is not
 * found stops the sequence and raises a NullPointerException carrying that field's name. getRoot
 * hands back the RelativeLayout that was passed to bind.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentNoahDriveDetailsBinding implements ViewBinding {
  /**
   * The view bind received; it is private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionsContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final TextView connectedStaffValue;

  @NonNull
  public final TextView folderValue;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout noFolderValueLayout;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class carries this id, while the
   * other fields need their declared widget type or a subclass of it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView share;

  @NonNull
  public final ImageView sortByIndicator;

  @NonNull
  public final LinearLayout sortByIndicatorContainer;

  @NonNull
  public final TextView sortByValue;

  @NonNull
  public final ImageView viewTypeIndicator;

  @NonNull
  public final LinearLayout viewTypeIndicatorContainer;

  /**
   * Private, so every instance comes from bind after all twenty lookups passed; the constructor
   * itself stores the arguments without checking them.
   */
  private ContentNoahDriveDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull ImageView backButton,
      @NonNull RelativeLayout barLayout, @NonNull TextView connectedStaffValue,
      @NonNull TextView folderValue, @NonNull ImageView infoButton, @NonNull RecyclerView list,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout noFolderValueLayout,
      @NonNull ImageView optionsButton, @NonNull ProgressBar progressBar, @NonNull EditText search,
      @NonNull LinearLayout searchContainer, @NonNull View separator, @NonNull TextView share,
      @NonNull ImageView sortByIndicator, @NonNull LinearLayout sortByIndicatorContainer,
      @NonNull TextView sortByValue, @NonNull ImageView viewTypeIndicator,
      @NonNull LinearLayout viewTypeIndicatorContainer) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.backButton = backButton;
    this.barLayout = barLayout;
    this.connectedStaffValue = connectedStaffValue;
    this.folderValue = folderValue;
    this.infoButton = infoButton;
    this.list = list;
    this.mainLayout = mainLayout;
    this.noFolderValueLayout = noFolderValueLayout;
    this.optionsButton = optionsButton;
    this.progressBar = progressBar;
    this.search = search;
    this.searchContainer = searchContainer;
    this.separator = separator;
    this.share = share;
    this.sortByIndicator = sortByIndicator;
    this.sortByIndicatorContainer = sortByIndicatorContainer;
    this.sortByValue = sortByValue;
    this.viewTypeIndicator = viewTypeIndicator;
    this.viewTypeIndicatorContainer = viewTypeIndicatorContainer;
  }

  /**
   * Returns the same RelativeLayout on every call, and the narrowed return type lets callers use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's layout_ attributes into LayoutParams,
   * so they take effect only once the caller adds the view to a container that supplies its own.
   */
  @NonNull
  public static ContentNoahDriveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahDriveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent build the root's LayoutParams, while adding the
    // view is left to the check just below.
    View root = inflater.inflate(R.layout.content_noah_drive_details, parent, false);
    // The view is added before bind runs, so if a lookup then fails the root remains inside parent
    // even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere as well as the one from inflate; findViewById searches
   * rootView itself and all its descendants.
   */
  @NonNull
  public static ContentNoahDriveDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String name;
    // Any break skips the remaining lookups and the return and falls through to the throw. For
    // example, if actions_container is found but back_button is not, name is "backButton" when the
    // block is left and the message ends in "backButton".
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first one in this
      // order is reported.
      id = R.id.actions_container;
      name = "actionsContainer";
      // findViewById casts its result to the declared type, so a view with this id but an
      // unrelated class fails here with ClassCastException instead of being reported as missing.
      RelativeLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      name = "backButton";
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bar_layout;
      name = "barLayout";
      RelativeLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.connected_staff_value;
      name = "connectedStaffValue";
      TextView connectedStaffValue = rootView.findViewById(id);
      if (connectedStaffValue == null) {
        break missingId;
      }

      id = R.id.folder_value;
      name = "folderValue";
      TextView folderValue = rootView.findViewById(id);
      if (folderValue == null) {
        break missingId;
      }

      id = R.id.info_button;
      name = "infoButton";
      ImageView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.list;
      name = "list";
      // Only the reference is taken here; no adapter or layout manager is set on the list.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_layout;
      name = "mainLayout";
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.no_folder_value_layout;
      name = "noFolderValueLayout";
      RelativeLayout noFolderValueLayout = rootView.findViewById(id);
      if (noFolderValueLayout == null) {
        break missingId;
      }

      id = R.id.options_button;
      name = "optionsButton";
      ImageView optionsButton = rootView.findViewById(id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      name = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search;
      name = "search";
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      name = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      name = "separator";
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.share;
      name = "share";
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sort_by_indicator;
      name = "sortByIndicator";
      ImageView sortByIndicator = rootView.findViewById(id);
      if (sortByIndicator == null) {
        break missingId;
      }

      id = R.id.sort_by_indicator_container;
      name = "sortByIndicatorContainer";
      LinearLayout sortByIndicatorContainer = rootView.findViewById(id);
      if (sortByIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.sort_by_value;
      name = "sortByValue";
      TextView sortByValue = rootView.findViewById(id);
      if (sortByValue == null) {
        break missingId;
      }

      id = R.id.view_type_indicator;
      name = "viewTypeIndicator";
      ImageView viewTypeIndicator = rootView.findViewById(id);
      if (viewTypeIndicator == null) {
        break missingId;
      }

      id = R.id.view_type_indicator_container;
      name = "viewTypeIndicatorContainer";
      LinearLayout viewTypeIndicatorContainer = rootView.findViewById(id);
      if (viewTypeIndicatorContainer == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a RelativeLayout; any other root class throws
      // ClassCastException even after all twenty lookups succeeded.
      return new ContentNoahDriveDetailsBinding((RelativeLayout) rootView, actionsContainer,
          backButton, barLayout, connectedStaffValue, folderValue, infoButton, list, mainLayout,
          noFolderValueLayout, optionsButton, progressBar, search, searchContainer, separator, share,
          sortByIndicator, sortByIndicatorContainer, sortByValue, viewTypeIndicator,
          viewTypeIndicatorContainer);
    }
    // Reached only through a break, with name set to the first absent view; the message uses the
    // field name, not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
