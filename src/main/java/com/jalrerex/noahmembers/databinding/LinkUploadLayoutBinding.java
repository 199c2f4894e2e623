/*
 * Holds typed references to twelve child views of the link_upload_layout layout: text fields,
 * labels, containers and a RecyclerView. The layout's root must be a LinearLayout. Callers inflate
 * it detached or attached to a parent, or pass an existing root to bind. In each case bind
 * resolves every view once, in field order, and builds the object only when all twelve are
 * present. The fields are public and final, so every caller holding this object shares the same
 * view instances.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class LinkUploadLayoutBinding implements ViewBinding {
  /**
   * Stored as LinearLayout, matching the cast in bind, so getRoot can return the concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorCont;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView getLink;

  @NonNull
  public final RecyclerView imagesGridView;

  @NonNull
  public final TextView linkDescription;

  @NonNull
  public final EditText linkText;

  @NonNull
  public final TextView linkTitle;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final LinearLayout titleCont;

  @NonNull
  public final LinearLayout viewCont;

  /**
   * Private so that instances come only from bind, which ensures every argument was found and is
   * non-null.
   */
  private LinkUploadLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorCont,
      @NonNull TextView errorText, @NonNull TextView getLink,
      @NonNull RecyclerView imagesGridView, @NonNull TextView linkDescription,
      @NonNull EditText linkText, @NonNull TextView linkTitle,
      @NonNull RelativeLayout searchContainer, @NonNull RelativeLayout selectLayout,
      @NonNull TextView selectText, @NonNull LinearLayout titleCont,
      @NonNull LinearLayout viewCont) {
    this.rootView = rootView;
    this.errorCont = errorCont;
    this.errorText = errorText;
    this.getLink = getLink;
    this.imagesGridView = imagesGridView;
    this.linkDescription = linkDescription;
    this.linkText = linkText;
    this.linkTitle = linkTitle;
    this.searchContainer = searchContainer;
    this.selectLayout = selectLayout;
    this.selectText = selectText;
    this.titleCont = titleCont;
    this.viewCont = viewCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The returned LinearLayout is detached,
    // and its layout parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it for layout parameters only. The returned
    // view is the layout root, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.link_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkUploadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingName;
    // Twelve lookups run in the same order as the fields. A layout lacking both get_link and
    // view_cont, say, fails on getLink, since later lookups are skipped after the first break.
    missingId: {
      missingName = "errorCont";
      LinearLayout errorCont = rootView.findViewById(R.id.error_cont);
      if (errorCont == null) {
        break missingId;
      }

      missingName = "errorText";
      TextView errorText = rootView.findViewById(R.id.error_text);
      if (errorText == null) {
        break missingId;
      }

      missingName = "getLink";
      TextView getLink = rootView.findViewById(R.id.get_link);
      if (getLink == null) {
        break missingId;
      }

      missingName = "imagesGridView";
      RecyclerView imagesGridView = rootView.findViewById(R.id.images_grid_view);
      if (imagesGridView == null) {
        break missingId;
      }

      missingName = "linkDescription";
      TextView linkDescription = rootView.findViewById(R.id.link_description);
      if (linkDescription == null) {
        break missingId;
      }

      missingName = "linkText";
      EditText linkText = rootView.findViewById(R.id.link_text);
      if (linkText == null) {
        break missingId;
      }

      missingName = "linkTitle";
      TextView linkTitle = rootView.findViewById(R.id.link_title);
      if (linkTitle == null) {
        break missingId;
      }

      missingName = "searchContainer";
      RelativeLayout searchContainer = rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      missingName = "selectLayout";
      RelativeLayout selectLayout = rootView.findViewById(R.id.select_layout);
      if (selectLayout == null) {
        break missingId;
      }

      missingName = "selectText";
      TextView selectText = rootView.findViewById(R.id.select_text);
      if (selectText == null) {
        break missingId;
      }

      missingName = "titleCont";
      LinearLayout titleCont = rootView.findViewById(R.id.title_cont);
      if (titleCont == null) {
        break missingId;
      }

      missingName = "viewCont";
      LinearLayout viewCont = rootView.findViewById(R.id.view_cont);
      if (viewCont == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout,
      // even if all twelve IDs were found.
      return new LinkUploadLayoutBinding((LinearLayout) rootView, errorCont, errorText, getLink,
          imagesGridView, linkDescription, linkText, linkTitle, searchContainer, selectLayout,
          selectText, titleCont, viewCont);
    }
    // Reached only after a break. The message carries the field name, not the resource ID name,
    // for example imagesGridView rather than images_grid_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
