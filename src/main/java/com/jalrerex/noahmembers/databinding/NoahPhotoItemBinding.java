/*
 * Holds typed references to the five child views of the noah_photo_item resource: three TextViews,
 * an ImageView and a SquareImageView, all under a RelativeLayout root. inflate creates the tree
 * and calls bind. bind looks the children up one by one in field order and builds the instance
 * only when none is missing, otherwise it throws. The fields are public and final, so a holder
 * such as a list row can read them directly once binding has succeeded.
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
import com.jalrerex.noahmembers.libs.ImagePicker.Utils.SquareImageView;

public final class NoahPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView albumNameMonth;

  @NonNull
  public final TextView albumNameYear;

  /**
   * The field is typed as SquareImageView, so the view found at R.id.image_view must be that class
   * or a subclass. Because findViewById has a generic return type, a mismatch shows up at the
   * assignment in bind as a ClassCastException.
   */
  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final ImageView locationFlag;

  @NonNull
  public final TextView photoCount;

  /**
   * The constructor only stores the references. bind has already checked each one for null.
   */
  private NoahPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView albumNameMonth, @NonNull TextView albumNameYear,
      @NonNull SquareImageView imageView, @NonNull ImageView locationFlag,
      @NonNull TextView photoCount) {
    this.rootView = rootView;
    this.albumNameMonth = albumNameMonth;
    this.albumNameYear = albumNameYear;
    this.imageView = imageView;
    this.locationFlag = locationFlag;
    this.photoCount = photoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so layout attributes on the root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the inflater returns the inflated root and
    // not parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.noah_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahPhotoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Lookups run in field order, and only the first failure is reported. A layout that lacks both
    // album_name_year and photo_count produces "Missing required view with ID: albumNameYear".
    missingId: {
      missingId = "albumNameMonth";
      TextView albumNameMonth = rootView.findViewById(R.id.album_name_month);
      if (albumNameMonth == null) {
        break missingId;
      }

      missingId = "albumNameYear";
      TextView albumNameYear = rootView.findViewById(R.id.album_name_year);
      if (albumNameYear == null) {
        break missingId;
      }

      missingId = "imageView";
      SquareImageView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      missingId = "locationFlag";
      ImageView locationFlag = rootView.findViewById(R.id.location_flag);
      if (locationFlag == null) {
        break missingId;
      }

      missingId = "photoCount";
      TextView photoCount = rootView.findViewById(R.id.photo_count);
      if (photoCount == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup but fails here with
      // ClassCastException.
      return new NoahPhotoItemBinding((RelativeLayout) rootView, albumNameMonth, albumNameYear,
          imageView, locationFlag, photoCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
