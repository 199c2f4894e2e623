package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * This class is the entry point for accessing the views in your layout files.
 *
 * <p>It is also a view holder for the views with IDs, no 'include' tag, and that don't have a custom binding. The
 * root View is made available by the {@link #getRoot()} method.
 *
 * <p>For Activities, the root View is also made available to
 * {@link android.app.Activity#setContentView(View)}.
 */
public final class ContentNoahGramProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ContentNoahGramProfileBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoahGramProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahGramProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's own root rather than parent. Attaching is
    // done by hand below, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.content_noah_gram_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahGramProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any NestedScrollView binds, since no child views are required. Any other view type throws
    // ClassCastException.
    return new ContentNoahGramProfileBinding((NestedScrollView) rootView);
  }
}
