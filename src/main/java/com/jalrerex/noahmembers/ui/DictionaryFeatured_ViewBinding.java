/*
 * Binds the fragment's search field and list view from a view root by id and fails if either view
 * is missing. unbind clears both references and can run once per binding.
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

public class DictionaryFeatured_ViewBinding implements Unbinder {
  private DictionaryFeatured target;

  @UiThread
  public DictionaryFeatured_ViewBinding(DictionaryFeatured target, View source) {
    this.target = target;

    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchInput'", EditText.class);
    target.listsView = Utils.findRequiredViewAsType(source, R.id.featured_dict_list, "field 'listsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryFeatured target = this.target;
    // A second unbind throws because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a repeated call reaches the throw above.
    this.target = null;

    target.searchInput = null;
    target.listsView = null;
  }
}
