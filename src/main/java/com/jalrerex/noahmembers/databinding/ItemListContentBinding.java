/*
 * Binds a list item layout with a LinearLayout root and two required text views, content and
 * idText. Both inflate overloads create the view and pass it to bind, which can also wrap a view
 * inflated elsewhere. A missing child stops binding with a NullPointerException naming the field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ItemListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView idText;

  private ItemListContentBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView idText) {
    this.rootView = rootView;
    this.content = content;
    this.idText = idText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view has layout parameters from parent but no parent of its own, unless
    // attachToParent adds it; that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListContentBinding bind(@NonNull View rootView) {
    // Holds the field name of the first missing view for the error message.
    String id;
    missingId: {
      id = "content";
      // content is checked before idText, so when neither exists the message names only "content".
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = "idText";
      TextView idText = rootView.findViewById(R.id.id_text);
      if (idText == null) {
        break missingId;
      }

      return new ItemListContentBinding((LinearLayout) rootView, content, idText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
