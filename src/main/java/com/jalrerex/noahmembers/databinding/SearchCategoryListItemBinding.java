/*
 * Binds the search_category_list_item layout by inflating it or wrapping an existing root, then
 * looks up an image view, a nested LinearLayout and a text view by ID. The inflate overloads all
 * end in bind. bind either returns a binding with all three views set or throws
 * NullPointerException naming the first view not found. The root must be a LinearLayout, because
 * bind casts it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class SearchCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView componentImage;

  @NonNull
  public final LinearLayout pillBackground;

  @NonNull
  public final TextView searchItem;

  private SearchCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView componentImage, @NonNull LinearLayout pillBackground,
      @NonNull TextView searchItem) {
    this.rootView = rootView;
    this.componentImage = componentImage;
    this.pillBackground = pillBackground;
    this.searchItem = searchItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so the inflater returns the item's root and not the
    // parent; a true flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.search_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCategoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingName;
    // Lookups stop at the first null. For example, if component_image is found but pill_background
    // is not, the search_item lookup never runs and the error names pillBackground.
    missingId: {
      id = R.id.component_image;
      missingName = "componentImage";
      ImageView componentImage = rootView.findViewById(id);
      if (componentImage == null) {
        break missingId;
      }

      id = R.id.pill_background;
      missingName = "pillBackground";
      LinearLayout pillBackground = rootView.findViewById(id);
      if (pillBackground == null) {
        break missingId;
      }

      id = R.id.search_item;
      missingName = "searchItem";
      TextView searchItem = rootView.findViewById(id);
      if (searchItem == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; a root of any other type throws ClassCastException
      // at this cast.
      return new SearchCategoryListItemBinding((LinearLayout) rootView, componentImage,
          pillBackground, searchItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
