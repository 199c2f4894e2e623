/*
 * Fills the fragment's searchInput and listsView from a view by id, failing if either is missing
 * or of another type, and unbind sets both fields back to null.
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

public class VideosFeatured_ViewBinding implements Unbinder {
  private VideosFeatured target;

  @UiThread
  public VideosFeatured_ViewBinding(VideosFeatured target, View source) {
    this.target = target;

    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchInput'", EditText.class);
    target.listsView = Utils.findRequiredViewAsType(source, R.id.dailymanna_list, "field 'listsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosFeatured target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.listsView = null;
  }
}
