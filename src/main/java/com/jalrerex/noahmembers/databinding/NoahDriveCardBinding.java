/*
 * Binds the noah_drive_card layout, a LinearLayout root with seven views: TextViews for name,
 * attachmentSize and updatedTime, the picture and menuOption ImageViews, and the nameContainer and
 * optionContainer layouts. Both inflate overloads end in bind, which fetches the seven views by ID
 * in field order and builds the instance only when none is missing. Fields are final and public,
 * so holders read them directly.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahDriveCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachmentSize;

  @NonNull
  public final ImageView menuOption;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nameContainer;

  @NonNull
  public final FrameLayout optionContainer;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView updatedTime;

  /**
   * Several parameters share a type (three TextViews, two ImageViews), so argument order must
   * follow the constructor call in bind.
   */
  private NoahDriveCardBinding(@NonNull LinearLayout rootView, @NonNull TextView attachmentSize,
      @NonNull ImageView menuOption, @NonNull TextView name,
      @NonNull RelativeLayout nameContainer, @NonNull FrameLayout optionContainer,
      @NonNull ImageView picture, @NonNull TextView updatedTime) {
    this.rootView = rootView;
    this.attachmentSize = attachmentSize;
    this.menuOption = menuOption;
    this.name = name;
    this.nameContainer = nameContainer;
    this.optionContainer = optionContainer;
    this.picture = picture;
    this.updatedTime = updatedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahDriveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params. Pass
    // the parent through the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahDriveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so the root still gets
    // layout params from parent whether or not it is attached.
    View root = inflater.inflate(R.layout.noah_drive_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahDriveCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.attachment_size;
      missingId = "attachmentSize";
      TextView attachmentSize = rootView.findViewById(id);
      if (attachmentSize == null) {
        break missingId;
      }

      id = R.id.menu_option;
      missingId = "menuOption";
      ImageView menuOption = rootView.findViewById(id);
      if (menuOption == null) {
        break missingId;
      }

      // R.id.name is looked up in the whole root tree, so it must be unique there or the first
      // match found is bound.
      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      missingId = "nameContainer";
      RelativeLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.option_container;
      missingId = "optionContainer";
      FrameLayout optionContainer = rootView.findViewById(id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.picture;
      missingId = "picture";
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.updated_time;
      missingId = "updatedTime";
      TextView updatedTime = rootView.findViewById(id);
      if (updatedTime == null) {
        break missingId;
      }

      return new NoahDriveCardBinding((LinearLayout) rootView, attachmentSize, menuOption, name,
          nameContainer, optionContainer, picture, updatedTime);
    }
    // For a card missing only R.id.picture, the first five lookups succeed, missingId becomes
    // "picture", and updatedTime is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
