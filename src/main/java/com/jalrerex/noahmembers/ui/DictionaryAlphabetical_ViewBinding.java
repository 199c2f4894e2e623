/*
 * Assigns the fragment's search field and list from views found by ID inside a source view, and
 * sets both back to null on unbind.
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

public class DictionaryAlphabetical_ViewBinding implements Unbinder {
  private DictionaryAlphabetical target;

  @UiThread
  public DictionaryAlphabetical_ViewBinding(DictionaryAlphabetical target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the required view is missing or of
    // another type.
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchInput'", EditText.class);
    target.listsView = Utils.findRequiredViewAsType(source, R.id.featured_dict_list, "field 'listsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryAlphabetical target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.listsView = null;
  }
}
