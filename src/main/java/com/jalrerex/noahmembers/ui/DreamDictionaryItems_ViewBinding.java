/*
 * ButterKnife binding that fills DreamDictionaryItems' search box and list, either from the
 * window's decor view or from a given root view, and clears them again on unbind.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrerex.noahmembers.R;

public class DreamDictionaryItems_ViewBinding implements Unbinder {
  private DreamDictionaryItems target;

  @UiThread
  public DreamDictionaryItems_ViewBinding(DreamDictionaryItems target) {
    // The decor view is the root of the window, so both ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamDictionaryItems_ViewBinding(DreamDictionaryItems target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type.
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search, "field \'searchInput\'", EditText.class);
    target.listsView = Utils.findRequiredViewAsType(source, R.id.featured_dict_list, "field \'listsView\'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamDictionaryItems target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.listsView = null;
  }
}
