/*
 * ButterKnife binding that fills DictionaryPopular's search box and list from a given root view
 * and clears them again on unbind.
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

public class DictionaryPopular_ViewBinding implements Unbinder {
  private DictionaryPopular target;

  @UiThread
  public DictionaryPopular_ViewBinding(DictionaryPopular target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type.
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search, "field \'searchInput\'", EditText.class);
    target.listsView = Utils.findRequiredViewAsType(source, R.id.featured_dict_list, "field \'listsView\'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryPopular target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.listsView = null;
  }
}
