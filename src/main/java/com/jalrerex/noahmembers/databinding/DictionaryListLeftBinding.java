/*
 * Wraps one inflated dictionary_list_left row. inflate builds its RelativeLayout tree and passes
 * it to bind, which resolves ten child views by ID and only then calls the private constructor.
 * The entry points form one path, from inflate(inflater) to the three-argument inflate to bind,
 * and bind can also be used alone on a view inflated elsewhere. A returned binding always has
 * every field set; a layout lacking any of the ten views yields an exception instead of a partial
 * binding.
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

public final class DictionaryListLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dictionaryContent;

  @NonNull
  public final TextView dictionaryCount;

  @NonNull
  public final TextView dictionaryDate;

  @NonNull
  public final RelativeLayout dictionaryDetails;

  @NonNull
  public final ImageView dictionaryImage;

  @NonNull
  public final TextView dictionaryTitle;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView isFav;

  @NonNull
  public final ImageView onlyPartners;

  @NonNull
  public final ImageView readImage;

  /**
   * Private so that only bind, after every lookup succeeded, can create an instance. The final
   * fields are set once here.
   */
  private DictionaryListLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dictionaryContent, @NonNull TextView dictionaryCount,
      @NonNull TextView dictionaryDate, @NonNull RelativeLayout dictionaryDetails,
      @NonNull ImageView dictionaryImage, @NonNull TextView dictionaryTitle,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView isFav,
      @NonNull ImageView onlyPartners, @NonNull ImageView readImage) {
    this.rootView = rootView;
    this.dictionaryContent = dictionaryContent;
    this.dictionaryCount = dictionaryCount;
    this.dictionaryDate = dictionaryDate;
    this.dictionaryDetails = dictionaryDetails;
    this.dictionaryImage = dictionaryImage;
    this.dictionaryTitle = dictionaryTitle;
    this.imageContainer = imageContainer;
    this.isFav = isFav;
    this.onlyPartners = onlyPartners;
    this.readImage = readImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryListLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryListLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but false stops the inflater from attaching the root.
    // When attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dictionary_list_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryListLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    int id;
    String missingId;
    missingId: {
      // Each step stores the field name in missingId before its lookup, so a break leaves the name
      // of exactly the view that came back null.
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

      id = R.id.dictionary_date;
      missingId = "dictionaryDate";
      TextView dictionaryDate = rootView.findViewById(id);
      if (dictionaryDate == null) {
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

      id = R.id.isFav;
      missingId = "isFav";
      ImageView isFav = rootView.findViewById(id);
      if (isFav == null) {
        break missingId;
      }

      // A layout without only_partners fails here with "Missing required view with ID:
      // onlyPartners", which is the field name rather than the resource name.
      id = R.id.only_partners;
      missingId = "onlyPartners";
      ImageView onlyPartners = rootView.findViewById(id);
      if (onlyPartners == null) {
        break missingId;
      }

      id = R.id.readImage;
      missingId = "readImage";
      ImageView readImage = rootView.findViewById(id);
      if (readImage == null) {
        break missingId;
      }

      // Requires the root element to be a RelativeLayout, or the cast throws ClassCastException.
      return new DictionaryListLeftBinding((RelativeLayout) rootView, dictionaryContent,
          dictionaryCount, dictionaryDate, dictionaryDetails, dictionaryImage, dictionaryTitle,
          imageContainer, isFav, onlyPartners, readImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
