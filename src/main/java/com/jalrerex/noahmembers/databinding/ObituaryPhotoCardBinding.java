/*
 * Binds a photo card inflated from R.layout.obituary_photo_card and holds six of its views as
 * non-null fields. These are a picture, the name and attachment-size texts, a menu image and the
 * two containers around them. inflate goes through bind, which looks the views up in order and
 * throws a NullPointerException naming the first field whose view is absent. A binding returned
 * from either path has all six fields set.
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

public final class ObituaryPhotoCardBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts to LinearLayout, so the layout's root must be
   * one.
   */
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

  private ObituaryPhotoCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentSize, @NonNull ImageView menuOption, @NonNull TextView name,
      @NonNull RelativeLayout nameContainer, @NonNull FrameLayout optionContainer,
      @NonNull ImageView picture) {
    this.rootView = rootView;
    this.attachmentSize = attachmentSize;
    this.menuOption = menuOption;
    this.name = name;
    this.nameContainer = nameContainer;
    this.optionContainer = optionContainer;
    this.picture = picture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObituaryPhotoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObituaryPhotoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card root itself for bind, while a given
    // parent still provides layout params. addView below attaches it when asked.
    View root = inflater.inflate(R.layout.obituary_photo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObituaryPhotoCardBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // missingId is set before each lookup, so breaking out leaves the failing field's name. For
    // example, it reads "menuOption" when menu_option is absent, after attachmentSize has already
    // resolved.
    missingId: {
      missingId = "attachmentSize";
      TextView attachmentSize = rootView.findViewById(R.id.attachment_size);
      if (attachmentSize == null) {
        break missingId;
      }

      missingId = "menuOption";
      ImageView menuOption = rootView.findViewById(R.id.menu_option);
      if (menuOption == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "nameContainer";
      RelativeLayout nameContainer = rootView.findViewById(R.id.name_container);
      if (nameContainer == null) {
        break missingId;
      }

      missingId = "optionContainer";
      FrameLayout optionContainer = rootView.findViewById(R.id.option_container);
      if (optionContainer == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ObituaryPhotoCardBinding((LinearLayout) rootView, attachmentSize, menuOption, name,
          nameContainer, optionContainer, picture);
    }
    // Only the first missing view in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
