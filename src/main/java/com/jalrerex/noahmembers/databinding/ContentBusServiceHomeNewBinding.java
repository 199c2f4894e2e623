/*
 * Binds the content_bus_service_home_new layout, whose root is a NestedScrollView, to three
 * required child views: an error container, its message text and a RecyclerView. inflate always
 * parses the layout without attaching it, optionally adds the root to the parent, and passes the
 * result to bind. bind fails fast with a NullPointerException naming the first absent view, so
 * instances always hold non-null references.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentBusServiceHomeNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  private ContentBusServiceHomeNewBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMessage,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.list = list;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBusServiceHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBusServiceHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the attaching happens in the next step,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_bus_service_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBusServiceHomeNewBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order: error container, then message, then list. The first null breaks
    // to the throw, so a layout missing both error_message and list reports only errorMessage.
    missingId: {
      missingId = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "errorMessage";
      TextView errorMessage = rootView.findViewById(R.id.error_message);
      if (errorMessage == null) {
        break missingId;
      }

      missingId = "list";
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      // Casting to NestedScrollView ties this binding to a layout whose root is that type; any
      // other root throws ClassCastException.
      return new ContentBusServiceHomeNewBinding((NestedScrollView) rootView, errorContainer,
          errorMessage, list);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
