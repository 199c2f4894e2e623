/*
 * Inflates the noahgram_image_add_card layout, or wraps a view already inflated from it. It keeps
 * typed references to the RelativeLayout root and its two required children. Both inflate
 * overloads end in bind, which looks each child up by id once, so callers read the fields instead
 * of calling findViewById again. A missing child, or a root of another type, fails at bind time
 * rather than on first use.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahgramImageAddCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView noahgramImageAdd;

  private NoahgramImageAddCardBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView noahgramImageAdd) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.noahgramImageAdd = noahgramImageAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahgramImageAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahgramImageAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, because attaching is
    // done by hand below. A call with attachToParent true and a null parent therefore throws a
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.noahgram_image_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahgramImageAddCardBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    String missingName;
    missingId: {
      missingName = "cardView";
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingName = "noahgramImageAdd";
      ImageView noahgramImageAdd = rootView.findViewById(R.id.noahgram_image_add);
      if (noahgramImageAdd == null) {
        break missingId;
      }

      return new NoahgramImageAddCardBinding((RelativeLayout) rootView, cardView, noahgramImageAdd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
