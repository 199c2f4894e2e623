package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
public final class ContentNoahGramSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentNoahGramSearchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoahGramSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahGramSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's own root rather than parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.content_noah_gram_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahGramSearchBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView, so this is the only place a null root is caught.
    // @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any ConstraintLayout binds, since no child views are required. Any other view type throws
    // ClassCastException.
    return new ContentNoahGramSearchBinding((ConstraintLayout) rootView);
  }
}
