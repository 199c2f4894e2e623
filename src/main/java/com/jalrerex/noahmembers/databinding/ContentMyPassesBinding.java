/*
 * Binds the content_my_passes layout: a ConstraintLayout root with two RelativeLayouts, a TextView
 * and a RecyclerView found beneath it. inflate builds and optionally attaches the tree, then
 * defers to bind. bind collects the four children in order and wraps them with the root, or throws
 * a NullPointerException naming the first absent field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentMyPassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout noPassContainer;

  @NonNull
  public final TextView noPassText;

  @NonNull
  public final RecyclerView passesList;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ContentMyPassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout noPassContainer, @NonNull TextView noPassText,
      @NonNull RecyclerView passesList, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.noPassContainer = noPassContainer;
    this.noPassText = noPassText;
    this.passesList = passesList;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyPassesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root is built without parent layout parameters
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_my_passes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyPassesBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup breaks out with it.
    String missingId;
    missingId: {
      missingId = "noPassContainer";
      // Ids come from resource names, while the recorded names are the field names. For example,
      // R.id.no_pass_container is reported as noPassContainer.
      RelativeLayout noPassContainer = (RelativeLayout) rootView.findViewById(R.id.no_pass_container);
      if (noPassContainer == null) {
        break missingId;
      }

      missingId = "noPassText";
      TextView noPassText = (TextView) rootView.findViewById(R.id.no_pass_text);
      if (noPassText == null) {
        break missingId;
      }

      missingId = "passesList";
      RecyclerView passesList = (RecyclerView) rootView.findViewById(R.id.passes_list);
      if (passesList == null) {
        break missingId;
      }

      missingId = "relativeLayout";
      // Unlike the other ids, R.id.relativeLayout keeps its camel case, and the field has the same
      // name.
      RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a view of that class. The four
      // children may sit anywhere below it, since findViewById searches the whole subtree.
      return new ContentMyPassesBinding((ConstraintLayout) rootView, noPassContainer, noPassText,
          passesList, relativeLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
