/*
 * Wraps one inflated dictionary_category_list_item. inflate creates the RelativeLayout tree and
 * passes it to bind, which finds six child views by ID in a fixed order and hands them with the
 * root to the private constructor. bind throws before construction when any lookup fails, so each
 * public field of a returned binding refers to a view that was found; the class only holds
 * references and changes no view state.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class DictionaryCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dictionaryContent;

  @NonNull
  public final TextView dictionaryCount;

  @NonNull
  public final RelativeLayout dictionaryDetails;

  @NonNull
  public final ImageView dictionaryImage;

  @NonNull
  public final TextView dictionaryTitle;

  @NonNull
  public final RelativeLayout imageContainer;

  private DictionaryCategoryListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dictionaryContent, @NonNull TextView dictionaryCount,
      @NonNull RelativeLayout dictionaryDetails, @NonNull ImageView dictionaryImage,
      @NonNull TextView dictionaryTitle, @NonNull RelativeLayout imageContainer) {
    this.rootView = rootView;
    this.dictionaryContent = dictionaryContent;
    this.dictionaryCount = dictionaryCount;
    this.dictionaryDetails = dictionaryDetails;
    this.dictionaryImage = dictionaryImage;
    this.dictionaryTitle = dictionaryTitle;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters and the root is attached by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dictionary_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryCategoryListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // first one checked, here dictionaryContent before dictionaryCount.
      id = R.id.dictionary_content;
      missingId = "dictionaryContent";
      TextView dictionaryContent = rootView.findViewById(id);
      if (dictionaryContent == null) {
        break missingId;
      }

      id = R.id.dictionary_count;
      missingId = "dictionaryCount";
      TextView dictionaryCount = rootView.findViewById(id);
      if (dictionaryCount == null) {
        break missingId;
      }

      id = R.id.dictionary_details;
      missingId = "dictionaryDetails";
      RelativeLayout dictionaryDetails = rootView.findViewById(id);
      if (dictionaryDetails == null) {
        break missingId;
      }

      id = R.id.dictionary_image;
      missingId = "dictionaryImage";
      ImageView dictionaryImage = rootView.findViewById(id);
      if (dictionaryImage == null) {
        break missingId;
      }

      id = R.id.dictionary_title;
      missingId = "dictionaryTitle";
      TextView dictionaryTitle = rootView.findViewById(id);
      if (dictionaryTitle == null) {
        break missingId;
      }

      id = R.id.image_container;
      missingId = "imageContainer";
      RelativeLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root raises
      // ClassCastException instead of the missing-view error.
      return new DictionaryCategoryListItemBinding((RelativeLayout) rootView, dictionaryContent,
          dictionaryCount, dictionaryDetails, dictionaryImage, dictionaryTitle, imageContainer);
    }
    // Only reachable through a break, where missingId holds the name set just before the failed
    // lookup, for example "Missing required view with ID: imageContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
