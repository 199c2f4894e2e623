/*
 * Connects DictionaryFavourite's search field and list to views found in a root view, and detaches
 * them again on unbind. The constructor finds each view with Utils.findRequiredViewAsType, which
 * requires it to exist and have the expected type. unbind sets both fields to null, and a second
 * call throws IllegalStateException.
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

public class DictionaryFavourite_ViewBinding implements Unbinder {
  private DictionaryFavourite target;

  @UiThread
  public DictionaryFavourite_ViewBinding(DictionaryFavourite target, View source) {
    this.target = target;

    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchInput'", EditText.class);
    target.listsView = Utils.findRequiredViewAsType(source, R.id.featured_dict_list, "field 'listsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryFavourite target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.listsView = null;
  }
}
