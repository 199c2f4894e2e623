/*
 * Inflates or wraps the noahgram_post_wizard_step2_fragment layout and gives callers typed access
 * to its RelativeLayout root and its one RecyclerView. Both inflate overloads end in bind, which
 * does the lookup and the root cast, so every instance holds non-null references that stay fixed
 * for its lifetime.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahgramPostWizardStep2FragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  private NoahgramPostWizardStep2FragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahgramPostWizardStep2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahgramPostWizardStep2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params here and
    // attaching happens just below. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.noahgram_post_wizard_step2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahgramPostWizardStep2FragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported after the block.
    String missingId;
    missingId: {
      missingId = "list";
      final RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a tree whose root is not a RelativeLayout
      // fails with ClassCastException, not the missing-view error.
      return new NoahgramPostWizardStep2FragmentBinding((RelativeLayout) rootView, list);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
