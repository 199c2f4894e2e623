/*
 * Binds a FrameLayout-rooted layout that holds a Material FloatingActionButton and a RecyclerView
 * list. The inflate overloads build R.layout.fragment_task_check_list and give the root to bind.
 * bind finds both children by ID and either returns a binding holding them or throws a
 * NullPointerException naming the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTaskCheckListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView list;

  /**
   * Private; bind passes the two views in only after both lookups have succeeded.
   */
  private FragmentTaskCheckListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.fab = fab;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; with attachToParent true
    // it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_task_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCheckListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // fab is looked up before list, so if both are absent the message names fab.
    missingId: {
      id = R.id.fab;
      missingId = "fab";
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.list;
      missingId = "list";
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Here the root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentTaskCheckListBinding((FrameLayout) rootView, fab, list);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
