/*
 * Binds the content_noah_drive_add layout: a RelativeLayout root with eleven children, including
 * two TextInputLayout and EditText pairs, a RadioGroup, two RadioButtons, a RecyclerView and a
 * Button. inflate builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind looks up each child in alphabetical field order and returns a binding only when every one
 * is found. Otherwise it throws a NullPointerException naming the first field whose view was
 * missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentNoahDriveAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup accessGroup;

  @NonNull
  public final LinearLayout accessLayout;

  @NonNull
  public final RadioButton all;

  /**
   * A TextInputLayout looked up separately from descriptionValue. The binding holds both and does
   * not check that one contains the other.
   */
  @NonNull
  public final TextInputLayout descriptionContainer;

  @NonNull
  public final EditText descriptionValue;

  @NonNull
  public final RecyclerView list;

  /**
   * Found by id like any other child. findViewById also checks the root itself, so this may be the
   * root if the root carries main_layout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final EditText nameValue;

  @NonNull
  public final RadioButton shared;

  @NonNull
  public final Button submit;

  private ContentNoahDriveAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup accessGroup, @NonNull LinearLayout accessLayout,
      @NonNull RadioButton all, @NonNull TextInputLayout descriptionContainer,
      @NonNull EditText descriptionValue, @NonNull RecyclerView list,
      @NonNull RelativeLayout mainLayout, @NonNull TextInputLayout nameContainer,
      @NonNull EditText nameValue, @NonNull RadioButton shared, @NonNull Button submit) {
    this.rootView = rootView;
    this.accessGroup = accessGroup;
    this.accessLayout = accessLayout;
    this.all = all;
    this.descriptionContainer = descriptionContainer;
    this.descriptionValue = descriptionValue;
    this.list = list;
    this.mainLayout = mainLayout;
    this.nameContainer = nameContainer;
    this.nameValue = nameValue;
    this.shared = shared;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoahDriveAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahDriveAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation pattern: false here, then a separate addView, so bind always receives the
    // inflated RelativeLayout root.
    View root = inflater.inflate(R.layout.content_noah_drive_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahDriveAddBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup breaks out with it.
    String missingId;
    missingId: {
      // The eleven lookups run alphabetically by field name, which decides which name is reported.
      // If nameValue and submit are both absent, the message names nameValue.
      missingId = "accessGroup";
      RadioGroup accessGroup = (RadioGroup) rootView.findViewById(R.id.access_group);
      if (accessGroup == null) {
        break missingId;
      }

      missingId = "accessLayout";
      LinearLayout accessLayout = (LinearLayout) rootView.findViewById(R.id.access_layout);
      if (accessLayout == null) {
        break missingId;
      }

      missingId = "all";
      // Looked up as a RadioButton by itself. Nothing here ties all or shared to accessGroup, and
      // this class only stores the references.
      RadioButton all = (RadioButton) rootView.findViewById(R.id.all);
      if (all == null) {
        break missingId;
      }

      missingId = "descriptionContainer";
      TextInputLayout descriptionContainer =
          (TextInputLayout) rootView.findViewById(R.id.description_container);
      if (descriptionContainer == null) {
        break missingId;
      }

      missingId = "descriptionValue";
      EditText descriptionValue = (EditText) rootView.findViewById(R.id.description_value);
      if (descriptionValue == null) {
        break missingId;
      }

      missingId = "list";
      // The RecyclerView is stored without an adapter or layout manager, and this class sets
      // neither.
      RecyclerView list = (RecyclerView) rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      missingId = "mainLayout";
      RelativeLayout mainLayout = (RelativeLayout) rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "nameContainer";
      TextInputLayout nameContainer = (TextInputLayout) rootView.findViewById(R.id.name_container);
      if (nameContainer == null) {
        break missingId;
      }

      missingId = "nameValue";
      EditText nameValue = (EditText) rootView.findViewById(R.id.name_value);
      if (nameValue == null) {
        break missingId;
      }

      missingId = "shared";
      RadioButton shared = (RadioButton) rootView.findViewById(R.id.shared);
      if (shared == null) {
        break missingId;
      }

      missingId = "submit";
      // This is the last lookup, so its name appears in the exception only when every other view
      // was found.
      Button submit = (Button) rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      // The constructor is private, so a binding with all eleven fields set exists only through
      // this call.
      return new ContentNoahDriveAddBinding((RelativeLayout) rootView, accessGroup, accessLayout,
          all, descriptionContainer, descriptionValue, list, mainLayout, nameContainer, nameValue,
          shared, submit);
    }
    // Reached only through a break, so missingId is the name of the first absent view. For
    // example, it is accessGroup when the layout lacks access_group.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
